/*
 * Builds the cache type and size page of the cache property sheet. A grouped radio pair chooses
 * between data-and-log and log-only caching; below it, three rows show available space, current
 * size and a configured size in MB, the last editable in a text field. A Show in combo box, an
 * overhead text with its calculate button and a restart notice follow. Captions for the three size
 * rows are private and fixed, while value, unit and input components are public for the owning
 * code to fill and read.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Cache type and size page of the cache property sheet.
 */
public class CachePropGOPage2 extends ASEBaseGridBagPanel
{

	// components of this GUI
	public ASEMultiLineLabel cacheTypeMultiLineLabel = new ASEMultiLineLabel(
		ASEUtils.getString("CACHE_PROP_SENT_CACHE_TYPE"));

	public ASARadioButton dataLogRadioButton = new ASARadioButton(
		ASEUtils.getString("CACHE_PROP_RADB_DATA_LOG"));
	public ASARadioButton onlyLogRadioButton;

	private ASALabel availableSpaceLabel;
	public ASETextLabel availableSpaceTextLabel;
	public ASALabel availableSpaceUnitLabel;

	private ASALabel currentSizeLabel;
	public ASETextLabel currentSizeTextLabel;
	public ASALabel currentSizeUnitLabel;

	private ASALabel configuredLabel;
	public ASETextField configuredTextField;
	public ASALabel configuredUnitLabel;

	public ASALabel showInLabel;
	public ASAComboBox showInComboBox;

	public ASEMultiLineLabel needRestartMultiLineLabel;
	public ASEMultiLineLabel overheadLabel;
	public ASAButton overheadButton;

	/**
	 * Constructor
	 */
	public CachePropGOPage2()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		dataLogRadioButton.setMnemonic(ASEUtils.getMnemonic("CACHE_PROP_MNEM_DATA_LOG"));

		// onlyLogRadioButton
		onlyLogRadioButton = new ASARadioButton(ASEUtils.getString("CACHE_PROP_RADB_ONLY_LOG"));
		onlyLogRadioButton.setMnemonic(ASEUtils.getMnemonic("CACHE_PROP_MNEM_ONLY_LOG"));

		// button group
		ASAButtonGroup.createButtonGroup(new ASARadioButton[]
			{ dataLogRadioButton, onlyLogRadioButton });

		availableSpaceLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_AVAILABLE_SPACE"));
		availableSpaceTextLabel = new ASETextLabel();
		availableSpaceUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB"));

		currentSizeLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_CURRENT_SIZE"));
		currentSizeTextLabel = new ASETextLabel();
		currentSizeUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB"));

		configuredLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_CURRENT_CONFIGURED"));
		configuredLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CACHE_PROP_MNEM_CURRENT_CONFIGURED"));
		configuredTextField = new ASETextField();
		// Setting a new document replaces the field's content model, so it happens before any
		// value is put in the field; text set earlier would be lost.
		configuredTextField.setDocument(new NumericsOnlyDocument(false));
		configuredUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB"));
		// With setLabelFor, pressing the label's displayed mnemonic moves focus to the text field;
		// the same pairing is made for Show in below.
		configuredLabel.setLabelFor(configuredTextField);

		showInLabel = new ASALabel(ASEUtils.getString("LABC_SHOW_IN"));
		showInLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SHOW_IN"));
		showInComboBox = new ASAComboBox();
		showInLabel.setLabelFor(showInComboBox);

		overheadLabel = new ASEMultiLineLabel(
			ASEUtils.getString("CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD"));
		overheadButton = new ASAButton(ASEUtils.getString("CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD"));
		overheadButton.setMnemonic(ASEUtils.getMnemonic("CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD"));

		needRestartMultiLineLabel = new ASEMultiLineLabel(
			ASEUtils.getString("CACHE_PROP_LABC_NEED_RESTART"));

		// Row starts at 0 and each add post-increments it on the last column of its row, giving:
		// type text 0, radios 1 and 2, separator 3, available 4, current 5, configured 6, show in
		// 7, overhead text 8, overhead button 9, restart notice 10, glue 11.
		int row = 0;

		// add components to panel
		add(cacheTypeMultiLineLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(dataLogRadioButton, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		add(onlyLogRadioButton, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The three size rows share columns 0 to 2 as caption, value and unit; among them only the
		// configured field has horizontal weight, so its column takes the spare width.
		add(availableSpaceLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(availableSpaceTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(availableSpaceUnitLabel, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		add(currentSizeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(currentSizeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(currentSizeUnitLabel, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		add(configuredLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(configuredTextField, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(configuredUnitLabel, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		add(showInLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// The combo box spans columns 1 and 2, covering the unit column since this row has no
		// unit.
		add(showInComboBox, 1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(overheadLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Starting in column 1 with REMAINDER width, the button is indented past the caption
		// column and stretched across the rest of its row.
		add(overheadButton, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The notice and the glue use an explicit width of 3, which covers all three columns just
		// as REMAINDER would here.
		add(needRestartMultiLineLabel, 0, row++, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Only the glue has vertical weight, so spare height gathers below the notice.
		add(Box.createGlue(), 0, row, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, ASEBaseGridBagPanel.INSETS_NONE, 0, 0);
	}
}
