/*
 * Builds the server properties dialog from six page controllers. getPages creates a fresh set on
 * each call, in the order listed, each bound to this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class EJBServerProperties extends ASEBasePropertiesDialog2
{
    public EJBServerProperties(SOItemInterface soii, SCContainer2 parent)
    { super(soii, parent); }

    public SCPageController[] getPages()
    {
        return new SCPageController[]
        {
            new EJBServerPropBOPage1(this),
            new EJBServerPropBOPage2(this),
            new EJBServerPropBOPage3(this),
            new EJBServerPropBOPage4(this),
	    new EJBServerPropBOPage5(this),
            new EJBServerPropBOPage6(this)
        };
    }
}
