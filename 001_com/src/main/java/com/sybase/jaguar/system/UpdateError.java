/*
 * A CORBA user exception whose getMessage returns reason, which is null after the no-argument
 * constructor. toString prefixes it with the class name.
 */
package com.sybase.jaguar.system;

final public class UpdateError extends org.omg.CORBA.UserException {

	public String getMessage() {
		return reason;
	}

	public String toString() {
		return "com.sybase.jaguar.system.UpdateError: " + getMessage();
	}

	public String reason;

	public UpdateError() {
	}

	public UpdateError(String reason) {
		this.reason = reason;
	}
}
