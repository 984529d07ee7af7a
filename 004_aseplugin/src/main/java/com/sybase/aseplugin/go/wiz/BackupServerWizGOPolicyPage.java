/*
 * Builds a wizard page with a choice between a dedicated and a round-robin policy and a checkbox
 * that enables HA, each preceded by intro text. The dedicated choice is selected and the checkbox
 * is checked by default, so a page the user never touches reports those values. Each widget is a
 * public field that the owning wizard reads directly. The widgets are stacked one per row in a
 * single column, with glue below them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class BackupServerWizGOPolicyPage extends ASEBaseWizGOPage {

    /**
     * The value is the same as the feature page's ID, but serialization compares IDs per class
     * only, so the two cannot clash.
     */
    private static final long serialVersionUID = -777734899608990354L;

    public ASEMultiLineLabel introTextMultiLineLabel;
    public ASALabel policyLabel;
    public ASARadioButton dedicatedPolicyRadioButton;
    public ASARadioButton roundRobinPolicyRadioButton;
    public ASEMultiLineLabel introTextMultiLineLabel1;
    public ASACheckBox enableHACheckBox;


    public BackupServerWizGOPolicyPage() {
        super(ASEImages.getRemoteServerWizardImage());

        // Most texts come from PROP_CONFIG keys; only the policy label and the image use
        // wizard-specific resources.
        introTextMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_INTRO_TEXT"));
        policyLabel =
            new ASALabel(ASEUtils.getString("BACKUP_SERVER_WIZ_SPECIFY_POLICY_POLICY_LABEL"));
        dedicatedPolicyRadioButton =
            new ASARadioButton(ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_TEXT"));
        dedicatedPolicyRadioButton.setMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_MNEM"));
        // Dedicated is selected before the buttons are grouped, and round robin is never selected
        // here, so dedicated is the starting choice.
        dedicatedPolicyRadioButton.setSelected(true);

        roundRobinPolicyRadioButton =
            new ASARadioButton(ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_TEXT"));
        roundRobinPolicyRadioButton.setMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_MNEM"));

        // The group is built after the default is set; the round-robin button starts unselected,
        // so dedicated remains the only selected member.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{ dedicatedPolicyRadioButton,
                roundRobinPolicyRadioButton });

        // A second multi-line label introduces the HA checkbox that follows, separate from the
        // policy intro above.
        introTextMultiLineLabel1 =
            new ASEMultiLineLabel(ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_HA_INTRO_TEXT"));

        enableHACheckBox = new ASACheckBox(
                ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_TEXT"));
        enableHACheckBox.setMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_MNEM"));
        // The checkbox starts checked, so HA is reported as enabled unless the user clears it.
        enableHACheckBox.setSelected(true);

        // Starting at -1 lets each ++r hand out rows 0 to 5 for the widgets and row 6 for the
        // glue.
        int r = -1;

        // Every row spans to the last column with REMAINDER and stretches horizontally, so long
        // text wraps within the full page width.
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
                policyLabel,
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
                dedicatedPolicyRadioButton,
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
                roundRobinPolicyRadioButton,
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
                introTextMultiLineLabel1,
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
                enableHACheckBox,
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

        Component component = Box.createGlue();
        // The glue has zero spans and both weights at 1.0, so it absorbs all spare space and keeps
        // the six rows above at the top.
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
