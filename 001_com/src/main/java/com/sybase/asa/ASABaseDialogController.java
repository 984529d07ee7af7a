package com.sybase.asa;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/*
 * this is a base class which contains common methods and data members for
 * property, wizard, and custom dialog controllers. these enhancements include:<br/><br/>
 *
 * - data members to keep track if the dialog is visible.<br/><br/>
 *
 *
 * @see ASABasePageController
 *
 */

public class ASABaseDialogController
  extends DefaultSCDialogController
{
  
  // constructors
  
  public ASABaseDialogController(
    SCDialogSupport dialogSupport,
    SCPageController[] pageControllers) {
    // Type 0 is used when no dialog type is given; subclasses pass 1 for wizards and 2 for
    // property dialogs.
    super(dialogSupport, pageControllers, 0);
  }
  
  public ASABaseDialogController(
    SCDialogSupport dialogSupport,
    SCPageController[] pageControllers,
    int type) {
    super(dialogSupport, pageControllers, type);
  }
    
  // methods to get and set data
  
  /*
   * @return whether or not the dialog which this dialog controls
   *	is currently shown
   */
  
  public boolean isShowing() {
    return _isShowing;
  }
  
  /*
   * @param isShowing whether or not the dialog which this dialog controller
   *	controls is currently shown
   */
  
  public void setShowing(boolean isShowing) {
    // ASABasePageController.onSetActive sets this to true once a page activates; for type 2
    // dialogs that stops later pages from moving the focus.
    _isShowing = isShowing;
  }
  
  // data members
  
  private boolean _isShowing;
  
}
