/*
 * Declares the calls a Management object accepts, from environment and status queries through
 * control, refresh, restart and shutdown. None of them declares a checked exception.
 */
package com.sybase.jaguar.system;

public interface ManagementOperations {
	String getenv(String str);
	void memory(String memory, String concurrency);
	int control(String server, String controlString);
	void refresh(String category, String name);
	void restart();
	void shutdown();
	String getServer();
	String getStatus();
	void setReady();
	void setAdmin(String admin);
	int checkFeatureLicensed(String featureName);
	public void start(String typeName, org.omg.CORBA.Object tag);
	public String getServerVersion();
}
