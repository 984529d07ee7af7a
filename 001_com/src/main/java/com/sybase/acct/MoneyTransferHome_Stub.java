/*
 * Client proxy for the remote home. create sends a request with no arguments and wraps the
 * returned reference in a new MoneyTransfer_Stub. It uses the same ten-attempt TRANSIENT retry and
 * request-closing pattern as the other stubs.
 */
package com.sybase.acct;

public class MoneyTransferHome_Stub  extends com.sybase.ejb.EJBHome implements MoneyTransferHome {
public MoneyTransferHome_Stub() {}
public MoneyTransferHome_Stub(com.sybase.CORBA.ObjectRef ref) { super("IDL:com/sybase/acct/MoneyTransferHome:1.0",ref)
;}
public com.sybase.acct.MoneyTransfer create()
	throws java.rmi.RemoteException, javax.ejb.CreateException
{
	int _tries;
	for( _tries=1;;  _tries++ ) {
		   com.sybase.CORBA._Request __r = null;
		try {
			__r = __request("create");
			__r.invoke();
			org.omg.CORBA.portable.InputStream __is = __r.getInputStream();
			return (MoneyTransfer) new com.sybase.acct.MoneyTransfer_Stub((com.sybase.CORBA.ObjectRef) __is.read_Object());
		} catch (org.omg.CORBA.TRANSIENT __e) {
			if( _tries == 10 ) throw __e;
		} catch (com.sybase.CORBA.UserException __e) {
			// A CreateException reply carries a message string. The message "DUPLICATE_KEY"
			// becomes a DuplicateKeyException and any other message a plain CreateException. A
			// user exception of any other type becomes a RemoteException naming that type.
			if (__e.type.equals("IDL:CtsComponents/CreateException:1.0")) {
				java.lang.String __m = __e.input.read_string();
				if( __m.equals("DUPLICATE_KEY")) throw new javax.ejb.DuplicateKeyException(__m);
				else throw new javax.ejb.CreateException(__m);
			}
			else throw new java.rmi.RemoteException(__e.type);
		} catch (org.omg.CORBA.SystemException __e) {
			throw com.sybase.ejb.RemoteException._throw(__e);
		} finally {
			if( __r != null ) __r.close();
		}
	}
}
}
