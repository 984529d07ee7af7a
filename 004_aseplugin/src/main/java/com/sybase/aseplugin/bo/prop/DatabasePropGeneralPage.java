/*
 * Shows and edits a database's general properties: state icon, name, dates, owner, cache binding,
 * guest access, durability, template database or default remote location, and DML logging. init
 * detaches every listener, reloads the database object, fills the controls from it and then
 * reattaches the listeners, so only user edits reach actionPerformed or textChanged and enable
 * Apply. The change-owner dialog writes into the owner and transfer labels, which deploy later
 * reads. deploy compares each control with the value stored on the database object and issues an
 * alter call only for those that differ; cacheindex carries the originally bound cache between the
 * two.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ChangeUserPageDialog;
import com.sybase.aseplugin.go.prop.DatabasePropGOGeneralPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DatabasePropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener {

    private DatabaseSO _dbSO;
    /**
     * Index of the bound cache as selected by the last init; deploy rebinds only when the combo's
     * current index differs from it.
     */
    private int cacheindex;
    private final boolean _transfer = false;
    private DatabasePropGOGeneralPage _go;

    public DatabasePropGeneralPage(DatabaseProperties databaseProp) {
        super(databaseProp, new DatabasePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        _go = (DatabasePropGOGeneralPage) getJPanel();
        // The page's object is cast to DatabaseSO once here and reused by every method.
        _dbSO = (DatabaseSO) getSO();
        _go.cacheComboBox.setRenderer(new MyCellRenderer());
        _go.nameTextLabel.setText(_dbSO.getName());
    }

    public String getHelpID() {
        String helpID;

        // Proxy databases get their own help topic; all others share the general one.
        if (_dbSO.isProxy()) {
            helpID = "HELP_PROXY_DATABASE_PROP_GENERAL_1252";
        } else {
            helpID = "HELP_DATABASE_PROP_GENERAL_1252";
        }
        return helpID;
    }

    /**
     * Rebuilds the cache combo from the active caches, one icon label per cache name, so deploy
     * later reads the chosen name back from the label text.
     */
    private void setComboDefault() throws SQLException {
        List cacheList = _dbSO.getActiveCaches();
        ImageIcon cacheimage = CacheBO.CACHE_ICON;
        _go.cacheComboBox.clear();

        for (Object element : cacheList) {
            CacheSO cacheso = (CacheSO) element;
            JLabel CacheIcon = new JLabel(cacheso.getName(), cacheimage, JLabel.CENTER);
            _go.cacheComboBox.addItem(CacheIcon);
        }

        // The original selection is located by the bound cache's name and kept in cacheindex for
        // deploy's change test.
        cacheindex = Utility.getOrigSelection(_dbSO.getBoundCache(), _go.cacheComboBox);

        _go.cacheComboBox.setSelectedIndex(cacheindex);
    }

    /**
     * Detaches the page from exactly the controls addListeners attaches to, so programmatic
     * updates during init and teardown do not call back into this page.
     */
    private void removeListeners() {
        _go.changeButton.removeActionListener(this);
        _go.durabilityComboBox.removeActionListener(this);
        _go.templateDBComboBox.removeActionListener(this);
        _go.cacheComboBox.removeActionListener(this);
        _go.guestCheckBox.removeActionListener(this);
        _go.dmlLoggingCheckBox.removeActionListener(this);
        _go.syncProxyCheckBox.removeActionListener(this);
        _go.defaultLocationTextField.getDocument().removeDocumentListener(this);
    }

    private void addListeners() {
        _go.changeButton.addActionListener(this);
        _go.durabilityComboBox.addActionListener(this);
        _go.templateDBComboBox.addActionListener(this);
        _go.cacheComboBox.addActionListener(this);
        _go.guestCheckBox.addActionListener(this);
        _go.dmlLoggingCheckBox.addActionListener(this);
        _go.syncProxyCheckBox.addActionListener(this);
        _go.defaultLocationTextField.getDocument().addDocumentListener(this);
    }

    /**
     * The remote location label, its field and the sync-proxy box are always shown or hidden as
     * one group.
     */
    private void setDefLocOptionVisible(boolean isVisible) {
        _go.defaultLocationLabel.setVisible(isVisible);
        _go.defaultLocationTextField.setVisible(isVisible);
        _go.syncProxyCheckBox.setVisible(isVisible);
    }

    private void setTemplateOptionVisible(boolean isVisible) {
        _go.templateDBLabel.setVisible(isVisible);
        _go.templateDBComboBox.setVisible(isVisible);
    }
    
    private void setDurabilityOptionVisible(boolean isVisible) {
    	_go.durabilityLabel.setVisible(isVisible);
    	_go.durabilityComboBox.setVisible(isVisible);
    }

    public void init() throws SQLException {
        removeListeners();

        ImageIcon largeimage;

        // The first matching state picks the image, in this order: suspect, for load, type "TDB",
        // offline, proxy; a suspect proxy database therefore shows the suspect image.
        if (_dbSO.isSuspect()) {
            largeimage = new ImageIcon(ASEImages.getDatabaseSuspectLargeImage());
        } else if (_dbSO.isForLoad()) {
            largeimage = new ImageIcon(ASEImages.getDatabaseForLoadLargeImage());
        } else if (_dbSO.getType().equals("TDB")) {
            largeimage = new ImageIcon(ASEImages.getDatabaseTempLargeImage());
        } else if (_dbSO.isOffline()) {
            largeimage = new ImageIcon(ASEImages.getDatabaseWarnLargeImage());
        } else if (_dbSO.isProxy()) {
            largeimage = new ImageIcon(ASEImages.getProxyDatabaseLargeImage());
        } else {
            largeimage = new ImageIcon(ASEImages.getDatabaseLargeImage());
        }

        _go.iconLabel.setIcon(largeimage);

        // A database marked for load cannot have its guest access, cache binding or owner edited.
        boolean load = _dbSO.isForLoad();
        _go.guestCheckBox.setEnabled(!load);
        _go.cacheComboBox.setEnabled(!load);
        _go.changeButton.setEnabled(!load);
    
        // Reloads the database object before the name, dates and owner are read from it.
        _dbSO.load(true);

        _go.nameTextLabel.setText(_dbSO.getName());
        _go.creationDateTextLabel.setText(_dbSO.getCreationDate());
        _go.lastDumpTextLabel.setText(_dbSO.getLastDumpDate());
        _go.ownerTextLabel.setText(_dbSO.getOwner());

        setComboDefault();

        // Runs after the for-load check, so master's owner stays locked even when it is not marked
        // for load.
        if (_dbSO.isMaster()) {
            _go.changeButton.setEnabled(false);
        }

        _go.guestCheckBox.setSelected(_dbSO.hasGuest());
        // Cleared so that deploy's alias-transfer test is false until the change dialog sets this
        // label.
        _go.transferLabel.setText("");

        /********DURABILITY*****************/
        if (_dbSO.isDurabilityApplicable()) {
        	setDurabilityOptionVisible(true);
            initDurabilityOption();
        } else {
        	setDurabilityOptionVisible(false);
        }
        
        /********TEMPLATE DATABASE************/
        if (_dbSO.isTemplateDBApplicable()) {
        	// Template and remote-location options are exclusive: this branch hides the location
        	// group and the sync-proxy box.
        	setTemplateOptionVisible(true);
            setDefLocOptionVisible(false);
            _go.syncProxyCheckBox.setVisible(false);
            initTemplateOption();
            _go.templateDBComboBox.setEnabled(_dbSO.isTemplateDBAlterable());
        } else {
        	setTemplateOptionVisible(false);
            setDefLocOptionVisible(!_dbSO.isInIMDBFamily()); // hide remote storage option if is in IMDB famiy
            String defaultLoc = _dbSO.getDefaultRemoteLocation();
            // A null stored location is shown as empty text, which also leaves sync-proxy
            // disabled.
            defaultLoc = (defaultLoc == null) ? "" : defaultLoc;
            _go.defaultLocationTextField.setText(defaultLoc);
           _go.syncProxyCheckBox.setEnabled(defaultLoc.length() != 0);
        }


        /********TO SET OPTIONS FOR IMDB Databases**************/
        if (_dbSO.isInIMDBFamily()) {
            initIMDB();
        }

        // When the connection does not support DML logging, the checkbox is left as the panel
        // built it.
        if (getConnection().isDMLLoggingApplicable()) {
            _go.dmlLoggingCheckBox.setVisible(true);
            _go.dmlLoggingCheckBox.setSelected(_dbSO.getSettingForDMLLOGGING());
            if (_dbSO.isDMLLoggingAlterable()) {
                _go.dmlLoggingCheckBox.setEnabled(true);
            } else {
                _go.dmlLoggingCheckBox.setEnabled(false);
            }
        }

        addListeners();

    }

    /********TO SET OPTIONS FOR IMDB Databases**************/
    private void initIMDB() {
        String type;

        type = ASEUtils.getString("DNAME_IM_DATABASE");
        
        if (_dbSO.isTempInMemoryDB()) {
            type = ASEUtils.getString("DNAME_TEMP_IM_DATABASE");
        }
        _go.typeTextLabel.setText(type);
        _go.cacheLabel.setVisible(false);
        _go.cacheComboBox.setVisible(false);
    }

    /**
     * During refresh, perform a set of operations required to initialize the dlg
     * with durability states.
     */
    protected void initDurabilityOption() {
        // Only ordinary user databases read their durability from the server; the other kinds get
        // a fixed value and a locked combo.
        if (_dbSO.isSystem() || _dbSO.isSDCGlobalTempDB()) {
            _go.durabilityComboBox.setSelectedItem("FULL"); // system and global temp databases default to full
            _go.durabilityComboBox.setEnabled(false);
        } else if (_dbSO.isTempDB() || _dbSO.isInIMDBFamily() || _dbSO.isSDCLocalTempDB()) {
            _go.durabilityComboBox.setSelectedItem("NO_RECOVERY"); // tempdb, IMDBs and localtempdb default to no recovery
            _go.durabilityComboBox.setEnabled(false);
        } else
            // user db and sdc user db
            try {
                _dbSO.loadDurability();
                _go.durabilityComboBox.setSelectedItem(_dbSO.getDurability());
                _go.durabilityComboBox.setEnabled(true);
            } catch (SQLException e) {
                // On failure the error is shown and the combo keeps whatever selection and enabled
                // state it already had.
                Support.showError(getConnection(), getClass(), getJDialog(), e.toString());
            }
    }

    protected void fillTemplateDBCombox() throws SQLException {
        // Template candidates are listed through a container object opened on this database's own
        // connection.
        DatabasesCtrSO dbsSO = new DatabasesCtrSO(_dbSO.getConnection());
        List templateDBList = dbsSO.getTemplateDBList();
        // Cleared first so that repeated init calls do not stack duplicate entries.
        _go.templateDBComboBox.clear();
        for (Object element : templateDBList) {
            _go.templateDBComboBox.addItem(element);
        }
    }

    protected void initTemplateOption() {
        try {
            // The list must be filled before the stored template is selected, or setSelectedItem
            // has no matching entry.
            fillTemplateDBCombox();
            _dbSO.loadTemplateDB();
            _go.templateDBComboBox.setSelectedItem(_dbSO.getTemplateDB());
        } catch (SQLException e) {
            Support.showError(getConnection(), getClass(), getJDialog(), e.toString());
        }
    }

    /**
     * Function to deal with events
     */
    public void actionPerformed(ActionEvent e) {
        // The dialog gets the login names and current owner and writes its outcome into the
        // transfer and owner labels; Apply is enabled once it returns, whatever was chosen in it.
        if (e.getSource() == _go.changeButton) { // change button
            try {
                new ChangeUserPageDialog(Support.createDialogSupport(getJDialog()), _dbSO, _dbSO.getLoginNameList(), _dbSO
                        .getOwner(), _go.transferLabel, _go.ownerTextLabel);
                enableApplyButton(true);
            } catch (SQLException se) {
                Support.showDetailsError(getConnection(), getClass(), getJDialog(), ASEMessageText.toString(se), se);
            }
        } else if (e.getSource() == _go.durabilityComboBox) {
            // FULL durability forces DML logging on and locks the box; other values unlock it but
            // keep its current check state.
            if (_go.durabilityComboBox.getSelectedItem().toString().equals("FULL")) {
                _go.dmlLoggingCheckBox.setEnabled(false);
                _go.dmlLoggingCheckBox.setSelected(true);
            } else {
                _go.dmlLoggingCheckBox.setEnabled(true);
            }
            
            enableApplyButton(true);
        } else {
            // Every other control (template, cache, guest, DML logging, sync-proxy) simply enables
            // Apply.
            enableApplyButton(true);
        }
    }

    /**
     * Enables the apply button when the default location differs from the stored one.
     */
    public void textChanged() {
         // The stored-location comparison runs only while that button is still disabled, so typing
         // the stored value back does not disable it again.
         boolean btnEnableStatus = (getDialogSupport().getStandardButtonById(4)).isEnabled();
         if (!btnEnableStatus) {
            String new_loc = _go.defaultLocationTextField.getText();
            if (!new_loc.equals(_dbSO.getDefaultRemoteLocation())) {
                    enableApplyButton(true);
            }
        }
         // On every edit, sync-proxy is enabled only while the location text is non-empty.
         _go.syncProxyCheckBox.setEnabled(_go.defaultLocationTextField.getText()
                 .length() != 0);
    }

    /**
     * All three document events share one handler.
     */
    public void changedUpdate(DocumentEvent e) {
        textChanged();
    }

    public void insertUpdate(DocumentEvent documentevent) {
        textChanged();
    }

    public void removeUpdate(DocumentEvent documentevent) {
        textChanged();
    }

    /**
     * Invoked to commit any changes made on the Properties Page.
     */
    public boolean deploy() throws SQLException {
        String selectedItem = null;
        // Rebinding happens only when the selection moved from cacheindex; the new cache's name is
        // taken from the label text.
        if (_go.cacheComboBox.getSelectedIndex() != cacheindex) {
            JLabel jlab = (JLabel) _go.cacheComboBox.getSelectedItem();
            selectedItem = jlab.getText();

            _dbSO.setCache(selectedItem);

            // The page's parent is the properties object, whose parent is the databases container
            // it was opened from.
            DBsCtrBO dbctr = (DBsCtrBO) ((DatabaseProperties) getParent()).getParent();

            // container type 3 holds temporary databases
            if (dbctr.getDatabaseCtrType() == 3) {
                Support.showInfo(getConnection(), getClass(), ASEUtils.getString("MSG_INFO_CACHE_BIND_TEMP_DB"));
            }
        }

        // The owner label holds whatever the change dialog wrote; aliases are transferred only
        // when the transfer label shows exactly the MSG_TRANSFER_ALIASES text.
        if (_dbSO.getOwner().compareTo(_go.ownerTextLabel.getText()) != 0) {
            _dbSO.setOwnerSQL(_go.ownerTextLabel.getText(),
                    _go.transferLabel.getText().equals(ASEUtils.getString("MSG_TRANSFER_ALIASES")));
        }

        if (_dbSO.hasGuest() != _go.guestCheckBox.isSelected()) {
            _dbSO.setGuestAccountSQL(_go.guestCheckBox.isSelected());
        }

        if (getConnection().isDMLLoggingApplicable()) {
            // Only compared when the connection supports DML logging, matching init, which only
            // then sets the checkbox.
            if (_dbSO.getSettingForDMLLOGGING() != _go.dmlLoggingCheckBox.isSelected()) {
                _dbSO.setDMLLOGINGSQL(_go.dmlLoggingCheckBox.isSelected());
            }
        }

        if (_dbSO.isDurabilityApplicable()) {
            if (_dbSO.isDurabilityAlterable()) {
                String durability = _go.durabilityComboBox.getSelectedItem().toString();
                // The comparison ignores case; for example stored "NO_RECOVERY" with "FULL"
                // selected calls alterDurability("FULL") and then turns DML logging on, matching
                // the locked checkbox.
                if (!_dbSO.getDurability().equalsIgnoreCase(durability)) {
                    _dbSO.alterDurability(durability);

                    if ("FULL".equals(durability)) {
                        _dbSO.setDMLLOGINGSQL(true);
                    }                    
                }
            }
        }
        
        // Mirrors init: either the template database is altered, or, for databases outside the
        // IMDB family, the remote location is.
        if (_dbSO.isTemplateDBAlterable()) {
            String template_db = _go.templateDBComboBox.getSelectedItem().toString();
            if (!_dbSO.getTemplateDB().equalsIgnoreCase(template_db)) {
                _dbSO.alterTemplateDB(template_db);
            }
        } else if (!_dbSO.isInIMDBFamily()) {
            String new_loc = _go.defaultLocationTextField.getText();
            if (!new_loc.equals(_dbSO.getDefaultRemoteLocation())) {
                _dbSO.alterDefaultLocation(new_loc);
            }
            if (_go.syncProxyCheckBox.isSelected()) {
                _dbSO.syncProxyTables();
                // Sync runs once per deploy while checked; unchecking it keeps the next Apply from
                // syncing again.
                _go.syncProxyCheckBox.setSelected(false);
            }
        }

        // Always reports success; failures surface only as SQLException.
        return true;
    }

    /**
     * Release jdbc resources.
     */
    public void releaseResources() {
        // The null check lets a second call skip listener removal once the panel reference is
        // gone.
        if (_go != null) {
            removeListeners();
            _go = null;
        }
        super.releaseResources();
    }
}
