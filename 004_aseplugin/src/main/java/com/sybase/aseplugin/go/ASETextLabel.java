package com.sybase.aseplugin.go;

import com.sybase.aseplugin.ASEUtils;

import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * ASETextLabel is a specialized ASETextField that provides for "labels" in
 * areas where multiple lines of text aren't required. It is intended to
 * be a drop-in replacement for javax.swing.JLabel where values in the label
 * need to be selectable.
 */
public class ASETextLabel extends ASETextField {

   /**
    * Constructs a TextLabel with no displayed text.
    * 
    * @see #ASETextLabel(String)
    */
   public ASETextLabel() {
      // Passes an empty string rather than null so the label starts with empty text.
      super("");
      _init();
   }

   /**
    * Constructs a TextLabel with the specified text.
    * @param text the text to display
    */
   public ASETextLabel(String text) {
      super(text);
      _init();
   }

   /**
    * Initialize label.
    */
   private void _init() {
      setFont(UIManager.getFont("Label.font"));
      // On Mac OS X the background comes from the system control color. Elsewhere both colors are
      // copied from ASEMultiLineLabel.A_LABEL so the two label kinds match.
      if (ASEUtils.OS_MAC_OS_X) {
         setBackground(SystemColor.control);
      } else {
         setBackground(ASEMultiLineLabel.A_LABEL.getBackground());
         setForeground(ASEMultiLineLabel.A_LABEL.getForeground());
      }
      setEditable(false);
      setBorder(BorderFactory.createEmptyBorder());
      // Selects all text whenever the label gains focus, so its value can be copied at once.
      addFocusListener(
         new FocusAdapter() {
            public void focusGained(FocusEvent event) {
               selectAll();
            }
         }
      );
   }
}
