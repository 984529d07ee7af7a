/*
 * Configures a backup server for a cluster through a three-page wizard: intro, host selection and
 * summary. The intro page fills the shared _backupServerSO with a default name, an error log path
 * and one discovered unused port for each node's host. The hosts page shows those nodes as check
 * rows. On deploy it writes the edited name, the log and the checked rows back into the SO and
 * validates them. The summary page lists what the SO now holds, and its deploy runs the creation
 * task, so the pages depend on being visited in the order getPages returns.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ASEIntroWizGOPage;
import com.sybase.aseplugin.go.wiz.BackupServerWizGOHostsPage;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.plugin.AgentPluginException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

public class BackupServerWizard extends BackupServerWizardBase
{
	/**
	 * Shared state that all three inner pages read and write: server name, error log and a vector
	 * of node rows, each an Object array starting with {host, port}.
	 */
	protected BackupServerSO _backupServerSO;
	/**
	 * Cache for the server's path separator; null or empty means it has not been fetched yet.
	 */
	private String _fileSeparator = "";

	public BackupServerWizard(BackupServerSO serverSO,
			BackupServersCtrBO backupServersCtrBO)
	{
		super(serverSO, backupServersCtrBO,
				ASEUtils.getString("BACKUP_SERVER_SERVER_CONFIGURE_TEXT"));
		_backupServerSO = serverSO;

	}

	public BackupServerWizard(SOItemInterface soii, SCContainer2 container,
			String title)
	{
		super(soii, container, title);

		// This constructor takes the server SO from the server business object of the current
		// connection rather than from a caller.
		_serverSO = (ServerSO) ContainerViewBO
				.getServerBO(getConnection()).getSO();
	}

	public SCPageController[] getPages()
	{
		// The array order is the page order, and later pages read what earlier pages put into
		// _backupServerSO.
		return new SCPageController[] {
				new BackupServerWizIntroPage(this),
				new BackupServerWizHostsPage(this),
				new BackupServerWizSummaryPage(this) };
	}

	/**
	 * Lazily fetches the separator from the server and caches it. If the fetch throws, "/" is
	 * returned without being cached, so the next call asks the server again.
	 */
	protected String getFileSeparator()
	{
		if ((_fileSeparator == null) || _fileSeparator.equals(""))
		{
			try
			{
				_fileSeparator = _serverSO.getFileSeparator();
			}
			catch (Exception e)
			{
				return "/";
			}
		}
		return _fileSeparator;
	}

	class BackupServerWizIntroPage extends ASEBaseWizardPage2
	{
		public BackupServerWizIntroPage(ASEBaseWizardDialog2 dialog,
				JPanel panel, String header)
		{
			super(dialog, panel, header);
		}

		public BackupServerWizIntroPage(BackupServerWizard wizard)
		{
			super(
					wizard,
					new ASEIntroWizGOPage(
							ASEImages.getRemoteServerWizardImage(),
							ASEUtils
									.getString("BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT"),
							ASEUtils
									.getString("BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT")),
					ASEUtils.getString("BACKUP_SERVER_WIZ_INTRO_TITLE"));
		}

		protected boolean initSO()
		{
			// Guards against repeated Next clicks, so discovery does not run again and overwrite
			// edits made on later pages.
			if (_isInited)
			{
				return _isInited;
			}
			// Empties node rows left over from an earlier run before discovery adds fresh ones.
			_backupServerSO.clearNodes();
			BackupServerWizardBase.InitAuxiliaryServerTask task = new BackupServerWizardBase.InitAuxiliaryServerTask()
			{

				public void initSO() throws AgentConnectionException,
						RemoteException
				{
					// Derives defaults from the cluster name. For a cluster "c1" with "/" as
					// separator, the name becomes "c1_BS" and the log becomes
					// "<aseHome>/install/c1_BS.log".
					_backupServerSO.setName(getCluster().getName() + "_BS");
					_backupServerSO.setErrorLog(getCluster().getAseHome()
							+ getFileSeparator() + "install"
							+ getFileSeparator() + _backupServerSO.getName()
							+ ".log");
				}

				public Hashtable<String, Integer[]> discoverUnusedPorts(
						boolean setDefaultPort) throws Exception
				{
					// Requests one free port per node for the backup server.
					return findPortsEachNode(1, setDefaultPort);
				}

				public void initNode(IServer aseServer,
						Hashtable<String, Integer[]> unusedPorts)
						throws Exception
				{
					String host = aseServer.getNode();
					// Several ASE servers can share a node, and this check keeps a single row per
					// host.
					if (!_backupServerSO.isNodeExists(host))
					{
						// Uses the first discovered port for this host, which requires discovery
						// to have produced an entry for the host.
						String port = unusedPorts.get(host)[0].toString();
						_backupServerSO.addNode(new Object[] { host,
								new Integer(port) });
					}
				}
			};
			// The outcome is stored, so a failed discovery is tried again on the next Next click.
			_isInited = discoveryUnusedPort(task, getJDialog());
			return _isInited;
		}

		public int onWizardNext()
		{
			// Returning -1 when initialisation fails keeps the wizard on the intro page.
			if (!initSO())
				return -1;
			return super.onWizardNext();
		}

		protected int parentOnWizardNext()
		{
			return super.onWizardNext();
		}
	}

	class BackupServerWizHostsPage extends ASEBaseWizDocPage implements
			ActionListener, ASAListCheckListener
	{
		protected BackupServerWizGOHostsPage _go;

		public BackupServerWizHostsPage(BackupServerWizard wizard)
		{
			super(wizard, new BackupServerWizGOHostsPage(),
					ASEUtils.getString("BACKUP_SERVER_WIZ_SELECT_HOSTS_TITLE"));
			_go = ((BackupServerWizGOHostsPage) getJPanel());

			// In shared installation mode the per-row error-log column is hidden, and the single
			// log field is watched so that edits to it re-enable the buttons.
			if (BackupServerWizard.this.installationMode == BackupServerWizardBase.SHARED_INSTALLATION_MODE)
			{
				_go.setErrLogColumnShow(false);
				_go.errorLogTextField.getDocument().addDocumentListener(this);
			}
			_go.backupServerNameTextField.getDocument().addDocumentListener(
					this);
			_go.hostsMultiCheckList.addListCheckListener(this);
			_go.selectAllButton.addActionListener(this);
			_go.clearAllButton.addActionListener(this);
		}

		public void textValueChanged(DocumentEvent e)
		{
			// Only edits to the name regenerate the log path. Typing "bs2" gives
			// "<aseHome>/install/bs2.log", so a log path edited by hand is replaced whenever the
			// name changes.
			if (e
					.getDocument()
					.equals(_go.backupServerNameTextField.getDocument()))
			{
				_go.errorLogTextField.setText(BackupServerWizard.this
						.getCluster().getAseHome()
						+ getFileSeparator()
						+ "install"
						+ getFileSeparator()
						+ _go.backupServerNameTextField.getText() + ".log");
			}
			// Any watched text change re-evaluates whether Next and Finish may be used.
			enableComponents();
		}

		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == _go.selectAllButton)
			{
				checkAll();
			}
			else if (e.getSource() == _go.clearAllButton)
			{
				uncheckAll();
			}
		}

		public void valueChanged(ASAListCheckEvent ae)
		{
			enableComponents();
		}

		private void checkAll()
		{
			_go.hostsMultiCheckList.checkAllRows();
		}

		private void uncheckAll()
		{
			_go.hostsMultiCheckList.uncheckAllRows();
		}

		/**
		 * Rebuilds the check list from the SO's node rows. Each list row holds an icon-plus-host
		 * cell, with the icon chosen from the matching instance, followed by the port.
		 */
		protected void initGO()
		{
			_go.hostsMultiCheckList.clear();

			_go.backupServerNameTextField.setText(_backupServerSO.getName());
			_go.errorLogTextField.setText(_backupServerSO.getErrorLog());

			String host = null;
			Integer port = null;
			SDCInstanceSO sdcInstanceSO = null;
			for (int i = 0; i < _backupServerSO.getNodes().size(); i++)
			{
				host = ((Object[]) _backupServerSO.getNodes().get(i))[0]
						.toString();
				port = (Integer) ((Object[]) _backupServerSO.getNodes().get(i))[1];
				sdcInstanceSO = getSDCInstanceSOByHost(host);
				_go.hostsMultiCheckList.addRow(new Object[] {
						new ASAIconTextData(SDCInstanceBO.getIcon(getConnection().getServerServerName(),
								sdcInstanceSO), host), port });
			}
		}

		public void init() throws Exception
		{
			initGO();
			// All discovered hosts start out checked.
			checkAll();
		}

		public void enableComponents()
		{
			// Next and Finish stay disabled while the name or the log is empty or no host is
			// checked.
			if ((_go.backupServerNameTextField.getText().length() == 0)
					|| (_go.errorLogTextField.getText().length() == 0)
					|| (_go.hostsMultiCheckList.getCheckedRowCount() == 0))
			{
				enableNextButton(false);
				enableFinishButton(false);
			}
			else
			{
				enableNextButton(true);
				enableFinishButton(true);
				_goPanel.getPreviewButton().setVisible(false);
				_goPanel.getScheduleButton().setVisible(false);
			}
		}

		/**
		 * Checks run in this order: log path, shared-path check, then each node's port. The method
		 * stops at the first failure, and any message is shown by the helpers it calls.
		 */
		private boolean validateSO() throws AgentConnectionException,
				RemoteException
		{
			Vector nodes = _backupServerSO.getNodes();
			if (!BackupServerWizard.this.validateErrorLog(_backupServerSO
					.getErrorLog()))
				return false;

			// The check that the log path is shared by all nodes runs only when more than one node
			// is selected; a single node skips it.
			if ((nodes.size() > 1)
					&& (!BackupServerWizard.this.isSharedByAllNodes(
							_backupServerSO.getErrorLog(), nodes)))
			{
				ASEMessageText amg = new ASEMessageText(ASEUtils
						.getString("ERR_AUX_NODE_FILE_NOT_SHARED_PATH"),
						_backupServerSO.getErrorLog());
				Support.showError(getConnection(),
						BackupServerWizHostsPage.this.getClass(),
						getJDialog(), amg.toString());

				return false;
			}

			String host = null;
			Integer port = null;
			for (int i = 0; i < nodes.size(); i++)
			{
				host = ((Object[]) nodes.get(i))[0].toString();
				port = (Integer) ((Object[]) nodes.get(i))[1];

				if (!BackupServerWizard.this.validatePortForHost(host, port))
					return false;
				// An existing server of the backup type already using this host and port makes
				// validation fail.
				if (BackupServerWizard.this.isPortExists(host, port, BackupServerWizardBase.SERVER_TYPE_BACKUP))
					return false;
			}

			return true;
		}

		public boolean deploy()
		{
			// Name validation and the 255-character limit on the trimmed log path run before
			// anything is written to the SO.
			if (!BackupServerWizard.this.validateServerName(_go.backupServerNameTextField
					.getText()))
				return false;
			if (_go.errorLogTextField.getText().trim().length() > 255)
			{
				ASEMessageText amg = new ASEMessageText(
						ASEUtils.getString("ERR_AUXILIARY_SERVER_LOG_TOO_LONG"));
				Support.showError(getConnection(),
						BackupServerWizHostsPage.this.getClass(),
						getJDialog(), amg.toString());
				return false;
			}
			// The SO is overwritten before validateSO runs, so it keeps the user's edits even when
			// validation later fails.
			_backupServerSO.setName(_go.backupServerNameTextField.getText());
			_backupServerSO.setErrorLog(_go.errorLogTextField.getText());
			_backupServerSO.clearNodes();
			Object[] row = null;
			int[] selectedRows = _go.hostsMultiCheckList
					.getCheckedRows();
			for (int i = 0; i < selectedRows.length; i++)
			{
				row = _go.hostsMultiCheckList
						.getRow(selectedRows[i]).toArray();
				// Replaces the icon-and-text cell with its string form so that later code, which
				// calls toString on element 0, reads a String just as it does for rows built by
				// initNode.
				row[0] = row[0].toString();
				_backupServerSO.addNode(row);
			}

			try
			{
				if (!validateSO())
					return false;
			}
			catch (Exception e)
			{
				// Agent or remote failures during validation are shown with details, and the page
				// does not advance.
				Support.showDetailsError(getConnection(),
						BackupServerWizHostsPage.this.getClass(),
						getJDialog(), e.getMessage(), e);
				return false;
			}
			return true;
		}

		public void releaseResources()
		{
			// Removes exactly the listeners the constructor added, including the conditional one
			// for shared mode. Afterwards _go is null, so the page must not be used again.
			if (BackupServerWizard.this.installationMode == BackupServerWizardBase.SHARED_INSTALLATION_MODE)
				_go.errorLogTextField.getDocument()
						.removeDocumentListener(this);
			_go.backupServerNameTextField.getDocument()
					.removeDocumentListener(this);
			_go.hostsMultiCheckList.removeListCheckListener(this);
			_go.selectAllButton.removeActionListener(this);
			_go.clearAllButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
		}
	}

	class BackupServerWizSummaryPage extends SummaryWizBOPage
	{
		public BackupServerWizSummaryPage(BackupServerWizard wizard)
		{
			super(wizard, ASEImages.getRemoteServerWizardImage());
		}

		/**
		 * Rebuilds the summary from scratch each time; a blank item separates the entries for each
		 * node.
		 */
		public void enableComponents()
		{
			_goPanel.getPreviewButton().setVisible(false);
			_goPanel.getScheduleButton().setVisible(false);
			clearSummaryItems();
			addSummaryItem(ASEUtils
					.getString("AUXILIARY_SERVER_SERVER_NAME_HEADER"),
					_backupServerSO.getName());
			Vector nodes = _backupServerSO.getNodes();
			Object[] row = null;
			if (BackupServerWizard.this.installationMode == BackupServerWizardBase.SHARED_INSTALLATION_MODE)
			{
				// Shared mode shows the single error log once, while the other mode reads a third
				// element, row[2], from each node row as that node's error file.
				addSummaryItem(ASEUtils
						.getString("AUXILIARY_SERVER_HOSTS_HEADER_ERROR_FILE"),
						_backupServerSO.getErrorLog());
				for (int i = 0; i < nodes.size(); i++)
				{
					addSummaryItem("", "");
					row = (Object[]) nodes.get(i);
					addSummaryItem(BackupServersCtrBO.HEADER_HOST,
							row[0].toString());
					addSummaryItem(BackupServersCtrBO.HEADER_PORT,
							row[1].toString());
				}
			}
			else
			{
				for (int i = 0; i < nodes.size(); i++)
				{
					addSummaryItem("", "");
					row = (Object[]) nodes.get(i);
					addSummaryItem(BackupServersCtrBO.HEADER_HOST,
							row[0].toString());
					addSummaryItem(BackupServersCtrBO.HEADER_PORT,
							row[1].toString());
					addSummaryItem(BackupServersCtrBO.HEADER_ERROR_FILE,
							row[2].toString());
				}
			}
			setSummaryInfo(getSummary());
		}

		public boolean deploy()
		{
			BackupServerWizardBase.CreateServerTask task = new BackupServerWizardBase.CreateServerTask()
			{
				void create() throws RemoteException, AgentPluginException,
						ClusterConfigException, IOException
				{
					// Creation is wrapped in a task object so that createServer can run it under
					// its own task handling.
					_backupServerSO.creatServer(getCluster());
				}
			};
			// The enclosing JFrame of the page panel becomes the parent window for the task;
			// getAncestorOfClass returns null if the panel has no such ancestor.
			JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
					JFrame.class, _go);
			String taskTitle = ASEUtils
					.getString("AUXILIARY_SERVER_CFG_BS_TASK_TITLE");

			// The wizard's deploy succeeds only if createServer reports success.
			return BackupServerWizard.this.createServer(task, frame, taskTitle);
		}
	}
}
