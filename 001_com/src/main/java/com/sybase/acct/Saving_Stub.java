/*
 * Client proxy for the remote Saving interface: each method names a remote operation, invokes it
 * through a request from the EJBObject base, and decodes the reply. All three methods share one
 * retry loop. A TRANSIENT failure is retried until ten attempts have failed, a user exception
 * becomes a RemoteException carrying its type, and any other CORBA system exception is converted
 * by RemoteException._throw. The finally block closes the request after every attempt, including a
 * successful one.
 */
package com.sybase.acct;

import com.sybase.ejb.EJBObject;

public class Saving_Stub extends EJBObject implements com.sybase.acct.Saving
{
    public Saving_Stub() {}
    public Saving_Stub(com.sybase.CORBA.ObjectRef ref)
    {
        // The repository id tells the base object which IDL interface this reference targets.
        super("IDL:com/sybase/acct/Saving:1.0", ref);
    }

    public Object
    getPrimaryKey() throws java.rmi.RemoteException
    {
        com.sybase.CORBA._Request __request = null;
        // Counts TRANSIENT failures across loop iterations; each iteration builds a new request.
        int __tries = 0;
        Object _ret;


        while (true)
        {
            try
            {
                __request = __request("getPrimaryKey");
                __request.invoke();
                // The reply holds a SavingPK value read by its helper, and PrimaryKey.getObject
                // turns it into the Java key object returned to the caller.
                _ret = com.sybase.ejb.PrimaryKey.getObject
                    (SavingPKHelper.read(__request.getInputStream()));
                break;
            }
            catch (org.omg.CORBA.TRANSIENT __ex)
            {
                // The pre-increment means attempts 1 to 9 loop again, while the tenth failure
                // makes __tries equal 10 and rethrows the TRANSIENT to the caller.
                if (++__tries == 10)
                    throw __ex;
            }
            catch (com.sybase.CORBA.UserException __ex)
            {
                // Only the exception's type string survives into the RemoteException.
                throw new java.rmi.RemoteException(__ex.type);
            }
            catch (org.omg.CORBA.SystemException __ex)
            {
                throw com.sybase.ejb.RemoteException._throw(__ex);
            }
            finally
            {
                if (__request != null) __request.close();
            }
        }

        return _ret;
    }

    public int
    getsav_amt() throws java.rmi.RemoteException
    {
        com.sybase.CORBA._Request __request = null;
        int __tries = 0;
        int _ret;


        while (true)
        {
            try
            {
                __request = __request("getsav_amt");
                __request.invoke();
                org.omg.CORBA.portable.InputStream __ret =
                             __request.getInputStream();
                // A CORBA long is 32 bits, which matches the Java int return type.
                _ret = __ret.read_long();
                break;
            }
            catch (org.omg.CORBA.TRANSIENT __ex)
            {
                if (++__tries == 10)
                    throw __ex;
            }
            catch (com.sybase.CORBA.UserException __ex)
            {
                throw new java.rmi.RemoteException(__ex.type);
            }
            catch (org.omg.CORBA.SystemException __ex)
            {
                throw com.sybase.ejb.RemoteException._throw(__ex);
            }
            finally
            {
                if (__request != null) __request.close();
            }
        }

        return _ret;
    }

    public void
    upd_control() throws java.rmi.RemoteException
    {
        com.sybase.CORBA._Request __request = null;
        int __tries = 0;

        while (true)
        {
            try
            {
                // The operation has no reply payload, so a successful invoke is enough to leave
                // the loop.
                __request = __request("upd_control");
                __request.invoke();
                break;
            }
            catch (org.omg.CORBA.TRANSIENT __ex)
            {
                if (++__tries == 10)
                    throw __ex;
            }
            catch (com.sybase.CORBA.UserException __ex)
            {
                throw new java.rmi.RemoteException(__ex.type);
            }
            catch (org.omg.CORBA.SystemException __ex)
            {
                throw com.sybase.ejb.RemoteException._throw(__ex);
            }
            finally
            {
                if (__request != null) __request.close();
            }
        }

    }

}
