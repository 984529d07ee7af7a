package com.sybase.asa;

import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;

/*
 * this is the base class for property page controllers in any raised
 * dialog. enhancements to the basic page controller class include:<br/><br/>
 *
 * - calling a deploy method when the dialog containing this dialog
 *	is closed and changes have been made<br/>
 * - keeping track if anything has been modified.<br/><br/>
 *
 *
 * @see ASABasePageController
 *
 */

public class ASABasePropertiesPageController
  extends ASABasePageController {
  
  // constructors
  
  public ASABasePropertiesPageController(
    SCDialogSupport dialogSupport,
    JPanel jpanel,
    String pageTitle) {
    super(dialogSupport, jpanel, pageTitle);
  }
  
  // methods to get and set data
  
  /*
   * this method sets whether or not the page controller has been modified
   *
   * @param isModified whether or not the property page has been modified
   *
   */
  
  public void setModified(boolean isModified) {
    _isModified = isModified;
    // Only marking the page modified enables Apply; clearing leaves the button as is, so the
    // dialog controller's clearModified disables it.
    if (isModified) {
      _dialogSupport.getStandardButtonById(APPLY).setEnabled(true);
    }
  }
  
  // methods to perform work
  
  /*
   * this method returns true to indicate success
   *
   * @return true
   *
   */
  
  public boolean verify() {
    // Hook for subclasses; returning false blocks leaving a modified page.
    return true;
  }
  
  /*
   * this method returns true to indicate success
   *
   * @return true
   *
   */
  
  public boolean deploy() {
    // Hook for subclasses; returning false blocks OK for a modified page.
    return true;
  }
  
  /*
   * this method is called when this page is left. if changes have
   * been made on this page, it is verified before moving on.
   */
  
  public boolean onKillActive() {
    // Unmodified pages are left without verifying; a failed verify returns false and skips
    // super.onKillActive.
    if (isModified()) {
      if (verify()) {
        return super.onKillActive();
      }
      else {
        return false;
      }
    }
    else {
      return super.onKillActive();
    }
  }
  
  /*
   * this method is called when the OK button is pressed. if any dialog
   * pages are modified, they have their pages deployed before closing.
   * if nothing is modified, then closing the properties dialog is no
   * problem at all
   */
  
  public boolean onOk() {
    // Deploy runs only for a modified page; if it fails, super.onOk is not reached.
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
  
  // methods to check data
  
  /*
   * @return true if this page is modified or false otherwise
   *
   */
  
  public boolean isModified() {
    return _isModified;
  }
  
  // data members
  
  private boolean _isModified = false;
  
}
