package com.sybase.ase.sdcadmin.quorum;

/**
 * Checked exception that every quorum operation declares, so callers must catch it or pass it on.
 */
public class QuorumException extends java.lang.Exception {

	/**
	 * A fixed id keeps serialized instances readable across rebuilds as long as the fields stay
	 * compatible.
	 */
	static final long serialVersionUID = 9098670295340109109L;
	
	/**
	 * Constructs a Quorum Exception Object with a default error message.
	 */
	public QuorumException() {
		super("An unknown error has occured in the quorum API.");
	}

	/**
	 * Constructs a Quorum Exception Object with an error message.
	 * 
	 * @param message The error message
	 */
	public QuorumException(String message) {
		super(message);
	}

	/**
	 * Constructs a Quorum Exception Object with an error message.
	 * 
	 * @param message The error message
	 * @param cause The cause of the Throwable
	 */
	public QuorumException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
