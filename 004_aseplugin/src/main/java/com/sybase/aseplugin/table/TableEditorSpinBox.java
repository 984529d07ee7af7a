/*
 * Adapts ASESpinBox for use inside a JTETable. Tab and Enter pressed in its inner text field are
 * passed on to the table, and focus given to the spin box moves on to the text field. The
 * constructor adds both listeners, and releaseResources removes them.
 */
package com.sybase.aseplugin.table;

import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

/**
 * This class overrides the ASESpinBox so that tab and enter key presses are passed on to the JTETable
 */
class TableEditorSpinBox extends ASESpinBox implements KeyListener, FocusListener {
   private JTETable _table;
   private ASEIntTextField _textField;

   TableEditorSpinBox(JTETable table) {
      super();
      _table = table;
      _textField = getTextField();
      _textField.setHorizontalAlignment(SwingConstants.LEFT);
      _textField.setBorder(BorderFactory.createEtchedBorder());
      _textField.addKeyListener(this);
      addFocusListener(this);
   }

   public void focusGained(FocusEvent evt) {
      // Focus that reaches the spin box itself moves on to the inner text field, so typed digits
      // go there.
      _textField.requestFocusInWindow();
   }

   public void focusLost(FocusEvent evt) {
   }

   /**
    * Removes the key and focus listeners added in the constructor.
    */
   public void releaseResources() {
      _textField.removeKeyListener(this);
      removeFocusListener(this);
   }

   public void keyPressed(KeyEvent e) {
      int code = e.getKeyCode();
      // Only Tab and Enter are forwarded to the table; every other key stays with the text field
      // alone.
      if (code == KeyEvent.VK_TAB || code == KeyEvent.VK_ENTER) {
         _table.processKeyEvent(e);
      }
   }

   public void keyReleased(KeyEvent e) {
   }

   public void keyTyped(KeyEvent e) {
   }
}
