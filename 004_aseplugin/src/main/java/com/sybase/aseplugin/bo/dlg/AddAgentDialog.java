package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddAgentDlgGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentInfo;

import java.awt.Container;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * AddAgent WorkFlow. (Single Page)
 * 
 * 
 */
public class AddAgentDialog extends ASEDialogController {

	/**
	 * Static so the constructor can pass it to super before any instance field exists; showDialog
	 * must set it before constructing the dialog.
	 */
	private static SCDialogSupport _ds;
	private AddAgentDialogPage _page;

	/**
	 * Create AddAgentDialog.
	 * 
	 * @param so
	 *            The concrete cluster SO.
	 * @param parent
	 *            the parent window.
	 * @param existentAgents
	 *            clusterdb agent list.
	 * @param user
	 *            the agent user.
	 * @param passwd
	 *            the agent password.
	 * @param upgradeServer
	 *            fixed host name, or null/empty to let the user enter one.
	 * @return the newly created AddAgentDialog
	 */
	public static AddAgentDialog showDialog(SDCClusterSO so, Container parent,
			Vector existentAgents, String user, String passwd,
			String upgradeServer) {
		// Show the dialog and wait until it is disposed
		SCDialogSupport ds = Support.createDialogSupport(parent);

		_ds = ds;
		AddAgentDialog bcDialog = new AddAgentDialog(so, existentAgents, user,
				passwd, upgradeServer);

		ds.setDialogController(bcDialog);
		ds.setTitle(ASEUtils.getString("ADD_AGENT_DLG_SENT_INTRO"));
		ds.setResizable(true);
		ds.setModal(true);
		ds.render();

		// Callers must check getCloseState first. When it is CLOSE_STATE_CANCEL, the agent getters
		// may still hold values from a failed OK attempt.
		return bcDialog;
	}

	public String getHelpID() {
		return "HELP_DLG_ADD_AGENT_1503CE";
	}

	public static final boolean CLOSE_STATE_OK = true;
	public static final boolean CLOSE_STATE_CANCEL = false;

	/**
	 * Defaults to cancel, so any close other than a successful OK reports cancel.
	 */
	private boolean _closeState = CLOSE_STATE_CANCEL;

	/**
	 * Creates an AddAgentDialog and the page.
	 * 
	 * @param so
	 *            The concrete cluster SO.
	 * @param existentAgents
	 *            clusterdb agent list.
	 * @param user
	 *            the agent user.
	 * @param passwd
	 *            the agent password.
	 * @param upgradeServer
	 *            fixed host name, or null/empty to let the user enter one.
	 */

	AddAgentDialog(SDCClusterSO so, Vector existentAgents, String user,
			String passwd, String upgradeServer) {
		// The page array is filled after super returns because AddAgentDialogPage is an inner
		// class and needs this instance.
		super(_ds, new SCPageController[1]);
		//
		// Create and register with the dialog our single page
		//
		_page = new AddAgentDialogPage(so, _ds, existentAgents, user, passwd,
				upgradeServer);
		_pageControllers[0] = _page;
	}

	/**
	 * Get the close state when the dialog is closed. CLOSE_STATE_OK means the
	 * agent was accepted, otherwise the user cancelled the dialog.
	 * 
	 * @return the close state
	 */
	public boolean getCloseState() {
		return _closeState;
	}

	/**
	 * Get the host user enters on the panel.
	 * 
	 * @return the new created agent's nodeName
	 */
	public String getAgentHost() {
		return _page.getAgentHost();
	}

	/**
	 * Get the port user enters on the panel.
	 * 
	 * @return the new created agent's port
	 */
	public String getAgentPort() {
		return _page.getAgentPort();
	}

	/**
	 * Get SDCClusterAgentProxy for managed agent, only update it when the
	 * CLOSE_STATE is true
	 * 
	 * @return an instance of SDCClusterAgentProxy for the new agent
	 */
	public SDCClusterAgentProxy getSDCClusterAgentProxy() {
		return _page.getSDCClusterAgentProxy();
	}

	/**
	 * Get agent info of managed agent, only update it when the CLOSE_STATE is
	 * true
	 * 
	 * @return an AgentInfo object for the new agent
	 */
	public AgentInfo getAgentInfo() {
		return _page.getAgentInfo();
	}

	/**
	 * The single page of Add Agent wizard.
	 * 
	 */
	class AddAgentDialogPage extends ASEPageController implements
			DocumentListener {

		private AddAgentDlgGOPage _go;

		private SDCClusterSO _so;

		private Vector _existentAgents;

		private String _user;

		private String _passwd;

		private String _upgradeServer;

		AgentInfo _agentInfo = null;

		SDCClusterAgentProxy _agentProxy = null;

		/**
		 * Create the page of Add Agent wizard with dialog support.
		 * 
		 * @param so
		 *            The concrete cluster SO.
		 * @param ds
		 *            the dialog support.
		 * @param existentAgents
		 *            clusterdb agent list.
		 */
		AddAgentDialogPage(SDCClusterSO so, SCDialogSupport ds,
				Vector existentAgents, String user, String passwd,
				String upgradeServer) {

			super(ds, new AddAgentDlgGOPage());

			_existentAgents = existentAgents;

			_so = so;
			_user = user;
			// The password is held only in encrypted form and is decrypted when the agent proxy is
			// built in onOk.
			_passwd = ASEUtils.encryptPassword(passwd);
			_upgradeServer = upgradeServer;
			_go = (AddAgentDlgGOPage) getJPanel();
			//
			// A given host name can't be changed by the user.
			//
			if (null != _upgradeServer && _upgradeServer.length() > 0) {
				// The host is set before the listeners are added, so this does not fire
				// textValueChanged; init evaluates the OK button instead.
				_go.agentHostTextField.setText(_upgradeServer);
				_go.agentHostTextField.setEnabled(false);
			}

			//
			// Register a listener for the text boxes.
			//
			_go.agentHostTextField.getDocument().addDocumentListener(this);
			_go.agentPortTextField.getDocument().addDocumentListener(this);

		}

		/**
		 * Initiate this page.
		 */
		public void init() {
			enableOKButton();
		}

		/**
		 * Called when the contents have changed.
		 */
		public void textValueChanged() {
			enableOKButton();
		}

		/**
		 * Enables the OK button based on the contents.
		 */
		private void enableOKButton() {
			// OK needs both fields to be non-empty. The raw text is measured, so blanks alone
			// count as filled, while the duplicate check trims.
			_ds.getStandardButtonById(OK).setEnabled(
					_go.agentHostTextField.getText().length() > 0
							&& _go.agentPortTextField.getText().length() > 0);
		}

		/**
		 * Get host user enters on this page.
		 * 
		 * @return the node name of the agent.
		 */
		String getAgentHost() {
			return _go.agentHostTextField.getText();
		}

		/**
		 * Get port user enters on this page.
		 * 
		 * @return the port of the agent.
		 */
		String getAgentPort() {
			return _go.agentPortTextField.getText();
		}

		/**
		 * Get struct SDCClusterAgentProxy for managed agent
		 * 
		 * @return an instance of SDCClusterAgentProxy for the new agent
		 */
		public SDCClusterAgentProxy getSDCClusterAgentProxy() {
			return _agentProxy;
		}

		/**
		 * Get struct AgentInfo of managed agent
		 * 
		 * @return an AgentInfo instance for the new agent
		 */
		public AgentInfo getAgentInfo() {
			return _agentInfo;
		}

		/**
		 * Check if the agent entered already exists.
		 * 
		 * @return true if already exists, otherwise return false.
		 */
		private boolean isDuplicatedAgent() {

			String agentNode;
			String agentPort;
			String msg = "";

			// check the duplicated agents
			for (Iterator iter = _existentAgents.iterator(); iter.hasNext();) {
				String savedAgent = (String) iter.next();
				// host.example:1005 into host.example
				agentNode = SDCClusterAgentUtils.getAgentNodeName(savedAgent);
				// host.example:1005 into 1005
				agentPort = SDCClusterAgentUtils.getAgentPort(savedAgent);
				// check both host and port
				if (SDCClusterAgentUtils.isSameHost(agentNode,
						_go.agentHostTextField.getText().trim())
						&& agentPort.equalsIgnoreCase(_go.agentPortTextField
								.getText().trim()))
					return true;
			}
			return false;
		}

		/**
		 * Check the agent architecture is matching with the cluster.
		 * 
		 * @return true if agent architecture is matching with the cluster.
		 */
		private boolean isMatchingArchitecture() {
			// Needs _agentInfo to be non-null; onOk calls this only after that check.
			return _so.isMatchingArchitecture(_agentInfo.getOSArchitecture(),
					_agentInfo.getOSName());
		}

		/**
		 * Processes the cancel action and closes the dialog.
		 * 
		 * @return true (always)
		 */
		public boolean onCancel() {
			_closeState = CLOSE_STATE_CANCEL;
			_ds.closeDialog(false);
			return true;
		}

		/**
		 * Processes the OK action: checks for a duplicated agent, connects to
		 * the agent and checks its architecture.
		 * 
		 * @return true if we could close the dialog; false otherwise
		 */
		public boolean onOk() {
			// Duplicates are rejected before any connection is attempted.
			if (isDuplicatedAgent()) {
				ASEMessageText msgText = new ASEMessageText(ASEUtils
						.getString("MSG_SDC_DUPLICATED_AGENT"),
						getAgentHost() + ":" + getAgentPort());
				Support.showError(_so.getConnection(), this.getClass(),
						getJDialog(), msgText.toString());
				_go.agentHostTextField.requestFocus();
				_go.agentHostTextField.selectAll();
				return false;
			}
			// check whether the agent can be connected successfully.
			_agentProxy = new SDCClusterAgentProxy(getAgentHost(),
					getAgentPort(), _user, ASEUtils.decryptPassword(_passwd));

			// The task writes _agentInfo on the outer page: it is set on success and cleared to
			// null on failure, so a previous attempt's result is not reused.
			InitTask task = new InitTask(_agentProxy);

			ASEMessageText msgText = new ASEMessageText(ASEUtils
					.getString("SDC_MSG_CONNECTING_TO_AGENT"),
					getAgentHost() + ":" + getAgentPort());

			WorkingDialogWithCancel workingDlg = new WorkingDialogWithCancel(
					getJDialog(), task, ASEUtils
							.getString("SDC_TITLE_CONNECTING_TO_AGENT"),
					msgText.toString());
			workingDlg.dispose();
			// A cancelled connection keeps the dialog open with no message.
			if (workingDlg.isCancelled()) {
				return false;
			}
			if (null == _agentInfo) {
				Support.showDetailsError(_so.getConnection(), this.getClass(),
						getJDialog(), task.getErrorMsg(), task.getException());
				// Failures return the focus to the host field with its text selected, so the user
				// can retype it.
				_go.agentHostTextField.requestFocus();
				_go.agentHostTextField.selectAll();
				return false;
			}

			if (!isMatchingArchitecture()) {
				msgText = new ASEMessageText(ASEUtils
						.getString("MSG_AGENT_NOT_MATCH_PLATFORM"),
						getAgentHost() + ":" + getAgentPort(), _so
								.getClusterPlatform(), _so.getClusterOS());
				Support.showError(_so.getConnection(), this.getClass(),
						getJDialog(), msgText.toString());
				_go.agentHostTextField.requestFocus();
				_go.agentHostTextField.selectAll();
				return false;
			}

			_closeState = CLOSE_STATE_OK;
			_ds.closeDialog(true);
			return true;

		}

		/**
		 * The inner class to connect to managed agent.
		 * 
		 */
		class InitTask implements Runnable {
			/**
			 * the SDCClusterAgentProxy object of new agent.
			 */
			private SDCClusterAgentProxy _agentProxy;

			/**
			 * The error message when connect to agent failed.
			 */
			private String _errorMsg = "";

			/**
			 * The exception while connect to agent.
			 */
			private Exception _ex = null;

			/**
			 * The runnable task to connect to agent
			 * 
			 * @param agentProxy
			 *            SDCClusterAgentProxy object for new agent.
			 */
			public InitTask(SDCClusterAgentProxy agentProxy) {
				_agentProxy = agentProxy;
			}

			/**
			 * the runnable task to run
			 */
			public void run() {
				// With a null proxy nothing runs and _agentInfo keeps its previous value; onOk
				// always passes a new proxy.
				if (_agentProxy != null) {
					try {
						_agentProxy.connect();
						AgentConnection connection = _agentProxy
								.getAgentConnection();
						_agentInfo = connection.getAgentInfo();
					}
					catch (Exception e) {
						_agentInfo = null;
						ASEMessageText msgText = new ASEMessageText(ASEUtils
								.getString("SDC_ERROR_FAIL_ADD_AGENT"),
								getAgentHost() + ":" + getAgentPort());
						// The exception and message are kept for onOk to show, since run cannot
						// throw checked exceptions.
						_ex = e;
						_errorMsg = msgText.toString();
					}
				}
			}

			/**
			 * get the error message when connect failed.
			 * 
			 * @return the error message.
			 */
			public String getErrorMsg() {
				return _errorMsg;
			}

			/**
			 * get the failed exception when connect failed.
			 * 
			 * @return the exception.
			 */
			public Exception getException() {
				return _ex;
			}
		}

		public void changedUpdate(DocumentEvent e) {
			// All three document events recheck the OK button.
			textValueChanged();
		}

		public void insertUpdate(DocumentEvent e) {
			textValueChanged();
		}

		public void removeUpdate(DocumentEvent e) {
			textValueChanged();
		}

	}
}
