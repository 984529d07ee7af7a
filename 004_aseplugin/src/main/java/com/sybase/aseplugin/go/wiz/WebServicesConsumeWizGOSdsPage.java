/*
 * Builds a wizard page with three labelled combo boxes, for a remote server, a database and an
 * owner, stacked one per row with glue beneath them. Each box is set for icon-plus-text items and
 * a preferred width of 350. The page loads none of the lists, so they must be filled through the
 * public fields before the page is useful. Only the database and owner labels get a mnemonic and a
 * labelFor link, so only their keyboard shortcuts move focus into the matching box.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel for selecting the remote server, database and owner of the web service.
 * 
 */
public class WebServicesConsumeWizGOSdsPage extends ASEBaseWizGOPage
{
    /**
     * Label for the remote server.
     */
    public ASEMultiLineLabel remoteServerLabel;
    
    /**
     * Remote server selection.
     */
    public ASAComboBox remoteServerComboBox;
    
    /**
     * Label for specifying the database.
     */
    public ASALabel databaseLabel = new ASALabel(ASEUtils.getString("LOGIN_WIZ_DEFAULT_DATABASE")); //$NON-NLS-1$

    /**
     * The database for the web service.
     */
    public ASAComboBox databaseComboBox;

    /**
     * Label for specifying the owner.
     */    
    public ASALabel ownerLabel;
    
    /**
     * The owner for the web service.
     */
    public ASAComboBox ownerComboBox;

    
    /**
     * Construct the page.
     * 
     */
    public WebServicesConsumeWizGOSdsPage()
    {
        super(ASEImages.getServiceWizardImage());
        this.databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_DATABASE")); //$NON-NLS-1$
        this.databaseComboBox = new ASAComboBox();
        this.databaseComboBox.setHasIconTextData(true);
        this.databaseComboBox.setPreferredWidth(350);
        // Linking the label to the box makes the mnemonic set above move focus into the combo box.
        this.databaseLabel.setLabelFor(this.databaseComboBox);
        
        this.remoteServerLabel  = new ASEMultiLineLabel(ASEUtils.getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));  //$NON-NLS-1$
        this.remoteServerComboBox = new ASAComboBox();
        this.remoteServerComboBox.setHasIconTextData(true);
        this.remoteServerComboBox.setPreferredWidth(350);
        
        this.ownerLabel  = new ASALabel(ASEUtils.getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));  //$NON-NLS-1$
        this.ownerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE")); //$NON-NLS-1$
        this.ownerComboBox = new ASAComboBox();
        this.ownerComboBox.setHasIconTextData(true);
        this.ownerComboBox.setPreferredWidth(350);
        this.ownerLabel.setLabelFor(this.ownerComboBox);
        
        // Because of the pre-increment, the first row used is 1, and rows 1 to 6 hold the three
        // label and box pairs.
        int count = 0;
        // A width of 0 equals GridBagConstraints.REMAINDER, so each component spans the rest of
        // its row.
        add(remoteServerLabel, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(remoteServerComboBox, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(databaseLabel, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(databaseComboBox, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerLabel, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ownerComboBox, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        Component glueComponent = Box.createGlue();
        // A weighty of 1 with zero weightx lets the glue take all the leftover height, which keeps
        // the fields at the top.
        add(glueComponent, 1, ++count, 0, 1, 0D, 1D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }     
}
