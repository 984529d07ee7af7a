/*
 * A client-side stub for the enrollment home. Its create method sends a "create" request, wraps
 * the returned reference in an SVUEnrollment_Stub and retries on transient failures. It also maps
 * server-side exceptions to EJB exceptions.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;
import com.sybase.ejb.EJBHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.InputStream;

public class SVUEnrollmentHome_Stub extends EJBHome implements SVUEnrollmentHome {
  public SVUEnrollmentHome_Stub(ObjectRef objref) {
    super("IDL:com/sybase/jaguar/sample/svu/SVUEnrollmentHome:1.0", objref);
  }
  
  public SVUEnrollment create() throws RemoteException, CreateException {
    // retry up to 10 times on transient failures
    for (int tries = 1; ; tries ++) {
      _Request __r = null;
      try {
        __r = this.__request("create");
        __r.invoke();
        InputStream in = __r.getInputStream();
        SVUEnrollment_Stub ret;
        // The reply holds an object reference, which is wrapped directly without an _is_a check.
        ret = new SVUEnrollment_Stub((ObjectRef) in.read_Object());
        return ret;
      } catch (TRANSIENT ex) {
        if (tries == 10)
          throw ex;
      } catch (UserException ex) {
        // A CreateException whose message is DUPLICATE_KEY becomes a DuplicateKeyException. Other
        // create failures become a CreateException, and other user exceptions become a
        // RemoteException carrying their type id.
        if (ex.type.equals("IDL:CtsComponents/CreateException:1.0")) {
          String s = ex.input.read_string();
          if (s.equals("DUPLICATE_KEY"))
            throw new DuplicateKeyException(s);
          throw new CreateException(s);
        }
        throw new RemoteException(ex.type);
      } catch (SystemException exception) {
        throw com.sybase.ejb.RemoteException._throw(exception);
      } finally {
        // Closes the request on every attempt, including the ones that are retried.
        if (__r != null)
          __r.close();
      }
    }
  }
}
