/*
 * Client-side implementation of SVUFinanceHome that sends create as a remote request and wraps the
 * returned object reference in an SVUFinance_Stub. Server-side create errors are mapped back to
 * EJB exceptions, transient transport failures are retried, and the request is closed after every
 * attempt.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;

import java.rmi.RemoteException;

import org.omg.CORBA.portable.InputStream;

/**
 * Client-side smart stub implementation presented
 * by the IDL interface "SVUFinanceHome".
 */
public class SVUFinanceHome_Stub extends com.sybase.ejb.EJBHome
    implements com.sybase.jaguar.sample.svu.SVUFinanceHome {

    public SVUFinanceHome_Stub(ObjectRef _o) {
        super("IDL:com/sybase/jaguar/sample/svu/SVUFinanceHome:1.0", _o);
    }

    public com.sybase.jaguar.sample.svu.SVUFinance create()
            throws java.rmi.RemoteException, javax.ejb.CreateException {
        // Counts only TRANSIENT failures. The tenth one is rethrown, so at most ten invocations
        // are made.
        int _invocationAttempts = 0;
        String _opName = "create";
        for (;;) {
            _Request _r = null;
            try {
                _r = __request(_opName);
                _r.invoke();
                InputStream _in = _r.getInputStream();
                return new com.sybase.jaguar.sample.svu.SVUFinance_Stub((com.sybase.CORBA.ObjectRef) _in.read_Object());
            } catch (UserException ue) {
                String id = ue.type;
                // The exception payload is a single string. The value DUPLICATE_KEY selects
                // DuplicateKeyException, and any other text becomes the message of a plain
                // CreateException.
                if (id.equals("IDL:CtsComponents/CreateException:1.0")) {
                    String excStr = ue.input.read_string();
                    if (excStr.equals("DUPLICATE_KEY"))
                        throw new javax.ejb.DuplicateKeyException(excStr);
                    else
                        throw new javax.ejb.CreateException(excStr);
                } else {
                    throw new RemoteException(id);
                }
            } catch (org.omg.CORBA.TRANSIENT excep) {
                // Retry transient failures up to ten attempts
                _invocationAttempts++;
                if (_invocationAttempts == 10) throw excep;
            } catch (org.omg.CORBA.SystemException SE) {
                // Every other CORBA system failure is converted by the library's RemoteException
                // helper and ends the loop.
                throw com.sybase.ejb.RemoteException._throw(SE);
            } finally {
                // Runs after every attempt, including retried ones, so each pass of the loop
                // starts with a fresh request.
                if (_r != null) _r.close();
                    _r = null;
            }
        }
    }
}
