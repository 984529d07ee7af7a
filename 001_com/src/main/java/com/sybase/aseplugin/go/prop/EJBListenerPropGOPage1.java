/*
 * Builds a property page that shows a listener's large icon and name, then a protocol combo box
 * and host and port text fields, each with its label, laid out in rows of a grid bag panel. The
 * constructor only creates, labels and places these components; it sets no values and adds no
 * listeners. The components are public fields so that other code can reach them after the page is
 * built.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class EJBListenerPropGOPage1  extends ASABaseGridBagPanel implements EJBConstants{
	/**
	 * The icon and name label are created at field initialisation, before the constructor runs, so
	 * they already exist when the constructor lays them out on the first row.
	 */
	public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getEJBListenerLargeImage()));
	
	public ASETextLabel nameTextLabel = new ASETextLabel();
	
	public ASALabel protocolLabel = new ASALabel(MessageText.getString("LABC_PORTOCOL"));
	public ASAComboBox protocolComboBox = new ASAComboBox();

	public ASALabel hostLabel ;
	public ASATextField hostTextField;

	public ASALabel portLabel ;
	public ASATextField portTextField;
	
	
	/**
	 * Each label gets a mnemonic and is bound to its input with setLabelFor, so pressing the
	 * label's mnemonic moves focus to the combo box or text field it names.
	 */
	public EJBListenerPropGOPage1(){
		protocolLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORTOCOL"));
		protocolLabel.setLabelFor(protocolComboBox);
		
		hostLabel = new ASALabel(MessageText.getString("LABC_HOST"));
		hostTextField = new ASATextField();
		hostLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOST"));
		hostLabel.setLabelFor(hostTextField);
		
		portLabel = new ASALabel(MessageText.getString("LABC_PORT"));
		portTextField = new ASATextField();
		portLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PORT"));
		portLabel.setLabelFor(portTextField);
				
		// The row counter is pre-incremented, so rows start at 1. A label and its input share a
		// row because only the label's add call advances the counter.
		int importY = 0;

		// The arguments follow the GridBagConstraints constructor order: column, row, width,
		// height, x and y weight, anchor, fill, insets and padding.
		add(iconLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// A width of 0 equals GridBagConstraints.REMAINDER, so the field runs to the end of the
		// row, and its x weight of 1.0 gives that column all extra width.
		add(nameTextLabel,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		ASASeparator seperator1 = new ASASeparator();
		add(seperator1, 0, ++importY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(protocolLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(protocolComboBox,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(hostLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(hostTextField,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(portLabel, 0, ++importY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(portTextField,1, importY, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	

		
		// The glue is the only component with a y weight, so it takes all spare height and keeps
		// the rows above packed at the top.
		add(Box.createGlue(), 0, ++importY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
	
	}//end
}
