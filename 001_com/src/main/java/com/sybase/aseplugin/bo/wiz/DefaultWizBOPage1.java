/*
 * Provides the name-and-owner page of the Default wizard. getOwnerList sets the default owner to
 * the database's current user before returning the owner choices. onWizardNext stores the entered
 * name and verifies it. Only when the name passes does it store the owner and return 0 to move on;
 * otherwise it returns -1 to keep the page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DefaultSO;

import java.sql.SQLException;
import java.util.List;

class DefaultWizBOPage1 extends NameOwnerWizBOPage {

    private DefaultSO _so;

    public DefaultWizBOPage1(DefaultWizard wizard) {
        super(wizard, ASEImages.getDefaultWizardImage(),
                MessageText.getString("DEFAULT_WIZ_SENT_WELCOME"),
                MessageText.getString("DEFAULT_WIZ_SENT_INTRO"),
                MessageText.getString("DEFAULT_WIZ_QUES_NAME"),
                MessageText.getString("DEFAULT_WIZ_QUES_CREATOR"));
        _so = (DefaultSO) getSO();
    }

    public List getOwnerList() throws SQLException {
        // The default owner is set before the list is returned.
        setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
        return _so.getOwnerList();
    }

    public int onWizardNext() {
        // Get the default name
        String defaultName = getObjectName();
        _so.setName(defaultName);

        try {
            // Check the validity of the name.
            if (!Support.verifyObjectName(_so, getJDialog(),
                    _go.nameTextField)) {
                // An invalid name keeps the user on this page and skips storing the owner.
                return -1;
            }

            // The owner is stored only after the name passes verification.
            _so.setAttribute(3, getOwnerName());

            return 0;
        } catch (SQLException ex) {
            Support.showDetailsError(null, getClass(), getJDialog(), ex
                    .getMessage(), ex);
        }
        // Reached only after a SQLException, so the page stays open.
        return -1;
    }
}
