package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{
    /**
     * Returns the scheduled job wizard image, unpacked from its encoded data.
     */
    public static final Image getScheduledJobWizardImage(){
        char[] chars = ""
            .toCharArray();
        return unpackImage(123, 233, 114663, new char[][] { chars }, 18654);
    }

}
