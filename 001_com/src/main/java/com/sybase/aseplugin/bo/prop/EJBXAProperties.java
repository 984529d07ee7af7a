package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for an EJB XA connection cache.
 */
public class EJBXAProperties extends com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2
{
    /**
     * <P>
     * Constructor for class EJBXAProperties.
     * <P>
     */
    public EJBXAProperties(SOItemInterface soItem, SCContainer2 parent)
    {
        super(soItem,parent);
    }

    /**
     * <P>
     * The method getPages returns the pages of the Property Dialog,
     * here EJBXAPropBOPage1 and EJBXAPropBOPage2.
     * <P>
     */
    public SCPageController[] getPages()
    {
        // New page objects are built on each call, and each page reads the connection cache from
        // the SO when constructed.
        return new SCPageController[]
        {
            new EJBXAPropBOPage1(this),new EJBXAPropBOPage2(this)
        };
    }
}
