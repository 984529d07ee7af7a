/*
 * Generic intro page that stacks a welcome text and an intro text beside the inherited image. Both
 * labels stay public so callers can change them after construction.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Image;

import javax.swing.Box;

/**
 * Wizard page showing an image, a welcome text and an intro text.
 */
public class ASEIntroWizGOPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel welcomeTextMultiLineLabel;
    public ASEMultiLineLabel introTextMultiLineLabel;

    public ASEIntroWizGOPage(Image image, String welcomeText, String introText) {
        super(image);
        
        welcomeTextMultiLineLabel = new ASEMultiLineLabel(welcomeText);
        introTextMultiLineLabel = new ASEMultiLineLabel(introText);
        
        // The arguments are read in GridBagConstraints order, so column 1 keeps the texts to the
        // right of the image in column 0.
        add(welcomeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introTextMultiLineLabel,   1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue takes all the vertical weight, which pushes the two labels to the top.
        add(Box.createGlue(),          1, 2, 0, 0, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
