/*
 * Lays out a property page for an article: a header row, then database, owner and type rows, then
 * a shadow-table row, split by two separators, with glue at the bottom. Each row pairs a caption
 * in column 0 with an empty value label in column 1. Nothing here fills the values, so other code
 * reaches them through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ArticlePropGOPage1 extends ASABaseGridBagPanel
{
    /**
     * Created with no text, unlike the other captions, so column 0 of the header row shows nothing
     * unless other code sets it.
     */
    public ASALabel      jlabel1         = new ASALabel();
    public ASETextLabel  jArticle        = new ASETextLabel();
    public ASASeparator  jsep_1          = new ASASeparator();
    public ASALabel      jlabelDatabase  = new ASALabel(
                                           MessageText.getString("ART_PROP_DB"));
    public ASALabel      jlabelOwner     = new ASALabel(
                                           MessageText.getString("ART_PROP_OWNER"));
    public ASALabel      jlabelType      = new ASALabel(
                                           MessageText.getString("ART_PROP_TYPE"));
    public ASETextLabel  jDatabase       = new ASETextLabel();
    public ASETextLabel  jOwner          = new ASETextLabel();
    public ASETextLabel  jType           = new ASETextLabel();
    public ASASeparator  jsep_2          = new ASASeparator();
    public ASALabel      jlabelShadow    = new ASALabel(
                                           MessageText.getString("ART_PROP_SHADOW_TABLE"));
    public ASETextLabel  jShadow         = new ASETextLabel();

    public ArticlePropGOPage1()
    {
        int  y  = 0;

        // Captions get weightx 0.2 and values 0.8, so extra width is split 1 to 4 between the
        // columns; 100 extra pixels give 20 to the caption column and 80 to the value column.
        add(jlabel1, 
	    0, y, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(jArticle, 1, y, 1, 1, 0.8, 0, GridBagConstraints.WEST, 
	    GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);


	y++;
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator runs from column
        // 0 to the end of the row.
        add(jsep_1, 0, y, 0, 1, 1, 0, GridBagConstraints.WEST, 
	    GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);


	y++;
        add(jlabelDatabase, 0, y, 1, 1, 0.2, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(jDatabase, 1, y, 1, 1, 0.8, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);
	
	
	y++;
        add(jlabelOwner, 0, y, 1, 1, 0.2, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(jOwner, 1, y, 1, 1, 0.8, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);
	
	
	y++;
        add(jlabelType, 0, y, 1, 1, 0.2, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(jType, 1, y, 1, 1, 0.8, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);
	

	y++;
        add(jsep_2, 0, y, 0, 1, 1, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);
	
	
	y++;
        add(jlabelShadow, 0, y, 1, 1, 0.2, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(jShadow, 1, y, 1, 1, 0.8, 0, 
	    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
	    ASAGOConstants.INSETS, 0, 0);

	
	y++;
        // A width and height of 0 (REMAINDER) together with weights of 1 make the glue take the
        // rest of the grid, which holds the rows at the top.
        add(Box.createGlue(), 0, y, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.BOTH,
	    ASAGOConstants.INSETS, 0, 0);

    }
}
