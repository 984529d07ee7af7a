/*
 * Property dialog for a view, built on the shared base dialog around a view object and its
 * container.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Describes view property sheet.
 */
public class ViewProperties extends ASEBasePropertiesDialog2 {

    public ViewProperties(ViewSO vwt, SCContainer2 view) {
        super(vwt, view);
    }

    /**
     * Returns the pages of this dialog box.
     */
    public SCPageController[] getPages() {
        // Tab order: general, then columns, then permissions.
        return new SCPageController[] { new ViewPropGeneralPage(this),
                new ViewPropColumnsPage(this),
                new ViewPropPermissionsPage(this) };
    }
}
