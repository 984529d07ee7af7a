/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.awt.Window;

/** Second level of the dialog support. */
public interface SCDialogSupport2 extends SCDialogSupport {
    SCDialogController getDialogController();

    Window getParentWindow();
}
