/*
 * First wizard page for a SQLJ procedure, collecting its name, external name and owner. Edits to
 * both text fields reach textValueChanged, which keeps Next and Finish enabled only while both
 * fields are non-empty. The owner combo is filled once from the database's owner list, with the
 * current user preselected. deploy copies the entered values into the shared procedure SO, and the
 * getters supply SQLJProcedureWizard's statement text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.wiz.SQLJProcWizGONamePage;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.DocumentEvent;

class SQLJProcedureWizNamePage extends ASEBaseWizDocPage {
    private SQLJProcedureSO _so;
    private SQLJProcWizGONamePage _go;

    public SQLJProcedureWizNamePage(SQLJProcedureWizard wizard) {
        super(wizard, new SQLJProcWizGONamePage(),
                MessageText.getString("MSG_ADD_SQLJ_PROCEDURE_PAGE1"));
        _so = (SQLJProcedureSO) getSO();
        _go = (SQLJProcWizGONamePage) getJPanel();
        _go.nameTextField.requestFocus();

        // Listening to both documents means any edit rechecks the rule in enableComponents.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.externalNameTextField.getDocument().addDocumentListener(this);
        fillOwnerList();
    }

    /**
     * Each list entry is a String array with the owner name at index 0 and the role at index 1.
     * The whole array is kept as user data so getOwnerName can read index 0 back. An owner owner1
     * with role r is shown as owner1 (r).
     */
    private void fillOwnerList() {
        String currentUser = _so.getDatabaseSO().getCurrentUser();

        try {
            List owners = _so.getDatabaseSO().getOwnerList();
            for (Iterator i = owners.iterator(); i.hasNext();) {
                String[] ownerInfo = (String[]) i.next();
                String ownerName = ownerInfo[0];
                String role = ownerInfo[1];

                ASAIconTextUserData userData =
                        new ASAIconTextUserData(UserBO.USER_ICON,
                                ownerName + " (" + role + ")", ownerInfo);

                _go.ownerComboBox.addItem(userData);
                // If no owner name equals the current user, no selection is made here.
                if (currentUser.equals(ownerName))
                    _go.ownerComboBox.setSelectedItem(userData);
            }
        } catch (SQLException e) {
            // A failed lookup shows an error dialog and leaves any entries already added in the
            // combo.
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
                    e);
        }
    }

    public void textValueChanged(DocumentEvent e) {
        enableComponents();
    }

    /**
     * Example: a name p with an empty external name disables both buttons and marks the page
     * unmodified; filling in both fields enables them.
     */
    public void enableComponents() {
        boolean enableOK = _go.nameTextField.getText().length() > 0 &&
                _go.externalNameTextField.getText().length() > 0;
        enableNextButton(enableOK);
        enableFinishButton(enableOK);
        setPageModified(enableOK);
    }

    protected String getProcedureName() {
        return _go.nameTextField.getText();
    }

    protected String getProcedureExternalName() {
        return _go.externalNameTextField.getText();
    }

    /**
     * Assumes an item is selected and its user data is the array stored by fillOwnerList.
     */
    protected String getOwnerName() {
        return ((String[]) _go.ownerComboBox.getSelectedUserData())[0];
    }

    /**
     * The name is set on the SO before the check because hasValidName tests the SO's name; owner
     * and external name are stored only when it passes. An invalid name or an SQLException shows
     * an error and returns false, and the rejected name stays on the SO.
     */
    public boolean deploy() {
        String newBOName = _go.nameTextField.getText();

        _so.setName(newBOName);
        boolean ret = true;
        try {
            if (_so.hasValidName()) {
                _so.setOwner(getOwnerName());
                _so.setExternalName(_go.externalNameTextField.getText());
            } else {
                MessageText invalidName
                        = new MessageText(MessageText.getString
                                ("ERR_INVALID_NAME_ENTRY"), _so.getName());
                Support.showError
                        (null, getClass(), this.getJDialog(), invalidName.toString());
                ret = false;
            }
        } catch (SQLException e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
                    e);
            return false;
        }

        return ret;
    }
}
