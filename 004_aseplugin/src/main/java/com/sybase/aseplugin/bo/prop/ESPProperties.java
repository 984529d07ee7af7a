package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ESPSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * This class creates a properties dialog for a User Defined Extended Stored Procedure.
 * The main purpose of this class is to create a dialog containing a list of pages that
 * should all appear in the property view.  Pages are added in the order in which the
 * SCPageController references are returned.
 */
public class ESPProperties extends ASEBasePropertiesDialog2 {
    /**
     * Set only when getPages runs. Until then, getPermPage returns null.
     */
    ESPPropBOPage2 _permPage;
    
    public ESPProperties(ESPSO so, SCContainer2 ctr) {
        super(so, ctr);
    }
    
    //return an array of pages required for this dialog
    public SCPageController[] getPages() {
        // The general page comes first, then permissions. The inline assignment lets the general
        // page reach the permission page.
        return new SCPageController[] {
            new ESPPropBOPage1(this),
            _permPage = new ESPPropBOPage2(this)
        };
    }

    public ESPPropBOPage2 getPermPage() {
        return _permPage;
    }
}
