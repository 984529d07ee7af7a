/*
 * Drives a wizard that sets up backup servers for a cluster, either as one backup server on chosen
 * hosts or as multiple backup servers. Two server objects hold the state: _backupServerSO collects
 * host rows of host, port and error log for the single-server path, and _backupServerSO2 holds the
 * multiple-server flag, policy, HA setting and instance rows. The feature page sets that flag from
 * its radio button, and the deploy and finish methods below test it, so each page acts only on the
 * path chosen. The single path goes feature, hosts, first summary. The multiple path leaves the
 * feature page through the inherited next handler, and its policy and instances pages lead to the
 * second summary, whose finish creates the servers.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ASEIntroWizGOPage;
import com.sybase.aseplugin.go.wiz.BackupServerWizGOFeaturePage;
import com.sybase.aseplugin.go.wiz.BackupServerWizGOPolicyPage;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.BackupServerSO2;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.plugin.AgentPluginException;

import java.awt.event.ActionListener;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

/**
 * BackupServer Wizard
 *
 */

public class BackupServerWizard2 extends MonitorServerWizard {
    /**
     * Page numbers returned from onWizardNext; the values run 1 to 7 in the same order as the
     * array built by getPages.
     */
    public static final int PAGE_INDEX_INTRO = 1;

    public static final int PAGE_INDEX_FEATURE = PAGE_INDEX_INTRO + 1;

    public static final int PAGE_INDEX_POLICY = PAGE_INDEX_FEATURE + 1;

    public static final int PAGE_INDEX_INST = PAGE_INDEX_POLICY + 1;

    public static final int PAGE_INDEX_HOST1 = PAGE_INDEX_INST + 1;

    /**
     * Equal to PAGE_INDEX_HOST1 (both 5), because one slot holds either hosts page class depending
     * on the installation mode.
     */
    public static final int PAGE_INDEX_HOST2 = PAGE_INDEX_INST + 1;

    public static final int PAGE_INDEX_SUMMARY1 = PAGE_INDEX_HOST1 + 1;

    public static final int PAGE_INDEX_SUMMARY2 = PAGE_INDEX_SUMMARY1 + 1;

    /**
     * Holds the multiple-server flag, policy, HA setting and instance rows. Its isEnableMBS value
     * decides which path every page follows.
     */
    private BackupServerSO2 _backupServerSO2;

    public BackupServerWizard2(BackupServerSO2 backupServerSO2, BackupServersCtrBO backupServerCtrBO) {
        super(backupServerSO2, backupServerCtrBO, ASEUtils.getString("BACKUP_SERVER_SERVER_CONFIGURE_TEXT"));
        _backupServerSO2 = backupServerSO2;
        // Built after the super call so the inherited _serverSO is available. It shares the
        // connection and parent of the multiple-server object, so both paths talk to the same
        // place.
        _backupServerSO = new BackupServerSO(_backupServerSO2.getConnection(), _backupServerSO2.getParent(),
                _serverSO);
    }

    /**
     * Returns a list of wizard page objects for this wizard.
     */
    public SCPageController[] getPages() {
        // In shared installation mode the hosts slot gets BackupServerWizHostsPage2, otherwise
        // BackupServerWizHostsPage3, which adds an editable error log column.
        return new SCPageController[] { new BackupServerWizIntroPage2(this),
                new BackupServerWizFeaturePage(this),
                new BackupServerWizPolicyPage(this),
                new BackupServerWizInstancesPage(this),
                installationMode == SHARED_INSTALLATION_MODE ? new BackupServerWizHostsPage2(
                        this) : new BackupServerWizHostsPage3(this),
                new BackupServerWizSummaryPage1(this),
                new BackupServerWizSummaryPage2(this), };
    }

    class BackupServerWizIntroPage2 extends ASEBaseWizardPage2 {

        /**
         * The constructor for this page.
         *
         * @param wizard
         *            The parent wizard for this page.
         */
        public BackupServerWizIntroPage2(BackupServerWizard2 wizard) {
            super(
                    wizard,
                    new ASEIntroWizGOPage(
                            ASEImages.getRemoteServerWizardImage(),
                            ASEUtils.getString("BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT_MBS"),
                            ASEUtils.getString("BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT_MBS")),
                    ASEUtils.getString("BACKUP_SERVER_WIZ_INTRO_TITLE"));
        }

    }

    class BackupServerWizFeaturePage extends BackupServerWizard.BackupServerWizIntroPage {
        /**
         * Field initializers run after the super constructor, so the panel passed to super is
         * already in place for this cast.
         */
        BackupServerWizGOFeaturePage _go = (BackupServerWizGOFeaturePage) getJPanel();

        public BackupServerWizFeaturePage(BackupServerWizard2 wizard) {
            super(wizard, new BackupServerWizGOFeaturePage(),
                    ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_FEATURE_TITLE"));
        }

        /**
         * Fills _backupServerSO with one row per cluster node, holding node, a free port and a
         * default log path. Rows are added only once: when _isInited is already true it returns at
         * once, and onWizardNext resets that flag when the mode changes.
         */
        protected boolean initSO2() {
            if (_isInited)
                return _isInited;

            // Starts from an empty node list so that rows from an earlier run do not stay behind.
            _backupServerSO.clearNodes();

            InitAuxiliaryServerTask task = new InitAuxiliaryServerTask() {
                @Override
                public void initSO() {
                    // default name
                    _backupServerSO.setName(getCluster().getName() + "_BS");
                }

                @Override
                public Hashtable<String, Integer[]> discoverUnusedPorts(boolean showProgressDialog) throws Exception {
                    // Asks for one port per node; initNode reads only the first entry of each
                    // node's array.
                    return findPortsEachNode(1, showProgressDialog);
                }

                @Override
                public void initNode(IServer server, Hashtable<String, Integer[]> portsByNode) throws Exception {
                    String node = server.getNode();
                    // Skips a node that is already listed, so that several servers on the same
                    // node give one row.
                    if (!_backupServerSO.isNodeExists(node)) {
                        Integer[] ports = portsByNode.get(node);

                        String port = ports[0].toString();

                        SDCInstanceSO sdcSO = getSDCInstanceSO(server.getName());
                        // For server s1 with home /opt/srv and separator "/", the log becomes
                        // /opt/srv/install/s1_BS.log.
                        String log = sdcSO.getASEHome() + getFileSeparator() + "install"
                                + getFileSeparator() + server.getName() + "_BS.log";

                        _backupServerSO.addNode(new Object[] { node, new Integer(port), log });
                    }
                }
            };

            // The wizard counts as initialised only if port discovery and node setup succeed. A
            // failure leaves _isInited false, and the next call tries again.
            _isInited = discoveryUnusedPort(task, getJDialog());

            return _isInited;
        }

        @Override
        public int onWizardNext() {
            if (_isInited) {
                // Must run before setEnableMBS overwrites the old flag. The comparison is true
                // only when the mode is unchanged: MBS was on and single is not selected, or MBS
                // was off and single is selected. A mode switch therefore forces the nodes to be
                // set up again.
                _isInited = _backupServerSO2.isEnableMBS() != _go.singleBSRadioButton.isSelected();
            }

            _backupServerSO2.setEnableMBS(!_go.singleBSRadioButton.isSelected());
            getCluster().setMultipleBackupServersPresent(!_go.singleBSRadioButton.isSelected());

            if (_go.singleBSRadioButton.isSelected()) {

                // Shared installation uses the inherited initialiser and its hosts page. Both
                // branches return 5, the single hosts slot.
                if (installationMode == SHARED_INSTALLATION_MODE) {
                    if (!super.initSO())
                        return -1;
                    return PAGE_INDEX_HOST2;
                }

                // Returning -1 keeps the wizard on this page when discovery fails.
                if (!initSO2())
                    return -1;
                return PAGE_INDEX_HOST1;
            }

            // In multiple mode no single backup server name is kept on the cluster.
            getCluster().setBackupServerName(null);
            return super.parentOnWizardNext();
        }

    }

    class BackupServerWizPolicyPage extends MonitorServerWizIntroPage {

        BackupServerWizGOPolicyPage _go = (BackupServerWizGOPolicyPage) getJPanel();

        /**
         * The constructor for this page.
         *
         * @param wizard
         *            The parent wizard for this page.
         */
        public BackupServerWizPolicyPage(BackupServerWizard2 wizard) {
            super(wizard, new BackupServerWizGOPolicyPage(),
                    ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_CONFIG_TITLE"));
        }

        @Override
        public void enableComponents() {
            super.enableComponents();
        }

        @Override
        public int onWizardNext() {
            // Dedicated is stored as 0 and anything else as 1. BackupServerWizSummaryPage2 shows 1
            // as round robin.
            _backupServerSO2
                    .setBackupServerPolicy(_go.dedicatedPolicyRadioButton.isSelected() ? 0 : 1);

            _backupServerSO2.setEnableHA(_go.enableHACheckBox.isSelected());

            return super.onWizardNext(BackupServerWizard.SERVER_TYPE_MULTIBACKUP);
        }

    }

    class BackupServerWizInstancesPage extends MonitorServerWizInstancesPage {

        public BackupServerWizInstancesPage(BackupServerWizard2 wizard) {
            super(wizard);
        }

        public boolean deploy() {
            // Creates instance entries only in multiple mode. In single mode nothing is done and
            // true is returned.
            if (_backupServerSO2.isEnableMBS()) {
                return super.deploy();
            }
            return true;
        }

        @Override
        public int onWizardNext() {
            // Jumps to page 7, the multiple-server summary, and skips the hosts page and the first
            // summary.
            return deploy() ? PAGE_INDEX_SUMMARY2 : -1;
        }
    }

    class BackupServerWizHostsPage2 extends BackupServerWizHostsPage implements
            ActionListener, ASAListCheckListener {
        public BackupServerWizHostsPage2(BackupServerWizard2 wizard) {
            super(wizard);
        }

        public boolean deploy() {
            // The inverse of the instances page: host rows are deployed only in single-server
            // mode.
            if (!_backupServerSO2.isEnableMBS()) {
                return super.deploy();
            }

            return true;
        }

        public int onWizardNext() {
            return deploy() ? PAGE_INDEX_SUMMARY1 : -1;
        }

    }

    class BackupServerWizHostsPage3 extends BackupServerWizHostsPage {

        /**
         * Shows the error log column so each host's log path can be edited. The extra document
         * listener makes edits in the error file field run textValueChanged, which in turn calls
         * enableComponents.
         */
        public BackupServerWizHostsPage3(BackupServerWizard wizard) {
            super(wizard);
            _go.setErrLogColumnShow(true);
            _go.hostsLabel.setText(ASEUtils.getString("BACKUP_SERVER_WIZ_SELECT_HOSTS_LOG_SELECT_TEXT"));

            _go.errorFileTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void textValueChanged(DocumentEvent e) {
            // Only a change to the server name rewrites the log column. Column 2 of every row
            // becomes the instance home plus install plus the name plus ".log", so name bk on home
            // /opt/srv gives /opt/srv/install/bk.log. Any other change only re-checks the buttons.
            if (e.getDocument().equals(_go.backupServerNameTextField.getDocument())) {
                // sync error log path
                SDCInstanceSO sdcSO = null;
                String host = null;
                String log = null;

                for (int i = 0; i < _go.hostsMultiCheckList.getRowCount(); i++) {
                    host = _go.hostsMultiCheckList.getValueAt(i, 0).toString();

                    sdcSO = getSDCInstanceSOByHost(host);
                    try {
                        log = sdcSO.getASEHome() + getFileSeparator() + "install"
                                + getFileSeparator() + _go.backupServerNameTextField.getText()
                                + ".log";
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    _go.hostsMultiCheckList.setValueAt(log, i, 2);
                }
            }
            enableComponents();
        }

        @Override
        protected void initGO() {
            // Rebuilds the table from _backupServerSO, with columns 0 host icon, 1 port and 2
            // error log, in the same order that deploy reads back.
            _go.hostsMultiCheckList.clear();
            _go.backupServerNameTextField.setText(_backupServerSO.getName());

            // error is auto_generated.
            _go.errorLogLabel.setVisible(false);
            _go.errorLogTextField.setVisible(false);

            String host = null;
            ASAIconTextData hostIcon = null;
            Integer port = null;
            String errLog = null;

            SDCInstanceSO sdcInstanceSO = null;

            for (int i = 0; i < _backupServerSO.getNodes().size(); i++) {
                host = ((Object[]) _backupServerSO.getNodes().get(i))[0].toString();
                port = (Integer) ((Object[]) _backupServerSO.getNodes().get(i))[1];
                errLog = ((Object[]) _backupServerSO.getNodes().get(i))[2].toString();

                sdcInstanceSO = getSDCInstanceSOByHost(host);

                hostIcon = new ASAIconTextData(SDCInstanceBO.getIcon(getConnection()
                        .getServerServerName(), sdcInstanceSO), host);

                _go.hostsMultiCheckList.addRow(new Object[] { hostIcon, port, errLog });
            }

        }

        /**
         * Next and Finish are turned on together only when a name is entered, at least one host is
         * checked and no log cell is blank. Preview and Schedule are hidden only when the buttons
         * are enabled.
         */
        @Override
        public void enableComponents() {
            // Main server name, at least one host selected and no blank error log path.
            if ((_go.backupServerNameTextField.getText().length() == 0)
                    || _go.hostsMultiCheckList.getCheckedRowCount() == 0
                    || !validateBlankErrorLogPath()) {
                enableNextButton(false);
                enableFinishButton(false);
            } else {
                enableNextButton(true);
                enableFinishButton(true);

                _goPanel.getPreviewButton().setVisible(false);
                _goPanel.getScheduleButton().setVisible(false);

            }
        }

        @Override
        public int onWizardNext() {
            return deploy() ? PAGE_INDEX_SUMMARY1 : -1;
        }

        /**
         * Checks every row, not just the checked ones, and fails on the first null or empty log.
         * An empty table passes.
         */
        private boolean validateBlankErrorLogPath() {
            Object errorLogPath = null;

            for (int i = 0; i < _go.hostsMultiCheckList.getRowCount(); i++) {

                // the next editor's value is not changed before press return
                // key.
                if (i == _go.hostsMultiCheckList.getEditingRow()) {
                    errorLogPath = _go.hostsMultiCheckList.getCellEditor(i, 2)
                            .getCellEditorValue();
                } else {
                    errorLogPath = _go.hostsMultiCheckList.getRow(i).toArray()[2];
                }

                if (errorLogPath == null || errorLogPath.toString().length() == 0) {
                    return false;
                }

            }

            return true;
        }

        /**
         * Checks each stored node in order: the port must be valid for its host and not already
         * used by a backup server, and the error log must pass validateErrorLog. It stops at the
         * first failure; agent and remote errors propagate to deploy.
         */
        private boolean validateSO() throws AgentConnectionException, RemoteException {
            Vector nodes = _backupServerSO.getNodes();
            Object hostName = null;
            Object port = null;
            Object errorLog = null;

            for (int i = 0; i < nodes.size(); i++) {
                hostName = ((Object[]) nodes.get(i))[0].toString();
                port = (Integer) ((Object[]) nodes.get(i))[1];
                errorLog = ((Object[]) nodes.get(i))[2].toString();

                // validate port
                if (!validatePortForHost((String) hostName, (Integer) port)
                        || isPortExists((String) hostName, (Integer) port,
                                SERVER_TYPE_BACKUP)) {
                    return false;
                }

                // validate err log
                if (!validateErrorLog((String) errorLog, (String) hostName, SERVER_TYPE_BACKUP)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Builds the single backup server from the table. In multiple mode it does nothing and
         * returns true.
         */
        public boolean deploy() {
            if (_backupServerSO2.isEnableMBS()) {
                return true;
            }

            // Clearing first stops a repeated Next from adding the same rows twice. If a later
            // step fails, the rows added so far stay until the next call.
            _backupServerSO.clearNodes();

            if (!validateServerName(_go.backupServerNameTextField.getText())) {
                return false;
            }

            _backupServerSO.setName(_go.backupServerNameTextField.getText());

            Object[] row = null;
            int[] rowIndex = _go.hostsMultiCheckList.getCheckedRows();
            for (int i = 0; i < rowIndex.length; i++) {
                row = _go.hostsMultiCheckList.getRow(rowIndex[i]).toArray();

                // Column 0 holds icon data; its text form is the host name that validateSO and the
                // stored row expect.
                row[0] = row[0].toString();

                // A trimmed log path longer than 255 characters shows an error and stops deploy;
                // later checked rows are not added.
                if (_go.hostsMultiCheckList.getValueAt(rowIndex[i], 2).toString().trim().length() > 255) {
                    ASEMessageText error = new ASEMessageText(
                            ASEUtils.getString("ERR_AUXILIARY_SERVER_LOG_TOO_LONG"));
                    Support.showError(getConnection(), this.getClass(), getJDialog(),
                            error.toString());
                    return false;
                }
                _backupServerSO.addNode(row);
            }

            // Any exception from validation is shown with its details and treated as a failed
            // step.
            try {
                if (!validateSO()) {
                    return false;
                }
            } catch (Exception e) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),
                        e.getMessage(), e);
                return false;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            // Removes the listener added in the constructor before the parent releases its own
            // resources.
            _go.errorFileTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }
    }

    class BackupServerWizSummaryPage1 extends BackupServerWizSummaryPage {

        public BackupServerWizSummaryPage1(BackupServerWizard2 wizard) {
            super(wizard);
        }

        /**
         * Runs the inherited deploy only in single-server mode.
         */
        public boolean deploy() {
            if (!_backupServerSO2.isEnableMBS()) {
                return super.deploy();
            }
            return true;
        }

        @Override
        public void enableComponents() {
            // This is the last step of the single path, so only Finish is offered. The super call
            // comes afterwards and can still change either button.
            enableNextButton(false);
            enableFinishButton(true);
            super.enableComponents();
        }
    }

    class BackupServerWizSummaryPage2 extends MonitorServerWizard.MonitorServerWizSummaryPage {

        public BackupServerWizSummaryPage2(BackupServerWizard2 wizard) {
            super(wizard);
        }

        /**
         * Rebuilds the summary from scratch each time: policy, HA mode, a blank line, then a blank
         * line and four lines per instance row.
         */
        public void enableComponents() {
            _goPanel.getPreviewButton().setVisible(false);
            _goPanel.getScheduleButton().setVisible(false);

            clearSummaryItems();

            Vector nodes = _backupServerSO2.getNodes();

            addSummaryItem(ASEUtils.getString("BACKUP_SERVER_WIZ_SUMMARY_POLICY_LABEL"),
                    _backupServerSO2.getBackupServerPolicy() == 1 ? "Round robin" : "Dedicated");

            addSummaryItem(
                    ASEUtils.getString("BACKUP_SERVER_WIZ_SUMMARY_MODE_LABEL"),
                    _backupServerSO2.isEnableHA() ? ASEUtils
                            .getString("DISP_ENABLED_TEXT") : ASEUtils
                            .getString("DISP_DISABLED_TEXT"));

            addSummaryItem("", "");

            for (int i = 0; i < nodes.size(); i++) {

                addSummaryItem("", "");

                Object[] node = (Object[]) nodes.get(i);
                // Row element 0 is an instance name here, and the host is looked up from it; in
                // _backupServerSO rows element 0 is a host.
                addSummaryItem(BackupServersCtrBO.HEADER_HOST,
                        _backupServerSO2.getNodeByInstance(node[0].toString()));
                addSummaryItem(BackupServersCtrBO.HEADER_INSTANCE, node[0].toString());
                addSummaryItem(BackupServersCtrBO.HEADER_PORT, node[1].toString());
                addSummaryItem(BackupServersCtrBO.HEADER_ERROR_FILE, node[2].toString());
            }

            setSummaryInfo(getSummary());
        }

        /**
         * Creation runs as a CreateServerTask whose create method calls creatServer with the
         * cluster. The owning frame is found by walking up from the panel and is null if there is
         * none.
         */
        public boolean deploy() {
            CreateServerTask task = new CreateServerTask() {
                void create() throws RemoteException, AgentPluginException,
                        ClusterConfigException, SQLException, IOException {
                    _backupServerSO2.creatServer(getCluster());
                }
            };

            JFrame f = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, _go);

            String taskName = ASEUtils.getString("AUXILIARY_SERVER_CFG_BS_TASK_TITLE");

            return createServer(task, f, taskName);
        }

        @Override
        public boolean onWizardFinish() {
            // In single-server mode the hosts and first summary pages did the work, so Finish only
            // closes. In multiple mode it creates the servers, and a false result keeps the wizard
            // open.
            if (!_backupServerSO2.isEnableMBS()) {
                return true;
            }

            return deploy();
        }
    }
}
