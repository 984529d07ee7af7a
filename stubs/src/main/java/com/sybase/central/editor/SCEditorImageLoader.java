/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** The editor's icons. The console's art is not here: each is a blank 16 by 16 placeholder. */
public class SCEditorImageLoader {
    public static ImageIcon getImageIcon(String name, int kind) {
        ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        icon.setDescription(name);
        return icon;
    }
}
