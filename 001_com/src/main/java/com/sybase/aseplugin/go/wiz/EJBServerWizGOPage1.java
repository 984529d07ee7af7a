/*
 * Builds the first page of a server wizard that asks for a server name and a port. The constructor
 * makes a text field for each and ties each label to its field for mnemonic focus. It then stacks
 * the four components in one column, labels above fields, with glue at the bottom. The port is a
 * plain text field, so nothing on this page restricts it to digits.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Name and port of the EJB server.
 */
public class EJBServerWizGOPage1 extends ASEBaseWizGOPage implements
        EJBConstants
{

    public ASALabel nameLabel;

    public ASATextField nameTextField;

    public ASALabel portLabel;

    public ASATextField portTextField;

    public EJBServerWizGOPage1() {
        super(ASEImages.getLoginWizardImage());

        // name
        nameTextField = new ASATextField();
        nameLabel = new ASALabel(MessageText.getString("LABC_EJB_SERVER_NAME"));
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_EJB_SERVER_NAME"));
        nameLabel.setLabelFor(nameTextField);

        // port
        portTextField = new ASATextField();
        portLabel = new ASALabel(MessageText.getString("LABC_EJB_SERVER_PORT"));
        portLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_EJB_SERVER_PORT"));
        portLabel.setLabelFor(portTextField);

        int row = 0;


        // Rows run 1 for the name label, 2 for its field, 3 for the port label, 4 for its field,
        // and 5 for the glue.
        add(nameLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, ++row, 0, 1, 1, .5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(portLabel, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(portTextField, 1, ++row, 0, 1, 1, .5, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Glue with vertical fill absorbs spare height below the port field.
        add(Box.createGlue(), 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
