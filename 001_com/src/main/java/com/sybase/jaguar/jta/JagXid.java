/*
 * Converts between the transaction manager's xid and the JTA Xid. The constructor splits xid.data
 * into the global id and the branch qualifier, and convertToIDL joins them back in that order with
 * their lengths.
 */
package com.sybase.jaguar.jta;

import com.sybase.jaguar.system.xid;

import javax.transaction.xa.Xid;

/**
 * A transaction branch id of the server's transaction manager (the IDL xid) as a JTA Xid. The xid's
 * data holds the global transaction id, then the branch qualifier.
 */
public class JagXid implements Xid
{
	private int _formatId;
	private byte[] _gtrid;
	private byte[] _bqual;

	public JagXid(xid x)
	{
		_formatId = x.formatID;
		_gtrid = new byte[x.gtrid_length];
		_bqual = new byte[x.bqual_length];
		// With gtrid_length 4 and bqual_length 2, bytes 0 to 3 become the global id and bytes 4 to
		// 5 the qualifier.
		System.arraycopy(x.data, 0, _gtrid, 0, _gtrid.length);
		System.arraycopy(x.data, _gtrid.length, _bqual, 0, _bqual.length);
	}

	public int getFormatId()
	{
		return _formatId;
	}

	public byte[] getGlobalTransactionId()
	{
		// The held arrays are returned themselves, not copies.
		return _gtrid;
	}

	public byte[] getBranchQualifier()
	{
		return _bqual;
	}

	/**
	 * The Xid as the transaction manager's IDL xid.
	 */
	public static xid convertToIDL(Xid x)
	{
		byte[] gtrid = x.getGlobalTransactionId();
		byte[] bqual = x.getBranchQualifier();
		byte[] data = new byte[gtrid.length + bqual.length];
		System.arraycopy(gtrid, 0, data, 0, gtrid.length);
		System.arraycopy(bqual, 0, data, gtrid.length, bqual.length);
		return new xid(x.getFormatId(), gtrid.length, bqual.length, data);
	}
}
