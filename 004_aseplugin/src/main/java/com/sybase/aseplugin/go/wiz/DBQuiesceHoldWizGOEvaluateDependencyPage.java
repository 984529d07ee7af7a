/*
 * Builds the wizard page that asks whether to evaluate dependencies. It stacks two intro
 * paragraphs, a yes/no question and a pair of mutually exclusive radio buttons in one column, with
 * a glue filler below. The constructor only creates and places components; the answer is read from
 * the public radio button fields. Subclasses reuse the same layout by rewriting the text of the
 * two protected labels.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class DBQuiesceHoldWizGOEvaluateDependencyPage extends ASEBaseWizGOPage {
    public ASARadioButton yesRadioButton;
    public ASARadioButton noRadioButton;

    // Intro paragraphs are kept as separate labels so subclasses can replace their text.
    protected ASEMultiLineLabel _introDependencyMatrixMultiLineLabel1 =
            new ASEMultiLineLabel(ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1"));

    protected ASEMultiLineLabel _introDependencyMatrixMultiLineLabel2 =
            new ASEMultiLineLabel(ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2"));
    public DBQuiesceHoldWizGOEvaluateDependencyPage() {
        super(ASEImages.getDatabaseWizardImage());

        ASEMultiLineLabel yesNoQuesMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_WIZ_QUES_YES_NO_CONFIRM"));

        yesRadioButton = new ASARadioButton(ASEUtils.getString("LABC_YES_RADIOBUTTON"));
        // Yes starts selected, so one answer is already chosen before the user touches either
        // button.
        yesRadioButton.setSelected(true);
        noRadioButton = new ASARadioButton(ASEUtils.getString("LABC_NO_RADIOBUTTON_LABEL"));

        // The group makes the two buttons exclusive: selecting one clears the other.
        ButtonGroup group = new ButtonGroup();
        group.add(yesRadioButton);
        group.add(noRadioButton);



        // Add components to panel page
        int row = 0;
        // Rows are counted with a pre-increment, giving the labels rows 0 to 2, the buttons rows 3
        // and 4, and the glue row 5.
        add(_introDependencyMatrixMultiLineLabel1, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(_introDependencyMatrixMultiLineLabel2, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(yesNoQuesMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The buttons use fill NONE and zero horizontal weight so they keep their natural width,
        // and they take the base page's INSETS_FIRST and INSETS_LAST instead of INSETS.
        add(yesRadioButton, 1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(noRadioButton, 1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // Add a filler at bottom to absorb extra vertical space
        Component c1 = Box.createGlue();
        add(c1, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
