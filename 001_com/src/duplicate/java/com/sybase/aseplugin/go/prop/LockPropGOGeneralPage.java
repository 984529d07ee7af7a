package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
This class is the main panel for the General Page of a Lock Properties
dialog box.
*/

public class LockPropGOGeneralPage extends ASABaseGridBagPanel {

    /** use image for icon label */
    public ASALabel    iconLabel = new ASALabel(new ImageIcon(ASEImages.getLockLargeImage()));

    /** text label for the name */
    public ASETextLabel nameTextLabel;

    /** text label pair for the type */
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;

    public ASAMultiList paramsMultiList;

    /**
     * Builds the page in row order: icon and name, a separator, the type pair, then the parameter
     * list. Each add uses gridY as its row, so moving an add without changing gridY puts it on the
     * wrong row.
     */
    public LockPropGOGeneralPage() {

        nameTextLabel = new ASETextLabel();

        // create the type label pair
        typeLabel = new ASALabel( MessageText.getString("LABC_TYPE"));
        // The type text is a fixed message and is the same for every lock.
        typeTextLabel = new ASALabel( MessageText.getString("MSG_LOCK_TYPE"));

        // create the multi list
        String strParam = MessageText.getString("DISP_PARAMETER_TEXT");
        String strValue = MessageText.getString("DISP_VALUE_TEXT");

        paramsMultiList = new ASAMultiList( new String[] { strParam, strValue });
        // 300 by 200 is only the starting size of the list. It can grow because its cell takes all
        // the extra space below.
        paramsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));


        // lay out the grid bag
        //
        // layout will be
        // ---------------------------------------------------------
        // | Lock|  nameTextLabel                                  |
        // | Icon|                                                 |
        // |-------------------------------------------------------|
        // |  Type               typeTextLabel                     |
        // |-------------------------------------------------------|
        // |   Parameter            Value                          |
        // |   params Multi List                                   |
        // ---------------------------------------------------------
        // add the icon and name to the grid
        int gridY = 0;


        add( iconLabel, 0, gridY, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // A width of 0 equals GridBagConstraints.REMAINDER, so the name fills the rest of the row.
        // With weight 1.0 it also takes any extra width.
        add( nameTextLabel, 1, gridY, 0, 1, 1.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);

        // Add a separator
        ASASeparator titleSeparator = new ASASeparator();
        gridY += 1;
        // Width REMAINDER from column 0 makes the separator run across every column.
        add (titleSeparator, 0, gridY, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // add the type label and text
        gridY += 1;
        add( typeLabel, 0, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add( typeTextLabel, 1, gridY, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST,
             GridBagConstraints.NONE,
             ASAGOConstants.INSETS, 0, 0);


        // add the paramsMultiList
        gridY += 1;
        // Spans both columns and is the only cell with a vertical weight, so all extra height goes
        // to the list.
        add(paramsMultiList.getScrollPane(), 0, gridY, 2, 1, 1.0, 1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
    }


}
