package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Role hierarchy page. The label spans both columns on row 0. The scroll pane fills column 0
 * across rows 1 to 3, beside the three buttons stacked in column 1.
 */
public class RolePropGOHierarchyPage extends ASABaseGridBagPanel {
    /**
     * roles label.
     * 
     * @uml.property name="rolesLabel"
     * @uml.associationEnd
     */
    public ASALabel rolesLabel = null;

    /**
     * roles scroll pane.
     * 
     * @uml.property name="rolesScrollPane"
     * @uml.associationEnd
     */
    public ASAScrollPane rolesScrollPane = null;

    /**
     * assign button.
     * 
     * @uml.property name="assignButton"
     * @uml.associationEnd
     */
    public ASAButton assignButton = null;

    /**
     * remove button.
     * 
     * @uml.property name="removeButton"
     * @uml.associationEnd
     */
    public ASAButton removeButton = null;

    /**
     * properties button.
     * 
     * @uml.property name="propertiesButton"
     * @uml.associationEnd
     */
    public ASAButton propertiesButton = null;

    /**
     * Constructs a new grid panel for role hierarchy page.
     */
    public RolePropGOHierarchyPage() {

        // Roles label
        rolesLabel = new ASALabel(MessageText.getString("ROLE_PROP_SENC_ROLES"));
        // Created without a view; whatever list it shows has to be set as its viewport view.
        rolesScrollPane = new ASAScrollPane();
        // Only the starting size. Its weights of 1.0 let the pane grow with the dialog, while the
        // buttons keep their own width.
        rolesScrollPane.setPreferredSize(new Dimension(200, 200));
        // Ties the label to the scroll pane for accessibility and mnemonic focus.
        rolesLabel.setLabelFor(this.rolesScrollPane);

        // Assign role button
        assignButton = new ASAButton(MessageText.getString("ROLE_PROP_BTTN_ASSIGN"));
        // Each button's mnemonic key is looked up separately from its text key.
        assignButton.setMnemonic(Support.getMnemonic("ROLE_PROP_MNEM_ASSIGN"));

        // Remove role button
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));

        // Properties Button
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        // Reuses the context menu "Properties" text and its mnemonic.
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        // Roles Label
        this.add(rolesLabel, 0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_LAST, 0, 0);

        // Roles Scrollpane
        this.add(rolesScrollPane, 0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

        // Assign Role button
        this.add(assignButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Remove button
        this.add(removeButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Properties Button
        this.add(propertiesButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

    } // RolePropGOHierarchyPage()

} // class RolePropGOHierarchyPage
