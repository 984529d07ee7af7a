/*
 * Installs the basic table key bindings, then drops the table's own focus traversal key sets.
 */
package com.sybase.asa;

import javax.swing.plaf.basic.BasicTableUI;

/**
 * The look of an ASAMultiList: a table that behaves as a list, so the Tab key leaves it rather
 * than moving between its cells.
 */
public class ASAMultiListUI extends BasicTableUI {

  protected void installKeyboardActions() {
    super.installKeyboardActions();
    // Null makes the table inherit the traversal keys from its ancestors instead of using its own
    // sets.
    table.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
    table.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
  }
}
