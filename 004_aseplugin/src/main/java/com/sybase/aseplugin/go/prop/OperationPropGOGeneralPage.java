/*
 * Builds a read-only properties page for an operation: icon and name, a separator, then signature,
 * return type and description rows in a two-column grid. Widgets are created as they are declared,
 * and the constructor places them in one pass; only the description gets a size hint. A glue row
 * at the bottom takes leftover height so the rows stay at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Property panel for operation.
 */
public class OperationPropGOGeneralPage
	extends ASEBaseGridBagPanel
{
	/* Labels */
	public ASALabel				iconLabel			= new ASALabel(
			new ImageIcon(
				ASEImages.getOperationLargeImage()));
	public ASETextLabel			nameTextLabel		= new ASETextLabel();
	public ASALabel				signatureLabel		= new ASALabel(ASEUtils
															.getString("LABC_SIGNATURE"));
	public ASETextLabel			signatureTextLabel	= new ASETextLabel();
	public ASALabel				returnTypeLabel		= new ASALabel(ASEUtils
															.getString("LABC_RETURN_TYPE"));
	public ASETextLabel			returnTypeTextLabel	= new ASETextLabel();
	public ASALabel				descLabel			= new ASALabel(ASEUtils
															.getString("LABC_DESCRIPTION"));
	public ASEMultiLineLabel	descMultiLineLabel	= new ASEMultiLineLabel();
	
	public OperationPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		// Gives the multi-line description a starting box of 300 by 50 pixels, which also makes
		// column 1 want at least 300 pixels of width.
		descMultiLineLabel.setPreferredSize(new Dimension(300, 50));
		/* Layout */
		int row = 0;
		// icon and name
		add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// Weights are passed here as ints such as 1 and 0, where other pages pass 1.0 and 0.0 for
		// the same parameters.
		add(nameTextLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Attributes
		add(new ASASeparator(), 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Signature
		add(signatureLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// Signature and return type take weightx 1 with HORIZONTAL fill, so they stretch with the
		// page's width.
		add(signatureTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Return type
		add(returnTypeLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(returnTypeTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Description
		add(descLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(descMultiLineLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue with weights 1 and 1 and BOTH fill soaks up spare height below the description.
		add(Box.createGlue(), 0, ++row, 0, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
