/*
 * Declares the calls a ServertoJava object accepts: connection and transaction actions keyed by
 * string pairs, memory figures, runGC, runSessionInvalidator and a host lookup.
 */
package com.sybase.jaguar.system;

public interface ServertoJavaOperations {
	public void JCMReleaseConn(String arg1, String arg2);
	public void JJDBCBeginTransaction(String arg1, String arg2);
	public void JJDBCCommitTransaction(String arg1, String arg2);
	public void JJDBCRollbackTransaction(String arg1, String arg2);
	public int JCMgetCounter(String arg1, short arg2);
	public int JCMrefresh(String arg1);
	public void runGC();
	void runSessionInvalidator();
	public int getFreeMem();
	public int getTotalMem();
	public int JJDBCGetHDBC(String arg1, String arg2);
	public int JJDBCGetJIField(String arg1);
	public int JJDBCGetConnIsolationMethod(String arg1, String arg2);
	public void JJDBCSetConnIsolationMethod(String arg1, String arg2, int arg3);
	public String[]JCMgetXAResourceNames();
	/**
	 * status and holder are out parameters. The caller supplies an IntHolder and an xidseqHolder
	 * and reads their value fields after the call returns.
	 */
	public void callJTASwitch(short arg1, int arg2, xid arg3, int arg4, String arg5, org.omg.CORBA.IntHolder status, xidseqHolder holder);
	public String getHostIP(String arg1);
}
