/*
 * Builds the index wizard page where the user picks the index's columns. A table-column list sits
 * on the left, a column of add and remove arrow buttons in the middle, and an index-column list on
 * the right. A Properties button sits under the left list and move up and down buttons under the
 * right one. Each group is built in its own nested grid-bag panel, and the local variable panel is
 * reassigned for the next group only after the previous one has been added. The constructor sets
 * no list data and no listeners, so other code fills the lists and handles the buttons through the
 * public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * This class is used in conjunction with IndexWizardGO to allow users to
 * set up an indexes for a table using wizard go panels.
 */
public class IndexWizGOColumnsPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel columnsTextMultiLineLabel;
	public ASALabel tableColumnsLabel;
	public ASALabel indexColumnsLabel;
	public ASAMultiList tableColumnsMultiList;
	public ASAButton propertiesButton;
	public ASAButton addAscendingButton;
	public ASAButton addDescendingButton;
	public ASAButton removeButton;
	public ASAMultiList indexColumnsMultiList;
	public ASAButton moveUpButton;
	public ASAButton moveDownButton;

	/**
	 * Constructor for IndexWizGOColumnsPage
	 */
	public IndexWizGOColumnsPage()
	{
		super(ASEImages.getIndexWizardImage());

		columnsTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_QUES_COLUMNS"));

		add(columnsTextMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// The first group holds a label in row 0 and the list in row 1 of a nested panel. The
		// list's scroll pane, not the list itself, is added, so the list can scroll.
		ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		tableColumnsMultiList = new ASAMultiList(new String[]{
			MessageText.getString("DISP_NAME_TEXT")});
		tableColumnsMultiList.setColumnHasIconTextData(0, true);
		// 125 by 100 is only the preferred size of the scroll pane. The cell's weights of 1.0 both
		// ways and fill BOTH let the list grow beyond it.
		Dimension d = new Dimension(125, 100);
		tableColumnsMultiList.getScrollPane().setPreferredSize(d);
		tableColumnsLabel = new ASALabel(MessageText.getString(
			"INDEX_WIZ_SENC_TABLE_COLUMNS"));
		tableColumnsLabel.setDisplayedMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_TABLE_COLUMNS"));
		tableColumnsLabel.setLabelFor(tableColumnsMultiList);
		panel.add(tableColumnsLabel,0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
		panel.add(tableColumnsMultiList.getScrollPane(),0, 1, 1, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS,
			0, 0);
		// The table group takes column 1 with weightx 0.5, and the index group also has 0.5. The
		// two lists therefore split spare width evenly, while the arrow column at weightx 0.0
		// keeps its natural width.
		add(panel, 1, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

		panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		// Both add buttons use the same right-arrow image; only their text, mnemonic and tooltip
		// tell ascending from descending.
		addAscendingButton = new ASAButton(MessageText.getString(
			"INDEX_WIZ_BTTN_ADD_ASC_ARROW"), new ImageIcon(ASEImages.getMoveRightImage()));
		addAscendingButton.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_ADD_ASC_ARROW"));
		addAscendingButton.setToolTipText(MessageText.getString(
			"INDEX_WIZ_TTIP_ADD_ASC_ARROW"));
		// text below the icon
		addAscendingButton.setVerticalTextPosition(JButton.BOTTOM);
		addAscendingButton.setHorizontalTextPosition(JButton.CENTER);
		addDescendingButton = new ASAButton(MessageText.getString(
			"INDEX_WIZ_BTTN_ADD_DESC_ARROW"), new ImageIcon(ASEImages.getMoveRightImage()));
		addDescendingButton.setMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_ADD_DESC_ARROW"));
		addDescendingButton.setToolTipText(MessageText.getString(
			"INDEX_WIZ_TTIP_ADD_DESC_ARROW"));
		addDescendingButton.setVerticalTextPosition(JButton.BOTTOM);
		addDescendingButton.setHorizontalTextPosition(JButton.CENTER);
		// The remove button shows only an icon, so its mnemonic has no visible letter; the tooltip
		// is its only text.
		removeButton = new ASAButton(new ImageIcon(ASEImages.getMoveLeftImage()));
		removeButton.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_REMOVE_ARROW"));
		removeButton.setToolTipText(MessageText.getString(
			"INDEX_WIZ_TTIP_REMOVE_ARROW"));
		// The top button has weighty 0.5 anchored SOUTH, the middle one 0.0, and the bottom one
		// 0.5 anchored NORTH. This squeezes the three buttons together around the vertical centre
		// of the column.
		panel.add(addAscendingButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH,
			GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		panel.add(addDescendingButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		panel.add(removeButton, 0, 2, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(panel, 2, 1, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);

		panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		indexColumnsMultiList = new ASAMultiList(new String[]{
			MessageText.getString("DISP_NAME_TEXT")});
		// Sorting is switched off only on the index list, so its rows stay in the order the
		// buttons give them. The table list is left with its default.
		indexColumnsMultiList.setSorting(false);
		indexColumnsMultiList.setColumnHasIconTextData(0, true);
		d = new Dimension(125, 100);
		indexColumnsMultiList.getScrollPane().setPreferredSize(d);
		indexColumnsLabel = new ASALabel(MessageText.getString(
			"INDEX_WIZ_SENC_INDEX_COLUMNS"));
		indexColumnsLabel.setDisplayedMnemonic(Support.getMnemonic(
			"INDEX_WIZ_MNEM_INDEX_COLUMNS"));
		indexColumnsLabel.setLabelFor(indexColumnsMultiList);
		panel.add(indexColumnsLabel,0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
		panel.add(indexColumnsMultiList.getScrollPane(),0, 1, 1, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS,
			0, 0);
		// The index group starts at column 3 and spans 2 columns. The move buttons below it occupy
		// column 3 only.
		add(panel, 3, 1, 2, 1, 0.5, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

		panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));
		panel.add(propertiesButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Properties goes in row 2 under the table list, anchored EAST with fill NONE, so it keeps
		// its size at that column's right edge.
		add(panel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);

		panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
		moveUpButton = new ASAButton(new ImageIcon(ASEImages.getMoveUpImage()));
		moveUpButton.setToolTipText(MessageText.getString("INDEX_WIZ_TTIP_MOVE_UP"));
		moveDownButton = new ASAButton(new ImageIcon(ASEImages.getMoveDownImage()));
		moveDownButton.setToolTipText(MessageText.getString(
			"INDEX_WIZ_TTIP_MOVE_DOWN"));
		// Each move button gets weightx 0.5 and anchors toward the other one, EAST then WEST, so
		// the pair sits side by side in the middle of the row.
		panel.add(moveUpButton,0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		panel.add(moveDownButton,1, 0, 1, 1, 0.5, 0.0,	GridBagConstraints.WEST,
			GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(panel, 3, 2, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

		// This makes the focus traversal in the panel left to right.
		// Normally an explicit order is not needed
		tableColumnsMultiList.setNextFocusableComponent(propertiesButton);
		// Properties is laid out below the table list but hands focus on to the add-ascending
		// button. The index list hands focus to move up. As a result, each list's nearby buttons
		// come next in the tab order.
		propertiesButton.setNextFocusableComponent(addAscendingButton);
		indexColumnsMultiList.setNextFocusableComponent(moveUpButton);
	}
}
