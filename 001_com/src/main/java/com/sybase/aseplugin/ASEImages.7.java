package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {
    public static final Image getExecutionClassWizardImage() {
        char[] encoded = ""
                .toCharArray();
        return unpackImage(124, 234, 116091, new char[][]{encoded}, 16485);
    }
}
