package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

    public final static Image getIndexWizardImage()
    {
        char data[] = ""//$NON-NLS-1$
            .toCharArray();
        int length = 123;
        int width = 232;
        int key = 114171;
        int shift = 19945;
        return unpackImage(length, width, key, new char[][] {
                data
            }, shift);
    }

}
