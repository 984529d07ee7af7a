/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import com.sybase.central.viewer.DetailsListPanel;

/** A console details tab that lists the items of a details container. */
public interface SCViewerDetailsPanel2 extends SCViewerDetailsPanel {
    static SCViewerDetailsPanel2 getViewerDetailsPanel(String kind, SCDetailsContainer container) {
        return "DETAILS_LIST".equals(kind) ? new DetailsListPanel(container) : null;
    }

    SCDetailsContainer getSCDetailsContainer();
}
