// Stand-in for the options framework of the interactive SQL tool (not in the repository).
package com.sybase.customization;

import java.awt.Component;

/** One page of the options dialog. */
public interface CustomizationPage {
    Component getComponent();

    String getTitle();

    /** Called before the page is first shown. */
    void initialize();

    /** Called when the dialog closes. */
    void destroy();

    /** Called before OK is carried out; false keeps the dialog open. */
    boolean validateChanges();

    /** The dialog's Help button. */
    void showHelp();
}
