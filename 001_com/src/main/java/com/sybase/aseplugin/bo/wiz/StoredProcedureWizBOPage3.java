/*
 * Lets a new procedure be numbered within a procedure group. The constructor wires the check box
 * so that ticking it enables the number spin box and selects its text. onSetActive prefills the
 * next free number from any existing group, and deploy records the group flag and, if the box is
 * ticked, the number as a string.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.StoredProcedureWizGOPage3;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBox;

class StoredProcedureWizBOPage3 extends ASEBaseWizardPage2 implements ASASpinBoxChangeListener {
private StoredProcedureWizGOPage3 _go;
private StoredProcedureSO _so;

public StoredProcedureWizBOPage3(StoredProcedureWizard wiz) {
    super(wiz, new StoredProcedureWizGOPage3(), MessageText.getString("MSG_PROCEDURE_WIZ_PAGE3"));
    _go = (StoredProcedureWizGOPage3)getJPanel();
    _so = (StoredProcedureSO)getSO();

    _go.groupNumberSpinBox.addSpinBoxChangeListener(this);
    _go.groupProcedureCheckBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
            boolean isUseGroup = ((JCheckBox)ev.getSource()).isSelected();
            _go.groupNumberSpinBox.setEnabled(isUseGroup);
            if (isUseGroup) {
                _go.groupNumberSpinBox.requestFocus();
                _go.groupNumberSpinBox.getTextField().selectAll();
            }
        }
    });
}

public boolean onSetActive() {
    try {
        // When grouping isn't allowed, the page returns false without touching its controls.
        boolean isGroupingAllowed = _so.isGroupingAllowed();
        if (!isGroupingAllowed) {
            return false;
        }
        int num = 0;
        boolean isAlreadyInGroup = _so.exists();
        if (isAlreadyInGroup) {
            // If a procedure with this owner and name already exists, the spin box starts one past
            // the group count: with 2 procedures in the group it shows 3. Otherwise it shows 1 and
            // the check box starts cleared.
            num = _so.getNumInProcGroup(_so.getOwner(), _so.getName());
        }
        _go.groupNumberSpinBox.setValue(num + 1);
        _go.groupProcedureCheckBox.setSelected(isAlreadyInGroup);
        _go.groupNumberSpinBox.setEnabled(isAlreadyInGroup);
        enableFinishButton(true);
        return true;
    } catch (SQLException e) {
        Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        return false;
    }

}

/**
 * Spin box changes need no handling here, because deploy reads the current value directly.
 */
public void valueChanged(ASASpinBoxChangeEvent ev) {
}

public boolean deploy() {
    boolean isGroup = _go.groupProcedureCheckBox.isSelected();
    _so.setGroup(isGroup);
    if (isGroup) {
        // The number is stored as a string; the wizard's header builder later appends it after a
        // semicolon.
        String num = String.valueOf(_go.groupNumberSpinBox.getValue());
        _so.setNumber(num);
    }
    return true;
}
}
