/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A menu: an item that holds items. */
public interface SCMenu extends SCMenuItem {
    SCMenuItem[] getMenuItems();
}
