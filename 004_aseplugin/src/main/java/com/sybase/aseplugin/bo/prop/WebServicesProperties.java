package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCPageController;

/**
 * BO Class for web services properties
 */
public class WebServicesProperties
        extends ASEBasePropertiesDialog2
{

         /* _____ Public _____ */
    /**
     * @param so the storage object that contains the web services
     *     properties
     * @param detailsWindow the details container this dialog belongs to
     */
    public WebServicesProperties(WebServicesSO so, SCDetailsContainer detailsWindow)
    {
        super( so, detailsWindow);
    }

    
   
    
    /**
     * Returns the pages for which this <code>SCPageController</code>
     * needs to contain.
     *
     * @return An array of <code>SCPageController</code>s which define
     * the pages which this contains.
     */
    public SCPageController[] getPages()
    {
        
        // This dialog has exactly one page, the General page, which gets this dialog as its
        // parent.
        SCPageController[] scpc = new SCPageController[1];
        
        WebServicesPropBOGeneralPage general = new WebServicesPropBOGeneralPage(this);
        scpc[0] = general;
        return scpc;         
    }// end getPages

    

    

}// end Class
