package com.sybase.ase.sdcadmin.config;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The ClusterConfigException indicates the failure of a cluster access config information function.
 * The failure messages are in the cluster resource file.
 * 
 */
public class ClusterConfigException extends Exception {

	/**
	 * Class version uid
	 */
	static final long serialVersionUID = 9098670295340109109L;

	/**
	 * the keys which should be replaced in the message
	 */
	Object[] args;

	/**
	 * Construct a ClusterConfigException with the specified detail message. A detail message is a
	 * String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 */
	public ClusterConfigException(String messageId)
	{
		// args stays null here, so getMessage(bundle) formats with no arguments and any {n} in the
		// template is left as written.
		super(messageId);
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param arg
	 *            The string which has to be assigned for the message key
	 */
	public ClusterConfigException(String messageId, Object arg)
	{
		// Arguments fill the template placeholders in order, so arg becomes {0}.
		super(messageId);
		args = new Object[1];
		args[0] = arg;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Object arg1, Object arg2)
	{
		super(messageId);
		// The array length matches the argument count. A template index beyond it is left
		// unformatted as {n}.
		args = new Object[2];
		args[0] = arg1;
		args[1] = arg2;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Object arg1, Object arg2, Object arg3)
	{
		super(messageId);
		args = new Object[3];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 * @param arg4
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Object arg1, Object arg2, Object arg3, Object arg4)
	{
		super(messageId);
		args = new Object[4];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		args[3] = arg4;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 * @param arg4
	 *            The string which has to be assigned for the message key
	 * @param arg5
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Object arg1, Object arg2, Object arg3, Object arg4,
			Object arg5)
	{
		super(messageId);
		args = new Object[5];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		args[3] = arg4;
		args[4] = arg5;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 */

	public ClusterConfigException(String messageId, Exception ex)
	{
		// The cause is chained so getCause() returns it, and its message text is also copied into
		// the arguments.
		super(messageId, ex);
		args = new Object[1];
		// ex must be non-null. Its message becomes {0} and may itself be null, which MessageFormat
		// prints as null.
		args[0] = ex.getMessage();
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 * @param arg
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Exception ex, Object arg)
	{
		super(messageId, ex);
		args = new Object[2];
		// With an exception, its text takes {0}, so arg shifts to {1} in the template.
		args[0] = ex.getMessage();
		args[1] = arg;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Exception ex, Object arg1, Object arg2)
	{
		super(messageId, ex);
		args = new Object[3];
		args[0] = ex.getMessage();
		args[1] = arg1;
		args[2] = arg2;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Exception ex, Object arg1, Object arg2, Object arg3)
	{
		super(messageId, ex);
		args = new Object[4];
		args[0] = ex.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 * @param arg4
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Exception ex, Object arg1, Object arg2, Object arg3,
			Object arg4)
	{
		super(messageId, ex);
		args = new Object[5];
		args[0] = ex.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
		args[4] = arg4;
	}

	/**
	 * Construct a <code>ClusterConfigException</code> with the specified detail message. A detail
	 * message is a String that describes this particular exception.
	 * 
	 * @param messageId
	 *            the detail message
	 * @param ex
	 *            An exception which should be part of the message.
	 * @param arg1
	 *            The string which has to be assigned for the message key
	 * @param arg2
	 *            The string which has to be assigned for the message key
	 * @param arg3
	 *            The string which has to be assigned for the message key
	 * @param arg4
	 *            The string which has to be assigned for the message key
	 * @param arg5
	 *            The string which has to be assigned for the message key
	 */

	public ClusterConfigException(String messageId, Exception ex, Object arg1, Object arg2,
			Object arg3, Object arg4, Object arg5)
	{
		super(messageId, ex);
		// There are six slots at most: the exception text in {0} and arg1 to arg5 in {1} to {5}.
		args = new Object[6];
		args[0] = ex.getMessage();
		args[1] = arg1;
		args[2] = arg2;
		args[3] = arg3;
		args[4] = arg4;
		args[5] = arg5;

	}

	/**
	 * Return the message arguments
	 * 
	 * @return the array of arguments
	 */
	public Object[] getArgs()
	{
		// Returns the internal array itself, not a copy. It is null when the messageId-only
		// constructor was used.
		return this.args;
	}

	/**
	 * Get the message based on the resource bundle specified.
	 * 
	 * @param bundle
	 *            resrouce bundle
	 * @return message
	 */
	public String getMessage(ResourceBundle bundle)
	{
		// The detail message is a bundle key, not display text, and plain getMessage() returns
		// that key. An absent key makes getString throw MissingResourceException.
		String template = bundle.getString(super.getMessage());
		// The template follows MessageFormat syntax, so a literal single quote must be written as
		// two. The formatter uses the default locale.
		MessageFormat msgFmt = new MessageFormat(template);
		// For example, the template "Device {0} on {1}" with args {"quorum", "node1"} gives
		// "Device quorum on node1".
		return msgFmt.format(args);
	}
}
