/*
 * A properties dialog for a default with a single General page. That page casts getParent() back
 * to DefaultProperties when it opens the dependencies dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class DefaultProperties extends ASEBasePropertiesDialog2 {

    public DefaultProperties(DefaultSO defaultSO, SCContainer2 parent) {
        super(defaultSO, parent);
    }

    public SCPageController[] getPages() {
        SCPageController[] pages = new SCPageController[1];
        pages[0] = new DefaultPropBOPage1(this);
        return pages;
    }

}
