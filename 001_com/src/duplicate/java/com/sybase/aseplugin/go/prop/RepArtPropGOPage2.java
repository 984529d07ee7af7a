/*
 * Shows the publication, article and owner of a replication article as three caption and value
 * rows. Captions come from MessageText keys, and the values are left empty for the holder of the
 * public fields to fill. A glue component in the last row takes the spare space, so the three rows
 * stay at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepArtPropGOPage2 extends ASABaseGridBagPanel {
    public ASALabel labelPublication = new ASALabel(MessageText.getString("RART_PROP_PUB_PUBLICATION"));
    public ASALabel Publication      = new ASALabel();
    public ASALabel labelArticle = new ASALabel(MessageText.getString("RART_PROP_PUB_ARTICLE"));
    public ASALabel Article      = new ASALabel();
    public ASALabel labelOwner   = new ASALabel(MessageText.getString("RART_PROP_PUB_OWNER"));
    public ASALabel Owner        = new ASALabel();

    public RepArtPropGOPage2() {
        add(labelPublication, 0, 0, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Publication,      1, 0, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Each row uses the same 0.2 and 0.8 x-weight split as the general page, so extra width
        // goes mostly to the value label.
        add(labelArticle,     0, 1, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Article,          1, 1, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelOwner,       0, 2, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Owner,            1, 2, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The glue in row 3 spans the remaining columns and rows and has weight 1.0 in both
        // directions; rows added later must use an index below 3.
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
