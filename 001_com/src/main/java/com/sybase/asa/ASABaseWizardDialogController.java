package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/*
 * this is a base class for wizard dialog controllers. these
 * enhancements include:<br/><br/>
 *
 * - pages can be deployed once the finish button is pressed and the
 *	whole wizard is complete.<br/><br/>
 *
 *
 * @see ASABaseDialogController
 *
 */

public class ASABaseWizardDialogController
  extends ASABaseDialogController {
  
  // constructors
  
  public ASABaseWizardDialogController(
    SCDialogSupport dialogSupport,
    SCPageController[] pageControllers) {
    // Type 1 marks a wizard; its pages take the focus on every activation.
    super(dialogSupport, pageControllers, 1);
  }
  
  // methods to perform work
  
  /*
   * @return true
   *
   */
  
  public boolean deploy() {
    // Hook for subclasses; returning false keeps the wizard from finishing.
    return true;
  }
  
  /*
   * this method calls deploy and, if successful, the super's onWizardFinish
   *
   * @return true if the finish button press completes, false otherwise
   *
   */
  
  public boolean onWizardFinish() {
    // A failed deploy returns false and skips super.onWizardFinish.
    if (deploy()) {
      return super.onWizardFinish();
    }
    else {
      return false;
    }
  }
    
}
