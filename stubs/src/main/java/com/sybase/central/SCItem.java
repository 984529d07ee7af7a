/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/** An object shown by the console: a tree node or a details row. */
public interface SCItem {
    String getId();

    /** The text of the given column; the tree shows column 0. */
    String getDisplayName(int column);

    Icon getImage(boolean opened);

    /** The item's context menu, or null. */
    SCMenu getContextMenu();

    /** Runs a command chosen in the item's context menu (or the console's own commands). */
    void onCommand(JFrame frame, int commandId, Enumeration items, int displayMode);
}
