/*
 * Acts as the client-side proxy for the student home. Each method opens a named request through
 * the inherited __request, writes its arguments as strings, invokes the request and wraps the
 * returned object reference in a StudentEntity_Stub. A TRANSIENT failure sends the call again with
 * a fresh request. CORBA user exceptions are mapped back to EJB exceptions by their repository id
 * and the reason string they carry. System exceptions go through
 * com.sybase.ejb.RemoteException._throw, and the request is closed in finally after every attempt.
 */
package com.sybase.jaguar.sample.svu;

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

public class StudentEntityHome_Stub extends EJBHome
    implements StudentEntityHome
{

    public StudentEntityHome_Stub(ObjectRef _ref0)
    {
        // Passes the home's repository id to the base class together with the reference.
        super("IDL:com/sybase/jaguar/sample/svu/StudentEntityHome:1.0", _ref0);
    }

    public StudentEntity findByPrimaryKey(String String_in0)
        throws RemoteException, FinderException
    {
        int i = 0;
        // retry on TRANSIENT, giving up after the tenth attempt
        for(;;)
        {
            _Request _req0 = null;
            try
            {
                // The counter rises before any work, so the first attempt has i equal to 1. A
                // TRANSIENT on attempts 1 through 9 falls out of the catch and loops, and on
                // attempt 10 it propagates.
                i++;
                OutputStream _ostream0 = null;
                InputStream _istream0 = null;
                _req0 = __request("findByPrimaryKey");
                _ostream0 = _req0.getOutputStream();
                _ostream0.write_string(String_in0);
                _req0.invoke();
                _istream0 = _req0.getInputStream();
                // The reference is wrapped directly, without the _is_a check that
                // StudentEntityHelper.narrow performs.
                return new StudentEntity_Stub((ObjectRef)_istream0.read_Object());
            }
            catch(TRANSIENT _ex0)
            {
                if(i == 10)
                    throw _ex0;
            }
            catch(UserException _ex0)
            {
                // A FinderException from the server carries a reason string: OBJECT_NOT_FOUND
                // becomes ObjectNotFoundException, any other reason a plain FinderException. A
                // user exception of any other type becomes a RemoteException named by its id.
                if(_ex0.type.equals("IDL:CtsComponents/FinderException:1.0"))
                {
                    String reason = _ex0.input.read_string();
                    if(reason.equals("OBJECT_NOT_FOUND"))
                        throw new ObjectNotFoundException(reason);
                    throw new FinderException(reason);
                }
                throw new RemoteException(_ex0.type);
            }
            catch(SystemException _ex0)
            {
                throw com.sybase.ejb.RemoteException._throw(_ex0);
            }
            finally
            {
                // Closing here runs on every attempt, so a retried call never reuses the previous
                // request.
                if(_req0 != null)
                    _req0.close();
            }
        }
    }

    public StudentEntity create(String String_in0, String String_in1, String String_in2, String String_in3, String String_in4, String String_in5, String String_in6, String String_in7) throws RemoteException, CreateException
    {
        int i = 0;
        // retry on TRANSIENT, giving up after the tenth attempt
        for(;;)
        {
            _Request _req0 = null;
            try
            {
                // Each retry builds a new request and writes all eight strings again, in the order
                // of the StudentEntityHome.create parameters.
                i++;
                OutputStream _ostream0 = null;
                InputStream _istream0 = null;
                _req0 = __request("create");
                _ostream0 = _req0.getOutputStream();
                _ostream0.write_string(String_in0);
                _ostream0.write_string(String_in1);
                _ostream0.write_string(String_in2);
                _ostream0.write_string(String_in3);
                _ostream0.write_string(String_in4);
                _ostream0.write_string(String_in5);
                _ostream0.write_string(String_in6);
                _ostream0.write_string(String_in7);
                _req0.invoke();
                _istream0 = _req0.getInputStream();
                return new StudentEntity_Stub((ObjectRef)_istream0.read_Object());
            }
            catch(TRANSIENT _ex0)
            {
                if(i == 10)
                    throw _ex0;
            }
            catch(UserException _ex0)
            {
                // DUPLICATE_KEY maps to DuplicateKeyException, a subclass of CreateException, so
                // callers can catch either type.
                if(_ex0.type.equals("IDL:CtsComponents/CreateException:1.0"))
                {
                    String reason = _ex0.input.read_string();
                    if(reason.equals("DUPLICATE_KEY"))
                        throw new DuplicateKeyException(reason);
                    throw new CreateException(reason);
                }
                throw new RemoteException(_ex0.type);
            }
            catch(SystemException _ex0)
            {
                throw com.sybase.ejb.RemoteException._throw(_ex0);
            }
            finally
            {
                if(_req0 != null)
                    _req0.close();
            }
        }
    }
}
