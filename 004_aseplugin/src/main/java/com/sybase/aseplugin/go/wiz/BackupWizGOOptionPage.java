/*
 * Builds a wizard page where the user picks one of four exclusive radio buttons for the amount of
 * dump data. Below them sits a titled panel with two labelled spin boxes for threshold page
 * counts. Each spin box shares a small grid panel with its label, the two small panels sit side by
 * side inside the threshold panel, and that panel is indented under the buttons. No listeners are
 * added here, so enabling the threshold controls or reading the choice is done by code that holds
 * these public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;

public class BackupWizGOOptionPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel dumpDataAmountMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_DUMP_DATA_AMOUNT")); //$NON-NLS-1$
	
	/**
	 * This is the only button built with true as its second argument, so it is the group's first
	 * selection.
	 */
	public ASARadioButton defaultRadioButton = new ASARadioButton(ASEUtils.getString("RADB_DEFAULT"), true); //$NON-NLS-1$
	public ASARadioButton maximumRadioButton;
	public ASARadioButton minimumRadioButton;
	public ASARadioButton advancedRadioButton;
	
	public ASALabel reservedPagesLabel;
	public ASESpinBox reservedPagesSpinBox;
	public ASALabel allocatedPagesLabel;
	public ASESpinBox allocatedPagesSpinBox;
	
	public ASEMnemGridBagPanel thresholdPanel;

	public BackupWizGOOptionPage()
	{
		super(ASEImages.getBackupWizardImage());

		defaultRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT")); //$NON-NLS-1$
		maximumRadioButton = new ASARadioButton(ASEUtils.getString("RADB_MAXIMUM")); //$NON-NLS-1$
		maximumRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MAXIMUM")); //$NON-NLS-1$
		minimumRadioButton = new ASARadioButton(ASEUtils.getString("RADB_MINIMUM")); //$NON-NLS-1$
		minimumRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MINIMUM")); //$NON-NLS-1$
		advancedRadioButton = new ASARadioButton(ASEUtils.getString("RADB_ADVANCED")); //$NON-NLS-1$
		advancedRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADVANCED")); //$NON-NLS-1$
		// The group lets at most one of the four buttons be selected. Its add order does not
		// affect the layout, where the minimum button appears above the maximum one.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(defaultRadioButton);
		buttonGroup.add(maximumRadioButton);
		buttonGroup.add(minimumRadioButton);
		buttonGroup.add(advancedRadioButton);

		reservedPagesLabel = new ASALabel(ASEUtils.getString("LABC_RESERVED_PAGES")); //$NON-NLS-1$
		reservedPagesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESERVED_PAGES")); //$NON-NLS-1$
		reservedPagesSpinBox = new ASESpinBox(85, 0, Integer.MAX_VALUE, 1);
		reservedPagesSpinBox.setPreferredWidthToDigits(6);
		// Linking label and spin box lets the label's mnemonic move keyboard focus to the spin
		// box.
		reservedPagesLabel.setLabelFor(reservedPagesSpinBox);
		allocatedPagesLabel = new ASALabel(ASEUtils.getString("LABC_ALLOCATED_PAGES")); //$NON-NLS-1$
		allocatedPagesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ALLOCATED_PAGES")); //$NON-NLS-1$
		allocatedPagesSpinBox = new ASESpinBox(40, 0, Integer.MAX_VALUE, 1);
		allocatedPagesSpinBox.setPreferredWidthToDigits(6);
		allocatedPagesLabel.setLabelFor(allocatedPagesSpinBox);

		// Built with INSETS_NONE, so the nested panel adds no margin beyond the INSETS given to
		// its own cells.
		ASEMnemGridBagPanel reservedPagesPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		reservedPagesPanel.add(reservedPagesLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The label column has weight 0 and the spin box weight 1.0, so any extra width goes to
		// the spin box.
		reservedPagesPanel.add(reservedPagesSpinBox, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		ASEMnemGridBagPanel allocatedPagesPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		allocatedPagesPanel.add(allocatedPagesLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		allocatedPagesPanel.add(allocatedPagesSpinBox, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		thresholdPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		// Both sub-panels have weightx 1.0, so they share the threshold panel's width between
		// them.
		thresholdPanel.add(reservedPagesPanel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		thresholdPanel.add(allocatedPagesPanel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// This glue in row 1 takes the spare height inside the border, keeping the spin boxes at
		// its top.
		thresholdPanel.add(Box.createGlue(), 1, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
		thresholdPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString("LABC_THRESHOLD_VALUES"))); //$NON-NLS-1$

		int index = 0;
		this.add(dumpDataAmountMultiLineLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		// INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST go to the first, inner and last buttons of
		// the stack.
		this.add(defaultRadioButton, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		index++;
		this.add(minimumRadioButton, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		index++;
		this.add(maximumRadioButton, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		index++;
		this.add(advancedRadioButton, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		index++;
		// With both weights at 1.0 and BOTH fill, the threshold panel takes the page's spare
		// space, so this page adds no trailing glue. INSETS_INDENT is used only here, for the
		// panel placed below the buttons.
		this.add(thresholdPanel, 1, index, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);
	}
}
