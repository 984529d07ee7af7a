/*
 * Shows a read-only, non-wrapping text editor inside a scroll pane that fills the whole page. The
 * owner fills the public detailsTextArea.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAEditor;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class JavaPropGODetailsPage extends ASEBaseGridBagPanel {
    
    public ASAEditor detailsTextArea;

    public JavaPropGODetailsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        detailsTextArea = new ASAEditor(false);
        detailsTextArea.setEditable(false);
        detailsTextArea.setLineWrap(false);
        // The preferred size goes on the scroll pane, which is the component added to the grid,
        // rather than on the editor itself.
        detailsTextArea.getScrollPane().setPreferredSize(new Dimension(300,300));
        
        add(detailsTextArea.getScrollPane() , 0, 0, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);    
    }

}
