/*
 * Backs the general tab of a column property sheet. It reads the column object's pending values
 * and the database's datatype list into the panel, then keeps the precision, scale and storage
 * controls in step with the chosen datatype. It works in one of two modes picked by
 * _fromColProperties: for an existing column, deploy sends rename, datatype, nullability and
 * primary key changes to the server; otherwise deploy writes the edited values into one row of a
 * table editor grid. The constructor must run first, then init, and only then do user events
 * arrive, because init registers the listeners.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ColumnPropGOPage1;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DomainDatatypes;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.DatatypeCompare;
import com.sybase.aseplugin.table.JTableEditor;
import com.sybase.aseplugin.table.TableEditBOPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Takes its context (mode, grid, row, table name field) from the ColumnProperties it is built with
 * and listens to its own panel controls.
 */
class ColumnPropBOPage1 extends ASEBasePropDocPage
    implements ActionListener, KeyListener
{

    /**
     * Datatype catalog of the connection, used to ask whether a type name takes a width (length)
     * or a precision and scale.
     */
    DomainDatatypes _baseTypes;

    /**
     * Chooses the deploy path and whether the table name may be edited, which is only when this is
     * false.
     */
    public boolean _fromColProperties;

    /**
     * Grid updated in table editor mode; when it is null, deploy shows an error instead.
     */
    public JTableEditor _jcolumnDataGrid;

    public TableEditBOPage _tableEditBOPage;

    public ASATextField _TEtableNameTextField;

    /**
     * Grid row to update; -1 makes deploy refuse.
     */
    public int _selectedGridRow;

    /**
     * Sorted set of String pairs, element 0 the type name and element 1 a flag string, ordered by
     * DatatypeCompare.
     */
    TreeSet datatypeHSV;

    private ColumnPropGOPage1 _go;

    private ColumnSO _so;

    private TableSO _tableSO;

    /**
     * Maps each listed type name to its flag; a flag of "2", or no entry at all, lets a new column
     * use the storage controls.
     */
    Hashtable _hashDatatype = new Hashtable();

    /**
     * Editor of the editable datatype combo; its text, not the selected item, is read as the
     * datatype everywhere, so names typed outside the list are kept.
     */
    JTextField _dataTypeTextField;

    public ColumnPropBOPage1(ColumnProperties columnproperties)
    {
        super(columnproperties, new ColumnPropGOPage1(), MessageText.getString("MSG_GENERAL"));

        _fromColProperties = columnproperties.isFromColProperties();
        _jcolumnDataGrid = columnproperties.getJColumnDataGrid();
        _selectedGridRow = columnproperties.getSelectedRowNum();
        _TEtableNameTextField = columnproperties.getTETableNameTextField();
        // The casts rely on the super constructor having stored the new panel and the sheet's
        // column object.
        _go = (ColumnPropGOPage1) getJPanel();
        _so = (ColumnSO) getSO();
        _tableSO = _so.getTableSO();
        _baseTypes = _so.getConnection().getDomainDatatypes();
    }

    public String getHelpID()
    {
        return "HELP_COLUMN_PROP_GENERAL_1252";
    }

    /**
     * Fills the panel from the column's pending ("Tmp") values and sets which controls are
     * enabled.
     */
    public void init() throws SQLException
    {
        if(_so.isInPrimaryKey())
        {
            _go.iconLabel.setIcon(new ImageIcon(ASEImages.getPrimaryKeyLargeImage()));
        }

        if(_fromColProperties)
        {
            // Column properties mode shows the column's own table name; grid mode copies the name
            // from the table editor's field.
            _go.tableNameTextField.setText(_so.getTableSO().getName());
        } else
        {
            _go.tableNameTextField.setText(_TEtableNameTextField.getText());
        }

        _go.tableNameTextField.setEditable(!_fromColProperties);
        _go.columnNameTextField.setText(_so.getTmpColumnName());
        _go.identityCheckBox.setSelected(_so.getTmpIdentity());
        // identity can only be set on new columns
        _go.identityCheckBox.setEnabled(_so.getColumnState() == 1);
        
        _go.allowNullsCheckBox.setSelected(_so.getTmpAllowNulls().equals(ColumnSO.YES));
        _go.primaryKeyCheckBox.setSelected(_so.getTmpPrimaryKey());

        DatabaseBO databasebo = ContainerViewBO.getDatabaseBO(ContainerViewBO.getServerBO(_so.getConnection()), _so.getDatabaseName());

        // A TreeSet with this comparator keeps only one of any entries it ranks equal, so a name
        // found in both lists appears once in the combo.
        datatypeHSV = new TreeSet(new DatatypeCompare());
        datatypeHSV.addAll(_so.getSysUserDataType(databasebo));
        datatypeHSV.addAll(_so.getJavaDataType(databasebo));

        java.util.Iterator it = datatypeHSV.iterator();
        while(it.hasNext())
        {
            String str[] = (String[]) it.next();
            _hashDatatype.put(str[0], str[1]);
            _go.dataTypeComboBox.addItem(str[0]);
        }

        // The cast holds for the combo's default editor, which is a JTextField.
        _dataTypeTextField = (JTextField) _go.dataTypeComboBox.getEditor().getEditorComponent();

        // findItem returns -1 for a type not in the list; such a type is still shown as typed
        // text.
        if(_go.dataTypeComboBox.findItem(_so.getTmpDataType()) != -1)
        {
            _go.dataTypeComboBox.setSelectedItem(_so.getTmpDataType());
        } else
        {
            _dataTypeTextField.setText(_so.getTmpDataType());
        }
        // Scale is checked first, so a type that reports both gets precision and scale. For
        // example, a scale type shows its pending precision and scale, while a width-only type
        // shows its pending length in the precision field and greys out scale.
        boolean flag1 = _baseTypes.hasWidthType(_so.getTmpDataType());
        if(_baseTypes.hasScaleType(_so.getTmpDataType()))
        {
            _go.precisionTextField.setEnabled(true);
            _go.precisionLabel.setEnabled(true);
            _go.scaleTextField.setEnabled(true);
            _go.scaleLabel.setEnabled(true);
            _go.precisionTextField.setText(_so.getTmpPrecision());
            _go.scaleTextField.setText(_so.getTmpScale());
        } else if(flag1)
        {
            _go.precisionTextField.setEnabled(true);
            _go.precisionLabel.setEnabled(true);
            _go.scaleTextField.setEnabled(false);
            _go.scaleLabel.setEnabled(false);
            _go.precisionTextField.setText(_so.getTmpLength());
        } else
        {
            _go.precisionTextField.setEnabled(false);
            _go.precisionLabel.setEnabled(false);
            _go.scaleTextField.setEnabled(false);
            _go.scaleLabel.setEnabled(false);
        }

        // off row or in row storage can only be edited on new columns
        if(_so.getColumnState() == 1)
        {
            // The findItem test runs before the table lookup, so get is only called for listed
            // names and never returns null into equals; an unlisted name goes straight to the
            // enabling branch.
            if((_go.dataTypeComboBox.findItem(_so.getTmpDataType()) != -1 && ((String) _hashDatatype.get(_so.getTmpDataType())).equals("2"))
                || (_go.dataTypeComboBox.findItem(_so.getTmpDataType()) == -1))
            {
                _go.ossCheckBox.setEnabled(true);
                // The in-row and off-row buttons follow the checkbox and stay off until storage is
                // ticked.
                _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
            } else
            {
                _go.ossCheckBox.setEnabled(false);
                _go.inRowRadioButton.setEnabled(false);
                _go.offRowRadioButton.setEnabled(false);
            }
        } else
        {
            _go.ossCheckBox.setEnabled(false);
            _go.inRowRadioButton.setEnabled(false);
            _go.offRowRadioButton.setEnabled(false);
            // An existing column only displays its stored status: 0 selects in-row, 1 selects
            // off-row, and any other value leaves everything unticked.
            if(_so.getTmpXStatus() == 0)
            {
                _go.ossCheckBox.setSelected(true);
                _go.inRowRadioButton.setSelected(true);
            } else if(_so.getTmpXStatus() == 1)
            {
                _go.ossCheckBox.setSelected(true);
                _go.offRowRadioButton.setSelected(true);
            }
        }
        // Listeners are added only after every control is filled, so filling them above does not
        // mark the page modified when it opens.
        _go.columnNameTextField.getDocument().addDocumentListener(this);
        _go.primaryKeyCheckBox.addActionListener(this);
        _go.dataTypeComboBox.addActionListener(this);
        _go.allowNullsCheckBox.addActionListener(this);
        _go.precisionTextField.getDocument().addDocumentListener(this);
        _go.scaleTextField.getDocument().addDocumentListener(this);
        _go.ossCheckBox.addActionListener(this);
        _go.tableNameTextField.getDocument().addDocumentListener(this);
        _go.identityCheckBox.addActionListener(this);
        // The key listener catches type names typed into the combo's editor, which do not fire a
        // combo action.
        _dataTypeTextField.addKeyListener(this);
    }

    // when primaryKeyCheckBox is checked or unchecked in existing column
    public void updatePK() throws SQLException
    {
        // Acts only when the checkbox differs from the column's current key membership; the
        // table's primary key is then altered once with the column added or removed.
        if(_go.primaryKeyCheckBox.isSelected() != _so.isInPrimaryKey())
        {
            if(_go.primaryKeyCheckBox.isSelected())
            {
                _so.setPrimaryKey();
            } else
            {
                _so.unSetPrimaryKey();
            }
            _tableSO.alterPrimaryKey();
        }
    }

    // when allowNullsCheckBox is checked or unchecked in existing column or when the datatype is changed
    public void updateDatatypeNullOrNotNull() throws SQLException
    {
        // One alter call carries nullability, type, precision and scale. It is issued whenever
        // nullability or the type name changed. Otherwise a width type is compared on length, for
        // example a varchar field changed from 10 to 20 triggers it. A scale type is compared on
        // precision and scale, and a type with neither makes no call.
        if((_go.allowNullsCheckBox.isSelected() != _so.allowsNulls().equals(ColumnSO.YES)) || (!_dataTypeTextField.getText().equals(_so.getDatatype())))
        {
            _so.alterDatatypeNullOrNotNull(_go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), _go.precisionTextField.getText(), _go.scaleTextField.getText());
        } else if(_baseTypes.hasWidthType(_dataTypeTextField.getText()))
        {
            if(!_go.precisionTextField.getText().equals(_so.getLength()))
            {
                _so.alterDatatypeNullOrNotNull(_go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), _go.precisionTextField.getText(), _go.scaleTextField.getText());
            }
        } else if(_baseTypes.hasScaleType(_dataTypeTextField.getText()))
        {        	
            if(!_go.precisionTextField.getText().equals(_so.getPrecision()) || (!_go.scaleTextField.getText().equals(_so.getNumericScale())))
            {
                _so.alterDatatypeNullOrNotNull(_go.allowNullsCheckBox.isSelected(), _dataTypeTextField.getText(), _go.precisionTextField.getText(), _go.scaleTextField.getText());
            }
        }
    }

    public boolean deploy() throws SQLException
    {
        // Holds the original bulk option so the finally block can tell whether this method
        // switched it on.
        boolean flag = false;
        if(_fromColProperties)
        {
            DatabaseSO databaseso = _so.getTableSO().getDatabaseSO();
            flag = databaseso.getOption("DB_OP_ALLOW_BULK");
	    // The bulk option is switched on only if it was off and this is not the master database.
	    // The restore below switches it back off under the same test, so an option that was already on
	    // stays on.
	    if (!flag && !databaseso.isMaster())
                databaseso.setOption("DB_OP_ALLOW_BULK", true);
            try
            {
            // The name is trimmed before both the comparison and the rename, so surrounding spaces
            // alone never cause a rename.
            if(!_so.getName().equals(_go.columnNameTextField.getText().trim()))
            {
                _so.reName(_go.columnNameTextField.getText().trim());
            }
            // The listeners keep "allow nulls" and "primary key" mutually exclusive. When nulls
            // are allowed, the key change runs before the nullability change; when nulls are
            // refused, the column is made not null before the key change. This way the column is
            // never nullable while it is part of the key.
            if(_go.allowNullsCheckBox.isSelected())
            {
                updatePK();
                updateDatatypeNullOrNotNull();
            } else
            {
                updateDatatypeNullOrNotNull();
                updatePK();
            }

            } finally
            {
            // Runs even when an alter throws, so the option is restored; the SQLException still
            // reaches the caller.
            if(!flag && !databaseso.isMaster())
                databaseso.setOption("DB_OP_ALLOW_BULK", flag);
            }
            return true;
        }

        // Table editor mode: only the grid and the column object change here, and no SQL is sent.
        if(_jcolumnDataGrid != null && _selectedGridRow != -1)
        {
            // Column 0 icon: the key image wins, then the new-column image for state 1, else the
            // plain column image.
            if(_go.primaryKeyCheckBox.isSelected())
            {
                _jcolumnDataGrid.setValueAt(TableEditBOPage._pKeyImage, _selectedGridRow, 0);
            } else if(_so.getColumnState() == 1)
            {
                _jcolumnDataGrid.setValueAt(TableEditBOPage._newColumnImage, _selectedGridRow, 0);
            } else
            {
                _jcolumnDataGrid.setValueAt(TableEditBOPage._columnImage, _selectedGridRow, 0);
            }
            _TEtableNameTextField.setText(_go.tableNameTextField.getText());
            _jcolumnDataGrid.setValueAt(_go.columnNameTextField.getText().trim(), _selectedGridRow, 1);
            _jcolumnDataGrid.setValueAt(_dataTypeTextField.getText(), _selectedGridRow, 2);
            try
            {
                // Non-numeric text becomes a fallback: an empty precision field stores 1 and an
                // empty scale field stores 0.
                _jcolumnDataGrid.setValueAt(new Integer(_go.precisionTextField.getText()), _selectedGridRow, 3);
            } catch(NumberFormatException numberformatexception)
            {
                _jcolumnDataGrid.setValueAt(new Integer("1"), _selectedGridRow, 3);
            }
            try
            {
                _jcolumnDataGrid.setValueAt(new Integer(_go.scaleTextField.getText()), _selectedGridRow, 4);
            } catch(NumberFormatException numberformatexception1)
            {
                _jcolumnDataGrid.setValueAt(new Integer("0"), _selectedGridRow, 4);
            }
            if(_go.allowNullsCheckBox.isSelected())
            {
                _jcolumnDataGrid.setValueAt(new Boolean(true), _selectedGridRow, 5);
            } else
            {
                _jcolumnDataGrid.setValueAt(new Boolean(false), _selectedGridRow, 5);
            }
            // Identity and storage status go onto the column object, not the grid. Status is -1
            // when storage is unticked, 0 for in-row and 1 for off-row; if storage is ticked with
            // neither button chosen, the status is left unchanged.
            _so.setTmpIdentity(_go.identityCheckBox.isSelected());
            if(!_go.ossCheckBox.isSelected())
            {
                _so.setTmpXStatus(-1);
            } else
            {
                if(_go.inRowRadioButton.isSelected())
                {
                    _so.setTmpXStatus(0);
                } else
                {
                    if(_go.offRowRadioButton.isSelected())
                    {
                        _so.setTmpXStatus(1);
                    }
                }
            }

            // Lets the table editor page reconfigure its datatype inputs for this row with the
            // same type, precision and scale.
            if(((ColumnProperties) getParent()).getTableEditBOPage() != null)
            {
                // The same fallbacks as the grid cells above: precision 1, scale 0.
                Integer precision = new Integer(1);
                Integer scale = new Integer(0);
                try {
                    precision = new Integer(_go.precisionTextField.getText());
                } catch (NumberFormatException e) {
                }
                try {
                    scale = new Integer(_go.scaleTextField.getText());
                } catch (NumberFormatException e) {
                }
                ((ColumnProperties) getParent()).getTableEditBOPage().setupDatatypeInputs(
                        _dataTypeTextField.getText(), precision, scale, _selectedGridRow);
            }

            return true;
        } else
        {                // cannot update from table editor
            // Shown with no parent component, and the false result reports that nothing was
            // applied.
            Support.showError(null, getClass(), MessageText.getString("ERR_TABLE_EDITOR_UPDATE"));
            return false;
        }
    }

    public void keyReleased(KeyEvent keyevent)
    {
        // Enter is skipped; any other key release re-checks the trimmed text of the datatype
        // editor.
        if(keyevent.getKeyCode() != KeyEvent.VK_ENTER)
        {
            String str = _dataTypeTextField.getText().trim();
            if(_go.dataTypeComboBox.findItem(str) == -1)
            {
                // An unlisted name is treated as free text: it is written back trimmed, and both
                // precision and scale are cleared and disabled.
                _dataTypeTextField.setText(str);
                _go.precisionTextField.setEnabled(false);
                _go.precisionLabel.setEnabled(false);
                _go.precisionTextField.setText("");
                _go.scaleTextField.setEnabled(false);
                _go.scaleLabel.setEnabled(false);
                _go.scaleTextField.setText("");

                // For a new column, an unlisted type enables storage just as a flag of "2" does in
                // init.
                if(_so.getColumnState() == 1)
                {
                    _go.ossCheckBox.setEnabled(true);
                    _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                    _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                } else
                {
                    _go.ossCheckBox.setEnabled(false);
                    _go.inRowRadioButton.setEnabled(false);
                    _go.offRowRadioButton.setEnabled(false);
                }
            } else
            {                // select the item from database
                // A listed name is selected in the combo instead of staying free text.
                _go.dataTypeComboBox.setSelectedItem(str);
            }
            textValueChanged();
        }
    }

    public void keyPressed(KeyEvent keyevent)
    {
    }

    public void keyTyped(KeyEvent keyevent)
    {
    }

    /**
     * Handles the datatype combo, the storage checkbox and the three checkboxes that constrain
     * each other, and then marks the page modified.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        //pricision is 1 ,and scale will take zero
        if(actionevent.getSource() == _go.dataTypeComboBox)
        {
            // Reads the editor text, so a typed name is judged the same way as a picked one.
            String str = _dataTypeTextField.getText().trim();
            boolean flag = _baseTypes.hasWidthType(str);

            if(_baseTypes.hasScaleType(str))
            {
                // Fields that are already enabled keep their values, and only newly enabled ones
                // get defaults. For example, moving from a type with neither to a scale type fills
                // 1 and 0, while moving between two scale types keeps 10 and 2.
                if(!_go.precisionTextField.isEnabled())
                {
                    _go.precisionTextField.setEnabled(true);
                    _go.precisionLabel.setEnabled(true);
                    _go.precisionTextField.setText("1");
                }
                if(!_go.scaleTextField.isEnabled())
                {
                    _go.scaleTextField.setEnabled(true);
                    _go.scaleLabel.setEnabled(true);
                    _go.scaleTextField.setText("0");
                }
            } else if(flag)
            {
                if(!_go.precisionTextField.isEnabled())
                {
                    _go.precisionTextField.setEnabled(true);
                    _go.precisionLabel.setEnabled(true);
                    _go.precisionTextField.setText("1");
                }
                _go.scaleTextField.setEnabled(false);
                _go.scaleLabel.setEnabled(false);
                _go.scaleTextField.setText("");
            } else
            {
                _go.precisionTextField.setEnabled(false);
                _go.precisionLabel.setEnabled(false);
                _go.precisionTextField.setText("");
                _go.scaleTextField.setEnabled(false);
                _go.scaleLabel.setEnabled(false);
                _go.scaleTextField.setText("");
            }

            // if off row or in row can be modified
            if(_so.getColumnState() == 1)
            {
                // Here a missing table entry marks an unlisted type, which may use storage just as
                // a flag of "2" does.
                if(_hashDatatype.get(str) == null || ((String) _hashDatatype.get(str)).equals("2"))
                {
                    _go.ossCheckBox.setEnabled(true);
                    _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                    _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
                } else
                {
                    _go.ossCheckBox.setEnabled(false);
                    _go.inRowRadioButton.setEnabled(false);
                    _go.offRowRadioButton.setEnabled(false);
                }
            } else
            {
                _go.ossCheckBox.setEnabled(false);
                _go.inRowRadioButton.setEnabled(false);
                _go.offRowRadioButton.setEnabled(false);
            }

        } else if(actionevent.getSource() == _go.ossCheckBox)
        {
            _go.inRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
            _go.offRowRadioButton.setEnabled(_go.ossCheckBox.isSelected());
        } else if(actionevent.getSource() == _go.allowNullsCheckBox)
        {

            // Ticking "allow nulls" unticks "primary key", and the next block does the reverse, so
            // both are never ticked together.
            if(_go.allowNullsCheckBox.isSelected())
            {
                if(_go.primaryKeyCheckBox.isSelected())
                {
                    _go.primaryKeyCheckBox.setSelected(false);
                }
            }
        }
        if(actionevent.getSource() == _go.primaryKeyCheckBox)
        {
            if(_go.allowNullsCheckBox.isSelected())
            {
                if(_go.primaryKeyCheckBox.isSelected())
                {
                    _go.allowNullsCheckBox.setSelected(false);
                }
            }
        }
        // Ticking identity also refuses nulls, selects "numeric" and sets scale to 0; unticking it
        // changes nothing else.
        if(actionevent.getSource() == _go.identityCheckBox)
        {
            if(_go.identityCheckBox.isSelected())
            {
                _go.allowNullsCheckBox.setSelected(false);
                _go.dataTypeComboBox.setSelectedItem("numeric");
                _go.scaleTextField.setText("0");
            }
        }

        // Every action, including storage and radio changes, marks the page changed.
        textValueChanged();
    }

    /**
     * Column properties mode enables the Apply button; grid mode only flags the page as modified
     * for the table editor.
     */
    public void textValueChanged()
    {
        if(_fromColProperties)
        {
            enableApplyButton(true);
        } else
        {
            setPageModified(true);
        }
    }


}
