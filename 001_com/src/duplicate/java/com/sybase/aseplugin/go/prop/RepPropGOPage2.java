/*
 * Lays out a parameter page with a scroll pane across the top rows. Below it come captioned value
 * rows for the default, legal values, datatype and restart, then a caption and a multi-line area
 * for a description. The scroll pane is the only component with weight in both directions, so it
 * takes up resizing while the detail rows keep their preferred heights. Every component is a
 * public field, and all but the scroll pane are created in the constructor before being placed.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RepPropGOPage2 extends ASABaseGridBagPanel {
    public ASAScrollPane scrollpParms = new ASAScrollPane();
    public ASALabel labelDefault;
    public ASALabel defValue;
    public ASALabel labelLegal;
    public ASALabel legal;
    public ASALabel labelType;
    public ASALabel type;
    public ASALabel labelRestart;
    public ASALabel restart;
    public ASALabel labelDesc;
    public ASEMultiLineLabel desc;

    public RepPropGOPage2() {
        // The preferred size is 300 by 200 pixels; the grid weight can make the pane larger.
        scrollpParms.setPreferredSize(new Dimension(300,200));

        labelDefault = new ASALabel(MessageText.getString("REP_PROP_DEF_VALUE"));
        defValue     = new ASALabel();
        labelLegal   = new ASALabel(MessageText.getString("REP_PROP_LEGAL_VALUE"));
        legal        = new ASALabel();
        labelType   = new ASALabel(MessageText.getString("REP_PROP_DATATYPE"));
        type        = new ASALabel();
        labelRestart = new ASALabel(MessageText.getString("REP_PROP_RESTART"));
        restart      = new ASALabel();
        labelDesc    = new ASALabel(MessageText.getString("REP_PROP_PARM_DESC"));
        desc         = new ASEMultiLineLabel();

        // The scroll pane covers rows 0 to 4 (height 5) and the rest of the columns, which is why
        // the first detail row starts at row 5.
        add(scrollpParms, 0, 0, 0, 5, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

        add(labelDefault, 0, 5, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The value labels in rows 5 and 6 run to the end of the row (width 0), so they also cover
        // columns 2 and 3, which the restart pair uses in row 7.
        add(defValue,     1, 5, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelLegal, 0, 6, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(legal,      1, 6, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Row 7 packs two pairs side by side, datatype at columns 0 and 1 and restart at 2 and 3.
        // Each cell has x weight 0.2, so spare width is shared equally among the four.
        add(labelType, 0, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(type,      1, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelRestart, 2, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(restart,      3, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelDesc, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The description area spans the rest of the row and three rows from row 9, but with zero
        // weights it gets no share of spare space.
        add(desc, 0, 9, 0, 3, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
