/*
 * Client-side proxy that forwards each SVUMetaData call to the server as a named CORBA request and
 * decodes the returned tabular ResultSet. Every method follows the same loop: build the request,
 * write any argument, invoke, then read the reply with ResultSetHelper. A TRANSIENT failure sends
 * the request again, up to ten attempts, while user exceptions become a RemoteException carrying
 * the exception type and other system exceptions are converted by the EJB runtime helper. Each
 * attempt's request is closed before the next one starts.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;
import TabularResults.ResultSetHelper;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA._Request;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class SVUMetaData_Stub extends com.sybase.ejb.EJBObject
       implements com.sybase.jaguar.sample.svu.SVUMetaData{

	public SVUMetaData_Stub(ObjectRef ref){
		super("IDL:com/sybase/jaguar/sample/svu/SVUMetaData:1.0", ref);
	}

	public ResultSet getMajors() throws RemoteException{
		// Counts attempts from 1: a TRANSIENT failure on attempts 1 to 9 falls through to the
		// increment and loops, so a call that keeps failing makes exactly ten requests before the
		// tenth failure is rethrown.
		int retryCount = 1;
		do{
		  _Request _request = null;
		  try {
			_request = __request("getMajors");
			_request.invoke();

			ResultSet _result;
			_result = ResultSetHelper.read(_request.getInputStream());
			return _result;
		}catch(TRANSIENT t){
			// retry transient failures, giving up on the tenth attempt
			if (retryCount == 10)
			  throw t;
		}catch(UserException ue2){
			throw new RemoteException(ue2.type);
		}catch(SystemException e){
			throw com.sybase.ejb.RemoteException._throw(e);
		}finally{
			// Runs on every exit, including the retry path, so each attempt's request is closed
			// before the counter is incremented and a fresh request is built.
			if (_request != null)
			  _request.close();
		}
		  retryCount++;
		}
		while (true);

		}

	public ResultSet getAllCourses() throws RemoteException{
		int retryCount = 1;
		do{
		  _Request _request = null;
		  try {
			_request = __request("getAllCourses");
			_request.invoke();

			ResultSet _result;
			_result = ResultSetHelper.read(_request.getInputStream());
			return _result;
		}catch(TRANSIENT t){
			if (retryCount == 10)
			  throw t;
		}catch(UserException ue2){
			throw new RemoteException(ue2.type);
		}catch(SystemException e){
			throw com.sybase.ejb.RemoteException._throw(e);
		}finally{
			if (_request != null)
			  _request.close();
		}
		  retryCount++;
		}
		while (true);

		}

	public ResultSet getCoursesByMajor(String major) throws RemoteException{
		int retryCount = 1;
		do{
		  _Request _request = null;
		  try {
			_request = __request("getCoursesByMajor");
			// The major string is written to the request body before invoke; it is the only
			// argument any of these calls sends.
			_request.getOutputStream().write_string(major);
			_request.invoke();

			ResultSet _result;
			_result = ResultSetHelper.read(_request.getInputStream());
			return _result;
		}catch(TRANSIENT t){
			if (retryCount == 10)
			  throw t;
		}catch(UserException ue2){
			throw new RemoteException(ue2.type);
		}catch(SystemException e){
			throw com.sybase.ejb.RemoteException._throw(e);
		}finally{
			if (_request != null)
			  _request.close();
		}
		  retryCount++;
		}
		while (true);

		}

	public ResultSet getInstructors() throws RemoteException{
		int retryCount = 1;
		do{
		  _Request _request = null;
		  try {
			_request = __request("getInstructors");
			_request.invoke();

			ResultSet _result;
			_result = ResultSetHelper.read(_request.getInputStream());
			return _result;
		}catch(TRANSIENT t){
			if (retryCount == 10)
			  throw t;
		}catch(UserException ue2){
			throw new RemoteException(ue2.type);
		}catch(SystemException e){
			throw com.sybase.ejb.RemoteException._throw(e);
		}finally{
			if (_request != null)
			  _request.close();
		}
		  retryCount++;
		}
		while (true);

		}

	public ResultSet getSemesters() throws RemoteException{
		int retryCount = 1;
		do{
		  _Request _request = null;
		  try {
			_request = __request("getSemesters");
			_request.invoke();

			ResultSet _result;
			_result = ResultSetHelper.read(_request.getInputStream());
			return _result;
		}catch(TRANSIENT t){
			if (retryCount == 10)
			  throw t;
		}catch(UserException ue2){
			throw new RemoteException(ue2.type);
		}catch(SystemException e){
			throw com.sybase.ejb.RemoteException._throw(e);
		}finally{
			if (_request != null)
			  _request.close();
		}
		  retryCount++;
		}
		while (true);

		}

}
