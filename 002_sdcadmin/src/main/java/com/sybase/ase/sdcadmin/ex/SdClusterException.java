package com.sybase.ase.sdcadmin.ex;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 
 * SdClusterException
 * 
 */
public class SdClusterException extends Exception {

	/**
	 * Fixed serial version, so serialized instances stay compatible across builds.
	 */
	static final long serialVersionUID = 9098670295340109109L;

	/**
	 * Format arguments for the resource message. This stays null when only a key is given, and
	 * then the placeholders are left as written, such as {0}.
	 */
	Object[] args;

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to the message for this exception
	 */
	public SdClusterException(String resKey) {
		// The detail message is the resource key, not readable text. Use
		// getMessage(ResourceBundle) to get the text.
		super(resKey);
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to the message for this exception
	 * @param arg
	 *            the argument for the message format
	 */
	public SdClusterException(String resKey, Object arg) {
		super(resKey);
		args = new Object[1];
		args[0] = arg;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message format for this exception
	 * @param args
	 *            the arguments for the message format
	 */
	public SdClusterException(String resKey, Object[] args) {
		super(resKey);
		// The array is stored as given, not copied, so later changes by the caller show up in the
		// formatted message.
		this.args = args;
	}

	/**
	 * Construct an exception with a message and a cause.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param args
	 *            the arguments for the message format
	 */
	public SdClusterException(String resKey, Exception e, Object[] args) {
		super(resKey, e);
		// The array is stored as given. The cause's message is not added, so args[0] fills {0}.
		this.args = args;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 */
	public SdClusterException(String resKey, Object arg1, Object arg2) {
		super(resKey);
		args = new Object[2];
		args[0] = arg1;
		args[1] = arg2;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 */
	public SdClusterException(String resKey, Object arg1, Object arg2,
			Object arg3) {
		super(resKey);
		args = new Object[3];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 * @param arg4
	 *            the argument 4 for the message format
	 */
	public SdClusterException(String resKey, Object arg1, Object arg2,
			Object arg3, Object arg4) {
		super(resKey);
		args = new Object[4];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		args[3] = arg4;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 * @param arg4
	 *            the argument 4 for the message format
	 * @param arg5
	 *            the argument 5 for the message format
	 */
	public SdClusterException(String resKey, Object arg1, Object arg2,
			Object arg3, Object arg4, Object arg5) {
		super(resKey);
		args = new Object[5];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		args[3] = arg4;
		args[4] = arg5;
	}

	/**
	 * Construct an exception with a message and a cause.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 */
	public SdClusterException(String resKey, Exception e) {
		super(resKey, e);
		args = new Object[1];
		// The cause's message always takes {0}. e must not be null, because its message is read
		// here. A null message is formatted as "null".
		args[0] = e.getMessage();
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param arg1
	 *            the argument 1 for the message format
	 */
	public SdClusterException(String resKey, Exception e, Object arg1) {
		super(resKey, e);
		args = new Object[2];
		// The cause's message fills {0} and arg1 fills {1}. The bundle patterns must number their
		// placeholders to match.
		args[0] = e.getMessage();
		args[1] = arg1;
	}	
	
	
	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 */
	public SdClusterException(String resKey, Exception e, Object arg1, Object arg2) {
		super(resKey, e);
		args = new Object[3];
		args[0] = e.getMessage();
		args[1] = arg1;
		args[2] = arg2;
	}	
	
	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 */	
	public SdClusterException(String resKey, Exception e, Object arg1, Object arg2, Object arg3) {
		super(resKey,e);
		args = new Object[4];
		args[0] = e.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
	}	
	
	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 * @param arg4
	 *            the argument 4 for the message format
	 */	
	public SdClusterException(String resKey, Exception e, Object arg1, Object arg2, Object arg3, Object arg4) {
		super(resKey,e);
		args = new Object[5];
		args[0] = e.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
		args[4] = arg4;
	}

	/**
	 * Construct an exception with a message and a cause. The cause's
	 * message is not among the format arguments.
	 * 
	 * @param resKey
	 *            the resource key to message for this exception
	 * @param e
	 *            the exception that caused this exception to be thrown
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 * @param arg4
	 *            the argument 4 for the message format
	 * @param arg5
	 *            the argument 5 for the message format
	 */
	public SdClusterException(String resKey, Exception e, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
		super(resKey,e);
		// Unlike the shorter cause constructors, arg1 fills {0} here, not {1}.
		args = new Object[5];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		args[3] = arg4;
		args[4] = arg5;
	}

	/**
	 * Get the message arguments.
	 * 
	 * @return the arguments
	 */
	public Object[] getArgs() {
		// Returns the internal array itself, which may be null.
		return args;
	}

	/**
	 * Get the message for this exception
	 * 
	 * @param rb
	 *            the resource bundle used to get and format this message
	 * @return the message
	 * @see Throwable.getMessage()
	 */
	public String getMessage(ResourceBundle rb) {
		// Throws MissingResourceException when the key is not in rb. Arguments beyond the
		// pattern's placeholders are ignored.
		String messageStr = rb.getString(super.getMessage());
		MessageFormat mf = new MessageFormat(messageStr);
		String s = mf.format(args);
		return s;
	}
}
