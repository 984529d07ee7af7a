/*
 * Properties dialog for one LockSO, holding a single page, LockPropGeneralPage, which only
 * displays the lock's values.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.LockSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class LockProperties extends ASEBasePropertiesDialog2 {
    /**
    * constructor
    */
    public LockProperties(LockSO aso, SCContainer2 container) {
        super(aso, container);
    }

    /**
    * Returns this controller's pages.
    */
    public SCPageController[] getPages() {
        LockPropGeneralPage g =
            new LockPropGeneralPage(this);

        return new SCPageController[] {g};
    }
}
