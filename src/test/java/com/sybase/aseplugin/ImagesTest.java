/*
 * Checks the size and transparency of images built from empty icon data, across the plug-in's
 * image classes and the result set table's.
 */
package com.sybase.aseplugin;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** Icons whose packed data is empty, and the icons no copy held, are blank images of their size. */
public class ImagesTest {

    @Test
    public void emptyIconDataGivesATransparentImageOfItsSize() {
        BufferedImage image = (BufferedImage) ASEImages.getAddCacheImage();
        assertEquals(22, image.getWidth());
        assertEquals(21, image.getHeight());
        // Shifting the pixel right by 24 leaves its alpha; 0 means fully transparent.
        assertEquals(0, image.getRGB(10, 10) >>> 24);
        BufferedImage wizard = (BufferedImage) ASEImages.getBackupWizardImage();
        assertEquals(125, wizard.getWidth());
        assertEquals(234, wizard.getHeight());
        // For these two, only the corner pixel's alpha is checked.
        BufferedImage rl = (BufferedImage) RLImages.getNewPrimaryArticleImage();
        assertEquals(0, rl.getRGB(0, 0) >>> 24);
        assertEquals(0, ((BufferedImage) com.sybase.resultSetTable.ResultSetTableImages.getCopyRec()).getRGB(0, 0) >>> 24);
    }
}
