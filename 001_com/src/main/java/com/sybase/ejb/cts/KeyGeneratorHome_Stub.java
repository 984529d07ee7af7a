/*
 * Client-side proxy for KeyGeneratorHome. create sends a "create" request, retries while the ORB
 * reports TRANSIENT, and wraps the returned object reference in a KeyGenerator_Stub without a type
 * check; other failures surface as RemoteException.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.InputStream;

public class KeyGeneratorHome_Stub extends EJBObject implements KeyGeneratorHome
{
  // Constructors
  public KeyGeneratorHome_Stub()
  {
    super();
  }

  public KeyGeneratorHome_Stub(ObjectRef ref)
  {
    super("IDL:CtsComponents/KeyGeneratorHome:1.0", ref);
  }

  public KeyGenerator create() throws RemoteException
  {
    // retry on TRANSIENT up to 10 attempts
    for (int i = 1; true; ++i)
    {
      _Request _rq = null;
      try
      {
        _rq = __request("create");
        _rq.invoke();
        InputStream _ris = _rq.getInputStream();
        return new KeyGenerator_Stub((ObjectRef) _ris.read_Object());
      }
      catch (TRANSIENT t)
      {
        // Attempts 1 to 9 swallow TRANSIENT and loop with a fresh request, and the tenth rethrows
        // it; this catch must come before the SystemException one because TRANSIENT is a
        // SystemException subclass.
        if (i == 10) throw t;
      }
      catch (UserException u)
      {
        throw new RemoteException(u.type);
      }
      catch (SystemException e)
      {
        throw com.sybase.ejb.RemoteException._throw(e);
      }
      finally
      {
        // Runs on every attempt, retries included, so each request is closed before the next one
        // is made.
        if (_rq != null) _rq.close();
      }
    }
  }

}
