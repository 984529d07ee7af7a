/*
 * Represents one database server node in the viewer's object hierarchy. It picks the node's icon
 * from connection, SSL and agent-monitoring state, builds the node's child folders and details
 * tabs, builds its creation and context menus, and carries out the commands those menus raise.
 * Creation commands are forwarded to child containers that getItems stores in fields, so getItems
 * must run first. Connection work goes to Support.getProvider(), and start, stop, restart and ping
 * go through the agent in handleUAOperation. A waiting shutdown runs on its own thread and is
 * watched by a Timer driving ShutdownTask, while cluster start and drop run on StartClusterThread
 * and DropClusterThread, which write to a progress dialog.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.dlg.AuthenticateDialog;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.dlg.LogSqlStatementsDialog;
import com.sybase.aseplugin.bo.dlg.RoleActivationDialog;
import com.sybase.aseplugin.bo.dlg.SDCDropClusterDialog;
import com.sybase.aseplugin.bo.dlg.SDCMessageDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownConfirmDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownWaitDialog;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.PasswordConfigProperties;
import com.sybase.aseplugin.bo.prop.ServerProperties;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ConfigSSLWizard;
import com.sybase.aseplugin.bo.wiz.FixStatsWizard;
import com.sybase.aseplugin.bo.wiz.UpgradeWizard;
import com.sybase.aseplugin.so.ConfigSSLSO;
import com.sybase.aseplugin.so.MBeanSO;
import com.sybase.aseplugin.so.OperationSO;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ConnectionProps;
import com.sybase.aseplugin.sql.DirectoryService;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.JMXException;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.util.AgentClientUtil;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.management.MBeanOperationInfo;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jdom.JDOMException;

import sybase.isql.ISQLImages;

public class ServerBO extends ASEBaseContainer2 {

    /**
     * Small icons shared by every instance; getIcon picks one of them from the server's
     * connection, agent and SSL state, and ping resets the node's icon through that same choice.
     */
    public static final ImageIcon SERVER_ICON = 
        new ImageIcon(ASEImages.getServerSmallImage());
    
    public static final ImageIcon SERVER_WARN_ICON = 
        new ImageIcon(ASEImages.getServerWarnSmallImage());

    public static final ImageIcon SERVER_DISCONNECTED_ICON = 
        new ImageIcon(ASEImages.getServerDisconnectedSmallImage());

    public static final ImageIcon SERVER_DISCONNECTED_RUNNING_ICON =
        new ImageIcon(ASEImages.getServerDisconnectedRunningSmallImage());

    public static final ImageIcon SERVER_DISCONNECTED_STOPPED_ICON =
        new ImageIcon(ASEImages.getServerDisconnectedStoppedSmallImage());

    public static final ImageIcon SERVER_RUNNING_ICON = 
        new ImageIcon(ASEImages.getServerRunningSmallImage());
        
    public static final ImageIcon SERVER_SSL_ICON = 
        new ImageIcon(ASEImages.getServerSSLSmallImage());

    public static final ImageIcon SERVER_DISCONNECTED_SSL_ICON = 
        new ImageIcon(ASEImages.getServerDisconnectedSSLSmallImage());

    /**
     * Column index given to the single heading built in getHeadings.
     */
    private static final int COL_NAME = 1;
    
    /**
     * Command ids dispatched by onCommand; the public ones can also be raised from outside this
     * class, and isOkToBatch names those that may apply to many selected servers at once.
     */
    public static final int CMD_DISCONNECT = 3001;
    protected static final int CMD_LOGSPACE = 3002;
    protected static final int CMD_CONFIG = 3003;
    public static final int CMD_SHUTDOWN = 3004;
    public static final int CMD_UPGRADE  = 3005;

    /**
     * Only one of these two logging commands is offered at a time, chosen in getContextMenu from
     * _traceType.
     */
    private static final int CMD_LOG_SQL_STATEMENTS = 3006;
    private static final int CMD_STOP_LOG_SQL_STATEMENTS = 3007;

    /**
     * Creation commands; onCommand forwards most of them to the matching child container that
     * getItems builds, so getItems must have run for this node first.
     */
    public static final int CMD_NEW_INSTANCE = 3060;
    public static final int CMD_NEW_CACHE = 3061;
    public static final int CMD_NEW_DATABASE = 3062;
    public static final int CMD_NEW_DATABASE_DEVICE = 3063;
    public static final int CMD_NEW_DUMP_DEVICE = 3064;
    public static final int CMD_NEW_ENGINE_GROUP = 3065;
    public static final int CMD_NEW_EXECUTION_CLASS = 3066;
    public static final int CMD_NEW_LOGIN = 3067;
    public static final int CMD_NEW_REMOTE_SERVER = 3068;
    public static final int CMD_NEW_ROLE = 3069;
    protected static final int CMD_NEW_TEMP_DATABASE = 3070;
    private static final int CMD_OPEN_DBISQL = 3073;
    public static final int CMD_CONNECT = 3074;
    private static final int CMD_ROLE_ACTIVATION = 3080;

    private static final int CMD_CONFIG_SSLSERVER = 3081;

    public static final int CMD_NEW_TIME_RANGE = 3082;
    public static final int CMD_NEW_RESOURCE_LIMIT = 3083;
    public static final int CMD_NEW_MSG_SUBSCRIPTION = 3084;
    public static final int CMD_NEW_MSG_PROVIDER = 3085;
    public static final int CMD_NEW_HA_COMPANION = 3086;
    public static final int CMD_NEW_BACKUP_SERVER = 3087;
    public static final int CMD_NEW_XP_SERVER = 3088;
    public static final int CMD_NEW_MON_SERVER = 3089;
    /**
     * Agent-driven lifecycle commands; CMD_RESTART, CMD_START and CMD_STOP share one branch of
     * onCommand, while CMD_PING goes straight to handleUAOperation.
     */
    public static final int CMD_RESTART = 3075;
    public static final int CMD_START = 3076;
    public static final int CMD_STOP = 3078;
    private static final int CMD_PING = 3079;

    /**
     * Offered only by addUAFMenuItems; CMD_DROP_CLUSTER appears only for a cluster that is not
     * running.
     */
    private static final int CMD_AGENT_AUTHENTICATE = 3008;
    private static final int CMD_LOG_FILTER 		= 3009;
    private static final int CMD_DROP_CLUSTER 		= 3010;
    
    /**
     * Offered together in getContextMenu only when QPTuneSO.init() returns null, and both open the
     * same FixStatsWizard, which receives the command id to tell them apart.
     */
    public static final int CMD_FIX_MISSING_STATS   = 3090;
    public static final int CMD_UNDO_MISSING_STATS  = 3091;
    
    /**
     * Forwarded to the tuning-task details object, which exists only after getDetailsPanels has
     * built the tuning tab.
     */
    public static final int CMD_NEW_TUNING_TASK		= 3092;

    /**
     * Items of the password configuration submenu; the role item also needs a server version
     * string of at least "15.0.2".
     */
    public static final int CMD_LOGIN_PASSWORD_CONFIGURATION = 3101;
    public static final int CMD_ROLE_PASSWORD_CONFIGURATION  = 3102;

    /**
     * Class names of items that may be pasted or dropped on a server node; getPastableClassNames
     * and queryDropItems both read this array.
     */
    private static final String[] PASTABLE_CLASS_NAMES = {
    	LoginBO.class.getName(),
    	RoleBO.class.getName()
    };

    /**
     * Tracing mode set by setLoggingSQL; zero means no tracing, any positive value makes the
     * context menu offer the stop item, and the value 2 puts _traceFileName into that item's
     * label.
     */
    private int _traceType;
    private String _traceFileName;
    
    /**
     * Child containers created anew on each getItems call, to which onCommand forwards creation
     * commands. _engineGroupsCtrBO is only created for a server that is not a cluster, and
     * _backupServersCtrBO only for a cluster.
     */
    protected CachesCtrBO _cachesCtrBO;
    private DatabasesCtrBO _databasesCtrBO; 
    protected DatabaseDevicesCtrBO _databaseDevicesCtrBO;
    private DumpDevicesCtrBO _dumpDevicesCtrBO;
    protected EngineGroupsCtrBO _engineGroupsCtrBO;
    
    private ExecutionClassesCtrBO _executionClassesCtrBO;
    private LoginsCtrBO _loginsCtrBO;
    private RemoteServersCtrBO _remoteServersCtrBO;
    private RolesCtrBO _rolesCtrBO;
    private RJSScheduledJobsBO _rjsBO;
    /**
     * Set only when the server is a cluster; getSDCInstanceBOs and stopSQLTracer read it.
     */
    private SDCInstancesCtrBO _sdcInstancesCtrBO;
    private BackupServersCtrBO _backupServersCtrBO;
	private WrkldMgmtCtrBO _wrkldMgmtCtrBO;

    /**
     * Cached once by _init from the server object, so isCluster keeps the same answer for the life
     * of this node.
     */
    private boolean _isCluster = false;
    
    /**
     * Drives ShutdownTask after a waiting shutdown; ShutdownTask cancels it when the server is
     * found down or the user stops waiting.
     */
    protected Timer _timer;

    /**
     * Duplicate connection made by shutdown so the shutdown statement runs on its own session;
     * ShutdownTask clears it once the server is found down.
     */
    protected ASConnection _newConn = null;

    /**
     * Details objects built lazily by their getters and reused afterwards.
     */
    private LogsDetailsBO _logsDetailsBO = null;
    private AttributesDetailsBO _attributesDetailsBO = null;
    private OperationsDetailsBO _operationsDetailsBO = null;
    
    private QPTuneDetailsBO _qptuneDetailsBO = null;
    /**
     * Progress dialog for the agent lifecycle commands, disposed as soon as its init call returns.
     */
    private WorkingDialog   _workingDlg = null;
    
    /**
     * Kept so that a second start request can see a cluster start still running and be ignored.
     */
    private StartClusterThread _startClusterThread;
    private DropClusterThread  _dropClusterThread;

    /**
     * True only when agent monitoring is enabled through ProfileHelper and this server is itself
     * monitored by an agent; icons, menus and details tabs all branch on it.
     */
    public static boolean getEnableUAF(ServerSO serverSO) {
		return (ProfileHelper.getUAFEnabled() && serverSO.isUAFMonitored());
    }
    
    /**
     * With no connection and agent monitoring, the running flag decides between the running and
     * stopped disconnected icons; with no connection and no monitoring, SSL decides between the
     * two plain disconnected icons. A connected server shows the running icon under monitoring,
     * otherwise the SSL or plain icon. Example: connected, not monitored, SSL gives
     * SERVER_SSL_ICON.
     */
    public static ImageIcon getIcon(ServerSO serverSO) {
        if (serverSO.getConnection() == null) {
        	
        	if (getEnableUAF(serverSO))
        		return (serverSO.isRunning() ? SERVER_DISCONNECTED_RUNNING_ICON : SERVER_DISCONNECTED_STOPPED_ICON);
        	else
        		return (serverSO.isSSL() ? SERVER_DISCONNECTED_SSL_ICON : SERVER_DISCONNECTED_ICON);
        }
        
        return (getEnableUAF(serverSO) ? SERVER_RUNNING_ICON : serverSO.isSSL() ? SERVER_SSL_ICON : SERVER_ICON);
    }
    
    /**
     * Every constructor passes through _init so the cluster flag is cached; those without an icon
     * argument derive the icon from getIcon.
     */
    public ServerBO(ServerGroupBO parentBO, ServerSO serverSO) {
        super(parentBO, serverSO, getIcon(serverSO));
        _init();
    }

    public ServerBO(ServersDetailsBO parentBO, ServerSO serverSO) {
        super(parentBO, serverSO, getIcon(serverSO));
        _init();
    }

    public ServerBO(ServersDetailsBO parentBO, ServerSO serverSO, 
            ImageIcon imageIcon) {
        super(parentBO, serverSO, imageIcon);
        _init();
    }

    public ServerBO(ASEBaseContainer2 parentBO, ServerSO serverSO) {
        super(parentBO, serverSO, getIcon(serverSO));
        _init();
    }

    public ServerBO(ASEBaseContainer2 parentBO, ServerSO serverSO, 
            ImageIcon imageIcon) {
        super(parentBO, serverSO, imageIcon);
        _init();
    }
    
    /**
     * Reads the cluster flag once; later changes in the server object are not seen by isCluster.
     */
    private void _init() {
        _isCluster = ((ServerSO)getSO()).isCluster();
    }

    /**
     * Builds the tabs once and caches them in _detailsPanels. The plain details tab always comes
     * first; a tuning tab follows when the connection allows it and QPTuneSO.init() returns null,
     * while a non-null result is logged as the reason the tab is left out.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels == null) {
            ArrayList panels = new ArrayList();
            
            panels.add(Support.createDetailsListPanel(ASEUtils.getString("MSG_DETAILS")));
            
            // add QPTuneUI
            if ((getConnection() != null) && getConnection().isQPTuneApplicable()){
            	
            	String errMsg = QPTuneSO.init();
            	
				if (errMsg == null){
					panels.add(Support.createDetailsListPanel(ASEUtils.getString("DNAME_TUNING_TASKS"), getQPTuneDetailsBO()));
				}else{
					Support.addLogEntry(2, getConnection(), getClass(),
										ASEUtils.getString("MSG_QPTUNE_NOT_AVAILABLE"), errMsg);
				}
				
			}

            // add server log details tab in the details panel of server bo if uaf exists
            if( getEnableUAF((ServerSO)getSO()) ) {
            	
            	// Agent-dependent tabs: the log tab always, the attribute and operation tabs only
            	// when ProfileHelper allows them.
            	panels.add(Support.createDetailsListPanel(ASEUtils.getString("DNAME_SERVER_LOG"), getLogsDetailsBO()));
            	
            	if(ProfileHelper.isUAAttributesOperationsVisible()){
					panels.add(Support.createDetailsListPanel(ASEUtils.getString("DNAME_AGENT_ATTRIBUTES"), getAttributesBO()));
					panels.add(Support.createDetailsListPanel(ASEUtils.getString("DNAME_AGENT_OPERATIONS"), getOperationsBO()));											
            	}
            }

            // Later calls return this same cached array, even if connection or agent state has
            // changed since it was built.
            _detailsPanels = (SCViewerDetailsPanel[])
                panels.toArray(new SCViewerDetailsPanel[0]);
        }
        
        return _detailsPanels;
    }

    /**
     * The cluster variant is chosen only when the server's agent entry exists and reports a
     * cluster; a missing entry falls back to the plain log details object.
     */
    private LogsDetailsBO getLogsDetailsBO() {
        
    	if( _logsDetailsBO == null ) {
            
    		SyUAFASEEntry uaf  = ((ServerSO)getSO()).getUAFInfo();
    		
    		if(uaf != null && uaf.isCluster())
                _logsDetailsBO = new SDCLogsDetailsBO(this);
            else
                _logsDetailsBO = new LogsDetailsBO(this);
        }
        
        return _logsDetailsBO;
    }

    private AttributesDetailsBO getAttributesBO() {
	        if( _attributesDetailsBO == null ) {
	            _attributesDetailsBO = new AttributesDetailsBO(this);
	        }
	        
	        return _attributesDetailsBO;
    }

    private OperationsDetailsBO getOperationsBO() {
	        if( _operationsDetailsBO == null ) {
	            _operationsDetailsBO = new OperationsDetailsBO(this);
	        }
	        
	        return _operationsDetailsBO;
    }

    /**
     * Lazily created; CMD_NEW_TUNING_TASK relies on this having been called, which happens when
     * getDetailsPanels adds the tuning tab.
     */
    private QPTuneDetailsBO getQPTuneDetailsBO() {
		
		if( _qptuneDetailsBO == null ) {
	        _qptuneDetailsBO = new QPTuneDetailsBO(this);
	    }
		
		return _qptuneDetailsBO;
	}

    /**
     * Return the properties dialog for this object.
     *
     * @return the properties dialog
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return getPropertiesDialog(null);
    }

    /**
     * panelName selects the page the dialog opens on, as CMD_LOGSPACE, CMD_CONFIG,
     * CMD_AGENT_AUTHENTICATE and CMD_LOG_FILTER use it; the log details field is passed as it
     * stands, so it is null until getLogsDetailsBO has run.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog(String panelName) {
        return new ServerProperties((ServerSO) getSO(), this, 
                _logsDetailsBO, panelName);
    }

    /**
     * Get the headings for this ASEBaseContainer2 class.  The headings
     * correspond to the headings that are displayed in the contents 
     * panel when this object is selected.
     *
     * @return the list of headings for this object
     */
    public ASEBaseHeader[] getHeadings() {
        // One heading only: the folder-name column, 200 wide.
        ASEBaseHeader[] headings = new ASEBaseHeader[1];
        
        headings[0] = new ASEBaseHeader(ASEUtils.getString("DISP_FOLDERS_TEXT"), COL_NAME, 200);
        
        return headings;
    }

    /**
     * Collects the SDC instance nodes from the instance container, skipping items of any other
     * type. Needs getItems to have run on a cluster, since that is where _sdcInstancesCtrBO is
     * set.
     */
    public Vector getSDCInstanceBOs() {
        
        Vector boList = new Vector();
                
        Object bo = null;
        Enumeration e = _sdcInstancesCtrBO.getItems();
        
        while(e.hasMoreElements()) {
            bo = e.nextElement();
            
            if(bo instanceof SDCInstanceBO)
                boList.addElement(bo);
        }
        
        return boList;
    }
    
    /**
     * Get items with the given attribute.  The attribute is a bit mask.
     * If the type is zero then this method will return all items.  If the
     * attribute is non-zero then this method will return all items that
     * have any one of the attributes of interest set.
     *
     * @return the list of items that fit the attribute
     */
    public Vector getItems(int attr) {
        // Returns an empty list when disconnected, so no child folder is shown. Each call creates
        // new container objects and overwrites the fields, so the objects from an earlier
        // expansion are no longer the ones onCommand forwards to.
        Vector v = new Vector();

        if((getSO()).getConnection() == null) return v;        
        
        // For a cluster the instance and workload containers come first, and the instance
        // container's items are loaded at once, before the other folders are built.
        if(isCluster()) {
            _sdcInstancesCtrBO = new SDCInstancesCtrBO(this);
            v.addElement(_sdcInstancesCtrBO);
            _sdcInstancesCtrBO.getItems();	// load instances.
            _wrkldMgmtCtrBO = new WrkldMgmtCtrBO(this);
			v.addElement(_wrkldMgmtCtrBO);
        }
        
        _databasesCtrBO = new DatabasesCtrBO(this);
        v.addElement(_databasesCtrBO);
        
        _loginsCtrBO = new LoginsCtrBO(this);
        v.addElement(_loginsCtrBO);
        
        _databaseDevicesCtrBO = new DatabaseDevicesCtrBO(this);
        v.addElement(_databaseDevicesCtrBO);
        
        _dumpDevicesCtrBO = new DumpDevicesCtrBO(this);
        v.addElement(_dumpDevicesCtrBO);
        
        _remoteServersCtrBO = new RemoteServersCtrBO(this);
        v.addElement(_remoteServersCtrBO);
        
        if(isCluster()) {
			_backupServersCtrBO = new BackupServersCtrBO(this);
			v.addElement(_backupServersCtrBO);
        }        

        // A cluster gets one cache folder labelled as global and no engine groups; a single server
        // gets the plain cache label and an engine group folder.
        if(isCluster()) {
            _cachesCtrBO = new CachesCtrBO(ASEUtils.getString("DNAME_CACHES_GLOBAL"), this);
            v.addElement(_cachesCtrBO);     
        }else{
			_cachesCtrBO = new CachesCtrBO(ASEUtils.getString("DNAME_CACHES"), this);
			v.addElement(_cachesCtrBO);
			
			_engineGroupsCtrBO = new EngineGroupsCtrBO(this);
			v.addElement(_engineGroupsCtrBO);
        }
        
        ProcessesCtrBO  _processesCtrBO = new ProcessesCtrBO(this);
        v.addElement(_processesCtrBO);
        
        _executionClassesCtrBO = new ExecutionClassesCtrBO(this);
        v.addElement(_executionClassesCtrBO);
        
        _rolesCtrBO = new RolesCtrBO(this);
        v.addElement(_rolesCtrBO);
        
        TransactionsCtrBO tranBO = new TransactionsCtrBO(this);
        v.addElement(tranBO);
        
        LocksCtrBO lockBO = new LocksCtrBO(this);
        v.addElement(lockBO);

        // The replication folder is built in every case so getDDB can be asked, but it is listed
        // only when getDDB returns a non-empty string.
        ReplicationBO replicationsBO = new ReplicationBO(this);
        
        if ((replicationsBO.getDDB() != null) && (replicationsBO.getDDB().length() > 0))
            v.addElement(replicationsBO);
        
        boolean resLimitExists;
        ScheduledJobsCtrBO jobsBO;
        
        // The "Setting.Default" preference, false when unset, forces the resource limit, time
        // range and HA folders to show whatever the server reports.
        boolean showAll = ProfileHelper.getBooleanPreference("Setting.Default", false);
        
		if (showAll) {
			resLimitExists = true;
		}else{
			resLimitExists = getConnection().isResourceLimitsEnabled();
		}
        	
        if (resLimitExists) {
            v.addElement(new ResourceLimitsCtrBO(this));
            v.addElement(new TimeRangesCtrBO(this));
        }

        jobsBO = new ScheduledJobsCtrBO(this);
        
        // A failure while asking whether the scheduler is installed leaves out the jobs folder
        // without any message; the HA and messaging checks below do the same.
        try {
            
            if (jobsBO.isSchedulerInstalled()) {
                v.addElement(jobsBO);
            }
            
        } catch (SQLException e) {
        }
        
        if( showAll ) {
            v.addElement(new HAsCtrBO(this));
        }else{
        
			try	{
				
				if (getConnection().isHAEnabled()) {
				    v.addElement(new HAsCtrBO(this));
				}
				
			} catch (SQLException e) {
			}
        }
        
	    // The messaging folder needs the message procedures installed and then either the
	    // preference override or the feature enabled on the connection.
	    try	{ // RTMS check
	    	if( ( (ServerSO) getSO()).isMsgProcsInstalled() ) {
		    
	    		if( showAll )	{
	    			v.addElement(new MessagingServicesCtrBO(this));
	    		} else if (getConnection().isRTMSEnabled()) {
	    			v.addElement(new MessagingServicesCtrBO(this));
	    		}
	    	}
			} catch (SQLException e) {
			}
        // Refreshes the connection's feature flags after the checks above have read them.
        getConnection().refreshFeatureStatus();
        return v;
    }
    
    /**
     * Get the creation menu for this object.  If there is no creation menu
     * then this method should return null.
     *
     * @return the creation menu or null if there isn't one
     */
    public SCMenu getCreationMenu() {
        // Disconnected servers have no creation menu. The menu is built once and cached in
        // _creationMenu, so it reflects the node as it was when first asked.
        if(!isConnected())
            return null;

        if(_creationMenu != null)
            return _creationMenu;
        
        _creationMenu = new ASEMenu();

        String text, hint;
        
		// An SDC instance node gets the instance-local wording for caches; most items below are
		// limited by the same type test.
		if( getSO() instanceof SDCInstanceSO ) {
		    text = ASEUtils.getString("MSG_CACHE_TYPE_SDC_LOCAL");
		    hint = ASEUtils.getString("CREATION_HINT_NEW_CACHE_SDC_LOCAL");
		} else {
		    text = ASEUtils.getString("MSG_CACHE_TYPE");
		    hint = ASEUtils.getString("CREATION_HINT_NEW_CACHE");
		}
        
        ASEMenuItem menuItem = 
            new ASEMenuItem(CMD_NEW_CACHE, text, hint);
        
        _creationMenu.addItem(menuItem);
        
        if(!( getSO() instanceof SDCInstanceSO )) {
            
            text = ASEUtils.getString("DISP_DATABASE_TEXT");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_DATABASE");
            
            menuItem = 
                new ASEMenuItem(CMD_NEW_DATABASE, text, hint);
            
            _creationMenu.addItem(menuItem);
            
        }
        
        // Protected, so a subclass may change how the device item is added; it writes into
        // _creationMenu and so only works after the menu has been created above.
        addDatabaseDeviceCreationMenu();
        
        if(!( getSO() instanceof SDCInstanceSO )) {
            
            text = ASEUtils.getString("MSG_DUMP_DEVICE_TYPE");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_DUMP_DEVICE");
            
            menuItem = 
                new ASEMenuItem(CMD_NEW_DUMP_DEVICE, text, hint);
            
            _creationMenu.addItem(menuItem);
            
        }

        // Engine groups are offered for a single server or for one instance of a cluster, but not
        // for the cluster as a whole; a cluster node that is not an SDCInstanceSO skips this item.
        if(!( isCluster() ) || ( getSO() instanceof SDCInstanceSO ) ) {
            
            text = ASEUtils.getString("DISP_ENGINE_GROUP_TEXT");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_ENGINE_GROUP");
			
            menuItem = 
                new ASEMenuItem(CMD_NEW_ENGINE_GROUP, text, hint);
            
            _creationMenu.addItem(menuItem);
            
        }
        
        if(!( getSO() instanceof SDCInstanceSO )) {
            
            text = ASEUtils.getString("MSG_EXECUTION_CLASS_TYPE");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_EXECUTION_CLASS");
            
            menuItem = 
                new ASEMenuItem(CMD_NEW_EXECUTION_CLASS, text, hint);
            
            _creationMenu.addItem(menuItem);
            
            text = ASEUtils.getString("DISP_LOGIN_TEXT");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_LOGIN");
            
            menuItem = new ASEMenuItem(CMD_NEW_LOGIN, text, hint);
            
            _creationMenu.addItem(menuItem);
            
            text = ASEUtils.getString("MSG_REMOTE_SERVER_TYPE");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_REMOTE_SERVER");
            
            menuItem = new ASEMenuItem(CMD_NEW_REMOTE_SERVER, text, hint);
            
            _creationMenu.addItem(menuItem);
            
            text = ASEUtils.getString("MSG_ROLE_TYPE");
            
            hint = ASEUtils.getString("CREATION_HINT_NEW_ROLE");
            
            menuItem = new ASEMenuItem(CMD_NEW_ROLE, text, hint);
            
            _creationMenu.addItem(menuItem);
            
        } else
            if( getSO() instanceof SDCInstanceSO ) {
            
	        // Only an SDC instance node reaches here, and it gets the local temporary database
	        // item instead of the server-wide items above.
	        text = ASEUtils.getString("MSG_TEMP_DATABASE_SDC_LOCAL");
	        
	        hint = ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE");
	        
	        menuItem =
	            new ASEMenuItem(CMD_NEW_TEMP_DATABASE, text, hint);
	        
	        _creationMenu.addItem(menuItem);
        }
        
        return _creationMenu;
        
    }
    
    /**
     * Adds the database device item to the menu being built; getCreationMenu calls it between the
     * database and dump device items.
     */
    protected void addDatabaseDeviceCreationMenu() {
        
        String text = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE");
        
        String hint = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE");
        
        ASEMenuItem menuItem =
            new ASEMenuItem(CMD_NEW_DATABASE_DEVICE, text, hint);
        
        _creationMenu.addItem(menuItem);
        
    }

    /**
     * Connected means the server object currently holds a connection; most menus and commands
     * branch on this.
     */
    private boolean isConnected() {
        return (getSO().getConnection() != null);
    }
    
    public boolean isCluster() {
        return _isCluster;
    }
    
    /**
     * Takes the command id so the same item can raise either the connection-based shutdown
     * (CMD_SHUTDOWN) or the agent stop (CMD_STOP) from addUAFMenuItems.
     */
    private void addShutdownMenuItem(int shutdownCmd) {
        String text = ASEUtils.getString("CONTEXT_MENU_SHUTDOWN");
        String hint = ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_HINT");

        ASEMenuItem menuItem = 
            new ASEMenuItem(shutdownCmd,
                            text,
                            hint,
                            Support.getMnemonic("CONTEXT_MENU_SHUTDOWN_MNEM"));
    
        _contextMenu.addItem(menuItem);
    }

    /**
     * The parameter is the command id; getContextMenu passes CMD_UPGRADE.
     */
    private void addUpgradeMenuItem(int shutdownCmd) {
        String text = ASEUtils.getString("CONTEXT_MENU_UPGRADE");
        String hint = ASEUtils.getString("CONTEXT_MENU_UPGRADE_HINT");

        ASEMenuItem menuItem = 
            new ASEMenuItem(shutdownCmd,
                            text,
                            hint,
                            Support.getMnemonic("CONTEXT_MENU_UPGRADE_MNEM"));
    
        _contextMenu.addItem(menuItem);
    }

    /**
     * A running server gets restart, only when it is not a cluster, and an agent stop when there
     * is no connection; a stopped server gets start, plus drop cluster for a cluster. Ping appears
     * only without a connection, authentication always, and the log filter only when a user name
     * is set.
     */
    public void addUAFMenuItems(ServerSO serverSO) {
        
        ASEMenuItem menuItem;
    	
    	if( serverSO.isRunning() ) {
    		// Add the restart and shutdown menu items
    		// if the server is running
    		if( !serverSO.isCluster() ) {    		
			    String text = ASEUtils.getString("CONTEXT_MENU_RESTART_SERVER_TEXT"); 
			    String hint = ASEUtils.getString("CONTEXT_MENU_RESTART_SERVER_HINT"); 
			
			    menuItem = 
			        new ASEMenuItem(CMD_RESTART,
			                        text,
			                        hint,
			                        Support.getMnemonic("CONTEXT_MENU_RESTART_SERVER_MNEM"));
			
			    _contextMenu.addItem(menuItem);
    		}
			
    		// With a live connection getContextMenu already adds the connection-based shutdown
    		// item, so the agent stop item is added only when disconnected.
    		if(serverSO.getConnection() == null) {
        		addShutdownMenuItem(CMD_STOP);
    		}
        } else {	// if the server is down
        	
        	// Add start menu item if the server is down
			String text = ASEUtils.getString("BTTN_START");
			String hint = ASEUtils.getString("CONTEXT_MENU_START_SERVER_HINT");
			
        	menuItem = new ASEMenuItem(
            		CMD_START,
            		text, 
            		hint, 
            		Support.getMnemonic("CONTEXT_MENU_START_SERVER_MNEM"));
            
	        _contextMenu.addItem(menuItem);

    		if( serverSO.isCluster() ) {
    			_contextMenu.addItem(new ASEMenuItem(CMD_DROP_CLUSTER, 
    					ASEUtils.getString("CONTEXT_MENU_SDC_DROP_CLUSTER_TEXT"), 
    					ASEUtils.getString("CONTEXT_MENU_SDC_DROP_CLUSTER_HINT"),
						Support.getMnemonic("CONTEXT_MENU_SDC_DROP_CLUSTER_MNEM")));
    		}

        } 
    	
    	if (serverSO.getConnection() == null){
		    
    		// add ping menu item if the connection is null
			menuItem = new ASEMenuItem(CMD_PING, 
				ASEUtils.getString("CONTEXT_MENU_PING_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_PING_HINT"),
				Support.getMnemonic("CONTEXT_MENU_PING_MNEM"));
				
			_contextMenu.addItem(menuItem);
        }
    	
        // Add the Authenticate menu item. 
        _contextMenu.addItem(new ASEMenuItem());
		menuItem = new ASEMenuItem(CMD_AGENT_AUTHENTICATE, 
			ASEUtils.getString("CONTEXT_MENU_AGENT_AUTHENTICATE_TEXT"),
			ASEUtils.getString("CONTEXT_MENU_AGENT_AUTHENTICATE_HINT"), 
			Support.getMnemonic("CONTEXT_MENU_AGENT_AUTHENTICATE_MNEM"));
        _contextMenu.addItem(menuItem);

        // Add the Log Filter menu item if a user name is set. 
        String user = serverSO.getUserName();
		// Both a null and an empty user name leave the filter item out.
		if (user != null && user.length() > 0) {
			menuItem = new ASEMenuItem(CMD_LOG_FILTER, 
				ASEUtils.getString("CONTEXT_MENU_SERVER_LOG_FILTER_TEXT"), 
				ASEUtils.getString("CONTEXT_MENU_SERVER_LOG_FILTER_HINT"),
				Support.getMnemonic("CONTEXT_MENU_SERVER_LOG_FILTER_TEXT"));
			_contextMenu.addItem(menuItem);
		}
    }

    /**
     * Return whether creating is enabled for this item.
     *
     * @return whether creating is enabled
     */
    public boolean includeCreate() {
        return true;
    }
    
    /**
     * Return whether creating is enabled for this item.
     *
     * @return whether creating is enabled
     */
    public boolean enableCreate() {
        return true;
    }

    /**
     * Deletion is offered only for a disconnected server with a non-null user name; an empty name
     * still passes this test, unlike includeCut.
     */
    public boolean includeDelete() {
        ServerSO serverSO = (ServerSO) getSO();
        String s = serverSO.getUserName();
        return !isConnected() && (s != null);                
    }

    /**
     * The same item appears in both the connected and disconnected menus; handleDBISQL chooses
     * what to pass based on the connection.
     */
    private ASEMenuItem getDBISQLMenuItem() {
        String text = ASEUtils.getString("MSG_OPEN_DBISQL");
        String hint = ASEUtils.getString("MSG_DBISQL_DETAIL");
        
        ASEMenuItem menuItem = 
            new ASEMenuItem(CMD_OPEN_DBISQL,
                            text,
                            hint,
                            Support.getMnemonic("CONTEXT_MENU_OPEN_DBISQL_MNEM"),
                            ISQLImages.getImageIcon("isql16"));
        
        return menuItem;
    }

    /**
     * Exact, case-sensitive match of the connected server's name against the names from
     * DirectoryService; a null or empty list gives false. Needs a live connection for
     * getServerName.
     */
    private boolean isCurServerNameInInterfaces(){
       String [] interfaces = DirectoryService.getASEServerNamesFromInterfaces();

       if(interfaces == null || interfaces.length == 0)
            return false;

       for(int i=0;i < interfaces.length;i++)
          if(interfaces[i].equals(getConnection().getServerName()))
              return true;

       return false;
    }

    private ASEMenuItem getConfigSSLServerMenuItem() {
        String text = ASEUtils.getString("MSG_ENABLE_SSL");
        String hint = ASEUtils.getString("MSG_ENABLE_SSL_DETAIL");
        
        ASEMenuItem menuItem = 
            new ASEMenuItem(CMD_CONFIG_SSLSERVER,
                            text,
                            hint,
                            Support.getMnemonic("CONTEXT_MENU_ENABLE_SSL_MNEM"));
                            
        return menuItem;
    }
    
    /**
     * The login item is always present; the role item is added only when the version string is at
     * least "15.0.2" in plain string order, so "15.0.3" passes and "15.0.1" does not.
     */
    private ASEMenu getPassowrdConfigurationMenu() {
    	ASEMenu menu = new ASEMenu(ASEUtils.getString("CONTEXT_MENU_PASSWORD_CONFIGURATION"));
    	menu.setMnemonic(Support.getMnemonic("CONTEXT_MENU_PASSWORD_CONFIGURATION_MNEM"));

        menu.addItem(new ASEMenuItem(CMD_LOGIN_PASSWORD_CONFIGURATION,
                    ASEUtils.getString("CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION"),
                    new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_HINT"), ASEUtils.getString("CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION")).toString(),
                    Support.getMnemonic("CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_MNEM")));
                    
        if (getConnection().getVersion().compareTo("15.0.2") >= 0) {
            menu.addItem(new ASEMenuItem(CMD_ROLE_PASSWORD_CONFIGURATION,
                    ASEUtils.getString("CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION"),
                    new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_HINT"), ASEUtils.getString("CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION")).toString(),
                    Support.getMnemonic("CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_MNEM")));
        }
	    
	    return menu;
    }
    
    /**
     * Get the context menu for this object.  If there is no context menu
     * then this method should return null.
     *
     * @return the context menu or null if there isn't one
     */
    public SCMenu getContextMenu()
    {
    	
        // Rebuilt on every call, unlike the creation menu, so it follows connection and tracing
        // state.
        _contextMenu = new ASEMenu();
        
        String text;
        String hint;
        
        ServerSO serverSO = (ServerSO) getSO();
        
        if (!isConnected())
        {
        	// The connect label depends on whether the stored connection info can attempt a
        	// connection with a usable password; a null password or the literal "enternewpassword"
        	// picks the other label.
        	ASEConnectionInfo connInfo = serverSO.getConnectionInfo();
        	
        	boolean isAttemptConn = (connInfo != null && connInfo.canAttemptConnection());
        	
        	if (isAttemptConn && connInfo.getPassword() != null && 
        		!connInfo.getPassword().equals("enternewpassword")){
        			
        		isAttemptConn = true;
        	}else{	    
        		isAttemptConn = false;
        	}
            
			if (isAttemptConn){
				text = ASEUtils.getString("BBTN_CONNECT");
        	}else{
				text = ASEUtils.getString("CONTEXT_MENU_CONNECT_TEXT");
        	}
            
            hint = ASEUtils.getString("CONTEXT_MENU_CONNECT_SELECTED_HINT");
            
            ASEMenuItem menuItem = 
                new ASEMenuItem(CMD_CONNECT, 
                                text, 
                                hint, 
                                Support.getMnemonic("CONTEXT_MENU_CONNECT_MNEM"),
                                ASEMenuItem.CONNECT_ICON);
            
            _contextMenu.addItem(menuItem);

            _contextMenu.addItem(new ASEMenuItem());

            _contextMenu.addItem(getDBISQLMenuItem());

            _contextMenu.addItem(new ASEMenuItem());
            
            _contextMenu.addItem(ASEMenuItem.getCopyMenuItem());
            
            // Cut and remove-from-group items need a user name; the delete item is labelled with
            // the server group's name.
            if(serverSO.getUserName() != null) {
            	
                // add cut (copy + delete) option for a deployed server
                _contextMenu.addItem(ASEMenuItem.getCutMenuItem());
                                
                ASEMessageText msgText = 
                    new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_TEXT"), serverSO.getServerGroup().getName());
                
                _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem(msgText.toString(), ASEUtils.getString("CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_HINT"), Support.getMnemonic("CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_MNEM"), true, null));
            }
            
            // In the disconnected menu a separator precedes the agent items; the connected menu
            // adds them straight after the shutdown item.
            if ( getEnableUAF(serverSO) ) {            	
            	_contextMenu.addItem(new ASEMenuItem());
            	addUAFMenuItems(serverSO);
            }

            if(includeProperties()) {
                _contextMenu.addItem(new ASEMenuItem());
                _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
            }

            // The disconnected menu ends here; every item below needs a connection.
            return _contextMenu;
        }
       
        text = ASEUtils.getString("CONTEXT_MENU_DISCONNECT_TEXT");
        hint = ASEUtils.getString("CONTEXT_MENU_DISCONNECT_HINT");
        
        ASEMenuItem menuItem = 
            new ASEMenuItem(CMD_DISCONNECT, 
                            text, 
                            hint, 
                            Support.getMnemonic("CONTEXT_MENU_DISCONNECT_MNEM"),
                            ASEMenuItem.DISCONNECT_ICON);
        
        _contextMenu.addItem(menuItem);
        
        _contextMenu.addItem(new ASEMenuItem());
        
        _contextMenu.addItem(getDBISQLMenuItem());

        _contextMenu.addItem(new ASEMenuItem());
        
        // Trace type 2 shows the stop item with the trace file name, any other positive value
        // shows the plain stop item, and zero offers to start logging. Example: after
        // setLoggingSQL(2) and setLoggingFile with a path, the stop label names that path.
        if (_traceType > 0) {
            if (_traceType == 2)
                text = new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE"), _traceFileName).toString();
            else
                text = ASEUtils.getString("CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS");
            
            hint = ASEUtils.getString("CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT");
            
            menuItem =
                new ASEMenuItem(CMD_STOP_LOG_SQL_STATEMENTS,
                                text,
                                hint,
                                Support.getMnemonic("CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM"));
        } else {
            text = ASEUtils.getString("CONTEXT_MENU_LOG_SQL_STATEMENTS");
            
            hint = ASEUtils.getString("CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT");
            
            menuItem =
                new ASEMenuItem(CMD_LOG_SQL_STATEMENTS,
                                text,
                                hint,
                                Support.getMnemonic("CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM"));
        }
        
        _contextMenu.addItem(menuItem);

        _contextMenu.addItem(new ASEMenuItem());
        
        addShutdownMenuItem(CMD_SHUTDOWN);
        
        if( getEnableUAF(serverSO) ) {
        	addUAFMenuItems(serverSO);
        }
        
        // The upgrade item and its trailing separator appear only when the version string is at or
        // below "15.5" and the server is not a cluster; the separator before them is added in
        // every case.
        _contextMenu.addItem(new ASEMenuItem());
        if(serverSO.getVersion().compareTo("15.5")<=0)
        if (!serverSO.isCluster()) { 
            addUpgradeMenuItem(CMD_UPGRADE);   
            _contextMenu.addItem(new ASEMenuItem());                
        }
        text = ASEUtils.getString("CONTEXT_MENU_LOGSPACE_TEXT");
        hint = ASEUtils.getString("CONTEXT_MENU_LOGSPACE_HINT");

        menuItem = 
            new ASEMenuItem(CMD_LOGSPACE, 
                            text, 
                            hint, 
                            Support.getMnemonic("CONTEXT_MENU_LOGSPACE_MNEM"));
    
        _contextMenu.addItem(menuItem);
    
        text = ASEUtils.getString("CONTEXT_MENU_SERVER_CONFIG");
        hint = ASEUtils.getString("CONTEXT_MENU_SERVER_CONFIG_HINT");

        menuItem = 
            new ASEMenuItem(CMD_CONFIG, 
                            text, 
                            hint, 
                            Support.getMnemonic("CONTEXT_MENU_SERVER_CONFIG_MNEM"));
        
        _contextMenu.addItem(menuItem);
        
        _contextMenu.addItem(new ASEMenuItem());

        text = ASEUtils.getString("CONTEXT_MENU_ROLE_ACTIVATION");
        hint = ASEUtils.getString("CONTEXT_MENU_ROLE_ACTIVATION_HINT");
        
        menuItem =
            new ASEMenuItem(CMD_ROLE_ACTIVATION,
                            text,
                            hint,
                            Support.getMnemonic("CONTEXT_MENU_ROLE_ACTIVATION_MNEM"));
        
        _contextMenu.addItem(menuItem);

        // SSL configuration is offered only for a local connection at version "12.5" or later,
        // without agent monitoring and without an ad hoc server name, and only if the server name
        // is in the DirectoryService list.
        if( isConnected() &&
            ( getConnection().isLocal() ) &&
            ( getConnection().getVersion().compareTo("12.5") >= 0 ) &&
            !getEnableUAF((ServerSO)getSO()) &&
            !getConnection().hasAdHocServerName() ) {
            
            if(isCurServerNameInInterfaces())
                _contextMenu.addItem(getConfigSSLServerMenuItem());
            
        }
        
        // The password configuration submenu needs hasSSORole and isPwdComplexityApplicable both
        // true on the connection.
        if (getConnection().hasSSORole() && getConnection().isPwdComplexityApplicable()) {
            _contextMenu.addItem(getPassowrdConfigurationMenu());
        }
        
        // QPTuneSO.init() is called again on every menu build; a null result enables the fix and
        // undo statistics items.
        if (isConnected() && getConnection().isQPTuneApplicable() && QPTuneSO.init() == null){
			_contextMenu.addItem(new ASEMenuItem());
			
			text = ASEUtils.getString("CONTEXT_MENU_FIX_MISSING_STATS");
			hint = ASEUtils.getString("CONTEXT_MENU_FIX_MISSING_STATS_HINT");
			
			menuItem = new ASEMenuItem(CMD_FIX_MISSING_STATS, text, hint, ASEUtils.getMnemonic("CONTEXT_MENU_FIX_MISSING_STATS_MNEM"));
			_contextMenu.addItem(menuItem);


			text = ASEUtils.getString("CONTEXT_MENU_UNDO_MISSING_STATS");
			hint = ASEUtils.getString("CONTEXT_MENU_UNDO_MISSING_STATS_HINT");
			
			menuItem = new ASEMenuItem(CMD_UNDO_MISSING_STATS, 
										text, 
										hint, 
										ASEUtils.getMnemonic("CONTEXT_MENU_UNDO_MISSING_STATS_MNEM"));
			_contextMenu.addItem(menuItem);
        }
        
    	
        // add paste menu item
		if(includePaste() ) {
			// Paste and properties items are each preceded by their own separator.
			_contextMenu.addItem(new ASEMenuItem());
			ASEMenuItem pasteMenuItem = ASEMenuItem.getPasteMenuItem();
			_contextMenu.addItem(pasteMenuItem);	
		}	        
		
		if(includeProperties() ) {
		    _contextMenu.addItem(new ASEMenuItem());
		    _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
        
        return _contextMenu;
    }
    
    /**
     * Returns the first run of digits in the string as an int. Example: "ESD#4.1" skips "ESD#",
     * collects "4", stops at "." and returns 4. A string with no digits leaves the buffer empty,
     * parseInt throws and the result is 0; a digit run too large for an int also gives 0.
     */
    private int extractESDNo (String version)
	{
		StringBuffer numBuffer = new StringBuffer();
		int esdNo = 0;
		
		for (int i = 0; i < version.length(); ++i)
		{
			char c = version.charAt(i);
			
			if (Character.isDigit(c))
			{
				numBuffer.append(c);
			}
			else
			{
				if (numBuffer.length() > 0)
				{
					break;
				}
			}
		}
		
		try
		{
			esdNo = Integer.parseInt(numBuffer.toString());
		}
		catch (NumberFormatException e)
		{
			// dont care.  
		}
		return esdNo;
	}
  
    /**
     * Return whether this command can be batched
     *
     * @return whether this command can be batched
     */
    public boolean isOkToBatch(int cmd) {
        // Beyond the base class's batchable commands, the agent lifecycle commands, ping, connect
        // and disconnect may run over a multi-item selection.
        return super.isOkToBatch(cmd)
                || (cmd == CMD_RESTART)
                || (cmd == CMD_START)
                || (cmd == CMD_STOP)
                || (cmd == CMD_PING)                
                || (cmd == CMD_CONNECT)
                || (cmd == CMD_DISCONNECT);
    }

    /**
     * Handle double click by connecting.
     */
    public boolean onNotify(JFrame frame, int notification, int source) {
        // Either notification code on a disconnected server runs CMD_CONNECT for this node alone
        // and reports the event as handled; a connected server leaves it to the base class.
        if ((notification == 201) 
                || (notification == 202)) {
            
            if (!isConnected()) {
                Vector v = new Vector(1);
                v.add(this);
                onCommand(frame, CMD_CONNECT, v.elements(), source);
            
                return true;
            }
        }
        
        return super.onNotify(frame, notification, source);
    }
    
    /**
     * Handle a command.
     *
     * @param frame the frame in which the command occurred
     * @param cmd the command that occurred
     * @param items the items that applied to this command
     * @param source the source of the command
     */
    public void onCommand(JFrame frame, int cmd, Enumeration items, int source) {
        
        // Filled only by the authentication dialog below and passed on to the cluster start thread
        // and the agent operation client; other commands ignore them.
        String user = "";
        String password = "";
         
        ServerSO serverSO = (ServerSO)getSO();
        // Check if this is an SDC cluster node. 
        if( (null != serverSO) && 
            serverSO.isCluster() &&
            ((cmd == CMD_START) || 
             (cmd == CMD_STOP) || 
             (cmd == CMD_SHUTDOWN)) ) {

        	// For a cluster, start always asks for agent credentials, while stop and shutdown ask
        	// only when the server is agent-monitored and hasAuthToGetMembershipMode is false;
        	// cancelling the dialog drops the command.
        	ServerSO me = (ServerSO)getSO();
        	if( ( (cmd == CMD_START) ||
        		  (isCluster() && me.isUAFMonitored() && !serverSO.hasAuthToGetMembershipMode()) ) )
            {        	
        		AuthenticateDialog authenticate = 
        			AuthenticateDialog.showDialog(Support.getViewerFrame(), serverSO, true, false);
                
                if (!authenticate.getCloseState())
                    return;
                else
                {
                	user     = authenticate.getUserName();
                	password = authenticate.getPassword();
                }
            }
			
            // In VCS mode start, stop and shutdown of a cluster are refused with a message and
            // nothing else runs.
            if( serverSO.isVCSMode() ) {
				String msg = null;
            	
            	if(cmd == CMD_START)            		
					msg = ASEUtils.getString("MSG_START_CLUSTER_ON_VCS");                
            	else
					msg = ASEUtils.getString("MSG_SHUTDOWN_CLUSTER_ON_VCS");
                
				Support.showError(null,
		        		getClass(),
		        		msg);
		        return;
            }
        }

        switch (cmd) {
        
            // Each selected server loses its instance-local connections first when it is a
            // cluster, then its connection, and is expanded so it repaints. The refresh afterwards
            // uses only the connection of the last item processed.
            case CMD_DISCONNECT :
                
                ServerSO sObj;
                ASConnection conn = null;
                ServerBO so;
                
                while (items.hasMoreElements()) {
                    so = (ServerBO) items.nextElement();
                    sObj = (ServerSO)so.getSO();
                    
                    conn = sObj.getConnection();
                    
                    if (so.isCluster())
                        so.removeAllInstanceLocalConns();
                        
                    Support.getProvider().removeServerConnection(conn);
                    
                    // fire event so on page would repaint
                    so.expand();
                }
                
                if (conn != null) {
                    Support.getProvider().handleRefreshDisconnect(conn);
                }
                
                break;
               
            // CMD_LOGSPACE and CMD_CONFIG open the same properties dialog on different starting
            // pages.
            case CMD_LOGSPACE :
                ASEBasePropertiesDialog2 pd = 
                    getPropertiesDialog(ASEUtils.getString("MSG_SERVER_LOG_SPACE"));
                ASEBaseDialog2.showDialog(Support.getViewerFrame(), pd);
                break;
                
            case CMD_CONFIG:
                pd = getPropertiesDialog(ASEUtils.getString("MSG_CONFIGURATION"));
                ASEBaseDialog2.showDialog(Support.getViewerFrame(), pd);
                break;
                
            // After confirmation, open editors are closed and any SQL listener is stopped and
            // unset; windows are closed only if the editors closed, and the shutdown runs only if
            // both did. Instance-local connections are removed once the dialog is confirmed,
            // whatever happened in between.
            case CMD_SHUTDOWN :
                
                ServerSO serverSO_ = (ServerSO) getSO();
                ShutdownConfirmDialog dlg = 
                    ShutdownConfirmDialog.getDialog(frame, serverSO_);
                
                if (dlg.render()) {
                    ASConnection myConn = serverSO_.getConnection();
                    boolean ok = Support.getProvider().closeOpenEditors(myConn);
                    
                    // remove listener
                    if(myConn.hasSQLListener()) {
                        myConn.getSQLListener().stopTracing();
                        myConn.unsetSQLListener();
                    }
                    
                    if (ok)
                        ok = Support.getProvider().closeOpenWindows(myConn);
                   
                    if (ok) { 
                        
                        if (dlg.isNoWait()) {
                            shutdownNoWait();
                        } else {
                            shutdown(dlg.getReminderMinutes());
                        }
                    }

                    removeSDCLocalConnections(serverSO_);
                    
                }
                
                break;
                
            case CMD_UPGRADE :
                
                // The upgrade wizard gets a cluster object built from an empty name together with
                // this server.
                final ServerSO upgradeSO = (ServerSO) getSO();
                SDCClusterSO clusterSO = new SDCClusterSO("");
                showUpgradeWizardDialog(clusterSO, upgradeSO, frame);

                break;
                
            // Connects each selected server in turn. anyConnected records whether any connection
            // succeeded, but the refresh uses the server group and connection of the last item
            // processed.
            case CMD_CONNECT :

                ServerGroupSO serverGroup = null;
                boolean anyConnected = false;
                ASConnection lastConnection = null;
                
                ServerBO sso;
                
                while (items.hasMoreElements()) {
                    
                    sso = (ServerBO) items.nextElement();
                    
                    ServerSO ssso = (ServerSO)sso.getSO();
                    
                    serverGroup = ssso.getServerGroup();
                    
                    lastConnection = sso.connect(frame);
                    
                    if (lastConnection != null)
                        anyConnected = true;
                }
                
                if (anyConnected && (serverGroup != null))
                    Support.getProvider().handleRefreshConnect(serverGroup.getName(), lastConnection);

                break;
                
            // The dialog's result becomes the trace type read by getContextMenu; the file name is
            // set separately through setLoggingFile.
            case CMD_LOG_SQL_STATEMENTS :
                int trace = LogSqlStatementsDialog.showDialog(frame, this);

                setLoggingSQL(trace);
                
                break;
                
            case CMD_STOP_LOG_SQL_STATEMENTS :
                
                stopSQLTracer();

                break;

            // Opens the properties dialog on its agent page and then the authentication dialog
            // from it.
            case CMD_AGENT_AUTHENTICATE:
                ServerProperties properties = (ServerProperties)getPropertiesDialog(ASEUtils.getString("MSG_AGENT"));
                ASEBaseDialog2.showDialog(Support.getViewerFrame(), properties);
                properties.showAuthenticateDialog();
                break;
                
    		case CMD_LOG_FILTER: 
				ASEBasePropertiesDialog2 logFilter = getPropertiesDialog(ASEUtils.getString("DNAME_SERVER_LOG"));
				ASEBaseDialog2.showDialog(Support.getViewerFrame(), logFilter);
				break;
							
			// Any failure, including the user cancelling authentication inside dropCluster, is
			// shown as a detailed error.
			case CMD_DROP_CLUSTER:
				try	{
					dropCluster( frame, this );
					
				} catch (Exception ex){
					Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
				}
				break;	

            // Each of these forwards to the child container built by getItems, which must have run
            // for this node.
            case CMD_NEW_CACHE:
                _cachesCtrBO.onCommand(frame, cmd, items, source);	// create cache
                break;
            case CMD_NEW_DATABASE:
            	_databasesCtrBO.onCommand(frame, cmd, items, source);
                break;
		    case CMD_NEW_DATABASE_DEVICE:
		        _databaseDevicesCtrBO.onCommand(frame, cmd, items, source);
		        break;
		        
		    case CMD_NEW_DUMP_DEVICE:
		        _dumpDevicesCtrBO.onCommand(frame, cmd, items, source);
		        break;
		        
		    case CMD_NEW_ENGINE_GROUP:
		        _engineGroupsCtrBO.onCommand(frame, cmd, items, source);
		        break;
		        
		    case CMD_NEW_EXECUTION_CLASS:
		        _executionClassesCtrBO.onCommand(frame, cmd, items, source);
		        break;
		    case CMD_NEW_LOGIN:
		        _loginsCtrBO.onCommand(frame, cmd, items, source);
		        break;
		    case CMD_NEW_REMOTE_SERVER:
		        _remoteServersCtrBO.onCommand(frame, cmd, items, source);
		        break;
		    case CMD_NEW_ROLE:
		        _rolesCtrBO.onCommand(frame, cmd, items, source);
		        break;
		    
		    case CMD_OPEN_DBISQL:
		        handleDBISQL(frame);
		        break;
		        
		    case CMD_ROLE_ACTIVATION:
				new RoleActivationDialog(Support.createDialogSupport(frame), this).start(this);
				break;

			case CMD_CONFIG_SSLSERVER:
				ConfigSSLSO configSSLSO = new ConfigSSLSO(getConnection(),"Config SSL",(ServerSO)getSO());
				ConfigSSLWizard configSSLWizard = new ConfigSSLWizard(configSSLSO,this);
			    ASEBaseDialog2.showDialog(Support.getViewerFrame(), configSSLWizard);
				break;
				
			// One wizard serves both commands and receives cmd to know which one to carry out.
			case CMD_FIX_MISSING_STATS:
			case CMD_UNDO_MISSING_STATS:
				QPTuneSO qptuneSO = new QPTuneSO((ServerSO)getSO());
				FixStatsWizard wizard = new FixStatsWizard(qptuneSO, cmd, this);
				
				ASEBaseDialog2.showDialog(Support.getViewerFrame(), wizard);
				break;
				
			// Needs the tuning details object created when getDetailsPanels built the tuning tab.
			case CMD_NEW_TUNING_TASK:
				_qptuneDetailsBO.onCommand(frame, cmd, items, source);
				break;

			case CMD_LOGIN_PASSWORD_CONFIGURATION:
				ASEBasePropertiesDialog2 loginPwdDialog =
				    PasswordConfigProperties.getPropertiesDialog(getConnection(), true);
				ASEBaseDialog2.showDialog(Support.getViewerFrame(), loginPwdDialog);
				break;

			// The connection is asked first whether any role password can be configured; if not,
			// an error message replaces the dialog.
			case CMD_ROLE_PASSWORD_CONFIGURATION:
				try {
					if (!getConnection().isRolePasswordConfigurable()) {
						Support.showError(getConnection(), getClass(),
						        ASEUtils.getString("MSG_ROLE_PASSWORD_EXPIRATION_NO_ROLES_TO_BE_EXPIRED"));
					} else {
						ASEBasePropertiesDialog2 rolePwdDialog =
						    PasswordConfigProperties.getPropertiesDialog(getConnection(), false);
						ASEBaseDialog2.showDialog(Support.getViewerFrame(), rolePwdDialog);
					}
				} catch (SQLException ex) {
					Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
				}
				break;
                
            // Confirms over the selected items and, if accepted, refreshes from the top object;
            // confirmExecution maps this same command to deleteObjects.
            case 106:
                // remove from server group
                ArrayList theItems = Support.enumToArrayList(items);
                ServerGroupBO serverGroup_ = (ServerGroupBO) getParent();

                ASEMessageText confirmText = 
                    new ASEMessageText(ASEUtils.getString("CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_TEXT"),
                                   serverGroup_.getSO().getName());
            	
                if((new ItemsConfirmDialog(Support.createDialogSupport(frame), confirmText.toString(), this, theItems)).start(this))
                    Support.getTopBO().refresh(false);
                break;
                
			case CMD_RESTART:
			case CMD_START:
			
				// A whole cluster, as opposed to one SDC instance, is started by a
				// StartClusterThread with the credentials from the dialog above; any other server
				// falls through to the agent branch below.
				if (serverSO.isCluster() && !(serverSO instanceof SDCInstanceSO)) {
					
					// A second request while a cluster start is still running is ignored.
					if (_startClusterThread != null && _startClusterThread.isRunning()){
						// a start is already in progress
						break;
					}else{
					
						SDCMessageDialog progressDialog = SDCMessageDialog.getDialog(frame, ASEUtils.getString("SDC_CLUSTER_START_PROGRESS_DLG"));
						SDCMessageListener messageListener = new SDCMessageListener(progressDialog);
						
						_startClusterThread = new StartClusterThread(
													user,
													password,
													messageListener,
													progressDialog);

						_startClusterThread.setName("startClusterThread");
						_startClusterThread.start();							

						// The thread is started before the dialog is rendered; its run method
						// waits until the dialog reports it is ready.
						progressDialog.render();
						break;						
					}
				}
				
			// Reached directly by CMD_STOP and by fall-through from restart and start of a server
			// that is not a whole cluster.
			case CMD_STOP:	
				
				ArrayList theItems1 = Support.enumToArrayList(items);
				
				// Restart and stop ask for confirmation over all selected items; start goes ahead
				// without asking, and a refusal ends the command.
				if (cmd == CMD_RESTART || cmd == CMD_STOP ){
					SCDialogSupport dialob = Support.createDialogSupport(frame);
					String title  = ((cmd == CMD_STOP) ? ASEUtils.getString("CONTEXT_MENU_SHUTDOWN")
													   : ASEUtils.getString("CONTEXT_MENU_RESTART_SERVER_TEXT"));
                    String msg = ((cmd == CMD_STOP) ? ASEUtils.getString("MSG_SHUTDOWN_ALL_CONFIRM")
								    			    : ASEUtils.getString("MSG_RESTART_ALL_CONFIRM"));                               
					ItemsConfirmDialog dlgConf = new ItemsConfirmDialog(dialob, title, msg, null, this, cmd, theItems1);
					dialob.setHelpButton(false);
					
					if(!dlgConf.start(this)) return;
				}
				
				String title; 
				ASEMessageText msgText;
				
				// Picks the progress title and message for the command, naming this node's server.
				if (cmd == CMD_RESTART) {
					title = ASEUtils.getString("CONTEXT_MENU_RESTART_SERVER_TEXT");
					msgText = 
						new ASEMessageText(ASEUtils.getString("RESTART_IN_PROGRESS"),
			                           serverSO.getName());
				} else if (cmd == CMD_STOP) {
					title = ASEUtils.getString("MSG_SHUTDOWN");
					msgText = 
						new ASEMessageText(ASEUtils.getString("SHUTDOWN_IN_PROGRESS"),
			                           serverSO.getName());
				} else if (cmd == CMD_START) {
					title = ASEUtils.getString("BTTN_START");
					msgText = 
						new ASEMessageText(ASEUtils.getString("START_IN_PROGRESS"),
			                           serverSO.getName());
				} else {
					title = ASEUtils.getString("CONTEXT_MENU_PING_TEXT");
					msgText = 
						new ASEMessageText(ASEUtils.getString("PING_IN_PROGRESS"),
					   		           serverSO.getName());
				}
                
				_workingDlg = new WorkingDialog(frame,
				      					title,
				     					msgText.toString());

				// The client carries the command, the items and the user from the authentication
				// dialog into handleUAOperation; the working dialog receives it through init and
				// is disposed once init returns, before the parent refresh is queued.
				UAOperationClient client = new UAOperationClient(
						_workingDlg,
						cmd,
						theItems1,
						user);
										      							
				_workingDlg.init(client);
				
				// hide the working dialog before refreshing
				_workingDlg.dispose();
				
				ASEBaseContainer2 doBO = getParent();
				if (doBO != null) doBO.refreshLater();
				
				break;

			// Ping skips the confirmation and working dialogs and calls handleUAOperation with an
			// empty user.
			case CMD_PING:
				handleUAOperation(frame, cmd, Support.enumToArrayList(items));
				break;
			
            default:
                super.onCommand(frame, cmd, items, source);
                
                break;
        }
    }

    private void showUpgradeWizardDialog(SDCClusterSO clusterSO, ServerSO serverSO, JFrame frame) {
    	ASEBaseWizardDialog2.showDialog(frame, new UpgradeWizard(clusterSO, serverSO, this));
    }

    /**
     * Stops tracing on this connection and, for a cluster, on each instance connection whose
     * listener is a SQLTracer; listeners of other types are left alone, and no listener is unset
     * here.
     */
    public void stopSQLTracer() {
        //removing tracer
        SQLTracer sqlTracer = null;
        
        if(getConnection().hasSQLListener()) {
            SQLListener sqlListener = getConnection().getSQLListener();
            
            if (sqlListener instanceof SQLTracer) {
                sqlTracer = (SQLTracer)sqlListener;
                sqlTracer.stopTracing();
            }
        }
        // The instance list comes from getSDCInstanceBOs, which needs the instance container built
        // by getItems.
        if(_isCluster) {
            Vector sdcInstanceBOs = getSDCInstanceBOs();
                        
            for(int i =0; i < getSDCInstanceBOs().size(); i++) {
                SDCInstanceBO sdcInstanceBO = (SDCInstanceBO)sdcInstanceBOs.get(i);
                if(sdcInstanceBO.getConnection().hasSQLListener()) {
                    SQLListener sqlListner = sdcInstanceBO.getConnection().getSQLListener();
                    if(sqlListner instanceof SQLTracer) {
                        sqlTracer = (SQLTracer)sqlListner;
                        sqlTracer.stopTracing();
                    }
                }
            }
        }

        }

    /**
     * For a whole cluster, removes the instance-local connection of each instance, taking element
     * 1 of each row from getSDCInstances as the instance name; any failure is logged, not shown. A
     * single instance or non-cluster server does nothing.
     */
    private void removeSDCLocalConnections(ServerSO serverSO) {
        
        if( serverSO.isCluster() && !(serverSO instanceof SDCInstanceSO) ) {
            
            try {
                List instances = serverSO.getSDCInstances();
                Iterator i = instances.iterator();
                while( i.hasNext() ) {
                    String instanceName = ( (String[]) i.next())[1];
                    SDCInstancesCtrSO.removeLocalConnection(
                        getConnection().getServerServerName(),
                        instanceName );
                }
            } catch (Exception e) {
                Support.addLogEntry(2, serverSO.getConnection(),
                        this.getClass(), e.getMessage(), ASEMessageText.toString(e));
            }
        }
    }

    /**
     * Agent credentials are required first; cancelling throws an exception whose message onCommand
     * shows. Once the options dialog is accepted, the drop runs on a DropClusterThread, while
     * rendering the progress dialog, unregistering the server and refreshing are queued on the
     * event thread.
     */
    private void dropCluster(JFrame frame, ServerBO serverBO) throws RemoteException, Exception
    {
	    ServerSO serverSO = (ServerSO) serverBO.getSO();
	    final ServerGroupSO serverGroupSO = serverSO.getServerGroup();
		SyUAFASEEntry uafObj = serverSO.getUAFInfo();
		final SDCClusterSO clusterSO = new SDCClusterSO(serverSO.getConnectionInfo(), serverGroupSO, uafObj);		
		clusterSO.setConnection(serverSO.getConnection());
	    
	    String agentUser = serverSO.getAgentConnection().getUsername();
	    String agentPassword = "";
		
	    AuthenticateDialog authenticate = AuthenticateDialog.showDialog(Support.getViewerFrame(), serverSO, true, false);
	    
	    if (!authenticate.getCloseState()){
	    	throw new Exception(ASEUtils.getString("MSG_SDC_USER_CANCELS_AGENT_AUTHENTICATION"));
	    
	    }	                                

	    agentUser = authenticate.getUserName();
	    agentPassword = authenticate.getPassword();		
	    
		if (SDCDropClusterDialog.showDialog(clusterSO, Support.getViewerFrame(), SDCClusterSO.getDropClusterOptions())){
			
    	    // start a new thread to drop cluster and process messages 
    		final SDCMessageDialog progressDialog = SDCMessageDialog.getDialog(frame, ASEUtils.getString("SDC_CLUSTER_DROP_PROGRESS_DLG"));
        	
			SDCMessageListener messageListener = new SDCMessageListener(progressDialog);				
			
			ICluster cluster = serverSO.getCluster();
			
			// for a private installation, set the cluster agent port from the UAF info
			if(null != cluster 
				&& cluster.getInstallationMode().equalsIgnoreCase("private")) {
					// For a private installation the agent port from the agent entry is written
					// into the cluster configuration before it is serialised, so the XML handed to
					// the thread carries that port.
					serverSO.setClusterAgentPort(cluster, serverSO.getUAFInfo().getRMIPort());
			}

			String clusterCfgXML = XMLCluster.getXMLClusterString(cluster);
			
			_dropClusterThread = new DropClusterThread(
										clusterSO,
										clusterCfgXML,
										agentUser,
										agentPassword,
										messageListener,
										progressDialog);

			_dropClusterThread.setName("dropClusterThread");
			_dropClusterThread.start();							

			final ServerSO serverSo = serverSO;

			// show the progress, then unregister the server and refresh
			SwingUtilities.invokeLater(new Runnable() {
				// Unregisters the server from its group and refreshes from the top once render
				// returns.
				public void run() {	    	
				    progressDialog.render();
				    Support.getTopBO().unRegisterServer(serverSo, serverGroupSO);
				    Support.getTopBO().refresh(true);
				}
			});    	
		}
    }

    /**
     * Confirm the execution of the automatically generated commands.  
     * When a menu item is hidden by overriding the includeXXX() method, 
     * the command may now show as a "pressed" button when using a toolbar
     * button or keyboard accelerator.  This method should be 
     * overridden to disable the command in this case.
     *
     * @param items the items to which the command applies
     * @param command the command specified from the menu
     * @return whether the command can proceed
     */
    public boolean confirmExecution(ArrayList items, int command)
    {
        // Removal from a server group is carried out here by deleteObjects, and its result decides
        // whether the command proceeds. The lifecycle commands always return true; restart and
        // stop confirm inside onCommand instead.
        switch (command)
        {
        	case 106:
        		return deleteObjects(items);
					     
			case CMD_RESTART:
			case CMD_START:			
			case CMD_STOP:
			    return true;
			    				
			default:
            	return super.confirmExecution(items, command);
        }
    }

    /**
     * Connect this object.
     *
     * @param frame the frame with which the object is associated
     */
    protected ASConnection connect(JFrame frame) {
        // Prefers the connection info stored in the server group for this name and user, falling
        // back to the server object's own info when none is stored.
        ServerSO serverSO = (ServerSO) getSO();
        ServerGroupSO serverGroupSO = serverSO.getServerGroup();
        ASEConnectionInfo connInfo = serverGroupSO.getServerInfo(serverSO.getName(), serverSO.getUserName());
    
        if (connInfo == null) 
            connInfo = serverSO.getConnectionInfo();
        
        ASConnection conn = Support.getProvider().connect(frame, serverGroupSO, connInfo);
    
        // After a successful connection to an agent-monitored server, the agent connection is
        // re-authenticated; a RemoteException there is ignored and the connection is still
        // returned.
        if ((conn != null) && getEnableUAF(serverSO)) {
            
			try {
				serverSO.reAuthenticate(serverSO.getAgentConnection());
			} catch (RemoteException e) {
			}
        }
        
        return conn;
    }
    
    /**
	 * Get Strings representing all pastable class names
	 * 
	 * @return String[] of pastable class names
	 */
	public String[] getPastableClassNames() {
 		// Returns the shared static array itself, not a copy.
 		return PASTABLE_CLASS_NAMES;
	}

	/**
	 * Paste the ASEItem object to the destination
	 * 
	 * @param obj the ASEItem to be added
	 */
    boolean pasteItem(JFrame frame, Object obj, int action) {
    	
        // Generates the source item's DDL and hands it to the copy dialog aimed at this server;
        // the dialog's result is returned.
        String srcDDL = ((ASEBaseItem2) obj).generateDDLString(((ASEBaseItem2) obj).getSO());

        return CopyObjectDialog.showDialog(frame, obj, (ServerSO) getSO(), srcDDL);
    }
    
	/**
 	 * Check if item is dropable.
 	 *
	 * @param dragFromType the type of item being dragged
	 * @return whether items can be dropped
	 */
	public int queryDropItems(int dragFromType, DataFlavor[] flavors) {
        // A drop is accepted (1) only when the flavours match a pastable class and this server is
        // connected; anything else gives 0.
        if (arePastable(flavors, PASTABLE_CLASS_NAMES)){ //If the object can be pasted
			if (!isConnected()) {
				return 0;
			}else {
				return 1;
			}	
		}
		return 0;
	}
	
	/**
	 * Runnable that carries the arguments of one agent operation so it can be handed to the
	 * working dialog.
	 */
	class UAOperationClient implements Runnable {
		Container _frame;
		int 	  _cmdId;
		List 	  _items;
		String 	  _user = "";
		
		UAOperationClient(Container frame, int cmd, List items, String user){
			_frame  = frame;
			_cmdId  = cmd;
			_items  = items;
			_user   = user;
		}
		
		public void run(){
			handleUAOperation(_frame, _cmdId, _items, _user);
		}	             
	}

	/**
	 * Runs with an empty user, so error messages fall back to the server's own user name.
	 */
	public void handleUAOperation(Container frame, int cmd, List theItems){
	    handleUAOperation(frame, cmd, theItems, "");        
    }

	/**
	 * Works through the items in order, each inside a retry loop that ends on success. Start on a
	 * live server and stop on a dead one are skipped; otherwise the agent method runs and a second
	 * ping judges the outcome. An authorization failure shows which roles may run the operation,
	 * asks for credentials and retries the same server, or stops everything if cancelled. Any
	 * other failure shows an error and abandons the remaining items.
	 */
	public void handleUAOperation(Container frame, int cmd, List theItems, String user){
    		
    	try {
            Support.getViewerSupport().startWait();
        	
        	Iterator iter = theItems.iterator();
        	
        	while (iter.hasNext()){
        		
        		ServerBO onBO = (ServerBO)iter.next();
        		ServerSO onSO = (ServerSO)onBO.getSO();

        		boolean authenticated = false;
				
				while (!authenticated){
					
					try{
						// The ping before the operation decides whether it is needed at all.
						boolean alive = onBO.pingSilent();
						
						if (cmd == CMD_RESTART 
						 || cmd == CMD_START || cmd == CMD_STOP){
							
							if ( ( cmd == CMD_START && alive ) ||
								 ( cmd == CMD_STOP  && !alive ) ){
								
								// nothing to do for this server
								authenticated = true;
								continue;
							}

							onSO.invokeAgentPluginMethod(cmd);
							// The ping after the operation judges it: a stopped server has its
							// connections removed, a restarted one has them restored, and a server
							// still up after stop or down after restart is reported as a failure.
							boolean alivef = onBO.pingSilent();

							if (cmd == CMD_STOP && !alivef)
								Support.getProvider().removeServerConnections(onSO, true); 

							if (cmd == CMD_STOP && alivef){
								ASEMessageText errMsg = 
									new ASEMessageText(
										ASEUtils.getString("MSG_FAILED_TO_SHUTDOWN_SERVER"),
										onSO.getName());
										
								Support.showError(getConnection(),
				                        getClass(),
				                        frame,
				                        errMsg.toString());
							}
								
							if (cmd == CMD_RESTART && alivef){
								Support.getProvider().restoreServerConnections(onSO.getName(), 5);
							}
								
							if (cmd == CMD_RESTART && !alivef){
								ASEMessageText errMsg = 
									new ASEMessageText(
										ASEUtils.getString("MSG_FAILED_TO_RESTART_SERVER"),
										onSO.getName());
										
								Support.showError(getConnection(),
				                        getClass(),
				                        frame,
				                        errMsg.toString());
							}
						
						}else if (cmd == CMD_PING){
							onBO.ping(true);
						}
						
						// for all successful cases above, leave the loop
						authenticated = true;
						
					}catch(AuthorizationException ae){
						
						String opName = getOperationNameFromCmdId(cmd);
						String exText = getAuthenticationErrorMessage(opName, onSO, user);
						Support.showDetailsError(getConnection(), getClass(), frame, exText, ae);
												
						// userID and password are passed as null, so the authentication dialog is
						// shown; the last argument tells it whether more items follow.
						boolean isOK = authenticateUnifiedAgent(frame, null, null, onSO, cmd, iter.hasNext());

						if (!isOK)
							return;
						
					}catch(Exception e){

						String opName = getOperationNameFromCmdId(cmd);
						String exText = new ASEMessageText(
											ASEUtils.getString("MSG_OPERATION_FAILED"),
											opName, 
											onSO.getName()).toString();                                  
							                            
						Support.showDetailsError(getConnection(), getClass(), frame, exText, e);						
						return;
					}
				}
				
				// Each server's status is refreshed after its operation; a start also schedules
				// six more updates expecting "RUNNING", at 5000, 10000, 15000, 20000, 25000 and
				// 30000 ms.
				Support.getTopBO().updateServerStatus(onBO, true, 0);				
				
				if(cmd == CMD_START && authenticated) {
				    int delayTime = 5000;
				    for(int i=0; i< 6; i++) {
				        Support.getTopBO().updateServerStatus(onBO, true, delayTime, "RUNNING");
				        delayTime += 5000;
				    }

				}
        	}
    	} finally  { 
            Support.getViewerSupport().endWait();
    	}
    }
    
    /**
     * With no userID the authentication dialog is shown, and the result is true unless it is
     * cancelled; whether the command is a start and whether more items follow are passed into the
     * dialog. With a userID the server object authenticates directly, and any exception gives
     * false.
     */
    private boolean authenticateUnifiedAgent(Container frame, 
										     String userID, 
										     String password,
										     ServerSO serverSO,
										     int command,
										     boolean more){
	    
		if (userID == null){
			
		    AuthenticateDialog authenticate = 
		        AuthenticateDialog.showDialog(frame, serverSO, (command == CMD_START), more);
		    
		    if (!authenticate.getCloseState()){
			    return false;				
		    }else{
		    
		    	if ( authenticate.batchSelected() ){
			    	userID = authenticate.getUserName();  
				    password = authenticate.getPassword();
		    	}
		    	
		    	return true;
		    }
		}else{
		    
			try{		
				serverSO.authenticate(userID, password);
				return true;

			}catch(Exception er){									
				userID = null;
				password = null;
				
				return false;
			}
		}        		
    }

	/**
	 * Maps the lifecycle and ping commands to the operation names used for agent messages and
	 * MBean lookup; any other id gives the empty string.
	 */
	String getOperationNameFromCmdId(int cmd){
    
		String opName = "";
        
		if (cmd == CMD_RESTART){
			opName = "restart";
    	}else if(cmd == CMD_START){
			opName = "start";
    	}else if(cmd == CMD_STOP){
			opName = "stop";
		}else if(cmd == CMD_PING){
			opName = "ping";
		}
        
        return opName;
    }
    
    /**
     * Finds the MBean operation whose name equals opName, then keeps each mapped role that has
     * execute permission on it, joined with ", ". Any exception in this lookup is swallowed, so
     * the message still appears without roles. The user shown is the given user if non-blank, else
     * the server's user name, else "(anonymous)". Example: roles a and b with only b allowed add a
     * roles sentence listing b.
     */
    static String getAuthenticationErrorMessage(String opName, ServerSO onSO, String user){
    	OperationSO perSO = null;
    	String allowedRoles = null;
    	
    	try{
    		MBeanSO mbean = onSO.getMBean();
    		MBeanOperationInfo[] opers = mbean.getMBeanInfo().getOperations();
    		
    		for (int i=0; i < opers.length; ++i ){
    			MBeanOperationInfo operInfo = opers[i];
    			
    			String tmpName = operInfo.getName();
    			
    			if (tmpName != null && tmpName.equals(opName)){
    				perSO = new OperationSO(mbean, operInfo);
    				break;
    			}
    		}
    		
    		// allowedRoles stays null when no operation matched and empty when no role may execute
    		// it; in both cases no roles sentence is added.
    		if (perSO != null){
    			String[] roles = onSO.getMappedRoles(onSO.getRolesMap());
    			List rolesList = new ArrayList();
    			allowedRoles = "";
    			String role = null;        				
    			
    			for (int i=0; i < roles.length; ++i ) {
    			    role = roles[i];
    				boolean alloweds = perSO.getPermission(role, "execute");

    				if (alloweds)
    					rolesList.add(role);
    			}
    			allowedRoles = Utility.stringArrayToString(rolesList.toArray(), ", ");
    		}
		}catch(Exception ee){}

		String userId = "";
		
		if (user != null && user.trim().length() > 0) {
		    userId = user;
		}else{
    		userId = onSO.getUserName() == null ? "(anonymous)" : onSO.getUserName();
		}
	
        // Prepare the message saying user has no permission to run the operation.  
		String exText = new ASEMessageText(
            		ASEUtils.getString("MSG_NO_PERMISSION_FOR_AGENT"),
            		opName,
            		onSO.getName(),
            		userId).toString();
            		
		if (allowedRoles != null && allowedRoles.length() > 0) {
			exText += new ASEMessageText(
							ASEUtils.getString("MSG_ROLES_FOR_AGENT_OPERATION"),
							allowedRoles).toString();
		}
			
		return exText;
	}
    
	static String getAuthenticationErrorMessage(String opName, ServerSO onSO){
        return getAuthenticationErrorMessage(opName, onSO, "");
	}

	/**
	 * A disconnected server opens the tool from its stored connection info; a connected one passes
	 * its live connection.
	 */
	private void handleDBISQL(JFrame frame) {
        ServerSO serverSO = (ServerSO) getSO();
		ASConnection conn = serverSO.getConnection();
                
        if (conn == null) {
			Support.getProvider().openDBISQL(
			    frame,
			    new ConnectionProps(serverSO.getConnectionInfo()),
			    null,
			    false);

        } else
			Support.getProvider().openDBISQL(frame, conn, null, null, false);
    }

	/**
	 * Fetches the log through the server object and writes it into a log editor titled with the
	 * server name followed by " Log". An authorization failure gives the no-permission message for
	 * "retrieveServerLog", any other failure the generic failure message. The error is shown on
	 * the given frame, or without one when frame is null.
	 */
	public static void getLog(ServerSO serverSO, Container frame){
		String text = null;
		Exception ex = null;
		
			try {
			    
				String title = Support.getFullTitle(serverSO.getName() + " Log",
				                                    serverSO.getConnection());
				String viewText = serverSO.getLog();
				String clientFileName = serverSO.getName() + " Log";
				Support.writeToExtendedLogFileEditor(title,
				                                getIcon(serverSO).getImage(),
				                                viewText,
				                                serverSO.getConnection(),
				                                null, 
				                                clientFileName);
								    
			}catch(AuthorizationException ae){
		        text = getAuthenticationErrorMessage("retrieveServerLog", serverSO);
		        ex = ae;
        		
			}catch(Exception e){
				text = new ASEMessageText(
		                    ASEUtils.getString("MSG_OPERATION_FAILED"),
		                    "retrieveServerLog", 
		                    serverSO.getName()).toString();
		        ex = e;                                                  
			}

		if (text != null){					
			
			if(frame != null) {
			    Support.showDetailsError(null, ServerBO.class, frame, text, ex);
			    
			}else{			    
				Support.showDetailsError(null, ServerBO.class, text, ex);		    
			}
		}
	}
	
	/**
	 * Return the attributes for this item, which indicate what capabilities
	 * this item has.
	 * @return The attributes for this item
	 */
	public int getAttributes() {
	    return 5;
	}        

    /**
     * Trace type read by getContextMenu; see _traceType.
     */
    public void setLoggingSQL(int trace) {
        _traceType = trace;
    }

    public void setLoggingFile(String fileName) {
        _traceFileName = fileName;
    }
    
    /**
     * Tries an immediate shutdown; a SQLException is only logged, and the server's connections are
     * removed in either case.
     */
    private void shutdownNoWait() {
        ServerSO serverSO = (ServerSO) getSO();
        
        try {
            serverSO.shutdownNoWait();
        } catch (SQLException ex) {
            Support.addLogEntry(2, serverSO.getConnection(),
                        this.getClass(), ex.getMessage(), ASEMessageText.toString(ex));
        }
        
        Support.getProvider().removeServerConnections(serverSO);
    }
    
    /**
     * Runs the shutdown on a duplicated connection in a separate thread and starts a Timer that
     * runs ShutdownTask at once and then every 3000 ms. The check count is 20 per minute, which at
     * 3 s a check is 60 s; for minutes = 2 that is 40 checks, about two minutes, before the wait
     * dialog appears.
     */
    private void shutdown(int minutes) {
        ServerSO serverSO = (ServerSO) getSO();

        try {
            _newConn = serverSO.getConnection().duplicate();
            final ServerSO newServerSO = new ServerSO(_newConn, serverSO.getName());
            
            Thread t = new Thread("Shutdown") {
                public void run() {
	                try {
	                	// Every open connection to the same real server name is marked as shutting
	                	// down before the shutdown statement is sent.
	                	String serverServerName = newServerSO.getServerServerName();		
						List asec = ASEProvider.getTopBO().getConnectionsByRealServerName(serverServerName);
	
		                for(int i=0; i<asec.size(); i++) {
		                    ASConnection conn = (ASConnection)asec.get(i);
		                    ServerSO so_ = new ServerSO(conn, conn.getServerName()); 
		                    ASConnection.addShutdownServer(so_.getName());
		                    ASEPlugin.getProvider().markShutDown(so_);	                    
		                }

	                    newServerSO.shutdown();
	                } catch (SQLException ex) {
	                    Support.addLogEntry(2, null, this.getClass(),
	                                    ex.getMessage(), ASEMessageText.toString(ex));
	                }                                 
	            }
            };
            
            t.start();
            _timer = new Timer("shutdown timer");
            _timer.schedule(new ShutdownTask(serverSO, 20 * minutes), 0, 3000);
            
        } catch (ClassNotFoundException ex) {
            // Without the driver class the connection cannot be duplicated, so neither the thread
            // nor the timer starts and a missing-driver error is shown.
            Support.showDetailsError(getConnection(),
                                        this.getClass(),
                                        ASEUtils.getString("ERR_NO_JDBC_DRIVER"),
                                        ex);
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(),
                    this.getClass(),
                    ex.getMessage(),
                    ex);
        }
    }
    

	/**
     * Ping server but do not show its' status to user. 
	 * 
     * @return boolean indicating if server is alive.
     */
    public boolean pingSilent() {
	    
        boolean alive = false;	    
	       
		// Any exception from ping is shown as a thread exception, and the server object's own
		// running flag is returned instead.
		try {
            alive = ping(false);
		} catch (Exception e) {
			Support.getTopBO().showThreadException(2, e);
			ServerSO serverSO = (ServerSO)getSO();
			alive = serverSO.isRunning(); 
		}
		
		return alive;
    }

	boolean ping(boolean showMessage) throws Exception {
		
		return ping(showMessage, Support.getViewerFrame());
	}

	/**
	 * Pings once and retries once if the first attempt threw a JMXException. The icon and the
	 * node's display in both parents are refreshed before any result is reported.
	 */
	boolean ping(boolean showMessage, Container frame) throws Exception {
		
		ServerSO onSO = (ServerSO)getSO();
		boolean alive = false;
		Exception ex = null;
		
		try {
		    alive = onSO.ping();

		} catch(Exception e) {		    
            ex = e;
		}
		
		if(ex instanceof JMXException) {		    
		    try {
		        alive = onSO.ping();
		        ex = null;

		    } catch(Exception e) {
                ex = e;
		    }
		}
		// refresh the icon to reflect the current status
		setImageIcon(getIcon(onSO));
		ASEBaseContainer2 doBO = getParent();
		if( doBO != null) redisplayLater(doBO, this);
		
		ASEBaseDetailsContainer doBO1 = getDetailsParent();
		if( doBO1 != null) redisplayLater(doBO1, this);
		
		// With showMessage set, a remaining error is thrown, otherwise an alive or down message is
		// shown. Without it, an authorization error is only logged with the ping permission
		// message and alive, then false, is returned, while any other error is thrown.
		if (showMessage) {		    
		    if(ex != null) {
		        throw ex;
            }
		    
			String text = 
			    alive ? (new ASEMessageText(ASEUtils.getString("MSG_SERVER_IS_ALIVE"), onSO.getName())).toString() :
								(new ASEMessageText(ASEUtils.getString("MSG_SERVER_IS_DOWN"), onSO.getName())).toString();
											   
            Support.showInfo(getConnection(), getClass(), frame, text);
 		} else {		    
		    if(ex != null) {
		        if(ex instanceof AuthorizationException) {
		            String text = getAuthenticationErrorMessage("ping", onSO);
		            Support.addLogEntry(1, getConnection(),
		                    this.getClass(), text, ex.getMessage());
            
		        } else {
		            throw ex;
                }
            }
		}
		
		return alive;
	}
	
	/**
	 * True only when this server's IP is non-null and equal to the other's.
	 */
	protected boolean isSameHostAs(ServerBO otherBO) {
	    
	    ServerSO thisServerSO = (ServerSO) getSO();
        ServerSO theirServerSO = (ServerSO) otherBO.getSO();
        String myIP = thisServerSO.getIP();
        String theirIP = theirServerSO.getIP();
            
        return (myIP != null) && myIP.equals(theirIP);
	}
    
	/**
	 * Like isSameHostAs but compares IP and port together, so two servers on one host with
	 * different ports differ.
	 */
	protected boolean isSameAs(ServerBO otherBO) {
	    
	    ServerSO thisServerSO = (ServerSO) getSO();
        ServerSO theirServerSO = (ServerSO) otherBO.getSO();
        String myIPAndPort = thisServerSO.getIPAndPort();
        String theirIPAndPort = theirServerSO.getIPAndPort();
            
        return (myIPAndPort != null) && myIPAndPort.equals(theirIPAndPort);
	}
        
    /**
     * Queues the redisplay on the event thread; ping calls it, including when ping runs on
     * StartClusterThread.
     */
    protected void redisplayLater(final ASEBaseContainer2 doBO,
                                  final ASEBaseItem2 itemBO) {
        
        SwingUtilities.invokeLater(new Runnable() {
        	public void run() {
        	    if(Thread.currentThread().isAlive()) doBO.redisplayItem(itemBO);
        	}
        });
    }
	
    private void redisplayLater(final ASEBaseDetailsContainer doBO,
            final ASEBaseItem2 itemBO) {
		        
        SwingUtilities.invokeLater(new Runnable() {
        	public void run() {
	    	    if(Thread.currentThread().isAlive()) doBO.redisplayItem(itemBO);
	    	}
        });
    }
    
    /**
     * TimerTask that periodically checks whether the server has shut down
     * and asks the user how to proceed once the wait time has run out.
     */
    class ShutdownTask extends TimerTask {
        
        /**
         * Remaining checks before the user is asked again; 20 checks stand for one minute at the
         * 3000 ms period set in shutdown.
         */
        private int _numChecks;
        private ServerSO _serverSO;
        
        ShutdownTask(ServerSO serverSO, int delay) {
            _serverSO = serverSO;
            _numChecks = delay;
        }
        
        /**
         * Each tick opens and closes a duplicate connection. Success means the server is still up
         * and one check is used; a SQLException means it is down, so the timer stops and the
         * connections are removed. A missing driver class is ignored without using a check, and
         * any other exception stops the timer and is logged.
         */
        public void run() {
            if (_numChecks > 0) {
                try {
                    ASConnection duplConn = _serverSO.getConnection().duplicate();
                    duplConn.close();
                    _numChecks--;
                } catch (ClassNotFoundException ex) {
                } catch (SQLException ex) {
                    _timer.cancel();
                    Support.getProvider().removeServerConnections(_serverSO, true);
                    _newConn = null;
                } catch (Exception ex) {
                    _timer.cancel();
                    System.out.println(ex);
                    Support.addLogEntry(0, getClass().getName(), ex.toString(), ex.getMessage());
                }
            } else {
                // With no checks left the user chooses: close connections now, with or without
                // waiting, which ends the timer, or wait more minutes, which resets the count. If
                // the dialog is dismissed the count stays at zero and the dialog returns on the
                // next tick.
                ShutdownWaitDialog swd = ShutdownWaitDialog.getDialog(Support.getViewerFrame(), _serverSO);
                if (swd.render()) {
                    if (swd.isClosingConnections()) {
                        _timer.cancel();
                        
                        if (swd.isNoWait()) {
                            shutdownNoWait();
                        } else {
                            Support.getProvider().removeServerConnections(_serverSO, true);
                        }
                    } else {
                        _numChecks = 20 * swd.getWaitMinutes();
                    }
                }
            }
            
        }
    }
    
	/**
	 * Duplicates the server object and wraps it in a new node; the parent is cast to
	 * ServerGroupBO, so this node must sit under a server group.
	 */
	ASEBaseItem2 duplicateItem(JFrame frame) {
		
		ServerSO serverSO = (ServerSO)(((ServerSO)getSO()).duplicate());
					
		ASEBaseItem2 dupBO = new ServerBO((ServerGroupBO)getParent(), serverSO);
		
		return dupBO;
	}				
	
	/**
	 * Copies the selection and, only if the copy succeeds, cuts and unregisters each copied server
	 * before refreshing the parent.
	 */
	void cutItems(JFrame frame, Enumeration items) {
	    
		ArrayList theItems1 = getBatchList(101, items);	
		ArrayList output = new ArrayList(theItems1.size());
			
		if(_copyItems(frame, theItems1, output)) {
		    
		    Iterator i = output.iterator();
			
		    while(i.hasNext()) {
			    ServerBO serverBO = (ServerBO)i.next();
                ServerSO serverSO = (ServerSO)serverBO.getSO();
                serverSO.cut();
                Support.getTopBO().unRegisterServer(serverSO, serverSO.getServerGroup());
            }
                
            getParent().refresh();
		}
	}
	
    /**
     * Removes and unregisters each server. Warnings are collected, each ending in a newline, and
     * shown together at the end, so "a" and "b\n" become "a\nb\n". An error is shown at once,
     * makes the result false and does not stop the remaining servers.
     */
    public boolean deleteObjects(ArrayList theItems) {
        boolean result = true;
        String warnMsgs = "";

        Support.getViewerSupport().startWait(); 

        for(Iterator i = theItems.iterator(); i.hasNext();) {		    
            try {
                ServerBO serverBO_ = (ServerBO)i.next();
                ServerSO serverSO_ = (ServerSO)serverBO_.getSO();
                serverSO_.remove();
                Support.getTopBO().unRegisterServer(serverSO_, serverSO_.getServerGroup());
            } catch (SQLWarning ex) {
                String msg = ex.getMessage();                                        
                if (msg.endsWith("\n")) 
                    warnMsgs += msg;
                else 
                    warnMsgs += msg + "\n";
            } catch (SQLException ex) {
                Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex); 
                result = false;
            }
        }
        
        if (warnMsgs.length() > 0) 
            Support.showWarning(getConnection(), 
                                getClass(), 
                                warnMsgs); 
        
        Support.getViewerSupport().endWait();
        
        return result;
    }

    /**
     * Created on first use and reused afterwards.
     */
    public RJSScheduledJobsBO getRemoteJobSchedulingBO() {
		if (_rjsBO == null) {
		    _rjsBO = new RJSScheduledJobsBO(this);
		}
				
		return _rjsBO;
	}
	
	public boolean includeCopy() {
		return true;
	}

	/**
	 * Cut needs a disconnected server with a non-empty user name.
	 */
	public boolean includeCut() {
		ServerSO serverSO = (ServerSO)getSO();
		String userName = serverSO.getUserName();
		boolean deployed = (userName != null && userName.length() > 0); 
		boolean cut = (!isConnected() && deployed); 
		return cut;
	}

	/**
	 * Runs startCluster off the event thread and reports progress in the dialog. The password is
	 * kept encrypted in the field and decrypted only when passed to startCluster. running is true
	 * from the start of run until the finally block.
	 */
	class StartClusterThread extends Thread {
		private String agentUser 		= "";
		private String agentEncryptedPassword = "";
		private boolean running = false;
		private SDCMessageDialog progressDialog;
		private SDCMessageListener messageListener;
		 
		public boolean isRunning(){
			return running;
		}
		
	    public StartClusterThread(String user, String password, SDCMessageListener messasgeListener, SDCMessageDialog progressDialog){
	    	agentUser 		 		 = user;
			agentEncryptedPassword   = ASEUtils.encryptPassword(password);
			this.messageListener 	 = messasgeListener;
			this.progressDialog      = progressDialog;
	    }

		public void run(){
			running = true;

			// wait until the progress dialog is ready
			while (!progressDialog.getInitOK()) {
				// Sleeps a random time under 100 ms between checks of the dialog's readiness.
				try {
					Thread.sleep((long) (Math.random() * 100.0));
				} catch (InterruptedException ie) {}
			}

			try{
				progressDialog.addMessage(ASEUtils.getString("SDC_CLUSTER_START_PROCESS_START"));
				startCluster(agentUser, ASEUtils.decryptPassword(agentEncryptedPassword), messageListener);
				progressDialog.addMessage(ASEUtils.getString("SDC_CLUSTER_START_PROCESS_COMPLETE"));
				
				if (ServerBO.this.getParent() != null) {
					ServerBO.this.getParent().refreshLater();
				}
			}catch(Exception tEx){
				progressDialog.addMessage(tEx.getMessage());
			}finally{
				synchronized(this){
					running = false;
				}
			}
				
			// Buttons are enabled only after running is cleared, whether the start succeeded or
			// failed.
			progressDialog.enableButtons();				
		}
	}	

	/**
	 * Each instance row holds a run flag, the instance name and the host name. For each row it
	 * connects to the agent on that host with the RMI port from this server's agent info and looks
	 * through its SDC plugins for one whose host and cluster name match; the first match starts
	 * the cluster on that instance, and the run flag then decides how to wait. Any exception ends
	 * the loop and reaches the caller.
	 */
	public void startCluster(String user, String password, SDCMessageListener messageListener) throws IOException, JDOMException, RemoteException, Exception{
			
		ServerSO serverSO = (ServerSO)getSO();
        String clusterName = serverSO.getUAFInfo().getName();
    		
		Iterator it = serverSO.getSDCInstances().iterator();
		            
		while (it.hasNext()) {
		    String[] details = (String[]) it.next();
            String runFlag = details[0];
		    String instance = details[1];	 
			String hostName = details[2];            
            
            String rmiPort = serverSO.getAgentInfo().getRMIPort(); 
                      
            SDCClusterAgentProxy agentProxy = new SDCClusterAgentProxy(hostName, rmiPort, user, password);
            agentProxy.connect();            
            AgentInfo agentInfo = agentProxy.getAgentConnection().getAgentInfo(); 
            List sdcPlugInfos = agentInfo.getPluginInfos(SyUAF.SDC_PLUGIN_ID);
		
            for( int i = 0; i < sdcPlugInfos.size(); ++i ) {
                PluginInfo pluginInfo = (PluginInfo) sdcPlugInfos.get(i);
                        
                String pluginInstanceHostName = 
                    (String) agentProxy.getPluginAttributeValue(
		  					AgentClientUtil.getPluginMBeanName(pluginInfo.getId(), pluginInfo.getVersion(),
		  							pluginInfo.getInstanceNumber()),		 
		  							                    "host");		    			

                String pluginInstanceClusterName = 
                    (String) pluginInfo.getDiscoveryProperty("clusterName");
                 
                if( SDCClusterAgentUtils.isSameHost(hostName, pluginInstanceHostName) &&
        	        clusterName.equals(pluginInstanceClusterName) ) {
            		            	
                    SyUAFASEEntry uafEntry =
		   		        new SyUAFASEEntry(pluginInfo.getDiscoveryProperties(),
		   		        		          pluginInfo.getId(),
	   							          pluginInfo.getVersion(),
	   							          pluginInfo.getInstanceNumber(),
	   							          agentInfo);
		                   				                
                    uafEntry.startCluster(clusterName, instance, user, password, messageListener);
            		
                        
                        // Run flag "1": polls every 5 seconds until the cluster answers a ping,
                        // then stops looking at further plugins for this instance. A cluster that
                        // still does not answer after twelve polls, about a minute, fails the start.
                        if (runFlag.equals("1")){ // wait until instance is ready
                                 	
                            int waits = 0;
                            while( pingSilent() == false ) {
                                if (++waits > 12) {
                                    // Trace: a failed ping raises the counter before the sleep, so
                                    // the exception comes on the thirteenth failed ping, after
                                    // twelve sleeps of 5000 ms.
                                    throw new Exception(new ASEMessageText(ASEUtils.getString("SDC_ERROR_START_CLUSTER"), clusterName,
                                            new ASEMessageText(ASEUtils.getString("MSG_SERVER_IS_DOWN"), instance).toString()).toString());
                                }
								try {
									Thread.sleep(5000);
								} catch (InterruptedException ie) {}	
                            }
                        
                            break;
                        }else{
                            // 10 seconds is used to force waiting for the instances 
                            // to be ready.
                            try {
                                Thread.sleep(10000);	
                                // The ping result is not checked here, so an instance still down
                                // does not fail the start.
                                pingSilent(); // force to refresh its icon.
                            
                            } catch (InterruptedException ie) {}	
                        
                            break;
                        }
            		}
			}
		}
	}

	/**
	 * Caches the participating agents with the decrypted credentials, drops the cluster from the
	 * XML, then removes the agent plugins, in that order. A failure at any step is written to the
	 * dialog and skips the later steps.
	 */
	class DropClusterThread extends Thread {
		private SDCClusterSO clusterSO;
		private String clusterCfgXML = "";
		private SDCMessageListener messageListener;
		private SDCMessageDialog progressDialog;
		private boolean running = false;
		private String agentUser 		= "";
		private String agentEncryptedPassword = "";
		 
		public boolean isRunning(){
			return running;
		}
		
		public DropClusterThread(SDCClusterSO clusterSO, String clusterCfgXML, String agentUser, String password, SDCMessageListener messageListener, SDCMessageDialog progressDialog){
			this.clusterSO = clusterSO;
			this.clusterCfgXML = clusterCfgXML;
			this.messageListener	 = messageListener;
			this.progressDialog      = progressDialog;
			this.agentUser 		 	 = agentUser;
			this.agentEncryptedPassword   = ASEUtils.encryptPassword(password);
			
		}

		public void run(){
			running = true;
			try{
				progressDialog.addMessage(ASEUtils.getString("SDC_CLUSTER_DROP_PROGRESS_START"));
				clusterSO.cacheParticipatingClusterAgents(agentUser, ASEUtils.decryptPassword(agentEncryptedPassword));
				clusterSO.dropCluster(clusterCfgXML, messageListener);
				clusterSO.dropClusterAgentPlugins();
				progressDialog.addMessage(ASEUtils.getString("SDC_CLUSTER_DROP_PROGRESS_COMPLETE"));
			}catch(Exception tEx){
				progressDialog.addMessage(tEx.getMessage());
			}finally{
				synchronized(this){
					running = false;
				}
			}
				
			progressDialog.enableButtons();				
		}
	}	

	/**
	 * True only for a local installation in which every instance is agent-monitored; authorization
	 * and other errors are shown and give false.
	 */
	public boolean supportInLocalInstallation()
	{
		ServerSO serverSO = (ServerSO)getSO();
		
		try 
		{
			if( !serverSO.isLocalInstallation() )
				return false;
			else
				return isEachInstanceAgentMonitored();		
		} 
		catch(AuthorizationException re)
		{
			Support.showError(getConnection(), getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
			return false;
		} 
		catch(Exception e)
		{
			Support.showError(getConnection(), getClass(), e.toString());
			return false;
		}
	}		

	/**
	 * @param sdcInstanceName is the instance name of cluster
	 * @return corresponding SDCInstanceSO if available. If not, return null.
	 */
	public SDCInstanceSO getSDCInstanceSO( String sdcInstanceName )
	{
		// Null when no instance node has this name; otherwise that node's server object.
		SDCInstanceBO sdcInstanceBO = ContainerViewBO.getSDCInstanceBO(this, sdcInstanceName);
		if( null == sdcInstanceBO )
			return null;
		else 
			return (SDCInstanceSO) sdcInstanceBO.getSO();
	}		

	/**
	 * Checks each server in the cluster configuration against the instance nodes. A missing node
	 * or an unmonitored one gives false at once; a cluster with no servers also gives false, as
	 * does a failure to read the configuration, which is shown. Example: three servers where the
	 * second has no node give false after two checks.
	 */
	public boolean isEachInstanceAgentMonitored()
	{
		boolean eachInstanceAgentMonitored = false;
		ServerSO serverSO = (ServerSO)getSO();
		ICluster cluster = null;
		
		try
		{			
			cluster = serverSO.getCluster();
		} 
		catch(AuthorizationException re)
		{
			Support.showError(getConnection(), getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
		} 
		catch(Exception e)
		{
			Support.showError(getConnection(), getClass(), e.toString());
		}
		
		if( null == cluster )
			return eachInstanceAgentMonitored;
			
		IServer[] servers = cluster.getServersArray();
		for(int i = 0; i < servers.length; i++)
		{
		    SDCInstanceSO sdcInstanceSO = getSDCInstanceSO( servers[i].getName() );
		    if( (null == sdcInstanceSO) || 
		        (!sdcInstanceSO.isUAFMonitored()) )
		    {
	            eachInstanceAgentMonitored = false;
	            break;
		    }
		    
		    eachInstanceAgentMonitored = true;
		}
		
		return eachInstanceAgentMonitored;
	}

	/**
	 * Opens the instance container when it is not open or has no items, then removes the local
	 * connection of every instance, keyed by the cluster's server-side name and the instance name.
	 */
	public void removeAllInstanceLocalConns() {		
		ServerSO serverSO = (ServerSO)getSO();
		SDCInstancesCtrBO sdcCtrBO = ContainerViewBO.getSDCInstancesCtrBO(this);
		
		if (!sdcCtrBO.isOpened() || !sdcCtrBO.getItems().hasMoreElements()){
			sdcCtrBO.open(1);
		}
		
		Enumeration it = sdcCtrBO.getItems();
		
		SDCInstanceBO sdcInstBO = null;
		
		while (it.hasMoreElements()) {
		    sdcInstBO = (SDCInstanceBO) it.nextElement(); 
		    
		    if( null != sdcInstBO )
		    {
		    	SDCInstanceSO  sdcInstSO   = (SDCInstanceSO)sdcInstBO.getSO();
		    	SDCInstancesCtrSO.removeLocalConnection(serverSO.getConnection().getServerServerName(), sdcInstSO.getName());
		    }
		}
	}

}
