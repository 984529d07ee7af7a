/*
 * Client-side proxy for the CheckStateHome bean home: create sends a customer id over a Sybase
 * CORBA request and wraps the returned reference in a CheckState_Stub. Transport failures are
 * retried, while server-side errors are turned into EJB or RMI exceptions.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CheckStateHome_Stub
  extends EJBHome
  implements CheckStateHome {
  public CheckStateHome_Stub() {
  }

  public CheckStateHome_Stub(ObjectRef refIn) {
    super("IDL:com/sybase/acct/CheckStateHome:1.0", refIn);
  }

  // method implementation
  public CheckState create(int cust_id) throws RemoteException,CreateException  {

     CheckState returnValue = null;

    // transient failures are retried up to 10 attempts
    for (int count = 1; ; count++)
       {
       _Request req = null;
       try
          {
          // A new request is opened on every attempt and closed in the finally block, whether the
          // attempt succeeds or fails.
          req = __request("create");
          OutputStream out = req.getOutputStream();
          out.write_long(cust_id);
          req.invoke();
          InputStream inp = req.getInputStream();
          returnValue = new CheckState_Stub((ObjectRef) inp.read_Object());
          break;
          }
          catch (org.omg.CORBA.TRANSIENT transientEx)
             {
             // On attempts 1 to 9 the exception is swallowed and the loop retries; the tenth is
             // rethrown.
             if (count == 10)
                throw transientEx;
             }
          catch (com.sybase.CORBA.UserException qex)
             {
             // Only a CreateException user exception is mapped to EJB exceptions; its message
             // string decides between DuplicateKeyException and CreateException, and any other
             // type surfaces as a RemoteException carrying the type id.
             if (qex.type.equals("IDL:CtsComponents/CreateException:1.0"))
                {
                String errorMsg = qex.input.read_string();
                if (errorMsg.equals("DUPLICATE_KEY"))
                   throw new DuplicateKeyException(errorMsg);
                else
                   throw new CreateException(errorMsg);
                }
             else
                throw new RemoteException(qex.type);
             }
          catch (org.omg.CORBA.SystemException sysex)
             {
             throw com.sybase.ejb.RemoteException._throw(sysex);
             }
          finally
             {
             if (req != null)
                req.close();
             }
        } /* for */

    return returnValue;
  }
}
