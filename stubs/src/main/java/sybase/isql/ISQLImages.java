// Stand-in for the interactive SQL tool (not in the repository): its images, which are absent too.
package sybase.isql;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ISQLImages {
    /** The named image is not in the repository: a blank 16 x 16 placeholder. */
    public static ImageIcon getImageIcon(String name) {
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
