/*
 * Client proxy for a remote checking object. Each method sends one named operation through the
 * inherited request machinery, reads the reply and closes the request. All three methods share one
 * retry pattern: a TRANSIENT failure repeats the call for up to ten attempts. A user exception
 * becomes a RemoteException carrying the exception type, and any other CORBA system exception is
 * converted by the EJB RemoteException helper.
 */
package com.sybase.acct;

public class Checking_Stub  extends com.sybase.ejb.EJBObject implements Checking {
public Checking_Stub() {}
public Checking_Stub(com.sybase.CORBA.ObjectRef ref) { super("IDL:com/sybase/acct/Checking:1.0",ref)
;}
public java.lang.Object getPrimaryKey()
	throws java.rmi.RemoteException
{
	int _tries;
	// The loop has no exit condition and leaves only by return or throw, so on the tenth TRANSIENT
	// the exception itself propagates.
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("getPrimaryKey");
			__r.invoke();
			// The reply holds the key in CheckingPK form, and PrimaryKey.getObject turns it into
			// the plain Object that getPrimaryKey returns.
			return com.sybase.ejb.PrimaryKey.getObject(CheckingPKHelper.read(__r.getInputStream()));
		} catch (org.omg.CORBA.TRANSIENT __e) {
			if( _tries == 10 ) throw __e;
		} catch (com.sybase.CORBA.UserException __e) {
			throw new java.rmi.RemoteException(__e.type);
		} catch (org.omg.CORBA.SystemException __e) {
			throw com.sybase.ejb.RemoteException._throw(__e);
		} finally {
			// This runs after every attempt, including retried ones, so each attempt closes its
			// request before the next __request opens another.
			if( __r != null ) __r.close();
		}
	}
}
public int getchk_amt()
	throws java.rmi.RemoteException
{
	int _tries;
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("getchk_amt");
			__r.invoke();
			return __r.getInputStream().read_long();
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
public void upd_control()
	throws java.rmi.RemoteException
{
	int _tries;
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("upd_control");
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
