/*
 * Builds a wizard page listing engines in a multi-column check list, with Select All and Clear All
 * buttons beside it. The list has four columns of engine number, status, attached process and
 * start time, the first of which shows an icon with its text. The fields are public so the wizard
 * fills the list and attaches button actions.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class EngineGroupWizGOPage2 extends ASEBaseWizGOPage
{
    public ASALabel engineLabel;
    public ASAMultiCheckList enginesMultiCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;

    public EngineGroupWizGOPage2()
    {
        super(ASEImages.getEngineGroupWizardImage());

        engineLabel = new ASALabel(MessageText.getString("ENGINE_GROUP_WIZ_SENT_ENGINE"));

        // Header text for the four list columns, in display order; index 0 is the column marked
        // below as icon-and-text.
        String columnNames[] = new String[]
            {
                MessageText.getString("DISP_ENGINE_NUMBER_TEXT"), MessageText.getString("DISP_STATUS_TEXT"),
                MessageText.getString("MSG_ATTACHED_PROCESS"), MessageText.getString("MSG_ENGINE_START_TIME")
            };

        enginesMultiCheckList = new ASAMultiCheckList(columnNames);
        enginesMultiCheckList.setColumnHasIconTextData(0, true);
        // Preferred size is set on the scroll pane, which is the component actually placed in the
        // grid, not on the list itself.
        enginesMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 100));

        selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));

        int gridY = 0;

        add(engineLabel, 1, gridY, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS,
            0, 0);

        // Grid height 0 is REMAINDER, so the list spans from row 1 down to the last row, and
        // weights of 1 give it all spare space.
        add(enginesMultiCheckList.getScrollPane(), 1, ++gridY, 1, 0, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        // Select All sits in column 2 of row 1, beside the top of the list.
        add(selectAllButton, 2, gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Clear All goes to row 2, still column 2, so the buttons stack beside the list.
        add(clearAllButton, 2, ++gridY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    }
}
