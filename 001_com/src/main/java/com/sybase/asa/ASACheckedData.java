/*
 * Mutable row holder with public fields that renderers read directly; the cell text comes from the
 * wrapped object.
 */
package com.sybase.asa;

/**
 * The value of the first column of an ASAMultiCheckList row: the row's object with its check
 * box state.
 */
public class ASACheckedData {

  /**
   * Defaults to true, so the two-argument constructor yields an enabled check box.
   */
  public boolean isEnabled = true;
  public boolean isChecked;
  public Object object;

  public ASACheckedData(boolean isChecked, Object object) {
    this.isChecked = isChecked;
    this.object = object;
  }

  public ASACheckedData(boolean isEnabled, boolean isChecked, Object object) {
    this.isEnabled = isEnabled;
    this.isChecked = isChecked;
    this.object = object;
  }

  public String toString() {
    // A null object renders as an empty string rather than the word null.
    return object == null ? "" : object.toString();
  }
}
