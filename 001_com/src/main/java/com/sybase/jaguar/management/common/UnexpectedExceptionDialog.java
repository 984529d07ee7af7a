/*
 * Shows a caught Throwable as an error dialog: a label names its kind and a read-only scrolling
 * text area below it holds the full stack trace, captured as text.
 */
package com.sybase.jaguar.management.common;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class UnexpectedExceptionDialog {
  public static void show(java.awt.Component parent, java.lang.Throwable e) {
    String title = null;
    
    // Exception and Error are tested in turn; any other Throwable subclass falls through to the
    // generic "Throwable" wording.
    if ( e instanceof java.lang.Exception ) {
      title = "Exception";
    }
    else if ( e instanceof java.lang.Error ) {
      title = "Error";
    }
    else {
      title = "Throwable";
    }
    // Add text stuff
    JPanel p = new JPanel();
    p.setLayout(new BorderLayout());
    JLabel label = new JLabel("An unexpected " + 
			      title.toLowerCase() +
			      " was caught:");
    label.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
    p.add(label,BorderLayout.NORTH);
    JTextArea text = new JTextArea(15,60);
    // printStackTrace writes through the PrintWriter into this StringWriter, so writer.toString()
    // yields the whole trace.
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    e.printStackTrace(printWriter);
    text.setEditable(false);
    // The panel background colour makes the read-only text look like part of the dialog rather
    // than an input field.
    text.setBackground(UIManager.getColor("Panel.background"));
    text.setText(writer.toString());
    p.add(new JScrollPane(text),BorderLayout.CENTER);
    // Launch the error
    JOptionPane pane = new JOptionPane(p,
				       JOptionPane.ERROR_MESSAGE,
				       JOptionPane.DEFAULT_OPTION);
    // The title reuses the same word, so an OutOfMemoryError gives "Unexpected Error".
    javax.swing.JDialog dialog = pane.createDialog(parent,"Unexpected " + title);
    dialog.show();
  }
}
