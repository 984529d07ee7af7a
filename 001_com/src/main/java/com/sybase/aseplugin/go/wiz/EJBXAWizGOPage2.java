/*
 * Builds a wizard page that collects database connection details for the XA resource: server name,
 * user name and password, below a heading. The constructor creates each label and input. It links
 * each label to its input so the label's mnemonic focuses that input. Everything is then stacked
 * in one column, one component per row, with glue at the bottom. The inputs are public fields, so
 * code outside the page reads the entered values from them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.asa.ASAPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Login to DBMS for the XA server plugin.
 */
public class EJBXAWizGOPage2 extends ASEBaseWizGOPage implements
        EJBConstants
{
    public ASEMultiLineLabel databaseConnectionMultiLineLabel;

    public ASALabel serverNameLabel;

    public ASATextField serverNameTextField;

    public ASALabel userNameLabel;

    public ASATextField userNameTextField;

    public ASALabel passwordLabel;

    public ASAPasswordField passwordField;

    public EJBXAWizGOPage2() {
        super(ASEImages.getLoginWizardImage());

        // The heading has no input of its own, so it gets neither a mnemonic nor a label link, and
        // it sits on row 1 above all inputs.
        databaseConnectionMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_DATABASE_CONNECTION_INFO"));

        // server name
        serverNameLabel = new ASALabel(
                MessageText.getString("LABC_SERVER_NAME"));
        // The mnemonic and the label link together let the keyboard shortcut move focus to the
        // server name field.
        serverNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SERVER_NAME"));
        serverNameTextField = new ASATextField();
        serverNameLabel.setLabelFor(serverNameTextField);

        // username
        userNameLabel = new ASALabel(MessageText.getString("LABC_USER_NAME"));
        userNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_USER_NAME"));
        userNameTextField = new ASATextField();
        userNameLabel.setLabelFor(userNameTextField);

        // password
        passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PASSWORD"));
        passwordField = new ASAPasswordField();
        passwordLabel.setLabelFor(passwordField);

        // Rows run 1 for the heading, 2 and 3 for the server name label and field, 4 and 5 for the
        // user name, 6 and 7 for the password, and 8 for the glue.
        int row = 0;

        add(databaseConnectionMultiLineLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(serverNameLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(serverNameTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(userNameLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(userNameTextField, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(passwordLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(passwordField, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Added last with vertical fill, so it takes up spare height under the password field.
        add(Box.createGlue(), 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS, 0, 0);
    }

}
