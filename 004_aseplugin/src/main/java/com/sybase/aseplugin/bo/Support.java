package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.dlg.SQLPreviewDialog;
import com.sybase.aseplugin.bo.wiz.RemoteJobSchedulingWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DateSorter;
import com.sybase.aseplugin.so.RegisteredJSSO;
import com.sybase.aseplugin.so.RemoteJobSchedulingSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SOOwnedItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.Debug;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.editor.WsqlParser;
import com.sybase.util.SwingFileFilter;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

/**
 * Various utilities.
 *
 */
public class Support {
	/**
	 * Chunk size for copying image resources in loadImage.
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Used by nearly every method here, so it has to be set before any dialog, log or editor call.
	 */
	protected static SCViewerSupport4 _viewerSupport;

	/**
	 * Keyed by editor title or header; each value pairs the editor with its connection.
	 */
	private static Hashtable _openEditors = new Hashtable();

	// Maps a key to an open window and its connection.
	private static Hashtable _openWindows = new Hashtable();

	private static boolean _isDllFound = false;

	private static File _lastBrowsed = null;

	private static ASEHelpManager _helpManager;

	// English helps
	public static ASEHelpManager _helpENManager;

	private static SQLPreviewDialog _SQLPreviewDlg = null;

	private static RemoteJobSchedulingWizard _remoteJSWizard = null;

	private static ASEBaseContainer2 _refreshContainer = null;

	private static boolean _enableSQLPreview = false;

	// Job scheduler's enable flag
	private static boolean _enableRemoteJS = false;

	// flag used to prevent scheduling within scheduling
	private static boolean _doingRJS = false;

	/**
	 * Separator used in token strings.
	 */
	private static final String DELIMITER = ";";

	public static boolean initSQLPreviewDialog(ASConnection conn, ASEBaseContainer2 refreshTree, JDialog parent) {
		// Only one preview dialog exists at a time. It stays set until showSQLPreviewDialog clears
		// it, so a dialog that was initialized but never shown makes later calls return false.
		if (_SQLPreviewDlg != null) {
			// A Dialog is already showing.
			return false;
		}

		// The refresh container is recorded even when no dialog gets created.
		setRefreshContainer(refreshTree);

		if (getEnableSQLPreview() && conn != null) {
			_SQLPreviewDlg = SQLPreviewDialog.initDialog(conn, parent);
		}
		// True only when preview is enabled, a connection was given and initDialog returned a
		// dialog.
		return _SQLPreviewDlg != null;
	}

	public static boolean isSQLPreviewDlgShowing() {
		if (isSQLPreviewDlgExist())
			return _SQLPreviewDlg.isShowing();

		return false;
	}

	public static void setRefreshContainer(ASEBaseContainer2 refreshTree) {
		_refreshContainer = refreshTree;
	}

	public static ASEBaseContainer2 getRefreshContainer() {
		return _refreshContainer;
	}

	/**
	 * Show SQL preview dialog requested by Support.initSQLPreviewDialog()
	 * method.
	 */
	public static boolean showSQLPreviewDialog() {
		boolean status = false;
		// The showing flag is raised only around render. The field is cleared afterwards so the
		// next initSQLPreviewDialog can create a new dialog; with no dialog initialized the result
		// is false.
		if (_SQLPreviewDlg != null) {
			_SQLPreviewDlg.setShowing(true);
			_SQLPreviewDlg.render();
			_SQLPreviewDlg.setShowing(false);
			status = _SQLPreviewDlg.getStatus();
			_SQLPreviewDlg = null;
		}
		return status;
	}

	public static boolean isSQLPreviewDlgExist() {
		return _SQLPreviewDlg != null;
	}

	public static void setEnableSQLPreview(boolean val) {
		_enableSQLPreview = val;
	}

	public static boolean getEnableSQLPreview() {
		return _enableSQLPreview;
	}

	public static void setEnableScheduling(boolean val) {
		_enableRemoteJS = val;
	}

	/**
	 * Sets true while the Scheduling wizard is active and false when we're done
	 * with it. We use this for checking when not to use the scheduling wizard.
	 */
	public static void setDoingRJS(boolean val) {
		_doingRJS = val;
	}

	public static boolean getEnableRemoteJS() {
		// Reports false while the scheduling wizard is open, so an action taken inside the wizard
		// does not start another scheduling wizard.
		return _enableRemoteJS && !_doingRJS;
	}

	/**
	 * @see com.sybase.aseplugin.bo.Support#initRemoteJSWizard(ASConnection,
	 *      String, ASEBaseContainer2)
	 */
	public static boolean initRemoteJSWizard(SOItemInterface soii,
			ASEBaseContainer2 refreshTree) {
		if (soii != null) {
			// A job built from an SO starts with an empty command; showRemoteJSWizard fills it
			// from retrieveSQL when the wizard has no SQL.
			return initRemoteJSWizard(soii.getConnection(), "", refreshTree);
		} else
			return false;
	}

	/**
	 * init the remote JS wizard for creating a job which uses this SO for a
	 * source.
	 */
	public static boolean initRemoteJSWizard(ASConnection conn, String jscmd, ASEBaseContainer2 refreshTree) {
		if (getEnableRemoteJS()) {
			if (conn != null) {
				setRefreshContainer(refreshTree);
				RJSScheduledJobsBO jsBO = ContainerViewBO.getRJSScheduledJobsBO(
						ContainerViewBO.getServerBO(conn));
				RemoteJobSchedulingSO so = new RemoteJobSchedulingSO(jsBO.getJSConnection(), conn, "RJSInterface", jscmd, conn.getServerServerName());
				_remoteJSWizard = new RemoteJobSchedulingWizard(so, jsBO);
			} else
				Support.showError(conn, Support.class, ASEUtils.getString("ERR_NO_JS_CONN"));
			// With a null connection an error is shown and no new wizard is built here.
			return _remoteJSWizard != null;
		}
		return false;
	}

	/**
	 * show remote JS wizard initialized by Support.initRemoteJSWizard().
	 */
	public static boolean showRemoteJSWizard(JDialog owner) {
		boolean status = false;
		if (_remoteJSWizard != null) {
			if (!_remoteJSWizard.hasSQL()) 
				_remoteJSWizard.setJobCmd(_remoteJSWizard.retrieveSQL());
			// The flag is set before the modal dialog and cleared after it returns, so
			// getEnableRemoteJS reports false for the whole time the wizard is open.
			setDoingRJS(true);
			ASEBaseDialog2.showDialog(owner, _remoteJSWizard, true);
			_remoteJSWizard.removeListeners();
			setDoingRJS(false);
			status = _remoteJSWizard.getStatus();
			// Cleared so a later initRemoteJSWizard starts fresh; with nothing initialized the
			// result is false.
			_remoteJSWizard = null;
		}
		return status;
	}

	/**
	 * Return the top server's Registered Job Scheduler SO.
	 * 
	 * @return RegisterJSSO
	 */
	public static RegisteredJSSO getRegisteredJS(ASConnection conn) {
		ServerSO so = (ServerSO)ContainerViewBO.getServerBO(conn).getSO();
		return new RegisteredJSSO(conn, so);
	}

	public static boolean isSchedulerInstalled(ASConnection conn, Class clazz) {
		int sybmgmtdb = 0, installed = 0;
		ASResultSet as = new ASResultSet(conn);
		try {
			// Both checks must pass: the sybmgmtdb database exists, and either the server version
			// sorts below "15" or master..sysattributes has an 'installjsdb' row whose selected
			// value is 1.
			as.open("select count(name) from master..sysdatabases where name='sybmgmtdb'");
			if (as.getNextRow()) {
				sybmgmtdb = as.getColumnInt(1);
				as.close();
				// This compares Strings, so it orders by characters rather than numerically;
				// "12.5" sorts below "15".
				if (conn.getVersion().compareTo("15") < 0)
					installed = 1;
				else {
					as.open("select 1 from master..sysattributes where object_cinfo = 'installjsdb'");
					if (as.getNextRow()) 
						installed = as.getColumnInt(1);
				}
			}
			as.close();
			// If the first query returns no row, both counts stay 0 and the result is false.
			return (sybmgmtdb > 0 &&  installed == 1); 
		} catch (SQLException sqle) {
			// Any SQL error is shown to the user and treated as not installed.
			showDetailsError(conn, clazz, sqle.getMessage(), sqle);
			return false;
		}
	}
	
	public static SCDialogSupport createDialogSupport(Container parent) {
		// Only JFrame and JDialog parents are supported; any other container, including null,
		// raises IllegalArgumentException.
		if (parent instanceof JFrame) {
			return _viewerSupport
					.getDialogSupport((JFrame) parent);
		} else if (parent instanceof JDialog) {
			return _viewerSupport
					.getDialogSupport((JDialog) parent);
		} else {
			throw new IllegalArgumentException();
		}
	}

	public static JFrame getViewerFrame() {
		return _viewerSupport.getViewerFrame();
	}

	public static int showQuestionYesNo(String msg) {
		return showQuestionYesNo(getViewerFrame(), msg);
	}

	public static int showQuestionYesNo(Container parent, String msg) {
		return _viewerSupport.messageBoxString(parent, msg,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	}

	public static int showQuestionYesNoCancel(String msg) {
		return showQuestionYesNoCancel(getViewerFrame(), msg);
	}

	public static int showQuestionYesNoCancel(Container parent,
			String msg) {
		return _viewerSupport.messageBoxString(parent, msg,
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	}

	/**
	 * Add entry to Central's LogViewer
	 */
	public static void addLogEntry(int type, String source, String message,
			String details) {
		String newSource;
		// Every source is prefixed with "ASE155", and a null or empty source gets the prefix
		// alone.
		if (source == null || source.length() <= 0) {
			newSource = "ASE155";
		} else {
			newSource = "ASE155: " + source;
		}
		_viewerSupport.addLogEntry(new SCLogEntry(type, Calendar.getInstance()
				.getTime(), newSource, message, details, "plain"));
		// Types 2 and 1 are what showInfo and showWarning log; for them the log viewer is brought
		// up when the Setting.ShowWarning preference is on. Type 0 entries never open it here.
		if ((type == 2 || type == 1)
				&& showWarn()) {
			getViewerSupport().getLogViewer().setVisible(true);
		}
	}

	/**
	 * Determine source for Log Entry.
	 */
	public static void addLogEntry(int type, ASConnection conn, Class clazz,
			String message, String details) {
		String source = conn == null ? "" : conn.getDisplayName();
		// In debug mode the class name is appended, e.g. "SRV1(pkg.Foo)" with a connection or "
		// (pkg.Foo)" without one.
		if (Debug.isOn()) {
			source += (source.length() > 0) ? "(" : " (";
			source += clazz.getName() + ")";
		}
		addLogEntry(type, source, message, details);
	}

	/**
	 * Add error entry to Central's LogViewer
	 */
	private static void addErrorLogEntry(ASConnection conn, Class clazz,
			String details, Throwable exc) {
		// The caller's text becomes the log message and the exception text goes into the details.
		String message = ASEMessageText.toString(exc);
		addLogEntry(0, conn, clazz, details, message);
	}

	/**
	 * Add error entry to Central's LogViewer
	 */
	private static void addErrorLogEntry(ASConnection conn, Class clazz,
			String details, SQLException sqle) {
		String message = ASEMessageText.toString(sqle, true);
		addLogEntry(0, conn, clazz, details, message);
	}

	/**
	 * Is show Central's LogViewer on warnings
	 */
	private static boolean showWarn() {
		return ProfileHelper.getBooleanPreference("Setting.ShowWarning");
	}

	/**
	 * Show "Info" dialog and add entry to Central's LogViewer
	 */
	public static void showInfo(ASConnection conn, Class clazz,
			String message) {
		showInfo(null, clazz, getViewerFrame(), message);
	}

	/**
	 * Show "Info" dialog and add entry to Central's LogViewer
	 */
	public static void showInfo(ASConnection conn, Class clazz,
			Container parent, String message) {
		_viewerSupport.messageBoxString(parent, message, JOptionPane.INFORMATION_MESSAGE);
		addLogEntry(2, conn, clazz, message, message);
	}

	/**
	 * Add warning entry to Central's LogViewer
	 */
	public static void showWarning(ASConnection conn, Class clazz,
			String message) {
		showWarning(conn, clazz, getViewerFrame(), message);
	}

	/**
	 * Add warning entry to Central's LogViewer
	 */
	public static void showWarning(ASConnection conn, Class clazz,
			Container parent, String message) {
		// Warnings are only logged; no dialog is shown and parent is not used.
		addLogEntry(1, conn, clazz, message, message);
	}

	/**
	 * Add warning entry to Central's LogViewer
	 */
	public static void showWarning(ASConnection conn, Class clazz,
			Container parent, String message, String details) {
		addLogEntry(1, conn, clazz, message, details);
	}

	/**
	 * Show "Error" dialog and add entry to Central's LogViewer
	 */
	public static void showError(ASConnection conn, Class clazz,
			String message) {
		showError(conn, clazz, getViewerFrame(), message);
	}

	/**
	 * Show "Error" dialog and add entry to Central's LogViewer
	 */
	public static void showError(ASConnection conn, Class clazz,
			Container parent, String message) {
		_viewerSupport.messageBoxString(parent, message, JOptionPane.ERROR_MESSAGE);
		addLogEntry(0, conn, clazz, message, message);
	}

	/**
	 * Show "Details Error" dialog and add entry to Central's LogViewer
	 */
	public static void showDetailsError(ASConnection conn, Class clazz,
			String message, Throwable exc) {
		showDetailsError(conn, clazz, getViewerFrame(), message, exc);
	}

	/**
	 * Show "Details Error" dialog and add entry to Central's LogViewer
	 */
	public static void showDetailsError(ASConnection conn, Class clazz,
			Container parent, String message, Throwable exc) {
		_viewerSupport.showDetailsErrorDialog(parent, message, exc);
		addErrorLogEntry(conn, clazz, message, exc);
	}

	/**
	 * static routine to check that a SQLException just has messages and no
	 * Exceptions
	 */
	public static boolean justWarnings(SQLException sqle) {
		boolean justWarnings = true;
		// The whole exception chain is walked, and a single non-warning makes the result false. A
		// null argument returns true.
		for (; sqle != null; sqle = sqle.getNextException())
			if (!(sqle instanceof SQLWarning))
				justWarnings = false;

		return justWarnings;
	}

	/**
	 * Exchange sort in place, O(n²), using the default locale's Collator. An empty array passes
	 * through the loops unchanged.
	 */
	public static void sortArray(String[] arrayToSort, boolean ascending) {
		if (arrayToSort.length == 1)
			return;
		Collator collator = Collator.getInstance();

		if (ascending) {
			for (int i = 0; i < arrayToSort.length; i++) {
				for (int j = i + 1; j < arrayToSort.length; j++) {
					if (collator.compare(arrayToSort[i], arrayToSort[j]) > 0) {
						String tmpStr = arrayToSort[i];
						arrayToSort[i] = arrayToSort[j];
						arrayToSort[j] = tmpStr;
					}
				}
			}
		} else {
			for (int i = 0; i < arrayToSort.length; i++) {
				for (int j = i + 1; j < arrayToSort.length; j++) {
					if (collator.compare(arrayToSort[i], arrayToSort[j]) < 0) {
						String tmpStr = arrayToSort[i];
						arrayToSort[i] = arrayToSort[j];
						arrayToSort[j] = tmpStr;
					}
				}
			}
		}
	}

	/**
	 * Show "Details Error" dialog and add entry to Central's LogViewer
	 */
	public static boolean showDetailsError(ASConnection conn, Class clazz,
			String message, SQLException sqle) {
		return showDetailsError(conn, clazz, getViewerFrame(), message, sqle);
	}

	/**
	 * Checks to see if this exception is a dead connection exception.
	 */
	protected static boolean isConnectionDead(SQLException sqlexc) {
		return ASConnection.isDeadConnectionException(sqlexc);
	}

	/**
	 * Show "Details Error" dialog and add entry to Central's LogViewer
	 */
	public static boolean showDetailsError(ASConnection conn, Class clazz,
			Container parent, String message, SQLException sqle) {
		// The result is true only for a warnings-only chain, or when the provider's
		// handleDeadServer returns true for a dead connection.
		boolean returnVal = false;
		if (justWarnings(sqle)) {
			showWarning(conn, clazz, parent == null ? getViewerFrame() : parent, sqle.getMessage(),
					ASEMessageText.getSQLExceptionMessage(sqle));
			returnVal = true;
		} else if (ASConnection.isDeadConnectionException(sqle) && conn != null) {
			String serverName = conn.getServerName();
			// A dead connection to a local cluster instance is removed from the instance list and
			// the tree is refreshed later, instead of going through dead-server handling; the
			// result stays false.
			if (conn.isCluster() && SDCInstancesCtrSO.isConnectionSDCLocal(conn.getServerServerName(), conn.getServerName(), conn)) {
				ASEMessageText msgTxt = new ASEMessageText(ASEUtils.getString("MSG_CONNECTION_ALREADY_CLOSED"), serverName);
				showInfo(conn, Support.class, msgTxt.toString());
				SDCInstancesCtrSO.removeLocalConnection(conn.getServerServerName(), conn.getServerName());
				getTopBO().refreshLater();
			} else
				returnVal = getProvider().handleDeadServer(serverName);
		} else {
			// When the caller passes the exception's own message, a friendlier text is shown if
			// one exists, and the full SQL exception text is logged.
			if (sqle.getMessage() != null && sqle.getMessage().equals(message)) {
				String fm = ASEMessageText.getFriendlyMessage(sqle);
				_viewerSupport.showDetailsErrorDialog(parent, fm == null ? ASEMessageText
						.getSQLExceptionMessage(sqle) : fm, sqle);

				addErrorLogEntry(conn, clazz, ASEMessageText
						.getSQLExceptionMessage(sqle), sqle);
			} else {
				_viewerSupport.showDetailsErrorDialog(parent, message, sqle);
				addErrorLogEntry(conn, clazz, message, sqle);
			}
		}
		return returnVal;
	}

	public static String getString(String key) {
		return ASEProvider.getBundleString(key);
	}

	public static char getMnemonic(String key) {
		return ASEUtils.getMnemonic(key);
	}

	/**
	 * Whether a file or directory of that path exists.
	 */
	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * Shows a file chooser dialog and returns the selected path, or null if
	 * nothing was selected.
	 */
	static String showFileChooser(Component parent, int type, String title,
			File file, SybFileFilter filters[], String dirbrowserText,
			String approvebuttonText, char approvebuttonMnemonic,
			String approveButtontooltip) {

		SybFileChooser fileChooser = new SybFileChooser(type);

		if (dirbrowserText != null)
			fileChooser.setDirectoryBrowserText(dirbrowserText);

		if (title != null)
			fileChooser.setTitle(title);

		File initFile = null;
		// An existing regular file becomes the initial selection and the directory argument is
		// cleared. A missing file is replaced by its parent when that exists, and an existing
		// directory is passed on as is.
		if (file != null) {
			if (file.exists()) {
				if (file.isFile()) {
					initFile = file;
					file = null;
				}
			} else { // see if we have a valid dir
				File parentFile = file.getParentFile();
				if (parentFile != null && parentFile.exists())
					file = parentFile;
			}
		}

		if (filters != null && filters.length > 0)
			fileChooser.setFilters(filters, 0);

		if (approvebuttonText != null)
			fileChooser.setApproveButtonText(approvebuttonText);

		// A mnemonic of (char) 0 means none.
		if (approvebuttonMnemonic != (char) 0)
			fileChooser.setApproveButtonMnemonic(approvebuttonMnemonic);

		if (approveButtontooltip != null)
			fileChooser.setApproveButtonToolTipText(approveButtontooltip);

		boolean selected;
		if (parent instanceof Window)
			selected = fileChooser.showDialog((Window) parent, file,
					initFile);
		else
			selected = fileChooser.showDialog(null, file, initFile);

		if (selected) {
			// remember the selection as the start point for the next browse
			setInitDirectory(fileChooser.getSelectedFile());
			// The preference is written from _lastBrowsed, which setInitDirectory has just set to
			// the selected file.
			ProfileHelper.setPreference("Setting.LastBrowsed", _lastBrowsed
					.getAbsolutePath());
			return fileChooser.getSelectedFile().getPath();
		} else
			return null;
	}

	/**
	 * Show a file chooser dialog to browse for output file.
	 */
	public static String browseForNewFile(Component parent, File file, int mask) {
		return browseForNewFile(parent, file, null, mask);
	}

	/**
	 * Show a file chooser dialog to browse for output file.
	 */
	public static String browseForNewFile(Component parent, File file,
			String title, int mask) {
		String thisTitle = title != null ? title : getString("FILECHOOSER_DLG_WINT_BROWSE");
		return showFileChooser(
				parent,
				274,
				thisTitle, getInitDirectory(file),
				ASEFileFilter.createSybFileFilters(mask), null, null, (char) 0,
				getString("FILECHOOSER_TTIP_OK"));
	}

	/**
	 * Show a file chooser dialog to browse for output directory.
	 */
	public static String browseForDirectory(Component parent, File file) {
		return browseForDirectory(parent, file, null);
	}

	/**
	 * Show a file chooser dialog to browse for output directory.
	 */
	public static String browseForDirectory(Component parent, File file,
			String title) {
		return showFileChooser(
				parent,
				33,
				title, getInitDirectory(file), null /* no filters */,
				getString("FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER"), getString("OK"), getMnemonic("OK_MNEM"),
				getString("FILECHOOSER_TTIP_OK"));
	}

	/**
	 * Show a file chooser dialog to browse for source file.
	 */
	public static String browseForFile(Component parent, File file, int mask) {
		return browseForFile(parent, file, null, mask);
	}

	/**
	 * Show a file chooser dialog to browse for source file.
	 */
	public static String browseForFile(Component parent, File file,
			String title, int maskNum) {
		String thisTitle = title != null ? title : ASEUtils.getString("FILECHOOSER_DLG_WINT_BROWSE");
		return showFileChooser(parent, 17, thisTitle,
				getInitDirectory(file), ASEFileFilter.createSybFileFilters(maskNum),
				null /* no dirbrowsertext */, null /* no buttontext */,
				(char) 0, getString("FILECHOOSER_TTIP_OK"));
	}

	public static void setInitDirectory(File file) {
		_lastBrowsed = file;
	}

	/**
	 * A given file wins; otherwise the last selection from showFileChooser is used, which is null
	 * before the first browse.
	 */
	public static File getInitDirectory(File file) {
		return (file != null) ? file : _lastBrowsed;
	}

	public static String getInitDirectory() {
		// Fallback order: the Sybase path if it is an existing, readable and writable directory;
		// else the last browsed file; else user.home, then user.dir. If none of these exist the
		// original path is returned unchanged, possibly null.
		String path = ASEProvider.getSybasePath();
		if (path == null || !ASEUtils.isExistingDirectory(path)
				|| !ASEUtils.isReadableFile(path)
				|| !ASEUtils.isWritableFile(path)) {
			if (_lastBrowsed == null) {
				// explicit check on user properties.
				String dir = System.getProperty("user.home");
				if (ASEUtils.isExistingDirectory(dir))
					path = dir;
				else {
					dir = System.getProperty("user.dir");
					if (ASEUtils.isExistingDirectory(dir))
						path = dir;
				}
				// resolve to the canonical path
				if (path != null)
					path = ASEUtils.getCanonicalPath(path);
			} else
				path = ASEUtils.getCanonicalPath(_lastBrowsed);
		}
		return path;
	}

	/**
	 * Return the viewer support.
	 * 
	 */
	public static SCViewerSupport4 getViewerSupport() {
		return _viewerSupport;
	}

	/**
	 * Return Frame dialog support.
	 * 
	 */
	public static SCDialogSupport getDialogSupport(JFrame frame) {
		return _viewerSupport.getDialogSupport(frame);
	}

	/**
	 * Return Dialog dialog support.
	 * 
	 */
	public static SCDialogSupport getDialogSupport(JDialog dialog) {
		return _viewerSupport.getDialogSupport(dialog);
	}

	/**
	 * Return The top level BO
	 * 
	 */
	public static TopBO getTopBO() {
		return ASEProvider.getTopBO();
	}

	/*
	 * The following wraps a normal editor to give it more capabilities.
	 */

	public static EditorFrame getExtendedSQLEditor(String title, String header,
			Image image, String content, ASConnection conn,
			EditorListener listener, String filename) {
		EditorFrame editorFrame = getExtendedEditor(header, image, content, WsqlParser.getInstance());
		// The filters may set a default extension from their first entry; the following line sets
		// "sql" regardless.
		addFileFiltersToEditor(ASEFileFilter.createFileFilters(2), editorFrame);
		editorFrame.setDefaultExtension("sql");
		addExtendedEditor(title, editorFrame, conn, listener, filename);
		return editorFrame;
	}
	
	public static void addFileFiltersToEditor(FileFilter[] swingFileFilters, EditorFrame editorFrame) {
		if (swingFileFilters != null) {
			for (int i = 0; i < swingFileFilters.length; i++)
				editorFrame.addFileFilter(swingFileFilters[i]);
			// Only the first filter sets the default extension, and only when it is a
			// SwingFileFilter. A non-null array must therefore not be empty.
			if(swingFileFilters[0] instanceof SwingFileFilter)
				/*
				 * Set the default extension when the editor gets saved from the
				 * file menu or by Save button on the tool bar and no filename
				 * is specified.
				 */
			editorFrame.setDefaultExtension(((SwingFileFilter) swingFileFilters[0]).getSybFileFilter().getExtensions()[0]);
		}
	}

	/**
	 * Overloaded method to allow for clients to write information to an
	 * Extended SQL Editor.
	 */
	public static EditorFrame writeToExtendedSQLEditor(String title,
			String header, Image image, String content, ASConnection conn,
			EditorListener listener, String filename) {
		// Lookup is by title, the key addExtendedEditor registers under; when one is found the
		// content is appended to it instead of opening a new editor.
		EditorFrame editorFrame = getOpenEditor(title);
		if (editorFrame == null) { // no such editor yet
			editorFrame = getExtendedSQLEditor(title, header, image, content, conn, listener, filename);
		} else
			writeToExtendedEditor(editorFrame, content);
		return editorFrame;
	}

	public static EditorFrame getExtendedLogFileEditor(String title,
			Image image, String content, ASConnection conn,
			EditorListener listener, String filename) {
		EditorFrame editorFrame = getExtendedEditor(title, image, content, null); // plain log text file
		addFileFiltersToEditor(ASEFileFilter.createFileFilters(1), editorFrame);
		editorFrame.setDefaultExtension("log");
		addExtendedEditor(title, editorFrame, conn, listener, filename);
		return editorFrame;
	}

	public static EditorFrame writeToExtendedLogFileEditor(String title,
			Image image, String content, ASConnection conn,
			EditorListener listener, String filename) {
		EditorFrame editorFrame = getOpenEditor(title);
		if (editorFrame == null) { // no such editor yet
			editorFrame = getExtendedLogFileEditor(title, image, content, conn, listener, filename);
		} else
			writeToExtendedEditor(editorFrame, content);
		return editorFrame;
	}

	private static void addExtendedEditor(String title, EditorFrame editorFrame, ASConnection conn,
			EditorListener listener, String filename) {
		// Editors are registered only when a connection is given. With a null connection
		// getOpenEditor never finds them, so each write opens a new editor.
		if (conn != null)
			addOpenEditor(title, editorFrame, conn);
		// Without a listener, an EditorHelper for this title is attached.
		if (listener == null)
			editorFrame.addEditorListener(new EditorHelper(editorFrame, title));
		else
			editorFrame.addEditorListener(listener);
		editorFrame.setFileName(filename);
	}
	
	private static void writeToExtendedEditor(EditorFrame editorFrame, String content) {
		// append marks the editor changed. An editor that was unchanged before is reset to
		// unchanged, so appended output alone does not count as an edit.
		boolean isChanged = editorFrame.isChanged(); // the append method
		// marks the editor changed
		editorFrame.getEditor().append(content);
		if (!isChanged)
			editorFrame.setChanged(false);
	}
	
	public static EditorFrame getExtendedEditor(String title, Image image,
			String fileName, Parser parser) {
		// if we pass null for the Parser, we get no syntax support
		EditorFrame editorFrame = _viewerSupport.getEditor(title, image, fileName, parser, false, true,
				false, true, true, true, true);
	    editorFrame.setExit(ASEUtils.getString("MENU_CLOSE"), ASEUtils.getMnemonic("EDIT_MNEM_CLOSE"), null /* no shortcut */, ASEUtils.getString("MENU_CLOSE"),
	                        ASEUtils.getString("EDIT_TTIP_CLOSE"));

		HelpMenuItemAction action = HelpMenuItemAction.createAction(editorFrame,
			ASEUtils.getString("CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP"), ASEUtils.getString("CONTEXT_MENU_CMD_ONLINE_HELP_HINT"),
			ASEUtils.getString("CONTEXT_MENU_CMD_ONLINE_HELP_HINT"), null);
		editorFrame.addHelpAction(new HelpMenuItemAction[] { action }, new KeyStroke[] { null, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0) }, true);
		return editorFrame;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// /////// Support for Extended Editor (Keeps track of
	// open editors)
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns an enumeration of open editors for a database
	 */

	public static Enumeration getOpenEditors(ASConnection conn) {
		Vector selEditors = new Vector();
		Enumeration editors = _openEditors.elements();
		while (editors.hasMoreElements()) {
			WindowAndConnection wnc = (WindowAndConnection) editors
					.nextElement();
			// Connections are compared by identity, not equals.
			if (wnc.getConnection() == conn)
				selEditors.add(wnc.getWindow());
		}
		return selEditors.elements();
	}

	// returns the open editor registered under the key, or null
	public static EditorFrame getOpenEditor(String key) {
		WindowAndConnection wnc = (WindowAndConnection) _openEditors.get(key);
		EditorFrame ef = null;
		if (wnc != null)
			ef = (EditorFrame) wnc.getWindow();
		return ef;
	}

	public static void addOpenEditor(String key, EditorFrame ef,
			ASConnection conn) {
		// Only SCEditorFrame instances can be registered; any other EditorFrame raises
		// ClassCastException.
		_openEditors.put(key, new WindowAndConnection((SCEditorFrame) ef, conn));
	}

	public static void removeOpenEditor(String key) {
		_openEditors.remove(key);
	}

	/*
	 * getProvider
	 * 
	 */
	public static ASEProvider getProvider() {
		return ASEPlugin.getProvider();
	}

	/**
	 * Refresh JComponents of the viewer's toolbars.
	 */
	public static void refreshToolBarJComponents() {
		getViewerSupport().setToolBarJComponents(
				ASEPlugin.getProvider().getToolBarJComponents(),
				ASEPlugin.getProvider());
	}

	/**
	 * sets the flag to indicate if the dll was found
	 * 
	 * @param f
	 *            boolean
	 */
	public static void setDllFound(boolean f) {
		_isDllFound = f;
	}

	/**
	 * Returns true if the dll was found.
	 * 
	 * @return boolean
	 */
	public static boolean isDllFound() {
		return _isDllFound;
	}

	/**
	 * Returns the index of the item whose text equals s, or 0 if none does.
	 */
	public static int getOrigSelection(String s, JComboBox jcbox) {
		// Items must be JLabel or String. The result is 0 both when nothing matches and when item
		// 0 matches.
		for (int i = 0; i < jcbox.getItemCount(); i++) {
			Object obj = jcbox.getItemAt(i);
			if (obj instanceof JLabel) {
				if (((JLabel) obj).getText().compareTo(s) == 0)
					return i;
			} else {
				if (((String) obj).compareTo(s) == 0)
					return i;
			}
		}
		return 0;
	}

	/**
	 * Elements are joined with ";" and no trailing separator, so {"a","b"} gives "a;b". An element
	 * that contains ";" or is empty does not come back the same from untokenizeStrings.
	 */
	public static String stringsToTokenString(String[] strs) {
		StringBuffer st = new StringBuffer();
		for (int i = 0; i < strs.length; i++) {
			st
					.append(strs[i])
					.append(i + 1 < strs.length ? DELIMITER : "");
		}
		return st.toString();
	}

	public static String intsToTokenString(int[] ints) {
		StringBuffer st = new StringBuffer();
		for (int i = 0; i < ints.length; i++) {
			st
					.append(String.valueOf(ints[i]))
					.append(i + 1 < ints.length ? DELIMITER : "");
		}
		return st.toString();
	}

	/**
	 * Called to turn token string into strings[]
	 * 
	 * @return The tokens, or null if value is null or the token count differs
	 *         from a positive expectedCount
	 */

	public static String[] untokenizeStrings(String value, int expectedCount) {
		if (value == null)
			return null;

		// StringTokenizer drops empty tokens, so "a;;b" yields two tokens and "" yields a
		// zero-length array rather than null.
		StringTokenizer st = new StringTokenizer(value, DELIMITER);
		int stCount = st.countTokens();
		// An expectedCount of zero or less turns the count check off.
		if (expectedCount > 0 && expectedCount != stCount)
			return null;

		String[] ret = new String[stCount];
		int j = 0;
		while (st.hasMoreTokens()) {
			ret[j] = st.nextToken();
			j++;
		}
		return ret;
	}

	/**
	 * expectedCount is not checked here. The array is as long as the token count, and a token that
	 * does not parse as an int after trimming becomes 0, so " 5;x;7" gives {5,0,7}.
	 */
	public static int[] untokenizeInts(String value, int expectedCount) {
		if (value == null)
			return null;

		StringTokenizer st = new StringTokenizer(value, DELIMITER);
		int stCount = st.countTokens();
		int[] ret = new int[stCount];
		for (int i = 0; i < ret.length; i++)
			ret[i] = 0;
		int j = 0;
		while (st.hasMoreTokens()) {
			try {
				ret[j] = Integer.valueOf(st.nextToken().trim()).intValue();
			} catch (NumberFormatException nfe) {
				ret[j] = 0;
			}
			j++;
		}
		return ret;
	}

	public static void setWindowPosition(String windowsettings, Component comp) {
		// The preference holds x;y;width;height as written by saveWindowPosition.
		int data[] = untokenizeInts(ProfileHelper.getPreference(windowsettings),
				4);
		Rectangle rect = null;
		if (data != null)
			rect = new Rectangle(data[0], data[1], data[2], data[3]);
		else {
			// Without a saved position the window gets 800x550, centred only along an axis where
			// the screen is larger; on 1920x1080 that is x=560, y=265.
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			rect = new Rectangle(0, 0, 800, 550);

			if (screenSize.width > rect.width)
				rect.x = (screenSize.width - rect.width) / 2;

			if (screenSize.height > rect.height)
				rect.y = (screenSize.height - rect.height) / 2;
		}
		comp.setBounds(rect);
		// The component is shown here, so callers don't call setVisible themselves.
		comp.setVisible(true);
	}

	public static void saveWindowPosition(String windowsettings,
			Component comp) {
		Rectangle rect = comp.getBounds();
		int data[] = new int[4];
		data[0] = rect.x;
		data[1] = rect.y;
		data[2] = rect.width;
		data[3] = rect.height;
		ProfileHelper.setPreference(windowsettings, intsToTokenString(data));
	}

	/**
	 * Check if fullpath's dir exists
	 */
	public static boolean doesDirExist(String fullpath) {
		// check if only a filename has been entered in
		if (Support.isJustFile(fullpath))
			return true; // return true as it indicates it is just a
		// filename.

		String dirname = Support.getDirFromPath(fullpath);
		// A bare file name passes by the check above; "dir/a.sql" passes only if dir is a
		// directory.
		return new File(dirname).isDirectory();
	}

	/**
	 * From the fullpath return true if just the filename
	 */
	public static boolean isJustFile(String fullpath) {
		// return true if does not have a parent dir and does not have a
		// separator in the path
		return (new File(fullpath).getParent() == null && fullpath
				.indexOf(File.separatorChar) == -1);
	}

	/**
	 * Make fullpath into a full path and if extension is provided, make it have
	 * that extension.
	 */
	public static String makeFullPath(String path, String extension) {
		// using File to do the leg work of building the path properly
		String fullpath = new File(path).getAbsolutePath();
		// The extension must include its dot, since replaceExtInPath adds none; "/tmp/x.log" with
		// ".sql" becomes "/tmp/x.sql".
		if (extension != null && !fullpath.endsWith(extension))
			fullpath = Support.replaceExtInPath(fullpath, extension);
		return fullpath;
	}

	/**
	 * From the fullpath return the full filename
	 * 
	 * @param fullpath
	 * @param fullName
	 *            boolean if we want the fullname including file extension.
	 */
	public static String getFnameFromPath(String fullpath, boolean fullName) {
		// have to reparse fullpath to just to get name back, File keeps dir and
		// filename structure.
		String fname = new File(fullpath).getName();
		if (fullName)
			return fname;
		// The first dot ends the name, so "a.b.sql" gives "a".
		int index = fname.indexOf('.');
		if (index == -1)
			index = fname.length(); // no extension, so filename is whole thing
		return fname.substring(0, index);
	}

	/**
	 * From the fullpath return the full dir
	 */
	public static String getDirFromPath(String fullpath) {
		String dirname = new File(fullpath).getParent();
		if (dirname == null)
			return "";
		else
			return dirname;
	}

	// replace the file name portion of the path with the passed fname.
	public static String replaceFnameInPath(String path, String fname) {
		String dir = Support.getDirFromPath(path);
		if (dir.equals(""))
			return fname;
		else
			return dir + File.separator + fname;
	}

	/**
	 * replace the file extension from the path with the passed extension.
	 * 
	 * @param path
	 * @param extension
	 * @return the path with the new extension
	 */
	public static String replaceExtInPath(String path, String extension) {
		// The last dot in the whole path is used, not only in the file name. A path with no dot
		// gets the extension appended.
		int lprd = path.lastIndexOf('.');
		if (lprd == -1)
			lprd = path.length();
		return path.substring(0, lprd) + extension;
	}

	/**
	 * Create a list of dirs recursively as needed.
	 */
	public static boolean createDir(String dirName) {
		// mkdirs returns false when the directory already exists as well as when it cannot be
		// created.
		return (new File(dirName)).mkdirs();
	}

	/**
	 * Are these two paths derived from the same dir. xxx/foo.sql=xxx/aoo.log ==
	 * true
	 */
	public static boolean areDirsEqual(String path1, String path2) {
		// Compared case-insensitively; two bare file names both give "" and compare equal.
		return Support.getDirFromPath(path1).equalsIgnoreCase(
				Support.getDirFromPath(path2));
	}

	/**
	 * Determines if a particular character is contained by a String, ignoring
	 * the case of the passed character.
	 */
	public static boolean containsMnemonic(String text, int mnemonic) {
		char c = (char) mnemonic;
		return text.indexOf(Character.toUpperCase(c)) != -1
				|| text.indexOf(Character.toLowerCase(c)) != -1;
	}

	/**
	 * appendMnemonic a mnemonic to a string already containing attributes to
	 * portray it being perceived as a mnemonic e.g. (&)
	 */
	public static String appendMnemonic(String buttonString, int mnemonic) {
		// "Save" with 'S' gives "Save (S)".
		return buttonString + ' ' + '(' + (char) mnemonic + ')';
	}

	/**
	 * Return a image from the given string.
	 */
	public static Image loadImage(Component owner, String filename) {
		// The resource is resolved relative to the current look-and-feel class. Returns null when
		// it is missing, empty or unreadable.
		InputStream in = null;
		try {
			in = UIManager.getLookAndFeel().getClass().getResourceAsStream(
					filename);
			if (in == null)
				return null;
			BufferedInputStream bis = new BufferedInputStream(in);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE);
			byte[] buf = new byte[BUFFER_SIZE];
			int read;
			while ((read = bis.read(buf)) > 0)
				bos.write(buf, 0, read);
			bis.close();
			bos.flush();
			byte imageArrray[] = bos.toByteArray();
			if (imageArrray == null || imageArrray.length == 0)
				return null;
			else
				return owner.getToolkit().createImage(imageArrray);

		} catch (IOException ioex) {
			return null;
		}

	}

	/**
	 * Null when no window is registered under the key.
	 */
	public static Modifiable getOpenWindow(String key) {
		WindowAndConnection wnc = (WindowAndConnection) _openWindows.get(key);
		if (wnc == null)
			return null;
		return wnc.getModifiable();
	}

	/**
	 * Returns an enumeration of open windows for a database
	 */
	public static Enumeration getOpenWindows(ASConnection conn) {
		Vector selWindows = new Vector();
		Enumeration windows = _openWindows.elements();
		while (windows.hasMoreElements()) {
			WindowAndConnection wnc = (WindowAndConnection) windows
					.nextElement();
			if (wnc.getConnection() == conn)
				selWindows.add(wnc.getModifiable());
		}
		return selWindows.elements();
	}

	public static void removeOpenWindow(ASConnection conn, Modifiable modifiable) {
		// Every entry holding both this connection and this window is removed, not only the first.
		Enumeration e = _openWindows.keys();
		while (e.hasMoreElements()) {
			Object key = e.nextElement();
			WindowAndConnection wnc = (WindowAndConnection) _openWindows
					.get(key);
			if (wnc.getConnection() == conn && wnc.getModifiable() == modifiable)
				_openWindows.remove(key);
		}
	}

	public static void addOpenWindow(String key, Modifiable modifiable,
			ASConnection conn) {
		_openWindows.put(key, new WindowAndConnection(modifiable, conn));
	}

	public static void removeOpenWindow(String key) {
		_openWindows.remove(key);
	}

	public static void removeOpenWindows() {
		_openWindows.clear();
	}

	/**
	 * Name validity is checked first so no server query is made for an invalid name. On failure an
	 * error is shown and the text field gets focus with its content selected.
	 */
	public static boolean verifyObjectName(SOItemInterface soii, Container parent,
			JTextComponent comp) throws SQLException {
		// check for valid name, If invalid won't bother to stat server for
		// duplicate name.
		if (!validateObjectName(soii, parent, comp))
			return false;

		// verify the object's new name ensuring that an existing other object is
		// not already using that name.
		if (soii.exists()) {
			ASEMessageText msg = new ASEMessageText(
					ASEUtils.getString("ERRM_OBJECT_ALREADY_EXIST"),
					soii instanceof SOOwnedItemInterface ? ((SOOwnedItemInterface) soii)
							.getNameWithOwner()
							: soii.getName());
			showError(soii.getConnection(), parent.getClass(), parent, msg
					.toString());
			comp.requestFocus();
			comp.selectAll();
			return false;
		}
		return true;
	}

	public static boolean validateObjectName(SOItemInterface soii,
			Container parent, JTextComponent comp) throws SQLException {
		// check for valid name.
		if (!soii.hasValidName()) {
			ASEMessageText txtMsg = new ASEMessageText(
					ASEUtils.getString("ERR_INVALID_NAME_ENTRY"),
					soii.getName());
			showError(soii.getConnection(), parent.getClass(), parent, txtMsg
					.toString());
			comp.requestFocus();
			comp.selectAll();
			return false;
		}
		return true;
	}

	/**
	 * adds a msg to the status bar
	 * 
	 * @param msg
	 *            java.lang.String
	 */
	public static void setStatusBarMessage(String msg) {
		getViewerSupport().setStatusBarMessage(msg);
	}

	/**
	 * clears any messages on the status bar
	 */
	public static void clearStatusBarMessage() {
		getViewerSupport().setStatusBarMessage("");
	}

	public static String getWizardTitle(String objectName, String wizardName,
			ASConnection conn) {
		// "t1", "Rename" and a connection shown as "SRV" give "t1 - Rename - [SRV]"; with no
		// object name the result is "Rename - [SRV]".
		String wizardTitle = "";
		if (objectName != null && objectName.length() > 0)
			wizardTitle += objectName;
		if (wizardName != null && wizardName.length() > 0) {
			if (wizardTitle.length() > 0)
				wizardTitle += " - " + wizardName;
			else
				wizardTitle = wizardName;
		}
		return getFullTitle(wizardTitle, conn);
	}

	public static String getFullTitle(String prefix, ASConnection conn) {
		return prefix
				+ (conn == null ? "" : (" - [" + conn.getDisplayName() + "]"));
	}

	public static void fillUnitList(JComboBox jcbox) {
		String pages = ASEUtils.getString("MSG_PAGES");
		String kb = ASEUtils.getString("MSG_KB");
		String mb = ASEUtils.getString("MSG_MB");
		String gb = ASEUtils.getString("MSG_GB");
		// The list is rebuilt in the fixed order pages, KB, MB, GB.
		jcbox.removeAllItems();
		jcbox.addItem(pages);
		jcbox.addItem(kb);
		jcbox.addItem(mb);
		jcbox.addItem(gb);
	}

	/**
	 * Builds an id from a file name: whitespace is dropped and '-' becomes
	 * '_'.
	 */
	public static String getIdFromFileName(String file) {
		// "my-file 1.sql" becomes "my_file1.sql".
		StringBuffer id = new StringBuffer();
		for (int i = 0; i < file.length(); i++) {
			char c = file.charAt(i);
			if (!Character.isWhitespace(c)) {
				if (c == '-')
					id.append('_');
				else
					id.append(c);
			}
		}
		return id.toString();
	}

	public static ArrayList enumToArrayList(Enumeration en) {
		// Items are deduplicated on the display name of column 0, keeping the first. Every element
		// must be an SCItem.
		ArrayList list = new ArrayList();
		while (en.hasMoreElements()) {
			SCItem current = (SCItem) en.nextElement();
			String name = current.getDisplayName(0);
			boolean found = false;
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				SCItem item = (SCItem) iter.next();
				if (item.getDisplayName(0).equals(name)) {
					found = true;
					break;
				}
			}
			if (!found)
				list.add(current);
		}
		return list;
	}

	private static void initHelpManager() throws IOException {
		// The help folder comes from the aseplugin.helpFolder system property, else the Sybase
		// root's ASEP/help. The English manager is always built; the locale jar is used only if it
		// exists, otherwise both fields share the English manager.
		if (_helpManager == null) {
			String helpFolder = System.getProperty("aseplugin.helpFolder");
			if (helpFolder == null || helpFolder.length() == 0) {
				helpFolder = ASEProvider.getSybrootPath() + File.separator + "ASEP"
						+ File.separator + "help";
			}
			String hmEN = helpFolder + File.separator + "en" + 
						  File.separator + "ASEPhelp.jar";
			_helpENManager = new ASEHelpManager(null, hmEN, "ASEPhelp.hs");
			
			String hm = helpFolder + File.separator
					+ ASEUtils.getBundleMgr().getLocale() + File.separator
					+ "ASEPhelp.jar";
			if (ASEUtils.isExistingFile(hm))
				_helpManager = new ASEHelpManager(null, hm, "ASEPhelp.hs");
			else
				_helpManager = _helpENManager;
		}
	}

	public static void showHelpIndex(String topic, JDialog owner)
			throws IOException {
		if (_helpManager == null)
			initHelpManager();
		// With a null topic the main table of contents opens instead.
		if (topic != null) {
			_viewerSupport.startWait();
			_helpManager.showHelpIndex(topic, owner);
			_viewerSupport.endWait();
		} else // If No Useful Topic Specified Show the Main Table of Contents
			showOnlineBooks(owner);
	}

	static void showHelpIndex(String topic, JFrame owner) throws IOException {
		if (_helpManager == null)
			initHelpManager();
		if (topic != null) {
			_viewerSupport.startWait();
			_helpManager.showHelpIndex(topic, owner);
			_viewerSupport.endWait();
		} else // If No Useful Topic Specified Show the Main Table of Contents
			showOnlineBooks(owner);
	}

	static void showOnlineBooks(JFrame owner) throws IOException {
		if (_helpManager == null)
			initHelpManager();
		_viewerSupport.startWait();
		_helpManager.showOnlineBooks(owner);
		_viewerSupport.endWait();
	}

	static void showOnlineBooks(JDialog owner) throws IOException {
		if (_helpManager == null)
			initHelpManager();
		_viewerSupport.startWait();
		_helpManager.showOnlineBooks(owner);
		_viewerSupport.endWait();
	}

	/*
	 * Fill list for use in SCObjects
	 */
	public static void fillListWithItems(ASAMultiList list, ArrayList items, boolean hasIcon,
			ASEBaseHeader[] firstColHeaders) {

		// If no item in list, return.
		if (items == null || items.size() == 0)
			return;

		Vector headers = new Vector();
		for (int i = 0; i < firstColHeaders.length; i++)
			headers.add(firstColHeaders[i].getText());
		// The model is replaced on every call with one column per header, so earlier rows are
		// dropped. With a null or empty items list the method returns earlier and the previous
		// model stays.
		list.setModel(new ASAMultiListTableModel(headers, 0));
		int offset = hasIcon ? 1 : 0;
		for (int i = 0; i < items.size(); i++) {
			ASEBaseItem2 bo = (ASEBaseItem2) items.get(i);
			Vector row = new Vector();
			ImageIcon icon = (ImageIcon) bo.getImage(false);
			// offset to get the non-icon name.
			String displayName = bo.getDisplayName(offset);
			row.add(new ASAIconTextUserData(icon, displayName, bo));
			// Column 0 holds the icon-and-name cell, so c walks the remaining headers. With
			// hasIcon and three headers, c runs 2..3 and reads headers 1 and 2 through c - offset.
			for (int c = offset + 1; c < offset + firstColHeaders.length; c++) {
				displayName = bo.getDisplayName(c);
				// NUMBER columns must hold display text that Float.valueOf accepts, or a
				// NumberFormatException escapes. DATE columns need the SO to be a DateSorter and
				// a non-null date for the header id.
				ASEBaseHeader h = firstColHeaders[c - offset];
				if (h.getType() == ASEBaseHeader.NUMBER)
					row.add(Float.valueOf(displayName));
				else if (h.getType() == ASEBaseHeader.DATE) {
					DateSorter cmp = (DateSorter) bo.getSO();
					Date date = cmp.getDate(firstColHeaders[c - offset].getId());
					row.add(new Date(date.getTime()));
				} else
					row.add(displayName);
			}
			list.addRow(row);
		}
		// Column 0 holds the icon-and-text cells built above.
		list.setColumnHasIconTextData(0, true);
		list.setInitialColumnWidths();
	}

	/*
	 * Move selected row(s) in list one position up or down
	 */
	public static void moveRows(boolean up, ASAMultiList list) {

		// get selected rows positions.
		int[] pos = list.getSelectedRows();
		// Nothing moves when nothing is selected or when the selection already touches the edge it
		// would move toward, so selected rows keep their spacing instead of only some of them
		// moving.
		int length = pos.length;
		int rowCount = list.getRowCount();

		// check if nothing selected, or selection is so that
		// moving is not possible.
		if (length == 0 || up && pos[0] == 0
				|| !up && pos[length - 1] == rowCount - 1)
			return;

		int frompos, topos;
		// Going up, rows are moved top-down so each one lands in a slot that is already free. For
		// selection 2,3, row 2 goes to 1, then row 3 to 2, and the new selection is 1,2.
		if (up)
			// move from top too bot
			for (int i = 0; i < pos.length; i++) {
				frompos = pos[i];
				topos = pos[i] - 1;
				list.moveRow(frompos, frompos, topos);
				// update position
				pos[i]--;
			}
		else
			// move from bot to top
			for (int i = pos.length - 1; i >= 0; i--) {
				// Going down, rows are moved bottom-up for the same reason; selection 4,5 in a
				// list of 7 becomes 5,6.
				frompos = pos[i];
				topos = pos[i] + 1;
				list.moveRow(frompos, frompos, topos);
				// update position
				pos[i]++;
			}
		// select moved rows.
		list.selectRows(pos);
	}

	/**
	 * With isQualifiedName the SO's fully qualified name is used; otherwise the display name just
	 * past the icon column.
	 */
	public static ArrayList getItemNames(ArrayList items,
			boolean hasIcon, boolean isQualifiedName) {
		ArrayList itemNames = new ArrayList();
		int offset = hasIcon ? 1 : 0;
		for (int i = 0; i < items.size(); i++) {
			ASEBaseItem2 bo = (ASEBaseItem2) items.get(i);
			if (isQualifiedName)
				itemNames.add(bo.getSO().getFullyQualifiedName());
			else
				itemNames.add(bo.getDisplayName(offset));
		}
		return itemNames;
	}

	public static Component getTopLeftMostFocusableComponent(Container container) {
		Component focusCandidate = null;
		// The search starts from the container's bottom-right corner. A component replaces the
		// current candidate only if it lies strictly left of and above the previous candidate's
		// location.
		Point focucCandidateLoc = new Point(container.getWidth(), container
				.getHeight());
		Component[] comps = container.getComponents();
		for (Component comp : comps) {
			if (comp.isVisible()) {
				Point compLoc = comp.getLocation();
				if (compLoc.x < focucCandidateLoc.x
						&& compLoc.y < focucCandidateLoc.y) {
					// Panels are searched recursively and scroll panes offer their viewport view.
					// Only enabled, editable text components qualify, and the result is null when
					// none does.
					if (comp instanceof JPanel) {
						Component possibleCandidate = getTopLeftMostFocusableComponent((JPanel) comp);
						if (isFocusCandidate(possibleCandidate)) {
							focusCandidate = possibleCandidate;
							focucCandidateLoc = compLoc;
						}
					} else if (comp instanceof JScrollPane) {
						JViewport jViewport = ((JScrollPane) comp).getViewport();
						if (jViewport != null) {
							Component possibleCandidate = jViewport.getView();
							if (isFocusCandidate(possibleCandidate)) {
								focusCandidate = possibleCandidate;
								focucCandidateLoc = compLoc;
							}
						}
					} else if (isFocusCandidate(comp)) {
						focusCandidate = comp;
						focucCandidateLoc = compLoc;
					}
				}
			}
		}

		return focusCandidate;
	}

	private static boolean isFocusCandidate(Component comp) {
		boolean isCandidate = false;
		if (comp == null) {
			return isCandidate;
		}

		if (comp instanceof JTextComponent) {
			isCandidate = comp.isEnabled()
					&& ((JTextComponent) comp).isEditable();
		}

		return isCandidate;
	}

	static SCViewerDetailsPanel createDetailsListPanel(
			String name) {
		SCViewerDetailsPanel panel = SCViewerDetailsPanel
				.getViewerDetailsPanel("DETAILS_LIST");
		if (panel != null) {
			panel.setPanelName(name);
		}
		return panel;
	}

	static SCViewerDetailsPanel2 createDetailsListPanel(
			ASEBaseDetailsContainer parentTab) {
		SCViewerDetailsPanel2 panel = SCViewerDetailsPanel2
				.getViewerDetailsPanel("DETAILS_LIST", parentTab);
		if (panel != null) {
			panel.setPanelName(parentTab.getDisplayName());
		}
		return panel;
	}

	static SCViewerDetailsPanel2 createDetailsListPanel(
			String name, ASEBaseDetailsContainer parentTab) {
		SCViewerDetailsPanel2 panel = SCViewerDetailsPanel2
				.getViewerDetailsPanel("DETAILS_LIST", parentTab);
		if (panel != null) {
			panel.setPanelName(name);
		}
		return panel;
	}

	/**
	 * Utility method to read SQL from the given file.
	 * 
	 * @param filename
	 *            String
	 */
	public static String readSQLFile(String filename) throws FileNotFoundException,
			IOException {
		String temp = "";

		BufferedReader in = new BufferedReader(new FileReader(filename));
		StringBuffer sqlTxt = new StringBuffer("");

		// readLine strips line endings, so every line, including the last, ends with "\n" in the
		// result.
		while ((temp = in.readLine()) != null)
			sqlTxt.append(temp + "\n");

		String sql = sqlTxt.toString();
		in.close();
		return sql;
	}

	public static String getYesNoString(boolean yes) {
		if (yes)
			return ASEUtils.getString("MSG_YES");
		return ASEUtils.getString("MSG_NO");
	}

	public static void initDatabaseDropdown(List<DatabaseSO> dbs, ASAComboBox dbNameComboBox, boolean selectNonMaster) {
		int preselectedDbIndex = -1;
		int dbIndex = 0;
		for (DatabaseSO db : dbs) {
			String dbName = db.getName();
			ASAIconTextUserData tud = new ASAIconTextUserData(
					DatabaseBO.getIcon(db), dbName, db);
			dbNameComboBox.addItem(tud);

			// The preselected database is the first one that is not master, sybmgmtdb, a sybsys*
			// or system database, nor read-only.
			if (preselectedDbIndex < 0 && !dbName.equals("master")
					&& !dbName.startsWith("sybsys") && !db.isSystem()
					&& !dbName.equals("sybmgmtdb") && !db.getOption("DB_OP_READ_ONLY"))
				preselectedDbIndex = dbIndex;
			dbIndex++;
		}
		// Index 0 is always selected first; the preselection replaces it only when requested and
		// found past index 0.
		dbNameComboBox.setSelectedIndex(0);
		if (selectNonMaster && preselectedDbIndex > 0)
			dbNameComboBox.setSelectedIndex(preselectedDbIndex);
	}

}
