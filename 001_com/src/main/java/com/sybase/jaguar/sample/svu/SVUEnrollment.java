/*
 * Remote interface for an enrollment component. It exposes majors and semester lookups, course
 * listings filtered by student, semester and major, and a call that enrolls a student in a course.
 * Each lookup returns a TabularResults.ResultSet.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import java.rmi.RemoteException;

/*
	Remote interface of the enrollment component
*/

public interface SVUEnrollment extends javax.ejb.EJBObject  {

	public ResultSet getMajors()	throws RemoteException;
	public ResultSet getSemesters()	throws RemoteException;
	public ResultSet getCoursesTaken(String student, String semester, String major)
		throws RemoteException;

	public ResultSet getCoursesOffered(String semester, String major)			
		throws RemoteException;

	public ResultSet getCoursesRemaining(String student, String semester, String major)
		throws RemoteException;
	
	/**
	 * This returns no value, so the caller sees a failure only as a RemoteException.
	 */
	public void addClass(String student, String course)
		throws RemoteException;
}
