package com.sybase.asa;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane of the Swing kit.
 */
public class ASATabbedPane extends JTabbedPane {

  public ASATabbedPane() {
    super();
  }
}
