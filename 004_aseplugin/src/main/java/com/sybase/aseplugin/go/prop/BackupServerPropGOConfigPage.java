/*
 * Builds the configuration page of the backup server property sheet: an intro text, a grouped pair
 * of radio buttons choosing a dedicated or a round-robin policy, a second intro text and a check
 * box enabling HA. Every component is public and is created and placed in the constructor, so the
 * code that owns the sheet reads and sets their state directly; nothing here loads or saves
 * values.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * BackupServerPropGOConfigPage gives the configuration panel for the "backup server" GO property page.
 */
public class BackupServerPropGOConfigPage extends ASEBaseGridBagPanel
{
	private static final long serialVersionUID = 7240085821854412402L;
	// components of this GUI
	public ASEMultiLineLabel introTextMultiLineLabel = new ASEMultiLineLabel(
		ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_INTRO_TEXT"));
	public ASARadioButton dedicatedPolicyRadioButton = new ASARadioButton(
		ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_TEXT"));
	public ASARadioButton roundRobinPolicyRadioButton;
	public ASEMultiLineLabel introTextMultiLineLabel1;
	public ASACheckBox enableHACheckBox;

	/**
	 * Constructor
	 */
	public BackupServerPropGOConfigPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		// dedicatedPolicyRadioButton radio button
		dedicatedPolicyRadioButton.setMnemonic(ASEUtils.getMnemonic("BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_MNEM"));

		// roundRobinPolicyRadioButton radio button
		roundRobinPolicyRadioButton = new ASARadioButton(
			ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_TEXT"));
		roundRobinPolicyRadioButton.setMnemonic(ASEUtils
			.getMnemonic("BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_MNEM"));

		// Only these two buttons go into the group, so selecting one policy clears the other; the
		// HA check box stays independent of them.
		final ASARadioButton[] buttons = new ASARadioButton[] { dedicatedPolicyRadioButton,
			roundRobinPolicyRadioButton };

		ASAButtonGroup.createButtonGroup(buttons);

		introTextMultiLineLabel1 = new ASEMultiLineLabel(
			ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_HA_INTRO_TEXT"));

		// enableHACheckBox check box
		enableHACheckBox = new ASACheckBox(ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_TEXT"));
		enableHACheckBox.setMnemonic(ASEUtils.getMnemonic("BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_MNEM"));

		// Starting at -1 and pre-incrementing gives rows 0 to 5: intro 0, dedicated 1, round robin
		// 2, HA intro 3, check box 4 and glue 5.
		int row = -1;

		// A grid width of 0 is GridBagConstraints.REMAINDER, so each item fills the rest of its
		// row.
		add(introTextMultiLineLabel, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The radio pair uses the FIRST and LAST insets rather than INSETS, so its spacing is set
		// apart from the labels around it.
		add(dedicatedPolicyRadioButton, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
		add(roundRobinPolicyRadioButton, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);
		add(introTextMultiLineLabel1, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(enableHACheckBox, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue
		Component component = Box.createGlue();
		// The glue is the only item with vertical weight, so it takes all spare height and keeps
		// the controls packed at the top.
		add(component, 0, ++row, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			INSETS_NONE, 0, 0);
	}
}
