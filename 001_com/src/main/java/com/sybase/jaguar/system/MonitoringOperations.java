/*
 * Declares monitor, returning doubles for a short array, and getServerInfo, returning strings for
 * short tags.
 */
package com.sybase.jaguar.system;

public interface MonitoringOperations {
	public double[] monitor(String server, String name, short[] arg);
	public String[] getServerInfo(short[] tags);
}
