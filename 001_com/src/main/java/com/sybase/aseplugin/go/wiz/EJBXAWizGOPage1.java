/*
 * Builds the first page of an XA resource wizard, asking for a name, a library or driver name, and
 * a description. The constructor creates each label with its localized caption and mnemonic, links
 * it to its input, and stacks all six components in one column in that order. A scroll pane with a
 * set preferred size holds the description area. The fields are public, so code outside the page
 * reads the entered values from them.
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

public class EJBXAWizGOPage1 extends ASEBaseWizGOPage implements
        EJBConstants
{
    public ASALabel nameLabel;

    public ASATextField nameTextField;

    public ASALabel DLLLabel;

    public ASATextField DLLTextField;

    public ASALabel descriptionLabel;

    public ASAScrollPane descriptionScrollPane;

    public EJBXAWizGOPage1() {
        super(ASEImages.getLoginWizardImage());

        nameLabel = new ASALabel(MessageText.getString("LABC_XA_NAME"));
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_XA_NAME"));

        nameTextField = new ASATextField();
        // The label is linked only after the field exists; its mnemonic then focuses the name
        // field.
        nameLabel.setLabelFor(nameTextField);

        DLLLabel = new ASALabel(
                MessageText.getString("LABC_DDL_NAME_OR_DRIVER"));
        DLLLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DDL_NAME_OR_DRIVER"));

        DLLTextField = new ASATextField();
        // The library or driver field is paired with its label the same way, so its mnemonic
        // focuses this field.
        DLLLabel.setLabelFor(DLLTextField);

        descriptionLabel = new ASALabel(MessageText
                .getString("LABC_DESCRIPTION"));
        descriptionScrollPane = new ASAScrollPane();
        // A size of 300 by 100 pixels sets the description area's starting size.
        descriptionScrollPane.setPreferredSize(new Dimension(300, 100));

        int row = 0;

        // Every add advances row first, so the six components take rows 1 to 6 in one column.
        add(nameLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(DLLLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(DLLTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(descriptionLabel, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Filling both ways lets the description pane take extra width and height as the page
        // grows.
        add(descriptionScrollPane, 1, ++row, 0, 1, 1, .5, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
