package com.sybase.asa;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.border.BevelBorder;

/*
 * this class is an ASA-style JLabel which is preinitialized without
 * any of the basic contents and is surrounded by a beveled border.
 * using one of these labels is a convenient alternative to using JLabel
 * since default values for borders and text can be set without going
 * through the manual effort of setting each one's values individually.
 * this can also save code being copied all around for each label so that
 * any updates can be made to one spot.
 *
 * the basic purpose of this label is to act as a read-only text field
 * where it can be put inside of a layout which gets messed up if an
 * uneditable text field is used instead.
 *
 * @see ASALabel
 *
 */

public class ASABorderedLabel
  extends ASALabel {
  
  // constructors
  
  public ASABorderedLabel() {
    super();
    _init();
  }
  
  public ASABorderedLabel(Icon image) {
    super(image);
    _init();
  }
  
  public ASABorderedLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    _init();
  }
  
  public ASABorderedLabel(String text) {
    super(text);
    _init();
  }
  
  public ASABorderedLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
    _init();
  }
  
  public ASABorderedLabel(String text, Icon image, int horizontalAlignment) {
    super(text, image, horizontalAlignment);
    _init();
  }
  
  /*
   * this method calls setBorder so that the constructors don't have
   * to implement the details
   *
   */
  
  private void _init() {
    // One lowered bevel border shared by all instances.
    setBorder(BEVEL_BORDER);
    // Height is fixed at 24 while the width comes from the current content; with an explicit
    // preferred size set, later text changes no longer change it.
    setPreferredSize(new Dimension(getPreferredSize().width, 24));
  }
  
  /*
   * this method is provided as a convenience to set only the preferred
   * width while keeping the current preferred height.
   *
   * @param width the preferred width of the label
   *
   */
  
  public void setPreferredWidth(int width) {
    // Keeps the current preferred height, 24 unless changed since construction.
    setPreferredSize(new Dimension(width, getPreferredSize().height));
  }
  
  /*
   * this is a method which combines the operation of setting a label's
   * text and image. the icon is only shown if the text is not empty.
   *
   * @param icon image to be displayed on the left side of the label
   * @param text text to be displayed in the middle of the label
   *
   * @see ASALabel
   *
   */
  
  public void setIconAndText(Icon icon, String text) {
    // The icon is shown only with non-empty text; for null or "" it is cleared.
    setIcon((text != null && (text.length() != 0)) ? icon : null);
    setText(text);
  }
  
  // data members
  
  private static final BevelBorder BEVEL_BORDER = new BevelBorder(BevelBorder.LOWERED);
  
}
