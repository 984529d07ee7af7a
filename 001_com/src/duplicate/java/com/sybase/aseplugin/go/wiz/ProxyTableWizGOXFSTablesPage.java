/*
 * Builds the Proxy Table Wizard page that lists XFS tables, with Add and Remove buttons beneath.
 * The constructor creates an empty scroll pane and the two buttons as public fields, so wizard
 * code elsewhere supplies the list view and the button actions. It then lays them out in two rows
 * plus glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ASEPlugin Proxy Table Wizard XFS tables page.
 */
public class ProxyTableWizGOXFSTablesPage extends ASEBaseWizGOPage {

    /** The scroll pane containing the list of XFS tables */
    public ASAScrollPane tablesScrollPane;

    /** The add and remove buttons. */
    public ASAButton addButton;
    public ASAButton delButton;

    /**
     * Constructor.
     */
    public ProxyTableWizGOXFSTablesPage() {

        super(ASEImages.getProxyTableWizardImage());

        tablesScrollPane = new ASAScrollPane();
        // A preferred size of 400 by 200 pixels sizes the list area; fill BOTH lets it widen with
        // the page.
        tablesScrollPane.setPreferredSize(new Dimension(400, 200));

        addButton = new ASAButton(MessageText.getString("BTTN_ADD"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));

        delButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        delButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        int row = 0;

        add(
            tablesScrollPane, 1, row++, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // Add sits in column 1 anchored EAST and Remove in column 2 anchored WEST, both with
        // weightx 1.0, so the pair meet near the middle of the row.
        add(
            addButton, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add(
            delButton, 2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // row is 2 here, so the glue takes row 2 and its weights of 1.0 soak up the spare height
        // under the buttons.
        Component glue = Box.createGlue();
        add(
            glue, 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
