/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Second level of the item interface. */
public interface SCItem2 extends SCItem {
    /**
     * Asked before the item's menu is shown, with the entries on the console's clipboard: the
     * cut (4), copy (8), paste (16), delete (32) and properties (64) commands it offers.
     */
    int getEnabledViewerToolBarButtons(java.util.Enumeration clipboardItems);
}
