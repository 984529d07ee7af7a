/*
 * Builds the column grid of a table editor: a scroll pane around a JTETable whose rows each
 * describe one table column. The constructor asks the TableSO whether computed and encryption
 * columns apply, then writes the resulting positions into the shared static column constants.
 * setupTable then installs the model, the saved widths, one renderer per column and the cell
 * editors. The name, data type, size/scale and encryption-key editors, and the renderer on every
 * paint, copy cell values into the row's ColumnSO temporary fields, which they fetch from
 * TableEditBOPage. Mouse listeners commit edits, select rows and open a delete/properties popup,
 * header clicks save widths to the SCProfile, and releaseResources tears everything down.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ASEMenuItem;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.SupplyEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCProfile;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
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
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Implements ActionListener only for the two popup menu items; actionPerformed tells them apart by
 * event source.
 */
public class JTableEditor extends JScrollPane implements ActionListener
{
    /**
     * Model column positions. The first six never change; the three set to -1 are reassigned by
     * every constructor and stay -1 when their feature is off, so a test such as col ==
     * COMPUTED_COLUMN never matches a real index.
     */
    public static int KEY_COLUMN = 0;
    public static int NAME_COLUMN = 1;
    public static int DATATYPE_COLUMN = 2;
    public static int SIZE_COLUMN = 3;
    public static int SCALE_COLUMN = 4;
    public static int ALLOWNULLS_COLUMN = 5;
    public static int COMPUTED_COLUMN = -1;
    public static int ENCRYPTION_COLUMN = -1;
    public static int ENCRYPTION_KEY_COLUMN = -1;

    /**
     * Set by the constructor and read by setupTable to decide whether the computed header, the
     * encryption headers and the key editor are installed.
     */
    boolean enableComputedColumn = false;
    boolean enableEncryptionKey = false;
    /**
     * Static and recomputed by each constructor: 6 base columns, plus 1 for computed, plus 2 for
     * encryption, so it is always 6, 7, 8 or 9; _numCols keeps this instance's own copy.
     */
    static int NUM_COLS;
    // This instance's column count, fixed when its grid is built.
    private int _numCols;

    /**
     * Nine widths applied by position when the profile holds no usable entry; the first width goes
     * to column 0, the second to column 1 and so on.
     */
    private String defaultColWidths = "27;200;150;65;65;80;100;80;150";

    /**
     * Profile key under which saveColumnWidths stores the widths and which restoreDefaults
     * deletes.
     */
    private static final String PROF_TE_WIDTHS = "TableEditorWidths";

    /**
     * Used for the title of the data type dialog's filter panel border.
     */
    static Font defaultFont = new Font("dialog", Font.PLAIN, 12);

    private JTETable _table = null;
    private JTableEditorUI_13 _ui = null;

    private JTableEditorModel _tableModel = null;

    /**
     * Supplied through setDataTypeComboModel; ComboBoxEditor installs it lazily each time editing
     * starts, and addToComboModel inserts into it.
     */
    private ComboBoxModel _comboModel = null;
    ComboBoxEditor _comboBoxEditor = null;
    private ASAComboBox _editorComboBox = null;

    private SpinBoxEditor _spinBoxEditor = null;
    private TextFieldEditor _cellEditor = null;

    /**
     * Set of String arrays in which index 0 is the type name and index 1 a category code ("0", "1"
     * or "2"); DataTypeChooserDialog.setupList filters it. While null, the dialog list stays
     * empty.
     */
    private TreeSet _datatypesHSV = null;
    /**
     * Drives DataTypeChooserDialog.validateButtons, which enables either the Java checkbox or the
     * Java load button.
     */
    private boolean _javaClassesLoaded = false;
    /**
     * When false, addToComboModel returns without touching the combo model.
     */
    private boolean _addDataToComboModel = true;

    private TableEditor _tableEditor = null;

    private SCProfile _profile = null;

    /**
     * Run by the data type dialog for any action event other than OK or Cancel, which means its
     * Java classes button.
     */
    private ActionListener _javaAction = null;

    private JPopupMenu _popupMenu = null;
    public JMenuItem _deleteMenu = null;
    private JMenuItem _propertiesMenu = null;

    private MouseAdapter _tablePopUpMenuMouseListener = null;

    private TableEditBOPage _tableEditBOPage = null;

    /**
     * Counterpart of _comboModel for the encryption-key editor, installed lazily by
     * EKComboBoxEditor.
     */
    private ComboBoxModel _ekComboModel = null;
    EKComboBoxEditor _ekComboBoxEditor = null;

    /**
     * A 0 by 0 request clears the preferred size so the layout computes it; any other pair fixes
     * it, for example 85 by 26 for the dialog buttons.
     */
    static void setupComponent(JComponent c, int width, int height)
    {
	if(width == 0 && height == 0)
	    c.setPreferredSize(null);
	else
	    c.setPreferredSize(new Dimension(width, height));
    }


    /**
     * Order matters: _table must exist before the editors, because SpinBoxEditor builds its spin
     * box from _table in a field initializer. The popup mouse listener must exist before the
     * editors too, because their constructors attach it to their components.
     */
    JTableEditor(TableEditor tableEd, TableEditBOPage tableEditBOPage)
    {
	_table = new JTETable();
        _tableEditBOPage = tableEditBOPage;

	// Releasing the mouse on the header ends a column resize, so the current widths are written to
	// the profile at that point.
	MouseAdapter headerMouseListener = new MouseAdapter()
	{
	    public void mouseReleased(MouseEvent e)
	    {
		saveColumnWidths();
	    }
	};
	_table.getTableHeader().addMouseListener(headerMouseListener);

	// Reports selection and deselection to the page so it can update state that depends on a row
	// being selected.
	_table.getSelectionModel().addListSelectionListener(new TableSelectionListener()
	{
	    public void deSelectAction()
	    {
                _tableEditBOPage.fireTableSelectionChanged(false);
	    }

	    public void selectAction()
	    {
                _tableEditBOPage.fireTableSelectionChanged(true);
	    }
        });

	setViewportView(_table);

	_tableEditor = tableEd;
	_profile = ProfileHelper.getProfile();

	// Shared with the editor components, so clicks inside an active editor get the same commit,
	// selection and popup handling as clicks on the table.
	_tablePopUpMenuMouseListener = new MouseAdapter()
	{
	    // Any click first commits a running edit and selects the edited row, so a double click
	    // opens advanced properties for the committed values of that row.
	    public void mouseClicked(MouseEvent me)
            {
                if (_table.isEditing())
		{
		    int currentRow = _table.getEditingRow();
		    if(currentRow >= 0)
			_table.setRowSelectionInterval(currentRow, currentRow);
                    _table.getCellEditor().stopCellEditing();
		}
		if (me.getClickCount() == 2)
                {
                    _tableEditor.getTableEditBOPage().showAdvColProp();
                }
	    }

            // The popup appears only for a right button release over an existing row while exactly
            // one row is selected; mousePressed has just made that row the selection.
            public void mouseReleased(MouseEvent me)
            {
                if (SwingUtilities.isRightMouseButton(me) == true && _table.getSelectedRowCount() == 1 &&
		    _table.rowAtPoint(me.getPoint()) >= 0)
		{
		    _popupMenu.show(_table, me.getX(), me.getY());
		}
	    }

	    // A right press either commits the current edit and selects its row, or selects the row
	    // under the pointer. A press outside any row (rowAtPoint -1) changes nothing.
	    public void mousePressed(MouseEvent me)
            {
                if (SwingUtilities.isRightMouseButton(me) == true)
                {
		    if (_table.isEditing())
		    {
			int editRow = _table.getEditingRow();
			if (editRow >= 0)
			    _table.setRowSelectionInterval(editRow, editRow);
                        _table.getCellEditor().stopCellEditing();
		    }
		    else
		    {
			int row = _table.rowAtPoint(me.getPoint());
			if (row >= 0)
			    _table.setRowSelectionInterval(row, row);
		    }
                }
	    }
	};

        _comboBoxEditor = new ComboBoxEditor();


	_spinBoxEditor = new SpinBoxEditor();

	_cellEditor = new TextFieldEditor(_tablePopUpMenuMouseListener);
        _ekComboBoxEditor = new EKComboBoxEditor();
        
        NUM_COLS = 6; // allow nulls is the last column if no advanced column functionality applies

        // Running position of the last assigned column, starting at 5. Example with both features
        // on: computed becomes 6 and NUM_COLS 7, then encrypted becomes 7, key becomes 8 and
        // NUM_COLS 9. With only encryption on, they become 6 and 7 and NUM_COLS 8.
        int col_pos = ALLOWNULLS_COLUMN;

       TableSO tableSO = _tableEditBOPage.getTableSO();

       if (tableSO.isComputedColApplicable())
       {
           col_pos++;
           COMPUTED_COLUMN = col_pos;
           NUM_COLS++; // added column for computed column functionality
           enableComputedColumn = true;
       }
       else
           COMPUTED_COLUMN = -1;

        if (tableSO.getConnection().isEncryptedKeyEnabled())	
	{

           NUM_COLS += 2; // 1 for the encrypted flag and 1 for the encryption key

           col_pos++;
           ENCRYPTION_COLUMN = col_pos;
           col_pos++;
           ENCRYPTION_KEY_COLUMN = col_pos;

           enableEncryptionKey = true;
	}
       else
       {
           ENCRYPTION_COLUMN = -1;
           ENCRYPTION_KEY_COLUMN = -1;
       }

	// Copied here because a later construction may change the static NUM_COLS; saving widths and
	// releasing resources for this instance loop over _numCols.
	_numCols = NUM_COLS;
	setupTable();
    }

    //Release cell renderers, cell editors and table references to make them ready for GC.
    void releaseResources()
    {
        // Expects the grid from setupTable with _numCols columns, each holding a
        // JTableEditorRenderer. After this call _table and the editors are null, so no other
        // method of the instance may be called.
        TableColumnModel tableColModel = _table.getColumnModel();
        for (int i = 0; i < _numCols; i++)
        {
            ((JTableEditorRenderer)tableColModel.getColumn(i).getCellRenderer()).releaseResources();
            tableColModel.getColumn(i).setCellRenderer(null);
        }
        // Only the four fixed columns are cleared here; the encryption-key editor is released
        // through _ekComboBoxEditor.releaseResources further down.
        tableColModel.getColumn(DATATYPE_COLUMN).setCellEditor(null);
        tableColModel.getColumn(SIZE_COLUMN).setCellEditor(null);
        tableColModel.getColumn(SCALE_COLUMN).setCellEditor(null);
        tableColModel.getColumn(NAME_COLUMN).setCellEditor(null);
        _table.releaseResources();
        _table = null;
        _ui = null;
        _tableModel = null;
        _comboModel = null;
        _comboBoxEditor.releaseResources();
        _comboBoxEditor = null;
        _ekComboBoxEditor.releaseResources();
        _ekComboBoxEditor = null;
        _editorComboBox = null;
        _spinBoxEditor.releaseResources();
        _spinBoxEditor = null;
        _cellEditor = null;
        _datatypesHSV = null;
        _tableEditor = null;
        _profile = null;
        _javaAction = null;
        _popupMenu = null;
        _deleteMenu = null;
        _propertiesMenu = null;
        _tablePopUpMenuMouseListener = null;

    }

    /**
     * Builds the grid in a fixed sequence: model, headers (which create the columns), widths,
     * popup, header alignment, renderers, editors, UI delegate. Renderers and editors are attached
     * through getColumnModel().getColumn(i), so the columns have to exist first.
     */
    private void setupTable()
    {
	_tableModel = new JTableEditorModel();
	_table.setModel(_tableModel);

	// Single selection keeps getSelectedRow meaningful for showDialog and the popup. Disabling
	// reordering keeps view column i equal to model column i, which the fixed column constants
	// rely on. AUTO_RESIZE_OFF keeps the preferred widths and lets the scroll pane scroll
	// sideways.
	_table.setCellSelectionEnabled(true);
	_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	_table.getTableHeader().setReorderingAllowed(false);
	_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	_table.setRowHeight(20);

	// Sized from the static NUM_COLS, which the constructor has just set for this instance.
	String colIdens[] = new String[NUM_COLS];

	colIdens[KEY_COLUMN] = ASEUtils.getString("TBLH_KEY");
	colIdens[NAME_COLUMN] = ASEUtils.getString("TBLH_COLUMN_NAME");
	colIdens[DATATYPE_COLUMN] = ASEUtils.getString("TBLH_DATA_TYPE");
	colIdens[SIZE_COLUMN] = ASEUtils.getString("TBLH_SIZE");
	colIdens[SCALE_COLUMN] = ASEUtils.getString("TBLH_SCALE");
	colIdens[ALLOWNULLS_COLUMN] = ASEUtils.getString("TBLH_ALLOW_NULLS");
	if (enableComputedColumn)
	    colIdens[COMPUTED_COLUMN] = ASEUtils.getString("TBLH_COMPUTED_COL");

	if (enableEncryptionKey)
	{
	    colIdens[ENCRYPTION_COLUMN] = ASEUtils.getString("TBLH_ENCRYPTED");
	    // The encryption-key header uses the same resource text as the key column at position 0.
	    colIdens[ENCRYPTION_KEY_COLUMN] = ASEUtils.getString("TBLH_KEY");
	}

	_tableModel.setColumnIdentifiers(colIdens);

	TableColumnModel tableColModel = _table.getColumnModel();

        //setColumnWidths must be done after setColumnIdentifiers, otherwise the widths won't apply
        setColumnWidths();
        //initiate the popup menus.
        initPopupMenus();

        // The same listener later goes to the editors, so right-click and double-click work
        // whether or not a cell is being edited.
        _table.addMouseListener(_tablePopUpMenuMouseListener);

	// left align the table header labels
	TableCellRenderer tcr = _table.getTableHeader().getDefaultRenderer();
        if (tcr instanceof DefaultTableCellRenderer)
        {
	    ((DefaultTableCellRenderer)tcr).setHorizontalAlignment(
		DefaultTableCellRenderer.LEFT);
        }
	// Every column gets its own renderer instance, and releaseResources later casts each one back
	// to JTableEditorRenderer.
	for (int i = 0; i < NUM_COLS; i++)
	    tableColModel.getColumn(i).setCellRenderer(new JTableEditorRenderer());

        // Kept so callers of getEditorComboBox reach the combo inside the data type editor panel.
        _editorComboBox = _comboBoxEditor.getComboBox();

	tableColModel.getColumn(DATATYPE_COLUMN).setCellEditor(_comboBoxEditor);

	// Size and scale share one SpinBoxEditor; it records which column started the edit so that
	// stopCellEditing updates the matching ColumnSO field.
	tableColModel.getColumn(SIZE_COLUMN).setCellEditor(_spinBoxEditor);
	tableColModel.getColumn(SCALE_COLUMN).setCellEditor(_spinBoxEditor);

	tableColModel.getColumn(NAME_COLUMN).setCellEditor(_cellEditor);

	if (enableEncryptionKey)
        {
	    tableColModel.getColumn(ENCRYPTION_KEY_COLUMN).setCellEditor(_ekComboBoxEditor);
	}
	_ui = new JTableEditorUI_13();
	_table.setUI(_ui);
    }

    //popup menu, context menu.
    public void actionPerformed(ActionEvent e)
    {
	// Both branches forward to the page. Delete removes the selected grid row; Properties opens
	// the same advanced dialog as a double click.
	if (e.getSource() == _deleteMenu)
	{
	    _tableEditor.getTableEditBOPage().delColumnInGrid();
	}
	if (e.getSource() == _propertiesMenu)
	{
	    _tableEditor.getTableEditBOPage().showAdvColProp();
	}
    }

    /**
     * Builds Delete, a separator and Properties, each with this object as listener. Called from
     * setupTable before the popup listener can show the menu.
     */
    public void initPopupMenus()
    {
	_popupMenu = new JPopupMenu();

	_deleteMenu = new JMenuItem(ASEUtils.getString("CONTEXT_MENU_DELETE_TEXT"),
				    ASEMenuItem.DELETE_ICON);
	_deleteMenu.addActionListener(this);
	_popupMenu.add(_deleteMenu);

	_popupMenu.addSeparator();

	_propertiesMenu = new JMenuItem(ASEUtils.getString("CONTEXT_MENU_PROPERTIES_TEXT"),
					ASEMenuItem.PROPERTIES_ICON);
	_propertiesMenu.addActionListener(this);
	_popupMenu.add(_propertiesMenu);
    }

    void setDatatypeVector(TreeSet hsv)
    {
	_datatypesHSV = hsv;
    }

    void setDataTypeComboModel(ComboBoxModel comboModel)
    {
	_comboModel = comboModel;
    }

    void setEncryptionKeyComboModel(ComboBoxModel comboModel)
    {
	_ekComboModel = comboModel;
    }

    void setJavaClassesLoaded(boolean b)
    {
	_javaClassesLoaded = b;
    }

    boolean isJavaLoaded()
    {
	return _javaClassesLoaded;
    }

    /**
     * Reads the live connection flag, unlike isJavaLoaded, which only returns the flag set through
     * setJavaClassesLoaded.
     */
    boolean isJavaInstalled()
    {
	return _tableEditor._tableSO.getConnection().isJavaEnabled();
    }

    void setAddToDropDown(boolean b)
    {
	_addDataToComboModel = b;
    }

    /**
     * Row and column are JTable view indices; they equal model indices because columns cannot be
     * reordered and no sorter is installed here.
     */
    public void setValueAt(Object o, int row, int col)
    {
	_table.setValueAt(o, row, col);
    }

    Object getValueAt(int row, int col)
    {
	return _table.getValueAt(row, col);
    }

    void addRow(Object obs[])
    {
	_tableModel.addRow(obs);
    }

    void clear()
    {
	_tableModel.setNumRows(0);
    }

    JTETable getTable()
    {
	return _table;
    }

    public boolean editCellAt(int row, int column)
    {
	return _table.editCellAt(row, column);
    }

    ASAComboBox getEditorComboBox()
    {
	return _editorComboBox;
    }

    /**
     * Commits any running edit first, so the editor writes its value before the row indices below
     * the removed row shift.
     */
    void removeRow(int i)
    {
	if (_table.isEditing())
        {
	    _table.getCellEditor().stopCellEditing();
        }
	((DefaultTableModel)_table.getModel()).removeRow(i);
    }

    /**
     * Traversability controls both editability in JTableEditorModel and the enabled or greyed look
     * in the renderer.
     */
    void setCellTraversable(int row, int column, boolean yes)
    {
	_table.setCellTraversable(row, column, yes);
    }

    void setJavaButtonAction(ActionListener action)
    {
	_javaAction = action;
    }

    /**
     * Reads the current width of each of this instance's columns and stores them as one token
     * string, in the format setColumnWidths reads back.
     */
    void saveColumnWidths()
    {
	TableColumnModel colModel = _table.getColumnModel();

	int colWidth[] = new int[_numCols];
	for (int i = 0; i < _numCols; i++)
	    colWidth[i] = colModel.getColumn(i).getWidth(); // read width for each column
	_profile.writeString(PROF_TE_WIDTHS, Support.intsToTokenString(colWidth));
    }

    private void setColumnWidths()
    {
	// The stored widths are used only if untokenizeInts returns a non-null array with exactly
	// NUM_COLS entries; otherwise the nine defaults are parsed for the same count. Widths saved
	// with another column layout are therefore never applied.
	int colWidth[] = Support.untokenizeInts(_profile.readString(PROF_TE_WIDTHS), NUM_COLS);

	if (colWidth == null || colWidth.length != NUM_COLS)
        {
	    colWidth = Support.untokenizeInts(defaultColWidths, NUM_COLS);
        }

        
	if (colWidth != null)
        {
	    TableColumnModel colModel = _table.getColumnModel();
	    for (int i = 0; i < NUM_COLS; i++)
	    {
		colModel.getColumn(i).setPreferredWidth(colWidth[i]);
            }
        }
    }

    /**
     * Removes only the stored entry; the widths on screen stay as they are, and the defaults apply
     * the next time setColumnWidths runs.
     */
    void restoreDefaults()
    {
	_profile.deleteString(PROF_TE_WIDTHS);
    }

    /**
     * Adds editability rules to DefaultTableModel; rows are the Object arrays passed to addRow.
     */
    private class JTableEditorModel extends DefaultTableModel
    {
	JTableEditorModel()
	{
	}

	/**
	 * Key, allow-nulls, computed and encrypted cells are never edited in place, and neither is any
	 * cell marked non-traversable. When a feature is off its constant is -1, so that test never
	 * excludes a real column.
	 */
	public boolean isCellEditable(int row, int col)
	{
	    if ((col == KEY_COLUMN) || (col == ALLOWNULLS_COLUMN) ||
                (!_table.isCellTraversable(row, col)) || (col == COMPUTED_COLUMN)  || (col == ENCRYPTION_COLUMN))
		return false;
	    else
        	return true;
	}
    }

    /**
     * Draws every column and, on each paint, copies the shown value into the row's ColumnSO
     * temporary fields, so those fields follow whatever the model holds for visible cells.
     */
    private class JTableEditorRenderer extends JLabel implements TableCellRenderer
    {
	private CheckBoxIcon _checkBoxIcon = new CheckBoxIcon();
	private GreyCheckBoxIcon _greyCheckBoxIcon = new GreyCheckBoxIcon();
	private GreyCrossIcon _greyCrossIcon = new GreyCrossIcon();

        void releaseResources()
        {
            _checkBoxIcon = null;
            _greyCheckBoxIcon = null;
            _greyCrossIcon =null;

        }

	/**
	 * Picks text, an icon or nothing by the value's runtime type and the column, then writes the
	 * matching ColumnSO temporary field. Example: Boolean.TRUE in the allow-nulls column shows the
	 * check icon and sets ColumnSO.YES.
	 */
	public Component getTableCellRendererComponent(JTable table, Object obj,
						       boolean selected, boolean focus, int row, int col)
	{
	    setHorizontalAlignment(CENTER);
	    // Non-traversable cells are painted opaque and disabled, which gives them the greyed look
	    // of read-only cells.
	    if (_table.isCellTraversable(row, col))
	    {
		setOpaque(false);
		setEnabled(true);
	    }
	    else
	    {
		setOpaque(true);
		setEnabled(false);
	    }

            // Looked up before the type checks, because every branch except the null one writes to
            // this ColumnSO.
            ColumnSO col_so = _tableEditBOPage.getColumnSOFromGridRow(row);
	    if (obj == null)
	    {
		setText("");
	    }
	    else if (obj instanceof Boolean)
	    {
		if (col == ALLOWNULLS_COLUMN)
		{
		    if (((Boolean)obj).equals(Boolean.TRUE))
                    {
			setIcon(_checkBoxIcon);
                        col_so.setTmpAllowNulls(ColumnSO.YES);
                    }
		    else
                    {
                        setIcon(null);
                        col_so.setTmpAllowNulls(ColumnSO.NO);
                    }
		}
		else if (col == COMPUTED_COLUMN)
                {
		    // In column state 2 the computed flag is only shown with grey icons and the ColumnSO
		    // is left unchanged; otherwise the flag is shown and copied into the ColumnSO.
		    if (col_so.getColumnState() == 2)
		    {
			// greyed icons, the computed flag is not changed here
			if (((Boolean)obj).equals(Boolean.TRUE))
			    setIcon(_greyCheckBoxIcon);
			else
			    setIcon(_greyCrossIcon);
		    }
		    else
                    {
			if (((Boolean)obj).equals(Boolean.TRUE))
                        {
			    setIcon(_checkBoxIcon);
                            col_so.setTmpComputedKey(true);
                        }
			else
                        {
			    setIcon(null);
                            col_so.setTmpComputedKey(false);
                        }
		    }
                }
                else if (col == ENCRYPTION_COLUMN)
                {
		    if (((Boolean)obj).equals(Boolean.TRUE))
                    {
			setIcon(_checkBoxIcon);
                        col_so.setTmpEncrypt(true);
                    }
		    else
                    {
			setIcon(null);
                        col_so.setTmpEncrypt(false);
                    }
                }
	    }
	    else if (obj instanceof String)
            {
		setHorizontalAlignment(LEFT);
		setText((String)obj);
                if (col == JTableEditor.NAME_COLUMN)
                {
                    col_so.setTmpColumnName((String)obj);
                }
                else if (col == JTableEditor.DATATYPE_COLUMN)
                {
                    col_so.setTmpDataType((String)obj);
                }
                else if (col == JTableEditor.ENCRYPTION_KEY_COLUMN)
                {
                    col_so.setTmpKey((String)obj);
                }
            }
	    else if (obj instanceof Icon)
            {
		setIcon((Icon)obj);
                // Compared by reference: only the exact icon object TableEditBOPage._pKeyImage
                // marks a primary key, and any other icon clears the flag.
                if ((Icon)obj == TableEditBOPage._pKeyImage)
                {
                    col_so.setTmpPrimaryKey(true);
                }
                else
                {
                    col_so.setTmpPrimaryKey(false);
                }
            }
	    else
            {
		setHorizontalAlignment(LEFT);
		setText(obj.toString());
                // A value in the size column is stored as both length and precision; which one
                // applies is decided later, outside the grid.
                if (col == JTableEditor.SIZE_COLUMN)
                {
                    col_so.setTmpLength(obj.toString());
                    col_so.setTmpPrecision(obj.toString());
                }
                else if (col == JTableEditor.SCALE_COLUMN)
                {
                    col_so.setTmpScale(obj.toString());
                }
            }

	    // The focused cell gets a one-pixel yellow outline; other cells get an empty border of the
	    // same width, so the text does not shift when focus moves.
	    setBorder(focus ? BorderFactory.createLineBorder(Color.yellow, 1) : new EmptyBorder(1, 1, 1, 1));
	    return this;
	}
    }

    /**
     * A 13 by 13 grey X, drawn as two crossing diagonals plus a copy of each shifted up one pixel.
     */
    private static class GreyCrossIcon implements Icon
    {
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
	    g.setColor(SystemColor.GRAY);
	    g.drawLine(x + 9, y + 4, x + 5, y + 8);
	    g.drawLine(x + 5, y + 4, x + 9, y + 8);
	    g.drawLine(x + 9, y + 3, x + 5, y + 7);
	    g.drawLine(x + 5, y + 3, x + 9, y + 7);
	}

	public int getIconHeight()
	{
	    return 13;
	}

	public int getIconWidth()
	{
	    return 13;
	}
    }

    /**
     * The same tick as CheckBoxIcon, drawn in gray: a 2 by 5 bar at (3,5) and two parallel
     * diagonals from (9,3) and (9,4), which make the stroke two pixels thick.
     */
    private static class GreyCheckBoxIcon implements Icon
    {
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
	    g.setColor(SystemColor.GRAY);
	    g.fillRect(x + 3, y + 5, 2, 5);
	    g.drawLine(x + 9, y + 3, x + 5, y + 7);
	    g.drawLine(x + 9, y + 4, x + 5, y + 8);
	}

	public int getIconHeight()
	{
	    return 13;
	}

	public int getIconWidth()
	{
	    return 13;
	}
    }

    /**
     * Tick in the system window text color, with the same geometry as GreyCheckBoxIcon, on a 13 by
     * 13 area.
     */
    private static class CheckBoxIcon implements Icon
    {
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
	    g.setColor(SystemColor.windowText);
	    g.fillRect(x + 3, y + 5, 2, 5);
	    g.drawLine(x + 9, y + 3, x + 5, y + 7);
	    g.drawLine(x + 9, y + 4, x + 5, y + 8);
	}

	public int getIconHeight()
	{
	    return 13;
	}

	public int getIconWidth()
	{
	    return 13;
	}
    }

    /**
     * Base editor that commits the edit when its component loses focus, so leaving a cell never
     * leaves an edit hanging. The text field constructor installs no such listener.
     */
    class FocusCellEditor extends DefaultCellEditor
    {
	Component c;
	public FocusCellEditor(JCheckBox checkBox)
	{
	    super(checkBox);
	    addFocusListener(checkBox);
	}

	public FocusCellEditor(ASAComboBox comboBox)
	{
	    super(comboBox);
	    addFocusListener(comboBox);
	}

	public FocusCellEditor(JTextField tf)
	{
	    super(tf);
	}

	/**
	 * Listens on the component DefaultCellEditor holds from construction; the parameter is not
	 * read.
	 */
	private void addFocusListener(Component c)
	{
	    super.getComponent().addFocusListener(new FocusAdapter()
	    {
		public void focusLost(FocusEvent fe)
		{
		    lostFocus();
		}
	    });
	}

	public void lostFocus()
	{
	    stopCellEditing();
	}
    }

    /**
     * Editor for the name column that copies the typed name into the row's ColumnSO when editing
     * stops.
     */
    class TextFieldEditor extends FocusCellEditor
    {
        private ColumnSO _colSO;
	TextFieldEditor(MouseAdapter tablePopUpMenuMouseListener)
	{
	    super(new JTETextField(tablePopUpMenuMouseListener));
            _colSO = null;
	    // A click count of 0 lets any mouse press start editing, because DefaultCellEditor starts
	    // only when the click count is at least this value.
	    this.setClickCountToStart(0);
	}

	/**
	 * The value is cast to String, so name cells must hold Strings or null. The row's ColumnSO is
	 * remembered for stopCellEditing.
	 */
	public Component getTableCellEditorComponent(JTable jTable, Object obj,
						     boolean isSelected, int row, int column)
	{
	    ((JTETextField)getComponent()).setText((String)obj);

            _colSO = _tableEditBOPage.getColumnSOFromGridRow(row);
	    return getComponent();
	}

        /**
         * Fires the stop event first, so the table stores the text through getCellEditorValue,
         * then mirrors the same text into the ColumnSO. The edit is never refused.
         */
        public boolean stopCellEditing()
        {
	   fireEditingStopped();
            if (_colSO != null)
                _colSO.setTmpColumnName(((JTextField)getComponent()).getText());
	   return true;
        }

        void releaseResources()
        {
            _colSO = null;
        }

    }

    /**
     * Data type editor: a panel holding an editable combo and a button that opens
     * DataTypeChooserDialog. dataTypeValue carries the chosen type between the combo, the dialog
     * and the table.
     */
    class ComboBoxEditor extends FocusCellEditor
    {
        private String dataTypeValue;
        private ComboBoxEditorPanel editorPanel = null;
        private ASAComboBox comboBox = null;
        private ActionListener _action = null;
        private ASAButton button = null;
        private ColumnSO _colSO = null;

        ComboBoxEditor()
        {
	    super(new ASAComboBox());
            // The combo passed to super is not the one shown. Clearing editorComponent matters
            // because getTableCellEditorComponent returns the panel built next.
            editorComponent = null;
            editorPanel = new ComboBoxEditorPanel(_tablePopUpMenuMouseListener);
            comboBox = editorPanel.getComboBox();

            setDataTypeValue(TableEditBOPage._defaultDatatype);
	    this.setClickCountToStart(0);
            button = editorPanel.getButton();

            installActions();
            button.setToolTipText(ASEUtils.getString("TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES"));
            }

        void releaseResources()
        {
            uninstallActions();
            editorPanel.releaseResources();
            editorPanel = null;
            comboBox = null;
            _action = null;
            button = null;
            _colSO = null;
        }

        /**
         * The shared data type model may be set after this editor exists, so it is installed on
         * first use and again whenever it has been replaced.
         */
        public Component getTableCellEditorComponent(JTable jTable, Object obj,
            boolean isSelected, int row, int column)
        {
            // set the model here as well, not only at the beginning
            if (_comboModel != null && comboBox.getModel() != _comboModel)
            {
                comboBox.setModel(_comboModel);
            }

            // Both the text editor and the selection are set, so a type name missing from the
            // model still appears in the editable combo.
            comboBox.getEditor().setItem(obj);
            comboBox.setSelectedItem(obj);
            setDataTypeValue((String)obj);

            _colSO = _tableEditBOPage.getColumnSOFromGridRow(row);
            return editorPanel;
        }

        /**
         * JTable.getCellEditor returns null when no cell is being edited, and the resulting
         * exception is taken to mean there was nothing to stop.
         */
        private void stopTableEditing()
        {
            try
            {
                getTable().getCellEditor().stopCellEditing();
            }
            catch(java.lang.NullPointerException e3)
            {
                // no cell is being edited, ignore
            }
        }

        /**
         * Any event starts editing, including key presses and single clicks.
         */
        public boolean isCellEditable(EventObject eObj)
        {

            return true;
	}

	public Object getCellEditorValue()
        {
	    return dataTypeValue;
        }

        public void setDataTypeValue(String value)
        {
	    this.dataTypeValue = value;
        }

        public String getDataTypeValue()
        {
            return dataTypeValue;
        }

        /**
         * Reads the combo editor's text, so a typed name not in the list is accepted.
         * dataTypeValue is set before fireEditingStopped because the table then asks
         * getCellEditorValue for the value to store.
         */
        public boolean stopCellEditing()
        {
            dataTypeValue = (String)editorPanel.getComboBox().getEditor().getItem();
	    fireEditingStopped();
            if (_colSO != null)
                _colSO.setTmpDataType(dataTypeValue);
	    return true;
        }

        ASAComboBox getComboBox()
        {
            return comboBox;
        }

        private void installActions()
        {
	    _action = new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    showDialog();
                }
            };
            button.addActionListener(_action);
        }

        private void uninstallActions()
        {
            button.removeActionListener(_action);
        }


        /**
         * Case-insensitive ordered insert into a sorted DefaultComboBoxModel. Example: for [char,
         * int, varchar], "Float" goes in at index 1, while "INT" matches index 1 and is skipped as
         * a duplicate.
         */
        void addToComboModel(String s)
        {
            if (!_addDataToComboModel)
            {
                return;
            }
            if (!(_comboModel instanceof DefaultComboBoxModel))
            {
                return;
            }

            DefaultComboBoxModel model = (DefaultComboBoxModel)_comboModel;

            // Walks the model until it finds an equal entry (stop) or the first larger one (insert
            // before it); if none is larger, the loop ends and s is appended.
            for (int i = 0; i < model.getSize(); i++)
            {
                int ind = s.toLowerCase().compareTo(((String)model.getElementAt(i)).toLowerCase());
                if (ind == 0)
                {
                    return;
                }
                else if (ind < 0)
                {
                    model.insertElementAt(s, i);
                    return;
                }
            }
            model.addElement(s);
        }

        /**
         * Stopping the edit first runs stopCellEditing, so dataTypeValue holds the current combo
         * text before the dialog reads it. The dialog is modal, so show returns only after it
         * closes.
         */
        public void showDialog()
        {
            stopTableEditing(); // stop editing the cell before opening the dialog

            DataTypeChooserDialog dataTypeChooserDialog = new DataTypeChooserDialog(_tableEditor.getJFrame(), this);
            dataTypeChooserDialog.show();
            // OK or a double click replaces dataTypeValue; Cancel or Escape leave the pre-dialog
            // value, which is then written back to the selected row unchanged.
            if (dataTypeValue != null)
            {
                setValueAt(dataTypeValue, getTable().getSelectedRow(),
                           DATATYPE_COLUMN);
            }

        }

    }

    /**
     * Encryption-key editor: a combo of key names plus a button that asks for a key password.
     * Committing a key also tells the page to toggle the encryption state of that row.
     */
    class EKComboBoxEditor extends FocusCellEditor
    {
        private String KeyValue;
        private ComboBoxEditorPanel editorPanel = null;
        private ASAComboBox comboBox = null;
        private ActionListener _action = null;
        private ASAButton button = null;
        private ColumnSO _colSO = null;
        private int _row = 0;

        EKComboBoxEditor()
        {
	    super(new ASAComboBox());
            editorComponent = null;
            editorPanel = new ComboBoxEditorPanel(_tablePopUpMenuMouseListener);
            comboBox = editorPanel.getComboBox();

	    this.setClickCountToStart(0);

            button = editorPanel.getButton();

            installActions();
            button.setToolTipText(ASEUtils.getString("HINT_SUPPLY_PASSWORD_FOR_COLUMN"));

        }

        void releaseResources()
        {
            uninstallActions();
            editorPanel.releaseResources();
            editorPanel = null;
            comboBox = null;
            _action = null;
            button = null;
            _colSO = null;
        }

        public Component getTableCellEditorComponent(JTable jTable, Object obj,
            boolean isSelected, int row, int column)
        {

            // Installed lazily for the same reason as the data type model: the key model may be
            // set after construction.
            if (_ekComboModel != null && comboBox.getModel() != _ekComboModel)
            {
                comboBox.setModel(_ekComboModel);
            }
            comboBox.getEditor().setItem(obj);
            comboBox.setSelectedItem(obj);
            setKeyValue((String)obj);

            _colSO = _tableEditBOPage.getColumnSOFromGridRow(row);

            // Saved because stopCellEditing passes the row to toggleEC after the table may have
            // ended the edit.
            _row = row;

            //the button is only enabled for an encrypted column in key phase 2 with column state 2
            if (_colSO.getTmpEncrypt() && KeySO.getPhase(_colSO.getConnection()) == 2.0f &&
                _colSO.getColumnState() == 2)
                button.setEnabled(true);
            else
                button.setEnabled(false);


            return editorPanel;
        }

	public Object getCellEditorValue()
        {
	    return KeyValue;
        }

        public void setKeyValue(String value)
        {
	    this.KeyValue = value;
        }

        public String getKeyValue()
        {
            return KeyValue;
        }

        private void stopTableEditing()
        {
            KeyValue = (String)editorPanel.getComboBox().getEditor().getItem();

            try
            {
                getTable().getCellEditor().stopCellEditing();
            }
            catch(java.lang.NullPointerException e3)
            {
                // no cell is being edited, ignore
            }
        }

        /**
         * Records the combo text, fires the stop so the table stores it, then updates the ColumnSO
         * key and calls toggleEC for the remembered row. When no row was ever edited, _colSO is
         * null and only the stop is fired.
         */
        public boolean stopCellEditing()
        {
            KeyValue = (String)editorPanel.getComboBox().getEditor().getItem();

	    fireEditingStopped();
            if (_colSO != null)
            {
                _colSO.setTmpKey(KeyValue);
                _tableEditBOPage.toggleEC(_row);
            }
	    return true;
        }

        ASAComboBox getComboBox()
        {
            return comboBox;
        }

        private void installActions()
        {
	    _action = new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    supplyPasswordDialog();
                }
            };
            button.addActionListener(_action);
        }

        private void uninstallActions()
        {
            button.removeActionListener(_action);
        }

        /**
         * Commits the current edit, finds the ColumnBO by the row's column name in the page's
         * table BO, and starts the password dialog for that column alone. The button is enabled
         * only in the case tested in getTableCellEditorComponent.
         */
        public void supplyPasswordDialog()
        {
            stopTableEditing(); // stop editing the cell before opening the dialog
            ColumnBO column_bo = ContainerViewBO.getColumnBO(_tableEditBOPage.getTableBO(), _colSO.getName());

            ArrayList columns = new ArrayList();
            columns.add(column_bo);

            SupplyEncryptionKeyPasswordDialog dlg = new SupplyEncryptionKeyPasswordDialog(
                Support.createDialogSupport(_tableEditor.getJFrame()), columns);

            dlg.start(column_bo);



        }

    }

    /**
     * Integer editor shared by the size and scale columns; the value lives in a TableEditorSpinBox
     * bound to the grid table.
     */
    private class SpinBoxEditor extends FocusCellEditor
    {
	TableEditorSpinBox spinBox = new TableEditorSpinBox(_table);
	Integer cellData = null;
	JTextField textField = null;
        private ColumnSO _colSO;
        private int _column;


	SpinBoxEditor()
	{
	    super(new JTextField());
            _colSO = null;
            _column = 0;
	    // As in ComboBoxEditor, the text field passed to super is set aside; the spin box is
	    // returned as the editor component instead.
	    editorComponent = null;
	    textField = spinBox.getTextField();
	    // Focus loss commits the spin box text, so a typed number is kept when the user clicks
	    // elsewhere.
	    spinBox.setCommitOnFocusLost(true);
            textField.addMouseListener(_tablePopUpMenuMouseListener);

	    spinBox.setBorder(null);
            setupComponent(spinBox, 0, 0);
	}

        void releaseResources()
        {
            spinBox.releaseResources();
            spinBox = null;
            textField = null;
            _colSO = null;
        }

	/**
	 * Cells must hold Integer or null; null starts the spin box at 0. The column is recorded so
	 * stopCellEditing knows whether size or scale changed.
	 */
	public Component getTableCellEditorComponent(JTable jTable, Object obj,
						     boolean isSelected, int row, int column)
	{
	    cellData = (Integer)obj;
	    if (obj == null)
            {
		cellData = new Integer(0);
            }


	    spinBox.setValue(cellData);

            _colSO = _tableEditBOPage.getColumnSOFromGridRow(row);
            _column = column;
	    return spinBox;
	}

	public boolean isCellEditable(EventObject eObj)
	{
	    return true;
	}

	public boolean shouldSelectCell(EventObject eObj)
	{
	    return true;
	}


	/**
	 * Builds a new Integer from the spin box value before firing the stop, so the table stores the
	 * new number. Size updates length and precision together; scale updates only scale.
	 */
	public boolean stopCellEditing()
	{

	    cellData = new Integer(spinBox.getValue());
	    fireEditingStopped();
            if (_colSO != null)
            {
                if (_column == JTableEditor.SIZE_COLUMN)
                {
                    _colSO.setTmpLength(cellData.toString());
                    _colSO.setTmpPrecision(cellData.toString());
                }
                else if (_column == JTableEditor.SCALE_COLUMN)
                {
                    _colSO.setTmpScale(cellData.toString());
                }
            }

	    return true;
	}

	public Object getCellEditorValue()
	{
	    return cellData;
	}
    }

    /**
     * Modal chooser listing data type names with their kind. Checkboxes filter the list by
     * category, and OK or a double click store the choice into the parent ComboBoxEditor's
     * dataTypeValue.
     */
    private class DataTypeChooserDialog extends JDialog
        implements ActionListener, ListSelectionListener, ItemListener
    {
        JPanel buttonPanel = new JPanel();
        ASAMultiList list = new ASAMultiList(new String[] {
            ASEUtils.getString("DISP_DATA_TYPE_TEXT"),
            ASEUtils.getString("DISP_TYPE_TEXT")
        });
        JLabel dataLabel = new JLabel();
        JScrollPane scrollPane = new JScrollPane();
        JCheckBox baseCheckBox = new JCheckBox();
        JCheckBox userCheckBox = new JCheckBox();
        JCheckBox javaCheckBox = new JCheckBox();
        JButton okButton = new JButton();
        JButton cancelButton = new JButton();
        JButton javaButton = new JButton();

        String typeString;

        private ComboBoxEditor _parent;

        public DataTypeChooserDialog(JFrame parent, ComboBoxEditor parentDialog)
        {
	    // Modal, so ComboBoxEditor.showDialog blocks in show until this dialog is disposed.
	    super(parent, true);

    	    setTitle(ASEUtils.getString("DISP_DATATYPE_CHOOSER"));
            setSize(510, 300);
            _parent = parentDialog;
            setLocationRelativeTo(parent);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // Enter triggers OK, which stays disabled until the list has a selection, so Enter cannot
        // confirm an empty choice.
        getRootPane().setDefaultButton(okButton);

        list.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

        initText();
        initComponents();

        installMouseActions();
        installKeyboardActions();
        installWindowActions();
        }

        /**
         * GridBag layout: label at (0,0); list scroll pane at (0,1) spanning three rows; filter
         * panel at (1,0) spanning 2 by 2; Java button at (1,2) spanning two cells; OK at (1,3);
         * Cancel at (2,3).
         */
        private void initComponents()
        {
	    GridBagLayout layout = new GridBagLayout();
	    GridBagConstraints constraints = new GridBagConstraints();
            Dimension dim = new Dimension(85, 26);

            okButton.setMinimumSize(dim);
            okButton.setMaximumSize(dim);

            cancelButton.setMinimumSize(dim);
            cancelButton.setMaximumSize(dim);

            buttonPanel.setMinimumSize(new Dimension(184, 120));

	    Container contentPane = getContentPane();
	    contentPane.setLayout(layout);

            okButton.setActionCommand("OK");
            setupComponent(okButton, 85, 26);
            // One constraints object is reused. The anchor is kept between components unless it is
            // set again, so Cancel inherits CENTER from OK and the scroll pane inherits CENTER
            // from the label.
            makeConstraints(constraints, 1, 3, 1, 1, 1, 0, new Insets(0, 0, 10, 0),
			    GridBagConstraints.NONE);
            constraints.anchor = GridBagConstraints.CENTER;
	    layout.setConstraints(okButton, constraints);
            okButton.setEnabled(false);
            cancelButton.setActionCommand("Cancel");
            setupComponent(cancelButton, 85, 26);
            makeConstraints(constraints, 2, 3, 1, 1, 1, 0, new Insets(0, 0, 10, 0),
			    GridBagConstraints.NONE);
	    layout.setConstraints(cancelButton, constraints);

            // A zero size clears the preferred size; the Java button is hidden by initText in any
            // case.
            setupComponent(javaButton, 0, 0);
            makeConstraints(constraints, 1, 2, 2, 1, 1, 50, new Insets(0, 0, 0, 0),
			    GridBagConstraints.NONE);
            constraints.anchor = GridBagConstraints.NORTH;
	    layout.setConstraints(javaButton, constraints);
            javaButton.addActionListener(this);
            // The command string is not checked; actionPerformed routes by source, and every
            // source other than OK and Cancel runs the Java action.
            javaButton.setActionCommand("5");

            setupComponent(dataLabel, 0, 0);
            makeConstraints(constraints, 0, 0, 1, 1, 50, 0, new Insets(5, 10, 0, 0),
			    GridBagConstraints.HORIZONTAL);
            constraints.anchor = GridBagConstraints.CENTER;
	    layout.setConstraints(dataLabel, constraints);

            setupComponent(baseCheckBox, 0, 0);
            baseCheckBox.setBounds(15, 25, 140, 20);
            baseCheckBox.setSelected(true);
            baseCheckBox.addItemListener(this);

            setupComponent(userCheckBox, 0, 0);
            userCheckBox.setBounds(15, 55, 140, 20);
            userCheckBox.setSelected(true);
            userCheckBox.addItemListener(this);

            setupComponent(javaCheckBox, 0, 0);
            javaCheckBox.setBounds(15, 85, 140, 20);
            javaCheckBox.setSelected(false);
            javaCheckBox.addItemListener(this);

            makeConstraints(constraints, 0, 1, 1, 3, 100, 100, new Insets(5, 10, 10, 10),
			    GridBagConstraints.BOTH);
	    layout.setConstraints(scrollPane, constraints);

            setupComponent(buttonPanel, 184, 120);
            makeConstraints(constraints, 1, 0, 2, 2, 0, 50, new Insets(10, 10, 10, 10),
			    GridBagConstraints.NONE);
            constraints.anchor = GridBagConstraints.SOUTH;
	    layout.setConstraints(buttonPanel, constraints);

            buttonPanel.setBorder(BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(), typeString, TitledBorder.LEFT,
		TitledBorder.TOP, defaultFont, SystemColor.windowText));
            // A null layout means the three checkboxes use the absolute bounds set above, stacked
            // 30 pixels apart starting at y 25.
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

            setupList();
        }

            /**
             * Insets are replaced only when non-null, so passing null keeps the insets of the
             * previous component; the anchor is never touched here.
             */
            private void makeConstraints(GridBagConstraints constraints,
		int x, int y, int w, int h, int wX, int wY, Insets insets, int fill)
            {
                constraints.gridx      = x;
                constraints.gridy      = y;
                constraints.gridwidth  = w;
                constraints.gridheight = h;

                constraints.weightx = wX;
                constraints.weighty = wY;

                if(insets != null)
		{
                    constraints.insets = insets;
                }
                constraints.fill = fill;
	    }

        private void initText()
        {
    	    okButton.setText(ASEUtils.getString("BTTN_OK"));
     	    cancelButton.setText(ASEUtils.getString("BTTN_CANCEL"));
     	    javaButton.setText(ASEUtils.getString("DISP_LOAD_JAVA_CLASSES"));
     	    javaButton.setToolTipText(ASEUtils.getString("DISP_INC_JAVA_DTYPES"));

     	    baseCheckBox.setText(ASEUtils.getString("DISP_BASE_DATA_TYPES"));
     	    userCheckBox.setText(ASEUtils.getString("DISP_USER_DATA_TYPES"));
     	    javaCheckBox.setText(ASEUtils.getString("DISP_JAVA_CLASSES"));

    	    dataLabel.setText(ASEUtils.getString("DISP_CHOOSE_DATA_TYPE"));

    	    typeString = ASEUtils.getString("DISP_DISPLAY_TYPES");

            // Hidden, so in practice Java types appear only when validateButtons finds the Java
            // classes loaded and the user checks the box.
            javaButton.setVisible(false); // the java classes button is hidden
        }

    /**
     * A double click on a row stores its type and closes the dialog, the same as selecting it and
     * pressing OK; clicks below the last row are ignored.
     */
    private void installMouseActions()
    {
        MouseAdapter mouseAdapt = new MouseAdapter()
        {
           public void mouseClicked(MouseEvent e)
           {
                if (list.rowAtPoint(e.getPoint()) < 0)
		{
		    return;
		}
		if (e.getClickCount() == 2)
		{
		    _parent.setDataTypeValue(getValue());
		    dispose();
		    e.consume();
		}
	    }
        };

        list.addMouseListener(mouseAdapt);
    }

    /**
     * Escape closes without touching the parent value, which has the same effect as Cancel.
     */
    private void installKeyboardActions()
    {
        ActionListener name = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                dispose();
            }
        };
        list.registerKeyboardAction(name, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                                    0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    private void installWindowActions()
    {
        WindowAdapter windowListener = new WindowAdapter()
        {
            public void windowActivated(WindowEvent e)
            {
            }

           public void windowClosed(WindowEvent e)
            {
            }

            // On opening, the list takes focus, the row for the current data type is selected when
            // findRow gives an index above 0, and the Java controls are set from the loaded flag.
            public void windowOpened(WindowEvent e)
            {
                list.requestFocus();
                int index = list.findRow(_parent.getDataTypeValue(), 0);
                if (index > 0)
                {
                    list.setRowSelectionInterval(index, index);
                }
                validateButtons();
            }

            public void windowClosing(WindowEvent e)
            {
            }
        };
        addWindowListener(windowListener);
    }

    /**
     * Rebuilds the list from _datatypesHSV using the three checkboxes, then reselects the current
     * type. It runs at construction and again on every checkbox change.
     */
    private void setupList()
    {
        if (_datatypesHSV == null)
	{
	    return;
	}

        list.clear();

        boolean baseChecked = baseCheckBox.isSelected();
        boolean userChecked = userCheckBox.isSelected();
        boolean javaChecked = javaCheckBox.isSelected();

        Iterator iterator = _datatypesHSV.iterator();

        while(iterator.hasNext())
        {
            String dataType[] = (String[])iterator.next();

            // Category codes: "0" is a base type, "1" a user type, "2" a Java class. Entries with
            // any other code, or whose category box is unchecked, are left out.
            if(dataType[1].equals("0") && baseChecked)
	    {
		list.addRow(new Object [] {dataType[0], ASEUtils.getString("MSG_BASE")});
	    }
	    else if(dataType[1].equals("1") && userChecked)
	    {
		list.addRow(new Object [] {dataType[0], ASEUtils.getString("MSG_USER_TYPE")});
	    }
	    else if(dataType[1].equals("2") && javaChecked)
	    {
		list.addRow(new Object [] {dataType[0], ASEUtils.getString("MSG_JAVA")});
            }
        }

	int index = list.findRow(_parent.getDataTypeValue(), 0);

	if (index >0)
	    list.setRowSelectionInterval(index, index);

	// OK is disabled after each rebuild, so it becomes enabled only when the list selection next
	// changes.
	okButton.setEnabled(false);
    }

    /**
     * Before Java classes are loaded, the Java filter is disabled and unchecked and the load
     * button is enabled; afterwards the reverse.
     */
    private void validateButtons()
    {
    	if(!_javaClassesLoaded)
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
     * Returns column 0 (the type name) of the selected row; callers reach it only when a row is
     * selected.
     */
    public String getValue()
    {
        return list.getStringAt(list.getSelectedRow(), 0);
    }

    /**
     * OK stores the selection and closes, and Cancel just closes. Any other source runs the Java
     * loading action under a wait cursor, then checks the Java filter, which rebuilds the list,
     * and updates the buttons.
     */
    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getSource() == okButton)
        {
	    _parent.setDataTypeValue(getValue());

            dispose();
        }
        else if(evt.getSource() == cancelButton)
            dispose();
        else
        {
            Support.getViewerSupport().startWait();
            _javaAction.actionPerformed(evt);
            javaCheckBox.setSelected(true);
            validateButtons();
            Support.getViewerSupport().endWait();
	    }
    }

    /**
     * A change to any of the three filter boxes rebuilds the list and gives it focus back.
     */
    public void itemStateChanged(ItemEvent e)
    {
	setupList();
	list.requestFocus();
    }

    /**
     * OK follows the list: enabled while a row is selected, disabled when the selection is
     * cleared.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if(list.getSelectedRow() != -1)
            okButton.setEnabled(true);
        else
            okButton.setEnabled(false);
    }
    }
}
