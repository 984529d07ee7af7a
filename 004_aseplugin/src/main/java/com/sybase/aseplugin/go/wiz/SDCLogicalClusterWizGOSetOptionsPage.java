/*
 * Builds a wizard page of cluster options. It offers two radio buttons for the system view, a
 * startup-automatic checkbox, and combo boxes for failover, down-routing and login-distribution
 * modes, plus a fail-to-any checkbox and a role checkbox. Rows are laid out on a three-column
 * grid, with the row counter i advanced after each line of controls. Both checkboxes are selected
 * by default, and the radio pair starts with neither button selected. Every combo box starts
 * empty, and all controls are public fields, so their contents are filled and their values read
 * from outside.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

public class SDCLogicalClusterWizGOSetOptionsPage extends ASEBaseWizGOPage implements ASEConstants {

	public ASEMultiLineLabel introTextMultiLineLabel;
	public ASALabel viewLabel;
	public ASARadioButton systemViewInstanceRadioButton;
	public ASARadioButton systemViewClusterRadioButton;
	public ASACheckBox startupAutomaticCheckBox;
	public ASALabel failoverLabel;
	public ASAComboBox failoverModeComboBox;
	public ASACheckBox failToAnyCheckBox;
	public ASALabel downRoutingLabel;
	public ASAComboBox downRoutingModeComboBox;
	public ASALabel loginDistributionLabel;
	public ASAComboBox loginDistributionModeComboBox;
	public ASALabel roleLabel;
	public ASACheckBox roleSystemCheckBox;
	public ASACheckBox roleOpenCheckBox;

	public SDCLogicalClusterWizGOSetOptionsPage() {
		super(ASEImages.getServerGroupWizardImage());
		init();
	}

	private void init() {
		introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("LABC_SDC_SET_OPTIONS"));

		viewLabel = new ASALabel(ASEUtils.getString("DNAME_SDC_LC_SYSTEM_VIEW"));

		systemViewInstanceRadioButton = new ASARadioButton(ASEUtils.getString("SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE"));
		systemViewInstanceRadioButton.setMnemonic(ASEUtils.getMnemonic("SDC_PROP_MNEM_FAILOVER_TYPE_INSTANCE"));

		systemViewClusterRadioButton = new ASARadioButton(ASEUtils.getString("SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER"));
		systemViewClusterRadioButton.setMnemonic(ASEUtils.getMnemonic("SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER"));

		// Grouping the two radio buttons makes them mutually exclusive; neither is selected here.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { systemViewInstanceRadioButton, systemViewClusterRadioButton });

		startupAutomaticCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_STARTUP_AUTOMATIC"));
		startupAutomaticCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_STARTUP_AUTOMATIC"));
		// Automatic startup is on by default.
		startupAutomaticCheckBox.setSelected(true);

		failoverLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_FAILOVER_MODE"));
		failoverModeComboBox = new ASAComboBox();
		failToAnyCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_FAILTOANY"));
		failToAnyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_FAILTOANY"));

		// Pairing setLabelFor with a displayed mnemonic lets the label's mnemonic key move focus
		// to the combo box.
		failoverLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_FAILOVER_MODE"));
		failoverLabel.setLabelFor(failoverModeComboBox);
		// Fail-to-any is on by default.
		failToAnyCheckBox.setSelected(true);

		downRoutingLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_DOWNROUTING_MODE"));
		downRoutingModeComboBox = new ASAComboBox();
		downRoutingLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_SDC_PROP_DOWNROUTING_MODE"));
		downRoutingLabel.setLabelFor(downRoutingModeComboBox);

		loginDistributionLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_LOGINDISTRIBUTION_MODE"));
		// The login-distribution combo is built from an empty Vector, so it also starts with no
		// entries.
		Vector items = new Vector();
		loginDistributionModeComboBox = new ASAComboBox(items);
		roleOpenCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_ROLE_OPEN"));

		loginDistributionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_LOGINDISTRIBUTION_MODE"));
		loginDistributionLabel.setLabelFor(loginDistributionModeComboBox);

		roleLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_ROLES"));
		roleOpenCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_ROLE_OPEN"));

		// add components on the panel

		int i = 0;

		// The intro label spans all three columns of row 0.
		add(introTextMultiLineLabel, 1, i, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		i++;

		// viewLabel stays on the first radio row, while the two radio buttons stack in column 2
		// across two rows using INSETS_FIRST and INSETS_LAST.
		add(viewLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(systemViewInstanceRadioButton, 2, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		i++;
		add(systemViewClusterRadioButton, 2, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		i++;

		// gridwidth 2 lets the checkbox text run across both the label column and the control
		// column.
		add(startupAutomaticCheckBox, 1, i, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		i++;

		add(failoverLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Combos have weightx 1.0, so they take the page's extra width; column 3 is used only by
		// failToAnyCheckBox, on the same row.
		add(failoverModeComboBox, 2, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(failToAnyCheckBox, 3, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		i++;

		add(downRoutingLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(downRoutingModeComboBox, 2, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		i++;

		add(loginDistributionLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(loginDistributionModeComboBox, 2, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		i++;

		// The role row shows roleLabel and roleOpenCheckBox in the same label-then-control pattern
		// as the rows above.
		add(roleLabel, 1, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(roleOpenCheckBox, 2, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		i++;

		// The final glue row has weights of 1.0 on both axes, which pushes every option row to the
		// top of the page.
		add(Box.createGlue(), 1, i++, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
