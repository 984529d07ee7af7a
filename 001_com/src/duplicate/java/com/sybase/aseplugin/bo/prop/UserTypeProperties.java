package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Property dialog for a user-defined datatype.
 */
public class UserTypeProperties extends ASEBasePropertiesDialog2 {

    public UserTypeProperties(UserTypeSO so, SCContainer2 container) {
        super(so, container);
    }

    /**
     * Method to create the property pages.
     * 
     * @return Array of SCPageControllers-one for each property page.
     */
    public SCPageController[] getPages() {
        // Pages appear in this order: general first, then advanced options.
        return new SCPageController[] { new UserTypeGeneralBOPage(this), new UserTypeOptionsBOPage(this), };
    }
}
