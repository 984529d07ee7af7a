/*
 * Plugs an ASE server-management module into the host console. It supplies the provider's name, id
 * and version, builds the top-level tree node at startup, and tracks the server connections it has
 * opened. A connection comes from the logon dialog or a saved profile, goes through doConnect into
 * TopBO.addConnection, is registered with the viewer and recorded in _connections. Removal runs in
 * reverse, once its editors and windows agree to close; a lost server can be reconnected with
 * retries. The class also finds the install root from SYBASE/SYBROOT to locate help files, locale
 * panels and external tools, which it launches and logs with passwords masked. Shared state lives
 * in static fields set by initialize and then startup, so those calls must come first.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.Version;
import com.sybase.aseplugin.bo.dlg.AboutASEPluginDialog;
import com.sybase.aseplugin.bo.dlg.LogOnDialog;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The main class for the ASE Plugin.
 */
public class ASEProvider implements SCProvider2 {

	/**
	 * Identifier handed to the host through getId.
	 */
	public static final String PROVIDER_ID = "ASE1254";
	public static final String ONLINE_HELP_ASETOP = "main.html";
	
	/**
	 * Command codes that onHelpCommand switches on; only CMD_ASEP_HELP is placed in the menu that
	 * getHelpMenu builds.
	 */
	private static final int CMD_ABOUT_ASEP = 9998;
	private static final int CMD_ASEP_HELP = 9999;
	
	/**
	 * Static state shared by every instance and by the static helpers: _viewerSupport is set by
	 * initialize, and _topBO, _profile and _loader by startup, so the static getters return null
	 * before those calls.
	 */
	private static TopBO _topBO;
	private static SCViewerSupport _viewerSupport;
	private static SCProfile _profile;
	private static SCProviderLoader _loader;
	
	/**
	 * Connections opened through doConnect and not yet removed; getConnectionId scans it for ids
	 * and isOkToShutdown drains it.
	 */
	private static Vector _connections = new Vector();
	/**
	 * Parent frame for dialogs and error messages, set in initialize.
	 */
	private JFrame _frame;
	
	/**
	 * Built on first use and then cached by getHelpMenu.
	 */
	private ASEMenu _helpMenu;

	/**
	 * The setting goes into the global UIManager defaults, so it applies to every editor pane
	 * created afterwards in the process, not only to this plugin's.
	 */
	public ASEProvider() {
		//Draw selected text in editor panes in white
	    UIManager.put("EditorPane.selectionForeground", Color.white);
	}
	
	/**
	 * Get the name of this provider.
	 */
	public String getDisplayName() {
		return getBundleString("DNAME_ASE");
	}

	/**
	 * Static lookup through the ASEUtils bundle manager, so code without a provider instance can
	 * fetch resource strings too.
	 */
	public static String getBundleString(String name) {		 
		return ASEUtils.getBundleMgr().getString(name);	
	}
	
	public String getId() {
		return PROVIDER_ID;
	}

	/**
	 * The Support built here is not stored; later code reaches it and this provider through
	 * Support's static methods such as Support.getProvider() and Support.getViewerSupport(), so
	 * initialize must run before startup and before any connect path.
	 */
	public boolean initialize(JFrame frame, SCViewerSupport viewerSupport) {
		_viewerSupport = viewerSupport;
		_frame = frame;
		
		//Singleton creation
		new Support(this, _viewerSupport);
		return true;
	}

	public boolean startup(JFrame frame, SCProfile profile,
		SCProviderLoader loader)
	{
		_profile = profile;
		_loader = loader;
		
		// Uses the _viewerSupport set by initialize; the TopBO is the tree root and keeps the
		// per-display-name connection lists used by the reconnect and removal methods.
		_topBO = new TopBO(this);
		_viewerSupport.registerTopLevelContainer(_topBO);

		return true;
	}
	
	public static TopBO getTopBO() {
		return _topBO;
	}

	private ConnectionInfo showLogonDialog(ConnectionInfo connectionInfo) {
		return showLogonDialog(connectionInfo, false);
	}

	private ConnectionInfo showLogonDialog(ConnectionInfo connectionInfo, boolean isEdit) {
		return showLogonDialog(connectionInfo, isEdit, true);
	}

	private ConnectionInfo showLogonDialog(ConnectionInfo connectionInfo, boolean isEdit, boolean isModal) {
		LogOnDialog lastDialog = null;
		boolean cancelled = false;
		
		// isModal is false only when called from editConnection; every other path opens a modal
		// dialog.
		LogOnDialog dialog = lastDialog = LogOnDialog.showDialog(_frame, this, connectionInfo, isModal);

		
		ConnectionInfo result = dialog.getConnectionInfo();
		ASConnection conn = dialog.getConnection();
		// In edit mode the connection the dialog reports is removed before the close state is
		// read, so it goes whether or not the dialog's result is used afterwards.
		if (isEdit) {
			removeServerConnection(conn);
		}
		cancelled = dialog.getCloseState();		
		
		//Connection cancelled so return empty connection info object.
		if (!cancelled) {
			return new ConnectionInfo(this);
		}
		
		// Otherwise the dialog's own ConnectionInfo is returned; callers check it for null and
		// isEmpty before acting on it.
		return result;
		
		
	}
	
	/**
	 * This method is called when the provider is connected from the menu.
	 */
	public void connect(JFrame frame) {
		// A fresh ConnectionInfo seeds the dialog, and the tree is refreshed only when a non-empty
		// result comes back.
		ConnectionInfo info = showLogonDialog(new ConnectionInfo(this));
		
		if (info != null && (!info.isEmpty())) {
			_topBO.refresh();
		}
	}

	/**
	 * This method is called before a provider is shutdown to ask the provider
	 * if it's ok to shutdown. Closes all connections and returns false if
	 * closing one of them was cancelled.
	 */
	public boolean isOkToShutdown(JFrame frame) {
		// Each successful removeServerConnection takes element 0 out of _connections, so the loop
		// ends when the list is empty; the first connection whose editors or windows refuse to
		// close vetoes shutdown and leaves it and later ones open.
		while(_connections.size() > 0) {
			if(!removeServerConnection((ASConnection)_connections.elementAt(0))) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Asks the user about unsaved data and closes all open windows
	 * associated with this connection.
	 */
	private boolean closeOpenWindows(ASConnection connection) {
		//Check for user cancellation while checking for unsaved data in various 
		//	open windows
		if ( (connection != null) && (! connection.isDead()) ) {
			// First pass: finds only the first modified window and asks one yes/no question
			// covering all of them; any answer but yes focuses that window and returns false
			// before anything is closed.
			Modifiable modifiable;
			Window windowForFocus = null;
			Enumeration openWindows = Support.getOpenWindows(connection);
			while (openWindows.hasMoreElements()) {
				modifiable = (Modifiable)openWindows.nextElement();
				if (modifiable != null && modifiable.isModified()) {
					windowForFocus = modifiable.getWindow();
					break;
				}
			}
			if (windowForFocus != null && 
				Support.showQuestionYesNo(MessageText.getString("MSG_SOME_WINDOWS_MODIFIED")) != JOptionPane.YES_OPTION) {
				windowForFocus.requestFocus();
				return false;
			}
		}
		
		// Second pass takes a fresh enumeration; for a live connection each window gets a
		// WINDOW_CLOSING event so its own close handling runs.
		Enumeration openWindows = Support.getOpenWindows(connection);
		while (openWindows.hasMoreElements()) {
			Window window = ((Modifiable)openWindows.nextElement()).getWindow();
			if (window != null) {
				if ((connection != null) && !connection.isDead()) {
					window.dispatchEvent(new WindowEvent(window,
							WindowEvent.WINDOW_CLOSING));
				} else {
					window.hide();//Just hide if connection does not exist:
								  //no need to check for unsaved data
				}
			}
		}
		
		return true;
	}

	/**
	 * Sends WINDOW_CLOSING to each editor frame and then asks isOkToClose; the first editor that
	 * is not ok to close stops the scan and returns false, and later editors are not touched.
	 */
	private boolean closeOpenEditors(ASConnection connection) {
		Enumeration openEditors = Support.getOpenEditors(connection);
		while (openEditors.hasMoreElements()) {
			EditorFrame editorFrame = (EditorFrame)openEditors.nextElement();
			((SCEditorFrame)editorFrame).dispatchEvent(new WindowEvent((SCEditorFrame)editorFrame, WindowEvent.WINDOW_CLOSING));
			if ( !editorFrame.isOkToClose() ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Called when this provider is being completely shutdown
	 */
	public void shutdown() {
		// Unregisters the top container obtained from Support, the counterpart of the registration
		// made in startup.
		_viewerSupport.unregisterTopLevelContainer(Support.getTopBO());
	}
	
	/** For the ASE Plugin, object is an instance of ASE Connection */
	public void disconnect(JFrame frame, Object object) {
		
		// A null object is ignored; any other object must be an ASConnection or this cast throws
		// ClassCastException.
		ASConnection connection = (ASConnection)object;
		
		if (connection != null) {
			removeServerConnection(connection);
		}
	}
	
	/**
	 * Removes every connection the tree lists under displayName and ignores each removal's result,
	 * then refreshes the tree once instead of once per connection.
	 */
	public void removeServerConnections(String displayName){
		Vector connections = _topBO.getConnections(displayName);
		for(int i=0; i<connections.size(); i++) {
			ASConnection conn = (ASConnection)connections.elementAt(i);
			removeConnection(conn);
		}
		refreshFromTop();
	}
	
	//Detected that a connection to the display name passed as argument has been closed.
	//	Asks the user whether to reconnect to the server and retries for as long
	//	as the user wants to.
	protected boolean handleDisconnection(String displayName){
		// Returns true when no connection remains under displayName or all were reopened; returns
		// false after removing all of them, whether the user declined to reconnect or declined to
		// retry after a failed round.
		Vector connections = _topBO.getConnections(displayName);
		if (connections.size() == 0) {
			return true; //No other connections to server are open in other tabs, and thus nothing to do
		} 
		if (Support.showQuestionYesNo(new MessageText(MessageText.getString("MSG_CONNECTION_ALREADY_CLOSED"), displayName).toString()) == JOptionPane.YES_OPTION) {
			// Each round wraps restoreServerConnections with retryCount 5 in startWait/endWait,
			// and endWait runs on both outcomes before any question is shown.
			while (true) {
				Support.getViewerSupport().startWait();
				if( restoreServerConnections(displayName, 5) ) {
					Support.getViewerSupport().endWait();
					return true; //All ASConnection instances connected to server were succesfully recovered
				} else {
					Support.getViewerSupport().endWait();
					if (Support.showQuestionYesNo(new MessageText(MessageText.getString("MSG_RECONNECT_FAILED"), displayName).toString()) != JOptionPane.YES_OPTION) {
						//All connections to dead server are to be removed:
						Support.getProvider().removeServerConnections(displayName);
						break; //Failure to reconnect. However, this is an expected result which has been dealt with.
					}
				}
			}
			
		} else {
			//All connections to server are to be removed:
			Support.getProvider().removeServerConnections(displayName);			
		}
		return false; //Connection to server either could not be recovered or the user chose not to recover.
	}
	

	/**
	 * For each connection still dead, every failed open sleeps 1 second. The method returns false
	 * once a failure happens with repeat equal to retryCount, so a retryCount of 5 allows up to 6
	 * attempts. A successful open moves on to the next connection, and true is returned once
	 * every connection has been reopened.
	 */
	private boolean restoreServerConnections(String displayName, int retryCount){
		Vector connections = _topBO.getConnections(displayName);
		for (int i=0; i<connections.size(); i++) {
			int repeat = 0;
			ASConnection conn = (ASConnection)connections.elementAt(i);
			// A connection that is already live is skipped; a false return leaves the connections
			// after it in the list unrestored.
			while (conn.isDead()) {
				try {
					conn.open();
					break;
				} catch (SQLException se) {
					try {
						Thread.sleep(1000);
					}
					catch (InterruptedException inte) {
					}
					// Example with retryCount 2: failures at repeat 0 and 1 fall through to
					// repeat++, and the failure at repeat 2 returns false, after three opens and
					// three one-second sleeps.
					if (repeat == retryCount) {
						return false;
					}
				} catch (ClassNotFoundException ce) {
				}
				repeat++;
			}
		}
		return true;
	}


	/**
	 * The tree is refreshed even when removal was refused; the boolean tells callers such as
	 * isOkToShutdown whether the connection actually went.
	 */
	protected boolean removeServerConnection(ASConnection connection) {
		boolean status = removeConnection(connection);
		refreshFromTop();
		return status;
	}
	
	/**
	 * Removes the connection.
	 */
	private boolean removeConnection(ASConnection connection) {
		// Editors are closed before windows, and because of the && order windows are not touched
		// if an editor refuses; any refusal returns false with the connection still registered and
		// open.
		if (connection != null && closeOpenEditors(connection) && closeOpenWindows(connection)) {
			// Every listener stops tracing and is detached before the connection itself is closed.
			Enumeration sqlListeners = connection.getSQLListeners();
			while(sqlListeners.hasMoreElements()) {
				SQLListener listener = (SQLListener)sqlListeners.nextElement();
				listener.stopTracing();
				connection.removeSQLListener(listener);
			}
			// The connection leaves the tree, the _connections list and the viewer registration
			// before it is closed; an SQLException from close is ignored and removal still reports
			// true.
			_topBO.removeConnection(connection);		
			_connections.removeElement(connection);
			_viewerSupport.unregisterConnection(connection);
			try {
				connection.close();
			} catch(SQLException e) {
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Refreshes the tree after a connection has been removed.
	 */
	private void refreshFromTop() {
		_topBO.refresh();
	}
	
	protected void markShutDown(String displayName) {
		_topBO.markShutDown(displayName);
	}

	/**
	 * Opens a connection to the specified database.
	 */
	public ASConnection doConnect(ConnectionInfo connectionInfo)
		throws SQLException, ASEException
	{
		if (connectionInfo.getHostName() == null) {
			//in the case where hostname is null, look for any hostname:port pairs in
			//   the servername
			if (connectionInfo.getServerName().indexOf(":") != -1) {
				// Splits at the first colon: "dbhost:5000" gives host "dbhost" and port "5000",
				// while the full "dbhost:5000" is still passed on as the server name.
				int portNumIndx = connectionInfo.getServerName().indexOf(":");
				String hostname = connectionInfo.getServerName().substring(0, portNumIndx);
				String portnum = connectionInfo.getServerName().substring(portNumIndx+1);				
				return doConnect(connectionInfo.getUserName(),
										connectionInfo.getPassword(),
										connectionInfo.getServerName(),
										hostname,
										portnum,
										connectionInfo.getCharacterSet(),
										connectionInfo.getLanguage());
			} else {
				//throw exception here... servername does not contain host and port number
				//   and hostname and port number were not explictly defined
				MessageText msgTxt = new MessageText(MessageText.getString("ERR_CONNECT_GENERIC"), 
					connectionInfo.getServerName());
				throw new ASEException(msgTxt.toString());
				
			}
		} else {
			return doConnect(connectionInfo.getUserName(),
										connectionInfo.getPassword(),
										connectionInfo.getServerName(),
										connectionInfo.getHostName(),
										connectionInfo.getPortNumber(),
										connectionInfo.getCharacterSet(),
										connectionInfo.getLanguage());
		}
	}
	
	/**
	 * Opens a connection to the specified database using the given username, password, database, hostname and portnumber.
	 **/
	public ASConnection doConnect(String userName, 
												String password, 
												String servername, 
												String hostname, 
												String portnumber,
												String charset,
												String language)
				throws SQLException {
	
		// startWait is matched by endWait on every path: before rethrowing an SQLException, and
		// after the try block for success or a missing driver.
		Support.getViewerSupport().startWait();
		// Computed before the connection exists; the id is part of the display name that
		// isSameConnection rebuilds, so repeated logons to one server and user stay apart.
		int connId = getConnectionId(servername, userName);
		ASConnection ase = null;
		try {
			ase = _topBO.addConnection(_frame, userName, 
													password,
													servername, 
													hostname, 
													portnumber, 
													charset,
													language,
													this, connId);
			if (ase != null) {
				_viewerSupport.registerConnection(this, ase.getDisplayName(), ase.getHostNameAndPortNumber(), ase);
			}
		} catch (SQLException se) {
			Support.getViewerSupport().endWait();
			throw se;
		} catch (ClassNotFoundException ce) {
			// A missing JDBC driver class is shown here rather than thrown, so ase stays null and
			// the method returns null.
			Support.showDetailsError(this.getClass(), MessageText.getString("ERR_NO_JDBC_DRIVER"), ce);	
		}
				
		Support.getViewerSupport().endWait();
		if (ase == null) {
			return null;
		} else {
			// Only connections that TopBO actually created are recorded, and only after they are
			// registered with the viewer.
			_connections.addElement(ase);
			return ase;
		}
	}
	
	public boolean supportsConnectionProfiles() {
		return true;
	}

	/**
	 * Missing profile entries read as empty strings instead of null.
	 */
	private String getInfoField(SCProfile profile, String name) {
		String s = profile.readString(name);
		if (s == null)
			s = "";
		return s;
	}

	/**
	 * Reads the same five keys that editConnection writes, the password through the profile's
	 * encrypted read; host name and port are neither read nor written here.
	 */
	private ConnectionInfo getInfoFromProfile(SCProfile profile) {
		String UserName = "";
		String Character_Set = "";
		String language = "";		
		UserName = getInfoField(profile, "UserName");
		String Password = profile.readEncryptedString("Password");
		if (Password == null)
			Password = "";
		
		String ServerName = "";
		ServerName = getInfoField(profile, "ServerName");
		Character_Set = getInfoField(profile, "CharacterSet");
		language = getInfoField(profile, "Language");
			
		return new ConnectionInfo(this, UserName, Password, ServerName, Character_Set, language);
	}
	
	/**
	 * Gets information from the passed in profile and asks the user if
	 * they want to make any changes and save the settings. Returns true if
	 * the profile was successfully updated.
	 */
	public boolean editConnection(JFrame frame, SCProfile profile) {
		// The dialog opens in edit mode and non-modal; the profile is rewritten only for a
		// non-empty result, and its keys must stay in step with getInfoFromProfile.
		ConnectionInfo connectionInfo =
			showLogonDialog(getInfoFromProfile(profile), true, false);

		boolean modified = false;

		if (connectionInfo != null && !connectionInfo.isEmpty()) {
			profile.writeString("UserName", connectionInfo.getUserName());
			profile.writeEncryptedString("Password", connectionInfo.getPassword());
			profile.writeString("ServerName", connectionInfo.getServerName());	
			profile.writeString("CharacterSet", connectionInfo.getCharacterSet());	
			profile.writeString("Language", connectionInfo.getLanguage());	

			modified = true;
		}
		return modified;
	}

	/**
	 * Attempts to reestablish a connection using the context information from
	 * the passed in profile.  If a connection was established, it returns
	 * true.
	 */
	public boolean restoreConnection(JFrame frame, SCProfile profile) {
		// Connects straight from the saved profile without showing the logon dialog; every failure
		// is shown to the user and turns into false.
		ConnectionInfo connectionInfo = getInfoFromProfile(profile);
		
		try {
			ASConnection conn = doConnect(connectionInfo);
			if (conn != null) {
				_topBO.refresh();				
				return true;
			} else {
				return false;
			}

		} catch (ASEException pe) {
			Support.showDetailsError(this.getClass(), _frame, pe.getMessage(), pe);
		} catch(SQLException se) {
			MessageText msgTxt = new MessageText(MessageText.getString("ERR_CONNECT_GENERIC"), connectionInfo.getServerName());
			// A null SQL state becomes empty so the comparisons below cannot throw; states JZ00L
			// and JZ006 each add one extra line to the generic message.
			String sqlState = "";
			if (se.getSQLState() != null)
				sqlState = se.getSQLState();
			String message = msgTxt.toString();
			if (sqlState.equals("JZ00L"))
				message += "\n" + MessageText.getString("ERR_LOGIN_FAILED");
			else if (sqlState.equals("JZ006"))
				message += "\n" + MessageText.getString("ERR_CONNECTION_FAILED");
				
			Support.showDetailsError(this.getClass(), _frame, message, se);	
		}

		return false;
	}

	/**
	 * Return the help menu for this provider.
	 */
	public SCMenu getHelpMenu() {
		// The menu holds only the online-help item, so CMD_ABOUT_ASEP is handled by onHelpCommand
		// but not offered here.
		if (_helpMenu != null) {
			return _helpMenu;
		}
		_helpMenu = new ASEMenu();
		ASEMenuItem online = new ASEMenuItem(CMD_ASEP_HELP,
			MessageText.getString("CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP"),
			MessageText.getString("CONTEXT_MENU_CMD_ONLINE_HELP_HINT"));
		_helpMenu.addItem(online);
		return _helpMenu;
	}

	public void onHelpCommand(JFrame frame, int command) {
		// Unknown command codes match no case and are ignored; an IOException from opening the
		// online books is shown as an error.
		switch (command) {
			case CMD_ABOUT_ASEP:
				AboutASEPluginDialog.showDialog(_frame);
				break;
			case CMD_ASEP_HELP:
				try {
					Support.showOnlineBooks(_frame);
				} catch (IOException e) {
					Support.showDetailsError(this.getClass(), e.getMessage(), e);
				}
				break;
		}
	}
	
	/**
	 * getBaseDirectory has already told the user when it returns null, so this just stops.
	 */
	void showHTMLHelp(String fileName) {
		String help = null;
		help = getBaseDirectory(fileName);
		if (help == null) {
			return;
		}
		try {	
			BrowserLauncher.openURL(help);
		} catch (IOException e) {
		    Support.showDetailsError(this.getClass(), e.getMessage(), e);
		}		
	}

	String getBaseDirectory(String fileName) {
		String filePath = null;
		String helpFilePath;
		String sybrootPath = null;
		try {
			sybrootPath = getSybrootPath();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(_frame, 
				MessageText.getString("ERR_SYBROOT_NOT_DEFINE") + 
				"\n" + fileName + " " + MessageText.getString("ERR_CANNOT_FIND_DEPLOYTOOL"),
				MessageText.getString("MSG_WARNING"), JOptionPane.WARNING_MESSAGE);
			return filePath;
		}		
			
		// For locale "en" and file "main.html" this gives <sybroot>/ASEP/help/en/main.html, built
		// on the canonical SYBROOT path.
		helpFilePath = sybrootPath + File.separator + "ASEP" + File.separator + "help" + File.separator + ASEUtils.getBundleMgr().getLocale() + File.separator + fileName; 

		// If that file is missing the user may browse for one; the middle branch has an empty body
		// because its condition already stores the chosen path in filePath and checks that it
		// exists. Declining, cancelling or picking a missing file ends in the error branch with
		// null.
		if (Support.fileExists(helpFilePath)) {
			filePath = helpFilePath;			
		} else if (Support.showQuestionYesNo(_frame, helpFilePath + " " + MessageText.getString("QUESTION_TO_FIND_HELPFILE")) == JOptionPane.OK_OPTION 
			&& (filePath = Support.browseForFile(_frame, null, null, JFileChooser.FILES_ONLY)) != null 
			&& Support.fileExists(filePath)) {
		} else {
		    Support.showError(this.getClass(), _frame, MessageText.getString("ERR_NO_HELPFILE_FOUND"));
		    filePath = null;
		}
		return filePath;
	}
	
	private boolean isSameConnection(ASConnection conn, String server, String user) {
		// Rebuilds a display name from the given server and user with this connection's own id; a
		// match means the connection was opened for that same server and user.
		String prevDispName = ASConnection.getConnectionDisplayName(server, user, conn.getId());
		if (conn.getDisplayName().equals(prevDispName)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Example: with no connections the id is 0; if _connections holds matching connections with
	 * ids 0 and 2 the result is 3; if none match, max never grows and the result is 0.
	 */
	public int getConnectionId(String server, String user) {
		if (_connections.size() == 0) {
			return 0;
		} else {
			int connId = 0;
			boolean needNewId = false;
			ASConnection conn;
			int max = 0;
			for (int id = 0; id < _connections.size(); ++id) {
				conn = (ASConnection) _connections.elementAt(id);
				if (conn != null && isSameConnection(conn, server, user)) {
					connId = conn.getId();
					if (max < connId) {
						max = connId;
					}
					needNewId = true;
				}
			}
			if (needNewId) {
				return max+1;
			} else {
				return max;
			}
		}
	}
	
	/**
	 * Returns the version number of the plugin.
	 */
	public String getDisplayVersion() {
		return Version.getVersionString();
	}

	public SCMenu getContextExtensionMenu(String[] displayNames) {
		return null;
	}

	public void onCommand(JFrame frame, int command, Enumeration items,
		Object synchInfo)
	{
	}

	public SCPageController[]
		getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport)
	{
		return null;
	}

	public SCProfile getProfile() {
		return _profile;
	}

	public static SCProviderLoader getLoader() {
		return _loader;
	}
	
	/**
	 * For locale "en" and "Foo" this loads com.sybase.aseplugin.lang.en.Foo through the provider
	 * loader's class loader; the class needs a no-argument constructor and must be a JPanel. Any
	 * exception is shown and null returned, and _loader must already be set by startup.
	 */
	static JPanel loadClass(String className) {
		try {
			className = "com.sybase.aseplugin.lang." + ASEUtils.getBundleMgr().getLocale() + "." + className;
			Class cl = _loader.getClassLoader().loadClass(className);
			return (JPanel)cl.newInstance();
		} catch(Exception e) {
			Support.showDetailsError(e);
		}
		return null;
	}
	
	/**
	 * When SYBASE is unset the SYBROOT directory is returned instead; a set value that is not a
	 * directory throws IOException naming the path.
	 */
	public static File getSybaseDir() throws IOException {
		File dir = null;
		String sybase = ASEUtils.getEnVariable("SYBASE");
		if (sybase == null) {
			MessageText msg = 
				new MessageText(MessageText.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBASE");
				return getSybrootDir();
		}
		dir = new File(sybase);
		if (!dir.isDirectory()) {
			MessageText msg = 
				new MessageText(MessageText.getString("ERR_DIRECTORY_NOT_FOUND"), sybase);
			throw new IOException(msg.toString());
		}	
		return dir;
	}	
	
	public static String getSybasePath() throws IOException {
		File sybaseDir = getSybaseDir();
		return ASEUtils.getCanonicalPath(sybaseDir);
	}

	
	public static File getSybrootDir() throws IOException {
		File dir = null;

		// Sources in order: the SYBROOT system property, the SYBROOT environment variable, then
		// the provider directory.
		String sybroot = (String)System.getProperty("SYBROOT");
		if (sybroot == null) {
			sybroot = ASEUtils.getEnVariable("SYBROOT");
		}
		
		// guess the 'SYBROOT' directory from its usual location if path found
		if (sybroot == null) {
			// Takes the part of the provider directory before "ASEP" minus the separator in front
			// of it, e.g. "/opt/sybase/ASEP/plugin" gives "/opt/sybase".
			String pdir = _loader.getProviderDirectory();
			int n = pdir.indexOf("ASEP");
			if (n != -1) {
				sybroot = pdir.substring(0, n-1);
			}
		}
		if (sybroot == null) {
			MessageText msg =
				new MessageText(MessageText.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBROOT"); 
			throw new IOException(msg.toString());			
		}
		dir = new File(sybroot);
		if (!dir.isDirectory()) {
			MessageText msg = 
				new MessageText(MessageText.getString("ERR_DIRECTORY_NOT_FOUND"), sybroot);
			throw new IOException(msg.toString());
		}
		
		return dir;
	}
	
	public static String getSybrootPath() throws IOException {
		File sybrootDir = getSybrootDir();
		return ASEUtils.getCanonicalPath(sybrootDir);
	}	
	

	public static String findDirName(File dir, String pre, String def) {
		return findDirName(dir, new String[] { pre }, def);
	}

	/**
	 * Returns the name of an entry in dir that starts with one of the prefixes, ignoring case,
	 * else def; a null dir gives null. Every entry is scanned and the break leaves only the prefix
	 * loop, so with several matches the last entry in dir.list() order wins, e.g. both
	 * "JUTILS-2_0" and "jutils" match and whichever comes later is returned.
	 */
	public static String findDirName(File dir, String[] pres, String def) {
		if (dir == null)
			return null;
		String dirName = null;
		String[] dirs = dir.list();
		for (int index = 0; index < dirs.length; ++index) {
			String name = dirs[index];
			for (int pn = 0; pn < pres.length; ++pn) {
				String pre = pres[pn];
				if (name.length() >= pre.length()) {
					String fp = name.substring(0, pre.length());
					int diff = fp.compareToIgnoreCase(pre);
					if (diff == 0) {
						dirName = name;
						break;
					}
				}
			}
		}
		if (dirName == null) {
			dirName = def;
		}
		return dirName;
	}
	
	public File getJISQLFile() throws IOException {
		File sybroot = getSybrootDir();
		// With no jutils directory the literal "jutils*" is used, so the file built below does not
		// exist and hasJISQL reports false.
		String dirName = findDirName(sybroot, new String[] {"jutils-2_0","jutils-2", "jutils"}, "jutils*");

		String path = sybroot.getCanonicalPath() + File.separator + dirName + File.separator + "jisql" + File.separator + "jisql.jar"; 
		File file = new File(path);
		return file;
	}
	
	public boolean hasJISQL() {
		boolean result = false;
		
		//On OS X jISQL is always reported as available
		if (ASEUtils.OS_MAC_OS_X) {
			result = true;
		} else {
			// An IOException from locating SYBROOT is shown to the user and leaves the result
			// false.
			try {
				File file = getJISQLFile();
				result = file.exists();
			} catch (IOException e) {
				Support.showDetailsError(this.getClass(), e.getMessage(), e);
			}
		}
		
		return result;
	}

	/**
	 * Path <sybroot>/<jConnect dir>/classes/jconn3.jar, using the literal "jConnect*" when no
	 * jConnect-6_0 entry exists.
	 */
	private File getJDBCFile() throws IOException {
		File sybroot = getSybrootDir();
		String dirName = findDirName(sybroot, new String[] {"jConnect-6_0"}, "jConnect*");
		String path = sybroot.getCanonicalPath() + File.separator + dirName + File.separator + "classes" + File.separator + "jconn3.jar";
		return new File(path);
	}

	public void openJISQL() {
		openJISQL(new Vector());
	}

	public void openJISQL(Vector arguments) {
		Vector command = new Vector();
		File jisqlFile;
		
		try {

			// On OS X the app bundle is launched through open; elsewhere a new JVM from java.home
			// runs com.sybase.jisql.Jisql. The caller's arguments are appended last in both cases.
			if (ASEUtils.OS_MAC_OS_X) {
				String appName = "/Applications/Sybase/jISQL.app";
				File file = new File(appName);
				if (!file.exists()) {
					MessageText msg = new MessageText(MessageText.getString("ERR_JISQL_NOT_FOUND"), appName);
					throw new IOException(msg.toString());
				}
				command.add("open");
	 			command.add(appName);
	 		} else {
				jisqlFile = getJISQLFile();
				if (!jisqlFile.exists()) {
					MessageText msg = new MessageText(MessageText.getString("ERR_JISQL_NOT_FOUND"), jisqlFile.getCanonicalPath());
						throw new IOException(msg.toString());
				}
	 	
	 			String classPath;
	 			// Class path: jisql.jar, then jconn3.jar under <sybroot>/shared/lib, then this
	 			// JVM's own class path, joined with the platform path separator.
	 			classPath = jisqlFile.getCanonicalPath() + File.pathSeparator + getSybrootDir()+ File.separator + "shared" 
	 						+ File.separator + "lib" + File.separator +"jconn3.jar"+ File.pathSeparator + System.getProperty("java.class.path");
	 			
				if (ASEUtils.OS_WINDOWS) {
					command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
					command.add("-classpath");
					String tempClassPath = null;
					// On Windows the class path is passed as one argument wrapped in double
					// quotes, with a space before the closing quote.
					tempClassPath= "\""+classPath+" \"";
					command.add(tempClassPath);
					command.add("com.sybase.jisql.Jisql");
				} else {
					command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");

					command.add("-classpath");
					command.add(classPath);
					command.add("com.sybase.jisql.Jisql");
 				}
			}
			
			command.addAll(arguments);
			Runtime.getRuntime().exec((String[])command.toArray(new String[0]));
 		
			//Suppress password if used
 			int indx = command.indexOf("-P");			
			// Masking happens after exec, so the tool receives the real password and only the
			// logged copy shows "<password>" in place of the element after "-P".
			if (indx > 0) {
				command.setElementAt("<password>", indx+1);
			}
			logCommand("JISQL", (String[])command.toArray(new String[0]));
		} catch(IOException e) {
			MessageText msg = new MessageText(
							MessageText.getString("ERR_EXECUTING_EXTERNAL_APPLICATION"), "JISQL");
			Support.showDetailsError(this.getClass(), _frame, msg.toString(), e);
		}
	}

	/**
	 * Path <sybase>/<sqladv dir>/sqladv.exe, with the literal "sqladv*" when no matching entry
	 * exists.
	 */
	public File getSqlAdvFile() throws IOException {
		File sybase = getSybaseDir();
		String dirName = findDirName(sybase, new String[] { "sqladv-12_5", "sqladv" }, "sqladv*");
		String path = sybase.getCanonicalPath() + File.separator + dirName + File.separator + "sqladv.exe";
		
		File file = new File(path);

		return file;
	}

	public File getServerConfigFile() throws IOException {
		// syconfig.exe on Windows and asecfg elsewhere, in the bin folder of the matching ASE
		// directory under SYBASE.
		String prog = ASEUtils.OS_WINDOWS ? "syconfig.exe" : "asecfg";
		File sybase = getSybaseDir();
		String dirName = findDirName(sybase, new String[] { "ASE-12_5", "ASE-" }, "ASE*");
		String path = sybase.getCanonicalPath() + File.separator + dirName + File.separator + "bin" + File.separator + prog;
		File file = new File(path);

		return file;
	}
	
	public File getDirectoryServiceEditorFile() throws IOException {
		File sybase = getSybaseDir();
		// dsedit.exe in the bin folder of the matching OCS directory, the same name on every
		// platform.
		String dirName = findDirName(sybase, new String[] { "OCS-12_5", "OCS-" }, "OCS*");
		String path = sybase.getCanonicalPath() + File.separator + dirName + File.separator + "bin" + File.separator + "dsedit.exe";
		File file = new File(path);

		return file;
	}

	public boolean hasSqlAdv() {
		//Only check on Windows.
		if (ASEUtils.OS_WINDOWS) {
			try {
				File file = getSqlAdvFile();
				return file.exists();
			} catch(IOException e) {
				Support.showDetailsError(this.getClass(), e.getMessage(), e);
			}
		}
		
 		//Default result for non Windows platforms
		return false;
	}

	public boolean hasServerConfig() {
		// Gives false when the program is missing or SYBASE/SYBROOT cannot be resolved; only the
		// latter is also shown to the user.
		try {
			File file = getServerConfigFile();
			return file.exists();
	 	 	
		} catch(IOException e) {
			Support.showDetailsError(this.getClass(), e.getMessage(), e);
		}
		
		return false;
	}

	public boolean hasDirectoryServiceEditor() {
		try {
			File file = getDirectoryServiceEditorFile();
			return file.exists();
		} catch(IOException e) {
			Support.showDetailsError(this.getClass(), e.getMessage(), e);
		}
		
		return false;
	}	
		
	public void openUtil(int util) {
		openUtil(util, new Vector());
	}
	
	/**
	 * Codes 3001, 3003 and 3004 select CONFIG, DSEDIT and SQL_ADV; utilName also labels the log
	 * entry and the error message.
	 */
	public void openUtil(int util, Vector arguments) {
		Runtime runtime = Runtime.getRuntime();
		Process process = null;		
		String utilName = "";
		Vector command = new Vector();
		try {
			if (util == 3001) {
				utilName = "CONFIG";
				command.add(getServerConfigFile().getCanonicalPath());
				command.addAll(arguments);
			} else if (util == 3003) {
				utilName = "DSEDIT";
				command.add(getDirectoryServiceEditorFile().getCanonicalPath());
				command.addAll(arguments);
			} else if (util == 3004) {
				utilName = "SQL_ADV";
				command.add(getSqlAdvFile().getCanonicalPath());
				command.addAll(arguments);				
			}

			process = runtime.exec((String[])command.toArray(new String[0]));
			
			
			// All three pipes to the child are closed right after launch, so the plugin neither
			// feeds nor reads the process.
			process.getOutputStream().close();
			process.getInputStream().close();
			process.getErrorStream().close();
			
			//Suppress password if used
			for (int indx = 0; indx < command.size(); indx++) {
				// Here the password is attached to the flag, so the whole first argument starting
				// with -P is replaced; e.g. "-Psecret" is logged as "-P<password>".
				String arg = (String)command.elementAt(indx);
				if (arg.startsWith("-P")) {
					command.setElementAt("-P<password>", indx);
					break;
				}
			}
			logCommand(utilName, (String[])command.toArray(new String[0]));			
			
		} catch(IOException e) {
			String path;			
			if (ASEUtils.OS_WINDOWS) {
				path = "%PATH%";
			} else {
				path = "$PATH";
			}

			MessageText msg = new MessageText(MessageText.getString("ERR_EXECUTING_EXTERNAL_APPLICATION"), utilName);	
			String message = msg.toString();
			// The PATH hint is added for CONFIG and DSEDIT failures but not for SQL_ADV; it is
			// written %PATH% on Windows and $PATH elsewhere.
			if (util != 3004) {
				MessageText msgPath = new MessageText(MessageText.getString("ERR_APPLICATION_NOT_IN_PATH"), path);
				message += "\n" + msgPath.toString();
			}
			
			Support.showDetailsError(this.getClass(), _frame, message, e);
		}
	}

	public void logCommand (String application, String[] arguments) {
		// Joins the arguments with single spaces before logging.
		logCommand(application, Utility.stringArrayToString(arguments, " ", null));
	}
	public void logCommand (String application, String command) {
		MessageText msg = new MessageText(MessageText.getString("MSG_COMMAND_FOR_APPLICATION"), application);
		// The log entry's message names the application and its detail is the command line.
		Support.addLogEntry(1, getClass(), msg.toString(), command);	
	}


}
