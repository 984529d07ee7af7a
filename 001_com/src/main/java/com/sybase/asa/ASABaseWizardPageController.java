package com.sybase.asa;

import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;

/*
 * this is a base class for wizard page controllers. this class contains
 * common methods and data members for wizard page controllers. these enhancements
 * include:<br/><br/>
 *
 * - enabling and disabling navigation component based on user input and
 *	the availability of information<br/>
 * - checking the page before moving on and deploying after finishing
 *	the whole wizard.<br/><br/>
 *
 *
 * @see ASABasePageController
 *
 */

public class ASABaseWizardPageController
  extends ASABasePageController
{

  // constants
  
  public static final int BOTH = NEXT | FINISH;

  // constructors

  public ASABaseWizardPageController(
    SCDialogSupport dialogSupport,
    JPanel jpanel) {
    super(dialogSupport, jpanel);
  }

  public ASABaseWizardPageController(
    SCDialogSupport dialogSupport,
    JPanel jpanel,
    int proceedButtonMask) {
    super(dialogSupport, jpanel);
    // Stores the mask without changing the default button; setProceedButtonMask does both.
    _proceedButtonMask = proceedButtonMask;
  }

  // methods to get and set data

  /*
   * @return _proceedButtonMask, a bitmask representing the proceed buttons
   *	which are enabled
   */
  
  public int getProceedButtonMask() {
    return _proceedButtonMask;
  }

  /*
   * this method accepts a bitmask representing the proceed buttons which
   * should be enabled
   *
   * @param proceedButtonMask a bitmask representing the proceed buttons
   *	which are enabled
   */
  
  public void setProceedButtonMask(int proceedButtonMask) {
    _proceedButtonMask = proceedButtonMask;
    // Next becomes the default button when the mask contains NEXT, otherwise Finish, even when the
    // mask has neither bit.
    _dialogSupport.getJDialog().getRootPane().setDefaultButton(
      (proceedButtonMask & NEXT) != 0 ?
        _dialogSupport.getStandardButtonById(NEXT) :
        _dialogSupport.getStandardButtonById(FINISH));
  }

  // methods to check data

  /*
   * this method sets the state of the proceed buttons
   *
   * @param enable whether to enable or disable the proceed buttons
   *
   */
  
  public void setProceedButtonsEnabled(boolean enable) {
    // Each button is enabled only if enable is true and its bit is in the mask. FINISH spans two
    // bits, so either suffices; neither is the sign bit, so > 0 is a valid test. BOTH is 32 |
    // 16777280 = 16777312.
    _dialogSupport.getStandardButtonById(NEXT).setEnabled(enable && (_proceedButtonMask & NEXT) > 0);
    _dialogSupport.getStandardButtonById(FINISH).setEnabled(enable && (_proceedButtonMask & FINISH) > 0);
  }
  
  // methods to perform work
  
  /*
   * return true to indicate success
   *
   * @return true
   */

  public boolean verify() {
    return true;
  }

  /*
   * return true to indicate success
   *
   * @return true
   */
  
  public boolean deploy() {
    return true;
  }
  
  /*
   * this method enables the proceed buttons and then calls the super's
   * method. the super's method is called to ensure that all enhancements
   * present in the super are still used by this class.
   *
   * @return true if this method returns successfully or false otherwise
   *
   */
  
  public boolean onSetActive() {
    // Buttons are enabled before super.onSetActive, which calls enableComponents, so a subclass
    // can still disable them there.
    setProceedButtonsEnabled(true);
    return super.onSetActive();
  }
  
  /*
   * this method calls verify in this object and if successful, it then calls
   * the super's onWizardNext so that any enhancements present in the
   * super are still used. if the verify fails, then -1 is returned
   * immediately
   *
   * @return the result of the super's onWizardNext or -1 if the verify fails
   *
   */
  
  public int onWizardNext() {
    // -1 is returned without calling super when verify fails.
    return verify() ? super.onWizardNext() : -1;
  }
    
  /*
   * this method calls verify and deploy in this object and if successful,
   * it then calls the super's onWizardFinish so that any enhancements
   * present in the super are still used. if either the verify or the deploy
   * fail, then false is returned immediately.
   *
   * @return true to indicate success and false otherwise
   */
  
  public boolean onWizardFinish() {
    // deploy runs only after verify succeeds.
    if (verify() && deploy()) {
      return super.onWizardFinish();
    }
    else {
      return false;
    }
  }
  
  // data members
  
  private int _proceedButtonMask = ASABaseWizardPageController.NEXT;
  
}
