package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.DatabasePropGOOptionsPage;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;
import java.util.Enumeration;

 /**
  * Property page that shows each database option as a checked row and writes back only the options
  * whose state changed.
  */
 class DatabasePropOptionsPage extends ASEBasePropertiesPage2 implements ASAListCheckListener {

    private DatabaseSO _databaseSO;
    private DatabasePropGOOptionsPage _go;

    /**
     * Creates the options controls for the database of the given properties.
     * 
     * @param dbProperties the owning properties
     */
    public DatabasePropOptionsPage(DatabaseProperties dbProperties) {
        super(dbProperties, new DatabasePropGOOptionsPage(), MessageText.getString("MSG_OPTIONS"));
        _databaseSO = (DatabaseSO)getSO();       
        _go = (DatabasePropGOOptionsPage)getJPanel();

        // Options of a for-load database are shown but cannot be changed.
        boolean _isDboForLoadDB = _databaseSO.isForLoad();
        _go.optionsMultiCheckList.setEnabled(!_isDboForLoadDB);
    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_OPTIONS_1252";
    }
    
    public void valueChanged(ASAListCheckEvent e) {
        enableApplyButton(true);
    }

    /**
     * Populates the page with the options of the database, skipping option names that contain a dot.
     * 
     * @throws SQLException may occur while reading the option states
     */
    public void init() throws SQLException
    {
    	Enumeration _options = _databaseSO.getdbOptionData();
    	String optionName;
        while (_options.hasMoreElements()) 
        {
        	
        	optionName = (String)_options.nextElement();
        	
        	// Names containing a dot are never listed, so deploy never changes them.
        	if (optionName.indexOf(".") != -1) //$NON-NLS-1$
        	{
        		continue;
        	}
        	
        	boolean status = _databaseSO.getOptionStatus(optionName);
        	_go.optionsMultiCheckList.addRow(status, new Object[] { optionName });        	
        }
    	       
        //The master database's options are read-only
        if (_databaseSO.isMaster()) {
            _go.optionsMultiCheckList.setEnabled(false);
        }
        else {
            _go.optionsMultiCheckList.addListCheckListener(this);
        }
    }

    /**
     * Applies every option whose check state has changed to the database.
     * @return boolean returns true to indicate success
     */
    public boolean deploy() throws SQLException {
        String optionName;        

        //Look through the options for any changes
        for(int i = 0; i < _go.optionsMultiCheckList.getRowCount(); i++) 
        {
            optionName = _go.optionsMultiCheckList.getStringAt(i, 0);  
            // Each row's state is compared with the status read from the database object at deploy
            // time. Only rows that differ are written.
            if (_go.optionsMultiCheckList.isRowChecked(i) != _databaseSO.getOptionStatus(optionName))
            {   
                _databaseSO.setOptionStatus(optionName, _go.optionsMultiCheckList.isRowChecked(i));
            }
        }
        return true;
    }
}
