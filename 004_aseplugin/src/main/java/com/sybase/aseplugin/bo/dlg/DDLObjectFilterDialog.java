/*
 * Shows a modal checklist of DDL object types and, on OK, runs the DDL generator once per named
 * object with a filter option built from the unchecked rows. render wraps a one-page dialog. The
 * page's init fills the list, adding database-level rows only when the type is 'D' and
 * table-dependent rows in both modes, and records how many rows each mode offers. While the dialog
 * is open, valueChanged keeps the table-dependent rows in step with the Tables row. onOk turns the
 * unchecked labels back into short type codes through getDDLGenType and hands the resulting string
 * to generateDDL, which builds the command-line style arguments.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.ESPBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.ForeignKeyBO;
import com.sybase.aseplugin.bo.FunctionBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.SQLJFunctionBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.SybDDLGenerator;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.dlg.DDLObjectFilterDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DDLObjectFilterDialog extends ASEDialogController
{
    /**
     * Help ID given by the caller; the page's getHelpID returns it.
     */
    private String _helpID;
    
    /**
     * Creates dialog support for the parent, installs a new controller and returns the result of
     * render on the modal, resizable dialog. cType 'D' selects database mode. Any other char
     * selects table mode, which offers only the table-dependent rows and passes -TU to the
     * generator.
     */
    public static boolean render(java.awt.Container parent, String[] saNames, 
        char cType, ASConnection con, String helpID)
    {
        SCDialogSupport dialogSupport = com.sybase.aseplugin.bo.Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new DDLObjectFilterDialog(dialogSupport, saNames, cType, con, helpID));
        dialogSupport.setTitle(ASEUtils.getString("DB_OBJECTS_FILTER_DLG_TITLE"));
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();    
    }
    
    private DDLObjectFilterDialog(SCDialogSupport dialogSupport, String[] saNames,
        char cType, ASConnection con, String helpID)
    {
        // Only an empty one-slot array can be passed up here. The page is a non-static inner class
        // and needs this enclosing instance, so it is created after super and stored in slot 0.
        super(dialogSupport, new SCPageController[1]);
        
        _helpID = helpID;
        _pageControllers[0] = new DDLObjectFilterDialogPage(dialogSupport, saNames, cType, con);
    }
    
    /**
     * Inner class, so getHelpID can read the enclosing dialog's _helpID.
     */
    class DDLObjectFilterDialogPage extends ASEPageController implements ActionListener, ASAListCheckListener 
    {
        private DDLObjectFilterDlgGOPage _go;
        private String[] _saNames;
        private char _cType;
        private ASConnection _con;       
        private boolean _isEncryptionKeyEnabled;
        /**
         * Set in init when encryption keys are enabled but the user has neither the SA nor the SSO
         * role. In that case no key row is offered and onOk always excludes the EK type.
         */
        private boolean _filterEncryptionKey;
        private boolean _hasInsteadOfTriggers;
        private boolean _hasScalarFunctions;
        private boolean _hasTableFunctions;
        /**
         * _dbObjectFilterCount ends up as the total row count after init. _tableObjectFilterCount
         * counts only the table-dependent rows: 4, or 5 with partitions. onOk compares the number
         * of unchecked rows with the count for the current mode.
         */
        private int _dbObjectFilterCount = 0;
        private int _tableObjectFilterCount = 0;
        
        public DDLObjectFilterDialogPage(SCDialogSupport dialogSupport, 
            String[] saNames, char cType, ASConnection con)
        {
            super(dialogSupport, new DDLObjectFilterDlgGOPage(cType));
            _go = (DDLObjectFilterDlgGOPage)getJPanel();
            _saNames = saNames;
            
            _cType = cType;
            _con = con;
            _isEncryptionKeyEnabled = con.isEncryptedKeyEnabled();
            // Version strings are compared with String.compareTo. At "15.0.2" or later the
            // function row is offered; at "15.0.3" or later it carries the SQL functions label
            // instead of the scalar one.
            _hasInsteadOfTriggers = _con.getVersion().compareTo("15.0.2")>=0;
            _hasScalarFunctions = _hasInsteadOfTriggers;
            _hasTableFunctions = _con.getVersion().compareTo("15.0.3") >= 0;
        }
        
        public String getHelpID() {
            return _helpID;
        }
        public void init()
        {
            _go.clearAllButton.addActionListener(this);
            _go.selectAllButton.addActionListener(this);
            
            _go.objectsMultiCheckList.addListCheckListener(this); 
            _go.objectsMultiCheckList.clear();
             
            // Database-level rows come first and only in database mode. The table-dependent rows
            // below follow them.
            if (_cType == 'D')
            {
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(DefaultBO.DEFAULT_ICON, 
                        ASEUtils.getString("DNAME_DEFAULTS"))});                
                
                if (_isEncryptionKeyEnabled)
                {
                    // Without the SA or SSO role the key row is withheld and the message panel is
                    // shown. The key type is then excluded through _filterEncryptionKey rather
                    // than through a row.
                    if (!_con.hasSARole() && !_con.hasSSORole())
                    {
                        _filterEncryptionKey = true;
                        _go.messagePanel.setVisible(true); 
                    }
                    else
                    {
                        _go.objectsMultiCheckList.addRow(new Object[] {
                            new ASAIconTextData(EncryptionKeyBO.KEY_ICON,
                                ASEUtils.getString("DNAME_ENCRYPTION_KEY"))});
                    }
                }
                                                
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(ESPBO.ESP_ICON, 
                        ASEUtils.getString("DNAME_ESPS"))});                                
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(GroupBO.GROUP_ICON, 
                        ASEUtils.getString("DNAME_GROUPS"))});                
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(RuleBO.RULE_ICON, 
                        ASEUtils.getString("DNAME_RULES"))});                
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(SegmentBO.SEGMENT_ICON, 
                        ASEUtils.getString("DNAME_SEGMENTS"))});                
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(StoredProcedureBO.PROC_ICON, 
                        ASEUtils.getString("DNAME_PROCEDURES"))});
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData(SQLJFunctionBO.SQLJ_FUNCTION_ICON, 
                        ASEUtils.getString("DNAME_SQLJ_FUNCTIONS"))});
                // Either label maps to SF in getDDLGenType, so the label choice does not change
                // the generated filter.
                if ( _hasScalarFunctions ) {
                	_go.objectsMultiCheckList.addRow( new Object[] {
                			new ASAIconTextData( FunctionBO.FUNCTION_ICON,
                					_hasTableFunctions ?
                						ASEUtils.getString("DNAME_SQL_FUNCTIONS") :
                						ASEUtils.getString("DNAME_SCALAR_FUNCTIONS")) });
                }
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( UserBO.USER_ICON, 
                        ASEUtils.getString("DNAME_USERS"))});
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( UserTypeBO.UDT_ICON, 
                        ASEUtils.getString("DNAME_USERTYPES"))});
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( ViewBO.VIEW_ICON, 
                        ASEUtils.getString("DNAME_VIEWS"))});
                _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( TableBO.TABLE_ICON, 
                        ASEUtils.getString("DNAME_TABLES"))});
            }
            // Each table-dependent row is followed by an increment, which keeps
            // _tableObjectFilterCount equal to the number of such rows added.
            _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( ForeignKeyBO.FOREIGN_KEY_ICON, 
                        ASEUtils.getString("DNAME_FKEYS"))});
            ++_tableObjectFilterCount;
                 
            _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( IndexBO.INDEX_ICON, 
                        ASEUtils.getString("DNAME_INDEXES"))});
            ++_tableObjectFilterCount;
                
            _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( 
                        ColumnBO.ICON_PRIMARY_KEY_COLUMN, 
                        ASEUtils.getString("DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS"))});
            ++_tableObjectFilterCount;
            
            _go.objectsMultiCheckList.addRow(new Object[] {
                    new ASAIconTextData( TriggerBO.TRIGGER_ICON, 
                        ASEUtils.getString("DNAME_TRIGGERS"))});
            ++_tableObjectFilterCount;
            
            // The partition row and its count are added only when the connection says partitions
            // apply.
            if (_con.isPartitionsApplicable())
            {
                _go.objectsMultiCheckList.addRow(
                    new Object[] {
                        new ASAIconTextData(
                            IndexBO.INDEX_ICON, 
                            ASEUtils.getString("DNAME_DATA_PARTTIONS"))});
                ++_tableObjectFilterCount;
            }
            
            // Read after every row has been added, so in database mode this is all rows. For
            // example, with the key row, the function row and partitions it is 18; with none of
            // them it is 15.
            _dbObjectFilterCount = _go.objectsMultiCheckList.getRowCount();                    
            // Every row starts checked, so an untouched dialog generates with no filter unless the
            // key type must be excluded.
            _go.objectsMultiCheckList.checkAllRows();
            // Make sure that the list does not sort since the order is important
        	_go.objectsMultiCheckList.setSorting(false);
        }        
        
        /**
         * Both buttons share this listener and are told apart by the event source.
         */
        public void actionPerformed(ActionEvent event)
        {
            if (event.getSource() == _go.clearAllButton)
            {
                _go.objectsMultiCheckList.uncheckAllRows();
            }
            else if (event.getSource() == _go.selectAllButton)
            {
                _go.objectsMultiCheckList.checkAllRows();                
            }
        }
        
        public boolean onOk()
        {
            StringBuffer buf = null;  
            // In table mode only the table-dependent rows exist, so both counts mean "every row in
            // the list".
            int count = _cType == 'D'? _dbObjectFilterCount : _tableObjectFilterCount; 
            
            // Will return an empty array if none unchecked
            int[] uncheckedRows = _go.objectsMultiCheckList.getUncheckedRows();
            int uncheckedRowCount = uncheckedRows.length;            
            
            // When every row is checked and the key need not be excluded, buf stays null and
            // generateDDL receives no filter.
            if ((uncheckedRowCount !=0) || (_filterEncryptionKey == true)) 
            {                  
                // All rows unchecked gives the wildcard -F% instead of a list of type codes.
                if (uncheckedRowCount == count)
                {
                    buf = new StringBuffer("-F%");
                }
                else 
                {
                    // Otherwise the codes are joined with commas. For example, Rules and Views
                    // unchecked with the key excluded gives -FEK,R,V; only the key excluded gives
                    // -FEK.
                    StringBuffer buf1 = new StringBuffer("-F");
                    if (_filterEncryptionKey == true)
                    {
                        buf1.append("EK");
                        buf1.append(',');
                    }
                    for (int i = 0; i < uncheckedRows.length; i++)
                    {           
                        buf1.append(getDDLGenType(
                            _go.objectsMultiCheckList.getStringAt(
                            uncheckedRows[i], 0)) + ',');
                    }
                    // Drops the trailing comma. buf1 always ends with one here, because this
                    // branch runs only after EK or at least one unchecked row's code was appended.
                    buf = new StringBuffer(
                        buf1.substring(0, buf1.length() - 1));
                }
            }
            
            generateDDL(buf == null ? null : buf.toString());
            
            // DDL generation runs to completion before the superclass's OK handling supplies the
            // return value.
            return super.onOk();
        }        
        
        /**
         * Maps a row label back to the generator's type code by comparing it with the same
         * localized strings that init used for the rows. Returns null when no label matches.
         */
        private String getDDLGenType(String s)
        {
        	if (s.equals(ASEUtils.getString("DNAME_DEFAULTS"))) {
                return "D";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_ESPS"))) {
                return "XP";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_GROUPS"))) {
                return "GRP";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_RULES"))) {
                return "R";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_SEGMENTS"))) {
                return "SGM";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_STORED_PROCEDURES"))) {
                return "P";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_USERS"))) {
                return "USR";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_USERTYPES"))) {
                return "UDD";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_VIEWS"))) {
                return "V";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_TABLES"))) {
                return "U";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_FKEYS"))) {
                return "RI";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_INDEXES"))) {
                return "I";
        	}
            else if (s.equals(
                ASEUtils.getString("DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS"))) {
                return "KC";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_TRIGGERS"))) {
                return "TR";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_DATA_PARTTIONS"))) 
            {
                return "PC";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_SQLJ_FUNCTIONS"))) {
            	return "F";
            }
        	else if ( s.equals(ASEUtils.getString("DNAME_SCALAR_FUNCTIONS")) ||
        			  s.equals(ASEUtils.getString("DNAME_SQL_FUNCTIONS"))) {
        		return "SF";
        	}
            else if (s.equals(ASEUtils.getString("DNAME_ENCRYPTION_KEY"))) {
                return "EK";
            }
            return null;
        }
        
        /**
         * In database mode, ties the table-dependent rows to the Tables row. They are enabled only
         * while Tables is checked, and when the event starts at the Tables row their check state
         * is set to match it. Unchecking Tables therefore unchecks and disables indexes, foreign
         * keys, key constraints, triggers and partitions, while an event on any other row only
         * refreshes which rows are enabled.
         */
        public void valueChanged(ASAListCheckEvent event)
        {
        	/**
        	 * Filter Constraints:
        	 * Filtering dependent constraint items only if 
        	 * 1. Database is selected
        	 * 2. dependent box is enabled
        	 */
        	if (_cType != 'D')
        	{
        		return;
        	}
        	
        	// Remove Listeners 
        	_go.objectsMultiCheckList.removeListCheckListener(this);
        	
        	int tableIndex = 
        	    _go.objectsMultiCheckList.findRow(ASEUtils.getString("DNAME_TABLES"));        	
            int indexIndex = 
                _go.objectsMultiCheckList.findRow(ASEUtils.getString("DNAME_INDEXES"));
            int foreignKeyIndex = 
                _go.objectsMultiCheckList.findRow(ASEUtils.getString("DNAME_FKEYS"));
            int primaryKeyIndex = 
                _go.objectsMultiCheckList.findRow(
                    ASEUtils.getString("DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS"));            
            int triggerIndex = 
                _go.objectsMultiCheckList.findRow(ASEUtils.getString("DNAME_TRIGGERS"));
            // 0 means "no partition row". In database mode row 0 is always Defaults, so a real
            // partition row can never sit at index 0.
            int partitionIndex = 0;
            
            if (_con.isPartitionsApplicable())
            {
                partitionIndex = 
                    _go.objectsMultiCheckList.findRow(
                        ASEUtils.getString("DNAME_DATA_PARTTIONS"));
            }
            // The table-dependent rows are enabled only while tables are checked
            boolean isChecked = _go.objectsMultiCheckList.isRowChecked(tableIndex);
                	
        	_go.objectsMultiCheckList.setRowEnabled(indexIndex, isChecked);
        	                        			
        	_go.objectsMultiCheckList.setRowEnabled(foreignKeyIndex, isChecked);
            
            _go.objectsMultiCheckList.setRowEnabled(primaryKeyIndex, isChecked);
        	                        			
        	_go.objectsMultiCheckList.setRowEnabled(triggerIndex, isChecked);
        	                                    
            if (partitionIndex != 0)
            {
                _go.objectsMultiCheckList.setRowEnabled(partitionIndex, isChecked);
            }
        	// Filter Constraints			
        	int firstIndex = event.getFirstIndex();
        	
        	// Check states are copied only for events that begin at the Tables row; other events
        	// leave the dependents' checks as they are.
        	if (firstIndex == tableIndex)
			{            
				_go.objectsMultiCheckList.setRowChecked(indexIndex, isChecked);
                				
				_go.objectsMultiCheckList.setRowChecked(foreignKeyIndex, isChecked);
                
                _go.objectsMultiCheckList.setRowChecked(primaryKeyIndex, isChecked);
        	                                        
                _go.objectsMultiCheckList.setRowChecked(triggerIndex, isChecked);
        	                                            
                if (partitionIndex != 0)
                {
                    _go.objectsMultiCheckList.setRowChecked(partitionIndex, isChecked);
                }                
            }
        	// Add listeners   	       	
        	_go.objectsMultiCheckList.addListCheckListener(this);
        }
        
        /**
         * Calls the generator once per entry in _saNames with -U user, -P password, -S host:port,
         * -T DB or U, and -N name. It appends -J charset when the connection reports one and the
         * filter last when there is one. For example, with both a charset and a filter the array
         * has 7 entries, -J at index 5 and -F at index 6; with neither it has 5.
         */
        private void generateDDL(String filterStr)
        {
            String args[];
            String charset = null;
            
            for (int i = 0; i < _saNames.length; i++)
            {
                // The charset is read on each pass, and whether it is null decides the array
                // length and the index the filter lands on.
                charset = _con.getCharacterSet();
                if (charset != null)
                {
                    if (filterStr != null)
                    {
                        args = new String[7];
                        args[6] = filterStr;
                    }
                    else 
                    {
                        args = new String[6];
                    }
                    args[5] = "-J" + charset;
                }
                else
                {
                    if (filterStr != null)
                    {
                        args = new String[6];
                        args[5] = filterStr;
                    }
                    else 
                    {
                        args = new String[5];
                    }
                }
                
                args[0] = "-U" + _con.getCurrentUser();
                args[1] = "-P" + _con.getPassword();
                args[2] = "-S" + _con.getHostName() + 
                    ":" + _con.getPortNumber();
                args[3] = "-T" + 
                    (_cType == 'D' ? "DB" : "U");
                args[4] = "-N" + _saNames[i];
                // Store-to-file is set to false before every generator call.
                SybDDLGenerator.setStoreToFile(false);
                SybDDLGenerator.generateDDL(args, _con);
            }
        }
    }
}
