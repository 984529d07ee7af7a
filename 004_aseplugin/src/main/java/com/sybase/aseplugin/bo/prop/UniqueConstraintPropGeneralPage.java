/*
 * Shows and renames a unique or primary-key constraint. init sets the type label and large icon
 * according to whether the constraint is on the primary key, then fills the name, the clustered
 * yes/no text and the table name, and disables Apply. deploy renames only when the entered name
 * differs from the service object's name and passes name verification.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOGeneralPage;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.sql.SQLException;

import javax.swing.ImageIcon;

class UniqueConstraintPropGeneralPage extends ASEBasePropDocPage {
    /**
     * Object of the general page where all GUI components locate.
     */
    private UniqueConstraintPropGOGeneralPage _go = (UniqueConstraintPropGOGeneralPage) getJPanel();

    /**
     * Constructor of UniqueConstraintPropGeneralPage.
     */
    public UniqueConstraintPropGeneralPage(UniqueConstraintProperties p) {
        super(p, new UniqueConstraintPropGOGeneralPage(),
            ASEUtils.getString("MSG_GENERAL"));
        // Edits to the name field are reported to this page as its document listener.
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_GENERAL_1252";
    }

    public void init() throws SQLException {
        if (((UniqueConstraintSO) getSO()).IsOnPrimaryKey()) {
            _go.typeTextLabel.setText(ASEUtils.getString("DNAME_PRIMARYCONSTRAINT"));
            _go.iconLabel.setIcon(new ImageIcon(ASEImages.getPrimaryKeyLargeImage()));
        } else {
            _go.typeTextLabel.setText(ASEUtils.getString(
                    "UNIQUE_CONTRAINT_LABC_UNIQUE_NAME"));
            _go.iconLabel.setIcon(new ImageIcon(
                    ASEImages.getUniqueConstraintLargeImage()));
        }

        _go.nameTextField.setText(((UniqueConstraintSO) getSO()).getName());
        _go.clusteredTextLabel.setText(Support.getYesNoString(
                ((UniqueConstraintSO) getSO()).isClustered())); // set YES or NO
        _go.tableTextLabel.setText(((UniqueConstraintSO) getSO()).getTableName());
        // Disabled last, after the setText calls above may have fired the document listener.
        enableApplyButton(false);
    }

    public boolean deploy() throws SQLException {
        String oldUniqueConstraintName = ((UniqueConstraintSO) getSO()).getName();
        String newUniqueConstraintName = _go.nameTextField.getText();

        // An unchanged name counts as success without any rename call.
        if (oldUniqueConstraintName.equals(newUniqueConstraintName)) {
            return true;
        }

        // A temporary UniqueConstraintSO carrying the new name, on the same connection and table,
        // is built only to verify the name. If verification fails, deploy returns false and no
        // rename is made.
        if (Support.verifyObjectName(new UniqueConstraintSO(((UniqueConstraintSO) getSO()).getConnection(),
                        newUniqueConstraintName,
                        ((UniqueConstraintSO) getSO()).getTableSO()), getJDialog(),
                    _go.nameTextField)) {
            ((UniqueConstraintSO) getSO()).reName(newUniqueConstraintName);

            return true;
        }

        return false;
    }

    /**
     * Update the name of unique constraint.
     */
    public void nameUpdate() {
        ((UniqueConstraintSO) getSO()).setName(_go.nameTextField.getText());
    }
}
