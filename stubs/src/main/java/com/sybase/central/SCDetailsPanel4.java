/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JComponent;

/**
 * A plug-in's own details tab. The console hands it its viewer manager, calls onOpen with the
 * selected container, onSetActive when the tab is shown, and onKillActiveNotification before
 * another tab or container is shown (false keeps it), then onKillActive.
 */
public interface SCDetailsPanel4 {
    JComponent getJComponent();

    String getPanelName();

    void setViewerManager(SCViewerManager manager);

    void onOpen(SCContainer container);

    void onSetActive();

    boolean onKillActiveNotification();

    void onKillActive();

    void releaseResources();
}
