/*
 * Lays out a label above a list with a single name column for temporary databases. The list's
 * scroll pane sits in a nested panel that has no insets, and both widgets are public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This is a panel that displays the list of temp dbs
 **/

public class TempDBListDlgGOPage extends ASEMnemGridBagPanel
{

	/**Create an instance of this object*/
	public TempDBListDlgGOPage()
	{
		super();
		
		dbLabel = new ASALabel(ASEUtils.getString("MSG_ADD_TEMP_DATABASE"));
		
		add(dbLabel
		   ,0,0,2,1
		   ,0,0
		   ,GridBagConstraints.WEST
		   ,GridBagConstraints.BOTH
		   ,INSETS
		   ,0,0);
		   
		// Nesting lets the scroll pane keep weight 1 inside this panel. The outer grid gives the
		// panel weight 0.5 across columns 0 to 3 and rows 1 to 5, under the label that spans
		// columns 0 and 1.
		ASEMnemGridBagPanel listPanel = new ASEMnemGridBagPanel(INSETS_NONE);
		
		dbList = new ASAMultiList(new String[] 
			{
				ASEUtils.getString("DISP_NAME_TEXT")
			});
		dbList.getScrollPane().setPreferredSize(new Dimension(125,100));
		listPanel.add(dbList.getScrollPane()
			,0,0,4,5
			,1,1
			,GridBagConstraints.WEST
			,GridBagConstraints.BOTH
			,INSETS
			,0,0);
		add(listPanel
		   ,0, 1, 4, 5
		   ,0.5,1
		   ,GridBagConstraints.WEST
		   ,GridBagConstraints.BOTH
		   ,INSETS
		   ,0,0);
	}

	public ASALabel dbLabel = null;
	/**
	 * This initializer runs before the constructor body, and the body then replaces the instance
	 * with the single-column list.
	 */
	public ASAMultiList dbList = new ASAMultiList();
	
}
