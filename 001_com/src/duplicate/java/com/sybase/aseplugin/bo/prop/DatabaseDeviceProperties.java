/*
 * Builds the page list for a database device's property dialog. The first five pages are always
 * included. A sixth page, for automatic expansion, is added only when the device SO reports that
 * auto expansion applies. If that check throws SQLException, the error is shown and the dialog
 * falls back to five pages.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

/**
 * Database Device Properties
 *
 * Creates Database Device Properties dialog
 */
public class DatabaseDeviceProperties extends ASEBasePropertiesDialog2 {

    public DatabaseDeviceProperties(DatabaseDeviceSO so, SCContainer2 container) {
        super(so, container);
    }

    @Override
    public SCPageController[] getPages() {
        // All five base pages are created before the check, so the success branch and the catch
        // branch both use the same instances.
        DatabaseDevicePropBOPage1 p1 = new DatabaseDevicePropBOPage1(this);
        DatabaseDevicePropBOPage2 p2 = new DatabaseDevicePropBOPage2(this);
        DatabaseDevicePropBOPage3 p3 = new DatabaseDevicePropBOPage3(this);
        DatabaseDevicePropBOPage4 p4 = new DatabaseDevicePropBOPage4(this);
        DatabaseDevicePropBOPage5 p5 = new DatabaseDevicePropBOPage5(this);

        SCPageController[] target;
        try {
            if (((DatabaseDeviceSO) getSO()).isAutoExpansionApplicable()) {
                DatabaseDevicePropBOPage6 p6 = new DatabaseDevicePropBOPage6(this);
                target = new SCPageController[]{p1, p2, p3, p4, p5, p6};
            } else {
                target = new SCPageController[]{p1, p2, p3, p4, p5};
            }
        } catch (SQLException sqle) {
            Support.showDetailsError(this.getClass(), getJDialog(),
                    sqle.getMessage(), sqle);
            // Same array as the non-applicable case, so a failed check still leaves the dialog
            // usable.
            target = new SCPageController[]{p1, p2, p3, p4, p5};
        }
        return target;
    }
}
