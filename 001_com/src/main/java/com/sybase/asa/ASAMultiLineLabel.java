/*
 * Shows multi-line text the way a label does: a read-only, transparent, non-focusable text area in
 * the label font whose lines wrap, with the wrap style chosen by the default locale's language.
 */
package com.sybase.asa;

import java.util.Locale;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
* @see javax.swing.JTextArea
* @see javax.swing.JLabel
**/

public class ASAMultiLineLabel extends JTextArea
{
   public ASAMultiLineLabel() { super(); _init(); }
   public ASAMultiLineLabel(String text) { super(text); _init(); }

   private static final EmptyBorder EXTRA_BORDER = new EmptyBorder(0, 0, 0, 5);
   private void _init()
   {
      setEnabled(true);
      setEditable(false);
      setFont(UIManager.getFont("Label.font"));
      setOpaque(false);
      // For Japanese, Chinese or Korean, lines wrap at any character and a 5-pixel right inset is
      // added; otherwise lines break at word boundaries.
      if(!Locale.getDefault().getLanguage().equals(Locale.JAPAN.getLanguage()) &&
         !Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage()) &&
         !Locale.getDefault().getLanguage().equals(Locale.KOREA.getLanguage()))
      {
         setWrapStyleWord(true);
      }
      else {
         setBorder(EXTRA_BORDER);
         setWrapStyleWord(false);
      }
      setLineWrap(true);
      setFocusable(false);
   }
}
