/*
 * Builds the first property page for a connection cache. It places a header row with a large icon
 * and a name label, then a separator and a label over a description scroll pane. Label-and-field
 * rows follow for server name, user name and password, then a ping button, then a
 * DLL-or-driver-name label above its own full-width field, with glue at the end. All widgets are
 * public fields, so outside code fills values and handles the ping button; the constructor only
 * creates, labels and positions them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Panel to lay out a property page.
 *
 */

public class EJBConnCachePropGOPage1 extends ASABaseGridBagPanel implements EJBConstants {
	/**
	 * Field initializers run before the constructor body, so the icon image is loaded from
	 * ASEImages when each page instance is created.
	 */
	public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEJBConnCacheLargeImage()));
	public ASETextLabel nameTextLabel = new ASETextLabel();
	public ASALabel descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
	public ASAScrollPane descriptionScrollPane = new ASAScrollPane();
	public ASALabel serverNameLabel;
	public ASATextField serverNameTextField;
	public ASALabel userNameLabel;
	public ASATextField userNameTextField;
	public ASALabel passwordLabel;  
	public ASAPasswordField passwordField;
	public ASAButton pingButton;
	public ASALabel DLLorDriverNameLabel;
	public ASATextField DLLorDriverNameTextField;

	/** 
	* This constructs a new EJBConnCachePropGOPage1 and lays out all the
	* components.
	*/
	public EJBConnCachePropGOPage1() {
		// Pre-incrementing currentRow puts the header in row 1, leaving row 0 empty and without
		// height.
		int currentRow = 0;
		// Preferred size 300x100 sets the description area's starting size; its 0.5 vertical
		// weight lets it grow.
		descriptionScrollPane.setPreferredSize(new Dimension(300, 100));
		serverNameLabel = new ASALabel(MessageText.getString("LABC_SERVER_NAME"));
		serverNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SERVER_NAME"));
		serverNameTextField = new ASATextField();
		// Each label is tied to its field with setLabelFor, so the label's displayed mnemonic
		// moves focus into the matching input.
		serverNameLabel.setLabelFor(serverNameTextField);
		userNameLabel = new ASALabel(MessageText.getString("LABC_USER_NAME"));
		userNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_USER_NAME"));
		userNameTextField = new ASATextField();
		userNameLabel.setLabelFor(userNameTextField);
		passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
		passwordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PASSWORD"));
		passwordField = new ASAPasswordField();
		passwordLabel.setLabelFor(passwordField);
		pingButton =  new ASAButton(MessageText.getString("BTTN_PING"));
		pingButton.setMnemonic(Support.getMnemonic("MNEM_PING"));
		DLLorDriverNameLabel = new ASALabel(MessageText.getString("LABC_DLL_OR_DRIVER_NAME"));
		DLLorDriverNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DLL_OR_DRIVER_NAME"));
		DLLorDriverNameTextField = new ASATextField();
		DLLorDriverNameLabel.setLabelFor(DLLorDriverNameTextField);

		// Header row: the icon sits in column 0 at its own size (fill NONE, weight 0), and the
		// name label spans from column 1 to the row's end with weight 1.0, anchored EAST.
		add(iconLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(nameTextLabel, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The separator is a local, spanning a full row (width 0 is REMAINDER) under the header.
		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(descriptionLabel, 0, ++currentRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(descriptionScrollPane, 0, ++currentRow, 0, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// Label-and-field rows use one pattern: the label in column 0 with width 1 and no fill,
		// the field from column 1 to the end with horizontal weight 1.0 so only the field widens.
		add(serverNameLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(serverNameTextField, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(serverNameLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(serverNameTextField, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(userNameLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(userNameTextField, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(passwordLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(passwordField, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The ping button sits alone in column 0 with fill NONE, so it keeps its preferred width
		// instead of stretching across the row.
		add(pingButton, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Unlike the labels above, this label takes a whole row, and its text field goes on the
		// next row, also at full width.
		add(DLLorDriverNameLabel, 0, ++currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(DLLorDriverNameTextField, 0, ++currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// Glue in the final row, weighted 1.0 both ways, absorbs leftover space so the form stays
		// packed at the top.
		Component glue = Box.createGlue();
		add(glue, 0, ++currentRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

	}
}
