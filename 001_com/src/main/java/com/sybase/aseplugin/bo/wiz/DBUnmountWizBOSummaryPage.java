package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * This class is a business object for the summary page of the database unmount
 * wizard.
 */
class DBUnmountWizBOSummaryPage extends SummaryWizBOPage {

  private DatabaseUnmountWizard _parent;

  public DBUnmountWizBOSummaryPage (DatabaseUnmountWizard parent) {
    super(parent, ASEImages.getDatabaseWizardImage());
    _parent = parent;
  }

  /**
   * This method is called when the summary page come into focus.
   * The summary information for wizardSteps is set up deploy steps 
   * have been deployed for each earlier wizardPage.
   * 
   * @return true
   */
  public boolean onSetActive() {
    setSummaryInfo (_parent.getSummary());
    return true;
  }
}
