/*
 * First page of the stored procedure wizard, which collects the procedure name and owner.
 * enableComponents enables Next and Finish only when both are non-empty, and getOwnerList sets the
 * database's current user as the default owner before returning the choices. deploy copies name
 * and owner onto the procedure object, then rejects an invalid name, or an existing name when
 * grouping isn't allowed, and returns focus to the name field.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.sql.SQLException;
import java.util.List;

class StoredProcedureWizBOPage1 extends NameOwnerWizBOPage {

    private StoredProcedureSO _so;

    public StoredProcedureWizBOPage1(StoredProcedureWizard parentWiz) {
        super(parentWiz,
                ASEImages.getEspWizardImage(),
                MessageText.getString("PROC_WIZ_SENT_WELCOME_PROCEDURE"),
                MessageText.getString("PROC_WIZ_SENT_INTRO_PROCEDURE"),
                MessageText.getString("PROC_WIZ_QUES_NAME_PROCEDURE"),
                MessageText.getString("PROC_WIZ_QUES_OWNER_PROCEDURE"));
        _so = (StoredProcedureSO)getSO();
    }

    public void enableComponents() {
        boolean status = getObjectName().length() > 0 && getOwnerName().length() > 0;
        enableNextButton(status);
        enableFinishButton(status);
        setPageModified(status);
    }

    public List getOwnerList() throws SQLException {
        setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
        return _so.getOwnerList();
    }

    public boolean deploy() {
        _so.setName(getObjectName());
        _so.setAttribute(3, getOwnerName());
        
        try {
            // check for invalid object names.
            boolean ok = true;
            // Both checks always run, so the user may see two error dialogs before focus returns
            // to the name field.
            if (!_so.hasValidName()) {
                MessageText msg = new MessageText(MessageText.getString("ERR_INVALID_NAME_ENTRY"), _so.getName());
                Support.showError(null, getClass(), getJDialog(), msg.toString());
                ok = false;
            }
            // When grouping is allowed, an existing name is accepted, because the next page can
            // add the new procedure to that group.
            if (!_so.isGroupingAllowed() && _so.exists()) {
                MessageText msg = new MessageText(MessageText.getString("ERRM_OBJECT_ALREADY_EXIST"), _so.getName());
                Support.showError(null, getClass(), getJDialog(), msg.toString());
                ok = false;
            }
            if (!ok) {
                _go.nameTextField.requestFocus();
                _go.nameTextField.selectAll();
            }
            return ok;
        } catch (SQLException e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
            return false;
        }
    }
}
