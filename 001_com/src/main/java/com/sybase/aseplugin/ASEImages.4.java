package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

    /**
     * Returns the database wizard image, decoded from its packed character data.
     */
    public static final Image getDatabaseWizardImage() {
        char[] packed = "".toCharArray();
        return unpackImage(125, 234, 117027, new char[][]{packed}, 15812);
    }
}
