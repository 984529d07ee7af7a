/*
 * Client-side stub that reads StudentEntity values from a remote object by sending named requests
 * through the reference given at construction. Every getter runs the same loop: build a request
 * for the operation name, invoke it, read one string reply, and close the request in a finally
 * block whether the call succeeds or fails. Transient failures are retried up to ten attempts in
 * total, while other exceptions become RemoteException at once. getPrimaryKey differs only in
 * turning the returned string into a key object.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.ejb.PrimaryKey;

import java.rmi.RemoteException;

import org.omg.CORBA.TRANSIENT;

/**
 * The __request method used by every getter is inherited, since it is not defined in this class.
 */
public class StudentEntity_Stub extends com.sybase.ejb.EJBObject implements StudentEntity
{

  public StudentEntity_Stub(ObjectRef obj)
  {
    // Hands the interface repository id and the remote reference to the base class; the stub keeps
    // no state of its own.
    super("IDL:com/sybase/jaguar/sample/svu/StudentEntity:1.0",obj);
  }



  public String getFirstName() throws RemoteException {
    String _result;
    _Request _req = null;
    // Counting from one means attempts 1 through 9 retry on TRANSIENT and the tenth rethrows, so
    // there are at most ten invocations.
    int _attempt = 1;
    while(true) {
      // Reset on each pass so that if __request throws, the finally block does not close the
      // previous attempt's request a second time.
      _req = null;
      try {
        // Call the operation
        _req = __request("getFirstName");
        _req.invoke();
        // The reply holds a single string, read before the finally block closes the request.
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        // TRANSIENT is a subclass of CORBA SystemException, so this clause must stay ahead of the
        // SystemException clause or transient failures would never be retried.
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	// A user exception is wrapped using its type string as the message, with no retry.
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	// Any other system exception goes through the helper and its result is thrown at once, so only
	// TRANSIENT is retried.
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        // Runs on every exit, including return and rethrow, so each attempt's request is closed
        // before the next one is built.
        if (_req != null) _req.close();
      }
      // Reached only after a TRANSIENT below the limit, because every other path returns or
      // throws.
      _attempt++;
    }
  }

  /**
   * Same retry-and-close loop as getFirstName, for the getLastName operation.
   */
  public String getLastName() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getLastName");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  public String getMajor() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getMajor");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  /**
   * Same loop again; only the operation name sent differs.
   */
  public String getAddress() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getAddress");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  public String getCity() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getCity");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  public String getStateCode() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getStateCode");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  /**
   * Same loop, requesting getZip; the result is returned as the raw string.
   */
  public String getZip() throws RemoteException {
    String _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getZip");
        _req.invoke();
        _result = _req.getInputStream().read_string();
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

  /**
   * Same loop, but the returned value is an object built from the key string instead of the string
   * itself.
   */
  public Object getPrimaryKey() throws RemoteException {
    Object _result;
    _Request _req = null;
    int _attempt = 1;
    while(true) {
      _req = null;
      try {
        // Call the operation
        _req = __request("getPrimaryKey");
        _req.invoke();
	// The conversion runs inside the try, so the request is still closed by finally if it fails.
	_result = PrimaryKey.getObject(_req.getInputStream().read_string());
        return _result;
      } 
      catch(TRANSIENT _exc) {
        if (_attempt == 10) throw _exc;
      }
      catch(com.sybase.CORBA.UserException _exc) {
	throw new RemoteException(_exc.type);
      }
      catch(org.omg.CORBA.SystemException _exc) {
	throw com.sybase.ejb.RemoteException._throw(_exc);
      }
      finally {
        if (_req != null) _req.close();
      }
      _attempt++;
    }
  }

}
