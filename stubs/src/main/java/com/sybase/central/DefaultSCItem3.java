/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/** An item with no name, image, menu or commands; plug-in items override what they have. */
public class DefaultSCItem3 implements SCItem3 {
    public DefaultSCItem3() {
    }

    public String getId() {
        return getClass().getName();
    }

    public String getDisplayName(int column) {
        return "";
    }

    public Icon getImage(boolean opened) {
        return null;
    }

    public SCMenu getContextMenu() {
        return null;
    }

    public void onCommand(JFrame frame, int commandId, Enumeration items, int displayMode) {
    }

    public int getEnabledViewerToolBarButtons(Enumeration clipboardItems) {
        return 0;
    }
    public String getItemScript() { return null; }

}
