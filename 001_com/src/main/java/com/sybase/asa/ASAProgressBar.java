package com.sybase.asa;

import java.awt.Dimension;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * The Adaptive Server Anywhere progress bar.
 **/
public class ASAProgressBar extends JProgressBar {

    /** Creates a horizontal progress bar using default values */
    public ASAProgressBar() {
        super();
    }

    /**
     * Creates a progress bar with the specified orientation
     * @param orientation The direction: Vertical or Horizontal. 
     * @see javax.swing.JProgressBar#JProgressBar
     */
    public ASAProgressBar(int orientation) {
        super(orientation);
    }

    /** 
     * Creates a horizontal progress bar using the specified range 
     * @param min The minimum value of the progress.
     * @param max The maximum value of the progress.
     */
    public ASAProgressBar(int min, int max) {
        super(min, max);
    }

    /**
     * Creates a progress bar with the specified range and orientation
     * @param orientation The direction: Vertical or Horizontal.
     * @param min The minimum value of the progress.
     * @param max The maximum value of the progress.
     */
    public ASAProgressBar(int orientation, int min, int max) {
        super(orientation, min, max);
    }

    /**
     * Creates a progress bar with the specified model.
     * @param model The BoundedRangeModel to use with the progress bar.
     * @see javax.swing.JProgressBar#JProgressBar
     */
    public ASAProgressBar(BoundedRangeModel model) {
        super(model);
    }

    /**
     * Sets the width of the progress bar.
     * @param width The new width of the progress bar.
     */
    public void setPreferredWidth(int width) {
        // Only the width changes. The height comes from the current preferred size, so 150 by 14
        // becomes 300 by 14 after setPreferredWidth(300). From then on the preferred size is
        // fixed, and later font or look-and-feel changes no longer update it.
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

}
