/*
 * Builds a multi-line label on ASAMultiLineLabel and gives it the foreground colour of the shared
 * plain label A_LABEL.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAMultiLineLabel;

import javax.swing.JLabel;

/**
 * A read-only label of several lines that wraps its text to the width it is given.
 */
public class ASEMultiLineLabel extends ASAMultiLineLabel {

   /**
    * A plain label whose colours the plug-in's other label kinds copy, so they match this one.
    */
   public static final JLabel A_LABEL = new JLabel();

   public ASEMultiLineLabel() {
      // Passing an empty string sends both constructors through the same colour step.
      this("");
   }

   public ASEMultiLineLabel(String text) {
      super(text);
      // The colour is copied from A_LABEL once, here, so a later change to A_LABEL does not reach
      // labels already built.
      setForeground(A_LABEL.getForeground());
   }
}
