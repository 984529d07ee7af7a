/*
 * Wizard page for the web services consume wizard that picks a remote server, a database and an
 * owner, and writes these choices into the shared WebServicesSO. init fills three combo boxes from
 * the SO. After that, the owner list is rebuilt whenever the database selection changes. _vDBs
 * holds the DatabaseSO objects in the same order as the database combo entries, so a combo index
 * maps straight to its SO. onWizardNext stores the server name and loads the web method list into
 * the SO, then calls deploy to store database and owner. Any failure returns -1 instead of 0.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.wiz.WebServicesConsumeWizGOSdsPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.WebServicesSO;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

class SDSPage extends ASEBaseWizardPage2
{
    //
    // ---------------------------------- VARIABLES ---------------------------------
    //
    private WebServicesConsumeWizard _parent;
    private WebServicesSO _so;
    private WebServicesConsumeWizGOSdsPage _go;
    
    // Kept as SOs so can ask for available user list.
    private Vector _vDBs;
    
    //
    // ---------------------------------- CONSTR. ------------------------------------
    //
    
    public SDSPage(WebServicesConsumeWizard parent)
    {
        super(parent, new WebServicesConsumeWizGOSdsPage(), MessageText.getString("WS_CONSUMER_WIZ_SDS_PAGE_TITLE"));
        
        _parent = parent;
        _so = (WebServicesSO) getSO();
         _go = (WebServicesConsumeWizGOSdsPage) getJPanel();
         
         // Filled only by setAvailableDatabases, in step with the database combo box, so position
         // i in this vector and in the combo refer to the same database.
         _vDBs = new Vector();
    }
    
    //
    // ---------------------------------- METHODS --------------------------------
    //
    
    public void init() throws SQLException // setAvailableSDSRemoteSrvers() can throw
    {        
        _go.remoteServerLabel.setText(MessageText.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS"));
        _go.databaseLabel.setText(MessageText.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB"));
        _go.ownerLabel.setText(MessageText.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER"));
        
        // Databases must be loaded before users, because setAvailableUsers reads the database
        // combo's selected index and looks it up in _vDBs.
        setAvailableSDSRemoteSrvers();
        setAvailableDatabases();
        setAvailableUsers();
        
        // The listener is attached after the initial fill, so filling the combo does not trigger
        // it. A SQLException while reloading owners is dropped, which leaves the owner list
        // cleared or only partly filled. Swing fires this for both deselection and selection, so
        // one change rebuilds the list twice.
        _go.databaseComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            { try{ setAvailableUsers(); }catch(SQLException ex){}; }
         });
    }
    
    /**
     * Appends one icon entry per remote server name; nothing clears the combo first, so a second
     * call would add duplicates.
     */
    private void setAvailableSDSRemoteSrvers () throws SQLException
    {
        Vector v = _so.getSDSRemoteServerNames();
        
        for (int i = 0; i < v.size(); i++)
        {
            ASAIconTextData idata = new ASAIconTextData(RemoteServerBO.REMOTE_SERVER_ICON, (String) v.elementAt(i));
            _go.remoteServerComboBox.addItem(idata);
        }
    }
    
    /**
     * Adds each database to _vDBs and to the combo in the same loop iteration, which keeps their
     * positions aligned.
     */
    private void setAvailableDatabases () throws SQLException
    {
        Iterator i = _so.getAvailableDatabases().iterator();
        DatabaseSO db;
        
        int index = 0;
        int existingIndex = -1;
        
        while (i.hasNext())
        {
            db = (DatabaseSO) i.next();
            
            _vDBs.addElement(db);
            
            ASAIconTextData idata = new ASAIconTextData(DatabaseBO.getIcon(db), db.getName());
            _go.databaseComboBox.addItem(idata);
        }
    }
    
    /**
     * Each owner from getOwnerList is a two-element array of name and number. It is shown as "name
     * (number)" and the array is kept as user data. For example, ["dbo","1"] appears as "dbo (1)".
     */
    private void setAvailableUsers () throws SQLException
    {
        int i = _go.databaseComboBox.getSelectedIndex();
        
        // Clean up owners list.
        _go.ownerComboBox.removeAllItems();
        
         // With no database selected (index -1), the owner list stays empty.
         if (i <= -1) return;
        
        DatabaseSO db = (DatabaseSO) _vDBs.elementAt(i);
        
        Iterator u = db.getOwnerList().iterator();
        String[] owner;
        String ownerName, ownerNumber;
        ASAIconTextUserData userdata;
        
        int index = 0;
        
        while (u.hasNext())
        {
            owner = (String[]) u.next();
            ownerName = owner[0];
            ownerNumber = owner[1];
            
            userdata = new ASAIconTextUserData(UserBO.USER_ICON, ownerName + " (" + ownerNumber + ")", owner);
            _go.ownerComboBox.addItem(userdata);
        }
    }
    
    /**
     * Returns 0 only when a server is selected, the web method list loads, and deploy accepts the
     * database and owner. Otherwise it returns -1.
     */
    public int onWizardNext()
    {
        // Validate remote server.
        if (_go.remoteServerComboBox.getSelectedItem() == null) return -1;
        String sdsRemoteServerName = _go.remoteServerComboBox.getSelectedItem().toString();
        
        // Set the SDS name.
        _so.setSDSName(sdsRemoteServerName);
        
        // Load web method list.
        try
        {
            // On a SQLException the error dialog is shown and the method returns before deploy, so
            // the database and owner are not stored.
            _so.setMethodProxyTableList(_so.getWebMethodList());
        }
        catch (SQLException e)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
        }
        
        return (deploy() == true) ? 0 : -1;
    }
    
    public boolean deploy()
    {
        // Validate database.
        if (_go.databaseComboBox.getSelectedItem() == null) return false;
        
        // Validate owner.
        if (_go.ownerComboBox.getSelectedItem() == null) return false;

        _so.setDatabase(_go.databaseComboBox.getSelectedItem().toString());
        
        String owner = _go.ownerComboBox.getSelectedItem().toString();
        // Cuts the label at " (", so "dbo (1)" yields "dbo". Every owner label is built with " ("
        // by setAvailableUsers, so indexOf always finds it.
        String ownerNumber = owner.substring(0, owner.indexOf(" ("));
        _so.setOwner(ownerNumber);
        
        return true;
    }
}
