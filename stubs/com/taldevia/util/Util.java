// Stand-in for the maker's library: logging through java.util.logging.
package com.taldevia.util;

import java.util.logging.Logger;

public class Util {
	public static Logger getLogger(final String aName) {
		return Logger.getLogger(aName);
	}
}
