/*
 * Builds an information page with a large engine-group icon beside the name, a separator, then
 * caption and value rows for type, state, ID and class name. Each value widget is created without
 * text and is a public field, so the values are set from outside the panel. The constructor places
 * the cells in order with a running row counter, and a glue cell at the bottom takes the leftover
 * space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class HAPropGONamePage extends ASEBaseGridBagPanel {

	public ASALabel iconLabel;
	public ASETextLabel nameTextLabel;
	public ASALabel typeLabel;
	public ASETextLabel typeTextLabel;
	public ASALabel stateLabel;
	public ASETextLabel stateTextLabel;
	public ASALabel idLabel;
	public ASETextLabel idTextLabel;
	public ASALabel classNameLabel;
	public ASETextLabel classNameTextLabel;
	
	public HAPropGONamePage(){
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// Only this label and the captions get content at construction; every value label starts
		// without text.
		iconLabel = new ASALabel(new ImageIcon(ASEImages.getEngineGroupLargeImage()));
		
		nameTextLabel = new ASETextLabel();
		
		typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE")); 
		typeTextLabel = new ASETextLabel();
		
		stateLabel = new ASALabel(ASEUtils.getString("DISP_STATE_TEXT")); 
		stateTextLabel = new ASETextLabel();
		
		idLabel = new ASALabel(ASEUtils.getString("LABC_HA_ID")); 
		idTextLabel = new ASETextLabel();
		
		classNameLabel = new ASALabel(ASEUtils.getString("DISP_CLASS_NAME_TEXT")); 
		classNameTextLabel = new ASETextLabel();
		
		// Trace: icon and name at 0, separator 1, type 2, state 3, ID 4, class name 5.
		int row = 0;
		
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Width 0 (REMAINDER) with horizontal fill and no weight: like every value below it, this
		// cell carries no weight, and only the glue does.
		add(nameTextLabel, 1, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(),  0, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(typeLabel, 0, row, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(stateLabel, 0, row, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(stateTextLabel, 1, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(idLabel, 0, row, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(idTextLabel, 1, row++, 0, 1, 0.0, 0.0,
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(classNameLabel, 0, row, 1, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// After this row++ the counter is 6, and the glue below uses ++row, so it sits at row 7
		// with row 6 empty; an empty row takes no height in GridBagLayout.
		add(classNameTextLabel, 1, row++, 0, 1, 0.0, 0.0, 
												GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Glue
		add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, 
												GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		
	}
	
}
