/*
 * Builds a wizard page of SQLJ function options: a behavior checkbox with two null-handling radio
 * buttons, checkboxes for modifying SQL data and for exporting, and a deterministic checkbox with
 * its own radio pair. All the work is in the constructor. It creates each control with a localized
 * label and mnemonic, groups each radio pair, then places the controls row by row. The controls
 * are public fields, so other code can read or set them; the page attaches no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class SQLJFuncWizGOPage3 extends ASEBaseWizGOPage
{
	private ASALabel introLabel = new ASALabel(MessageText.getString("LABC_SENT_SELECT_SQL_PROP"));
	/**
	 * Created at field initialization, so the constructor only sets its mnemonic.
	 */
	public ASACheckBox behaviorCheckBox = new ASACheckBox(MessageText.getString("LABC_SQLJ_BEHAVIOR_OPTION"));
	public ASARadioButton returnNullRadioButton;
	public ASARadioButton calledOnNullRadioButton;
	public ASACheckBox modifiesSQLDataCheckBox;
	public ASACheckBox exportableCheckBox;
	public ASACheckBox deterministicCheckBox;
	public  ASARadioButton deterministicRadioButton;
	public ASARadioButton nonDeterministicRadioButton;

	public SQLJFuncWizGOPage3()
	{
		super(ASEImages.getEspWizardImage());

		behaviorCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_BEHAVIOR"));
		
		returnNullRadioButton = new ASARadioButton(MessageText.getString("RADB_RETURN_NULL"));
		returnNullRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_RETURN_NULL"));

		calledOnNullRadioButton = new ASARadioButton(MessageText.getString("RADB_CALLED_ON_NULL"));
		calledOnNullRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_CALLED_ON_NULL"));

		// Grouping makes the two null-handling buttons mutually exclusive. A ButtonGroup starts
		// with neither button selected.
		ButtonGroup group = new ButtonGroup();
		group.add(returnNullRadioButton);
		group.add(calledOnNullRadioButton);
		
		modifiesSQLDataCheckBox = new ASACheckBox(MessageText.getString("CHKB_MODIFIES_SQL_DATA"));
		modifiesSQLDataCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_MODIFIES_SQL_DATA"));
		
		exportableCheckBox = new ASACheckBox(MessageText.getString("CHKB_EXPORTABLE"));
		exportableCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_EXPORTABLE"));
		
		deterministicCheckBox = new ASACheckBox(MessageText.getString("LABC_DETERMINISTIC_OPTION"));
		deterministicCheckBox.setMnemonic(Support.getMnemonic("MNEM_CHKB_DETERMINISTIC"));
		
		deterministicRadioButton = new ASARadioButton(MessageText.getString("RADB_DETERMINISTIC"));
		deterministicRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_DETERMINISTIC"));
		
		nonDeterministicRadioButton = new ASARadioButton(MessageText.getString("RADB_NON_DETERMINISTIC"));
		nonDeterministicRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_NON_DETERMINISTIC"));
		
		// This is a separate group, so picking a deterministic option does not clear the
		// null-handling choice.
		ButtonGroup group1 = new ButtonGroup();
		group1.add(deterministicRadioButton);
		group1.add(nonDeterministicRadioButton);

		// Rows advance by pre-increment, and the second button of each pair reuses yIndex to share
		// its row. The rows are 0 intro, 1 behavior, 2 both null radios, 3 modifies, 4 exportable,
		// 5 deterministic, 6 both deterministic radios and 7 glue. A width of 0 equals
		// GridBagConstraints.REMAINDER.
		int yIndex = 0;
		add(introLabel, 1, yIndex, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
		add(behaviorCheckBox, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
		// The radio rows use the indent insets so they sit under the checkbox above them. Each
		// pair splits its row between columns 1 and 2.
		add(returnNullRadioButton, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
		add(calledOnNullRadioButton, 2, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
		add(modifiesSQLDataCheckBox, 1, ++yIndex, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
		add(exportableCheckBox, 1, ++yIndex, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
		add(deterministicCheckBox, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
		add(deterministicRadioButton, 1, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
		add(nonDeterministicRadioButton, 2, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);

		Component glue = Box.createGlue(); // Add glue to fill the remaining space
		// This is the only row with nonzero weights, so it takes all spare space and keeps the
		// controls at the top left. New controls belong before it.
		add(glue, 1, ++yIndex, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
