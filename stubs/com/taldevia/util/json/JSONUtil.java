// Stand-in for the maker's library: JSON text helpers, done with Jackson.
package com.taldevia.util.json;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JSONUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * The same JSON, indented, with its key order kept.
	 */
	public static String formatJSON(final String aJSON) throws Exception {
		return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(MAPPER.readTree(aJSON));
	}
}
