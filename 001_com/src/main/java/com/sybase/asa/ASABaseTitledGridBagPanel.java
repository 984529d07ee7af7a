package com.sybase.asa;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/*
 * this class is an ASA-style JPanel which is preinitialized with a titled
 * border that contains an etched border and a GridBagLayout layout manager.
 * using one of these panels is a convenient alternative to using JPanel
 * since default values for borders and layouts can be set without going
 * through the manual effort of setting each one's values individually.
 * this can also save code being copied all around for each panel so that
 * any updates can be made to one spot.
 *
 * @see ASABaseGridBagPanel
 *
 */

public class ASABaseTitledGridBagPanel
  extends ASABaseGridBagPanel {
  
  // constant data members
  private static final String STR_EMPTY = "";
  /**
   * One etched border shared by every instance as the outline of its titled border.
   */
  private static final EtchedBorder ETCHED_BORDER = new EtchedBorder();
  
  // constructors
  
  public ASABaseTitledGridBagPanel() {
    super();
    _init();
  }
  
  public ASABaseTitledGridBagPanel(String title) {
    super();
    // Assigned after the field initializer, so a given title replaces the empty default.
    _title = title;
    _init();
  }
  
  public ASABaseTitledGridBagPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    _init();
  }
  
  public ASABaseTitledGridBagPanel(String title, boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    _title = title;
    _init();
  }
  
  /*
   * this method calls setBorder so that the constructors don't have to
   * implement the details. the empty border defined for the super here
   * is automatically overwritten with a titled border when it is called
   *
   */

  private void _init() {
    // Replaces the EmptyBorder set by the superclass, so the default insets are not used by this
    // panel.
    setBorder(new TitledBorder(ETCHED_BORDER, _title));
  }
  
  // methods to get and set data members
  
  /*
   * @return the title of the titled border
   */
  
  public String getTitle() {
    return _title;
  }
  
  /*
   * this method sets the title of the titled border
   *
   * @param title title of the titled border
   */
  
  public void setTitle(String title) {
    _title = title;
    // A new TitledBorder is built so that the shown title follows the field.
    setBorder(new TitledBorder(ETCHED_BORDER, _title));
  }
  
  // data members
  private String _title = STR_EMPTY;
  
}
