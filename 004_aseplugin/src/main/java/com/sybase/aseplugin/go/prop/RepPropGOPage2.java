/*
 * Builds a fixed properties panel for replication parameters. It has a 300 by 200 scroll pane at
 * the top, label/value rows for default value, legal values, datatype and restart, and a
 * description area at the bottom. The constructor only creates and places components. Other code
 * fills the public fields, for instance by giving scrollpParms a view and setting text on the
 * value labels.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Parameters page of the replication properties: the parameter list plus
 * default value, legal values, datatype, restart flag and description.
 */
public class RepPropGOPage2 extends ASEBaseGridBagPanel {
    /**
     * No view is set on this pane here, so it stays empty until other code puts a component inside
     * it.
     */
    public ASAScrollPane scrollpParms = new ASAScrollPane();
    public ASALabel labelDefault, defValue;
    public ASALabel labelLegal, legal;
    public ASALabel labelType, type;
    public ASALabel labelRestart, restart;
    public ASALabel labelDesc;
    public ASEMultiLineLabel desc;

    public RepPropGOPage2() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The 300 by 200 preferred size gives the list its starting room before the weights share
        // out any extra space.
        scrollpParms.setPreferredSize(new Dimension(300, 200));

        labelDefault = new ASALabel(ASEUtils.getString("REP_PROP_DEF_VALUE"));
        defValue =  new ASALabel();

        labelLegal = new ASALabel(ASEUtils.getString("REP_PROP_LEGAL_VALUE"));
        legal =  new ASALabel();

        labelType = new ASALabel(ASEUtils.getString("REP_PROP_DATATYPE"));
        type = new ASALabel();

        labelRestart = new ASALabel(ASEUtils.getString("REP_PROP_RESTART"));
        restart =  new ASALabel();

        labelDesc = new ASALabel(ASEUtils.getString("REP_PROP_PARM_DESC"));
        desc = new ASEMultiLineLabel();

        // The arguments line up with the GridBagConstraints constructor order. The pane spans rows
        // 0 to 4 with weight 1.0 both ways, so it takes spare space. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the pane runs to the end of its row.
        add(scrollpParms,   0, 0, 0, 5,   1.0, 1.0,   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,       INSETS,   0, 0);
        add(labelDefault,   0, 5, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(defValue,       1, 5, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(labelLegal,     0, 6, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(legal,          1, 6, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(labelType,      0, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Datatype and restart share row 7 across four columns. In the rows above, each value
        // label takes the remainder of its row.
        add(type,           1, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(labelRestart,   2, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(restart,        3, 7, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(labelDesc,      0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,     INSETS,   0, 0);
        // The description starts at row 9 below its label and spans three rows, filling both
        // directions.
        add(desc,           0, 9, 0, 3,   0.0, 0.0,   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,  INSETS,   0, 0);
    }

} // end class
