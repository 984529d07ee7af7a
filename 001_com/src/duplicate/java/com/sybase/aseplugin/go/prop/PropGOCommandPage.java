/*
 * Builds the tab that shows who may execute a command. It holds a caption, a scroll pane for the
 * permission grid, and three stacked legend labels for the group, grant and revoke icons. As on
 * the other permission pages, a database label and combo box are created and added in the first
 * row but hidden. The constructor adds one component per row through the base panel's add, using a
 * post-incremented counter. The scroll pane starts with no view, so other code supplies its
 * contents.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class PropGOCommandPage extends ASABaseGridBagPanel {
        
    public ASALabel databaseLabel = new ASALabel(
        MessageText.getString("DISP_DATABASE_TEXT"));
        
    public ASAComboBox databaseComboBox;
    public ASALabel permissionLabel;
    public ASAScrollPane objectsScrollPane;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconRevokeLabel;
    
    /** Constructor */
    public PropGOCommandPage() {
    
        // This mnemonic key is shared with the foreign key wizard.
        databaseLabel.setDisplayedMnemonic(
            Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
            
        databaseComboBox = new ASAComboBox();
        
        databaseComboBox.setHasIconTextData(true);
        databaseLabel.setLabelFor(databaseComboBox);
        
        // Set both database components to be not visible.
        databaseLabel.setVisible(false);
        // Invisible components take no room in GridBagLayout, so the hidden database row
        // collapses.
        databaseComboBox.setVisible(false);
        
        permissionLabel = new ASALabel(
            MessageText.getString("LABC_PERMISSION_TO_EXECUTE_COMMAND"));
        
        iconGroupLabel = new ASALabel(
            MessageText.getString("MSG_GROUP_STATE_USER_STATE"));
        // The group legend label uses the revoke-group image.
        iconGroupLabel.setIcon(new ImageIcon(ASEImages.getRevokeGroupImage()));
        
        iconGrantLabel = new ASALabel(MessageText.getString("MSG_GRANT"));
        iconGrantLabel.setIcon(new ImageIcon(ASEImages.getGrantImage()));
        
        iconRevokeLabel = new ASALabel(MessageText.getString("MSG_REVOKE"));
        iconRevokeLabel.setIcon(new ImageIcon(ASEImages.getRevokeImage()));
        
        objectsScrollPane = new ASAScrollPane();
        // A fixed preferred size gives the grid a starting area of 300 by 110 pixels.
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));

        // Association of label for mnemonic key
        permissionLabel.setLabelFor(objectsScrollPane);
            
        // Rows run 0 for database (hidden), 1 for the caption, 2 for the grid, and 3 to 5 for the
        // three legend lines.
        int y = 0;
            
        // Calling super.add directly means a subclass that overrides add cannot intercept this
        // layout.
        super.add(databaseLabel, 0, y, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              ASAGOConstants.INSETS, 0, 0);

        super.add(databaseComboBox, 
                  1, y++, GridBagConstraints.REMAINDER, 1, 0, 0,
                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  ASAGOConstants.INSETS, 0, 0);
            
        super.add(permissionLabel, 0, y++, GridBagConstraints.REMAINDER, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        // The grid spans the full width, and its weights of 1 and 1 give it all resizing space.
        super.add(objectsScrollPane, 0, y++, GridBagConstraints.REMAINDER, 1, 1, 1, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS, 0, 0);
        
        // Unlike the two-column legend on the other permission pages, each legend label here has a
        // row of its own.
        super.add(iconGroupLabel, 0, y++, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
        
        super.add(iconGrantLabel, 0, y++, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        super.add(iconRevokeLabel, 0, y++, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
    }
}
