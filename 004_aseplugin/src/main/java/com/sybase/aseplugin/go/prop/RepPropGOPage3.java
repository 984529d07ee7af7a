/*
 * Builds a fixed properties panel for trace settings. It has a 300 by 200 scroll pane on top, a
 * trace file label pair, a description area, and Clear All and Select All buttons on the last row.
 * No listeners are attached here, so the buttons act only once other code registers actions on
 * them. The scroll pane stays empty until it is given a view.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Trace page of the replication properties: the trace flag list plus
 * trace file, description and clear/select all buttons.
 */
public class RepPropGOPage3 extends ASEBaseGridBagPanel {
    public ASAScrollPane scrollpFlag = new ASAScrollPane();
    public ASALabel labelFile, file;
    public ASALabel labelDesc;
    public ASEMultiLineLabel desc;

    public ASAButton cbClearAll, cbSelectAll;

    public RepPropGOPage3() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        scrollpFlag.setPreferredSize(new Dimension(300, 200));

        labelFile = new ASALabel(ASEUtils.getString("REP_PROP_TRACE_FILE"));
        file =  new ASALabel();

        labelDesc = new ASALabel(ASEUtils.getString("REP_PROP_TRACE_DESC"));
        desc = new ASEMultiLineLabel();

        // Button captions and mnemonics are looked up by resource key through ASEUtils, so
        // changing the text means changing the resources rather than this class.
        cbClearAll = new ASAButton(ASEUtils.getString("REP_PROP_CLEAR"));
        cbClearAll.setMnemonic(ASEUtils.getMnemonic("REP_PROP_CLEAR_MNEM"));
        cbSelectAll = new ASAButton(ASEUtils.getString("REP_PROP_SELECT"));
        cbSelectAll.setMnemonic(ASEUtils.getMnemonic("REP_PROP_SELECT_MNEM"));

        // The flag list covers rows 0 to 2. It has weight 1.0 both ways, like the description
        // further down, so the two share any extra height.
        add(scrollpFlag,   0, 0, 0, 3,   1.0, 1.0,   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,       INSETS,   0, 0);
        add(labelFile,   0, 3, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(file,       1, 3, 0, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(labelDesc,      0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,     INSETS,   0, 0);
        add(desc,           0, 5, 0, 2,   1.0, 1.0,   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,  INSETS,   0, 0);

        // Both buttons sit on row 7, in columns 2 and 3, anchored to the north-east of their
        // cells.
        add(cbClearAll,   2, 7, 1, 1,   1.0, 0.0,   GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,  INSETS,   0, 0);
        add(cbSelectAll,  3, 7, 1, 3,   0,   0.0,   GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, INSETS,   0, 0);
    }

} // end class
