/*
 * Shows read-only text in a scrollable area, followed by an auto-start checkbox that starts
 * unchecked and a description label. The text and the checkbox state are reached only through the
 * public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * GO version of summary page
 */
public class SDCClusterWizGOSummaryPage extends ASEBaseWizGOPage
{
  public ASEMultiLineLabel descMultiLineLabel 
      = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_SUMMARY_DESC") + ":");
  public ASATextArea summaryTextArea = new ASATextArea();
  
  //	Start Cluster checkbox and description
  public ASACheckBox startClusterCheckbox;
  public ASALabel createClusterDescLabel;
  
  public SDCClusterWizGOSummaryPage()
  {
    super(ASEImages.getUtilityWizardImage());
    
    // Users cannot type into the area; its contents are set by code.
    summaryTextArea.setEditable(false);
    
    ASAScrollPane summaryScrollPane = new ASAScrollPane();
    summaryScrollPane.setViewportView(summaryTextArea);
    
    // Auto start of cluster after creation
    startClusterCheckbox = new ASACheckBox();
    startClusterCheckbox.setText(ASEUtils.getString("SDC_CLUSTER_AUTO_START_CLUSTER"));
    startClusterCheckbox.setSelected(false); 
    createClusterDescLabel = new ASALabel(
      ASEUtils.getString("SDC_CLUSTER_CREATE_CLUSTER_DESC"));
      
    int row = 0; // starting row 
    add(descMultiLineLabel,    1,  row++,  0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // The scroll pane is the only row with weighty 1.0, so it absorbs all spare height while the
    // checkbox and label keep their preferred size. After this line row is 2, so the checkbox goes
    // on row 2 and ++row puts the label on row 3.
    add(summaryScrollPane,       1,  row++,  0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS, 0, 0);

    // Start cluster checkbox
    add(startClusterCheckbox, 1,  row,    1, 1, 0.0, 0.0, 
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   
   // Start Cluster Description label second
    add(createClusterDescLabel, 1, ++row,   1, 1, 0.0, 0.0, 
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

  }
}
