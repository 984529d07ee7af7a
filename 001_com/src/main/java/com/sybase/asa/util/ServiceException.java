/*
 * Carries the integer error ID of a failed service operation. The ID is either one of the zero or
 * negative constants here or a nonzero code returned by a native call.
 */
package com.sybase.asa.util;

public class ServiceException extends Exception {
	
	public static final int UNKNOWN = 0;
	public static final int DELETE_PENDING = -1;
	public static final int REMOVE_FAILED = -2;
	public static final int INSTALL_FAILED = -3;
	public static final int CHANGE_CONFIG_FAILED = -4;
	
	int _errorID;
	
	public ServiceException() {
		_errorID = UNKNOWN;
	}
	
	public ServiceException(int errorID) {
		_errorID = errorID;
	}
	
	public int getErrorID() {
		return _errorID;
	}

}
