// Stand-in for the maker's library: a field of a meta model entity.
package com.taldevia.applicationmetamodel.model.field;

import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;
import com.taldevia.applicationmetamodel.model.field.typed.MetaModelFieldTyped;

import java.io.Serializable;

public abstract class MetaModelField implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	protected MetaModelField(final String aName) {
		name = aName;
	}

	public String getName() {
		return name;
	}

	public boolean isFieldRelation() {
		return this instanceof MetaModelFieldRelation;
	}

	public boolean isFieldTyped() {
		return this instanceof MetaModelFieldTyped;
	}
}
