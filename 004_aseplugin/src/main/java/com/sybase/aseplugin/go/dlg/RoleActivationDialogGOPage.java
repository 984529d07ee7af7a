/*
 * Builds a dialog page for turning roles on or off: a caption with a Properties button beside it,
 * a scrolling multi-select role list, and a password label and field. The constructor only creates
 * and places the widgets and attaches no listeners.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RoleActivationDialogGOPage extends ASEBaseGridBagPanel{

	public ASAMultiLineLabel rolesMultiLineLabel;
	public ASAMultiList rolesMultiList;
	public ASALabel passwdLabel;
	public ASAPasswordField passwdField;
	public ASAButton propertiesButton;

	public RoleActivationDialogGOPage(){
		super(ASEBaseGridBagPanel.DIALOG);

		rolesMultiLineLabel = new ASAMultiLineLabel(ASEUtils.getString("LABC_ROLE_TO_ACTIVATE_AND_DEACTIVATE"));
		rolesMultiList = new ASAMultiList();
		rolesMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
		passwdLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
		passwdLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
		passwdField = new ASAPasswordField();
		passwdLabel.setLabelFor(passwdField);
		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		int i = 0;

		// The caption and button share a nested panel so the button sits at the right end of the
		// caption row. The caption takes all extra width (weight 1.0) and the button none.
		ASEMnemGridBagPanel rolesPanel = new ASEMnemGridBagPanel();
		rolesPanel.add(rolesMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		rolesPanel.add(propertiesButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(rolesPanel, 0, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Only the list has vertical weight, so it takes any extra height when the dialog grows.
		add(rolesMultiList.getScrollPane(), 0, i++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// i is 2 here, so i+=1 puts the password row at 3 and leaves row 2 empty, which
		// GridBagLayout gives no height. The field shares row 3, and its postfix i++ leaves i at
		// 4.
		add(passwdLabel, 0, i+=1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(passwdField, 1, i++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}

}
