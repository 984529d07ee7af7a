/*
 * Builds the properties dialog for a web service object. The dialog has one page, the general
 * page, which is created with this dialog as its owner each time the pages are requested.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class WebServicesProperties
    extends ASEBasePropertiesDialog2
{
    public WebServicesProperties (WebServicesSO so, SCContainer2 container)
    {
        super (so, container);
    }

    public SCPageController[] getPages()
    {
        return (new SCPageController[]
                {
                   new WebServicesPropBOGeneralPage (this)
                });
    }
}
