/*
 * Lays out a description above two check boxes, one to materialize and one to validate, each with
 * its own localized mnemonic. The boxes are public so the owning dialog can read and set them;
 * nothing here links their states.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class SubAdvDlgGOInitPage extends ASEBaseGridBagPanel
{
	public ASEMultiLineLabel labelDesc;
	public ASACheckBox			 checkMaterialize;
	public ASACheckBox			 checkValidate;


	public SubAdvDlgGOInitPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		labelDesc = new ASEMultiLineLabel(ASEUtils.getString("SUB_ADV_INIT_DESC"));
		checkMaterialize = new ASACheckBox(ASEUtils.getString("SUB_ADV_INIT_MATER"));
		checkMaterialize.setMnemonic(ASEUtils.getMnemonic("SUB_ADV_INIT_MATER_MNEM"));
		checkValidate = new ASACheckBox(ASEUtils.getString("SUB_ADV_INIT_VALID"));
		checkValidate.setMnemonic(ASEUtils.getMnemonic("SUB_ADV_INIT_VALID_MNEM"));

		// Width 0 is GridBagConstraints.REMAINDER, so the description and each box occupy a full
		// row of their own.
		add(labelDesc, 0, 0, 0, 1, 1, 0, NORTHWEST, HORIZONTAL, INSETS, 0, 0);
		add(checkMaterialize, 0, 1, 0, 1, 1, 0, NORTHWEST, HORIZONTAL, INSETS, 0, 0);
		add(checkValidate, 0, 2, 0, 1, 1, 0, NORTHWEST, HORIZONTAL, INSETS, 0, 0);
		// Height 0 (REMAINDER) and weights 1,1 make this glue take the leftover area, keeping the
		// three rows at the top.
		add(Box.createGlue(), 0, 3, 0, 0, 1, 1, NORTHWEST, BOTH, INSETS, 0, 0);
	}
}
