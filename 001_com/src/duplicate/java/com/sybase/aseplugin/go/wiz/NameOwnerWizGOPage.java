/*
 * Builds a reusable wizard page that asks for an object name and an owner. The caller passes in
 * the image, welcome text, intro text and both label texts, so different wizards can share the
 * page. The constructor creates all components from these arguments and links each label to its
 * editor. It then places them one per row at fixed row indexes 0 to 6, ending with glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Image;

import javax.swing.Box;

/**
 * GUI component for specifying name and owner information.  This
 * panel can be used by various wizards requiring name/owner
 * information.
 */
public class NameOwnerWizGOPage extends ASEBaseWizGOPage implements ASEConstants
{
    // Use the following labels for the components.
    public ASEMultiLineLabel welcomeTextMultiLineLabel;
    public ASEMultiLineLabel introTextMultiLineLabel;
    public ASALabel nameLabel;
    public ASATextField nameTextField;
    public ASALabel ownerLabel;
    public ASAComboBox ownerComboBox;

    /**
     * This constructor initializes the look of the page.
     */
    public NameOwnerWizGOPage(Image image, String welcomeText, String introText,
                               String nameLabelText, String ownerLabelText)
    {
        // The components are created only after this call, so none of them exists while the base
        // page's constructor runs.
        super(image);

        // Configure each component
        welcomeTextMultiLineLabel = new ASEMultiLineLabel(welcomeText);

        introTextMultiLineLabel = new ASEMultiLineLabel(introText);

        nameTextField = new ASATextField();
        // A preferred width of 350 matches the name field on the messaging provider name page.
        // Horizontal fill can still widen it.
        nameTextField.setPreferredWidth(350);

        nameLabel = new ASALabel(nameLabelText);
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("NAME_OWNER_WIZ_MNEM_NAME")); //$NON-NLS-1$
        nameLabel.setLabelFor(nameTextField);
        ownerComboBox = new ASAComboBox();
        // The owner combo box is flagged for icon-and-text data, the same way the provider list's
        // first column is on the service point page.
        ownerComboBox.setHasIconTextData(true);
        ownerLabel = new ASALabel(ownerLabelText);
        ownerLabel.setDisplayedMnemonic(Support.getMnemonic("NAME_OWNER_WIZ_MNEM_CREATOR")); //$NON-NLS-1$
        ownerLabel.setLabelFor(ownerComboBox);

        // Add the welcome text
        this.add(welcomeTextMultiLineLabel, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add introductory text
        this.add(introTextMultiLineLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the name editor
        this.add(nameLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                   ASAGOConstants.INSETS, 0, 0);
        // Row numbers here are literal values rather than a counter, so inserting a component
        // means renumbering every row after it, including the glue on row 6.
        this.add(nameTextField, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the owner
        this.add(ownerLabel, 1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
                   GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(ownerComboBox, 1, 5, 0, 1, 1, 0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Weighty 1 with vertical fill lets the glue take all spare height, which keeps the six
        // rows above at the top.
        this.add(Box.createGlue(), 1, 6, 0, 1, 0, 1, GridBagConstraints.CENTER,
                   GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
