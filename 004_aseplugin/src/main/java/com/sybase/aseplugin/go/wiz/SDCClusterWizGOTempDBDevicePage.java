/*
 * Builds a wizard page that stacks three things in one column: a description label, a
 * create-device button and a four-column property table inside a scroll pane. The table headings
 * come from resource strings for instance name, temporary database, device and size. The matrix
 * and button fields are public so other code can fill the table and attach button handlers.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAPropertyList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JTable;

public class SDCClusterWizGOTempDBDevicePage extends ASEBaseWizGOPage 
{
	//GUI components
	public ASEMultiLineLabel					descMultiLineLabel 	= new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_TEMPDBDEV_DESC"));
	public ASAPropertyList 					matrix;
	public ASAButton		 						createDeviceButton;
	

	  /**
     * Construct the UI components
     */
    public SDCClusterWizGOTempDBDevicePage() 
    {
    	
    		// The utility wizard image is handed to the base page as its header graphic.
    		super(ASEImages.getUtilityWizardImage());
    		
    		ASAScrollPane sp	= new ASAScrollPane();
    		
    		sp.setPreferredSize(  new Dimension(400,50) );
    		
    		// No rows are added here, so the table starts empty.
    		matrix 						= new ASAPropertyList( new String[] { 
																												  ASEUtils.getString("DISP_SDC_INSTANCE_NAME"),
	   																												  ASEUtils.getString("DISP_TEMPORARY_DB_TEXT"),
																												  ASEUtils.getString("DISP_DEVICE_TEXT"),
																												  ASEUtils.getString("DISP_DATABASE_SIZE_TEXT") 
    																										  });
      matrix.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS); 
      // Each row is five pixels taller than the table's default height.
      matrix.setRowHeight(matrix.getRowHeight() + 5 );
      sp.setViewportView(matrix);
    		
      createDeviceButton = new ASAButton(ASEUtils.getString("SDC_BTTN_CREATE_DEVICE"));
        createDeviceButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_CREATE_DEVICE"));
      
      
    		
    		// i gives the rows 0, 1 and 2 to the three components in order, so they stack top to
    		// bottom; the scroll pane is the only one with weighty 1.0, so it alone takes spare
    		// height.
    		int i = 0;

     add(descMultiLineLabel,	1, i++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
     add(createDeviceButton, 1, i++, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
     add(sp,  							1, i++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 	INSETS, 0, 0);

     
    }	  
	  
	  
    
    
    
}
