package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of a student entity. Each getter is a separate remote call that can fail with
 * RemoteException, so reading several fields costs one round trip each.
 */
public interface StudentEntity extends EJBObject {

	/**
	 * Returns the student's name
	 * @returns FirstName
	 */
	public String getFirstName () throws RemoteException;
	
	/**
	 * Returns the student's name
	 * @returns LastName
	 */
	public String getLastName () throws RemoteException;
	
	/**
	 * Returns the student's major
	 * @returns Major
	 */
	public String getMajor () throws RemoteException;
	
	/**
	 * Returns the student address
	 * @returns address
	 */
	public String getAddress () throws RemoteException;
	
	/**
	 * Returns the student city
	 * @returns city
	 */
	public String getCity () throws RemoteException;
	
	/**
	 * Returns the student state code
	 * @returns state
	 */
	public String getStateCode () throws RemoteException;
	
	/**
	 * Returns the student's zip
	 * @returns zip
	 */
	public String getZip () throws RemoteException;

}
