/*
 * Client-side proxy for the home. Each method opens a request named after the operation, writes
 * its arguments in order, invokes the request, and wraps the returned reference in
 * AccountEntity_Stub. A TRANSIENT failure is retried up to ten attempts in total. A user exception
 * is mapped to an EJB exception using the string read from the reply. Any other system exception
 * is converted through RemoteException._throw, and every attempt closes its request.
 */
package com.sybase.jaguar.sample.svu;

public class AccountEntityHome_Stub extends com.sybase.ejb.EJBHome implements AccountEntityHome {
  public AccountEntityHome_Stub(com.sybase.CORBA.ObjectRef _ref) {
     super("IDL:com/sybase/jaguar/sample/svu/AccountEntityHome:1.0",_ref);
  };

  public  AccountEntity findByPrimaryKey(java.lang.String primary_key) throws java.rmi.RemoteException, javax.ejb.FinderException {

    // The loop has no exit condition and ends only by return or throw. After 10 TRANSIENT failures
    // in a row, for example, there have been 10 invocations and the tenth exception is rethrown.
    for (int _retries = 1; ; _retries++) {
      com.sybase.CORBA._Request _req = null;
      try {
        _req = __request("findByPrimaryKey");
        org.omg.CORBA.portable.OutputStream _out = _req.getOutputStream();
         _out.write_string(primary_key);
        _req.invoke();
        org.omg.CORBA.portable.InputStream _in = _req.getInputStream();
       com.sybase.jaguar.sample.svu.AccountEntity _result = new  AccountEntity_Stub((com.sybase.CORBA.ObjectRef)_in.read_Object());
        return _result;
      } catch (org.omg.CORBA.TRANSIENT _ex) {
        if (_retries == 10) {
	  throw _ex;
	}
      } catch (com.sybase.CORBA.UserException _ex) {
        // The first string in the exception body picks the subclass: "OBJECT_NOT_FOUND" gives
        // ObjectNotFoundException, and any other string gives FinderException with that string as
        // its message.
        if  (_ex.type.equals("IDL:CtsComponents/FinderException:1.0")) {
          String _exid = _ex.input.read_string();
          if (_exid.equals("OBJECT_NOT_FOUND")) {
             throw new javax.ejb.ObjectNotFoundException(_exid);
          } else {
             throw new javax.ejb.FinderException(_exid);
          }
        } else {
          // An unexpected user exception type becomes a RemoteException whose message is the type
          // id.
          throw new java.rmi.RemoteException(_ex.type);
        }
      } catch (org.omg.CORBA.SystemException _ex) {
        throw com.sybase.ejb.RemoteException._throw(_ex);
      } finally {
        // Closed on every attempt, including retried ones, so each pass through the loop uses a
        // fresh request.
        if (_req != null) {
          _req.close();
        }
      }
    }

  }

  public  AccountEntity create(java.lang.String p1, float p2) throws java.rmi.RemoteException, javax.ejb.CreateException {

    for (int _retries = 1; ; _retries++) {
      com.sybase.CORBA._Request _req = null;
      try {
        _req = __request("create");
        org.omg.CORBA.portable.OutputStream _out = _req.getOutputStream();
         // The arguments go out in declaration order, first the string id and then the float
         // balance.
         _out.write_string(p1);
         _out.write_float(p2);
        _req.invoke();
        org.omg.CORBA.portable.InputStream _in = _req.getInputStream();
       com.sybase.jaguar.sample.svu.AccountEntity _result = new  AccountEntity_Stub((com.sybase.CORBA.ObjectRef)_in.read_Object());
        return _result;
      } catch (org.omg.CORBA.TRANSIENT _ex) {
        if (_retries == 10) {
	  throw _ex;
	}
      } catch (com.sybase.CORBA.UserException _ex) {
        if  (_ex.type.equals("IDL:CtsComponents/CreateException:1.0")) {
          String _exid = _ex.input.read_string();
          // "DUPLICATE_KEY" gives DuplicateKeyException, and any other string gives a plain
          // CreateException.
          if (_exid.equals("DUPLICATE_KEY")) {
             throw new javax.ejb.DuplicateKeyException(_exid);
          } else {
             throw new javax.ejb.CreateException(_exid);
          }
        } else {
          throw new java.rmi.RemoteException(_ex.type);
        }
      } catch (org.omg.CORBA.SystemException _ex) {
        throw com.sybase.ejb.RemoteException._throw(_ex);
      } finally {
        if (_req != null) {
          _req.close();
        }
      }
    }

  }

}
