/*
 * Client-side proxy that turns each AccountEntity call into a named CORBA request: it writes any
 * argument to the request, invokes it, reads the reply from its input stream and closes the
 * request in a finally block. Every method shares the same retry and error rules: a TRANSIENT
 * failure repeats the call with a fresh request for up to ten attempts, a user exception becomes a
 * RemoteException carrying its type, and other system exceptions are converted by
 * RemoteException._throw.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.TRANSIENT;

public class AccountEntity_Stub  extends com.sybase.ejb.EJBObject 
                                 implements AccountEntity 
{
    public float getBalance() throws java.rmi.RemoteException {
        com.sybase.CORBA._Request    req = null;
        float                        retval;

        // Attempts are counted from 1, and TRANSIENT on attempts 1 to 9 is swallowed so the loop
        // builds a new request; the tenth failure is the one rethrown.
        for (int i=1;;i++) {
            try {
                req  = __request("getBalance");
                // no input values
                req.invoke();
    
                // The float is read before the return, so the finally block closes the request
                // only after the reply has been consumed.
                retval = req.getInputStream().read_float();
    
                return retval;
            }
            catch(TRANSIENT e) {
                if(i == 10) {
                    throw e;
                }
            }
            catch(com.sybase.CORBA.UserException e) {
            	throw new java.rmi.RemoteException(e.type);
            }
            catch(org.omg.CORBA.SystemException e) {
	            throw com.sybase.ejb.RemoteException._throw(e);
            }
            finally {
                if( req != null ) {
                    req.close();
                }
            }
        }
    }

    public void setBalance(float balance) throws java.rmi.RemoteException {
        com.sybase.CORBA._Request    req = null;

        for (int i=1;;i++) {
            try {
                req  = __request("setBalance");
    
                // The argument is marshalled into the request before invoke sends it.
                req.getOutputStream().write_float(balance);
    
                req.invoke();
                return;
            }
            catch(TRANSIENT e) {
                if(i == 10) {
                    throw e;
                }
            }
            catch(com.sybase.CORBA.UserException e) {
            	throw new java.rmi.RemoteException(e.type);
            }
            catch(org.omg.CORBA.SystemException e) {
	            throw com.sybase.ejb.RemoteException._throw(e);
            }
            finally {
                if( req != null ) {
                    req.close();
                }
            }
        }
    }

    public Object getPrimaryKey() throws java.rmi.RemoteException {
        com.sybase.CORBA._Request    req = null;
        java.lang.Object             retval;

        for (int i=1;;i++) {
            try {
                req  = __request("getPrimaryKey");
                // no input values
                req.invoke();
    
                // The key arrives as a string, and PrimaryKey.getObject turns it back into an
                // object.
                retval = com.sybase.ejb.PrimaryKey.getObject(req.getInputStream().read_string());
    
                return retval;
            }
            catch(TRANSIENT e) {
                if(i == 10) {
                    throw e;
                }
            }
            catch(com.sybase.CORBA.UserException e) {
            	throw new java.rmi.RemoteException(e.type);
            }
            catch(org.omg.CORBA.SystemException e) {
	            throw com.sybase.ejb.RemoteException._throw(e);
            }
            finally {
                if( req != null ) {
                    req.close();
                }
            }
        }
    }

    public  AccountEntity_Stub(ObjectRef ref) {
        super("IDL:com/sybase/jaguar/sample/svu/AccountEntity:1.0",ref);
    }
}
