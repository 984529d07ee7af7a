/*
 * Plain value object with public fields. Renderers draw the icon and use toString as the text, so
 * a null text shows as empty.
 */
package com.sybase.asa;

import javax.swing.Icon;

/**
 * A list or table value made of an icon and a text; either may be null.
 */
public class ASAIconTextData {

  public Icon icon;
  public String text;

  /**
   * Leaves both fields null; the value then draws as a blank cell.
   */
  public ASAIconTextData() {
  }

  public ASAIconTextData(Icon icon) {
    this.icon = icon;
  }

  public ASAIconTextData(String text) {
    this.text = text;
  }

  public ASAIconTextData(Icon icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  public String toString() {
    return text == null ? "" : text;
  }
}
