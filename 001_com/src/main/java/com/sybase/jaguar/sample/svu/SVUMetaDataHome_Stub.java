/*
 * Client proxy for the metadata home. create sends a request with no arguments and wraps the
 * returned object reference in an SVUMetaData_Stub. Transient failures are retried for up to ten
 * invocations, closing each failed request, and a creation exception reply is mapped to EJB
 * exception types.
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

public class SVUMetaDataHome_Stub
  extends EJBHome
  implements SVUMetaDataHome
{
  public SVUMetaDataHome_Stub(ObjectRef ref)
  {
    super("IDL:com/sybase/jaguar/sample/svu/SVUMetaDataHome:1.0", ref);
  }
  
  public SVUMetaData create()
    throws CreateException, RemoteException
  {
    _Request request = null;
    int attempt = 1;
    try
    {
      // retry up to 10 times on transient failures
      for (;;)
      {
        request = null;
        try
        {
          request = __request("create");
          
          request.invoke();
          
          InputStream inputStream = request.getInputStream();
          // The reference is wrapped directly, without the repository id check that
          // SVUMetaDataHelper.narrow performs.
          SVUMetaData_Stub stub = new SVUMetaData_Stub((ObjectRef)inputStream.read_Object());
          SVUMetaData metaData = stub;
          return metaData;
        }
        catch (TRANSIENT transientError)
        {
          if (attempt == 10) {
            throw transientError;
          }
        }
        catch (UserException userException)
        {
          if (userException.type.equals("IDL:CtsComponents/CreateException:1.0")) {
            String reason = userException.input.read_string();
            // The reply carries one reason string. "DUPLICATE_KEY" becomes a
            // DuplicateKeyException, and any other reason becomes a plain CreateException carrying
            // that text.
            if (reason.equals("DUPLICATE_KEY")) {
              throw new DuplicateKeyException(reason);
            }
            throw new CreateException(reason);
          }
          // User exceptions of any other type reach the caller as a RemoteException named by their
          // type id.
          throw new RemoteException(userException.type);
        }
        catch (SystemException systemException)
        {
          throw com.sybase.ejb.RemoteException._throw(systemException);
        }
        if (request != null) {
          request.close();
        }
        attempt++;
      }
    }
    finally
    {
      if (request != null) {
        request.close();
      }
    }
  }
}
