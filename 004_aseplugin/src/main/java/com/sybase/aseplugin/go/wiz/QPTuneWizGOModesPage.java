/*
 * Builds a wizard panel with an unsorted check list, created from two resource strings, beside a
 * column of buttons. The buttons are add, remove, edit, move up, move down, select all and clear
 * all. Only widgets and layout are made here; list contents and button actions are supplied by the
 * caller through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class QPTuneWizGOModesPage extends ASEBaseGridBagPanel
{
    public ASAMultiCheckList modesMultiCheckList;

    public ASAButton addButton;
    public ASAButton editButton;
    public ASAButton removeButton;
    public ASAButton upButton;
    public ASAButton downButton;

    public ASAButton selectAllButton;
    public ASAButton clearAllButton;
    
    
    public QPTuneWizGOModesPage()
    {
	super(ASEBaseGridBagPanel.WIZARD);

	modesMultiCheckList = new ASAMultiCheckList(new String[] {
	    ASEUtils.getString("DISP_MODE_TEXT"),
	    ASEUtils.getString("DISP_TYPE_TEXT"),
	});

	// With sorting off, entries keep their insertion order instead of being reordered by the list.
	modesMultiCheckList.setSorting(false);
		// Sets a starting size of 300 by 80 pixels for the list's scroll pane; its grid weights
		// below let it grow from there.
		modesMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 80));

		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
		editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
		editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
		upButton = new ASAButton(new ImageIcon(ASEImages.getMoveUpImage()));
		upButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_MOVE_UP"));
		downButton = new ASAButton(new ImageIcon(ASEImages.getMoveDownImage()));
		downButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_MOVE_DOWN"));
		selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
		selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));
		clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
		clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));


	int row = 0;
	
		// The list fills column 1 and spans 7 rows (0 through 6) with full weight in both
		// directions. It therefore stretches along the whole button column and takes any extra
		// space.
		add(modesMultiCheckList.getScrollPane(), 1, row, 1, 7, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

		// Buttons occupy columns 2–3. Add, remove and edit fill rows 0–2 across both columns, in
		// that order, while up and down share row 3 in columns 2 and 3.
		add(addButton, 2, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(removeButton, 2, ++row, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(editButton, 2, ++row, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(upButton, 2, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(downButton, 3, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue in row 4 with weighty 1.0 pushes select all and clear all (rows 5 and 6) to the
		// bottom of the list's span.
		add(Box.createGlue(), 2, ++row, 2, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
		add(selectAllButton, 2, ++row, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(clearAllButton, 2, ++row, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The final glue on row 7 spans to the row end (width 0) and takes leftover height below
		// both the list and the buttons.
		add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
