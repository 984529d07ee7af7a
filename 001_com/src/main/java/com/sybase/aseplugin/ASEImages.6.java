package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

    // Builds the ESP wizard image from its packed pixel data.
    public static final Image getEspWizardImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(123, 233, 114663, new char[][]{data}, 16237);
    }
}
