// Stand-in for the maker's library: the platform services the workflow reads its input through.
package com.taldevia.lang;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JavaInterface {
	private static final JavaInterface INSTANCE = new JavaInterface();

	private final IOInterface ioInterface = new IOInterface();

	public static JavaInterface getInstance() {
		return INSTANCE;
	}

	public IOInterface getIOInterface() {
		return ioInterface;
	}

	public static class IOInterface {
		/**
		 * Reads the whole stream as UTF-8 text.
		 */
		public String getStreamContent(final InputStream aStream) throws IOException {
			return new String(aStream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
