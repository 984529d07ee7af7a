package com.sybase.jaguar.jta;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * This class stores a connection and its associated information
 *  (xid, thread-id, etc.) for
 * every thread. It is used by ResourceTableEntry.
 *
 * @see com.sybase.jaguar.jta.ResourceTableEntry
 */

public class TxnConnEntry {

	/**
	 * Null while the connection is bound outside a branch: after get_xaconnection, or once xa_end
	 * clears it.
	 */
	private Xid xid;
	private Thread tid;
	private XAConnection xaconn;
	private XAResource xares;
	private boolean isReleased = false; //indicates whether a user closed the connection. this will be used in xa_end to decide whether to return the connection to the pool

	public TxnConnEntry(Xid xid,Thread tid,XAConnection xaconn,XAResource xares)
	{
		JTASwitch.TRACE("Creating TxnConnEntry");
		this.xid = xid;
		this.tid = tid;
		this.xaconn = xaconn;
		this.xares = xares;
		JTASwitch.TRACE("XAconn = " + xaconn + "xid = " + xid + "tid = " + tid);
	}

	public XAResource getXAResource() {
		return(xares);
	}

	public XAConnection getXAConnection() {
		return(xaconn);
	}

	protected void setXid(Xid xid) {
		JTASwitch.TRACE("Changing Xid on " + xaconn + " to xid = " + xid);
		this.xid = xid;
	}

	protected void setReleased() {
		// Never reset. After this, the next successful xa_end on this thread returns the
		// connection to the cache.
		isReleased = true;
	}

	protected boolean getReleased() {
		return isReleased;
	}
}
