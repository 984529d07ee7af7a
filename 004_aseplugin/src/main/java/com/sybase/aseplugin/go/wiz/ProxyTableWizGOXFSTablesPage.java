/*
 * Builds a wizard page with a scroll pane for a table list, a label whose text starts empty, and
 * Add and Remove buttons sharing the bottom row. The label and the pane are public and get their
 * content from outside the class, and this class attaches no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ProxyTableWizGOXFSTablesPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel _multiLineLabel;
    public ASAButton addButton;
    public ASAButton delButton;
    public ASAScrollPane tablesScrollPane = new ASAScrollPane();

    public ProxyTableWizGOXFSTablesPage() {
        super(ASEImages.getProxyTableWizardImage());
        tablesScrollPane.setPreferredSize(new Dimension(400, 200));
        _multiLineLabel = new ASEMultiLineLabel(""); //$NON-NLS-1$
        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD")); //$NON-NLS-1$
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD")); //$NON-NLS-1$

        delButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE")); //$NON-NLS-1$
        delButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE")); //$NON-NLS-1$


        int row = 0;

        // Weight 1.0 both ways, BOTH fill and a 400 by 200 preferred size let the pane take all
        // spare space, so no glue filler is needed.
        add(tablesScrollPane, 1, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASEBaseWizGOPage.INSETS, 0, 0);

        add(_multiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASEBaseWizGOPage.INSETS, 0, 0);

        // Add stays in row 2 without incrementing, anchored EAST in column 1, while Remove takes
        // column 2 anchored WEST. With equal weights the two buttons meet in the middle of the
        // row.
        add(addButton, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASEBaseWizGOPage.INSETS, 0, 0);

        add(delButton, 2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASEBaseWizGOPage.INSETS, 0, 0);
    }

}
