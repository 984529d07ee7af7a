/*
 * Runs the wizard page where the user chooses which cluster agents (nodes) take part in a new
 * cluster. A checkable list shows the discovered agents held in the shared SDCClusterSO, and every
 * check or uncheck is copied into the SO's participating agents, capped at the cluster's maximum
 * instance count. The discover button reruns agent discovery, and the add button registers one
 * agent from a dialog. On Next, each checked agent is validated behind a working dialog with the
 * name and password typed on the page, and a remote installation must also share a Sybase home
 * path. Any change to credentials or to the selection marks every participating agent for
 * revalidation.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddAgentDialog;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithCancel;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOSelectAgentsPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.AgentURL;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.ServiceInfo;
import com.sybase.util.ds.Settings;
import com.sybase.util.ds.lang.DSResourceBase;
import com.sybase.util.ds.uaf.DiscoverySetting;
import com.sybase.util.ds.uaf.SyUAFASEEntry;
import com.sybase.util.ds.uaf.SyUAFEntry;
import com.sybase.util.ds.ui.SettingsDialog;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

/**
 * Serves as both the action listener for the discover and add buttons and the check listener for
 * the agent list: init registers it with the panel and releaseResources removes it again.
 */
class SDCClusterWizBOSelectNodesPage extends ASEBaseWizDocPage
        implements ActionListener, ASAListCheckListener {

    /**
     * Set by a discovery run that was not cancelled; while it is true, the discover button runs
     * discovery again only when the settings dialog reports a change.
     */
    private boolean doneDiscoveryHost = false;
    /**
     * Field initializers run after the superclass constructor returns, so getJPanel here already
     * yields the panel passed to super and the constructors can use it; releaseResources sets it
     * to null.
     */
    protected SDCClusterWizGOSelectAgentsPage _go = (SDCClusterWizGOSelectAgentsPage) getJPanel();

    /**
     * Runnable that validateAgent hands to a WorkingDialog; it never throws, and records its
     * outcome in fields that the caller reads once the dialog has been disposed.
     */
    class ValidateAgentTask implements Runnable {
        private SDCClusterAgentProxy agentProxy;
        private SDCClusterSO _so;
        private String agentUrl;
        /**
         * Holds the value returned by validateClusterAgent, and stays false when that call throws.
         */
        private boolean succeeded = false;
        /**
         * Null when no exception occurred; otherwise the formatted text that validateAgent shows
         * to the user.
         */
        private String errorMsg = null;

        public ValidateAgentTask(SDCClusterSO so,
                SDCClusterAgentProxy agentProxy, String agentUrl) {
            this._so = so;
            this.agentProxy = agentProxy;
            this.agentUrl = agentUrl;
        }

        public boolean isSucceeded() {
            return succeeded;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        @Override
        public void run() {
            try {
                succeeded = agentProxy.validateClusterAgent();
                
                // add local addresses into SO
                String host = agentProxy.getHost();
                // Addresses are requested from the agent only when the SO has none cached for this
                // host, so a later validation of the same host skips the remote call; a null reply
                // is not stored and is requested again next time.
                String[] localAddresses = (String[]) _so.getLocalAddressesMap().get(host);
                if (localAddresses == null) {
                    localAddresses = agentProxy.getLocalAddresses();
                    if (localAddresses != null) {
                        _so.addLocalAddressesMap(host, localAddresses);
                    }
                }
                
                // add llt addresses into SO
                List lltAddresses = (List) _so.getLLTAddressesMap().get(host);
                // Same caching rule as the local addresses: the agent is asked only when the SO
                // holds no list for the host, and a null reply is not stored.
                if (lltAddresses == null) {
                    lltAddresses = agentProxy.getVCSClusterInterconnects();
                    if (lltAddresses != null) {
                        _so.addLLTAddressesMap(host, lltAddresses);
                    }
                }
                
                
            } catch (AgentConnectionException ace) {
                // A connection failure is reported as a failed login for this host:port, together
                // with the agent's message.
                errorMsg = (new ASEMessageText(ASEUtils
                        .getString("SDC_ERROR_LOGIN_FAILED"), agentUrl, ace
                        .getMessage())).toString();
            } catch (Exception e) {
                // Any other failure, including one raised while caching addresses, is reported as
                // an invalid cluster agent.
                errorMsg = (new ASEMessageText(ASEUtils
                        .getString("SDC_ERROR_INVALID_CLUSTER_AGENT"),
                        agentUrl, e.getMessage())).toString();
            }
        }

    }

    /**
     * Constructor.
     * 
     * @param wizBO
     */
    public SDCClusterWizBOSelectNodesPage(SDCClusterWizard wizBO) {
        // Uses the standard node-page title and hides the schedule and preview buttons, which this
        // page does not offer.
        super(wizBO, new SDCClusterWizGOSelectAgentsPage(), ASEUtils
                .getString("MSG_CREATE_CLUSTER_WIZ_NODE_PAGE"));
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);
    }

    /**
     * Same as the other constructor, but with a caller-supplied title and an image shown on the
     * panel.
     */
    public SDCClusterWizBOSelectNodesPage(SDCClusterWizard wizBO, String title,
            Image image) {
        super(wizBO, new SDCClusterWizGOSelectAgentsPage(), title);
        _go.setImage(image);
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);
    }

    @Override
    public void init() {
        // Fills the login name field with its default value on the Swing event thread; because the
        // task is queued, it runs after addListeners below has registered this page.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                _go.setName("uafadmin");
            }
        });
        _go.addListeners(this);
    }

    @Override
    public boolean onCancel() {
        // Releases the panel and listeners; returning true lets the wizard close.
        releaseResources();
        return true;
    }

    @Override
    public boolean onWizardFinish() {
        // Cleans up the same way as cancel; after this call _go is null, so no other method of the
        // page may run.
        releaseResources();
        return true;
    }

    @Override
    public void enableComponents() {
        boolean rowSelected = rowsSelected();
        // Next needs a non-empty login name and at least one participating agent in the SO. Add
        // stays enabled only below the cap: with a maximum of 4 instances and 4 participating
        // agents, it is disabled.
        enableNextButton(_go.getName().length() > 0 && rowSelected);

        // enable or disable add button.
        _go.addAgentButton.setEnabled(getCurrSelectedNodeNumber() < getMaxSelectedNodeNumber());
    }

    // Called to indicate that the text in a text field has been changed.
    @Override
    public void textValueChanged(DocumentEvent ev) {
        // credentials changed, so the agents must be revalidated.
        resetValidationFlags((SDCClusterSO) this.getSO());
        // The revalidation flags are reset first, so the next Next press validates every agent
        // with the new credentials.
        enableComponents();
    }

    /**
     * The cap on selectable nodes comes from the cluster configuration's maximum instance count.
     */
    public int getMaxSelectedNodeNumber() {
        return ((SDCClusterSO) this.getSO()).getCluster()
                .getMaxInstances();
    }

    /**
     * Counts the agents registered as participating in the SO, not the checked rows, so rows that
     * are checked but failed to register are not counted.
     */
    public int getCurrSelectedNodeNumber() {
        return ((SDCClusterSO) this.getSO())
                .getParticipatingAgents().size();
    }

    // Called when the check state of rows in the agent list changes
    @Override
    public void valueChanged(ASAListCheckEvent e) {
        // Host and port are read from columns 1 and 2 of each row in the event's index range.
        SDCClusterSO so = (SDCClusterSO) this.getSO();
        Object[] hostData = null;
        String host = null;
        String port = null;

        // Read once, before the loop; the cap test below compares every row in this event against
        // this count.
        int currNodeNum = getCurrSelectedNodeNumber();
        // Detached while this method and handleUnCheckAgent check or uncheck rows themselves, so
        // those programmatic changes do not re-enter valueChanged; it is attached again after the
        // loop.
        _go.agentMultiList.removeListCheckListener(this);

        int start = e.getFirstIndex();
        int end = e.getLastIndex();
        for (int row = start; row <= end; row++) {
            hostData = _go.agentMultiList.getRowAsArray(row);
            host = (String) hostData[1];
            port = (String) hostData[2];
            if (_go.agentMultiList.isRowChecked(row)) {
                try {
                    // At the cap, the new check is undone. For example, with a maximum of 2 and 2
                    // agents participating, checking a third row removes that agent from the SO,
                    // clears the check and shows the error.
                    if (currNodeNum >= getMaxSelectedNodeNumber()) {
                        handleUnCheckAgent(host, port);
                        _go.agentMultiList.setRowChecked(row, false);
                        ShowSelectedNodesExceedInstancesError(currNodeNum);
                    } else {
                        // Registers the agent with the credentials currently typed on the page,
                        // then marks all participating agents for revalidation, because the
                        // selection has changed.
                        so.addParticipatingAgent(host, port, _go.getName(),
                                _go.getPassword());
                        // Reset validation flags and revalidate in due course.
                        resetValidationFlags((SDCClusterSO) this
                                .getSO());
                    }
                } catch (Exception ex) {
                    // If registration fails, the error is shown with details and the row is left
                    // checked.
                    ASEMessageText amsg = new ASEMessageText(ASEUtils
                            .getString("SDC_ERROR_FAIL_ADD_AGENT"), host + ":"
                            + port);
                    Support.showDetailsError(so.getConnection(),
                            this.getClass(), getJDialog(), amsg.toString(),
                            ex);
                }
            } else {
                // Unchecking may be reversed inside handleUnCheckAgent if the user decides to keep
                // the agent.
                handleUnCheckAgent(host, port);
            }
        }

        // Re-attached before enableComponents, so that later user clicks reach this page again.
        _go.agentMultiList.addListCheckListener(this);
        enableComponents();
    }

    /**
     * Returns true when the agent was removed from the SO and false when it was kept. The agent is
     * kept only when cluster servers are bound to it and the user answers No, in which case its
     * row is checked again.
     */
    protected boolean handleUnCheckAgent(String host, String port) {
        boolean trackItem = false;
        SDCClusterSO so = (SDCClusterSO) this.getSO();
        List listserver = getServerByAgent(host, port);
        // The class test is an exact match. The base page asks for confirmation and the upgrade
        // page removes without asking; any other subclass also leaves trackItem false and removes
        // without asking.
        if (null != listserver && listserver.size() > 0) {
            // The wizard should decide user need choose a new server, or
            // continue to use this server.
            // here just decide to remove the server from agent list or not, if
            // can't remove it, just return.
            if (this.getClass().equals(SDCClusterWizBOSelectNodesPage.class)) {
                // A No answer means the agent is kept and its row is checked again.
                trackItem = (Support.showQuestionYesNo(new ASEMessageText(ASEUtils
                        .getString("MSG_REMOVE_SDC_INSTANCE_CONFIRM"), host
                        + ":" + port).toString()) == JOptionPane.NO_OPTION);

            } else if (this.getClass().equals(
                    UpgradeWizBOAgentPage.class)) {
                // The upgrade page always removes the agent and its servers without asking.
                trackItem = false;
            }
            // True only after a No answer, which keeps the agent registered and restores its row's
            // check.
            if (trackItem) {
                // if not remove this agent from the list, we should resume the
                // selected status.
                int row = getRowByAgent(host, port);
                // getRowByAgent returns -1 when the agent is not in the list, and in that case no
                // row is touched.
                if (row >= 0) {
                    _go.agentMultiList.setRowChecked(row, true);
                }

            } else {
                // remove agent from the cluster configuration.
                so.removeParticipatingAgent(host, port);
                // remove agent from the server list.
                try {
                    // The agent is already removed from the SO before its servers are dropped; a
                    // drop that throws stops the loop, so later servers stay in the configuration.
                    for (int i = 0; i < listserver.size(); i++) {
                        so.getCluster().dropServer(
                                ((IServer) listserver.get(i)).getName());
                    }

                } catch (ClusterConfigException e) {
                    // The page's parent is cast to the cluster wizard in order to show the error
                    // dialog.
                    SDCClusterWizard dlg = (SDCClusterWizard) getParent();
                    dlg.showErrorDialog(e.getMessage());
                }
            }
        } else {
            // remove this agent from the cluster configuration.
            so.removeParticipatingAgent(host, port);
        }

        // Inverts the keep flag, so true means the agent is gone from the SO.
        return !trackItem;
    }

    /**
     * Find the cluster servers that run on the given agent.
     * 
     * @param host
     * @param port
     * @return list of servers
     */
    private List getServerByAgent(String host, String port) {
        // Never returns null: when no server matches, the list is empty.
        List listServers = new Vector();

        SDCClusterSO so = (SDCClusterSO) this.getSO();
        IServer[] servers = so.getCluster().getServersArray();
        for (int i = 0; i < servers.length; i++) {
            IServer server = servers[i];
            // A server matches when its node equals the host and its agent port equals the port;
            // servers with no agent port are skipped, so equals is never called on null.
            if (server.getAgentPort() != null && server.getNode().equals(host)
                    && server.getAgentPort().equals(port)) {
                listServers.add(server);
            }
        }

        return listServers;
    }

    /**
     * Find the row index by agent. return -1 if not exist.
     * 
     * @param host
     * @param port
     * @return row index
     */
    protected int getRowByAgent(String host, String port) {
        // Linear scan that stops at the first row whose host and port columns both match.
        int row = -1;
        for (int i = 0; i < _go.agentMultiList.getRowCount(); i++) {
            String h = (String) _go.agentMultiList.getValueAt(i, 1);
            String p = (String) _go.agentMultiList.getValueAt(i, 2);
            if (h.equals(host) && p.equals(port)) {
                row = i;
                break;
            }
        }

        return row;
    }

    /**
     * Builds a host:port string for every row, checked or not; AddAgentDialog receives these as
     * the agents already listed.
     */
    protected Vector getExistAgentList() {
        Vector vlist = new Vector();
        for (int i = 0; i < _go.agentMultiList.getRowCount(); i++) {
            String h = (String) _go.agentMultiList.getValueAt(i, 1);
            String p = (String) _go.agentMultiList.getValueAt(i, 2);
            vlist.add(h + ":" + p);
        }

        return vlist;
    }

    /**
     * Relies on the SO's participating count rather than on the rows' check marks.
     */
    private boolean rowsSelected() {
        int rowCounts = 0;
        rowCounts = ((SDCClusterSO) this.getSO())
                .getParticipatingAgents().size();
        return rowCounts > 0;
    }

    /**
     * The upgrade server for AddAgentDialog; empty when not upgrading.
     * 
     * @return upgrade server
     */
    protected String getUpgradeServer() {
        // The empty string makes actionPerformed skip its upgrade handling; a subclass may return
        // a server name to turn that path on.
        return "";
    }

    // Called when the user presses the discover or add agent buttons.
    @Override
    public void actionPerformed(ActionEvent ev) {

        // Discover button: opens the discovery settings and, when needed, reruns discovery.
        if (ev.getSource() == _go.discoveryButton) {

            // The global server-discovery setting is forced on while the dialog is open and set
            // back to its saved value once create returns.
            boolean bOldValue = Settings.getEnableServerDiscovery();

            Settings.setEnableServerDiscovery(true);
            SettingsDialog disDlg = new SettingsDialog(getJDialog());
            disDlg.setInitialPage(DSResourceBase.getBundle().get(
                    "SERVER_DISCOVERY"));
            // Hides the enable toggle, so the setting cannot be switched off from inside this
            // dialog.
            disDlg.setEnableServerDiscoveryVisible(false);
            List result = disDlg.create();

            Settings.setEnableServerDiscovery(bOldValue);

            // An empty result skips discovery entirely. The change flag is read from element 0,
            // and only when the list has more than two elements.
            if (!result.isEmpty()) {
                boolean changed = result.size() > 2
                        && ((Boolean) result.get(0)).booleanValue();
                // Discovery runs the first time, and again only if the settings changed; a second
                // OK with nothing changed after a completed run does nothing.
                if (!doneDiscoveryHost || changed) {
                    try {
                        // A cancelled run leaves the flag false, so the next press tries again.
                        // onSetActive then rebuilds the list and the intro text.
                        doneDiscoveryHost = discoverHosts();
                        onSetActive();
                    } catch (Exception ex) {
                        // ignore discovery failures
                    }
                }
            }

        } else if (ev.getSource() == _go.addAgentButton) {
            // Add button: the dialog receives the rows already listed, the current credentials and
            // the upgrade server.
            SDCClusterSO so = (SDCClusterSO) this.getSO();
            AddAgentDialog adDialog = AddAgentDialog.showDialog(so,
                    getJDialog(), getExistAgentList(), _go.getName(),
                    _go.getPassword(), getUpgradeServer());
            // A false close state leaves the SO and the list untouched.
            if (!adDialog.getCloseState()) {
                return;
            }

            // do this when upgrade sdc
            if (getUpgradeServer().length() > 0) {
                // if this is to upgrade server, should remove all selected
                // servers.
                for (int i = 0; i < _go.agentMultiList.getRowCount(); i++) {
                    // During an upgrade, every checked row is cleared without notifying this page,
                    // and the SO's participants are then cleared, so only the agent being added
                    // will take part.
                    if (_go.agentMultiList.isRowChecked(i)) {
                        // unselect this row without notifying this listener
                        _go.agentMultiList.removeListCheckListener(this);
                        _go.agentMultiList.setRowChecked(i, false);
                        _go.agentMultiList.addListCheckListener(this);
                    }
                }
                so.removeAllParticipatingAgents();
            }

            // The dialog supplies both the agent proxy and the agent's info; host and port come
            // from the proxy.
            SDCClusterAgentProxy agentProx = adDialog
                    .getSDCClusterAgentProxy();
            AgentInfo agentInfo = adDialog.getAgentInfo();
            String host = agentProx.getHost();
            String port = agentProx.getPort();
            try {
                // A null entry, meaning no usable RMI port, adds nothing and shows no error.
                SyUAFASEEntry uafEntry = getAgentEntry(agentInfo);

                // The agent is recorded in four SO structures (the proxy cache, the specified map
                // keyed by getMapKey, the discovered agents and the participating agents) and then
                // added to the list as a checked row.
                if (uafEntry != null) {
                    // sdc agent proxy with uafEntry
                    agentProx.setUafEntry(uafEntry);
                    // cache agent.
                    so.cacheAgent(agentProx);

                    // Specified host:port uaf entry
                    so.addSpecifiedAgent(SDCClusterSO.getMapKey(host, port),
                            uafEntry);
                    // add all the agents as discovered agent
                    so.addDiscoveredAgent(host, port, uafEntry);

                    // add all the agents as selected.
                    // host, port, login, pwd from wizard page
                    so.addParticipatingAgent(host, port, _go.getName(),
                            _go.getPassword());
                    // add agent info to UI list.
                    _go.addHost(true, host, port);
                }

            } catch (Exception ex) {
                // Any failure while registering is shown with details for this host:port; the
                // validation reset below still runs.
                ASEMessageText amsg = new ASEMessageText(ASEUtils
                        .getString("SDC_ERROR_FAIL_ADD_AGENT"), host + ":"
                        + port);
                Support.showDetailsError(so.getConnection(), this.getClass(),
                        getJDialog(), amsg.toString(), ex);
            }

            // reset validate flag after adding a new agent.
            resetValidationFlags((SDCClusterSO) this.getSO());
            // Refreshes Next and Add for the new participant count.
            enableComponents();
            return;
        }
    }

    /**
     * validate all selected agents.
     * 
     * @param so
     * @return true if all selected agents are valid
     */
    private boolean validateAgents(SDCClusterSO so, String loginName,
            String pwd) {
        // Starts false, so the method returns false when no row is checked.
        boolean validated = false;
        Object[] tableData;
        String host = null, port = null;

        int rowCount = _go.agentMultiList.getRowCount();
        // Checked rows are validated in row order and the loop stops at the first failure. For
        // example, with rows A and C checked and B unchecked, a failure on A means C is never
        // contacted.
        for (int i = 0; i < rowCount; i++) {
            tableData = _go.agentMultiList.getRowAsArray(i);
            host = (String) tableData[1];
            port = (String) tableData[2];

            if (_go.agentMultiList.isRowChecked(i)) {
                validated = validateAgent(so, host, port, i, loginName, pwd);
                if (!validated) {
                    break;
                }
            }
        }// end for

        return validated;
    }

    /**
     * Build the UAF entry for the agent, or null if its RMI port is not
     * available.
     */
    private SyUAFASEEntry getAgentEntry(AgentInfo info) {
        // discoverProps is created empty here, so each of the four fill-in checks below stores its
        // value taken from the agent info.
        SyUAFASEEntry entry = null;
        Map discoverProps = new HashMap();

        boolean serviceAvailable = true;
        String pluginName = "com.sybase.ase.cluster";

        // check if rmi port is available
        ServiceInfo rmiServiceInfo = info.getServiceInfo("RMIService");
        // A missing RMI service still counts as available; the agent is rejected only when the
        // service exists but reports a null or empty port.
        if (rmiServiceInfo != null) {
            String rmiPort = rmiServiceInfo.getDiscoveryProperty("port");
            if (rmiPort == null || rmiPort.equals("")) {
                serviceAvailable = false;
            }
        }

        if (serviceAvailable) {
            // add to discoverProps
            // don't override the entries of host, hostPorts, OSArchitecture,
            // OSName
            if (discoverProps.get("host") == null
                    || discoverProps.get("host").toString().trim().equals("")) {
                discoverProps.put("host", info.getHost());
            }
            if (discoverProps.get("hostPorts") == null
                    || discoverProps.get("hostPorts").toString().trim()
                            .equals("")) {
                // The hostPorts value is the agent host joined to its RMI port with a colon.
                discoverProps.put("hostPorts", info.getHost() + ":"
                        + info.getRMIPort());
            }
            if (discoverProps.get("OSArchitecture") == null
                    || discoverProps.get("OSArchitecture").toString().trim()
                            .equals("")) {
                discoverProps.put("OSArchitecture", info
                        .getOSArchitecture());
            }
            if (discoverProps.get("OSName") == null
                    || discoverProps.get("OSName").toString().trim().equals("")) {
                discoverProps.put("OSName", info.getOSName());
            }

            // take default plugin-version
            String pluginVersion = "15.0.1";
            // These defaults are used when no cluster plugin is reported or when the lookup
            // throws.
            int versionNum = 1;

            // use the latest version of the cluster plugin, if any
            try {

                // The first element of the latest-version list supplies both the version and the
                // instance number.
                List plugins = info.getPluginInfosWithLatestVersion(pluginName);
                if (!plugins.isEmpty()) {
                    PluginInfo pluginInfo = (PluginInfo) plugins.get(0);
                    pluginVersion = pluginInfo.getVersion();
                    versionNum = pluginInfo.getInstanceNumber();
                }

            } catch (Exception e) {
                // keep the default plugin version
            }

            // The entry is built only when the service check passed; otherwise the method returns
            // null.
            entry = new SyUAFASEEntry(discoverProps, pluginName, pluginVersion,
                    versionNum, info);
        }

        return entry;
    }

    /**
     * Returns true only when an agent proxy was obtained and is either already validated or passes
     * ValidateAgentTask; every failure shows an error dialog.
     */
    private boolean validateAgent(SDCClusterSO so, String host, String port,
            int row, String loginName, String pwd) {
        boolean validated = false;
        String agentUrl = host + ":" + port;
        ASEMessageText amsg;
        SDCClusterAgentProxy agentProxy = null;

        // validate selected agent.
        try {
            // The login and password may be not correct. Here forbid to add a
            // password dialog exist the wizard dialog.
            // just add a validate button to validate all. The validate under
            // each panel is not necessary.
            agentProxy = so.getAgent(host, port, loginName, pwd);
        } catch (Exception ex) {
            // A thrown exception while obtaining the proxy is reported as a connection failure for
            // this host:port.
            amsg = new ASEMessageText(ASEUtils
                    .getString("SDC_ERROR_FAIL_CONNECT_AGENT"), agentUrl);
            Support.showError(null, this.getClass(), getJDialog(), amsg
                    .toString());
            return validated;
        }

        // A null proxy gets the same connection-failure report as a thrown exception.
        if (agentProxy == null) {
            amsg = new ASEMessageText(ASEUtils
                    .getString("SDC_ERROR_FAIL_CONNECT_AGENT"), agentUrl);
            Support.showError(null, this.getClass(), getJDialog(), amsg
                    .toString());
            return validated;
        }

        else if (agentProxy.isAlreadyValidated()) {
            // A proxy already validated since its last reset is accepted without contacting the
            // agent again.
            return true;
        }

        else {
            // The owner of the working dialog is the nearest JFrame above the panel.
            ValidateAgentTask validateTask = new ValidateAgentTask(so,
                    agentProxy, agentUrl);
            JFrame dlg = (JFrame) SwingUtilities.getAncestorOfClass(
                    JFrame.class, this._go);
            amsg = new ASEMessageText(ASEUtils
                    .getString("SDC_MSG_VALIDATE_AGENT"), agentUrl);

            // The task's results are read after this dialog has been built and disposed.
            WorkingDialog wkDlg = new WorkingDialog(dlg, validateTask,
                    ASEUtils.getString("SDC_TITLE_VALIDATE_AGENT"), amsg
                            .toString());
            // Only after this disposal are the task's result fields read below.
            wkDlg.dispose();

            // Any recorded error is shown, while the return value still comes from the success
            // flag alone.
            if (null != validateTask.getErrorMsg()) {
                Support.showError(null, this.getClass(), getJDialog(), validateTask
                        .getErrorMsg());
                
            }

            // The return value is the task's success flag from validateClusterAgent.
            return validateTask.isSucceeded();
        }
    }

    /**
     * Reset the field of already Validated in SDCClusterAgentProxy to false. On
     * next enabling the UI component, the agent will be re-validated. This is
     * needed when the participating agent username/(or) password have
     * changed/(or)emptied
     * 
     */
    protected void resetValidationFlags(SDCClusterSO so) {
        // The values in the participating-agents map are the agent proxies, and null values are
        // skipped.
        SDCClusterAgentProxy selectedAgent = null;
        Set agentKeys = so.getParticipatingAgents().entrySet();
        Iterator agentIter = agentKeys.iterator();
        Map.Entry entry = null;
        // Each non-null proxy is marked for revalidation, so the next validateAgent call cannot
        // take the already-validated shortcut.
        while (agentIter.hasNext()) {
            entry = (Map.Entry) agentIter.next();
            selectedAgent = (SDCClusterAgentProxy) entry.getValue();
            if (selectedAgent != null) {
                selectedAgent.setRevalidate();
            }
        }
    }

    @Override
    public boolean onSetActive() {
        // give the wizard dialog the focus.
        JDialog dlg = (JDialog) SwingUtilities.getAncestorOfClass(
                JDialog.class, this._go);
        // The focus goes to the wizard dialog that contains the panel.
        dlg.requestFocusInWindow();

        // The intro text is built from the cluster platform and OS held in the SO; refreshNodes
        // then rebuilds the list.
        String platform = ((SDCClusterSO) getSO())
                .getClusterPlatform();
        String os = ((SDCClusterSO) getSO()).getClusterOS();
        ASEMessageText amsg = new ASEMessageText(ASEUtils
                .getString("SDC_CLUSTER_WIZ_NODE_INTRO"), platform, os);
        _go.setNodesIntro(amsg.toString());

        // refresh node listbox
        refreshNodes();

        // Enables Next and Add for the rebuilt list before the base class's activation runs.
        enableComponents();
        return super.onSetActive();
    }

    /**
     * Rebuilds the list from the SO's discovered agents. The map keys are discovery descriptors,
     * which also look up whether the agent participates and so whether its row is checked.
     */
    private void refreshNodes() {
        SDCClusterSO so = (SDCClusterSO) getSO();
        // Read once; agents discovered after this call appear only on the next refresh.
        Map discAgents = so.getDiscoveredAgents();

        // remove all rows
        while (_go.agentMultiList.getRowCount() > 0) {
            // clear is repeated until the row count reaches zero.
            _go.agentMultiList.clear();
        }

        // Each entry maps a discovery descriptor to its UAF entry.
        Set agentKeys = discAgents.entrySet();
        Iterator agentIter = agentKeys.iterator();
        Map.Entry entry = null;
        String host, discoveryDesc, port;
        SyUAFEntry uafEntry;
        while (agentIter.hasNext()) {
            entry = (Map.Entry) agentIter.next();
            discoveryDesc = (String) entry.getKey();
            uafEntry = (SyUAFEntry) entry.getValue();
            // Agents whose version string compares below "2.5.0" with String.compareTo are left
            // out of the list.
            if (uafEntry.getAgentInfo().getVersion().compareTo("2.5.0") < 0) {
                continue;
            }
            host = uafEntry.getAgentInfo().getHost();
            // Fallback port, kept when the agent URL cannot be parsed.
            port = "9999";
            try {
                // The port shown comes from the parsed agent URL.
                AgentURL url = new AgentURL(uafEntry.getAgentURL());
                port = url.getPort();
            } catch (MalformedURLException e) {
            }
            boolean selected = false;
            try {
                // A row starts checked when the SO already has a participating agent under this
                // descriptor; a lookup that throws leaves it unchecked.
                if (so.getParticipatingAgent(discoveryDesc) != null) {
                    selected = true;
                }
            } catch (Exception ex) {
                // ignore; the agent is shown as not selected.
            }

            // check architecture first
            if (so.isMatchingArchitecture(uafEntry.getAgentInfo()
                    .getOSArchitecture(), uafEntry.getAgentInfo().getOSName())) {
                // Only agents whose OS architecture and OS name match the cluster, according to
                // the SO, are added as rows.
                _go.addHost(selected, host, port);
            }
        }

        // reset discover multi-info.
        String destext = ASEUtils.getString("SDC_CLUSTER_WIZ_DISCOVERY_DESC");
        // When no rows were added, an extra hint is appended to the discovery description.
        if (_go.agentMultiList.getRowCount() == 0) {
            destext = destext + " "
                    + ASEUtils.getString("SDC_CLUSTER_WIZ_DISCOVERY_UDP");
        }
        _go.discoveryMultiLineLabel.setText(destext);
    }

    @Override
    public void releaseResources() {
        // Listeners are removed before the panel is released, and _go is cleared last before the
        // base class cleans up.
        _go.removeListeners(this);
        _go.releaseResources();
        // From here on any method that uses _go would throw, so this must be the page's final
        // call.
        _go = null;
        super.releaseResources();
    }

    protected void ShowSelectedNodesExceedInstancesError(int currNodeNum) {
        // The message is formatted from the cluster's maximum instance count and the number passed
        // in.
        SDCClusterSO so = (SDCClusterSO) this.getSO();
        ASEMessageText amsg = new ASEMessageText(ASEUtils.getString(
                "SDC_ERROR_AGENTS_EXCEED_INSTANCES"), so.getCluster()
                .getMaxInstances(), currNodeNum);
        Support.showError(this.getSO().getConnection(), this.getClass(), amsg
                .toString());
    }

    /**
     * Returns 0 to move on and -1 to stay. The steps run in order: cap check, agent validation,
     * saving the credentials to the SO, and, for remote installs only, the common Sybase home
     * check.
     */
    @Override
    public int onWizardNext() {
        // call validate agent just by next button.
        int action = 0;
        SDCClusterSO so = (SDCClusterSO) this.getSO();
        boolean validated = false;
        String username = _go.getName();
        String password = _go.getPassword();
        // For example, with a maximum of 2 and 3 participating agents, the method returns -1
        // before any agent is contacted.
        int maxServers = getMaxSelectedNodeNumber();

        // Check user selected node is more then provisioned server number or
        // not.
        int currSelects = getCurrSelectedNodeNumber();
        // A count equal to the maximum passes; only a count above it is rejected.
        if (currSelects > maxServers) {
            ShowSelectedNodesExceedInstancesError(maxServers);
            action = -1;
            return action;
        }

        // Validates the checked rows with the name and password currently typed on the page.
        validated = validateAgents(so, username, password);
        action = 0;
        // The credentials are saved to the SO only after every checked agent has validated.
        if (validated == true) {
            so.setAgentUsername(username);
            so.setAgentPassword(password);
            action = 0;
        } else {
            action = -1;
        }

        // Failures in the home check below also set -1 and show an error dialog.
        try {

            // for a remote installation, check for a common SybaseHome path
            // on all servers.
            if (action == 0) {
                // A local installation skips the common home check.
                if (!so.isLocalInstallation()) {
                    // check same sybase home on all of the servers.
                    if (validateCommonSybaseHome()) {
                        // Every participating agent shares at least one Sybase home path.
                        action = 0;
                    } else {
                        action = -1;
                    }
                }
            }
        } catch (AuthorizationException e) {
            // An authorization failure gets its own message asking for agent authentication.
            action = -1;
            // report the missing agent authentication
            Support.showError(getConnection(), this.getClass(),
                    ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
        } catch (Exception e) {
            // Any other failure is shown as the exception's text.
            action = -1;
            // report the failure
            Support.showError(getConnection(), this.getClass(), this
                    .getJDialog(), e.toString());
        }

        return action;
    }

    /**
     * check whether all of selected servers use the same SybaseHome.
     * 
     * @return true if a common SybaseHome exists
     */
    private boolean validateCommonSybaseHome() {
        // Intersects the Sybase home lists of all participating agents. For example, homes {h1,h2}
        // and {h2} leave {h2} and pass; a third agent with {h3} leaves an empty set and fails.
        SDCClusterSO so = (SDCClusterSO) this.getSO();
        List mySybaseHomeList = null;
        SDCClusterAgentProxy myAgentProxy;
        List retList;
        // The participating-agent map's values are the agent proxies that are asked for their home
        // lists.
        Set agentKeys = so.getParticipatingAgents().entrySet();
        Iterator agentIter = agentKeys.iterator();
        Map.Entry entry = null;
        // The running intersection starts as the first agent's list.
        while (agentIter.hasNext()) {
            entry = (Map.Entry) agentIter.next();
            myAgentProxy = (SDCClusterAgentProxy) entry.getValue();
            try {
                // Each agent is asked for its own list of Sybase home paths.
                retList = myAgentProxy.getSybaseHomeList();
                // The first agent's list becomes the starting set.
                if (mySybaseHomeList == null) {
                    mySybaseHomeList = retList;
                } else {
                    // retainAll keeps only paths that are also in this agent's list, shrinking the
                    // running set in place.
                    mySybaseHomeList.retainAll(retList);
                }
            } catch (AgentConnectionException e) {
                // A connection failure on any agent shows the property error and ends the check
                // with false.
                ASEMessageText amsg = new ASEMessageText(ASEUtils
                        .getString("SDC_ERROR_FAIL_GET_AGENT_PROPERTY"),
                        "sybaseHomeList", e.getMessage());
                Support.showError(null, this.getClass(), getJDialog(), amsg
                        .toString());

                return false;
            }
        }

        // validate the common Sybase Home List is not empty
        if (mySybaseHomeList.isEmpty()) {
            // An empty intersection means the agents share no Sybase home path.
            Support.showError(null, this.getClass(), getJDialog(), ASEUtils
                    .getString("SDC_ERROR_DIFFERENT_SYBASE_HOME"));

            return false;
        }

        return true;
    }

    // discover the nodes
    public boolean discoverHosts() {
        // Runs discovery behind a cancellable working dialog and returns true only when it was not
        // cancelled, refreshing the list in that case.
        SDCClusterWizard wiz = (SDCClusterWizard) this.getParent();
        // wiz is assigned again further down, so the anonymous Runnable captures this final copy
        // instead.
        final SDCClusterWizard wizard = wiz;
        // Initializes server discovery, reads the discovery settings and hands them to the
        // wizard's discoverAgents.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // init server discovery
                Support.getTopBO().initServerDiscovery(false);

                List discList = DiscoverySetting.getDiscoverySettings();
                wizard.discoverAgents(discList);

            }
        };

        // The dialog runs r and offers a cancel button.
        WorkingDialogWithCancel wk = new WorkingDialogWithCancel(
                getJDialog(), r, ASEUtils
                        .getString("SDC_TITLE_DISCOVERING_AGENTS"), ASEUtils
                        .getString("SDC_MSG_DISCOVERING_AGENTS"));

        // The cancel state is read only after this disposal.
        wk.dispose();

        // cancel was pressed
        if (wk.isCancelled()) {
            // A cancelled run returns false without refreshing, so the caller keeps
            // doneDiscoveryHost false.
            wiz = null;
            return false;
        }

        // The list is rebuilt from the SO's discovered agents after discovery has finished.
        refreshNodes();
        return true;
    }

}
