/*
 * Shows and applies a multi-page properties dialog for one table column, held in a ColumnSO. The
 * dialog runs in one of two modes chosen by the constructor flag: in server mode the pages' deploy
 * methods alter the column on the server, and in grid mode they write the edits back into a
 * JTableEditor row and the column object's temporary fields, for a table editor to use later.
 * getPages decides which pages exist from the column state, whether the table supports computed
 * columns, and whether the connection has encrypted keys enabled. The inner pages share the outer
 * fields: the general page, computed page and encryption page reach each other through
 * _propGeneral, _propComputed and _propEncryption, and read _name and _datatype. In server mode,
 * page deploys turn the database's bulk option on through checkBulkOption, and the dialog-level
 * deploy puts it back.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDetailsContainer;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.CheckConstraintsCtrBO;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ColumnsCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.dlg.SupplyEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.wiz.CheckConstraintWizard;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.prop.ColumnPropGOComputePage;
import com.sybase.aseplugin.go.prop.ColumnPropGOEncryptionPage;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage1;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage2;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage3;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.DatatypeCompare;
import com.sybase.aseplugin.table.JTableEditor;
import com.sybase.aseplugin.table.TableEditBOPage;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;

/**
 * Properties dialog for table column.
 *
 */
public class ColumnProperties extends ASEBasePropertiesDialog2 {

    /**
     * bEdit picks the mode. True applies changes to the server through the column object. False
     * treats the dialog as launched from a table editor, and setGridAndRow must then supply the
     * grid row to write back into.
     */
    public ColumnProperties(ColumnSO so, SCContainer2 parent, boolean bEdit)
    {
	    super(so, parent);
        _fromColProperties = bEdit;
    }

    /**
     * Same as the other constructor, but passes an explicit title to the base dialog instead of
     * the one getTitle builds.
     */
    public ColumnProperties(ColumnSO so, SCContainer2 parent, boolean bEdit, String title)
    {
        super(so, parent, title);
        _fromColProperties = bEdit;
    }
    
    public boolean isFromColProperties()
    {
        return _fromColProperties;
    }

    /**
     * Needed in grid mode before the pages run. The general page's init copies the table name from
     * tableNameTextField, and its deploy writes into jTableEditor at this row. If the grid is null
     * or the row is left at -1, that deploy shows ERR_TABLE_EDITOR_UPDATE and returns false.
     */
    public void setGridAndRow(JTableEditor jTableEditor, int row, ASETextField tableNameTextField, TableEditBOPage tableEditBOPage)
    {
        _jcolumnDataGrid    = jTableEditor;
        _selectedGridRow    = row;
        _TEtableNameTextField = tableNameTextField;
        _tableEditBOPage = tableEditBOPage;
    }
    
    public JTableEditor getJColumnDataGrid()
    {
        return _jcolumnDataGrid;
    }

    public int getSelectedRowNum()
    {
        return _selectedGridRow;
    }

    public ASETextField getTETableNameTextField()
    {
        return _TEtableNameTextField;
    }
    
    /**
     * Built from the temporary (edited) name and the display type, then the localized properties
     * word. For example, column "price" with display type "money" becomes "price money " followed
     * by that text, before Support.getFullTitle adds the connection context.
     */
    public String getTitle() {
        String columnTitle = ((ColumnSO)getSO()).getTmpColumnName();
        String typeText = ((ColumnSO)getSO()).getDisplayType();
        columnTitle = columnTitle + " " + typeText;
        columnTitle += " " + ASEUtils.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        return Support.getFullTitle(columnTitle, getSO().getConnection());
    }
    
    public void setTableEditBOPage(TableEditBOPage tableEditBOPage) {
        _tableEditBOPage = tableEditBOPage;
    }
    
    public TableEditBOPage getTableEditBOPage() {
        return _tableEditBOPage;
    }

    public ColumnPropComputedColumnsPage getPropComputed() {
        return _propComputed;
    }

    public ColumnPropEncryptionPage getPropEncryption() {
        return _propEncryption;
    }

    public ColumnPropGeneralPage getPropGereral() {
        return _propGeneral;
    }
    
    /**
     * The order in which pages are added to the vector is the order they appear. The general page
     * comes first and is created every time, so the encryption page's displayPriKey can rely on
     * _propGeneral. The one-element array only sets the element type, because toArray allocates a
     * larger array when there are more pages.
     */
    public SCPageController[] getPages() {
        
        Vector v = new Vector();
        SCPageController[] pages = new SCPageController[1];
        
        _propGeneral = new ColumnPropGeneralPage(this);
        v.add(_propGeneral);
        if (((ColumnSO)getSO()).getTableSO().isComputedColApplicable()) {
            // With computed columns supported, rules and defaults are offered for three cases: a
            // state-2 column that is materialized and not a functional index, a state-1 column not
            // marked computed, or a state-2 column that is not computed. For example, a state-2
            // computed column that is not materialized matches none of these and gets no rules
            // page.
            if ((((ColumnSO)getSO()).getColumnState() == 2
                         && ((ColumnSO)getSO()).isColumnMaterialized()
                         && !((ColumnSO)getSO()).isColumnFunctionalIndex())
                 || (((ColumnSO)getSO()).getColumnState() == 1
                         && !((ColumnSO)getSO()).getTmpComputedKey())               // exclude newly created column is computed column
                 || (((ColumnSO)getSO()).getColumnState() == 2
                         && !((ColumnSO)getSO()).isComputedColumn()))
            {
                v.add(new ColumnPropRulesAndDefaultsPage(this));
            }
        } else {
            // Tables without computed-column support cannot have computed columns, so the rules
            // page is added unconditionally.
            v.add(new ColumnPropRulesAndDefaultsPage(this));
        }
        
        //
        // Add in Check Constraints page
        //
        if (((ColumnSO)getSO()).getColumnState() != 1 
                && !((ColumnSO)getSO()).isColumnFunctionalIndex()) {
            // Check constraints need the column to be neither state 1 nor a functional-index
            // column.
            v.add(new ColumnPropCheckConstraintsPage(this));
        }

        //
        // Add in Permissions page
        //
        if (((ColumnSO)getSO()).getColumnState() != 1) {
            // Permissions are offered only for columns not in state 1.
            v.add(new ColumnPropPermissionPage(this));
        }

        // add in the computed Columns page ...
        if (((ColumnSO)getSO()).getTableSO().isComputedColApplicable()) {
            // The computed page appears for a column flagged computed in its temporary data, or
            // for an existing computed column that is not a functional index. The reference is
            // kept so the encryption page can clear the computed option.
            if (((ColumnSO)getSO()).getTmpComputedKey()
                   || (((ColumnSO)getSO()).isComputedColumn()
                           && !((ColumnSO)getSO()).isColumnFunctionalIndex())) {
                
                _propComputed = new ColumnPropComputedColumnsPage(this);
                v.add(_propComputed);
            }
        }
        
        // Encryption is offered only when the connection has encrypted keys enabled and the column
        // is not computed. When the page is absent, _propEncryption stays null, and the general
        // and computed pages skip their encryption interplay.
        if (getConnection().isEncryptedKeyEnabled() && !((ColumnSO)getSO()).isComputedColumn()) {
            _propEncryption = new ColumnPropEncryptionPage(this);
            v.add(_propEncryption);
        }

        return (SCPageController[])v.toArray(pages);
    }

    /**
     * After the base class refreshes, reloads the temporary values and recomputes the temporary
     * primary-key flag by checking whether the table's primary-key column names contain the
     * temporary column name. For example, key columns ["id"] and temporary name "id" give true. A
     * SQLException is reported in an error dialog instead of being thrown.
     */
    public void updateSO() {
        super.updateSO();        
        try {
            ((ColumnSO)getSO()).refreshTmpVariables();        
            TableSO tso = ((ColumnSO)getSO()).getTableSO();
            Vector v = tso.getPrimaryKeyColumns();
            ((ColumnSO)getSO()).setTmpPrimaryKey(v.contains(((ColumnSO)getSO()).getTmpColumnName()));
		} catch (SQLException ex) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex);
		}
    }
    
    /**
     * Drops the references to the grid, editor widgets and pages so they are not held through this
     * dialog. _propGeneral is not cleared here.
     */
    public void releaseResources() {
        _jcolumnDataGrid = null;
        _TEtableNameTextField = null;
        _tableEditBOPage = null;
        _propComputed = null;
        _propEncryption = null;
        super.releaseResources();
    }
    
    /**
     * Refresh runs only in server mode; in grid mode nothing has been applied to the server yet.
     */
    public void refresh()
    {
        if (!_fromColProperties)
        {
            return;
        }
        SCContainer2 parent = getParent();
        if (parent != null && parent instanceof ASEBaseContainer2) 
        {
            // A column container's parent is the table node, so that node is refreshed instead of
            // the container alone.
            if (parent instanceof ColumnsCtrBO)
	            ((ColumnsCtrBO)getParent()).getParent().refresh();
            else
                ((ASEBaseContainer2)parent).refresh();
        }                    
            
        // The details pane is refreshed separately, because it is not part of the container tree
        // refreshed above.
        SCDetailsContainer detailsParent = getDetailsParent(); 
        if (detailsParent != null && detailsParent instanceof ASEBaseDetailsContainer)
        {
            ((ASEBaseDetailsContainer)getDetailsParent()).refresh();
        }

    }
    
    /**
     * Only in server mode and with the SA role. Records the database's allow-bulk option in
     * initBulkOption and switches it on when it was off, except for master. The general, computed
     * and encryption pages call this at the start of their deploy. Each call reads the option
     * again and replaces initBulkOption.
     */
    public void checkBulkOption() throws SQLException {
	    if (_fromColProperties 
	            && ((ColumnSO)getSO()).getConnection().hasSARole()) 
	    {
               DatabaseSO dbso = ((ColumnSO)getSO()).getTableSO().getDatabaseSO();
	        initBulkOption = Boolean.valueOf(dbso.getOption("DB_OP_ALLOW_BULK"));
               if (!initBulkOption.booleanValue()
                    && !dbso.isMaster())
	        {
	            dbso.setOption("DB_OP_ALLOW_BULK", true);
	        }            
	   }
	}

    /**
     * Counterpart of checkBulkOption. It writes false back only when a recorded initial value of
     * false exists. The null check covers dialogs where no page called checkBulkOption.
     */
    public boolean deploy() throws SQLException {
        
        // restore the database's bulk option if it was switched on for this dialog
        if (_fromColProperties
                && ((ColumnSO) getSO()).getConnection().hasSARole())
        {
            DatabaseSO dbso = ((ColumnSO) getSO()).getTableSO()
                    .getDatabaseSO();
            if (null != initBulkOption
                    && !initBulkOption.booleanValue()
                    && !dbso.isMaster())
            {
                dbso.setOption("DB_OP_ALLOW_BULK",
                        initBulkOption.booleanValue());
            }
        }
        
        return true;
    }
    
    /**
     * Mode flag. True is server mode, false is grid mode. It is public, and the encryption page's
     * constructor assigns it from its parent.
     */
    public boolean _fromColProperties = true;
    public JTableEditor _jcolumnDataGrid;
    /**
     * -1 means no grid row was given. The general page's grid-mode deploy refuses to write in that
     * case.
     */
    public int _selectedGridRow = -1;
    public ASETextField _TEtableNameTextField;
    /**
     * The table editor page used in grid mode to rebuild a row's datatype, computed and encryption
     * inputs.
     */
    TableEditBOPage _tableEditBOPage;
    private ColumnPropComputedColumnsPage _propComputed;
    private ColumnPropEncryptionPage _propEncryption;
    private ColumnPropGeneralPage _propGeneral;
    
    /**
     * Column name and datatype as currently entered on the general page.
     */
    private String _name;
    /**
     * Set by the general page's init and by datatype selections. The encryption page reads it to
     * decide whether the column can be encrypted and to fill its labels.
     */
    private String _datatype;
    
    /**
     * Null until checkBulkOption runs. Afterwards it holds the allow-bulk value read before the
     * switch.
     */
    Boolean initBulkOption = null;
    
    /**
     * Implements the General page of the column dialog.
     */
    class ColumnPropGeneralPage extends ASEBasePropDocPage implements ActionListener, KeyListener {

        /**
         * Panel holding the general page's widgets. Nulled on release, after its listeners are
         * removed.
         */
        private ColumnPropGOPage1 _go;
        private TableSO _tableSO;
		DomainDatatypes _baseTypes;
        /**
         * Maps each offered datatype name to the second field of its type-list entry. For state-1
         * columns, a type whose value is "2", or a typed name with no entry, enables the storage
         * checkbox and radio buttons (oss, in-row, off-row).
         */
        Hashtable _hashDatatype = new Hashtable();
        JTextField _dataTypeTextField;
        /**
         * Sorted set of String[] datatype entries, ordered by DatatypeCompare. It merges
         * system/user types and Java types, so duplicates by that comparator collapse into one.
         */
        TreeSet datatypeHSV;
        
        /**
         * Construct the general page controller object.
         *
         */
        public ColumnPropGeneralPage(ColumnProperties parent) {
            super(parent, new ColumnPropGOPage1(), 
						ASEUtils.getString("MSG_GENERAL"));
            _go = (ColumnPropGOPage1)getJPanel();
        }

        /**
         * Retrieves the help id for the column property dialog page.
         *
         * @return The help id for the dialog page.
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_GENERAL_1252";
        }
		
        /**
         * In server mode an edit enables Apply; in grid mode it marks the page modified. Either
         * way, the trimmed column name is cached in _name for the encryption page's labels.
         */
        private void textValueChanged()
        {
	        if (_fromColProperties) {
				enableApplyButton(true);
            } else {
                setPageModified(true);
            }
            _name = _go.columnNameTextField.getText().trim();
        }
        
        /**
         * Initialize the controller, the panel, screen. set values to components
         */
        public void init() throws SQLException 
        {
			// Listeners are removed first, so the programmatic setText and setSelected calls below
			// do not count as user edits. They are added again at the end. removeListeners also
			// fetches _dataTypeTextField from the combo editor, which this method reads before
			// addListeners runs.
			removeListeners();
		    _tableSO = ((ColumnSO)getSO()).getTableSO();
			_baseTypes = ((ColumnSO)getSO()).getConnection().getDomainDatatypes();
            if (((ColumnSO)getSO()).isInPrimaryKey()) 
            {
                _go.iconLabel.setIcon(new ImageIcon(ASEImages.getPrimaryKeyLargeImage()));
            }
		
            if (_fromColProperties) 
            {
                // In server mode the table name comes from the table object and cannot be edited.
                // In grid mode it is copied from the editor's field and stays editable; deploy
                // copies it back.
                _go.tableNameTextField.setText(((ColumnSO)getSO()).getTableSO().getName());
            } else 
            {
                _go.tableNameTextField.setText(_TEtableNameTextField.getText());
            }
            
            _go.tableNameTextField.setEditable(!_fromColProperties);
            
            _go.columnNameTextField.setText(((ColumnSO)getSO()).getTmpColumnName());
            
            _go.identityCheckBox.setSelected(((ColumnSO)getSO()).getTmpIdentity());
            // Identity can be toggled only for state-1 columns. For other columns it is shown but
            // locked.
            _go.identityCheckBox.setEnabled(((ColumnSO)getSO()).getColumnState() 
                    == 1);
            
            _go.allowNullsCheckBox.setSelected(((ColumnSO)getSO()).getTmpAllowNulls()
                                                        .equals(ColumnSO.YES));
	
            _go.primaryKeyCheckBox.setSelected(((ColumnSO)getSO()).getTmpPrimaryKey());
            
            ServerBO serverBO = ContainerViewBO.getServerBO(((ColumnSO)getSO()).getConnection());
            DatabaseBO dbBO = ContainerViewBO.getDatabaseBO(serverBO, ((ColumnSO)getSO()).getDatabaseName());
		    datatypeHSV = new TreeSet(new DatatypeCompare());
            datatypeHSV.addAll(((ColumnSO)getSO()).getSysUserDataType(dbBO));
            datatypeHSV.addAll(((ColumnSO)getSO()).getJavaDataType(dbBO));
            _go.dataTypeComboBox.clear();
            
            // Each entry is a String[] whose first element is shown in the combo and whose second
            // is kept in _hashDatatype.
            for (Iterator it = datatypeHSV.iterator(); it.hasNext(); ) {
                String[] items = (String[]) it.next();
				_hashDatatype.put(items[0], items[1]);
                _go.dataTypeComboBox.addItem(items[0]);
            }
            
            _go.dataTypeComboBox.setEditable(true);
            
            //not exist in combox
            if (_go.dataTypeComboBox.findItem(((ColumnSO)getSO()).getTmpDataType()) == -1) 
            {
                _dataTypeTextField.setText(((ColumnSO)getSO()).getTmpDataType());
            } 
            else 
            {
                _go.dataTypeComboBox.setSelectedItem(((ColumnSO)getSO()).getTmpDataType());
            }
            // Despite its name, scale holds the width check. Types with scale enable precision and
            // scale from the temporary values; width-only types enable precision filled from the
            // temporary length; all other types disable both.
            boolean scale = _baseTypes.hasWidthType(((ColumnSO)getSO()).getTmpDataType());
            if (_baseTypes.hasScaleType(((ColumnSO)getSO()).getTmpDataType())) 
            {
                _go.precisionTextField.setEnabled(true);
                _go.precisionLabel.setEnabled(true);
                _go.scaleTextField.setEnabled(true);
                _go.scaleLabel.setEnabled(true);
                
                _go.precisionTextField.setText(((ColumnSO)getSO()).getTmpPrecision());
                _go.scaleTextField.setText(((ColumnSO)getSO()).getTmpScale());                
            }
            else if (scale) 
            {
                _go.precisionTextField.setEnabled(true);
                _go.precisionLabel.setEnabled(true);
                _go.scaleTextField.setEnabled(false);
                _go.scaleLabel.setEnabled(false);
                _go.precisionTextField.setText(((ColumnSO)getSO()).getTmpLength());
            } 
            else 
            {
                _go.precisionTextField.setEnabled(false);
                _go.precisionLabel.setEnabled(false);
                _go.scaleTextField.setEnabled(false);
                _go.scaleLabel.setEnabled(false);
            }          
            
            if (((ColumnSO)getSO()).getColumnState() == 1) 
            {
                // && binds tighter than ||, so this reads as (listed and mapped to "2") or not
                // listed at all. A listed type with any other mapping disables the storage
                // controls.
                if (_go.dataTypeComboBox.findItem(((ColumnSO)getSO()).getTmpDataType()) != -1
                        && _hashDatatype.get(((ColumnSO)getSO()).getTmpDataType()).equals("2") || _go.dataTypeComboBox.findItem(((ColumnSO)getSO()).getTmpDataType()) == -1)
                {
                    _go.ossCheckBox.setEnabled(true);
                    _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                    _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                }
                else
                {
                    _go.ossCheckBox.setEnabled(false);
                    _go.inRowRadioButton.setEnabled(false);
                    _go.offRowRadioButton.setEnabled(false);                	
                }
                
                // A state-1 column already marked computed keeps its key, identity, nullability
                // and datatype locked, because the computed page governs it.
                if (((ColumnSO)getSO()).getTmpComputedKey()) {
                    _go.primaryKeyCheckBox.setEnabled(false);
                    _go.identityCheckBox.setEnabled(false);
                    _go.allowNullsCheckBox.setEnabled(false);
                    _go.dataTypeComboBox.setEnabled(false);
                }
            } 
            else 
            {
	            // For columns not in state 1, the storage controls only display the current
	            // setting. Status 0 shows the in-row choice, 1 shows the off-row choice, and any
	            // other value leaves them unchecked.
	            _go.ossCheckBox.setEnabled(false);
	            _go.inRowRadioButton.setEnabled(false);
	            _go.offRowRadioButton.setEnabled(false);
                if (((ColumnSO)getSO()).getTmpXStatus() == 0) {
                    _go.ossCheckBox.setSelected(true);
                    _go.inRowRadioButton.setSelected(true);
                } else if (((ColumnSO)getSO()).getTmpXStatus() == 1) {
                    _go.ossCheckBox.setSelected(true);
                    _go.offRowRadioButton.setSelected(true);
                }
                
                // Existing computed columns lock type, size and nullability. Allow nulls is shown
                // cleared. The primary-key box stays usable only for a materialized column that is
                // not a functional index.
                if (((ColumnSO)getSO()).isComputedColumn()) {
                    _go.identityCheckBox.setEnabled(false);
                    _go.allowNullsCheckBox.setSelected(false);
                    _go.allowNullsCheckBox.setEnabled(false);
                    _go.dataTypeComboBox.setEnabled(false);
                    _go.scaleTextField.setEnabled(false);
                    _go.precisionTextField.setEnabled(false);
                    if (! ((ColumnSO)getSO()).isColumnMaterialized() ||
                    		((ColumnSO)getSO()).isColumnFunctionalIndex())
                        _go.primaryKeyCheckBox.setEnabled(false);
                }
            }

            // column expression
            if (((ColumnSO)getSO()).isColumnFunctionalIndex()) 
            {
                // A functional-index column shows its expression read-only. Other columns hide the
                // expression row entirely.
                _go.expressionTextField.setText(((ColumnSO)getSO()).getComputedColumnExpression());
                _go.expressionTextField.setEnabled(false);
            } 
            else 
            {
                _go.expressionTextField.setVisible(false);
                _go.expressionLabel.setVisible(false);
            }
            
            // Snapshot the initial name and datatype into the shared fields before listeners
            // return, so the encryption page sees values even if the user edits nothing.
            _name = _go.columnNameTextField.getText().trim();
            _datatype = _dataTypeTextField.getText().trim();
            
		    // A column encrypted with a non-default, non-plain key can't be part of the primary key
           	if (_propEncryption != null && ((ColumnSO)getSO()).getTmpEncrypt() && !((ColumnSO)getSO()).getTmpKey().equals(((ColumnSO)getSO()).defaultKey) && !((ColumnSO)getSO()).isPlainKey(((ColumnSO)getSO()).getTmpKey())) {
               	// setPKState(false) also clears the selection, so updatePK later treats the
               	// disabled box as removal from the key.
               	setPKState(false);
            }
			addListeners();
        }
		
        private void addListeners()
        {
            _go.columnNameTextField.getDocument().addDocumentListener(this);
            _go.primaryKeyCheckBox.addActionListener(this);
            _go.dataTypeComboBox.addActionListener(this);
            _go.allowNullsCheckBox.addActionListener(this);
            _go.precisionTextField.getDocument().addDocumentListener(this);
            _go.scaleTextField.getDocument().addDocumentListener(this);
            _go.ossCheckBox.addActionListener(this);
            _go.tableNameTextField.getDocument().addDocumentListener(this);
            _go.identityCheckBox.addActionListener(this);
            // The editable combo's text field carries typed datatype names. A key listener on it
            // catches values that are not picked from the list.
            _dataTypeTextField = (JTextField)_go.dataTypeComboBox.getEditor().getEditorComponent();
            _dataTypeTextField.addKeyListener(this);
        }
		
        private void removeListeners()
        {
            _go.columnNameTextField.getDocument().removeDocumentListener(this);
            _go.primaryKeyCheckBox.removeActionListener(this);
            _go.dataTypeComboBox.removeActionListener(this);
            _go.allowNullsCheckBox.removeActionListener(this);
            _go.precisionTextField.getDocument().removeDocumentListener(this);
            _go.scaleTextField.getDocument().removeDocumentListener(this);
            _go.ossCheckBox.removeActionListener(this);
            _go.tableNameTextField.getDocument().removeDocumentListener(this);
            _go.identityCheckBox.removeActionListener(this);
            _dataTypeTextField = (JTextField)_go.dataTypeComboBox.getEditor().getEditorComponent();
            _dataTypeTextField.removeKeyListener(this);
        }       
        /**
         * false both clears and disables the box. true only enables it and leaves the selection as
         * it was.
         */
        public void setPKState(boolean bset) {
            if (!bset) {
                _go.primaryKeyCheckBox.setSelected(false);
            } 
            _go.primaryKeyCheckBox.setEnabled(bset);
        }    
        
        /**
         * A disabled box removes the column from the key. Otherwise a change is made only when the
         * box differs from current membership, and the table's key is then rebuilt. For example, a
         * ticked box on a column not yet in the key calls setPrimaryKey and then alterPrimaryKey.
         */
        public void updatePK() throws SQLException {
            if (!_go.primaryKeyCheckBox.isEnabled()) {
                ((ColumnSO)getSO()).unSetPrimaryKey();				
            } else if (_go.primaryKeyCheckBox.isSelected() != ((ColumnSO)getSO()).isInPrimaryKey()) {
                if (_go.primaryKeyCheckBox.isSelected()) {
                    ((ColumnSO)getSO()).setPrimaryKey();
                } else {
                    ((ColumnSO)getSO()).unSetPrimaryKey();
                }
                _tableSO.alterPrimaryKey();                    
            }
        }	
        
        /**
         * A change in nullability or datatype text triggers one combined alter with the current
         * size fields. Otherwise width types alter only when precision differs from the stored
         * length, for example "10" edited to "20", and scale types alter when precision or scale
         * differ. Other types with unchanged type and nullability are left alone.
         */
        public void updateDatatypeNullOrNotNull() throws SQLException {
            if (_go.allowNullsCheckBox.isSelected() != ((ColumnSO)getSO()).allowsNulls().equals(ColumnSO.YES)
                    || !_dataTypeTextField.getText().equals(((ColumnSO)getSO()).getTmpDataType()))
            {
                ((ColumnSO)getSO()).alterDatatypeNullOrNotNull(
                        _go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), 
                        _go.precisionTextField.getText(), _go.scaleTextField.getText());
            } 
            else if (_baseTypes.hasWidthType(_dataTypeTextField.getText()))
            {
                if (!_go.precisionTextField.getText().equals(((ColumnSO)getSO()).getLength())) 
                {
                    ((ColumnSO)getSO()).alterDatatypeNullOrNotNull(
                            _go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), 
                            _go.precisionTextField.getText(), _go.scaleTextField.getText());
                }
            } 
            else if(_baseTypes.hasScaleType(_dataTypeTextField.getText())) 
            {
                if (!_go.precisionTextField.getText().equals(((ColumnSO)getSO()).getPrecision()) 
                        || !_go.scaleTextField.getText().equals(((ColumnSO)getSO()).getNumericScale()))
                {
                    ((ColumnSO)getSO()).alterDatatypeNullOrNotNull
                            (_go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), 
                            _go.precisionTextField.getText(), _go.scaleTextField.getText());
                }
            }        
        }
        
        /**
         * Called when user presses Ok in a PageController dialog.
         * Then deploy the table object changes.
         */
        public boolean deploy() throws SQLException {
            // Runs before any alter so the database's bulk option is on while the column is
            // changed.
            ColumnProperties.this.checkBulkOption();
            if (_fromColProperties) {
                // The page keeps allow-nulls and primary key mutually exclusive. This order makes
                // the column leave the key before it becomes nullable, and become not null before
                // it joins the key.
                if (_go.allowNullsCheckBox.isSelected())
                {
                	updatePK();
                	updateDatatypeNullOrNotNull();
                }
                else
                {
                	updateDatatypeNullOrNotNull();
                	updatePK();                	
                }
             
                // The rename runs last and only when the trimmed field differs from the stored
                // name, so the earlier alters act on the existing name.
                if (!((ColumnSO)getSO()).getName().equals(_go.columnNameTextField.getText().trim()))
                {
                    ((ColumnSO)getSO()).reName(_go.columnNameTextField.getText().trim());
                }            
                return true;
            }
            
            // Grid mode. Nothing is sent to the server; the row at _selectedGridRow and the
            // column's temporary fields receive the edits.
            if (_jcolumnDataGrid != null && _selectedGridRow != -1)
            {
                // The key column's icon shows the primary-key icon when ticked, the new-column
                // icon for state-1 columns, and the plain column icon otherwise.
                if (_go.primaryKeyCheckBox.isSelected()) {
                    _jcolumnDataGrid.setValueAt(ColumnBO.ICON_PRIMARY_KEY_COLUMN,
                        _selectedGridRow, JTableEditor.KEY_COLUMN);
                } else if (((ColumnSO)getSO()).getColumnState() == 1) {
                    _jcolumnDataGrid.setValueAt(ColumnBO.NEW_COLUMN_ICON,
                        _selectedGridRow, JTableEditor.KEY_COLUMN);
                } else {
                    _jcolumnDataGrid.setValueAt(ColumnBO.ICON_COLUMN,
                        _selectedGridRow, JTableEditor.KEY_COLUMN);
                }
                
                _TEtableNameTextField.setText(_go.tableNameTextField.getText());
                
                _jcolumnDataGrid.setValueAt(_go.columnNameTextField.getText().trim(), 
                        _selectedGridRow, JTableEditor.NAME_COLUMN);
                
                _jcolumnDataGrid.setValueAt(_dataTypeTextField.getText(), 
                                _selectedGridRow, JTableEditor.DATATYPE_COLUMN);

                // Fallback size values used when the text fields do not parse. For example, an
                // empty scale field throws NumberFormatException, so the grid gets 0 and
                // setupDatatypeInputs receives scale 0.
                Integer precision = new Integer("1");
                Integer scale = new Integer("0");
                
                try {
                    _jcolumnDataGrid.setValueAt(new Integer(_go.precisionTextField.getText()), 
                        _selectedGridRow, JTableEditor.SIZE_COLUMN);
                    
                    precision = new Integer(_go.precisionTextField.getText());
                } catch (NumberFormatException e) {
                    _jcolumnDataGrid.setValueAt(new Integer("1"),
                        _selectedGridRow, JTableEditor.SIZE_COLUMN);
                }
                
                try {
                    _jcolumnDataGrid.setValueAt(new Integer(_go.scaleTextField.getText()),
                            _selectedGridRow, JTableEditor.SCALE_COLUMN);
                    
                    scale = new Integer(_go.scaleTextField.getText());
                } catch (NumberFormatException e) {
                    _jcolumnDataGrid.setValueAt(new Integer("0"),
                        _selectedGridRow, JTableEditor.SCALE_COLUMN);
                }
                
                ((ColumnProperties)getParent()).getTableEditBOPage().setupDatatypeInputs(
                        ((ColumnSO)getSO()).getTmpDataType(), precision, scale,
                        _selectedGridRow);
                
                if (_go.allowNullsCheckBox.isSelected()) {
                    _jcolumnDataGrid.setValueAt(new Boolean(true),
                        _selectedGridRow, JTableEditor.ALLOWNULLS_COLUMN);
                } else {
                    _jcolumnDataGrid.setValueAt(new Boolean(false),
                        _selectedGridRow, JTableEditor.ALLOWNULLS_COLUMN);
                }

                ((ColumnSO)getSO()).setTmpIdentity(_go.identityCheckBox.isSelected());
                // Storage status mapping: in-row gives 0, off-row gives 1, the box unticked gives
                // -1. Ticked with neither radio selected leaves the temporary status unchanged.
                if (_go.ossCheckBox.isSelected()) {
                    if (_go.inRowRadioButton.isSelected()) {
                        ((ColumnSO)getSO()).setTmpXStatus(0);
                    } else if (_go.offRowRadioButton.isSelected()) {
                        ((ColumnSO)getSO()).setTmpXStatus(1);
                    }
                } else {
                    ((ColumnSO)getSO()).setTmpXStatus(-1);
                }                
            } else {
                // Reached when setGridAndRow was never called or gave row -1. Returning false
                // reports that the deploy did not complete.
                Support.showError(getConnection(), this.getClass(), 
						getJDialog(), 
						ASEUtils.getString("ERR_TABLE_EDITOR_UPDATE"));
                return false;
            }
			return true;
        }

        /**
         * Updates the column object's name from the column name field.
         */
        public void nameUpdate() {
            ((ColumnSO)getSO()).setName(_go.columnNameTextField.getText());
        }
        
        /**
         * Enter is skipped here. For other keys, a name not in the list clears and disables
         * precision and scale, and enables the storage controls only for state-1 columns. A listed
         * name is selected in the combo instead.
         */
        public void keyReleased(KeyEvent e) {
            if( e.getKeyCode() != KeyEvent.VK_ENTER) {
                String strDataType = _dataTypeTextField.getText().trim();
                //not exist in combox
                if (_go.dataTypeComboBox.findItem(strDataType) == -1) {
                    _dataTypeTextField.setText(strDataType);
                    _go.precisionTextField.setEnabled(false);
                    _go.precisionLabel.setEnabled(false);
                    _go.precisionTextField.setText("");                
                    _go.scaleTextField.setEnabled(false);
                    _go.scaleLabel.setEnabled(false);
                    _go.scaleTextField.setText("");
                    if (((ColumnSO)getSO()).getColumnState() == 1) {
                        _go.ossCheckBox.setEnabled(true);
                        _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                        _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                    } else {
                        _go.ossCheckBox.setEnabled(false);
                        _go.inRowRadioButton.setEnabled(false);
                        _go.offRowRadioButton.setEnabled(false);                	
                    }
                } else {
                    _go.dataTypeComboBox.setSelectedItem(strDataType);
                }                
                textValueChanged();
            }
        }
        
        //Required by KeyListener; not used.
        public void keyPressed(KeyEvent e) {}
        public void keyTyped(KeyEvent e) {}        
        
        public void actionPerformed(ActionEvent e) 
        {
            // Datatype change: this branch recomputes identity eligibility, the size fields and
            // the storage controls for the newly chosen type.
            if (e.getSource() == _go.dataTypeComboBox) 
            {
                String strDataType = _dataTypeTextField.getText().trim();
                _datatype = strDataType;
                // As in init, this flag holds the width check, not a scale check.
                boolean scale = _baseTypes.hasWidthType(strDataType);
                // identity is allowed for numeric, and for integer types from 12.5.3 on
                boolean identityAllowed = strDataType.equals("numeric")
                        || getConnection().getVersion().compareTo("12.5.3") >= 0 && _baseTypes.isInteger(strDataType);
                _go.identityCheckBox.setEnabled(identityAllowed);
                if (!identityAllowed) {
                    _go.identityCheckBox.setSelected(false);
                }
                // Size fields are enabled and given defaults of 1 and 0 only when they were
                // disabled. A value already typed survives a switch between two types that both
                // use that field.
                if (_baseTypes.hasScaleType(strDataType)) 
                {
                    if (!_go.precisionTextField.isEnabled())
                    {
                        _go.precisionTextField.setEnabled(true);                
                        _go.precisionLabel.setEnabled(true);
                        _go.precisionTextField.setText("1");                
                    }
                    
                    if (!_go.scaleTextField.isEnabled())
                    {
                        _go.scaleTextField.setEnabled(true);
                        _go.scaleLabel.setEnabled(true);
                        _go.scaleTextField.setText("0");
                    }
                } 
                else if (scale) 
                {
                    if (!_go.precisionTextField.isEnabled())
                    {
                        _go.precisionTextField.setEnabled(true);
                        _go.precisionLabel.setEnabled(true);
                        _go.precisionTextField.setText("1");
                    }
                    _go.scaleTextField.setEnabled(false);
                    _go.scaleLabel.setEnabled(false);
                    _go.scaleTextField.setText("");
                } 
                else 
                {
                    _go.precisionTextField.setEnabled(false);
                    _go.precisionLabel.setEnabled(false);
                    _go.precisionTextField.setText("");                
                    _go.scaleTextField.setEnabled(false);
                    _go.scaleLabel.setEnabled(false);
                    _go.scaleTextField.setText("");                
                }

                if (((ColumnSO)getSO()).getColumnState() == 1) 
                {
                    // For state-1 columns, a type with no mapping (null) or mapped to "2" enables
                    // the storage controls. A typed name not in the list therefore enables them
                    // too.
                    if (_hashDatatype.get(strDataType) == null || _hashDatatype.get(strDataType).equals("2"))
                    {
                        _go.ossCheckBox.setEnabled(true);
                        _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                        _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                    }
                    else
                    {
                        _go.ossCheckBox.setEnabled(false);
                        _go.inRowRadioButton.setEnabled(false);
                        _go.offRowRadioButton.setEnabled(false);      
                    }
                } 
                else 
                {
                    _go.ossCheckBox.setEnabled(false);
                    _go.inRowRadioButton.setEnabled(false);
                    _go.offRowRadioButton.setEnabled(false);
                }
                
                // synchronized encryption key page.
                if (_propEncryption != null)
                {
	                if (_fromColProperties) {
						_propEncryption.enableApplyButton(true);
	                } else {
	                    _propEncryption.setPageModified(true);
	                }
                }
            } 
            else if (e.getSource() == _go.ossCheckBox)
            {
                _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
            }
            else if (e.getSource() == _go.allowNullsCheckBox)
            {
                // Ticking allow nulls unticks primary key, and the next branch does the reverse,
                // so both are never ticked together after a user click.
                if (_go.allowNullsCheckBox.isSelected() && _go.primaryKeyCheckBox.isSelected()) 
                {
                    _go.primaryKeyCheckBox.setSelected(false);
                }            
            }
            
            if (e.getSource() == _go.primaryKeyCheckBox)
            {
                if (_go.allowNullsCheckBox.isSelected() && _go.primaryKeyCheckBox.isSelected()) 
                {
                    _go.allowNullsCheckBox.setSelected(false);
                }            
            }
			
            // Only ticking identity, not unticking it, adjusts the datatype.
            if ((e.getSource() == _go.identityCheckBox)
                && _go.identityCheckBox.isSelected()) 
            {
            	updateDataTypeComponents();
            }

            textValueChanged();            
        }
		
		/**
		 * Versions are compared as strings. At or below "12.5.2", any type is forced to numeric
		 * with scale 0 and not null. From "12.5.3" on, only non-integer types are forced. For
		 * example, version "12.5.4" with an integer type keeps its type.
		 */
		private void updateDataTypeComponents() 
		{
		    String version = getConnection().getVersion();
			String dataType = _dataTypeTextField.getText();

			if (version.compareTo("12.5.2") <= 0
				|| (version.compareTo("12.5.3") >= 0) 
					&& !_baseTypes.isInteger(dataType)) 
			{
				_go.allowNullsCheckBox.setSelected(false);
				_go.dataTypeComboBox.setSelectedItem("numeric");
				_go.scaleTextField.setText("0");				
			}
		}

		/**
		 * Document events from the name, size and table-name fields feed the same change handling
		 * as the other listeners.
		 */
		public void textValueChanged(DocumentEvent e) {
			textValueChanged();            
		}
		
		/**
		 * Listeners are detached before the panel is released, so no event reaches a page whose
		 * panel is gone.
		 */
		public void releaseResources()
		{
		    if (_go != null)
		    {
				_go.columnNameTextField.getDocument().removeDocumentListener(this);
	            _go.primaryKeyCheckBox.removeActionListener(this);
	            _go.dataTypeComboBox.removeActionListener(this);
	            _go.allowNullsCheckBox.removeActionListener(this);
	            _go.precisionTextField.getDocument().removeDocumentListener(this);
	            _go.scaleTextField.getDocument().removeDocumentListener(this);
	            _go.ossCheckBox.removeActionListener(this);
	            _go.tableNameTextField.getDocument().removeDocumentListener(this);
	            _go.identityCheckBox.removeActionListener(this);
                _go.releaseResources();
	            _go = null;
		    }
		    
		    if (_dataTypeTextField != null)
		    {
		        _dataTypeTextField.removeKeyListener(this);
		        _dataTypeTextField = null;
		    }
		    super.releaseResources();
		}
    }

    /**
     * Implements the Rules and defaults page.
     */
    class ColumnPropRulesAndDefaultsPage extends ASEBasePropDocPage 
                                            implements ActionListener {
        
        private ColumnPropGOPage2 _go;
        /**
         * Editor of the editable default-value combo. Its text is the inline default value written
         * in deploy.
         */
        JTextField _defaultTextField;
        
        /**
         * Unlike the general page, listeners are attached once, here. The binding and value combos
         * start disabled until init applies the current selection.
         */
        public ColumnPropRulesAndDefaultsPage(ColumnProperties parent) {
            super(parent, new ColumnPropGOPage2(), 
                        ASEUtils.getString("MSG_RULES_AND_DEFAULTS"));

            _go = (ColumnPropGOPage2)getJPanel();
            _go.defaultNoneRadioButton.addActionListener(this);
            _go.defaultBindingRadioButton.addActionListener(this);
            _go.defaultValueRadioButton.addActionListener(this);
            _go.ruleBindingComboBox.addActionListener(this);
            _go.defaultBindingComboBox.addActionListener(this);
            _go.defaultValueComboBox.addActionListener(this);
            _go.defaultPropertiesButton.addActionListener(this);
            _go.rulePropertiesButton.addActionListener(this);
            _go.ruleBindingComboBox.addActionListener(this);
            _defaultTextField = (JTextField)_go.defaultValueComboBox.getEditor().getEditorComponent();
            _defaultTextField.getDocument().addDocumentListener(this);
            _go.defaultBindingComboBox.setEnabled(false);
            _go.defaultPropertiesButton.setEnabled(false);
            _go.defaultValueComboBox.setEnabled(false);
        }

        /**
         * Retrieves the help id for the dialog page.
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_RULES_AND_DEFAULTS_1252";
        }

        /**
         * The three lists are filled first, so the setSelectedItem calls below can match existing
         * entries.
         */
        public void init() throws SQLException {
            fillRuleBinding();
            fillDefaultValueList();
            fillDefaultBinding();
            
            // A temporary default selection of -1 is resolved from the stored data: a bound
            // default name gives 1, else inline text gives 2, else 0. The result is written back,
            // so later passes take the explicit branch. Items are formatted "name ( owner )".
            if ((((ColumnSO)getSO()).getTmpDefaultSelection() == -1
                    && ((ColumnSO)getSO()).getTmpDefaultName() != null)
                || ((ColumnSO)getSO()).getTmpDefaultSelection() == 1)
            {
                String defName = ((ColumnSO)getSO()).getTmpDefaultName();
                String defOwner = ((ColumnSO)getSO()).getTmpDefaultOwner();
                String defItem = defName + " ( " + defOwner + " )";

                _go.defaultBindingRadioButton.setSelected(true);
                _go.defaultBindingComboBox.setEnabled(true);
                _go.defaultPropertiesButton.setEnabled(true);
                _go.defaultBindingComboBox.setSelectedItem(defItem);
				((ColumnSO)getSO()).setTmpDefaultSelection(1);
            } 
            else if ((((ColumnSO)getSO()).getTmpDefaultSelection() == -1
                        && ((ColumnSO)getSO()).getTmpInlineDefaultText() != null)
                    || ((ColumnSO)getSO()).getTmpDefaultSelection() == 2)
            {
                _go.defaultValueRadioButton.setSelected(true);
                _go.defaultValueComboBox.setEnabled(true);
                _go.defaultValueComboBox.setSelectedItem(((ColumnSO)getSO()).getTmpInlineDefaultText());
				((ColumnSO)getSO()).setTmpDefaultSelection(2);
            } 
            else if (((ColumnSO)getSO()).getTmpDefaultSelection() == -1
                        || ((ColumnSO)getSO()).getTmpDefaultSelection() == 0)
            {
                _go.defaultNoneRadioButton.setSelected(true);
                _go.defaultBindingComboBox.setEnabled(false);
                _go.defaultPropertiesButton.setEnabled(false);
                _go.defaultValueComboBox.setEnabled(false);
				((ColumnSO)getSO()).setTmpDefaultSelection(0);
            }

            //
            // The rule is applied whether the above exist or not.
            //
            String ruleName = ((ColumnSO)getSO()).getTmpRuleName();
            String ruleOwner = ((ColumnSO)getSO()).getTmpRuleOwner();
            String ruleSelection = ruleName + " ( " + ruleOwner + " )";
            _go.ruleBindingComboBox.setSelectedItem(ruleSelection);
            // The rule properties button is enabled only when a rule is selected rather than the
            // none entry.
            _go.rulePropertiesButton.setEnabled(
                    !((String)_go.ruleBindingComboBox.getSelectedItem()).equals(
                        ASEUtils.getString("MSG_NONE")));
            
        // If Computed, disable all the default stuffs
        if (((ColumnSO)getSO()).isComputedColumn())
        {
            // Computed columns take no default, so every default control is locked.
            _go.defaultBindingComboBox.setEnabled(false);
            _go.defaultBindingRadioButton.setEnabled(false);
            _go.defaultNoneRadioButton.setEnabled(false);
            _go.defaultPropertiesButton.setEnabled(false);
            _go.defaultValueComboBox.setEnabled(false);
            _go.defaultValueRadioButton.setEnabled(false);            
        }
            
        // Apply is turned off so the selections made above do not look like user edits.
        enableApplyButton(false);            
        }
        
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.defaultNoneRadioButton) {
                _go.defaultBindingComboBox.setEnabled(false);
                _go.defaultValueComboBox.setEnabled(false);
                _go.defaultPropertiesButton.setEnabled(false);
            } else if(e.getSource() == _go.defaultBindingRadioButton) {
                _go.defaultBindingComboBox.setEnabled(true);
                _go.defaultPropertiesButton.setEnabled(true);
                _go.defaultValueComboBox.setEnabled(false);
            } else if(e.getSource() == _go.defaultValueRadioButton) {
                _go.defaultBindingComboBox.setEnabled(false);
                _go.defaultPropertiesButton.setEnabled(false);
                _go.defaultValueComboBox.setEnabled(true);
            } else if(e.getSource() == _go.defaultPropertiesButton) {
                // Walks up the tree from the column container through the table and tables
                // container to the database node. This assumes the page sits under that hierarchy.
                DatabaseBO databaseBO = 
                    (DatabaseBO)((TablesCtrBO)((TableBO)
                    ((ColumnsCtrBO)getParentCtr()).getParent()).getParent()).
                    getParent();

                String defSelection = ((String)_go.defaultBindingComboBox.
                        getSelectedItem()).trim();
                // Splits "name ( owner )". For "d1 ( dbo )", '(' is at index 3, so the name is
                // "d1", and the text up to the last character, trimmed, is "dbo".
                int end = defSelection.indexOf('(');
                String defName = defSelection.substring(0, end).trim();
                String defOwner = defSelection.substring(end+1,
                    defSelection.length()-1).trim();                
                ContainerViewBO.openDefaultProperties(
                        databaseBO, defOwner, defName);
            } else if(e.getSource() == _go.rulePropertiesButton) {
                DatabaseBO databaseBO = 
                    (DatabaseBO)((TablesCtrBO)((TableBO)
                    ((ColumnsCtrBO)getParentCtr()).getParent()).getParent()).
                    getParent();

                String defSelection = ((String)_go.ruleBindingComboBox.
                        getSelectedItem()).trim();
                int end = defSelection.indexOf('(');
                String defName = defSelection.substring(0, end).trim();
                String defOwner = defSelection.substring(end+1,
                    defSelection.length()-1).trim();                
                ContainerViewBO.openRuleProperties(
                        databaseBO, defOwner, defName);
            } else if(e.getSource() == _go.ruleBindingComboBox) {
                // An index of -1 occurs while the combo is cleared and refilled, so the button is
                // left as is then.
                if (_go.ruleBindingComboBox.getSelectedIndex() >= 0) {
                    _go.rulePropertiesButton.setEnabled(
                        !((String)_go.ruleBindingComboBox.getSelectedItem()).equals(
                            ASEUtils.getString("MSG_NONE")));
                }
            }            
            // Any control on this page counts as an edit: it enables Apply in server mode and
            // marks the page modified in grid mode.
            if (_fromColProperties) {
                enableApplyButton(true);
            } else {
                setPageModified(true);
            }
        }
        
        public void textValueChanged(DocumentEvent e) {
            if (_fromColProperties) {
                enableApplyButton(true);
            } else {
                setPageModified(true);
            }
        }

        /**
         * With no defaults available, the binding radio is disabled so the binding choice cannot
         * be made.
         */
        private void fillDefaultBinding() throws SQLException {
            Vector v = ((ColumnSO)getSO()).getDefaults();
            String[] list = (String[])v.toArray(new String[v.size()]);
            _go.defaultBindingComboBox.clear();
        
            if (list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    _go.defaultBindingComboBox.addItem(list[i]);
                }
            } else {
                _go.defaultBindingRadioButton.setEnabled(false);
                _go.defaultBindingComboBox.setEnabled(false);
            }        
        }

        private void fillDefaultValueList() {
            String object = ((ColumnSO)getSO()).getTmpInlineDefaultText();
            _go.defaultValueComboBox.clear();
            // null, "user" and "null" become a blank first entry, because "user" and "null" are
            // added as fixed choices below. Any other inline default heads the list.
            if (object == null || object.equals("user")
                    || object.equals("null")) {
                _go.defaultValueComboBox.addItem("");
            } else {
                _go.defaultValueComboBox.addItem(object);
            }        
            _go.defaultValueComboBox.addItem("user");
            _go.defaultValueComboBox.addItem("null");
        }
        
        private void fillRuleBinding() throws SQLException {
            Vector v = ((ColumnSO)getSO()).getRules();
            String[] list = (String[])v.toArray(new String[v.size()]);        
            _go.ruleBindingComboBox.clear();        
            // The none entry sits at index 0, so deploy treats any index above 0 as a real rule.
            _go.ruleBindingComboBox.addItem(ASEUtils.getString("MSG_NONE"));        
        
            if (list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    _go.ruleBindingComboBox.addItem(list[i]);                
                }
            }        
        }
    
        
        /**
         * Called to deploy the table object changes.
         */
        public boolean deploy() throws SQLException {
            // Server mode compares the bound rule, formatted as "name ( owner )", with the
            // selection. With no rule bound this gives "null ( null )". That differs from the none
            // entry, yet nothing is unbound because the name is null, and nothing is bound at
            // index 0.
            if (_fromColProperties) {
                StringBuffer str1 = new StringBuffer();
                str1.append(((ColumnSO)getSO()).getRuleName());
                str1.append(" ( ");
                str1.append(((ColumnSO)getSO()).getRuleOwner());
                str1.append(" )");
                String rule1 = str1.toString();

                if (!rule1.equals(_go.ruleBindingComboBox.getSelectedItem())) {
                    if (((ColumnSO)getSO()).getRuleName() != null) {
						((ColumnSO)getSO()).unbindRule();
					}
					if (_go.ruleBindingComboBox.getSelectedIndex() > 0) {
						String ruleSelection = (String)_go.ruleBindingComboBox.getSelectedItem();
						int end = ruleSelection.indexOf("(");
						// end-1 drops the space before '('. For "r1 ( dbo )", end is 3, the name
						// is "r1", and the owner is the text between '(' and ')', trimmed to
						// "dbo".
						String ruleName = ruleSelection.substring(0, end-1).trim();
						String ruleOwner = ruleSelection.substring(end+1, 
								   ruleSelection.indexOf(")")).trim();
						((ColumnSO)getSO()).bindRule(ruleName, ruleOwner);
					}
				}
				// Defaults are applied according to what is currently set on the server: a bound
				// default, then an inline default, then neither.
				if (((ColumnSO)getSO()).getDefaultName() != null)
                {
					if (_go.defaultNoneRadioButton.isSelected()) {
						((ColumnSO)getSO()).unbindDefault();
					} else if (_go.defaultValueRadioButton.isSelected()) {
						((ColumnSO)getSO()).unbindDefault();        
						// An empty value is stored as the inline default "null".
						if (_defaultTextField.getText().trim().length() == 0) {
						    ((ColumnSO)getSO()).addInlineDefault("null");
						} else {
						    ((ColumnSO)getSO()).addInlineDefault(
                                        _defaultTextField.getText().trim());
						}
					} else if (_go.defaultBindingRadioButton.isSelected()) {
						String defSelection = (String)_go.defaultBindingComboBox.getSelectedItem();
						int end = defSelection.indexOf("(");
						String defName = defSelection.substring(0, end-1).trim();
						String defOwner = defSelection.substring(end+1, 
								  defSelection.indexOf(")")).trim();        
						// A bound default is replaced only when the chosen name or owner differs
						// from the current one.
						if (!defName.equals(((ColumnSO)getSO()).getDefaultName())
								|| !defOwner.equals(((ColumnSO)getSO()).getDefaultOwner()))
                        {
							((ColumnSO)getSO()).unbindDefault();
							((ColumnSO)getSO()).bindDefault(defName, defOwner);
						}    
					}
				} 
                else if (((ColumnSO)getSO()).getInlineDefaultText() != null) 
                {
					if (_go.defaultNoneRadioButton.isSelected()) {
						((ColumnSO)getSO()).removeInlineDefault();
					} else if (_go.defaultBindingRadioButton.isSelected()) {
						((ColumnSO)getSO()).removeInlineDefault();
						String defSelection = (String)_go.defaultBindingComboBox.getSelectedItem();
						int end = defSelection.indexOf("(");
						String defName = defSelection.substring(0, end-1).trim();
						String defOwner = defSelection.substring(end+1, 
								   defSelection.indexOf(")")).trim();        
						((ColumnSO)getSO()).bindDefault(defName, defOwner);
					} else if (_go.defaultValueRadioButton.isSelected()) {
						// An existing inline default is rewritten only when the trimmed text
						// changed.
						if (!_defaultTextField.getText().trim().equals(
								((ColumnSO)getSO()).getInlineDefaultText())) 
						{
							if (_defaultTextField.getText().trim().length() == 0) {
								((ColumnSO)getSO()).addInlineDefault("null");
							} else {
								((ColumnSO)getSO()).addInlineDefault(_defaultTextField.getText().trim());
							}    
						}
					}
                } else if (_go.defaultBindingRadioButton.isSelected()) {
                    String defSelection = 
                        (String)_go.defaultBindingComboBox.getSelectedItem();
                    int end = defSelection.indexOf("(");
                    String defName = defSelection.substring(0, end-1).trim();
                    String defOwner = defSelection.substring(end+1, 
                               defSelection.indexOf(")")).trim();        
                    ((ColumnSO)getSO()).bindDefault(defName, defOwner);
                } else if (_go.defaultValueRadioButton.isSelected()) {
                    if (_defaultTextField.getText().trim().length() == 0) {
						((ColumnSO)getSO()).addInlineDefault("null");
                    } else {
                        ((ColumnSO)getSO()).addInlineDefault(
                                _defaultTextField.getText().trim());
                    }
                }                
            } else {                
                // Grid mode only records choices in the temporary fields. The none entry stores a
                // null rule name and owner.
                String ruleSelection = (String)_go.ruleBindingComboBox.getSelectedItem();
                if (ruleSelection.equals(ASEUtils.getString("MSG_NONE"))) {
                    ((ColumnSO)getSO()).setTmpRuleName(null);
                    ((ColumnSO)getSO()).setTmpRuleOwner(null);
                } else {
                    int end = ruleSelection.indexOf("(");
                    String ruleName = ruleSelection.substring(0, end-1).trim();
                    String ruleOwner = ruleSelection.substring(end+1, 
                               ruleSelection.indexOf(")")).trim();        
                    ((ColumnSO)getSO()).setTmpRuleName(ruleName);
                    ((ColumnSO)getSO()).setTmpRuleOwner(ruleOwner);
                }

                // The temporary default selection uses the same codes init reads: 0 none, 1
                // binding, 2 value.
                if (_go.defaultNoneRadioButton.isSelected()) {
                    ((ColumnSO)getSO()).setTmpDefaultSelection(0);
                } else if (_go.defaultBindingRadioButton.isSelected()) {
                    ((ColumnSO)getSO()).setTmpDefaultSelection(1);
    
                    String defSelection = (String)_go.defaultBindingComboBox.getSelectedItem();
                    int end = defSelection.indexOf("(");
                    String defName = defSelection.substring(0, end-1).trim();
                    String defOwner = defSelection.substring(end+1, 
                               defSelection.indexOf(")")).trim();        
                    ((ColumnSO)getSO()).setTmpDefaultName(defName);
                    ((ColumnSO)getSO()).setTmpDefaultOwner(defOwner);
                } else if (_go.defaultValueRadioButton.isSelected()) {
                    ((ColumnSO)getSO()).setTmpDefaultSelection(2);
                    ((ColumnSO)getSO()).setTmpInlineDefaultText(
                            _defaultTextField.getText().trim());
                }                                
            }
            return true;
        }
		
		/**
		 * Detaches every listener this page attached before releasing its panel.
		 */
		public void releaseResources()
		{
		    if (_defaultTextField != null)
		    {
	            _defaultTextField.getDocument().removeDocumentListener(this);
	            _defaultTextField = null;
		    }
		    
		    if (_go != null)
		    {
		        _go.defaultNoneRadioButton.removeActionListener(this);
	            _go.defaultBindingRadioButton.removeActionListener(this);
	            _go.defaultValueRadioButton.removeActionListener(this);
	            _go.ruleBindingComboBox.removeActionListener(this);
	            _go.defaultBindingComboBox.removeActionListener(this);
	            _go.defaultValueComboBox.removeActionListener(this);;
	            _go.defaultPropertiesButton.removeActionListener(this);;
	            _go.rulePropertiesButton.removeActionListener(this);;
	            _go.ruleBindingComboBox.removeActionListener(this);;
                _go.releaseResources();
		        _go = null;
		    }
			super.releaseResources();		    
		}
    }

    class ColumnPropCheckConstraintsPage extends ASEBasePropertiesPage2 
                                            implements ActionListener {
    
        private JTable _table;
        /**
         * Column headings for the constraint table: name and creator.
         */
        private Vector _heading = new Vector();
        private JLabelTableModel _tableModel;
        /**
         * The last wizard opened from this page, kept so cancel and deploy can drop it from the
         * open-window list.
         */
        CheckConstraintWizard _ccWiz;
        
        private ColumnPropGOPage3 _go;
        public ColumnPropCheckConstraintsPage(ColumnProperties parent) {
            super(parent, new ColumnPropGOPage3(), ASEUtils.getString("DNAME_CHECKCONSTRAINTS"));
            _go = (ColumnPropGOPage3)getJPanel();
            initHeading();
            _go.addButton.addActionListener(this);
            _go.deleteButton.addActionListener(this);
        }
        
        public void initHeading() {
            _heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            _heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
        }
        
        /**
         * return the help id for the dialog page 
         *
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_CHECK_CONSTRAINTS_1252";
        }   

        public void actionPerformed(ActionEvent e) {
			// Apply is enabled for both buttons, including an add whose wizard is cancelled.
			enableApplyButton(true);
            if (e.getSource() == _go.addButton) {
                TableSO tso = ((ColumnSO)getSO()).getTableSO();
                // The new constraint starts with an empty name and is tied to the column's table.
                // The wizard receives the table model and headings along with it.
                CheckConstraintSO ccso = 
                    new CheckConstraintSO(((ColumnSO)getSO()).getConnection(), "", tso);

                TableBO tableBO = 
                    (TableBO)((ColumnsCtrBO)getParentCtr()).getParent();
                CheckConstraintsCtrBO ctr = new CheckConstraintsCtrBO(tableBO);
                _ccWiz = new CheckConstraintWizard(ccso, ctr, (ColumnSO)getSO(), 
                                                        _table, _tableModel, _heading);
                if (ASEBaseDialog2.showDialog(getJDialog(), _ccWiz, true)) {
                    //fill check constraints
                    try {
                        // After the wizard is confirmed, the model is rebuilt from the server
                        // list, provided init has already created one.
                        if(_tableModel != null) {
                            _tableModel = new JLabelTableModel(_heading, 
                                    ((ColumnSO)getSO()).getCheckConstraints());
                            _table.setModel(_tableModel);
                        }
                    } catch (SQLException ex) {
                        Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex);
                    }        
                }
            } else if (e.getSource() == _go.deleteButton) {
                int selections[] = _table.getSelectedRows();        
                // Rows are removed from the highest index down, so earlier indices stay valid. For
                // selected rows 1 and 3, row 3 goes first, then row 1. The removal is local until
                // deploy.
                for (int i = selections.length - 1; i >= 0; i--) {
                    _tableModel.removeRow(selections[i]);
                    _go.searchConditionEditor.setText("");
                }
                //update table.
                _table.tableChanged(new TableModelEvent(_tableModel));
                _go.deleteButton.setEnabled(false);
            }
        }
        
        public void init() throws SQLException {
            // Each click reads the constraint name from model column 2 and shows that constraint's
            // search condition in the read-only editor.
            _tableModel = new JLabelTableModel(_heading, ((ColumnSO)getSO()).getCheckConstraints());
            _table = new ASETable();
            _table.setModel(_tableModel);        
            _table.setDefaultRenderer(new JLabel().getClass(), 
                                        new MyCellRenderer());
            _go.scroll.getViewport().setView(_table);
            _table.sizeColumnsToFit(4);
            _go.searchConditionEditor.setEditable(false);
        	final ColumnSO cso = (ColumnSO)getSO();            
            MouseAdapter mouse = new MouseAdapter() {         
                public void mouseClicked(MouseEvent e) {
                    int row = _table.getSelectedRow();
                    if (row != -1 && _table.getRowCount() > 0) {
                        String constraintName = (String)_table.getModel().getValueAt(row, 2);
                        _go.searchConditionEditor.setText(cso.getConstraintSearchCondition(constraintName));
                    }
                }
            };
            _table.addMouseListener(mouse);
            _go.deleteButton.setEnabled(false);
            //Specify listSelectionListener;
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.deleteButton.setEnabled(false);
                }
            
                public void selectAction() {
                    _go.deleteButton.setEnabled(true);
                }
            };
            _table.getSelectionModel().addListSelectionListener(selListener);
        }

        /**
         * Drops the wizard's entry from Support's open-window registry, using the ID the wizard
         * generates for itself.
         */
        public void closeRelatedWizards() {
            if (_ccWiz != null) {
                Support.removeOpenWindow(_ccWiz.generateID(_ccWiz));
            }        
        }
        
        public boolean onCancel() {
            closeRelatedWizards();
            return true;
        }

		/**
		 * Only removals are applied here. Each server constraint vector not found among the model
		 * rows, compared by Vector.equals, is dropped from the column.
		 */
		public boolean deploy() throws SQLException {
			Vector ccInitList = ((ColumnSO)getSO()).getCheckConstraints();
			for (int i = 0; i < ccInitList.size(); i++) {
				Vector v = (Vector)ccInitList.elementAt(i);
				if (!_tableModel.getData().contains(v)) {
					((ColumnSO)getSO()).removeCheckConstraint(v);
				}
			}
            closeRelatedWizards();
			return true;
		}
		
		public void releaseResources()
		{
		    _table = null;
		    _heading = null;
		    _tableModel = null;
		    _ccWiz = null;
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.releaseResources();
		    _go = null;
			super.releaseResources();		    
		}
    }

    /**
     * Implements the computed columns page of the column dialog.
     */
    class ColumnPropComputedColumnsPage extends ASEBasePropDocPage 
                                        implements ActionListener {

        private ColumnPropGOComputePage _go;

        /**
         * The expression and materialized listeners are set here. The compute checkbox listener is
         * added in init, and only for columns not in state 2.
         */
        public ColumnPropComputedColumnsPage(ColumnProperties parent) {
            super(parent, new ColumnPropGOComputePage(), ASEUtils.getString("DNAME_COMPUTED_COLUMNS"));
            _go = (ColumnPropGOComputePage)getJPanel();
            _go.materializedCheckBox.addActionListener(this);
            _go.expressionTextField.getDocument().addDocumentListener(this);        
        }

        public void init() throws SQLException {
            // State 2 shows the server's values and locks the compute box ticked. Other states
            // show the temporary values and let the box be toggled.
            if (((ColumnSO)getSO()).getColumnState() == 2) {
                _go.computeCheckBox.setSelected(true);
                _go.computeCheckBox.setEnabled(false);
                _go.materializedCheckBox.setSelected(((ColumnSO)getSO()).
                                            isColumnMaterialized() );
                _go.expressionTextField.setText(((ColumnSO)getSO()).
                                            getComputedColumnExpression() );
            } else {
                _go.computeCheckBox.setSelected(((ColumnSO)getSO()).getTmpComputedKey());
                _go.computeCheckBox.addActionListener(this);
                _go.expressionTextField.setText(((ColumnSO)getSO()).getTmpComputedExpression());
                _go.materializedCheckBox.setSelected(((ColumnSO)getSO()).getTmpMaterialized());
            }
            
            // When the column is not computed, the expression and materialized controls are
            // disabled.
            if (!_go.computeCheckBox.isSelected()) {
                setComponents(false);
            }        
        }

        private void setComponents(boolean isEnabled) {
            _go.expressionLabel.setEnabled(isEnabled);
            _go.expressionTextField.setEnabled(isEnabled);
            _go.materializedCheckBox.setEnabled(isEnabled);        
        }
        
        /**
         * Called from the encryption page. Clearing the box and the temporary flag keeps a column
         * from being both encrypted and computed.
         */
        public void unSelectOption() {
            _go.computeCheckBox.setSelected(false);
            setComponents(false);
            ((ColumnSO)getSO()).setTmpComputedKey(false);            
        }
        
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.computeCheckBox) {
                // Ticking compute unticks encryption, except for state-2 columns.
                if (_go.computeCheckBox.isSelected()) {
                    setComponents(true);
					((ColumnSO)getSO()).setTmpComputedKey(true);
                    if (_propEncryption != null 
							&& ((ColumnSO)getSO()).getColumnState()
                                                    != 2) {
                        _propEncryption.unSelectOption();
                    }
                } else {
                    setComponents(false);
					((ColumnSO)getSO()).setTmpComputedKey(false);
                }
            } else {
               ((ColumnSO)getSO()).setTmpMaterialized(_go.materializedCheckBox
                                                            .isSelected());
            }

            if (_fromColProperties) {
                enableApplyButton(true);
            } else {
                setPageModified(true);
            }
        }
        
        /**
         * An empty expression turns Apply off and is not stored. Any other text is kept as the
         * temporary expression.
         */
        public void textValueChanged(DocumentEvent e) {
        	if (_go.expressionTextField.getText().length() == 0) {
        		enableApplyButton(false);
        		return;
        	}
            ((ColumnSO)getSO()).setTmpComputedColumnExpression(_go.expressionTextField.getText());
            if (_fromColProperties) {
                enableApplyButton(true);
            } else {
                setPageModified(true);
            }
        }
        
        public boolean deploy() throws SQLException {
            ColumnProperties.this.checkBulkOption();
            // Server mode applies the computed settings directly. Grid mode passes the compute
            // choice, column state and row to the table editor page.
            if (_fromColProperties) {
                ((ColumnSO)getSO()).updateComputedCol();        
            } else{
                ((ColumnProperties)getParent()).getTableEditBOPage().setupComputedCols(
	                    _go.computeCheckBox.isSelected(), 
	                    ((ColumnSO)getSO()).getColumnState(),
	                    ((ColumnProperties)getParent()).getSelectedRowNum());
            }    
            return true;
        }
        
        /**
         * Retrieves the help id for the dialog page.
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_COMPUTED_COL_15";
        }        
		
		public void releaseResources()
		{
		    if (_go != null)
		    {
		        _go.computeCheckBox.removeActionListener(this);
		        _go.materializedCheckBox.removeActionListener(this);
		        _go.expressionTextField.getDocument().removeDocumentListener(this);
                _go.releaseResources();
		        _go = null;
		    }
			super.releaseResources();		    
		}
    }
    
    class ColumnPropPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {
    
        /**
         * Combo indexes, matching the order in which initComboBox adds users, groups and roles.
         */
        private static final int COMBO_USERS = 0;
        private static final int COMBO_GROUPS = 1;
        private static final int COMBO_ROLES = 2;
    
        private PropGOPermissionPage _go;
        
        private JPermissionGrid _grid;
    
        /**
         * Creates a new instance of ColumnPropPermissionPage
         */
        public ColumnPropPermissionPage(ColumnProperties parent) {
            super(parent, new PropGOPermissionPage(), ASEUtils.getString("MSG_PERMISSIONS"));
            _go = (PropGOPermissionPage)getJPanel();
            initComboBox();
            _go.permissionComboBox.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
        }
        
        /**
         * return the help id for the dialog page
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_PERMISSIONS_1253";
        }   
    
        /**
         * Permission lists are loaded after the grid is built, and public permissions are merged
         * into the group list before the first fill.
         */
        public void init() throws SQLException {
        
            _grid = new JPermissionGrid(getParent().getJDialog(), ((ColumnSO)getSO()).getConnection());
            _go.objectsScrollPane.getViewport().setView(_grid.getTable());
              
            addKeyboardActions();
            addMouseActions();
            
            // specify listSelectionListener
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.propertiesButton.setEnabled(false);
                }
                public void selectAction() {
                    _go.propertiesButton.setEnabled(true);
                }
            };
            
            //set the propertiesButton disabled
            _go.propertiesButton.setEnabled(false);
    
            _grid.getTable().getSelectionModel().addListSelectionListener(selListener);
    
            ((ColumnSO)getSO()).setPermissionLists(getConnection().isEncryptedKeyEnabled());
            ((ColumnSO)getSO()).setRolePermissionLists(getConnection().isEncryptedKeyEnabled());
            PermissionHelper.mergePublicPermission(((ColumnSO)getSO()).getGroupListPermissionList(), ((ColumnSO)getSO()).getPublicPermissionList());
            refreshScreen();
        }
        
        private void initComboBox() {
            // Items are JLabels with icons, so the combo uses MyCellRenderer to draw them. The
            // constructor adds its listener only after this, so selecting index 0 here does not
            // trigger refreshScreen before the grid exists.
            _go.permissionComboBox.setRenderer(new MyCellRenderer());
            
            ImageIcon FolderIcon = UserBO.USER_ICON;
			ImageIcon groupFolderIcon = GroupBO.GROUP_ICON;
            ImageIcon roleFolderIcon = RoleBO.ROLE_ICON;
            
            _go.permissionComboBox.removeAllItems();
            _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_USERS"), 
                FolderIcon, SwingConstants.LEFT));
            _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_GROUPS"), 
                groupFolderIcon, SwingConstants.LEFT));
            _go.permissionComboBox.addItem(new JLabel(ASEUtils.getString("DNAME_ROLES"), 
                roleFolderIcon, SwingConstants.LEFT));
        
            _go.permissionComboBox.setSelectedIndex(COMBO_USERS);
        }
        
        /**
         * The grid is refilled for the chosen principal type. Users see group-derived permissions;
         * groups see public ones.
         */
        private void refreshScreen() {
            int comboIndex = _go.permissionComboBox.getSelectedIndex();
            if(comboIndex == COMBO_USERS) {
                _grid.fillUserList(((ColumnSO)getSO()).getUserPermissionList(), ((ColumnSO)getSO()).getGroupListPermissionList());
            } else if (comboIndex == COMBO_GROUPS) {
                _grid.fillGroupList(((ColumnSO)getSO()).getGroupPermissionList(), ((ColumnSO)getSO()).getPublicPermissionList());
            } else if (comboIndex == COMBO_ROLES) {
                _grid.fillRoleList(((ColumnSO)getSO()).getRolePermissionList());
            }
            
            // The refill clears the selection, so the properties button starts disabled.
            _go.propertiesButton.setEnabled(false);
        }
    
        public void actionPerformed(ActionEvent e) {
        
            // Opens a properties dialog for each selected row, with the name taken from grid
            // column 0. Roles are server-level, so their dialog is opened on the server node above
            // the databases container.
            if (e.getSource() == _go.propertiesButton) {
                int indexCombobox = _go.permissionComboBox.getSelectedIndex();
                
                int[] selrow = _grid.getTable().getSelectedRows();
                
                String objectName;
                String roleName;
                
                DatabaseBO dbo = (DatabaseBO)((TablesCtrBO)((TableBO)((ColumnsCtrBO)getParentCtr()).getParent()).getParent()).getParent();

                if (indexCombobox == COMBO_USERS) {
                    for(int i = 0; i < selrow.length; i++) {
                        objectName = (String)_grid.getTable().getValueAt(selrow[i], 0);		
                        ContainerViewBO.openUserProperties(dbo, objectName);                                
                    }
                }
                
                if (indexCombobox == COMBO_GROUPS) {
                    for(int i = 0; i < selrow.length; i++) {
                        objectName = (String)_grid.getTable().getValueAt(selrow[i], 0);
                        ContainerViewBO.openGroupProperties(dbo, objectName);                                
                    }
                }
                
                if (indexCombobox == COMBO_ROLES) {
                    for(int i = 0; i < selrow.length; i++) {
                        roleName = (String)_grid.getTable().getValueAt(selrow[i], 0);
                        ServerBO sbo = 
                        (ServerBO)((DatabasesCtrBO)dbo.getParent()).getParent();
                        ContainerViewBO.openRoleProperties(sbo, roleName);
                    }
                }        
            } else {
                // The combo is the only other registered source; a change refills the grid.
                refreshScreen();
            }
        }        
        
        private void addKeyboardActions() {
            ActionListener actionList = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int selectedRow = _grid.getTable().getSelectedRow();
                    int selectedColumn = _grid.getTable().getSelectedColumn();
                    // Column 0 holds the principal name, so Enter or Space toggles a permission
                    // only in columns after it.
                    if(selectedColumn > 0) 
                    {
                        _grid.onClickedCell(selectedRow, selectedColumn);
                        enableApplyButton(true);
                    }
                }            
            };  
            _grid.getTable().registerKeyboardAction(actionList, KeyStroke.getKeyStroke(
                        KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
            _grid.getTable().registerKeyboardAction(actionList, KeyStroke.getKeyStroke(
                        KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);      
        }
        
        private void addMouseActions() {
            MouseAdapter mouseAdapter = new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    int col = _grid.getTable().columnAtPoint(e.getPoint());
                    int row = _grid.getTable().rowAtPoint(e.getPoint());
                    // Releases outside any cell give -1 and are skipped. A release on column 0
                    // does nothing.
                    if(row < 0 || col < 0) return;
                    if(col > 0) 
                    {
                        _grid.onClickedCell(row, col);
                        enableApplyButton(true);
                    }
                }
            };
            
            _grid.getTable().addMouseListener(mouseAdapter);
        }
    
        public boolean deploy() {
            
    		// The result of saving the grid's permissions for this column is returned as the
    		// page's deploy result.
    		return _grid.savePermission((ColumnSO)getSO(), ((ColumnSO)getSO()).getDatabaseName());
        }
		
		public void releaseResources()
		{
		    _grid = null;
		    _go.permissionComboBox.removeActionListener(this);
		    _go.propertiesButton.removeActionListener(this);
            _go.releaseResources();
		    _go = null;
			super.releaseResources();		    
		}
    }

    
    /**
     * Implements the Encryption page of the column dialog.
     */
    class ColumnPropEncryptionPage extends ASEBasePropDocPage implements ActionListener, DocumentListener {

        private ColumnPropGOEncryptionPage _go;	// go of encryption page
	    JTextField _defaultTextField;
        /**
         * Datatype rules from the connection, read when the page is constructed and used to test
         * whether _datatype can be encrypted.
         */
        DomainDatatypes baseTypes = ((ColumnSO)getSO()).getConnection().getDomainDatatypes();

        public ColumnPropEncryptionPage(ColumnProperties parent) {
            super(parent, new ColumnPropGOEncryptionPage(), ASEUtils.getString("DNAME_ENCRYPTION"));
            _go = (ColumnPropGOEncryptionPage)getJPanel();
            _fromColProperties = parent.isFromColProperties();
            _go.encryptCheckBox.addActionListener(this);
			_go.keyComboBox.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
            _go.defaultValueCheckBox.addActionListener(this);
            _go.supplyPasswordButton.addActionListener(this);
	        _defaultTextField = (JTextField)_go.defaultValueComboBox.getEditor().getEditorComponent();
	        // The default-value combo's editor supplies the decrypt default text read in deploy.
	        _defaultTextField.getDocument().addDocumentListener(this);
        }
    
        /**
         * return the help id for the dialog page
         */
        public String getHelpID() {
            return "HELP_COLUMN_PROP_ENCRYPTION_1253";
        }   
    
    
        /**
         * The key combo and default-value box follow isEnabled and the encrypt box. The properties
         * button also needs a non-default key. The reason label shows why encryption is
         * unavailable only when _datatype cannot be encrypted.
         */
        public void enableOption(boolean isEnabled) {			
	        _go.encryptCheckBox.setEnabled(isEnabled);
                        _go.keyComboBox.setEnabled(isEnabled && _go.encryptCheckBox.isSelected());
			_go.propertiesButton.setEnabled(isEnabled && _go.encryptCheckBox.isSelected() && !((String)_go.keyComboBox.getSelectedItem()).equals(((ColumnSO)getSO()).defaultKey));
            _go.defaultValueCheckBox.setEnabled(isEnabled && _go.encryptCheckBox.isSelected());
            enableDefaultValue();
		if( baseTypes.cannotEncrypt(_datatype) )
		{
		    ASEMessageText msgText = new ASEMessageText(ASEUtils.getString("LABC_WHY_ENCRYPT_DISABLE_REASON"), _datatype);
			_go.reasonWhyEncryptIsDisableLabel.setText( msgText.toString() );
		}
		else
		{
			_go.reasonWhyEncryptIsDisableLabel.setText("");
		}
		_go.reasonWhyEncryptIsDisableLabel.setEnabled(isEnabled);
	}

        /**
         * An enabled default-value box drives its label and combo from its own tick. A disabled
         * box is also unticked, so deploy sees no decrypt default.
         */
        public void enableDefaultValue()
        {
            if(_go.defaultValueCheckBox.isEnabled() ) 
            {
                boolean isSelected = _go.defaultValueCheckBox.isSelected();
                _go.expectDefaultValueTypeLabel.setEnabled(isSelected);
                _go.defaultValueLabel.setEnabled(isSelected);
                _go.defaultValueComboBox.setEnabled(isSelected);
            }
            else
            {
                _go.defaultValueCheckBox.setSelected(false);
                _go.expectDefaultValueTypeLabel.setEnabled(false);
                _go.defaultValueLabel.setEnabled(false);
                _go.defaultValueComboBox.setEnabled(false);                
            }
        }
        
        public void textValueChanged()
        {
            enableDefaultValue();
        }
    
	    /**
	     * Refreshes the expected-type label from the shared _name and _datatype. It clears the
	     * computed option when the column is encrypted, then enables or disables the encryption
	     * controls by whether _datatype can be encrypted.
	     */
	    public void enableComponents() {
		    ASEMessageText msgText = new ASEMessageText(ASEUtils.getString("LABC_DECRYPT_DEFAULT_TYPE"), _name, _datatype);
		    _go.expectDefaultValueTypeLabel.setText( msgText.toString() );
		    
		    if(_propComputed != null && ((ColumnSO)getSO()).getTmpEncrypt()) {
	        	_propComputed.unSelectOption();
        		}
    
                if (baseTypes.cannotEncrypt(_datatype)) {
                enableOption(false);
            } else {
                enableOption(true);
            }
    	}

        public void init() throws SQLException {
	        String tmpKey;    		
            Collection keys = ((ColumnSO)getSO()).getEncryptionKeysList();
            _go.keyComboBox.removeAllItems();
            // The default key always comes first, so the combo has at least one item once init has
            // run.
            _go.keyComboBox.addItem(((ColumnSO)getSO()).defaultKey);
      			Iterator it = keys.iterator();
			while (it.hasNext()) {
		        tmpKey = (String) it.next();
		        _go.keyComboBox.addItem(tmpKey);
      			}

            _go.encryptCheckBox.setSelected(((ColumnSO)getSO()).getTmpEncrypt()); 
            if (_go.keyComboBox.getItemCount()>0 && _go.encryptCheckBox.isSelected()) {
            	_go.keyComboBox.setEnabled(true);
                _go.keyComboBox.setSelectedItem(((ColumnSO)getSO()).getTmpKey());
                _go.propertiesButton.setEnabled(!((String)_go.keyComboBox.getSelectedItem()).equals(((ColumnSO)getSO()).defaultKey));
			}

			// Phase 1.0 hides the supply-password controls and shows the decrypt-default controls
			// only when applicable. Other phases enable supply-password for columns not in state 1
			// that are already encrypted.
			if (KeySO.getPhase(((ColumnSO)getSO()).getConnection()) == 1.0F) {
				_go.supplySeparator.setVisible(false);
				_go.supplyPasswordButton.setVisible(false);

				if( ((ColumnSO)getSO()).isDecryptDefaultApplicable()) {
	            _go.defaultValueComboBox.clear();
	            String object = ((ColumnSO)getSO()).getTmpDecryptDefaultText();
	            // As on the rules page, null, "user" and "null" become a blank first entry, with
	            // "null" offered as a fixed choice.
	            if (object == null || object.equals("user") || object.equals("null"))
	            	_go.defaultValueComboBox.addItem("");
				else
	                _go.defaultValueComboBox.addItem(object);
	            _go.defaultValueComboBox.addItem("null");
	            _go.defaultValueCheckBox.setSelected(((ColumnSO)getSO()).getTmpDecryptDefault());
	            if(_go.defaultValueCheckBox.isSelected())
	            	_go.defaultValueComboBox.setSelectedItem(object);
				} else {
					_go.defaultValueCheckBox.setVisible(false);
					_go.expectDefaultValueTypeLabel.setVisible(false);
					_go.defaultValueLabel.setVisible(false);
					_go.defaultValueComboBox.setVisible(false);
				}
			}
			else {
				if (((ColumnSO)getSO()).getColumnState() != 1 && ((ColumnSO)getSO()).getTmpEncrypt())
					_go.supplyPasswordButton.setEnabled(true);
				else
					_go.supplyPasswordButton.setEnabled(false);
					
    			_go.defaultValueComboBox.clear();
    			String object = ((ColumnSO)getSO()).getTmpDecryptDefaultText();
    			if (object == null || object.equals("user") || object.equals("null"))
    				_go.defaultValueComboBox.addItem("");
    			else
    				_go.defaultValueComboBox.addItem(object);
    			_go.defaultValueComboBox.addItem("null");
    			_go.defaultValueCheckBox.setSelected(((ColumnSO)getSO()).getTmpDecryptDefault());
    			if(_go.defaultValueCheckBox.isSelected())
    				_go.defaultValueComboBox.setSelectedItem(object);
			}
			// Syncs the general page's primary-key box with the initial key choice.
			displayPriKey((String) _go.keyComboBox.getSelectedItem());
			
            // The supply-password button text is formatted with the current column name.
            ASEMessageText msgText = new ASEMessageText(ASEUtils.getString("CMD_SUPPLY_PASSWORD_FOR_COLUMN"), _name);
            _go.supplyPasswordButton.setText(msgText.toString());
            
			enableApplyButton(false);
	    }

	/**
	 * Only the box is unticked. Dependent controls keep their state until the next encrypt-box
	 * event.
	 */
	public void unSelectOption() {
            _go.encryptCheckBox.setSelected(false); 
	}

        /**
         * The primary key is allowed unless the column is encrypted with a key that is neither the
         * default key nor a plain key. _propGeneral always exists, because getPages creates it
         * first.
         */
        public void displayPriKey(String keyName){
            if (!_go.encryptCheckBox.isSelected()) {
                _propGeneral.setPKState(true);
            }
            else if (keyName.equals(((ColumnSO)getSO()).defaultKey) || ((ColumnSO)getSO()).isPlainKey(keyName))
                _propGeneral.setPKState(true);
            else
                _propGeneral.setPKState(false);
        }

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.encryptCheckBox) {
                // The key combo is usable only when encryption is ticked and keys are listed.
                // Ticking also clears the computed option, except for state-2 columns.
                boolean isSelected = _go.keyComboBox.getItemCount()>0 &&_go.encryptCheckBox.isSelected();
                _go.keyComboBox.setEnabled(isSelected);
		    	_go.propertiesButton.setEnabled(isSelected && !((String)_go.keyComboBox.getSelectedItem()).equals(((ColumnSO)getSO()).defaultKey));
			    if( _go.encryptCheckBox.isSelected() && _propComputed != null && ((ColumnSO)getSO()).getColumnState() != 2)
	        		_propComputed.unSelectOption();
            	_go.defaultValueCheckBox.setEnabled(_go.encryptCheckBox.isSelected());
            	enableDefaultValue();
                displayPriKey((String) _go.keyComboBox.getSelectedItem());
                if (_fromColProperties)
				{
					enableApplyButton(true);
                } else {
                    setPageModified(true);
                }
            } else if (e.getSource() == _go.propertiesButton) {
                String item = (String)_go.keyComboBox.getSelectedItem();
	                // Key entries are split on dots into database, owner and key. For example,
	                // "sales.dbo.k1" opens key k1, owned by dbo, in database sales.
	                StringTokenizer strToken = new StringTokenizer(item, ".");
	                
	
	                String dbName = strToken.nextToken();
	                String owner = strToken.nextToken();
	                String keyName = strToken.nextToken();
			
			DatabaseBO databaseBO = ContainerViewBO.getDatabaseBO(ContainerViewBO.getServerBO(_so.getConnection()), dbName);
			EncryptionKeysCtrBO obj = new EncryptionKeysCtrBO(databaseBO);
            ContainerViewBO.openEncryptionKeyProperties(obj, dbName, owner, keyName);
            } else if (e.getSource() == _go.supplyPasswordButton) {
            	// Finds this column's node under its table by name, then runs the password dialog
            	// for a one-element list holding it.
            	ColumnBO cbo = ContainerViewBO.getColumnBO((TableBO)((ColumnsCtrBO)getParentCtr()).getParent(), ((ColumnSO)getSO()).getName());
            	ArrayList list = new ArrayList();
            	list.add(cbo);
            	new SupplyEncryptionKeyPasswordDialog(Support.createDialogSupport(getParent().getJDialog()), list).start(cbo);;
            } else if (e.getSource() == _go.defaultValueCheckBox) {
	    		enableDefaultValue();
                if (_fromColProperties) {
		    		enableApplyButton(true);
	            } else {
	                setPageModified(true);
	            }
            } else if (e.getSource() == _go.keyComboBox) {
            	// An empty combo, such as while init clears it, has no item to compare, so the
            	// event is ignored.
            	if (_go.keyComboBox.getItemCount() == 0) return;
            	_go.propertiesButton.setEnabled(!((String)_go.keyComboBox.getSelectedItem()).equals(((ColumnSO)getSO()).defaultKey));
		    	displayPriKey((String) _go.keyComboBox.getSelectedItem());
                if (_fromColProperties) {
                        enableApplyButton(true);
                } else {
                    setPageModified(true);
                }
            }
        }
    
        public boolean deploy() throws SQLException {
        	// Nothing is deployed unless the page initialised successfully.
        	if (getInitOK()) {
                ColumnProperties.this.checkBulkOption();
                if (_fromColProperties) {
			/* Alter only when the encryption setting or the key has changed. */
			if (((ColumnSO)getSO()).getTmpEncrypt()!=
                            (_go.encryptCheckBox.isSelected() && _go.encryptCheckBox.isEnabled()) || 
                            !(((ColumnSO)getSO()).getTmpKey().equals(_go.keyComboBox.getSelectedItem()))) {
                    	// isKeyExist is true for any key other than the default key. A change
                    	// counts when the effective encrypt state (ticked and enabled) or the
                    	// chosen key differs from the temporary values.
                    	boolean isKeyExist = false;

                    	if (!_go.keyComboBox.getSelectedItem().equals(((ColumnSO)getSO()).defaultKey))
                    		isKeyExist = true;

    			((ColumnSO)getSO()).alterEncryptionKey(_go.encryptCheckBox.isSelected() && _go.encryptCheckBox.isEnabled(), isKeyExist, (String)_go.keyComboBox.getSelectedItem());
			}

			if(_go.encryptCheckBox.isSelected() && _go.encryptCheckBox.isEnabled()) {
			    // The decrypt default is altered only when its on or off state changes, or, while
			    // on, when its text differs from the stored text.
			    boolean isDecryptDefaultSet = _go.defaultValueCheckBox.isSelected() && _go.defaultValueCheckBox.isEnabled();
			    if(((ColumnSO)getSO()).getTmpDecryptDefault() != isDecryptDefaultSet 
			   	|| (isDecryptDefaultSet && !_defaultTextField.getText().equals(((ColumnSO)getSO()).getTmpDecryptDefaultText())))
				((ColumnSO)getSO()).alterDecryptDefault(isDecryptDefaultSet, _defaultTextField.getText());
				}
			} else{
			// for add new column
	                    ((ColumnSO)getSO()).setTmpEncrypt(_go.encryptCheckBox.isEnabled() && _go.encryptCheckBox.isSelected());
                    // Grid mode stores the effective encrypt state, the key and the
                    // decrypt-default choice in the temporary fields for the table editor.
                    String selectedKey = (String)_go.keyComboBox.getSelectedItem();
                    ((ColumnSO)getSO()).setTmpKey(selectedKey);
			String defaultKey = selectedKey;
					
                    ((ColumnSO)getSO()).setTmpDecryptDefault(_go.defaultValueCheckBox.isSelected() && _go.defaultValueCheckBox.isEnabled());
                    ((ColumnSO)getSO()).setTmpDecryptDefaultText(_defaultTextField.getText().trim());
                    
                    // A disabled encrypt box resets the row's datatype inputs with precision 1 and
                    // scale 0. Otherwise the row's encryption inputs are set from encryptability,
                    // the tick and the chosen key.
                    if (!_go.encryptCheckBox.isEnabled()){
		            ((ColumnProperties)getParent()).getTableEditBOPage().setupDatatypeInputs(_datatype, new Integer("1"), new Integer("0"), ((ColumnProperties)getParent()).getSelectedRowNum());
                    } else {
		    		DomainDatatypes baseTypes = ((ColumnSO)getSO()).getConnection().getDomainDatatypes();
		    		((ColumnProperties)getParent()).getTableEditBOPage().setupEncryptionKey(!baseTypes.cannotEncrypt(_datatype), _go.encryptCheckBox.isSelected(), defaultKey, ((ColumnProperties)getParent()).getSelectedRowNum());
			}
		    		((ColumnProperties)getParent()).getTableEditBOPage().setupComputedCols(((ColumnSO)getSO()).getTmpComputedKey(), ((ColumnSO)getSO()).getColumnState(), ((ColumnProperties)getParent()).getSelectedRowNum());
			}
            }
            return true;
        } 
        
		/**
		 * Removes the listeners on the encrypt box, key combo and properties button, then releases
		 * the panel.
		 */
		public void releaseResources()
		{
		    if (_go != null)
		    {
		        _go.encryptCheckBox.removeActionListener(this);
		        _go.keyComboBox.removeActionListener(this);
		        _go.propertiesButton.removeActionListener(this);
                _go.releaseResources();
		        _go = null;
		    }
			super.releaseResources();		    
		}
    }
}
