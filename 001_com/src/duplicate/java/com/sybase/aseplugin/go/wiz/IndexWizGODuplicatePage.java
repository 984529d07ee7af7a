/*
 * Builds the index wizard page about duplicate keys. An intro text and an ignore-duplicate-key
 * check box come first. A question text follows, then three radio buttons for not allowing,
 * allowing or ignoring duplicate rows, with glue in the last row. The radio buttons are placed in
 * one group so they act as a single choice. Selecting defaults and reading the answers are left to
 * code that uses the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class is used in conjunction with IndexWizardGO to allow users to
 * set up an indexes for a table using wizard go panels.
 */
public class IndexWizGODuplicatePage extends ASEBaseWizGOPage
{
	/**
	 * The field name is spelled ignoreDupliate; any code that reads it must use this exact
	 * spelling.
	 */
	public ASEMultiLineLabel ignoreDupliateMultiLineLabel;
	public ASACheckBox ignoreDuplicateCheckBox;
	public ASEMultiLineLabel nonUniqueMultiLineLabel;
	public ASARadioButton notAllowDuplicateRadioButton;
	public ASARadioButton allowDuplicateRadioButton;
	public ASARadioButton ignoreDuplicateRadioButton;

	/**
	 * Constructor for IndexWizGODuplicatePage.
	 */
	public IndexWizGODuplicatePage()
	{
		super(ASEImages.getIndexWizardImage());

		// The texts, captions and mnemonics are all looked up by key at construction, so each key
		// must exist in the message resources.
		ignoreDupliateMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_SENT_DUPLICATE"));
		ignoreDuplicateCheckBox = new ASACheckBox(MessageText.getString(
			"INDEX_WIZ_CHKC_IGNORE_DUP_KEY"));
		ignoreDuplicateCheckBox.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_IGNORE_DUP_KEY"));

		nonUniqueMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_QUES_NON_UNIQUE"));

		notAllowDuplicateRadioButton = new ASARadioButton(MessageText.getString(
			"INDEX_WIZ_RADB_NOT_ALLOW_DUP"));
		notAllowDuplicateRadioButton.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_NOT_ALLOW_DUP"));
		allowDuplicateRadioButton = new ASARadioButton(MessageText.getString(
			"INDEX_WIZ_RADB_ALLOW_DUP"));
		allowDuplicateRadioButton.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_ALLOW_DUP"));
		ignoreDuplicateRadioButton = new ASARadioButton(MessageText.getString(
			"INDEX_WIZ_RADB_IGNORE_DUP"));
		ignoreDuplicateRadioButton.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_IGNORE_DUP"));

		//
		// create a ButtonGroup consisting of these radiobuttons
		//
		ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
			notAllowDuplicateRadioButton, allowDuplicateRadioButton,
			ignoreDuplicateRadioButton});

		add(ignoreDupliateMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		// The check box uses fill NONE, unlike the other rows, so it keeps its natural width
		// instead of stretching across the page.
		add(ignoreDuplicateCheckBox, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);
		add(nonUniqueMultiLineLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		// The three radio rows take INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST in that order.
		// Keep that sequence if a button is added or reordered.
		add(notAllowDuplicateRadioButton, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_FIRST, 0, 0);
		add(allowDuplicateRadioButton, 1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_MIDDLE, 0, 0);
		add(ignoreDuplicateRadioButton, 1, 5, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_LAST, 0, 0);

		// The glue is the only cell with weighty 1.0, so all spare height collects below the radio
		// buttons and rows 0 to 5 stay at the top.
		add(Box.createGlue(), 1, 6, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
