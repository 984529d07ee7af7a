/*
 * Builds a simpler permissions tab with an object-type combo box, a scroll pane for the permission
 * grid and a right-aligned Properties button, laid out over three rows. Unlike the other
 * permission pages, it has no hidden database row and no icon legend. The public fields are left
 * empty of data, so other code fills the combo box and the scroll pane.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class PropGOReferencePage extends ASABaseGridBagPanel
                                 implements ASEConstants {
    public ASALabel objectTypeLabel = new ASALabel(
        MessageText.getString("LABC_PERMISSIONS_FOR"));
            
    /**
     * The combo box and the button are created at field initialisation, so the constructor only
     * sets the mnemonic, builds the scroll pane and lays everything out.
     */
    public ASAComboBox objectTypeComboBox = new ASAComboBox();
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton = new ASAButton(
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
    
    /** Creates new panel for permissions to select from */
    public PropGOReferencePage() {            
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        
        objectsScrollPane = new ASAScrollPane();
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));
        
        // Association of the objectsScrollPane with the object type label.
        objectTypeLabel.setLabelFor(objectsScrollPane);
        
        // Rows run 0 for the caption and combo box, 1 for the grid, and 2 for the button.
        int y = 0;
        
        add(objectTypeLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);

        add(objectTypeComboBox,
            1, y++, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        // The grid spans both columns and gets all extra space through its weights of 1 and 1.
        add(objectsScrollPane, 0, y++, 2, 1, 1, 1, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS, 0, 0);
        
        // Starting at column 1 with an EAST anchor puts the button at the right edge under the
        // grid.
        add(propertiesButton, 1, y++, 2, 1, 0, 0, 
            GridBagConstraints.EAST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
    }
}
