/*
 * Shows a single read-only editor, without line wrapping, inside a scroll pane. The pane fills the
 * whole page in both directions, at a preferred size of 300 by 300. The field is public, and
 * whatever holds the page sets its text.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This panel is the details page in the java properties dialog.
 */
public class JavaPropGODetailsPage extends ASABaseGridBagPanel {

    public ASAEditor detailsTextArea;

    /**
     * Constructor.
     */
    public JavaPropGODetailsPage() {
        super();
        this.detailsTextArea = new ASAEditor(false);
        this.detailsTextArea.setEditable(false);
        // With wrapping off, long lines stay whole instead of breaking at the pane edge.
        this.detailsTextArea.setLineWrap(false);
        this.detailsTextArea.getScrollPane().setPreferredSize(new Dimension(300,300));
        this.add(this.detailsTextArea.getScrollPane(), 0,0,0,1,1.0,1.0,GridBagConstraints.WEST
             ,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
    }
}
