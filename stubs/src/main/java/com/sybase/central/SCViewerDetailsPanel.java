/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import com.sybase.central.viewer.DetailsListPanel;

/** A details tab built by the console: "DETAILS_LIST" lists the selected container's items. */
public interface SCViewerDetailsPanel {
    static SCViewerDetailsPanel getViewerDetailsPanel(String kind) {
        return "DETAILS_LIST".equals(kind) ? new DetailsListPanel(null) : null;
    }

    void setPanelName(String name);
}
