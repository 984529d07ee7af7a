package com.sybase.aseplugin;

import java.awt.Image;

/**
 * Provides images of the ASE plugin, unpacked from encoded image data.
 */
public final class ASEImages {

    public static final Image getProxyTableWizardImage() {
        char[] chars = ""
                .toCharArray();
        return unpackImage(123, 232, 114171, new char[][]{chars}, 20976);
    }
}
