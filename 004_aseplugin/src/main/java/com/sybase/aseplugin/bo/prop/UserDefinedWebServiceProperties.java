package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Contains the pages that comprise the properties of a given User Defined Web Service.
 * All of this user defined web service's pages will be displayed by this class.
 * By using {@link #getPages()} method, you can get the contained page controllers individually.
 */
public class UserDefinedWebServiceProperties extends ASEBasePropertiesDialog2 {

    /**
     * The construction function of the UserDefinedWebServiceProperties.
     *
     * @param service User Defined Web Service SO
     * @param pane    SCContainer2
     */
    public UserDefinedWebServiceProperties(UserDefinedWebServiceSO service, SCContainer2 pane) {
        super(service, pane);
    }

    /**
     * Get all pages of UserDefinedWebService Properties
     */
    public SCPageController[] getPages() {
        // The procedure parameters page is reused for the service's parameters, with this
        // service's help ID. The permission page comes last.
        return new SCPageController[]{
            new UDWSPropGeneralPage(this),
            new ProcedurePropParamsPage(this,
                true,
                "HELP_UDWS_PROP_PARAMETERS_15"), //$NON-NLS-1$
            new UDWSPropPermissionPage(this)
        };
    }
}
