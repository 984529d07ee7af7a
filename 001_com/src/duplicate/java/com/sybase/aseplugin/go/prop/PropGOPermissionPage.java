/*
 * Builds the object permissions tab. An object-type combo box picks what the permission grid
 * shows, and the grid sits in a scroll pane with a Properties button below it and a two-column
 * legend of grant and revoke icons. A hidden database label and combo box fill the first row and
 * take no space. The constructor creates every component first, then adds them in row order with a
 * post-incremented counter. All fields are public and hold no data here, so other code fills the
 * combo boxes and the scroll pane and listens to the button.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class PropGOPermissionPage extends ASABaseGridBagPanel
                                  implements ASEConstants {
    public ASALabel databaseLabel = new ASALabel(
        MessageText.getString("DISP_DATABASE_TEXT"));
        
    public ASAComboBox databaseComboBox;
    public ASALabel permissionLabel;
    public ASAComboBox permissionComboBox;
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconGrantWithGrantOptionLabel;
    public ASALabel iconRevokeLabel;
    public ASALabel iconRevokeWithCascadeLabel;
    
    /** Constructor */
    public PropGOPermissionPage() {
        // The mnemonic key is shared with the foreign key wizard, so editing it changes both
        // screens.
        databaseLabel.setDisplayedMnemonic(
            Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
            
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        
        databaseLabel.setLabelFor(databaseComboBox);
        
        // This page does not show a database widget or label. Set both 
        // components to not being visible.
        databaseLabel.setVisible(false);
        // GridBagLayout ignores invisible components, so these two take no room even though they
        // are added below.
        databaseComboBox.setVisible(false);
        
        // The caption is placed next to the permission combo box, but it is linked to the scroll
        // pane further down.
        permissionLabel = new ASALabel(
            MessageText.getString("LABC_PERMISSIONS_FOR"));
            
        permissionComboBox = new ASAComboBox();
            
        propertiesButton = new ASAButton(
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
            
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        
        iconGroupLabel = new ASALabel(
            MessageText.getString("MSG_GROUP_STATE_USER_STATE"));
        // The group legend label shows the revoke-group image.
        iconGroupLabel.setIcon(new ImageIcon(ASEImages.getRevokeGroupImage()));
        
        iconGrantLabel = new ASALabel(
            MessageText.getString("MSG_GRANT"));
        iconGrantLabel.setIcon(new ImageIcon(ASEImages.getGrantImage()));
        
        iconRevokeLabel = new ASALabel(
            MessageText.getString("MSG_REVOKE"));
        iconRevokeLabel.setIcon(new ImageIcon(ASEImages.getRevokeImage()));
        
        iconGrantWithGrantOptionLabel = new ASALabel(
            MessageText.getString("MSG_GRANT_WITH_GRANT_OPTION"));
        iconGrantWithGrantOptionLabel.setIcon(
            new ImageIcon(ASEImages.getWithGrantGroupImage()));
        
        iconRevokeWithCascadeLabel = new ASALabel(
            MessageText.getString("MSG_REVOKE_WITH_CASCADE"));
        iconRevokeWithCascadeLabel.setIcon(
            new ImageIcon(ASEImages.getRevokeWithCascadeGroupImage()));
        
        objectsScrollPane = new ASAScrollPane();
        // The grid starts at a preferred size of 300 by 110 pixels.
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));
        
        // Association of label with mnemonic
        permissionLabel.setLabelFor(objectsScrollPane);
        
        // Rows run 0 for database (hidden), 1 for the caption and combo box, 2 for the grid, 3 for
        // the button, 4 for the group legend, and 5 and 6 for the paired legend entries.
        int y = 0;
        
        add(databaseLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
            
        add(databaseComboBox, 1, y++, GridBagConstraints.REMAINDER, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
            
        add(permissionLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        // The combo box takes all extra width in its row, while the caption stays at preferred
        // size.
        add(permissionComboBox, 1, y++, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
            
        // The grid spans both columns and takes all spare space in both directions.
        add(objectsScrollPane, 0, y++, 2, 1, 1, 1, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
        
        // Placed from column 1 and anchored EAST, the button sits right-aligned under the grid.
        add(propertiesButton, 1, y++, 2, 1, 0, 0, 
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        
        add(iconGroupLabel, 0, y++, 2, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
        
        // Grant and grant-with-grant-option share a row, and revoke and revoke-with-cascade share
        // the next one.
        add(iconGrantLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(iconGrantWithGrantOptionLabel, 1, y++, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
            
        add(iconRevokeLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
        
        add(iconRevokeWithCascadeLabel, 1, y++, 1, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
    }
}
