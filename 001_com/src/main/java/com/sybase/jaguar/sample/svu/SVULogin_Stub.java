/*
 * Client proxy that turns each SVULogin call into a remote request on the reference given to the
 * constructor. Every method runs the same cycle: it opens a request named after the operation,
 * writes the string arguments in order, invokes it, then reads a boolean or a TabularResults
 * ResultSet from the reply. TRANSIENT failures are retried inside a loop, DatabaseError replies
 * are decoded and rethrown, and other failures become RemoteException. The live request is closed
 * on each retry and on exit.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;
import TabularResults.ResultSetHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.OutputStream;

public class SVULogin_Stub
  extends EJBObject
  implements SVULogin
{
  public SVULogin_Stub(ObjectRef ref)
  {
    super("IDL:SVU/SVULogin:1.0", ref);
  }
  
  public boolean addLogin(String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8)
    throws DatabaseError, RemoteException
  {
    _Request request = null;
    // Counts invocations from 1. A TRANSIENT on attempt 10 is rethrown, so there are at most ten
    // invocations in all.
    int attempt = 1;
    try
    {
      // retry up to 10 times on transient failures
      for (;;)
      {
        // Cleared on each pass so the finally block never closes a request that the previous retry
        // already closed.
        request = null;
        try
        {
          request = __request("addLogin");
          
          OutputStream outputStream = request.getOutputStream();
          // Arguments are marshalled by position, so this write order must match the operation's
          // parameter order.
          outputStream.write_string(field1);
          outputStream.write_string(field2);
          outputStream.write_string(field3);
          outputStream.write_string(field4);
          outputStream.write_string(field5);
          outputStream.write_string(field6);
          outputStream.write_string(field7);
          outputStream.write_string(field8);
          
          request.invoke();
          
          boolean result = request.getInputStream().read_boolean();
          return result;
        }
        catch (TRANSIENT transientError)
        {
          // Below ten the exception is dropped and control falls through to close this request and
          // loop again. Attempts 1 to 9 retry and the 10th propagates.
          if (attempt == 10) {
            throw transientError;
          }
        }
        catch (UserException userException)
        {
          // Only the DatabaseError id is decoded from the reply stream into a typed exception. Any
          // other user exception reaches the caller as a RemoteException whose message is the type
          // id.
          if (userException.type.equals("IDL:SVU/DatabaseError:1.0")) {
            throw DatabaseErrorHelper.read(userException.input);
          }
          throw new RemoteException(userException.type);
        }
        catch (SystemException systemException)
        {
          // TRANSIENT is also a SystemException, so it is caught by the clause above. Every other
          // system exception is converted by the platform helper and thrown without a retry.
          throw com.sybase.ejb.RemoteException._throw(systemException);
        }
        if (request != null) {
          request.close();
        }
        attempt++;
      }
    }
    finally
    {
      if (request != null) {
        request.close();
      }
    }
  }
  
  /**
   * Same retry and error mapping as addLogin, with one string sent and the reply decoded by
   * ResultSetHelper.
   */
  public ResultSet getUserInfo(String login)
    throws DatabaseError, RemoteException
  {
    _Request request = null;
    int attempt = 1;
    try
    {
      // retry up to 10 times on transient failures
      for (;;)
      {
        request = null;
        try
        {
          request = __request("getUserInfo");
          
          OutputStream outputStream = request.getOutputStream();
          outputStream.write_string(login);
          
          request.invoke();
          
          ResultSet resultSet = ResultSetHelper.read(request.getInputStream());
          return resultSet;
        }
        catch (TRANSIENT transientError)
        {
          if (attempt == 10) {
            throw transientError;
          }
        }
        catch (UserException userException)
        {
          if (userException.type.equals("IDL:SVU/DatabaseError:1.0")) {
            throw DatabaseErrorHelper.read(userException.input);
          }
          throw new RemoteException(userException.type);
        }
        catch (SystemException systemException)
        {
          throw com.sybase.ejb.RemoteException._throw(systemException);
        }
        if (request != null) {
          request.close();
        }
        attempt++;
      }
    }
    finally
    {
      if (request != null) {
        request.close();
      }
    }
  }
  
  /**
   * Same request cycle as addLogin, with a single string argument and a boolean reply.
   */
  public boolean isLogin(String login)
    throws DatabaseError, RemoteException
  {
    _Request request = null;
    int attempt = 1;
    try
    {
      // retry up to 10 times on transient failures
      for (;;)
      {
        request = null;
        try
        {
          request = __request("isLogin");
          
          request.getOutputStream().write_string(login);
          
          request.invoke();
          
          boolean result = request.getInputStream().read_boolean();
          return result;
        }
        catch (TRANSIENT transientError)
        {
          if (attempt == 10) {
            throw transientError;
          }
        }
        catch (UserException userException)
        {
          if (userException.type.equals("IDL:SVU/DatabaseError:1.0")) {
            throw DatabaseErrorHelper.read(userException.input);
          }
          throw new RemoteException(userException.type);
        }
        catch (SystemException systemException)
        {
          throw com.sybase.ejb.RemoteException._throw(systemException);
        }
        if (request != null) {
          request.close();
        }
        attempt++;
      }
    }
    finally
    {
      if (request != null) {
        request.close();
      }
    }
  }
}
