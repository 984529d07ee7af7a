/*
 * Client proxy for the SVUEnrollment operations. Each method creates a request by operation name,
 * writes its string arguments, invokes it and, except addClass, decodes a TabularResults.ResultSet
 * from the reply. A TRANSIENT failure is retried; a user exception becomes a RemoteException
 * carrying its type; any other system exception is converted by RemoteException._throw. The
 * finally block closes the request after every attempt, so each retry builds a fresh request.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

/**
 * Client stub for SVUEnrollment; transient failures are retried up to 10 times.
 */

public class SVUEnrollment_Stub extends com.sybase.ejb.EJBObject implements com.sybase.jaguar.sample.svu.SVUEnrollment
{

	public SVUEnrollment_Stub(ObjectRef ref) {
		// Passes the SVUEnrollment repository id and the object reference to EJBObject, which
		// builds the requests below.
		super("IDL:com/sybase/jaguar/sample/svu/SVUEnrollment:1.0", ref);
	}

	// Operations from SVUEnrollment
	public TabularResults.ResultSet getMajors() throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		// i counts attempts from 1: TRANSIENT on attempts 1 to 9 loops again, and on attempt 10 it
		// is rethrown, so at most 10 invocations are made.
		for (int i = 1;; i++) try {
			r = __request("getMajors");
			r.invoke();
			TabularResults.ResultSet  _result;
			// The reply body is decoded straight into the result set; nothing is written
			// beforehand because the operation takes no arguments.
			_result = TabularResults.ResultSetHelper.read(r.getInputStream());
			return _result;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			// The continue still runs finally first, so this attempt's request is closed before
			// the next __request.
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			// Only the user exception's type field becomes the RemoteException message; no other
			// data is kept.
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			// TRANSIENT is a SystemException subclass but is caught first, so only other system
			// exceptions arrive here.
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			// r is cleared after closing, so a later retry that fails inside __request does not
			// close the same request twice.
			if (r != null) r.close(); r = null;
		}
	}


	public TabularResults.ResultSet getSemesters() throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		for (int i = 1;; i++) try {
			r = __request("getSemesters");
			r.invoke();
			TabularResults.ResultSet  _result;
			_result = TabularResults.ResultSetHelper.read(r.getInputStream());
			return _result;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			if (r != null) r.close(); r = null;
		}
	}


	public TabularResults.ResultSet getCoursesTaken(String studID, String semesterID, String deptID) throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		for (int i = 1;; i++) try {
			r = __request("getCoursesTaken");
			org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();
			// The arguments are marshalled in the method's parameter order (student, semester,
			// dept) before invoke.
			_out.write_string(studID);
			_out.write_string(semesterID);
			_out.write_string(deptID);
			r.invoke();
			TabularResults.ResultSet  _result;
			_result = TabularResults.ResultSetHelper.read(r.getInputStream());
			return _result;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			if (r != null) r.close(); r = null;
		}
	}


	public TabularResults.ResultSet getCoursesOffered(String semesterID, String deptID) throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		for (int i = 1;; i++) try {
			r = __request("getCoursesOffered");
			org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();
			// Writes two arguments, semester then dept, matching this method's parameter order.
			_out.write_string(semesterID);
			_out.write_string(deptID);
			r.invoke();
			TabularResults.ResultSet  _result;
			_result = TabularResults.ResultSetHelper.read(r.getInputStream());
			return _result;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			if (r != null) r.close(); r = null;
		}
	}


	public TabularResults.ResultSet getCoursesRemaining(String studID, String semesterID, String deptID) throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		for (int i = 1;; i++) try {
			r = __request("getCoursesRemaining");
			org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();
			// Written in the same order as getCoursesTaken: student, semester, dept.
			_out.write_string(studID);
			_out.write_string(semesterID);
			_out.write_string(deptID);
			r.invoke();
			TabularResults.ResultSet  _result;
			_result = TabularResults.ResultSetHelper.read(r.getInputStream());
			return _result;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			if (r != null) r.close(); r = null;
		}
	}


	public void addClass(String studentID, String offeringID) throws java.rmi.RemoteException {
		com.sybase.CORBA._Request r = null;
		for (int i = 1;; i++) try {
			r = __request("addClass");
			org.omg.CORBA.portable.OutputStream _out = r.getOutputStream();
			_out.write_string(studentID);
			_out.write_string(offeringID);
			r.invoke();
			// A void operation, so no reply body is read after invoke; it returns as soon as
			// invoke succeeds.
			return;
		}
		catch(org.omg.CORBA.TRANSIENT exTRANSIENT) {
			if (i == 10) throw exTRANSIENT; continue;
		}
		catch (com.sybase.CORBA.UserException exUser) {
			throw new java.rmi.RemoteException(exUser.type);
		}
		catch (org.omg.CORBA.SystemException exSys) {
			throw com.sybase.ejb.RemoteException._throw(exSys);
		}
		finally {
			if (r != null) r.close(); r = null;
		}
	}


}
