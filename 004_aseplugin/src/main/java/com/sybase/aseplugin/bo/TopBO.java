/*
 * Acts as the root node of the plugin's server tree. It lists the stored server groups with the
 * default group first, builds the node's context menu and turns its commands into dialogs,
 * connections and group imports. It keeps a sorted set of ServerSO entries, which connect,
 * disconnect, paste and status code use to find matching servers and their live connections. Timer
 * tasks re-ping servers and refresh their icons, and discoverServers queries each configured UAF
 * discovery service to fill ServerSO's cache of discovered servers. The constructor first
 * registers every stored server and makes sure a default group exists, and only then starts status
 * checking.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.dlg.ExportServerGroupsDialog;
import com.sybase.aseplugin.bo.prop.ProviderProperties;
import com.sybase.aseplugin.bo.wiz.ServerGroupWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.Debug;
import com.sybase.central.SCMenu;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.discovery.DiscoveryException;
import com.sybase.util.ds.uaf.DiscoverySetting;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class TopBO extends ASEBaseContainer2 {

    /**
     * Command ids that onCommand handles itself; any other id goes to the superclass handler.
     */
    private final static int CMD_CONNECT = 3001;
    private final static int CMD_EXPORT  = 3002;
    private final static int CMD_IMPORT  = 3003;
    private final static int CMD_NEW_SERVER_GROUP = 3004;

    /**
     * The same icon is returned by getImage whether the node is open or closed.
     */
    public final static ImageIcon ASE_ICON = new ImageIcon(ASEImages.getASEPluginSmallImage());

    // Paste

    private static final String[] PASTABLE_CLASS_NAMES = {
        ServerBO.class.getName(),
    };

    // UAF

    private static Timer _statusTimer = null;

    private ASEProvider _provider;
    private UtilitiesDetailsBO _utilitiesDetailsBO = null;
    private ServersDetailsBO   _serversDetailsBO   = null;
    /**
     * Set by initGroupServers when it has to create the default group, or by getItems from the
     * first group flagged as default; getDefaultServerGroup dereferences it, so one of these must
     * run first.
     */
    private ServerGroupBO      _defaultServerGroup = null;

    /**
     * A TreeSet with no comparator, so ServerSO's natural ordering decides both the iteration
     * order and duplicates: add and remove go by compareTo, not equals. Entries with a live
     * connection and stored, disconnected entries sit side by side here.
     */
    private TreeSet _servers = new TreeSet();
    /**
     * Stays null until initServerDiscovery loads the settings, and getDiscoverySettings returns
     * null until then.
     */
    private List	_discoverySettings = null;
    /**
     * When false, updateServerStatus only schedules checks for servers that have never been
     * pinged; refresh(boolean) sets it for one refresh and then puts it back to true.
     */
    private boolean _needUpdate = true;

    /**
     * Constructor.
     *
     * @param provider ASE provider
     */
    public TopBO(ASEProvider provider) {
        super(ASEUtils.getString("DNAME_ASE"), null, null);
        _provider = provider;

        // Runs before initServerStatusCheck, so the groups and the default group are in place
        // before the first status task, which is scheduled with no delay.
        initGroupServers();
        initServerStatusCheck();
    }

    public ServerGroupSO getDefaultServerGroup()
    {
        // The default group's SO, taken from its business object.
        return (ServerGroupSO)_defaultServerGroup.getSO();
    }

    /**
     * Gets the details panels.
     *
     * @return an array of details panels
     */
    public Object[] getDetailsPanels(JFrame window) {
        // The panels are built on the first call and cached in the inherited field; the first
        // panel has no details BO attached.
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] {
                Support.createDetailsListPanel(ASEUtils.getString("DNAME_SERVER_GROUPS")),
                Support.createDetailsListPanel(ASEUtils.getString("DNAME_SERVERS"), getServersDetailsBO()),
                Support.createDetailsListPanel(ASEUtils.getString("DNAME_UTILITIES"), getUtilitiesDetailsBO())
            };
        }
        return _detailsPanels;
    }

    /**
     * Gets the utilities details BO.
     *
     * @return a utilities details BO
     */
    public UtilitiesDetailsBO getUtilitiesDetailsBO() {
        // Created lazily once and reused, so the details list and the status tasks work on the
        // same object.
        if (_utilitiesDetailsBO == null) {
            _utilitiesDetailsBO = new UtilitiesDetailsBO(this);
        }
        return _utilitiesDetailsBO;
    }

    private ServersDetailsBO getServersDetailsBO() {
        if (_serversDetailsBO == null) {
            _serversDetailsBO = new ServersDetailsBO(this);
        }
        return _serversDetailsBO;
    }

    public ASEProvider getProvider() {
        return _provider;
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader h1 = new ASEBaseHeader(ASEUtils.getString("DISP_SERVER_GROUP_TEXT"), 0, 170);
        ASEBaseHeader h2 = new ASEBaseHeader(ASEUtils.getString("DISP_COMMENT_TEXT"), 1, 200);

        ASEBaseHeader[] headings = {
        	h1,
        	h2
        };
        return headings;
    }

    public Icon getImage(boolean shouldBeOpen) {
        return ASE_ICON;
    }

    /**
     * The menu item and the toolbar button below carry the same command id, so both open the
     * server group wizard through onCommand.
     */
    public ASEMenuItem[] getCreationMenuItems() {
        String text = ASEUtils.getString("DISP_SERVER_GROUP_TEXT");
        String help = ASEUtils.getString("CREATION_HINT_NEW_SERVER_GROUP");
        ASEMenuItem menuItem = new ASEMenuItem(CMD_NEW_SERVER_GROUP, text, help,
        		Support.getMnemonic("CREATION_MNEM_NEW_SERVER_GROUP"), ServerGroupBO.SERVER_GROUP_ICON);

        ASEMenuItem[] menuItems = {
        	menuItem
        };
        return menuItems;
    }

    public ASEToolBarButton[] getCreationButtons() {
        String text = ASEUtils.getString("DISP_SERVER_GROUP_TEXT");
        String hint = ASEUtils.getString("CREATION_HINT_NEW_SERVER_GROUP");
        ASEToolBarButton createButton =
        	new ASEToolBarButton(CMD_NEW_SERVER_GROUP,
        						 ServerGroupBO.NEW_SERVER_GROUP_ICON,
        						 text,
        						 hint);
        ASEToolBarButton[] buttons = { createButton };
        return buttons;
    }

    public SCMenu getContextMenu() {
        // The menu is built once and cached, so includePaste() is checked only on that first call
        // and later calls return the same items.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();

        String text = ASEUtils.getString("CONTEXT_MENU_CONNECT_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_CONNECT_HINT");
        ASEMenuItem menuItem = new ASEMenuItem(CMD_CONNECT, text, hint,
        										Support.getMnemonic("CONTEXT_MENU_CONNECT_MNEM"), ASEMenuItem.CONNECT_ICON);
        _contextMenu.addItem(menuItem);
        _contextMenu.addItem(new ASEMenuItem());

        String title = ASEUtils.getString("EXPORT_DLG_TITLE") + "...";
        hint  = ASEUtils.getString("CONTEXT_MENU_EXPORT_GROUPS_HINT");
        menuItem = new ASEMenuItem(CMD_EXPORT, title, hint,
                                   Support.getMnemonic("CONTEXT_MENU_EXPORT_GROUPS_MNEM"));
        _contextMenu.addItem(menuItem);

        title = ASEUtils.getString("IMPORT_DLG_TITLE") + "...";
        hint  = ASEUtils.getString("CONTEXT_MENU_IMPORT_GROUPS_HINT");
        menuItem = new ASEMenuItem(CMD_IMPORT, title, hint,
                                   Support.getMnemonic("CONTEXT_MENU_IMPORT_GROUPS_MNEM"));
        _contextMenu.addItem(menuItem);

        // Paste.
        if (includePaste()) {
            _contextMenu.addItem(new ASEMenuItem());
            menuItem = ASEMenuItem.getPasteMenuItem();
            _contextMenu.addItem(menuItem);
        }

        _contextMenu.addItem(new ASEMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

        return _contextMenu;
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseObject#getEnabledViewerToolBarButtons(Enumeration objects)
     */
    public int getEnabledViewerToolBarButtons(Enumeration objects) {
        // Returns the same mask for every selection; the objects argument is not read.
        return 64;
    }

    public void onCommand(JFrame window, int commandId, Enumeration objects, int count) {
        // Command 107 opens the ProviderProperties dialog for this node.
        if (commandId == 107) {
        	ASEBaseDialog2.showDialog(window, new ProviderProperties(this));
        } else if (commandId == CMD_CONNECT) {
            // Connects through the default group; the provider's refresh handling runs only when a
            // connection came back, and it is keyed by the group's name.
            ASConnection conn = Support.getProvider().connect(window, getDefaultServerGroup());
            if (conn != null) {
                Support.getProvider().handleRefreshConnect(getDefaultServerGroup().getName(), conn);
            }
        } else if (commandId == CMD_NEW_SERVER_GROUP) {
            // The wizard gets a new, empty group SO to fill in, plus this node.
            ServerGroupSO newObject = new ServerGroupSO();
            ASEBaseDialog2.showDialog(window, new ServerGroupWizard(newObject, this));
        } else if (commandId == CMD_EXPORT) {
            ExportServerGroupsDialog.showDialog(window, null).render();
    	} else if (commandId == CMD_IMPORT) {
            String path = Support.browseForFile(window,
                                                null,
                                                ASEUtils.getString("IMPORT_DLG_TITLE"),
                                                ASEFileFilter.XML_FILES);
            // A null path skips the import.
            if (path != null) {
                try {
                    ServerGroupSO.importGroups(path);
                    // Registers the servers of the imported groups; TreeSet.add ignores any entry
                    // that compares equal to one already in the set, so re-running this over
                    // existing groups adds nothing twice.
                    initGroupServers();
                    refresh();
                } catch (Exception ex) {
            		// Any failure from the import, the registration or the refresh is shown in one
            		// error dialog with its details.
            		Support.showDetailsError(getConnection(), getClass(), window, ex.getMessage(), ex);
                }
            }
        } else {
            super.onCommand(window, commandId, objects, count);
        }
    }

    /**
     * Puts the default group first, then the rest in the order getGroups returns them, skipping
     * any group flagged as default. For groups [A, Default, B] the result is [Default, A, B]. The
     * default group's BO is kept and reused, while the others get a new ServerGroupBO on each
     * call. If several groups are flagged default, only the first one found is listed.
     */
    public Vector getItems(int startAt) {
        Vector items = new Vector();

        List groups = ServerGroupSO.getGroups();
        if (_defaultServerGroup == null) {
        	Iterator iter = groups.iterator();
        	while (iter.hasNext()) {
        		ServerGroupSO group = (ServerGroupSO)iter.next();
        		if (group.isDefault()) {
        			_defaultServerGroup = new ServerGroupBO(this, group);
        			break;
        		}
        	}
        }

        if (_defaultServerGroup != null) {
        	items.add(_defaultServerGroup);
        }

        for (Iterator iter = groups.iterator(); iter.hasNext(); ) {
            ServerGroupSO group = (ServerGroupSO)iter.next();
            if (group.isDefault()) {
            	continue;
            }
            ServerGroupBO bo = new ServerGroupBO(this, group);
            items.add(bo);
        }
        return items;
    }

    /**
     * Removes the stored, disconnected entry that matches the server's name and user in the given
     * group; returns false when there is none.
     */
    protected boolean unRegisterServer(ServerSO server, ServerGroupSO group) {
        ServerSO rs = getRegisteredServer(server, group);
        if (rs != null) {
            return _servers.remove(rs);
        }
        return false;
    }

    /**
     * Closes the provider's connections to the server first, then removes the server itself (an
     * SQLException is shown, not thrown), then drops it from the registry through the top node,
     * using the server's own group.
     */
    public boolean removeServerFromGroup(ServerSO server, ServerGroupSO group) {
    	if (server != null && server.getConnection() != null) {
    		Support.getProvider().removeServerConnections(server);
    	}

        if (server != null) {
            try {
                server.remove();
            } catch (SQLException ex) {
            	Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
        	}
        }
        return Support.getTopBO().unRegisterServer(server, server.getServerGroup());
    }

    /**
     * Entries with a live connection are skipped, so only stored entries can match. A match needs
     * an equal name, user names that are both null or equal, and an equal group: a stored "S1"
     * with no user matches a server "S1" with no user in the same group, but not one with user
     * "sa".
     */
    private ServerSO getRegisteredServer(ServerSO server, ServerGroupSO group) {
        ServerSO registeredServer = null;
        Iterator it = _servers.iterator();
        while (it != null && it.hasNext()) {
            ServerSO rs = (ServerSO)it.next();
            if (rs.getConnection() != null) {
                continue;
            }
            if (rs.getName().equals(server.getName()) &&
                ((rs.getUserName() == null && rs.getUserName() == server.getUserName()) ||
                 (rs.getUserName() != null && rs.getUserName().equals(server.getUserName()))) &&
                rs.getServerGroup().equals(group)) {
                registeredServer = rs;
                break;
            }
        }
        return registeredServer;
    }

    private SyUAFASEEntry getUAFEntry(String address, String port) {
    	return ServerSO.getDiscoveredServer(address, port);
    }

    protected ASConnection addConnection(JFrame window,
                                         ASEConnectionInfo connInfo,
                                         ASEProvider provider,
                                         int showStatusDialog,
                                         ServerGroupSO group) throws ClassNotFoundException, SQLException	{
        // The port is turned into a string because the discovered-server cache and the server name
        // lookup take host and port as strings.
        String portNumberString = String.valueOf(connInfo.port);

        ASConnection newConn = new ASConnection(connInfo, showStatusDialog);
        String version = newConn.getVersion();
        // A blank version passes. Otherwise the check is a plain String comparison, so "11.9" is
        // rejected with an error and "12.5" is accepted; on rejection the caller gets null, not a
        // connection.
        if (version.trim().length() > 0 && version.compareTo("12.0") < 0) {
        	Support.showError(getConnection(), getClass(), window, ASEUtils.getString("MSG_SERVER_NOT_SUPPORTED"));
        	return null;
        }
        // With no group the connection is returned as it is, and no ServerSO is created or
        // registered.
        if (group != null) {
        	SyUAFASEEntry entry = getUAFEntry(connInfo.host, portNumberString);

        	ServerSO newSO = new ServerSO(newConn, newConn.getConnectionInfo(),
        	                              ServerSO.getServerName(connInfo.getServerName(), connInfo.host, portNumberString), group, entry);
        	// The new SO already has a connection, so getRegisteredServer skips it and this call
        	// removes only a stored, disconnected entry with the same name, user and group. That
        	// has to happen before registerServer adds the connected entry.
        	unRegisterServer(newSO, group);
        	newSO.addToServerGroup(group);
        	registerServer(newSO);
        }
        return newConn;
    }

    /**
     * TreeSet.add keeps the existing element when an equal one is already there, and the false
     * result is ignored.
     */
    public void registerServer(ServerSO server) {
    	_servers.add(server);
    }

    /**
     * A live iterator over the set; changing the set while it is being walked throws
     * ConcurrentModificationException.
     */
    public Iterator getServersIterator() {
    	return _servers.iterator();
    }

    /**
     * Matches on the name the connected server reports about itself, not on the name it is
     * registered under; disconnected entries are skipped.
     */
    public List getConnectionsByRealServerName(String serverName) {
    	List connections = new ArrayList();
    	Iterator it = _servers.iterator();
    	while (it != null && it.hasNext()) {
    		ServerSO server = (ServerSO)it.next();
    		ASConnection conn = server.getConnection();
    		if (conn != null && conn.getServerServerName().equals(serverName)) {
    			connections.add(conn);
    		}
    	}
    	return connections;
    }

    /**
     * The first registered entry with that name gives the address. Connections are then matched by
     * address alone, for any user and any group.
     */
    public List getConnections(String serverName) {
    	// Resolve a registered server name to its address; otherwise use the name as the address.
    	String address = serverName;
    	Iterator it = _servers.iterator();
    	while (it != null && it.hasNext()) {
    		ServerSO server = (ServerSO)it.next();
    		if (server.getName().equals(serverName)) {
    			address = server.getIPAndPort();
    			break;
    		}
    	}
    	return getConnections(address, null, null);
    }

    public List getConnections(ServerSO server) {
    	return getConnections(server.getIPAndPort(), null, null);
    }

    /**
     * Narrows the match to the server's user name and to the given group.
     */
    public List getConnections(ServerSO server, ServerGroupSO group) {
    	return getConnections(server.getIPAndPort(), server.getUserName(), group);
    }

    /**
     * Only connected entries count. A null userName matches any user and a null group matches any
     * group; otherwise the entry's group must be non-null and equal to it. For example, group null
     * and userName "sa" returns every live "sa" connection to that address, whatever group it is
     * in.
     */
    private List getConnections(String ipAndPort, String userName, ServerGroupSO group) {
    	List connections = new ArrayList();
    	Iterator it = _servers.iterator();
    	while (it != null && it.hasNext()) {
    		ServerSO server = (ServerSO)it.next();
    		ASConnection conn = server.getConnection();
    		if (conn == null) {
    			continue;
    		}
    		String ip = server.getIPAndPort();
    		String un = server.getUserName();
    		boolean matchUserName = userName != null ? userName.equals(un) : true;
    		if (ip.equals(ipAndPort) && matchUserName) {
    			if (group == null) {
    				connections.add(conn);
    			} else if (server.getServerGroup() != null && server.getServerGroup().equals(group)) {
    				connections.add(conn);
    			}
    		}
    	}
    	return connections;
    }

    /**
     * True as soon as any entry in the group has a live connection; group must not be null, since
     * equals is called on it.
     */
    protected boolean hasConnections(ServerGroupSO group) {
    	Iterator it = _servers.iterator();
    	while (it != null && it.hasNext()) {
    		ServerSO server = (ServerSO)it.next();
    		if (group.equals(server.getServerGroup())) {
    			ASConnection conn = server.getConnection();
    			if (conn != null) {
    				return true;
    			}
    		}
    	}
    	return false;
    }

    /**
     * Removes from this BO all references to the given connection
     */
    protected void removeConnection(ASConnection connection) {
    	ServerSO existingServer = null;
    	Iterator it = _servers.iterator();
    	while (it != null && it.hasNext()) {
    		ServerSO server = (ServerSO)it.next();
    		ASConnection aConnection = server.getConnection();
    		if (aConnection != null && aConnection.equals(connection)) {
    			existingServer = server;
    			break;
    		}
    	}

    	if (existingServer != null) {
            // The connection's last folder path is copied to the SO before the entry leaves the
            // registry.
            existingServer.setLastServerFolder(connection.getLastFolderPath());

    		_servers.remove(existingServer);

            if (ProfileHelper.getBooleanPreference("Setting.RememberServer")) {
            	// Only update UAF info if there are no other (!= null) conns using the info.
            	ServerGroupSO group = existingServer.getServerGroup();
            	// existingServer was removed just above, so this counts only the other live
            	// connections with the same address, user and group.
            	List conns = getConnections(existingServer, group);
            	if (conns.size() == 0) {
            		// With none left, the group's stored servers that have the same name and user
            		// get fresh discovery info and are registered again, so the server shows up in
            		// its disconnected form.
            		for (Iterator iter = group.getServers().iterator(); iter.hasNext(); ) {
            			ServerSO server = (ServerSO)iter.next();
            			boolean sameName = existingServer.getName().equals(server.getName());
            			boolean sameUserName = existingServer.getUserName() == null
            					? server.getUserName() == null
            					: existingServer.getUserName().equals(server.getUserName());
            			if (sameName && sameUserName) {
            				server.setUAFInfo(getUAFEntry(server.getHostName(), server.getPortNumber()));
            				registerServer(server);
            			}
            		}
            	}
            } else {
            	try {
            		// Without the remember preference the server is removed, an SQLException here
            		// is ignored, and any matching disconnected entry is unregistered too.
            		existingServer.remove();
            	} catch (SQLException ex) {
            	}
            	unRegisterServer(existingServer, existingServer.getServerGroup());
            }
        }
    }

    public int getAttributes() {
        // Returns the same fixed attribute value in every case.
        return 5;
    }

    /**
     * For each connection to the server's address (any user, any group), walks every group node's
     * children and reloads, re-icons and redisplays each ServerBO whose SO holds that very
     * connection object, compared by reference.
     */
    protected void markShutDown(ServerSO server) {
    	List conns = getConnections(server);
    	for (Iterator iter = conns.iterator(); iter.hasNext(); ) {
    		ASConnection conn = (ASConnection)iter.next();

            Enumeration e1 = getItems();
            while (e1.hasMoreElements()) {
            	Object c = e1.nextElement();
            	if (c instanceof ServerGroupBO) {
            		ServerGroupBO groupBO = (ServerGroupBO)c;
		            Enumeration e2 = groupBO.getItems();
		            while (e2.hasMoreElements()) {
		                Object o = e2.nextElement();
		                if (o instanceof ServerBO) {
		                	ServerBO serverBO = (ServerBO)o;
		                	ServerSO serverSO = (ServerSO)serverBO.getSO();
		                	if (serverSO.getConnection() == conn) {
		                		serverSO.load();
		                		serverBO.setImageIcon(ServerBO.getIcon(serverSO));
		                		serverBO.redisplayLater(groupBO, serverBO);
		                	}
		                }
		            }
            	}
            }
    	}
    }

	/**
	 * Asks every registered server, connected or not, to drop its agent connections.
	 */
	public void removeUAConnections() {
        Iterator it = _servers.iterator();
        while (it != null && it.hasNext()) {
        	ServerSO server = (ServerSO)it.next();
        	server.removeAgentConnections();
        }
	}


    /**
     * The interval is in minutes and defaults to 30; a missing or unparsable preference such as
     * "abc" leaves it at 30.
     */
    private int getStatusCheckInterval() {
    	String value = ProfileHelper.getPreference("Setting.CheckServer");
    	int interval = 30;
		if (value != null) {
			try {
				interval = Integer.valueOf(value).intValue();
			} catch (NumberFormatException ex) {
			}
		}
		return interval;
    }

    private void initServerStatusCheck() {
		String defaultPort = ASEDatabaseSource.getSavedAgentPortNumber();
    	// The saved agent port becomes ServerSO's default before any status check runs.
    	ServerSO.setDefaultAgentPort(defaultPort);

    	if (ProfileHelper.getUAFEnabled()) {
    		int interval = getStatusCheckInterval();
        	// An interval of 0 gives a single check now; any other value is capped at 30, so "45"
        	// runs every 30 minutes and "10" every 10, while a negative value gives a single
        	// check, as 0 does.
        	if (interval == 0) {
        		resetServerStatusCheck(-1);
        	} else {
        		resetServerStatusCheck(interval > 30 ? 30 : interval);
        	}
    	}

        // Set isql.helpFolder system property
        String propName = "isql.helpFolder";
        // The help folder property is set only when it is not already set, and it stays unset if
        // the install root path cannot be found.
        String sf = System.getProperty(propName);
        if (sf == null) {
            try {
                sf = ASEProvider.getSybrootPath() + File.separator + "DBISQL" + File.separator + "help";
                System.setProperty(propName, sf);
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Does nothing unless UAF is enabled. A positive value schedules an all-servers check on the
     * shared static timer, starting at once and repeating every minutes*60*1000 ms (10 gives
     * 600000). A negative value runs one check on a new timer. Zero cancels the shared timer,
     * dropping its scheduled tasks, and clears the field so the next positive call creates a new
     * one.
     */
    public void resetServerStatusCheck(int minutes) {
    	if (ProfileHelper.getUAFEnabled()) {
            if (minutes > 0) {
            	if (_statusTimer == null) {
            		_statusTimer = new Timer();
            	}
            	_statusTimer.schedule(new ServerStatusTask(), 0, minutes*60*1000);
	    	} else if (minutes < 0) {
	    		// negative: check once now
	    		getTimer().schedule(new ServerStatusTask(), 0);
	    	} else {
	    		if (_statusTimer != null) {
	    			_statusTimer.cancel();
	    			_statusTimer = null;
	    		}
	    	}
    	}
	}

	public void setNeedUpdate(boolean needUpdate) {
        _needUpdate = needUpdate;
	}

	/**
	 * The no-argument form checks every server in the tree and the details list; the other form
	 * checks one server, optionally with related entries and a target status.
	 */
	class ServerStatusTask extends TimerTask {
    	private ServerBO  _serverBO;
    	private boolean   _checkRelated = false;
    	private String	  _goal = null;

    	ServerStatusTask() { // check all servers
    		_serverBO = null;
    	}

    	ServerStatusTask(ServerBO serverBO, boolean checkRelated, String goal) {
    		_serverBO = serverBO;
    		_checkRelated = checkRelated;
    		_goal = goal;
    	}

        public void run() {
        	// The thread is renamed on every run and given minimum priority, which also applies to
        	// the shared timer's thread used by repeating tasks.
        	Thread.currentThread().setName(_serverBO == null ? "all servers" : _serverBO.getDisplayName(0));
	        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
	        try {
	        	if (_serverBO == null) {
	        		updateRegisteredServers();
	        		updateDetailsServers();
	        		return;
	        	}

	        	// When a goal status is given and the server already has it (ignoring case), the
	        	// task ends without pinging.
	        	if (_goal != null) {
	        		String originalStatus = ((ServerSO)_serverBO.getSO()).getStatus();
	        		if (originalStatus.equalsIgnoreCase(_goal)) {
	        			return;
	        		}
	        	}

	        	// With checkRelated, every ServerBO in the tree and the details list that isSameAs
	        	// this one is checked; otherwise only this BO is.
	        	if (_checkRelated) {
	        		updateRegisteredServers(_serverBO);
	        		updateDetailsServers(_serverBO);
	        	} else {
	                updateServer(_serverBO);
	        	}
            } catch (Exception ex) {
            	// Failures are never thrown out of the timer thread; they are logged as type 1,
            	// and only when debugging is on.
            	showThreadException(1, ex);
            }
        }
    }

	/**
	 * The flag holds only while the inherited helper refreshes, and is back to true afterwards.
	 */
	public void refresh(boolean needUpdate) {
        setNeedUpdate(needUpdate);
        _helper.refresh();
        setNeedUpdate(true);
	}

	private Timer getTimer() {
		// A new Timer on every call, not kept anywhere; it is used only for one-off tasks.
		return new Timer();
	}

	public void updateServer(ServerBO serverBO) {
		ServerSO serverSO = (ServerSO)serverBO.getSO();
        // Fills the discovered-server cache from the SO's own UAF entries before the cached entry
        // for its host and port is attached.
        updateServerUAF(serverSO);
		serverSO.setUAFInfo(getUAFEntry(serverSO.getHostName(), serverSO.getPortNumber()));
        showThreadMessage(new ASEMessageText(ASEUtils.getString("MSG_CHECKING_SERVER_STATUS"), serverSO.getName()).toString());
       	// The status bar message is shown while the ping runs and is cleared right after it.
       	serverBO.pingSilent();
       	showThreadMessage("");
	}

	private void showThreadMessage(final String message) {
		// Status bar updates are posted to the Swing event thread, since these methods run on
		// timer threads.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (Thread.currentThread().isAlive()) {
	                Support.setStatusBarMessage(message);
				}
			}
		});
	}

	protected void showThreadException(int exceptionType, Exception ex) {
        showThreadException(exceptionType, "", ex);
	}

	/**
	 * Nothing is logged unless debugging is on; a null message falls back to the exception's own
	 * message.
	 */
	private void showThreadException(final int exceptionType, final String message, final Exception ex) {
        if (Debug.isOn()) {
        	SwingUtilities.invokeLater(new Runnable() {
    			public void run() {
    				if (Thread.currentThread().isAlive()) {
    					if (message == null) {
    						Support.addLogEntry(exceptionType, null, getClass(), ex.getMessage(), ASEUtils.getStackTrace(ex));
    					} else {
    						Support.addLogEntry(exceptionType, null, getClass(), message, ASEUtils.getStackTrace(ex));
    					}
    				}
    			}
    		});
        }
	}

	public void updateServers() {
        discoverServers();
	}

	/**
	 * With a null serverBO every ServerBO in the enumeration is updated; otherwise only those that
	 * isSameAs it. Items that are not ServerBOs are ignored.
	 */
	private void updateServers(Enumeration items, ServerBO serverBO) {
        while(items.hasMoreElements()) {
        	Object item = items.nextElement();
        	if(item instanceof ServerBO) {
        		ServerBO aServerBO = (ServerBO)item;
                if (serverBO != null && !serverBO.isSameAs(aServerBO)) {
                	continue;
                }
				updateServer(aServerBO);
        	}
        }
    }

	public String getDiscoverySettings() {
		if (_discoverySettings == null) {
			return null;
		}
		return DiscoverySetting.getDiscoverySettingsString(_discoverySettings);
	}

	/**
	 * Registers every server of every stored group. If no group is flagged default, one is
	 * created, persisted with create(), and kept as the default group's BO, which stops getItems
	 * from searching for it.
	 */
	private void initGroupServers() {
		boolean hasDefaultGroup = false;
		List groups = ServerGroupSO.getGroups();
		for (Iterator it =  groups.iterator(); it.hasNext(); ) {
			ServerGroupSO group = (ServerGroupSO)it.next();
			if (group.isDefault()) {
				hasDefaultGroup = true;
			}
			for (Iterator serverIt =  group.getServers().iterator(); serverIt.hasNext(); ) {
				ServerSO server = (ServerSO)serverIt.next();
        		registerServer(server);
			}
		}

		if (groups == null || (groups != null && !hasDefaultGroup)) {
			ServerGroupSO group = new ServerGroupSO(ServerGroupSO.DEFAULT_SERVER_GROUP, ASEUtils.getString("MSG_DEFAULT_SERVER_GROUP"), true);
			group.create();
			_defaultServerGroup = new ServerGroupBO(this, group);
		}
	}

	private void initServerDiscovery() {
		initServerDiscovery(false);
	}

	/**
	 * Always reloads the discovery settings; when resetService is true the status timer and the
	 * related setup run again.
	 */
	public void initServerDiscovery(boolean resetService) {
		_discoverySettings = DiscoverySetting.getDiscoverySettings();
		if (resetService) {
			initServerStatusCheck();
		}
	}

    public void updateServerStatus(ServerBO serverBO) {
        updateServerStatus(serverBO, false, 0, null);
    }

	public void updateServerStatus(ServerBO serverBO, boolean checkRelated, int delay) {
		updateServerStatus(serverBO, checkRelated, delay, null);
	}

	public void updateServerStatus(ServerBO serverBO, boolean checkRelated, int delay, String goal) {

		ServerSO serverSO = (ServerSO)serverBO.getSO();
		// Checks only when UAF is enabled and either updates are wanted or the server has never
		// been pinged. The delay is in milliseconds and runs on a new one-off timer; the short
		// forms pass no related check, no delay and no goal.
		if (ProfileHelper.getUAFEnabled() && (_needUpdate || !serverSO.pinged())) {
			getTimer().schedule(new ServerStatusTask(serverBO, checkRelated, goal), delay);
		}
	}

	/**
	 * Discover servers
	 */
	public void discoverServers() {
		// Reload the discovery settings, then query each discovery service
        initServerDiscovery();

        boolean gotSome = false;
        for (Iterator it = _discoverySettings.iterator(); it != null && it.hasNext(); ) {
	        DiscoverySetting ds = (DiscoverySetting)it.next();
		    // Each setting gets its own SyUAF client, set up from the service, host and port in
		    // that setting.
		    SyUAF uaf = new SyUAF();
	        uaf.init(ds.service, ds.host, ds.port);
	        try {
	        	uaf.initAgentDiscovery();
	        	ClassLoader cl = Thread.currentThread().getContextClassLoader();
	        	// discover() runs with this class's loader as the thread's context loader, and the
	        	// previous loader is put back once it returns.
	        	Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
                showThreadMessage(new ASEMessageText(ASEUtils.getString("MSG_DISCOVERING_SERVERS"), ds.getURL()).toString());
	        	List infoList = uaf.discover();
	        	gotSome = gotSome || (infoList.size() > 0);
	        	Thread.currentThread().setContextClassLoader(cl);
	        	for (Iterator infoIt = infoList.iterator(); infoIt.hasNext(); ) {
	        		SyUAFASEEntry entry = (SyUAFASEEntry)infoIt.next();
	        		// For a cluster entry, only host and port pairs whose host equals the entry's
	        		// host name (ignoring case) are cached; other entries are cached under their
	        		// own host and port.
	        		if (entry.isCluster()) {
	        			ArrayList hPorts = entry.getHostPorts();
	        			for (Iterator hmpIt = hPorts.iterator(); hmpIt.hasNext(); ) {
	        				String hp[] = (String[])hmpIt.next();
	        				String host = hp[0];
	        				String port = hp[1];
	        				if (entry.getHostName().equalsIgnoreCase(host)) {
	        					ServerSO.addDiscoveredServer(host, port, entry);
	        				}
	        			}
	        		} else {
	        			ServerSO.addDiscoveredServer(entry.getHostName(), entry.getPortNumber(), entry);
	        		}
	        	}
			} catch (DiscoveryException ex) {
				// A failed service is logged and the loop goes on with the next setting.
				showThreadException(1,
						new ASEMessageText(ASEUtils.getString("MSG_FAILED_TO_DISCOVER_SERVERS"), ds.getURL()).toString(), ex);
			}
		}
        showThreadMessage("");
	}

	private void updateRegisteredServers() {
		updateRegisteredServers(null);
	}

	/**
	 * Goes over every group node in the tree and updates its server children. A server that also
	 * appears in the details list is updated again there as a separate BO.
	 */
	private void updateRegisteredServers(ServerBO serverBO) {
        Enumeration e = getItems();
        while(e.hasMoreElements()) {
        	Object c = e.nextElement();
        	if (c instanceof ServerGroupBO) {
        		updateServers(((ServerGroupBO)c).getItems(), serverBO);
        	}
        }
	}

	private void updateDetailsServers() {
		updateDetailsServers(null);
	}

	private void updateDetailsServers(ServerBO serverBO) {
		updateServers(getServersDetailsBO().getItems(), serverBO);
	}

	/**
	 * Synchronized, so timer tasks do not interleave the check and the adds on the
	 * discovered-server cache. Entries are added only when the cache has nothing for this host and
	 * port. An entry covering it is cached under the entry's own host spelling when the two match
	 * ignoring case, so "dbhost" against "DBHOST" is stored as "DBHOST". Authorization failures
	 * are logged as type 1 and remote failures as type 2.
	 */
	private synchronized void updateServerUAF(ServerSO serverSO)
	{
		try {
			String host = serverSO.getHostName();
			String port = serverSO.getPortNumber();
			if (!ServerSO.containsDiscoveredServers(host, port)) {
				Iterator it = serverSO.getUAFEntries().iterator();
				for (; it != null && it.hasNext(); ) {
					SyUAFASEEntry entry = (SyUAFASEEntry)it.next();
					String addredServerHost = entry.getHostName();
					if (entry.containsHostPort(host, port)) {
						ServerSO.addDiscoveredServer(host.equalsIgnoreCase(addredServerHost) ? addredServerHost : host, port, entry);
					}
				}
			}
		} catch (AuthorizationException ex) {
			showThreadException(1, ex);
		} catch (RemoteException ex) {
			if (Debug.isOn()) {
				showThreadException(2, ex);
			}
		}
	}

	public String[] getPastableClassNames() {
		return PASTABLE_CLASS_NAMES;
	}

	/**
	 * Only a disconnected ServerBO with no user name leads to a connect prompt in its own group,
	 * and it returns whether a connection came back. Every other item returns false.
	 */
	boolean pasteItem(JFrame window, Object itemToPaste, int pasteLocationHint) {
		if (itemToPaste instanceof ServerBO) {
			ServerBO serverBO = (ServerBO)itemToPaste;
			ServerSO server = (ServerSO)serverBO.getSO();
			if (server.getConnection() != null) {
				return false;
			}

			String userName = server.getUserName();
			if (userName == null || userName.length() == 0) {
				ASEConnectionInfo connInfo = server.getConnectionInfo();
	            ASConnection conn = Support.getProvider().connect(window, server.getServerGroup(), connInfo);
	            boolean ok = conn != null;
	            if (ok) {
	            	Support.getProvider().handleRefreshConnect(server.getServerGroup().getName(), conn);
	            }
	            return ok;
			}
		}
		return false;
	}

	public int queryDropItems(int dropAction, DataFlavor[] flavors) {
		// Gives a nonzero drop code only when the flavors match one of the pastable class names,
		// and 0 otherwise.
		if (arePastable(flavors, PASTABLE_CLASS_NAMES)) {
			return 2;
		}
		return 0;
	}
}
