/*
 * Builds the first Subscription wizard page: welcome and description text followed by a labelled
 * name field. The label is bound to textfName, so its mnemonic moves focus into the field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The panel associated with the first page of the Subscription wizard.
 */
public class SubWizGOPage1 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel textp_1;
	public ASEMultiLineLabel textp_2;
	
	public ASALabel labelName;
	public ASETextField textfName;


    public SubWizGOPage1()
    {
        super(ASEImages.getDatabaseWizardImage());
        
        textp_1 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_WELCOME"));
		textp_2 = new ASEMultiLineLabel(ASEUtils.getString("SUB_WIZ_DESC1"));
		labelName = new ASALabel(ASEUtils.getString("SUB_WIZ_NAME_LABEL"));
		labelName.setDisplayedMnemonic(ASEUtils.getMnemonic("SUB_WIZ_NAME_LABEL_MNEM"));
		textfName = new ASETextField();
		labelName.setLabelFor(textfName);
		
		
        // y advances after each full-width text row but not after labelName. The label in column 1
        // and the name field in column 2 therefore share row 2; the field's width 0,
        // GridBagConstraints.REMAINDER, runs it to the row's end.
        int y = 0;
        add(textp_1, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        add(textp_2, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
        add(labelName, 1, y,1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(textfName, 2, y++, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // The glue starts in column 0 of row 3 and spans the remaining rows and columns with both
        // weights at 1.0. It takes all spare space, so the widgets stay in the top-left.
        add(Box.createGlue(), 0, y, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
        

    }

}
