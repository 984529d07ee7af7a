/*
 * Keeps, for one rmid, the connection cache of its named data source and two kinds of connection
 * taken from it. Per-thread connections in thrdTxnTable carry branch work: xa_start binds one to
 * the current thread, xa_end clears its xid or returns it to the cache if the user released it,
 * and get_xaconnection and return_xaconnection serve user code on the same table. A single control
 * connection serves prepare, commit, rollback, forget and recover. It is taken on demand, kept
 * after prepare for the following commit or rollback, and returned by the others on success; those
 * five methods are synchronized because they share it. The static xaResTable maps each rmid to its
 * entry for JTASwitch.
 */
package com.sybase.jaguar.jta;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.util.JException;

import java.sql.SQLException;
import java.util.Hashtable;

import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * This class implements a ResourceTableEntry.
 * A new ResourceTableEntry is created in JTASwitch.jta_xa_open() for each
 * rmid and kept in xaResTable, keyed by the rmid.
 * We internally cache connections for each datasource.
 **/

public class ResourceTableEntry {
        /**
         * Null while no completion call holds the control connection; a failed commit, rollback,
         * forget or recover returns early and leaves it set, so the next completion call reuses it
         * instead of taking another.
         */
        public XAConnection ctrlConn;
        public XAResource ctrlXARes;

	private int _rmid = -1;
        private String _dsName;
        /**
         * Stays null if the lookup in the constructor throws; every later use then throws
         * NullPointerException.
         */
        private JCMCache _jcmCache;
        private XADataSource _ds;

        /**
         * Keyed by the Thread object itself, so a connection is found only from the thread that
         * bound it.
         */
        public Hashtable thrdTxnTable;	// connections serving a transaction, per thread
        /**
         * Shared by all entries and keyed by Integer rmid; get, put and remove below are its only
         * accessors in this class.
         */
        private static Hashtable xaResTable = new Hashtable();

	// Tracing is disabled.
	public static void TRACE(String s) {
        }

        public static void LogSqlException(SQLException e) {
                // Walks the chain through getNextException and logs each link; a null argument
                // logs nothing.
                while (e != null) {                     // process any errors
                        JTASwitch.logMessage("JTA Error: "+ e.getMessage() + " " + e.getErrorCode() + " " + e.getSQLState());
                        e = e.getNextException();
                }
        }

	/*
	** Static methods to mainpulate the hash table
	*/
	public static ResourceTableEntry get(int rmid)
	{
		Integer          rmidi;
		ResourceTableEntry rte;

		rmidi = new Integer(rmid);
		// Returns null for an unregistered rmid, which callers turn into XAER_RMFAIL.
		rte = (ResourceTableEntry) xaResTable.get(rmidi);
		TRACE("RTE:get("+rmid+rmidi+rte);
		return(rte);
	}
	public static void put(int rmid,ResourceTableEntry rte)
	{
		Integer          rmidi;

		rmidi = new Integer(rmid);
		TRACE("RTE:put("+rmid+rmidi+rte);
		// Replaces any entry already stored for the same rmid.
		xaResTable.put(rmidi,rte);
	}
	public static void remove(int rmid)
	{
		Integer          rmidi;

		rmidi = new Integer(rmid);
		xaResTable.remove(rmidi);
	}

	/*
	** instance methods
	*/
	public ResourceTableEntry(int prmid, String pdsName)
	{
		TRACE("RTE(): "+prmid+" "+pdsName);
		_rmid = prmid;
		// A null pdsName throws NullPointerException here, before the try, so the constructor
		// fails and jta_xa_open reports XAER_RMERR.
		_dsName = new String(pdsName);
		try {
        		// A lookup failure is swallowed, so construction still succeeds with a null cache.
        		_jcmCache = JCM.getXAresByName(_dsName);
        		TRACE("RTE(): _jcmcache = " + _jcmCache);
		} catch (Exception ex) {
        		TRACE("RTE(): JCM.getXAresByName failed" + ex.getMessage());
		}
		
                ctrlConn = null;
                ctrlXARes = null;

                thrdTxnTable = new Hashtable();
	}
	public void xa_open(String resinfo)
	{
		TRACE("RTExa_open: "+_rmid);
                // Records the rmid in the cache; xa_close resets it to -1.
                _jcmCache.setRMID(_rmid);
	}

	public void xa_close(String resinfo)
	{
		TRACE("RTExa_close: "+_rmid);
                _jcmCache.setRMID(-1);
	}

	/*
	** xa_start()
	** Creates a connection.
	** If the thread already has a connection then
	** set the Xid on the existing connection
	*/
	public int xa_start(Xid xid, int flags)
	{
		XAConnection xaconn;
		XAResource xares;
		TxnConnEntry curtxn;
		boolean isConnCreated = false;
		
	  curtxn = null;
          xaconn = null;
          xares = null;
	  // isConnCreated is true when this thread already had a connection, e.g. from an earlier
	  // xa_start whose xa_end kept it or from get_xaconnection(false); that connection's resource
	  // is reused and no new one is taken.
	  if ( (curtxn = (TxnConnEntry)thrdTxnTable.get(Thread.currentThread())) != null ) {
			TRACE("RTExa_start: connection already created. getting XAResource " );  
            	xares = curtxn.getXAResource();
		isConnCreated = true;	
	  } else {
			TRACE("RTExa_start: creating a connection"+_rmid+" "+traceXid(xid)+" "+flags);  
			try {
    				// Failing to get a connection or its resource returns XAER_RMFAIL with nothing
    				// bound to the thread.
    				xaconn = _jcmCache.getXAConnectionFromCache();
    				xares = xaconn.getXAResource ();
			} catch (SQLException ex) {
                		LogSqlException (ex);
                		return(XAException.XAER_RMFAIL) ;
			} catch (Exception ex) {
                		TRACE ("exc with get conn..." + ex.getMessage());
                		return(XAException.XAER_RMFAIL) ;
			}
          }

          try {
                xares.start(xid, flags);
          } catch (XAException ex) {
                TRACE ("exc on start..." + ex.errorCode);
                // Only a freshly taken connection goes back to the cache; one already bound stays
                // bound to the thread with its previous xid.
                if (!isConnCreated) {
                        try {
                                _jcmCache.returnXAConnectionToCache(xaconn);
                        } catch (Exception ex2) {
                                TRACE ("exc returning conn..." + ex2.getMessage());
                        }
                }
                return (ex.errorCode);
          }
	// The binding is stored only after start succeeded, so a fresh connection whose start failed
	// never enters thrdTxnTable.
	if ( isConnCreated ) {
			curtxn.setXid(xid);
			TRACE("RTExa_start: setting xid on existing connection: " + xid);
	} else {
                /*
                ** Create a structure and put it on the per thread list
                */
                curtxn = new TxnConnEntry(xid, Thread.currentThread(), xaconn, xares);
                thrdTxnTable.put(Thread.currentThread(), curtxn);
	}
	TRACE("RTExa_start: xid= " + xid +" thrid = " + Thread.currentThread() +" xaconn = " + xaconn);

    return(JTASwitch.XA_OK);
	}

	public int xa_end(Xid xid, int flags)
	{
		TxnConnEntry curtxn;
		XAResource xares;
                XAConnection xaconn;

		curtxn = null;
		xares = null;
		TRACE("RTExa_end: "+_rmid+" "+traceXid(xid)+" "+flags );
		curtxn = (TxnConnEntry) thrdTxnTable.get(Thread.currentThread());
		if (curtxn != null) {
 	               xares = curtxn.getXAResource();
		} else {
    			 // Ending on a thread with no bound connection succeeds without calling end on any
    			 // resource.
    			 return(JTASwitch.XA_OK);	// no connection associated with this thread
		}

        if (curtxn != null) {
                try {
                        xares.end(xid, flags);
                } catch (XAException ex) {
                        TRACE ("exc on end..." + ex.errorCode);
                        // On failure the connection stays bound and keeps its xid.
                        return(ex.errorCode) ;
                }

		try {
			// A user-released connection goes back to the cache and is unbound; otherwise only the
			// xid is cleared, so the next xa_start on this thread reuses the connection. A failure
			// while returning it is traced only, and XA_OK is still returned.
			if (curtxn.getReleased()) {
				TRACE("RTExa_end: connection closed by user. removing thread association");
				xaconn = curtxn.getXAConnection();
                		_jcmCache.returnXAConnectionToCache(xaconn);
                            	thrdTxnTable.remove (Thread.currentThread () ) ;
				TRACE("RTExa_end: removed thread association for xaconn = " + xaconn);
			} else {
				// OK so we can reuse this connection
				TRACE("RTExa_end: setting xid to null, conn can be reused");
				curtxn.setXid(null);
			}
		} catch (Exception ex) {
 			TRACE("exc free conn..." + ex.getMessage());
		}
        }
		return(JTASwitch.XA_OK);
	}

	/**
	 * Completion runs on the shared control connection rather than on the thread's connection, so
	 * it works from any thread.
	 */
	public synchronized int xa_commit(Xid xid, int flags)
	{
		boolean iflags;

  		TRACE( "RTExa_commit: "+_rmid+" "+traceXid(xid)+" "+flags);

		/*
		** Use the control connection for the data source.
		*/
		if (ctrlConn == null) {
  			try {
    				ctrlConn = _jcmCache.getXAConnectionFromCache();
    				ctrlXARes = ctrlConn.getXAResource ();
                    } catch (SQLException ex) {
                                LogSqlException(ex);
                                return(XAException.XAER_RMFAIL) ;
                    } catch (Exception ex) {
                              TRACE ("exception with ctrlconn..." + ex.getMessage());
                   		return(XAException.XAER_RMFAIL) ;
                    }
		}

		// any non-zero flags request a one-phase commit
		iflags = ((flags == 0) ? false : true);
		try {
              		// Any nonzero flags value, e.g. 1, requests a one-phase commit, while 0
              		// commits a branch prepared earlier.
              		ctrlXARes.commit(xid,iflags);
        	} catch (XAException ex) {
                	TRACE ("exc on commit..." + ex.errorCode);
                	// The control connection is not returned on failure and stays held for the
                	// next completion call.
                	return (ex.errorCode);
        	}                                                                                                                                

		try {
              		_jcmCache.returnXAConnectionToCache(ctrlConn);  
                } catch (Exception ex) {
			TRACE ("exception drop ctrl conn..." + ex.getMessage());
		}

        	// Cleared so the next completion call takes a fresh control connection from the cache.
        	ctrlConn = null;
        	ctrlXARes = null;

		return(JTASwitch.XA_OK);
	}

	/*
	** xa_rollback()
	** rolls back the xid on the control connection
	*/
	public synchronized int xa_rollback(Xid xid, int flags)
	{
		TRACE("RTExa_rollback: "+_rmid+" "+traceXid(xid)+" "+flags);

		if (ctrlConn == null) {
  			try {
    				ctrlConn = _jcmCache.getXAConnectionFromCache();
    				ctrlXARes = ctrlConn.getXAResource ();
  			} catch (Exception ex) {
    				TRACE ("exce getting ctrl conn..." + ex.getMessage());
    				return(XAException.XAER_RMFAIL);
  			}
		}

      		try {
      	          	// flags is not used for rollback; a rollback after prepare runs on the control
      	          	// connection that prepare kept.
      	          	ctrlXARes.rollback(xid);
      		} catch (XAException ex) {
			TRACE ("exc on rollback..." + ex.errorCode);
        		return(ex.errorCode) ;
		}

		try {
              		_jcmCache.returnXAConnectionToCache(ctrlConn);  
  		} catch (Exception ex) {
			TRACE ("exc droping ctrl conn..." + ex.getMessage());
		}



        	ctrlConn = null;
        	ctrlXARes = null;
		return(JTASwitch.XA_OK);
	}

	/*
	** xa_prepare()
	** the control connection is kept for the following commit or rollback
	*/
	public synchronized int xa_prepare(Xid xid, int flags)
	{
		int ret = -1;

	  TRACE( "RTExa_prepare: "+traceXid(xid)+flags);

		if (ctrlConn == null) {
  			try {
				TRACE("getting ctrl conn");
    				ctrlConn = _jcmCache.getXAConnectionFromCache();
    				ctrlXARes = ctrlConn.getXAResource ();
  			} catch (Exception ex) {
    				TRACE ("exception getting ctrlconn..." + ex.getMessage());
    				return(XAException.XAER_RMFAIL);
  			}
		}
  		try {
			TRACE("preparing jta");
			// The control connection is deliberately not returned here, so the following commit or
			// rollback on this entry uses the same connection; the vote or the exception's error
			// code is the result.
			ret = ctrlXARes.prepare(xid);
			TRACE("prepare rets " + ret);
                	return(ret);
      		} catch (XAException ex) {
        		TRACE ("exc on prepare..." + ex.errorCode);
        		return(ex.errorCode) ;
      		}

	}

	public synchronized int xa_forget(Xid xid, int flags)
	{
	  TRACE( "RTExa_prepare: "+xid+" =xid flags="+flags);

		if (ctrlConn == null) {
  			try {
    				ctrlConn = _jcmCache.getXAConnectionFromCache();
    				ctrlXARes = ctrlConn.getXAResource ();
  			} catch (Exception ex) {
    				TRACE ("exc getting ctrl conn..." + ex.getMessage());
    				return(XAException.XAER_RMFAIL);
  			}
		}
  		try {
                	// flags is not used for forget.
                	ctrlXARes.forget(xid);
        	} catch (XAException ex) {
                	TRACE ("exc on forget..." + ex.errorCode);
                	return(ex.errorCode);
        	}

		try {
              		_jcmCache.returnXAConnectionToCache(ctrlConn);  
  		} catch (Exception ex) {
			TRACE ("exc  drop ctrl conn..." + ex.getMessage());
		}

        	ctrlConn = null;
        	ctrlXARes = null;
		return (JTASwitch.XA_OK);

	}

	public synchronized Xid[] xa_recover(int flags)
	{
		Xid[] recoverlist = null;

		TRACE( "RTExa_recover");
  		if (ctrlConn == null) {
			try {
    				ctrlConn = _jcmCache.getXAConnectionFromCache();
    				ctrlXARes = ctrlConn.getXAResource ();
			} catch (SQLException ex) {
                		LogSqlException(ex);
				// Every failure path returns null, which JTASwitch reports as XAER_RMERR.
				return (null);
                	} catch (Exception ex) {
				TRACE ("failed getting control conn:..."+ex.getMessage());
				return(null);
			}
		}

		try {
                	// flags are passed straight to the resource, so scan start and end markers
                	// reach it unchanged.
                	recoverlist = ctrlXARes.recover(flags);
        	} catch (XAException ex) {
                	TRACE ("exc on recover..." + ex.errorCode);
	        	return(null);
        	}


		try {
                	TRACE( " RTE xa_recover returning control connection to cache ");
              	 	_jcmCache.returnXAConnectionToCache(ctrlConn);  
			TRACE("RET done dropping ctrl conn");
                } catch (Exception ex) {
			TRACE ("failed dropping connection..."+ex.getMessage());
		}


        	ctrlConn = null;
        	ctrlXARes = null;

		TRACE( "RTExa_recover DONE");
		return (recoverlist);
	}

	/*
	** user side jta support
	*/
	public XAConnection get_xaconnection(boolean curtxn)
	{
		TxnConnEntry curxaconn;
		XAResource xares;
		XAConnection xaconn;

  		xaconn = null;
		TRACE("RET:get_xaconn");
                // With curtxn true no connection is ever taken, only an existing binding returned.
                // With false an existing binding still wins; otherwise a fresh connection is bound
                // with a null xid, so a later xa_start on this thread starts its branch on it.
                if (curtxn) {
			if ( (curxaconn = (TxnConnEntry)thrdTxnTable.get(Thread.currentThread())) != null ) {
				TRACE("RET:get_xaconn ret = " + curxaconn.getXAConnection());
				return(curxaconn.getXAConnection());
			} else {
				return(null);
			}
                } else {
  			try {
			if ( (curxaconn = (TxnConnEntry)thrdTxnTable.get(Thread.currentThread())) != null ) {
                 			TRACE("RET:get_xaconn ret = " + curxaconn.getXAConnection());
                        		return(curxaconn.getXAConnection());
			}


    				xaconn = _jcmCache.getXAConnectionFromCache();
    				xares = xaconn.getXAResource();
    				curxaconn = new TxnConnEntry(null,Thread.currentThread(),xaconn,xares);
    				thrdTxnTable.put(Thread.currentThread(),curxaconn);
  			} catch (SQLException ex) {
				// On a logged failure the method returns whatever xaconn holds, which is null if
				// the cache gave nothing.
				LogSqlException(ex);
                	} catch (JException ex) {
                               JTASwitch.logMessage("JTA Error" + ex.getMessage());
                	}
                }
		return(xaconn);
	}

	public void return_xaconnection()
	{
		TxnConnEntry curxaconn;

  		try {
                	curxaconn = (TxnConnEntry)thrdTxnTable.get(Thread.currentThread());
			// A thread with no binding has nothing to return.
			if (curxaconn == null) {	// no connection for this thread, nothing to return
				return;
			} else {
				_jcmCache.returnXAConnectionToCache(curxaconn.getXAConnection());
			}
                	// Reached only if returning to the cache succeeded; after an SQLException the
                	// binding stays in place.
                	thrdTxnTable.remove(Thread.currentThread());
			curxaconn = null;
  		} catch (SQLException ex) {
			LogSqlException(ex);
                }
	}

	public void setReleasedFlag() {
		TRACE("setting released flag ");
		((TxnConnEntry) thrdTxnTable.get(Thread.currentThread())).setReleased();
	}

        public static String traceXid(Xid xid) {
                return null;
        }

}
