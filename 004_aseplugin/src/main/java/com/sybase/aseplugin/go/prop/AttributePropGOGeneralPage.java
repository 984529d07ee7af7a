/*
 * Builds the General property page for an attribute. It has an icon and name header, then
 * label/value rows for type, access, value and description, ending in glue that keeps the rows at
 * the top. The value row holds both a read-only text label and an editable text field in the same
 * cell. All widgets start empty and are public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class AttributePropGOGeneralPage extends ASEBaseGridBagPanel
{

    /**
     * Constructs an instance of this generic panel class
     */
    public AttributePropGOGeneralPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        iconLabel = new ASALabel(
            new ImageIcon(ASEImages.getAttributeLargeImage()));
        
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        typeTextLabel = new ASETextLabel();
        accessLabel = new ASALabel(ASEUtils.getString("LABC_ACCESS"));
        accessTextLabel = new ASETextLabel();
        valueLabel = new ASALabel(ASEUtils.getString("LABC_VALUE"));
        valueTextLabel = new ASETextLabel();
        valueTextField = new ASETextField();
        descLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
        descMultiLineLabel = new ASEMultiLineLabel();
        // A preferred height of 50 pixels makes the description row taller than the other rows.
        descMultiLineLabel.setPreferredSize(new Dimension(300, 50));
        
        // Rows run: header 0, separator 1, type 2, access 3, value 4, description 5, glue 6.
        int gridY = 0;
        
        add(iconLabel, 0, gridY
        			, 1, 1 , 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the name, the separator below it
        // and the closing glue each run to the end of their row.
        add(nameTextLabel, 1, gridY
        			, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(), 0, ++gridY
        			, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel, 0, ++gridY
        			, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel
        			, 1, gridY, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
        			, INSETS, 0, 0);
        add(accessLabel, 0, ++gridY,
            1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(accessTextLabel
        			, 1, gridY, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL
        			, INSETS, 0, 0);
        
        
        add(valueLabel, 0, ++gridY, 1, 1, 0, 0
        			,GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(valueTextLabel, 1, gridY, 1, 1, 1, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //note that this is added on top of valueTextLabel
        add(valueTextField, 1, gridY, 1, 1, 1, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        // NORTHWEST keeps this label at the top of the taller description row instead of its
        // vertical middle.
        add(descLabel, 0, ++gridY, 1, 1, 0, 0
        			, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
       
        add(descMultiLineLabel 
        			, 1, gridY, 1, 1, 1, 0
        			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
       
       	add(Box.createGlue(),0, ++gridY, 0, 1, 1, 1,
         	 GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
    
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASETextLabel typeTextLabel;
    public ASALabel accessLabel;
    public ASETextLabel accessTextLabel;
    public ASALabel valueLabel;
    public ASETextLabel valueTextLabel;
    public ASETextField valueTextField;
    public ASALabel descLabel;
    public ASEMultiLineLabel descMultiLineLabel;
}
