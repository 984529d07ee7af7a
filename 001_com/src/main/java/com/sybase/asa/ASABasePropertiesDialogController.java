package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/*
 * this is a base class for property dialog controllers. these enhancements
 * include:<br/><br/>
 *
 * - before property changes are written after a call to onOk, this class
 *	checks to see if anything has changed. if nothing did, then the
 *	dialog is closed without having to go through the deploy method
 *	and causing a busy curser to appear inappropriately.
 *
 * @see ASABaseDialogController
 *
 */

public class ASABasePropertiesDialogController
  extends ASABaseDialogController {
  
  // constructors
  
  public ASABasePropertiesDialogController(
    SCDialogSupport dialogSupport,
    SCPageController[] pageControllers) {
    // Type 2 marks a property dialog; ASABasePageController then sets the focus only until the
    // dialog is shown.
    super(dialogSupport, pageControllers, 2);
  }
  
  /*
   * this method returns true if any of the page controllers are modified
   * and false if none of them are
   * 
   * @return true if anything is modified, false otherwise
   *
   */
  
  public boolean isModified() {
    // With no page controllers nothing can be modified, so the result is false.
    if (_pageControllers != null) {
      for (int x = 0; x < _pageControllers.length; x++) {
        if (_pageControllers[x].isModified()) {
          return true;
        }
      }
    }
    else {
      return false;
    }
    return false;
  }
  
  /*
   * this method disables the apply button and marks the property page
   * controllers as unmodified (clean)
   *
   */
  
  public void clearModified() {
    // Id 4 is APPLY (1 << 2); setModified(false) does not disable it, so it is disabled here.
    _dialogSupport.getStandardButtonById(4).setEnabled(false);
    if (_pageControllers != null) {
      for (int x = 0; x < _pageControllers.length; x++) {
        // Pages of other types keep their modified state.
        if (_pageControllers[x] instanceof ASABasePropertiesPageController) {
          ((ASABasePropertiesPageController)_pageControllers[x]).setModified(false);
        }
      }
    }
  }
  
  /*
   * @return true
   *
   */
  
  public boolean deploy() {
    return true;
  }
  
  /*
   * this method is called when the OK button is pressed. if any dialog
   * pages are modified, they have their pages deployed before closing.
   * if nothing is modified, then closing the properties dialog is no
   * problem at all
   */
  
  public boolean onOk() {
    // Deploy only when something changed; a failed deploy returns false without calling
    // super.onOk.
    if (isModified()) {
      if (deploy()) {
        return super.onOk();
      }
      else {
        return false;
      }
    }
    else {
      return super.onOk();
    }
  }
  
  /*
   * this method is called when the apply button is pressed. if any dialog
   * pages are modified, they have their pages deployed.
   */
  
  public void onApply() {
    // The super's apply runs before this dialog's deploy.
    super.onApply();
    if (isModified()) {
      deploy();
    }
  }
  
}
