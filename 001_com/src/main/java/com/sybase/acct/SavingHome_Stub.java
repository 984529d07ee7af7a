/*
 * Client-side proxy for the SavingHome interface. Each method opens a named request, marshals its
 * arguments, invokes it and wraps the returned reference in a Saving_Stub. All three methods share
 * one pattern: a TRANSIENT failure retries the whole call, up to ten attempts. A CORBA user
 * exception is mapped by its repository id and reason string to the matching EJB exception. Other
 * system exceptions go through the EJB RemoteException helper, and the request is closed after
 * every attempt.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SavingHome_Stub extends EJBHome implements SavingHome {
  public SavingHome_Stub() {
  }

  public SavingHome_Stub(ObjectRef ref) {
    super("IDL:com/sybase/acct/SavingHome:1.0", ref);
  }

  public Saving create(int id, int amount, String description) throws RemoteException, CreateException {
    // Counts TRANSIENT failures. The loop exits only by return or throw.
    int nTries = 0;
    while (true) {
      _Request request = null;
      try {
        request = this.__request("create");
        OutputStream output = request.getOutputStream();
        // Arguments go in the order the server reads them: id and amount as 32-bit longs, then
        // description.
        output.write_long(id);
        output.write_long(amount);
        output.write_string(description);
        request.invoke();
        InputStream in = request.getInputStream();
        return new Saving_Stub((ObjectRef)in.read_Object());
      } catch (TRANSIENT e) {
        // On failures 1 through 9, control falls through to finally, closes the request and loops
        // to build a fresh one. The tenth failure is rethrown.
        if (++nTries == 10)
          throw e;
      } catch (UserException ue) {
        // The user exception body holds a reason string. DUPLICATE_KEY becomes
        // DuplicateKeyException and any other reason a plain CreateException. An unknown exception
        // type becomes a RemoteException naming that type.
        if (ue.type.equals("IDL:CtsComponents/CreateException:1.0")) {
          String reason = ue.input.read_string();
          if (reason.equals("DUPLICATE_KEY"))
            throw new DuplicateKeyException(reason);
          else
            throw new CreateException(reason);
        } else {
          throw new RemoteException(ue.type);
        }
      } catch (SystemException se) {
        // TRANSIENT is caught first, so only the other system exceptions reach here, and they are
        // not retried.
        throw com.sybase.ejb.RemoteException._throw(se);
      } finally {
        // request stays null if __request itself threw. Otherwise it is closed after each attempt,
        // retried or not.
        if (request != null)
          request.close();
      }
    }
  }

  /**
   * Sends only the key struct. The reason OBJECT_NOT_FOUND becomes ObjectNotFoundException; other
   * finder reasons become FinderException.
   */
  public Saving findByCapacity(SavingPK primaryKey) throws RemoteException, FinderException {
    int nTries = 0;
    while (true) {
      _Request request = null;
      try {
        request = this.__request("findByCapacity");
        OutputStream output = request.getOutputStream();
        SavingPKHelper.write(output, primaryKey);
        request.invoke();
        InputStream in = request.getInputStream();
        return new Saving_Stub((ObjectRef)in.read_Object());
      } catch (TRANSIENT e) {
        if (++nTries == 10)
          throw e;
      } catch (UserException ue) {
        if (ue.type.equals("IDL:CtsComponents/FinderException:1.0")) {
          String reason = ue.input.read_string();
          if (reason.equals("OBJECT_NOT_FOUND"))
            throw new ObjectNotFoundException(reason);
          else
            throw new FinderException(reason);
        } else {
          throw new RemoteException(ue.type);
        }
      } catch (SystemException se) {
        throw com.sybase.ejb.RemoteException._throw(se);
      } finally {
        if (request != null)
          request.close();
      }
    }
  }

  /**
   * Same retry, close and exception mapping as findByCapacity, under a different operation name.
   */
  public Saving findByPrimaryKey(SavingPK primaryKey) throws RemoteException, FinderException {
    int nTries = 0;
    while (true) {
      _Request request = null;
      try {
        request = this.__request("findByPrimaryKey");
        OutputStream output = request.getOutputStream();
        SavingPKHelper.write(output, primaryKey);
        request.invoke();
        InputStream in = request.getInputStream();
        return new Saving_Stub((ObjectRef)in.read_Object());
      } catch (TRANSIENT e) {
        if (++nTries == 10)
          throw e;
      } catch (UserException ue) {
        if (ue.type.equals("IDL:CtsComponents/FinderException:1.0")) {
          String reason = ue.input.read_string();
          if (reason.equals("OBJECT_NOT_FOUND"))
            throw new ObjectNotFoundException(reason);
          else
            throw new FinderException(reason);
        } else {
          throw new RemoteException(ue.type);
        }
      } catch (SystemException se) {
        throw com.sybase.ejb.RemoteException._throw(se);
      } finally {
        if (request != null)
          request.close();
      }
    }
  }
}
