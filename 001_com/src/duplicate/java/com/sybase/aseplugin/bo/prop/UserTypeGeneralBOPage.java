/*
 * Shows a user-defined datatype's editable name and its creator, opens its dependencies dialog,
 * and renames it on deploy. The constructor copies values from the type object into the panel and
 * registers the page as listener on the name field's edits and on the dependencies button.
 * deploy() skips everything when the name is unchanged. Otherwise it builds a throwaway type
 * object with the new name under a fresh container for the same database, and calls reName only
 * when Support.verifyObjectName accepts it.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UserDefinedDataTypePropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.aseplugin.so.UserTypesCtrSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * This class shows the screen for user defined datatype properties for General
 * panel.
 */
class UserTypeGeneralBOPage extends ASEBasePropDocPage implements
        ActionListener {

    /**
     * Initialise all panel components.
     * 
     * @param pe
     *            parent
     */
    public UserTypeGeneralBOPage(final UserTypeProperties pe) {
        super(pe, new UserDefinedDataTypePropGOGeneralPage(), MessageText
                .getString("MSG_GENERAL"));

        // Set screen values.
        this._so = (UserTypeSO) this.getSO();
        this._go = (UserDefinedDataTypePropGOGeneralPage) this.getJPanel();
        this._go.dependButton.addActionListener(this);
        this._go.nameTextField.setText(this._so.getName());
        // The page itself is the document listener, so edits to the name reach the base page's
        // handling.
        this._go.nameTextField.getDocument().addDocumentListener(this);
        this._go.creatorTextLabel.setText(this._so.getCreator());
    }

    public String getHelpID() {
        return "HELP_USER_DEFINED_DATATYPE_PROP_GENERAL_1252"; //$NON-NLS-1$
    }

    /**
     * Only the dependencies button is registered, so every action opens the dependencies dialog
     * for this type.
     */
    public void actionPerformed(final ActionEvent ae) {
        UserTypeDependencyProperties dialog = new UserTypeDependencyProperties(
                (UserTypeProperties) this.getParent(), _so);
        UserTypeDependencyProperties.showDialog(this.getJDialog(), dialog);

    }

    /**
     * Deploy name changes.
     */
    public boolean deploy() throws SQLException {
        String oldName = this._so.getName();
        String newName = this._go.nameTextField.getText();

        // The comparison is case-sensitive, so changing "t1" to "T1" still goes through validation
        // and rename.
        if (oldName.equals(newName)) {
            return true;
        }

        DatabaseSO db = (DatabaseSO) _so.getGrandParent();
        UserTypesCtrSO codummy = new UserTypesCtrSO(_so.getConnection(), db);
        // Exists only to be validated under the new name; it is not deployed.
        UserTypeSO dummy = new UserTypeSO(_so.getConnection(), newName, codummy);

        // check if the new name is valid
        if (Support.verifyObjectName(dummy, this.getJDialog(),
                this._go.nameTextField)) {
            // make the re-name
            this._so.reName(oldName, newName);
            return true;
        } else {
            // A rejected name makes deploy report failure, and no rename is issued.
            return false;
        }
    }

    private JTextField _jtextUserDefDataType;

    private JLabel _jType, _jCreator;

    private UserTypeSO _so;

    private javax.swing.JButton _jcbDependencies;

    private UserDefinedDataTypePropGOGeneralPage _go;

}
