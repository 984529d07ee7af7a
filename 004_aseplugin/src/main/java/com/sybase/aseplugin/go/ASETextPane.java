/*
 * Text pane that builds an ASAScrollPane around itself once per instance and returns that same
 * object from getScrollPane.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAScrollPane;

import javax.swing.JTextPane;

public class ASETextPane extends JTextPane {

   public ASETextPane() {
      super();
   }

   public ASAScrollPane getScrollPane() {
      return _scrollPane;
   }

   private ASAScrollPane _scrollPane = new ASAScrollPane(this);
}
