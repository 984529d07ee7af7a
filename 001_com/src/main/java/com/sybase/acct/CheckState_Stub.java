/*
 * Client-side proxy for a CheckState bean: each business method opens a named Sybase CORBA
 * request, writes its arguments in declaration order, invokes it and, for check_cust_name, reads
 * back an int. All four methods share one pattern: a CORBA TRANSIENT failure is retried until the
 * tenth attempt, user exceptions become RemoteException with the exception type id, other system
 * exceptions go through com.sybase.ejb.RemoteException._throw, and the request is closed in
 * finally whenever it was created.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CheckState_Stub
  extends EJBObject
  implements CheckState {
  public CheckState_Stub() {
  }

  /**
   * Binds the stub to the given reference under the CheckState repository id.
   */
  public CheckState_Stub(ObjectRef refIn) {
    super("IDL:com/sybase/acct/CheckState:1.0", refIn);
  }

  // method implementation
  public void update_details() throws RemoteException  {




    // The loop has no exit condition; it ends only by return after a successful invoke or by a
    // thrown exception.
    for (int count = 1; ; count++)
       {
       _Request req = null;
       try
          {
          req = __request("update_details");
          req.invoke();
          return;
          }
          catch (org.omg.CORBA.TRANSIENT transientEx)
             {
             // Attempts 1 to 9 fall through and retry with a fresh request; on the tenth the
             // TRANSIENT exception propagates to the caller.
             if (count == 10)
                throw transientEx;
             }
          catch (com.sybase.CORBA.UserException qex)
             {
             // Any user exception from these operations is reported only by its type id; the
             // exception body is not read.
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
  }

  // method implementation
  public void set_cust_name(String name) throws RemoteException  {




    for (int count = 1; ; count++)
       {
       _Request req = null;
       try
          {
          req = __request("set_cust_name");
          OutputStream out = req.getOutputStream();
          out.write_string(name);
          req.invoke();
          return;
          }
          catch (org.omg.CORBA.TRANSIENT transientEx)
             {
             if (count == 10)
                throw transientEx;
             }
          catch (com.sybase.CORBA.UserException qex)
             {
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
  }

  // method implementation
  public void set_cust_addr(String street,int city,String country,int postal) throws RemoteException  {




    for (int count = 1; ; count++)
       {
       _Request req = null;
       try
          {
          req = __request("set_cust_addr");
          // Arguments must be written in the order and types the server operation expects: street,
          // city as a CORBA long, country, then postal as a long.
          OutputStream out = req.getOutputStream();
          out.write_string(street);
          out.write_long(city);
          out.write_string(country);
          out.write_long(postal);
          req.invoke();
          return;
          }
          catch (org.omg.CORBA.TRANSIENT transientEx)
             {
             if (count == 10)
                throw transientEx;
             }
          catch (com.sybase.CORBA.UserException qex)
             {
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
  }

  // method implementation
  public int check_cust_name() throws RemoteException  {

     int returnValue = 0;
    for (int count = 1; ; count++)
       {
       _Request req = null;
       try
          {
          req = __request("check_cust_name");
          req.invoke();
          InputStream inp = req.getInputStream();
          // The reply carries one CORBA long, read into returnValue; break leaves the loop so
          // finally closes the request before the value is returned.
          returnValue = inp.read_long();
          break;
          }
          catch (org.omg.CORBA.TRANSIENT transientEx)
             {
             if (count == 10)
                throw transientEx;
             }
          catch (com.sybase.CORBA.UserException qex)
             {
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
