/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Second level of the container interface. */
public interface SCContainer2 extends SCContainer, SCItem2 {
    /** The items the container can create, shown as the context menu's New submenu; null for none. */
    SCMenu getCreationMenu();
}
