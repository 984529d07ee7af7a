// Stand-in for the maker's utility class com.sybase.util.SybMenuItem (absent): only the members
// the plug-in calls, written from its callers.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A menu item of the maker's look.
 */
public class SybMenuItem extends JMenuItem {

    public SybMenuItem(String text) {
        super(text);
    }

    public SybMenuItem(Action action) {
        super(action);
    }
}
