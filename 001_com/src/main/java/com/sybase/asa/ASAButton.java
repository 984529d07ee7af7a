package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JButton;

/*
 * this class represents a button which is displayed on the screen.
 * the only real features which this base class adds include:<br/><br/>
 *
 * - text set with a mnemonic is auto-appended with that mnemonic's
 *	character<br/>
 * - the button is not default capable.<br/><br/>
 *
 */

public class ASAButton
  extends JButton {
  
  public ASAButton() {
    super();
    _init();
  }
  
  public ASAButton(Icon icon) {
    super(icon);
    _init();
  }
  
  public ASAButton(String text) {
    super(text);
    _text = text;
    _init();
  }
  
  public ASAButton(String text, Icon icon) {
    super(text, icon);
    _text = text;
    _init();
  }

  private void _init() {
    // Not default capable, so a root pane will not use it as its default button.
    setDefaultCapable(false);
  }

  /*
   * this method sets the text of the button and saves what it sets in a
   * reserve copy of the text, so that the text and the current mnemonic
   * can be combined again when the mnemonic is set separately.
   *
   * @param text string to be displayed on the button
   *
   */

  public void setText(String text) {
    _text = text;
    // Reuses the current mnemonic so the appended mnemonic survives a text change.
    _setTextAndMnemonic(text, getMnemonic());
  }

  /*
   * this method sets the mnemonic of the button and combines it with the
   * saved copy of the button's text.
   *
   * @param mnemonic the mnemonic of the button
   *
   */

  public void setMnemonic(int mnemonic) {
    // Combined with the saved text rather than the displayed one, so an earlier appended mnemonic
    // does not stay in the text.
    _setTextAndMnemonic(_text, mnemonic);
  }

  /*
   * this method sets the mnemonic of the button and combines it with the
   * saved copy of the button's text.
   *
   * @param mnemonic the mnemonic of the button
   *
   */

  public void setMnemonic(char mnemonic) {
    _setTextAndMnemonic(_text, (mnemonic >= 'a' && mnemonic <= 'z') ? mnemonic - ('a' - 'A') : mnemonic);
  }

  private void _setTextAndMnemonic(final String text, final int mnemonic) {
    // Text is shown unchanged when it is null, when the mnemonic is 0, or when it already contains
    // the mnemonic.
    if (
      text == null ||
      mnemonic == 0 ||
      ASASupport.containsMnemonic(text, mnemonic)) {
      super.setText(text);
    }
    else {
      super.setText(ASASupport.appendMnemonic(text, mnemonic));
    }
    // Set after the text so the mnemonic applies to the text actually displayed.
    super.setMnemonic(mnemonic);
  }

  // data members

  private String _text;

}
