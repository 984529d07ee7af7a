package com.sybase.powerbuilder.jdbc;

public class PbjdbcTrace {
	/**
	 * Compile-time constant. Code guarded by it is dropped while it is false.
	 */
	public static final boolean sm_Debug = false;

	// tracing is disabled; messages are discarded
	public static boolean TraceMessage(String sFORexample) {
		return false;
	}
}
