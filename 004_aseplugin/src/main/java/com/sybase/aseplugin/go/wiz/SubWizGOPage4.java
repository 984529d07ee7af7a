/*
 * Builds the fourth Subscription wizard page: two radio buttons with two check boxes placed
 * between them. The radio buttons are grouped together, and the check boxes are indented beneath
 * the first radio button. The page sets only text and mnemonics and adds no listeners, so nothing
 * here links the check boxes to the radio choice.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the fourth page of the Subscription wizard.
 */
public class SubWizGOPage4 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel textp_1;
    public ASARadioButton radiobAll;
    public ASACheckBox checkbMaterialize;
    public ASACheckBox checkbValidate;
    public ASARadioButton radiobSelected;
	

    public SubWizGOPage4()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        textp_1 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_DESC4"));
        radiobAll = new ASARadioButton(ASEUtils.getString("SUB_WIZ_RADIO_ALL"));
        radiobAll.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_RADIO_ALL_MNEM"));
        checkbMaterialize = new ASACheckBox(ASEUtils.getString("SUB_WIZ_CB_MATERIALIZE"));
        checkbMaterialize.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_CB_MATERIALIZE_MNEM"));
        checkbValidate = new ASACheckBox(ASEUtils.getString("SUB_WIZ_CB_VALIDATE"));
        checkbValidate.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_CB_VALIDATE_MNEM"));
        radiobSelected = new ASARadioButton(ASEUtils.getString("SUB_WIZ_RADIO_SELECTED"));
        radiobSelected.setMnemonic(ASEUtils.getMnemonic("SUB_WIZ_RADIO_SELECTED_MNEM"));
        // Only the two radio buttons join the group; the check boxes belong to neither the group
        // nor each other.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{radiobAll, radiobSelected});
        
        // Each control takes its own row, from 0 to 4, running to the row's end. Rows 2 and 3 use
        // INSETS_INDENT instead of INSETS, so the check boxes appear nested under radiobAll.
        int y = 0;
        add(textp_1, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        add(radiobAll, 1, y++, 0, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(checkbMaterialize, 1, y++, 0, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_INDENT, 0, 0);
        add(checkbValidate, 1, y++, 0, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_INDENT, 0, 0);
        add(radiobSelected, 1, y++, 0, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // The glue at row 5 spans the rest of the grid with both weights at 1.0, taking the spare
        // space so the controls stay at the top.
        add(Box.createGlue(), 0, y, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }

}
