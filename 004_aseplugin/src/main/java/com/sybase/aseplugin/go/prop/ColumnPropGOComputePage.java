/*
 * Builds the computed-column page of a column's property dialog: a compute check box, an
 * expression label and text field, a materialized check box, and glue below. Nothing here links
 * the check boxes to the field, so enabling and values are left to whoever holds the public
 * fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ColumnPropGOComputePage extends ASEBaseGridBagPanel{

	public ASALabel	expressionLabel;
	public ASETextField	expressionTextField;
	public ASACheckBox    	computeCheckBox;
	public ASACheckBox materializedCheckBox;

	public ColumnPropGOComputePage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		expressionTextField = new ASETextField();
		expressionLabel = new ASALabel(ASEUtils.getString("LABC_COMPUTE_EXPRESSION"));
		expressionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_COMPUTE_EXPRESSION"));
		
		computeCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_COMPUTE_COL"));
		computeCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_COMPUTE_COL"));
	
		materializedCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_MATERIALIZED"));
		materializedCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_MATERIALIZED"));

		// Layout components
		int row = 0;
		add(computeCheckBox, 0, row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(expressionLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(expressionTextField, 1, row++, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(materializedCheckBox, 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		// glue takes up the remaining space
		Component comp = Box.createGlue();
		add(comp, 0, row++, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
