/*
 * Builds a read-only general property page for a replication article as a two-column grid of
 * caption labels and value labels. Caption labels take their text from MessageText keys, while the
 * value labels start empty. Every field is public, so the values are filled in by whatever code
 * holds the page. The constructor puts each component in its own grid cell, with full-width
 * separators between groups. A glue component in the final row takes up leftover height, so the
 * rows stay packed at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepArtPropGOPage1 extends ASABaseGridBagPanel {
    /**
     * label1 and RepArticle form the title row; label1 is created with no text, unlike the
     * captions below.
     */
    public ASALabel label1 = new ASALabel();
    public ASALabel RepArticle = new ASALabel();
    public ASASeparator sep_1 = new ASASeparator();
    public ASALabel labelServer = new ASALabel(MessageText.getString("RART_PROP_GEN_SERVER"));
    public ASALabel Server = new ASALabel();
    public ASALabel labelDatabase = new ASALabel(MessageText.getString("RART_PROP_GEN_DATABASE"));
    public ASALabel Database = new ASALabel();
    public ASALabel labelSubscription = new ASALabel(MessageText.getString("RART_PROP_GEN_SUBSCRIPTION"));
    public ASALabel Subscription = new ASALabel();
    public ASALabel labelOwner = new ASALabel(MessageText.getString("RART_PROP_GEN_OWNER"));
    public ASALabel Owner = new ASALabel();
    public ASALabel labelType = new ASALabel(MessageText.getString("RART_PROP_GEN_TYPE"));
    public ASALabel Type = new ASALabel();
    public ASASeparator sep_2 = new ASASeparator();
    public ASALabel labelProc = new ASALabel(MessageText.getString("RART_PROP_GEN_PROC"));
    public ASALabel Proc = new ASALabel();
    public ASALabel labelProxy = new ASALabel(MessageText.getString("RART_PROP_GEN_PROXY"));
    public ASALabel Proxy = new ASALabel();
    public ASALabel labelState = new ASALabel(MessageText.getString("RART_PROP_GEN_STATE"));
    public ASALabel State = new ASALabel();

    public RepArtPropGOPage1() {
        // The add arguments line up with the order of GridBagConstraints' constructor: column,
        // row, column span, row span, x weight, y weight, anchor, fill, insets, then x and y
        // padding. Here the title label sits at column 0, row 0, anchored north-west with no fill.
        add(label1,        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(RepArticle,    1, 0, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // A column span of 0 equals GridBagConstraints.REMAINDER, so the separator runs from
        // column 0 to the end of its row instead of taking a single cell.
        add(sep_1,         0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // Captions get x weight 0.2 and their values 0.8, so the value column gains four times as
        // much of any extra width; 100 spare pixels split about 20 and 80. Values fill
        // horizontally, while captions keep their preferred width.
        add(labelServer,   0, 2, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Server,        1, 2, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelDatabase, 0, 3, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Database,      1, 3, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelSubscription, 0, 4, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Subscription,     1, 4, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelOwner,    0, 5, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Owner,         1, 5, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelType,     0, 6, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Type,          1, 6, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The second separator divides the descriptive rows, server through type, from the proc,
        // proxy and state rows.
        add(sep_2   ,      0, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelProc,     0, 8, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Proc     ,     1, 8, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelProxy,    0, 9, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Proxy,         1, 9, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelState,       0, 10, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(State,         1, 10, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The glue in row 11 spans the remaining columns and rows (0 = REMAINDER) with weight 1.0
        // both ways, so it takes all spare height and the rows above keep their preferred heights.
        // A new row must go above it, with a row index under 11.
        add(Box.createGlue(), 0, 11, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
