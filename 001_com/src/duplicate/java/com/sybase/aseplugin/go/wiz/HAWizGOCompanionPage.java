/*
 * Builds a wizard page that shows an intro text, a scroll pane and a column of two buttons, one to
 * add a remote server and one for advisory. The buttons sit in a nested grid panel placed beside
 * the scroll pane in the same row. The fields are public so the wizard sets the scroll pane's
 * content and attaches actions to both buttons.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class HAWizGOCompanionPage extends ASEBaseWizGOPage implements ASEConstants
{
    public ASEMultiLineLabel introMultiLineLabel;
    public ASAScrollPane usersScrollPane;
    public ASAButton advisoryButton;
    public ASAButton addButton;

    public HAWizGOCompanionPage()
    {
        super(ASEImages.getExecutionClassWizardImage());

        introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_HA_WIZ_COMPANION"));
        // The scroll pane gets no view here; only its preferred size of 250 by 100 is set.
        usersScrollPane = new ASAScrollPane();
        usersScrollPane.setPreferredSize(new Dimension(250, 100));

        advisoryButton = new ASAButton(MessageText.getString("BTTN_ADVISORY"));
        advisoryButton.setMnemonic(Support.getMnemonic("MNEM_ADVISORY"));

        // Unlike the other labels, this button text comes from Support.getString rather than
        // MessageText.
        addButton = new ASAButton(Support.getString("HA_WIZ_BTTN_ADD_REMOTE_SERVER"));
        addButton.setMnemonic(Support.getMnemonic("HA_WIZ_MNEM_ALTER_STATE"));

        // A separate grid panel keeps the two buttons together as one cell of the page's grid.
        ASABaseGridBagPanel buttonPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

        // Add sits in row 1 anchored SOUTH and advisory in row 2 anchored NORTH, each with weighty
        // 0.5, so any extra height in the panel is split evenly and the buttons stay adjacent at
        // its middle.
        buttonPanel.add(addButton, 0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        buttonPanel.add(advisoryButton, 0, 2, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        int gridY = 0;

        // Post-increment puts the intro in row 0 and leaves gridY at 1 for the scroll pane and
        // button panel.
        add(introMultiLineLabel, 1, gridY++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Weights of 1 with BOTH fill give the scroll pane all spare width and height.
        add(usersScrollPane, 1, gridY, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);

        // The panel takes column 2 of the scroll pane's row with zero weights, so it keeps its
        // preferred height and is anchored at the top.
        add(buttonPanel, 2, gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    }
}
