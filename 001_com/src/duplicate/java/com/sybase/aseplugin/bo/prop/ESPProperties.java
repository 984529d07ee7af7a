/*
 * Properties dialog for an ESPSO with two pages, general then permissions; `getPages` builds new
 * page instances on each call.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class ESPProperties extends ASEBasePropertiesDialog2 {
    public ESPProperties(ESPSO so, SCContainer2 parent) {
        super(so, parent);
    }

    public SCPageController[] getPages() {
        SCPageController[] pages = { new ESPPropBOPage1(this), new ESPPropBOPage2(this)
        };
        return pages;
    }
}
