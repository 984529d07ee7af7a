/*
 * Groups static native callbacks into the server: MIME lookup, server info, document root,
 * logging, time conversion, spawning, hashing and listener lists. The code shown here uses
 * logError for its trace messages.
 */
package com.sybase.jaguar.servlet;

/**
 * Utility class to call back into the Jaguar server
 */

class JaguarServer {

	static native String getMimeType(String file_extension);

	static native String getServerInfo();

	static native String getDocumentRoot();

	static native void logError(String msg, boolean doTrace);

	static native String getTime(int time);

	static native int parseTime(String s);
	
	static native int spawnStartServlet(String script); 

	static native long hash(long type, byte[] name, long namelen);
	
	static native String[] getJagHttpListeners(int type);

}
