/*
 * Places a scroll pane across three columns and a button beneath its right-hand column. The pane
 * takes all extra space through weights of 1, while the button keeps its natural size.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

/**
 * This page is the Subscription page for the Article prop dialog
 **/

public class ArticlePropGOPage3 extends ASEBaseGridBagPanel
{
	
	/**Create an instance of this object*/
	public ArticlePropGOPage3()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// The field initializers have already created the button, so its mnemonic can be set here
		// before it is added.
		jbuttonProp.setMnemonic(
			ASEUtils.getMnemonic("ART_DLG_PROP_BUTTON_MNEM"));
		
		add(jscrollpPubs 
			,0,0,3,1
			,1.0,1.0
			,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH
			,ASEBaseGridBagPanel.INSETS
			,0,0);
		add(jbuttonProp 
			,2,1,1,1
			,0.2,0.0
			,GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE
			,ASEBaseGridBagPanel.INSETS
			,0,0);
	}
	
	public ASAScrollPane jscrollpPubs = new ASAScrollPane();
	public ASAButton jbuttonProp 
		= new ASAButton(ASEUtils.getString("ART_DLG_PROP_BUTTON"));
}
