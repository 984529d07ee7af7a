/*
 * Builds the Default Login Mappings page of a remote server property sheet as one column: an
 * explanatory label, three radio buttons that form one group, then a login combo box. Each control
 * is a public field, so the owning code sets values and attaches behaviour; this constructor only
 * creates the controls and places them, one row per nRow step.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This Panel contains all controls that appear in the Default Login Mappings Page.
 */
public class RemoteServerPropGODefaultLoginPage extends ASEBaseGridBagPanel {

	public ASEMultiLineLabel defaultMappingMultiLineLabel;
	public ASARadioButton noneRadioButton;
	public ASARadioButton mapLocalRadioButton;
	public ASARadioButton mapAllRadioButton;
	/**
	 * Sits directly under the last radio button and uses the INSETS_INDENT_LAST margin rather than
	 * the margins of the buttons above it.
	 */
	public ASAComboBox loginComboBox;

	/**
	 * Constructor - common initialization.
	 */
	public RemoteServerPropGODefaultLoginPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		defaultMappingMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING"));
		noneRadioButton = new ASARadioButton(ASEUtils.getString("REMOTE_SERVER_PROP_RADB_NONE"));
		noneRadioButton.setMnemonic(ASEUtils.getMnemonic("REMOTE_SERVER_PROP_MNEM_NONE"));
		mapLocalRadioButton = new ASARadioButton(ASEUtils.getString("REMOTE_SERVER_PROP_RADB_SAME_NAMES"));
		mapLocalRadioButton.setMnemonic(ASEUtils.getMnemonic("REMOTE_SERVER_PROP_MNEM_SAME_NAMES"));
		mapAllRadioButton = new ASARadioButton(ASEUtils.getString("REMOTE_SERVER_PROP_RADB_SINGLE"));
		mapAllRadioButton.setMnemonic(ASEUtils.getMnemonic("REMOTE_SERVER_PROP_MNEM_SINGLE"));
		// Putting the three buttons in one group means selecting any of them deselects the other
		// two.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { noneRadioButton, mapLocalRadioButton, mapAllRadioButton });
		loginComboBox = new ASAComboBox();
		// combo items carry both an icon and text
		loginComboBox.setHasIconTextData(true);
		int nRow = 0;
		// The arguments follow GridBagConstraints order: column, row, width, height, x weight, y
		// weight, anchor, fill, insets and internal padding. An x weight of 1.0 with HORIZONTAL
		// fill lets the label widen with the page.
		add(
			defaultMappingMultiLineLabel,
			0,
			nRow,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS,
			0,
			0);
		nRow++;
		// FIRST and then MIDDLE insets space the three buttons as one block. NONE fill keeps each
		// button at its natural width.
		add(
			noneRadioButton,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS_FIRST,
			0,
			0);
		nRow++;
		add(
			mapLocalRadioButton,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS_MIDDLE,
			0,
			0);
		nRow++;
		add(
			mapAllRadioButton,
			0,
			nRow,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASEBaseGridBagPanel.INSETS_MIDDLE,
			0,
			0);
		nRow++;
		add(
			loginComboBox,
			0,
			nRow,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASEBaseGridBagPanel.INSETS_INDENT_LAST,
			0,
			0);
		nRow++;
		// A width of 0 is GridBagConstraints.REMAINDER, so the glue spans the row. It has the only
		// nonzero y weight, so all spare height goes to it.
		add(
			Box.createGlue(),
			0,
			nRow,
			0,
			1,
			1.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			ASEBaseGridBagPanel.INSETS_NONE,
			0,
			0);
	}
}
