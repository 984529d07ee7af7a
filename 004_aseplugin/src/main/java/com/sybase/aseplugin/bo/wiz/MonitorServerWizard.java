/*
 * Walks the user through creating a monitor server across the cluster's instances in three pages,
 * which share node data through _monitorServerSO. Each node is an Object[] of {instance name,
 * Integer port, error log path}. The intro page finds one unused port per instance and adds one
 * node per instance. The instances page loads those nodes into an editable table, writes the rows
 * back on deploy and checks ports and logs. The summary page lists the nodes and creates the
 * server, so the intro page's initSO must run before the instances page's init reads the nodes.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ASEIntroWizGOPage;
import com.sybase.aseplugin.go.wiz.MonitorServerWizGOInstancesPage;
import com.sybase.aseplugin.so.MonitorServerSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.plugin.AgentPluginException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

/**
 * Wizard for Create Monitor Server 
 */
public class MonitorServerWizard extends BackupServerWizard {

	/**
	 * The same object that is passed to the superclass, kept with its MonitorServerSO type so the
	 * pages can call clearNodes, addNode and creatServer on it directly.
	 */
	protected MonitorServerSO _monitorServerSO;

	/**
	 * Constructs a wizard with default wizard title.
	 * 
	 * @param srvso
	 *            The properties dialog support object for the server.
	 * @param serversCtrBO
	 *            Backup server control BO
	 */
	public MonitorServerWizard(MonitorServerSO srvso, BackupServersCtrBO serversCtrBO) {
		super(srvso,serversCtrBO,
				ASEUtils.getString("MONITOR_SERVER_SERVER_CONFIGURE_TEXT"));
		_monitorServerSO = srvso;
	}

	/**
	 * Constructs a wizard.
	 * 
	 * @param srvso
	 *            The properties dialog support object for the server.
	 * @param serversCtrBO
	 *            Backup server control BO
	 * @param title
	 *            Wizard title
	 */
	public MonitorServerWizard(MonitorServerSO srvso, BackupServersCtrBO serversCtrBO,
			String title) {
		super(srvso,serversCtrBO, title);
		_monitorServerSO = srvso;
	}

	@Override
	public SCPageController[] getPages() {
		// The page order is required: the intro page fills the nodes, the instances page edits
		// them and the summary page reads them.
		return new SCPageController[] { new MonitorServerWizIntroPage(this),
				new MonitorServerWizInstancesPage(this),
				new MonitorServerWizSummaryPage(this)
			 };
	}
	
	class MonitorServerWizIntroPage extends ASEBaseWizardPage2
	{
		
		public MonitorServerWizIntroPage(ASEBaseWizardDialog2 dialog, JPanel go, String title) {
			super(dialog, go, title);
	
		}
	
		
		public MonitorServerWizIntroPage(MonitorServerWizard parent)
		{
			super(parent, new ASEIntroWizGOPage(ASEImages
					.getRemoteServerWizardImage(), ASEUtils
					.getString("MONITOR_SERVER_WIZ_INTRO_WELCOME_TEXT"),
					ASEUtils.getString("MONITOR_SERVER_WIZ_INTRO_INTRO_TEXT")),
					ASEUtils.getString("MONITOR_SERVER_WIZ_INTRO_TITLE"));
						}	

		/**
		 * Returns true at once when _isInited is already set, so going Back and then Next keeps
		 * the user's table edits instead of discovering ports again. Otherwise it clears the nodes
		 * and runs the discovery task, and stores the result in _isInited so that a failed attempt
		 * is retried on the next Next.
		 */
		protected boolean initSO(final int serverType) {
			if (_isInited) return true;
			_monitorServerSO.clearNodes();
			// Supplies the hooks that discoveryUnusedPort calls: naming the server, finding ports
			// and building one node per cluster server; the empty anonymous subclass below only
			// instantiates it.
			abstract class OpenMonitorServerSOTask2 extends InitAuxiliaryServerTask{
				public void initSO() throws AgentConnectionException, RemoteException {
					// The server name is the cluster name followed by the suffix for serverType.
					_monitorServerSO.setName(getCluster().getName()
							+ getPostPrefix(serverType));
				}
				
				public Hashtable<String,Integer[]> discoverUnusedPorts(boolean deploy) throws Exception{
					// Asks for one port per instance, which is why initNode reads only index 0 of
					// each entry.
					return findPortsEachInstance(1, deploy);
				}
				
				public void initNode(IServer sdcServer, Hashtable<String,Integer[]> ports) throws Exception {				
					String portStr = null;
					// The port table is keyed by instance name.
					portStr = ports.get(sdcServer.getName())[0].toString();
					String errorLog = null;
					String fs = getFileSeparator();
					// A shared installation puts every log under the cluster's ASE home; otherwise
					// each instance's own ASE home is used. With home H, separator "/", instance
					// i1 and suffix S, the path is H/install/i1S.log.
					if(installationMode==SHARED_INSTALLATION_MODE){
						errorLog = getCluster().getAseHome()+fs+"install"+fs+sdcServer.getName()+getPostPrefix(serverType)+".log";	
					} else {
						SDCInstanceSO instanceSO = getSDCInstanceSO(sdcServer.getName());
						errorLog = instanceSO.getASEHome()+fs+"install"+fs+sdcServer.getName()+getPostPrefix(serverType)+".log";
					}
					// The element order {name, port, log} is relied on by initGO, validateSO and
					// the summary page.
					_monitorServerSO.addNode(new Object[]{sdcServer.getName(),new Integer(portStr),errorLog});
				}				
			}
			
			OpenMonitorServerSOTask2 initASTask = new OpenMonitorServerSOTask2(){
				
			};
			_isInited = discoveryUnusedPort( initASTask, getJDialog());
			return _isInited;
		}

		
		@Override
		public int onWizardNext() {
			// Returning -1 keeps the wizard on this page when discovery fails.
			if (!initSO(SERVER_TYPE_MONITOR)) return -1;
			return super.onWizardNext();
		}
		
		/**
		 * The same as the no-argument Next, except that the caller chooses the server type used
		 * for the name and log suffix.
		 */
		public int onWizardNext(int serverType) {
			if (!initSO(serverType)) return -1;
			return super.onWizardNext();
		}
	}
	
	class MonitorServerWizInstancesPage extends ASEBaseWizDocPage {

		private MonitorServerWizGOInstancesPage _go;

		public MonitorServerWizInstancesPage(MonitorServerWizard parent) {
			super(parent, new MonitorServerWizGOInstancesPage(), ASEUtils
					.getString("MONITOR_SERVER_WIZ_SELECT_HOSTS_TITLE"));
			_go = (MonitorServerWizGOInstancesPage) getJPanel();

			// Edits to the error-file field call textValueChanged, which re-checks the buttons;
			// releaseResources removes this listener.
			_go.errorFileTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Returns false when any row's error log cell (column 2) is null or empty, and true for an
		 * empty table; whitespace-only text counts as filled.
		 */
		private boolean validateBlankErrorLogPath() {
			Object v = null;

			for (int i = 0; i < _go.instancesMultiList.getRowCount(); i++) {
				// use the current cell editor value if the table is being
				// editted
				if (i == _go.instancesMultiList.getEditingRow())
					v = _go.instancesMultiList.getCellEditor(i, 2)
							.getCellEditorValue();
				else
					v = _go.instancesMultiList.getRow(i).toArray()[2];

				if (v == null || v.toString().length() == 0)
					return false;
			}

			return true;
		}

		@Override
		public void textValueChanged(DocumentEvent e) {
			enableComponents();
		}

		private void initGO() {
			// The table is cleared first so that re-entering the page does not duplicate rows.
			_go.instancesMultiList.clear();

			String server = null;
			String errorLog = null;
			Integer port = null;

			for(int i=0;i<_monitorServerSO.getNodes().size();i++){
				server = ((Object[])_monitorServerSO.getNodes().get(i))[0].toString();
				port= (Integer) ((Object[])_monitorServerSO.getNodes().get(i))[1];
				errorLog = ((Object[])_monitorServerSO.getNodes().get(i))[2].toString();
				SDCInstanceSO serverSO = getSDCInstanceSO(server);
				
				// The first column wraps the name with an icon; deploy turns it back into a plain
				// string.
				_go.instancesMultiList.addRow(new Object[] {
					new ASAIconTextData(SDCInstanceBO.getIcon(getConnection().getServerServerName(),serverSO), server),
						port, errorLog });
			}

		}

		@Override
		public void init() throws Exception {
			initGO();
		}

		@Override
		public void enableComponents() {
			// Next and Finish are both enabled only when every row has an error log.
			enableNextButton(validateBlankErrorLogPath());
			enableFinishButton(validateBlankErrorLogPath());
			
			_goPanel.getPreviewButton().setVisible(false);
			_goPanel.getScheduleButton().setVisible(false);
		}

		// for validate finish button
		private boolean validateSO() throws AgentConnectionException, RemoteException {
			
			String server = null;
			String errorLog = null;
			Integer port = null;
			// For each node the port checks run first (duplicate among nodes, valid for the
			// instance, already in use), then the error log checks; the first failure returns
			// false.
			Vector v = _monitorServerSO.getNodes();

			for (int i = 0; i < v.size(); i++) {
				server=((Object[])v.get(i))[0].toString();
				port= (Integer) ((Object[])v.get(i))[1];
				errorLog = ((Object[])v.get(i))[2].toString();

				if (!validateDuplicatePort(v, server, port) 
						|| !validatePortForInstance(server,port) || isPortExists(server,port,SERVER_TYPE_MONITOR))
					return false;

				if (!validateErrorLog(errorLog, server, SERVER_TYPE_MONITOR)
						|| !validateDuplicateErrorLog(v, server, errorLog))
					return false;
			}

			return true;
		}
		
		@Override
		public boolean deploy() {
			// The nodes are rebuilt from the table rows, so once this page is reached the table,
			// not the discovery result, is what the summary and create steps use.
			_monitorServerSO.clearNodes();

			for (int i = 0; i < _go.instancesMultiList.getRowCount(); i++) {
				Object []obj =  _go.instancesMultiList.getRow(i).toArray();
				// The trimmed log path may be at most 255 characters; a longer one shows an error
				// naming the instance, and deploy stops after keeping only the rows added before
				// it.
				if (_go.instancesMultiList.getValueAt(i, 2).toString().trim()
						.length() > 255) {
					ASEMessageText msg = new ASEMessageText(ASEUtils
							.getString("ERR_INSTANCE_LOG_TOO_LONG"), obj[0]
							.toString());

					Support
							.showError(getConnection(), this.getClass(),
									getJDialog(), msg.toString());

					return false;
				}
				// Replaces the icon wrapper with the plain name, matching the nodes the intro page
				// builds.
				obj[0]=obj[0].toString();
				_monitorServerSO.addNode(obj);
			}

	
			try {
				if (!validateSO())
					return false;
				return true;
			} catch (Exception e) {
				Support.showDetailsError(getConnection(), this.getClass(),
						getJDialog(), e.getMessage(), e);
				return false;
			}

		}

		@Override
		public void releaseResources() {
			// The listener is detached before _go is dropped, because the field is unreachable
			// afterwards.
			_go.errorFileTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
		}
	}

	class MonitorServerWizSummaryPage extends SummaryWizBOPage {
		public MonitorServerWizSummaryPage(MonitorServerWizard parent) {
			super(parent, ASEImages.getRemoteServerWizardImage());
		}

		@Override
		public void enableComponents() {
			_goPanel.getPreviewButton().setVisible(false);
			_goPanel.getScheduleButton().setVisible(false);
			
			// The summary is rebuilt from the current nodes on every call, with a blank item
			// separating each instance's three lines.
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("AUXILIARY_SERVER_SERVER_NAME_HEADER"), 
					_monitorServerSO.getName());
			Vector v = _monitorServerSO.getNodes();
			Object[]  obj= null;
			for (int i = 0; i < v.size(); i++) {
				addSummaryItem("", "");
				obj = (Object[])v.get(i);
				addSummaryItem(BackupServersCtrBO.HEADER_INSTANCE, obj[0].toString());
				addSummaryItem(BackupServersCtrBO.HEADER_PORT,obj[1].toString());
				addSummaryItem(BackupServersCtrBO.HEADER_ERROR_FILE, obj[2].toString());
			}

			setSummaryInfo(getSummary());
		}

		private boolean isMonitorScriptInstalled() throws SQLException {
			
			// Looks in master for a procedure named mon_rpc_attach owned by dbo, and reports true
			// when the query returns any row.
			String query = SQLs
					.getString(
							"select proc_name = pr.name from {0}.dbo.sysobjects pr, {0}.dbo.sysusers u where pr.type = ''P'' and pr.uid = u.uid and pr.name = ''{1}'' and " 
							+ " u.name = ''{2}''",
							"master", "mon_rpc_attach", "dbo");
			getConnection().getRSet().open(query);
			boolean flag = getConnection().getRSet().getNextRow();
			getConnection().getRSet().close();

			return flag;
		}

		@Override
		public boolean deploy() {

			abstract class CreateServerTask2 extends BackupServerWizard.CreateServerTask{
				 void create() throws RemoteException, AgentPluginException, ClusterConfigException, SQLException, IOException {
						// The server is created first; a missing procedure then gives only a
						// warning and does not fail the create.
						_monitorServerSO.creatServer(getCluster());
						if (!isMonitorScriptInstalled()) {
							showThreadInfo(ASEUtils
									.getString("MONITOR_SERVER_WIZ_SYS_SP_WARN"),
									getJDialog());
						}

				}
			}

			CreateServerTask2 createServerTask = new CreateServerTask2(){

			};

			// The JFrame ancestor of _go is used as the task's window, or null when there is none.
			JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
					JFrame.class, _go);
			String title = ASEUtils.getString("AUXILIARY_SERVER_CFG_MS_TASK_TITLE");
			// The result of createServer is the result of deploy.
			return createServer(createServerTask, frame, title);
		}
	}

}
