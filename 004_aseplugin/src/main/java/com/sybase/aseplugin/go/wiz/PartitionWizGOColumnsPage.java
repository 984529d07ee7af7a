/*
 * Builds a wizard page where the user builds a list of partition columns from the table's columns.
 * Two single-column lists, one of table columns and one of chosen partition columns, sit side by
 * side in an inner grid panel, with add and remove arrow buttons in a middle column between them.
 * The constructor only creates and places these controls. Filling the lists and making the buttons
 * move entries are left to code that uses the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Third page in the create partition wizard.  Allows user
 * to add columns for partitioning the new table.
 */

public class PartitionWizGOColumnsPage extends ASEBaseWizGOPage
	{
	/*
	 *******************************************************************************
	 ** INSTANCE VARIABLES
	 *******************************************************************************
	 */
	public ASEMultiLineLabel      columnsTextMultiLineLabel      = new ASEMultiLineLabel(ASEUtils.getString("PT_WIZ_PG3_COL_LIST"));
	public ASALabel               listHelpLabel                  = new ASALabel(ASEUtils.getString("PT_WIZ_PG3_LIST_HELP"));

	public ASALabel               tableColumnsLabel  ;
	public ASALabel               partitionColumnsLabel;
	public ASAMultiList           tableColumnsList               = new ASAMultiList(new String[] { ASEUtils.getString("DISP_NAME_TEXT") });
	public ASAButton              removeButton                   ;
	public ASAButton              addButton                      ;
	public ASAMultiList           partitionColumnsList;

	/*
	 *******************************************************************************
	 ** public METHODS - CONSTRUCTORS
	 *******************************************************************************
	 */
	public PartitionWizGOColumnsPage()
		{
		super(ASEImages.getPartitionWizardImage());

		tableColumnsList.setColumnHasIconTextData(0, true);
		tableColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 100));

		tableColumnsLabel              = new ASALabel(ASEUtils.getString("PT_WIZ_PG3_TABLE_COLUMNS"));
		tableColumnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG3_MNEM_TABLE_COLUMNS"));
		tableColumnsLabel.setLabelFor(tableColumnsList);

		// The add and remove buttons carry only arrow images; they get no text, mnemonic or action
		// here.
		addButton                      = new ASAButton(new ImageIcon(ASEImages.getMoveRightImage()));
      removeButton                   = new ASAButton(new ImageIcon(ASEImages.getMoveLeftImage()));

		partitionColumnsList           = new ASAMultiList(new String[] { ASEUtils.getString("DISP_NAME_TEXT") });
      partitionColumnsList.setColumnHasIconTextData(0, true);
      partitionColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 100));

      partitionColumnsLabel          = new ASALabel(ASEUtils.getString("PT_WIZ_PG3_PT_COLUMNS"));
      partitionColumnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("PT_WIZ_PG3_MNEM_PT_COLUMNS"));
      partitionColumnsLabel.setLabelFor(partitionColumnsList);
		
		// Row starts at 0, but every add pre-increments it, so the intro text sits on row 1, the
		// help text on row 2 and the inner panel on row 3.
		int row = 0;
		add(columnsTextMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,       0, 0);
		add(listHelpLabel,             1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,       0, 0);

		ASEMnemGridBagPanel mBag = new ASEMnemGridBagPanel(INSETS_NONE);		
		// The inner grid uses columns 1 and 3 for the two lists and column 2 for the buttons
		// between them.
		int mRow = 0; //mnemonic grid bag row
		mBag.add(tableColumnsLabel,       1, ++mRow,      1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,       0, 0);
		mBag.add(partitionColumnsLabel,   3, mRow,        1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS_FIRST, 0, 0);
		
		// With a height argument of 0, each list runs from row 2 to the last row of the inner
		// panel, spanning the rows used by both buttons.
		mBag.add(tableColumnsList.getScrollPane(),     1, ++mRow, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		mBag.add(partitionColumnsList.getScrollPane(), 3, mRow,   1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

		// This skip leaves the add and remove buttons on rows 4 and 5 of the inner grid.
		mRow++;
		// Each button gets half the vertical weight. Anchoring add to the south of its cell and
		// remove to the north draws the two together at the middle of the lists.
		mBag.add(addButton,      2, ++mRow, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		mBag.add(removeButton,   2, ++mRow, 1, 0, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	
		
		add(mBag,                1, ++row,  0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,       INSETS, 0, 0);		
		// The glue is given the fixed row 6, below the inner panel on row 3; the unused rows in
		// between take no space.
		add(Box.createGlue(),    1, 6,      0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

		}

	}
