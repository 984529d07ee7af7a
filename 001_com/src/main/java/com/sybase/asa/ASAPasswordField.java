/*
 * A JPasswordField whose constructors all run _init, which removes the keymap binding for plain
 * Enter. It adds helpers to change only the preferred width and to read the password as a String.
 */
package com.sybase.asa;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

public class ASAPasswordField extends JPasswordField
{

  public ASAPasswordField()
  {
    super();
    _init();
  }


  public ASAPasswordField(String text)
  {
    super(text);
    _init();
  }


  public ASAPasswordField(int columns)
  {
    super(columns);
    _init();
  }


  public ASAPasswordField(String text, int columns)
  {
    super(text, columns);
    _init();
  }


  public ASAPasswordField(Document doc, String text, int columns)
  {
    super(doc, text, columns);
    _init();
  }


  private void _init()
  {
    // Only the binding with no modifiers is removed; Enter combined with modifier keys keeps any
    // binding it has.
    getKeymap().removeKeyStrokeBinding(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
  }


  public void setPreferredWidth(int width)
  {
    // Keeps the current preferred height, so only the width changes.
    setPreferredSize(new Dimension(width, getPreferredSize().height));
  }


  public String getPasswordString()
  {
    // Copies the password characters into a new String.
    return new String(getPassword());
  }


}
