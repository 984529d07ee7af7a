/*
 * Client stub that turns a MessageListener call into a CORBA request named onMessage, writes the
 * Message argument with MessageHelper and maps CORBA failures onto RemoteException; the
 * constructor passes the same repository id that MessageListenerHelper.id() returns.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class MessageListener_Stub extends EJBObject implements MessageListener {
  public MessageListener_Stub() {}

  public MessageListener_Stub(ObjectRef objectref) {
    super("IDL:CtsComponents/MessageListener:1.0", objectref);
  }

  public void onMessage(Message message) throws RemoteException {
    // Each pass builds a fresh request; a TRANSIENT failure starts another pass and is rethrown on
    // the tenth, so at most ten invocations are made, and finally closes every request whether it
    // succeeded, failed or is being retried.
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        _request = __request("onMessage");
        MessageHelper.write(_request.getOutputStream(), message);
        _request.invoke();
        return;
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
        // An application exception keeps only its type, carried as the RemoteException message.
        throw new RemoteException(userexception.type);
      }
      catch (SystemException systemexception) {
        throw com.sybase.ejb.RemoteException._throw(systemexception);
      }
      finally {
        if (_request != null)
          _request.close();
      }
    }
  }
}
