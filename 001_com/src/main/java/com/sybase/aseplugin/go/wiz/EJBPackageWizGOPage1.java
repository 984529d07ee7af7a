/*
 * Builds the first page of a package wizard, asking for a package name and a description. The
 * constructor creates a label and text field pair for the name, plus a label and a scroll pane
 * with a set size for the description. It then stacks them one per row in a single column. The
 * components are public fields for outside code to read.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * A name for the EJB Package
 */
public class EJBPackageWizGOPage1 extends ASEBaseWizGOPage implements
        EJBConstants
{
    public ASALabel nameLabel;

    public ASATextField nameTextField;

    public ASALabel DLLLabel;

    public ASATextField DLLTextField;

    public ASALabel descriptionLabel;

    public ASAScrollPane descriptionScrollPane;

    public EJBPackageWizGOPage1() {
        super(ASEImages.getLoginWizardImage());

        nameLabel = new ASALabel(
                MessageText.getString("LABC_PACKAGE_NAME"));
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PACKAGE_NAME"));

        nameTextField = new ASATextField();
        // Linking the label to the field lets the name mnemonic move focus into it.
        nameLabel.setLabelFor(nameTextField);

        descriptionLabel = new ASALabel(MessageText
                .getString("LABC_DESCRIPTION"));
        descriptionScrollPane = new ASAScrollPane();
        // A preferred size of 300 by 100 pixels gives the description area its starting size.
        descriptionScrollPane.setPreferredSize(new Dimension(300, 100));

        int row = 0;

        // Each component gets its own row through ++row, so rows run 1 to 4 with each label above
        // its field.
        add(nameLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(descriptionLabel, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The description pane is the only component here that fills both ways, so it grows with
        // the page while the other rows only widen.
        add(descriptionScrollPane, 1, ++row, 0, 1, 1, .5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
