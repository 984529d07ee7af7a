package com.sybase.aseplugin.util;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.JMXException;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.JDialog;

/**
 * This class serves as a convenience for validation of paths and devices.
 */
public class DeviceValidator
{

	/**
	 * Codes below 100 report success. Codes from 100 up report a failure.
	 */
	public static final int	RC_FILE_DEVICE_IS_OK						= -1;

	// Path is writable+readable
	public static final int	RC_OK_IS_FILE_DEVICE						= 0;
	public static final int	RC_OK_IS_RAW_DEVICE							= 1;
	public static final int	RC_OK_IS_DEVICE_READABLE					= 2;
	public static final int	RC_OK_IS_DEVICE_WRITABLE					= 3;
	public static final int	RC_OK_IS_DIRECTORY							= 4;

	// Problem with already existing device
	public static final int	RC_ERR_RAW_DEVICE_NOT_READABLE				= 100;
	public static final int	RC_ERR_RAW_DEVICE_NOT_WRITABLE				= 101;

	// File existence-related errors
	public static final int	RC_ERR_DEVICE_NOT_READABLE					= 102;
	public static final int	RC_ERR_DEVICE_NOT_WRITABLE					= 103;
	public static final int	RC_ERR_DEVICE_NOT_EXIST						= 104;

	// Vetoed because a device already exists
	public static final int	RC_ERR_DEVICE_FILE_ALREADY_EXISTS			= 200;
	public static final int	RC_ERR_IS_DIRECTORY							= 201;

	// Vetoed because parentDir does not exist, or is not writable
	public static final int	RC_ERR_PARENT_DIR_NOT_EXIST					= 202;
	public static final int	RC_ERR_PARENT_DIRECTORY_NOT_WRITABLE		= 203;

	// Invalid path given
	public static final int	RC_ERR_INVALID_ABSOLUTE_PATH				= 204;

	// Invalid directory given
	public static final int	RC_ERR_DIRECTORY_NOT_EXIST					= 205;
	public static final int	RC_ERR_IS_NOT_DIRECTORY						= 206;
	public static final int	RC_ERR_DIRECTORY_NOT_READABLE				= 207;
	public static final int	RC_ERR_DIRECTORY_NOT_WRITABLE				= 208;

	// Invalid File
	public static final int	RC_ERR_PARENT_DIRECTORY_NOT_READABLE		= 209;
	public static final int	RC_ERR_IS_NOT_FILE							= 210;


	/**
	 * Calls <code>FileTransferService.mkdirs(absolutePath)</code> through the
	 * given proxy.
	 * @param proxy SDCClusterAgentProxy used to access the remote machine.
	 * @param absolutePath Absolute path whose all non-existant parent directory
	 * are to be created. The FileTransferService will perform validation.
	 * @return return true if and only if the directory was created, along with
	 * all necessary parent directories; false otherwise (or if the the path
	 * specified already existed).
	 * @exception AgentConnectionException
	 */
	static public boolean mkdirs(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{

		// The service result is cast and unboxed, so it must be a non-null Boolean.
		Boolean isCreated = (Boolean) proxy.invokeServiceMethod("FileTransferService", "mkdirs", new Object[]{absolutePath},
							new String[]{"java.lang.String"});

		return isCreated.booleanValue();
	}

	/**
	 * Returns an int indicating if the absolute path of a file is readable. The
	 * file is searched in the remote node to which the proxy object points.
	 * @param proxy Proxy object that points to the destination host
	 * @param absolutePath Absolute path of the file to be checked
	 * @return RC_ERR_INVALID_ABSOLUTE_PATH if the path is not absolute,
	 * RC_ERR_DEVICE_NOT_EXIST if the file does not exist, RC_ERR_IS_NOT_FILE
	 * if the path is not a file, RC_ERR_DEVICE_NOT_READABLE if the file is not
	 * readable, RC_OK_IS_DEVICE_READABLE if the file is readable
	 * @exception AgentConnectionException
	 */
	static public int validateFileReadable(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{
		// Checks stop at the first failure in this order. A missing file reports
		// RC_ERR_DEVICE_NOT_EXIST even if it would also fail the later tests.
		if (!isAbsolutePath(proxy, absolutePath)) // path invalid
		{
			return RC_ERR_INVALID_ABSOLUTE_PATH;
		}
		if (!proxy.fileExists(absolutePath)) // file does not exist
		{
			return RC_ERR_DEVICE_NOT_EXIST;
		}
		if (!isFile(proxy, absolutePath)) // not a file
		{
			return RC_ERR_IS_NOT_FILE;
		}
		if (!isReadable(proxy, absolutePath)) // not readable
		{
			return RC_ERR_DEVICE_NOT_READABLE;
		}
		return RC_OK_IS_DEVICE_READABLE;
	}

	static public boolean isFile(SDCClusterAgentProxy proxy, String absoluteFilePath) throws AgentConnectionException
	{
		Boolean isFile = (Boolean) proxy.invokeServiceMethod("FileTransferService", "isFile", new Object[]{absoluteFilePath},
							new String[]{"java.lang.String"});

		return isFile.booleanValue();
	}

	static public boolean isReadable(SDCClusterAgentProxy proxy, String absoluteFilePath) throws AgentConnectionException
	{
		Boolean isReadbale = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canRead", new Object[]{absoluteFilePath},
							new String[]{"java.lang.String"});

		return isReadbale.booleanValue();
	}

	/**
	 * @return RC_OK_IS_DIRECTORY only if the directory already exists, and is
	 * readable and writable; otherwise an error code. The FileTransferService
	 * is used for performing the validations.
	 */
	static public int validateDirectoryPath(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{
		Boolean isDir;

		if (!isAbsolutePath(proxy, absolutePath))
		{
			return RC_ERR_INVALID_ABSOLUTE_PATH;
		}

		// Existence is tested first, so a missing path reports RC_ERR_DIRECTORY_NOT_EXIST instead
		// of a type error. Each further test is one more remote call.
		if (proxy.fileExists(absolutePath))
		{
			isDir = (Boolean) proxy.invokeServiceMethod("FileTransferService", "isDirectory", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDir.booleanValue() == false)
			{
				return RC_ERR_IS_NOT_DIRECTORY;
			}

			isDir = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canRead", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDir.booleanValue() == false)
			{
				return RC_ERR_DIRECTORY_NOT_READABLE;
			}

			isDir = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canWrite", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDir.booleanValue() == false)
			{
				return RC_ERR_DIRECTORY_NOT_WRITABLE;
			}

			return RC_OK_IS_DIRECTORY;
		}
		else
		{
			return RC_ERR_DIRECTORY_NOT_EXIST;
		}

	}

	/**
	 * Decides whether a new database device may go at absolutePath on the proxy's host. An
	 * existing regular file or directory is refused. An existing path that is neither counts as a
	 * raw device and must be readable and writable. A missing path is allowed when its parent
	 * exists and is writable and readable. Success is RC_OK_IS_FILE_DEVICE or RC_OK_IS_RAW_DEVICE;
	 * anything else is an RC_ERR_ code.
	 */
	static public int validateDevicePath(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{
		Boolean isDevice;
		String parentDirectoryName;

		if (!isAbsolutePath(proxy, absolutePath))
		{
			return RC_ERR_INVALID_ABSOLUTE_PATH;
		}

		if (proxy.fileExists(absolutePath))
		{
			// First check to see if it is a file.
			isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "isFile", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			// An existing regular file is refused, not reused as a device.
			if (isDevice.booleanValue())
			{
				return RC_ERR_DEVICE_FILE_ALREADY_EXISTS;
			}

			// Not a file; check whether it is a directory.
			isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "isDirectory", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDevice.booleanValue())
			{
				return RC_ERR_IS_DIRECTORY;
			}

			// Neither a file nor a directory: treat it as a raw device and
			// check for read/write.
			isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canRead", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDevice.booleanValue() == false)
			{
				return RC_ERR_RAW_DEVICE_NOT_READABLE;
			}

			isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canWrite", new Object[]{absolutePath},
								new String[]{"java.lang.String",});

			if (isDevice.booleanValue() == false)
			{
				return RC_ERR_RAW_DEVICE_NOT_WRITABLE;
			}

			return RC_OK_IS_RAW_DEVICE;
		}
		else
		{
			// No device exists yet, so check whether the parent directory
			// allows creating it.
			parentDirectoryName = (String) proxy.invokeServiceMethod("FileTransferService", "getParent", new Object[]{absolutePath},
								new String[]{"java.lang.String"});

			// A null parent from the service is reported as a missing parent directory.
			if (parentDirectoryName == null)
			{
				return RC_ERR_PARENT_DIR_NOT_EXIST;
			}
			if (proxy.fileExists(parentDirectoryName))
			{
				// Writability is tested before readability, so a parent that is neither reports
				// RC_ERR_PARENT_DIRECTORY_NOT_WRITABLE.
				isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canWrite", new Object[]{parentDirectoryName},
									new String[]{"java.lang.String",});

				if (isDevice.booleanValue() == false)
				{
					return RC_ERR_PARENT_DIRECTORY_NOT_WRITABLE;
				}

				isDevice = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canRead", new Object[]{parentDirectoryName},
									new String[]{"java.lang.String"});

				if (isDevice.booleanValue() == false)
				{
					return RC_ERR_PARENT_DIRECTORY_NOT_READABLE;
				}

				return RC_OK_IS_FILE_DEVICE;
			}
			else
			{
				return RC_ERR_PARENT_DIR_NOT_EXIST;
			}
		}
	}

	/**
	 * Validates the desired path of a future database device on every
	 * participating agent of the cluster, showing an error for the first
	 * failure.
	 * @return true if creation of the device is allowed at "desiredPath"
	 */
	static public boolean validateDevicePathOnAllNodes(String desiredPath, SDCClusterSO clusterSO, Class callingFrameClass,
						JDialog wizDialog)
	{
		Iterator iter;
		Entry entry;
		SDCClusterAgentProxy nextProxy;
		int code;
		String errMsg, nodeIP;
		ASEMessageText amt;

		Map agentList = clusterSO.getParticipatingAgents();

		// Nodes are checked in map order, stopping at the first failure after showing one error.
		// Later nodes are left unchecked, and an empty agent map returns true.
		for (iter = agentList.entrySet().iterator(); iter.hasNext();)
		{
			entry = (Entry) iter.next();
			nextProxy = (SDCClusterAgentProxy) entry.getValue();

			try
			{
				// Tested here first because the switch below has no case for
				// RC_ERR_INVALID_ABSOLUTE_PATH. The message shows the node address built from host
				// and port.
				if (isAbsolutePath(nextProxy, desiredPath) == false)
				{
					nodeIP = SDCClusterAgentUtils.getNodeAddress(nextProxy.getHost(), nextProxy.getPort());
					errMsg = ASEUtils.getString("ERROR_INVALID_ABSOLUTE_PATH");
					amt = new ASEMessageText(errMsg, desiredPath, nodeIP);

					Support.showError(null, callingFrameClass, wizDialog, amt.toString());
					return false;
				}

			}
			catch (JMXException e)
			{
				// JMXException gets its own handler ahead of the general one, which shows an error
				// naming this node and ends validation.
				SDCClusterWizard.handleJMXException(e, nextProxy, callingFrameClass, wizDialog);
				return false;
			}
			catch (Exception e)
			{
				errMsg = ASEUtils.getString("SDC_ERROR_FAIL_TO_CHECK_PORTS");
				amt = new ASEMessageText(errMsg, e.getMessage(), nextProxy.getNodeName());

				Support.showError(null, callingFrameClass, wizDialog, amt.toString());
				return false;
			}

			try
			{
				// Only the listed error codes stop validation. Any other returned code lets the
				// loop move on to the next node.
				switch (code = validateDevicePath(nextProxy, desiredPath))
				{
					case RC_OK_IS_FILE_DEVICE:
					case RC_OK_IS_RAW_DEVICE:
						break;

					case RC_ERR_PARENT_DIR_NOT_EXIST:
						errMsg = ASEUtils.getString("ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_EXIST");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());
						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;

					case RC_ERR_PARENT_DIRECTORY_NOT_WRITABLE:
						errMsg = ASEUtils.getString("ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_WRITABLE");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());
						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;

					case RC_ERR_DEVICE_FILE_ALREADY_EXISTS:
						errMsg = ASEUtils.getString("ERROR_DEVICE_PATH_ALREADY_EXISTS");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());
						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;

					case RC_ERR_IS_DIRECTORY:
						errMsg = ASEUtils.getString("ERROR_DEVICE_PATH_IS_DIRECTORY");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());
						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;

					case RC_ERR_RAW_DEVICE_NOT_READABLE:
						errMsg = ASEUtils.getString("ERROR_RAW_DEVICE_NOT_READABLE");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());
						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;

					case RC_ERR_RAW_DEVICE_NOT_WRITABLE:
						errMsg = ASEUtils.getString("ERROR_RAW_DEVICE_NOT_WRITABLE");
						amt = new ASEMessageText(errMsg, desiredPath, nextProxy.getNodeName());

						Support.showError(null, callingFrameClass, wizDialog, amt.toString());
						return false;
				}
			}
			catch (JMXException e)
			{
				SDCClusterWizard.handleJMXException(e, nextProxy, callingFrameClass, wizDialog);
				return false;
			}
			catch (Exception e)
			{
				errMsg = ASEUtils.getString("SDC_ERROR_FAIL_TO_CHECK_PORTS");
				amt = new ASEMessageText(errMsg, e.getMessage(), nextProxy.getNodeName());
				Support.showError(null, callingFrameClass, wizDialog, amt.toString());
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns an int indicating whether the file at "absolutePath" is readable.
	 * The file is searched at the host to which the proxy points
	 * @param proxy Proxy to the destination host machine
	 * @param absolutePath Absolute path to the device
	 * @return RC_ERR_DEVICE_NOT_EXIST if the file does not exist,
	 * RC_OK_IS_DEVICE_READABLE if the file is readable,
	 * RC_ERR_DEVICE_NOT_READABLE if the file is not readable
	 * @exception AgentConnectionException
	 */
	static public int isDevicePathReadable(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{
		Boolean isReadable;

		// No absoluteness or type check is made here, so a directory that can be read reports
		// RC_OK_IS_DEVICE_READABLE.
		if (proxy.fileExists(absolutePath) == false)
		{
			return RC_ERR_DEVICE_NOT_EXIST;
		}
		else
		{
			isReadable = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canRead", new Object[]{absolutePath},
								new String[]{"java.lang.String"});

			if (isReadable.booleanValue())
			{
				return RC_OK_IS_DEVICE_READABLE;
			}
			else
			{
				return RC_ERR_DEVICE_NOT_READABLE;
			}
		}
	}

	/**
	 * Returns an int indicating whether the file at "absolutePath" is writable.
	 * The file is searched at the host to which the proxy points
	 * @param proxy Proxy to the destination host machine
	 * @param absolutePath Absolute path to the device
	 * @return RC_ERR_DEVICE_NOT_EXIST if the file does not exist,
	 * RC_OK_IS_DEVICE_WRITABLE if the file is writable,
	 * RC_ERR_DEVICE_NOT_WRITABLE if the file is not writable
	 * @exception AgentConnectionException
	 */
	static public int isDevicePathWritable(SDCClusterAgentProxy proxy, String absolutePath) throws AgentConnectionException
	{
		Boolean isWritable;

		// Same rules as isDevicePathReadable, but testing canWrite.
		if (proxy.fileExists(absolutePath) == false)
		{
			return RC_ERR_DEVICE_NOT_EXIST;
		}
		else
		{

			isWritable = (Boolean) proxy.invokeServiceMethod("FileTransferService", "canWrite", new Object[]{absolutePath},
								new String[]{"java.lang.String"});

			if (isWritable.booleanValue())
			{
				return RC_OK_IS_DEVICE_WRITABLE;
			}
			else
			{
				return RC_ERR_DEVICE_NOT_WRITABLE;
			}
		}
	}

	/**
	 * return the absolute path of the file
	 * @param proxy Proxy object that points to the destination host
	 * @param filePath A String that represents the pathname of a file
	 * @return String represents the absolute path of the file, or an empty
	 * String if the proxy or path is missing
	 * @throws AgentConnectionException
	 */
	static public String getAbsolutePath(SDCClusterAgentProxy proxy, String filePath) throws AgentConnectionException
	{
		String absolutePath;
		// A missing proxy or an empty path returns "" without a remote call.
		if (proxy == null || filePath == null || filePath.length() == 0)
			return "";

		absolutePath = (String) proxy.invokeServiceMethod("FileTransferService", "getAbsolutePath", new Object[]{filePath},
							new String[]{"java.lang.String"});

		return absolutePath;
	}

	/**
	 * Test whether a pathname (device name) is absolute. The definition of
	 * absolute pathname is system dependent.
	 * @param proxy Proxy object that points to the destination host
	 * @param filePath A String that represents the pathname of a file
	 * @return True if the pathname is absolute
	 * @throws AgentConnectionException
	 */
	static public boolean isAbsolutePath(SDCClusterAgentProxy proxy, String filePath) throws AgentConnectionException
	{
		Boolean isAbsolute;
		// A missing proxy or an empty path returns false without a remote call, so callers report
		// it as a path that is not absolute.
		if (proxy == null || filePath == null || filePath.length() == 0)
			return false;

		isAbsolute = (Boolean) proxy.invokeServiceMethod("FileTransferService", "isAbsolute", new Object[]{filePath},
							new String[]{"java.lang.String"});

		return isAbsolute.booleanValue();
	}

} // class DeviceValidator
