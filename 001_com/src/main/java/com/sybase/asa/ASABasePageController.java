package com.sybase.asa;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

/*
 * this is a base class which contains common methods and data members for
 * property and wizard page controllers. these enhancements include:<br/><br/>
 *
 * - storing a dialog controller and getting it properly<br/>
 * - setting the focus to the first component in a page so the user
 *	can immediately type in it<br/>
 * - enabling and disabling page components based on current input.<br/><br/>
 *
 *
 * @see ASABasePropertiesPageController
 * @see ASABaseWizardPageController
 *
 */

public class ASABasePageController
  extends DefaultSCPageController {
  
  // constants
  
  protected static final int BACK = 1 << 4;
  /**
   * Standard button ids for getStandardButtonById; each is a bit, so they can also be ORed into
   * masks.
   */
  protected static final int NEXT = 1 << 5;
  /**
   * FINISH sets two bits, 16777216 | 64 = 16777280, so a mask test against it passes if either bit
   * is present.
   */
  protected static final int FINISH = 1 << 24 | 1 << 6;
  protected static final int CANCEL = 1 << 1;
  protected static final int OK = 1;
  protected static final int APPLY = 1 << 2;
  protected static final int HELP = 1 << 3;

  // constructors
  
  public ASABasePageController(SCDialogSupport dialogSupport, JPanel jpanel) {
    super(dialogSupport, jpanel);
  }
  
  public ASABasePageController(
    SCDialogSupport dialogSupport,
    JPanel jpanel,
    String pageTitle) {
    super(dialogSupport, jpanel, pageTitle);
  }
  
  /*
   * this method gives the focus to the top left-most focusable component
   * of the page for wizard pages (type 1) and for pages of type 2 dialogs
   * which are not shown yet
   *
   */
  
  private void _setComponentFocus() {
    // Type 1 comes from ASABaseWizardDialogController and type 2 from
    // ASABasePropertiesDialogController: wizard pages take the focus on every activation, property
    // pages only until the dialog is marked as showing.
    int type = ((DefaultSCDialogController)_dialogController).getDialogType();
    if (type == 1 || (type == 2 && !_dialogController.isShowing())) {
      Component component = _getTopLeftMostFocusableComponent(super._jpanel);
      if (component != null) {
        component.requestFocus();
      }
    }
  }
  
  private Component _getTopLeftMostFocusableComponent(Container container) {
    Component candidate = null;
    // Starting from the container's size, only children placed strictly inside it qualify; an
    // unsized container gives null.
    Point candidatePoint = new Point(
      container.getWidth(),
      container.getHeight());
    Point currentPoint;
    Component[] components = container.getComponents();
    Component currentComponent;
    Component component;
    for (int x = 0, n = components.length; x < n; x++) {
      currentComponent = components[x];
      if (currentComponent.isVisible()) {
        currentPoint = currentComponent.getLocation();
        // A child wins only if it is strictly above and left of the current best; if all locations
        // are still (0,0) before layout, the first qualifying child stays chosen.
        if (currentPoint.x < candidatePoint.x && currentPoint.y < candidatePoint.y) {
          if (currentComponent instanceof JPanel) {
            component = _getTopLeftMostFocusableComponent((JPanel)currentComponent);
            if (_isCandidate(component)) {
              candidate = component;
              candidatePoint = currentPoint;
            }
          }
          else if (currentComponent instanceof JScrollPane) {
            JScrollPane scrollPane = (JScrollPane)currentComponent;
            JViewport viewport = scrollPane.getViewport();
            Component view;
            if (viewport != null) {
              view = viewport.getView();
              if (_isCandidate(view)) {
                candidate = view;
                candidatePoint = currentPoint;
              }
            }
          }
          else if (_isCandidate(currentComponent)) {
            candidate = currentComponent;
            candidatePoint = currentPoint;
          }
        }
      }
    }
    return candidate;
  }
  
  private boolean _isCandidate(Component component) {
    boolean isCandidate;
    if (component == null) {
      isCandidate = false;
    }
    else if (component instanceof JTextComponent) {
      // Text components must also be editable; non-Swing components never qualify.
      isCandidate = component.isFocusTraversable() &&
	component.isEnabled() &&
	((JTextComponent)component).isEditable();
    }
    else if (component instanceof JComponent) {
      isCandidate = component.isFocusTraversable() &&
	component.isEnabled();
    }
    else {
      isCandidate = false;
    }
    return isCandidate;
  }
    
  /*
   * this method enables and disables the OK button like a checkbox or
   * as the result of updating a table
   *
   * @param isEnabled whether or not OK should be enabled
   *
   */
  
  public void setOkButtonEnabled(boolean isEnabled) {
    super._dialogSupport.getStandardButtonById(OK).setEnabled(isEnabled);
  }

  /*
   * this method enables & disables components based on the current page state
   *
   */

  public void enableComponents() {
  }

  /*
   * this method enables the components, sets the focus and marks the
   * dialog as shown if the super's method succeeds
   *
   * @returns false if the super's method fails, true otherwise
   *
   */
  
  public boolean onSetActive() {
    // Runs first so that subclasses set the enabled state that _isCandidate checks.
    enableComponents();
    if (_dialogController == null) {
      // Fetched on first activation and cached; the casts throw unless the support is an
      // SCDialogSupport2 whose controller is an ASABaseDialogController.
      _dialogController = (ASABaseDialogController)((SCDialogSupport2)super._dialogSupport).getDialogController();
    }
    _setComponentFocus();
    if (super.onSetActive()) {
      _dialogController.setShowing(true);
      return true;
    }
    return false;
  }
  
  private ASABaseDialogController _dialogController;
  
}
