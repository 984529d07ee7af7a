/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import javax.swing.JFrame;

/** A provider that adds a top-level menu to the console's menu bar. */
public interface SCMenuExtender {
    SCMenu getTopLevelMenu();

    void onCommand(JFrame parent, int commandId, Object commandData);
}
