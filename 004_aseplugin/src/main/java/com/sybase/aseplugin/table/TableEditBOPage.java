package com.sybase.aseplugin.table;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.ASEMenuItem;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ColumnsCtrBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.JavaClassBO;
import com.sybase.aseplugin.bo.JavaObjectsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.prop.ColumnProperties;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.resultSetTable.ResultSetTableImages;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * This class is a generic class for providing TableEdit's core BL support.
 */

public class TableEditBOPage implements DocumentListener, KeyListener {

    protected static int _numColumnsCreated = 0;

    protected static final String PROF_TE_POSITION = "TableEditorPosition";
    protected static final String PROF_TE_OPTIONS = "TableEditorOptions";

    static final int MAXIMUM_KEYS = 31;

    // The default of default datatype
    protected static String _defaultDatatype = "int";

    TreeSet/* <String[]> */ _datatypeHSV;

    JTableEditor _jcolumnDataGrid;

    protected TableEditor _tableEditor;

    protected ASAPanel _panel = null;

    /**
     * Besides 1 and 2, the code also uses 3 (alter whose first activation starts editing a new
     * row) and 4 (table dropped).
     */
    protected int _tableEditType; // 1 - create table, 2 - alter table

    protected TableSO _tableSO;

    protected ColumnsCtrBO _columnsCtrBO;

    protected DatabaseSO _databaseSO;

    protected Vector/* <ColumnSO> */ _vColumnSOs;

    protected Vector/* <ColumnSO> */ _vWorkingColumnSOs = new Vector();

    protected javax.swing.DefaultComboBoxModel _dataTypeComboModel;

    protected String _typedText = ""; // the text the user has typed for auto-completion

    protected boolean _javaClassesLoaded = false;

    protected boolean _showWarnings;

    protected boolean _datatypeCompletion; // whether the text-completion feature is on

    protected boolean _addToDropDown;// whether the text-completion does add to the pull-down list
    // items

    protected boolean _defaultAllowNulls = true;

    protected ActionListener _buttonAction = null;

    protected MouseAdapter _mouse = null;

    protected KeyStroke[] _keyStrokes = null;

    protected MouseAdapter _mouseToggle = null;

    protected DatabaseBO _databaseBO;

    protected ASAComboBox _tableCreatorCombo;

    protected ASAComboBox _editorCombo;

    protected JTextField _editorTextField;

    protected ASETextField _tableNameTextField;

    protected ASAPanel _toolbar;

    protected ASAToolBarButton _toolbarButtons[];

    protected static final int ADD_BTN = 0;

    protected static final int DELETE_BTN = 1;

    protected static final int COL_PROP_BTN = 2;

    protected static final int SAVE_BTN = 3;

    protected static final int SAVE_CLOSE_BTN = 4;

    protected static final int TOTAL_BTNS = 5;

    public static final Icon _pKeyImage = ColumnBO.ICON_PRIMARY_KEY_COLUMN;

    public static final Icon _uKeyImage = UniqueConstraintBO.ICON_UNIQUE_KEY;

    public static final Icon _columnImage = ColumnBO.ICON_COLUMN;

    public static final Icon _newColumnImage = ColumnBO.NEW_COLUMN_ICON;

    protected int _totalGridRows = 0;

    protected int _totalRows = 0;

    /**
     * This counts the rows showing the primary key icon; toggleKey keeps it below MAXIMUM_KEYS.
     */
    protected int _totalGridRowKeys = 0;

    protected DefaultComboBoxModel _encryptionKeyComboModel;

    protected static String _defaultEncryptionKey = ASEUtils.getString("DISP_DEFAULT_TEXT");

    boolean _enableComputedColumn = false;

    boolean _enableEncryptionKey = false;

    protected DomainDatatypes _baseTypes;

    boolean _modified = false;

    // for Computed Column - may need to revisit
    boolean _keyPressed = false;

    protected TableBO _tableBO;

    /**
     * This is reset at the start of every doAlter and holds only that run's errors.
     */
    String totErrorMsg = "";

    protected static Insets BTN_MARGIN = new Insets(2, 2, 2, 2);

    /**
	 * Constructor
	 * 
	 * @param tableEditGo
	 *            the GUI page holding the name field, owner combo, toolbar and table panel
	 * @param editType
	 *            1 (creating new table) or another edit type (modifying existing table)
	 * @param editor
	 *            the GUI Object
	 * @param tableBO
	 *            the table being edited
	 */

    TableEditBOPage(TableEditGOPage tableEditGo, int editType, TableEditor editor, TableBO tableBO)
            throws java.sql.SQLException {

        _tableEditor = editor;
        _tableBO = tableBO;
        _tableEditType = editType;
        _tableSO = _tableEditor.getTableSO();
        _databaseSO = _tableSO.getDatabaseSO();
        // The database BO is the parent of the tables container that holds this table.
        _databaseBO = (DatabaseBO) (((TablesCtrBO) _tableBO.getParent()).getParent());

        // This must run before the loading below: it sets _enableEncryptionKey and
        // _enableComputedColumn, which decide whether keys are loaded and which cells are set up.
        onInitDialog();

        // An existing table loads its items before its columns container is taken. A new table
        // gets an empty container.
        if (editType != 1) {
            tableBO.getItems(0);
            _columnsCtrBO = tableBO.getColumnsCtrBO();
        } else {
            _columnsCtrBO = new ColumnsCtrBO(tableBO);
        }

        _jcolumnDataGrid = new JTableEditor(_tableEditor, this);
        _tableNameTextField = tableEditGo.nameTextField;
        _tableCreatorCombo = tableEditGo.ownerComboBox;
        _toolbar = tableEditGo.toolbarPanel;
        _panel = tableEditGo.tablePanel;

        _tableNameTextField.setNextFocusableComponent(_tableCreatorCombo);
        _tableCreatorCombo.setNextFocusableComponent(_jcolumnDataGrid.getTable());

        _editorCombo = _jcolumnDataGrid.getEditorComboBox();
        // The datatype combo's editor is cast to JTextField so this page can listen to its text.
        _editorTextField = (JTextField) _editorCombo.getEditor().getEditorComponent();

        _editorTextField.getDocument().addDocumentListener(this);
        _editorTextField.addKeyListener(this);

        // add the same DocumentListener to the name column cell editor
        // the name can only be edited in the first column of the Table Editor
        ((JTETextField) ((DefaultCellEditor) _jcolumnDataGrid.getTable().getColumnModel()
                .getColumn(JTableEditor.NAME_COLUMN).getCellEditor()).getComponent()).getDocument()
                .addDocumentListener(this);

        // reset the buffer to minimize bad buffer re-use
        _mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                _typedText = "";
            }
        };

        _jcolumnDataGrid.getTable().addMouseListener(_mouse);

        // add an image toolbar with frequently used actions
        initToolbar();

        _panel.add(_jcolumnDataGrid); // the last Component to be added to this page

        // _baseTypes must be set before refreshTableData, since refreshGrid calls it for every
        // row.
        _defaultAllowNulls = _databaseSO.getOption("DB_OP_ALLOW_NULLS");
        _baseTypes = _databaseSO.getConnection().getDomainDatatypes();
        loadDatatypeChoice();

        if (_enableEncryptionKey) {
            loadEncryptonKeys();
        }

        // The owner combo is filled before refreshTableData selects the owner in it.
        initializeGOPage();
        installToggleActions();
        refreshTableData();

        // this calls menu disable/enable depending on whether a cell is in edit mode
        _jcolumnDataGrid.setJavaButtonAction(_buttonAction);
    }

    void releaseResources() {
        // remove rather than set to null because removeUpdate() is also going to be
        // called
        ((JTETextField) ((DefaultCellEditor) _jcolumnDataGrid.getTable().getColumnModel()
                .getColumn(JTableEditor.NAME_COLUMN).getCellEditor()).getComponent()).getDocument()
                .removeDocumentListener(this);

        _editorTextField.getDocument().removeDocumentListener(this);
        _editorTextField.removeKeyListener(this);

        _jcolumnDataGrid.getTable().removeMouseListener(_mouse);
        _panel.remove(_jcolumnDataGrid);

        uninstallToggleActions();

        // _keyStrokes and _toolbarButtons are parallel arrays indexed by the button constants.
        for (int i = 0; i < _toolbarButtons.length; i++) {
            _toolbarButtons[i].unregisterKeyboardAction(_keyStrokes[i]);
            _keyStrokes[i] = null;

            _toolbarButtons[i].removeActionListener(_buttonAction);
            _toolbarButtons[i] = null;
        }

        _keyStrokes = null;
        _mouseToggle = null;

        _panel = null;
        _mouse = null;
        _tableEditor = null;
        _tableSO = null;
        _databaseSO = null;
        _vColumnSOs.clear();
        _vColumnSOs = null;
        _vWorkingColumnSOs.clear();
        _vWorkingColumnSOs = null;
        _dataTypeComboModel = null;
        _datatypeHSV.clear();
        _datatypeHSV = null;
        _buttonAction = null;
        _tableCreatorCombo = null;
        _editorCombo = null;
        _editorTextField = null;
        _tableNameTextField = null;

        _jcolumnDataGrid.releaseResources();
        _jcolumnDataGrid = null;

        _toolbar = null;
        _toolbarButtons = null;
        _baseTypes = null;

        _tableBO = null;
    }

    void onInitDialog() {
        _tableEditor.getJFrame().setResizable(true);
        Support.setWindowPosition(PROF_TE_POSITION, _tableEditor.getJFrame());

        // Get which version of the server and set what we should see
        if (_tableSO.getConnection().isEncryptedKeyEnabled()) {
            _enableEncryptionKey = true;
        }

        if (_tableSO.isComputedColApplicable()) {
            _enableComputedColumn = true;
        }
    }

    void onSetActive() {
        // Type 3 adds a row and starts editing it, then switches to alter mode (2). The other
        // types add a row without editing it and select the table name instead.
        addColumnToGrid(_tableEditType == 3);

        if (_tableEditType == 3) {
            _tableEditType = 2;
        } else {
            selectNameField();
        }
    }

    public TableBO getTableBO() {
        return _tableBO;
    }

    /**
	 * Selects whole text in Table name field.
	 */
    void selectNameField() {

        _tableNameTextField.selectAll();
        _tableNameTextField.requestFocus();
    }

    void editNewColumn() {
        _jcolumnDataGrid.editCellAt(_totalGridRows - 1, JTableEditor.NAME_COLUMN);
    }

    private void initializeGOPage() {

        try {
            Vector/* <UserBO> */ users = _databaseBO.getUsersCtrBO().getItems(0);
            for (int i = 0; i < users.size(); i++) {
                Object oUser = users.elementAt(i);

                // Null entries in the user list are skipped.
                if (oUser != null) {
                    UserSO user = (UserSO) ((UserBO) oUser).getSO();
                    _tableCreatorCombo.addItem(user.getName());
                }
            }

            if (_tableEditType == 1) { // "new table"
                _tableCreatorCombo.setSelectedItem(_databaseSO.getCurrentUser());
            } else {
                // For others, set to the existing owner name.
                _tableCreatorCombo.setSelectedItem(_tableSO.getOwner());
            }
        } catch (Exception e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    e.getMessage(), e);

            returnFocus(); // Keep dialog visible on top!!
        }

    }

    private void loadEncryptonKeys() throws java.sql.SQLException {
        // Use a blank column name because we are only loading ekList for comboBox here
        ColumnSO column = new ColumnSO(_tableSO.getConnection(), new String(), _tableSO);
        // This blank column exists only to fetch the encryption key list.
        column.setupEKList();

        // returns the list of encryption keys
        Collection encryptionKeysList = column.getEncryptionKeysList();

        _encryptionKeyComboModel = new DefaultComboBoxModel();
        // The default-key entry is always at index 0, ahead of the database keys.
        _encryptionKeyComboModel.addElement(_defaultEncryptionKey);

        for (Iterator it = encryptionKeysList.iterator(); it.hasNext(); /*noop*/) {
            String encKey = (String) it.next();
            _encryptionKeyComboModel.addElement(encKey);
        }

        _jcolumnDataGrid.setEncryptionKeyComboModel(_encryptionKeyComboModel);
    }

    private void loadDatatypeChoice() throws java.sql.SQLException {

        Vector vbaseTypeNames = new Vector();
        Vector vuserTypeNames = new Vector();

        // to maintain the sorted order
        _datatypeHSV = new TreeSet(new DatatypeCompare());

        // String[]: 0 - name, 1 - type
        _dataTypeComboModel = new DefaultComboBoxModel();

        // This blank column exists only to query the datatype lists.
        ColumnSO dummy = new ColumnSO(_tableSO.getConnection(), new String(), _tableSO);

        // add the user datatypes first, then the java datatypes
        vuserTypeNames = dummy.getSysUserDataType(_databaseBO);
        // The set's comparator decides the final order, not insertion order. Entries it judges
        // equal are kept only once.
        _datatypeHSV.addAll(vuserTypeNames);
        vbaseTypeNames = dummy.getJavaDataType(_databaseBO);
        _datatypeHSV.addAll(vbaseTypeNames);
        _javaClassesLoaded = true; // Set this always to true
        _jcolumnDataGrid.setJavaClassesLoaded(true);
        // We don't need to do DBListener because the user cannot add new Java data type
        // here. They have to do it through Java Object manager

        String[] elem;
        // The combo lists names in the same order as _datatypeHSV, which completion also walks.
        for (Iterator i = _datatypeHSV.iterator(); i.hasNext(); /* */) {
            elem = (String[]) i.next();
            _dataTypeComboModel.addElement(elem[0]);
        }

        _jcolumnDataGrid.setDatatypeVector(_datatypeHSV);
        _jcolumnDataGrid.setDataTypeComboModel(_dataTypeComboModel);
    }

    void loadJavaClasses() {
        try {
            if (_databaseSO.getConnection().getVersion().compareTo("12.0") >= 0) { // only get java
                // classes from 12.0+
                JavaObjectsCtrBO joCtrBO = _databaseBO.getJavaObjectsCtrBO();
                // Without a Java objects container, the loaded flag is left unchanged.
                if (joCtrBO == null) {
                    return;
                }
                // The returned value is Vector, not used though
                joCtrBO.getItems(0);
                // get Java Classes from DB
                Vector vClassBO = joCtrBO.getJavaClassesCtrBO().getItems(0);

                // get java datatypes for the column data grid dropdowns
                if (vClassBO != null && vClassBO.size() > 0) {
                    for (int i = 0; i < vClassBO.size(); i++) {
                        String name = ((JavaClassSO) ((JavaClassBO) vClassBO.elementAt(i)).getSO())
                                .getName();
                        // "2" is the type field of the name/type pair.
                        _datatypeHSV.add(new String[] { name, "2" });
                    }
                }
            }
            _javaClassesLoaded = true;
            _jcolumnDataGrid.setJavaClassesLoaded(true);
        } catch (Exception e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    e.getMessage(), e);

            returnFocus(); // Keep dialog visible on top!!
        }
    }

    /**
	 * Called in the beginning of a create/alter operation
	 */
    protected void refreshTableData() throws java.sql.SQLException {

        // Create mode shows the placeholder name and lets the owner be chosen. In alter mode the
        // owner is fixed.
        if (_tableEditType == 1) {
            String s = ASEUtils.getString("TABLE_EDITOR_SUBT_TABLE_NAME");
            _tableNameTextField.setText(s);
            _tableCreatorCombo.setEnabled(true);
            _tableEditor.getJFrame().setTitle(_tableEditor.getTitle(false, true));
            _tableCreatorCombo.setSelectedItem(_databaseSO.getCurrentUser());
        } else {
            // We set to have the table name and creator always in the sync in BO
            _tableNameTextField.setText(_tableSO.getName());
            _tableCreatorCombo.setEnabled(false);
            _tableEditor.getJFrame().setTitle(_tableEditor.getTitle(false, false));
            _tableCreatorCombo.setSelectedItem(_tableSO.getOwner());
        }

        refreshColumnSOs();
        refreshGrid();
    }

    /**
	 * Get column descriptions and put them in a Vector<br>
	 * This method should be invoked after inserting a new column or deletion.
	 */

    private void refreshColumnSOs() throws java.sql.SQLException {
        if (_vColumnSOs != null) {// update the Vector
            // A reload keeps new (1), failed-alter (4) and pending-delete (5) entries from the
            // working list, but only when they have a non-blank name. It drops state 3 entries.
            // Every other entry is swapped for the fresh SO whose name equals its trimmed name,
            // and an entry with no such match disappears from the list.
            _vColumnSOs = (Vector) (((ColumnsCtrSO) _columnsCtrBO.getCtrSO())
                    .open(1, null));

            Vector workingColumns = new Vector();

            for (int s1 = 0; s1 < _vWorkingColumnSOs.size(); s1++) {
                ColumnSO workingColumn = (ColumnSO) _vWorkingColumnSOs.elementAt(s1);
                int state = workingColumn.getColumnState();
                if (state == 1 || state == 5 || state == 4) {
                    // keep the column from the working list if it has a name
                    if (workingColumn.getTmpColumnName().trim().length() > 0) {
                        workingColumns.addElement(workingColumn);
                    }
                    // A pending-delete entry that survives the reload goes back to state 2.
                    if (state == 5) {
                        workingColumn.setColumnState(2);
                    }
                } else if (state == 3) {
                    // do nothing - the column is dropped from the working list
                } else {
                    // All others should be updated with new value from DB
                    for (int s2 = 0; s2 < _vColumnSOs.size(); s2++) {
                        ColumnSO colSO = (ColumnSO) _vColumnSOs.elementAt(s2);
                        if (colSO.getTmpColumnName().equals(workingColumn.getTmpColumnName().trim())) {
                            workingColumns.addElement(colSO);
                            break;
                        }
                    }
                }
            }
            // _vColumnSOs was already replaced above, so clearing the old working Vector cannot
            // empty the fresh list even when both were the same object.
            _vWorkingColumnSOs.clear();

            _vWorkingColumnSOs = workingColumns; // transfer
        } else { // create the Vector _vColumnSOs for the first time.
            _vColumnSOs = (Vector) (((ColumnsCtrSO) _columnsCtrBO.getCtrSO())
                    .open(1, null));
            // On the first load, the working list is the same Vector as _vColumnSOs. Every later
            // refresh builds a separate one.
            _vWorkingColumnSOs = _vColumnSOs;
        }
    }

    /**
	 * Refresh Column View
	 */
    private void refreshGrid() { // update Column View

        _jcolumnDataGrid.clear();
        if (!_vWorkingColumnSOs.isEmpty()) {
            int numColumn = _vWorkingColumnSOs.size();
            String length, scale, datatype, allowNulls;
            ColumnSO csObject;
            Integer defaultSize = new Integer("1");
            Integer defaultScale = new Integer("0");

            _totalGridRows = _totalRows = numColumn; // save for computing number of columns later
            // reset the key count as well
            _totalGridRowKeys = 0;

            for (int i = 0; i < numColumn; i++) {
                _jcolumnDataGrid.addRow(new Object[0]);
                // get column SO
                csObject = (ColumnSO) _vWorkingColumnSOs.elementAt(i);
                try {
                    // Rows in state 2 or 4 get the plain column icon. All other non-key rows show
                    // the new-column icon.
                    if (!csObject.getTmpPrimaryKey()) {
                        if ((csObject.getColumnState() != 2)
                                && (csObject.getColumnState() != 4)) {
                            _jcolumnDataGrid.setValueAt(_newColumnImage, i, JTableEditor.KEY_COLUMN);
                        } else {
                            _jcolumnDataGrid.setValueAt(_columnImage, i, JTableEditor.KEY_COLUMN);
                        }
                    } else {
                        _jcolumnDataGrid.setValueAt(_pKeyImage, i, JTableEditor.KEY_COLUMN);
                        _totalGridRowKeys++;
                    }
                    // Fill values in other cells
                    _jcolumnDataGrid.setValueAt(csObject.getTmpColumnName(), i,
                            JTableEditor.NAME_COLUMN);

                    datatype = csObject.getTmpDataType();
                    _jcolumnDataGrid.setValueAt(datatype, i, JTableEditor.DATATYPE_COLUMN);

                    // verify the length and scale
                    length = defaultSize.toString();
                    scale = defaultScale.toString();
                    // Missing or blank values fall back to size 1 and scale 0. A decimal with
                    // blank precision, for example, shows 1 and 0.
                    if (_baseTypes.hasWidthType(datatype)) {
                        length = csObject.getTmpLength();

                        if ((length == null) || (length.equals(""))) {
                            length = defaultSize.toString();
                        }

                    } else {
                        if (_baseTypes.hasScaleType(datatype)) {
                            // allows decimal now
                            length = csObject.getTmpPrecision();

                            if ((length == null) || (length.equals(""))) {
                                length = defaultSize.toString();
                            }

                            scale = csObject.getTmpScale();

                            if ((scale == null) || (scale.equals(""))) {
                                scale = defaultScale.toString();
                            }
                        }
                    }
                    // Non-numeric length or scale text throws here. The catch below reports it,
                    // and the rest of that row stays unfilled.
                    setupDatatypeInputs(datatype, new Integer(length), new Integer(scale), i);

                    allowNulls = csObject.getTmpAllowNulls();

                    // Only ColumnSO.YES means nulls are allowed; any other value shows false.
                    if (allowNulls.equals(ColumnSO.YES)) {
                        _jcolumnDataGrid.setValueAt(new Boolean(true), i,
                                JTableEditor.ALLOWNULLS_COLUMN);
                    } else {
                        _jcolumnDataGrid.setValueAt(new Boolean(false), i,
                                JTableEditor.ALLOWNULLS_COLUMN);
                    }

                    setupComputedCols(csObject.isComputedColumn()
                            || csObject.getTmpComputedKey(), csObject.getColumnState(), i);

                    setupEncryptionKey(!(_baseTypes.cannotEncrypt(datatype)), csObject
                            .getTmpEncrypt(), csObject.getTmpKey(), i);

                } catch (Exception e) {
                    Support.showDetailsError(_tableSO.getConnection(), getClass(),
                            _tableEditor.getJFrame(), e.getMessage(), e);

                    returnFocus(); // Keep dialog visible on top!!
                }
            }
        }
    }

    /**
	 * setupComputedCols
	 */

    public void setupComputedCols(boolean computedColumnBool, int state, int rowIndex) {

        // Negative rows are ignored.
        if (_enableComputedColumn && (rowIndex >= 0)) {
            if (computedColumnBool) {
                _jcolumnDataGrid.setValueAt(new Boolean(computedColumnBool), rowIndex,
                        JTableEditor.COMPUTED_COLUMN);
                // A computed column is forced to not allow nulls, and its datatype and null cells
                // are locked.
                _jcolumnDataGrid.setValueAt(new Boolean(false), rowIndex, JTableEditor.ALLOWNULLS_COLUMN);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ALLOWNULLS_COLUMN, false);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.DATATYPE_COLUMN, false);
                _panel.repaint();
            } else {
                _jcolumnDataGrid.setValueAt(new Boolean(computedColumnBool), rowIndex,
                        JTableEditor.COMPUTED_COLUMN);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ALLOWNULLS_COLUMN, true);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.DATATYPE_COLUMN, true);
                _panel.repaint();
            }
        }
    }

    public void setupEncryptionKey(boolean setEncryptionKeyBool, int rowIndex) {
        if (_enableEncryptionKey) {
            // rowIndex indexes the working list directly, so this assumes grid rows and working
            // entries line up one to one.
            ColumnSO columnSO = (ColumnSO) _vWorkingColumnSOs.elementAt(rowIndex);
            // Computed columns never get editable encryption cells.
            if (setEncryptionKeyBool && !columnSO.isComputedColumn()) {
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_COLUMN, true);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN, true);
            } else {
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_COLUMN, false);
                _jcolumnDataGrid
                        .setValueAt(new Boolean(false), rowIndex, JTableEditor.ENCRYPTION_COLUMN);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN, false);
                _jcolumnDataGrid.setValueAt(null, rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN);
            }

        }

    }

    /**
	 * setupEncryptionKey
	 */
    public void setupEncryptionKey(boolean setEncryptionKeyBool, boolean encryptionKeyBool,
            String encryptionKey, int rowIndex) {
        if (_enableEncryptionKey) {
            ColumnSO columnSO = (ColumnSO) _vWorkingColumnSOs.elementAt(rowIndex);
            if (setEncryptionKeyBool && !columnSO.isComputedColumn()) {
                if (encryptionKeyBool) { // its true
                    _jcolumnDataGrid.setValueAt(new Boolean(encryptionKeyBool), rowIndex,
                            JTableEditor.ENCRYPTION_COLUMN);
                    _jcolumnDataGrid.setCellTraversable(rowIndex,
                            JTableEditor.ENCRYPTION_KEY_COLUMN, encryptionKeyBool);
                    _jcolumnDataGrid.setValueAt(encryptionKey, rowIndex,
                            JTableEditor.ENCRYPTION_KEY_COLUMN);
                } else {
                    _jcolumnDataGrid.setValueAt(new Boolean(encryptionKeyBool), rowIndex,
                            JTableEditor.ENCRYPTION_COLUMN);

                    _jcolumnDataGrid.setCellTraversable(rowIndex,
                            JTableEditor.ENCRYPTION_KEY_COLUMN, encryptionKeyBool);

                    _jcolumnDataGrid.setValueAt(null, rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN);
                }

            } else {
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_COLUMN, false);
                _jcolumnDataGrid
                        .setValueAt(new Boolean(false), rowIndex, JTableEditor.ENCRYPTION_COLUMN);
                _jcolumnDataGrid.setCellTraversable(rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN, false);
                _jcolumnDataGrid.setValueAt(null, rowIndex, JTableEditor.ENCRYPTION_KEY_COLUMN);
            }

        }
    }

    /**
	 * set up the datatypes, allow for that datatype and the default values
	 */
    public void setupDatatypeInputs(String datatype, Integer length, Object scale, int row) {
        // allow or disallow scale
        // set size to max. size
        if (!(_baseTypes.isDomainDatatype(datatype))) {
            // all other are left uneditable
            // and will have null values in the values for them
            _jcolumnDataGrid.setValueAt(null, row, JTableEditor.SIZE_COLUMN);
            _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SIZE_COLUMN, false);

            _jcolumnDataGrid.setValueAt(null, row, JTableEditor.SCALE_COLUMN);
            _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SCALE_COLUMN, false);
        } else {
            if (_baseTypes.hasWidthType(datatype)) {
                _jcolumnDataGrid.setValueAt(length, row, JTableEditor.SIZE_COLUMN);
                _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SIZE_COLUMN, true);
            } else {
                _jcolumnDataGrid.setValueAt(null, row, JTableEditor.SIZE_COLUMN);
                _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SIZE_COLUMN, false);
            }

            // Scale types put the length into the size cell as precision and make it editable,
            // overriding the width branch above.
            if (_baseTypes.hasScaleType(datatype)) {
                // fill it up with the max size ok
                _jcolumnDataGrid.setValueAt(length, row, JTableEditor.SIZE_COLUMN);
                _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SIZE_COLUMN, true);

                _jcolumnDataGrid.setValueAt(scale, row, JTableEditor.SCALE_COLUMN);
                _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SCALE_COLUMN, true);

            } else {
                _jcolumnDataGrid.setValueAt(null, row, JTableEditor.SCALE_COLUMN);
                _jcolumnDataGrid.setCellTraversable(row, JTableEditor.SCALE_COLUMN, false);
            }
        }

        // Encryption cells follow the datatype: for types that cannot be encrypted, they are
        // locked and cleared.
        if (_enableEncryptionKey) {
            if (_baseTypes.cannotEncrypt(datatype)) { // all other types
                setupEncryptionKey(false, row);
            } else {
                setupEncryptionKey(true, row);
            }
        }
    }

    /**
	 * @param edit
	 *            flag if the new row should be edited
	 */
    void addColumnToGrid(boolean edit) {
        // The grid row is added before the SO, so getRowCount() - 1 below is the new row.
        _jcolumnDataGrid.addRow(new Object[0]);

        // Instantly, add the column by sending marked column to ColumnCtrBO
        // which will internally send the column description to TableSO that
        // takes care of deducing before finally returning the marked BOColumn.
        String columnName = new String();

        // Take the SO of BOColumn, set name to GUI value
        ColumnSO csObject = new ColumnSO(_tableSO.getConnection(), columnName, _tableSO);

        try {
            // A failed registration is ignored, and the column is still added to the working list.
            _columnsCtrBO.addColumnSO(csObject, false);
        } catch (java.sql.SQLException ex) {} // continue
        _vWorkingColumnSOs.addElement(csObject);

        // work out the row the new column is on
        int rowIndex = _jcolumnDataGrid.getTable().getRowCount() - 1;
        // update the SO counter
        _totalGridRows++;

        // don't defer the new column image
        _jcolumnDataGrid.setValueAt(_newColumnImage, rowIndex, JTableEditor.KEY_COLUMN);
        _jcolumnDataGrid.setValueAt(columnName, rowIndex, JTableEditor.NAME_COLUMN);
        _jcolumnDataGrid.setValueAt(_defaultDatatype, rowIndex, JTableEditor.DATATYPE_COLUMN);
        // sets the size column and scale column to be editable or uneditable

        setupDatatypeInputs(_defaultDatatype, new Integer("1"), new Integer("0"), rowIndex);

        // when creating a table, default the allow nulls value to the database option
        if ((_tableEditType == 1) && !_defaultAllowNulls) {
            // Only a new table takes the database's allow-nulls option. In alter mode, new columns
            // start allowing nulls.
            _jcolumnDataGrid.setValueAt(new Boolean(false), rowIndex, JTableEditor.ALLOWNULLS_COLUMN);
        } else {
            _jcolumnDataGrid.setValueAt(new Boolean(true), rowIndex, JTableEditor.ALLOWNULLS_COLUMN);
        }

        // set Computed Column
        if (_enableComputedColumn) {
            _jcolumnDataGrid.setValueAt(new Boolean(false), rowIndex, JTableEditor.COMPUTED_COLUMN);
        }

        // set encryption key box
        setupEncryptionKey(true, false, _defaultEncryptionKey, rowIndex);

        // put the text cursor on the column name field
        if (edit) {
            editNewColumn();
        }
    }

    /**
	 * delete the column from the grid and then delete the column from the columnSO
	 */
    void delColumnInGrid() { // delete column in TableEditor, GUI call

        // The last remaining grid row cannot be deleted.
        if (_totalGridRows == 1) { // sanity check to prevent the user from deleting
            // the only column in the table
            // display error msg - cannot delete only row in table
            Support
                    .showError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                            ASEUtils.getString("MSG_DEL_LAST_COLUMN") + " "
                                    + _tableNameTextField.getText());
            return;
        }

        int selectColumn = -1;
        if (_totalGridRows > 1) {
            selectColumn = _jcolumnDataGrid.getTable().getSelectedRow();
            int totalRows = _jcolumnDataGrid.getTable().getRowCount();

            // With no valid selection, the last grid row is deleted.
            if ((selectColumn == -1) || (selectColumn >= totalRows)) {
                // final row is _jcolumnDataGrid row to be deleted
                selectColumn = totalRows - 1;
            }

            if (isGridRowNewColumn(selectColumn)) { // this is a new column in table create mode
                ColumnSO columnSO = getColumnSOFromGridRow(selectColumn);

                String strColName = ((String) _jcolumnDataGrid.getValueAt(selectColumn,
                        JTableEditor.NAME_COLUMN)).trim();
                // 0 is the Yes answer. A new column with a blank name is deleted without asking.
                int response = 0;
                if (strColName.length() > 0) {
                    ASEMessageText message = new ASEMessageText(ASEUtils
                            .getString("CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR"), columnSO
                            .getTmpColumnName());

                    response = Support.showQuestionYesNo(_tableEditor.getJFrame(), message
                            .toString());
                }

                if ((strColName.length() == 0) || (response == JOptionPane.YES_OPTION)) {
                    // A new column is removed from the working list outright. An existing one
                    // stays there in state 5, which hides it from the grid mapping until the alter
                    // drops it.
                    _vWorkingColumnSOs.removeElement(columnSO);

                    try {
                        _columnsCtrBO.removeColumnSO(columnSO, false);
                    } catch (java.sql.SQLException e) {

                    }

                    _jcolumnDataGrid.removeRow(selectColumn);
                    _totalGridRows--;
                }
            } else { // a column that exists as a schematic object in the database

                ColumnSO columnSO = getColumnSOFromGridRow(selectColumn);

                ASEMessageText message = new ASEMessageText(ASEUtils
                        .getString("CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR"), columnSO
                        .getTmpColumnName());

                int response = Support.showQuestionYesNo(_tableEditor.getJFrame(), message
                        .toString());

                if (response == JOptionPane.YES_OPTION) {
                    try {
                        _columnsCtrBO.removeColumnSO(columnSO, false);

                    } catch (java.sql.SQLException e) {

                    }

                    _jcolumnDataGrid.removeRow(selectColumn);
                    // The grid row and the state 5 mark must both change, or grid rows and working
                    // entries stop lining up.
                    columnSO.setColumnState(5); // pending deletion
                    _totalGridRows--;
                }
            }
        } // end remove existing column from the grid
        // if a column is removed in the middle of the table, reset datatype and size
        if (selectColumn < _totalGridRows) {
            // Rows below the removed one move up by one index, so their per-row editability,
            // computed and encryption setup is applied again at the new index.
            for (int i = selectColumn; i < _totalGridRows; i++) {

                String datatype = (String) _jcolumnDataGrid.getValueAt(i, JTableEditor.DATATYPE_COLUMN);
                setupDatatypeInputs(datatype, ((Integer) _jcolumnDataGrid.getValueAt(i,
                        JTableEditor.SIZE_COLUMN)), ((Integer) _jcolumnDataGrid.getValueAt(i,
                        JTableEditor.SCALE_COLUMN)), i);
                // Computed Column
                if (_enableComputedColumn) {
                    ColumnSO csObject = getColumnSOFromGridRow(i);
                    setupComputedCols(csObject.isComputedColumn()
                            || csObject.getTmpComputedKey(), csObject.getColumnState(), i);
                }
                // Encrypted
                if (_enableEncryptionKey) {
                    boolean encryptionBool = ((Boolean) _jcolumnDataGrid.getValueAt(i,
                            JTableEditor.ENCRYPTION_COLUMN)).booleanValue();
                    String encryptionKey = (String) _jcolumnDataGrid.getValueAt(i,
                            JTableEditor.ENCRYPTION_KEY_COLUMN);
                    setupEncryptionKey(!(_baseTypes.cannotEncrypt(datatype)), encryptionBool,
                            encryptionKey, i);
                }
            }
        }
        _toolbarButtons[DELETE_BTN].requestFocus();
    }

    /**
	 * For deletion - gets the value of non-deleted rows as it interacts with the SO list.
	 */

    private int findWorkingListRowFromGridRow(int gridRow) {
        // Grid rows skip working entries in state 5 or 3, so grid row N is the Nth remaining
        // entry. With working states [2, 5, 1], grid row 1 maps to index 2. A row past the last
        // visible entry gets index 0, the first working column, not an error.
        int workingSOlistRow = -1;
        for (int i = 0; i < _vWorkingColumnSOs.size(); i++) {
            ColumnSO wSO = (ColumnSO) _vWorkingColumnSOs.elementAt(i);
            // columns in state 5 or 3 are not shown in the grid
            if ((wSO.getColumnState() != 5)
                    && (wSO.getColumnState() != 3))
            {
                workingSOlistRow++;
                if (workingSOlistRow == gridRow) {
                    return i; // the matched row that hasn't been deleted yet
                }
            }
        }
        return 0;
    }

    private boolean isGridRowNewColumn(int rowNumber) {
        ColumnSO shellSO = getColumnSOFromGridRow(rowNumber);
        // Only state 1 counts as a new column; the key image and the delete prompt depend on it.
        if (shellSO.getColumnState() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public ColumnSO getColumnSOFromGridRow(int rowNumber) {

        int SOindex = findWorkingListRowFromGridRow(rowNumber);
        return (ColumnSO) _vWorkingColumnSOs.elementAt(SOindex);
    }

    public void showTableEditOptions() {

    }

    void showAdvColProp() { // default start column property screen
        showAdvColProp(null);

    }

    private void showAdvColProp(String initialFocus) {
        // stop editing of any table cell before property panel is shown
        stopEditing();

        int rows = -1;

        rows = _jcolumnDataGrid.getTable().getSelectedRow();

        int totalRows = _jcolumnDataGrid.getTable().getRowCount();

        // The selected row is clamped into the grid: no selection uses row 0, and an index past
        // the end uses the last row.
        if (rows < 0) { // nothing was selected
            rows = 0;
        } else if (rows >= totalRows) {
            rows = totalRows - 1;
        }

        ColumnSO targetColumnSO = getColumnSOFromGridRow(rows);

        ColumnBO columnBO = new ColumnBO(targetColumnSO, _columnsCtrBO);

        ColumnProperties column = new ColumnProperties((ColumnSO) (columnBO.getSO()),
                _columnsCtrBO, false, initialFocus);

        // This is set before the dialog opens, whether or not anything changes, so closing later
        // asks to save.
        _modified = true;

        column.setGridAndRow(_jcolumnDataGrid, rows, _tableNameTextField, this);

        ASEBaseDialog2.showDialog(_tableEditor.getJFrame(), column, false);

        // the dialog is modal, so the grid row is set up again only after it has been
        // closed, as the datatype, size or scale may have changed
        setupDatatypeInputs((String) _jcolumnDataGrid.getValueAt(rows, JTableEditor.DATATYPE_COLUMN),
                ((Integer) _jcolumnDataGrid.getValueAt(rows, JTableEditor.SIZE_COLUMN)),
                ((Integer) _jcolumnDataGrid.getValueAt(rows, JTableEditor.SCALE_COLUMN)), rows);

        returnFocus();
    }

    void showAdvTblProp() { // default start Table property screen
        returnFocus();

    }

    private boolean tableNameValid() {

        // get the boxes
        String name = _tableNameTextField.getText().trim();
        String owner = (String) _tableCreatorCombo.getSelectedItem();

        if (name.equals("")) { // Table name should never stay empty here
            Support.showError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    ASEUtils.getString("TABLE_EDITOR_ERRM_TABLE_NAME_EMPTY"));

            _tableEditor.getJFrame().requestFocus();
            _tableNameTextField.requestFocus();
            _tableNameTextField.selectAll();

            return false;
        }

        try {
            // This temporary TableSO is used only to verify the entered name and owner.
            TableSO table = new TableSO(_tableSO.getConnection(), name, _tableSO.getDatabaseSO());

            table.setOwner(owner);

            // This one is used to check object name changing
            return Support.verifyObjectName(table, _tableEditor.getJFrame(), _tableNameTextField);
        } catch (java.sql.SQLException e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    e.getMessage(), e);

            returnFocus(); // Keep dialog visible on top!!
        }

        return false;
    }

    /**
	 * Verify that a table has at least one good column
	 */

    private boolean validWorkingColumnSO() {
        ColumnSO workingSO = null;
        // At least one grid row must be either a new column with a non-blank name or an existing
        // column (state 2 or 4).
        for (int i = 0; i < _totalGridRows; i++) { // iterate on settings in the GRID
            workingSO = getColumnSOFromGridRow(i);
            if ((workingSO.getColumnState() == 1)
                    && (((String) _jcolumnDataGrid.getValueAt(i, JTableEditor.NAME_COLUMN)).trim()
                            .length() > 0))// NOT BLANK
            {
                return true;
            }

            if ((workingSO.getColumnState() == 2)
                    || (workingSO.getColumnState() == 4)) {
                return true; // one is enough
            }
        }
        return false;
    }

    /*
	 * Removes new columns left without a name from the grid and the working list, and checks
	 * the size and scale of the remaining columns. Returns 0 if everything is valid, otherwise
	 * 1 (zero size), 2 (size less than scale) or 4 (other error).
	 */

    private int updateWorkingSOsFromGrid() {

        int originalTotalGridRows = _totalGridRows;
        int retVal = 0;
        try {
            stopEditing();

            for (int i = 0; i < originalTotalGridRows; i++) { // iterate on settings in the GRID
                ColumnSO columnSO = getColumnSOFromGridRow(i);
                if ((columnSO.getColumnState() == 1)
                        && (((String) _jcolumnDataGrid
                                .getValueAt(i, JTableEditor.NAME_COLUMN)).equals(""))) {

                    _vWorkingColumnSOs.removeElement(columnSO);
                    _jcolumnDataGrid.removeRow(i);
                    --_totalGridRows;
                    --originalTotalGridRows;
                    --i;

                } // NOT BLANK
                else {

                    if (_baseTypes.hasScaleType(columnSO.getTmpDataType())) {

                        // A precision or length that is not a number throws here, and the catch
                        // below turns it into error 4.
                        int size = new Integer(columnSO.getTmpPrecision()).intValue();
                        if (size == 0) {
                            retVal = retVal | 1;
                            ASEMessageText message = new ASEMessageText(ASEUtils
                                    .getString("TABLE_EDITOR_ERRM_ZERO_SIZE"), columnSO
                                    .getTmpDataType());

                            Support.showError(_tableSO.getConnection(), getClass(),
                                    _tableEditor.getJFrame(), message.toString());
                            // Only the first invalid column is reported; the bits are never
                            // combined in one run.
                            return retVal;
                        } else if (size < new Integer(columnSO.getTmpScale()).intValue()) {
                            retVal = retVal | 2;
                            ASEMessageText message = new ASEMessageText(ASEUtils
                                    .getString("TABLE_EDITOR_ERRM_SIZE_LESS_THAN_SCALE"), columnSO
                                    .getTmpDataType());

                            Support.showError(_tableSO.getConnection(), getClass(),
                                    _tableEditor.getJFrame(), message.toString());
                            return retVal;
                        }
                    }

                    if (_baseTypes.hasWidthType(columnSO.getTmpDataType())) {
                        int size = new Integer(columnSO.getTmpLength()).intValue();
                        if (size == 0) {
                            retVal = retVal | 1;
                            ASEMessageText message = new ASEMessageText(ASEUtils
                                    .getString("TABLE_EDITOR_ERRM_ZERO_SIZE"), columnSO
                                    .getTmpDataType());

                            Support.showError(_tableSO.getConnection(), getClass(),
                                    _tableEditor.getJFrame(), message.toString());
                            return retVal;
                        }
                    }

                }
            }
        } catch (ArrayIndexOutOfBoundsException arrError) {
            // could happen under rapid action conditions - just re-call the method
            // and repair the stale values
            updateWorkingSOsFromGrid();
        } catch (Exception e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    e.getMessage(), e);
            returnFocus(); // Keep dialog visible on top!!
            retVal = 4;
        }

        return retVal;
    }

    /**
	 * This method creates a table when the table is in the Save New mode.
	 */

    protected boolean createNewTable() {

        boolean retVal = false;

        String fallbackName = null;
        String fallbackOwner = null;
        Vector fallbackColumns = null;

        try {
            // keep fallback copies, in case we have to undo the attempted create
            fallbackName = _tableSO.getName();
            fallbackOwner = _tableSO.getOwner();
            fallbackColumns = _tableSO.getWorkingColumns();

            _tableSO.setName(_tableNameTextField.getText().trim());
            _tableSO.setOwner((String) _tableCreatorCombo.getSelectedItem());
            _tableSO.setWorkingColumns(_vWorkingColumnSOs);
            _tableSO.create();
            retVal = true;
        } catch (java.sql.SQLException e) {
            Support.showDetailsError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    e.getMessage(), e);

            returnFocus(); // Keep dialog visible on top!!
            // The old name, owner and working columns are put back, so a retry starts from the
            // state before this attempt. The grid keeps the user's input.
            _tableSO.setName(fallbackName);
            _tableSO.setOwner(fallbackOwner);
            _tableSO.setWorkingColumns(fallbackColumns);
        }

        return retVal;
    }

    /**
	 * This method is called when all columns of an existing table have been deleted
	 */

    private boolean tableDeletion() {
        boolean retVal = false;

        String confmsg = ASEUtils.getString("TABLE_EDITOR_QUES_DELETING_ALL_COLUMNS");

        // Any answer other than Yes keeps the table.
        if (Support.showQuestionYesNo(_tableEditor.getJFrame(), confmsg) == JOptionPane.YES_OPTION) {
            try {
                _tableSO.remove();
                retVal = true;
            } catch (java.sql.SQLException e) {
                Support.showDetailsError(_tableSO.getConnection(), getClass(),
                        _tableEditor.getJFrame(), e.getMessage(), e);

                returnFocus(); // Keep dialog visible on top!!
            }
        }
        return retVal;
    }

    /**
	 * Actually save the table
	 */

    protected int saveTable(boolean runRefresh) {

        boolean op_retval = false;
        int gperr = 0;

        // Commits a cell still being edited, so its value is in the grid before validation.
        stopEditing();
        Support.saveWindowPosition(PROF_TE_POSITION, _tableEditor.getJFrame());

        // Blank new rows are dropped and size and scale are checked before anything reaches the
        // database. The result is a bit set: 1 for zero size, 2 for size below scale, 4 for any
        // other error.
        gperr = updateWorkingSOsFromGrid();
        if (gperr != 0) {
            if ((gperr & 1) != 0) {
                returnFocus(); // Keep dialog visible on top!!
            }

            if ((gperr & 2) != 0) {
                returnFocus(); // Keep dialog visible on top!!
            }

            // saveTable returns 5 when the page may close (saved, nothing to save, or table
            // dropped) and 6 when it must stay open. Callers test only for 5.
            return 6; // leave before any damage
        }

        // here is where the test for no good columns in the workingSO list originates

        if (!validWorkingColumnSO()) { // nothing good on the table...
            // Altering a table that has no usable column offers to drop the whole table instead.
            if (_tableEditType == 2) {
                op_retval = tableDeletion();
                if (op_retval) { // table deletion
                    // Type 4 marks the table as dropped. It skips the BO resync below and closes
                    // the editor.
                    _tableEditType = 4;
                } else {
                    // no change
                    Vector undeletedList = (Vector) _columnsCtrBO.getDeletedColumns().clone();
                    // If the drop is declined, columns queued for deletion go back to state 2 and
                    // the queue is emptied, so the save continues without dropping them.
                    for (int i = 0; i < undeletedList.size(); i++) {
                        ColumnSO aCol = (ColumnSO) undeletedList.elementAt(i);
                        aCol.setColumnState(2);
                    }

                    _columnsCtrBO.clearDeletedColumnList(); // Empty the action queues
                }

            } else if (_tableEditType == 1) {
                // Creating with no named column saves nothing. Returning 5 lets saveAndClose close
                // the window.
                return 5;// just ignore any savings attempts - a cancel
            }
        }

        if (_tableEditType == 1) { // create
            // verify the new table name
            if (tableNameValid()) {

                op_retval = createNewTable();

                if (op_retval) {
                    // After a successful create, the page switches to alter mode, so the next save
                    // runs doAlter.
                    _tableEditType = 2;
                } else {

                    return 6;
                }
            } else {

                return 6;
            }

        } // create

        else if (_tableEditType == 2) { // alter
            try {
                op_retval = doAlter();
            } catch (java.sql.SQLException e) {
                Support.showDetailsError(_tableSO.getConnection(), getClass(),
                        _tableEditor.getJFrame(), e.getMessage(), e);

                returnFocus(); // Keep dialog visible on top!!
                return 6;
            }

        } // alter

        // re-center the BO hierarchy now that it may have changed for the table
        if (op_retval) {
            // refresh the table tree
            TablesCtrBO tablesBO = (TablesCtrBO) _tableBO.getParent();
            tablesBO.refresh();

            // resync the tableSO data with the display objects...
            if (_tableEditType != 4) {
                // use the full name here or the refresh will not work
                TableBO newBO = (TableBO) tablesBO.getItembyFullName(_tableSO
                        .getFullyQualifiedName());

                // If the refreshed tree has no entry with that name, the old BO stays in use.
                if (newBO != null) {
                    _tableBO = newBO;
                }

                _tableSO = (TableSO) _tableBO.getSO();
                // open(1) reloads the table before its columns container is taken;
                // refreshColumnSOs then reads from that container.
                _tableBO.open(1);
                _columnsCtrBO = _tableBO.getColumnsCtrBO();
            }
        }

        if (_tableEditType == 4) {
            // the table was dropped - close the editor
            windowExit();
            return 5;
        }

        // A save that reported errors keeps the editor open: it shows what the server now holds (a
        // column it created is loaded, as a later save alters it as an existing one).
        if (runRefresh || totErrorMsg.trim().length() > 0) {
            try {
                refreshTableData(); // reload the data in the GUI
            } catch (java.sql.SQLException e) {
                Support.showDetailsError(_tableSO.getConnection(), getClass(),
                        _tableEditor.getJFrame(), e.getMessage(), e);

                returnFocus(); // Keep dialog visible on top!!
                return 6;
            }
        }

        // closeWindow checks both flags, so clearing them stops a later close from asking to save
        // again.
        _modified = false; // register no other changes have happened
        _jcolumnDataGrid.getTable()._modified = false;
        return 5;
    }

    public void windowExit() {
        // Returns at once if this page already released its editor reference.
        if (_tableEditor == null) {
            return;
        }
        // window has been shutdown, but not the data
        removeOpenWindow();
        _tableEditor.getJFrame().dispose();

        // refresh the database window to make sure the new table is present
        TablesCtrBO tablesBO = (TablesCtrBO) _tableBO.getParent();
        tablesBO.refresh();

        // clean the JFrame and close
        _tableEditor.releaseResources();
    }

    protected void removeOpenWindow() {
        String id;
        // The window ID depends on whether the page is in create mode (type 1).
        if (_tableEditType == 1) {
            id = _tableEditor.generateID(false, true);
        } else {
            id = _tableEditor.generateID(false, false);
        }

        Support.removeOpenWindow(id);
    }

    private void saveAndClose() {
        // for save and close, if there are any errors, the window should not close
        if ((saveTable(false) == 5) && (totErrorMsg.trim().length() == 0)) {
            windowExit();
        }
    }

    /**
	 * This method gets called when the user tries to close the TableEditor either by using the
	 * menuItem, or by hitting the close button.
	 */

    public boolean closeWindow() {
        stopEditing();
        // make sure new size and position will be used if the window is still
        // open
        Support.saveWindowPosition(PROF_TE_POSITION, _tableEditor.getJFrame());

        // A name equal to the placeholder text does not count as a rename when deciding whether to
        // prompt.
        String newName = _tableNameTextField.getText().trim();

        String defaultName = ASEUtils.getString("TABLE_EDITOR_SUBT_TABLE_NAME");

        // must safeguard against closing the window and losing changes
        // in the Grid because they were never committed
        // 1. if the window is modified, go here
        // 2. if the table name is not right - crop up dialog
        // 3. changes to grid value (unsaved) - crop up dialog

        if (_modified
                || _jcolumnDataGrid.getTable()._modified
                || (!newName.equals(_tableSO.getName()) && !newName.equals(defaultName))) {
            ASEMessageText message = new ASEMessageText(ASEUtils
                    .getString("TABLE_EDITOR_QUES_CONFIRM_SAVE"), newName);
            int retVal = Support.showQuestionYesNoCancel(_tableEditor.getJFrame(), message
                    .toString());

            // Yes closes only when the save returns 5 with no error message, as saveAndClose
            // does. A failed save falls through to return false and keeps the window open.
            if (retVal == JOptionPane.YES_OPTION) {
                if ((saveTable(false/* do not refresh */) == 5) && (totErrorMsg.trim().length() == 0)) {
                    return true;
                }
            } else if (retVal == JOptionPane.NO_OPTION) {
                // No discards the queued column additions and deletions, then closes.
                _columnsCtrBO.clearDeletedColumnList();
                _columnsCtrBO.clearNewColumnList();
                return true;
            }

            return false;
        }

        // This is reached only when nothing needed saving.
        _columnsCtrBO.clearDeletedColumnList(); // Empty the action queues
        _columnsCtrBO.clearNewColumnList(); // Empty the action queues

        return true;
    }

    // Key Toggle support for FD Table Dialog

    private boolean isGridRowKeyColumn(int rowNumber) {
        // In the grid, key state is the icon itself. A row is a key row only when its cell holds
        // the _pKeyImage instance, compared by reference.
        if (((Icon) (_jcolumnDataGrid.getValueAt(rowNumber, JTableEditor.KEY_COLUMN))) == _pKeyImage) {
            return true;
        }
        return false;
    }

    /**
	 * Toggles the primary key state of a grid row.
	 */
    private boolean toggleKey(int rowIndex) {

        if (isGridRowKeyColumn(rowIndex)) { // KEY IMAGE is present - this is unsetting a key
            // _totalGridRowKeys must equal the number of rows showing _pKeyImage. refreshGrid
            // recounts it, and it is kept below MAXIMUM_KEYS.
            --_totalGridRowKeys;

            if (isGridRowNewColumn(rowIndex)) {
                _jcolumnDataGrid.setValueAt(_newColumnImage, rowIndex, JTableEditor.KEY_COLUMN);
            } else {
                _jcolumnDataGrid.setValueAt(_columnImage, rowIndex, JTableEditor.KEY_COLUMN);
            }
        } else // not a _pKeyImage - not currently a key - so we will try to set a key
        {
            // the dbms/app supports a max of 31 keys
            if (_totalGridRowKeys < MAXIMUM_KEYS) {
                // Nulls are switched off before condToPriKey is asked, so this also happens when
                // the key is then refused.
                Boolean rowsNullOk = (Boolean) (_jcolumnDataGrid.getValueAt(rowIndex,
                        JTableEditor.ALLOWNULLS_COLUMN));

                if (rowsNullOk == null) { // basically equivalent to false
                    rowsNullOk = Boolean.FALSE;
                }

                if (rowsNullOk.equals(Boolean.TRUE)) { // can't be pri key if nulls ok
                    _jcolumnDataGrid.setValueAt(new Boolean(false), rowIndex,
                            JTableEditor.ALLOWNULLS_COLUMN); // store new value
                }

                // Computed Column Addition
                if (condToPriKey(rowIndex)) {
                    _jcolumnDataGrid.setValueAt(_pKeyImage, rowIndex, JTableEditor.KEY_COLUMN);
                    ++_totalGridRowKeys; // another key set
                }
            }
        }
        // The result is always true, so allowNullsInColumn always turns nulls on after removing
        // the key.
        return true;
    }

    /**
	 * Toggles the primary key state of a grid row after an encryption or computed column change.
	 */
    private boolean toggleKeyfromEC(int rowIndex) {

        // Unlike toggleKey, an existing key is removed only when the row no longer qualifies, and
        // setting a key leaves the null flag untouched.
        if (isGridRowKeyColumn(rowIndex)) { // KEY IMAGE is present - this is unsetting a key
            if (!condToPriKey(rowIndex)) {
                --_totalGridRowKeys;

                if (isGridRowNewColumn(rowIndex)) {
                    _jcolumnDataGrid.setValueAt(_newColumnImage, rowIndex, JTableEditor.KEY_COLUMN);
                } else {
                    _jcolumnDataGrid.setValueAt(_columnImage, rowIndex, JTableEditor.KEY_COLUMN);
                }
            }
        } else { // not a _pKeyImage - not currently a key - so we will try to set a key
            if (_totalGridRowKeys < MAXIMUM_KEYS) {
                if (condToPriKey(rowIndex)) {
                    _jcolumnDataGrid.setValueAt(_pKeyImage, rowIndex, JTableEditor.KEY_COLUMN);
                    ++_totalGridRowKeys; // another key set
                }
            }
        }
        return true;
    }

    // helper method for toggleKey, toggleComputedCol, and toggleEncryption Key
    // tells whether the column of the row may be part of the primary key

    private boolean condToPriKey(int rowIndex) {
        ColumnSO cSO = getColumnSOFromGridRow(rowIndex);

        // a non-materialized computed column cannot be a key
        if (_enableComputedColumn
                && ((cSO.getColumnState() != 2)
                        || (!cSO.isColumnMaterialized() && !cSO.getTmpMaterialized()
                                && cSO.isComputedColumn()))
                && ((cSO.getColumnState() != 1)
                        || (!cSO.getTmpMaterialized() && cSO.getTmpComputedKey()))) {
            return false; // no set
        }
        // an encrypted column with a user defined, non-plain key cannot be a key
        if (_enableEncryptionKey && cSO.getTmpEncrypt()
                && (!cSO.getTmpEncrypt() || !cSO.getTmpKey().equals(cSO.defaultKey))
                && (!cSO.getTmpEncrypt() || !cSO.isPlainKey(cSO.getTmpKey()))) {
            return false; // no set
        }

        return true; // set
    }

    private void toggleColumns(int row, int column) {
        // Negative rows, such as -1 from rowAtPoint below the last row, are ignored.
        if (row < 0) {
            return;
        }

        if (((Boolean) _jcolumnDataGrid.getValueAt(row, column)).equals(Boolean.TRUE)) {
            _jcolumnDataGrid.setValueAt(new Boolean(false), row, column);
        } else // The toggle put on allow nulls
        {
            // Turning nulls on goes through allowNullsInColumn, so a key row loses its key first.
            // Turning any flag off needs no check.
            if (column == JTableEditor.ALLOWNULLS_COLUMN) {
                allowNullsInColumn(row);
            } else // all others
            {
                _jcolumnDataGrid.setValueAt(new Boolean(true), row, column);
            }
        }
    }

    private void allowNullsInColumn(int rowIndex) {
        // a key column cannot allow nulls
        if (isGridRowKeyColumn(rowIndex)) {
            // but key status will go

            if (toggleKey(rowIndex)) { // The toggle put off key set
                _jcolumnDataGrid.setValueAt(new Boolean(true), rowIndex, JTableEditor.ALLOWNULLS_COLUMN);
            }
        } else {
            _jcolumnDataGrid.setValueAt(new Boolean(true), rowIndex, JTableEditor.ALLOWNULLS_COLUMN);
        }
    }

    // Computed Column Related Action Methods:

    /**
	 * toggleComputedCols
	 */

    private void toggleComputedCols(int rowIndex) {

        ColumnSO cSO = getColumnSOFromGridRow(rowIndex);
        // Columns already in the database (state 2) cannot be switched to or from computed.
        if (_enableComputedColumn && (cSO.getColumnState() == 2)) {
            return;
        }

        if (_enableComputedColumn && (rowIndex >= 0)) {
            if (((Boolean) _jcolumnDataGrid.getValueAt(rowIndex,
                    JTableEditor.COMPUTED_COLUMN)).equals(Boolean.TRUE)) {
                // unset
                cSO.setTmpComputedKey(false);
                setupComputedCols(false, cSO.getColumnState(), rowIndex);
            } else {
                cSO.setTmpComputedKey(true);
                setupComputedCols(true, cSO.getColumnState(), rowIndex);

                // The key and encryption checks below run only after showAdvColProp returns.
                showAdvColProp(ASEUtils.getString("DNAME_COMPUTED_COLUMNS"));

                // a computed column may not be a primary key
                if (isGridRowKeyColumn(rowIndex)) {
                    toggleKey(rowIndex);

                }
                // disable key encryption if set
                if (_enableEncryptionKey
                        && ((Boolean) _jcolumnDataGrid.getValueAt(rowIndex,
                                JTableEditor.ENCRYPTION_COLUMN)).equals(Boolean.TRUE)) {
                    // The encryption cell is TRUE here, so toggleEncryptedKey can only take its
                    // turn-off branch, and that branch does not call back into toggleComputedCols.
                    toggleEncryptedKey(rowIndex);
                }

            }
        }

    }

    // Encryption Key Related Action Methods:

    /**
	 * toggleEncryptedKey
	 */

    private void toggleEncryptedKey(int rowIndex) {
        // Clicks or Space on a locked encryption cell do nothing.
        if (!_jcolumnDataGrid.getTable().isCellTraversable(rowIndex, JTableEditor.ENCRYPTION_COLUMN)) {
            return;
        }

        if (_enableEncryptionKey && (rowIndex >= 0)) {
            if (((Boolean) _jcolumnDataGrid.getValueAt(rowIndex,
                    JTableEditor.ENCRYPTION_COLUMN)).equals(Boolean.TRUE)) {

                setupEncryptionKey(true, false, _defaultEncryptionKey, rowIndex);
            } else {

                // Turning encryption on always starts with the default key entry.
                setupEncryptionKey(true, true, _defaultEncryptionKey, rowIndex);

                // disable key if set - can't be key and encrypted set also
                if (isGridRowKeyColumn(rowIndex)) {
                    toggleKeyfromEC(rowIndex);
                }

                // disable Computed Col if set
                if (_enableComputedColumn
                        && ((Boolean) _jcolumnDataGrid.getValueAt(rowIndex,
                                JTableEditor.COMPUTED_COLUMN)).equals(Boolean.TRUE)) {
                    // The computed cell is TRUE here, so toggleComputedCols either returns at once
                    // for state 2 or takes its unset branch. Neither path calls toggleEncryptedKey
                    // again, which prevents a loop.
                    toggleComputedCols(rowIndex);

                }
            }
        }

    }

    // helper
    private void stopEditing() {
        try {
            // JTable returns a null cell editor when no cell is being edited, so this is a no-op
            // then.
            _jcolumnDataGrid.getTable().getCellEditor().stopCellEditing();
        } catch (NullPointerException e) {
            // ignore
        }
    }

    protected void returnFocus() {
        if ((_tableEditor != null) && (_tableEditor.getJFrame() != null)) {
            _tableEditor.getJFrame().requestFocus();
        }
    }

    /**
	 * Install into _jcolumnDataGrid two actions: one on spacebar invoked when a cell is selected
	 * and another on single left mouse click (unless on right button click).
	 */
    private void installToggleActions() {

        _mouseToggle = new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // Right clicks never toggle a cell.
                if (SwingUtilities.isRightMouseButton(e)) {
                    return;
                }

                int row = _jcolumnDataGrid.getTable().rowAtPoint(e.getPoint());
                int col = _jcolumnDataGrid.getTable().columnAtPoint(e.getPoint());

                if ((col != JTableEditor.KEY_COLUMN) && (col != JTableEditor.ALLOWNULLS_COLUMN)
                        && (col != JTableEditor.COMPUTED_COLUMN)
                        && (col != JTableEditor.ENCRYPTION_COLUMN)) {
                    return;
                }

                if (col == JTableEditor.KEY_COLUMN) {
                    toggleKey(row);
                } else if (col == JTableEditor.ALLOWNULLS_COLUMN) {
                    toggleColumns(row, JTableEditor.ALLOWNULLS_COLUMN);
                } else if (col == JTableEditor.COMPUTED_COLUMN) {
                    toggleComputedCols(row);
                } else if (col == JTableEditor.ENCRYPTION_COLUMN) {
                    toggleEncryptedKey(row);
                }

            }
        };

        ActionListener keysListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = _jcolumnDataGrid.getTable().getSelectedRow();
                int col = _jcolumnDataGrid.getTable().getSelectedColumn();

                if ((col != JTableEditor.KEY_COLUMN) && (col != JTableEditor.ALLOWNULLS_COLUMN)
                        && (col != JTableEditor.COMPUTED_COLUMN) && (col != JTableEditor.ENCRYPTION_COLUMN)) {
                    return;
                }

                if (col == JTableEditor.KEY_COLUMN) {
                    toggleKey(row);
                } else if (col == JTableEditor.ALLOWNULLS_COLUMN) {
                    toggleColumns(row, JTableEditor.ALLOWNULLS_COLUMN);
                } else if (col == JTableEditor.COMPUTED_COLUMN) {
                    toggleComputedCols(row);
                } else if (col == JTableEditor.ENCRYPTION_COLUMN) {
                    toggleEncryptedKey(row);
                }
            }
        };

        // Space toggles the selected cell only while the table has focus.
        _jcolumnDataGrid.getTable().registerKeyboardAction(keysListener,
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);

        _jcolumnDataGrid.getTable().addMouseListener(_mouseToggle);

    }

    /**
	 * toggleEC - toggle Key from Encrypted Key Addition
	 */

    public void toggleEC(int rowIndex) {
        // Only key rows are rechecked. A non-key row is never made a key from here.
        if (isGridRowKeyColumn(rowIndex)) {
            toggleKeyfromEC(rowIndex);

        }

    }

    private void uninstallToggleActions() {

        // This must be the same keystroke that installToggleActions registered.
        _jcolumnDataGrid.getTable().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));

        _jcolumnDataGrid.getTable().removeMouseListener(_mouseToggle);
    }

    // end key toggle for FD Table Dialog

    boolean onCancel() {
        boolean retVal = closeWindow();
        // The open-window entry is removed only when closing was allowed.
        if (retVal) {
            removeOpenWindow();
        }

        return retVal;
    }

    /**
	 * doAlter - this method specifically applies changes in the grid to the database
	 */

    public boolean doAlter() throws java.sql.SQLException {
        boolean retVal = false;
        totErrorMsg = "";
        String creationMsg = "";
        String deletionMsg = "";
        String modificationMsg = "";

        boolean bulkCopy = false;

        // switch the dbms normal state temporarily
        bulkCopy = _databaseSO.getOption("DB_OP_ALLOW_BULK");

        // Bulk copy is switched on for the alter, except in the master database. It is switched
        // back at the end only if it was off before.
        if (!bulkCopy && !_databaseSO.isMaster()) {
            _databaseSO.setOption("DB_OP_ALLOW_BULK", true);
        }

        ColumnSO column = null;

        // The loop walks a copy, so changes the container makes to its deleted list during the
        // loop cannot shift the indexes.
        Vector deletedColumns = (Vector) _columnsCtrBO.getDeletedColumns().clone();

        // section 1 - deleted columns -
        for (int i = 0; i < deletedColumns.size(); i++) {
            try {
                column = (ColumnSO) deletedColumns.elementAt(i);
                if (column.getTmpPrimaryKey()) { // also need to unkey if key column
                    column.unSetPrimaryKey();
                    _tableSO.alterPrimaryKey();
                }
                _columnsCtrBO.removeColumnSO(column, true); // actual removal from database
            } catch (java.sql.SQLException e) {
                // we continue after error report for deletion
                ASEMessageText message = new ASEMessageText(ASEUtils
                        .getString("TABLE_EDITOR_ERRM_DELETION"), column.getTmpColumnName());
                deletionMsg += (message.toString() + "\n" + e.getMessage() + "\n");
            }
            // This runs whether or not the drop succeeded. A failure only adds to deletionMsg, and
            // the loop moves on to the next column.
            _columnsCtrBO.deduceDeleteColumnSO(column);
        }

        // section 2 - changed columns -
        for (int i = 0; i < _vWorkingColumnSOs.size(); i++) {

            try {
                column = (ColumnSO) _vWorkingColumnSOs.elementAt(i);
                if ((column.getColumnState() == 2)
                        || (column.getColumnState() == 4)) {
                    if (!(column.getName().equals(column.getTmpColumnName()))) { // name change case
                        // first
                        column.reName(column.getTmpColumnName());
                    }

                    // When a column's key and null setting change together, the order matters. If
                    // nulls become allowed, the key change is applied first. If nulls are
                    // disallowed, the column is made NOT NULL before the key is redeclared. This
                    // keeps key columns free of nulls at every step.
                    if (column.getTmpAllowNulls().equals(ColumnSO.YES)) {
                        updatePK(column);
                        updateDatatypeNullOrNotNull(column);
                    } else {
                        updateDatatypeNullOrNotNull(column);
                        updatePK(column); // can't be primary key
                    }

                    if (_enableComputedColumn) {
                        column.updateComputedCol();
                    }

                    // The owner is part of the comparison. A null name or owner becomes the text
                    // "null" in the concatenation, so two null rules compare equal and nothing is
                    // rebound.
                    String oldStringRepresentation = column.getRuleName() + " ( "
                            + column.getRuleOwner() + " )";
                    String newStringRepresentation = column.getTmpRuleName() + " ( "
                            + column.getTmpRuleOwner() + " )";

                    if (!(oldStringRepresentation.equals(newStringRepresentation))) {
                        if (column.getRuleName() != null) {
                            column.unbindRule();
                        }
                        if (column.getTmpRuleName() != null) {
                            column.bindRule(column.getTmpRuleName(), column.getTmpRuleOwner());
                        }
                    }

                    // does the column have an assigned DEFAULT?
                    if (column.getDefaultName() != null) {
                        // OPTION 0 - none
                        // if no default, and the old was a default, then unbind default
                        if (column.getTmpDefaultSelection() == 0) {
                            column.unbindDefault();
                        }
                        // OPTION 2 - inline default value
                        else if (column.getTmpDefaultSelection() == 2) {
                            column.unbindDefault();
                            // A blank inline default is written as the literal null default; the
                            // two other branches below do the same.
                            if (column.getTmpInlineDefaultText().trim().length() == 0)
                            {
                                column.addInlineDefault("null");
                            } else {
                                column.addInlineDefault(column.getTmpInlineDefaultText());
                            }
                        }
                        // OPTION 1 - bound default
                        else if ((column.getTmpDefaultSelection() == 1)
                                && ((column.getDefaultName() != column.getTmpDefaultName())
                                || (column.getDefaultOwner() != column.getTmpDefaultOwner()))) {
                            column.unbindDefault();
                            column.bindDefault(column.getTmpDefaultName(), column
                                    .getTmpDefaultOwner());
                        }
                    } else if (column.getInlineDefaultText() != null) // wasn't a default before
                    {
                        // OPTION 0 - none
                        // if no default, and the old was an inline default, then remove inline
                        // default
                        if (column.getTmpDefaultSelection() == 0) {
                            column.removeInlineDefault();
                        }
                        // OPTION 1 - bound default
                        else if (column.getTmpDefaultSelection() == 1) {
                            column.removeInlineDefault();
                            column.bindDefault(column.getTmpDefaultName(), column
                                    .getTmpDefaultOwner());
                        }
                        // OPTION 2 - NULL or other default value
                        else if ((column.getTmpDefaultSelection() == 2)
                                && !(column.getInlineDefaultText().equals(column
                                        .getTmpInlineDefaultText().trim()))) {
                            if (column.getTmpInlineDefaultText().trim().length() == 0)
                            {
                                column.addInlineDefault("null");
                            } else {
                                column.addInlineDefault(column.getTmpInlineDefaultText().trim());
                            }
                        }
                    } else // wasn't a default before
                    {
                        // OPTION 1 - bound default
                        if (column.getTmpDefaultSelection() == 1) {
                            column.bindDefault(column.getTmpDefaultName(), column
                                    .getTmpDefaultOwner());
                        }
                        // OPTION 2 - NULL or other default value
                        else if (column.getTmpDefaultSelection() == 2) {
                            if (column.getTmpInlineDefaultText().trim().length() == 0) {
                                column.addInlineDefault("null");
                            } else {
                                column.addInlineDefault(column.getTmpInlineDefaultText().trim());
                            }
                        }
                    }

                    // Encryption Key Alter
                    if (_enableEncryptionKey) {
                        // Encryption is re-altered when either the flag or the key changed. Any
                        // key other than defaultKey is passed as user defined.
                        if ((column.getTmpEncrypt() != column.getEncrypt())
                                || !column.getTmpKey().equals(column.getKey())) {
                            boolean userDefKey = false;
                            if (!(column.getTmpKey().equals(column.defaultKey))) {
                                userDefKey = true;
                            }

                            column.alterEncryptionKey(column.getTmpEncrypt(), userDefKey, column
                                    .getTmpKey());
                        }

                        // decrypt_default is altered only for encrypted columns. That happens when
                        // its flag changed or, with the flag on, when its text changed.
                        if (column.getTmpEncrypt()
                                && ((column.getTmpDecryptDefault() != column.getDecryptDefault()) || (column
                                        .getTmpDecryptDefault() && !column.getTmpDecryptDefaultText()
                                        .equals(column
                                                .getDecryptDefaultText())))) { // decrypt_default
                            // just changed
                            column.alterDecryptDefault(column.getTmpDecryptDefault(), column
                                    .getTmpDecryptDefaultText());
                        }

                    }
                }

            }

            catch (java.sql.SQLException e) {
                // continue after error messages - did not abort
                ASEMessageText message = new ASEMessageText(ASEUtils
                        .getString("TABLE_EDITOR_ERRM_MODIFICATION"), column.getTmpColumnName());
                modificationMsg += (message.toString() + "\n" + e.getMessage() + "\n");
                // A column whose alter failed is marked state 4. refreshColumnSOs keeps state 4
                // entries from the working list instead of replacing them with database values, so
                // the user's pending edits survive the reload.
                column.setColumnState(4);
            }
        }

        // section 3 - created columns - only columns with a name are created
        Vector newColumns = (Vector) _columnsCtrBO.getNewColumns().clone();
        for (int i = 0; i < newColumns.size(); i++) {
            try {
                column = (ColumnSO) newColumns.elementAt(i);
                if (!column.getTmpColumnName().equals("")) {
                    _columnsCtrBO.addColumnSO(column, true);
                    _columnsCtrBO.deduceAddColumnSO(column);

                    // set primary key when set through the key toggle
                    if (column.getTmpPrimaryKey()) {
                        // The key is declared only after the column exists in the table.
                        column.setPrimaryKey();
                        _tableSO.alterPrimaryKey();
                    }

                }
            } catch (java.sql.SQLException e) {
                ASEMessageText message = new ASEMessageText(ASEUtils
                        .getString("TABLE_EDITOR_ERRM_CREATION"), column.getTmpColumnName());

                creationMsg += (message.toString() + "\n" + e.getMessage() + "\n");
            }
        }

        // section 4 - rename can only be done after the other ops have finished

        String gridTableName = _tableNameTextField.getText().trim();

        if (!gridTableName.equals(_tableSO.getName())) { // user may have changed the name
            try {
                _tableSO.reName(_tableSO.getName(), gridTableName);
                _tableSO.setName(gridTableName);
                // Only a successful table rename makes doAlter return true. With column changes
                // alone it returns false, so saveTable skips the tree refresh and BO resync but
                // still reloads the grid when asked to.
                retVal = true; // need a refresh
            } catch (java.sql.SQLException e) {
                totErrorMsg = e.getMessage() + "\n";
            }
        }

        // restore the database option as it was before
        if (!bulkCopy) {
            // This mirrors the switch above: only an option that was off and was turned on here is
            // turned back off.
            if (!_databaseSO.isMaster()) {
                _databaseSO.setOption("DB_OP_ALLOW_BULK", bulkCopy);
            }
        }

        // assemble messages
        totErrorMsg += (creationMsg + modificationMsg + deletionMsg);

        // All section errors are shown in one dialog. saveAndClose reads totErrorMsg afterwards to
        // decide whether to keep the window open.
        if (totErrorMsg.trim().length() > 0) {
            Support.showError(_tableSO.getConnection(), getClass(), _tableEditor.getJFrame(),
                    totErrorMsg);
        }

        return retVal; // we are done
    } // end alter method

    /**
     * Compares the edited key flag with the column's actual key membership. Nothing is sent when
     * they agree, and the key is redeclared once per change.
     */
    public void updatePK(ColumnSO column) throws java.sql.SQLException { // test pri key value
        // against the actual state
        if (column.getTmpPrimaryKey() != column.isInPrimaryKey()) {
            if (column.getTmpPrimaryKey()) {
                column.setPrimaryKey();
            } else {
                column.unSetPrimaryKey();
            }

            // redeclare the primary key after the change
            _tableSO.alterPrimaryKey();

        }

    }

    /**
     * If nullability and datatype are unchanged, an alter is sent only when the length (width
     * types) or the precision/scale (scale types) changed; other types need nothing. If either one
     * changed, width types send the length and all other types send the precision, both with the
     * temporary scale.
     */
    public void updateDatatypeNullOrNotNull(ColumnSO column) throws java.sql.SQLException {

        // Computed Col has no datatypes to change.
        if (column.isComputedColumn()) {
            return;
        }

        if (((column.getTmpAllowNulls().equals(ColumnSO.YES)) == (column.allowsNulls()
                .equals(ColumnSO.YES)))
                && // null state and
                (column.getTmpDataType().equals(column.getDatatype()))) { // datatype unchanged
            // -- check whether size or scale has changed
            if (_baseTypes.hasWidthType(column.getTmpDataType())) {
                if (!(column.getTmpLength().equals(column.getLength()))) {
                    column
                            .alterDatatypeNullOrNotNull(
                                    (column.getTmpAllowNulls().equals(ColumnSO.YES)), column
                                            .getTmpDataType(), column.getTmpLength(), column
                                            .getTmpScale());
                }
            } else if (_baseTypes.hasScaleType(column.getTmpDataType())) {
                if (!(column.getTmpPrecision().equals(column.getPrecision()))
                        || !(column.getTmpScale().equals(column.getNumericScale()))) {
                    column.alterDatatypeNullOrNotNull((column.getTmpAllowNulls()
                            .equals(ColumnSO.YES)), column.getTmpDataType(), column
                            .getTmpPrecision(), column.getTmpScale());
                }
            }
        } else if (_baseTypes.hasWidthType(column.getTmpDataType())) {
            column.alterDatatypeNullOrNotNull((column.getTmpAllowNulls().equals(ColumnSO.YES)),
                    column.getTmpDataType(), column.getTmpLength(), column.getTmpScale());
        } else {
            column.alterDatatypeNullOrNotNull((column.getTmpAllowNulls().equals(ColumnSO.YES)),
                    column.getTmpDataType(), column.getTmpPrecision(), column.getTmpScale());
        }
    }

    /*
	 * 
	 * DocumentListener implementation of the drop-down list
	 * 
	 */

    public void insertUpdate(DocumentEvent e) {
        // determine area changed...
        int rowIndex = _jcolumnDataGrid.getTable().getSelectedRow();

        // Events are ignored unless the selected row is also the row being edited.
        if (rowIndex != _jcolumnDataGrid.getTable().getEditingRow()) {
            return;
        }

        Document doc = e.getDocument();

        if (doc == _editorTextField.getDocument()) { // the event comes from the datatype column
            String newText = _editorTextField.getText();

            // A blank datatype is not written to the grid, so clearing the combo editor keeps the
            // previous type and its size/scale setup.
            if (newText.trim().length() == 0) {
                return;
            }

            _jcolumnDataGrid.setValueAt(newText, rowIndex, JTableEditor.DATATYPE_COLUMN);

            Integer length = new Integer("1");
            Integer scale = new Integer("0");

            // The current size and scale carry over only when those cells are editable. Otherwise
            // the defaults 1 and 0 are passed.
            if (_jcolumnDataGrid.getTable().isCellTraversable(rowIndex, JTableEditor.SIZE_COLUMN)) {
                length = (Integer) (_jcolumnDataGrid.getValueAt(rowIndex, JTableEditor.SIZE_COLUMN));
            }

            if (_jcolumnDataGrid.getTable().isCellTraversable(rowIndex, JTableEditor.SCALE_COLUMN)) {
                scale = (Integer) (_jcolumnDataGrid.getValueAt(rowIndex, JTableEditor.SCALE_COLUMN));
            }

            setupDatatypeInputs(newText, length, scale, rowIndex);
        } else { // must be the name column here
            // Typing in, or deleting from, the name of the last row appends a new blank row, so
            // the grid always ends with an empty row for the next column. removeUpdate forwards
            // here, so deletions count too.
            if (rowIndex == _vWorkingColumnSOs.size() - 1) {
                // create a new blank row
                addColumnToGrid(false);
            }
        }
    }

    public void removeUpdate(DocumentEvent e) {
        insertUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
    }

    /*
	 * 
	 * KeyListener implementation for editing the datatype drop-down list
	 */

    public void keyPressed(KeyEvent e) {
        // the cursor may have moved and we have to reset the buffer
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_TAB) {
            // Enter and Tab move to another cell, so completion restarts from an empty buffer.
            _typedText = "";
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
        // With completion off, typed keys go straight to the editor.
        if (!_datatypeCompletion) {
            return;
        }

        // must skip <CR> in order not to have the last key appended
        // quite like a leftover from ENTER
        if (e.getKeyChar() == 0x0D) {
            // 0x0D is the carriage return character.
            return;
        }

        _typedText = _typedText + e.getKeyChar();

        Iterator it = _datatypeHSV.iterator();
        String value;

        while (it.hasNext()) {
            value = ((String[]) (it.next()))[0];

            // This is a prefix match in the set's sorted order, and the first hit wins. For
            // example, typing "i" with "int" first in order sets the field to "int", puts the
            // caret at 3 and selects back to 1, so "nt" is highlighted and the next keystroke
            // replaces it.
            if (value.indexOf(_typedText) == 0) {
                _editorTextField.setText(value);

                // select the completed part after the typed text
                _editorTextField.setCaretPosition(value.length());
                _editorTextField.moveCaretPosition(_typedText.length());

                // don't allow further handling of typed character
                e.consume();
                return;
            }
        }

        // With no match, the buffer resyncs to the field's text, so later keys extend what is
        // actually shown.
        _typedText = _editorTextField.getText();
    }

    private void initToolbar() {
        String[] btnTooltips = new String[TOTAL_BTNS];
        ImageIcon[] btnIcons = new ImageIcon[TOTAL_BTNS];
        JPanel btnColumns = null;
        JPanel btnProperties = null;
        JPanel btnSaveTable = null;

        _toolbar.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

        int btnHeight = _toolbar.getHeight();

        // create panels
        btnColumns = new JPanel();
        btnColumns.setBackground(SystemColor.control);
        btnColumns.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 0));
        // Panel widths come from the toolbar height. At a height of 24, they are 51, 156 and 131
        // pixels.
        btnColumns.setSize(new Dimension(2 * btnHeight + 3, btnHeight));

        btnProperties = new JPanel();
        btnProperties.setBackground(SystemColor.control);
        btnProperties.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 0));
        btnProperties.setSize(new Dimension(4 * btnHeight + 60, btnHeight));

        btnSaveTable = new JPanel();
        btnSaveTable.setBackground(SystemColor.control);
        btnSaveTable.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 0));
        btnSaveTable.setSize(new Dimension(2 * btnHeight + 83, btnHeight));

        // initialize buttons
        btnTooltips[ADD_BTN] = ASEUtils.getString("TABLE_EDITOR_TTIP_ADD_COLUMN");
        btnTooltips[DELETE_BTN] = ASEUtils.getString("TABLE_EDITOR_TTIP_DELETE_COLUMN");
        btnTooltips[COL_PROP_BTN] = ASEUtils.getString("TABLE_EDITOR_TTIP_COLUMN_PROPERTIES");
        btnTooltips[SAVE_BTN] = ASEUtils.getString("TABLE_EDITOR_TTIP_SAVE_TABLE");
        btnTooltips[SAVE_CLOSE_BTN] = ASEUtils.getString("TABLE_EDITOR_TTIP_SAVE_AND_CLOSE");

        btnIcons[ADD_BTN] = new ImageIcon(ResultSetTableImages.getAddRec());
        btnIcons[DELETE_BTN] = ASEMenuItem.DELETE_ICON;
        btnIcons[COL_PROP_BTN] = ASEMenuItem.PROPERTIES_ICON;
        btnIcons[SAVE_BTN] = new ImageIcon(ASEImages.getExecuteImage());
        btnIcons[SAVE_CLOSE_BTN] = new ImageIcon(ASEImages.getExecuteAndCloseImage());

        // create button API
        _buttonAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both clicks and Ctrl shortcuts arrive with the button as source, because the
                // keyboard action is registered on the button.
                int id = Integer.parseInt(((ASAToolBarButton) e.getSource()).getActionCommand());

                if (id == ADD_BTN) {
                    addColumnToGrid(true);
                } else if (id == DELETE_BTN) {
                    delColumnInGrid();
                } else if (id == COL_PROP_BTN) {
                    showAdvColProp();
                } else if (id == SAVE_BTN) {
                    doTableSave();
                } else if (id == SAVE_CLOSE_BTN) {
                    saveAndClose();
                }
            }
        };

        // shortcuts: Ctrl+<Char>
        _keyStrokes = new KeyStroke[TOTAL_BTNS];
        // The shortcuts are Ctrl+N add, Ctrl+R delete, Ctrl+C column properties, Ctrl+S save and
        // Ctrl+X save and close, active anywhere in the window.
        _keyStrokes[ADD_BTN] = KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK);
        _keyStrokes[DELETE_BTN] = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
        _keyStrokes[COL_PROP_BTN] = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
        _keyStrokes[SAVE_BTN] = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        _keyStrokes[SAVE_CLOSE_BTN] = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK);

        // create buttons
        _toolbarButtons = new ASAToolBarButton[TOTAL_BTNS];

        for (int i = 0; i < TOTAL_BTNS; ++i) {
            _toolbarButtons[i] = new ASAToolBarButton();
            _toolbarButtons[i].setMargin(BTN_MARGIN);
            _toolbarButtons[i].setIcon(btnIcons[i]);
            _toolbarButtons[i].setToolTipText(btnTooltips[i]);
            // The action command is the button's index, which the listener parses back, so the
            // loop order must match the ADD_BTN to SAVE_CLOSE_BTN constants.
            _toolbarButtons[i].setActionCommand(String.valueOf(i));
            _toolbarButtons[i].addActionListener(_buttonAction);
            _toolbarButtons[i].setNextFocusableComponent(_jcolumnDataGrid.getTable());

            // produce keyboard events on the buttons even when not in focus
            _toolbarButtons[i].registerKeyboardAction(_buttonAction, _keyStrokes[i],
                    JComponent.WHEN_IN_FOCUSED_WINDOW);

            // add buttons to panels
            if ((i == ADD_BTN) || (i == DELETE_BTN)) {
                btnColumns.add(_toolbarButtons[i]);
            } else if (i == COL_PROP_BTN) {
                btnProperties.add(_toolbarButtons[i]);
            } else if ((i == SAVE_BTN) || (i == SAVE_CLOSE_BTN)) {
                btnSaveTable.add(_toolbarButtons[i]);
            }
        }

        // add panels to toolbar
        _toolbar.add(btnColumns);
        _toolbar.add(new JToolBar.Separator());
        _toolbar.add(btnProperties);
        _toolbar.add(new JToolBar.Separator());
        _toolbar.add(btnSaveTable);
    }

    /**
	 * Invoked when Save button pushed, GUI call
	 */
    void doTableSave() {
        saveTable(true);
    }

    protected TableSO getTableSO() {

        return _tableSO;
    }

    public void fireTableSelectionChanged(boolean tableSelected) {
        // The Delete and Properties buttons and menu items are enabled only while a row is
        // selected.
        _toolbarButtons[DELETE_BTN].setEnabled(tableSelected);
        _toolbarButtons[COL_PROP_BTN].setEnabled(tableSelected);

        // Delete/Properties on Main menu
        _tableEditor.setDeletePropertiesMIEnabled(tableSelected, tableSelected);
    }
}
