// Stand-in for the maker's library: collection helpers.
package com.taldevia.util.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CollectionUtil {
	/**
	 * True when the array holds the value.
	 */
	public static boolean paramContained(final Object aValue, final Object[] someValues) {
		for (final Object anElement : someValues) {
			if (Objects.equals(aValue, anElement)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmptyOrNull(final Map<?, ?> aMap) {
		return aMap == null || aMap.isEmpty();
	}

	public static boolean isEmptyOrNull(final Collection<?> aCollection) {
		return aCollection == null || aCollection.isEmpty();
	}

	/**
	 * The values in the map's order, in a new list.
	 */
	public static <V> List<V> getMapValues(final Map<?, V> aMap) {
		return new ArrayList<V>(aMap.values());
	}
}
