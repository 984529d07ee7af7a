/*
 * Client-side stub that sends each Storage call to the remote object as a request named after the
 * operation. Every method runs the same loop: obtain a request from __request, write the arguments
 * with the helpers, invoke, read any result from the reply, and close the request in finally. A
 * TRANSIENT failure repeats the loop with a new request. Declared user exceptions are rebuilt from
 * their repository id, other user exceptions become RemoteException, and other system exceptions
 * are converted by com.sybase.ejb.RemoteException._throw.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.RemoveException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class Storage_Stub extends EJBObject implements Storage
{
  public Storage_Stub()
  {
  }

  /**
   * Binds the stub to a remote reference under the Storage repository id, the same id
   * StorageHelper.narrow checks.
   */
  public Storage_Stub( ObjectRef ref )
  {
    super( "IDL:CtsComponents/Storage:1.0", ref );
  }

  public void init( String name ) throws RemoteException
  {
    // Counts attempts; the TRANSIENT handler enforces the limit.
    int retries = 1;
    while (true)
      {
        // Declared per attempt and outside try so that finally can close whichever request this
        // attempt opened.
        _Request request = null;
        try
          {
            request = __request("init");
            OutputStream _out = request.getOutputStream();

            _out.write_string( name );

            request.invoke();
            // Leaves the retry loop only after a successful invoke.
            break;
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            // transient failures are retried, giving up on the tenth attempt
            if (retries++ == 10)
              {
                // After the last attempt the TRANSIENT is rethrown as is, not wrapped in
                // RemoteException.
                throw e;
              }
          }
        catch (UserException e)
          {
            // init declares no user exceptions, so any user exception is reported as a
            // RemoteException carrying its repository id.
            throw new RemoteException( e.type );
          }
        catch (org.omg.CORBA.SystemException e)
          {
            // _throw returns the converted exception, which is thrown here.
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            // Runs on every attempt, including retried and failed ones, so each attempt's request
            // is closed before the next one is made.
            if (request != null) { request.close(); }
          }
      }
  }

  public StorageKey create( StorageKey key, ObjectData data ) throws RemoteException, CreateException
  {
    int retries = 1;
    while (true)
      {
        _Request request = null;
        try
          {
            request = __request("create");
            OutputStream _out = request.getOutputStream();

            // Key then data: this is the order in which the remote side must read them.
            StorageKeyHelper.write( _out, key );
            ObjectDataHelper.write( _out, data );

            request.invoke();

            InputStream _in = request.getInputStream();
            // The reply is decoded before finally closes the request, because the return value is
            // evaluated first.
            return StorageKeyHelper.read( _in );
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            // Same ten-attempt limit as init. This catch must come before the SystemException one
            // because TRANSIENT is a subclass of it.
            if (retries++ == 10)
              {
                throw e;
              }
          }
        catch (UserException e)
          {
            if (e.type.equals("IDL:CtsComponents/CreateException:1.0"))
              {
                // The exception body carries a reason string, which is read before the request is
                // closed.
                String ex = e.input.read_string();
                // A reason of exactly DUPLICATE_KEY becomes DuplicateKeyException, a
                // CreateException subclass, so callers catching either type see it; any other
                // reason becomes a plain CreateException with that text.
                if (ex.equals("DUPLICATE_KEY"))
                  {
                    throw new DuplicateKeyException(ex);
                  }
                else
                  {
                    throw new CreateException(ex);
                  }
              }
            else
              {
                // Any other user exception id is reported as a RemoteException.
                throw new RemoteException( e.type );
              }
          }
        catch (org.omg.CORBA.SystemException e)
          {
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            if (request != null) { request.close(); }
          }
      }
  }

  public boolean find( StorageKey key ) throws RemoteException
  {
    int retries = 1;
    while (true)
      {
        _Request request = null;
        try
          {
            request = __request("find");
            OutputStream _out = request.getOutputStream();

            StorageKeyHelper.write( _out, key );

            request.invoke();

            InputStream _in = request.getInputStream();
            // The reply holds only the boolean result.
            return _in.read_boolean();
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            if (retries++ == 10)
              {
                throw e;
              }
          }
        catch (UserException e)
          {
            throw new RemoteException( e.type );
          }
        catch (org.omg.CORBA.SystemException e)
          {
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            if (request != null) { request.close(); }
          }
      }
  }

  public ObjectData load( StorageKey key ) throws RemoteException
  {
    int retries = 1;
    while (true)
      {
        _Request request = null;
        try
          {
            request = __request("load");
            OutputStream _out = request.getOutputStream();

            StorageKeyHelper.write( _out, key );

            request.invoke();

            InputStream _in = request.getInputStream();
            // Decoded with ObjectDataHelper before finally closes the request.
            return ObjectDataHelper.read( _in );
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            if (retries++ == 10)
              {
                throw e;
              }
          }
        catch (UserException e)
          {
            throw new RemoteException( e.type );
          }
        catch (org.omg.CORBA.SystemException e)
          {
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            if (request != null) { request.close(); }
          }
      }
  }

  public void store( StorageKey key, ObjectData data ) throws RemoteException
  {
    int retries = 1;
    while (true)
      {
        _Request request = null;
        try
          {
            request = __request("store");
            OutputStream _out = request.getOutputStream();

            // Same argument order as create: key, then data.
            StorageKeyHelper.write( _out, key );
            ObjectDataHelper.write( _out, data );

            request.invoke();
            // store returns nothing, so a completed invoke ends the loop.
            break;
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            if (retries++ == 10)
              {
                throw e;
              }
          }
        catch (UserException e)
          {
            throw new RemoteException( e.type );
          }
        catch (org.omg.CORBA.SystemException e)
          {
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            if (request != null) { request.close(); }
          }
      }
  }

  public void remove( StorageKey key ) throws RemoteException, RemoveException
  {
    int retries = 1;
    while (true)
      {
        _Request request = null;
        try
          {
            request = __request("remove");
            OutputStream _out = request.getOutputStream();

            StorageKeyHelper.write( _out, key );

            request.invoke();
            break;
          }
        catch (org.omg.CORBA.TRANSIENT e)
          {
            if (retries++ == 10)
              {
                throw e;
              }
          }
        catch (UserException e)
          {
            // Only the RemoveException id is turned into a checked RemoveException, with the
            // reason string read from the exception body as its message.
            if (e.type.equals("IDL:CtsComponents/RemoveException:1.0"))
              {
                String ex = e.input.read_string();
                  throw new RemoveException(ex);
              }
            else
              {
                throw new RemoteException( e.type );
              }
          }
        catch (org.omg.CORBA.SystemException e)
          {
            throw com.sybase.ejb.RemoteException._throw( e );
          }
        finally
          {
            if (request != null) { request.close(); }
          }
      }
  }

}
