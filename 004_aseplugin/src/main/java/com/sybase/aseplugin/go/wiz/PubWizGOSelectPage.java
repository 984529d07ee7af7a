/*
 * Builds a publication wizard page with a description label over two side-by-side scroll panes,
 * one for items and one for fields by their names, plus Clear All and Select All buttons under the
 * right pane. Both panes start empty with 150 by 150 preferred sizes and split the width evenly
 * through equal weights. Their contents and the button actions are supplied from outside the
 * class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class PubWizGOSelectPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel labelDesc = new ASEMultiLineLabel(ASEUtils
        .getString("PUB_WIZ_SELECT_DESC")); //$NON-NLS-1$
    public ASAScrollPane scrollItems = new ASAScrollPane();
    public ASAScrollPane scrollFields;
    public ASAButton btnClearAll;
    public ASAButton btnSelectAll;
           
    /**
     * Creates the wizard page.
     */
    public PubWizGOSelectPage() {
        super(ASEImages.getDatabaseWizardImage());
        scrollItems.setPreferredSize(new Dimension(150,150));
        
        scrollFields = new ASAScrollPane();
        scrollFields.setPreferredSize(new Dimension(150,150));
        
        btnClearAll = new ASAButton(
            ASEUtils.getString("PUB_WIZ_CLEAR_BTN")); //$NON-NLS-1$
        btnClearAll.setMnemonic(
            ASEUtils.getMnemonic("PUB_WIZ_CLEAR_BTN_MNEM")); //$NON-NLS-1$
          
        btnSelectAll = new ASAButton(
            ASEUtils.getString("PUB_WIZ_SELECT_BTN")); //$NON-NLS-1$
        btnSelectAll.setMnemonic(
            ASEUtils.getMnemonic("PUB_WIZ_SELECT_BTN_MNEM")); //$NON-NLS-1$
                         
        add(labelDesc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        // Each pane spans two columns and two rows: scrollItems covers columns 1 and 2,
        // scrollFields covers columns 3 and 4, and both cover rows 1 and 2, so the buttons below
        // start at row 3.
        add(scrollItems, 1, 1, 2, 2, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.BOTH, INSETS, 0, 0);
        add(scrollFields, 3, 1, 2, 2, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        // The buttons sit in columns 3 and 4, directly under scrollFields. Their zero weights and
        // NONE fill keep them at their preferred size.
        add(btnClearAll, 3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(btnSelectAll, 4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
