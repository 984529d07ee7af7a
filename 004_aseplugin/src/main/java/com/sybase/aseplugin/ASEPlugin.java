/*
 * Holds one process-wide ASEProvider in a static field that setProvider replaces; getProvider
 * returns null until setProvider is first called. The class itself also extends ASEProvider.
 */
package com.sybase.aseplugin;

import com.sybase.aseplugin.bo.ASEProvider;

public class ASEPlugin 
    extends ASEProvider 
{
    public static ASEProvider getProvider()
    {
        return _provider;
    } // end getProvider()

    public static void setProvider(ASEProvider prov)
    {
        _provider = prov;
    } // end setProvider()



    // ---------------------------------------------------------------------------
    // State: Private Variables :State
    // ---------------------------------------------------------------------------

    private static ASEProvider _provider;

}
