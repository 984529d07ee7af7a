/*
 * Builds a page for choosing a role and whether it is exclusive by membership or by activation.
 * The constructor creates a label, an empty scroll pane for the roles and two grouped radio
 * buttons. It then stacks the label, the scroll pane and the type label, and puts both buttons on
 * the last row.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This is the graphical object panel of page for adding role exclusive.
 */
public class AddRoleExclusiveDlgGOPage extends ASEMnemGridBagPanel {
    /**
     * These literals are the captions shown on the radio buttons, unlike the other texts, which
     * come from ASEUtils.getString.
     */
    public static final String MSG_MEMBERSHIP = "Membership";
    public static final String MSG_ACTIVATION = "Activation";

    public ASALabel roleLabel;
    public ASAScrollPane roleScrollPane;
    public ASALabel exclusiveLabel;
    public ASARadioButton membershipRadioButton;
    public ASARadioButton activationRadioButton;

    /**
     * Creates new form AddRoleExclusiveDlg
     */
    public AddRoleExclusiveDlgGOPage() {
        roleLabel = new ASALabel(ASEUtils.getString("ROLE_DLG_LABC_EXCLUSIVE_ROLE"));
        roleScrollPane = new ASAScrollPane();
        
        //======== roleScrollPane ========
        {
            roleScrollPane.setPreferredSize(new Dimension(300, 150));
        }
        
        //---- exclusiveLabel ----
        exclusiveLabel = new ASALabel(ASEUtils.getString("DISP_EXCLUSIVE_TYPE") + ":");
        
        //---- membershipRadioButton ----
        membershipRadioButton = new ASARadioButton(MSG_MEMBERSHIP);
        
        //---- activationRadioButton ----
        activationRadioButton = new ASARadioButton(MSG_ACTIVATION);
        
        // Grouping the buttons makes membership and activation a single choice.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[] {membershipRadioButton, activationRadioButton});

        int row = 0;
        
        // A width of 0 equals GridBagConstraints.REMAINDER, so each of the first three rows is one
        // full-width cell.
        add(roleLabel, 0, row++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Only the scroll pane has nonzero weights, so it alone grows with the dialog.
        add(roleScrollPane, 0, row++, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(exclusiveLabel, 0, row++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // both radio buttons share the last row
        add(membershipRadioButton, 0, row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Membership sits in column 0 with width 1, and activation sits in column 1 with width 0
        // (REMAINDER), so activation ends the row.
        add(activationRadioButton, 1, row, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

}
