/*
 * Builds a wizard page that asks for an execution class priority through three exclusive radio
 * buttons labelled high, medium and low. An intro label and a question label sit above the
 * buttons, one component per row, and glue below takes spare space. The buttons are public so the
 * wizard reads which one is selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ExecutionClassWizGOPriorityPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introLabel;
    public ASEMultiLineLabel priorityTypeQuestionLabel;

    /**
     * The three priority options; this constructor selects none of them.
     */
    public ASARadioButton highRadioButton;
    public ASARadioButton mediumRadioButton;
    public ASARadioButton lowRadioButton;

    public ExecutionClassWizGOPriorityPage()
    {
        super(ASEImages.getExecutionClassWizardImage());

        introLabel = new ASEMultiLineLabel(MessageText.getString("EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO"));

        priorityTypeQuestionLabel = new ASEMultiLineLabel(
            MessageText.getString("EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY"));

        highRadioButton = new ASARadioButton(MessageText.getString("RADB_HIGH"));
        highRadioButton.setMnemonic(Support.getMnemonic("MNEM_HIGH"));

        mediumRadioButton = new ASARadioButton(MessageText.getString("RADB_MEDIUM"));
        mediumRadioButton.setMnemonic(Support.getMnemonic("MNEM_MEDIUM"));

        lowRadioButton = new ASARadioButton(MessageText.getString("RADB_LOW"));
        lowRadioButton.setMnemonic(Support.getMnemonic("MNEM_LOW"));

        // Grouping the three buttons lets at most one be selected at a time.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]
                {
                        highRadioButton, mediumRadioButton, lowRadioButton
                });

        // With post-increment the components land in rows 0 to 4 and gridy ends at 5.
        int gridy = 0;

        // Width 0 is REMAINDER, so each row's component spans from column 1 to the row's end.
        add(introLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(priorityTypeQuestionLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // The buttons have weightx 0, but the labels above already give the column its extra
        // width, and HORIZONTAL fill stretches the buttons to it.
        add(highRadioButton, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(mediumRadioButton, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(lowRadioButton, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Pre-increment places the glue at row 6; its weights of 1 absorb leftover space so the
        // controls stay at the top left.
        add(Box.createGlue(), 0, ++gridy, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
