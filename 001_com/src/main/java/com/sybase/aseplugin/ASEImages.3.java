package com.sybase.aseplugin;

import java.awt.Image;

/**
 * ASE plugin specific images.
 *
 */
public final class ASEImages
{
    /**
     * Get the image for the cache wizard
     * @return the cache wizard image as an AWT Image.
     */
    public static final Image getCacheWizardImage(){
        String imageData = "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "";
        return unpackImage(126,233,117459,new char[][]{imageData.toCharArray()},17102);

    }
}
