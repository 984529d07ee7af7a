/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Second level of the default dialog controller. */
public class DefaultSCDialogController2 extends DefaultSCDialogController implements SCDialogController2 {
    public DefaultSCDialogController2(SCDialogSupport dialogSupport, SCPageController[] pageControllers,
            int dialogType) {
        super(dialogSupport, pageControllers, dialogType);
    }
}
