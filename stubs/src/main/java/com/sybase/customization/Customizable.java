// Stand-in for the options framework of the interactive SQL tool (not in the repository).
package com.sybase.customization;

import javax.swing.Icon;

/** A group of option pages shown together under one icon and title in the options dialog. */
public interface Customizable {
    CustomizationPage[] getCustomizationPages();

    Icon getCustomizationGroupIcon();

    String getCustomizationGroupTitle();

    /** The dialog's OK: stores the values shown. */
    void acceptChanges();

    /** The dialog's Cancel. */
    void rejectChanges();

    CustomizerHost getCustomizerHost();

    void setCustomizerHost(CustomizerHost host);
}
