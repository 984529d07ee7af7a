package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {
	
	
    /** Builds the login wizard image from its packed character data. */
    public static final Image getLoginWizardImage()
    {
        char data[] = "".toCharArray();
        return unpackImage(125, 234, 117027, new char[][] {
            data
        }, 14384);
    }

}
