/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/** The items a details tab lists, apart from the tree. onNotify 100 loads them. */
public interface SCDetailsContainer {
    boolean onNotify(JFrame frame, int notification, int source);

    Enumeration getItems();

    /** Drops the items read; the next open (notification 100) reads them again. */
    void close();

    SCHeader[] getHeadingInfo();

    SCMenu getContextMenu();

    /** What the details tab creates (New in its list's context menu), or null. */
    SCMenu getCreationMenu();

    void onCommand(JFrame frame, int commandId, Enumeration items, int displayMode);

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);
}
