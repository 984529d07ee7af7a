/*
 * Builds the fifth backup wizard page. Here a dump amount is chosen from four radio choices, and
 * two page counts are entered in spin boxes inside a titled threshold border. The page nests grid
 * panels: a 2 by 2 panel for the radio buttons, two small label-plus-spin-box panels, and a
 * threshold panel that holds those two side by side. The page itself stacks the prompt, the radio
 * panel and the threshold panel in rows 0 to 2. Only layout and initial state are set here; the
 * controls are public fields and no listeners are attached.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

public class DatabaseBackupWizGOPage5
	extends ASEBaseWizGOPage
	implements ASEConstants
{

	public ASEMultiLineLabel dumpDataAmountMultiLineLabel = new ASEMultiLineLabel(
		MessageText.getString("LABC_DUMP_DATA_AMOUNT"));

	public ASARadioButton defaultRadioButton =
		 new ASARadioButton(MessageText.getString("RADB_DEFAULT"), true);

	public ASARadioButton maximumRadioButton;
	public ASARadioButton minimumRadioButton;
	public ASARadioButton advancedRadioButton;

	public ASALabel reservedPagesLabel;
	public ASESpinBox reservedPagesSpinBox;
	public ASALabel allocatedPagesLabel;
	public ASESpinBox allocatedPagesSpinBox;

	public ASABaseGridBagPanel thresholdPanel;

	public DatabaseBackupWizGOPage5()
	{
		super(ASEImages.getLoginWizardImage());

		defaultRadioButton.setMnemonic(Support.getMnemonic("MNEM_DEFAULT"));

		maximumRadioButton = new ASARadioButton(MessageText.getString("RADB_MAXIMUM"));
		maximumRadioButton.setMnemonic(Support.getMnemonic("MNEM_MAXIMUM"));

		minimumRadioButton = new  ASARadioButton(MessageText.getString("RADB_MINIMUM"));
		minimumRadioButton.setMnemonic(Support.getMnemonic("MNEM_MINIMUM"));

		advancedRadioButton =  new ASARadioButton(MessageText.getString("RADB_ADVANCED"));
		advancedRadioButton.setMnemonic(Support.getMnemonic("MNEM_ADVANCED"));

		// One group makes the four dump-amount choices mutually exclusive, and defaultRadioButton
		// begins as the selected one.
		ButtonGroup panelBG = new ButtonGroup();

		panelBG.add(defaultRadioButton);
		panelBG.add(maximumRadioButton);
		panelBG.add(minimumRadioButton);
		panelBG.add(advancedRadioButton);

		reservedPagesLabel = new ASALabel(MessageText.getString("LABC_RESERVED_PAGES"));
		reservedPagesLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RESERVED_PAGES"));

		reservedPagesSpinBox = new ASESpinBox(85, 0, Integer.MAX_VALUE, 1);
		reservedPagesSpinBox.setPreferredWidthToDigits(6);

		// Each page-count label is tied to its spin box, so the label's mnemonic moves focus into
		// the box. The allocated pages pair below follows the same pattern.
		reservedPagesLabel.setLabelFor(reservedPagesSpinBox);


		allocatedPagesLabel = new ASALabel(MessageText.getString("LABC_ALLOCATED_PAGES"));
		allocatedPagesLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_ALLOCATED_PAGES"));

		allocatedPagesSpinBox = new ASESpinBox(40, 0, Integer.MAX_VALUE, 1);
		allocatedPagesSpinBox.setPreferredWidthToDigits(6);

		allocatedPagesLabel.setLabelFor(allocatedPagesSpinBox);


		// construct the panel
		int yReset = 0;

		add(	dumpDataAmountMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// construct the radio button panel
		ASABaseGridBagPanel rbPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		// The radio buttons form a 2 by 2 grid: default and maximum on row 0, advanced and minimum
		// on row 1. The left column is anchored WEST and the right EAST. Zero weights and fill
		// NONE keep each button at its preferred size.
		rbPanel.add(	defaultRadioButton,
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							ASAGOConstants.INSETS,
							0,
							0);

		rbPanel.add(	maximumRadioButton,
								1,
								0,
								1,
								1,
								0.0,
								0.0,
								GridBagConstraints.EAST,
								GridBagConstraints.NONE,
								ASAGOConstants.INSETS,
								0,
								0);


		rbPanel.add(	advancedRadioButton,
								0,
								1,
								1,
								1,
								0.0,
								0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								ASAGOConstants.INSETS,
								0,
								0);

		rbPanel.add(	minimumRadioButton,
								1,
								1,
								1,
								1,
								0.0,
								0.0,
								GridBagConstraints.EAST,
								GridBagConstraints.NONE,
								ASAGOConstants.INSETS,
								0,
								0);


		// This panel has weighty 1.0 but fills only horizontally. It therefore shares spare height
		// with the threshold panel below, while the buttons inside keep their natural height
		// within the cell.
		add(	rbPanel,
				1,
				yReset++,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// construct the reserved and allocated pages panels.
		ASABaseGridBagPanel rPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		rPanel.add(	reservedPagesLabel,
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							ASAGOConstants.INSETS,
							0,
							0);

		rPanel.add(	reservedPagesSpinBox,
							1,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.EAST,
							GridBagConstraints.NONE,
							ASAGOConstants.INSETS,
							0,
							0);


		ASABaseGridBagPanel aPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		aPanel.add(	allocatedPagesLabel,
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							ASAGOConstants.INSETS,
							0,
							0);

		aPanel.add(	allocatedPagesSpinBox,
							1,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.EAST,
							GridBagConstraints.NONE,
							ASAGOConstants.INSETS,
							0,
							0);

		thresholdPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		// Both halves have weightx 0.5, so extra width is split evenly. With fill NONE and anchors
		// WEST and EAST, the reserved pages group sits at the left edge and the allocated pages
		// group at the right.
		thresholdPanel.add(	rPanel,
								0,
								0,
								1,
								1,
								0.5,
								0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								ASAGOConstants.INSETS,
								0,
								0);

		thresholdPanel.add(	aPanel,
								1,
								0,
								1,
								1,
								0.5,
								0.0,
								GridBagConstraints.EAST,
								GridBagConstraints.NONE,
								ASAGOConstants.INSETS,
								0,
								0);

		// The titled border goes on the outer threshold panel, so one frame encloses both count
		// groups rather than each having its own.
		thresholdPanel.setBorder(
			BorderFactory.createTitledBorder(
				MessageText.getString("LABC_THRESHOLD_VALUES")));

		// No glue row follows. The radio panel and this panel both have weighty 1.0, so they split
		// any spare height between them, and this one fills BOTH directions within its share.
		add(	thresholdPanel,
				1,
				yReset++,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				ASAGOConstants.INSETS,
				0,
				0);

	}
}
