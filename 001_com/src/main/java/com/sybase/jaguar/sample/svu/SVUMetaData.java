/*
 * Remote business interface for the metadata component: each operation returns a TabularResults
 * ResultSet, getCoursesByMajor filters by a department id, and every call may fail with
 * RemoteException.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public abstract interface SVUMetaData
  extends EJBObject
{
  public abstract ResultSet getMajors()
    throws RemoteException;
  
  public abstract ResultSet getAllCourses()
    throws RemoteException;
  
  public abstract ResultSet getCoursesByMajor(String deptId)
    throws RemoteException;
  
  public abstract ResultSet getInstructors()
    throws RemoteException;
  
  public abstract ResultSet getSemesters()
    throws RemoteException;
}
