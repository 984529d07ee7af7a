package com.sybase.aseplugin.bo;

import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.aseisqlplugin.ASEISQLPlugin;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.Version;
import com.sybase.aseplugin.bo.prop.ProviderProperties;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.UtilItemSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ConnectionProps;
import com.sybase.aseplugin.sql.DirectoryService;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.util.ds.Utils;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import sybase.isql.isql;

public class ASEProvider implements SCProvider4, SCMenuExtender {
    public static final String PROVIDER_ID = "ASE155";

    public static final String ONLINE_HELP_ASETOP = "main.html";

    final private static int CMD_ASEP_HELP = 9999;

    private JFrame _frame;

    private static TopBO _topBO;

    private static SCViewerSupport4 _viewerSupport;

    private static SCProviderLoader   _loader;

    private ASEMenu _helpMenu;

    /**
     * Shared by all instances. doConnect adds each new connection, and removeServerConnection
     * removes it.
     */
    private static Vector _connections = new Vector();

    private JComponent[] _toolBarJComponents;
    
    /**
     * Constructor
     */
    public ASEProvider() {
    }

    //
    // Methods that implement the SCProvider4 interface.
    //

    /**
     * Returns the display name of the provider.
     * 
     * @return The display name of the provider.
     */
    public String getDisplayName() {
	return getBundleString("DNAME_ASE");
    }

    static public String getBundleString(String key) {
	return ASEUtils.getBundleMgr().getString(key);
    }

    
    /**
     * Returns the unique id associated with this provider.
     * 
     * @return The unique id that identifies the provider.
     */
    public String getId() {
	return PROVIDER_ID;
    }

    /**
     * Initializes the provider by remembering the viewer frame and the
     * viewer services.
     * 
     * @param frame
     *            The main viewer frame.
     * @param support
     *            The SCViewer services interface.
     * 
     * @return Always true.
     */
    public boolean initialize(JFrame frame, SCViewerSupport support) {
	// Support shares the same viewer services statically.
	_viewerSupport = (SCViewerSupport4) support;
	_frame = frame;
	ASEPlugin.setProvider(this);
	Support._viewerSupport = ASEProvider._viewerSupport;
	return true;
    }

    /**
     * Returns the JComponents that are appended to the toolbar in the viewer.
     * They are created on first use.
     * 
     * @return JComponents to append to toolbar.
     */
    public JComponent[] getToolBarJComponents() {
	// Created once, so startup and the viewer get the same instance.
	if(_toolBarJComponents == null){
	    _toolBarJComponents = new JComponent[]{DropDownToolBarButton.createInstance(this)};
	}
	return _toolBarJComponents;
    }

    /**
     * Starts the provider: registers the top-level container and the toolbar,
     * connects the servers marked for connecting at startup and restores the
     * last browsed directory.
     * 
     * @param frame
     *            The main viewer frame.
     * @param profile
     *            The provider's configuration details.
     * @param loader
     *            Information and services for this provider.
     * 
     * @return Always true.
     */
    public boolean startup(JFrame frame, SCProfile profile,
	    SCProviderLoader loader) {
	// The profile must be set before TopBO is built and preferences are read below.
	ProfileHelper.setProfile(profile);
	_loader = loader;
	_topBO = new TopBO(this);
	_viewerSupport.registerTopLevelContainer(_topBO, this);
	_viewerSupport.setToolBarJComponents(getToolBarJComponents(),this);

	Enumeration things = _topBO.getItems();
	ServerGroupSO lastGroup = null;
	ASConnection lastConn = null;
	while (things.hasMoreElements()) {
	    Object o = things.nextElement();
	    if (o instanceof ServerGroupBO) {
		Enumeration eserv = ((ServerGroupBO) o).getItems();
		while (eserv.hasMoreElements()) {
		    Object o2 = eserv.nextElement();
		    if (o2 instanceof ServerBO) {
			ServerBO serv = (ServerBO) o2;
			ServerSO serv2 = (ServerSO) serv.getSO();
			// Servers marked for startup are connected in group order. Only the last one recorded
			// is refreshed and selected.
			if (serv2.getConnectAtStartup()) {
			    lastConn = serv.connect(Support.getViewerFrame());
			    lastGroup = serv2.getServerGroup();
			}
		    }
		}
	    }
	}
	if (lastConn != null) {
	    // The tree is refreshed before selection so that the new connection's node exists to be
	    // found.
	    _topBO.refresh(false);
	    if (lastGroup != null) {
		selectConnectedServer(lastGroup.getName(), lastConn);
	    }
	}
	
	String lastDir = ProfileHelper.getPreference("Setting.LastBrowsed");
	if(lastDir != null){
	    Support.setInitDirectory(new File(lastDir));
	}
	return true;
    }

    public static TopBO getTopBO() {
	return _topBO;
    }

    /**
     * When a logon source is given, the error goes back to the source and nothing else is shown.
     * Without one, a dialog names the server, or host:port when the server name is null. The JZ00L
     * and JZ006 SQL states add the login-failed and connection-failed lines.
     */
    private ASConnection handleConnect(Window parent, ASEDatabaseSource source, ASEConnectionInfo info, ServerGroupSO _group) {
	try {
	    return doConnect(info,_group);
	} catch (SQLException sqle) {
	    if (source != null){
		source.handleSQLException(sqle);
		return null;
	    }
	    ASEMessageText mt = new ASEMessageText(ASEUtils
		    .getString("ERR_CONNECT_GENERIC"), (info.getServerName() == null) ? Utils
		    .getHostAndPort(info.host, info.port)
		    : info.getServerName());
	    String str = mt.toString();

	    String sqlState;
	    if (sqle.getSQLState() != null) {
		sqlState = sqle.getSQLState();
	    } else {
		sqlState = "";
	    }

	    if (sqlState.equals("JZ00L")) {
		str = str + "\n" + ASEUtils.getString("ERR_LOGIN_FAILED");
	    } else if (sqlState.equals("JZ006")) {
		str = str + "\n" + ASEUtils.getString("ERR_CONNECTION_FAILED");
	    }

	    Support.showDetailsError(null, getClass(), parent, str, sqle);

	    return null;
	}
    }

    /**
     * The return value is whatever connection handleOK stored, or null if no successful OK
     * happened. When anywhere is true, the new connection is removed again at once, so the call
     * only checks the credentials. In that case the caller reads the result from resultInfo.
     */
    public ASConnection showLogonDialog(Window parent, ConnectionProps props, boolean anywhere, ServerGroupSO _group, ASEConnectionInfo resultInfo){
	class ASELogonDialogClient implements LogonDialogClient {
	    
	    private ASEConnectionInfo _resultInfo;
	    private ServerGroupSO _group;
	    private boolean _dropConnection;
	    private ASConnection _conn = null;
	    
	    public ASELogonDialogClient(ServerGroupSO group, boolean dropConnection,
		    ASEConnectionInfo resultInfo) {
		_group = group;
		_dropConnection = dropConnection;
		_resultInfo = resultInfo;
	    }

	    public ASConnection getConnection() {
		return _conn;
	    }
	    
	    /**
	     * resultInfo is merged only after a successful connect. A failed OK leaves it untouched.
	     */
	    public boolean handleOK(JDialog dialog, LogonSource source) {
		ASEDatabaseSource lsource = (ASEDatabaseSource) source;
		_conn = handleConnect(dialog, lsource, (ASEConnectionInfo) source
			.getConnectionInfo(), _group);
		boolean result = (_conn != null);
		if (result) {
		    if(_resultInfo != null){
			_resultInfo.merge((ASEConnectionInfo) source.getConnectionInfo());
		    }
		    if(_dropConnection){
			removeServerConnection(_conn);
		    }
		}
		return result;
	    }
	};
	
	ASELogonDialogClient client = new ASELogonDialogClient(_group, anywhere, resultInfo);
	LogonSource[] sources = new LogonSource[1];
	sources[0] = createASELogonSource(props.getConnectionInfo());
	LogonDialogFactory.create(parent, null, ASEImages
		.getASEPluginSmallImage(), sources, 0, client, 0);
	return client.getConnection();
    }
    
    /**
     * @param connectionInfo 
     * @return
     */
    private LogonSource createASELogonSource(ASEConnectionInfo connectionInfo) {
	ASEDatabaseSource source = new ASEDatabaseSource();
	source.setInitialConnectionInfo(connectionInfo);
	source.setClassLoader(getClass().getClassLoader());

	source.setHelpFolder(ASEISQLPlugin.getHelpFolder(), ASEISQLPlugin.getHelpPrefix(), ASEISQLPlugin.getHelpSuffix());
	return source;
    }

    /**
     * @see SCProvider3#connect 
     */
    public ASConnection connect(Window parent, ServerGroupSO group) {
	return connect(parent, group, null);
    }
    
    /**
     * A silent attempt with the given info is made only when remembered passwords are enabled, the
     * info can attempt a connection and the password is not the "enternewpassword" marker. If that
     * attempt is skipped or fails, the logon dialog is shown instead.
     */
    public ASConnection connect(Window parent, ServerGroupSO group, ASEConnectionInfo _info) {
	ASConnection conn = null;
	boolean connectionAttempted = false;
	boolean noRcallPassword = !ProfileHelper.getRememberPassword();
	if (!noRcallPassword && _info != null && _info.canAttemptConnection()) {
	    if(_info.getPassword() == null || !_info.getPassword().equals("enternewpassword")){
		conn = handleConnect(parent, null/*source*/, _info, group);
		connectionAttempted = true;
	    }
	}
	if(conn == null){
	    // While the logon dialog runs, the context class loader is the plugin's own loader. It is
	    // put back right after the dialog returns.
	    ClassLoader cl = Thread.currentThread().getContextClassLoader();
	    Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
	    
	    // The password is cleared before the dialog whenever the silent attempt failed, passwords
	    // are not remembered, or the marker is present. The dialog then asks for a fresh password
	    // instead of reusing the stored one.
	    if(_info != null &&
		    (connectionAttempted || noRcallPassword
			    || _info.getPassword() != null && _info.getPassword() .equals("enternewpassword")
	    )){
		_info.setPassword(null);
	    }
	    
	    conn = showLogonDialog(parent, _info == null? new ConnectionProps(): new ConnectionProps(_info), false, group, null);
	    Thread.currentThread().setContextClassLoader(cl);	
	}
	return conn;
    }

    /**
     * @see SCProvider3#connect 
     */
    public void connect(JFrame parent) {
	ASConnection conn = connect(parent, _topBO.getDefaultServerGroup());
	if (conn != null) {
	    handleRefreshConnect(_topBO.getDefaultServerGroup().getName(), conn);
	}
    }

    /**
     * Closes all open connections; refuses the shutdown if one of them cannot
     * be closed.
     * 
     * @param parent
     *            The main viewer frame.
     * 
     * Returns true if it is ok to shutdown the provider.
     */
    public boolean isOkToShutdown(JFrame parent) {
	// This always removes element 0. A successful removeServerConnection takes that element out of
	// _connections, so the loop shrinks and ends. The first refusal stops the shutdown and leaves
	// the remaining connections open.
	while (_connections.size() > 0) {
	    if (!removeServerConnection((ASConnection) _connections
		    .elementAt(0))) {
		return false;
	    }
	}
	return true;
    }

    /**
     * Closes the windows open for the connection, asking first if any of them
     * is modified.
     * @param conn
     * @return
     */
    boolean closeOpenWindows(ASConnection conn){
	return closeOpenWindows(conn, false);
    }
    
    /**
     * For a live connection without force, the user is asked once if any window is modified.
     * Declining focuses the first modified window and returns false, and nothing is closed. A dead
     * connection or force skips the question.
     */
    boolean closeOpenWindows(ASConnection conn, boolean force) {
	if(conn != null && !conn.isDead() && !force){
	    Window w = null;
	    Enumeration ufwins = Support.getOpenWindows(conn);
	    while (ufwins.hasMoreElements()) {
		Modifiable modifiable = (Modifiable) ufwins.nextElement();
		if (modifiable != null) {
		    if (modifiable.isModified()) {
			w = modifiable.getWindow();
			break;
		    }
		}
	    }
	    if (w != null) {
		int choice = Support
			.showQuestionYesNo(ASEUtils
				.getString("MSG_SOME_WINDOWS_MODIFIED"));
		if (choice != JOptionPane.YES_OPTION) {
		    w.requestFocus();
		    return false;
		}
	    }
	}

	// Each window gets a WINDOW_CLOSING event posted later on the event thread, so it runs its own
	// close handling after this method returns.
	Enumeration ufwins = Support.getOpenWindows(conn);
	while (ufwins.hasMoreElements()) {
	    Modifiable modifiable = (Modifiable) ufwins.nextElement();
	    final Window winCopy = modifiable.getWindow();
	    if (winCopy != null) {
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			if (Thread.currentThread().isAlive()) {
			    winCopy.dispatchEvent(new WindowEvent(winCopy,
				    WindowEvent.WINDOW_CLOSING));
			}
		    }
		});
	    }
	}

	return true;
    }
    boolean closeOpenEditors(ASConnection conn){
	Enumeration eflist= Support.getOpenEditors(conn);
	while(eflist.hasMoreElements()){
	    final EditorFrame editor = (EditorFrame)eflist.nextElement();
	    SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			if (Thread.currentThread().isAlive()) {
			    ((SCEditorFrame)editor).dispatchEvent(new WindowEvent((SCEditorFrame)editor,
				    WindowEvent.WINDOW_CLOSING));
			}
		    }
		});
	}
	return true;
    }

    /**
     * Shutdowns the provider.
     */
    public void shutdown() {
	ServerGroupSO.removeCutServers();
	_topBO.removeUAConnections();
	_viewerSupport.unregisterTopLevelContainer(Support.getTopBO());
    }

    /**
     * Disconnects the specified connection.
     * 
     * @param parent
     *            The parent of the dialog or window, if one is created for the
     *            disconnect.
     * @param connection
     *            The connection to be disconnected.
     */
    public void disconnect(JFrame parent, Object connection) {
	ASConnection conn = (ASConnection) connection;
	// The tree is refreshed only when the removal was not vetoed.
	if (conn != null && removeServerConnection(conn)) {
	    handleRefreshDisconnect(conn);
	}
    }
    
    private boolean removeServerConnectionsByRealServerName(String realServerName, boolean force){
	List list = _topBO.getConnectionsByRealServerName(realServerName);
	boolean recFound = false;
	for (Iterator iter = list.iterator(); iter.hasNext();) {
	    ASConnection conn = (ASConnection) iter.next();
	    recFound = removeServerConnection(conn) || recFound;
	}
	
	return recFound;
    }
    protected boolean removeServerConnections(ServerSO serv){
	return removeServerConnections(serv, false);
    }
    /**
     * This first removes by display server name, then, if the server has a connection, by its real
     * server name. The removal call comes before || so that every connection is tried even after
     * one is found. The status refresh happens once, and only if something was removed.
     */
    protected boolean removeServerConnections(ServerSO serv, boolean force){
	boolean recFound = removeServerConnections(serv.getName(), force);
	
	if(serv.getConnection() != null){
	    recFound = removeServerConnectionsByRealServerName(serv.getServerServerName(), force) || recFound;
	}
	
	if(recFound){
	    refreshAfterConnectionRemoved(serv.getName());
	}
	
	return recFound;
    }

    private boolean removeServerConnections(String serverName, boolean force) {
	List list = _topBO.getConnections(serverName);
	boolean recFound = false;
	for (Iterator iter = list.iterator(); iter.hasNext();) {
	    ASConnection conn = (ASConnection) iter.next();
	    recFound = removeServerConnection(conn, force) || recFound;
	}
	return recFound;
    }

    private void refreshAfterConnectionRemoved(String serverName){
	_topBO.refreshLater();
	Support.setStatusBarMessage(
		new ASEMessageText(ASEUtils.getString("MSG_CONNECTION_CLOSED"),
			serverName).toString());
    }
    /**
     * Returns true when the server has no connections left or a reconnect succeeds. Reconnecting
     * repeats for as long as the user says yes. On refusal the connections are removed with force,
     * so modified windows are not asked about, and false is returned.
     */
    protected boolean handleDeadServer(final String serverName) {
	if(_topBO.getConnections(serverName).size() == 0){
	    return true;
	}
	ASEMessageText mt = new ASEMessageText(ASEUtils
		.getString("MSG_CONNECTION_ALREADY_CLOSED"), serverName);
	int choice = Support.showQuestionYesNo(mt.toString() + "\n"
		+ ASEUtils.getString("MSG_TRY_RECONNECT"));
	if (choice == JOptionPane.YES_OPTION) {
	    do {
		Support.getViewerSupport().startWait();
		if (restoreServerConnections(serverName, 5)) {
		    Support.getViewerSupport().endWait();
		    return true;
		}
		Support.getViewerSupport().endWait();
		choice = Support.showQuestionYesNo(new ASEMessageText(ASEUtils
			.getString("MSG_RECONNECT_FAILED"), serverName).toString());
	    } while (choice == JOptionPane.YES_OPTION);

	}
	if(removeServerConnections(serverName, true)){
	    refreshAfterConnectionRemoved(serverName);
	}
	return false;
    }
    
    /**
     * Tries to reopen the dead connections of the given server, retrying
     * after failed attempts up to the given count.
     * @return
     */
    protected boolean restoreServerConnections(String serverName, int tries){
	List list = _topBO.getConnections(serverName);
	for (Iterator iter = list.iterator(); iter.hasNext();) {
	    ASConnection conn = (ASConnection) iter.next();
	    try{
		conn.executeCommand("print 'What's up, doc?'", false);
	    }catch(SQLException sqle){
		//ignore
	    }
	// Each failed open waits one second. With tries = 5, up to six opens happen (i = 0 to 5)
	// before giving up.
	for(int i = 0; conn.isDead(); i++){
	    Support.setStatusBarMessage(new ASEMessageText(ASEUtils.getString("MSG_RECONNECTING"), serverName).toString());
	    try {
		conn.open();
		Support.clearStatusBarMessage();
		break;
	    } catch (SQLException  sqle) {
		try{
		    Thread.sleep(1000); // give it a breath.
		}catch(InterruptedException e){
		    // just ignore
		}
		if(i == tries){
		    Support.clearStatusBarMessage();
		    return false;
		}
	    }catch(ClassNotFoundException cnfe){
		// should never happen
	    }
	}
	}

	Support.clearStatusBarMessage();
	return true;
    }
    
    protected boolean removeServerConnection(ASConnection conn){
	return removeServerConnection(conn, false);
    }

    /**
     * The order matters. Editors and windows are closed first because the windows can veto the
     * removal. Only then are tracing stopped, the connection dropped from every list, unregistered
     * from the viewer and closed. An error from close is ignored because the bookkeeping is
     * already gone. A null connection or a veto returns false.
     */
    protected boolean removeServerConnection(ASConnection conn, boolean force) {
	if(conn == null 
		|| !closeOpenEditors(conn) 
		|| !closeOpenWindows(conn, force)){
	    return false;
	}
	if(conn.hasSQLListener()){
	    conn.getSQLListener().stopTracing();
	    conn.unsetSQLListener();
	}

	ASConnection.removeShutdownServer(conn.getServerName());
	_topBO.removeConnection(conn);
	_connections.removeElement(conn);
	_viewerSupport.unregisterConnection(conn);
	try {
	    conn.close();
	} catch (SQLException e) {
	    // nothing much we can do if it throws
	}
	return true;
    }

    protected void handleRefreshDisconnect(ASConnection conn) {
	// When the server node is found, only its parent is refreshed, with the top node's update flag
	// off during that refresh. When it is not found, the whole top is refreshed.
	ServerBO serverBO = ContainerViewBO.getServerBO(conn);
	if (serverBO != null) {
	    _topBO.setNeedUpdate(false);
	    serverBO.getParent().refresh();
	    _topBO.setNeedUpdate(true);
	} else {
	    // refresh top for safety..
	    _topBO.refresh(false);
	}

    }

    protected void handleRefreshConnect(String groupName, ASConnection conn) {
	ServerGroupBO servGroup = ContainerViewBO.getServerGroupBO(groupName);
	if (servGroup == null) {
	    // refresh top for safety..
	    _topBO.refresh(false);
	} else {
	    _topBO.setNeedUpdate(false);
	    servGroup.refresh();
	    _topBO.setNeedUpdate(true);
	}

	selectConnectedServer(groupName, conn);
    }

    protected void markShutDown(ServerSO servSO) {
	_topBO.markShutDown(servSO);
    }

    private ASConnection doConnect(ASEConnectionInfo _info) throws SQLException{
	return doConnect(_info, _topBO.getDefaultServerGroup());
    }

    /**
     * The 12.5.4 form, which takes the logon fields one by one: they are put in a connection info
     * and connected to the default server group. The language has no place in the connection info.
     */
    public ASConnection doConnect(String userName, String password, String servername,
	    String hostname, String portnumber, String charset, String language) throws SQLException {
	ASEConnectionInfo info = new ASEConnectionInfo();
	info.setUserName(userName);
	info.setPassword(password);
	info.setServerName(servername);
	info.host = hostname;
	info.port = Integer.parseInt(portnumber);
	info.setCharSet(charset);
	return doConnect(info);
    }
    /**
     * Connects using data from the connection info
     * 
     * @param _info
     * @return
     */
    private ASConnection doConnect(ASEConnectionInfo _info, ServerGroupSO _target)throws SQLException {
	String userName = _info.getUserName();
	String serverName = _info.getServerName();
	String hostName = _info.host;
	String portNumber = String.valueOf(_info.port);
	ASConnection conn = null;
	Support.getViewerSupport().startWait();
	// The id key is the server name, or "host:port" when the server name is null.
	int id = getConnectionId(serverName == null ? hostName + ":"
		+ portNumber : serverName, userName);
	try {
	    conn = _topBO.addConnection(_frame, _info, this, id, _target);
	    if (conn != null) {
		_viewerSupport.registerConnection(this, conn.getDisplayName(),
			conn.getHostNameAndPortNumber(), conn);
	    }
	    DirectoryService.initServerEntries();

	} catch (SQLException sqle) {
	    Support.getViewerSupport().endWait();
	    throw sqle;
	} catch (ClassNotFoundException cnfe) {
	    Support.showDetailsError(conn, getClass(), ASEUtils
		    .getString("ERR_NO_JDBC_DRIVER"), cnfe);
	}
	Support.getViewerSupport().endWait();

	if (conn == null) {
	    return null;
	}

	// Only connections that were actually created are tracked, and removeServerConnection is the
	// only place that drops them.
	_connections.addElement(conn);
	return conn;
    }

    /**
     * @param groupName
     * @param conn
     */
    private void selectConnectedServer(String groupName, ASConnection conn) {
	if(conn == null) return;
	Enumeration enume = _topBO.getItems();
	while (enume.hasMoreElements()) {
	    Object o = enume.nextElement();
	    if (o instanceof ServerGroupBO) {
		ServerGroupBO servGroupBO = (ServerGroupBO) o;
		// Groups are matched by display name, not by the group object.
		if (servGroupBO.getDisplayName(0).equals(
			groupName)) {
		    ASEBaseContainer2 connContainer = (ASEBaseContainer2) servGroupBO
			    .findItem(conn.getDisplayName());
		    SCItem2 _theItem = null;
		    if (connContainer != null) {
			connContainer.expand();
			if(!ProfileHelper.getRememberPath()){
			    connContainer.select();
			    return;
			}
			ASEBaseContainer2 container = connContainer;
			String lastFolderPath = ((ServerGroupSO) servGroupBO.getSO())
				.getServerLastFolder(conn.getServerName(),
					conn.getCurrentUser());

			if (lastFolderPath != null) {
			    String[] folders = lastFolderPath.split("/");
			    for (int iFold = 0; iFold < folders.length; iFold++) {
				String fName = folders[iFold];
				container.open(1);
				ASEBaseItem2 item = container
					.findItem(fName);
				if (item != null
					&& item instanceof ASEBaseContainer2) {
				    container = (ASEBaseContainer2) item;
				    container.expand();
				} else {
				    break;
				}
			    }
			}
			if(container != null){
			    container.select();
			}
		    }
		}
	    }
	}
    }

    /**
     * Returns true if this provider supports connection profiles. If profiles
     * are supported, you can implement the editConnection and restoreConnection
     * methods to edit and restore connections.
     * 
     * @return True if connection profiles are supported
     */
    public boolean supportsConnectionProfiles() {
	return true;
    }

    /**
     * remov blanks the password, so editing never shows the stored one. Restoring keeps it so the
     * connection can be made without a prompt.
     */
    private ConnectionProps getInfoFromProfile(SCProfile profile, boolean remov){
	String profileInfoStr = profile.readEncryptedString("ConnectionInfo");
	ASEConnectionInfo defInfo = profileInfoStr != null
		? ConnectionProps.getNewConnectionInfo(profileInfoStr)
		: ConnectionProps.getNewConnectionInfo();
	if(remov){
	    defInfo.setPassword("");
	}
	return new ConnectionProps(defInfo);
    }
    /**
     * Edit the specified connection. Shows the logon dialog for the
     * connection details of the profile and, if the user gives valid
     * information, stores it back into the profile. Returns true if the
     * connection information was accepted, false otherwise.
     * 
     * @param parent
     *            The parent of the connection dialog.
     * @param profile
     *            The profile containing connection details
     * 
     * @return True if the connection info is valid, false otherwise
     */
    public boolean editConnection(JFrame parent, SCProfile profile) {
	// The logon dialog is used only to validate, because anywhere = true drops the connection. The
	// profile is rewritten only if the merged result can attempt a connection.
	ConnectionProps props = getInfoFromProfile(profile, true);
	ASEConnectionInfo resultInfo = ConnectionProps.getNewConnectionInfo();
	showLogonDialog(parent, props, true, null, resultInfo);
	boolean hasResult = false;
	if(resultInfo.canAttemptConnection()){
	    profile.writeEncryptedString("ConnectionInfo", resultInfo.getConnectionString());
	    hasResult = true;
	}
	return hasResult;
    }

    /**
     * Restore the specified connection. This restores the connection info from
     * the profile and opens a connection to the server. Returns true if
     * connection was made.
     * 
     * @param parent
     *            The parent of the connection dialog.
     * @param profile
     *            The profile containing connection details
     * 
     * @return True if the connection was made, false otherwise
     */
    public boolean restoreConnection(JFrame parent, SCProfile profile) {
	ConnectionProps props = getInfoFromProfile(profile, false);
	ASConnection conn = null;
	try{
	    // The connection goes into the default server group. Errors get the same message as
	    // handleConnect.
	    conn = doConnect(props.getConnectionInfo());
	    if (conn == null) {
		return false;
	    }
	    handleRefreshConnect(_topBO.getDefaultServerGroup().getName(), conn);
	}catch(SQLException sqle){
	    ASEMessageText mt = new ASEMessageText(ASEUtils
		    .getString("ERR_CONNECT_GENERIC"), ServerSO
		    .getServerName(props.getConnectionInfo()));

	    String sqlState;
	    if (sqle.getSQLState() != null) {
		sqlState = sqle.getSQLState();
	    } else {
		sqlState = "";
	    }
	    String msg = mt.toString();
	    if (sqlState.equals("JZ00L")) {
		msg += "\n" + ASEUtils.getString("ERR_LOGIN_FAILED");
	    } else if (sqlState.equals("JZ006")) {
		msg += "\n" + ASEUtils.getString("ERR_CONNECTION_FAILED");
	    }
	    Support.showDetailsError(null, getClass(), _frame, msg, sqle);
	    return false;
	}
	return true;
    }

    /**
     * Return a menu to be inserted into SCViewer's Help menu. When the user
     * selects a command in this menu, the onHelpCommand method will be called.
     * 
     * @return Menu to be inserted into SCViewer's Help menu
     */
    public SCMenu getHelpMenu() {
	// Built once and reused on later calls.
	if(_helpMenu != null){
	    return _helpMenu;
	}
        _helpMenu = new ASEMenu();
        ASEMenuItem item = new ASEMenuItem(CMD_ASEP_HELP,
                ASEUtils.getString("CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP"),
                ASEUtils.getString("CONTEXT_MENU_CMD_ONLINE_HELP_HINT"));
        _helpMenu.addItem(item);
	return _helpMenu;
    }

    /**
     * Called when the user selects a command in the menu from getHelpMenu.
     * 
     * @param parent
     *            The main viewer frame.
     * @param commandID
     *            The command id specified when the menu was created.
     */
    public void onHelpCommand(JFrame parent, int commandID) {
	switch (commandID) {
        case CMD_ASEP_HELP:
            try {
		Support.showOnlineBooks(_frame);
	    } catch (IOException e) {
		Support.showDetailsError(null, getClass(), e.getMessage(), e);
	    }
            break;
        default:
            break;
	}
    }
    
    private boolean isSameConnection(ASConnection connection, String serverName, String userName) {
	return connection.getDisplayName().equals(
		ASConnection.getConnectionDisplayName(serverName, userName, connection.getId()));
    }
    
    /**
     * Picks the instance number for a new connection to the same server and user. It is 0 when
     * nothing is open or nothing matches. Otherwise it is one past the highest id among
     * connections whose display name equals the name built from this server, user and that
     * connection's own id. For example, open ids 0 and 2 for the same pair give 3. Null entries
     * are skipped.
     */
    public int getConnectionId(String serverName, String userName) {
	if (_connections.size() == 0)
	    return 0;

	int lastId = 0;
	boolean conv = false;
	for (int i = 0; i < _connections.size(); i++) {
	    ASConnection connection = (ASConnection) _connections.elementAt(i);
	    if (connection == null)
		continue;
	    if (isSameConnection(connection, serverName, userName)) {
		conv = true;
		int id = connection.getId();
		if (lastId < id)
		    lastId = id;
	    }
	}
	if (conv)
	    lastId++;
	return lastId;
    }

    /**
     * @see SCProvider2#getDisplayVersion 
     */
    public String getDisplayVersion() {
	return Version.getVersionNumber();
    }


    /**
     * @see SCProvider2#getCopyrightMessage 
     */
    public String getCopyrightMessage() {
	String sapLeader = Version.getVersionString();
	// The version line is followed by a blank line only when it is non-empty.
	if(sapLeader != null && sapLeader.length() > 0){
	    sapLeader += "\n\n";
	}
	return sapLeader + ASEUtils.getString("ABOUT_ASEP_DLG_SENT_COPYRIGHT");
    }
    
    public static SCProviderLoader getLoader(){
	return _loader;
    }

    public SCMenu getContextExtensionMenu(String[] ids) {
	return null;
    }

    public void onCommand(JFrame parent, int commandID, Enumeration items,
	    Object commandData) {
    }

    public SCPageController[] getPropertyExtensionPages(SCItem2 item,
	    SCDialogSupport support) {
	return null;
    }
    
    /**
     * Returns the SYBASE directory, or the SYBROOT directory if SYBASE is not
     * known.
     * @return Directory or null
     */
    public static File getSybaseOrSybrootDir() {
	// Unlike getSybrootDir, this never throws. A failed SYBROOT lookup yields null.
	File file = getSybaseDir();
	if(file != null){
	    return file;
	}
	try{
	    file = getSybrootDir();
	} catch(IOException ioe){
	    // do nothing
	}
	return file;
    }

    /**
     * Returns the SYBASE directory; logs a warning if it is not defined.
     * @return Directory or null
     */
    public static File getSybaseDir() {
	File file = Utils.getSybaseDir();
	if(file == null){
	    warnNoSybase();
	}
	
	return file;
    }

    /**
     * Returns the SYBASE path; logs a warning if it is not defined.
     * @return Sybase dir or null
     */
    public static String getSybasePath() {
	String sp = Utils.getSybasePath();
	if(sp == null){
	    warnNoSybase();
	}
	return sp;
    }

    private static void warnNoSybase() {
	ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBASE");
	Support.addLogEntry(1, null, ASEProvider.class, msg.toString(), msg.toString());
    }

    /**
     * Finds the SYBROOT directory from the system property, the environment
     * variable or the provider directory.
     * @return Directory
     * @throws IOException if it is not defined or does not exist
     */
    public static File getSybrootDir() throws IOException {
	String sybRoot = null;
	sybRoot = System.getProperty("SYBROOT");
	if(sybRoot == null){
	    sybRoot = Utils.getEnVariable("SYBROOT");
	}
	if(sybRoot == null ){
	    // derive it from the provider directory
	    String pluginDir = getLoader().getProviderDirectory();
	    if(pluginDir.indexOf("ASEP") != -1){
		sybRoot = pluginDir.substring(0, pluginDir.indexOf("ASEP")-1);
	    }
	}
	
	if(sybRoot == null){
	    ASEMessageText mt = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBROOT");
	    throw new IOException(mt.toString());
	}
	
	if(!ASEUtils.isExistingDirectory(sybRoot)){
	    ASEMessageText mt = new ASEMessageText(ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"), sybRoot);
	    throw new IOException(mt.toString());
	}
	    
	return new File(sybRoot);
    }
    public static String getSybrootPath() throws IOException {
	return ASEUtils.getCanonicalPath(getSybrootDir());
    }

    public static String findDirName(String inDirPath, String namePref, String defaultDirName){
	return findDirName(inDirPath, new String[]{namePref}, defaultDirName);
    }
    
    /**
     * Returns null when inDirPath is null or cannot be listed. Names are matched by prefix,
     * ignoring case. When several entries match, the last one in the listing wins. The default is
     * returned only when nothing matches.
     */
    public static String findDirName(String inDirPath, String[] namePrefs , String defaultDirName){
	String outDirName = null;
	if(inDirPath == null) return outDirName;
	
	String[] files = ASEUtils.getFileListFromDirectory(inDirPath);
	if(files == null) return outDirName;
	
	for(int j = 0; j < files.length; j++){
	    String aFile = files[j];
	    for(int i = 0; i < namePrefs.length; i++){
		String pref  = namePrefs[i];
		if(aFile.length() >= pref.length() &&
			aFile.substring(0, pref.length())
			.compareToIgnoreCase(pref) == 0){
		    outDirName = aFile;
		    break;
		}
	    }
	}
	if(outDirName == null){
	    outDirName = defaultDirName;
	}
	return  outDirName;
    }

    public void openDBISQL(Container con, ASConnection conn, String dbName, String fName, boolean sql){
	ASEConnectionInfo cInfo = null;
	if(conn != null){
	    cInfo = new ASEConnectionInfo(conn.getConnectionInfo(dbName, "DBISQL"));
	}
	isql.openISQL(_viewerSupport.getAppCounter(), cInfo, fName, sql, 1);
    }
    
    public void openDBISQL(Container con, ConnectionProps connInfo, String fName, boolean sql){
	boolean noRcallPassword= !ProfileHelper.getRememberPassword();
	ASEConnectionInfo _cInfo = connInfo == null ? new ASEConnectionInfo(): new ASEConnectionInfo(connInfo.getConnectionInfo());
	_cInfo.setApplicationName("DBISQL");
	// The password is cleared for the marker value or when passwords are not remembered, so DBISQL
	// asks for it.
	if(_cInfo.getPassword() != null && _cInfo.getPassword().equals("enternewpassword") || noRcallPassword){
	    _cInfo.setPassword(null);
	}
	isql.openISQL(_viewerSupport.getAppCounter(), _cInfo, fName, sql, 1);
    }
    
    public void runScript(Container con, ASConnection conn, String dbName, String fName) throws Exception{
	// A missing script file is skipped silently.
	if(!ASEUtils.isExistingFile(fName)){
	    return;
	}
	ASEConnectionInfo cInfo = null;
	if(conn != null){
	    cInfo = new ASEConnectionInfo(conn.getConnectionInfo(dbName, "DBISQL"));
	}
	isql.runScript(Support.getViewerFrame(), cInfo, new File(fName), null, true);
	return;
	
    }
    
    public void openUtil(String utilPath, String content) throws IOException {
	Runtime rt = Runtime.getRuntime();
	Process proc = null;
	
	Vector params = new Vector();
	params.add(utilPath);
	
	// Arguments are split on whitespace only, so a quoted argument containing spaces becomes
	// several tokens.
	StringTokenizer stk = new StringTokenizer(content);
	while (stk.hasMoreTokens()){
	    params.addElement(new String(stk.nextToken()));
	}
	proc = rt.exec(validateCommand((String[])params.toArray(new String[]{})));
	
	final BufferedReader buffErr = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
	final StringBuffer sbStdErr = new StringBuffer();

	Thread thError = new Thread() {
	    public void run() {
		String line = null;
		sbStdErr.setLength(0);
		try {
		    while ((line = buffErr.readLine()) != null) {
			sbStdErr.append(line).append("\n");
		    }
		} catch (Exception e) {
		    sbStdErr.append(e.getLocalizedMessage());
		}
	    }
	};
	
	proc.getOutputStream().close();
	proc.getErrorStream().close();
	proc.getInputStream().close();
	String status = utilPath;
	
	if (sbStdErr != null) {
	    status += "\n"+ASEUtils.getString("LABC_ERROR_MSG")+":\n";
	    status += sbStdErr.toString();
	}

	logCommand(utilPath, status);
	
    }
    
    public boolean hasDirectoryServiceEditor() {
	return ASEUtils.isExistingFile(getDirectoryServiceEditorPath());
    }

    public boolean hasServerConfig() {
	return ASEUtils.isExistingFile(getServerConfigPath());
    }

    /**
     * Builds the path of the server configuration utility.
     * @return Path
     */
    public String getServerConfigPath() {
	String appName = ASEUtils.OS_WINDOWS? "syconfig.exe" : "asecfg";
	String sybasePath = getSybasePath();
	// When no ASE directory matches, the literal "ASE*" is used, so the built path does not exist
	// and hasServerConfig reports false.
	String asedir = findDirName(sybasePath, new String[]{"ASE-15_0","ASE-"},"ASE*" );
	return sybasePath+File.separator+asedir+File.separator+"bin"+File.separator+appName;
    }

    /**
     * Builds the path of the directory service editor.
     * @return Path
     */
    public String getDirectoryServiceEditorPath() {
	String appName = ASEUtils.OS_WINDOWS? "dsedit.exe" : "dsedit";
	String sybasePath = getSybasePath();
	// The same rule applies here: with no match, "OCS*" is used and hasDirectoryServiceEditor
	// reports false.
	String dsdir = findDirName(sybasePath, new String[]{"OCS-15_0","OCS-"},"OCS*");
	return sybasePath+File.separator+dsdir+File.separator+"bin"+File.separator+appName;
    }
    
    public void logCommand(String utilName, String[] cmdArgs){
	logCommand(utilName, Utility.stringArrayToString(cmdArgs, " ", null));
    }

    public void logCommand(String utilName, String logMessage){
	ASEMessageText mt = new ASEMessageText(ASEUtils.getString("MSG_COMMAND_FOR_APPLICATION"), utilName);
	Support.addLogEntry(2, null, getClass(), mt.toString(), logMessage);
    }

    /**
     * Return a menu to be inserted into SCViewer's top-level menu. When the user
     * selects a command in this menu, the onCommand method will be called. It
     * holds the preferences item and the configured utilities.
     * 
     * @return JMenu to be inserted into SCViewer's top-level menu.
     */
    public SCMenu getTopLevelMenu() {
	ASEMenu utilmenu = new ASEMenu(ASEUtils.getString("DNAME_ASE"));

	String	prefText = ASEUtils.getString("CONTEXT_MENU_PREFERENCES_TEXT");
	String	prefHint = ASEUtils.getString("CONTEXT_MENU_PREFERENCES_HINT");

	// 107 is the preferences command, and onCommand tests for the same number.
	utilmenu.addItem(new ASEMenuItem(107, prefText, prefHint, Support.getMnemonic("CONTEXT_MENU_PREFERENCES_MNEM"), ASEMenuItem.PROPERTIES_ICON));
	utilmenu.addItem(new ASEMenuItem());
	// Populated before enumerating so the menu reflects the current utility list.
	_topBO.getUtilitiesDetailsBO().populate();
	Enumeration enu = _topBO.getUtilitiesDetailsBO().getItems();
	while(enu.hasMoreElements()){
	    UtilItemBO utilItem = (UtilItemBO) enu.nextElement();
	    String utilText = ((UtilItemSO)utilItem.getSO()).getName();
	    String utilHint = ((UtilItemSO)utilItem.getSO()).getHint();
	    int utilCmd 	  = utilItem.getCmdId();
	    // The "add new utility" entry is recognized by its localized text and is left out of the
	    // menu.
	    if(utilText.equals(ASEUtils.getString("MSG_ADD_NEW_UTILITY"))){
		// skip the "add new utility" entry
	    }else{
		// put all custom utilities this way
		utilmenu.addItem(new ASEMenuItem(utilCmd, utilText, utilHint, '\0', (ImageIcon) utilItem.getImage(true)));
	    }
	}

	return utilmenu;
    }
    
    /**
     * Called when the user selects a command in the menu from getTopLevelMenu.
     * 
     * @param parent
     *            The main viewer frame.
     * @param commandID
     *            The command id specified when the menu was created.
     * @param commandData
     *            Command-specific data.
     */
    public void onCommand(JFrame parent, int commandID, Object commandData) {
	if (commandID == 107) {
	    ProviderProperties provSheet = new ProviderProperties(_topBO, ASEUtils
    		    .getString("CONTEXT_MENU_PREFERENCES_TEXT"));
	    ASEBaseDialog2.showDialog(parent, provSheet);
	}else{
	    // Every command id other than 107 is passed on as a utility command.
	    _topBO.getUtilitiesDetailsBO().openUtility(parent, commandID);
	}
    }
    
/**
 * @see SCProvider3#bottomJComponentVisibilityChanged 
 */
public void bottomJComponentVisibilityChanged(boolean visible) {
}


/**
 * @see SCProvider2#getProviderConnectionsMenuItemText 
 */
public String getProviderConnectionsMenuItemText() {
	return ASEUtils.getString("CONN_MENU_ASE");
}


/**
 * @see SCProvider2#getProviderIcon 
 */
public Icon getProviderIcon() {
	return TopBO.ASE_ICON;
}


/**
 * @see SCProvider2#startupCompleted 
 */
public boolean startupCompleted(String[] args) {
	return false;
}


/**
 * @see SCProvider2#supportsConnecting 
 */
public boolean supportsConnecting() {
	return true;
}

	/**
	 * Copies the command, leaving an empty string in place of null or blank entries.
	 */
	public static String[] validateCommand(String[] cmds) {
		String[] newCmds = new String[cmds.length];
		for (int i = 0; i < cmds.length; i++) {
			newCmds[i] = "";
			if (null != cmds[i] && cmds[i].trim().length() > 0) {

				newCmds[i] = cmds[i];
			}
		}
		return newCmds;
	}
	    

}
