package com.sybase.aseplugin.table;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Modifiable;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCProfile;
import com.sybase.central.viewer.ScjImages;
import com.sybase.resultSetTable.ResultSetTableImages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * This class presents a non-modal frame for creating and editing tables and
 * proxy tables.
 * 
 * @private
 */
public class TableEditor implements WindowListener, MouseListener,
		ActionListener, Modifiable
{
	// common dialog types
	public static final int NEW_TABLE = 1;

	public static final int EXISTING_TABLE = 2;

	public static final int EXISTING_TABLE_NEW_COLUMN = 3;

	// Various states of the table
	static final int TABLE_DELETED = 4;

	static final int TABLE_SAVED = 5;

	static final int SAVE_ERROR = 6;

	// Error return codes
	static final int NO_ERROR = 0;

	static final int ZERO_PREC = 1;

	static final int SCALE_TOO_BIG = 2;

	static final int UNKNOWN_ERROR = 4;

	// Kinds of column data types
	public static final String BASE_TYPE = "0";

	public static final String USER_TYPE = "1";

	public static final String JAVA_TYPE = "2";

	/**
	 * Must match the entry count of DEFAULT_OPTIONS, whose "f;t;t;t" holds four
	 * semicolon-separated flags.
	 */
	static final int NUM_OPTIONS = 4;

	static final String DEFAULT_OPTIONS = "f;t;t;t";

	/** action command of the F1 key binding */
	protected static final String F1_KEY_RELEASE = "F1_KEY_RELEASE";

	protected TableSO _tableSO;

	private TableEditBOPage _dlgPage;

	private SCProfile _profile;

	private ASEProvider _provider;

	private TableBO _parent;

	private JFrame _jFrame = null;

	private JMenuItem _fileSaveTableMI = null;

	private JMenuItem _fileSaveAndCloseTableMI = null;

	private JMenuItem _fileCloseMI = null;

	private JMenuItem _columnNewMI = null;

	private JMenuItem _columnDeleteMI = null;

	private JMenuItem _columnSetDatatypeMI = null;

	private JMenuItem _columnPropertiesMI = null;

	private ASALabel _statusBar;

	private String _id; // ID for this frame

	/**
	 * Static, so all editors share one counter and it is never reset. Each ID built under MDI
	 * draws the next value.
	 */
	protected static int _mdid = 0; // used only if the MDI model is used

	
	/**
	 * Opens a table editor frame, or brings the already open one to the
	 * front.
	 * 
	 * @param parent
	 *            	  the parent object of the object we are working with
	 * @param dialogType
	 *            specifies the dialog type
	 * @param tableIndex
	 *            index into the TableBO
	 */
	public static void showFrame(TableBO parent, int dialogType, int tableIndex)
	{
		// The instance is not kept here. It registers itself as an open window when its frame is
		// shown.
		new TableEditor(dialogType, tableIndex, parent);
	}

	/**
	 * Opens a table editor frame, or brings the already open one to the
	 * front.
	 * 
	 * @param parent
	 *            	  the parent object of the object we are working with
	 * @param dialogType
	 *            specifies the dialog type
	 */
	public static void showFrame(TableBO parent, int dialogType)
	{
		// -1 means no table index, so generateID and getTitle treat the table as not existing.
		new TableEditor(dialogType, -1, parent);
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent object of the object we are working with
	 * @param dialogType
	 *            specifies the dialog type
	 * @param tableIndex
	 *            index into the TableBO
	 */
	public TableEditor(int dialogType, int tableIndex, TableBO parent)
	{
		Container content;
		try
		{
			_provider = Support.getProvider();
			_parent = parent;
			// Must be set before generateID, which builds the ID from the title and the table's
			// fully qualified name.
			_tableSO = (TableSO) parent.getSO();

			String identifier = generateID(tableIndex, dialogType);
			TableEditor windowsInfo = (TableEditor) Support
					.getOpenWindow(identifier);
			// If an editor is already open under the same ID, it is brought forward instead. This
			// instance then stays without a frame or page.
			if (windowsInfo != null)
			{
				JFrame jFrame = (JFrame) windowsInfo.getWindow();
				if (jFrame != null)
				{
					jFrame.requestFocus();
					return;
				}
			}
			_jFrame = new JFrame();
			content = _jFrame.getContentPane();
			content.setLayout(new BorderLayout());
			_statusBar = new ASALabel(" ");
			content.add(_statusBar, BorderLayout.SOUTH);

			_profile = _provider.getProfile();
			TableEditGOPage basePage = new TableEditGOPage();
			content.add(basePage, BorderLayout.CENTER);

			// Closing from the title bar goes through windowClosing and closeWindow, where the
			// page can refuse to close.
			_jFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			if (_tableSO.isProxyTable())
			{
				_jFrame.setIconImage(ASEImages.getProxyTableSmallImage());
				_dlgPage = new ProxyTableEditBOPage(basePage, dialogType, this,
						_parent, tableIndex);
			} else
			{
				_jFrame.setIconImage(ASEImages.getTableSmallImage());
				_dlgPage = new TableEditBOPage(basePage, dialogType, this,
						_parent);
			}

			initMenus();
			
			// Fires on key release (the final true) with F1_KEY_RELEASE as the action command,
			// wherever focus is inside the frame.
			_jFrame.getRootPane().registerKeyboardAction(
					this, F1_KEY_RELEASE, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true), 
					JComponent.WHEN_IN_FOCUSED_WINDOW);
					
			_jFrame.addWindowListener(this);
			_jFrame.setVisible(true);
			// Registered last, so an SQLException thrown by any earlier step leaves the editor
			// unregistered.
			Support.addOpenWindow(identifier, this, _tableSO.getConnection());

		} 
		catch (SQLException sqle)
		{
			MessageText msg = new MessageText(MessageText
					.getString("ERR_START_TABLE_EDITOR"), _tableSO
					.getConnection().getCurrentUser());
			Support.showDetailsError(getClass(), Support.getViewerFrame(), msg
					.toString(), sqle);

		}
	}

	/**
	 * Gets the right title for the jFrame based on the dialogType and
	 * tableIndex
	 * 
	 * @param tableIndex
	 *            index into the TableBO
	 * @param dialogType
	 *            specifies the dialog type
	 */
	public String getTitle(int tableIndex, int dialogType)
	{

		// A non-negative index counts as existing; the -1 passed by showFrame does not.
		return getTitle(tableIndex >= 0, dialogType == NEW_TABLE);
	}

	/**
	 * Gets the right title for the jFrame.
	 * 
	 * @param existing
	 *            whether a table index was given
	 * @param local
	 *            whether the dialog type is NEW_TABLE
	 */
	public String getTitle(boolean existing, boolean local)
	{
		String name;
		// existing with local gives the local proxy title. existing alone appends the remote
		// object name to the title.
		if (existing)
		{
			if (local)
			{
				name = MessageText
						.getString("TABLE_EDITOR_TITLE_PROXY_LOCAL");
			} else
			{
				name = MessageText
						.getString("TABLE_EDITOR_TITLE_PROXY_ON_RPC");
				name = name + _tableSO.getRemoteObjectName();
			}
		} else if (local)
		{
			name = MessageText
					.getString("TABLE_EDITOR_WINT_TABLE_NEW");
		} else
		{
			MessageText msg = new MessageText(MessageText
					.getString("TABLE_EDITOR_WINT_TABLE"),
					_tableSO.getFullyQualifiedName());
			name = msg.toString();
		}
		return Support.getFullTitle(name, _tableSO.getConnection());
	}

	/**
	 * Returns the unique ID used in open windows table.
	 * 
	 * @param tableIndex
	 *            index into the TableBO
	 * @param dialogType
	 *            specifies the dialog type
	 */
	public final String generateID(int tableIndex, int dialogType)
	{

		return generateID(tableIndex >= 0, dialogType == NEW_TABLE);
	}

	/**
	 * Returns the unique ID used in open windows table.
	 */
	public final String generateID(boolean existing, boolean local)
	{
		// if the ID was already generated, just return it
		if (_id != null)
			return _id;

		// generate the ID from the title and the fully qualified name
		if (_tableSO != null)
		{
			_id = getTitle(existing, local) + ":"
					+ _tableSO.getFullyQualifiedName();
		} else
		{
			_id = getTitle(existing, local) + ":";
		}

		/*
		 * if we are using the MDI model make the ID unique for this window
		 */
		if (Support.showMDI())
		{
			// Every ID built under MDI bumps the shared counter. For example, two editors of one
			// table get the suffixes ":1" and ":2", so their IDs differ.
			_mdid++;
			_id += ":" + _mdid;
		}
		return _id;
	}

	public TableEditBOPage getTableEditBOPage()
	{
		return _dlgPage;
	}

	/**
	 * Builds the menu bar.
	 */
	private void initMenus()
	{
		JMenu menu;
		JMenuBar menuBar = new JMenuBar();

		// file menu
		menu = new JMenu(MessageText.getString("TABLE_EDITOR_MNAM_FILE"));
		_setAndAppendMnemonicIfNecessary(menu, Support.getMnemonic("TABLE_EDITOR_MNEM_FILE"));

		_fileSaveTableMI = new JMenuItem(MessageText.getString("TABLE_EDITOR_MENU_FILE_SAVE_TABLE"));
		_setAndAppendMnemonicIfNecessary(_fileSaveTableMI, Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_SAVE_TABLE"));
		_fileSaveTableMI.setIcon(new ImageIcon(ASEImages.getExecuteImage()));
		_fileSaveTableMI.addMouseListener(this);
		_fileSaveTableMI.addActionListener(this);
		menu.add(_fileSaveTableMI);
		
		
		_fileSaveAndCloseTableMI = new JMenuItem(MessageText.getString("TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE"));
		_setAndAppendMnemonicIfNecessary(_fileSaveAndCloseTableMI, Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE"));
		_fileSaveAndCloseTableMI.setIcon(new ImageIcon(ASEImages.getExecuteAndCloseImage()));
		_fileSaveAndCloseTableMI.addMouseListener(this);
		_fileSaveAndCloseTableMI.addActionListener(this);
		menu.add(_fileSaveAndCloseTableMI);
        
		menu.add(new JSeparator());
		_fileCloseMI = new JMenuItem(MessageText.getString("MENU_CLOSE"));
		_setAndAppendMnemonicIfNecessary(_fileCloseMI, Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_CLOSE"));
		_fileCloseMI.setIcon(new ImageIcon(ASEImages.getEmptyImage()));
		_fileCloseMI.addMouseListener(this);
		_fileCloseMI.addActionListener(this);
		menu.add(_fileCloseMI);
		menuBar.add(menu);

		// column menu
		menu = new JMenu(MessageText.getString("TABLE_EDITOR_MNAM_COLUMN"));
		_setAndAppendMnemonicIfNecessary(menu, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN"));
		_columnNewMI = new JMenuItem(MessageText.getString("TABLE_EDITOR_MENE_COLUMN_NEW"));
		_setAndAppendMnemonicIfNecessary(_columnNewMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_NEW"));
		_columnNewMI.setIcon(new ImageIcon(ResultSetTableImages.getAddRec()));
		_columnNewMI.addMouseListener(this);
		_columnNewMI.addActionListener(this);
		menu.add(_columnNewMI);

		_columnDeleteMI = new JMenuItem(MessageText.getString("CONTEXT_MENU_DELETE_TEXT"));
		_setAndAppendMnemonicIfNecessary(_columnDeleteMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_DELETE"));
		_columnDeleteMI.setIcon(new ImageIcon(ScjImages.getDelete()));
		_columnDeleteMI.addMouseListener(this);
		_columnDeleteMI.addActionListener(this);
		menu.add(_columnDeleteMI);
		menu.add(new JSeparator());
		
		_columnSetDatatypeMI = new JMenuItem(MessageText.getString("TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE"));
		_setAndAppendMnemonicIfNecessary(_columnSetDatatypeMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE"));
		_columnSetDatatypeMI.setIcon(new ImageIcon(ASEImages.getEmptyImage()));
		_columnSetDatatypeMI.addMouseListener(this);
		_columnSetDatatypeMI.addActionListener(this);
		menu.add(_columnSetDatatypeMI);
        
		
		menu.add(new JSeparator());
		_columnPropertiesMI = new JMenuItem(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
		_setAndAppendMnemonicIfNecessary(_columnPropertiesMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_PROPERTIES"));
		_columnPropertiesMI.setIcon(new ImageIcon(ScjImages.getProperties()));
		_columnPropertiesMI.addMouseListener(this);
		_columnPropertiesMI.addActionListener(this);
		menu.add(_columnPropertiesMI);
		menuBar.add(menu);
		_jFrame.setJMenuBar(menuBar);
	}	

	/**
	 * Sets the mnemonic of the given menu item, appending it to the menu
	 * item's text if the text does not already contain it.
	 */
	private void _setAndAppendMnemonicIfNecessary(JMenuItem menuItem,
			char mnemonic)
	{

		String text = menuItem.getText();
		// Appends the mnemonic only when the text lacks it, so it never shows twice. setMnemonic
		// runs in both cases.
		if (Support.containsMnemonic(text, mnemonic) == false)
		{
			text = Support.appendMnemonic(text, mnemonic);
			menuItem.setText(text);
		}
		menuItem.setMnemonic(mnemonic);
	}

	/**
	 * Gets the JFrame.
	 * 
	 * @return the JFrame, if it is setup; otherwise null.
	 */
	JFrame getJFrame()
	{
		return _jFrame;
	}

	/**
	 * Gets the dialog type.
	 * 
	 * @return the dialog type.
	 */
	int getDialogType()
	{
		return 0;
	}

	/**
	 * Gets the current TableSO.
	 * 
	 * @return the table SO.
	 */
	TableSO getTableSO()
	{
		return _tableSO;
	}

	/**
	 * Gets the provider.
	 * 
	 * @return the provider.
	 */
	ASEProvider getProvider()
	{
		return _provider;
	}

	/**
	 * Gets the SCProfile
	 * 
	 * @return the SCProfile
	 */
	SCProfile getProfile()
	{
		return _profile;
	}

	/**
	 * Load the Java Classes
	 */
	void loadJava()
	{
		_dlgPage.loadJavaClasses();
	}

	/**
	 * Called when user tries to close the window (e.g. with the system menu or
	 * File 'MENU_CLOSE').
	 */
	boolean closeWindow()
	{
		_jFrame.requestFocus();
		// If the page refuses, nothing is released and the frame stays open.
		if (_dlgPage.closeWindow())
		{
			//
			// refresh TableBO
			//
			_parent.refresh();

			_dlgPage.removeOpenWindow();
			getJFrame().removeWindowListener(this);
			// Must stay last. It nulls _parent, _dlgPage and _jFrame, which the steps above still
			// use.
			releaseResources();
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Updates the status bar with the given string.
	 */
	private void updateStatusBar(String status)
	{
		if (status == null || status.length() == 0)
		{
			// A single space instead of empty text keeps the status label's height when no hint is
			// shown.
			status = " ";
		}
		_statusBar.setText(status);
	}

	/**
	 * Removes the listeners and releases the resources held by this editor.
	 */
	void releaseResources()
	{
		// Call at most once: every field used here is nulled below, so a second call fails.
		_fileSaveTableMI.removeMouseListener(this);
		_fileSaveTableMI.removeActionListener(this);
        
		_fileSaveAndCloseTableMI.removeMouseListener(this);
		_fileSaveAndCloseTableMI.removeActionListener(this);
        
		_fileCloseMI.removeMouseListener(this);
		_fileCloseMI.removeActionListener(this);
		_columnNewMI.removeMouseListener(this);
		_columnNewMI.removeActionListener(this);
		_columnDeleteMI.removeMouseListener(this);
		_columnDeleteMI.removeActionListener(this);
		_columnSetDatatypeMI.removeMouseListener(this);
		_columnSetDatatypeMI.removeActionListener(this);
		_columnPropertiesMI.removeMouseListener(this);
		_columnPropertiesMI.removeActionListener(this);

		_dlgPage.releaseResources();
		_dlgPage = null;

		_tableSO = null;
		_profile = null;
		_provider = null;
		_parent = null;
		_jFrame.setMenuBar(null);
		
		_jFrame.getRootPane().unregisterKeyboardAction(
			KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true));
		
		_jFrame.dispose();
		_jFrame = null;
	}

	// event of main menu click
	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() == _fileSaveTableMI)
		{
			_dlgPage.doTableSave();
		} else if (evt.getSource() == _fileSaveAndCloseTableMI)
		{
			// closeWindow runs whatever the save outcome, and the page's closeWindow then decides
			// whether the frame closes.
			_dlgPage.doTableSave();
			closeWindow();
		} else if (evt.getSource() == _fileCloseMI)
		{
			closeWindow();
		} else if (evt.getSource() == _columnNewMI)
		{
			_dlgPage.addColumnToGrid(true);
		} else if (evt.getSource() == _columnDeleteMI)
		{
			_dlgPage.delColumnInGrid();
		} else if (evt.getSource() == _columnSetDatatypeMI)
		{
			// are we on a row?
			int row = _dlgPage._jcolumnDataGrid.getTable().getSelectedRow();
			// -1 means no row is selected, so nothing happens.
			if (row == -1)
			{
				return;
			}
			_dlgPage._jcolumnDataGrid._comboBoxEditor.showDialog();
			String dataType = _dlgPage._jcolumnDataGrid._comboBoxEditor
					.getDataTypeValue();
			// A cancelled or empty choice leaves the row unchanged.
			if (dataType == null || dataType.equals(""))
				return;

			// assign the value to the data type column
			_dlgPage._jcolumnDataGrid.getTable().getModel().setValueAt(
					dataType, row, 2);

			// setup defaults for length, prec, and scale
			_dlgPage.setupDatatypeInputs(dataType, 
					new Integer(0),
					new Integer(0), row);
		} else if (evt.getSource() == _columnPropertiesMI)
		{
			_dlgPage.showAdvColProp();
		}
	}

	public void mouseEntered(MouseEvent e)
	{
		// show the hint of the menu item in the status bar
		if (e.getSource() == _fileSaveTableMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_FILE_SAVE_TABLE"));
		} else if (e.getSource() == _fileSaveAndCloseTableMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE"));
		} else if (e.getSource() == _fileCloseMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_FILE_CLOSE"));
		} else if (e.getSource() == _columnNewMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_COLUMN_NEW"));
		} else if (e.getSource() == _columnDeleteMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_COLUMN_DELETE"));
		} else if (e.getSource() == _columnSetDatatypeMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE"));
		} else if (e.getSource() == _columnPropertiesMI)
		{
			updateStatusBar(MessageText.getString("TABLE_EDITOR_MHNT_COLUMN_PROPERTIES"));
		}
	}

	public void mouseExited(MouseEvent e)
	{
		// Leaving any item clears the hint, including items that never set one.
		updateStatusBar(" ");
	}

	/**
	 * @param e
	 *            MouseEvent
	 */
	public void mousePressed(MouseEvent e)
	{
	}

	/**
	 * @param e
	 *            MouseEvent
	 */
	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * @param e
	 *            MouseEvent
	 */
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowOpened(WindowEvent e)
	{
		// A window fires windowOpened only once, so the page is activated once, when the frame
		// first appears.
		_dlgPage.onSetActive();
	}

	public void windowClosing(WindowEvent e)
	{
		closeWindow();
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowActivated(WindowEvent e)
	{
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowClosed(WindowEvent e)
	{
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowDeactivated(WindowEvent e)
	{
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowDeiconified(WindowEvent e)
	{
	}

	/**
	 * @param e
	 *            WindowEvent
	 */
	public void windowIconified(WindowEvent e)
	{
	}

	public final boolean isModified()
	{
		// Reads the page's flag directly, so this is valid only while the page exists, before
		// releaseResources.
		return _dlgPage._modified;
	}

	public final Window getWindow()
	{
		// Null once the editor is released, or when the constructor found an editor already open.
		return getJFrame();
	}
}
