// Stand-in for the maker's library: string helpers.
package com.taldevia.util.string;

public class StringUtil {
	public static boolean isEmptyOrNull(final String aString) {
		return aString == null || aString.isEmpty();
	}

	/**
	 * A value's text, "null" for null.
	 */
	public static String formatAsString(final Object aValue) {
		return String.valueOf(aValue);
	}
}
