/*
 * Client stub for the home. create sends a "create" request through the EJBHome base and wraps the
 * returned object reference in a ThreadManager_Stub. TRANSIENT failures are retried, while user
 * and other system exceptions become RemoteException.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBHome;

import java.rmi.RemoteException;

import org.omg.CORBA.portable.InputStream;

public class ThreadManagerHome_Stub
    extends EJBHome
    implements ThreadManagerHome
{
    public ThreadManagerHome_Stub()
    {
    }

    public ThreadManagerHome_Stub(ObjectRef obj)
    {
        // Passes the same repository id as ThreadManagerHomeHelper.id() to the base class.
        super("IDL:CtsComponents/ThreadManagerHome:1.0", obj);
    }

    public ThreadManager create()
    throws RemoteException
    {
        _Request req1 = null;
        // attempt++ == 10 compares before incrementing, so TRANSIENT on attempts 1 to 9 loops and
        // the tenth is rethrown.
        int attempt = 1;
        while (true) {
            try {
                req1 = __request("create");

                req1.invoke();

                InputStream in0 = req1.getInputStream();

                // The reference is wrapped directly, with no narrow or _is_a check.
                return new ThreadManager_Stub((ObjectRef) in0.read_Object());

            } catch (org.omg.CORBA.TRANSIENT ex) {
                // retry transient failures, giving up on the tenth attempt
                if (attempt++ == 10)
                    throw ex;

            } catch (com.sybase.CORBA.UserException ex) {
                // The UserException's type field becomes the RemoteException message.
                throw new RemoteException(ex.type);
            } catch (org.omg.CORBA.SystemException ex) {
                throw com.sybase.ejb.RemoteException._throw(ex);
            } finally {
                // The finally block closes the request after every attempt, including ones that
                // are retried.
                if (req1 != null)
                    req1.close();
            }
        }
    }
}
