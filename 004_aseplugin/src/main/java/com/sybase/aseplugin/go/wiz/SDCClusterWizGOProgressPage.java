/*
 * Shows a wizard page with a description and a read-only text area inside a scroll pane.
 * statusTextArea is public, so text written into it by the wizard's code appears on this page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SDCClusterWizGOProgressPage extends ASEBaseWizGOPage {

	public ASEMultiLineLabel descMultiLineLabel;
	public ASATextArea statusTextArea;
	public ASAButton detailButton;
	
	public SDCClusterWizGOProgressPage() {
		super(ASEImages.getUtilityWizardImage());
		
		descMultiLineLabel = new ASEMultiLineLabel(
									ASEUtils.getString("SDC_CLUSTER_WIZ_PROGRESS_DESC"));
		
		statusTextArea = new ASATextArea();
		statusTextArea.setEditable(false);
		statusTextArea.setColumns(40);
		// The 40 columns and 20 rows set the text area's preferred size, which the scroll pane
		// uses as its viewport size.
		statusTextArea.setRows(20);
		
		ASAScrollPane lScrollPane = new ASAScrollPane();
		lScrollPane.setViewportView(statusTextArea);
				
		detailButton = new ASAButton(ASEUtils.getString("MSG_DETAILS"));		        
		
		int lRow = 0;
	    add(descMultiLineLabel, 1, lRow, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	    lRow++;
	    // Width and height 0 (REMAINDER) give the scroll pane the rest of both directions.
	    add(lScrollPane, 1, lRow, 0, 0, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS,
			        0, 0);
	    
	    lRow++;
	    // The scroll pane has weighty 0, so this glue is what takes the spare vertical space.
	    add(Box.createGlue(), 1, lRow, 0, 0, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);		
		
	}
		
}
