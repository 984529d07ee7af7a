/*
 * Supports wizards that create extra servers of the kinds named by the SERVER_TYPE constants on a
 * shared-disk cluster, including checking user input against the live cluster. Each constructor
 * resolves the server SO for the wizard's connection, and later lookups of the cluster
 * configuration, instance SOs, cluster name and interface ports go through that object. Error log
 * paths are checked on the remote hosts through an agent proxy. Long work runs as a task inside a
 * working dialog: InitAuxiliaryServerTask calls initSO, then port discovery, then initNode for
 * each cluster server, and CreateServerTask calls create and then refreshes the remote server
 * list. Errors raised on worker threads are posted to the Swing event thread.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServerBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialogRunnable;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithMsgChangable;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithSkipCancel;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.PortsDiscoveryUtil;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthorizationException;

import java.awt.Container;
import java.awt.Dialog;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class BackupServerWizardBase extends ASEBaseWizardDialog2 {
	/**
	 * Server type codes are compared by value; getPostPrefix maps 0 and 3 to "_BS", 2 to "_MS" and
	 * any other value to "_XP", while the validators treat every type other than
	 * SERVER_TYPE_BACKUP as instance-based.
	 */
	public static int SERVER_TYPE_BACKUP = 0;
	public static int SERVER_TYPE_XP = 1;
	public static int SERVER_TYPE_MONITOR = 2;
	public static int SERVER_TYPE_MULTIBACKUP = 3;

	public static int LOCAL_INSTALLATION_MODE = 0;
	public static int SHARED_INSTALLATION_MODE = 1;
	/**
	 * Starts as shared and is overwritten by setInstallationMode in each constructor; if reading
	 * the mode fails, the shared default stays.
	 */
	public int installationMode = SHARED_INSTALLATION_MODE;
	/**
	 * Result codes of validateFilePath: 0 and 1 mean the path can be used as a log file, -1 is an
	 * unclassified failure, the 1xx codes describe the shape of the path and the 2xx codes
	 * describe existence or permissions.
	 */
	public final static int AUX_OK_IS_WRITABLE_LOG_FILE = 0;	

	public final static int AUX_OK_EXIST_WRITABLE_LOG_FILE = 1;

	public final static int AUX_ERR_UNKNOWN = -1;
	public final static int AUX_ERR_NOT_ABSOLUTE_PATH = 100;
	
	public final static int AUX_ERR_FILE_IS_RAW_DEVICE = 101;

	public final static int AUX_ERR_FILE_NOT_WRITABLE = 200;
	public final static int AUX_ERR_FILE_IS_DIRECTORY = 201;
	public final static int AUX_ERR_PARENT_DIR_NOT_EXIST = 202;
	public final static int AUX_ERR_PARENT_DIRECTORY_NOT_READABLE = 203;
	public final static int AUX_ERR_PARENT_DIRECTORY_NOT_WRITABLE = 204;

	/**
	 * Assigned in both constructors before setInstallationMode runs, because that method and
	 * getCluster dereference it.
	 */
	protected ServerSO _serverSO;
	protected boolean _isInited;

	/**
	 * The call order matters: _serverSO must be assigned before setInstallationMode reads from it.
	 */
	public BackupServerWizardBase(SOItemInterface soItem, SCContainer2 container, String title) {
		super(soItem, container, title);
		_serverSO = (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();
		setInstallationMode();
	}

	public BackupServerWizardBase(SOItemInterface soItem, SCDetailsContainer container, String title) {
		super(soItem, container, title);
		_serverSO = (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();
		setInstallationMode();
	}

	/**
	 * Only the exact string "private" selects local mode, and any other value selects shared. An
	 * authorization failure shows a dedicated agent-login message, and any other exception shows
	 * its text; in both cases the mode is left unchanged.
	 */
	public void setInstallationMode() {
		try {
			if (_serverSO.getInstallationMode().equals("private"))
				installationMode = LOCAL_INSTALLATION_MODE;
			else
				installationMode = SHARED_INSTALLATION_MODE;
		} catch (AuthorizationException e) {
			Support.showError(getConnection(), this.getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
		} catch (Exception e) {
			Support.showError(getConnection(), this.getClass(), this.getJDialog(), e.toString());
		}
	}

	public abstract SCPageController[] getPages();

	/**
	 * Called by enabledNextFinish and enabledFinish, so each change to the Finish button hides the
	 * preview and schedule buttons again.
	 */
	protected void disableAuxButton(ASEBaseWizardPage2 basePage) {
		basePage.getGO().getPreviewButton().setVisible(false);
		basePage.getGO().getScheduleButton().setVisible(false);
	}

	protected void enabledNextFinish(ASEBaseWizardPage2 basePage, boolean isEnable) {
		basePage.enableNextButton(isEnable);
		basePage.enableFinishButton(isEnable);
		disableAuxButton(basePage);
	}

	protected void enabledNext(ASEBaseWizardPage2 basePage, boolean isEnable) {
		basePage.enableNextButton(isEnable);
	}

	protected void enabledFinish(ASEBaseWizardPage2 basePage, boolean isEnable) {
		basePage.enableFinishButton(isEnable);
		disableAuxButton(basePage);
	}

	/**
	 * On any exception the error is shown with details and null is returned.
	 */
	public ICluster getCluster() {
		try {
			return (_serverSO.getClusterConfiguration());
		} catch (Exception e) {
			Support.showDetailsError(getConnection(), this.getClass(), e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Linear scan over the cluster's servers by exact name: if two servers share a name the last
	 * one wins, and null is returned when there is no match.
	 */
	public IServer getInstance(String serverName) {
		IServer cur = null;
		IServer[] instances = getCluster().getServersArray();
		for (int i = 0; i < instances.length; i++)
			if (instances[i].getName().equals(serverName))
				cur = instances[i];

		return cur;
	}

	public boolean isValidateServerName(String serverName) {
		// matches() needs the whole string to fit: one letter, optionally followed by word
		// characters, and the last character must be a word character. For example "bk_1" and "a"
		// pass, while "1bk", "b-k" and the empty string fail.
		Pattern p = Pattern.compile("([a-zA-Z])(((\\w)*)((\\w)$)){0,1}");
		Matcher m = p.matcher(serverName);
		return m.matches();
	}

	/**
	 * Returns null when the server BO has no instance BO with that name; isClusterorInstanceName
	 * relies on this to detect unused names.
	 */
	public SDCInstanceSO getSDCInstanceSO(String instanceName) {
		SDCInstanceBO instanceBO = ContainerViewBO.getSDCInstanceBO(ContainerViewBO
				.getServerBO(getConnection()), instanceName);
		if (instanceBO == null)
			return null;
		else
			return (SDCInstanceSO) instanceBO.getSO();
	}

	/**
	 * Among the cluster servers whose node equals host, returns the first one whose SO is
	 * UAF-monitored. If none is monitored it returns the SO of the last server on that host, and
	 * if no server runs on the host it returns null.
	 */
	public SDCInstanceSO getSDCInstanceSOByHost(String host) {
		SDCInstanceSO sdcInstanceSO = null;
		IServer[] instances = getCluster().getServersArray();
		for (int i = 0; i < instances.length; i++)
			if (instances[i].getNode().equals(host)) {
				sdcInstanceSO = getSDCInstanceSO(instances[i].getName());
				if (sdcInstanceSO.isUAFMonitored()) {
					 return sdcInstanceSO;
				}
			}
		return sdcInstanceSO;
	}
	
	/**
	 * On SQLException it shows the error and returns an empty string, so later name comparisons
	 * against the cluster name then only see the empty name.
	 */
	public String getClusterName() {
		ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());
		try {
			return ((ServerSO) serverBO.getSO()).getClusterName();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
			return "";
		}
	}

	/**
	 * run performs init with force true, and onSkipped repeats the same steps with force false.
	 * Each pass calls initSO, then discoverUnusedPorts, then initNode once per cluster server with
	 * the same port table.
	 */
	abstract class InitAuxiliaryServerTask implements Runnable {
		public abstract void initSO() throws Exception;

		public abstract Hashtable<String, Integer[]> discoverUnusedPorts(boolean force) throws Exception;

		public abstract void initNode(IServer node, Hashtable<String, Integer[]> ports) throws Exception;

		public void onSkipped() {
			init(false);
		}

		/**
		 * Builds a port discovery helper over the current cluster and server BO and asks it for
		 * nodePorts ports per node; findPortsEachInstance is the same but per instance.
		 */
		public Hashtable<String, Integer[]> findPortsEachNode(int nodePorts, boolean force) throws Exception {
			PortsDiscoveryUtil discovery = new PortsDiscoveryUtil(getCluster(), ContainerViewBO
					.getServerBO(getConnection()));
			return discovery.discoverPortsEachNode(nodePorts, force);
		}

		public Hashtable<String, Integer[]> findPortsEachInstance(int nodePorts, boolean force) throws Exception {
			PortsDiscoveryUtil discovery = new PortsDiscoveryUtil(getCluster(), ContainerViewBO
					.getServerBO(getConnection()));
			return discovery.discoverPortsForEachInstance(nodePorts, force);
		}

		public void run() {
			init(true);
		}

		/**
		 * Any exception stops the remaining initNode calls, and the error is posted to the event
		 * thread through showThreadDetailError instead of being thrown to the dialog.
		 */
		private void init(boolean force) {
			try {
				initSO();
				Hashtable<String, Integer[]> ports = discoverUnusedPorts(force);
				IServer[] instances = getCluster().getServersArray();
				for (int i = 0; i < instances.length; i++) {
					initNode(instances[i], ports);
				}
			} catch (Exception e) {
				showThreadDetailError(e.getMessage(), getJDialog(), e);
			}
		}
	}

	/**
	 * The dialog is built with the task; once construction returns, a skip runs onSkipped on the
	 * calling thread, which repeats initialisation without forcing. The result is false only when
	 * the user cancelled.
	 */
	public boolean discoveryUnusedPort(InitAuxiliaryServerTask task, Dialog parent) {
		ASEMessageText message = new ASEMessageText(ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_CLUSTER_AVAILABLE_PORT"),
				getClusterName());
		WorkingDialogWithSkipCancel dlg = new WorkingDialogWithSkipCancel(parent, task, ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_AVAILABLE_PORT_TITLE"),
				message.toString());
		if (dlg.isSkipped()) {
			task.onSkipped();
		}
		dlg.dispose();
		return !dlg.isCancelled();
	}

	/**
	 * Every check is a service call on the instance's agent, so the answer describes the remote
	 * host's file system. Existing paths are tested in this order: regular file (writable gives 1,
	 * otherwise 200), directory (201), listed raw device (101), else -1. A missing path is judged
	 * by its parent: no parent or a missing parent gives 202, an unreadable one gives 203, an
	 * unwritable one gives 204, else 0. For example, a missing /var/log/bs.log under a writable
	 * /var/log gives 0.
	 */
	public int validateFilePath(String filePath, ServerSO serverSO) throws RemoteException {
		SDCClusterAgentProxy sdcProxy = new SDCClusterAgentProxy(serverSO.getAgentConnection());
		// is path absolute
		if (!((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "isAbsolute",
				new Object[] { filePath }, new String[] { "java.lang.String" }))
				.booleanValue()) {
			return AUX_ERR_NOT_ABSOLUTE_PATH;
		}
		// does file exist
		if (sdcProxy.fileExists(filePath)) {
			// need to check file permission
			if (((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "isFile",
					new Object[] { filePath }, new String[] { "java.lang.String" }))
					.booleanValue()) {
				if (!((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "canWrite",
						new Object[] { filePath }, new String[] { "java.lang.String" }))
						.booleanValue()) {
					return AUX_ERR_FILE_NOT_WRITABLE;
				}

				return AUX_OK_EXIST_WRITABLE_LOG_FILE;
			}
			// Is file dir
			if (((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "isDirectory",
					new Object[] { filePath }, new String[] { "java.lang.String" }))
					.booleanValue())
				return AUX_ERR_FILE_IS_DIRECTORY;

			// Is file raw device
			String[] rawDevices = (String[]) sdcProxy.invokeServiceMethod(
					"EnvironmentDiscoveryService", "getRawDevices", null, null);
			// Each raw device entry is trimmed before an exact, case-sensitive comparison with the
			// path.
			for (int i = 0; i < rawDevices.length; i++)
				if (rawDevices[i].trim().equals(filePath)) {
					return AUX_ERR_FILE_IS_RAW_DEVICE;
				}

			return AUX_ERR_UNKNOWN;
		} else // file does not exist
		{
			// need to check dir existence and permission
			String parentDir = ((String) sdcProxy.invokeServiceMethod("FileTransferService", "getParent",
					new Object[] { filePath }, new String[] { "java.lang.String" }));
			// A null parent, as for a root path, is reported the same way as a parent that does
			// not exist.
			if (parentDir != null) {
				if (sdcProxy.fileExists(parentDir)) {
					// check accessibility
					if (!((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "canRead",
							new Object[] { parentDir }, new String[] { "java.lang.String" }))
							.booleanValue())
						return AUX_ERR_PARENT_DIRECTORY_NOT_READABLE;

					if (!((Boolean) sdcProxy.invokeServiceMethod("FileTransferService", "canWrite",
							new Object[] { parentDir }, new String[] { "java.lang.String" }))
							.booleanValue())
						return AUX_ERR_PARENT_DIRECTORY_NOT_WRITABLE;

					return AUX_OK_IS_WRITABLE_LOG_FILE;
				}
				return AUX_ERR_PARENT_DIR_NOT_EXIST;
			} else {
				return AUX_ERR_PARENT_DIR_NOT_EXIST;
			}
		}
	}

	/**
	 * Each row's first element is a host name. Hosts whose instance is not UAF-monitored are
	 * skipped, since they cannot be checked. Any result other than the two OK codes, or a remote
	 * failure, gives false, and an empty vector gives true.
	 */
	protected boolean isSharedByAllNodes(String filePath, Vector vec) {
		SDCInstanceSO sdcso = null;
		for (int i = 0; i < vec.size(); i++) {
			Object[] row = (Object[]) vec.get(i);			
			sdcso = this.getSDCInstanceSOByHost(row[0].toString());
			try {
				if (! sdcso.isUAFMonitored()) {
					continue;					
				}
				
				int curMode = this.validateFilePath(filePath, sdcso);
				if (curMode == AUX_OK_EXIST_WRITABLE_LOG_FILE) {
					continue;	// this one shares the filePath with others
				} else if (curMode == AUX_OK_IS_WRITABLE_LOG_FILE) {
					continue; // this one shares the filePath with others
				} else {
					return false;
				}
			} catch (RemoteException e1) {
				return false;
			}
		}
	
		return true;
	}
	
	/**
	 * Returns the task's success flag, which is true only if create() returned without throwing
	 * before the dialog was disposed.
	 */
	protected boolean createServer(CreateServerTask task, JFrame jframe, String backupServerName) {
		ASEMessageText message = new ASEMessageText(
				ASEUtils.getString("AUXILIARY_SERVER_CFG_TASK_CONTENT"), getClusterName());
		WorkingDialogWithMsgChangable dlg = new WorkingDialogWithMsgChangable(jframe, task, 
				backupServerName, message.toString());
		dlg.dispose();
		return task.isSucceed();
		
	}

	/**
	 * A name is rejected if it is longer than 30 characters, fails the pattern, or equals the
	 * cluster name or an existing instance name. For example, a 31-letter name is refused before
	 * any cluster lookup.
	 */
	public boolean validateServerName(String serverName) {
		if ((serverName.length() > 30) || !isValidateServerName(serverName)) {
			ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_INVALID_NAME_ENTRY"),
					serverName);
			Support.showError(getConnection(), this.getClass(), this.getJDialog(), message.toString());
			return false;
		}

		if (this.isClusterorInstanceName(serverName)) {// server name is existed
			// in cluster
			ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERRM_OBJECT_ALREADY_EXIST"),
					serverName);
			Support.showError(getConnection(), this.getClass(), this.getJDialog(), message.toString());
			return false;
		}

		return true;
	}

	/**
	 * For a backup server, the log path is checked against the node of the first server in the
	 * cluster.
	 */
	public boolean validateErrorLog(String errorLog) {
		return validateErrorLog(errorLog, getCluster().getServersArray()[0].getNode(),
				SERVER_TYPE_BACKUP);
	}

	/**
	 * For SERVER_TYPE_BACKUP, node is a host name; for other types, it is an instance name. An
	 * unmonitored instance cannot be checked remotely and is accepted as is. Failure codes are
	 * turned into messages by displayErrorLogFileError, and exceptions are wrapped in the
	 * SDC_ERROR message.
	 */
	public boolean validateErrorLog(String errorLog, String node, int serverType) {
		SDCInstanceSO sdcInstanceSO = null;
		if (serverType == SERVER_TYPE_BACKUP)
			sdcInstanceSO = this.getSDCInstanceSOByHost(node);
		else
			sdcInstanceSO = this.getSDCInstanceSO(node);

		if (!sdcInstanceSO.isUAFMonitored())
			return true;

		String message = null;
		try {
			int errorNumber = this.validateFilePath(errorLog, sdcInstanceSO);
			if (errorNumber == AUX_OK_EXIST_WRITABLE_LOG_FILE
					|| errorNumber == AUX_OK_IS_WRITABLE_LOG_FILE)
				return true;
			else {
				this.displayErrorLogFileError(errorNumber, errorLog, sdcInstanceSO, serverType);
				return false;
			}
		} catch (Exception e) {
			message = e.getMessage();
			message = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), message).toString();
			Support.showError(getConnection(), this.getClass(), this.getJDialog(), message);
			return false;
		}
	}

	/**
	 * Rows hold the instance name at index 0 and the error log path at index 2. num starts at 1
	 * for the key instance and counts each other instance on the same node with an equal path. For
	 * example, two instances on node n1 with the same log give num 2 and an error that names the
	 * last match found.
	 */
	public boolean validateDuplicateErrorLog(Vector vec, String keyInstanceName, String errorLog) {
		int num = 1;
		IServer instance = this.getInstance(keyInstanceName);
		String node = instance.getNode();
		instance = null;

		String equalInstanceName = null;
		for (int i = 0; i < vec.size(); i++) {
			String name = ((Object[]) vec.get(i))[0].toString();
			if (!name.equals(keyInstanceName)) // ignore myself
			{
				instance = this.getInstance(name);
				if (instance.getNode().equals(node)) {
					if (((Object[]) vec.get(i))[2].equals(errorLog)) {
						num++;
						equalInstanceName = name;
					}
				}
			}
		}

		if (num > 1) {
			ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_IDENTICAL_INSTANCE_ERROR_LOG"),
					keyInstanceName, equalInstanceName);
			this.showThreadError(message.toString(), this.getJDialog());
			return false;
		} else
			return true;
	}

	/**
	 * The host is the node of the instance behind the SO. Backup messages name the path and host,
	 * and other types also name the instance. Unknown codes get a generic message with only the
	 * path.
	 */
	public void displayErrorLogFileError(int errorNumber, String errorLog, SDCInstanceSO sdcInstanceSO,
			int serverType) {
		ASEMessageText message = null;
		String host = getInstance(sdcInstanceSO.getName()).getNode();
		String instanceName = sdcInstanceSO.getName();
		if (serverType == SERVER_TYPE_BACKUP) {
			switch (errorNumber) {
			case AUX_ERR_NOT_ABSOLUTE_PATH:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_NOT_ABSOLUTE_PATH"),
						errorLog, host);
				break;
			case AUX_ERR_FILE_IS_RAW_DEVICE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_IS_RAW_DEVICE"),
					errorLog, host);
				break;
			case AUX_ERR_FILE_NOT_WRITABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_NOT_WRITABLE"),
						errorLog, host);
				break;
			case AUX_ERR_FILE_IS_DIRECTORY:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_IS_DIRECTORY"),
						errorLog, host);
				break;
			case AUX_ERR_PARENT_DIR_NOT_EXIST:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_PARENT_DIR_NOT_EXIST"),
						errorLog, host);
				break;
			case AUX_ERR_PARENT_DIRECTORY_NOT_READABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_PARENT_DIR_NOT_READABLE"),
						errorLog, host);
				break;
			case AUX_ERR_PARENT_DIRECTORY_NOT_WRITABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_NODE_FILE_PARENT_DIR_NOT_WRITABLE"),
						errorLog, host);
				break;
			default:
				message = new ASEMessageText(ASEUtils.getString("SDC_ERROR_UNKNOWN"),
						errorLog);
				break;
			}
		} else {
			switch (errorNumber) {
			case AUX_ERR_NOT_ABSOLUTE_PATH:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_NOT_ABSOLUTE_PATH"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_FILE_IS_RAW_DEVICE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_IS_RAW_DEVICE"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_FILE_NOT_WRITABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_NOT_WRITABLE"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_FILE_IS_DIRECTORY:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_IS_DIRECTORY"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_PARENT_DIR_NOT_EXIST:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_PARENT_DIR_NOT_EXIST"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_PARENT_DIRECTORY_NOT_READABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_PARENT_DIR_NOT_READABLE"),
						errorLog, host, instanceName);
				break;
			case AUX_ERR_PARENT_DIRECTORY_NOT_WRITABLE:
				message = new ASEMessageText(ASEUtils.getString("ERR_AUX_INS_FILE_PARENT_DIR_NOT_WRITABLE"),
						errorLog, host, instanceName);
				break;
			default:
				message = new ASEMessageText(ASEUtils.getString("SDC_ERROR_UNKNOWN"),
						errorLog);
				break;
			}
		}

		this.showThreadError(message.toString(), this.getJDialog());
	}

	/**
	 * Rows hold the port as an Integer at index 1, and Integer.equals compares by value. As in
	 * validateDuplicateErrorLog, only rows on the same host count, and the message reports the
	 * port, both instance names and the host.
	 */
	public boolean validateDuplicatePort(Vector vec, String serverName, Integer port) {
		int num = 1;
		IServer instance = this.getInstance(serverName);
		String host = instance.getNode();
		instance = null;
		String equalInstanceName = null;
		for (int i = 0; i < vec.size(); i++) {
			String name = ((Object[]) vec.get(i))[0].toString();
			if (!name.equals(serverName)) // ignore myself
			{
				instance = getInstance(name);
				if (instance.getNode().equals(host)) { // only when host are
					// same
					if (((Integer) ((Object[]) vec.get(i))[1]).equals(port)) {
						num++;
						equalInstanceName = name;
					}
				}
			}
		}

		if (num > 1) {
			ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_IDENTICAL_INSTANCE_PORT_NUMBER"));
			Object[] args = new Object[4];
			args[0] = port.toString();
			args[1] = serverName;
			args[2] = equalInstanceName;
			args[3] = host;
			message.setArguments(args);
			this.showThreadError(message.toString(), this.getJDialog());
			return false;
		} else
			return true;
	}

	/**
	 * For SERVER_TYPE_BACKUP, serverName is already a host; otherwise it is an instance name
	 * mapped to its node. Returns true, after posting an error, when the cluster's interface
	 * entries already use that host and port.
	 */
	protected boolean isPortExists(String serverName, Integer port, int serverType)
			throws AgentConnectionException, RemoteException {
		String node = null;
		if (serverType == SERVER_TYPE_BACKUP)
			node = serverName;
		else
			node = this.getInstance(serverName).getNode();

		ICluster iCluster = this.getCluster();
		if (_serverSO.doesHostPortExistInInterface(iCluster, node, port)) {
			ASEMessageText message = null;
			if (serverType == SERVER_TYPE_BACKUP) {
				message = new ASEMessageText(ASEUtils.getString("ERR_PORT_NUMBER_EXISTS"),
						port.toString(), node);
			} else {
				message = new ASEMessageText(ASEUtils.getString("ERR_INSTANCE_PORT_NUMBER_EXISTS"),
						port.toString(), serverName);
			}
			this.showThreadError(message.toString(), this.getJDialog());
			return true;
		} else
			return false;
	}

	/**
	 * The agent's availability check runs only for UAF-monitored hosts. The interface check always
	 * runs unless that earlier check failed. True means the port passed both checks.
	 */
	public boolean validatePortForHost(String host, Integer port) throws AgentConnectionException,
			RemoteException {
		SDCInstanceSO sdcso = this.getSDCInstanceSOByHost(host);
		if (sdcso.isUAFMonitored() && !sdcso.isPortAvailable(1, host, port)) {
			ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_INVALID_PORT_NUMBER"),
					port.toString(), host);
			this.showThreadError(message.toString(), this.getJDialog());
			return false;
		} else
			return !this.isPortExists(host, port, SERVER_TYPE_BACKUP);
	}

	/**
	 * Passes SERVER_TYPE_XP so that isPortExists maps the instance name to its node before
	 * checking the interface entries.
	 */
	public boolean validatePortForInstance(String instanceName, Integer port)
			throws AgentConnectionException, RemoteException {
		SDCInstanceSO sdcso = this.getSDCInstanceSO(instanceName);
		if (sdcso.isUAFMonitored() && !sdcso.isPortAvailable(1, getInstance(instanceName).getNode(), port)) {
			ASEMessageText message = new ASEMessageText(ASEUtils
					.getString("ERR_INVALID_INSTANCE_PORT_NUMBER"), port.toString(), getInstance(
					instanceName).getNode(), instanceName);
			this.showThreadError(message.toString(), this.getJDialog());
			return false;
		} else
			return !this.isPortExists(instanceName, port, SERVER_TYPE_XP);
	}

	/**
	 * invokeLater makes this usable from worker threads. It returns at once, before the dialog is
	 * shown.
	 */
	public void showThreadInfo(final String value, final Container con) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Support.showInfo(BackupServerWizardBase.this.getConnection(), this.getClass(), con, value);
			}
		});
	}

	/**
	 * Because the dialog is shown asynchronously, validators that call this return false before
	 * the user sees the message.
	 */
	public void showThreadError(final String value, final Container con) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Support.showError(BackupServerWizardBase.this.getConnection(), this.getClass(), con, value);
			}
		});
	}

	public void showThreadDetailError(final String value, final Container parent, final Exception e) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Support.showDetailsError(getConnection(), this.getClass(), parent, value, e);
			}
		});
	}

	/**
	 * _isSucceed becomes true as soon as create() returns, so a later failure in
	 * refreshRemoteServers is shown as an error while the task still reports success.
	 */
	abstract class CreateServerTask implements WorkingDialogRunnable {
		protected WorkingDialogWithMsgChangable _dlg;

		protected boolean _isSucceed = false;

		public boolean isSucceed() {
			return _isSucceed;
		}

		/**
		 * setNote dereferences _dlg, so this must be called before any note is set.
		 */
		public void setWorkingDialogWithMsgChangable(WorkingDialogWithMsgChangable dlg) {
			_dlg = dlg;
		}

		abstract void create() throws Exception;

		public void run() {
			try {
				create();
				_isSucceed = true;
				BackupServerBO.refreshRemoteServers(getConnection());
			} catch (Exception e) {
				BackupServerWizardBase.this.showThreadDetailError(e.getMessage(), BackupServerWizardBase.this
						.getJDialog(), e);
			}
		}

		/**
		 * Posts the note change to the event thread so that create() can report progress from a
		 * worker thread.
		 */
		public void setNote(final String note) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					_dlg.setNote(note);
				}
			});
		}
	}

	protected String getPostPrefix(int serverType) {
		if (serverType == BackupServerWizard.SERVER_TYPE_BACKUP
				|| serverType == BackupServerWizard.SERVER_TYPE_MULTIBACKUP)
			return "_BS";
		else if (serverType == BackupServerWizard.SERVER_TYPE_MONITOR)
			return "_MS";
		else
			return "_XP";
	}

	/**
	 * The name is trimmed and compared exactly, with case, against the cluster name, then looked
	 * up as an instance name; either match means the name is taken.
	 */
	private boolean isClusterorInstanceName(String targetName) {
		if (targetName.trim().equals(this.getClusterName())) {
			return true;
		}
		if (this.getSDCInstanceSO(targetName.trim()) != null) {
			return true;
		}
		return false;
	}
}
