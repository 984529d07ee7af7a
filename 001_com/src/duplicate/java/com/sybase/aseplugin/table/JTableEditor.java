/*
 * Builds the column grid of a table editor: a scroll pane holding a JTETable with one row per
 * table column, and cells for key, name, data type, size, scale and nulls, plus an encryption flag
 * and key when the server has encrypted keys enabled. The constructor sizes the grid, then
 * setupTable installs the model, a renderer per column, a combo editor for data types, a spin
 * editor for size and scale, a text editor for names and a combo editor for keys. Painting each
 * cell copies its value into that row's ColumnSO, so the grid also feeds pending column settings
 * to TableEditBOPage. Column widths persist in the profile, and a right-click menu deletes a
 * column or opens its properties. A modal chooser dialog lists base, user and Java types, and
 * releaseResources must be the last call because it nulls the fields every other method uses.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCProfile;
import com.sybase.central.viewer.ScjImages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.EventObject;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Scroll pane containing a grid where columns are added to a table for table
 * editing.
 * 
 */
public class JTableEditor extends JScrollPane implements ActionListener
{

    // What column a key is in.
    static final int KEY_COLUMN = 0;

    // What column the name is held in.
    static final int NAME_COLUMN = 1;

    // What column the data type is held in.
    static final int DATATYPE_COLUMN = 2;

    // What column the size is held in.
    static final int SIZE_COLUMN = 3;

    // What column the scale is held in.
    static final int SCALE_COLUMN = 4;

    // What column the null-allowed is held in.
    static final int ALLOWNULLS_COLUMN = 5;
    
    //What column for encryption_key
    static final int ENCRYPTION_COLUMN = 6;

    //What column for use_encryption_key
    static final int ENCRYPTION_KEY_COLUMN = 7;
    
    /**
     * This is the column count for the grid: 6, or 8 when the server has encrypted keys enabled.
     * It is set in the constructor and, being static, is shared by every instance. Each instance
     * keeps its own count in _numCols for saving widths and cleanup.
     */
    static int NUM_COLS;

    // This instance's column count, fixed when its grid is built.
    private int _numCols;
    
    /**
     * Fallback widths in pixels, one per grid column in column order and separated by semicolons;
     * the eight entries cover both the 6 and 8 column layouts, and only the first NUM_COLS are
     * read.
     */
    private final String defaultColWidths = "27;200;150;65;65;80;80;150";
    /**
     * Profile key under which saveColumnWidths stores the widths and restoreDefaults deletes them.
     */
    private static final String PROF_TE_WIDTHS = "TableEditorWidths";

    /**
     * Font for the title of the display-types border in the chooser dialog.
     */
    static Font defaultFont = new Font("dialog", Font.PLAIN, 12);

    // Underlying JTable - view
    JTETable _table = null;
    
    /**
     * Custom UI installed on the table as the last step of setupTable.
     */
    private JTableEditorUI_13 _ui = null;
    
    // Model for JTable
    private JTableEditorModel _tableModel = null;

     /**
      * Shared data type model handed in by the owner; the combo editor swaps it into its combo box
      * when editing starts, and addToComboModel only grows it when it is a DefaultComboBoxModel.
      */
     private ComboBoxModel _comboModel = null;
    	
    // Editor for data type column.
    ComboBoxEditor _comboBoxEditor = null;
    
    // ComboBox contained in Editor.  Used in editing state.
    private ASAComboBox _editorComboBox = null;

     // Editor for size and scale columns.
    private SpinBoxEditor _spinBoxEditor = null;
  
     // Editor for column name column
    private DefaultCellEditor _cellEditor = null;
    /**
     * Text field of the name editor; it also carries the popup mouse listener, so right-clicks
     * inside an edited name behave as they do on the table.
     */
    private JTETextField _jteTextField = null;
    
    // Set of valid data types for current Java VM.
    private TreeSet _datatypesHSV = null;
    
    /**
     * Set by the owner through setJavaClassesLoaded; the chooser dialog reads it to decide whether
     * Java classes may be listed.
     */
    private boolean _javaClassesLoaded = false;

    // Used to disable append to Dropdown TableEditor only.
    private boolean _addDataToComboModel = true;
    
    // Pointer to our parent.
    TableEditor _tableEditor = null;

    // Encapsulates access to profile info.
    private SCProfile _profile = null;

    /**
     * Action run by the chooser dialog's Java button to load Java classes.
     */
    private ActionListener _javaAction = null;
    
    // Cached from tableEditor.
    private ASEProvider    _provider = null;    

    // Menus for column context menu. Like the Drop context menu for the tree.
    JPopupMenu _popupMenu = null;

    // Delete context menu for a column.
    public JMenuItem _deleteMenu = null;

    // Columns Properties context menu for a column.
    private JMenuItem _propertiesMenu = null;


    /**
     * Shared by the table and by every editor component, so clicks inside an active editor are
     * handled the same as clicks on the grid; it must exist before the editors are built.
     */
    private MouseAdapter _tablePopUpMenuMouseListener = null;
    /**
     * Page that maps grid rows to ColumnSO objects and supplies the server connection that decides
     * the column count.
     */
    private TableEditBOPage _tableEditBOPage = null; 
 
    // for "use encryption key column"
    private ASAComboBox _ekComboBox = null;
    /**
     * Editor for the encryption key column; it is built only when that column exists, and
     * TEComboBox stops it on focus loss.
     */
    private DefaultCellEditor _ekEditor = null;
    
    /**
     * Order matters here: the popup listener is created before the combo and spin editors because
     * their constructors register it, and NUM_COLS is fixed before setupTable, which sizes
     * headers, renderers and widths by it.
     */
    JTableEditor(TableEditor tableEditor,
                 SCProfile profile, TableEditBOPage tebp)
    {
    	_table = new JTETable();
        _tableEditBOPage = tebp;
        // Releasing the mouse on the header ends a column drag-resize, so the current widths are
        // written to the profile right away.
        _table.getTableHeader().addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent me)
                {
                    saveColumnWidths();
                }
            });
        getViewport().setView(_table);
        _tableEditor = tableEditor;
        _profile = profile;
        _provider = _tableEditor.getProvider();
        _tablePopUpMenuMouseListener = new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // A click during a cell edit commits that edit and selects the edited row, so
                    // the selection matches the row just changed.
                    if(_table.isEditing())
                    {
                        int editor_row = _table.getEditingRow();
                        if(editor_row >= 0)
                            _table.setRowSelectionInterval(editor_row, editor_row);
                        _table.getCellEditor().stopCellEditing();
                    }
                    // A double click opens the advanced column properties for the selected column.
                    if(e.getClickCount() == 2)
                        _tableEditor.getTableEditBOPage().showAdvColProp();

                } 


                public void mouseReleased(MouseEvent e)
                {
                    if(SwingUtilities.isRightMouseButton(e))
                    {
                        // The menu appears only when a single row is selected and the release
                        // point is over a row; releases below the last row show nothing.
                        if(_table.getSelectedRowCount() == 1)
                        {
                            int clicked_row = _table.rowAtPoint(e.getPoint());
                        if(clicked_row < 0) return;
                            _popupMenu.show(_table, e.getX(), e.getY());
                        }
                    }
                }

                public void mousePressed(MouseEvent e)
                {
                    // On a right press, either commit the running edit and select its row, or
                    // select the row under the pointer, so the release handler sees exactly one
                    // selected row.
                    if(SwingUtilities.isRightMouseButton(e))
                    {
                               if(_table.isEditing())
                        {
                            int editor_row = _table.getEditingRow();
                            if(editor_row >= 0)
                                _table.setRowSelectionInterval(editor_row, editor_row);
                            _table.getCellEditor().stopCellEditing();
                        }
                        else
                        {
                            int clicked_row = _table.rowAtPoint(e.getPoint());
                            if(clicked_row >= 0)
                                _table.setRowSelectionInterval(clicked_row, clicked_row);
                        }
                    }
                }
            };

         _comboBoxEditor = new ComboBoxEditor(this);
        _spinBoxEditor = new SpinBoxEditor(this);
     
        // Encryption columns are only shown when the server supports encrypted keys.
        NUM_COLS = 6;
        // The server object is found by the display name of the table's connection; its
        // encrypted-key setting adds the two encryption columns, giving 8 columns instead of 6.
        ServerSO so = (ServerSO)ContainerViewBO.getServerBO(_tableEditBOPage.getTableSO().getConnection().getDisplayName()).getSO();
        if(so.isEncryptedKeyEnabled()){
        	NUM_COLS+=2;	
        }
        // Kept per instance because NUM_COLS is static, and a later editor built for another
        // server may change it.
        _numCols = NUM_COLS;
        setupTable();
        
     }

    /**
     * Must be the final call on this object: it nulls the table, editors and profile, after which
     * any other method here that uses them would throw NullPointerException.
     */
    void releaseResources()
    {
        // Clean up our main blocks
        TableColumnModel tm = _table.getColumnModel();

        // setupTable gave each column a JTableEditorRenderer, so the cast holds for all _numCols
        // columns.
        for(int i = 0; i < _numCols; i++)
        {
            JTableEditorRenderer jtr = (JTableEditorRenderer)
                tm.getColumn(i).getCellRenderer();
            jtr.releaseResources();
            tm.getColumn(i).setCellRenderer(null);
        }

         // Detaches the editors installed on the data type, size, scale and name columns before
         // those editors are released below.
         tm.getColumn(2).setCellEditor(null);
        tm.getColumn(3).setCellEditor(null);
        tm.getColumn(4).setCellEditor(null);
        tm.getColumn(1).setCellEditor(null);

        _table.releaseResources();
        _table = null;
        _ui = null;
        _tableModel = null;
        _comboModel = null;

         _comboBoxEditor.releaseResources();
        _comboBoxEditor = null;
        _editorComboBox = null;
              
        _spinBoxEditor.releaseResources();
        _spinBoxEditor = null;
        
        _cellEditor = null;
        
        _jteTextField.releaseResources();
        _jteTextField = null;
        _datatypesHSV = null;

        _tableEditor = null;
        _profile = null;
        _javaAction = null;
        _provider = null;    
        _popupMenu = null;
        _deleteMenu = null;
        _propertiesMenu = null;
        _tablePopUpMenuMouseListener = null;

    }


    /**
     * This method does all of the initial setup for our table.  Column
     * names are set.  Renderer and Editors are set for each cell type.
     */ 
    private void setupTable()
    {
        // The model must be set before the column identifiers, because setColumnIdentifiers on it
        // creates the table columns that the later steps, including setColumnWidths, configure.
        _tableModel = new JTableEditorModel();
       	_table.setModel(_tableModel);

        _table.setCellSelectionEnabled(true);
        
        // Together with cell selection, this lets only one cell be selected at a time.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       	// Init for standard table
        _table.getTableHeader().setReorderingAllowed(false);
        // Columns keep their own widths, and the scroll pane scrolls sideways instead of squeezing
        // them.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _table.setRowHeight(20);


        // Set Columns
        String[] columnIds = new String[NUM_COLS];
        columnIds[KEY_COLUMN] = MessageText.getString("TBLH_KEY");
        columnIds[NAME_COLUMN] = MessageText.getString("TBLH_COLUMN_NAME");
        columnIds[DATATYPE_COLUMN] = MessageText.getString("TBLH_DATA_TYPE");
        columnIds[SIZE_COLUMN] = MessageText.getString("TBLH_SIZE");
        columnIds[SCALE_COLUMN] = MessageText.getString("TBLH_SCALE");
        columnIds[ALLOWNULLS_COLUMN] = MessageText.getString("TBLH_ALLOW_NULLS");
        // The encryption headers are filled only when the grid has 8 columns; with 6 columns the
        // array has no slots 6 and 7.
        if(ENCRYPTION_COLUMN < NUM_COLS)
        	columnIds[ENCRYPTION_COLUMN] = MessageText.getString("TBLH_ENCRYPTED");
        if(ENCRYPTION_KEY_COLUMN < NUM_COLS)
        	columnIds[ENCRYPTION_KEY_COLUMN] = MessageText.getString("TBLH_KEY");
        _tableModel.setColumnIdentifiers(columnIds);

        // Set the table with the above columns and rows
        TableColumnModel tcm = _table.getColumnModel();

        // Adjust column widths based on user preferences.
        setColumnWidths();
        
  
        initPopupMenus();
        _table.addMouseListener(_tablePopUpMenuMouseListener);

        // Left-aligns header text when the look and feel uses the default header renderer; other
        // renderers are left as they are.
        TableCellRenderer hr = _table.getTableHeader().getDefaultRenderer();
        if(hr instanceof DefaultTableCellRenderer)
            ((DefaultTableCellRenderer)hr).setHorizontalAlignment(JLabel.LEFT);

        // One renderer object per column; releaseResources later walks these same columns.
        for(int i = 0; i < NUM_COLS; i++)
        {
            tcm.getColumn(i).setCellRenderer(new JTableEditorRenderer());
        }
        
        // *** This is necessary for ComboBoxes inside editors ***
        _editorComboBox = _comboBoxEditor.getComboBox();

        // Size and scale share one spin editor, which works because a JTable edits only one cell
        // at a time.
        tcm.getColumn(DATATYPE_COLUMN).setCellEditor(_comboBoxEditor);

        tcm.getColumn(SIZE_COLUMN).setCellEditor(_spinBoxEditor);
        tcm.getColumn(SCALE_COLUMN).setCellEditor(_spinBoxEditor);

        _jteTextField = new JTETextField(_table, _tablePopUpMenuMouseListener);

        _cellEditor = new DefaultCellEditor(_jteTextField);
        // With a click count of 0, any mouse click on a name cell starts editing at once.
        _cellEditor.setClickCountToStart(0);
        tcm.getColumn(NAME_COLUMN).setCellEditor(_cellEditor);
        // The key column gets a combo editor only when it exists; its model is supplied later
        // through setEncryptionKeyComboModel.
        if(ENCRYPTION_KEY_COLUMN < NUM_COLS){
        	_ekComboBox =  new TEComboBox(this);	
        	_ekEditor = new DefaultCellEditor(_ekComboBox);
        	tcm.getColumn(ENCRYPTION_KEY_COLUMN).setCellEditor(_ekEditor);
        }
               _ui = new JTableEditorUI_13();
        _table.setUI(_ui);

    } // setupTable()

    /**
     * Context Menu listener for Column drop-down Item menus.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Both menu items call back into the page of the parent editor; the row they act on is the
        // one the right-press handler selected.
        if(e.getSource() == _deleteMenu)
            _tableEditor.getTableEditBOPage().delColumnInGrid();
        if(e.getSource() == _propertiesMenu)
            _tableEditor.getTableEditBOPage().showAdvColProp();
    }
   
    /**
     * Context Menu (Popup) for the table columns
     */
    public void initPopupMenus()
    {
        // Add Column Items to Popup Menu
        _popupMenu = new JPopupMenu();
        _deleteMenu = new JMenuItem(MessageText.getString
                                   ("CONTEXT_MENU_DELETE_TEXT"), new ImageIcon(ScjImages.getDelete()));
        _deleteMenu.addActionListener(this);
        _popupMenu.add(_deleteMenu);
        _popupMenu.addSeparator();

        _propertiesMenu = new JMenuItem(MessageText.getString
                                       ("CONTEXT_MENU_PROPERTIES_TEXT"), new ImageIcon(ScjImages.getProperties()));
        _propertiesMenu.addActionListener(this);
        _popupMenu.add(_propertiesMenu);
        
    } // initPopupMenus()

    /**
     * Save a pointer to the datatype set stored in TableEditor
     */
    void setDatatypeVector(TreeSet ts)
    {
        // The chooser dialog reads each element of this set as a String array holding a type name
        // and its kind code.
        _datatypesHSV = ts;
    }

    /**
     * Save the combo model used by the data type editor
     */
    void setDataTypeComboModel(ComboBoxModel model)
    {
        _comboModel = model;
    } //> setDataTypeComboModel
    
    //show encryption key names in the combo box
    void setEncryptionKeyComboModel(ComboBoxModel model)
    {
        // Requires the 8-column layout, because _ekComboBox is only created then.
        _ekComboBox.setModel(model);
    } //> setEncryptionKeyComboModel

 
    void setJavaClassesLoaded(boolean result)
    {
        _javaClassesLoaded = result;
    }

    //-------------------------------------------------------------------
    // void  loadJava()
    // Delegates loading of the Java classes to the table editor.
    //-------------------------------------------------------------------
	void loadJava()
	{
		_tableEditor.loadJava();
	}

    boolean isJavaLoaded()
    {
        return(_javaClassesLoaded);
    }
	
    boolean isJavaInstalled()
    {
    
        try
        {
            // Asks the database whether Java is enabled; a SQLException counts as not installed.
            return _tableEditor._tableSO.getDatabaseSO().isJavaEnabled();
        }
        catch(SQLException javanotEnabled)
        {
            return false;
        }
    }

    /**
     * Controls whether data types typed in the editor are appended
     * to the ComboModel of the Dropdown Menu
     */
    void setAddToDropDown(boolean addToDropDown)
    {
        _addDataToComboModel = addToDropDown;
    }

    public void setValueAt(Object value, int row, int col)
    {
        JTETable jteTbl = (JTETable)_table;
        // Goes through the view, so row and column are view indices.
        jteTbl.setValueAt(value, row, col);
    }

    Object getValueAt(int row, int col)
    {
        return _table.getValueAt(row, col);
    }

    void addRow(Object[] objects)
    {
        // Appends a row to the model; the objects are placed by column index as the column
        // constants define.
        _tableModel.addRow(objects);
    }

    void clear()
    {
        // Drops every row but keeps the columns with their renderers and editors.
        _tableModel.setNumRows(0);
    }

    JTETable getTable()
    {
        return(_table);
    }

    public boolean editCellAt(int row, int col)
    {
        return _table.editCellAt(row, col);
    }
    
    ASAComboBox getEditorComboBox()
    {
        return(_editorComboBox);
    }

    /**
     * Stopping the edit first commits it to its current row; removing the row while editing could
     * leave the editor bound to an index that now names another row.
     */
    void removeRow(int row)
    {
    	//If there is an edit going on let it finish
    	if(_table.isEditing()) _table.getCellEditor().stopCellEditing();
        ((DefaultTableModel)_table.getModel()).removeRow(row);
    }

    /**
     * Untraversable cells are not editable in JTableEditorModel, and the renderer paints them
     * opaque.
     */
    void setCellTraversable(int row, int col, boolean traversability)
    {
        _table.setCellTraversable(row, col, traversability);
    }

    /**
     * Save a pointer to the button action listener
     */
    void setJavaButtonAction(ActionListener actionL)
    {
        _javaAction = actionL;
    }

    
    
    /**
     * Saves the column widths to the profile for permanent storage.
     */
    void saveColumnWidths()
    {
        TableColumnModel tcm = _table.getColumnModel();

        // Widths are read from the live columns, so the sizes left by a drag-resize are what get
        // stored.
        int[]            widths = new int[_numCols];
        
        for(int i = 0; i < _numCols; i++)
        {
            widths[i] = tcm.getColumn(i).getWidth();
        }
        _profile.writeString(PROF_TE_WIDTHS,
                             Support.intsToTokenString(widths));
    }


    /**
     * Reads the profile and sets the column widths
     */
    private void setColumnWidths()
    {
        // Reads the token list saved by saveColumnWidths; if parsing gives null or fewer than
        // NUM_COLS values, defaultColWidths is used instead.
        String  widthString = _profile.readString(PROF_TE_WIDTHS);
        int     widths[] = Support.untokenizeInts(widthString, NUM_COLS);        
        if((widths == null) || (widths.length < NUM_COLS))
        {
            widths = Support.untokenizeInts(defaultColWidths, NUM_COLS);
        }

        TableColumnModel tcm = _table.getColumnModel();
                
        for(int i = 0; i < NUM_COLS; i++)
        {
            // Preferred width takes effect directly because auto-resize is off.
            tcm.getColumn(i).setPreferredWidth(widths[i]);
        }
    }

    /**
     * Restore saved settings to the default values
     */
    void restoreDefaults()
    {
        // Only the stored key is removed; the open grid keeps its widths until setColumnWidths
        // runs again on a new grid.
        _profile.deleteString(PROF_TE_WIDTHS);

    }
    
    /** ----------------------INNER CLASSES------------------------- */


    /**
     * Dedicated model for the table editor grid
    */
    private class JTableEditorModel  extends DefaultTableModel
    {
        /**
         * Key, allow-nulls and encryption flag cells are never editable here; name, type, size,
         * scale and key cells are editable only where the table marks them traversable.
         */
        public boolean isCellEditable(int r, int c)
        {
            if((c != KEY_COLUMN) && (c != ALLOWNULLS_COLUMN) && (c != ENCRYPTION_COLUMN) && (_table.isCellTraversable(r, c)))
                   return(true);
        
            return(false);
        }
    }

    /**
     * Create a check-box icon we can re-use.
     */
    private static class CheckBoxIcon implements Icon
    {
        /**
         * Paint a check-mark icon.
         */
        public void paintIcon(Component c, Graphics gx, int xPos, int yPos)
        {
            // Draws a small tick in the window text color, a short vertical bar on the left and
            // two stacked diagonal lines rising to the right, inside a 13 by 13 square.
            gx.setColor(SystemColor.windowText);
            gx.fillRect(xPos+3, yPos+5, 2, 5);
            gx.drawLine(xPos+9, yPos+3, xPos+5, yPos+7);
            gx.drawLine(xPos+9, yPos+4, xPos+5, yPos+8);
        }

        /**
         * Get the icon's height.
         *
         * @return an int specifying the fixed height of the icon.
         */
        public int getIconHeight()
        {
            return(13);
        }

        /**
         * Get the icon's width.
         *
         * @return an int specifying the fixed width of the icon.
         */
        public int getIconWidth()
        {
            return(13);
        }
    }

    /**
     * This is the renderer for all table cells.  
     */
    private class JTableEditorRenderer extends JLabel
        implements TableCellRenderer
    {
        /**
         * Reused for every true flag this renderer paints.
         */
        private CheckBoxIcon _checkBoxIcon;

        private JTableEditorRenderer()
        {
            _checkBoxIcon = new CheckBoxIcon();
        }

        void releaseResources()
        {
            _checkBoxIcon = null;
        }
        
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int col)
        {

        	// Centered suits icons and flags; the String branch and the other-text branch switch
        	// to left alignment below.
        	setHorizontalAlignment(JLabel.CENTER);
            

        	// Untraversable cells are painted opaque, so the label's own background covers the
        	// table's.
        	if(!_table.isCellTraversable(row, col))
        	    setOpaque(true);
        	else
            	    setOpaque(false);

             // Painting is also how grid values reach the model: each branch below copies the cell
             // value into this row's ColumnSO as a temporary setting.
             ColumnSO   columnSO = _tableEditBOPage.getColumnSOFromGridRow(row);
            if(value == null)
            {
                // A null value shows empty text and updates nothing in the ColumnSO.
                setText("");
            }
            else
            {
                if(value instanceof Boolean)
                {
                    if(col == ALLOWNULLS_COLUMN)
                    {
                        // A true allow-nulls cell shows the tick and marks the column YES; false
                        // clears the icon and marks it NO.
                        if(((Boolean)value).equals(Boolean.TRUE))
                        {
                            setIcon(_checkBoxIcon);
                            columnSO.setTmpAllowNulls(ColumnSO.YES);
                        }
                         else
                        {
                            setIcon(null);
                            columnSO.setTmpAllowNulls(ColumnSO.NO);
                        }
                    }
		    
		    // The encryption flag follows the same pattern but stores a boolean.
		    if(col == ENCRYPTION_COLUMN)
                    {
                        if(((Boolean)value).equals(Boolean.TRUE))
                        {
                            setIcon(_checkBoxIcon);
                            columnSO.setTmpEncrypt(true);
                        }
                        else
                        {
                            setIcon(null);
                            columnSO.setTmpEncrypt(false);
                        }
                    }
                }
                else if(value instanceof String)
                {
                    setHorizontalAlignment(JLabel.LEFT);
                    setText((String)value);
                    
                    // Column 1 is the name, 2 the data type and 7 the encryption key; other String
                    // cells only show their text.
                    if (col == 1)
                        columnSO.setTmpColumnName((String)value);
                    else if(col == 2)
                        columnSO.setTmpDataType((String)value);
                    else if(col == 7)
                    {
                    	// The default-key object itself means the column uses no key, and any
                    	// other value means a named key; the value is stored as the key in both
                    	// cases.
                    	if(((String)value) == TableEditBOPage._defaultEncryptionKey)
                    		columnSO.setTmpWithKey(false);
                    	else
                    		columnSO.setTmpWithKey(true);
                    	columnSO.setTmpKey((String)value);
                    }

                }
                else if(value instanceof Icon)
                {
                    setIcon((Icon)value);
                    
                    // The key column holds an icon, and only the primary key image marks the
                    // column as a primary key.
                    if((Icon)value == TableEditBOPage._pKeyImage)
        	     columnSO.setTmpPrimaryKey(true);
                    else
        	     columnSO.setTmpPrimaryKey(false);                    
                }
                else
                {
                    setHorizontalAlignment(JLabel.LEFT);
                    setText(value.toString());

                    // The size cell sets both length and precision from the same text, while
                    // column 4 supplies the scale.
                    if (col == 3)
                    {
                        columnSO.setTmpLength(value.toString());
                        columnSO.setTmpPrecision(value.toString());
                    }
                    else if (col == 4)
        	     columnSO.setTmpScale(value.toString());
                }
            }
            // If the cell has focus, have a yellow border.
            Border cellBorder;
            // The yellow line border marks the focused cell; other cells get a 1-pixel empty
            // border, so text does not shift when focus moves.
            if (hasFocus)
                cellBorder = BorderFactory.createLineBorder(Color.yellow, 1);
            else
                cellBorder = new EmptyBorder(1, 1, 1, 1);

            setBorder(cellBorder);
            return this;
        } // getTableCellRendererComponent()

    }

    /**
     * This Class represents an editing Spinbox for editing Size and Scale
     * columns in the table editor.
     */
    private static class SpinBoxEditor extends DefaultCellEditor 
        implements FocusListener
    {

        /**
         * Spin control shown in the cell; its text field is the component that actually holds
         * focus.
         */
        TableEditorSpinBox spinBox = null;
        Integer cellData = null;
        JTextField textField = null;

        /**
         * Setup the SpinBox and it's TextField contained within
         * our TableCellEditor.
         */
        SpinBoxEditor(JTableEditor parent)
        {
                	// The super call needs a component, but editorComponent is cleared right after
                	// because the spin box takes its place.
                	super(new JTextField());
         	spinBox = new TableEditorSpinBox(parent._table);
	        cellData= null;

        	textField = null;
       		editorComponent = null; 

        	textField = (JTextField)spinBox.getTextField();
        	// Committing on focus loss makes typed text part of the value that stopCellEditing
        	// reads.
        	spinBox.setCommitOnFocusLost(true);

            textField.addFocusListener(this);
            // Right-clicks inside the spin field reach the grid's popup handler.
            textField.addMouseListener(parent._tablePopUpMenuMouseListener);

        	spinBox.setBorder(null);
            setupComponent(spinBox, 0, 0);
        }

        void releaseResources()
        {
            spinBox.releaseResources();
            spinBox = null;
            textField.removeFocusListener(this);
            textField = null;
        }


        /**
         * Set the Editor for a table cell.  For this editor,
         * the value will be set.  Other criteria like if the
         * cell is editable is done elsewhere.
         */
        public Component getTableCellEditorComponent(JTable table,
              Object value,boolean isSelected,int row, int column)
        {
            // The cell value must be an Integer or null; null starts the spinner at 0.
            cellData = (Integer)value;

            if(value == null)
                cellData = new Integer(0);

            spinBox.setValue(cellData);

            return(spinBox);
        }

        public boolean isCellEditable(EventObject event)
    	{
	    return(true);
    	}

        public boolean stopCellEditing()
        {
            // Reads the spinner's int value; this method never refuses, so editing always ends
            // here.
            cellData = new Integer(spinBox.getValue());
            fireEditingStopped(); // Notify the listeners
            return(true);
        }

 	public boolean shouldSelectCell(EventObject anEvent)
    	{
            return(true);
    	}

    	 /**
     	 * Get the current SpinBox value or, if spinBox loses
     	 * focus, the last known value.
     	 */
    	public Object getCellEditorValue()
    	{
            return cellData;
    	}

    	/**
     	 * Editing is stopped when the text field loses focus.
     	 */
    	public void focusGained(FocusEvent e)
    	{
    	}
	/**
	 * Leaving the text field ends editing, so moving focus elsewhere keeps the typed number.
	 */
	public void focusLost(FocusEvent e)
	{
		stopCellEditing();
	}

    }

    /**
     * Cell editor for the data type column.
     */
    class ComboBoxEditor extends DefaultCellEditor
    {
	/**
	 * Value returned to the table; it is set when editing starts, by the chooser dialog, and from
	 * the typed text in stopCellEditing.
	 */
	private String dataTypeValue;
	private boolean cancelled;
	private ComboBoxEditor cb;
	private ComboBoxEditorPanel editorPanel;
	private ASAComboBox comboBox;
	private JTextField editorField;
	private JPanel button;
	private boolean showingDialog;
	private ActionListener _action;
	private MouseAdapter _mouse;
	private WindowAdapter _window;
     
      
       ComboBoxEditor(JTableEditor parent)
	{
	     // As with the spin editor, the superclass component is replaced; the real editor is a
	     // panel holding a combo box and a button.
	     super(new ASAComboBox());
	     editorComponent = null;
           	editorPanel = new ComboBoxEditorPanel(parent._table, parent._tablePopUpMenuMouseListener);
	   	comboBox = editorPanel.getComboBox();
            // Any click starts editing.
            setClickCountToStart(0);
		cb = this;
        // The combo box's editable text field, used for select-all, the Ctrl+D binding and the
        // dialog result.
        editorField = (JTextField)comboBox.getEditor().getEditorComponent();
        button = editorPanel.getButton();
	   
	   installActions();
	   button.setToolTipText(MessageText.getString("TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES"));
	
         
	}

         /**
          * uninstallActions runs before editorField and button are nulled, so it still reaches
          * both components.
          */
         void releaseResources()
         {
           _window = null;
             editorPanel.releaseResources();
             editorPanel = null;
             cb = null;
             comboBox = null;
             uninstallActions();
             editorField = null;
             button = null;
             _action = null;
             _mouse = null;
         } 
      
       public Component getTableCellEditorComponent(JTable table,
	 Object value, boolean isSelected, int row, int column)
	 {	
        	
        // When a shared model is set, it replaces the combo box model at edit start, so types
        // added to it appear in every later edit.
        if(_comboModel != null)
        	if(comboBox.getModel() != _comboModel )
            	comboBox.setModel(_comboModel);

        // The value goes into both the text editor and the selection, then is fully selected so
        // typing replaces it.
        comboBox.getEditor().setItem(value);
        comboBox.setSelectedItem(value);
        	editorField.selectAll();
	    // The cell value must be a String or null.
	    setDataTypeValue((String)value);
	
	    return editorPanel;
	}
        
        public boolean isCellEditable(EventObject event)
		{
		    return(true);
		}
        
        public Object getCellEditorValue()
        	{
        		return(dataTypeValue);
        	}
        
        public void setDataTypeValue(String value)
        {
        	dataTypeValue = value;
        }
        
        public String getDataTypeValue()
        {
        	return dataTypeValue;
        }
     
         public boolean stopCellEditing()
	    {
	        // The typed text, not the selected list item, becomes the cell value.
	        dataTypeValue = (String)editorPanel.getComboBox().getEditor().getItem();
                fireEditingStopped(); // Notify the listeners
	        return true;
	    }
      
        ASAComboBox getComboBox()
        {
            return(comboBox);
        }
    

       /**
        * Two ways open the chooser: Ctrl+D while the text field has focus, or releasing the mouse
        * over the button.
        */
       private void installActions()
	{
	  
        _action = new ActionListener()
	    {
		public void actionPerformed(ActionEvent ae)
		{
		    showDialog();
		}
	    };
	
        // Alternate key approach.
	    editorField.registerKeyboardAction(_action, KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);
     
        _mouse = new MouseAdapter()
	    {
		public void mouseReleased(MouseEvent me)
		{
		    showDialog();
		}
	    };

	    button.addMouseListener(_mouse);
	}

	private void uninstallActions()
	{
	    // Uses the same keystroke as installActions, so the same binding is removed.
	    editorField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK, false));

	    button.removeMouseListener(_mouse);
	
	}
    
     /**
     * Add a data type that the user typed in the editor to the
     * combo model.  Use alphabetical sorting in DefaultCombBoxModels
     */
    void addToComboModel(String dataTypeString)
    {

        // Does nothing when turned off through setAddToDropDown or when the model is not a
        // DefaultComboBoxModel, which also covers a null model.
        if(_addDataToComboModel)
	{
	    if(!(_comboModel instanceof DefaultComboBoxModel))
		return;

            DefaultComboBoxModel comboModel = (DefaultComboBoxModel)_comboModel;
            
	    // Case-insensitive scan: an equal entry stops without adding, and otherwise the text goes
	    // in before the first larger entry. Example: with char, int and varchar, "Date" sorts
	    // after char but before int, so it is inserted at index 1.
	    for(int i = 0; i < comboModel.getSize(); i++)
            {
        	    int compResult = dataTypeString.toLowerCase().compareTo(((String)comboModel.getElementAt(i)).toLowerCase());

        	    if(compResult == 0) { return; }

                // Insert the item based on alphabetical order
                if(compResult < 0)
                {
                    comboModel.insertElementAt(dataTypeString, i);
                    return;
                }
            }
        	    comboModel.addElement(dataTypeValue);
	}
    }
  
    
        /**
         * The dialog is modal, so show returns only after it has been disposed.
         */
        public void showDialog()
	{
	    JFrame jf = (JFrame)_tableEditor.getJFrame();
		DataTypeChooserDialog dataTypeDialog =
	   new DataTypeChooserDialog(JTableEditor.this, jf, this);
        
	    dataTypeDialog.show();          
        
	    // After the dialog closes, the field shows dataTypeValue, which is the chosen type after
	    // OK or a double-click and otherwise whatever it held before.
	    if(dataTypeValue != null)
        	    editorField.setText(dataTypeValue);
	}


 
    }
    
     
    /**
    * Dialog to allow data type layer to be seen and changed.
    * User can choose a Java Layer if installed. All is modal.
     */
     static class DataTypeChooserDialog extends JDialog
    implements ActionListener, ListSelectionListener, ItemListener
{

    // Data declaration
    JPanel buttonPanel;
    /**
     * Two-column list of type name and kind label.
     */
    ASAMultiList list;
    JLabel dataLabel;
    JScrollPane scrollPane;
    JCheckBox baseCheckBox;
    JCheckBox userCheckBox;
    JCheckBox javaCheckBox;
    JButton okButton;
    JButton cancelButton;
    JButton javaButton;
    /**
     * Title of the display-types border; initText fills it before initComponents uses it.
     */
    String typeString;

    // Pointer to the combo editor for OK return value.
    ComboBoxEditor _parent;

    private JTableEditor _tep = null;

    public DataTypeChooserDialog(JTableEditor tep, JFrame frame, ComboBoxEditor parent)
    {
        // Modal dialog owned by the table editor's frame.
        super(frame, true);
        _tep = tep;
        buttonPanel = new javax.swing.JPanel();
        list = new ASAMultiList(new String[] { MessageText.getString("DISP_DATA_TYPE_TEXT"),MessageText.getString("DISP_TYPE_TEXT")});

        dataLabel = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        baseCheckBox = new javax.swing.JCheckBox();
        userCheckBox = new javax.swing.JCheckBox();
        javaCheckBox = new javax.swing.JCheckBox();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        javaButton = new javax.swing.JButton();

        setTitle(MessageText.getString("DISP_DATATYPE_CHOOSER"));
        setSize(510,300);
        _parent = parent;

        // Set a relative location
        setLocationRelativeTo(frame);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Enter triggers OK while OK is enabled.
        getRootPane().setDefaultButton(okButton);
        
        list.setDefaultRenderer(new JLabel().getClass(),
                                new MyCellRenderer());

	// initText must run first because it fills typeString, which initComponents uses as the border
	// title.
	initText();
        initComponents();

        installMouseActions();
        installKeyboardActions();

        // We use the 'windowOpen' event to set an initial selected item.
        installWindowActions();
	}

    private void initComponents()
    {

        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        final Dimension dimButton = new Dimension(85,26);

        okButton.setMinimumSize(dimButton);
        okButton.setMaximumSize(dimButton);
        cancelButton.setMinimumSize(dimButton);
        cancelButton.setMaximumSize(dimButton);
        buttonPanel.setMinimumSize(new Dimension(184,120));

        Container contentPane = getContentPane();

        contentPane.setLayout(gridBagLayout);
        okButton.setActionCommand("OK");
        
	setupComponent(okButton, 85, 26);
        // OK and Cancel sit side by side in grid row 3, with 10 pixels below them.
        makeConstraints(gridBagConstraints, 1, 3, 1, 1,
                        1, 0, new Insets(0,0,10,0),
                        GridBagConstraints.NONE);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagLayout.setConstraints(okButton, gridBagConstraints);
        // OK stays off until the list selection changes.
        okButton.setEnabled(false);

        cancelButton.setActionCommand("Cancel");
        setupComponent(cancelButton, 85, 26);

        makeConstraints(gridBagConstraints, 2, 3, 1, 1,
                        1, 0, new Insets(0,0,10,0),
                        GridBagConstraints.NONE);
        gridBagLayout.setConstraints(cancelButton, gridBagConstraints);

        // Button to load the Java classes
        setupComponent(javaButton, 0, 0);
        // The Java button spans both button columns in row 2 and is anchored to the top; initText
        // hides it.
        makeConstraints(gridBagConstraints, 1, 2, 2, 1,
                        1, 50, new Insets(0,0,0,0),
                        GridBagConstraints.NONE);
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagLayout.setConstraints(javaButton, gridBagConstraints);
        javaButton.addActionListener(this);
        // The action command is not checked; actionPerformed treats any source other than OK and
        // Cancel as this button.
        javaButton.setActionCommand("5");
        setupComponent(dataLabel, 0, 0);

        makeConstraints(gridBagConstraints, 0, 0, 1, 1,
                        50, 0, new Insets(5,10,0,0),
                        GridBagConstraints.HORIZONTAL);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagLayout.setConstraints(dataLabel, gridBagConstraints);

        setupComponent(baseCheckBox, 0, 0);
        // Absolute bounds are needed because buttonPanel has a null layout.
        baseCheckBox.setBounds(15,25,140,20);
        baseCheckBox.setSelected(true);
        baseCheckBox.addItemListener(this);

        setupComponent(userCheckBox, 0, 0);
        userCheckBox.setBounds(15,55,140,20);
        userCheckBox.setSelected(true);
        userCheckBox.addItemListener(this);

        setupComponent(javaCheckBox, 0, 0);
        javaCheckBox.setBounds(15,85,140,20);
        javaCheckBox.setSelected(false);
        javaCheckBox.addItemListener(this);		

        // The list spans rows 1 to 3 of column 0 and takes all extra space.
        makeConstraints(gridBagConstraints, 0, 1, 1, 3,
                        100, 100, new Insets(5,10,10,10),
                        GridBagConstraints.BOTH);
        gridBagLayout.setConstraints(scrollPane, gridBagConstraints);

        setupComponent(buttonPanel, 184, 120);
        makeConstraints(gridBagConstraints, 1, 0, 2, 2, 0, 50,
                        new Insets(10,10,10,10),
                        GridBagConstraints.NONE);
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;    
        gridBagLayout.setConstraints(buttonPanel, gridBagConstraints);
        buttonPanel.setBorder(BorderFactory.createTitledBorder(
           BorderFactory.createEtchedBorder(), typeString, TitledBorder.LEFT ,
            TitledBorder.TOP, defaultFont, SystemColor.windowText));

        // With no layout manager, the check boxes stay at their fixed bounds.
        buttonPanel.setLayout(null);

        list.addListSelectionListener(this);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollPane.getViewport().setView(list);
        buttonPanel.add(baseCheckBox);
        buttonPanel.add(userCheckBox);
        buttonPanel.add(javaCheckBox);

        contentPane.add(javaButton);
        contentPane.add(buttonPanel);
        contentPane.add(scrollPane);
        contentPane.add(okButton);
        contentPane.add(cancelButton);

        // The list is filled only after all check boxes exist, since setupList reads their states.
        setupList();
    }

        /**
         * Copies the values into the shared constraints object. A null insets keeps the previous
         * one, and anchor is never touched here, so each component inherits the last anchor set
         * unless the caller resets it.
         */
        private void makeConstraints(GridBagConstraints gbc, 
                                int x, int y, 
                                int w, int h, 
                                int wtx, int wty, 
                                Insets insets, 
                             int fill)
        {
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = wtx;
        gbc.weighty = wty;
        if (insets != null)
        gbc.insets = insets;
        gbc.fill = fill;
        } 


    // Set the text in the buttons and labels 
    private void initText()
    {
        okButton.setText(MessageText.getString("BTTN_OK"));
        cancelButton.setText(MessageText.getString("BTTN_CANCEL"));
        javaButton.setText(MessageText.getString("DISP_LOAD_JAVA_CLASSES"));
        javaButton.setToolTipText(MessageText.getString("DISP_INC_JAVA_DTYPES"));
	baseCheckBox.setText(MessageText.getString("DISP_BASE_DATA_TYPES"));
        userCheckBox.setText(MessageText.getString("DISP_USER_DATA_TYPES"));
        javaCheckBox.setText(MessageText.getString("DISP_JAVA_CLASSES"));
        dataLabel.setText(MessageText.getString("DISP_CHOOSE_DATA_TYPE"));
        typeString = MessageText.getString("DISP_DISPLAY_TYPES");	    
        // The Java button starts hidden.
        javaButton.setVisible(false);
    }
    
    private void installMouseActions()
    {
        
        list.addMouseListener(new MouseAdapter()
           { 
            // Clicks outside any row are ignored; a double click on a row takes its type as the
            // result and closes the dialog.
            public void mouseClicked(MouseEvent me)
            {
                // If the row that was clicked on is less than 0,
                // we will ignore.  No point handling events on something
                // we will later disregard.
            	if(list.rowAtPoint(me.getPoint()) < 0) { return; }
                
                
                int clickCount = me.getClickCount();

                if(clickCount == 2)
                {
                    _parent.setDataTypeValue(getValue());
                    dispose();
                    me.consume(); // Prevent further handling
                }
            }
        });
    }

    private void installKeyboardActions()
    {
        // Escape closes the dialog from anywhere in its window without changing the editor's
        // value.
        list.registerKeyboardAction
            (new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
        {
            dispose();
        }
                }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
              JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // Set the initial selection when the window opens
    private void installWindowActions()
    {
        addWindowListener(new WindowAdapter() 
            {
                public void windowClosing(WindowEvent we) {  }
                public void windowClosed(WindowEvent we) {  }
                // When the dialog opens, focus goes to the list, the current type is selected when
                // found at a row above 0, and the Java controls are set.
                public void windowOpened(WindowEvent we) 
                {
                    list.requestFocus();
                    int select = list.findRow(_parent.getDataTypeValue(), 0);
                    if(select > 0)
                    {
                        list.setRowSelectionInterval(select, select);
                    }
                    validateButtons();

                }
                public void windowActivated(WindowEvent e) { }
            }); 
    }

    /**
     * Fills the list with the data types that match the selected
     * display type check boxes.
     */
    private void setupList()
    {
        // Without a type set, the list keeps whatever it already holds.
        if(_tep._datatypesHSV == null)
            return;

       	list.clear();

        boolean base = baseCheckBox.isSelected();
        boolean user = userCheckBox.isSelected();
        boolean java = javaCheckBox.isSelected();

        for(Iterator it = _tep._datatypesHSV.iterator(); it.hasNext(); )
	    {
                String[] dtAndType = (String[])it.next();

                // Kind code "0" is a base type, "1" a user type and "2" a Java class; a row is
                // listed only when the check box for its kind is ticked.
                if(dtAndType[1].equals("0") && base)
                {
                        list.addRow(new Object[]
                                {dtAndType[0], MessageText.getString("MSG_BASE")});
                        continue;
                }
                else if(dtAndType[1].equals("1") && user)
                {
                        list.addRow(new Object[]
                        {dtAndType[0], MessageText.getString("MSG_USER_TYPE")});
                        continue;
                 }
                else if(dtAndType[1].equals("2") && java)
                {
                    list.addRow(new Object[]
                            {dtAndType[0], MessageText.getString("MSG_JAVA")});
                }
            }

        // Reselects the current type if it is still listed, then turns OK off again, so a refilled
        // list needs a fresh selection.
        int s = list.findRow(_parent.getDataTypeValue(), 0);
        if(s > 0)
            list.setRowSelectionInterval(s, s);

        okButton.setEnabled(false);
    }

    // AVOID ANY CHANCES OF SETTING JAVA OBJECTS UNLESS JAVA HAS BEEN INSTALLED
	final void validateButtons()
    {
	// Without loaded Java classes, the Java check box is unticked and disabled and the load button
	// enabled; once the classes are loaded, the box is enabled and the button disabled.
	if(_tep._javaClassesLoaded == false)
        {
		javaCheckBox.setEnabled(false);
		javaCheckBox.setSelected(false);
		javaButton.setEnabled(true);
        }
	else
        {
		javaCheckBox.setEnabled(true);
		javaButton.setEnabled(false);
	}
     }

    /**
     * @return the value the dialog wishes to return
     */
    public String getValue()
    {
        // Reads column 0, the type name, of the selected row.
        return (String)list.getStringAt(list.getSelectedRow(), 0);
    }

    /**
     * Handles the button pushes.
     * @param ActionEvent ae
     */
    public void actionPerformed(ActionEvent ae)
    {
            // OK copies the selected type to the combo editor; Cancel closes without copying.
            if (ae.getSource() == okButton)
            {
            _parent.setDataTypeValue(getValue());
            	dispose();
        }
        else if (ae.getSource() == cancelButton)
        {
            dispose();
        }
        else // Prefetch the Java layer
        {
               	// Runs the load action between startWait and endWait, then ticks the Java box so
               	// the list refills with Java types; validateButtons unticks it again if loading
               	// left the loaded flag false.
               	Support.getViewerSupport().startWait();
           	_tep._javaAction.actionPerformed(ae);
        
           	javaCheckBox.setSelected(true);
           	this.validateButtons();
         	Support.getViewerSupport().endWait();
        }
    }

    /**
     * Does the filtering of display data based on
     * modifications of the java / non-java classes.
    */
    public void itemStateChanged(ItemEvent ie)
    {

        // Any check box change refills the list from the type set.
        setupList();
        list.requestFocus();
    }

    /**
     * Enables the OK button when the list selection changes.
     * @param ListSelectionEvent lse
     */
    public void valueChanged(ListSelectionEvent lse)
    {
        // Any selection event turns OK on, including the selection made when the dialog opens.
        okButton.setEnabled(true);
    }
} // DataTypeChooserDialog

    /**
     * A width and height of 0 clear the preferred size, so the component's own computed size is
     * used; any other pair fixes it.
     */
    static void setupComponent(JComponent comp, int width, int height)
    {
	if((width == 0) && (height == 0))
	      comp.setPreferredSize(null);
	else
	      comp.setPreferredSize(new Dimension(width, height));
    }

    /**
     * ComboBox class for "use encryption key column"
     */
    private static  class TEComboBox extends ASAComboBox implements FocusListener
    {
        JTextField _textField = null;
        private final JTableEditor jTableEditor;

        TEComboBox(JTableEditor jtE)
        {
        	jTableEditor = jtE;
    	    _textField = null;
            JTextField editorComponent = (JTextField)getEditor().getEditorComponent();
            addFocusListener(this);
            // Shares the grid's popup listener, so right-clicks on the key combo act as they do on
            // the table.
            addMouseListener(jtE._tablePopUpMenuMouseListener);

        }

        public void focusGained(FocusEvent fe)
        {
        }
        /**
         * Leaving the combo box commits the chosen key to the cell.
         */
        public void focusLost(FocusEvent fe)
        {

        	jTableEditor._ekEditor.stopCellEditing();
        }
        
       
    }



}
