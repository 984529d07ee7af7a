package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;

/**
 * Business object initializing the name page for the proxy database wizard.
 */
class ProxyDBWizBONamePage extends NameWizBOPage {

    /**
     * Creates a new instance of a ProxyDBWizBONamePage object.
     *
     * @param wizard The parent wizard shell.
     */
    public ProxyDBWizBONamePage(ProxyDatabaseWizard wizard) {
        super(wizard, ASEImages.getDatabaseWizardImage(),
                MessageText.getString("PROXY_DATABASE_WIZ_SENT_WELCOME"),
                "",
                MessageText.getString("PROXY_DATABASE_WIZ_QUES_NAME"));
    }

    /**
     * Enables necessary controls.
     */
    public void enableComponents() {
        // Next is enabled only for a non-empty name.
        boolean bComplete = getObjectName().length() > 0;
        enableNextButton(bComplete);
    }

    /**
     * Deploys the settings in this page to the model object.
     *
     * @return True if successful.
     */
    public boolean deploy() {
        boolean bRet = false;
        String dbName = getObjectName();
        // The name is put on the SO before verification, because verifyObjectName checks _so. The
        // SO keeps the name even if verification fails.
        _so.setName(dbName);
        try {
            bRet = Support.verifyObjectName(_so, getJDialog(), _go.nameTextField);
            if (bRet)
                ((DatabaseSO)getSO()).setName(getObjectName());
        } catch (SQLException e) {
            // A database error counts as failure, so the wizard stays on this page.
            bRet = false;
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
        }
        return bRet;
    }

}
