// Stand-in for the maker's utility class com.sybase.util.ImageLoader (absent): only the members
// the plug-in calls, written from its callers.
package com.sybase.util;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads the named icon (name.gif or name.png) from beside a class; missing art is a blank
 * 16 by 16 placeholder.
 */
public class ImageLoader {

    public static ImageIcon getImageIcon(Class base, String name, int id) {
        String[] suffixes = { ".gif", ".png" };
        for (int i = 0; i < suffixes.length; i++) {
            URL url = base.getResource(name + suffixes[i]);
            if (url != null) {
                return new ImageIcon(url);
            }
        }
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
