// Stand-in for the form designer's runtime (not in the repository): a box that shows an image read
// from a URL, drawn at its top left; an image that cannot be read leaves it blank.
package powersoft.powerj.ui;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class PictureBox extends Canvas {
    private Image image;

    public void setImage(URL url) {
        image = Toolkit.getDefaultToolkit().getImage(url);
        repaint();
    }

    /** Where the image sits in the box: it is always drawn at the top left. */
    public void setImagePosition(int position) {
    }

    public void paint(Graphics g) {
        if (image != null)
            g.drawImage(image, 0, 0, this);
    }
}
