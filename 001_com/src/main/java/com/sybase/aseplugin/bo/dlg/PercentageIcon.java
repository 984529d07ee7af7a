package com.sybase.aseplugin.bo.dlg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * This class is used to show a bar which fills in horizontally.
 * This class displays the percentage as the width by painting a green box
 */
class PercentageIcon extends ImageIcon {
    double val;
    String str;
    /**
     * -1 marks that no width was given, so getIconWidth() falls back to 85.
     */
    int width = -1;
        
    /**
     * val is a percentage, normally 0 to 100. The bar width is val/100 of the icon width.
     */
    PercentageIcon(double val) {
        this.val = val;
        this.str =String.valueOf(val);
    }
    PercentageIcon(double val, int width) {
        this.val = val;
        this.str =String.valueOf(val);
        this.width = width;
    }    
    public double getValue() { return this.val; }
        
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color saveColor;
        
        // save the current color so we can restore it after we have set
        // the relevant color for painting the "green box"
        saveColor = g.getColor();
        g.setColor(Color.green);
        // Bar width is round(width * val / 100). For example, val 50 with the default width 85
        // gives round(42.5) = 43 pixels.
        g.fillRect(0, 0,
                   (int) Math.round(((double)getIconWidth()) * val / 100.0),
                   getIconHeight());
        g.setColor(Color.black);
        // The label is drawn at a fixed baseline of 12 within the 16-pixel height.
        g.drawString(str + "%", Math.abs(x), 12);
        // restore the saved new color
        g.setColor(saveColor);
    }
    public int getIconWidth() {
        if (width == -1)
            return 85;
        else
            return width;
    }
    public int getIconHeight() {
        return 16;
    }
}
