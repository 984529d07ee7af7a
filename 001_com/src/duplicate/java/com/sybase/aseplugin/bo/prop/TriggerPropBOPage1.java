/*
 * Fills the trigger's General page from the trigger object and opens the dependency dialog from
 * its button. On deploy it renames the trigger when the name field was edited and the new name
 * passes verification.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.go.prop.TriggerPropGOPage1;
import com.sybase.aseplugin.so.TriggerSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class TriggerPropBOPage1 extends ASEBasePropDocPage implements ActionListener {

    private TriggerPropGOPage1 _go;

    public TriggerPropBOPage1(ASEBasePropertiesDialog2 parent) {
        super(parent, new TriggerPropGOPage1(), MessageText
                .getString("MSG_GENERAL"));
        _go = (TriggerPropGOPage1) getJPanel();
        _go.dependButton.addActionListener(this);
        TriggerSO so = (TriggerSO) getSO();

        _go.nameTextField.setText(so.getName());
        _go.typeTextLabel.setText(MessageText.getString("DNAME_TRIGGERS"));
        _go.creatorTextLabel.setText(so.getOwner());
        _go.tableTextLabel.setText(so.getTableName());
        _go.triggerTypeTextLabel.setText(so.getEvents());
        _go.enabledTextLabel.setText(so.getEnabledText());
        _go.creationDateTextLabel.setText(so.getCreationDate());
        // The listener is attached only after the field is filled, so setting the initial name
        // does not notify the page as an edit.
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID() {
        return "HELP_TRIGGER_PROP_GENERAL_1252";
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.dependButton) {
            // Opens a separate dialog for the same trigger, casting this page's parent dialog and
            // container to the trigger types that dialog needs.
            TriggerDependencyProperties tdp = new TriggerDependencyProperties(
                    (TriggerSO) getSO(), (TriggerProperties) getParent(),
                    (TriggersCtrBO) getParentCtr());
            ASEBaseDialog2.showDialog(getJDialog(), tdp);

        }
    }

    public boolean deploy() throws SQLException {
        TriggerSO so = (TriggerSO) getSO();
        String tempName = _go.nameTextField.getText();
        String oldName = so.getName();

        // An unchanged name leaves nothing to apply and deploy succeeds. For example, editing t1
        // to t2 builds a throwaway TriggerSO named t2 for verification, renames only if it passes,
        // and otherwise returns false.
        if (!oldName.equals(tempName)) {

            TriggerSO newSO = new TriggerSO(so.getConnection(), so.getTable());
            newSO.setName(tempName);
            if (Support.verifyObjectName(newSO, getJDialog(), _go.nameTextField)) {
                so.reName(so.getName(), tempName);
                return true;
            }
            return false;
        }
        return true;
    }
}
