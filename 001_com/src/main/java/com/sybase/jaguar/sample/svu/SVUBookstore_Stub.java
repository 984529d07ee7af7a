/*
 * Client proxy for a bookstore component. Each of the five methods follows the same loop. It
 * builds a named request, writes any string arguments, invokes it, then reads a
 * TabularResults.ResultSet reply, except addBook, which reads nothing. TRANSIENT failures retry up
 * to ten attempts. User exceptions become RemoteException carrying the exception's type id, and
 * other system exceptions are converted through com.sybase.ejb.RemoteException._throw.
 */
package com.sybase.jaguar.sample.svu;

public class SVUBookstore_Stub extends com.sybase.ejb.EJBObject 
implements com.sybase.jaguar.sample.svu.SVUBookstore {

	public SVUBookstore_Stub(com.sybase.CORBA.ObjectRef ref)
	{
		super("IDL:com/sybase/jaguar/sample/svu/SVUBookstore:1.0", ref);
	}


	public TabularResults.ResultSet getMajors()
	throws java.rmi.RemoteException {
		// Starting at 1 means the tenth TRANSIENT failure is rethrown to the caller.
		int counter = 1;
		com.sybase.CORBA._Request req;
		TabularResults.ResultSet _result0;
		for (;;) {
			// Cleared each pass so finally never closes a request from an earlier attempt.
			req = null;
			try {
				req = __request("getMajors");
				req.invoke();
				org.omg.CORBA.portable.InputStream __is = req.getInputStream();
				// The whole result table is unmarshalled from the reply before the request is
				// closed in finally.
				_result0 = TabularResults.ResultSetHelper.read(__is);
				return _result0;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				// Unlike the home stub's create, no user exception is mapped to a specific type
				// here.
				throw new java.rmi.RemoteException(_ex.type);
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				// The request is closed on success, on rethrow and before each retry.
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}

	public TabularResults.ResultSet getCoursesByMajor(String major)
	throws java.rmi.RemoteException {
		int counter = 1;
		com.sybase.CORBA._Request req;
		TabularResults.ResultSet _result0;
		for (;;) {
			req = null;
			try {
				req = __request("getCoursesByMajor");
				// Arguments must be written to the request's output stream before invoke, and a
				// retry writes them again into a fresh request.
				org.omg.CORBA.portable.OutputStream os = req.getOutputStream();
				os.write_string(major);
				req.invoke();
				org.omg.CORBA.portable.InputStream __is = req.getInputStream();
				_result0 = TabularResults.ResultSetHelper.read(__is);
				return _result0;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				throw new java.rmi.RemoteException(_ex.type);
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}

	public TabularResults.ResultSet getBooksByCourse(String course)
	throws java.rmi.RemoteException {
		int counter = 1;
		com.sybase.CORBA._Request req;
		TabularResults.ResultSet _result0;
		for (;;) {
			req = null;
			try {
				req = __request("getBooksByCourse");
				// The same write-then-invoke order applies here, with the course string as the
				// only argument.
				org.omg.CORBA.portable.OutputStream os = req.getOutputStream();
				os.write_string(course);
				req.invoke();
				org.omg.CORBA.portable.InputStream __is = req.getInputStream();
				_result0 = TabularResults.ResultSetHelper.read(__is);
				return _result0;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				throw new java.rmi.RemoteException(_ex.type);
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}

	public TabularResults.ResultSet getSemesters()
	throws java.rmi.RemoteException {
		int counter = 1;
		com.sybase.CORBA._Request req;
		TabularResults.ResultSet _result0;
		for (;;) {
			req = null;
			try {
				// With no arguments, the request is invoked directly without writing to the output
				// stream.
				req = __request("getSemesters");
				req.invoke();
				org.omg.CORBA.portable.InputStream __is = req.getInputStream();
				_result0 = TabularResults.ResultSetHelper.read(__is);
				return _result0;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				throw new java.rmi.RemoteException(_ex.type);
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}

	public void addBook(String student_id, String book_id,
	      String semester)
	throws java.rmi.RemoteException {
		int counter = 1;
		com.sybase.CORBA._Request req;
		for (;;) {
			req = null;
			try {
				// The three strings are written in the order student_id, book_id, semester, which
				// the receiving side must read in the same order.
				req = __request("addBook");
				org.omg.CORBA.portable.OutputStream os = req.getOutputStream();
				os.write_string(student_id);
				os.write_string(book_id);
				os.write_string(semester);
				req.invoke();
				// No reply body is read, because the operation returns nothing.
				return;
			}
			catch (org.omg.CORBA.TRANSIENT _ex) {
				if (counter++ == 10)
					throw _ex;
			}
			catch (com.sybase.CORBA.UserException _ex) {
				throw new java.rmi.RemoteException(_ex.type);
			}
			catch (org.omg.CORBA.SystemException _ex) {
				throw com.sybase.ejb.RemoteException._throw(_ex);
			}
			finally {
				if (req != null)
					req.close();
			}
		} /* Complete retry loop */
	}
}
