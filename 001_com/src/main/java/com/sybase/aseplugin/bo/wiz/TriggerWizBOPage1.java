/*
 * First page of the trigger wizard: it asks for the trigger name and owner through the inherited
 * name and owner page. The owner list comes from the trigger object, with the current database
 * user as the default owner. On Next, the page stores both values on the trigger object and then
 * validates the name.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.TriggerSO;

import java.sql.SQLException;
import java.util.List;

class TriggerWizBOPage1 extends NameOwnerWizBOPage {
    private TriggerSO _so;
    public TriggerWizBOPage1(TriggerWizard w) {
        super(w, ASEImages.getTriggerWizardImage(),
              MessageText.getString("TRIGGER_WIZ_SENT_WELCOME"),
              MessageText.getString("TRIGGER_WIZ_SENT_INTRO"),
              MessageText.getString("TRIGGER_WIZ_QUES_NAME"),
              MessageText.getString("TRIGGER_WIZ_QUES_CREATOR"));

        _so = (TriggerSO) getSO();
    }

    public List getOwnerList()
        throws SQLException {

        // The current database user becomes the default owner each time the owner list is fetched.
        setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
        return _so.getOwnerList();
    }

    public int onWizardNext() {
        _so.setName(getObjectName());
        _so.setOwner(getOwnerName());
        try {
            // Returns 0 to advance when verifyObjectName accepts the name and -1 to stay; the name
            // and owner are already stored on _so even when the name is rejected.
            return Support.verifyObjectName(_so, getJDialog(), _go.nameTextField) ? 0 : -1;
        } catch (SQLException ex) {
            // A database error during verification is shown to the user and keeps the wizard on
            // this page.
            Support.showDetailsError(null, this.getClass(), getJDialog(), ex.getMessage(), ex);
            return -1;
        }
    }
}
