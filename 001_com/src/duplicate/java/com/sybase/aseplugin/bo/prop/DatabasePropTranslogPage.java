package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.go.prop.DatabasePropGOTranslogPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This is a concrete version of ASEBasePropertiesPage2 called DatabasePropTranslogPage.  It provides the controls to modify
 * logging features of a database.
 *
 */
 class DatabasePropTranslogPage extends ASEBasePropertiesPage2 implements ActionListener {

 	/**
 	 * indexbind is the log cache index at load. Index 0 is the "none" entry added first.
 	 */
 	int indexbind;
 	/**
 	 * indexlogiosize is set only when a cache is bound. Otherwise it keeps its default of 0.
 	 */
 	int indexlogiosize;
    private DatabaseSO _databaseSO = (DatabaseSO)getSO();
    private DatabasePropGOTranslogPage _go = (DatabasePropGOTranslogPage)getJPanel();


    /**
     * Creates the transaction log controls for the database of the given properties.
     * 
     * @param dbProperties the owning properties
     */
    public DatabasePropTranslogPage(DatabaseProperties dbProperties) {  	
        // The field initializers for _databaseSO and _go run after this call, so the constructor
        // body can use them.
        super(dbProperties, new DatabasePropGOTranslogPage(), MessageText.getString("MSG_TRANSACTION_LOG"));      

        this._go.bindingComboBox.setRenderer(new MyCellRenderer()); 
        boolean _isDboForLoadDB = _databaseSO.isForLoad();
        _go.bindingComboBox.setEnabled(!_isDboForLoadDB);
        _go.ioSizeComboBox.setEnabled(!_isDboForLoadDB);

    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_TRANSACTION_LOG_1252";
    }


    /**
     * Populates the page with the transaction log properties of the database.
     * 
     * @throws SQLException may occur while reading the log properties
     */
    public void init() throws SQLException   
    {

        _go.segmentTextLabel.setText(_databaseSO.getLastChanceThreshold());     
        // fillLogList is called before the combos read the cache and pool lists.
        _databaseSO.fillLogList();   
        
        // initBinayCombo must run first, because initLogIOSize reads the indexbind it sets.
        initBinayCombo();
        initLogIOSize();               
    }
    
    private void initBinayCombo()
    {
    	String[] logCache = _databaseSO.getVectorToArray(_databaseSO.getlogCacheList());
    	
        ImageIcon image = CacheBO.CACHE_ICON;
		
        JLabel comboEntry;
        
	    // The "none" entry goes in first so that index 0 means no log cache is bound.
	    comboEntry = new JLabel(MessageText.getString("MSG_NONE"), image, SwingConstants.CENTER); //$NON-NLS-1$
        _go.bindingComboBox.addItem(comboEntry);
        
		for (int i = 0; i < logCache.length; i++) 
		{
			comboEntry = new JLabel(logCache[i], image, SwingConstants.CENTER);
            _go.bindingComboBox.addItem(comboEntry);
		}	

        //Determine the index of the cache currently bound to the log.  
        indexbind = Utility.getOrigSelection(_databaseSO.getLogCache(), _go.bindingComboBox);        
        _go.bindingComboBox.setSelectedIndex(indexbind); 
        // The listener is added after the initial selection, so loading does not enable Apply.
        _go.bindingComboBox.addActionListener(this);
    }
    
    private void initLogIOSize()
    {
    	String cacheName = _databaseSO.getLogIOSize();    	
 
    	
    	// With no cache bound, the combo holds only the current I/O size. Its selection stays at
    	// index 0 and matches indexlogiosize.
    	if (indexbind == 0) //'none'
    	{
    		_go.ioSizeComboBox.addItem(cacheName);    		
    	}
    	else
    	{
    		String logIOSize[] = _databaseSO.getVectorToArray(_databaseSO.getpoolList());
    		for (int i = 0; i < logIOSize.length; i++) 
    		{
                _go.ioSizeComboBox.addItem(logIOSize[i]);    			
    		}
    		//Determine the index of the current log I/O size.  
    		indexlogiosize = Utility.getOrigSelection(cacheName, _go.ioSizeComboBox);        
    		_go.ioSizeComboBox.setSelectedIndex(indexlogiosize);
    	}
        // The listener is added after the initial selection, so loading does not enable Apply.
        _go.ioSizeComboBox.addActionListener(this);
        
    }
    /**
     * Just a little action listener to enable the Apply button if a change is made with the controls.
     * 
     * @param evt Object the action being reported
     */
    public void actionPerformed(ActionEvent evt) {
        enableApplyButton(true);
    }


    /**
     * Applies the changed log cache binding and log I/O size to the database.
     * @return boolean returns true to indicate success
     */
    public boolean deploy() throws SQLException {

        //Rebind the log cache if the selection changed
    	if (indexbind != _go.bindingComboBox.getSelectedIndex())
    	{    		
    		JLabel cache = (JLabel)_go.bindingComboBox.getSelectedItem();    		
    		String cacheName = cache.getText();    		   	
    		_databaseSO.setLogCache(cacheName);  
    	}
   
    	// Compared against the index found at load. The selected string is passed to setLogIOSize
    	// as is.
    	if (indexlogiosize != _go.ioSizeComboBox.getSelectedIndex())
    	{    		
    		String logIOSize = (String)_go.ioSizeComboBox.getSelectedItem();   	
    		_databaseSO.setLogIOSize(logIOSize);    	
    	}
        return true;
    }
}
