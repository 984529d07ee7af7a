/*
 * Builds a page with a fixed explanatory text above a scroll pane. The scroll pane is created
 * empty and public, and the constructor only sizes it and stacks the two on the grid.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class LogSpaceDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    public ASEMultiLineLabel         logSpaceMultiLineLabel =
                                             new ASEMultiLineLabel(
                                                 MessageText.getString("LOG_SPACE_DLG_SENT_LOG_SPACE"));
    public ASAScrollPane            scroll =
                                             new ASAScrollPane();

    public LogSpaceDlgGOPage() {
        int rowIndex = 0;
        // With no view yet to size from, a preferred size of 600 by 200 sets the page's starting
        // size.
        scroll.setPreferredSize(new Dimension(600, 200));
        
        add(logSpaceMultiLineLabel,
            0, rowIndex, 0, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);
        // Weights of 1 with BOTH fill hand all extra space to the scroll pane as the dialog grows,
        // while the text above keeps its height.
        add(scroll,
            0, ++rowIndex, 0, 1,
            1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS,
            0, 0);
    }
}
