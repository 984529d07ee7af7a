/*
 * Client stub for MessageQueue: each of its five methods opens a request named after the method,
 * writes its arguments in declared order, invokes it and, for list and receive, reads back a
 * Message array with MessageSeqHelper. All five share one error pattern: a TRANSIENT error is
 * retried for up to ten attempts, a user exception becomes a RemoteException carrying its type,
 * and any other system exception is converted by com.sybase.ejb.RemoteException._throw and thrown.
 * The constructor uses the same repository id as MessageQueueHelper.id().
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class MessageQueue_Stub extends EJBObject implements MessageQueue {
  public MessageQueue_Stub() {}

  public MessageQueue_Stub(ObjectRef objectref) {
    super("IDL:CtsComponents/MessageQueue:1.0", objectref);
  }

  public void acknowledge(MessageKey key) throws RemoteException {
    // The counter only limits retries: attempts 1 to 9 swallow a TRANSIENT failure and loop, and
    // attempt 10 rethrows it.
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        _request = __request("acknowledge");
        MessageKeyHelper.write(_request.getOutputStream(), key);
        _request.invoke();
        return;
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
        throw new RemoteException(userexception.type);
      }
      catch (SystemException systemexception) {
        throw com.sybase.ejb.RemoteException._throw(systemexception);
      }
      finally {
        // Closing here releases each attempt's request before the next one is built or the method
        // returns or throws.
        if (_request != null)
          _request.close();
      }
    }
  }

  public void close() throws RemoteException {
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        // No arguments are written; the request carries only the operation name.
        _request = __request("close");
        _request.invoke();
        return;
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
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

  public Message[] list(String selector, MessageKey key, int count) throws RemoteException {
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        _request = __request("list");
        // Arguments go out in the order selector, key, count, which is the wire layout the
        // receiving side reads, so reordering these writes breaks the call; count is sent as a
        // 32-bit IDL long.
        org.omg.CORBA.portable.OutputStream _out = _request.getOutputStream();
        _out.write_string(selector);
        MessageKeyHelper.write(_out, key);
        _out.write_long(count);
        _request.invoke();
        // The reply is read only after invoke returns; a reply with zero elements gives a
        // zero-length array, not null.
        return MessageSeqHelper.read(_request.getInputStream());
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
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

  public Message[] receive(int count, int timeout) throws RemoteException {
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        _request = __request("receive");
        org.omg.CORBA.portable.OutputStream _out = _request.getOutputStream();
        // count is written before timeout, both as 32-bit IDL longs.
        _out.write_long(count);
        _out.write_long(timeout);
        _request.invoke();
        return MessageSeqHelper.read(_request.getInputStream());
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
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

  public void recover() throws RemoteException {
    for (int i = 1;; i++) {
      _Request _request = null;
      try {
        // Like close, this request carries no arguments and expects no result.
        _request = __request("recover");
        _request.invoke();
        return;
      }
      catch (TRANSIENT transientx) {
        if (i == 10) {
          throw transientx;
        }
      }
      catch (UserException userexception) {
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
