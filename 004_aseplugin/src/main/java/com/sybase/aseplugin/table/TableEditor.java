/*
 * Opens a frame for creating or editing a table, including proxy tables, and first brings forward
 * any editor already open under the same ID. The constructor builds the frame with a status bar, a
 * TableEditGOPage and a BO page (a proxy or ordinary table page) that receives this editor. It
 * then adds the menus and the F1 binding, shows the frame and registers it with Support under its
 * ID. Menu actions and window events are passed on to that page. closeWindow lets the page decide
 * whether to close, then refreshes the parent, unregisters the editor and disposes the frame.
 * After releaseResources the main references are null, so the instance cannot be used again.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEMenuItem;
import com.sybase.aseplugin.bo.Modifiable;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.resultSetTable.ResultSetTableImages;

import java.awt.BorderLayout;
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

/**
 * TableEditor deals with the different UI components of table editor, including proxy tables. This
 * class performs tasks like initializing menus, registering for mouse-related events, writes
 * updates to status bar. As a part of cleanup, it invokes releaseResources() in TableEditBOPage.
 */
public class TableEditor implements WindowListener, MouseListener, ActionListener, Modifiable {
	
	//
    // Constants indicating the type of editor frame we're bringing up.
    //
   public static final int NEW_TABLE = 1; // Used when creating a new table.
   /**
    * Only NEW_TABLE is compared directly in this class: getTitle and generateID treat every other
    * dialog type as "not new".
    */
   public static final int EXISTING_TABLE = 2; // Used when opening an existing
                                                // table for editing.
   public static final int EXISTING_TABLE_NEW_COLUMN = 3; // Used when
                                                           // opening an
                                                           // existing table for
                                                           // adding a new
                                                           // column.
   static final int TABLE_DELETED = 4;
   static final int TABLE_SAVED = 5;
   static final int SAVE_ERROR = 6;
   
   static final int NO_ERROR = 0;

   static final int ZERO_PREC = 1;

   static final int SCALE_TOO_BIG = 2;

   static final int UNKNOWN_ERROR = 4;
   
   public static final String BASE_TYPE = "0";
   public static final String USER_TYPE = "1";
   public static final String JAVA_TYPE = "2";

   /**
    * DEFAULT_OPTIONS below holds four semicolon-separated values, one for each of the NUM_OPTIONS
    * options.
    */
   static final int NUM_OPTIONS = 4;

   static final String DEFAULT_OPTIONS = "f;t;t;t"; // default options for
                                                      // creating table

   
   //
   // UI Components
   //
   private JFrame _jFrame = null;
   /**
    * Each menu item is created in initMenus and identified by reference in actionPerformed and
    * mouseEntered. releaseResources detaches this editor from each one.
    */
   private JMenuItem _fileSaveTableMI = null;
   private JMenuItem _fileSaveAndCloseTableMI = null;
   private JMenuItem _fileCloseMI = null;
   private JMenuItem _columnNewMI = null;
   private JMenuItem _columnDeleteMI = null;
   private JMenuItem _columnSetDatatypeMI = null;
   private JMenuItem _columnPropertiesMI = null;
   private ASALabel _statusBar;
   private TableEditBOPage _dlgPage;
   protected TableSO _tableSO;
   private TableBO _parent;
   /**
    * Cached by generateID; once it is set, later calls return it unchanged whatever arguments they
    * pass.
    */
   private String _id; //Instance ID
   protected static int _mdid = 0;
   
   /**
    * Action command for the F1 key-release binding that the constructor registers on the root pane
    * and releaseResources removes.
    */
   protected final static String F1_KEY_RELEASE = "F1_KEY_RELEASE";
   

   /**
    * The new editor is not returned; its constructor opens the window and registers it with
    * Support.
    */
   public static void showFrame(TableBO sTableBO, int standaloneTable, int colsLen) {
      new TableEditor(standaloneTable, colsLen, sTableBO);
   }
   
   
   /**
    * Passing -1 as the length makes getTitle and generateID treat the editor as not "existing", so
    * the ordinary table titles are used.
    */
   public static void showFrame(TableBO sTableBO, int standaloneTable) {
      new TableEditor(standaloneTable, -1, sTableBO);
   }
   
   /**
    * This constructor is called from the editBO and in newBO for add/edit table.
    * @param dialogType    1 for new table. 2 for edit table and 3 for adding a new column to existing
    *                      table.
    * @param colLenFromBrowser -1 when no value is given; a non-negative value selects the proxy
    *                          table titles.
    * @param parent        the table BO being edited.
    */
   public TableEditor(int dialogType, int colLenFromBrowser, TableBO parent) {
      super();

      try {
        _parent = parent;
         // _tableSO must be set before generateID runs, because the title and the ID both read it.
         _tableSO = (TableSO) _parent.getSO();

         // The ID is the full title, then ":" and the table's qualified name. For example, length
         // -1 with NEW_TABLE gives the new-table title, then ":", then the name.
         String idstring = generateID(colLenFromBrowser, dialogType);
        // If a window is already registered under the same ID, its frame gets focus and this
        // constructor returns without building anything. The new object is then left unregistered
        // with a null frame.
        TableEditor visibleTableWrapper = (TableEditor) Support.getOpenWindow(idstring);
        if (visibleTableWrapper != null) {
            JFrame jframe = (JFrame) visibleTableWrapper.getWindow();
            if (jframe != null) {
                jframe.requestFocus();
                return;
            }
        }
         
         _jFrame = new JFrame();
         _jFrame.getContentPane().setLayout(new BorderLayout());
         
        // status bar
        _statusBar = new ASALabel(" ");
        _jFrame.getContentPane().add(_statusBar, BorderLayout.SOUTH);
         
         TableEditGOPage editGOPage = new TableEditGOPage();
         _jFrame.getContentPane().add(editGOPage, BorderLayout.CENTER);

         // The close button does nothing by itself. Closing goes only through windowClosing and
         // closeWindow, where the page can refuse and leave the frame open.
         _jFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
         
         // A proxy table gets a ProxyTableEditBOPage, which also receives colLenFromBrowser. Both
         // page types get the GO page, this editor and the parent BO.
         if (_tableSO.isProxyTable()) {
            _jFrame.setIconImage(ASEImages.getProxyTableSmallImage());        
            _dlgPage =
               new ProxyTableEditBOPage(editGOPage, dialogType, this, _parent,
                     colLenFromBrowser);
         } else {
            _jFrame.setIconImage(ASEImages.getTableSmallImage());         
            _dlgPage = new TableEditBOPage(editGOPage, dialogType, this, _parent);
         }
         
        // Initialize the menu items so they can be properly registered.
        initMenus();
         
        // Binds F1 on key release (the true argument) while any part of the window has focus, and
        // delivers F1_KEY_RELEASE to actionPerformed.
        _jFrame.getRootPane().registerKeyboardAction(this, TableEditor.F1_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true), JComponent.WHEN_IN_FOCUSED_WINDOW);

         _jFrame.addWindowListener(this);
         _jFrame.setVisible(true);
         
         // Registration comes last, under the same ID that was looked up above, so a later request
         // for this table finds this instance. If any earlier step throws, registration is
         // skipped.
         Support.addOpenWindow(idstring, this, _tableSO.getConnection());
      } catch (SQLException e) {
         // A SQLException from any setup step ends here. An error dialog is shown over the viewer
         // frame, with a title built from the current user of the table's connection.
         ASEMessageText titleText;
         titleText = new ASEMessageText(ASEUtils.getString("ERR_START_TABLE_EDITOR"),
               _tableSO.getConnection().getCurrentUser());
         Support.showDetailsError(_tableSO.getConnection(), this.getClass(), Support
               .getViewerFrame(), titleText.toString(), e);
      }
   }

   /**
    * A non-negative length selects the proxy titles, and only NEW_TABLE counts as new. For
    * example, length 5 with NEW_TABLE gives the local proxy title.
    */
   public String getTitle(int len, int dialogType) {
      return getTitle(len >= 0, dialogType == NEW_TABLE);
   }
   
   /**
    * There are four cases: existing and new gives the local proxy title; existing and not new
    * gives the RPC proxy title plus the remote object name; new only gives the new-table title;
    * neither gives the table title formatted with the qualified name. Support.getFullTitle then
    * adds details from the connection, so _tableSO must be non-null on every path.
    */
   public String getTitle(boolean isExisting, boolean newTable) {
      String jframeTitle = null;
      if (isExisting) {
         if (newTable)
            jframeTitle = ASEUtils.getString("TABLE_EDITOR_TITLE_PROXY_LOCAL");
         else {
            jframeTitle = 
               ASEUtils.getString("TABLE_EDITOR_TITLE_PROXY_ON_RPC") +
               _tableSO.getRemoteObjectName();
         }
      } else if (newTable) {
         jframeTitle = ASEUtils.getString("TABLE_EDITOR_WINT_TABLE_NEW");
      } else {
         ASEMessageText titleText;
         titleText = new ASEMessageText(ASEUtils.getString("TABLE_EDITOR_WINT_TABLE"),
                _tableSO.getFullyQualifiedName());
         jframeTitle = titleText.toString();
      }
      
      jframeTitle = Support.getFullTitle(jframeTitle,
          _tableSO.getConnection());
      
      return jframeTitle;
   }
   
   public final String generateID(int len, int dialogType) {
      return generateID(len >= 0, dialogType == NEW_TABLE);
   }
   
   public final String generateID(boolean isExisting, boolean newTable) {
      if (_id != null) {
         return _id;
      }

      if (_tableSO != null) {
         _id = getTitle(isExisting, newTable) + ":" + _tableSO.getFullyQualifiedName();
      } else {
         _id = getTitle(isExisting, newTable) + ":";
      }
      return _id;
      }   
   
   public TableEditBOPage getTableEditBOPage() {
      return _dlgPage;
   }

   /**
    * Each item gets a mnemonic and an icon, and registers this editor as mouse listener (for
    * status-bar hints) and as action listener (for commands). The finished bar replaces the
    * frame's menu bar, so _jFrame must already exist.
    */
   private void initMenus() {
      JMenu menu;
      // File menu first
      JMenuBar jmenuBar = new JMenuBar();
      menu = new JMenu(ASEUtils.getString("TABLE_EDITOR_MNAM_FILE"));
      _setAndAppendMnemonicIfNecessary(menu, Support
            .getMnemonic("TABLE_EDITOR_MNEM_FILE"));
      
      // File->Save Table
      _fileSaveTableMI = new JMenuItem(ASEUtils.getString("TABLE_EDITOR_MENU_FILE_SAVE_TABLE"));
      _setAndAppendMnemonicIfNecessary(_fileSaveTableMI,
            Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_SAVE_TABLE"));
      _fileSaveTableMI.setIcon(new ImageIcon(ASEImages.getExecuteImage()));
      _fileSaveTableMI.addMouseListener(this);
      _fileSaveTableMI.addActionListener(this);
      menu.add(_fileSaveTableMI);

      // File->Save and Close
      _fileSaveAndCloseTableMI = new JMenuItem(ASEUtils.getString ("TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE"));
      _setAndAppendMnemonicIfNecessary(_fileSaveAndCloseTableMI,
            Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE"));
      _fileSaveAndCloseTableMI.setIcon(new ImageIcon(ASEImages.getExecuteAndCloseImage()));
      _fileSaveAndCloseTableMI.addMouseListener(this);
      _fileSaveAndCloseTableMI.addActionListener(this);
      menu.add(_fileSaveAndCloseTableMI);
      
      menu.add(new JSeparator());
      
//    File->Close
      _fileCloseMI = new JMenuItem(ASEUtils.getString("MENU_CLOSE"));
      _setAndAppendMnemonicIfNecessary(_fileCloseMI, Support.getMnemonic("TABLE_EDITOR_MNEM_FILE_CLOSE"));
      _fileCloseMI.setIcon(new ImageIcon(ASEImages.getEmptyImage()));
      _fileCloseMI.addMouseListener(this);
      _fileCloseMI.addActionListener(this);      
      menu.add(_fileCloseMI);
      
      jmenuBar.add(menu);

      // Column Menu
      menu = new JMenu(ASEUtils.getString("TABLE_EDITOR_MNAM_COLUMN"));
      _setAndAppendMnemonicIfNecessary(menu, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN"));

      //Column->New
      _columnNewMI = new JMenuItem(ASEUtils.getString("TABLE_EDITOR_MENE_COLUMN_NEW"));
      _setAndAppendMnemonicIfNecessary(_columnNewMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_NEW"));
      _columnNewMI.setIcon(new ImageIcon(ResultSetTableImages.getAddRec()));
      _columnNewMI.addMouseListener(this);
      _columnNewMI.addActionListener(this);      
      menu.add(_columnNewMI);
      
      //Column->Delete
      _columnDeleteMI = new JMenuItem(ASEUtils.getString("CONTEXT_MENU_DELETE_TEXT"));
      _setAndAppendMnemonicIfNecessary(_columnDeleteMI, Support.getMnemonic("TABLE_EDITOR_MNEM_COLUMN_DELETE"));
      _columnDeleteMI.setIcon(ASEMenuItem.DELETE_ICON);
      _columnDeleteMI.addMouseListener(this);
      _columnDeleteMI.addActionListener(this);
      // Delete and Properties start disabled and are only switched on through
      // setDeletePropertiesMIEnabled.
      _columnDeleteMI.setEnabled(false);
      menu.add(_columnDeleteMI);
      
      menu.add(new JSeparator());
      
      // Column->Set Datatype
      _columnSetDatatypeMI = new JMenuItem(
            ASEUtils.getString("TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE"));
      _setAndAppendMnemonicIfNecessary(_columnSetDatatypeMI, Support
            .getMnemonic("TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE"));
      _columnSetDatatypeMI.setIcon(new ImageIcon(ASEImages.getEmptyImage()));
      _columnSetDatatypeMI.addMouseListener(this);
      _columnSetDatatypeMI.addActionListener(this);
      menu.add(_columnSetDatatypeMI);

      menu.add(new JSeparator());

      _columnPropertiesMI = new JMenuItem(ASEUtils.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
      _setAndAppendMnemonicIfNecessary(_columnPropertiesMI, Support
              .getMnemonic("TABLE_EDITOR_MNEM_COLUMN_PROPERTIES"));
      _columnPropertiesMI.setIcon(ASEMenuItem.PROPERTIES_ICON);
      _columnPropertiesMI.addMouseListener(this);
      _columnPropertiesMI.addActionListener(this);
      _columnPropertiesMI.setEnabled(false);
      menu.add(_columnPropertiesMI);
      
      jmenuBar.add(menu);
      _jFrame.setJMenuBar(jmenuBar);
   }
   
   /**
    * Also used for whole menus, because JMenu extends JMenuItem.
    */
   private void _setAndAppendMnemonicIfNecessary(JMenuItem menuItem, char mnemonic) {
      // Sets text and mnemonic on a menuItem but ensures that the mnemonic
      // sticks.
      String menuText = menuItem.getText();
      // If the label text lacks the mnemonic character, Support.appendMnemonic adds it, so
      // setMnemonic below has a character to mark.
      if (!Support.containsMnemonic(menuText, mnemonic)) {
         menuText = Support.appendMnemonic(menuText, mnemonic);
         menuItem.setText(menuText);
      }

      menuItem.setMnemonic(mnemonic);
   }
   
   JFrame getJFrame() {
      return _jFrame;
   }

   int getDialogType() {
      return 0;
   }

   TableSO getTableSO() {
      return _tableSO;
   }

   void loadJava() {
      _dlgPage.loadJavaClasses();
   }
   
	/** Calls all the releaseResources() methods and cleans up other references.
	 * 
	 * @return true if the window was closed
	 */
	boolean closeWindow() {
      if (_jFrame != null) {
         _jFrame.requestFocus();
      }

      // The page decides whether closing may go ahead; if it returns false, nothing is torn down
      // and the editor stays fully usable.
      if (_dlgPage.closeWindow()) {
        // The parent BO is refreshed before the references are cleared, while _parent is still
        // set.
        _parent.refresh();
         _dlgPage.removeOpenWindow();
         // Removed before the fields are nulled, so no later window event reaches this editor once
         // it is released.
         getJFrame().removeWindowListener(this);
         releaseResources();         
         return true;         
      }
      
      return false;
	}
	
   /**
    * Updates the status bar with the passed in string
    * 
    * @param statusMsg
    */   
   private void updateStatusBar(String statusMsg) {
      // Null or empty text is replaced by a single space, the same text the status bar was created
      // with.
      if (statusMsg == null || statusMsg.length() == 0)
         statusMsg = " ";
      _statusBar.setText(statusMsg);

   }
   
	/**
	 * Releases resources obtained by this instance of TableEditor and it's child
	 * components.
	 *  
	 */
	void releaseResources() {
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

      // The page releases its own resources before the references to it, the table SO and the
      // parent are cleared.
      _dlgPage.releaseResources();
      _dlgPage = null;
      _tableSO = null;
      _parent = null;

	    _jFrame.setMenuBar(null);
	    // Removes the F1 binding using the same key stroke registered in the constructor, before
	    // the frame is disposed and dropped.
	    _jFrame.getRootPane().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true));
	    _jFrame.dispose();
	    _jFrame = null;
	}
	   
	   public void actionPerformed(ActionEvent e) {
	      // Dispatches on the identity of the menu item that fired the event; any other source,
	      // such as the F1 binding, matches no branch.
	      if (e.getSource() == _fileSaveTableMI) {
	         _dlgPage.doTableSave();         
	      } else if(e.getSource() == _fileSaveAndCloseTableMI) {
	         // closeWindow runs after doTableSave returns, and the page's own close check then
	         // decides whether the window actually closes.
	         _dlgPage.doTableSave();
	         closeWindow();
	      }
	      else if(e.getSource() == _fileCloseMI) {
	         closeWindow();
	      }
	      else if (e.getSource() == _columnNewMI) {
	    	 _dlgPage.addColumnToGrid(true);
           }
           else if (e.getSource() == _columnDeleteMI) {
     	     _dlgPage.delColumnInGrid();
           }
           else if (e.getSource() == _columnSetDatatypeMI) {
              // Nothing is done when no row is selected (-1).
              int row = _dlgPage._jcolumnDataGrid.getTable().getSelectedRow();
              if (row == -1)
                 return;
              String datatype;
              _dlgPage._jcolumnDataGrid._comboBoxEditor.showDialog();
              datatype = _dlgPage._jcolumnDataGrid._comboBoxEditor.getDataTypeValue();
              // A null or empty result from the datatype dialog leaves the row unchanged.
              if (datatype == null || datatype.equals("")) 
                 return;
              // Writes the chosen type into the datatype column of the selected row, then passes
              // the type, two zero Integers and the row to setupDatatypeInputs.
              _dlgPage._jcolumnDataGrid.getTable().getModel().setValueAt(
      							datatype,
      						row, JTableEditor.DATATYPE_COLUMN);
              _dlgPage.setupDatatypeInputs(datatype, new Integer(0),new Integer(0), row);
           }
           else if (e.getSource() == _columnPropertiesMI) {
              _dlgPage.showAdvColProp();
           }
	   }
	   
	   public void mouseEntered(MouseEvent e) {
		   // Each item shows its own hint in the status bar while the pointer is over it;
		   // mouseExited clears the hint.
		   if(e.getSource() == _fileSaveTableMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_FILE_SAVE_TABLE"));
		   else if(e.getSource() == _fileSaveAndCloseTableMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE"));
		   else if(e.getSource() == _fileCloseMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_FILE_CLOSE"));
		   else if(e.getSource() == _columnNewMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_COLUMN_NEW"));
		   else if(e.getSource() == _columnDeleteMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_COLUMN_DELETE"));
           else if (e.getSource() == _columnSetDatatypeMI)
			   updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE"));
           else if (e.getSource() == _columnPropertiesMI)
              updateStatusBar(ASEUtils.getString("TABLE_EDITOR_MHNT_COLUMN_PROPERTIES"));
	   }
	   
	   public void mouseExited(MouseEvent e) {
		   updateStatusBar(" ");
	   }

	   /**
	    * These are no-ops; only entering and leaving menu items matter for the status bar.
	    */
	   public void mousePressed(MouseEvent e) { }
	   public void mouseReleased(MouseEvent e) { }
	   public void mouseClicked(MouseEvent e) { }

	   // Listeners for when window is being closed or exposed
	   public void windowOpened(WindowEvent e) {
	      // Fired when the frame is first shown by setVisible in the constructor, so the page is
	      // told it is active once the window appears.
	      _dlgPage.onSetActive();
	   }   
	   
	   public void windowClosing(WindowEvent e) {
		   // This is the close-button path left open by DO_NOTHING_ON_CLOSE; whether the frame
		   // closes depends on closeWindow.
		   closeWindow();	      
	   }

	   public void windowActivated(WindowEvent e) { }
	   public void windowClosed(WindowEvent e) { }
	   public void windowDeactivated(WindowEvent e) { }
	   public void windowDeiconified(WindowEvent e) { }
	   public void windowIconified(WindowEvent e) { } 

     public final boolean isModified() {
        // The modified state comes from the page's _modified flag.
        return _dlgPage._modified;
     }
     public final Window getWindow() {
        // The constructor uses this to find and focus an already open editor with the same ID.
        return getJFrame();
     }
     
     public void setDeletePropertiesMIEnabled(boolean isDeleteEnabled, boolean isPropertiesEnabled){
    	    _columnDeleteMI.setEnabled(isDeleteEnabled);
    	    _columnPropertiesMI.setEnabled(isPropertiesEnabled);
     }
}
