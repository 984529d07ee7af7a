package com.sybase.asa;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/*
 * this class is an ASA-style ButtonGroup which is preinitialized with
 * buttons and has enhanced get and set methods. using one of these button
 * groups is a convenient alternative to using a regular button group since
 * default values for buttons can be set without going through the manual
 * effort of setting each one's values individually. this can also save code
 * being copied all around for each button so that any updates can be made to
 * one spot.
 *
 * this class is also very handy in that it defines a nice
 * static method (createButtonGroup) which stores the buttons in the widget
 * group and sets the first one as the active button.
 *
 * this objective of this class is to:<br/><br/>
 *
 * - preinitialize buttons<br/>
 * - add a static method which handles one of the least appealing aspects
 *	of setting up a button group (actually calling add multiple times
 *	in a slightly different way than what gets done normally) up<br/><br/>
 *
 *
 */

public class ASAButtonGroup
  extends ButtonGroup {
  
  // constructors
  
  public ASAButtonGroup() {
    super();
  }
  
  /**
   * Builds into this group; the array must be non-null and hold at least one button.
   */
  public ASAButtonGroup(AbstractButton[] abuttons) {
    _createButtonGroup(this, abuttons);
  }
  
  // methods to create button groups and initialize its data
  
  /*
   * this method stores the buttons in buttonGroup and sets the first one
   * as the active button.
   *
   * @param abuttons array of buttons to add to the button group
   *
   */
  
  public static ASAButtonGroup createButtonGroup(AbstractButton[] abuttons) {
    return _createButtonGroup(new ASAButtonGroup(), abuttons);
  }

  /*
   * this method stores the buttons in a new button group and sets the one at
   * the given index as the active button.
   */

  public static ASAButtonGroup createButtonGroup(AbstractButton[] abuttons, int selected) {
    ASAButtonGroup buttonGroup = _createButtonGroup(new ASAButtonGroup(), abuttons);
    abuttons[selected].setSelected(true);
    return buttonGroup;
  }
  
  /*
   * this method stores the buttons in buttonGroup and sets the first one
   * as the active button.
   *
   * @param buttonGroup preinitialized button group object
   * @param abuttons array of buttons to add to the button group
   *
   */
  
  private static ASAButtonGroup _createButtonGroup(ASAButtonGroup buttonGroup, AbstractButton[] abuttons) {
    // A null array throws NullPointerException, and an empty one throws
    // ArrayIndexOutOfBoundsException at abuttons[0].
    for (int x = 0, n = abuttons.length; x < n; x++) {
      buttonGroup.add(abuttons[x]);
    }
    // Selected after all buttons are added, so the group deselects any other button and the first
    // one ends up as the only selection.
    abuttons[0].setSelected(true);
    return buttonGroup;
  }
  
}
