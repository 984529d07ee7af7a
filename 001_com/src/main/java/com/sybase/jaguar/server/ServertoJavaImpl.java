package com.sybase.jaguar.server;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.jcm.JJDBCTransaction;
import com.sybase.jaguar.jta.JTASwitch;
import com.sybase.jaguar.servlet.SessionInvalidator;
import com.sybase.jaguar.system.xid;
import com.sybase.jaguar.system.xidseqHolder;
import com.sybase.jaguar.util.JException;

import java.sql.Connection;
import java.sql.SQLException;

import org.omg.CORBA.IntHolder;

public class ServertoJavaImpl 
{
    private boolean debug = false;

    ServertoJavaImpl() { }
/*
 * Release a connection back to its JDBC cache
 */
    public void JCMReleaseConn(String connkey, String cachekey) throws java.sql.SQLException {

            // cachekey must name an existing cache. An unknown connkey returns without doing
            // anything.
            JCMCache jdbc_cache = (JCMCache)JCM.jdbc_cache.get(cachekey);
            java.sql.Connection conn = null;

            if(debug) System.out.println("ServertoJava calling ReleaseConn for conkey= " + connkey);

            if((conn=(java.sql.Connection)jdbc_cache.jdbc_con.get(connkey)) == null)  {
                if(debug) System.out.println("ServertoJava: conn is null. returning.");
                return ; 
            }            

            jdbc_cache.releaseConnection(conn);
    }

/**
 * Start a connection level JDBC transaction
 * @param connkey  connection on which this transaction is
 */
    public void JJDBCBeginTransaction(String connkey, String cachekey) throws JException
    {
        // Same lookup chain as below: the cache comes from cachekey, then the connection from
        // connkey.
        java.sql.Connection conn =
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        JJDBCTransaction.JJDBCBeginTransaction( conn );
    }

/**
 * Commit a connection level JDBC transaction
 * @param connkey on which this transaction is
 */
    public void JJDBCCommitTransaction(String connkey, String cachekey) throws JException
   {
        java.sql.Connection conn =
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        JJDBCTransaction.JJDBCCommitTransaction( conn );
    }

/**
 * rollback a connection level JDBC transaction
 * @param connkey on which this transaction is
 */
    public void JJDBCRollbackTransaction(String connkey, String cachekey) throws JException
    {
        java.sql.Connection conn =
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        JJDBCTransaction.JJDBCRollbackTransaction( conn );
    }

/**
 * HDBC for a given connection, or 0 if it cannot be obtained
 * @param connkey on which this transaction is
 */
    public int JJDBCGetHDBC(String connkey, String cachekey) throws JException
    {
        java.sql.Connection conn =
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        try {
            // A JException becomes 0, so 0 means the handle could not be obtained.
            return(JJDBCTransaction.JJDBCGetHDBC( conn ));
        } catch (JException je) {
            return(0);
        }
    }

/**
 * return the constant value representing java isolation level
 *   TRANSACTION_READ_UNCOMMITTED         (1)
 *   TRANSACTION_READ_COMMITTED           (2)
 *   TRANSACTION_REPEATABLE_READ          (4)
 *   TRANSACTION_SERIALIZABLE             (8)
 * @param level name of the isolation level
 */
    public int JJDBCGetJIField(String level )
    {
        // These values equal the java.sql.Connection TRANSACTION_* constants. An unknown name
        // gives 0, the value of TRANSACTION_NONE.
        if (level.equals("TRANSACTION_READ_UNCOMMITTED")) {
            return(1);
        } else if (level.equals("TRANSACTION_READ_COMMITTED")) {
            return(2);
        } else if (level.equals("TRANSACTION_REPEATABLE_READ")) {
            return(4);
        } else if (level.equals("TRANSACTION_SERIALIZABLE")) {
            return(8);
        } else {
            return(0);
        }
    }

/**
 * return connection isolation level
 *
 * @param connkey on which this transaction is
 */
    public int JJDBCGetConnIsolationMethod(String connkey, String cachekey) throws JException
    {
        java.sql.Connection conn = 
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        try {
            // 0 is also returned when the level cannot be read.
            return(JJDBCTransaction.JJDBCGetConnIsolation( conn ));
        } catch (JException je) {
            return(0);
        }
    }

/**
 * set connection isolation level
 *
 * @param connkey on which this transaction is
 */
    public void JJDBCSetConnIsolationMethod(String connkey, String cachekey, int isolation_level) throws JException
    {
        java.sql.Connection conn = 
            (java.sql.Connection)((JCMCache)JCM.jdbc_cache.get(cachekey)).jdbc_con.get(connkey);
        try {
            // Failures are swallowed, so the caller gets no sign that the level was not set.
            JJDBCTransaction.JJDBCSetConnIsolation( conn, isolation_level );
        } catch (Exception e) {
	    		 // if set fails for any reason, we cant do any thing from here
		}
    }

/**
 * return current All Jdbc Connection Counters
 */
    public int JCMgetCounter(String monitorType_name, short monitorDetails_type )
    {
        int tmpCounter = 0;
        // Returns 0 when the statistics call throws.
        try {
            tmpCounter = JCM.getMonitorStats(monitorType_name, monitorDetails_type );
            return (tmpCounter);

        } catch (JException je) {
            return(tmpCounter);
        }
    }
/**
 * refresh the given connection pool
 */
    public int JCMrefresh(String refreshedPool)
    {
		return(JCM.refresh(refreshedPool));
    }

    static int _forceGC = -1;

    static long _lastGC;

/**
 *  Call the GC periodically, instead of using the IIOP
 *  Server threads to do the cleanup.
 */
    public void runGC()
    {
        // -1 means the forceGC property has not been read yet. Negative values are clamped to 0,
        // which disables forced collection. A value that fails to parse leaves -1, so the property
        // is read and the error printed again on every call.
        if (_forceGC == -1) {
            // initially, check the system property
            String sper = System.getProperty("forceGC", "0");
            try {
                _forceGC = Integer.parseInt(sper);
                if (_forceGC < 0)
                    _forceGC = 0;
            } catch (Exception e) {
                System.out.println("ERROR: forceGC=" + sper);
                e.printStackTrace();
            }

            if (_forceGC > 0) {
                System.out.println(
                    "forceGC: Java garbage collection will run every " 
                       + _forceGC + " seconds.");
            }
        }

        if (_forceGC > 0) {
            // Check if it is time to force GC.
            long now = System.currentTimeMillis();
            // _lastGC starts at 0, so the first check after enabling collects at once. With
            // forceGC=60, a collection runs once at least 60 seconds have passed since the last
            // one.
            long dur = (now - _lastGC) / 1000;
            if (dur >= _forceGC) {
                System.gc();
                // The time is taken after gc returns, so the interval counts from the end of the
                // collection.
                _lastGC = System.currentTimeMillis();
            }
        }
    }

    /**
     * runs the session invalidator
     */
    public void runSessionInvalidator()
    {
	    SessionInvalidator.run();
    }

    /**
     * return the freemem in this JVM in Kbytes
     */
    public int getFreeMem()
    {
	Runtime ht = Runtime.getRuntime();
	// The shift by 10 divides by 1024; for example, 1048576 bytes gives 1024 KB. The result is
	// then narrowed to int.
	int retval = (int)(ht.freeMemory() >> 10);
	return retval;
    }
    /**
     * return the totalMem in this JVM in KBytes
     */
    public int getTotalMem()
    {
	Runtime ht = Runtime.getRuntime();
	int retval = (int)(ht.totalMemory() >> 10);
	return retval;
    }

/**
 * get the XA names
 * returns the list of XA resource names, for use by jdbc xa connections
 */
    public String [] JCMgetXAResourceNames()
    {
        return (JCM.getXAResourceNames());
    }

/** 
 * the Java side of the Jaguar Tx Manager
 *
 */
    public void callJTASwitch( short op, 
			       int flags, 
			       xid Xid, 
			       int timeout, 
			       String xaname,
			       IntHolder xaresp,
			       xidseqHolder xidseq)
    {
	// Forwards unchanged; results come back through xaresp and xidseq.
	JTASwitch.CallJTASwitch( op, 
                               flags, 
                               Xid, 
                               timeout, 
                               xaname,
                               xaresp,
                               xidseq);
    }
    public String getHostIP( String hostname )
    {
        return(GetHostIP.getHostIP(hostname));
    }
}
