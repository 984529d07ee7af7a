/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * An item that holds items: a folder of the console's tree. The console tells it what happens
 * through onNotify: 100 open (load the items), 201 double-click, 203 selected, 204 deselected.
 */
public interface SCContainer extends SCItem {
    boolean onNotify(JFrame frame, int notification, int source);

    /** Drops the loaded items; the next open reads them again. */
    void close();

    Enumeration getItems();

    /** The columns of the details list. */
    SCHeader[] getHeadingInfo();

    /** The panels shown beside the tree while the container is selected, or null for the plain list. */
    Object[] getDetailsPanels(JFrame frame);

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);
}
