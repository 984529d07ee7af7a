/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/**
 * Controls a dialog that the console's dialog support shows. Dialog types: 0 plain dialog,
 * 1 wizard, 2 property sheet.
 */
public interface SCDialogController {
    SCPageController[] getPageControllers();

    int getDialogType();

    /** Index of the page shown first. */
    int getInitialPageNumber();

    /** OK was pressed: true closes the dialog. */
    boolean onOk();

    /** Cancel was pressed or the window closed: true closes the dialog. */
    boolean onCancel();

    void onApply();

    /** Finish was pressed on a wizard: true closes the dialog. */
    boolean onWizardFinish();

    void releaseResources();
}
