/*
 * Implements ASAUserData over public fields, so userData can be set directly or through the
 * setter. toString supplies the shown text, empty when text is null.
 */
package com.sybase.asa;

/**
 * A text shown in a list or table, with user data beside it.
 */
public class ASATextUserData implements ASAUserData {

  public String text;
  public Object userData;

  public ASATextUserData(String text, Object userData) {
    this.text = text;
    this.userData = userData;
  }

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

  public String toString() {
    return text == null ? "" : text;
  }
}
