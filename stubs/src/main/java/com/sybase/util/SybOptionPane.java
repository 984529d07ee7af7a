// Stand-in for the maker's utility classes (not in the repository): the message boxes of the tools.
package com.sybase.util;

import javax.swing.JOptionPane;

/** Message boxes; showMessageDialog is JOptionPane's own. */
public class SybOptionPane extends JOptionPane {
}
