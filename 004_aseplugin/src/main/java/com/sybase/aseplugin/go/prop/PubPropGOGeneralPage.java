/*
 * Lays out a read-only general page for a publication: a row with an icon and the publication
 * name, a separator, then server and database rows, each with a caption and a value. Rows are the
 * fixed numbers 0 to 4 rather than a counter. The last row is glue whose width and height of 0
 * equal GridBagConstraints.REMAINDER, and with weights of 1.0 it takes the leftover space, keeping
 * the filled rows at the top. The icon label and all three value labels are created empty, and
 * this class sets no image or text on them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class PubPropGOGeneralPage extends ASEBaseGridBagPanel {

    public PubPropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // --- First Line: Icon & Publication Name
        add(labelIcon, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // The icon is anchored NORTHWEST while the name beside it is anchored WEST. A tall icon
        // therefore stays at the top-left while the name is centred on the row's height.
        add(textPublication, 1, 0, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Line separator
        add(sep_1, 0, 1, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Third Line: Server
        add(labelServer, 0, 2, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        // Captions have no fill and a weight of 0.2, while values fill horizontally with 0.8, so
        // most of the extra width goes to the value column.
        add(textServer, 1, 2, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Fourth Line: Database
        add(labelDatabase, 0, 3, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS, 0, 0);
        add(textDatabase, 1, 3, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);

        // Fill the remaining space
        add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            INSETS, 0, 0);
    }

    // ---- Components ----

    public ASALabel labelIcon = new ASALabel();
    /**
     * textPublication, textServer and textDatabase are ASETextLabels created blank.
     */
    public ASETextLabel textPublication = new ASETextLabel();
    public ASASeparator sep_1 = new ASASeparator();

    /**
     * The server and database captions come from the PUB_PROP_SERVER and PUB_PROP_DB resource
     * keys.
     */
    public ASALabel labelServer = new ASALabel(ASEUtils.getString("PUB_PROP_SERVER"));
    public ASETextLabel textServer = new ASETextLabel();
    public ASALabel labelDatabase = new ASALabel(ASEUtils.getString("PUB_PROP_DB"));
    public ASETextLabel textDatabase = new ASETextLabel();

}
