/*
 * Builds a panel with a description row above two side-by-side areas: an editable text area for a
 * where clause and a scroll pane meant to hold a list of fields. Both areas share extra width
 * evenly and take all extra height. The constructor attaches no listeners and does not fill the
 * field list.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Advanced subscription dialog page with a where clause and a list of fields.
 */
public class SubAdvDlgGOWherePage extends ASABaseGridBagPanel {
    

    public ASEMultiLineLabel labelDesc = new ASEMultiLineLabel(MessageText.getString("SUB_ADV_WHERE_DESC"));
    public ASATextArea        textWhere;
    public ASAScrollPane     scrollFields;


    /**
     * Constructor
     */
    public SubAdvDlgGOWherePage() {
        textWhere = new ASATextArea();

        // The preferred size is set on the text area itself, while the layout child is its scroll
        // pane.
        textWhere.setPreferredSize(new Dimension(200, 200));

        scrollFields = new ASAScrollPane();
        scrollFields.setPreferredSize(new Dimension(100, 200));
        add(labelDesc,              0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The area goes in through its scroll pane, so long clauses scroll. Each column gets
        // weight 0.5, which splits extra width equally between the clause and the field list.
        add(textWhere.getScrollPane(),0, 1, 1, 0, 0.5, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH      , ASAGOConstants.INSETS, 0, 0);
        add(scrollFields,           1, 1, 1, 0, 0.5, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH      , ASAGOConstants.INSETS, 0, 0);

    }
    
}
