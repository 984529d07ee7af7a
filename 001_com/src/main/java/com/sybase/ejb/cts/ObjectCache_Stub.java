/*
 * Client-side proxy that sends each ObjectCache operation to a remote object as a request named
 * after the method. Arguments are written in declaration order through the struct helpers, the
 * request is invoked, and any result is read back from the reply. Every method has the same retry
 * and error mapping. A TRANSIENT fault restarts the loop with a fresh request, a user exception
 * becomes a RemoteException carrying its type, and any other CORBA system exception is converted
 * through the EJB RemoteException factory.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBObject;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.OutputStream;

public class ObjectCache_Stub extends EJBObject implements ObjectCache
{
    public ObjectCache_Stub()
    {
        super();
    }

    /**
     * Binds the stub to an existing object reference and tags it with the repository id of the
     * remote ObjectCache interface.
     */
    public ObjectCache_Stub(ObjectRef p)
    {
        super("IDL:CtsComponents/ObjectCache:1.0", p);
    }

    public void init(String s) throws RemoteException
    {
        // transient failures are retried, up to 10 attempts in total
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                // A new request is built on every attempt because the previous one was closed in
                // the finally block before the loop came round again.
                $req = __request("init");
                OutputStream $stream = $req.getOutputStream();
                // The order of writes is the wire order of the parameters, so reordering them
                // would corrupt the call.
                $stream.write_string(s);
                $req.invoke();
                // Returning still runs the finally block, so the request is closed on success as
                // well as on failure.
                return;
            } catch(TRANSIENT $x) {
                // TRANSIENT is a subclass of SystemException and must be caught first, or there
                // would be no retries. On attempts 1 to 9 the fault is swallowed and the loop
                // retries. On attempt 10 it is rethrown unchanged, so the caller sees a raw
                // TRANSIENT rather than a RemoteException.
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                // Only the exception's type is carried into the RemoteException; the exception
                // itself is not attached as a cause.
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                // Any remaining CORBA system failure is converted by the EJB RemoteException
                // factory and thrown without a retry.
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                // $req is still null only when __request itself failed, and this guard skips
                // closing a request that was never created.
                if($req != null) $req.close();
            }
        }
    }


    public boolean find(StorageKey key) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                $req = __request("find");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                $req.invoke();
                // The boolean is read from the reply before the finally block closes the request
                // that owns the input stream.
                return $req.getInputStream().read_boolean();
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }


    public ObjectData get(StorageKey key, ObjectData data) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                $req = __request("get");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                // A null data argument is sent as a default ObjectData, because the helper
                // substitutes one instead of failing.
                ObjectDataHelper.write($stream, data);
                $req.invoke();
                // The result is a new ObjectData decoded from the reply, not the data argument
                // updated in place.
                return ObjectDataHelper.read($req.getInputStream());
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }


    public void put(StorageKey key, ObjectData data) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                $req = __request("put");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                ObjectDataHelper.write($stream, data);
                $req.invoke();
                return;
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }


    public void remove(StorageKey key, ObjectData data) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                $req = __request("remove");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                ObjectDataHelper.write($stream, data);
                $req.invoke();
                return;
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }


    public ObjectData getReply(StorageKey key, String s, ObjectData data) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                $req = __request("getReply");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                // The string goes between the key and the data, matching the getReply parameter
                // order.
                $stream.write_string(s);
                ObjectDataHelper.write($stream, data);
                $req.invoke();
                return ObjectDataHelper.read($req.getInputStream());
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }


    public void logReply(StorageKey key, String s, ObjectData data) throws RemoteException
    {
        for(int __ntry=1;; __ntry++) {
            _Request $req = null;
            try {
                // Sends the same three-part payload as getReply, but no reply body is read back.
                $req = __request("logReply");
                OutputStream $stream = $req.getOutputStream();
                StorageKeyHelper.write($stream, key);
                $stream.write_string(s);
                ObjectDataHelper.write($stream, data);
                $req.invoke();
                return;
            } catch(TRANSIENT $x) {
                if(__ntry == 10) throw $x;
            } catch(UserException $x) {
                throw new RemoteException($x.type);
            } catch(SystemException $x) {
                throw com.sybase.ejb.RemoteException._throw($x);
            } finally {
                if($req != null) $req.close();
            }
        }
    }
}
