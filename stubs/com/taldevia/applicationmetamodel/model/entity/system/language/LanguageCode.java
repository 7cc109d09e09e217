// Stand-in for the maker's library: the language codes labels are generated for.
package com.taldevia.applicationmetamodel.model.entity.system.language;

public enum LanguageCode {
	EN, FR;
}
