/*
 * First page of the ESP wizard: it asks for the object name and owner, offering the owners of the
 * SO's database with the current user as the default. Moving on stores the name, checks it with
 * Support.verifyObjectName and, if the name passes, records the owner in attribute 2.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ESPSO;

import java.sql.SQLException;
import java.util.List;

/**
 * Wizard page 1 controller for the ESP wizard
 */
class ESPWizBOPage1 extends NameOwnerWizBOPage {

  public ESPWizBOPage1(ESPWizard parent) {
    super(parent, ASEImages.getEspWizardImage(),
          MessageText.getString("ESP_WIZ_SENT_WELCOME"),
          MessageText.getString("ESP_WIZ_SENT_INTRO"),
          MessageText.getString("ESP_WIZ_QUES_NAME"), MessageText.getString("ESP_WIZ_QUES_CREATOR"));
  }

  public List getOwnerList() throws SQLException {
    // The default owner is set as a side effect each time the owner list is requested.
    setDefaultOwner(((ESPSO) getSO()).getDatabaseSO().getCurrentUser());
    return ((ESPSO) getSO()).getDatabaseSO().getOwnerList();
  }

  public int onWizardNext() {
    String name = getObjectName();
    // The name is stored before it is verified, so a rejected name stays in the SO until it is
    // corrected.
    _so.setName(name);
    try {
      // Returning -1 keeps the wizard on this page and 0 lets it advance. A SQLException raised
      // during the check is shown to the user and also keeps the page.
      if (!Support.verifyObjectName(_so, getJDialog(), _go.nameTextField)) {
        // stay on this page
        return -1;
      } else {
        // attribute 2 holds the owner
        ((ESPSO) getSO()).setAttribute(2, getOwnerName());
      }
      return 0;
    } catch (SQLException sqle) {
      Support.showDetailsError(null, getClass(), getJDialog(), sqle.getMessage(), sqle);
      return -1;
    }
  }
}
