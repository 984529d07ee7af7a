/*
 * First page of the companion wizard, showing only its panel under the make-companion title.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.HAWizGONamePage;

class HAWizNamePage extends ASEBaseWizardPage2 {
    
  public HAWizNamePage(HAWizard wizard) {
    super(wizard,(new HAWizGONamePage()),
        MessageText.getString("DISP_ADV_MAKE_COMPANION"));
  }
  
  /**
   * Returns 0 without checking anything on the panel.
   */
  public int onWizardNext() {
    return 0;
  }
}
