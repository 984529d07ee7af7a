/*
 * Shows a database's general properties (name, dates, owner, guest access, bound cache and default
 * remote location) and applies edits on deploy. init reloads the SO, fills the labels and cache
 * combo, and records the original owner, guest flag and cache index. It attaches listeners last,
 * so this setup does not enable Apply. deploy compares each control with its recorded value, or
 * with the SO's current location, sends only the changed settings, and then updates the recorded
 * values.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ChangeUserPageDialog;
import com.sybase.aseplugin.go.prop.DatabasePropGOGeneralPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This is a concrete version of ASEBasePropertiesPage2 called DatabasePropGeneralPage.  It provides the controls to modify
 * general features of a database.
 *
 */
class DatabasePropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener {

    /**
     * Combo index of the cache bound at init. deploy compares against it and stores the new index
     * after rebinding.
     */
    private int cacheindex;
    /**
     * Owner as last loaded or deployed. deploy compares the owner label with it.
     */
    private String _owner;
    private boolean _guest;
    /**
     * Set in deploy from the transfer label text, then passed to setOwnerSQL.
     */
    private boolean _transfer = false;
    /**
     * Field initializers run after super() returns, so getSO and getJPanel already return this
     * page's objects here and in the constructor body.
     */
    private DatabaseSO _databaseSO = (DatabaseSO)getSO();
    private DatabasePropGOGeneralPage _go = (DatabasePropGOGeneralPage)getJPanel();

    /**
     * Creates the general controls for the database of the given properties.
     * 
     * @param dbProperties the owning properties
     */
    public DatabasePropGeneralPage(DatabaseProperties dbProperties) {
        super(dbProperties, new DatabasePropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
        
        ImageIcon databaseImage = null;
        // The icon is chosen in priority order: suspect, for-load, type "TDB", offline, proxy,
        // then the plain image. An offline proxy database, for example, shows the warning icon.
        if (_databaseSO.isSuspect())
        {
        	databaseImage = new ImageIcon(ASEImages.getDatabaseSuspectLargeImage());        	
        }
        else if (_databaseSO.isForLoad())
        {
        	databaseImage = new ImageIcon(ASEImages.getDatabaseForLoadLargeImage());        	
        }
        else if (_databaseSO.getType().equals("TDB"))
        	{
        	databaseImage = new ImageIcon(ASEImages.getDatabaseTempLargeImage());
        	}
        else if(_databaseSO.isOffline())
        {
            databaseImage = new ImageIcon(ASEImages.getDatabaseWarnLargeImage());
        }
    	else if(_databaseSO.isProxy())
    	{
    		databaseImage = new ImageIcon(ASEImages.getProxyDatabaseLargeImage());
    	}
        else
        {
            databaseImage = new ImageIcon(ASEImages.getDatabaseLargeImage());
        }            
       
        _go.iconLabel.setIcon(databaseImage);

        // A for-load database gets guest, cache and change-owner controls disabled.
        boolean _isDboForLoadDB = _databaseSO.isForLoad();
        _go.guestCheckBox.setEnabled(!_isDboForLoadDB);
        _go.cacheComboBox.setEnabled(!_isDboForLoadDB);
        _go.changeButton.setEnabled(!_isDboForLoadDB);
        _go.cacheComboBox.setRenderer(new MyCellRenderer());
    }

    public String getHelpID() {
    	// Proxy databases use a separate help topic.
    	if (_databaseSO.isProxy()){
    		return "HELP_PROXY_DATABASE_PROP_GENERAL_1252";    	
    	}
    	else    	
    		return "HELP_DATABASE_PROP_GENERAL_1252";
    }

    private void setComboDefault() throws SQLException
    {    	
        CacheSO cacheSO;
    	String cacheIndex;
    	// Each active cache becomes a JLabel entry carrying the cache icon, in list order.
    	List<CacheSO> cacheDataCollection = _databaseSO.getActiveCaches();
        ImageIcon image = CacheBO.CACHE_ICON;
        JLabel defaultCombo; 

        for(Iterator i = cacheDataCollection.iterator(); i.hasNext();) 
        {        	
        	cacheSO=(CacheSO)i.next();      	
            cacheIndex = cacheSO.getName();
            defaultCombo = new JLabel(cacheIndex, image, SwingConstants.CENTER);
            _go.cacheComboBox.addItem(defaultCombo);
        }
        
        //Determine the index of the cache currently bound to the database.  
        cacheindex= Utility.getOrigSelection(_databaseSO.getBoundCache(), _go.cacheComboBox);        
        // Runs before init adds the combo's action listener, so this selection does not enable
        // Apply.
        _go.cacheComboBox.setSelectedIndex(cacheindex);     

    }
    
    /**
     * Populates the page with the properties of the database.
     * 
     * @throws SQLException may occur while loading the database properties
     */
    public void init() throws SQLException {
    	
        // Reloads the SO before any value below is read.
        _databaseSO.load(true);
        _go.nameTextLabel.setText(_databaseSO.getDBName());
        _go.creationDateTextLabel.setText(_databaseSO.getCreationDate());
        _go.lastDumpTextLabel.setText(_databaseSO.getLastDumpDate());
        _go.ownerTextLabel.setText(_databaseSO.getOwner());
        setComboDefault();

        if (_databaseSO.isMaster()) 
        {
            // The master database's owner cannot be changed here.
            _go.changeButton.setEnabled(false);
        }

        _go.guestCheckBox.setSelected(_databaseSO.hasGuest());
        _owner = _databaseSO.getOwner();
        _guest = _databaseSO.hasGuest();
        
        _go.transferLabel.setText("");
        
        String loc = _databaseSO.getDefaultRemoteLocation();
        if (loc == null) loc = ""; //$NON-NLS-1$
        _go.defaultLocationTextField.setText(loc);
        // Sync is offered only when a location is present; an SO value of null is shown as empty
        // text.
        _go.syncProxyCheckBox.setEnabled(loc.length() != 0);
        
        //Add all listeners
        
        _go.changeButton.addActionListener(this);        
        // Listeners are attached only after every control is filled, so the setup above raises no
        // Apply.
        _go.cacheComboBox.addActionListener(this);
        _go.guestCheckBox.addActionListener(this);
        _go.syncProxyCheckBox.addActionListener(this);
        _go.defaultLocationTextField.getDocument().addDocumentListener(this);
    }
    
    /**
     * Opens the change owner dialog for the change button, and enables the Apply button
     * if a change is made with the controls.
     * 
     * @param evt Object the action being reported
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _go.changeButton) {
            try {
                // The dialog receives the recorded owner and the owner and transfer labels. deploy
                // later reads the chosen owner and transfer choice from those labels.
                new ChangeUserPageDialog(Support.createDialogSupport(getJDialog()), _databaseSO, _databaseSO.getLoginNameList(),
                                         _owner, _go.transferLabel, _go.ownerTextLabel );

                // Apply is enabled once the dialog has been constructed, whether or not the owner
                // changed.
                enableApplyButton(true);
            }
            catch (SQLException e) {
                Support.showDetailsError(getClass(), getJDialog(), MessageText.toString(e), e);
            }
        }

        else {
            enableApplyButton(true);
        }
    }
    
    public void textChanged() 
    {
    	// 4 is the Apply button
    	if (!getDialogSupport().getStandardButtonById(4).isEnabled())
        {
    		// Enables Apply only when it is still disabled and the text differs from the SO's
    		// current location.
    		if (!_go.defaultLocationTextField.getText().equals(
    				_databaseSO.getDefaultRemoteLocation()))
    			enableApplyButton(true);
        }
    	// Runs on every document change, keeping sync enabled only while the text is non-empty.
    	_go.syncProxyCheckBox.setEnabled(_go.defaultLocationTextField.getText().length() != 0);
    }

 // IMPLEMENTS: DocumentListener
	public void changedUpdate(DocumentEvent event)  
	{
		 // All three document events route to textChanged.
		 textChanged();
	}	
	public void insertUpdate(DocumentEvent event)
	{
		 textChanged();
	}
	public void removeUpdate(DocumentEvent event)
	{
		 textChanged();		
	}

    /**
     * Applies every property whose control has changed to the database.
     * @return boolean returns true to indicate success
     */
    public boolean deploy() throws SQLException {

        //bind the new default cache
        if (_go.cacheComboBox.getSelectedIndex() != cacheindex)
        {
        	JLabel cacheLabel = (JLabel)_go.cacheComboBox.getSelectedItem();
        	// Binds the selected entry's text, then records the index so a repeated deploy does
        	// not rebind.
        	_databaseSO.setCache(cacheLabel.getText());
        	cacheindex = _go.cacheComboBox.getSelectedIndex();
        	
        	// The page's parent's parent is cast to DBsCtrBO. When its container type is 3,
        	// MSG_INFO_CACHE_BIND_TEMP_DB is shown.
        	if(((DBsCtrBO)(((DatabaseProperties)getParent()).getParent())).getDatabaseCtrType() == 3)
        	{
                Support.showInfo(MessageText.getString("MSG_INFO_CACHE_BIND_TEMP_DB")); //$NON-NLS-1$
        	}
        }

        //change owner
        if (_owner.compareTo(_go.ownerTextLabel.getText()) != 0) {
            // The change owner dialog reports the transfer choice through the transfer label.
            _transfer = _go.transferLabel.getText().equals(MessageText.getString("MSG_TRANSFER_ALIASES"));
            // The owner change is sent only when the label differs from the recorded owner; the
            // label then becomes the new recorded owner.
            _databaseSO.setOwnerSQL(_go.ownerTextLabel.getText(), _transfer);
            _owner = _go.ownerTextLabel.getText();
        }

        //guest user
        if (_guest != _go.guestCheckBox.isSelected()) {
            // The guest setting is sent only when the box differs from the recorded flag.
            _databaseSO.setGuestAccountSQL(_go.guestCheckBox.isSelected());
            _guest = _go.guestCheckBox.isSelected();
        }
        
        // alter default location
        if (!_go.defaultLocationTextField.getText().equals(
        		_databaseSO.getDefaultRemoteLocation())){
        	// Compared against the SO's location at deploy time, not against the value shown at
        	// init.
        	_databaseSO.alterDefaultLocation(_go.defaultLocationTextField.getText());
        }
        
        // sync the proxy tables
        if (_go.syncProxyCheckBox.isSelected()){
        	_databaseSO.syncProxyTables();
        	// The box works as a one-time request: it is cleared after syncing, so the next deploy
        	// does not sync again.
        	_go.syncProxyCheckBox.setSelected(false);
        }
        
        return true;
    }

}
