/*
 * Edits a table's general properties: name, cache binding, identity gap, DML logging and
 * incremental transfer, plus read-only owner, creation date and proxy details. init fills the
 * panel from the TableSO and hides or locks controls by table kind and server features. Edits only
 * turn on the Apply button. deploy later writes back each value that differs from the TableSO and
 * applies a rename last. The dependencies button opens a TableDependencyProperties dialog for the
 * same table.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.TablePropGOGeneralPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.TableSO;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

class TablePropGeneralPage extends ASEBasePropDocPage implements ActionListener {

    private TablePropGOGeneralPage _go;

    public TablePropGeneralPage(TableProperties dialog) {

        super(dialog, new TablePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        this._go = (TablePropGOGeneralPage)getJPanel();

        // The page itself is passed as the document listener, so typing in the name field notifies
        // it through the DocumentListener it inherits.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.cacheComboBox.addActionListener(this);
        _go.dmlLoggingCheckBox.addActionListener(this);
        _go.dependButton.addActionListener(this);
        _go.incrementalTransferCheckBox.addActionListener(this);
    }

    public String getHelpID() {

        // Proxy tables get their own help topic.
        if (((TableSO)getSO()).isProxyTable()) {
            return "HELP_PROXY_TABLE_PROP_GENERAL_1252";
        }
        else {
            return "HELP_TABLE_PROP_GENERAL_1252";
        }
    }

    public void actionPerformed(ActionEvent event) {

        Object source = event.getSource();

        // The cache, incremental transfer and DML logging controls only mark the page modified;
        // their values are read in deploy.
        if (source == _go.cacheComboBox) {
            this.enableApplyButton(true);
        }
        else if (source == _go.incrementalTransferCheckBox) {
            this.enableApplyButton(true);
        }
        else if (source == _go.dependButton) {
            // The dependency dialog gets the same TableSO and tables container; its pages find the
            // DatabaseBO through that container's parent.
            TableDependencyProperties dialog = new TableDependencyProperties(
                    (TableSO)this.getSO(),
                    (TablesCtrBO)this.getParentCtr());
            ASEBaseDialog2.showDialog(getJDialog(), dialog);
        }
        else if (source == _go.dmlLoggingCheckBox) {
            this.enableApplyButton(true);
        }
    }

    /**
    *  deploy()
    *  Applies the changed settings of this page.
    *
    * @return  true or false if change was valid
    *
    **/
	public boolean deploy() throws SQLException {
        // first check cache, identityGap, incremental transfer, DMLLOGGING then name
        
        String oldCacheName = ((TableSO)getSO()).getCacheName();
        
        // Index 0 is the none entry, which carries null user data, so the selected cache's name is
        // read only for other indices. For example, if none is selected and the old name is "",
        // nothing is changed.
        int newIndex = _go.cacheComboBox.getSelectedIndex();
        
        String newCacheValue = "";
        
        // index 0 is the "none" entry
        if (newIndex != 0) {
            newCacheValue = ((CacheSO)_go.cacheComboBox.getSelectedUserData()).getName();      
        }
        
        if (!oldCacheName.equals(newCacheValue)) {
            ((TableSO)this.getSO()).setCache(newIndex, newCacheValue);
        }
        
        // An empty field is skipped, so clearing the text never calls setIdentityGap; otherwise a
        // changed value is written.
        String oldIdGap = ((TableSO)this.getSO()).getIdentityGap();
        
        String newIdGap = _go.idGapTextField.getText();
        
        if (newIdGap.length() > 0 && !newIdGap.equals(oldIdGap)) {
            ((TableSO)this.getSO()).setIdentityGap(newIdGap);
        }
        
        // The checkbox is visible only when init found a user table and a connection with the
        // feature; a wait cursor is shown while the change runs.
        if (_go.incrementalTransferCheckBox.isVisible()) {
                if (!(_go.incrementalTransferCheckBox.isSelected() == ((TableSO)this.getSO()).getIncrementalTransferEnabled())) {                
                getJDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    ((TableSO)this.getSO()).setIncrementalTransfer(_go.incrementalTransferCheckBox.isSelected());
                    getJDialog().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }    
        }
        // This uses the same applicability test as init, which shows the checkbox only in that
        // case.
        if (getConnection().isDMLLoggingApplicable()) { 
            if (((TableSO)getSO()).getSettingForDMLLOGGING() != _go.dmlLoggingCheckBox.isSelected()) {
                ((TableSO)this.getSO()).setDMLLOGGINGSQL(_go.dmlLoggingCheckBox.isSelected());
            }
        }
        // The rename comes last, so every setter above acts on the table under its old name; a
        // rejected new name returns false only after those settings were written.
        String oldName = ((TableSO)getSO()).getDisplayName();
        String newName = _go.nameTextField.getText();

        if (oldName.equals(newName)) // no change
            return true;

        // The new name is checked against a temporary TableSO in the same database, with the name
        // field passed along to the check.
        if (!Support.verifyObjectName(new TableSO(((TableSO)getSO()).getConnection(), newName, ((TableSO)getSO()).getDatabaseSO()),
                this.getJDialog(), _go.nameTextField))
            return false;

        ((TableSO)getSO()).reName(oldName, newName);
        return true;
	}

    /**
     * Copies the name field text into the TableSO's name.
     */
    public void nameUpdate() {
        ((TableSO)getSO()).setName(
                _go.nameTextField.getText());
    }

    public void init() throws SQLException {
        
        // Displays the table's display name, owner and creation date.
        _go.nameTextField.setText(((TableSO)getSO()).getDisplayName());
        _go.typeTextLabel.setText(ASEUtils.getString("MSG_TABLE_TYPE"));
        _go.creatorTextLabel.setText(((TableSO)getSO()).getOwner());
        _go.creationDateTextLabel.setText(((TableSO)getSO()).getCreationDate());
        
        // The cache combo is filled (none plus the active caches) and the TableSO refreshed before
        // the bound cache name is read.
        initCaches();
        ((TableSO)getSO()).refresh();        
        
        String cacheName = ((TableSO)getSO()).getCacheName();        
        
        // An empty cache name means there is no table binding, so the label shows the database's
        // cache with a suffix, while the combo stays on none.
        if (cacheName.length() == 0){
            //get database cache.
            String dbCacheName = this.getDBCacheName();
            _go.usingCacheTextLabel.setText(dbCacheName);            
        } else {
            _go.usingCacheTextLabel.setText(cacheName);
            _go.cacheComboBox.setSelectedItem(cacheName);
        }

        // The DML logging checkbox is shown only when the connection supports it.
        if(getConnection().isDMLLoggingApplicable()){
            _go.dmlLoggingCheckBox.setVisible(true);
            _go.dmlLoggingCheckBox.setSelected(((TableSO)getSO()).getSettingForDMLLOGGING());
        }

        // System tables get a different icon, and their editable fields are locked.
        if (((TableSO)getSO()).isSystemTable()) {
            _go.iconLabel.setIcon(new ImageIcon(ASEImages.getSystemTableLargeImage()));
            _go.nameTextField.setEditable(false);
            _go.cacheComboBox.setEnabled(false);
            _go.idGapTextField.setEditable(false);
            _go.dmlLoggingCheckBox.setEnabled(false);
        }
        
        // In a system database, DML logging cannot be changed, even for user tables.
        if (((TableSO)getSO()).getDatabaseSO().isSystem()) {
            _go.dmlLoggingCheckBox.setEnabled(false);
        }
            
            
        // Proxy tables show the remote object and type; for other tables, those controls are
        // hidden.
        if (((TableSO)getSO()).isProxyTable()) {
            String remoteName = ((TableSO)getSO()).getRemoteObjectName();
            _go.remoteObjectTextLabel.setText(remoteName);
            String remoteType = ((TableSO)getSO()).getRemoteObjectType();
            _go.remoteTypeTextLabel.setText(remoteType);
            
            _go.iconLabel.setIcon(new ImageIcon(ASEImages.getProxyTableLargeImage()));
        }
        else {
            _go.remoteObjectLabel.setVisible(false);
            _go.remoteObjectTextLabel.setVisible(false);
            _go.remoteTypeLabel.setVisible(false);
            _go.remoteTypeTextLabel.setVisible(false);
            _go.remoteSeparator.setVisible(false);
        }
            
        String idGap = ((TableSO)getSO()).getIdentityGap();

        // A gap of "-1" hides the identity gap controls. Otherwise the field is filled, and only
        // then is a listener attached, so edits mark the page modified.
        if (idGap.equals("-1")) {
            _go.idGapLabel.setVisible(false);
            _go.idGapTextField.setVisible(false);
        } else {
            _go.idGapTextField.setText(idGap);
            _go.idGapTextField.getDocument().addDocumentListener(this);
        }
        
        // Incremental transfer is offered only for non-system tables on connections with the
        // feature; deploy relies on this visibility.
        if ((!((TableSO)getSO()).isSystemTable()) && 
                (this.getConnection().hasIncrementalTransferFeature())) {
            _go.incrementalTransferCheckBox.setVisible(true);
            _go.incrementalTransferCheckBox.setSelected(((TableSO)getSO()).getIncrementalTransferEnabled());
        }
        
        //if it is the spt_TableTransfer table, we can't change the data.
        if ((((TableSO)getSO()).getName()).equals("spt_TableTransfer")) {
            _go.nameTextField.setEditable(false);
        }
        
		// no longer in modified mode
		enableApplyButton(false);
	}

    private void initCaches() throws SQLException {
        // The combo is cleared first, so calling init again does not duplicate entries.
        _go.cacheComboBox.clear();
        
        String tempStr = ASEUtils.getString("MSG_NONE");
        // The none entry goes first with null user data, making index 0 the no-cache choice that
        // deploy tests for.
        ASAIconTextUserData noCache = new ASAIconTextUserData(CacheBO.CACHE_ICON, tempStr, null);
        _go.cacheComboBox.addItem(noCache);
        
        List caches = ((TableSO)getSO()).getDatabaseSO().getActiveCaches();
        ASAIconTextUserData itud;
        
        Iterator iter = caches.iterator();
        while (iter.hasNext()) { 
            CacheSO cache = (CacheSO)iter.next(); 
            // Each cache's object is kept as user data, which deploy reads back with
            // getSelectedUserData.
            itud = new ASAIconTextUserData(CacheBO.CACHE_ICON, cache.getName(), cache); // show whole cache name
            _go.cacheComboBox.addItem(itud);            
        }
        _go.cacheComboBox.setSelectedIndex(0);
    }
    
    /**
     * Refreshes the database SO and returns its cache name followed by a space and a localized
     * suffix marking it as inherited from the database.
     */
    private String getDBCacheName() throws SQLException {
        String cacheName ="";
        DatabaseSO dbSO = ((TableSO)getSO()).getDatabaseSO();
        dbSO.refresh();
        cacheName = dbSO.getCacheName();        
        return cacheName + " "+ ASEUtils.getString("IDS_SYB_FROM_DATABASE");
    }
    
    public void releaseResources() {
        // The null guard makes a repeated release skip this part; listeners are removed before the
        // panel is released and the reference cleared.
        if (null != _go) {
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.cacheComboBox.removeActionListener(this);
            _go.dmlLoggingCheckBox.removeActionListener(this);
            _go.dependButton.removeActionListener(this);
            
            _go.releaseResources();
            _go = null;
        }
    	super.releaseResources();    	
    }
}
