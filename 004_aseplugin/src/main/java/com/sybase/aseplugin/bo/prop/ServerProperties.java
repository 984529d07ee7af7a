/*
 * Builds the multi-page properties dialog for one server entry and wires each page to that
 * server's object. getPages decides which inner page controllers to create from the connection
 * state, whether the object is an SDCInstanceSO, UAF settings, cluster membership and server
 * version. Each page wraps a ServerPropGO panel taken from getJPanel, fills it in init and reacts
 * to its widgets through listeners that enable Apply; pages with editable settings write them back
 * in deploy. All pages share the outer _sso, _sbo and _isSDCInstance fields, and the general page
 * reaches into the agent page to authenticate. The helper classes at the end give the log-space
 * table a percentage bar icon and give the configuration table its spin-box and text-field cell
 * editors.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.ASAUserData;
import com.sybase.asa.MessageText;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.ase.logon.DiscoverySettingProxy;
import com.sybase.ase.logon.FindingASEsDialog;
import com.sybase.ase.logon.SyUAFASEEntryProxy;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.LogBO;
import com.sybase.aseplugin.bo.LogsDetailsBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.ServerNameEditor;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddExpressionDialog;
import com.sybase.aseplugin.bo.dlg.AuthenticateDialog;
import com.sybase.aseplugin.bo.dlg.MultiCheckListDialog;
import com.sybase.aseplugin.bo.dlg.PreviewDialog;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.prop.ServerPropGOAgentPage;
import com.sybase.aseplugin.go.prop.ServerPropGOClusterPage;
import com.sybase.aseplugin.go.prop.ServerPropGOConfigPage;
import com.sybase.aseplugin.go.prop.ServerPropGOExpansionPage;
import com.sybase.aseplugin.go.prop.ServerPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.ServerPropGOJSPage;
import com.sybase.aseplugin.go.prop.ServerPropGOLocalizationPage;
import com.sybase.aseplugin.go.prop.ServerPropGOLogSpacePage;
import com.sybase.aseplugin.go.prop.ServerPropGOServerLogsPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.LogSpaceDataSO;
import com.sybase.aseplugin.so.RegExpression;
import com.sybase.aseplugin.so.RegisteredJSSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.SegmentsCtrSO;
import com.sybase.aseplugin.so.ServerConfigDataSO;
import com.sybase.aseplugin.so.ServerConfigSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.DirectoryService;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.aseplugin.util.ui.TableSorter;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.PluginInfo;
import com.sybase.util.ReflectionProxyException;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Server Properties Dialog
 */
public class ServerProperties extends ASEBasePropertiesDialog2 {
    /**
     * Server object that every page reads from and writes to; releaseResources sets it to null, so
     * no page may run init or deploy after the dialog is released.
     */
    private ServerSO _sso;
    /**
     * Business object for the same server; the agent page passes it to the top business object
     * after a successful port change.
     */
    private ServerBO _sbo;
    /**
     * Kept because the agent page marks the general page as modified when its port text changes.
     */
    private ServerPropGeneralPage _generalPage;
    /**
     * Created only for a UAF-monitored cluster that is not an SDC instance; null otherwise.
     */
    private ServerPropClusterPage _clusterPage;
    /**
     * Created only when the UAF profile flag is on and the server is not an SDC instance;
     * showAuthenticateDialog and the general page's cluster lookup dereference it.
     */
    private ServerPropAgentPage _agentPage;
    /**
     * Kept so refresh can ask whether the log filter settings were changed before reloading the
     * log details view.
     */
    private ServerPropServerLogsPage _logsPage = null;
    /**
     * The separate log details view that refresh reloads after the server log filter page changed
     * something.
     */
    private LogsDetailsBO _logsPage1;
    /**
     * True when the server object is an SDCInstanceSO; set once in the constructor because
     * getPages and nearly every page use it to hide cluster-wide features or to switch to
     * per-instance behaviour.
     */
    private boolean _isSDCInstance;
    /**
     * Raw text collected from the license configuration procedure by the general page; stays empty
     * until initFieldsRequringConnection reaches that call, and is what the license details button
     * shows.
     */
    String lmMsg = "";

    /**
     * Stores the business objects and computes the SDC-instance flag before any page is built,
     * since getPages reads _isSDCInstance.
     */
    public ServerProperties(ServerSO sso, ServerBO sbo, LogsDetailsBO sbo1,
            String displayName) {
        super(sso, sbo, displayName);
        _logsPage1 = sbo1;
        _sso = sso;
        _isSDCInstance = _sso instanceof SDCInstanceSO;
        _sbo = sbo;
    }

    /**
     * Refreshes the parent container when it is an ASEBaseContainer2, then reloads the log details
     * view only when the logs page exists, reports itself modified and the details view is open,
     * so unchanged filters do not cause a reload.
     */
    public void refresh() {
        SCContainer2 parentContainer = getParent();
        if (parentContainer != null &&
                parentContainer instanceof ASEBaseContainer2) {
            ASEBaseContainer2 c = (ASEBaseContainer2) parentContainer;
            c.refresh();
        }
        if (_logsPage != null && _logsPage.isModified() &&
                _logsPage1 != null && _logsPage1.isOpened()) {
            _logsPage1.refresh();
        }
    }

    /**
     * Builds a new list of page controllers on every call and reassigns the page fields, so the
     * fields always point at the pages of the latest call. For a connected, non-cluster,
     * non-instance server of version "15.0" with the UAF profile off and per-server UAF disabled,
     * the list is General, Configuration, Log Space, Expansion when applicable, and Job Scheduler.
     */
    public SCPageController[] getPages() {
        // A non-null connection is the test for a live SQL session; the configuration, log space,
        // expansion, localization and scheduler pages all need one.
        boolean connected = getConnection() != null;
        boolean SDCinstanceOnline = false;
        // Only SDC instances report an online state; for any other server SDCinstanceOnline stays
        // false but is not consulted.
        if (_isSDCInstance) {
            SDCinstanceOnline = ((SDCInstanceSO) _sso).isOnline();
        }
        ArrayList<SCPageController> pages = new ArrayList<SCPageController>();
        _generalPage = new ServerPropGeneralPage(this);
        pages.add(_generalPage);
        // The cluster page needs both UAF monitoring and a cluster, and is never shown for a
        // single instance.
        if (!_isSDCInstance && _sso.isUAFMonitored()) {
            if(_sso.isCluster()) {
                _clusterPage = new ServerPropClusterPage(this);
                pages.add(_clusterPage);
            }
        }

        // The agent page follows the global UAF profile flag rather than the per-server setting
        // used for the logs page.
        if(ProfileHelper.getUAFEnabled() && !_isSDCInstance) {
            _agentPage = new ServerPropAgentPage(this);
            pages.add(_agentPage);
        }

        String uid = _sso.getUserName();
        // The server logs page needs per-server UAF and a non-empty login name; a null or empty
        // user name leaves _logsPage null, which refresh tolerates.
        if(ServerBO.getEnableUAF(_sso) && uid != null && uid.length() > 0) {
            _logsPage = new ServerPropServerLogsPage(this);
            pages.add(_logsPage);
        }
        
        // Localization changes affect the whole cluster, so the page is only offered for a
        // connected, UAF-monitored cluster whose login holds the SA role.
        if(_sso.isUAFMonitored() && connected && _sso.isCluster() &&
                !_isSDCInstance && getConnection().hasSARole())
        {
            pages.add(new ServerPropLocalizationPage(this));
        }

        if(connected) {
            pages.add(new ServerPropConfigPage(this));
            // An offline SDC instance gets no log space page; any other connected server always
            // gets one.
            if(!_isSDCInstance || SDCinstanceOnline) {
                pages.add(new ServerPropLogSpacePage(this));
            }
        }

        // isAutoExpansionApplicable can throw SQLException; the exception is swallowed so the
        // expansion page is simply left out.
        try {
            if(connected && getConnection().isAutoExpansionApplicable()) {
                pages.add(new ServerPropExpansionPage(this));
            }
        } catch (SQLException e) {
        }

        // The version check is a String comparison: "15.0.2" compared with "15" gives a positive
        // result and adds the page, while "12.5.4" gives a negative one because '2' sorts before
        // '5'.
        if (connected && !_isSDCInstance && 
        		getConnection().getVersion().compareTo("15") >=0) {
            pages.add(new ServerPropJSPage(this));
        }

        // The list order here is the tab order the dialog receives.
        return pages.toArray(
                new SCPageController[pages.size()]);
    }

    /**
     * Forwards to the agent page; callable only when getPages created that page.
     */
    public void showAuthenticateDialog()
    {
        _agentPage.showAuthenticateDialog();
    }

    /**
     * Joins object name, display type and dialog display name, each followed by a space: name
     * "SRV1", type "Server" and display name "Properties" give "SRV1 Server Properties", which
     * Support.getFullTitle then combines with the connection.
     */
    public String getTitle() {
        String name = getSO().getName() + " ";
        String serverType = _sso.getDisplayType() + " ";
        String title = serverType +
                getDialogDisplayName();
        return Support.getFullTitle(name + title, getSO().getConnection());
    }

    /**
     * Drops references to pages and server objects before the base class releases the rest; inner
     * pages that still run afterwards would find _sso null, which is why the spin box listener on
     * the logs page checks for it.
     */
    public void releaseResources() {
        _agentPage = null;	
        _logsPage = null;
        _logsPage1 = null;
        _sso = null;
        _sbo = null;
        super.releaseResources();
    }

//******************************************************************************
// General
//******************************************************************************

    class ServerPropGeneralPage extends ASEBasePropertiesPage2
            implements ActionListener
    {
        /**
         * Panel for this page, cast once from getJPanel so its public widgets can be used
         * directly.
         */
        private ServerPropGOGeneralPage _go;

        /**
         * Attaches the license button and connect-at-startup listeners once here, while the log
         * button listener is added or removed by init depending on UAF; the filter labels start
         * hidden and are reused by init to show SSL.
         */
        public ServerPropGeneralPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOGeneralPage(),
                    ASEUtils.getString("MSG_GENERAL"));
            _go = (ServerPropGOGeneralPage)getJPanel();
            // With no connection and UAF off most fields will be hidden, so the panel asks for a
            // smaller 300 by 200 size.
            if(getConnection() == null && !ProfileHelper.getUAFEnabled())
                _go.setPreferredSize(new Dimension(300, 200));
            _go.getLicenseDetailsButton.addActionListener(this);
            _go.connectStartupCheckBox.addActionListener(this);
            _go.filterLabel.setVisible(false);
            _go.filterTextLabel.setVisible(false);
            _go.setDisplayPreviewButton(false);
        }

//******************************************************************************
// BasePage Implementation
//******************************************************************************

        public String getHelpID()
        {
            // Help topic depends on per-server UAF, matching which field groups init shows.
            if (ServerBO.getEnableUAF(_sso))
                return "HELP_SERVER_PROP_GENERAL_15";
            else
                return "HELP_SERVER_PROP_GENERAL_1252";
        }

        public void init() throws Exception
        {
            // Name, host and port are shown in every mode because they come from the stored server
            // entry, not from a connection or agent.
            _go.nameTextLabel.setText(_sso.getName());
            _go.hostNameTextLabel.setText(_sso.getHostName());
            _go.portNumberTextLabel.setText(_sso.getPortNumber());

            // No separate SSL field exists, so the hidden filter label pair is made visible and
            // set to "SSL".
            if (_sso.isSSL()) {
                _go.filterLabel.setVisible(true);
                _go.filterTextLabel.setVisible(true);
                _go.filterTextLabel.setText("SSL");
            }

            // The checkbox text is a MessageText template filled with the login name; without a
            // user name there is nothing to connect as, so the checkbox is hidden and deploy
            // stores its unselected state.
            String userName = _sso.getUserName();
            if(userName != null) {
                MessageText mt = new MessageText(_go.connectStartupCheckBox.
                        getText(), userName);
                _go.connectStartupCheckBox.setText(mt.toString());
                _go.connectStartupCheckBox.setSelected(
                        _sso.getConnectAtStartup());
            }
            else {
                _go.connectStartupCheckBox.setVisible(false);
            }

            // Records whether a live connection exists; this flag and the UAF flag together decide
            // the visibility of every field group below.
            boolean fieldsRequireConnection = false;
            if(getConnection() != null) {
                fieldsRequireConnection = true;
                initFieldsRequringConnection();
            }

            // Per-server UAF setting; when true the status, log file and host details come from
            // the agent.
            boolean UAFEnabled = ServerBO.getEnableUAF(_sso);

            if(UAFEnabled)
            {
                // Pinged silently before the icon and status text are chosen from isRunning and
                // getStatus.
                _sbo.pingSilent();
                // Connected servers get the running icon; disconnected ones get running or stopped
                // depending on what the agent reports.
                if(fieldsRequireConnection) {
                    _go.iconLabel.setIcon(new ImageIcon(ASEImages.
                            getServerRunningLargeImage()));
                } else {
                    if(_sso.isRunning() )
                        _go.iconLabel.setIcon(new ImageIcon(ASEImages.
                                getServerDisconnectedRunningLargeImage()));
                    else
                        _go.iconLabel.setIcon(new ImageIcon(ASEImages.
                                getServerDisconnectedStoppedLargeImage()));
                }

                _go.statusTextLabel.setText(_sso.getStatus());

                // The server's log file path is found three ways: from the instance's own
                // properties for an SDC instance, from the first instance of the cluster for a
                // cluster node, and from the discovery properties for a plain server.
                String aseLogFile = "";
                if(_sso.isCluster()) {
                    Properties prop = new Properties();
                    // For an instance, any failure while reading its properties is ignored,
                    // leaving the path empty so the log button stays disabled.
                    if (_sso instanceof SDCInstanceSO) {
                        try {
                            String clusterName = _sso.getClusterName();
                            String iname = _sso.getName();
                            prop = _sso.getInstanceProperties(clusterName, iname);
                            if (null != prop) {
                                aseLogFile = prop.getProperty("ASELogFile");
                            }
                        } catch (Exception e) {
                        }

                    } else {
                        // getCluster can refuse with AuthorizationException; the user is then
                        // asked to authenticate, and the lookup is retried once only if the agent
                        // page reports a successful authentication.
                        ICluster cluster = null;
                        try {
                            cluster = _sso.getCluster();
                        } catch (AuthorizationException ex) {
                            if(Support.showQuestionYesNo(getJDialog(),
                                    ASEUtils.getString(
                                    "MSG_NEED_AGENT_AUTHENTICATION_NOW")) ==
                                    JOptionPane.OK_OPTION)
                            {
                                showAuthenticateDialog();
                                if(_agentPage._okForAuthentication)
                                    cluster = _sso.getCluster();
                            }
                        } catch(Exception e) {
                            Support.showError(null, getClass(),
                                    e.toString());
                        }
                        if(null != cluster) {
                            // The cluster's log file is taken from the properties of the first
                            // instance name returned for it.
                            String[] instancesName = _sso.getEachInstancesName(cluster);
                            prop = _sso.getInstanceProperties(cluster.getName(),instancesName[0]);
                            if (null != prop) {
                                aseLogFile = prop.getProperty("ASELogFile");
                            }
                        }
                    }
                } else {
                    // A plain server reads the path from its discovery properties, but only when
                    // plugin information is available.
                    PluginInfo pi = _sso.getPluginInfo();
                    if (pi != null) {
                        aseLogFile = _sso.getDiscoveryProperty("ASELogFile");
                    }
                }

                // The log button is usable only for a non-empty path, and only then is the path
                // shown with a tooltip holding the tail of the log.
                boolean getButtonVisible = aseLogFile != null &&
                        aseLogFile.length() > 0;
                _go.getLogButton.setEnabled(getButtonVisible);
                if(getButtonVisible) {
                    _go.aseLogFileTextLabel.setText(aseLogFile);
                    String tail = getLogTail();
                    if(tail != null) {
                        _go.aseLogFileTextLabel.setToolTipText(tail);
                    }
                }

                // The listener is added here and removed in the non-UAF branch, so the log button
                // reacts only when UAF is on.
                _go.getLogButton.addActionListener(this);
                _go.hostPlatformTextLabel.setText(_sso.getHostPlatform());
                _go.hostOSTextLabel.setText(_sso.getHostOperatingSystem());
            } else {
                // Without UAF, a connected SSL server gets the SSL icon, while a disconnected
                // server gets the SSL or plain disconnected icon.
                if(fieldsRequireConnection) {
                    if(_sso.isSSL()) {
                        _go.iconLabel.setIcon(new ImageIcon(ASEImages.
                                getServerSSLLargeImage()));
                    }
                } else {
                    _go.iconLabel.setIcon( _sso.isSSL() ? 
                            new ImageIcon(ASEImages.
                            getServerDisconnectedSSLLargeImage())
                            : new ImageIcon(ASEImages.
                            getServerDisconnectedLargeImage()));

                }

                _go.getLogButton.removeActionListener(this);
            }

            // Type, version and build fields can be filled from either the connection or the
            // agent, so they show when either source exists.
            _go.typeLabel.setVisible(fieldsRequireConnection || UAFEnabled);
            _go.typeTextLabel.setVisible(fieldsRequireConnection || UAFEnabled);
            _go.versionLabel.setVisible(fieldsRequireConnection || UAFEnabled);
            _go.versionTextLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.releaseTypeLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.releaseTypeTextLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildPlatformLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildPlatformTextLabel.setVisible(
                    fieldsRequireConnection || UAFEnabled);
            _go.buildOSLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildOSTextLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildOptionLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildOptionTextLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildDateLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);
            _go.buildDateTextLabel.setVisible(fieldsRequireConnection ||
                    UAFEnabled);

            // Edition, license, character set, language, sort order and page size come only from
            // SQL queries, so they need the connection.
            _go.connectedSeparator.setVisible(fieldsRequireConnection);
            _go.editionLabel.setVisible(fieldsRequireConnection);
            _go.editionPanel.setVisible(fieldsRequireConnection);
            _go.licenseLabel.setVisible(fieldsRequireConnection);
            _go.licenseMultiLineLabel.setVisible(fieldsRequireConnection);

            _go.charSetLabel.setVisible(fieldsRequireConnection);
            _go.charSetMultiLineLabel.setVisible(fieldsRequireConnection);
            _go.languageLabel.setVisible(fieldsRequireConnection);
            _go.languageTextLabel.setVisible(fieldsRequireConnection);
            _go.sortOrderLabel.setVisible(fieldsRequireConnection);
            _go.sortOrderMultiLineLabel.setVisible(fieldsRequireConnection);
            _go.pageSizeLabel.setVisible(fieldsRequireConnection);
            _go.pageSizeTextLabel.setVisible(fieldsRequireConnection);

            // Status, log file and host fields come only from the agent, so they follow the UAF
            // flag alone.
            _go.uafSeparator.setVisible(UAFEnabled);
            _go.statusLabel.setVisible(UAFEnabled);
            _go.statusTextLabel.setVisible(UAFEnabled);
            _go.aseLogFileLabel.setVisible(UAFEnabled);
            _go.getLogPanel.setVisible(UAFEnabled);
            _go.hostPlatformLabel.setVisible(UAFEnabled);
            _go.hostPlatformTextLabel.setVisible(UAFEnabled);
            _go.hostOSLabel.setVisible(UAFEnabled);
            _go.hostOSTextLabel.setVisible(UAFEnabled);
            _go.startupSeparator.setVisible(fieldsRequireConnection ||
                    UAFEnabled);

            // These values are set even when hidden; the early return below only skips the build
            // option and date parsing.
            _go.typeTextLabel.setText(_sso.getServerType());
            _go.versionTextLabel.setText(_sso.getVersion());
            _go.releaseTypeTextLabel.setText(getReleaseType());
            _go.buildPlatformTextLabel.setText(_sso.getBuildPlatform());
            _go.buildOSTextLabel.setText(_sso.getBuildOperatingSystem());
            // With neither a connection nor UAF there is no build information to read, so the rest
            // of init is skipped.
            if(!fieldsRequireConnection && !UAFEnabled) {
                return;
            }
            // Build option text is mapped from its prefix: a value starting with "OPT" becomes the
            // optimized text, one starting with "FB" the feedback-optimized text, and anything
            // else is shown as is; a non-empty library mode is appended in parentheses, so "OPT"
            // with "64bit" becomes "<optimized text> (64bit)".
            String buildOption = _sso.getBuild2();
            if (buildOption.startsWith("OPT")) {
                buildOption =
                        ASEUtils.getString("MSG_OPTIMIZED");
            }
            else if(buildOption.startsWith("FB")) {
                buildOption =
                        ASEUtils.getString("MSG_FEEDBACK_OPTIMIZED");
            }
            String libmode = _sso.getBuild1();
            if(libmode != null && libmode.length() > 0) {
                buildOption = buildOption + " (" + libmode + ')';
            }
            _go.buildOptionTextLabel.setText(buildOption);
            _go.buildDateTextLabel.setText(_sso.getBuildDate());

            // Installation paths apply only to an SDC instance under UAF, and are filled only when
            // an agent connection exists; otherwise the section is shown but left blank.
            boolean installationCfgVisible = _sso.isCluster() &&
                    _isSDCInstance && UAFEnabled;
            _go.setInstallationCfgVisible(installationCfgVisible);
            if(installationCfgVisible && _sso.getAgentConnection() != null) {
                _go.aseHomeTextLabel.setText(_sso.getServerASEHome());
                _go.sybaseHomeTextLabel.setText(_sso.getServerSybaseHome());
                _go.configFileTextLabel.setText(_sso.getServerConfigFile());
                _go.interfacePathTextLabel.setText(_sso.
                        getServerInterfacesPath());
            }
        }

        /**
         * Init fields on the page that require connection to the server.
         */
        public void initFieldsRequringConnection() throws SQLException
        {
            // Page size is reported in bytes and shown in kilobytes by integer division, so 2048
            // becomes "2 KB" and 16384 becomes "16 KB".
            _go.charSetMultiLineLabel.setText(getConnection().
                    getCharSetDescription());
            _go.languageTextLabel.setText(getConnection().getLanguage());
            _go.sortOrderMultiLineLabel.setText(getConnection().
                    getSortOrderDescription());
            int ps = getConnection().getPageSize() / 1024;
            String kbLabel = ASEUtils.getString("MSG_KB");
            _go.pageSizeTextLabel.setText(ps + " " + kbLabel);

            // The separator is empty until the first license is added, so the list never starts
            // with a comma.
            String licNames = "", editionNames = "", separator = "";

            // Maps each optional license key to its message key; a Hashtable enumerates in hash
            // order, not in the order of these put calls, so the shown list follows that hash
            // order.
            Hashtable<String, String> options = new Hashtable<String, String>();
            options.put("ASE_HA", "MSG_ASE_HA");
            options.put("ASE_DTM", "MSG_ASE_DTM");
            options.put("ASE_JAVA", "MSG_ASE_JAVA_SERVICES");
            options.put("ASE_ASM", "MSG_ASE_ASM");
            options.put("ASE_EJB", "MSG_ASE_EJB");
            options.put("ASE_EFTS", "MSG_ASE_EFTS");
            options.put("ASE_XFS", "MSG_ASE_XFS");
            options.put("ASE_DIRS", "MSG_ASE_DIRS");
            options.put("ASE_XRAY", "MSG_ASE_XRAY");
            options.put("ASE_XML", "MSG_ASE_XML");
            options.put("ASE_WEBSERVICES", "MSG_ASE_WEBSERVICES");
            options.put("ASE_MESSAGING", "MSG_ASE_MESSAGING");
            options.put("ASE_DA", "MSG_ASE_DA");
            options.put("ASE_ENCRYPTION", "MSG_ASE_ENCRYPTION");
            options.put("ASE_PARTITIONS", "MSG_ASE_PARTITIONS");
            options.put("ASE_SXP", "MSG_ASE_SXP");
            options.put("ASE_SECDIR", "MSG_ASE_SECDIR");
            options.put("ASE_CONTMGT", "MSG_ASE_CONTMGT");
            options.put("ASE_EBIZ", "MSG_ASE_EBIZ");
            options.put("ASE_DRECOVERY", "MSG_ASE_DRECOVERY");
            options.put("ASE_XMLMGMT", "MSG_ASE_XMLMGMT");
            options.put("ASE_CORE", "MSG_CORE_EDITION");

            // Same String comparison as in getPages; on version 15 and later the shorter license
            // keys are also accepted for each edition.
            boolean is15 = getConnection().getVersion().compareTo("15") >= 0;

            // Enterprise, Small Business, Express, Developer (in that order)
            if(getConnection().hasLicense("ASE_SERVER") || (is15 && 
                    getConnection().hasLicense("ASE_EE")))
            {
                // The edition tests run in the order of the comment above, and the first match
                // wins, so a server holding both the Enterprise and Express keys is shown as
                // Enterprise.
                editionNames += ASEUtils.getString("MSG_ENTERPRISE_EDITION");
            }
            else if(getConnection().hasLicense("ASE_SBE") || (is15 && 
                    getConnection().hasLicense("ASE_SE")))
            {
                editionNames += ASEUtils.getString("MSG_SMALL_BUSINESS_EDITION");
            }
            else if(getConnection().hasLicense("ASE_EXPRESS") || (is15 && 
                    getConnection().hasLicense("ASE_XE")))
            {
                editionNames += ASEUtils.getString("MSG_EXPRESS_EDITION");
            }
            else if(getConnection().hasLicense("ASE_DEV") || (is15 && 
                    getConnection().hasLicense("ASE_DE")))
            {
                editionNames += ASEUtils.getString("MSG_DEVELOPER_EDITION");
            }

            // iterate through the rest of the optional licenses
            Enumeration keys = options.keys();
            // Each licensed option is added as "<text> (<key>)" with ", " between entries; with
            // ASE_HA and ASE_XML licensed the label reads "<HA text> (ASE_HA), <XML text>
            // (ASE_XML)" in enumeration order.
            while(keys.hasMoreElements())
            {
                String option = (String)keys.nextElement();
                if(getConnection().hasLicense(option))
                {
                    licNames += separator;
                    licNames += ASEUtils.
                            getString(options.get(option)) + " " +
                            "(" + option + ")";
                    separator = ", ";
                }
            }
            // The labels are filled from the license checks above; the procedure output parsed
            // below goes into lmMsg for the details dialog.
            _go.editionMultiLineLabel.setText(editionNames);
            _go.licenseMultiLineLabel.setText(licNames);

            try
            {
                // Output of the license configuration procedure arrives as SQL warnings, which
                // executeLMWarningMsg gathers into one string.
                lmMsg = executeLMWarningMsg("exec sp_lmconfig");
                // The text is split into rows by newline and each row into tokens by space or tab;
                // a row "edition EE" selects the Enterprise text, and a token starting with "ASE_"
                // counts as licensed when the next token is "enabled".
                StringTokenizer rows = new StringTokenizer(lmMsg, "\n");
                while(rows.hasMoreElements())
                {
                    StringTokenizer row = new StringTokenizer(
                            rows.nextToken(), " \t");
                    while(row.hasMoreElements())
                    {
                        String key = row.nextToken();
                        if (key.equals("edition"))
                        {
                            // The token after "edition" is the edition code; codes other than EE,
                            // SE, XE, DE and CE add nothing.
                            String ed = row.nextToken();
                            if(ed.equals("EE"))
                                editionNames += ASEUtils.
                                        getString("MSG_ENTERPRISE_EDITION");
                            else if(ed.equals("SE"))
                                editionNames += ASEUtils.
                                        getString("MSG_SMALL_BUSINESS_EDITION");
                            else if(ed.equals("XE"))
                                editionNames += ASEUtils.
                                        getString("MSG_EXPRESS_EDITION");
                            else if(ed.equals("DE"))
                                editionNames += ASEUtils.
                                        getString("MSG_DEVELOPER_EDITION");
                            else if(ed.equals("CE"))
                                editionNames += ASEUtils.
                                        getString("MSG_CLUSTER_EDITION");
                        }
                        // For every token starting with "ASE_" the following token is consumed
                        // here, whether or not it reads "enabled".
                        if (key.startsWith("ASE_") && row.nextToken()
                                .equals("enabled"))
                        {
                            // A key missing from the options map is listed bare, so "ASE_FOO
                            // enabled" adds "ASE_FOO", while a known key adds "<text> (ASE_HA)".
                            if(options.get(key) == null)         
                              licNames +=separator+key;
                            else
                              licNames += separator +
                                    ASEUtils.getString(options.get(key))
                                    + " (" + key + ')';
                            separator = ", ";
                        }
                    }
                }
            }
            catch(SQLException e)
            {
                // If the procedure call fails there is no detail text to show, so the details
                // button is hidden.
                _go.getLicenseDetailsButton.setVisible(false);
            }
        }       

        /**
         * Runs the statement in master and collects the warnings of every result set into one
         * string, because the procedure reports through warnings rather than rows; synchronized on
         * the page so two calls cannot interleave on the shared connection.
         */
        public synchronized String executeLMWarningMsg(String sql) throws 
        SQLException {
                // Switches to master first, since the statement is run there.
                getConnection().executeCommand(
                        SQLs.getString("USE {0}", "master"), false);
                getConnection().notifySQLListenerForQuery(sql);
                String msg = "";
                // Uses the underlying JDBC connection directly, so the statement's warnings can be
                // read after each result.
                Statement statement = getConnection().getConnection().createStatement();
                statement.execute(sql);
                // Each pass reads the current result's warnings and then clears them so they are
                // not counted again; getMoreResults moves to the next result and ends the loop
                // when none is left.
                do {
                    try {
                        if(statement.getWarnings() != null) {
                            msg += ASEMessageText.getSQLExceptionMessage(
                                    statement.getWarnings());
                        } 
                    } catch (SQLException ex) {
                        // If reading warnings fails on a live connection the error text is
                        // appended and collection stops; on a dead connection the exception from
                        // checkConnectionDead is thrown instead.
                        if (!getConnection().isConnectionDead(ex)) {
                            msg += ASEMessageText.getSQLExceptionMessage(ex);
                            break;
                        } else {
                            throw getConnection().checkConnectionDead(ex);
                        }
                    }               
                    
                    statement.clearWarnings();
                } while(statement.getMoreResults());

                getConnection().notifySQLListenerForElapsedTime();
                // The statement and collected text are recorded in the log with level 2 after the
                // elapsed time is reported to the SQL listeners.
                Support.addLogEntry(
                        2,
                        getConnection(), getClass(), sql, msg);
                return msg;
        }         

        private String getReleaseType()
        {
            // Release type is decided by its first letter only: "beta2" gives the beta text,
            // "Alpha" the alpha text, and anything else, including an empty string, the production
            // text.
            String releaseType = _sso.getReleaseType();
            if(releaseType.startsWith("a") || releaseType.startsWith("A"))
                releaseType = ASEUtils.getString("MSG_ALPHA");
            else if(releaseType.startsWith("b") || releaseType.startsWith("B"))
                releaseType = ASEUtils.getString("MSG_BETA");
            else
                releaseType = ASEUtils.getString("MSG_PRODUCTION");
            return releaseType;
        }

        private String getLogTail()
        {
            // Requests the log with every filter argument null except 10, and turns the lines into
            // an HTML tooltip; null is returned on a RemoteException or null result so the caller
            // leaves the tooltip unset.
            String[] logData = null;
            try {
                logData = _sso.getLogFiltered(null, null, null, null, null, null
                        , null, null, 10, null);
            } catch (RemoteException e) {
                return null;
            }
            if(logData == null)
                return null;

            String str = ASEUtils.getString("SERVER_PROP_LABC_ASE_LOG_TAIL");
            // The tooltip is HTML so each log line can sit on its own line: a header line, then
            // every log line followed by <BR>.
            str = "<HTML>" + str + "<BR>";
            for(int i=0; i<logData.length; i++) {
                String msg = logData[i];
                str += msg + "<BR>";
            }
            str += "</HTML>";
            return str;
        }

        public void actionPerformed(ActionEvent e)
        {
            // Dispatches on the event source, since one listener serves the log button, the
            // license details button and the startup checkbox.
            Object source = e.getSource();
            if(source.equals(_go.getLogButton)) {
                ServerBO.getLog(_sso, getJDialog());
            }
            else if(source.equals(_go.getLicenseDetailsButton)) {
                // Shows the text collected in lmMsg; if init never reached the procedure call, the
                // dialog shows an empty string.
                PreviewDialog.getDialog(getJDialog(),
                        ASEUtils.getString("MSG_LICENSE_DETAILS"),
                        ASEUtils.getString("LABC_LICENSE_STATUS"), lmMsg,
                        "HELP_SERVER_DLG_LM_DETAILS_15").render();
            }
            else if(source.equals(_go.connectStartupCheckBox)) {
                // The checkbox is the only editable control here, so toggling it is what enables
                // Apply.
                enableApplyButton(true);
            }
        }

        public boolean deploy()
        {
            // Only the connect-at-startup choice is written back, and this page's deploy returns
            // true in every case.
            _sso.setConnectAtStartup(_go.connectStartupCheckBox.isSelected());
            return true;
        }

        public void releaseResources()
        {
            // The two button listeners are removed before the panel reference is dropped.
            _go.getLogButton.removeActionListener(this);
            _go.getLicenseDetailsButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }
    }

//******************************************************************************
// Cluster
//******************************************************************************

    class ServerPropClusterPage extends ASEBasePropertiesPage2
    {
        /**
         * Panel for the cluster page; its labels and instance list are filled once in init.
         */
        private ServerPropGOClusterPage _go;
        public ServerPropClusterPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOClusterPage(),
                    ASEUtils.getString("SERV_PROP_CLUSTER_TITLE"));
            // Cast once so the panel's public widgets can be used directly.
            _go = (ServerPropGOClusterPage)getJPanel();
            _go.setDisplayPreviewButton(false);
        }

//******************************************************************************
// BasePage Implementation
//******************************************************************************

        public String getHelpID()
        {
            // This page has a single help topic for every cluster.
            return "HELP_SERVER_PROP_CLUSTER_15";
        }

        public void init() throws Exception
        {
            // Reads the UAF flag before any dialog so the error test below uses the state at page
            // load.
            boolean uafEnabled = ServerBO.getEnableUAF(_sso);
            boolean hasAuth = _sso.hasAuthToGetClusterCfg();
            // Without the right to read the cluster configuration the user is asked to
            // authenticate; if that dialog is closed without success init returns and the page
            // stays empty.
            if(!hasAuth) {
                boolean ok = AuthenticateDialog.
                        showDialog(getJDialog(),_sso, false, false).
                        getCloseState();
                if(!ok)
                    return;
            }

            ICluster cluster = _sso.getCluster();

            // A missing cluster or disabled UAF is reported, but the page is still filled below
            // whenever a cluster was returned and an agent connection exists.
            if(cluster == null || !uafEnabled) {
                ASEMessageText mt = new ASEMessageText(ASEUtils.
                        getString("SERV_PROP_CLUSTER_FAILED"),
                        _sso.getName());
                Support.showError(getConnection(), this.getClass(),
                        getJDialog(),mt.toString());
            }

            if(cluster != null && _sso.getAgentConnection() != null) {
                _go.maxInstanceTextLabel.setText(String.valueOf(
                        cluster.getMaxInstances()));
                _go.quorumDevTextLabel.setText(cluster.getQuorum());
                _go.masterDevTextLabel.setText(cluster.getMasterDevice());

                // Installation and membership modes describe the whole cluster, so they are shown
                // only for a non-instance server with UAF enabled.
                boolean installationLabelVisible = !_isSDCInstance &&
                        uafEnabled;
                _go.installationModeLabel.setVisible(installationLabelVisible);
                _go.installationModeTextLabel.setVisible(
                        installationLabelVisible);
                if(installationLabelVisible) {
                    String installationModeStr = ASEUtils.
                            getString("SDC_INSTALLATION_MODE_SHARED");
                    // Installation mode defaults to the shared text and switches to local when
                    // isLocalInstallation is true.
                    if(_sso.isLocalInstallation()) {
                        installationModeStr = ASEUtils.
                                getString("SDC_INSTALLATION_MODE_LOCAL");
                    }
                    _go.installationModeTextLabel.setText(installationModeStr);
                }

                boolean membershipLabelVisible = !_isSDCInstance && uafEnabled;
                _go.membershipModeLabel.setVisible(membershipLabelVisible);
                _go.membershipModeTextLabel.setVisible(membershipLabelVisible);
                if(membershipLabelVisible) {
                    String membershipModeStr = ASEUtils.
                            getString("SDC_MEMBERSHIP_MODE_NATIVE");
                    // Membership mode is "vcs" in any case for the VCS text; every other value
                    // shows the native text.
                    if(_sso.getMembershipMode().equalsIgnoreCase("vcs")) {
                        membershipModeStr = ASEUtils.
                                getString("SDC_MEMBERSHIP_MODE_VCS");
                    }
                    _go.membershipModeTextLabel.setText(membershipModeStr);
                }

                // The LDAP row appears only when the cluster has LDAP configured.
                boolean enableLDAP = cluster.isLDAPconfigured();
                _go.LDAPServerLabel.setVisible(enableLDAP);
                _go.LDAPServerTextLabel.setVisible(enableLDAP);
                if(enableLDAP)
                    _go.LDAPServerTextLabel.setText(_sso.getLDAPSever());

                // One row per server in the cluster, holding its name, node and query port.
                IServer[] instances = cluster.getServersArray();
                for (int i=0; i < instances.length; i++)
                {
                    IServer instance = instances[i];
                    Object[] rowData = new Object[] {
                        instance.getName(),
                        instance.getNode(),
                        instance.getQueryPort()
                    };
                    _go.instancesMultiList.addRow(rowData);
                }
            }
        }

        public void releaseResources()
        {
            _go = null;
            super.releaseResources();
        }

    }

//******************************************************************************
// Agent
//******************************************************************************

    class ServerPropAgentPage extends ASEBasePropDocPage
            implements ActionListener
    {
        /**
         * Panel for the agent page, cast once from getJPanel.
         */
        private ServerPropGOAgentPage _go;
        /**
         * When true, init stops after the visibility setup, so showAuthenticateDialog can prepare
         * the page without loading agent details.
         */
        private boolean _initForAuthentication = false;
        /**
         * Set only after authentication and a full reload succeed, and never reset to false; the
         * general page reads it to decide whether to retry its cluster lookup.
         */
        private boolean _okForAuthentication = false;
        public ServerPropAgentPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOAgentPage(),
                    ASEUtils.getString("MSG_AGENT"));
            _go = (ServerPropGOAgentPage)getJPanel();
            _go.authenButton.addActionListener(this);
            _go.findPortButton.addActionListener(this);
            _go.setDisplayPreviewButton(false);
        }

//******************************************************************************
// BasePage Implementation
//******************************************************************************

        public String getHelpID()
        {
            return "HELP_SERVER_PROP_AGENT_15";
        }

        /**
         * Edits to the agent port field mark the general page modified, not this one, and enable
         * Apply.
         */
        public void textValueChanged(DocumentEvent de)
        {
            _generalPage.setPageModified(true);
            enableApplyButton(true);
        }

        public void init()
          throws AgentConnectionException, RemoteException
        {
            // Uses whether the server is UAF-monitored, which is a different test from the global
            // UAF profile flag that decided whether this page exists.
            boolean UAFEnabled = _sso.isUAFMonitored();
            _go.agentLabel.setVisible(UAFEnabled);
            _go.agentVersionLabel.setVisible(UAFEnabled);
            _go.agentVersionTextLabel.setVisible(UAFEnabled);
            _go.agentStartedLabel.setVisible(UAFEnabled);
            _go.agentStartedTextLabel.setVisible(UAFEnabled);
            _go.agentHomeLabel.setVisible(UAFEnabled);
            _go.agentHomeTextLabel.setVisible(UAFEnabled);
            _go.agentPluginLabel.setVisible(UAFEnabled);
            _go.agentPluginVersionLabel.setVisible(UAFEnabled);
            _go.agentPluginVersionTextLabel.setVisible(UAFEnabled);
            _go.agentPluginHomeLabel.setVisible(UAFEnabled);
            _go.agentPluginHomeTextLabel.setVisible(UAFEnabled);
            _go.agentPluginUserLabel.setVisible(UAFEnabled);
            _go.agentPluginUserTextLabel.setVisible(UAFEnabled);
            _go.agentPluginStartupLabel.setVisible(UAFEnabled);
            _go.agentPluginStartupTextLabel.setVisible(UAFEnabled);
            _go.serverNameLabel.setVisible(UAFEnabled);
            _go.serverNameTextLabel.setVisible(UAFEnabled);
            _go.authenMultiList.setVisible(UAFEnabled);
            _go.authenButton.setVisible(UAFEnabled);
            _go.authenLabel.setVisible(UAFEnabled);
            _go.authenticatedLabel.setVisible(UAFEnabled);
            _go.authenticatedTextLabel.setVisible(UAFEnabled);
            _go.agentPortTextLabel.setVisible(UAFEnabled);
            _go.firstSeparator.setVisible(UAFEnabled);
            _go.secondSeparator.setVisible(UAFEnabled);
            _go.authenMultiList.getScrollPane().setVisible(UAFEnabled);

            // Servers that are not monitored get an editable port panel and explanatory text in
            // place of the agent details.
            _go.agentPortPanel.setVisible(!UAFEnabled);
            _go.portNumberLabel.setVisible(!UAFEnabled);
            _go.agentPortLabel.setVisible(UAFEnabled);
            _go.agentPortInfoMultiLineLabel.setVisible(!UAFEnabled);
            if (!UAFEnabled) {
                // The explanatory text is a template filled with the saved agent port and the
                // server name; a missing or "0" saved port is shown as "9999".
                String AgentPortLabel = _go.agentPortInfoMultiLineLabel.
                        getText();
                String agentport = ASEDatabaseSource.getSavedAgentPortNumber();
                if (agentport == null || agentport.equals("0"))
                   agentport = "9999";
                MessageText mt = new MessageText(AgentPortLabel, agentport,
                    _sso.getName());
                _go.agentPortInfoMultiLineLabel.setText(mt.toString());
                // Removing before adding keeps a single document listener even when init runs
                // several times.
                _go.portNumberTextField.getDocument().removeDocumentListener(
                        this);
                _go.portNumberTextField.getDocument().addDocumentListener(this);
                return;
            }

            // don't waste time loading the rest of the info just for
            // the authentication dialog
            if(_initForAuthentication)
                return;

            // The cursor is set to wait for the remote agent calls and restored at the end of
            // init.
            Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
            getJDialog().setCursor(waitCursor);

            AgentInfo agentInfo = _sso.getAgentInfo();
            String agentHome = agentInfo.getAgentHome();
            _go.agentHomeTextLabel.setText(agentHome);
            String version = agentInfo.getVersion();
            String buildNumber = agentInfo.getBuildNumber();
            String versionString = "";
            // Version and build are joined with "/" only when both are non-empty: "15.0" and "123"
            // give "15.0/123", while "15.0" with an empty build gives "15.0".
            if(version != null && version.length() > 0 &&
                    buildNumber != null && buildNumber.length() > 0)
                versionString = "/";
            versionString = version + versionString + buildNumber;
            _go.agentVersionTextLabel.setText(versionString);
            Date timeStarted = agentInfo.getTimeStarted();
            String started = DateFormat.getDateTimeInstance().
                    format(timeStarted);
            _go.agentStartedTextLabel.setText(started);
            String RMIPort = agentInfo.getRMIPort();
            _go.agentPortTextLabel.setText(RMIPort);
            String pluginVersion = _sso.getAgentPluginProperty("buildNumber");
            // The discovered entry is looked up by host and port; when none is found the plugin
            // version and server name fields show empty text.
            SyUAFASEEntry sEntry = ServerSO.getDiscoveredServer(_sso.getHostName(),
                                                         _sso.getPortNumber());
            String sversion = sEntry == null ? "" : sEntry.getPluginVersion();
            // Plugin versions are joined the same way, with "/" only when both the discovered and
            // agent values are non-empty.
            if(sversion != null && sversion.length() > 0 &&
                    pluginVersion != null && pluginVersion.length() > 0)
                versionString = "/";
            else
                versionString = "";
            _go.agentPluginVersionTextLabel.setText(sversion + versionString +
                            pluginVersion);

            // Plugin name and home are filled only when plugin information is available.
            PluginInfo pi = _sso.getPluginInfo();
            if(pi != null) {
                String pluginName = pi.getName();
                _go.agentPluginLabel.setText(pluginName);
                String pluginHome =
                        pi.getDiscoveryProperty("pluginHome");
                _go.agentPluginHomeTextLabel.setText(pluginHome);
            }
            String userid = _sso.getAgentPluginProperty("user");
            _go.agentPluginUserTextLabel.setText(userid);

            String startCommand = _sso.getAgentPluginProperty("startCommand");
            _go.agentPluginStartupTextLabel.setText(startCommand);
            _go.serverNameTextLabel.setText((sEntry == null) ? "" :
                                sEntry.getName());
            // Loads the security module table last, after all the plain labels are filled.
            initAuthentication();

            Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            getJDialog().setCursor(defaultCursor);
        }

        private void initAuthentication() throws RemoteException,
            AgentConnectionException
        {
            // Rebuilds the module table from scratch: each active security module gets a row
            // saying whether the current session is authenticated with it.
            _go.authenMultiList.clear();
            AgentConnection con = _sso.getAgentConnection();
            String[] activeModules = null;
            String[] sessionModules = null;
            String restrictedMessage = null;
            // An AuthorizationException leaves both arrays null and prepares a restriction message
            // with the server name as the only row.
            try {
                activeModules = _sso.getActiveSecurityModules();
                sessionModules = con.getSessionSecurityModules();
            } catch (AuthorizationException ex) {
                restrictedMessage = new ASEMessageText(
                        ASEUtils.getString("MSG_NO_AUTHORIZATION_FOR_PROP"),
                        _sso.getName()).toString();
            }

            if(activeModules != null && sessionModules != null) {
                String yesLabel = ASEUtils.getString("MSG_YES");
                String noLabel = ASEUtils.getString("MSG_NO");

                // A module gets the Yes text if it equals any session module: active {A, B} and
                // session {B} give rows (A, No) and (B, Yes).
                for(int i=0; i< activeModules.length; i++)
                {
                    String module = activeModules[i];
                    String answer = noLabel;
                    for(int j=0; j< sessionModules.length; j++)
                    {
                        String sessionModule = sessionModules[j];
                        if(module != null && module.equals(sessionModule))
                        {
                            answer = yesLabel;
                            break;
                        }
                    }

                    _go.authenMultiList.addRow(new Object[] {
                            new ASAIconTextData(module),
                            new ASAIconTextData(answer),
                    });
                }
                // The authenticated users label is filled only when both module lists were read.
                _go.authenticatedTextLabel.setText(_sso.getAuthenticatedUsers());
            } else {
                // When the lists are missing, one row holds the restriction message, which is null
                // when no AuthorizationException was thrown.
                Object[] emptyModule = new Object[] {
                    restrictedMessage, ""};
                _go.authenMultiList.addRow(emptyModule);
            }
        }

        void showAuthenticateDialog()
        {
            // Prepares the page in light mode, shows the authentication dialog, and on success
            // reloads the page fully and records _okForAuthentication.
            boolean aborted = false;

            try {
                // The flag must be true during this init so it returns early, and false again
                // before the later init so that one loads everything.
                _initForAuthentication = true;
                init();
            } catch (Exception ex) {
                // A failing light init aborts without showing the authentication dialog.
                _initForAuthentication = false;
                aborted = true;
            }

            if(!aborted) {
                _initForAuthentication = false;
                boolean ok = AuthenticateDialog.
                        showDialog(getJDialog(), _sso, false, false).
                        getCloseState();
                // Only a dialog closed with success triggers the full reload; an error in that
                // reload is shown and leaves _okForAuthentication unchanged.
                if(ok) {
                    try {
                        init();
                        _okForAuthentication = true;
                    } catch (Exception ex) {
                        Support.showDetailsError(getConnection(),getClass(),
                                getJDialog(), ex.getMessage(), ex);
                    }
                }
            }
        }

        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource().equals(_go.authenButton)) {
                showAuthenticateDialog();
            } else if(e.getSource().equals(_go.findPortButton)) {
                // The context class loader is switched to this class's loader while the discovery
                // proxies and finder dialog are created, and restored right after the dialog
                // returns.
                ClassLoader oldLoader =
                    Thread.currentThread().getContextClassLoader();
                Thread.currentThread().setContextClassLoader(getClass().
                        getClassLoader());
                ArrayList<DiscoverySettingProxy> discoverySettings =
                    new ArrayList<DiscoverySettingProxy>();
                try {
                    DiscoverySettingProxy proxy =
                        new DiscoverySettingProxy();
                    // Each raw discovery setting is wrapped in a proxy; a ReflectionProxyException
                    // keeps the settings wrapped so far, possibly none.
                    for (Object dsobj :
                            proxy.getDiscoverySettings())
                    {
                        discoverySettings.add(
                                new DiscoverySettingProxy(dsobj));
                    }
                } catch (ReflectionProxyException rpe) {}

                FindingASEsDialog dlg = new FindingASEsDialog(
                    this.getJDialog(),
                            discoverySettings.toArray(
                            new DiscoverySettingProxy[discoverySettings.size()]),
                    false);
                Thread.currentThread().setContextClassLoader(oldLoader);
                // Nothing was found, so the port field is left as it was.
                if (!dlg.hasEntries()) {
                    return;
                }

                // The shared entry set of the finder dialog is cast through the raw TreeSet type
                // to reach its entries as proxies.
                TreeSet<SyUAFASEEntryProxy> entries =
                        (TreeSet<SyUAFASEEntryProxy>) (TreeSet) FindingASEsDialog._entries;
                // Entries are matched by the host-and-port string from Utils.getIPAndPort against
                // the server's own; the first match fills the port field with that entry's RMI
                // port.
                String ipAddrPort = _sso.getIPAndPort();
                for (SyUAFASEEntryProxy entry : entries) {
                    SyUAFASEEntryProxy sep = entry;
                    String entryIpPort = Utils.getIPAndPort(
                            sep.getHostName(), sep.getPortNumber().toString());
                    if (entryIpPort.equals(ipAddrPort)) {
                        _go.portNumberTextField.setText(sep.getRMIPort());
                        return;
                    }
                }
                // Reached only when no discovered entry matches this server, and reports that no
                // RMI port was found.
                ASEMessageText mt = new ASEMessageText(
                        ASEUtils.getString("MSG_RMI_PORT_NOT_FOUND"), _sso.getName());
                Support.showError(getConnection(), this.getClass(), getJDialog(),
                        mt.toString());
            }
        }

        public boolean deploy()
        {
            // Pings the agent at the typed port and, on success, asks the top business object to
            // update this server.
            String text = _go.portNumberTextField.getText();
            boolean ok = true;
            try {
                _sso.ping(text);
                Support.getTopBO().updateServer(_sbo);
            } catch (RemoteException e) {
                ok = false;
                MessageText mt = new MessageText(ASEUtils.
                        getString("MSG_AGENT_PORT_INVALID"), text,
                        _sso.getName());
                Support.showDetailsError(getConnection(),this.getClass(),
                        getJDialog(),mt.toString(), e);
                _go.portNumberTextField.requestFocus();
                _go.portNumberTextField.selectAll();
            }
            return ok;
        }

        public void releaseResources()
        {
            // Both button listeners are removed before the panel reference is dropped.
            _go.authenButton.removeActionListener(this);
            _go.findPortButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }
    }

//******************************************************************************
// Localization
//******************************************************************************

    class ServerPropLocalizationPage extends ASEBasePropertiesPage2 implements
            ActionListener, ItemListener 
    {
        /**
         * Panel holding the language, character set and sort order combo boxes and the uninstall
         * button.
         */
        private ServerPropGOLocalizationPage _go;
        /**
         * Default localization of the server, read in init for its default language, character set
         * and sort order.
         */
        Properties p;
        /**
         * Maps lowercase language names to Properties holding an "INSTALLED" Boolean and a
         * "VALID_CHARSETS" map, which maps each character set to a map from sort order ID to menu
         * name.
         */
        HashMap list;
        /**
         * Display names of the installed languages, used to warn before choosing a language that
         * still has to be installed.
         */
        Vector installedLanguages;
        /**
         * Display names of every language known to the server, loaded into the language combo box.
         */
        Vector allLanguages;
        /**
         * Display names of the languages chosen for removal; the current language is taken out
         * before deploy.
         */
        Vector removeLanguages;
        /**
         * The language, character set and sort order currently chosen; the sort order is held as
         * its menu name, not its ID.
         */
        String language;
        String charset;
        String sortorder;
        /**
         * Values loaded in init; deploy compares against them to warn about character set and sort
         * order changes.
         */
        String oldLanguage;
        String oldCharset;
        String oldSortorder;
        public ServerPropLocalizationPage(ServerProperties dialog) 
        {
            super(dialog, new ServerPropGOLocalizationPage(),
                    ASEUtils.getString("MSG_LOCALIZATION"));
            allLanguages = new Vector();
            installedLanguages = new Vector();
            removeLanguages = new Vector();
            language = "";
            charset = "";
            sortorder = "";
            oldLanguage = "";
            oldCharset = "";
            oldSortorder = "";
            _go = (ServerPropGOLocalizationPage) getJPanel();
            _go.setDisplayPreviewButton(false);
        }
        
        /**
         * Converts the display name back to a key and returns the character sets listed for that
         * language, in HashMap order.
         */
        public Vector getCharsetsByLanguage(String language)
        {
            language = restoreCapitalizedLanguage(language);
            Vector vec = new Vector();
            Properties prop = (Properties) list.get(language);
            HashMap map = (HashMap) prop.get("VALID_CHARSETS");
            Object[] obj = map.keySet().toArray();
            for(int i=0; i<obj.length; i++)
            {
                vec.add(obj[i]);
            }
            return vec;
        }
        
        /**
         * Returns the sort order menu names for a language and character set, or an empty Vector
         * when the character set has no entry for that language.
         */
        public Vector getSortOrdersByLanguageAndCharset(String language, String charset)
        {
            language = restoreCapitalizedLanguage(language);
            Vector vec = new Vector();
            Properties prop = (Properties) list.get(language);
            HashMap map = (HashMap) prop.get("VALID_CHARSETS");
            map = (HashMap) map.get(charset);
            if(map == null)
                return vec;
            Object[] obj = map.values().toArray();
            for(int i=0; i<obj.length; i++)
            {
                vec.add(obj[i]);
            }
            return vec;
        }
        
        /**
         * Looks up the menu name for a sort order ID; an unknown character set gives an empty
         * string, and an unknown ID gives null.
         */
        public String getSortOrderMenuNameByID(String language, String charset, String id)
        {
            language = restoreCapitalizedLanguage(language);
            Properties prop = (Properties) list.get(language);
            HashMap charsets = (HashMap) prop.get("VALID_CHARSETS");
            HashMap sortorders = (HashMap) charsets.get(charset);
            if(sortorders == null)
                return "";
            return (String) sortorders.get(id);
        }
        
        /**
         * Reverse lookup by scanning every ID of the character set until a menu name matches;
         * returns an empty string when none does.
         */
        public String getSortOrderIDByMenuName(String language, String charset, String name)
        {
            language = restoreCapitalizedLanguage(language);
            Properties prop = (Properties) list.get(language);
            HashMap charsets = (HashMap) prop.get("VALID_CHARSETS");
            HashMap sortorders = (HashMap) charsets.get(charset);
            Object objs[] = sortorders.keySet().toArray();
            Object obj = null;
            for(int i=0; i<objs.length; i++)
            {
                obj = objs[i];
                if(sortorders.get(obj).equals(name))
                {
                    return obj.toString();
                }
            }
            return "";
        }
        
        /**
         * Turns a key into a display name: "us_english" becomes "US English", and otherwise the
         * first character is upper-cased, so "french" becomes "French".
         */
        public String capitalizeLanguage(String language)
        {
            if(language.equals("us_english"))
            {
                return "US English";
            }
            String upper = language.substring(0, 1);
            return language.replaceFirst(upper, upper.toUpperCase());
        }
        
        /**
         * Inverse of capitalizeLanguage: "US English" becomes "us_english", and any other name is
         * lower-cased, so "French" becomes "french".
         */
        public String restoreCapitalizedLanguage(String language)
        {
            if(language.equals("US English"))
            {
                return "us_english";
            }
            return language.toLowerCase();
        }

        public void init() throws Exception 
        {
            // Listeners are removed and lists cleared first, so a repeated init neither fires
            // events nor doubles the entries.
            clearComponents();
            p = _sso.getDefaultLocalization(null);
            list = _sso.getAllLocaleInformation(null);
            Object objArray[] = list.keySet().toArray();
            for(int i=0; i<objArray.length; i++)
            {
                String lg = (String) objArray[i];
                allLanguages.add(capitalizeLanguage(lg));
                Properties info = (Properties) list.get(lg);
                // Every language goes into the full list and only those flagged INSTALLED into the
                // installed list, both as display names.
                if(((Boolean)info.get("INSTALLED")).booleanValue())
                {
                    installedLanguages.add(capitalizeLanguage(lg));
                }
            }
            // The default sort order arrives as an ID and is converted to its menu name, since the
            // combo box and the deploy comparison use names.
            language = p.getProperty("DEFAULT_LANGUAGE");
            language = capitalizeLanguage(language);
            charset = p.getProperty("DEFAULT_CHARSET");
            String id = p.getProperty("DEFAULT_SORTORDER");
            sortorder = getSortOrderMenuNameByID(language, charset, id);
            // The loaded values become the baseline that deploy compares against.
            oldLanguage = language;
            oldCharset = charset;
            oldSortorder = sortorder;
            // Combo boxes are filled in dependency order, each list built from the choice above
            // it.
            _go.loadLanguageComboBoxData(allLanguages);
            _go.languageComboBox.setSelectedItem(language);
            _go.loadCharsetComboBoxData(getCharsetsByLanguage(language));
            _go.charsetComboBox.setSelectedItem(charset);
            _go.loadSortOrderComboBoxData(getSortOrdersByLanguageAndCharset(language, charset));
            _go.sortOrderComboBox.setSelectedItem(sortorder);
            // Listeners are attached last so the selections made above do not trigger
            // itemStateChanged.
            _go.addListeners(this);
        }
        
        public void clearComponents()
        {
            // Listeners go first, so clearing the combo boxes fires no item events.
            _go.removeListeners(this);
            _go.languageComboBox.clear();
            _go.charsetComboBox.clear();
            _go.sortOrderComboBox.clear();
            allLanguages.clear();
            installedLanguages.clear();
            removeLanguages.clear();
        }
        
        private void doUninstallLanguage()
        {
            // Offers the installed languages in a check list and replaces removeLanguages with the
            // rows checked when the dialog is closed with OK.
            Vector tableHeader = new Vector();
            tableHeader.addElement(ASEUtils.getString("LANGUAGE_COLUMN_TEXT"));
            Vector rowData = new Vector();
            Vector firstRow = null;
            Vector secondRow = null;
            // Each row is a single-element Vector holding a display name.
            for(int i=0; i<installedLanguages.size(); i++)
            {
                firstRow = new Vector();
                firstRow.add(installedLanguages.get(i));
                rowData.add(firstRow);
            }
            Vector checkedRows = new Vector();
            String eng = "US English";
            firstRow = new Vector();
            firstRow.add(eng);
            secondRow = new Vector();
            secondRow.add(language);
            checkedRows.add(firstRow);
            // Vector equality compares elements, so the current language's row is found only when
            // that language is installed.
            if(rowData.contains(secondRow))
            {
                checkedRows.add(secondRow);
            }
            // The current language is taken out of the earlier removal choices before those
            // choices are passed as disabled rows.
            removeLanguages.removeElement(language);
            Vector disabledRows = new Vector();
            for(int i=0; i<removeLanguages.size(); i++)
            {
                firstRow = new Vector();
                firstRow.add(removeLanguages.get(i));
                disabledRows.add(firstRow);
            }
            MultiCheckListDialog uninstallLgDlg = MultiCheckListDialog.getDialog(getJDialog(), ASEUtils.getString("MSG_UNINSTALL_LANGUAGES"), ASEUtils.getString("MSG_UNINSTALL_LANGUAGES_INTRO"), tableHeader, rowData, checkedRows, disabledRows, getHelpID());
            // A cancelled dialog leaves the earlier removal choices untouched.
            if(uninstallLgDlg.render())
            {
                removeLanguages.clear();
                ASAMultiCheckList languageList = uninstallLgDlg.getList();
                for(int i=0, rowCount = languageList.getRowCount(); i<rowCount; i++)
                {
                    if(languageList.isRowChecked(i))
                    {
                        String uninstalledLanguage = (String) languageList.getRow(i).get(0);
                        removeLanguages.add(uninstalledLanguage);
                    }
                }
            }
        }
    
        public String getHelpID() 
        {
            // This page has a single help topic.
            return "HELP_SERVER_PROP_LOCALIZATION_1501CE";
        }

        public void releaseResources() 
        {
            // Listeners go first, so no event can reach the page after the panel is dropped.
            _go.removeListeners(this);
            _go = null;
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent evt) 
        {
            // Only the uninstall button opens a dialog, but any action enables Apply.
            if(evt.getSource() == _go.uninstallButton)
                doUninstallLanguage();
            enableApplyButton(true);
        }
        
        /**
         * Keeps the current sort order when the new list contains it, otherwise picks the first
         * name whose ID starts with "bin_", and failing that the first entry; for names
         * {Dictionary, Binary} with IDs {dict_1, bin_1} and a current name missing from the list,
         * "Binary" is chosen.
         */
        public void setAppropriateSortOrder(Vector sortorders)
        {
            _go.loadSortOrderComboBoxData(sortorders);
            if(sortorders.contains(sortorder))
            {
                _go.sortOrderComboBox.setSelectedItem(sortorder);
            }
            else
            {
                for(int i=0; i<sortorders.size(); i++)
                {
                    String name = (String) sortorders.get(i);
                    String id = getSortOrderIDByMenuName(language, charset, name);
                    if(id.startsWith("bin_"))
                    {
                        _go.sortOrderComboBox.setSelectedItem(name);
                        sortorder = name;
                        return;
                    }
                }
                _go.sortOrderComboBox.setSelectedIndex(0);
                sortorder = _go.sortOrderComboBox.getSelectedString();
            }
        }
        
        /**
         * Reloads the character sets for the new language, keeping the current one when it is
         * still valid and falling back to the first entry otherwise, then picks a sort order for
         * the result.
         */
        public void languageChanged(String language)
        {
            this.language = language;
            Vector charsets = getCharsetsByLanguage(this.language);
            _go.loadCharsetComboBoxData(charsets);
            if(charsets.contains(charset))
                _go.charsetComboBox.setSelectedItem(charset);
            else
            {
                _go.charsetComboBox.setSelectedIndex(0);
                charset = _go.charsetComboBox.getSelectedString();
            }
            Vector sortorders = getSortOrdersByLanguageAndCharset(this.language, charset);
            setAppropriateSortOrder(sortorders);
        }

        public void itemStateChanged(ItemEvent evt) 
        {
            // Listeners are detached while the combo boxes are changed here, so those programmatic
            // selections do not re-enter this method.
            if(evt.getSource() == _go.languageComboBox && evt.getStateChange() == ItemEvent.SELECTED)
            {
                _go.removeListeners(this);
                String selected = _go.languageComboBox.getSelectedString();
                // A language that is not installed needs confirmation; on Yes it is selected and
                // later installed by the localization thread, and on No the combo box goes back to
                // the current language.
                if(!installedLanguages.contains(selected))
                {
                    ASEMessageText mt = new ASEMessageText(ASEUtils.getString("MSG_LANGUAGE_NOT_INSTALLED"), selected);
                    if(JOptionPane.showConfirmDialog(getJDialog(), mt.toString(), getPageTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                    {
                        languageChanged(selected);
                    }
                    else
                    {
                        _go.languageComboBox.setSelectedItem(language);
                    }
                }
                else
                {
                    languageChanged(selected);
                }
                _go.addListeners(this);
            }
            else if(evt.getSource() == _go.charsetComboBox && evt.getStateChange() == ItemEvent.SELECTED)
            {
                // A new character set keeps the language and chooses a matching sort order.
                _go.removeListeners(this);
                charset = _go.charsetComboBox.getSelectedString();
                Vector sortorders = getSortOrdersByLanguageAndCharset(language, charset);
                setAppropriateSortOrder(sortorders);
                _go.addListeners(this);
            }
            else if(evt.getSource() == _go.sortOrderComboBox)
            {
                // Changing the sort order only records the new menu name.
                sortorder = _go.sortOrderComboBox.getSelectedString();
            }
            // Apply is enabled for every item event, including deselection events.
            enableApplyButton(true);
        }

		@Override
		public boolean deploy() throws Exception 
		{
			// Localization is refused in VCS mode; an error is shown and nothing is applied.
			if(_sso.isVCSMode()) {
		        Support.showError(getConnection(), this.getClass(),
		                ASEUtils.getString("MSG_LOCALIZE_CLUSTER_ON_VCS"));
		        return false;
			}
            // Character set and sort order changes each need their own warning to be accepted;
            // cancelling either leaves the page unapplied.
            if(!charset.equals(oldCharset))
            {
	            if(JOptionPane.showConfirmDialog(getJDialog(), ASEUtils.getString("MSG_DEFAULT_CHARSET_CHANGED"), getPageTitle(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)
	            {
	            	return false;
	            }
            }
            if(!sortorder.equals(oldSortorder))
            {
	            if(JOptionPane.showConfirmDialog(getJDialog(), ASEUtils.getString("MSG_DEFAULT_SORTORDER_CHANGED"), getPageTitle(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION)
	            {
	            	return false;
	            }
            }
            // The server restart warning must be accepted before the localization thread starts;
            // the current language is removed from the uninstall list so it is never uninstalled.
            if(JOptionPane.showConfirmDialog(getJPanel(), ASEUtils.getString("MSG_SERVER_RESTART"), getPageTitle(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
            {
                removeLanguages.removeElement(language);
                startSqlloc();
                return true;
            }
            return false;
		}
		
        /**
         * Runs the locale configuration off the event thread, with the working dialog as the
         * parent for any error message.
         */
        class SqllocThread extends Thread
        {
            Container _parent;

            public SqllocThread(Container parent)
            {
                _parent = parent;
            }

            public void run()
            {
                try
                {
                    // New languages hold the current language only when it is not installed,
                    // converted back to its key.
                    Vector newlgs = new Vector();
                    if(!installedLanguages.contains(language))
                        newlgs.add(restoreCapitalizedLanguage(language));
                    // The menu name is converted back to its ID, and removed languages to their
                    // keys, because configureLocale takes keys and IDs.
                    String ss = getSortOrderIDByMenuName(language, charset, sortorder);
                    Vector removed = new Vector();
                    for(int i=0; i<removeLanguages.size(); i++)
                    {
                        String lg = (String) removeLanguages.get(i);
                        removed.add(restoreCapitalizedLanguage(lg));
                    }
                    _sso.configureLocale(restoreCapitalizedLanguage(language), charset, ss, newlgs, removed, null);
                }
                catch(Exception e)
                {
                    // Any failure is shown with details rather than thrown, since nothing above a
                    // thread's run could catch it.
                    Support.showDetailsError(_sso.getConnection(), this.getClass(), _parent, e.getMessage(), e);
                }
            }
        }
		
        private void startSqlloc()
        {
            // The working dialog is parented on the frame that contains this page's panel.
            JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, _go);
            WorkingDialog addDlg = new WorkingDialog(
                frame, ASEUtils.getString("MSG_LOCALIZATION"),
                ASEUtils.getString("MSG_LOCALIZATING"));
            // The thread is handed to the working dialog's init, and the dialog is disposed once
            // init returns.
            Thread myThread = new SqllocThread(addDlg);
            addDlg.init(myThread);
            addDlg.dispose();
        }
    }

//******************************************************************************
// Server Logs
//******************************************************************************

    class ServerPropServerLogsPage extends ASEBasePropDocPage
            implements ActionListener, ASASpinBoxChangeListener, 
                ASAListCheckListener, ListSelectionListener, MouseListener
    {
        /**
         * Panel with the log filter controls and the expression list.
         */
        private ServerPropGOServerLogsPage _go;
        /**
         * Java's inline flag for case-insensitive matching, put in front of the stored expression
         * when ignore case is checked, so "error" is saved as "(?i)error".
         */
        final private static String IGNORE_CASE = "(?i)";
 
        public ServerPropServerLogsPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOServerLogsPage(),
                  ASEUtils.getString("DNAME_SERVER_LOG"));
            _go = (ServerPropGOServerLogsPage)getJPanel();
            _go.setDisplayPreviewButton(false);
        }

        public String getHelpID()
        {
            return "HELP_SERVER_PROP_SERVER_LOGS_15";
        }

        /**
         * Detaches every listener, so init can set widgets without firing events and
         * releaseResources leaves no references from the panel.
         */
        public void removeListeners()
        {
            _go.allRadioButton.removeActionListener(this);
            _go.linesRadioButton.removeActionListener(this);
            _go.linesSpinBox.removeSpinBoxChangeListener(this);
            _go.timeRadioButton.removeActionListener(this);
            _go.timeSpinBox.removeSpinBoxChangeListener(this);
            _go.timeComboBox.removeActionListener(this);
            _go.regexCheckBox.removeActionListener(this);
            _go.regexTextField.getDocument().removeDocumentListener(this);
            _go.ignoreCaseCheckBox.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.editButton.removeActionListener(this);
            _go.enableAllButton.removeActionListener(this);
            _go.disableAllButton.removeActionListener(this);
            _go.expMultiCheckList.removeListCheckListener(this);
            _go.expMultiCheckList.getSelectionModel().removeListSelectionListener(this);
            _go.expMultiCheckList.removeMouseListener(this);
            _go.regexComboBox.removeActionListener(this);
        }

        public void init() 
        {
            removeListeners();
            boolean enable; 

            // The stored filter is "None", "Lines" or "Time"; any other value leaves all three
            // radio buttons as they were.
            String filter = _sso.getServerLogsFilter();
            if(filter.equals("None")) {
                _go.allRadioButton.setSelected(true);
            }
            else if(filter.equals("Lines")) {
                _go.linesRadioButton.setSelected(true);
                int value = _sso.getServerLogsLines();
                _go.linesSpinBox.setValue(value);
            }
            else if(filter.equals("Time")) {
                _go.timeRadioButton.setSelected(true);
                int timeValue = _sso.getServerLogsTime();
                _go.timeSpinBox.setValue(timeValue);
                String timeUnit = _sso.getServerLogsTimeUnit();
                // The stored time unit code is turned into its display text for the combo box;
                // deploy maps the text back.
                String unitName =
                    _sso.getServerLogsFilterTimeUnitMessage(timeUnit);
                _go.timeComboBox.setSelectedItem(unitName);
            }

            // Regular Expressions
            String regex = _sso.getServerLogsRegex();
            // The regex checkbox shows whether an expression is stored; the text field itself is
            // not filled here.
            enable = regex != null;
            _go.regexCheckBox.setSelected(enable);

            // The combo box first receives the agent expressions without an icon, then every saved
            // expression again with the error icon.
            ArrayList logList = _sso.getServerLogsAgentExps();
            _go.regexComboBox.clear();
            ImageIcon noIcon = new ImageIcon(ASEImages.getEmptyImage());
            for (Object r: logList) {
                RegExpression regExp = (RegExpression) r;
                ASAIconTextUserData itd = new ASAIconTextUserData(noIcon, regExp.expression, regExp);
                _go.regexComboBox.addItem(itd);
            }

            _go.expMultiCheckList.clear();
            ArrayList regexList = _sso.getServerLogsExps();
            // Each saved expression becomes a table row checked when enabled, with its
            // RegExpression kept as the row's user data for editing and deploy.
            for(Object r: regexList) {
                RegExpression regExp = (RegExpression)r;
                ASAIconTextUserData itd = new ASAIconTextUserData(
                        LogBO.LOG_ERROR_ICON,
                        regExp.expression, regExp);
                Object[] rowData = new Object[] {
                    itd,
                    regExp.description
                };
                _go.expMultiCheckList.addRow(regExp.enabled, rowData);
                _go.regexComboBox.addItem(itd);
            }

            // The first combo item is selected and the ignore case checkbox copies its flag.
            if (_go.regexComboBox.getItemCount() > 0) {
                _go.regexComboBox.setSelectedIndex(0);
                RegExpression regExp = (RegExpression) _go.regexComboBox.
                    getSelectedUserData();
                _go.ignoreCaseCheckBox.setSelected(regExp.ignoreCase);
            }

            // Listeners come back only after all values are in place.
            _go.allRadioButton.addActionListener(this);
            _go.linesRadioButton.addActionListener(this);
            _go.linesSpinBox.addSpinBoxChangeListener(this);
            _go.timeRadioButton.addActionListener(this);
            _go.timeSpinBox.addSpinBoxChangeListener(this);
            _go.timeComboBox.addActionListener(this);
            _go.regexCheckBox.addActionListener(this);
            _go.regexTextField.getDocument().addDocumentListener(this);
            _go.ignoreCaseCheckBox.addActionListener(this);
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.editButton.addActionListener(this);
            _go.enableAllButton.addActionListener(this);
            _go.disableAllButton.addActionListener(this);
            _go.expMultiCheckList.addListCheckListener(this);
            _go.expMultiCheckList.getSelectionModel().
                addListSelectionListener(this);
            _go.expMultiCheckList.addMouseListener(this);
            _go.regexComboBox.addActionListener(this);

            enableComponents();
        }

        public void textValueChanged(DocumentEvent e)
        {
            boolean invalidExp = false;
                
            // Only the regex field is checked here; the caret marker and message labels are reset
            // to a single space before each check.
            if (e.getDocument() == _go.regexTextField.getDocument()) {
                String exp = _go.regexTextField.getText();
                _go.indexLabel.setText(" ");
                _go.messageLabel.setText(" ");
                if (exp.length() > 0) {
                    try {
                        // Compiling tests the syntax; on error, spaces equal to the error index
                        // put a caret under the bad character, so index 3 gives "   ^ ", and an
                        // unknown index of -1 gives "^ ".
                        Pattern.compile(exp);
                    } catch (PatternSyntaxException pse) {
                        String s = "";
                        for (int i = 0; i < pse.getIndex(); i++) {
                            s += " ";
                        }
                        _go.indexLabel.setText(s +  "^ ");
                        _go.messageLabel.setText(pse.getDescription());
                        invalidExp = true;
                    }
                }     
            }

            // Apply is enabled only for a non-empty, valid expression.
            enableApplyButton((_go.regexTextField.getText().length() > 0) && 
                    !invalidExp);
        }
        
        public void valueChanged(ListSelectionEvent e)
        {
            enableComponents();
        }

        public void mouseClicked(MouseEvent e)
        {
            // A double click on the expression list opens the edit dialog for the selected row.
            if(e.getClickCount() > 1) {
                editExpression();
            }
        }

        public void mouseEntered(MouseEvent e){}
        public void mouseExited(MouseEvent e){}
        public void mousePressed(MouseEvent e){}
        public void mouseReleased(MouseEvent e){}

        public void enableComponents()
        {
            // Each input is enabled by its own radio button or checkbox, so the unused filter
            // modes stay disabled.
            boolean enable = _go.linesRadioButton.isSelected();
            _go.linesSpinBox.setEnabled(enable);

            enable = _go.timeRadioButton.isSelected();
            _go.timeSpinBox.setEnabled(enable);
            _go.timeComboBox.setEnabled(enable);

            enable = _go.regexCheckBox.isSelected();
            _go.regexTextField.setEnabled(enable);
            _go.ignoreCaseCheckBox.setEnabled(enable);

            // Edit and remove need a selected row; disable all needs a checked row, and enable all
            // an unchecked one, so with three rows all checked only disable all is enabled.
            enable = _go.expMultiCheckList.getSelectedRowCount() > 0;
            _go.editButton.setEnabled(enable);
            _go.removeButton.setEnabled(enable);

            int checkedCount = _go.expMultiCheckList.getCheckedRowCount();
            int rowCount = _go.expMultiCheckList.getRowCount();
            _go.disableAllButton.setEnabled(checkedCount > 0);
            _go.enableAllButton.setEnabled(checkedCount < rowCount);
        }
            
        public void valueChanged(ASASpinBoxChangeEvent e) 
        {
            // The dialog may already be released when a late spin event arrives.
            if(_sso == null)
                return;

            int value = _sso.getServerLogsLines();
            int time = _sso.getServerLogsTime();
            // Apply is enabled only when either spin box differs from the stored line count or
            // time.
            boolean enable = value !=_go.linesSpinBox.getValue() 
                || time != _go.timeSpinBox.getValue();
            enableApplyButton(enable);
        }

        public void valueChanged(ASAListCheckEvent e)
        {
            enableComponents();
            enableApplyButton(true);
        }

        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == _go.regexCheckBox) {
                // Checking the regex box moves focus to the field and enables Apply only when it
                // holds text; unchecking it enables Apply at once.
                if (_go.regexCheckBox.isSelected()) {
                    _go.regexTextField.requestFocus();
                    _go.regexTextField.selectAll();
                    enableApplyButton(_go.regexTextField.getText().length()>0);
                }
                else {
                    enableApplyButton(true);
                }
            }
            else if(source == _go.timeRadioButton) {
                // Choosing a time or line filter moves focus into its spin box.
                if(_go.timeRadioButton.isSelected()) {
                    _go.timeSpinBox.getTextField().requestFocusInWindow();
	        }
	        enableApplyButton(true);
            }
            else if(source == _go.linesRadioButton) {
                if(_go.linesRadioButton.isSelected()) {
                    _go.linesSpinBox.getTextField().requestFocusInWindow();				
            	}
                enableApplyButton(true);
            }
            else if (source == _go.addButton) {
                // An index of -1 excludes no row, so the add dialog receives every current
                // description.
                String[] descs = getDescriptions(-1);
                AddExpressionDialog dlg = AddExpressionDialog.
                        getDialog(getJDialog(), null, descs, null, false, false);
                if(dlg.render()) {
                    String desc = dlg.getDescription();
                    String exp = dlg.getExpression();
                    boolean ignoreCase = dlg.getIgnoreCase();
                    // A new expression is added checked, with its RegExpression carried as the
                    // row's user data.
                    ASAIconTextUserData itd = new ASAIconTextUserData(
                            LogBO.LOG_ERROR_ICON,
                            exp, new RegExpression(desc, exp, true, ignoreCase));
                    Object[] rowData = new Object[] {
                        itd,
                        desc
                    };
                    _go.expMultiCheckList.addRow(true, rowData);
                    enableApplyButton(true);
                }
            }
            else if (source == _go.removeButton) {
                int[] rows = _go.expMultiCheckList.getSelectedRows();
                // Rows are removed from the highest index downward so earlier removals do not
                // shift later ones: selected rows {1, 3} remove 3 first, then 1.
                for(int i = rows.length - 1; i >=0; i--) {
                   _go.expMultiCheckList.removeRow(rows[i]);
                    enableApplyButton(true);
               }
            }
            else if (source == _go.editButton) {
                editExpression();
            }
            else if (source == _go.enableAllButton) {
                _go.expMultiCheckList.checkAllRows();
                enableApplyButton(true);
            }
            else if (source == _go.disableAllButton) {
                _go.expMultiCheckList.uncheckAllRows();
                enableApplyButton(true);
            }
            else if (source == _go.regexComboBox) {
                Object obj = _go.regexComboBox.getSelectedItem();
                // Picking an expression in the combo box copies its ignore case flag to the
                // checkbox.
                if (obj != null && (obj instanceof ASAUserData)) {
                    ASAUserData row = (ASAUserData) obj;
                    RegExpression regExp  = (RegExpression) row.getUserData();
                    _go.ignoreCaseCheckBox.setSelected(regExp.ignoreCase);
                }
                enableApplyButton(true);
            }
            else {
                enableApplyButton(true);
            }

            // Enablement is rechecked after every action, since adds, removals and toggles change
            // the counts it uses.
            enableComponents();        
        }

        /**
         * Returns the descriptions in row order, leaving the ignored row's slot null: three rows
         * with index 1 ignored give [d0, null, d2].
         */
        private String[] getDescriptions(int ignoreRowIndex)
        {
            int rowCount = _go.expMultiCheckList.getRowCount();
            String[] descriptions = new String[rowCount];
            for(int i=0; i<rowCount; i++) {
                if (i != ignoreRowIndex) {
                    descriptions[i] = (String) _go.expMultiCheckList.
                        getValueAt(i, 1);
                }
            }
            return descriptions;
        }

        private void editExpression()
        {
            int rowIndex = _go.expMultiCheckList.getSelectedRow();
            // Nothing is selected, so there is nothing to edit.
            if (rowIndex < 0) {
                return;
            }
            Object[] rowData = _go.expMultiCheckList.getRowAsArray(rowIndex);
            String exp = rowData[0].toString();
            String desc = rowData[1].toString();
            RegExpression regExp = (RegExpression) _go.expMultiCheckList.
                getUserDataAt(rowIndex, 0);
            // The row being edited is left out of the descriptions passed to the dialog.
            String[] descriptions = getDescriptions(rowIndex);
            AddExpressionDialog dlg = AddExpressionDialog.getDialog(getJDialog(),
                    desc, descriptions, exp, regExp.ignoreCase, true);
            if (dlg.render()) {
                desc = dlg.getDescription();
                exp = dlg.getExpression();
                    
                // The replacement RegExpression is built as enabled; deploy reads the enabled
                // state from the row's checkbox, not from this flag.
                ASAIconTextUserData itd = new ASAIconTextUserData(
                        LogBO.LOG_ERROR_ICON,
                        exp, new RegExpression(desc, exp, true, dlg.getIgnoreCase()));

                Object[] row = new Object[] {
                    itd,
                    desc
                };
                    
                _go.expMultiCheckList.setRow(rowIndex, row);
                enableApplyButton(true);
            }
        }

        public boolean deploy()
        {
            // Writes the chosen filter mode and only the values that mode uses.
            if(_go.allRadioButton.isSelected())
                _sso.setServerLogsFilter("None");
            else if(_go.linesRadioButton.isSelected()) {
                _sso.setServerLogsFilter("Lines");
                int value = _go.linesSpinBox.getValue();
                _sso.setServerLogsLines(value);
            }
            else if(_go.timeRadioButton.isSelected()) {
                _sso.setServerLogsFilter("Time");
                int timeValue = _go.timeSpinBox.getValue();
                _sso.setServerLogsTime(timeValue);
                // The shown unit text is matched against the localized days, hours and minutes
                // texts; text matching none leaves the stored unit unchanged.
                String timeUnitName = _go.timeComboBox.getSelectedString();
                if(timeUnitName.equals(ASEUtils.getString("MSG_DAYS")))
                    _sso.setServerLogsTimeUnit("Days");
                else if(timeUnitName.equals(ASEUtils.getString("MSG_HOURS")))
                    _sso.setServerLogsTimeUnit("Hours");
                else if(timeUnitName.equals(ASEUtils.getString("MSG_MINUTES")))
                    _sso.setServerLogsTimeUnit("Minutes");
            }

            // Regular expressions
            if (_go.regexCheckBox.isSelected()) {
                // The expression is stored with the inline ignore case flag when the box is
                // checked, and also recorded as an agent expression whose description is the
                // current time in milliseconds as a string.
                String regex = _go.regexTextField.getText();
                if (_go.ignoreCaseCheckBox.isSelected()) {
                    regex = IGNORE_CASE + regex;
                }
                _sso.setServerLogsRegex(regex);
                _sso.addServerLogsAgentExp(new RegExpression(String.
                    valueOf((new Date()).getTime()),
                    _go.regexTextField.getText(), true,
                    _go.ignoreCaseCheckBox.isSelected()));
            }
            else {
                // An unchecked box clears the stored expression.
                _sso.setServerLogsRegex(null);
            }	

            // Rebuilds the saved list from the table: expression and description from the cells,
            // enabled from the checkbox, and ignore case from the row's stored RegExpression.
            ArrayList expList = new ArrayList();
            int rowCount = _go.expMultiCheckList.getRowCount();
            for(int i=0; i<rowCount; i++) {
                Object[] valueAt = _go.expMultiCheckList.getRowAsArray(i);
                String expStr = valueAt[0].toString();
                String desc = valueAt[1].toString();
                RegExpression regExp = (RegExpression) _go.expMultiCheckList.
                    getUserDataAt(i, 0);
                boolean enable = _go.expMultiCheckList.isRowChecked(i);
                RegExpression re = new RegExpression(desc, expStr, enable,
                    regExp.ignoreCase);
                expList.add(re);
            }
            _sso.setServerLogsExps(expList);
            // Every path reaches this point, so this page's deploy returns true.
            return true;
        }

        public void releaseResources()
        {
            removeListeners();
            _go = null;
            super.releaseResources();
        }
    }

//******************************************************************************
// Automatic Expansion Page
//******************************************************************************

    class ServerPropExpansionPage extends ASEBasePropertiesPage2
            implements ActionListener
    {
        /**
         * Panel with the defaults, disable and trace checkboxes.
         */
        private ServerPropGOExpansionPage _go;

        /**
         * States read from the server in init; deploy compares against them so it only issues
         * commands for real changes.
         */
        private boolean _traceOn;
        private boolean _disableExpansion;

        public ServerPropExpansionPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOExpansionPage(),
                    ASEUtils.getString("AUTOMATIC_EXPANSION"));
            _go = (ServerPropGOExpansionPage) getJPanel();
        }

        public String getHelpID()
        {
            return "HELP_SERVER_PROP_AUTOMATIC_EXPANSION_1252";
        }

        /**
         * Listeners are detached while the checkboxes are set, so loading does not enable Apply.
         */
        public void init() throws SQLException
        {
            removeListeners();
            setCheckBoxes();
            addListeners();
        }

        private void setCheckBoxes()
                throws SQLException
        {
            // Only the true cases are set; the fields stay false otherwise.
            if(((ServerSO) getSO()).isExpansionTraceOn())
            {
                _go.traceOnCheckBox.setSelected(true);
                _traceOn = true;
            }

            if(!((ServerSO) getSO()).isExpansionEnabled())
            {
                _go.disableCheckBox.setSelected(true);
                _disableExpansion = true;
            }
        }

        private void removeListeners()
        {
            _go.defaultsCheckBox.removeActionListener(this);
            _go.disableCheckBox.removeActionListener(this);
            _go.traceOnCheckBox.removeActionListener(this);
        }

        private void addListeners()
        {
            _go.defaultsCheckBox.addActionListener(this);
            _go.disableCheckBox.addActionListener(this);
            _go.traceOnCheckBox.addActionListener(this);
        }

        public void actionPerformed(ActionEvent event)
        {
            // Any checkbox change enables Apply.
            enableApplyButton(true);
        }

        public boolean deploy()
                throws SQLException
        {
            // The default policy is applied whenever its box is checked, before the disable and
            // trace changes.
            if(_go.defaultsCheckBox.isSelected())
                ((ServerSO) getSO()).applyDefaultExpansionPolicy();

            // Expansion is disabled or enabled only when the box differs from the state read in
            // init: a server loaded as disabled and then unchecked gets enableServerExpansion.
            if(_go.disableCheckBox.isSelected()) {
                if(!_disableExpansion)
                    ((ServerSO) getSO()).disableServerExpansion();
            } else {
                if(_disableExpansion)
                    ((ServerSO) getSO()).enableServerExpansion();
            }

            // Tracing follows the same rule, with a command only on a change from the loaded
            // state.
            if(_go.traceOnCheckBox.isSelected()) {
                if(!_traceOn)
                    ((ServerSO) getSO()).expansionTraceOn();
            } else {
                if(_traceOn)
                    ((ServerSO) getSO()).expansionTraceOff();
            }

            return true;
        }

        public void releaseResources()
        {
            // Listeners go first, so no event can reach the page after the panel is dropped.
            removeListeners();
            _go = null;
            super.releaseResources();
        }
    }

//******************************************************************************
// Configuration
//******************************************************************************

    class ServerPropConfigPage extends ASEBasePropertiesPage2
            implements ActionListener, DocumentListener,
              ASASpinBoxChangeListener
    {
        /**
         * Data type value that the code treats as character; options with a smaller value are
         * edited with the integer spin box and read through getValue, this one through
         * getValueChar.
         */
        private final static int CONFIGURATION_DATATYPE_CHAR = 5;
        /**
         * Vendor error code that deploy reports as information and then carries on with the next
         * option.
         */
        private final static long DEGRADE_TO_INFO_SQL_VENDOR_CODE = 5853;

        /**
         * Configuration data for the connection, created in init and used for filtering, lookups
         * and applying values.
         */
        private ServerConfigDataSO         _configDataSO;
        private ServerPropGOConfigPage     _go;
        /**
         * Rows currently in the table model: name, value and pending value.
         */
        private Vector                      _tableData = null;
        /**
         * Baseline of option name to value, taken from the value column when the table is built or
         * after an instance value is dropped.
         */
        private LinkedHashMap		         _origTableData;
        /**
         * Option name to edited value, holding only values that differ from the baseline.
         */
        private Hashtable                  _modifiedTableData= new Hashtable();
        /**
         * ServerConfigSO for each table row, at the same index as the row, which getCurrentConfig
         * relies on.
         */
        private Vector			         _currentDisplayedData = null;
        private JLabelTableModel         _tableModel;
        private ASETable                    _table;
        /**
         * Index of the group last chosen in the combo box, or -1 when none has been saved.
         */
        private int			         _lastConfigIndex = -1;
        /**
         * True for a connection to a cluster that is not a single instance; decides which value
         * getValue returns.
         */
        private boolean                 _isClusterWide;

        public ServerPropConfigPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOConfigPage(),
                    ASEUtils.getString("MSG_CONFIGURATION"));

            _go = (ServerPropGOConfigPage)getJPanel();
            // Reads the group index saved for this server name and user, so the page reopens on
            // the same group.
            _isClusterWide = getConnection().isCluster() &&
                    !_isSDCInstance;
            _lastConfigIndex = _sso.getServerGroup().getServerLastConfig(
                    _sso.getName(), _sso.getUserName());
        }

//******************************************************************************
// BasePage Implementation
//******************************************************************************

        public String getHelpID()
        {
            // Cluster connections and instances get the cluster help topic.
            if(_isClusterWide || _isSDCInstance)
                return "HELP_SERVER_PROP_SERVER_CONFIGURATION_1501CE";
            else
                return "HELP_SERVER_PROP_SERVER_CONFIGURATION_1252";
        }

        /**
         * Maps a table row back to its option; valid because rows are built in the order of
         * _currentDisplayedData and sorting is turned off.
         */
        private ServerConfigSO getCurrentConfig(int row)
        {
            return (ServerConfigSO) _currentDisplayedData.elementAt(row);
        }

        public void init() throws SQLException
        {
            // Builds fresh configuration data, the two cell editors, the table and the group list,
            // then fills the table and takes the baseline.
            _configDataSO = new ServerConfigDataSO(getConnection());
            TableSpinBox spinBox = new TableSpinBox();
            final SpinBoxEditor intCellEditor = new SpinBoxEditor(spinBox);
            // The spin box reports changes to this page, which records them as edits.
            spinBox.addSpinBoxChangeListener(this);

            ASETextField textField = new ASETextField();
            textField.getDocument().addDocumentListener(this);
            final TextFieldEditor charCellEditor = new TextFieldEditor(textField);

            _table = new ASETable()
            {
                // Only the value column of a writable option, one with read-only flag "0", can be
                // edited.
                public boolean isCellEditable(int row, int col)
                {
                    return col == 1 && getCurrentConfig(row).
                            getReadOnly().equals("0");
                }

                public TableCellEditor getCellEditor(int row, int col)
                {
                    // Options with a data type below the character value get the spin box with the
                    // option's minimum and maximum; for example type 1 with range "0" to "100"
                    // allows 0 to 100, while character options get the text field.
                    if(col == 1 || col == 2)
                    {
                        ServerConfigSO configSO = getCurrentConfig(row);
                        int dataType = Integer.valueOf(configSO.getDataType()).
                                intValue();
                        if (dataType <= CONFIGURATION_DATATYPE_CHAR - 1) {
                            intCellEditor.init(this,
                                Integer.valueOf(configSO.getMinimum()).
                                intValue(),
                                Integer.valueOf(configSO.getMaximum()).intValue());
                            return intCellEditor;
                        } else {
                            return charCellEditor;
                        }
                    }

                    return super.getCellEditor(row, col);
                }
            };
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Names are left-aligned and values right-aligned.
            _table.setDefaultRenderer(Object.class,
                    new DefaultTableCellRenderer()
            {
                public Component getTableCellRendererComponent(JTable table,
                        Object value, boolean isSelection,
                        boolean hasFoucs, int row, int col)
                {
                    super.getTableCellRendererComponent(table, value,
                            isSelection, hasFoucs, row, col);
                    setHorizontalAlignment(col == 0 ? LEFT : RIGHT);

                    return this;
                }
            });

            Enumeration allConfigs = _configDataSO.getConfigData();

            _go.configComboBox.removeActionListener(this);
            _go.clearButton.removeActionListener(this);
            _go.filterTextField.getDocument().removeDocumentListener(this);

            _go.configComboBox.removeAllItems();

            String configName;
            // The combo box starts with the "All" text, followed by one entry per group header,
            // which is an option whose ID equals its header ID.
            _go.configComboBox.addItem(ASEUtils.getString("MSG_ALL"));
            while (allConfigs.hasMoreElements()) {
                ServerConfigSO config = (ServerConfigSO) allConfigs.
                    nextElement();
                String property = config.getID();
                configName = config.getName();
                if (property.equals(config.getHeaderID())) {
                    _go.configComboBox.addItem(configName);
                }
            }
            // With the filter empty this selects the saved group, before the combo box listener is
            // attached.
            updateConfigSelection();

            // Instance pages show the cluster value, the cluster-wide flag and the drop button,
            // which starts disabled until a selected row differs from the cluster value.
            if (_isSDCInstance) {
                _go.clusterValueLabel.setVisible(true);
                _go.clusterValueTextLabel.setVisible(true);
                _go.clusterWideLabel.setVisible(true);
                _go.clusterWideTextLabel.setVisible(true);
                _go.dropInstanceSpecificLabel.setVisible(true);
                _go.dropInstanceButton.setVisible(true);
                _go.dropInstanceButton.setEnabled(false);
                _go.dropInstanceButton.addActionListener(this);
            }

            // Create table headers
            Vector tableHeaders = new Vector();
            String dispName = ASEUtils.getString("DISP_NAME_TEXT");
            String dispValue =  ASEUtils.getString("DISP_VALUE_TEXT");
            String dispPendingValue =  ASEUtils.
                    getString("DISP_PENDING_VALUE_TEXT");
            tableHeaders.addElement(dispName);
            tableHeaders.addElement(dispValue);
            tableHeaders.addElement(dispPendingValue);

            // Build the data vector for JTable.
            _tableData = filterDataForThisPropery();
            // Rows come from filterDataForThisPropery, which also refills _currentDisplayedData.
            _tableModel = new JLabelTableModel(tableHeaders,_tableData);

            // The baseline is taken as soon as the model holds the loaded values.
            cloneOrigTableData();

            _table.setModel(_tableModel);
            // Disable table sorting
            ((TableSorter)_table.getModel()).setSortingEnabled(false);

            // Listeners are attached after loading, so the initial selection does not rebuild the
            // table.
            _go.configComboBox.addActionListener(this);
            _go.clearButton.addActionListener(this);
            _go.filterTextField.getDocument().addDocumentListener(this);

            _go.configScrollPane.getViewport().setView(_table);

            // Only a new selection updates the detail labels; a cleared selection leaves them as
            // they were.
            _table.getSelectionModel().addListSelectionListener (
                    new TableSelectionListener()
                    {
                        public void selectAction()
                        {
                            tableSelectionChanged();
                        }

                        public void deSelectAction()
                        {
                        }
                    });

            TableColumn currentValueColumn = _table.getColumn(dispValue);
            TableColumn pendingValueColumn = _table.getColumn(dispPendingValue);
            TableColumn nameColumn = _table.getColumn(dispName);
            // Column widths come from the value column's current width: a width of 75 gives the
            // name column 112 and both value columns 56, by integer arithmetic.
            int baseWidth = currentValueColumn.getWidth();
            nameColumn.setPreferredWidth(baseWidth * 3/2);
            currentValueColumn.setPreferredWidth(baseWidth * 3/4);
            pendingValueColumn.setPreferredWidth(baseWidth * 3/4);
        }

        public void tableSelectionChanged()
        {
            // Make sure we have at least this many rows still
            int currentRows = _currentDisplayedData.size();
            // A selection of -1 means no row, so the detail labels are left as they were.
            int selectedrow = _table.getSelectedRow();
            if (currentRows < selectedrow)
                return;

            if (selectedrow == -1) {
                return;
            }

            ServerConfigSO configSO = getCurrentConfig(selectedrow);

            // The labels under the table show the selected option's default, range, comment and
            // whether a restart is needed, where restart "1" gives Yes.
            _go.defaultTextLabel.setText(configSO.getDefault());
            _go.minTextLabel.setText(configSO.getMinimum());
            _go.maxTextLabel.setText(configSO.getMaximum());
            _go.commentTextArea.setText(configSO.getMessage());

            if(configSO.getRestart().equals("1"))
                _go.restartTextLabel.setText(ASEUtils.getString("MSG_YES"));
            else
                _go.restartTextLabel.setText(ASEUtils.getString("MSG_NO"));

            // For an instance the cluster value and the cluster-wide flag are shown too; the raw
            // flag text is replaced by Yes for "1" and No otherwise.
            if(_isSDCInstance) {
                String valueStr = getGlobalValue(configSO);
                _go.clusterValueTextLabel.setText(valueStr);
                _go.clusterWideTextLabel.
                        setText(configSO.getStrictlyClusterWide());
                if(configSO.getStrictlyClusterWide().equals("1"))
                    _go.clusterWideTextLabel.
                            setText(ASEUtils.getString("MSG_YES"));
                else
                    _go.clusterWideTextLabel.
                            setText(ASEUtils.getString("MSG_NO"));

                // if it is strictly cluster wide nothing to drop
                if(configSO.getStrictlyClusterWide().equals("1"))
                    return;
                else
                {
                    // The drop button is enabled when the instance value differs from the cluster
                    // value, since only then is there an instance-specific value to drop.
                    String parameter =_table.getValueAt(selectedrow, 0).toString();
                    String text = (String) _origTableData.get(parameter);
                    // An option of a group opened later has no baseline; its loaded value is shown.
                    if(text == null)
                        text = _table.getValueAt(selectedrow, 1).toString();
                    if(!text.equals(valueStr))
                        _go.dropInstanceButton.setEnabled(true);
                    else
                        _go.dropInstanceButton.setEnabled(false);
                }
            }
        }

        /**
         * For an option that is not instance-specific the row's own value is the cluster value;
         * for an instance-specific one, the option with the same ID in the cluster-wide data gives
         * its pending value, or null when none matches.
         */
        private String getGlobalValue(ServerConfigSO configSO)
        {
            // The data type picks between the character and integer accessors.
            int dataType = Integer.parseInt(configSO.getDataType());
            String value;
            if(!configSO.isInstanceSpecific()) {
                if(dataType == CONFIGURATION_DATATYPE_CHAR)
                    value = configSO.getValueChar();
                else                
                    value = configSO.getValue();
            }
            else
            {
                Vector globalConfigVector = _configDataSO.getConfigDataVector(
                    null);
                Enumeration e = globalConfigVector.elements();
                while(e.hasMoreElements())
                {
                    ServerConfigSO g = (ServerConfigSO)e.nextElement();
                    if(g.getID().equals(configSO.getID()))
                    {
                        if(dataType == CONFIGURATION_DATATYPE_CHAR)
                            value = g.getCharPending();
                        else                
                            value = g.getPending();
                        return value;
                    }
                }
                    return null;
            }
            return value;
        }

        public void actionPerformed(ActionEvent event)
        {
            // An empty combo box is ignored; otherwise the index is saved, the comment cleared and
            // the table rebuilt for the chosen group.
            if(event.getSource().equals(_go.configComboBox))
            {
                if(_go.configComboBox.getItemCount() == 0)
                    return;

                _lastConfigIndex = _go.configComboBox.getSelectedIndex();
                _go.commentTextArea.setText("");
                updateTable();
                _lastConfigIndex = _go.configComboBox.getSelectedIndex();
            }
            else if(event.getSource().equals(_go.clearButton))
            {
                // Clearing the filter text triggers removeUpdate, which restores the group
                // selection.
                _go.filterTextField.setText("");
                _go.filterTextField.requestFocus();
            }
            else if(event.getSource().equals(_go.dropInstanceButton))
            {
                // Any active edit is committed first so the displayed value is current; with no
                // editor the exception is ignored.
                try
                {
                    _table.getCellEditor().stopCellEditing();
                }
                catch(Exception e){}

                int selectedRow = _table.getSelectedRow();
                String parameter = (String) _tableModel.
                        getValueAt(selectedRow, 0);
                String displayedValue = (String) _tableModel.
                        getValueAt(selectedRow, 1);
                ServerConfigSO originalConfigSO = (ServerConfigSO)
                    _currentDisplayedData.elementAt(selectedRow);
                String globalValue = getGlobalValue(originalConfigSO);

                // Equal values mean there is no instance value to drop.
                if(globalValue.equals(displayedValue))
                    return;
                else
                {
                    ASEMessageText mt1 = new ASEMessageText(
                            ASEUtils.getString("MSG_CONFIRM_CFG_DROP"),
                            parameter,_sso.getName());
                    int result = Support.showQuestionYesNo(mt1.toString());
                    try
                    {
                        if(result == JOptionPane.OK_OPTION)
                        {
                            // After dropping, the cell shows the cluster value, the button is
                            // disabled, and the baseline is retaken so the new value is not seen
                            // as an edit.
                            _configDataSO.dropInstanceConfigOption(parameter,
                                _sso.getName());
                            _table.setValueAt(globalValue, selectedRow, 1);
                            _go.dropInstanceButton.setEnabled(false);
                            cloneOrigTableData();
                        }
                    }
                    catch(SQLException e)
                    {
                        Support.showDetailsError(getConnection(),getClass(),
                                getJDialog(),e.getMessage(), e);
                    }
                    // Ends any edit the value change may have started; with no editor the
                    // exception is ignored.
                    try
                    {
                        _table.getCellEditor().stopCellEditing();
                    }
                    catch(Exception e){}
                }
            }
        }

        private void updateTable()
        {
            // Rebuilds the rows for the current group and filter and tells the table its whole
            // model changed.
            _tableData = filterDataForThisPropery();
            _tableModel.setData(_tableData);
            _table.tableChanged(new TableModelEvent(_tableModel));
            _table.revalidate();
            _table.repaint();
        }

        private void cloneOrigTableData()
        {
            // Records name and value column for each row now in the model; only options in the
            // current view get a baseline.
            _origTableData = new LinkedHashMap();
            String key = null;
            String value = null;
            Vector row = null;

            for(int i=0; i<_tableModel.getData().size(); i++)
            {
                row = _tableModel.getRow(i);
                key = (String) row.get(0);
                value = (String) row.get(1);
                _origTableData.put(key, value);
            }
        }

        //
        // Builds the table rows from the configuration data, keeping the
        // options of the group selected in the combo box whose names contain
        // the filter text.
        //
        private Vector filterDataForThisPropery()
        {
            ServerConfigSO configSO;
            Vector allData =  _configDataSO.getConfigDataVector();
            int len1 = allData.size();
            Vector tableRows = new Vector();
            String header = "";
            // Finds the header ID for the selected group by its name; when "All" is selected, the
            // header stays that text, which matches every option below.
            String selectedConfig = (String)_go.configComboBox.getSelectedItem();
            String filter = _go.filterTextField.getText();
            String headerName = ASEUtils.getString("MSG_ALL");
            if (_currentDisplayedData == null)
                _currentDisplayedData = new Vector();
            else
                _currentDisplayedData.removeAllElements();
            if (selectedConfig == null || !selectedConfig.equals(headerName))
            {
                for(int i = 0; i < len1; ++i)
                {
                    configSO =  (ServerConfigSO)allData.elementAt(i);
                    if (configSO.getName().equals(selectedConfig))
                    {
                        header = configSO.getID();
                        break;
                    }
                }
            }
            else
                header = selectedConfig;

            // Process all the configs and store those which belong to the
            // selected config and match the filter.
            Vector finalVector = new Vector();
            Vector instanceScollectiveDataVector = new Vector();
            String IID = null;
            if(_isSDCInstance)
                IID = ((SDCInstanceSO)getSO()).getId();
            for (int i = 0; i < len1; ++i)
            {
                configSO = (ServerConfigSO)allData.elementAt(i);
                String name = configSO.getName();
                String property = configSO.getID();
                String headerID = configSO.getHeaderID();
                // The filter is a case-sensitive substring of the option name, so "cache" matches
                // "procedure cache size" but not "Cache".
                boolean found = header.equals(headerName) ||
                    header.equals(headerID);
                if (filter.length() > 0)
                    found = name.indexOf(filter) >= 0 && found;

                // Group header entries, whose ID equals their header ID, are never shown as rows.
                if (!headerID.equals(property) && found) {
                    // An instance keeps instance-specific options only for its own ID plus the
                    // cluster-wide ones, while other pages drop every instance-specific option.
                    if(_isSDCInstance) {
                        if(configSO.isInstanceSpecific()) {
                            String instId = configSO.getInstanceId();
                            if(instId.equals(IID))
                                instanceScollectiveDataVector.add(configSO);
                            else
                                continue;
                        }
                    }
                    else {
                        if(configSO.isInstanceSpecific())
                            continue;
                    }

                    finalVector.addElement(configSO);
                }
            }

            _currentDisplayedData.addAll(finalVector);
            // When an instance has its own value for an option, the cluster-wide row of the same
            // name is removed so only the instance value is shown.
            if(_isSDCInstance && instanceScollectiveDataVector.size() > 0) {
                Enumeration currentElements = finalVector.elements();
                while(currentElements.hasMoreElements()) {
                    ServerConfigSO csso = (ServerConfigSO)
                            currentElements.nextElement();
                    Enumeration e = instanceScollectiveDataVector.elements();
                    while(e.hasMoreElements()) {
                        ServerConfigSO instanceSO = (ServerConfigSO)
                                e.nextElement();
                        if(csso.getName().equals(instanceSO.getName()) &&
                                !csso.isInstanceSpecific())
                            _currentDisplayedData.removeElement(csso);
                    }
                }
            }

            Enumeration e = _currentDisplayedData.elements();
            while(e.hasMoreElements())
            {
                configSO = (ServerConfigSO)e.nextElement();
                String parameter = configSO.getName();
                // The value column shows a pending edit when one exists, otherwise the character
                // or integer value.
                String originalValue = configSO.getValue(_isClusterWide);
                String originalCharValue = configSO.getValueChar();
                Vector row = new Vector();
                row.addElement(parameter);
                String readOnly  = configSO.getReadOnly();
                int dataType = Integer.parseInt(configSO.getDataType());
                if(_modifiedTableData.containsKey(parameter)) {
                    row.addElement(_modifiedTableData.get(parameter));
                }
                else
                    row.addElement(dataType == CONFIGURATION_DATATYPE_CHAR ?
                            originalCharValue : originalValue);

                // Read-only options are compared with the localized Yes text, case-insensitively,
                // and get an empty pending column.
                if (readOnly.toUpperCase().equals(ASEUtils.getString("MSG_YES").toUpperCase())) {
                    row.addElement("");
                    tableRows.addElement(row);
                    continue;
                }

                int originalIntValue = Integer.parseInt(originalValue);
                String pending = configSO.getPending();
                String restart = configSO.getRestart();
                int pendingIntValue = Integer.parseInt(pending);
                String origCharPending = configSO.getCharPending();

                // The pending column is blank when no restart is needed or the pending value
                // equals the current one; an integer option at 100 with pending 200 and restart
                // "1" shows "200".
                if(restart.equals("0") || (dataType ==
                    CONFIGURATION_DATATYPE_CHAR && originalCharValue != null &&
                    originalCharValue.equals(origCharPending)) ||
                    (dataType !=
                    CONFIGURATION_DATATYPE_CHAR &&
                    pendingIntValue == originalIntValue))
                {
                    row.addElement("");
                }
                else
                {
                    row.addElement(dataType == CONFIGURATION_DATATYPE_CHAR ?
                            origCharPending : pending);
                }

                tableRows.addElement(row);
            }

            return tableRows;
          
        }

        /**
         * A spin change records the edit and enables Apply.
         */
        public void valueChanged(ASASpinBoxChangeEvent e) {
            enableConfigComponents();
            enableApplyButton(true);
        }

        public void changedUpdate(DocumentEvent e)
        {
            // Edits in the cell text field are committed and recorded; changes to the filter field
            // rebuild the table only when the filter is non-empty.
            if (!e.getDocument().equals(_go.filterTextField.getDocument())) {
                stopTableCellEditing();
                enableConfigComponents();
                enableApplyButton(true);
            }
            else {
                if (updateConfigSelection()) {
                    updateTable();
                }
            }
        }

        public void insertUpdate(DocumentEvent e)
        {
            // Same handling as changedUpdate for inserted text.
            if (!e.getDocument().equals(_go.filterTextField.getDocument())) {
                stopTableCellEditing();
                enableConfigComponents();
                enableApplyButton(true);
            }
            else {
                if (updateConfigSelection()) {
                    updateTable();
                }
            }
        }

        public void removeUpdate(DocumentEvent e)
        {
            // Deletions in the cell text field only record the edit, without first committing the
            // editor.
            if (!e.getDocument().equals(_go.filterTextField.getDocument())) {
                enableConfigComponents();
                enableApplyButton(true);
            }
            else {
                if (updateConfigSelection()) {
                    updateTable();
                }
            }
        }

        private boolean updateConfigSelection()
        {
            boolean doUpdate = true;
            // An empty filter restores the saved group, or "All" at index 0 when none is saved,
            // and returns false because selecting in the combo box already rebuilds the table
            // through actionPerformed.
            if (_go.filterTextField.getText().length() == 0) {
                doUpdate = false;
                _go.configComboBox.setSelectedIndex(_lastConfigIndex == -1 ?
	                0 : _lastConfigIndex);
            }
               
            return doUpdate;
        }

        private void stopTableCellEditing()
        {
            // Commits the edit, rebuilds the table so edited values appear, and reselects the same
            // row; any exception, such as no editor or no selection, is ignored.
            try {
                _table.getCellEditor().stopCellEditing();
                updateTable();
                int selectedRow = _table.getSelectedRow();
                _table.setRowSelectionInterval(selectedRow,selectedRow);
            } catch (Exception ex) {
            }
        }

        private void enableConfigComponents()
        {
            // Records the value in the active editor as an edit when it differs from the baseline:
            // with baseline "100", spinning to 150 stores "150", and spinning back to 100 removes
            // the entry.
            int row = _table.getSelectedRow();
            if(row > -1)
            {
                String parameter = _table.getValueAt(row,0).toString();
                String value = null;
                // The live value is read from the editor component, since the model is not yet
                // updated while editing.
                Component c = _table.getEditorComponent();
                if (c instanceof ASASpinBox) {
                    value = String.valueOf(((ASASpinBox) c).getValue());
                }
                else if (c instanceof JTextField) {
                    value = ((JTextField) c).getText();
                }
                String original = (String)_origTableData.get(parameter);
                if(_modifiedTableData.containsKey(parameter)) {
                    _modifiedTableData.remove(parameter);
                }
                if (value != null && !value.equals(original)) {
                    _modifiedTableData.put(parameter,value);
                }
            }
        }

        public boolean deploy()
        {
            // A page whose init never ran has no table data and nothing to apply.
            if(_tableData == null)
                return true;

            // Commits any active edit so it reaches _modifiedTableData before the loop.
            stopTableCellEditing();
            String parameter = null;
            String originalValue, newValue;
            boolean successfulConfig = true;

            Enumeration actualChanges = _modifiedTableData.keys();
            while(actualChanges.hasMoreElements()) {
                try
                {
                    parameter = (String) actualChanges.nextElement();
                    originalValue = (String) _origTableData.get(parameter);
                    newValue = (String)_modifiedTableData.get(parameter);
                    // Only values that differ from the baseline, or have no baseline, are sent; an
                    // instance passes its own name so the value applies to it.
                    if(newValue != null)
                        if(originalValue == null ||
                                newValue.compareTo(originalValue) != 0) {
                            if ( _isSDCInstance) {
                                _configDataSO.configureServer(parameter,
                                    newValue, getSO().getName());
                            }
                            else {
                                _configDataSO.configureServer(parameter,
                                    newValue);
                            }
                        }                  
                }
                catch (SQLException e)
                {
                    // The vendor code 5853 is shown as information and the loop moves on to the
                    // next option.
                    if(e.getErrorCode() == DEGRADE_TO_INFO_SQL_VENDOR_CODE)
                    {
                        Support.showInfo(getConnection(),this.getClass(),
                                e.getLocalizedMessage());
                        successfulConfig = true;
                        continue;
                    }

                    // Any other failure is shown with details, then the failing option's value
                    // cell is selected and scrolled into view.
                    Support.showDetailsError(getConnection(),this.getClass(),
                            getJDialog(), e.getMessage(), e);

                    ServerConfigSO configSO;

                    if(parameter == null)
                        updateTable();
                    else if(parameter != null) {
                        for(int i=0; i <_currentDisplayedData.size(); i++) {
                            configSO = getCurrentConfig(i);
                            if(configSO != null)
                            {
                                if(configSO.getName().equals(parameter)) {
                                    _table.setColumnSelectionInterval(1,1);
                                    _table.setRowSelectionInterval(i,i);
                                    Rectangle r = _table.getCellRect(i,1,true);
                                    _table.scrollRectToVisible(r);
                                    _table.requestFocus();
                                    break;
                                }
                            }
                        }
                    }

                    // Applying stops at the first real failure and deploy returns false.
                    successfulConfig =false;
                    break;
                }
            }

            // The chosen group index is saved only when every option was applied.
            if (successfulConfig) {
                _sso.getServerGroup().setServerLastConfig(_sso,
                        _lastConfigIndex);
            }

            return successfulConfig;
        }

        public void releaseResources()
        {
            // Listeners are removed before all table state is dropped.
            _go.configComboBox.removeActionListener(this);
            _go.filterTextField.getDocument().removeDocumentListener(this);
            _configDataSO = null;
            _go = null;
            _tableData = null;
            _origTableData = null;
            _modifiedTableData = null;
            _currentDisplayedData = null;
            _tableModel = null;
            _table = null;
            super.releaseResources();
        }
    }

//******************************************************************************
// Job Scheduler
//******************************************************************************

    class ServerPropJSPage extends ASEBasePropDocPage
    {
        /**
         * Panel with the server name editor for the job scheduler.
         */
        private ServerPropGOJSPage _go;
        /**
         * The current registration, replaced by the new one after a successful deploy.
         */
        private RegisteredJSSO _rjsSO = null;
        private ServerNameEditor _serverNameEditor;
        /**
         * Host and port resolved by getJSConnection and reused by deploy to register the scheduler
         * server.
         */
        private String _host;
        private String _port;
        public ServerPropJSPage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOJSPage(),
                    ASEUtils.getString("MSG_JS_SERVER"));
            _go = (ServerPropGOJSPage) getJPanel();
            _go.setDisplayPreviewButton(false);
        }

        public String getHelpID()
        {
            return "HELP_SERVER_PROP_JS_SERVER_15";
        }

        public void init()
                throws Exception
        {
            // A registered scheduler shows its server name; otherwise, when the scheduler is
            // installed on this server and the connection name is not ad hoc, the server's own
            // name is proposed; failing both, the editor is cleared.
            _rjsSO = new RegisteredJSSO(_sso.getConnection(), (ServerSO) getSO());
            _serverNameEditor = new ServerNameEditor(_go.serverNameEditor);
            _serverNameEditor.init(this);
            if(_rjsSO.isRegistered())
            {
                _serverNameEditor.setServerName(_rjsSO.getJSServerName());
            }
            else
            {
                if(Support.isSchedulerInstalled(_sso.getConnection(),
                        this.getClass()))
                {
                    if(!_sso.getConnection().hasAdHocServerName())
                    {
                        _serverNameEditor.setServerName(_sso.getConnection().
                                getServerName());
                    }
                }
                else
                    _serverNameEditor.deselect();
            }
        }

        public void textValueChanged(DocumentEvent de)
        {
            // Text changes are passed to the name editor and enable Apply.
            _serverNameEditor.handleTextValueChanged(de);
            enableApplyButton(true);
        }

        public void enableComponents()
        {
            // Apply starts disabled and is enabled only when a registered name, host or port
            // exists and differs from the one resolved for the new name.
            enableApplyButton(false);

            String newServerName = _serverNameEditor.getServerName();
            String newHostName = DirectoryService.getHostName(newServerName);
            String oldHostName = _rjsSO.getJSMachineName();

            int newPortNumber = 0;
            int oldPortNumber = _rjsSO.getJSServerPort();
            String portString = DirectoryService.getPortNumber(newServerName);

            if(newServerName == null) {
                newServerName = "";
            }

            // A missing port is treated as 0, so a registered port of 4900 compared with a
            // resolved 4901 enables Apply, as does a name that no longer resolves.
            if(portString != null) {
                newPortNumber = Integer.parseInt(portString);
            }

            if(newHostName == null) {
                newHostName = "";
            }

            if(!_rjsSO.getJSServerName().equals("") && 
                    !_rjsSO.getJSServerName().equals(newServerName)
                    || !oldHostName.equals("") && !oldHostName.equals(newHostName)
                    || oldPortNumber != 0 && oldPortNumber != newPortNumber)
               enableApplyButton(true);
        }

        public boolean deploy()
                throws SQLException
        {
            RegisteredJSSO newJSSO;
            String webServerName;
            boolean success = false;
            ServerSO instance = (ServerSO) getSO();
            webServerName = _serverNameEditor.getServerName();

            // An empty name does nothing and returns false.
            if(!webServerName.equals(""))
            {
                ASConnection conn = getJSConnection(webServerName);
                // A null connection means the host or port could not be found or the connection
                // failed, so deploy returns false.
                if(conn != null) {
	                // The scheduler must be installed on the named server before it is registered
	                // with the resolved host and port.
	                if(Support.isSchedulerInstalled(conn,this.getClass()))
	                {
	                    newJSSO = new RegisteredJSSO(instance.getConnection(),
	                        instance);
	                    newJSSO.setJSServerName(webServerName);
	                    newJSSO.setJSMachineName(_host);
	                    // _port already passed Integer.valueOf in getJSConnection, since a
	                    // connection is returned only after that succeeds.
	                    newJSSO.setJSServerPort(Integer.parseInt(_port));
	                    newJSSO.update();
	                    _rjsSO = newJSSO;             
	                    success = true;
	                }
	                else
	                {
	                    ASEMessageText mt = new ASEMessageText(
	                            ASEUtils.getString("ERR_NON_JS_SERVER"),
	                            webServerName);
	                    Support.showError(getConnection(), this.getClass(),
	                            getJDialog(),mt.toString());
	                    success = false;
	                }
                }
            }

            return success;
        }

        private ASConnection getJSConnection(String webServerName)
        {
            // Resolves the named server to a host and port and opens a connection there, using
            // this server's connection settings with host and port replaced.
            ASConnection conn = null;
            boolean foundHostPort = false;
            boolean newAPI = _serverNameEditor.hasServerSideNames();

            if(newAPI) {
                try {
                    // With server-side names the host and port come back as "host:port":
                    // "jshost:4900" gives host "jshost" and port "4900"; a missing colon, a colon
                    // at position 0, or a non-numeric port falls back to the directory service.
                    String hostPort =
                            _sso.getServerServerHostPort(webServerName);
                    // expected form is host:port
                    int colon = hostPort.indexOf(":");
                    if (colon > 0) {
                        _host = hostPort.substring(0, colon);
                        try {
                            _port = hostPort.substring(colon + 1);
                            Integer.parseInt(_port);
                            foundHostPort = true;
                        } catch(NumberFormatException e) {
                        }
                    }
                } catch(Exception e) {
                }
            }

            // The condition reduces to foundHostPort being false, since that flag is only set on
            // the server-side path.
            if((newAPI && !foundHostPort) || !newAPI) {
                _host = DirectoryService.getHostName(webServerName);
                _port = DirectoryService.getPortNumber(webServerName);
            }

            ASEConnectionInfo con;
            ASConnection parent;
            // No connection is attempted without both host and port, and null is returned.
            if(_host != null && _port != null) {
                Exception error = null;
                try {
                    parent = ((ServerSO) getSO()).getConnection();
                    con = parent.getConnectionInfo();
                    con.host = _host;
                    con.port = Integer.valueOf(_port);
                    conn = new ASConnection(con, parent.getId());
                }
                catch(ClassNotFoundException ex) {
                    error = ex;
                }
                catch(SQLException ex) {
                    error = ex;
                }
                // Connection failures are shown with details and also give null.
                if(error != null) { 
                    ASEMessageText mt = new ASEMessageText(
                            ASEUtils.getString("ERR_CONN_JS_SERVER"),
                            webServerName);
                    Support.showDetailsError(getConnection(),this.getClass(),
                            getJDialog(), mt.toString(), error);
                }
            }
            return conn;
        }

        public void releaseResources()
        {
            // The name editor is created only by init, so it may be null here.
            if(_serverNameEditor != null)
            {
                _serverNameEditor.releaseResources(this);
                _serverNameEditor = null;
            }
            _go= null;
            _rjsSO = null;
            super.releaseResources();
        }

    }

//******************************************************************************
//	 Database Log Space
//******************************************************************************

    class ServerPropLogSpacePage extends ASEBasePropertiesPage2
    {
        /**
         * Panel holding the scroll pane for the log space table.
         */
        private ServerPropGOLogSpacePage _go;
        /**
         * LogSpaceDataSO for each table row; repaintTable uses its size as the row count.
         */
        private Vector _logdata = null;
        /**
         * Table created with the page and placed in the scroll pane by init.
         */
        private JTable _table = new ASETable();

        public ServerPropLogSpacePage(ServerProperties dialog)
        {
            super(dialog, new ServerPropGOLogSpacePage(),
                    ASEUtils.getString("MSG_SERVER_LOG_SPACE"));

            _go = (ServerPropGOLogSpacePage)getJPanel();
            _go.setDisplayPreviewButton(false);
        }

        public String getHelpID()
        {
            return "HELP_SERVER_DLG_SERVER_LOG_SPACE_1252";
        }

        public void init()
        {
            // The cursor shows waiting while every database's log segments are read, and is reset
            // at the end of init.
            Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
            getJDialog().setCursor(waitCursor);

            _go.logScrollPane.getViewport().add(_table);
            ASConnection connection = _sso.getConnection();

            _logdata = getLogData();

            Vector info = new Vector();
            String databaseString  = ASEUtils.getString("DISP_DATABASE_TEXT");
            String totalMemoryString  = ASEUtils.getString("DISP_TOTAL_MB_TEXT");
            String usedMemoryString = ASEUtils.getString("DISP_USED_MB_TEXT");
            String freeMemoryString = ASEUtils.getString("DISP_FREE_MB_TEXT");
            String percentMemoryString = ASEUtils.getString("MSG_USED");
            String instanceNameLabel = ASEUtils.
                        getString("DISP_SDC_INSTANCE_NAME");
            // When a whole cluster is viewed, the database column header notes that names carry
            // their instance.
            if (connection.isCluster() && !_isSDCInstance)
            {
                databaseString += " (" + instanceNameLabel + ")";
            }
            info.add(databaseString);
            info.add(totalMemoryString);
            info.add(usedMemoryString);
            info.add(freeMemoryString);
            info.add(percentMemoryString);
            
            // Columns are database label, total, used and free sizes, and a percentage bar.
            JLabelTableModel model = new JLabelTableModel(info, getTableData(_logdata));
            _table.setModel(model);
            _table.setDefaultRenderer(JLabel.class, new MyCellRenderer());
            _table.getColumn(databaseString).setPreferredWidth(200);
            // Releasing the mouse on the header, as after resizing a column, rebuilds the
            // percentage bars at the new width.
            MouseAdapter mouseAdapter = new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    repaintTable();
                }
            };

            _table.getTableHeader().addMouseListener(mouseAdapter);

            Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
            getJDialog().setCursor(defaultCursor);
        }

        public void  repaintTable()
        {
            // Replaces each percentage cell with an icon as wide as the column, so the bar fills
            // the column proportionally: width 120 at 50 percent gives a 60-pixel bar.
            String columnName = ASEUtils.getString("MSG_USED");

            TableColumn column = _table.getColumn(columnName);
            int columnIndex = _table.getColumnModel().getColumnIndex(columnName);
            int width = column.getWidth();

            for (int i = 0; i < _logdata.size(); i++)
            {
                // Every cell in this column holds a PercentageIcon, as built by getTableData.
                PercentageIcon obj =  (PercentageIcon)_table.getValueAt(i, columnIndex);
                _table.setValueAt(new PercentageIcon(obj.getValue(), width), i, columnIndex);
            }

            _table.repaint();
        }


        private Vector getLogData()
        {
            // A cluster connection lists its databases through the instances container, any other
            // through the databases container; on a SQL error the error is shown and an empty list
            // is returned.
            List logSpaceList;

            ASConnection connection = _sso.getConnection();
            ServerSO serverSO = (ServerSO)getParent().getSO();
            Vector logData = new Vector();
            if (connection.isCluster())
            {
                SDCInstancesCtrSO controllerSO = new SDCInstancesCtrSO(connection, serverSO);

                try
                {
                    logSpaceList = controllerSO.getSDCNormalDBList(1);
                }
                catch( SQLException e)
                {
                    Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(),e.getMessage(), e);
                    return logData;
                }
            }
            else
            {
                DatabasesCtrSO controllerSO = new DatabasesCtrSO(connection);

                try
                {
                    logSpaceList = controllerSO.getNormalDBList(1);
                }
                catch( SQLException e)
                {
                    Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(),e.getMessage(), e);
                    return logData;
                }
            }

            for ( Object obj : logSpaceList)
            {
                DatabaseSO dbSO = (DatabaseSO)obj;
                ASConnection dbConnection = dbSO.getConnection();

                // For SDC instance, just get local database logs information
                if ((_isSDCInstance &&
                     !serverSO.getName().equals(dbSO.getSDCInstanceName())) ||
                    (dbSO.getSDCInstanceName() != null &&
                     !SDCInstancesCtrSO.isConnectionSDCLocal(
                        getConnection().getServerServerName(),
                        dbSO.getSDCInstanceName(),
                        dbConnection)) ) {
                    continue;
                }

                // The status bar names each database while its segments are read and is cleared
                // after the loop.
                Support.setStatusBarMessage( new ASEMessageText(ASEUtils.getString("MSG_SDC_RETRIEVING_DATA_FOR"), dbSO.getName()).toString());

                SegmentsCtrSO segCtrSO = new SegmentsCtrSO(
                        dbConnection, dbSO);

                try
                {
                    // For a whole cluster, a database with an instance name gets it in
                    // parentheses, as in "db1 (inst2)"; an instance page shows bare names.
                    List logSegments = segCtrSO.open(1);
                    String dbName = dbSO.getName();
                    String instName = dbSO.getSDCInstanceName();
                    if (instName != null && instName.length() > 0) {
                        if (!_isSDCInstance) {
                            dbName += " (" + dbSO.getSDCInstanceName() + ")";
                        }
                    }
                    LogSpaceDataSO appendSO = new LogSpaceDataSO(dbConnection, dbName,
                        logSegments, DatabaseBO.getIcon(dbSO));
                    logData.addElement(appendSO);
                }
                catch ( SQLException e)
                {
                    // A failure on one database is shown and the loop continues with the next.
                    Support.showDetailsError(getConnection(), this.getClass(),
                            getJDialog(),e.getMessage(), e);
                }
            }

            Support.setStatusBarMessage("");
            return logData;
        }

        private Vector getTableData(List logData)
        {
            // Builds one row per entry: an icon label with the name, total, used and free as
            // Double values, and a percentage icon.
            Vector tableData = new Vector();

            for ( Object obj : logData )
            {
                LogSpaceDataSO logSO = (LogSpaceDataSO)obj;
                Vector tmp = new Vector();
                tmp.addElement(new JLabel(logSO.getName(), logSO.getImageIcon(),
                            JLabel.LEFT));
                tmp.addElement(new Double(logSO.getTotal()));
                tmp.addElement(new Double(logSO.getUsed()));
                tmp.addElement(new Double(logSO.getFree()));
                tmp.addElement(new PercentageIcon(logSO.getPercentage()));
                tableData.addElement(tmp);
            }

            return tableData;
        }

        public void releaseResources()
        {
            _go = null;
            _logdata = null;
            _table = null;
            super.releaseResources();
        }

    }

    /**
     * Icon that draws a green bar sized by a percentage, with the number as text; Comparable so
     * rows can be ordered by the used percentage.
     */
    class PercentageIcon
        extends ImageIcon
        implements Comparable
    {
        /**
         * The percentage, its text form, and the width, where -1 stands for the default 85 pixels.
         */
        double val;
        String str;
        int    width = -1;

        PercentageIcon(double val)
        {
            this.val = val;
            str = String.valueOf(val);
        }

        PercentageIcon(double rval, int rwidth)
        {
            this.val = rval;
            str = String.valueOf(val);
            width = rwidth;
        }

        public double getValue()
        {
            return val;
        }

        /**
         * The bar is drawn from the component's top-left corner with a width rounded from width
         * times value over 100: 85 pixels at 42.5 gives 36.125, drawn as 36.
         */
        public void paintIcon(Component c, Graphics g, int x,
                int y) {
            Color oldColor = g.getColor();
            g.setColor(Color.green);
            g.fillRect(0,0,(int)Math.round(getIconWidth() * val / 100),
                    getIconHeight());
            g.setColor(Color.black);
            // The text is drawn at baseline 12 at the absolute value of x, followed by "%".
            g.drawString(str + '%',Math.abs(x),12);
            g.setColor(oldColor);
        }

        public int getIconWidth()
        {
            // Default width applies until repaintTable supplies the column width.
            return width == -1 ? 85 : width;
        }

        public int getIconHeight()
        {
            return 16;
        }

        public String toString()
        {
            return String.valueOf(getValue());
        }

        /**
         * Orders by value through Double.compare; the argument must be another PercentageIcon.
         */
        public int compareTo(Object rhs)
        {
            return Double.compare(val,((PercentageIcon)rhs).val);
        }
    }

//******************************************************************************
// Spin Box Editor for Cells
//******************************************************************************

    class SpinBoxEditor extends DefaultCellEditor
    {
        /**
         * The spin box shown while editing, the last value read from it, and the table that
         * receives Tab and Enter.
         */
        TableSpinBox _spinBox;
        Integer _cellData = null;
        ASETable _table;
        int _min, _max;

        SpinBoxEditor(TableSpinBox spinBox)
        {
            // The base class needs a component, so the spin box's text field is passed;
            // editorComponent is then cleared because getTableCellEditorComponent returns the spin
            // box itself.
            super(spinBox.getTextField());
            _spinBox = spinBox;
            editorComponent = null;
            _spinBox.setBorder(null);
        }

        /**
         * Called each time an integer cell starts editing, so the range always matches the option
         * being edited.
         */
        void init(ASETable table, int min, int max)
        {
            _spinBox.setMinimum(min);
            _spinBox.setMaximum(max);
            this._table = table;
            _spinBox.init(_table);
        }

        void releaseResources()
        {
            _spinBox.releaseResources();
            _spinBox = null;
        }

        public Component getTableCellEditorComponent(JTable table,
                Object value, boolean isSelected, int row, int column)
        {
            // A null cell starts at 0; otherwise the cell text is parsed, so "512" gives 512.
            _cellData = value == null ?
                new Integer(0) : Integer.valueOf(value.toString());

            _spinBox.setValue(_cellData);
            return _spinBox;
        }

        public boolean isCellEditable(EventObject anEvent)
        {
            return true;
        }

        public boolean stopCellEditing()
        {
            // The spin value is read before editing stops, so getCellEditorValue returns what the
            // user chose.
            _cellData = new Integer(_spinBox.getValue());
            return super.stopCellEditing();
        }

        public boolean shouldSelectCell(EventObject anEvent)
        {
            return true;
        }

        public Object getCellEditorValue()
        {
            return _cellData;
        }
    }

    class TableSpinBox extends ASASpinBox
            implements FocusListener, KeyListener
    {
        private ASETable _table;
        private ASAIntegerTextField _textField;

        TableSpinBox()
        {
            // Key presses in the text field are watched so Tab and Enter can be passed to the
            // table.
            _textField = getTextField();
            _textField.addKeyListener(this);
            addFocusListener(this);
        }

        public void init(ASETable table)
        {
            _table = table;
        }

        public void focusGained(FocusEvent event)
        {
            // Focus on the spin box goes straight to its text field so typing works at once.
            _textField.requestFocusInWindow();
        }

        public void focusLost(FocusEvent event)
        {
        }

        public void releaseResources()
        {
            _textField.removeKeyListener(this);
            removeFocusListener(this);
        }

        public void keyPressed(KeyEvent e)
        {
            int keyCode = e.getKeyCode();

            // Tab and Enter go to the table, so they move between cells instead of staying in the
            // editor.
            if(keyCode == KeyEvent.VK_TAB || keyCode == KeyEvent.VK_ENTER)
            {
                _table.processKeyEvent(e);
                return;
            }
        }

        public void keyReleased(KeyEvent e)
        {
        }

        public void keyTyped(KeyEvent e)
        {
        }
    }

    class TextFieldEditor extends DefaultCellEditor
    {
        TextFieldEditor(ASETextField textField)
        {
            super(textField);
            // A click count of 0 lets any mouse click start editing.
            setClickCountToStart(0);
        }

        public Component getTableCellEditorComponent(JTable table,
                                  Object value,
                                boolean isSelected,
                                  int row,
                                  int column) {

            ((ASETextField)getComponent()).setText((String)value);
            return getComponent();
        }

        public boolean stopCellEditing(){
            // Notifies listeners that editing stopped without the base class checks, and reports
            // success in every case.
            fireEditingStopped();
            return true;
        }
    }

}
