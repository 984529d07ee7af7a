/*
 * Builds the general page for a replication server as a set of rows: a title, a DDB value, a
 * monitoring checkbox, a ping interval spin box with its unit label, and a multi-line version
 * area. Fixed captions come from MessageText and mnemonics from Support, while the value
 * components are public and start empty. The fields declared without initializers are assigned in
 * the constructor before any add call, so each one exists before it is placed in the grid.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepPropGOPage1 extends ASABaseGridBagPanel {
    public ASALabel label1           = new ASALabel();
    public ASETextLabel repTitle     = new ASETextLabel();
    public ASASeparator sep_1        = new ASASeparator();
    public ASALabel labelDDBName     = new ASALabel(MessageText.getString("REP_PROP_DDB"));
    public ASALabel DDB         = new ASALabel();

    /**
     * cbMonitor is built when the field is initialised, whereas the fields below are assigned in
     * the constructor; either way each must be non-null before its add call.
     */
    public ASACheckBox cbMonitor = new ASACheckBox(MessageText.getString("REP_PROP_MONITOR"));
    public ASALabel labelInterval;
    public ASESpinBox spinInterval;
    public ASALabel labelSeconds;
    public ASASeparator sep_2;
    public ASALabel labelVersion;
    public ASEMultiLineLabel version;

    public RepPropGOPage1() {
        cbMonitor.setMnemonic(Support.getMnemonic("REP_PROP_MONITOR_MNEM"));

        labelInterval   = new ASALabel(MessageText.getString("REP_PROP_PING"));
        labelInterval.setDisplayedMnemonic(Support.getMnemonic("REP_PROP_PING_MNEM"));

        spinInterval = new ASESpinBox(60, 10, 100000);
        // setLabelFor ties the ping caption to the spin box, so the caption's mnemonic moves focus
        // to the spin box; this needs spinInterval created first.
        labelInterval.setLabelFor(spinInterval);
        labelSeconds = new ASALabel(MessageText.getString("REP_PROP_INTERVAL"));
        sep_2           = new ASASeparator();
        labelVersion    = new ASALabel(MessageText.getString("REP_PROP_VERSION"));
        version    = new ASEMultiLineLabel();

        add(label1,         0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(repTitle,       1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(sep_1,          0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The DDB caption and value split spare width evenly at 0.5 each, unlike the 0.2 and 0.8
        // split on the article pages.
        add(labelDDBName,        0, 2, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(DDB,            1, 2, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The checkbox takes the rest of row 3 on its own (width 0 = REMAINDER).
        add(cbMonitor,      0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Row 4 holds three cells: the caption and the spin box, each with x weight 0.3, and the
        // seconds label at column 2 with no weight or fill, so it keeps its preferred width.
        add(labelInterval,  0, 4, 1, 1, 0.3, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(spinInterval,   1, 4, 1, 1, 0.3, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(labelSeconds,   2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(sep_2,          0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelVersion,   0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The version area has weight 1.0 in both directions and fills both ways, so it grows with
        // the page; the glue at row 8 also asks for spare height.
        add(version,        0, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        add(Box.createGlue(), 0, 8, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
