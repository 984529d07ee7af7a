/*
 * Lays out a message label above an empty scroll pane sized 300 by 150; the public scroll field is
 * left for the dialog to fill with its own view.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Graphical object panel for selecting which objects to add.
 */
public class AddObjectDlgGOPage extends ASEMnemGridBagPanel {

    public ASEMultiLineLabel messageLabel = new ASEMultiLineLabel();
    public ASAScrollPane scroll = new ASAScrollPane();
    
    public AddObjectDlgGOPage() {
      
        scroll.setPreferredSize(new Dimension(300, 150));

        int row = 0;
        add(messageLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Only the scroll pane has both weights at 1.0, so it takes all extra space when the
        // dialog grows.
        add(scroll, 0, row++, 1, 3, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }

}
