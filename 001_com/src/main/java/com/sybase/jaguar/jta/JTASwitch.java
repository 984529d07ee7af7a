/*
 * Routes numbered XA requests, which arrive as an IDL xid plus CORBA holders, to the
 * ResourceTableEntry that the static table holds for the request's rmid. It also offers user-side
 * calls that fetch, return or mark the connection bound to the calling thread. The close, start,
 * end, prepare, commit, rollback and forget helpers look the entry up and answer XAER_RMFAIL when
 * none is registered. JTASWITCH_XAOPEN must therefore come before any other request for that rmid,
 * and JTASWITCH_XACLOSE ends its use. The XA result goes back in ret.value and recovered xids in
 * xidsout, while the method's own return only says whether an exception escaped.
 */
package com.sybase.jaguar.jta;

import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.system.xid;
import com.sybase.jaguar.system.xidseqHolder;
import com.sybase.jaguar.util.JException;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import org.omg.CORBA.IntHolder;

/**
 * Dispatches XA requests like xa_open, xa_close etc to the
 * ResourceTableEntry registered for the resource manager id.
 *
 * @see com.sybase.jaguar.jta.ResourceTableEntry
 */

public class JTASwitch {

  /**
   * Request codes matched by the switch in CallJTASwitch; a value outside 1..10 reaches the
   * default branch.
   */
  public static final short JTASWITCH_INITRESOURCE = 1,
	JTASWITCH_XAOPEN       = 2,
	JTASWITCH_XACLOSE      = 3,
	JTASWITCH_XASTART      = 4,
	JTASWITCH_XAEND        = 5,
	JTASWITCH_XAPREPARE    = 6,
	JTASWITCH_XACOMMIT     = 7,
	JTASWITCH_XAROLLBACK   = 8,
	JTASWITCH_XAFORGET     = 9,
	JTASWITCH_XARECOVER    = 10;

  /**
   * Same value as XAResource.XA_OK (0), so codes passed through from an XAResource, such as a
   * prepare vote, can be compared with it directly.
   */
  public static final short XA_OK = 0;
  
  
  /**
   * Returns 1 whenever dispatch finished without an exception, even for an unknown request, and -1
   * when one was caught; the XA outcome is only in ret.value. For example, request 4 with rmid 7
   * wraps xidin in a JagXid, calls jta_xa_start(…, 7, flags) and stores that entry's xa_start code
   * in ret.value. xidsout is written only for JTASWITCH_XARECOVER.
   */
  public static int CallJTASwitch(short request, int rmid, xid xidin, int flags, String resinfo, IntHolder ret, xidseqHolder xidsout) {
		Xid localxid;

		TRACE("CallJTASwitch: " + request + " " + rmid + " " + flags + " " + resinfo);

		try {
    		switch (request) {
      			case JTASWITCH_INITRESOURCE:
        			ret.value = jta_init_resource(rmid, resinfo);
        			break;
      			case JTASWITCH_XAOPEN:
        			ret.value = jta_xa_open(rmid, resinfo);
        			break;
      			case JTASWITCH_XACLOSE:
        			ret.value = jta_xa_close(rmid, resinfo);
        			break;
      			case JTASWITCH_XASTART:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_start(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XAEND:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_end(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XAPREPARE:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_prepare(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XACOMMIT:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_commit(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XAROLLBACK:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_rollback(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XAFORGET:
        			localxid = new JagXid(xidin);
        			ret.value = jta_xa_forget(localxid, rmid, flags);
        			break;
      			case JTASWITCH_XARECOVER:
        			// A null list means either no entry for rmid or a failure inside the entry's
        			// recover; both are reported as XAER_RMERR.
        			Xid[] recoverlist = jta_xa_recover(rmid, flags);
				if (recoverlist != null) {
					TRACE("CJS: recover returned " + recoverlist.length);
        				// Each recovered Xid is converted back to the IDL form in the same order,
        				// e.g. three Xids give a three-element array.
        				xid[] recxidseq = new xid[recoverlist.length];
          				for (int i = 0; i < recoverlist.length; i++) {
            					Xid elem = recoverlist[i];
            					recxidseq[i] = JagXid.convertToIDL(elem);
          				}

          				ret.value = XA_OK;
          				xidsout.value = recxidseq;
				} else {
					TRACE("CJS:recover ret null");
          				ret.value = XAException.XAER_RMERR;
          				// An empty array rather than null, so the caller always gets a usable
          				// sequence.
          				xidsout.value = new xid[0]; //empty list
				}
       				break;
      			default:
				// Unknown requests leave ret.value unassigned, so it keeps whatever the caller put
				// there.
				break;
    		}
  		} catch (Exception ex) {
			// Any Exception from the request, including a failed JagXid wrap or conversion,
			// becomes XAER_RMERR with a -1 return; Errors are not caught here.
			TRACE("CJS: caught " + ex.getMessage());
			ret.value = XAException.XAER_RMERR;
			return(-1);
  		}
  		return(1);
	}

	/*
	** user side jta support
	**
	** Returns the connection bound to the current thread for the
	** data source of the given rmid
	*/
	public static XAConnection jta_getconnection(int rmid,boolean curtxn)
	{
		XAConnection xaconn;
		ResourceTableEntry rte;
		Integer          rmidi;
	
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());

		TRACE("jta_getconn: "+rmid);
		if (rte != null) {
			// With curtxn true only a connection already bound to this thread is returned; with
			// false the entry may take one from its cache and bind it. Returns null when no entry
			// is registered for rmid.
			xaconn = rte.get_xaconnection(curtxn);
		} else {
			xaconn = null;
		}

		return(xaconn);
	}

	/*
	** return the connection back to the pool
	*/
	public static void jta_returnconnection(int rmid)
	{
		ResourceTableEntry rte;
		Integer          rmidi;
	
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());

		TRACE("jta_returnconn: "+rmid);
		if (rte != null) {
        		// Hands the thread's connection back to the cache and drops the binding; without
        		// an entry for rmid this does nothing.
        		rte.return_xaconnection();
		}

		return;
	}

	/*
	** JTA end resource manager side routines
	*/

	/*
	** jta_init_resource()
	**
	** Nothing to do here; the ResourceTableEntry is created in jta_xa_open
	*/
      	private static int jta_init_resource(int rmid, String resinfo)
        {
		TRACE("jta_init_res: "+rmid+" "+resinfo);
                // Always succeeds, so initialisation can never fail a resource.
                return (XA_OK);
        }

	/*
	** Creates the ResourceTableEntry for rmid, adds it to the
	** hash table and opens it.
	*/
      	private static int jta_xa_open(int rmid, String resinfo)
        {
		ResourceTableEntry rte;
		Integer          rmidi;
	
		TRACE("jta_xa_open: "+rmid+" "+resinfo);

		try {
			// A second open for the same rmid replaces the earlier entry in the table. If the
			// constructor's cache lookup failed, _jcmCache is null and rte.xa_open throws; that is
			// caught below and answered with XAER_RMERR, but the entry stays registered because
			// put ran first. A null resinfo makes the constructor throw before put, with the same
			// result code.
			rte = new ResourceTableEntry(rmid, resinfo);
			rmidi = new Integer(rmid);
			ResourceTableEntry.put(rmidi.intValue(),rte);
			rte.xa_open(resinfo);
		} catch (Exception ex) {
			TRACE("caught ex " + ex.getMessage());
			return(XAException.XAER_RMERR);
		}

		TRACE("returnning");
                return (XA_OK);
	}

	private static int jta_xa_close(int rmid, String resinfo)
        {
		ResourceTableEntry rte;
		Integer          rmidi;
	
		TRACE("jta_xa_close: "+rmid+" "+resinfo);
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
			// The entry's cache is reset before the entry leaves the table, so later requests for
			// this rmid get XAER_RMFAIL.
			rte.xa_close(resinfo);
			ResourceTableEntry.remove(rmidi.intValue());
			return (XA_OK);
		} else {
			return (XAException.XAER_RMFAIL);
		}
        }

        /**
         * Same pattern as the other per-xid helpers below: without an entry the answer is
         * XAER_RMFAIL, otherwise the entry's XA code is passed through unchanged.
         */
        private static int jta_xa_start(Xid xid, int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;

		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_start(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
	}

	private static int jta_xa_end(Xid xid, int rmid, int flags)
	{
		ResourceTableEntry rte;
		Integer          rmidi;
	
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());

		if (rte != null) {
        		return (rte.xa_end(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
	}

      	private static int jta_xa_commit(Xid xid, int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;
	
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_commit(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
        }

      	private static int jta_xa_rollback(Xid xid, int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;

		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_rollback(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
        }

      	/**
      	 * The entry's prepare vote is returned as is, so a read-only vote reaches the caller
      	 * rather than being turned into XA_OK.
      	 */
      	private static int jta_xa_prepare(Xid xid, int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;

		rmidi = new Integer(rmid);
		rte =
				ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_prepare(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
        }

	private static int jta_xa_forget(Xid xid, int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;

		rmidi = new Integer(rmid);
		rte =
				ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_forget(xid, flags));
		} else {
			return (XAException.XAER_RMFAIL);
		}
        }

      	/**
      	 * Returns null instead of an error code; CallJTASwitch maps null to XAER_RMERR and an
      	 * empty xid list.
      	 */
      	private static Xid[] jta_xa_recover(int rmid, int flags)
        {
		ResourceTableEntry rte;
		Integer          rmidi;

		TRACE("jta_xa_recover" + rmid + flags);
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		if (rte != null) {
        		return (rte.xa_recover(flags));
		} else {
			TRACE("jta_xa_recover res os null" + rmid + flags);
			return (null);
		}
        }

	/*
	** user side jta support
	*/
	public static void setConnectionReleased(int rmid)
	{
		ResourceTableEntry rte;
		Integer          rmidi;
	
		rmidi = new Integer(rmid);
		rte = ResourceTableEntry.get(rmidi.intValue());
		// Marks the calling thread's connection as closed by the user, so the next xa_end on this
		// thread returns it to the cache instead of keeping it for reuse.
		rte.setReleasedFlag();
	}


	// Tracing is disabled.
	public static void TRACE(String s) {
	}

/*
** Writes a message to the server log, or to stderr if that fails
*/
	public static void logMessage(String message) {
		// Log failures, signalled as JException or UnsatisfiedLinkError, fall back to stderr so
		// the message is not lost and nothing propagates to the caller.
		try {
    			Jaguar.writeLog(true, message);
		} catch (JException ex) {
			// Fall back to logging on stderr.
			System.err.println(message);
		} catch (UnsatisfiedLinkError ex) {
			System.err.println(message);
		}
  	}

}
