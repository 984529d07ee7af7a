/*
 * Lays out the fourth subscription-wizard page: a description, then two radio buttons in one
 * button group, with two check boxes indented between them. The constructor gives each button a
 * mnemonic, groups the radio buttons, and adds everything row by row on the inherited grid. No
 * state links the check boxes to the radio buttons here; all components are public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *
 * Fourth page of the subscription wizard.
 */
public class SubWizGOPage4 extends ASABaseGridBagPanel{
     /**
     * components on the panel.
     */
    public ASALabel label1;
    public ASEMultiLineLabel textp_1;
    public ASARadioButton radiobAll;
    public ASACheckBox  checkbMaterialize;
    public ASACheckBox checkbValidate;
    public ASARadioButton radiobSelected;

    /**
     * constructor.
     */
    public SubWizGOPage4() {
        super();

        label1 = new ASALabel();
        textp_1 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_DESC4"));
        radiobAll = new ASARadioButton(MessageText.getString("SUB_WIZ_RADIO_ALL"));
        radiobAll.setMnemonic(Support.getMnemonic("SUB_WIZ_RADIO_ALL_MNEM"));
        checkbMaterialize = new ASACheckBox( MessageText.getString("SUB_WIZ_CB_MATERIALIZE") );
        checkbMaterialize.setMnemonic(Support.getMnemonic("SUB_WIZ_CB_MATERIALIZE_MNEM"));
        checkbValidate = new ASACheckBox(MessageText.getString("SUB_WIZ_CB_VALIDATE") );
        checkbValidate.setMnemonic(Support.getMnemonic("SUB_WIZ_CB_VALIDATE_MNEM"));
        radiobSelected = new ASARadioButton(MessageText.getString("SUB_WIZ_RADIO_SELECTED"));
        radiobSelected.setMnemonic(Support.getMnemonic("SUB_WIZ_RADIO_SELECTED_MNEM"));
        // Only the two radio buttons go into the group; the two check boxes stay outside it and
        // can be ticked independently. The returned group is not kept.
        ASAButtonGroup.createButtonGroup(  new ASARadioButton[] { radiobAll, radiobSelected } );
        add(label1,0,0,1,0,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        add(textp_1,1,0,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        add(radiobAll,1,1,0,1,1.0,0.0 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // INSETS_INDENT shifts the check box right of the radio buttons, so it reads as belonging
        // to the radio button above it.
        add(checkbMaterialize,1,2,0,1,1.0,0.0 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT,0,0);
        // Same indent as the materialize check box, so both sit visually under the first radio
        // button.
        add(checkbValidate,1,3,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT,0,0);
        // The second radio button sits in row 4 below the check boxes, back at normal insets.
        add(radiobSelected,1,4,0,1,1.0,0.0 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // Glue in row 5, the row after the last button, absorbs all spare space with both weights
        // 1.0.
        add(Box.createGlue(),0,5,0,0,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
    }
}
