/*
 * Builds the tab that shows column permissions for a chosen table. It has a table selector, a
 * scroll pane for the permission grid, a Properties button and a legend of labelled grant and
 * revoke icons. The constructor creates and configures each component, then adds them row by row
 * with a post-incremented row counter. A database label and combo box are created and placed but
 * hidden. All components are public fields, and none of their data or listeners is set here, so
 * other code fills the combo boxes, puts a view into the scroll pane and handles the button.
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

public class PropColumnGOPermissionPage extends ASABaseGridBagPanel
                                          implements ASEConstants {
    public ASALabel databaseLabel = new ASALabel(
        MessageText.getString("DISP_DATABASE_TEXT"));
        
    public ASAComboBox databaseComboBox;
    public ASALabel tableLabel;
    public ASAComboBox tableComboBox;
    public ASALabel columnPermissionLabel;
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton;
    public ASALabel iconGroupLabel;
    public ASALabel iconGrantLabel;
    public ASALabel iconGrantWithGrantOptionLabel;
    public ASALabel iconRevokeLabel;
    public ASALabel iconRevokeWithCascadeLabel;
    
    /** Constructor */
    public PropColumnGOPermissionPage() {
        // The mnemonic is looked up under a key that the foreign key wizard also uses, so changing
        // that entry affects both screens.
        databaseLabel.setDisplayedMnemonic(
            Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
            
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        
        // Linking the label to the combo box sends focus to the combo box when the label's
        // mnemonic is pressed.
        databaseLabel.setLabelFor(databaseComboBox);
        
        // This page does not show a database widget or label. Set both 
        // components to not being visible.
        databaseLabel.setVisible(false);
        // GridBagLayout skips invisible components, so row 0 takes no space even though both
        // widgets are still added to it.
        databaseComboBox.setVisible(false);
        
        tableLabel = new ASALabel(
            MessageText.getString("LABC_TABLE"));
            
        tableComboBox = new ASAComboBox();
        
        tableLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_TABLE"));
        // Pressing the table mnemonic moves focus to the table combo box.
        tableLabel.setLabelFor(tableComboBox);
            
        columnPermissionLabel = new ASALabel(
            MessageText.getString("LABC_PERMISSION_FOR_COLUMNS"));
        
        propertiesButton = new ASAButton(
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
            
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        
        // The five icon labels form a legend explaining the icons shown in the permission grid.
        iconGroupLabel = new ASALabel(
            MessageText.getString("MSG_GROUP_STATE_USER_STATE"));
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
        // At 300 by 110 pixels the grid has a usable starting size even before any view is put
        // into it.
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));
        
        // Rows run 0 for database (hidden), 1 for table, 2 for the caption, 3 for the grid, 4 for
        // the button, 5 for the group legend, and 6 and 7 for the two pairs of legend entries.
        int y = 0;
        
        add(databaseLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
            
        add(databaseComboBox, 1, y++, GridBagConstraints.REMAINDER, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
            
        add(tableLabel, 0, y, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
            
        // Only the table combo box has an x weight, so it stretches while its caption stays at
        // preferred width.
        add(tableComboBox, 1, y++, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
            
        add(columnPermissionLabel, 0, y++, GridBagConstraints.REMAINDER, 1, 
            0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
            
        // The grid spans both columns and has both weights set to 1, so it takes all extra space
        // in both directions.
        add(objectsScrollPane, 0, y++, 2, 1, 1, 1, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
        
        // The button starts in column 1 and is anchored EAST, so it sits at the right edge below
        // the grid.
        add(propertiesButton, 1, y++, 2, 1, 0, 0, 
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        
        add(iconGroupLabel, 0, y++, 2, 1, 0, 0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS, 0, 0);
        
        // Each legend row pairs two entries: grant with grant-with-grant-option, then revoke with
        // revoke-with-cascade.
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
