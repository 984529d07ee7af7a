package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This page is the Column page for the Article prop dialog
 **/

public class ArticlePropGOPage2 extends ASEBaseGridBagPanel
{
	
	/**Create an instance of this object*/
	public ArticlePropGOPage2()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// This is only the starting size. REMAINDER width and height with weight 1 let the scroll
		// pane fill the whole page.
		jscrollpFields.setPreferredSize(new Dimension(300,250));
		
		add(jscrollpFields 
			,0,0,0,0
			,1.0,1.0
			,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH
			,ASEBaseGridBagPanel.INSETS
			,0,0);
	}
	
	public ASAScrollPane jscrollpFields = new ASAScrollPane();
}
