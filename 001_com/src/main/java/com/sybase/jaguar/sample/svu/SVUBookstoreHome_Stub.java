/*
 * Client proxy that creates bookstore components remotely. create sends a "create" request with no
 * arguments and wraps the returned object reference in an SVUBookstore_Stub. TRANSIENT failures
 * restart the loop with a fresh request. User exceptions become EJB create exceptions or
 * RemoteException, and other CORBA system exceptions are converted through
 * com.sybase.ejb.RemoteException._throw.
 */
package com.sybase.jaguar.sample.svu;

/*
	Client side stub for SVUBookstoreHome
*/

public class SVUBookstoreHome_Stub extends com.sybase.ejb.EJBHome 
implements com.sybase.jaguar.sample.svu.SVUBookstoreHome {

	public SVUBookstoreHome_Stub(com.sybase.CORBA.ObjectRef ref)
	{
		super("IDL:com/sybase/jaguar/sample/svu/SVUBookstoreHome:1.0", ref);
	}


	public SVUBookstore create()
	throws java.rmi.RemoteException, javax.ejb.CreateException {
		// Counting starts at 1, so the check after the ninth failed call sees 10 and rethrows.
		int counter = 1;
		com.sybase.CORBA._Request req;
		com.sybase.jaguar.sample.svu.SVUBookstore _result0;
		for (;;) {
			// Resetting to null keeps the finally block from closing the previous pass's request
			// again if __request fails.
			req = null;
			try {
				req = __request("create");
				req.invoke();
				org.omg.CORBA.portable.InputStream __is = req.getInputStream();
				_result0 = new com.sybase.jaguar.sample.svu.SVUBookstore_Stub
					((com.sybase.CORBA.ObjectRef)__is.read_Object());
				return _result0;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				// retry transient failures, giving up on the tenth attempt
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				// User exceptions are told apart by repository id, and the CreateException payload
				// carries a reason string.
				if (_ex.type.equals("IDL:CtsComponents/CreateException:1.0") ) {
					String _reason;
					_reason = _ex.input.read_string();
					// The exact reason "DUPLICATE_KEY" selects the DuplicateKeyException subtype,
					// and any other reason gives a plain CreateException.
					if (_reason.equals("DUPLICATE_KEY") )
						throw new javax.ejb.DuplicateKeyException(_reason);
					else {
						throw new javax.ejb.CreateException(_reason);
					}
				}
				else {
					throw new java.rmi.RemoteException(_ex.type);
				}
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				// This runs on return, rethrow and retry alike, so each pass closes its own
				// request.
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}
}
