/*
 * General page of a check constraint's properties: it shows the name, creator, creation date and
 * expression, with only the name editable. deploy renames the constraint through its object when
 * the name changed and the new name passes verification.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.CheckConstraintPropGOGeneralPage;
import com.sybase.aseplugin.so.CheckConstraintSO;

import java.sql.SQLException;

class CheckConstraintPropGeneralpage extends ASEBasePropDocPage {
    private CheckConstraintSO _so;
    private CheckConstraintPropGOGeneralPage _go;

    public CheckConstraintPropGeneralpage(CheckConstraintProperties parent) {
        super(parent, new CheckConstraintPropGOGeneralPage(), MessageText
                .getString("MSG_GENERAL"));

        _so = (CheckConstraintSO) getSO();
        _go = (CheckConstraintPropGOGeneralPage) getJPanel();

        // Name, creator and date are filled once here; init loads only the expression.
        _go.nameTextField.setText(_so.getName());
        _go.creatorTextLabel.setText(_so.getOwner());
        _go.creationDateTextLabel.setText(_so.getCreationDate());
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID() {
        return "HELP_CHECK_CONSTRAINT_PROP_GENERAL_1252";
    }

    public void init() throws SQLException {
        _go.expressionTextArea.setText(_so.getExpression());
    }

    /**
     * An exact, case-sensitive name match needs no work; otherwise a constraint object with the
     * new name on the same connection and table is checked, and a failed check returns false
     * without renaming.
     */
    public boolean deploy() throws SQLException {
        String oldName = _so.getName();
        String newName = _go.nameTextField.getText();
        if (oldName.equals(newName))
            return true;

        CheckConstraintSO checkconstraint = new CheckConstraintSO(_so
                .getConnection(), newName, _so.getTable());
        if (Support
                .verifyObjectName(checkconstraint, getJDialog(),
                        _go.nameTextField)) {
            _so.reName(oldName, newName);
            return true;
        }
        return false;
    }
}
