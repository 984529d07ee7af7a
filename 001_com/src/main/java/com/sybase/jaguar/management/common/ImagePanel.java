/*
 * Sizes itself to its image and draws the image at its top left corner.
 */
package com.sybase.jaguar.management.common;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * Shows a wizard page's image at its own size, on the left of the page.
 */
public class ImagePanel extends JComponent {
    private Image _image;

    public ImagePanel(Image image) {
        _image = image;
        // Image size is -1 while still unknown; Math.max turns that into 0.
        setPreferredSize(new Dimension(Math.max(image.getWidth(this), 0), Math.max(image.getHeight(this), 0)));
    }

    protected void paintComponent(Graphics g) {
        // Passing this as observer repaints as more of the image arrives.
        g.drawImage(_image, 0, 0, this);
    }
}
