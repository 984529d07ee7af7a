package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for a listener, holding a single general page built new on each getPages call.
 */
public class EJBListenerProperties extends ASEBasePropertiesDialog2
{
    public EJBListenerProperties(SOItemInterface soii, SCContainer2 sc)
    {
        super(soii, sc);
    }

    public SCPageController[] getPages()
    {
        return new SCPageController[]
        {
                new EJBListenerPropBOPage1(this)
        };
    }
}
