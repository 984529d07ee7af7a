/*
 * Builds a wizard page with two intro paragraphs, a question and a combo box for choosing an
 * engine group. Only the combo box is public, so the wizard reads the chosen group from it and
 * fills its items; the labels are private and fixed. Rows are stacked top to bottom, with glue at
 * the end taking any extra space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ExecutionClassWizGOEngineGroupPage extends ASEBaseWizGOPage
{
    private ASEMultiLineLabel introPara1Label;
    private ASEMultiLineLabel introPara2Label;
    private ASEMultiLineLabel engineGroupQuestionLabel;

    /**
     * Left empty here; its items must be added from outside before a choice can be made.
     */
    public ASAComboBox engineGroupComboBox;

    public ExecutionClassWizGOEngineGroupPage()
    {
        super(ASEImages.getExecutionClassWizardImage());

        introPara1Label = new ASEMultiLineLabel(
            MessageText.getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1"));

        introPara2Label = new ASEMultiLineLabel(
            MessageText.getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2"));

        engineGroupQuestionLabel = new ASEMultiLineLabel(
            MessageText.getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP"));

        engineGroupComboBox = new ASAComboBox();

        // Post-increment places the four components in rows 0 to 3 and leaves gridy at 4
        // afterwards.
        int gridy = 0;

        // Only the first paragraph has weightx 1, which is enough for its column to take the
        // page's extra width.
        add(introPara1Label, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(introPara2Label, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(engineGroupQuestionLabel, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(engineGroupComboBox, 1, gridy++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Pre-increment puts the glue in row 5, leaving row 4 empty; weights of 1 with BOTH fill
        // push the content to the top.
        add(Box.createGlue(), 0, ++gridy, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
