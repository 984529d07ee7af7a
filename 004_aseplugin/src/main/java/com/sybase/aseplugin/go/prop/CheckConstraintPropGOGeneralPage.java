/*
 * Lays out the general page for a check constraint. An icon and name field sit at the top, type,
 * creator and creation-date rows lie between two separators, and the constraint's expression shows
 * in a non-editable editor at the bottom. Apart from the fixed type text, the value fields start
 * empty. The constructor sets no name, creator, date or expression, so these are filled through
 * the public fields by the page's holder.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 *  This is the panel for properties associated with
 *  a check constraint.
 */
public class CheckConstraintPropGOGeneralPage extends ASEBaseGridBagPanel {

	public ASALabel		iconLabel;
	public ASETextField	nameTextField;
	public ASALabel		typeLabel;
	public ASALabel		typeTextLabel;
	public ASALabel		creatorLabel;
	public ASETextLabel		creatorTextLabel;
	public ASALabel		creationDateLabel;
	public ASETextLabel		creationDateTextLabel;
	public ASALabel		expressionLabel;
	public ASEEditor	expressionTextArea;

	public CheckConstraintPropGOGeneralPage() {
		super(ASEBaseGridBagPanel.PROPERTIES);

		// Top Panel (name, image etc.)
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getCheckConstraintLargeImage()));
		nameTextField = new ASETextField();
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
		// The type text comes straight from a resource string, so it is the same for every check
		// constraint, unlike the creator and date labels below, which start empty.
		typeTextLabel = new ASALabel(ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME"));

		creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
		creatorTextLabel = new ASETextLabel();

		creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();

		// Main Expression Panel
		expressionLabel = new ASALabel(ASEUtils.getString("LABC_CHECK_CONSTRAINT"));
		expressionTextArea = new ASEEditor();
		// The editor is read-only and does not wrap, so a long expression is scrolled sideways
		// rather than reflowed.
		expressionTextArea.setEditable(false);
		expressionTextArea.setLineWrap(false);
		// The preferred size is set on the editor's scroll pane rather than on the editor, because
		// the scroll pane is what gets added to the layout below.
		expressionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));


		// Layout components
		int row = 0;
		add(iconLabel, 0,row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameTextField, 1,row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASASeparator separator = new ASASeparator();
		add(separator, 0,row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0,row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1,row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		add(creatorLabel, 0,row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creatorTextLabel, 1,row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(creationDateLabel, 0,row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(creationDateTextLabel, 1,row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		separator = new ASASeparator();
		add(separator, 0,row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(expressionLabel, 0,row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(expressionTextArea.getScrollPane(), 0,row++, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

	}
}
