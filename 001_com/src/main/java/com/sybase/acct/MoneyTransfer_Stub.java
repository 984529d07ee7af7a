/*
 * Client proxy for a remote money transfer object. Its two operations write their arguments into
 * the request's output stream, invoke the request and return nothing. Each follows the shared stub
 * pattern: up to ten attempts on TRANSIENT, user exceptions mapped to RemoteException by type,
 * other system exceptions converted by the EJB helper, and the request closed after every attempt.
 */
package com.sybase.acct;

public class MoneyTransfer_Stub  extends com.sybase.ejb.EJBObject implements MoneyTransfer {
public MoneyTransfer_Stub() {}
public MoneyTransfer_Stub(com.sybase.CORBA.ObjectRef ref) { super("IDL:com/sybase/acct/MoneyTransfer:1.0",ref)
;}
public void transfer(int _transfer_amount, int _transfer_time)
	throws java.rmi.RemoteException
{
	int _tries;
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("transfer");
			// The write order sets the wire layout, amount then time. Both are CORBA longs, so
			// swapping the two writes would swap the values without any error.
			org.omg.CORBA.portable.OutputStream __os = __r.getOutputStream();
			__os.write_long(_transfer_amount);
			__os.write_long(_transfer_time);
			__r.invoke();
			return;
		} catch (org.omg.CORBA.TRANSIENT __e) {
			if( _tries == 10 ) throw __e;
		} catch (com.sybase.CORBA.UserException __e) {
			throw new java.rmi.RemoteException(__e.type);
		} catch (org.omg.CORBA.SystemException __e) {
			throw com.sybase.ejb.RemoteException._throw(__e);
		} finally {
			if( __r != null ) __r.close();
		}
	}
}
public void upd_control(int _chk_amt, int _transfer_amount, java.lang.String _acctNumbers)
	throws java.rmi.RemoteException
{
	int _tries;
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("upd_control");
			// Sends chk_amt, transfer_amount, then the account string. Every retry opens a fresh
			// request, so the arguments are written again on each attempt.
			org.omg.CORBA.portable.OutputStream __os = __r.getOutputStream();
			__os.write_long(_chk_amt);
			__os.write_long(_transfer_amount);
			__os.write_string(_acctNumbers);
			__r.invoke();
			return;
		} catch (org.omg.CORBA.TRANSIENT __e) {
			if( _tries == 10 ) throw __e;
		} catch (com.sybase.CORBA.UserException __e) {
			throw new java.rmi.RemoteException(__e.type);
		} catch (org.omg.CORBA.SystemException __e) {
			throw com.sybase.ejb.RemoteException._throw(__e);
		} finally {
			if( __r != null ) __r.close();
		}
	}
}
}
