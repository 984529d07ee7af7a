/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A button that a plug-in puts on the console's tool bar. */
public interface SCToolBarButton {
    /** The command the console sends to the selected container when the button is pressed; a button without one (a drop-down) has -1. */
    default int getCommandId() {
        return -1;
    }
}
