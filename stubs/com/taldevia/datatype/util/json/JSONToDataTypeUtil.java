// Stand-in for the maker's library: reads typed values out of org.json objects.
package com.taldevia.datatype.util.json;

import org.json.JSONObject;

public class JSONToDataTypeUtil {
	/**
	 * The string under the key, null when the key is absent.
	 */
	public static String getString(final JSONObject json, final String aKey) {
		return json.has(aKey) ? json.getString(aKey) : null;
	}

	/**
	 * The constant named by the value under the key, null when the key is absent.
	 */
	public static <E extends Enum<E>> E getEnum(final JSONObject json, final String aKey, final Class<E> anEnumClass) {
		return getEnum(json, aKey, anEnumClass, null);
	}

	/**
	 * The constant named by the value under the key, the default when the key is absent.
	 */
	public static <E extends Enum<E>> E getEnum(final JSONObject json, final String aKey, final Class<E> anEnumClass,
			final E aDefault) {
		return json.has(aKey) ? Enum.valueOf(anEnumClass, json.getString(aKey)) : aDefault;
	}
}
