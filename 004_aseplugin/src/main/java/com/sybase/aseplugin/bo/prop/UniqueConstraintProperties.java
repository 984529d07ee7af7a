/*
 * A properties dialog for a unique constraint, built from the constraint's service object and
 * container, that supplies three pages: general, columns and miscellaneous storage settings.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class UniqueConstraintProperties extends ASEBasePropertiesDialog2 {
    /**
     * Constructor of UniqueConstraintProperties.
     * 
     * @param uniqueConstraintSO
     *            UniqueConstraintSO.
     * @param pane
     *            SCContainer2.
     */
    public UniqueConstraintProperties(final UniqueConstraintSO uniqueConstraintSO,
        final SCContainer2 pane) {
        super(uniqueConstraintSO, pane);
    }

    /**
     * get all pages of Unique Constraint properties
     */
    public SCPageController[] getPages() {
        // Builds new page instances on each call, each bound to this dialog, in the order general,
        // columns, miscellaneous.
        return new SCPageController[] {
            new UniqueConstraintPropGeneralPage(this),
            new UniqueConstraintPropBOPage2(this),
            new UniqueConstraintPropBOPage3(this)
        };
    }
}
