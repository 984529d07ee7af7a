/*
 * Builds the general properties page for a group: an icon and name, the type, then a user list
 * area with Add, Remove and Properties buttons to its right. The grid has three columns: the list
 * fills columns 0 and 1, and the buttons sit in column 2. Widgets that hold values or take actions
 * are public fields, while the icon and the type caption stay private.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class GroupPropGOGeneralPage extends ASEBaseGridBagPanel {
	
	private ASALabel iconLabel;

	public ASETextLabel nameTextLabel;

	private ASALabel typeLabel;

	public ASALabel typeTextLabel;

	public ASEMultiLineLabel userListLabel;

	public ASAScrollPane userListScrollPane;
	
	public ASAButton addButton;

	public ASAButton removeButton;

	public ASAButton propertiesButton;
	
	public GroupPropGOGeneralPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// Icon
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getGroupLargeImage()));
		
		// Name
		nameTextLabel = new ASETextLabel();
		
		// Type
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE")); 
		typeTextLabel = new ASALabel(ASEUtils.getString("DISP_GROUP_TEXT"));

		// User list
		userListLabel = new ASEMultiLineLabel(ASEUtils.getString("GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST")); 
		// Created with no view; the 200 by 200 preferred size reserves room for the list area.
		userListScrollPane = new ASAScrollPane();
		userListScrollPane.setPreferredSize(new Dimension(200, 200));
		
		// Add
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG")); 
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
		
		// Remove
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE")); 
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
		
		// Properties
		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES")); 
    	propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
		
		// Trace: icon and name at 0, separator 1, type 2, separator 3, user list caption 4, scroll
		// pane spanning rows 5 to 8, then Add at 6, Remove at 7 and Properties at 8, because row
		// has already advanced past the pane's first row.
		int row = 0;
		
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 2 carries the name across columns 1 and 2.
		add(nameTextLabel, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		// Width 3 runs the caption across the list and the button column.
		add(userListLabel, 0, row++, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Width 2 and height 4 make the pane span columns 0 and 1 and rows 5 to 8; it is the only
		// cell with weights, so it absorbs all extra space.
		add(userListScrollPane, 0, row++, 2, 4, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
		// HORIZONTAL fill makes each button as wide as column 2, so all three match the widest
		// one.
		add(addButton, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(removeButton, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Placed without row++ because nothing comes after it.
		add(propertiesButton, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}
	
}
