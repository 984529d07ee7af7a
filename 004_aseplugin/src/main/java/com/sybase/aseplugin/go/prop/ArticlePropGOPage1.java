package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This page is the General page for the Article prop dialog
 **/

public class ArticlePropGOPage1 extends ASEBaseGridBagPanel
{
	
	/**Create an instance of this object*/
	public ArticlePropGOPage1()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		
		// The fields are set by initializers that run after the super call and before this body,
		// so they are non-null here. Assigning them later in the constructor would pass null to
		// add. NORTHWEST on this label differs from WEST only when its row is taller than the
		// label.
		add(jlabel1
			,0,0,1,1
			,0.2,0.0
			,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
			,INSETS
			,0,0);
		// Weights 0.2 and 0.8 split the extra width 1 to 4 between the caption and value columns.
		add(jArticle
			,1,0,1,1
			,0.8,0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
			
		// Width 0 is GridBagConstraints.REMAINDER, so the separator runs to the end of the row.
		add(jsep_1
			,0,1,0,1
			,1,0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
			
		add(jlabelDatabase
			,0,2,1,1
			,0.2,0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE
			,INSETS
			,0,0);
		add(jDatabase
			,1,2,1,1
			,0.8,0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
		add(jlabelOwner
			,0,3,1,1
			,0.2,0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE
			,INSETS
			,0,0);
		add(jOwner
			,1,3,1,1
			,0.8,0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
		add(jlabelType
			,0,4,1,1
			,0.2,0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE
			,INSETS
			,0,0);
		add(jType
			,1,4,1,1
			,0.8,0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
		
		add(jsep_2
			,0,5,0,1
			,1,0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
		
		add(jlabelShadow 
			,0,6,1,1
			,0.2,0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE
			,INSETS
			,0,0);
		add(jShadow 
			,1,6,1,1
			,0.8,0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
			,INSETS
			,0,0);
		
		// Width and height are both REMAINDER with weight 1 each, so the glue fills the last row
		// and takes the spare space. This keeps the rows at the top.
		add(Box.createGlue()
			,0,7,0,0
			,1,1
			,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH
			,INSETS
			,0,0);
	}
	
	public ASALabel jlabel1 = new ASALabel();
	public ASETextLabel jArticle = new ASETextLabel();
	
	public ASASeparator jsep_1 = new ASASeparator();
	
	public ASALabel jlabelDatabase = new ASALabel(
		ASEUtils.getString("ART_PROP_DB"));
	public ASALabel jlabelOwner = new ASALabel(
		ASEUtils.getString("ART_PROP_OWNER"));
	public ASALabel jlabelType = new ASALabel(
		ASEUtils.getString("ART_PROP_TYPE"));
	public ASETextLabel jDatabase = new ASETextLabel();
	public ASETextLabel jOwner = new ASETextLabel();
	public ASETextLabel jType = new ASETextLabel();
	
	public ASASeparator jsep_2 = new ASASeparator();
	
	public ASALabel jlabelShadow = new ASALabel(
		ASEUtils.getString("ART_PROP_SHADOW_TABLE"));
	public ASETextLabel jShadow = new ASETextLabel();
	
}
