/*
 * Lays out the column-picking page of a unique key wizard. The table's columns are listed on the
 * left, add and remove arrow buttons sit in the middle, and the chosen columns are on the right
 * with move up and down buttons below. Each region is its own ASABaseGridBagPanel placed on the
 * page grid, and the intro text spans row 0. The constructor only builds and places the controls
 * and sets the Tab order; other code uses the public fields to move columns between the lists and
 * reorder them.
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

//Columns page in Unique Key Creation wizard
public class UniqueConstraintWizGOColumnsPage extends ASEBaseWizGOPage {
	public ASAMultiList tableColumnsMultiList;
	public ASAButton propertiesButton;
	public ASAButton addButton;
	public ASAButton removeButton;
	public ASAMultiList indexColumnsMultiList;
	public ASAButton moveUpButton;
	public ASAButton moveDownButton;

	public UniqueConstraintWizGOColumnsPage() {
		super(ASEImages.getIndexWizardImage());
		ASEMultiLineLabel troubleShootingMultiLineLabel = new ASEMultiLineLabel(
				MessageText.getString("UNIQUE_WIZ_QUES_COLUMNS")); //$NON-NLS-1$
		add(troubleShootingMultiLineLabel, 1, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// In the left panel the label is on row 0 and the list's scroll pane is on row 1,
		// stretching both ways. The scroll pane is what gets added, while the label is tied to the
		// list so its mnemonic focuses the list.
		ASABaseGridBagPanel panel1 = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		this.tableColumnsMultiList = new ASAMultiList(
				new String[] { MessageText.getString("DISP_NAME_TEXT") }); //$NON-NLS-1$
		this.tableColumnsMultiList.setColumnHasIconTextData(0, true);
		this.tableColumnsMultiList.getScrollPane().setPreferredSize(
				new Dimension(125, 100));
		ASALabel tableColumnsLabel = new ASALabel(MessageText
				.getString("INDEX_WIZ_SENC_TABLE_COLUMNS")); //$NON-NLS-1$
		tableColumnsLabel.setDisplayedMnemonic(Support
				.getMnemonic("INDEX_WIZ_MNEM_TABLE_COLUMNS")); //$NON-NLS-1$
		tableColumnsLabel.setLabelFor(this.tableColumnsMultiList);
		panel1.add(tableColumnsLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS_FIRST, 0, 0);
		panel1.add(this.tableColumnsMultiList.getScrollPane(), 0, 1, 1, 1,
				1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// Weight x 0.5 here and on the right panel splits spare width evenly between the two
		// lists. The middle panel has weight 0 and stays as narrow as its buttons.
		add(panel1, 1, 1, 1, 1, 0.5D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE,
				0, 0);

		ASABaseGridBagPanel panel2 = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		this.addButton = new ASAButton(new ImageIcon(ASEImages
				.getMoveRightImage()));
		this.addButton.setMnemonic(Support
				.getMnemonic("INDEX_WIZ_MNEM_ADD_ASC_ARROW")); //$NON-NLS-1$
		this.addButton.setToolTipText(MessageText
				.getString("TABLE_EDITOR_TTIP_ADD_COLUMN")); //$NON-NLS-1$
		this.removeButton = new ASAButton(new ImageIcon(ASEImages
				.getMoveLeftImage()));
		this.removeButton.setMnemonic(Support
				.getMnemonic("INDEX_WIZ_MNEM_REMOVE_ARROW")); //$NON-NLS-1$
		this.removeButton.setToolTipText(MessageText
				.getString("INDEX_WIZ_TTIP_REMOVE_ARROW")); //$NON-NLS-1$
		// Each arrow button takes half the spare height. Add is anchored to the bottom of its half
		// and remove to the top, so the pair meets at the column's vertical middle.
		panel2.add(this.addButton, 0, 0, 1, 1, 0.0D, 0.5D, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		panel2.add(this.removeButton, 0, 1, 1, 1, 0.0D, 0.5D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		add(panel2, 2, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
				0, 0);

		ASABaseGridBagPanel panel3 = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		this.indexColumnsMultiList = new ASAMultiList(
				new String[] { MessageText.getString("DISP_NAME_TEXT") }); //$NON-NLS-1$
		// Sorting is off so the list keeps the order set by the move up and down buttons; the
		// table column list does not get this call.
		this.indexColumnsMultiList.setSorting(false);
		this.indexColumnsMultiList.setColumnHasIconTextData(0, true);
		this.indexColumnsMultiList.getScrollPane().setPreferredSize(
				new Dimension(125, 100));
		ASALabel indexColumnsLabel = new ASALabel(MessageText
				.getString("UNIQUE_WIZ_SENC_INDEX_COLUMNS")); //$NON-NLS-1$
		indexColumnsLabel.setDisplayedMnemonic(Support
				.getMnemonic("UNIQUE_WIZ_MNEM_INDEX_COLUMNS")); //$NON-NLS-1$
		indexColumnsLabel.setLabelFor(this.indexColumnsMultiList);
		panel3.add(indexColumnsLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS_FIRST, 0, 0);
		panel3.add(this.indexColumnsMultiList.getScrollPane(), 0, 1, 1, 1,
				1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		add(panel3, 3, 1, 2, 1, 0.5D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE,
				0, 0);

		ASABaseGridBagPanel panel4 = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		this.propertiesButton = new ASAButton(MessageText
				.getString("BTTN_PROPERTIES")); //$NON-NLS-1$
		this.propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES")); //$NON-NLS-1$
		panel4.add(this.propertiesButton, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		// Row 2, under the left list, anchored EAST so the Properties button sits at that column's
		// right edge.
		add(panel4, 1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE,
				0, 0);

		ASABaseGridBagPanel panel5 = new ASABaseGridBagPanel(
				ASAGOConstants.INSETS_NONE);
		this.moveUpButton = new ASAButton(new ImageIcon(ASEImages
				.getMoveUpImage()));
		this.moveUpButton.setToolTipText(MessageText
				.getString("INDEX_WIZ_TTIP_MOVE_UP")); //$NON-NLS-1$
		this.moveDownButton = new ASAButton(new ImageIcon(ASEImages
				.getMoveDownImage()));
		this.moveDownButton.setToolTipText(MessageText
				.getString("INDEX_WIZ_TTIP_MOVE_DOWN")); //$NON-NLS-1$
		// Equal weights with EAST and WEST anchors push the two buttons together at the middle of
		// the panel under the right list.
		panel5.add(this.moveUpButton, 0, 0, 1, 1, 0.5D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		panel5.add(this.moveDownButton, 1, 0, 1, 1, 0.5D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		add(panel5, 3, 2, 1, 1, 0.5D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE,
				0, 0);
		// Tab order goes from the table list to Properties, which sits below it in row 2, and then
		// to the add button. The chosen-columns list goes straight to move up.
		this.tableColumnsMultiList
				.setNextFocusableComponent(this.propertiesButton);
		this.propertiesButton.setNextFocusableComponent(this.addButton);
		this.indexColumnsMultiList.setNextFocusableComponent(this.moveUpButton);
	}
}
