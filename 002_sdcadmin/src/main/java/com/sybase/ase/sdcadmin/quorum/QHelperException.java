package com.sybase.ase.sdcadmin.quorum;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * An exception that carries a resource key and format arguments. Arguments can be appended after
 * construction.
 */
public class QHelperException extends Exception {

	/**
	 * Fixed serial version, so serialized instances stay compatible across builds.
	 */
	static final long serialVersionUID = 9098670295340109109L;

	Object[] args;

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to the message for this exception
	 */
	public QHelperException(String resKey) {
		// The detail message is the resource key. args stays null until an argument is added.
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
	public QHelperException(String resKey, Object arg) {
		super(resKey);
		args = new Object[1];
		args[0] = arg;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to the message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 */
	public QHelperException(String resKey, Object arg1, Object arg2) {
		super(resKey);
		args = new Object[2];
		args[0] = arg1;
		args[1] = arg2;
	}

	/**
	 * Construct an exception with a message.
	 * 
	 * @param resKey
	 *            the resource key to the message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 */
	public QHelperException(String resKey, Object arg1, Object arg2, Object arg3) {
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
	 *            the resource key to the message for this exception
	 * @param arg1
	 *            the argument 1 for the message format
	 * @param arg2
	 *            the argument 2 for the message format
	 * @param arg3
	 *            the argument 3 for the message format
	 * @param arg4
	 *            the argument 4 for the message format
	 */
	public QHelperException(String resKey, Object arg1, Object arg2,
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
	 *            the resource key to the message for this exception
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
	public QHelperException(String resKey, Object arg1, Object arg2,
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
	public QHelperException(String resKey, Exception e) {
		super(resKey, e);
		args = new Object[1];
		// The cause's message always takes {0}. e must not be null, because its message is read
		// here.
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
	public QHelperException(String resKey, Exception e, Object arg1) {
		super(resKey, e);
		args = new Object[2];
		// The cause's message fills {0} and arg1 fills {1}.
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
	public QHelperException(String resKey, Exception e, Object arg1, Object arg2) {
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
	public QHelperException(String resKey, Exception e, Object arg1,
			Object arg2, Object arg3) {
		super(resKey, e);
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
	public QHelperException(String resKey, Exception e, Object arg1,
			Object arg2, Object arg3, Object arg4) {
		super(resKey, e);
		args = new Object[5];
		args[0] = e.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
		args[4] = arg4;
	}

	/**
	 * Add message arguments
	 * 
	 * @param arg1
	 *            the first additional argument
	 * @param arg2
	 *            the second additional argument
	 */
	public void addArg(Object arg1, Object arg2) {
		// Appends in order. For an exception built as (key, e), calling addArg(x, y) gives
		// {e.getMessage(), x, y}, so x fills {1}.
		addArg(arg1);
		addArg(arg2);
	}

	/**
	 * Add message arguments
	 * 
	 * @param arg1
	 *            the first additional argument
	 * @param arg2
	 *            the second additional argument
	 * @param arg3
	 *            the third additional argument
	 */
	public void addArg(Object arg1, Object arg2, Object arg3) {
		addArg(arg1);
		addArg(arg2);
		addArg(arg3);
	}

	/**
	 * Add message arguments
	 * 
	 * @param arg1
	 *            the first additional argument
	 * @param arg2
	 *            the second additional argument
	 * @param arg3
	 *            the third additional argument
	 * @param arg4
	 *            the fourth additional argument
	 */
	public void addArg(Object arg1, Object arg2, Object arg3, Object arg4) {
		addArg(arg1);
		addArg(arg2);
		addArg(arg3);
		addArg(arg4);
	}

	/**
	 * Add message arguments
	 * 
	 * @param arg
	 *            the additional argument
	 */
	public void addArg(Object arg) {
		// Works when args is null and starts with a one-element array.
		int size = 0;
		if (args != null)
			size = args.length;
		// Each call copies the array into a new one that is one slot longer. An array returned
		// earlier by getArgs is left unchanged.
		Object[] newargs = new Object[size + 1];
		for (int i = 0; i < size; i++)
			newargs[i] = args[i];
		newargs[size] = arg;
		args = newargs;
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
		// Throws MissingResourceException when the key is not in rb. A null args leaves the
		// placeholders as written.
		String messageStr = rb.getString(super.getMessage());
		MessageFormat mf = new MessageFormat(messageStr);
		String s = mf.format(args);
		return s;
	}
}
