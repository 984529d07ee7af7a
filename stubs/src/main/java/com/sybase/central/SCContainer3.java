/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Third level of the container interface. */
public interface SCContainer3 extends SCContainer2, SCItem3 {
    /** The buttons the console shows on its tool bar while the container is selected; null for none. */
    SCToolBarButton[] getContextToolBarButtons();

    /** The command ids of those buttons that are enabled; null for none. */
    int[] getEnabledContextCmdIds();
}
