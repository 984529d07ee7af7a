/*
 * Builds the miscellaneous properties page for a unique constraint. A segment chooser with a
 * Properties button sits on top, followed by three spin boxes for rows per page, reserve page gap
 * and fill factor. Each caption is tied to its control with setLabelFor, so the caption's mnemonic
 * moves focus to that control. Only row 0 uses three grid columns; the spin box rows use columns 0
 * and 1.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UniqueConstraintPropGOMiscPage extends ASEBaseGridBagPanel
{

	public ASALabel segmentLabel;
	public ASAComboBox segmentComboBox;
	public ASAButton propertiesButton;
	public ASALabel rowPerPageLabel;
	public ASESpinBox rowPerPageSpinBox;
	public ASALabel reservePageGapLabel;
	public ASESpinBox reservePageGapSpinBox;
	public ASALabel fillFactorLabel;
	public ASESpinBox fillFactorSpinBox;

	public UniqueConstraintPropGOMiscPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		segmentLabel = new ASALabel(ASEUtils.getString("LABC_SEGMENT"));
		segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SEGMENT"));
		segmentComboBox = new ASAComboBox();
		// The combo box is set to hold icon and text entries and is given a preferred width of
		// 130.
		segmentComboBox.setHasIconTextData(true);
		segmentComboBox.setPreferredWidth(130);
		segmentLabel.setLabelFor(segmentComboBox);

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));

		rowPerPageLabel = new ASALabel(ASEUtils.getString("LABC_ROWS_PER_PAGE"));
		rowPerPageLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ROWS_PER_PAGE"));
		// All three spin boxes are built the same way, with argument 1 and
		// setPreferredWidthToDigits(6), so they line up at the same width.
		rowPerPageSpinBox = new ASESpinBox(1);
		rowPerPageSpinBox.setPreferredWidthToDigits(6);
		rowPerPageLabel.setLabelFor(rowPerPageSpinBox);

		reservePageGapLabel = new ASALabel(ASEUtils.getString("LABC_RESERVE_PAGE_GAP"));
		reservePageGapLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RESERVE_PAGE_GAP"));
		reservePageGapSpinBox = new ASESpinBox(1);
		reservePageGapSpinBox.setPreferredWidthToDigits(6);
		reservePageGapLabel.setLabelFor(reservePageGapSpinBox);

		fillFactorLabel = new ASALabel(ASEUtils.getString("LABC_FILL_FACTOR"));
		fillFactorLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_FILL_FACTOR"));
		fillFactorSpinBox = new ASESpinBox(1);
		fillFactorSpinBox.setPreferredWidthToDigits(6);
		fillFactorLabel.setLabelFor(fillFactorSpinBox);

		// The counter is used only from the separator onward, giving separator 1, rows per page 2,
		// reserve page gap 3, fill factor 4 and glue 5. The top row is placed at a fixed row 0.
		int i = 0;

		add(segmentLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Only the combo box takes weight 1.0 and fills horizontally. Extra width goes to it, and
		// the button in column 2 stays beside it at its own size.
		add(segmentComboBox, 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(propertiesButton, 2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		// Width 0 (GridBagConstraints.REMAINDER) lets the separator span all three columns used on
		// row 0.
		add(new ASASeparator(), 0, ++i, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(rowPerPageLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// The spin boxes use no fill and zero weight, so they keep their preferred width.
		add(rowPerPageSpinBox, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(reservePageGapLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(reservePageGapSpinBox, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(fillFactorLabel, 0, ++i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(fillFactorSpinBox, 1, i, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		// Glue on row 5 takes the spare height, so rows 0 to 4 stay at the top.
		add(Box.createGlue(), 0, ++i, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}

}
