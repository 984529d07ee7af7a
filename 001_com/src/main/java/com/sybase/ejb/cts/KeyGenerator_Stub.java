/*
 * Client-side proxy for KeyGenerator. key16 sends a "key16" request and returns the byte array
 * BinaryHelper reads from the reply, retrying on TRANSIENT until the tenth attempt.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class KeyGenerator_Stub extends EJBObject implements KeyGenerator
{
  // Constructors
  public KeyGenerator_Stub()
  {
    super();
  }

  public KeyGenerator_Stub(ObjectRef ref)
  {
    super("IDL:CtsComponents/KeyGenerator:1.0", ref);
  }

  public byte[] key16() throws RemoteException
  {
    // retry on TRANSIENT up to 10 attempts
    for (int i = 1; true; ++i)
    {
      _Request _rq = null;
      try
      {
        _rq = __request("key16");
        _rq.invoke();
        return BinaryHelper.read(_rq.getInputStream());
      }
      catch (TRANSIENT t)
      {
        if (i == 10) throw t;
      }
      catch (UserException u)
      {
        // A user exception becomes a RemoteException built from its type field, and any other
        // SystemException is passed to RemoteException._throw, whose result is thrown.
        throw new RemoteException(u.type);
      }
      catch (SystemException e)
      {
        throw com.sybase.ejb.RemoteException._throw(e);
      }
      finally
      {
        if (_rq != null) _rq.close();
      }
    }
  }

}
