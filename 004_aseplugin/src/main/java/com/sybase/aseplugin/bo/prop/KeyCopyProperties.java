package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ChangeEncryptionKeyPasswordDialog;
import com.sybase.aseplugin.bo.dlg.EncryptionKeyDependencyDialog;
import com.sybase.aseplugin.go.prop.KeyCopyPropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.so.KeySO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * 
 * The ASE controllerProperties for Encryption Key Copy.
 * 
 */
public class KeyCopyProperties extends ASEBasePropertiesDialog2 {

    // ------------------------------------------------------------------
    // members

    // assistance variables
    KeyCopySO _keyCopySO;

    // ------------------------------------------------------------------
    // methods

    // -----------------------------------------------------------------
    /**
     * constructor
     * @param keyCopySO the key copy
     * @param cntr the parent container
     */
    public KeyCopyProperties( KeyCopySO keyCopySO, SCContainer2 cntr ) {
        super(keyCopySO, cntr);
        // Kept so the inner page can build its panel from this key copy.
        _keyCopySO = keyCopySO;
    }

    // -----------------------------------------------------------------
    /**
     * get the pages for the controllerProperties
     * @return SCPageController[] - array of pages
     */
    public SCPageController[] getPages() {
        return new SCPageController[] { new KeyCopyPropGeneralPage(this), };
    }

    // -----------------------------------------------------------------
    /**
     * This class handles the general page and listens to its buttons.
     * 
     */
    class KeyCopyPropGeneralPage extends ASEBasePropDocPage implements
            ActionListener {

        // ------------------------------------------------------------------
        // members

        // the maintenance UI to handle all the display views
        private KeyCopyPropGOGeneralPage _go;

        // ------------------------------------------------------------------
        // methods

        // -----------------------------------------------------------------
        /**
         * constructor
         * @param cpage the controller container
         */
        public KeyCopyPropGeneralPage( KeyCopyProperties cpage ) {
            super(cpage, new KeyCopyPropGOGeneralPage(_keyCopySO),
                  ASEUtils.getString("MSG_GENERAL"));
            // Both buttons report to actionPerformed. The listeners are removed again in
            // releaseResources.
            _go = (KeyCopyPropGOGeneralPage) getJPanel();
            _go.dependButton.addActionListener(this);
            _go.changePasswordButton.addActionListener(this);
        }

        // -----------------------------------------------------------------
        /**
         * get the help ID
         * @return String - the help ID for this page
         */
        public String getHelpID() {
            return "HELP_EK_COPY_PROP_GENERAL_1502";
        }

        // -----------------------------------------------------------------
        /**
         * initialize the property page display
         */
        public void init() throws SQLException {

            _go.nameTextLabel.setText(((KeyCopySO) getSO()).getKeyName());
            _go.typeTextLabel.setText(ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE")+ " (" + ((KeyCopySO) getSO()).getKeyClass() + ")" );
            _go.ownerTextLabel.setText(((KeyCopySO) getSO()).getOwner());
            _go.assigneeTextLabel.setText((((KeyCopySO) getSO()).getAssignee()));
            _go.encryptedPasswordLabel.setText(((KeyCopySO) getSO()).getPasswordType());            
            // Only the assignee can decrypt the password, so only the assignee sees the change
            // password button.
            if (!((KeyCopySO) getSO()).getAssignee().equals(((KeyCopySO) getSO()).getCurrentUser())) // Only the assignee can decrypt the password
            	_go.changePasswordButton.setVisible(false);            
        }

        // -----------------------------------------------------------------
        /**
         * Handle the dependency and change password buttons.
         * @param e the events
         */
        public void actionPerformed( ActionEvent e ) {
            if (e.getSource() == _go.dependButton) {
                // The key copy is cast to KeySO here, so the underlying object must also be a
                // KeySO.
                EncryptionKeyDependencyDialog.showDialog( Support.createDialogSupport(getParent().
                                                              getJDialog()), (KeySO) getSO() );
            } else if (e.getSource() == _go.changePasswordButton) {
            	DatabaseSO databaseSO = ((KeySO) getSO()).getDatabaseSO();
            	// The new password must meet the database's minimum password length.
            	ChangeEncryptionKeyPasswordDialog dlg = new ChangeEncryptionKeyPasswordDialog(Support.createDialogSupport(getParent().getJDialog()),
			  			(KeyCopySO) getSO(), databaseSO.getMinPasswordLength(), ((KeyCopyProperties)getParent()).getParent());
            	// Looks up the encryption key object by database name, owner and key name.
            	dlg.start(ContainerViewBO.getEncryptionKeyBO((EncryptionKeysCtrBO) getParentCtr(), 
            			((KeyCopySO) getSO()).getDatabaseName(), ((KeyCopySO) getSO()).getOwner(), 
            			((KeyCopySO) getSO()).getKeyName()));
            	// Only a successful close refreshes the dialog. The password type is refreshed
            	// before the label is read again.
            	if (dlg.getCloseState()) {
            	    // Refresh the dialog and the displayed password type.
            		((KeyCopyProperties)getParent()).refresh();
            		((KeyCopySO) getSO()).refreshPasswordType();
            		_go.encryptedPasswordLabel.setText(((KeySO) getSO()).getPasswordType());
            	}
            }
        }

        // -----------------------------------------------------------------
        /**
         * release the resources used for this display panel
         */
        public void releaseResources() {
            // Clearing _go means a second call skips the panel cleanup and only releases the base
            // resources.
            if (_go != null) {
                _go.changePasswordButton.removeActionListener(this);
                _go.dependButton.removeActionListener(this);
                
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }
    }

}
