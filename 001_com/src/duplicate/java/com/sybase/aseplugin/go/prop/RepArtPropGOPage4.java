/*
 * Holds one public text area and places the area's scroll pane, not the area itself, in the grid,
 * filling all space with weight 1.0 both ways from a 300 by 300 preferred size.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RepArtPropGOPage4 extends ASABaseGridBagPanel {
    public ASATextArea textaWhere = new ASATextArea();

    public RepArtPropGOPage4() {
        textaWhere.getScrollPane().setPreferredSize(new Dimension(300,300));

        // The scroll pane returned by getScrollPane is what goes into the grid, the same object
        // that was sized just above.
        add(textaWhere.getScrollPane(), 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
