/*
 * Lays out a connection-cache settings page. It places two full-width check boxes, a label beside
 * a field for the number of cached connections, a service-name label with its field on the row
 * beneath, and a glue filler. Widgets are public fields for outside code to read and set; the
 * constructor only creates, labels and places them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBConnCachePropGOPage2 extends ASABaseGridBagPanel implements EJBConstants {
	/**
	 * Built in its field initializer, which runs before the constructor, so the constructor can
	 * set its mnemonic straight away.
	 */
	public ASACheckBox cacheByNameCheckBox = new ASACheckBox(MessageText.getString("CHKC_ENABLE_CAHCE_BY_NAME_ACCESS"));
	public ASACheckBox sanityCheckBox;
	public ASALabel numberOfConnectionLabel;
	public ASATextField numberOfConnectionTextField;
	public ASALabel serviceNameLabel;
	public ASATextField serviceNameTextField;

	/**
	* This constructs a new EJBConnCachePropGOPage2 and lays out all the components.
	*/
	public EJBConnCachePropGOPage2() {
		// currentRow is pre-incremented, so the first check box lands in row 1.
		int currentRow = 0;
		cacheByNameCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENABLE_CAHCE_BY_NAME_ACCESS"));
		sanityCheckBox = new ASACheckBox(MessageText.getString("CHKC_ENABLED_CONNECTION_SANITY_CHECK"));
		sanityCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENABLED_CONNECTION_SANITY_CHECK"));
		numberOfConnectionLabel = new ASALabel (MessageText.getString("LABC_NUMBER_OF_CONNECTIONS_IN_CACHE"));
		numberOfConnectionLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_NUMBER_OF_CONNECTIONS_IN_CACHE"));
		numberOfConnectionTextField= new ASATextField();
		numberOfConnectionLabel.setLabelFor(numberOfConnectionTextField);
		serviceNameLabel = new ASALabel(MessageText.getString("LABC_SERVICE_NAME"));
		serviceNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNUM_SERVICE_NAME"));
		serviceNameTextField = new ASATextField();
		serviceNameLabel.setLabelFor(serviceNameTextField);

		// Both check boxes get width 0 (REMAINDER), each filling its own row.
		add(cacheByNameCheckBox, 0, ++currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(sanityCheckBox, 0, ++currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Row 3 pairs the label in column 0, at its own size, with the field stretching from
		// column 1 to the row's end.
		add(numberOfConnectionLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(numberOfConnectionTextField, 1, currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The service-name label takes row 4 with width 1, while its field is put on row 5 at full
		// width rather than beside the label.
		add(serviceNameLabel, 0, ++currentRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(serviceNameTextField, 0, ++currentRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// filler at end
		Component glue = Box.createGlue();
		// The glue lands in row 6, weighted 1.0 in both directions, so spare height gathers below
		// the settings.
		add(glue, 0, ++currentRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	} 
}
