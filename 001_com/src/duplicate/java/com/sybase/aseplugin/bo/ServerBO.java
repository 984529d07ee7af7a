package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.LogSpaceDialog;
import com.sybase.aseplugin.bo.dlg.LogSqlStatementsDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownConfirmDialog;
import com.sybase.aseplugin.bo.dlg.ShutdownWaitDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ServerProperties;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Business object for ASE Server.
 * 
 */
public class ServerBO extends ASEBaseContainer2 {
    /** Server icon. */
    public static final ImageIcon SERVER_ICON =
            new ImageIcon(ASEImages.getServerSmallImage());

    /** Shutdown server icon. */
    public static final ImageIcon SERVER_WARN_ICON =
            new ImageIcon(ASEImages.getServerWarnSmallImage());

    /** 'Name' column. */
    private final static int COL_NAME = 1;

    /** Disconnect from server command. */
    private final static int CMD_DISCONNECT = 3001;

    /** Logspace command. */
    private final static int CMD_LOGSPACE = 3002;

    /** Server configuration command. */
    private final static int CMD_CONFIG = 3003;

    /** Shutdown command. */
    private final static int CMD_SHUTDOWN = 3004;

    /** Log SQL statement command. */
    private final static int CMD_LOG_SQL_STATEMENTS = 3006;

    /** Log SQL statement off command. */
    private final static int CMD_STOP_LOG_SQL_STATEMENTS = 3007;

    /** New cache command. */
    private final static int CMD_NEW_CACHE = 3061;

    /** New database command. */
    private final static int CMD_NEW_DATABASE = 3062;

    /** New database device command. */
    private final static int CMD_NEW_DATABASE_DEVICE = 3063;

    /** New dump device command. */
    private final static int CMD_NEW_DUMP_DEVICE = 3064;

    /** New engine group command. */
    private final static int CMD_NEW_ENGINE_GROUP = 3065;

    /** New execution class command. */
    private final static int CMD_NEW_EXECUTION_CLASS = 3066;

    /** New login command. */
    private final static int CMD_NEW_LOGIN = 3067;

    /** New remote server command. */
    private final static int CMD_NEW_REMOTE_SERVER = 3068;

    /** New role command. */
    private final static int CMD_NEW_ROLE = 3069;

    /** Open SqlAdvantage command. */
    private final static int CMD_OPEN_SQL_ADVANTAGE = 3070;

    /** Open Jisql Sql Query command. */
    private final static int CMD_OPEN_JISQL = 3071;

    /** New webservices command. */
    private final static int CMD_NEW_WEB_SERVICES = 3072;

    /** Tracing type. */
    private int _traceType;

    /** Tracing file name. Make sense only for tracing into single file. */
    private String _traceFileName;

    /** Caches controller business object. */
    private CachesCtrBO _cachesCtrBO;
    
    /** databases controller business object. */
    private DatabasesCtrBO _databasesCtrBO;
    
    /** database devices controller business object. */
    private DatabaseDevicesCtrBO _databaseDevicesCtrBO;
    
    /** dump devices controller business object. */
    private DumpDevicesCtrBO _dumpDevicesCtrBO;
    
    /** Engine groups controller business object. */
    private EngineGroupsCtrBO _engineGroupsCtrBO;
    
    /** execution classes controller business object. */
    private ExecutionClassesCtrBO _executionClassesCtrBO;
    
    /** logins controller business object. */
    private LoginsCtrBO _loginsCtrBO;
    
    /** remote servers controller business object. */
    private RemoteServersCtrBO _remoteServersCtrBO;
    
    /** roles controller business object. */
    private RolesCtrBO _rolesCtrBO;
    
    /** Web Services controller business object */
    private WebServicesCtrBO _wsCtrBO;
    
    /** Timer for checking shutdown after shutdown command is issued. */
    private Timer _timer;

    /** Temporary connection used for shutting down server and checking if it is
        finished shutting down.*/
    ASConnection _newConn = null;



     /**
     * Constructs a new ServerBO.
     *
     * @param bo top BO
     * @param so server SO
     */
    public ServerBO(TopBO bo, ServerSO so) {
        // A server still marked as shutting down gets the warning icon. The mark is set just
        // before the shutdown statement is sent and cleared when its connections are closed.
        super(bo, so, ASConnection.isShutdownServer(so.getName())
            ? SERVER_WARN_ICON : SERVER_ICON);

        setSortBeginIndex(0);
    }

    /**
     * Returns the properties dialog for this server.
     *
     * @return the properties dialog or null if properties for this object are
     * not supported
     * @see #getPropertiesDialog(int)
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // Page 0 is the first property page.
        return getPropertiesDialog(0);
    }

    /**
     * Returns the properties dialog for this server.
     *
     * @param pageNumber the property page to initially display.
     * @return the properties dialog or null if properties for this object is
     * not supported
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog(int pageNumber) {
        // A new dialog is built on each call, so callers never share page state.
        return new ServerProperties((ServerSO) getSO(), (TopBO) getParent(),
            pageNumber);
    }

    /**
     *  Returns an array of headings that represent the properties of this
     *  object.
     *
     */
    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] { 
            new ASEBaseHeader(MessageText.getString("DISP_FOLDERS_TEXT"), 
            COL_NAME, 200)};
    }

    /**
     * Queries whether or not the specified command can be performed on an
     * object of this type as part of a batch if the user has set up a selection
     * of objects of the same type.
     * <p>
     * Plug-ins must implement this method to return true for any commands found
     * in an object's collection that can also be performed on this object.
     *
     * @param command the command to check
     * @return true if the command is OK to batch, false otherwise
     */
    public boolean isOkToBatch(int command) {
        // Only disconnect may be applied to a multi-selection. Both disconnect and configuration
        // cast every object in the enumeration to ServerBO, so the selection must hold servers
        // only.
        return (command == CMD_DISCONNECT);
    }
    
    /**
     * Returns the categories that can contain objects of this type.
     *
     * @param flags the flags that were passed to fetch
     * @return the categories that can contain objects of this type.
     */
    public Vector getItems(int flags) {
        // The controller fields set below are the ones the creation commands in onCommand forward
        // to. Those commands therefore need at least one fetch first, and each fetch replaces the
        // controllers with new instances. The returned vector is new on every call, in the order
        // the folders are added.
        Vector categories = new Vector();
        ServerSO serverSO = (ServerSO) getSO();

        // The monitor folder needs three things: Windows, an existing interfaces file, and the
        // per-server profile key reading "true" in any letter case. For a server named MYSRV the
        // key is "MYSRVMonitor.Include". A missing key leaves the folder out.
        if (ASEUtils.OS_WINDOWS && ConnectionInfo.isInterfacesFileExist()) {
            String s = Support.getProfile().readString(
                            serverSO.getName() + "Monitor.Include");
            if (s != null && new Boolean(s).booleanValue()) {
                categories.addElement(new MonitorsCtrBO(this));
            }
        }

        _databasesCtrBO = new DatabasesCtrBO(this);
        categories.addElement(_databasesCtrBO);
        
        _loginsCtrBO = new LoginsCtrBO(this);
        categories.addElement(_loginsCtrBO);
        
        _databaseDevicesCtrBO = new DatabaseDevicesCtrBO(this);
        categories.addElement(_databaseDevicesCtrBO);
        
        _dumpDevicesCtrBO = new DumpDevicesCtrBO(this);
        categories.addElement(_dumpDevicesCtrBO);
        
        _remoteServersCtrBO = new RemoteServersCtrBO(this);
        categories.addElement(_remoteServersCtrBO);
        
        _cachesCtrBO = new CachesCtrBO(this);
        categories.addElement(_cachesCtrBO);

        categories.addElement(new ProcessesCtrBO(this));

        _engineGroupsCtrBO = new EngineGroupsCtrBO(this);
        categories.addElement(_engineGroupsCtrBO);
        
        _executionClassesCtrBO = new ExecutionClassesCtrBO(this);
        categories.addElement(_executionClassesCtrBO);
        
        _rolesCtrBO = new RolesCtrBO(this);
        categories.addElement(_rolesCtrBO);
        
        categories.addElement(new TransactionsCtrBO(this));

        categories.addElement(new LocksCtrBO(this));

        ReplicationBO ddbFolder = new ReplicationBO(this);
        // The replication folder is added only when the DDB name is non-null and non-empty.
        if (ddbFolder.getDDB() != null && ddbFolder.getDDB().length() > 0) {
            categories.addElement(ddbFolder);
        }
        ScheduledJobsCtrBO scheduledJobsBO = new ScheduledJobsCtrBO(this);
        // The scheduled jobs folder needs both the scheduler installed and the user authorized for
        // it.
        if (scheduledJobsBO.isSchedulerInstalled() && 
            scheduledJobsBO.isJSAuthorized()) {
                categories.addElement(scheduledJobsBO);
        }

        // with the default setting on, the optional folders below are shown
        // without asking the server whether the feature is enabled
        boolean isDefaultsShown = false;
        // A missing key, or any value other than "true" with case ignored, keeps the per-feature
        // server queries below.
        String s = Support.getProfile().readString("Setting.Default");
        if (s != null && new Boolean(s).booleanValue()) {
            isDefaultsShown = true;
        }

        if (isDefaultsShown) {
            categories.addElement(new HAsCtrBO(this)); // HA folder
        } else {
            try {
                if (((ServerSO) getSO()).isHAEnabled()) {
                    categories.addElement(new HAsCtrBO(this));
                }
            } catch (SQLException e) {
                // A failed HA query is reported to the user and only this folder is left out. The
                // folders after it are still added.
                Support.showDetailsError(this.getClass(), e.getMessage(), e);
            }
        }

        if (isDefaultsShown) {
            categories.addElement(new EJBsCtrBO(this)); // EJB folder
        } else {
            try {
                if (((ServerSO) getSO()).isEJBEnabled()) {
                    categories.addElement(new EJBsCtrBO(this)); 
                }
            } catch (SQLException e) {
                // As with HA, a failed EJB query is reported and the remaining folders are still
                // added.
                Support.showDetailsError(this.getClass(), e.getMessage(), e);
            }
        }
        
        if (isDefaultsShown) {
            categories.addElement(new MessagingServicesCtrBO(this));
        } else {
            try {
                if (((ServerSO) getSO()).isRTMSEnabled()) {
                    categories.addElement(new MessagingServicesCtrBO(this)); 
                }
            } catch (SQLException e) {
                // the messaging services folder is left out
            }
        }
        //WebService Folder started in 12.5.2
        if (getConnection().getVersion().compareTo("12.5.2") >= 0) { 
            // This branch is reached only when the connection's version string compares at or
            // above "12.5.2" with String.compareTo. Inside it, web services follows the same
            // default-or-query rule as the folders above.
            if(isDefaultsShown) {
                categories.addElement(new WebServicesCtrBO(this));
            } else {
                try {
                    if (((ServerSO) getSO()).isWebServicesEnabled()) {
                        categories.addElement(new WebServicesCtrBO(this));
                    }
                } catch (SQLException e) {
                    // the web services folder is left out
                }
            }
        }
        return categories;
    }

    /**
     * Return the localized display name for a category
     *
     * @param flags the display flags
     * @return the localized display name for a category.
     */
    public String getDisplayName(int flags) {
        return ((ServerSO)getSO()).getDisplayName();
    }

    /**
     * Override this method to return the creation menu items.
     *
     * @return the creation menu items or null if there are no creation menu
     * items.
     */
    public SCMenu getCreationMenu() {
        // The creation menu is built once and then cached, unlike the context menu, because none
        // of its entries depend on changing state.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new DefaultSCMenu();
        String text = MessageText.getString("MSG_CACHE_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_CACHE");
        ASEMenuItem item = new ASEMenuItem(CMD_NEW_CACHE, text, hint, '\0');
        _creationMenu.addItem(item);

        text = MessageText.getString("DISP_DATABASE_TEXT");
        hint = MessageText.getString("CREATION_HINT_NEW_DATABASE");
        item = new ASEMenuItem(CMD_NEW_DATABASE, text, hint, '\0');
        _creationMenu.addItem(item);

        text = MessageText.getString("MSG_DATABASE_DEVICE_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_DATABASE_DEVICE");
        item = new ASEMenuItem(CMD_NEW_DATABASE_DEVICE, text, hint, '\0');
        _creationMenu.addItem(item);

        text = MessageText.getString("MSG_DUMP_DEVICE_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_DUMP_DEVICE");
        item = new ASEMenuItem(CMD_NEW_DUMP_DEVICE, text, hint, '\0');
        _creationMenu.addItem(item);

        text = MessageText.getString("DISP_ENGINE_GROUP_TEXT");
        hint = MessageText.getString("CREATION_HINT_NEW_ENGINE_GROUP");
        item = new ASEMenuItem(CMD_NEW_ENGINE_GROUP, text, hint, '\0');
        _creationMenu.addItem(item);

        text = MessageText.getString("MSG_EXECUTION_CLASS_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_EXECUTION_CLASS");
        item = new ASEMenuItem(CMD_NEW_EXECUTION_CLASS, text, hint, '\0');
        _creationMenu.addItem(item);
        
        text = MessageText.getString("DISP_LOGIN_TEXT");
        hint = MessageText.getString("CREATION_HINT_NEW_LOGIN");
        item = new ASEMenuItem(CMD_NEW_LOGIN, text, hint, '\0');
        _creationMenu.addItem(item);
        
        text = MessageText.getString("MSG_REMOTE_SERVER_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_REMOTE_SERVER");
        item = new ASEMenuItem(CMD_NEW_REMOTE_SERVER, text, hint, '\0');
        _creationMenu.addItem(item);
        
        text = MessageText.getString("MSG_ROLE_TYPE");
        hint = MessageText.getString("CREATION_HINT_NEW_ROLE");
        item = new ASEMenuItem(CMD_NEW_ROLE, text, hint, '\0');
        _creationMenu.addItem(item);

        return _creationMenu;
    }

    /**
     * Returns the default context menu for this server.
     *
     * @return context menu for this server
     */
    public SCMenu getContextMenu() {
        // Rebuilt on every call because the SQL logging entry switches between start and stop, and
        // its text can carry the trace file name.
        _contextMenu = new DefaultSCMenu();
        
        int id = CMD_DISCONNECT;
        String text = MessageText.getString("CONTEXT_MENU_DISCONNECT_TEXT");
        String hint = MessageText.getString("CONTEXT_MENU_DISCONNECT_HINT");
        ASEMenuItem item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "CONTEXT_MENU_DISCONNECT_MNEM"), ASEMenuItem.DISCONNECT_ICON);
        _contextMenu.addItem(item);
        
        _contextMenu.addItem(new ASEMenuItem());

        boolean isSep = false; // separator only if a tool item was added

        // SQL Advantage is offered only when the provider has it and the server name has no colon,
        // i.e. is not a "host:port" name. It is launched with that name after -S.
        if (Support.getProvider().hasSqlAdv() && 
            getConnection().getServerName().indexOf(":") == -1) {
            id = CMD_OPEN_SQL_ADVANTAGE;
            text = MessageText.getString("CONTEXT_MENU_OPEN_SQLADV");
            hint = MessageText.getString("CONTEXT_MENU_OPEN_SQLADV_HINT");
            item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                    "OPEN_SQLADV_MNEM"));
            _contextMenu.addItem(item);
            isSep = true;
        }

        // JISQL is never offered on Mac OS X. It is launched with host and port instead of a
        // server name, so "host:port" connections can use it.
        if (!ASEUtils.OS_MAC_OS_X && Support.getProvider().hasJISQL()) {
            id = CMD_OPEN_JISQL;
            text = MessageText.getString("CONTEXT_MENU_OPEN_JISQL");
            hint = MessageText.getString("CONTEXT_MENU_OPEN_JISQL_HINT");
            item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                    "OPEN_JISQL_MNEM"));
            _contextMenu.addItem(item);
            isSep = true;
        }

        // Without this check, two separators would sit next to each other when neither tool is
        // offered.
        if (isSep) {
            _contextMenu.addItem(new ASEMenuItem());
        }

        // Any positive trace type means tracing is on, so the entry stops it instead of starting
        // it.
        if (_traceType > 0) {
            id = CMD_STOP_LOG_SQL_STATEMENTS;
            // tracing type 2 traces into a single file
            if (_traceType == 2) {
                MessageText msg = new MessageText(MessageText.getString(
                    "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE"),
                    _traceFileName);
                text = msg.toString();
            } else {
                text = MessageText.getString(
                    "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS");
            }
            hint = MessageText.getString("CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT");
            item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM"));
        } else {
            id = CMD_LOG_SQL_STATEMENTS;
            text = MessageText.getString("CONTEXT_MENU_LOG_SQL_STATEMENTS");
            hint = MessageText.getString("CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT");
            item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM"));
        }
        _contextMenu.addItem(item);
        
        _contextMenu.addItem(new ASEMenuItem());

        id = CMD_SHUTDOWN;
        text = MessageText.getString("CONTEXT_MENU_SHUTDOWN");
        hint = MessageText.getString("CONTEXT_MENU_SHUTDOWN_HINT");
        item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "SHUTDOWN_MNEM"));
        _contextMenu.addItem(item);
        
        _contextMenu.addItem(new ASEMenuItem());

        id = CMD_LOGSPACE;
        text = MessageText.getString("CONTEXT_MENU_LOGSPACE_TEXT");
        hint = MessageText.getString("CONTEXT_MENU_LOGSPACE_HINT");
        item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "CONTEXT_MENU_LOGSPACE_MNEM"));
        _contextMenu.addItem(item);

        id = CMD_CONFIG;
        text = MessageText.getString("CONTEXT_MENU_SERVER_CONFIG");
        hint = MessageText.getString("CONTEXT_MENU_SERVER_CONFIG_HINT");
        item = new ASEMenuItem(id, text, hint, Support.getMnemonic(
                "CONTEXT_MENU_SERVER_CONFIG_MNEM"));
        _contextMenu.addItem(item);
        
        _contextMenu.addItem(new ASEMenuItem());
        
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return _contextMenu;
    }

    /**
     * Override to handle commands.
     *
     * @param senderFrame the frame whose actions originated the request
     * @param id the unique identifier of the command to execute
     * @param objs An enumeration which contains all objects from the active
     * folder associated with the command to execute.
     * @param module the module or sub-module that originated the request
     */
    public void onCommand(JFrame senderFrame, int id, Enumeration objs,
            int module) {
        ServerSO serverSO = (ServerSO) getSO();
        switch (id) {
            case CMD_DISCONNECT:
                // Every selected server's connection is removed through the provider, not only
                // this one's.
                while (objs.hasMoreElements()) {
                    ServerBO sbo = (ServerBO) objs.nextElement();
                    ASConnection conn = 
                        ((ServerSO) sbo.getSO()).getConnection();
                    Support.getProvider().removeServerConnection(conn);
                }
                break;
                
            case CMD_LOGSPACE:
                // Log space is shown for this server only, whatever the selection.
                LogSpaceDialog.showDialog(Support.getViewerFrame(), serverSO);
                break;
                
            case CMD_CONFIG:
                // One configuration dialog opens per selected server, each starting on the
                // configuration page.
                while (objs.hasMoreElements()) {
                    ServerBO sbo = (ServerBO) objs.nextElement();
                    ASEBasePropertiesDialog2 propdlg = 
                        sbo.getPropertiesDialog(ServerProperties.CONFIG_PAGE_INDEX);
                    ASEBasePropertiesDialog2.showDialog(Support.getViewerFrame(), propdlg);
                }
                break;
                
            case CMD_SHUTDOWN:
                ShutdownConfirmDialog dlg = ShutdownConfirmDialog.getDialog(
                    senderFrame, serverSO);
                // Nothing is sent to the server unless render() returns true. The reminder minutes
                // set how long the shutdown is polled before the user is asked again.
                if (dlg.render()) {
                    if (dlg.isNoWait()) {
                        shutdownNoWait();
                    } else {
                        shutdown(dlg.getReminderMinutes());
                    }
                }
                break;
                
            case CMD_LOG_SQL_STATEMENTS:
                // The dialog's result becomes the trace type, so 0 leaves tracing off and the menu
                // keeps the start entry.
                setLoggingSQL(LogSqlStatementsDialog.showDialog(
                    senderFrame, this));
                break;
                
            case CMD_STOP_LOG_SQL_STATEMENTS:
                // Each listener stops tracing before it is detached from the connection.
                // Afterwards the trace type goes back to 0, so the next context menu shows the
                // start entry.
                Enumeration lsnrs = serverSO.getConnection().getSQLListeners();
                while (lsnrs.hasMoreElements()) {
                    SQLListener lsnr = (SQLListener) lsnrs.nextElement();
                    lsnr.stopTracing();
                    serverSO.getConnection().removeSQLListener(lsnr);
                }
                setLoggingSQL(0);
                break;

            case CMD_NEW_CACHE:
                // Every creation command forwards the same id, 3060, to the wizard template of its
                // folder controller. These controllers are null until getItems has run, so a
                // creation command before any fetch throws NullPointerException.
                _cachesCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_DATABASE:
                _databasesCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_DATABASE_DEVICE:
                _databaseDevicesCtrBO.getWizTemplateBO().onCommand(
                    senderFrame, 3060, 
                    objs, module);
                break;
                
            case CMD_NEW_DUMP_DEVICE:
                _dumpDevicesCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_ENGINE_GROUP:
                _engineGroupsCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_EXECUTION_CLASS:
                _executionClassesCtrBO.getWizTemplateBO().onCommand(
                    senderFrame, 3060, 
                    objs, module);
                break;
                
            case CMD_NEW_LOGIN:
                _loginsCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_REMOTE_SERVER:
                _remoteServersCtrBO.getWizTemplateBO().onCommand(
                    senderFrame, 
                    3060, objs, module);
                break;
                
            case CMD_NEW_ROLE:
                _rolesCtrBO.getWizTemplateBO().onCommand(senderFrame, 
                    3060, objs, module);
                break;

            case CMD_OPEN_SQL_ADVANTAGE:
                Vector sqlAdvParam = new Vector();
                // SQL Advantage takes each option joined to its value, and gets the server name
                // rather than host and port.
                sqlAdvParam.add(
                    "-U" + getConnection().getUser());
                sqlAdvParam.add("-P" + 
                    getConnection().getPassword());
                sqlAdvParam.add("-S" + 
                    getConnection().getServerName());
                Support.getProvider().openUtil(
                    3004, sqlAdvParam);
                break;
                
            case CMD_OPEN_JISQL:
                Vector jisqlParam = new Vector();
                // JISQL takes each flag and its value as separate arguments, with -S given host
                // and port.
                jisqlParam.add("-U");
                jisqlParam.add(getConnection().getUser());
                jisqlParam.add("-P");
                jisqlParam.add(getConnection().getPassword());
                jisqlParam.add("-S");
                jisqlParam.add(getConnection().
                    getHostNameAndPortNumber());
                Support.getProvider().openJISQL(jisqlParam);
                break;
                
            default:
                super.onCommand(senderFrame, id, objs, module);
        }
    }

    /**
     * Returns the enabled viewer toolbar buttons.
     *
     * @param objs an enumeration of the selected objects.
     * @return a bitwise OR of the enabled buttons.
     */
    public int getEnabledViewerToolBarButtons(Enumeration objs) {
      return 64;
    }

    /**
     * Releases server resources.
     */
    public void releaseResources() {
        // Only the context menu is dropped, which getContextMenu rebuilds anyway. The cached
        // creation menu is kept.
        _contextMenu = null;
    }

    /**
     * Returns the attributes of this server.
     *
     * @return the attributes of this server
     */
    public int getAttributes() {
        return 5;
    }

    /**
     * Set the SQL tracing type.
     *
     * @param type SQL tracing type, 0 for no tracing, 2 for tracing into a
     * single file
     */
    public void setLoggingSQL(int type) {
        // Any value above 0 makes the context menu offer stop instead of start.
        _traceType = type;
    }

    /**
     * Set the SQL tracing file name.
     *
     * @param fileName the file name
     */
    public void setLoggingFile(String fileName) {
        // The name appears only in the stop entry, and only for trace type 2.
        _traceFileName = fileName;
    }

    /**
     * Shuts down the specified server immediately.
     */
    private void shutdownNoWait() {
        ServerSO serverSO = (ServerSO) getSO();
        try {
            // A failed shutdown statement is only logged. The connections are closed and the mark
            // cleared regardless.
            serverSO.shutdownNoWait();
        } catch (SQLException e) {
            Support.addLogEntry(1, this.getClass(),
                e.getMessage(), MessageText.toString(e));
        }
        closeConnections(serverSO);
    }

    /**
     * Shuts down the specified server. In case if error occurs while checking
     * the server connection, the connection is closed and the shut down process
     * is assumed to be finished. Eventually a question is asked whether all
     * user connections on the server should be closed.
     *
     * @param nMinutes number of minutes to wait until close all connections
     * without asking user
     */
    private void shutdown(final int nMinutes) {
        // The shutdown statement runs on a duplicate connection in its own thread, so this method
        // returns at once. A timer then polls the server until it stops answering or the wait runs
        // out.
        ServerSO serverSO = (ServerSO) getSO();
        try {
            final ServerSO newSO = new ServerSO(
                    _newConn = serverSO.getConnection().duplicate(), serverSO.getName());

            // shut down the server in a separate thread
            Thread cthread = new Thread("Shutdown") {
                @Override
                public void run() {
                    try {
                        // The mark is set before the statement is sent, so the warning icon and
                        // the provider's state are in place while the server still answers.
                        ASConnection.addShutdownServer(newSO.getName()); // mark server
                        _newConn.getASEProvider().markShutDown(newSO.getName());
                        // An SQLException here is only logged; the timer keeps polling regardless.
                        newSO.shutdown(); // shutdown the server
                    } catch (SQLException e1) {
                        Support.addLogEntry(1, this.getClass(),
                                e1.getMessage(), MessageText.toString(e1));
                    }
                }
            };
            cthread.start();

            // timer to monitor completion of shutdown
            _timer = new Timer();
            // The timer checks every 3000 ms, so 20 checks make one minute, and the first check
            // runs at once. With nMinutes = 5 the server is polled 100 times, about 5 minutes,
            // before the wait dialog appears.
            TimerTask task = new ShutdownTask(serverSO, 20 * nMinutes);
            _timer.schedule(task, 0, 3000);
        } catch (ClassNotFoundException e) {
            // If the duplicate connection cannot be made, neither the shutdown thread nor the
            // timer is started.
            Support.showDetailsError(this.getClass(), 
                MessageText.getString("ERR_NO_JDBC_DRIVER"), e);
        }catch (SQLException e) {
            Support.showDetailsError(this.getClass(), e.getMessage(), e);
        }
    }

    /**
     * Closes all Server connections.
     *
     * @param serverSO the server
     */
    private void closeConnections(ServerSO serverSO) {
        // need to unmark the server
        ASConnection.removeShutdownServer(serverSO.getName());

        // The provider is asked to remove every connection to this server name, not only the one
        // this object uses.
        Support.getProvider().removeServerConnections(serverSO.getName());
        MessageText msg = new MessageText(MessageText.getString(
                "MSG_CONNECTION_CLOSED"), serverSO.getName());
        Support.showInfo(msg.toString());
    }

    /**
     * Class used for timer task for the shutdown server as a timer for checking
     * if the server is down. 
     */
    class ShutdownTask extends TimerTask {
        /** Number of checks left before cancelling. */
        private int _numChecks;

        /** ServerSO to shutdown. */
        private ServerSO _serverSO;

        /**
         * ShutdownTask constructor.
         *
         * @param serverSO the ase server to shutdown
         * @param nLeft number of checks left before cancelling.
         */
        ShutdownTask(ServerSO serverSO, int nLeft) {
            // nLeft counts 3-second checks, 20 per minute.
            _serverSO = serverSO;
            _numChecks = nLeft;
        }

        /**
         * Runs the task.
         */
        public void run() { 
            // While checks remain, each tick tries a fresh connection. Once none remain, the user
            // is asked what to do.
            if (_numChecks > 0) {
                try {
                    // open and close a separate connection to test whether
                    // the server is still up
                    _serverSO.getConnection().duplicate().close();

                    // Only a successful connection uses up a check. A ClassNotFoundException
                    // leaves the count unchanged, so such ticks never bring the wait dialog
                    // closer.
                    --_numChecks;
                } catch (ClassNotFoundException ignore) {
                } catch(SQLException se) {
                    
                    // server is probably down so Timer can stop now
                    _timer.cancel();
                    // A failed connection is taken as the server being down. The timer is
                    // cancelled first, so this runs once.
                    closeConnections(_serverSO);
                    
                    // drop the temporary shutdown connection
                    _newConn = null;
                }
            } else {
                // Timer tasks run one at a time on the timer's thread, so no check runs while this
                // dialog is open. If render() returns false, the count stays 0 and the dialog
                // appears again on the next tick.
                ShutdownWaitDialog wdlg = ShutdownWaitDialog.getDialog(
                        Support.getViewerFrame(), _serverSO);
                if (wdlg.render()) {
                    if (wdlg.isClosingConnections()) {
                        // user wants to close the connections, 
                        // Timer can stop now
                        _timer.cancel();
                        // With no-wait, the server is shut down immediately, which also closes the
                        // connections.
                        if (wdlg.isNoWait()) {
                            shutdownNoWait();
                        } else {
                            closeConnections(_serverSO);
                        }
                    } else {
                        // Waiting refills the checks, e.g. 2 minutes gives 40 more. A wait of 0
                        // brings the dialog back on the next tick.
                        _numChecks = 20 * wdlg.getWaitMinutes();
                    }
                }
            }
        }
    }
}
