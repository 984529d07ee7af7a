/*
 * Builds a permissions page with a scroll pane above a row that holds Select All and Clear All
 * buttons. The scroll pane is created empty here and, like the buttons, is exposed as a public
 * field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASECheckList;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class AttributePropGOPermissionsPage extends ASEBaseGridBagPanel
{

    /**
     * Constructs an instance of this generic panel class
     */
    public AttributePropGOPermissionsPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        scrollPane = new ASAScrollPane();
        scrollPane.setPreferredSize(new Dimension(300,100));
        
        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        int gridY = 0;
        
        // Spanning all three columns with weights of 1, the scroll pane receives all extra space
        // in both directions.
        add(scrollPane
        		, 0, gridY, 3, 1, 1, 1
        		,GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS ,0 ,0);
        // Horizontal glue with weightx 1 in column 0 absorbs the row's spare width. This pushes
        // both buttons, in columns 1 and 2, to the right edge under the scroll pane.
        add(Box.createHorizontalGlue()
                , 0, ++gridY, 1, 1, 1, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        add(selectAllButton
                , 1, gridY, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(clearAllButton
                , 2, gridY, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, INSETS, 0, 0);

    }

    public ASAScrollPane scrollPane;
    public ASECheckList permissionsCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;

}
