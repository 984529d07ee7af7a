/*
 * Builds the SQLJ procedure options wizard page. It holds a modifies-SQL-data checkbox, a
 * dynamic-result checkbox with a spin box beside it, and a deterministic checkbox with two
 * mutually exclusive radio buttons. The constructor creates each control with a localized label
 * and mnemonic and places it on a grid. The public fields let other code read and set the
 * controls.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class SQLJProcWizGOPage2 extends ASEBaseWizGOPage
{
	private ASALabel introLabel = new ASALabel(MessageText.getString("LABC_SENT_SELECT_SQL_PROP"));
	public ASACheckBox modifiesSQLDataCheckBox = new ASACheckBox(MessageText.getString("CHKB_MODIFIES_SQL_DATA"));
	public ASACheckBox dynamicResultCheckBox;
	public ASESpinBox dynamicResultSpinBox;
	public ASACheckBox deterministicCheckBox;
	public ASARadioButton deterministicRadioButton;
	public ASARadioButton nonDeterministicRadioButton;
	
	public SQLJProcWizGOPage2()
	{
		super(ASEImages.getEspWizardImage());

		modifiesSQLDataCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_MODIFIES_SQL_DATA"));

		dynamicResultCheckBox = new ASACheckBox(MessageText.getString("CHKB_DYNAMIC_RESULT"));
		dynamicResultCheckBox.setMnemonic(Support.getMnemonic("MNEM_DYNAMIC_RESULT"));

		// The spin box has no label or mnemonic of its own. It sits in column 2 of the
		// dynamic-result checkbox's row.
		dynamicResultSpinBox = new ASESpinBox(1);
		dynamicResultSpinBox.setPreferredWidthToDigits(6);
		
		deterministicCheckBox = new ASACheckBox(MessageText.getString("LABC_DETERMINISTIC_OPTION"));
		deterministicCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_DETERMINISTIC"));
		
		deterministicRadioButton = new ASARadioButton(MessageText.getString("RADB_DETERMINISTIC"));
		deterministicRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_DETERMINISTIC"));
		
		nonDeterministicRadioButton = new ASARadioButton(MessageText.getString("RADB_NON_DETERMINISTIC"));
		nonDeterministicRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_NON_DETERMINISTIC"));
		
		// Makes the two deterministic buttons exclusive; neither is selected at construction.
		ButtonGroup group = new ButtonGroup();
		group.add(deterministicRadioButton);
		group.add(nonDeterministicRadioButton);

		// Pre-increment gives the rows 0 intro, 1 modifies, 2 dynamic result with its spin box, 3
		// deterministic, 4 both radios and 5 glue. Controls that share a row reuse yIndex. A width
		// of 0 equals GridBagConstraints.REMAINDER, so that control spans the rest of its row.
		int yIndex = 0;
		add(introLabel, 1, yIndex, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(modifiesSQLDataCheckBox, 1, ++yIndex, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(dynamicResultCheckBox, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(dynamicResultSpinBox, 2, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(deterministicCheckBox, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(deterministicRadioButton, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
		add(nonDeterministicRadioButton, 2, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

		Component glue = Box.createGlue(); // Add glue to fill the remaining space
		// This is the only weighted row, so it takes all spare space and keeps the controls at the
		// top. New rows belong before it.
		add(glue, 1, ++yIndex, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
