/*
 * Shows a unique constraint's general facts, and on deploy renames it when the name field was
 * changed and the new name passes verification.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOGeneralPage;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.sql.SQLException;

class UniqueConstraintPropGeneralPage extends ASEBasePropDocPage {

    private UniqueConstraintSO _so;
    private UniqueConstraintPropGOGeneralPage _go;

    public UniqueConstraintPropGeneralPage(UniqueConstraintProperties parent) {
        super(parent, new UniqueConstraintPropGOGeneralPage(), MessageText
                .getString("MSG_GENERAL"));
        _so = (UniqueConstraintSO) getSO();
        _go = (UniqueConstraintPropGOGeneralPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_GENERAL_1252";
    }

    public void init() throws SQLException {
        // Labels the constraint as a primary key or unique constraint, depending on
        // IsOnPrimaryKey.
        if (_so.IsOnPrimaryKey()) {
            _go.typeTextLabel.setText(MessageText
                    .getString("DNAME_PRIMARYCONSTRAINT"));
        } else {
            _go.typeTextLabel.setText(MessageText
                    .getString("DNAME_UNIQUECONSTRAINTS"));
        }
        _go.nameTextField.setText(_so.getName());
        (_go.clusteredTextLabel).setText(_so.isClustered() ? MessageText
                .getString("MSG_YES") : MessageText.getString("MSG_NO"));
        (_go.tableTextLabel).setText(_so.getTableName());
        // The listener is attached after the field is filled, so the initial name does not count
        // as an edit.
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public boolean deploy() throws SQLException {
        String name = _so.getName();
        String newName = _go.nameTextField.getText();

        // The same name means there is nothing to do. For example, renaming uq1 to uq2 builds a
        // throwaway UniqueConstraintSO named uq2 for verification, renames on success, and returns
        // false when verification fails, leaving the name unchanged.
        if (name.equals(newName)) {
            return true;
        }
        // validate field
        UniqueConstraintSO newSo = new UniqueConstraintSO(_so.getConnection(),
                newName, _so.getTable());
        if (Support.verifyObjectName(newSo, getJDialog(), _go.nameTextField)) {
            _so.reName(newName);
            return true;
        }

        return false;
    }
}
