// Stand-in for the shared image loader of the tools (not in the repository; its images are absent too).
package com.sybase.asa.common;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ASAComponentsImageLoader {
    /** The named image is not in the repository: a blank 16 x 16 placeholder. */
    public static ImageIcon getImageIcon(String name, int id) {
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
