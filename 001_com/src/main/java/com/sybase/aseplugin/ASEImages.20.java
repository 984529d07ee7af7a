package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{
    public static final Image getUserWizardImage() {
        return unpackImage(125, 234, 117027, new char[][] { {} }, 19598);
    }
}
