/*
 * Makes a single public scroll pane the whole page: it fills every cell and grows in both
 * directions from a preferred size of 300 by 300 pixels.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RepArtPropGOPage3 extends ASABaseGridBagPanel {
    public ASAScrollPane scrollpFields = new ASAScrollPane();

    public RepArtPropGOPage3() {
        scrollpFields.setPreferredSize(new Dimension(300,300));

        add(scrollpFields, 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
