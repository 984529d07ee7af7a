/*
 * Serves as the add-key entry in the encryption key list and decides whether its wizard may open.
 * getWizardDialog requires the database's system encryption password to be set. If it is not, a
 * user with the SSO role is told so and shown an EncryptionPasswordDialog, while other users are
 * told to seek assistance. The state is then checked again, and an EncryptionKeyWizard is created
 * only if the password is set; otherwise, or on SQLException, null is returned.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.EncryptionPasswordDialog;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EncryptionKeyWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.EncryptionKeySO;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.ImageIcon;

class EncryptionKeyWizTemplateBO extends AddWizTemplateBO2 {
    /**
     * This is the same object given to the superclass, kept typed as EncryptionKeySO for
     * getDatabaseSO and getConnection.
     */
    EncryptionKeySO _so;

    public EncryptionKeyWizTemplateBO(EncryptionKeySO so,
                                      EncryptionKeysCtrBO EncryptionKeyCtrBO) {
        super(so, EncryptionKeyCtrBO,
                MessageText.getString("MSG_ADD_ENCRYPTION_KEY"),
                new ImageIcon(ASEImages.getAddEncryptionKeyImage()));
        _so = so;
    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        ASEBaseWizardDialog2 retVal = null;
        try {
            DatabaseSO dbSO = _so.getDatabaseSO();
            if (!dbSO.systemDefaultHasSet()) {
                if (_so.getConnection().hasSSORole()) {
                    Support.showError(null, getClass(), MessageText.getString("MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY"));
                    Frame frame = Support.getViewerFrame();
                    EncryptionPasswordDialog encPasswordDlg = new EncryptionPasswordDialog(
                            Support.createDialogSupport(frame), dbSO, dbSO.getMinPasswordLength(), 0);
                    encPasswordDlg.start(this);
                } else {
                    Support.showError(null, getClass(), MessageText.getString("MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY")
                            + "\n" + MessageText.getString("MSG_ASSISTANCE_FROM_SSO"));
                }

            }

            // The state is re-queried after the dialog branch instead of reusing the first answer,
            // so the wizard opens only if the password is set by this point.
            if (dbSO.systemDefaultHasSet()) {
                retVal = new EncryptionKeyWizard((EncryptionKeySO) getSO(), (EncryptionKeysCtrBO) getParent());
            }
        } catch (SQLException ex) {
            // The error is shown here and null is returned, so callers see no exception.
            Support.showDetailsError(null, this.getClass(), MessageText.toString(ex), ex);
        }
        return retVal;
    }
}
