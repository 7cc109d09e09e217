// Stand-in for the maker's library: writes typed values as fields through a Jackson generator.
package com.taldevia.datatype.util.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public class DataTypeToJacksonUtil {
	/**
	 * Writes the field; a null value writes nothing.
	 */
	public static void setString(final JsonGenerator aGenerator, final String aKey, final String aValue)
			throws IOException {
		if (aValue != null) {
			aGenerator.writeStringField(aKey, aValue);
		}
	}

	/**
	 * Writes the constant's name; a null value writes nothing.
	 */
	public static void setEnum(final JsonGenerator aGenerator, final String aKey, final Enum<?> aValue)
			throws IOException {
		if (aValue != null) {
			aGenerator.writeStringField(aKey, aValue.name());
		}
	}
}
