/*
 * Builds a wizard page that shows two text labels and a pair of radio buttons, offering a single
 * or a multiple choice. The multiple choice is selected by default. Each widget is a public field,
 * so the owning wizard reads the choice directly from the buttons. The widgets are stacked one per
 * row in a single column, with glue at the bottom to hold them at the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class BackupServerWizGOFeaturePage extends ASEBaseWizGOPage {

    /**
     * A fixed serialization ID keeps the serialized form's version stable when the class is
     * edited.
     */
    private static final long serialVersionUID = -777734899608990354L;

    public ASEMultiLineLabel introTextMultiLineLabel;
    public ASEMultiLineLabel multipleBSsMultiLineLabel;
    public ASARadioButton singleBSRadioButton;
    public ASARadioButton multipleBSsRadioButton;


    public BackupServerWizGOFeaturePage() {
        super(ASEImages.getRemoteServerWizardImage());

        introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
                .getString("BACKUP_SERVER_WIZ_SPECIFY_FEATURE_INTRO_TEXT"));
        multipleBSsMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_FEATURE_FEATURE_LABEL"));
        singleBSRadioButton = new ASARadioButton(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_TEXT"));
        singleBSRadioButton.setMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_MNEM"));
        multipleBSsRadioButton = new ASARadioButton(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_TEXT"));
        multipleBSsRadioButton.setMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_MNEM"));

        // Both buttons are grouped before the default is set, so the selection on the next line is
        // the group's starting choice.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{singleBSRadioButton,
                multipleBSsRadioButton});
        multipleBSsRadioButton.setSelected(true);


        // Starting at -1 lets each ++r hand out rows 0, 1, 2, 3, and then 4 for the glue.
        int r = -1;

        // REMAINDER as the column span makes each row reach the last column, so the label can use
        // the full page width.
        add(
                introTextMultiLineLabel,
                1,							 // col
                ++r,						// row
                GridBagConstraints.REMAINDER,// colspan
                1,							 // rowspan
                1.0,						// xweight
                0,							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
        add(
                multipleBSsMultiLineLabel,
                1,							 // col
                ++r,						// row
                GridBagConstraints.REMAINDER,// colspan
                1,							 // rowspan
                1.0,						// xweight
                0,							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
        add(
                singleBSRadioButton,
                1,							 // col
                ++r,						// row
                GridBagConstraints.REMAINDER,// colspan
                1,							 // rowspan
                1.0,						// xweight
                0,							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
        // This button is placed last on purpose of layout only; its selected state comes from the
        // default set above, not from its position.
        add(
                multipleBSsRadioButton,
                1,							 // col
                ++r,						// row
                GridBagConstraints.REMAINDER,// colspan
                1,							 // rowspan
                1.0,						// xweight
                0,							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );

        // The glue has zero spans and both weights at 1.0, so it takes the leftover width and
        // height and keeps the rows above at the top left.
        Component component = Box.createGlue();
        add(
                component,
                1,							 // col
                ++r,						// row
                0,							 // colspan
                0,							 // rowspan
                1.0,						// xweight
                1.0,						// yweight
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                INSETS_NONE,
                0,							 // ipadx
                0							 // ipady
                );
    }

}
