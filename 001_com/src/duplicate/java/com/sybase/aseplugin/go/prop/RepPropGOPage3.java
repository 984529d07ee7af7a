/*
 * Builds a trace page with a flag list scroll pane on top, a trace-file row, a caption and
 * multi-line description, and clear-all and select-all buttons at the bottom. Button texts and
 * mnemonics come from MessageText and Support. No actions are attached here, so handlers must be
 * added through the public fields. The scroll pane and the description both have y weight 1.0, so
 * they share extra height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RepPropGOPage3 extends ASABaseGridBagPanel {
    public ASAScrollPane scrollpFlag = new ASAScrollPane();
    public ASALabel labelFile;
    public ASALabel file;
    public ASALabel labelDesc;
    public ASEMultiLineLabel desc;
    public ASAButton cbClearAll;
    public ASAButton cbSelectAll;

    public RepPropGOPage3() {
        scrollpFlag.setPreferredSize(new Dimension(300,200));

        labelFile = new ASALabel(MessageText.getString("REP_PROP_TRACE_FILE"));
        file      = new ASALabel();
        labelDesc = new ASALabel(MessageText.getString("REP_PROP_TRACE_DESC"));
        desc      = new ASEMultiLineLabel();
        cbClearAll = new ASAButton(MessageText.getString("REP_PROP_CLEAR"));
        cbClearAll.setMnemonic(Support.getMnemonic("REP_PROP_CLEAR_MNEM"));
        cbSelectAll = new ASAButton(MessageText.getString("REP_PROP_SELECT"));
        cbSelectAll.setMnemonic(Support.getMnemonic("REP_PROP_SELECT_MNEM"));

        // The scroll pane covers rows 0 to 2 (height 3), so the file row begins at row 3.
        add(scrollpFlag, 0, 0, 0, 3, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        add(labelFile, 0, 3, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(file,            1, 3, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(labelDesc, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The description spans rows 5 and 6, which places the buttons at row 7.
        add(desc, 0, 5, 0, 2, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

        // Clear-all at column 2 has x weight 1.0 and no fill, anchored north-east, so its column
        // takes spare width while the button keeps its preferred size.
        add(cbClearAll, 2, 7, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Select-all is given a height of three rows with fill BOTH, so it stretches to whatever
        // height those rows get; nothing is added below row 7.
        add(cbSelectAll, 3, 7, 1, 3, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
