/*
 * Builds the trigger properties dialog with one General page; each getPages call makes a new page
 * and keeps the latest one in _page1.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.central.SCPageController;

public class TriggerProperties extends ASEBasePropertiesDialog2 {
    private TriggerPropBOPage1 _page1;

    public TriggerProperties(TriggerSO so, TriggersCtrBO tc) {
        super(so, tc);
    }

    public SCPageController[] getPages() {
        _page1 = new TriggerPropBOPage1(this);
        SCPageController[] pageCtrs = { _page1 };
        return pageCtrs;
    }
}
