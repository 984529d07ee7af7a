/*
 * Builds the General page for a user-defined web service. At the top are an icon and an editable
 * name, followed by a fixed type text and creator and creation-date values. Below a separator come
 * alias, service type, transport, deployed and path values, then a dependencies button. The
 * constructor creates each control and places them row by row on one grid, with a glue component
 * last to absorb spare height. The value labels are created empty and are public, so other code
 * can set their text.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The Generic Object Editor's General panel for a user-defined web service object.
 */
public class UserDefinedWebServicePropGOGeneralPage extends ASEBaseGridBagPanel {
	// display this icon for general page
	public ASALabel iconLabel;
	// name
	public ASETextField nameTextField;
	public ASALabel typeLabel;
	public ASALabel typeTextLabel;
	public ASALabel creatorLabel;
	public ASETextLabel creatorTextLabel;
	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;
	public ASAButton dependButton;
	
	/**
	 * This separator is created here and placed above the alias block. The separator under the
	 * name row is a separate, unnamed instance created during layout.
	 */
	public ASASeparator separator = new ASASeparator();
	public ASALabel aliasLabel;
	public ASETextLabel aliasTextLabel;
	public ASALabel serviceTypeLabel;
	public ASETextLabel serviceTextLabel;
	public ASALabel transportLabel;
	public ASETextLabel transportTextLabel;
	public ASALabel deployedLabel;
	public ASETextLabel deployedTextLabel;
	public ASALabel pathLabel;
	public ASETextLabel pathTextLabel;
	
	/**
	 * Constructor.
	 */
	public UserDefinedWebServicePropGOGeneralPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		int row = 0;
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getStoredProcedureLargeImage()));
		nameTextField = new ASETextField();

		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		// The type value is a plain ASALabel whose text is fixed here. The other values are
		// ASETextLabel instances left empty.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_UDWS_TYPE"));
		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();
		creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();

		dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));
		aliasLabel = new ASALabel(ASEUtils.getString("LABC_ALIAS"));
		aliasTextLabel = new ASETextLabel();
		serviceTypeLabel = new ASALabel(ASEUtils.getString("LABC_SERVICE_TYPE_TEXT"));
		serviceTextLabel = new ASETextLabel();
		transportLabel = new ASALabel(ASEUtils.getString("LABC_TRANSPORT_TEXT"));
		transportTextLabel = new ASETextLabel();
		deployedLabel = new ASALabel(ASEUtils.getString("LABC_DEPLOYED_TEXT"));
		deployedTextLabel = new ASETextLabel();
		pathLabel = new ASALabel(ASEUtils.getString("LABC_USERPATH_TEXT"));
		pathTextLabel = new ASETextLabel();
		
		// layout all components on this panel
		row = 0;
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// A width of 0 (GridBagConstraints.REMAINDER) lets the name field run from column 1 to the
		// end of the row, and weightx 1.0 gives it the extra width.
		add(nameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		add(new ASASeparator(), 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// With weightx 0 and no fill, the type value keeps the width of its text. The creator,
		// date and lower value cells stretch horizontally instead.
		add(typeTextLabel, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creatorLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creatorTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
				0, 0);
		add(creationDateLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);

		add(separator, 0, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(aliasLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(aliasTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		add(serviceTypeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(serviceTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		add(transportLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(transportTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(deployedLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(deployedTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(pathLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(pathTextLabel, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
				0);
		// The button goes under the value column in its own row. It is anchored EAST without fill,
		// so it keeps its natural size against the right edge.
		add(dependButton, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

		Component gluePanel = Box.createGlue();
		// Only the glue has a nonzero weighty, so it takes the leftover height and holds every row
		// at the top.
		add(gluePanel, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
	
}
