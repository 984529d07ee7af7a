/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

/** The console's side of a details tab: its frame and the context menu of the selected details items. */
public abstract class SCViewerManager {
    public abstract JFrame getViewerFrame();

    public abstract void setSelectedDetailsItems(SCItem[] items);

    /** The context menu entries of the selected details items, wired to their commands. */
    public abstract JMenuItem[] buildContextMenuItems();
}
