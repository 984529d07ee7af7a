/*
 * Client-side proxy for the CheckingHome remote home. Each method writes its arguments into a
 * request named after the operation, invokes it and wraps the returned object reference in a
 * Checking_Stub. All three methods use the same retry and error-mapping pattern. A TRANSIENT
 * failure is retried for up to ten attempts in all. CORBA user exceptions are turned into EJB
 * exceptions by their repository id and detail string, and any other system exception is converted
 * to a remote exception.
 */
package com.sybase.acct;

import javax.ejb.DuplicateKeyException;

public class CheckingHome_Stub
    extends com.sybase.ejb.EJBHome
    implements com.sybase.acct.CheckingHome
{
    public CheckingHome_Stub(
    	com.sybase.CORBA.ObjectRef objRef) {
		super("IDL:com/sybase/acct/CheckingHome:1.0", objRef);
    }

	public CheckingHome_Stub() { }

	public com.sybase.acct.Checking create(int balance, int capacity, String default_id, SavingHome s) 
		throws java.rmi.RemoteException, javax.ejb.CreateException
	{
		com.sybase.CORBA._Request request = null;
		// i counts attempts, starting at 1. The loop ends only by return or throw, and each
		// attempt starts over with a fresh request.
		for (int i = 1; true; ++i) {
			request = null;
			try	{
				request	= this.__request("create");
				org.omg.CORBA.portable.OutputStream _out = request.getOutputStream();
				
				// The order and wire types must match the server's create operation: two 32-bit
				// longs, a string, then the SavingHome serialized by ObjectVal.writeObject and
				// written as binary.
				_out.write_long(balance);
				_out.write_long(capacity);
				_out.write_string(default_id);
				BCD.BinaryHelper.write(_out, com.sybase.CORBA.ObjectVal.writeObject(s));

				request.invoke();
				org.omg.CORBA.portable.InputStream _in = request.getInputStream();

				com.sybase.acct.Checking_Stub stub
				= new com.sybase.acct.Checking_Stub((com.sybase.CORBA.ObjectRef)_in.read_Object());

				return stub;
			} catch(org.omg.CORBA.TRANSIENT tex) {
				// TRANSIENT has to be caught before SystemException, which it extends. Attempts 1
				// to 9 go through finally and loop again, and the tenth rethrows.
				if (i == 10)
					throw tex;
			} catch (com.sybase.CORBA.UserException uex) {
				String	_type =	uex.type;
				if (_type.equals("IDL:CtsComponents/CreateException:1.0")) {
					// The detail string follows the exception id in the reply. "DUPLICATE_KEY"
					// becomes the DuplicateKeyException subtype and any other detail becomes a
					// plain CreateException.
					String detail = uex.input.read_string();
					if (detail.equals("DUPLICATE_KEY"))
						throw new DuplicateKeyException(detail);
					else
						throw new javax.ejb.CreateException(detail);
				} else {
					// Any other user exception reaches the caller only as its repository id in the
					// message.
					throw new	java.rmi.RemoteException(_type);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.sybase.ejb.RemoteException._throw(ex);
			}
			finally {
				// This runs after every attempt, including those that are retried, so each request
				// is closed before the next one is created.
				if (request != null)
					request.close();
			}
		}
    }
	public com.sybase.acct.Checking findByCapacity(com.sybase.acct.CheckingPK capacity)  
		throws java.rmi.RemoteException, javax.ejb.FinderException
	{
		com.sybase.CORBA._Request request = null;
		for (int i = 1; true; ++i) {
			request = null;
			try	{
				request	= this.__request("findByCapacity");
				org.omg.CORBA.portable.OutputStream _out = request.getOutputStream();
				
				// A CheckingPK struct is sent, exactly as in findByPrimaryKey, only under a
				// different operation name.
				com.sybase.acct.CheckingPKHelper.write(_out, capacity);

				request.invoke();
				org.omg.CORBA.portable.InputStream _in = request.getInputStream();

				com.sybase.acct.Checking_Stub stub
				= new com.sybase.acct.Checking_Stub((com.sybase.CORBA.ObjectRef)_in.read_Object());

				return stub;
			} catch(org.omg.CORBA.TRANSIENT tex) {
				if (i == 10)
					throw tex;
			} catch (com.sybase.CORBA.UserException uex) {
				String	_type =	uex.type;
				if (_type.equals("IDL:CtsComponents/FinderException:1.0")) {
					String detail = uex.input.read_string();
					// "OBJECT_NOT_FOUND" becomes ObjectNotFoundException and any other detail
					// becomes FinderException.
					if (detail.equals("OBJECT_NOT_FOUND"))
						throw new javax.ejb.ObjectNotFoundException(detail);
					else
						throw new javax.ejb.FinderException(detail);
				} else {
					throw new	java.rmi.RemoteException(_type);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.sybase.ejb.RemoteException._throw(ex);
			}
			finally {
				if (request != null)
					request.close();
			}
		}
    }
	public com.sybase.acct.Checking findByPrimaryKey(com.sybase.acct.CheckingPK pk)  
		throws java.rmi.RemoteException, javax.ejb.FinderException
	{
		com.sybase.CORBA._Request request = null;
		for (int i = 1; true; ++i) {
			request = null;
			try	{
				request	= this.__request("findByPrimaryKey");
				org.omg.CORBA.portable.OutputStream _out = request.getOutputStream();
				
				com.sybase.acct.CheckingPKHelper.write(_out, pk);

				request.invoke();
				org.omg.CORBA.portable.InputStream _in = request.getInputStream();

				com.sybase.acct.Checking_Stub stub
				= new com.sybase.acct.Checking_Stub((com.sybase.CORBA.ObjectRef)_in.read_Object());

				return stub;
			} catch(org.omg.CORBA.TRANSIENT tex) {
				if (i == 10)
					throw tex;
			} catch (com.sybase.CORBA.UserException uex) {
				String	_type =	uex.type;
				if (_type.equals("IDL:CtsComponents/FinderException:1.0")) {
					String detail = uex.input.read_string();
					if (detail.equals("OBJECT_NOT_FOUND"))
						throw new javax.ejb.ObjectNotFoundException(detail);
					else
						throw new javax.ejb.FinderException(detail);
				} else {
					throw new	java.rmi.RemoteException(_type);
				}
			} catch (org.omg.CORBA.SystemException ex) {
				throw com.sybase.ejb.RemoteException._throw(ex);
			}
			finally {
				if (request != null)
					request.close();
			}
		}
    }
}
