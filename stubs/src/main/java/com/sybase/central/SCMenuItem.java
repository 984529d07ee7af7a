/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JMenuItem;

/** An entry of a plug-in menu; the console builds the Swing item and sends its command id back. */
public interface SCMenuItem {
    int getCommandId();

    String getName();

    /** Text for the status bar while the item is armed. */
    String getHintText();

    /** The Swing item, or null for a separator. */
    JMenuItem getJMenuItem();
}
