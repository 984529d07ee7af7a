/*
 * Builds the execution class wizard page that asks which engine group to use: three text
 * paragraphs above a combo box, then glue. Only the combo box is public, so it is the one control
 * other code can reach; this class leaves it empty.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ExecutionClassWizGOEngineGroupPage extends ASEBaseWizGOPage {
    private ASEMultiLineLabel introPara1Label;

    private ASEMultiLineLabel introPara2Label;

    private ASEMultiLineLabel engineGroupQuestionLabel;

    public ASAComboBox engineGroupComboBox;

    public ExecutionClassWizGOEngineGroupPage() {
        super(ASEImages.getExecutionClassWizardImage());

        introPara1Label = new ASEMultiLineLabel(ASEUtils
                .getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1"));
        introPara2Label = new ASEMultiLineLabel(ASEUtils
                .getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2"));
        engineGroupQuestionLabel = new ASEMultiLineLabel(
                ASEUtils
                        .getString("EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP"));
        engineGroupComboBox = new ASAComboBox();

        int row = 0;
        // row++ places each control on the current row and then advances, so the four controls
        // take rows 0 to 3 and row ends at 4.
        add(introPara1Label, 1, row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(introPara2Label, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(engineGroupQuestionLabel, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(engineGroupComboBox, 1, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // ++row moves to 5 and leaves the empty row 4, which takes no space. With both weights at
        // 1 and BOTH fill, this glue in column 0 absorbs spare width and height.
        Component xglue = Box.createGlue();
        add(xglue, 0, ++row, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
