/*
 * Lays out a wizard page whose list shows one row per instance, with name, node and query port
 * columns, beside a column of Add, Remove and Edit buttons under a description. All controls are
 * public fields, and this class neither fills the list nor attaches listeners, so the code holding
 * the page supplies both.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SDCClusterWizGOInstancePage extends ASEBaseWizGOPage {

	public ASEMultiLineLabel descMultiLineLabel;
	public ASAMultiList instanceMultiList;
	public ASAButton addButton;
	public ASAButton removeButton;	
	public ASAButton editButton;
	
	public SDCClusterWizGOInstancePage() {
		super(ASEImages.getUtilityWizardImage());
		
		descMultiLineLabel = new ASEMultiLineLabel(
									ASEUtils.getString("SDC_CLUSTER_WIZ_INSTANCE_DESC"));
		
		String lheader[] = {ASEUtils.getString("DISP_INSTANCE_NAME_TEXT"),
						 ASEUtils.getString("DISP_NODE_TEXT") , 
		                 ASEUtils.getString("DISP_QUERY_PORT_TEXT")};		
		instanceMultiList = new ASAMultiList(lheader);
		// The list cell gets weight 1.0 in both directions and fills BOTH, so 400 by 50 is only a
		// starting size and any spare room in the page goes to the list.
		instanceMultiList.getScrollPane().setPreferredSize(new Dimension(400, 50));				
		
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
		
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
		// Remove and Edit start disabled, and nothing in this class enables them.
		removeButton.setEnabled(false);
		
		editButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
		editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));
		editButton.setEnabled(false);	
		
		ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);

		// Row 0 of the button panel stays empty, and GridBagLayout gives an empty row no height,
		// so starting at 1 changes nothing visible.
		int lButtonRow = 1;
	    
	    // Add is anchored to the bottom and edit to the top of their cells, each with
	    // weighty 0.5, so spare height is split above and below and the three buttons stay
	    // together.
	    buttonPanel.add(addButton, 0, lButtonRow, 1, 1, 0.0d, 0.5d, GridBagConstraints.SOUTH,
					        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	    lButtonRow++;
	    buttonPanel.add(removeButton, 0, lButtonRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.CENTER,
	                    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	    lButtonRow++;

	    buttonPanel.add(editButton, 0, lButtonRow, 1, 1, 0.0d, 0.5d, GridBagConstraints.NORTH,
	                    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
				
		
		int lRow = 0;
	    // The description spans columns 1 and 2, so it covers both the list and the button column
	    // below it.
	    add(descMultiLineLabel, 1, lRow, 2, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	    lRow++;
	    add(instanceMultiList.getScrollPane(), 1, lRow, 1, 1, 1.0d, 1.0d, GridBagConstraints.WEST,
			        GridBagConstraints.BOTH, INSETS, 0, 0);
	    
	    // Zero weights and fill NONE keep the button panel at its natural size in column 2, so all
	    // extra width goes to the list.
	    add(buttonPanel, 2, lRow, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);		
		
	    lRow++;		
	}
}
