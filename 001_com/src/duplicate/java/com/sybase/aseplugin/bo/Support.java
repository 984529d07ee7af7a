/*
 * Static helper hub for a plugin's browsing objects. The package-private constructor stores a
 * provider and a viewer-support object in static fields, and nearly every other method goes
 * through them, so one must be built before any dialog, log, profile, editor or help call. Message
 * methods show a box and also write a log entry. SQL exceptions are sorted into warning-only
 * chains, dead connections handed to the provider, and real errors. Editor and window registries
 * map names to a window paired with its connection, so callers can reuse an open editor or list
 * those of one connection. The rest are helpers for file choosers, paths, delimited strings,
 * sorting, mnemonics, images, titles and lazily built help managers.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCProfile;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport3;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.editor.WsqlParser;
import com.sybase.util.NativeFileChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class Support {
	private static final String LOG_ENTRY_SOURCE = "com.sybase.aseplugin";
	/**
	 * Chunk size for loadImage: it sizes both the read buffer and the starting capacity of the
	 * byte stream, so a larger image just takes more 1024-byte reads.
	 */
	private final static int BUFFER_SIZE = 1024;

	/**
	 * These two statics are filled only by the constructor, so a Support must be constructed
	 * before any static method that reads them is called; a later construction replaces both.
	 */
	private static ASEProvider _provider;
	private static SCViewerSupport3 _viewerSupport;

	/**
	 * Values are WindowAndConnection pairs, entered only through addOpenEditor and looked up by
	 * getOpenEditor and getOpenEditors.
	 */
	private static Hashtable _openEditors = new Hashtable(); // key is editor hash
																														// name
	private static Hashtable _openWindows = new Hashtable(); // key is unique
																														// name
	private static boolean _isDllFound;
	/**
	 * Holds the file last approved in showFileChooser; it stays null until the first approval and
	 * serves as the fallback start in getInitDirectory.
	 */
	private static File _lastBrowsed = null;

	/**
	 * Built lazily by initHelpManager: _helpManager is the localized manager, or the same object
	 * as _helpENManager when no localized help jar exists.
	 */
	private static ASEHelpManager _helpManager;
	public static ASEHelpManager _helpENManager;

	/**
	 * The cast throws ClassCastException unless the viewer support also implements
	 * SCViewerSupport3.
	 */
	Support(ASEProvider provider, SCViewerSupport support) {
		_provider = provider;
		_viewerSupport = (SCViewerSupport3) support;
	}

	/**
	 * Only JFrame and JDialog owners are accepted, matching the two getDialogSupport overloads;
	 * any other Container, including null, raises IllegalArgumentException.
	 */
	public static SCDialogSupport createDialogSupport(Container owner) {

		if (owner instanceof JFrame)
			return _viewerSupport.getDialogSupport((JFrame) owner);
		else if (owner instanceof JDialog)
			return _viewerSupport.getDialogSupport((JDialog) owner);
		else
			throw new IllegalArgumentException();
	}

	/*** These static methods indicate the frame of viewer window */
	public static JFrame getViewerFrame() {
		return _viewerSupport.getViewerFrame();
	}

	/**
	 * The overloads without a parent use the viewer frame; the result is whatever messageBoxString
	 * returns, and the two question forms differ only in the constant passed.
	 */
	public static int showQuestionYesNo(String msg) {
		return showQuestionYesNo(getViewerFrame(), msg);
	}

	public static int showQuestionYesNo(Container viewerFrame, String msg) {
		return _viewerSupport.messageBoxString(viewerFrame, msg,
				0,
				3);
	}

	public static int showQuestionYesNoCancel(String msg) {
		return showQuestionYesNoCancel(getViewerFrame(), msg);
	}

	public static int showQuestionYesNoCancel(Container viewerFrame, String msg) {
		return _viewerSupport.messageBoxString(viewerFrame, msg,
				1,
				3);
	}

	/**
	 * Adds an entry to the Sybase Central message log.
	 */
	public static void addLogEntry(int type, String source, String message,
			String details) {
		// Stamps the entry with the current time and marks its details as plain text.
		_viewerSupport.addLogEntry(new SCLogEntry(type, Calendar.getInstance()
				.getTime(), source, message, details,
				"plain"));
	}

	public static void addLogEntry(int type, Class source, String message,
			String details) {
		addLogEntry(type, source.getName(), message, details);
	}

	/**
	 * Shorthand overloads log with type 0, the same type showError uses; the Throwable and
	 * SQLException forms turn the exception into detail text through MessageText.
	 */
	public static void addLogEntry(Class source, String message, String details) {
		addLogEntry(0, source, message, details);
	}

	public static void addLogEntry(Class source, String message, Throwable e) {
		addLogEntry(0, source, message,
				MessageText.toString(e));
	}

	public static void addLogEntry(Class source, String message, SQLException e) {
		addLogEntry(0, source, message,
				MessageText.toString(e, true));
	}

	// Load setting indicating whether warning message should be shown.
	public static boolean showWarn() {
		// A missing key reads as null and defaults to false; new Boolean compares without regard
		// to case, so only "true" in any case turns the dialogs on.
		String isShow = getProfile().readString("Setting.ShowWarning");
		if (isShow == null)
			isShow = "false";

		return new Boolean(isShow).booleanValue();
	}

	//	Load setting indicating whether BO should be displayed in MDI.
	public static boolean showMDI() {
		String isShow = getProfile().readString("Setting.MDI");
		if (isShow == null)
			isShow = String.valueOf(!ASEUtils.OS_WINDOWS); 
		return new Boolean(isShow).booleanValue();
	}

	/**
	 * The message is shown, then logged under LOG_ENTRY_SOURCE with the same text as both message
	 * and details.
	 */
	public static void showInfo(String msg) {
		_viewerSupport.messageBoxString(getViewerFrame(), msg,
				1);
		addLogEntry(1, LOG_ENTRY_SOURCE, msg, msg);
	}

	public static void showInfo(Class source, String msg) {
		showInfo(source, getViewerFrame(), msg);
	}
	
	public static void showInfo(Class source, Container parent, String msg) {
		_viewerSupport.messageBoxString(parent, msg,
				1);
		addLogEntry(1, source, msg, msg);
	}
	

	public static void showWarning(Class source, String msg) {
		showWarning(source, getViewerFrame(), msg);
	}

	public static void showWarning(Class source, Container parent, String msg) {
		showWarning(source, parent, msg, false);
	}

	public static void showWarning(Class source, Container parent, String msg, boolean bOverRide) {
		// The dialog appears only when forced or when the ShowWarning setting is on, but the log
		// entry is written either way, so suppressed warnings still reach the log.
		if (bOverRide || showWarn()) {
			_viewerSupport.messageBoxString(parent, msg,
					2);
		}
		addLogEntry(2, source, msg, msg);
	}

	public static void showError(String msg) {
		_viewerSupport.messageBoxString(getViewerFrame(), msg,
				0);
		addLogEntry(0, LOG_ENTRY_SOURCE, msg, msg);
	}

	public static void showError(Class source, String msg) {
		showError(source, getViewerFrame(), msg);
	}

	public static void showError(Class source, Container parent, String msg) {
		_viewerSupport.messageBoxString(parent, msg,
				0);
		addLogEntry(0, source, msg, msg);
	}

	/**
	 * The headline is the generic UNKNOWN_ERROR text, and the exception supplies both the dialog
	 * details and the log details.
	 */
	public static void showDetailsError(Throwable e) {
		String msg = MessageText.getString("UNKNOWN_ERROR");
		_viewerSupport.showDetailsErrorDialog(getViewerFrame(), msg, e);
		addLogEntry(0, LOG_ENTRY_SOURCE, msg, MessageText.toString(e));
	}

	public static void showDetailsError(Class source, String msg, Throwable e) {
		showDetailsError(source, getViewerFrame(), msg, e);
	}

	public static void showDetailsError(Class source, Container parent,
			String msg, Throwable e) {
		_viewerSupport.showDetailsErrorDialog(parent, msg, e);
		addLogEntry(source, msg, e);
	}

	
	// Whether the exception chain holds only warnings
	
	public static boolean justWarnings(SQLException e1) {
		// Walks the whole getNextException chain, and one non-warning link makes the result false.
		// A null argument skips the loop and returns true. Example: an SQLWarning followed by a
		// plain SQLException gives false.
		SQLException e = e1;
		boolean justWarnings = true;
		while (e != null) {
			if (!(e instanceof SQLWarning)) {
				justWarnings = false;
			}
			e = e.getNextException();
		}
		return justWarnings;
	}
	
	public static boolean showDetailsError(Class source, String msg,
			SQLException e) {
		return showDetailsError(source, getViewerFrame(), msg, e);
	}
	
	/**
	 * Returns the message of the first link whose SQL state is exactly CONNDEAD, or null when none
	 * matches; links with a null state are skipped.
	 */
	protected static String isConnectionDead(SQLException e1) {
		SQLException e = e1;
		while (e != null) {
			String sqlState = e.getSQLState();
			if (sqlState != null && sqlState.equals("CONNDEAD")) {
				return e.getMessage();
			}
			e = e.getNextException();
		}
		return null;
	}
	
	/**
	 * Returns true for warning-only chains, passes back the provider's answer for a dead
	 * connection, and returns false after showing a real error.
	 */
	public static boolean showDetailsError(Class source, Container parent,
			String msg, SQLException e) {
		// Warning-only chains go through showWarning, so they pop up only when the ShowWarning
		// setting is on; a null parent is replaced by the viewer frame here.
		if (Support.justWarnings(e)) {
			showWarning(source, (parent == null) ? getViewerFrame() : parent,
					MessageText.getSQLExceptionMessage(e));
			return true;
		} else {
			// The dead-connection check comes before any error dialog so that the provider deals
			// with the disconnection; on that path nothing is shown or logged here.
			String dead = isConnectionDead(e);
			if (dead != null) {
				return _provider.handleDisconnection(dead);
				
			}
			// When msg equals the exception's own message, the formatted SQL text becomes the
			// headline and the exception the details, so the same text is not shown twice;
			// otherwise msg is the headline and the formatted text the details.
			if (e.getMessage().equals(msg)) {
				_viewerSupport.showDetailsErrorDialog(parent, MessageText
						.getSQLExceptionMessage(e), e);
				addLogEntry(source, MessageText.getSQLExceptionMessage(e), e);
			} else {
				_viewerSupport.showDetailsErrorDialog(parent, msg, MessageText
						.getSQLExceptionMessage(e));
				addLogEntry(source, msg, e);
			}
		}
		return false;
	}
	public static String getString(String resourceName) {
		return ASEProvider.getBundleString(resourceName);
	}
	public static JPanel loadClass(String classname){
		return ASEProvider.loadClass(classname);
	}

	/**
	 * get mnemonic from bundle string by uppercasing the first char
	 * 
	 */
	public static char getMnemonic(String resourceName) {
		// An empty bundle string raises StringIndexOutOfBoundsException. Example: "ok" gives 'O'.
		return Character.toUpperCase(ASEProvider.getBundleString(resourceName)
				.charAt(0));
	}

	/**
	 * Gets the profile containing settings for the Sybase Central model.
	 */
	public static SCProfile getProfile() {
		return _provider.getProfile();
	}

	/**
	 * Each optional setting is applied only when its argument is non-null, and a mnemonic of char
	 * 0 means no mnemonic is set.
	 */
	static String showFileChooser(Component c, int dialogTYp, int selMode,
			boolean mustExist, String dlgTitle, File currDir,
			ASEFileFilter[] fileFilter, String dirBrowserText,
			String approveBtnText, char btnMnem, String btnTTip) {

		NativeFileChooser fc = new NativeFileChooser();
		
		fc.setDialogType(dialogTYp);
		fc.setFileSelectionMode(selMode);
		fc.setFileMustExist(mustExist);
		

		if (dirBrowserText != null) {
			fc.setDirectoryBrowserText(dirBrowserText);
		}
		
		if (dlgTitle != null) {
			fc.setDialogTitle(dlgTitle);
		}
		
		// An existing directory becomes the folder shown; any other path, such as a file, is
		// preselected so the chooser opens next to it.
		if (currDir != null) {
			if (currDir.isDirectory()) {
				fc.setCurrentDirectory(currDir);
			} else {
				fc.setSelectedFile(currDir);
			}
		}
		
		// Every filter is offered and the first becomes active; an empty array adds nothing and
		// leaves the chooser's own default.
		if (fileFilter != null) {
			for (int i = 0; i < fileFilter.length; i++) {
				fc.addChoosableFileFilter(fileFilter[i]);
			}
			
			if (fileFilter.length > 0) {
				fc.setFileFilter(fileFilter[0]);
			}
		}
		

		if (approveBtnText != null) {
			fc.setApproveButtonText(approveBtnText);
		}
		
		if (btnMnem != (char) 0) {
			fc.setApproveButtonMnemonic(btnMnem);
		}

		if (btnTTip != null) {
			fc.setApproveButtonToolTipText(btnTTip);
		}

		int retVal = fc.showDialog(c, null);

		// A result of 0 records the chosen file in _lastBrowsed, which later getInitDirectory
		// calls reuse; any other result returns null and leaves _lastBrowsed as it was.
		if (retVal == 0) {
			_lastBrowsed = fc.getSelectedFile();
			return _lastBrowsed.getPath();
		}

		return null;
	}

	/* Either file or path is viable to set initial dir on JFileChooser */
	public static String browseForNewFile(Component parent, File currDir,
			int fileFilterTyp) {

		return browseForNewFile(parent, currDir, null, fileFilterTyp);
	}

	/* Either file or path is viable to set initial dir on JFileChooser */
	public static String browseForNewFile(Component parent, File currDir,
			String dlgTitle, int fileFilterTyp) {

		// The file need not exist, so the user can type a new name; a null title falls back to the
		// FILECHOOSER_DLG_WINT_BROWSE text.
		return showFileChooser(parent, 1,
				0, false, (dlgTitle == null) ? getString("FILECHOOSER_DLG_WINT_BROWSE")
						: dlgTitle, getInitDirectory(currDir), ASEFileFilter
						.createFileFilters(fileFilterTyp), null,
				getString("OK"),
				getMnemonic("OK_MNEM"), getString("FILECHOOSER_TTIP_OK"));
	}

	public static String browseForDirectory(Component parent, File currDir) {
		return browseForDirectory(parent, currDir, null);
	}

	public static String browseForDirectory(Component parent, File currDir,
			String dlgTitle) {

		// Directory mode with no file filters, an existing selection required, and the
		// directory-browser prompt text.
		return showFileChooser(parent, 0,
				1, true, (dlgTitle == null) ? MessageText
						.getString("FILECHOOSER_DLG_WINT_BROWSE") : dlgTitle,
				getInitDirectory(currDir), null,
						getString("FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER"), getString("OK"),
				getMnemonic("OK_MNEM"), getString("FILECHOOSER_TTIP_OK"));
	}

	public static String browseForFile(Component parent, File currDir,
			int fileFilterTyp) {

		return browseForFile(parent, currDir, null, fileFilterTyp);
	}

	public static String browseForFile(Component parent, File currDir,
			String dlgTitle, int fileFilterTyp) {

		// Same as browseForNewFile, except the chosen file must already exist.
		return showFileChooser(parent, 0,
				0, true, (dlgTitle == null) ? MessageText
						.getString("FILECHOOSER_DLG_WINT_BROWSE") : dlgTitle,
				getInitDirectory(currDir), ASEFileFilter
						.createFileFilters(fileFilterTyp), null,
				getString("OK"),
				getMnemonic("OK_MNEM"), getString("FILECHOOSER_TTIP_OK"));
	}

	/**
	 * An existing currDir is returned as is; a missing or null one falls back to the last approved
	 * selection, which is null before any approval and leaves the chooser at its default.
	 */
	public static File getInitDirectory(File currDir) {
		if (currDir != null) {
			if (currDir.exists()) {
				return currDir;
			} else {
				return _lastBrowsed;
			}
		} else {
			return _lastBrowsed;
		}
	}

	public static SCViewerSupport3 getViewerSupport() {
		return _viewerSupport;
	}

	public static SCDialogSupport getDialogSupport(JFrame owner) {
		return _viewerSupport.getDialogSupport(owner);
	}

	public static SCDialogSupport getDialogSupport(JDialog owner) {
		return _viewerSupport.getDialogSupport(owner);
	}

	/*** These static methods are used to get objects */
	public static ASEBaseContainer2 getTopBO() {
		return ASEProvider.getTopBO();
	}
	
	
	/*** These static methods are used editor-related situations */
	public static EditorFrame getExtendedSQLEditor(
			String extEditorHashName, String title,
			Image frameIcon, String text, ASConnection conn,
			EditorListener listener, String filename) {


		// SQL editors get a WsqlParser, the first filter of set 2 and a default extension of "sql"
		// before registration.
		EditorFrame frame = getExtendedEditor(title, frameIcon, 
				text, new WsqlParser());
		
		frame.addFileFilter(ASEFileFilter
				.createFileFilters(2)[0]);
		frame.setDefaultExtension("sql");
		
		addExtendedEditor(extEditorHashName, frame, conn, listener, filename);
		
		return frame;
	}

	
	/**
	 * Reuses the frame registered under this name by appending text, or else builds one. Because
	 * addExtendedEditor registers only with a non-null conn, a null conn means every call opens a
	 * fresh frame.
	 */
	public static EditorFrame writeToExtendedSQLEditor(
			String extEditorHashName, String title,
			Image frameIcon, String text, ASConnection conn,
			EditorListener listener, String filename) {


		// The lookup uses extEditorHashName as its key, the same key that registration in
		// addExtendedEditor uses.
		EditorFrame frame = getOpenEditor(extEditorHashName);

		if (frame == null) {
			frame = getExtendedSQLEditor(extEditorHashName, title, frameIcon, text,
					conn, listener, filename);
		} else {
			writeToExtendedEditor(frame, text);
		}

		return frame;
	}

	public static EditorFrame getExtendedLogFileEditor(
											String extEditorHashName, Image frameIcon,
											String text, ASConnection conn,
											EditorListener listener, String filename) {
		// The registry name doubles as the window title, and no parser is given; filter set 1 and
		// the "log" extension apply.
		EditorFrame frame = getExtendedEditor(extEditorHashName, frameIcon, 
				text, null);
	
		frame.addFileFilter(ASEFileFilter
				.createFileFilters(1)[0]);
		frame.setDefaultExtension("log");
	
		addExtendedEditor(extEditorHashName, frame, conn, listener, filename);
	
		return frame;
	}

	public static EditorFrame writeToExtendedLogFileEditor(
			String extEditorHashName,
			Image frameIcon, String text, ASConnection conn,
			EditorListener listener, String filename) {

		EditorFrame frame = getOpenEditor(extEditorHashName);

		if (frame == null) {
			frame = getExtendedLogFileEditor(extEditorHashName, frameIcon, 
					text, conn, listener, filename);
		} else {
			writeToExtendedEditor(frame, text);
		}

		return frame;
	}

	private static void addExtendedEditor(String extEditorHashName,
															EditorFrame frame, ASConnection conn,
															EditorListener listener, String filename) {
		// Registration needs a connection; when no listener is given, an EditorHelper built from
		// the frame and its name is attached.
		if (conn != null) {
			addOpenEditor(extEditorHashName, frame, conn);
		}
		
		if(listener == null){
			frame.addEditorListener(new EditorHelper(frame, extEditorHashName));
		}else{
			frame.addEditorListener(listener);
		}
		
		frame.setFileName(filename);		
	}

	private static void writeToExtendedEditor(EditorFrame frame, String text) {
		// Append marks the pane dirty, so the flag read beforehand restores a clean state: text
		// streamed into an unedited editor does not make it look edited, while an already modified
		// editor stays modified.
		boolean isChanged = frame.isChanged();

		frame.getEditor().append(text); // Will automatically set the pane to
		// dirty

		if (!isChanged) {
			frame.setChanged(false);
		}
	}

	/**
	 * Returns an arbitrary editor that has the name, title, etc. from the strings
	 * provided. The caller is responsible for <b>not</b> adding the editor twice
	 * if called for the same editor more than once.
	 */
	public static EditorFrame getExtendedEditor(String title,
			Image frameIcon, String text,
			Parser parser) {

		// The boolean options are passed to getEditor unchanged; setExit then labels the close
		// action with MENU_CLOSE, the EDIT_MNEM_CLOSE mnemonic and its tooltip.
		EditorFrame frame = _viewerSupport.getEditor(title, frameIcon,
				text, parser, false, true, false, true, true, true, true);
		
		frame.setExit(MessageText.getString("MENU_CLOSE"),
				getMnemonic("EDIT_MNEM_CLOSE"),
				null, MessageText.getString("MENU_CLOSE"),
				MessageText.getString("EDIT_TTIP_CLOSE"));

		return frame;
	}

	/**
	 * Connections match by identity (==), so only editors registered with this very ASConnection
	 * object are listed; the Enumeration runs over a new Vector, so later registry changes do not
	 * alter it.
	 */
	public static Enumeration getOpenEditors(ASConnection conn) {
		Vector olist = new Vector();
		Enumeration elist = _openEditors.elements();

		while (elist.hasMoreElements()) {
			WindowAndConnection wc = (WindowAndConnection) elist.nextElement();
			if (wc.getConnection() == conn) {
				olist.add(wc.getWindow());
			}
		}
		return olist.elements();
	}

	/**
	 * Returns null when nothing is registered under the name.
	 */
	public static EditorFrame getOpenEditor(String name) {
		WindowAndConnection wc = (WindowAndConnection) _openEditors.get(name);
		if (wc != null) {
			return (EditorFrame) wc.getWindow();
		}
		return null;
	}

	public static void addOpenEditor(String name, EditorFrame frame,
			ASConnection conn) {
		// The cast to SCEditorFrame raises ClassCastException for any other EditorFrame type;
		// reusing a name replaces the earlier entry.
		_openEditors.put(name, new WindowAndConnection((SCEditorFrame)frame, conn));
	}

	public static void removeOpenEditor(String name) {
		_openEditors.remove(name);
	}

	public static ASEProvider getProvider() {
		return _provider;
	}

	/**
	 * The flag is only stored here and read back by isDllFound; nothing else in this class reads
	 * it.
	 */
	public static void setDllFound(boolean isFound) {
		_isDllFound = isFound;
	}

	public static boolean isDllFound() {
		return _isDllFound;
	}

	/**
	 * Compares exact text, reading a JLabel item's text and casting any other item to String.
	 * Returns the first matching index, or 0 when none match, so a missing value selects the first
	 * item.
	 */
	public static int getOrigSelection(String orig, JComboBox comboBox) {
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			Object cmbItem = comboBox.getItemAt(i);

			if (cmbItem instanceof JLabel) {
				JLabel lbl = (JLabel) cmbItem;
				if (lbl.getText().compareTo(orig) == 0) {
					return i;

				}
			} else {
				if (((String) cmbItem).compareTo(orig) == 0) {
					return i;
				}
			}

		}
		return 0;
	}

	private static final String DELIMITER = ";";

	/**
	 * Example: {"a","b","c"} becomes "a;b;c", and an empty array gives "". An element that
	 * contains ';' reads back as more than one token.
	 */
	public static String stringsToTokenString(String[] strs) {
		// tokenize the array of strings with DELIMITER and return the result a
		// String
		StringBuffer tokenizeStr = new StringBuffer();
		for (int i = 0; i < strs.length; i++) {
			tokenizeStr.append(strs[i]);
			if (i + 1 < strs.length) {
				tokenizeStr.append(DELIMITER);
			}
		}
		return tokenizeStr.toString();
	}

	/**
	 * Example: {1,20} becomes "1;20".
	 */
	public static String intsToTokenString(int[] ints) {
		StringBuffer tokenizeInt = new StringBuffer();
		for (int i = 0; i < ints.length; i++) {
			tokenizeInt.append(String.valueOf(ints[i]));
			if (i + 1 < ints.length) {
				tokenizeInt.append(DELIMITER);
			}
		}
		return tokenizeInt.toString();
	}

	/**
	 * Take tokenstring and return a String array holding each delimitated string
	 * 
	 * @param tokenStr
	 * 
	 * @return String array
	 */
	public static String[] untokenizeStrings(String tokenStr, int intendedLength) {
		if (tokenStr == null) {
			return null;
		}
		// StringTokenizer skips empty tokens, so "a;;b" yields two tokens. An intendedLength of 0
		// or less turns off the count check; otherwise a mismatch returns null, as "a;b" with 3
		// does.
		StringTokenizer st = new StringTokenizer(tokenStr, DELIMITER);
		int numTokens = st.countTokens();
		if (intendedLength > 0 && intendedLength != numTokens) {
			return null;
		}

		String[] strs = new String[numTokens];
		int count = 0;
		while (st.hasMoreTokens()) {
			strs[count++] = st.nextToken();
		}
		return strs;
	}

	/**
	 * Take tokenstring and return an int array holding each delimitated number
	 * 
	 * @param tokenIntStr
	 * 
	 * @return int array
	 */
	public static int[] untokenizeInts(String tokenIntStr, int intendedLength) {
		if (tokenIntStr == null) {
			return null;
		}
		StringTokenizer st = new StringTokenizer(tokenIntStr, DELIMITER);
		// The result is always intendedLength long: extra tokens are ignored, missing ones leave
		// 0, and a token that is not a number after trimming becomes 0. Example: "3; x;7" with 4
		// gives [3,0,7,0].
		int[] ints = new int[intendedLength];
		int count = 0;

		while (st.hasMoreTokens() && count < intendedLength) {
			try {
				ints[count] = Integer.valueOf(st.nextToken().trim()).intValue();
			} catch (NumberFormatException e) {
				ints[count] = 0;
			}
			count++;
		}
		return ints;
	}

	public static boolean fileExists(String path) {
		File f = new File(path);
		return f.exists();
	}

	public static boolean fileWritable(String path) {
		File f = new File(path);
		return f.canWrite();
	}
	public static boolean fileReadable(String path) {
		File f = new File(path);
		return f.canRead();
	}
	public static boolean doesDirExist(String path) {
		// A bare name with no parent and no separator counts as present, since it lies in the
		// current directory; otherwise the parent path must be an existing directory.
		if (isJustFile(path)) {
			return true;
		}
		String dirPath = getDirFromPath(path);
		File f = new File(dirPath);
		return f.isDirectory();
	}

	public static boolean isJustFile(String path) {
		File f = new File(path);
		// Both tests must hold: File reports no parent and the raw string contains no separator
		// character.
		return (f.getParent() == null && path.indexOf(File.separatorChar) == -1);
	}

	public static String makeFullPath(String path, String ext) {
		File f = new File(path);
		// Example: "run.log" with ".sql" becomes the absolute path ending in "run.sql". The ext
		// must carry its dot, because replaceExtInPath cuts before the dot and appends ext as
		// given; a null ext or a path already ending in ext returns only the absolute path.
		String absPath = f.getAbsolutePath();
		if (ext == null || absPath.endsWith(ext)) {
			return absPath;
		} else {
			return replaceExtInPath(absPath, ext);
		}
	}

	public static String getFnameFromPath(String path, boolean withExt) {
		File f = new File(path);
		String fname = f.getName();
		if (withExt) {
			return fname;
		}

		// Cuts at the first dot, so "a.b.sql" without its extension gives "a"; a name with no dot
		// comes back whole.
		int dotIdx = fname.indexOf('.');
		if (dotIdx == -1) {
			dotIdx = fname.length();
		}
		return fname.substring(0, dotIdx);
	}

	public static String getDirFromPath(String path) {
		File f = new File(path);
		String dirFromPath = f.getParent();
		// A bare name has no parent, so "" is returned instead of null, letting callers compare
		// and join safely.
		if (dirFromPath == null) {
			return "";
		}
		return dirFromPath;
	}

	public static String replaceFnameInPath(String path, String newFname) {
		String dir = getDirFromPath(path);

		// A bare path yields just the new name; otherwise the directory and the new name are
		// joined with the platform separator.
		if (dir.equals("")) {
			return newFname;
		} else {
			return dir + File.separator + newFname;
		}
	}

	public static String replaceExtInPath(String path, String newExt) {
		// Cuts at the last dot: "x.tar" with ".gz" gives "x.gz", and a path with no dot just gets
		// newExt appended.
		int dotIdx = path.lastIndexOf('.');
		if (dotIdx == -1) {
			dotIdx = path.length();
		}
		return path.substring(0, dotIdx) + newExt;
	}

	public static boolean createDir(String path) {
		File f = new File(path);
		// mkdirs also creates missing parents; it returns false if the directory already exists or
		// could not be made.
		return f.mkdirs();
	}

	public static boolean areDirsEqual(String path1, String path2) {
		// Compares without regard to case; two bare file names both give "" and so count as equal.
		return getDirFromPath(path1).equalsIgnoreCase(getDirFromPath(path2));
	}

	/**
	 * An in-place exchange sort using the default locale's Collator, with a quadratic number of
	 * comparisons; descending order only flips the test. A one-element array returns early, and an
	 * empty one passes through both loops unchanged.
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

	public static boolean containsMnemonic(String originalString, int mnemonic) {
		char mneChar = (char) mnemonic;
		// Either case matches: mnemonic 'S' is found in "Save" and in "sets".
		return ((originalString.indexOf(Character.toUpperCase(mneChar)) != -1 || originalString
				.indexOf(Character.toLowerCase(mneChar)) != -1));
	}

	public static String appendMnemonic(String originalString, int mnemonic) {
		// Example: "Save" with 's' gives "Save (s)"; the character is used in the case given.
		return originalString + ' ' + '(' + (char) mnemonic + ')';
	}

	public static Image loadImage(Component target, String path) {

		// The path resolves against the current look-and-feel class, so a relative path is looked
		// up in that class's package and one with a leading '/' from the classpath root; target
		// only supplies the Toolkit.
		InputStream in = UIManager.getLookAndFeel().getClass()
				.getResourceAsStream(path);

		if (in == null)
			return null;

		BufferedInputStream bis = new BufferedInputStream(in);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(BUFFER_SIZE);
		byte[] buffer = new byte[BUFFER_SIZE];
		try {
			int i;
			// Copies in chunks until read returns 0 or less.
			while ((i = bis.read(buffer)) > 0) {
				bos.write(buffer, 0, i);
			}

			bis.close();
			bos.flush();
			// Null is returned for a missing resource, empty content and an IOException alike, so
			// callers cannot tell these cases apart.
			byte[] content = bos.toByteArray();
			// At least the file exist, but has no content
			if (content == null || content.length == 0)
				return null;

			Image image = target.getToolkit().createImage(content);
			return image;
		} catch (IOException e) {
			return null;
		}
	}

	/*** This static methods are used for open windows */
	public static Modifiable getOpenWindow(String wndHashName) {
		// Windows live in a registry separate from editors and are handed back as their
		// Modifiable.
		WindowAndConnection wc = (WindowAndConnection) _openWindows
				.get(wndHashName);
		if (wc == null) {
			return null;
		} else {
			return wc.getModifiable();
		}
	}

	/**
	 * Returns all the open windows that are of the particular connection and
	 * have their unique name.
	 * 
	 * @param conn
	 *          Connection the windows are of
	 * 
	 * @return Enumeration of windows
	 */
	public static Enumeration getOpenWindows(ASConnection conn) {
		// Matches by connection identity, as getOpenEditors does, over a new Vector.
		Vector wlist = new Vector();
		Enumeration elist = _openWindows.elements();

		while (elist.hasMoreElements()) {
			WindowAndConnection wc = (WindowAndConnection) elist.nextElement();
			if (wc.getConnection() == conn) {
				wlist.add(wc.getModifiable());
			}
		}
		return wlist.elements();
	}

	public static void addOpenWindow(String name, Modifiable window,
			ASConnection conn) {
		_openWindows.put(name, new WindowAndConnection(window, conn));
	}

	public static void removeOpenWindow(String name) {
		_openWindows.remove(name);
	}

	public static void removeOpenWindows() {
		// Clears only the window registry; registered editors stay.
		_openWindows.clear();
	}

	/**
	 * Name validity is checked before existence, so a bad name gets only the invalid-name error;
	 * on either failure the field regains focus with its text selected for retyping. SQLException
	 * from exists() passes to the caller, and errors are logged under the parent's class.
	 */
	public static boolean verifyObjectName(SOItemInterface soii,
			Container parentCont, JTextComponent comp) throws SQLException {

		//verify the name entered.
		if (!soii.hasValidName()) {
			MessageText msgText = new MessageText(MessageText
					.getString("ERR_INVALID_NAME_ENTRY"), soii.getName());
			showError(parentCont.getClass(), parentCont, msgText.toString());
			comp.requestFocus();
			comp.selectAll();
			return false;
		}

		if (soii.exists()) {
			MessageText msgText = new MessageText(MessageText
					.getString("ERRM_OBJECT_ALREADY_EXIST"), soii.getName());
			showError(parentCont.getClass(), parentCont, msgText.toString());
			comp.requestFocus();
			comp.selectAll();
			return false;
		}
		return true;
	}

	/**
	 * Converts single quotes in the string to double single quotes
	 * (single quotes are used for delimiting strings in SQL -- this call is used
	 * to allow sending strings with single quotes to the server).
	 */
	public static String quoteToDoubleQuotes(String comment1) {
		// Doubles each single quote: "it's" becomes "it''s"; every other character is copied
		// unchanged.
		String comment = "";
		StringBuffer commentBuf = new StringBuffer(comment1);
		for (int i = 0; i < commentBuf.length(); i++) {
			if (commentBuf.charAt(i) != '\'')
				comment += commentBuf.charAt(i);
			else
				comment += "''";
		}
		return comment;
	}

	/**
	 * The message is discarded; the body is empty.
	 */
	public static void showStatusMessage(String message) {
		// Status bar messages are not shown
	}

	static public String getWizardTitle(String boTitle, String wzTitle,
			ASConnection connection) {

		String title = wzTitle;
		// Example: "Tables", "Create" and a connection shown as "srv1" give "Tables - Create -
		// [srv1]"; a null or empty boTitle leaves just the wizard title.
		if (boTitle != null && boTitle.length() > 0) {
			title = boTitle + " - " + wzTitle;
		}
		return getFullTitle(title, connection);
	}

	static public String getFullTitle(String title, ASConnection connection) {
		// A null connection returns the title unchanged.
		return title
				+ (connection == null ? "" : (" - " + "[" + connection
						.getDisplayName() + "]"));
	}

	/**
	 * Fill given combobox with unit items.
	 * 
	 * @param units
	 *          , combobox to be filled.
	 */
	public static void fillUnitList(JComboBox units) {
		String pageStr = MessageText.getString("MSG_PAGES");
		String kbStr = MessageText.getString("MSG_KB");
		String mbStr = MessageText.getString("MSG_MB");
		String gbStr = MessageText.getString("MSG_GB");
		// Clearing first keeps repeated calls from adding duplicates; the order pages, KB, MB, GB
		// fixes their indices at 0 to 3.
		units.removeAllItems();
		units.addItem(pageStr);
		units.addItem(kbStr);
		units.addItem(mbStr);
		units.addItem(gbStr);
	}

	/**
	 * Get String Id from passed in FileName, this method gets rid of the space
	 * and replaces '-' with '_'.
	 * 
	 * @param fileName
	 * 
	 * @return String id
	 */
	public static String getIdFromFileName(String fileName) {
		StringBuffer buf = new StringBuffer();
		char tempChar;
		for (int i = 0; i < fileName.length(); i++) {
			tempChar = fileName.charAt(i);

			// Whitespace is dropped and '-' becomes '_': "my file-1.txt" gives "myfile_1.txt".
			if (!Character.isWhitespace(tempChar)) {
				if (tempChar == '-') {
					buf.append('_');
				} else {
					buf.append(tempChar);
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Example: widths 80 and 120 both become 120, each keeping its own height. Minimum, preferred
	 * and maximum are all set, so layouts can neither stretch nor shrink the width; an empty array
	 * does nothing.
	 */
	public static void makeComponentsSameWidth(JComponent[] componentList) {
		int ncomp = componentList.length;
		// Get preferred sizes for buttons
		Dimension[] preferredSizeList = new Dimension[ncomp];
		for (int loop = 0; loop < ncomp; loop++) {
			preferredSizeList[loop] = componentList[loop].getPreferredSize();
		}

		int preferredWidth = 0;
		// Get the longest button width
		for (int loop = 0; loop < ncomp; loop++) {
			preferredWidth = preferredSizeList[loop].width > preferredWidth ? preferredSizeList[loop].width
					: preferredWidth;
		}

		// Set all buttons to the longest button width.
		for (int loop = 0; loop < ncomp; loop++) {
			preferredSizeList[loop].width = preferredWidth;
			componentList[loop].setMinimumSize(preferredSizeList[loop]);
			componentList[loop].setPreferredSize(preferredSizeList[loop]);
			componentList[loop].setMaximumSize(preferredSizeList[loop]);
		}
	}

	/**
	 * Converts Enumeration to an ArrayList, removing duplicates
	 */
	public static ArrayList enumToArrayList(Enumeration enumeration) {
		ArrayList aList = new ArrayList();

		while (enumeration.hasMoreElements()) {
			// Each element must be an SCItem; duplicates are judged by getDisplayName(0), keeping
			// the first item seen. Each new item scans the whole list, so the cost grows with the
			// square of the count.
			SCItem nextItem = (SCItem) enumeration.nextElement();
			String nextDispName = nextItem.getDisplayName(0);

			// Avoid duplicate items
			boolean found = false;
			Iterator i = aList.iterator();

			while (i.hasNext()) {
				SCItem item = (SCItem) i.next();
				if (item.getDisplayName(0).equals(nextDispName)) {
					found = true;
					break;
				}
			}

			if (!found) {
				aList.add(nextItem);
			}
		}
		return aList;
	}

	static private void initHelpManager() throws IOException {
		// A manager that already exists stops the setup, so the jar paths are built only once.
		if (_helpManager != null) {
			return;
		}

		// get the English version just to be safe - use that if the localized
		// version is not there
		String helpFile = ASEProvider.getSybrootPath() + File.separator + "ASEP"
				+ File.separator + "help" + File.separator + "en" + File.separator
				+ "ASEPhelp.jar";
		// The English manager is always built, under sybroot/ASEP/help/en/ASEPhelp.jar, and also
		// serves as the fallback.
		_helpENManager = new ASEHelpManager(null, helpFile, "ASEPhelp.hs");

		helpFile = ASEProvider.getSybrootPath() + File.separator + "ASEP"
				+ File.separator + "help" + File.separator
				+ ASEUtils.getBundleMgr().getLocale()
				+ File.separator + "ASEPhelp.jar";
		// The localized jar sits in a folder named after the bundle manager's locale; if it is
		// absent, both fields share the English manager.
		if (fileExists(helpFile)) {
			_helpManager = new ASEHelpManager(null, helpFile, "ASEPhelp.hs");
		} else {
			_helpManager = _helpENManager;
		}
	}

	public static void showHelpIndex(String topic, JDialog parent) throws IOException {
		if (_helpManager == null) {
			initHelpManager();
		}
		// A null topic falls back to the online books; startWait and endWait bracket the help
		// call.
		if (topic != null) {
			_viewerSupport.startWait();
			_helpManager.showHelpIndex(topic, parent);
			_viewerSupport.endWait();
		} else {
			showOnlineBooks(parent);
		}
	}

	/**
	 * Behaves like the JDialog overload but is package-private.
	 */
	static void showHelpIndex(String topic, JFrame parent) throws IOException {
		if (_helpManager == null) {
			initHelpManager();
		}
		if (topic != null) {
			_viewerSupport.startWait();
			_helpManager.showHelpIndex(topic, parent);
			_viewerSupport.endWait();
		} else {
			showOnlineBooks(parent);
		}
	}

	/**
	 * Both online-books overloads build the manager on demand and bracket the call with startWait
	 * and endWait.
	 */
	static void showOnlineBooks(JFrame parent) throws IOException {
		if (_helpManager == null) {
			initHelpManager();
		}
		_viewerSupport.startWait();
		_helpManager.showOnlineBooks(parent);
		_viewerSupport.endWait();
	}

	static void showOnlineBooks(JDialog parent) throws IOException {
		if (_helpManager == null) {
			initHelpManager();
		}
		_viewerSupport.startWait();
		_helpManager.showOnlineBooks(parent);
		_viewerSupport.endWait();
	}
}
