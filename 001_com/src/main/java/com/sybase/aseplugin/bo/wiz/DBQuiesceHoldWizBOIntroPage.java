/*
 * Opening page of the quiesce-hold wizard, built on a name-entry page that shows welcome and intro
 * text. Next checks the typed name with Support.verifyObjectName and stores only an accepted name
 * as the wizard's tag name. Finish stores the name without that check.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.sql.SQLException;

/**
 * This class is a business object for creating intro page of the 
 * database quiesce hold wizard.
 *
 */

class DBQuiesceHoldWizBOIntroPage extends NameWizBOPage {


  private DatabaseQuiesceHoldWizard _parent;

  public DBQuiesceHoldWizBOIntroPage(DatabaseQuiesceHoldWizard parent) {
    super(parent,
          ASEImages.getDatabaseWizardImage(),
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE"),
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE")
          + "\n\n" + 
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE") ,
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE"));
    _parent = parent;
  }
  
  public void enableComponents() {
    // Finish is enabled only while the name is non-empty, and the base class's enabling runs
    // afterward.
    enableFinishButton(getObjectName().length() > 0);
    super.enableComponents();
  }

  /**
   * Returns 0 once the name verifies and is stored. Returns -1 when verification rejects it or
   * throws SQLException; in that case the error is shown first and the tag name is left unchanged.
   */
  public int onWizardNext() {
    String tagName = getObjectName();
    try {
      boolean nameValid = Support.verifyObjectName(_so, getJDialog(), 
                                                   _go.nameTextField);
      if (nameValid) {
        _parent.setTagName(tagName);
      }
      else {  // invalid name
        return -1;
      }
    }
    catch (SQLException e) {
      Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
      return -1;
    }
    return 0;
  }
  
  public boolean onWizardFinish() {
    _parent.setTagName(getObjectName());
    return true;
  }
}
