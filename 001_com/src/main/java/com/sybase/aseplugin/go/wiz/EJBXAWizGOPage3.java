/*
 * Builds a wizard page for the XA resource's database name and its default, open and close
 * strings. The constructor creates a label and text field pair for each value and links each label
 * to its field so its mnemonic focuses it. It also adds a note line about the required strings.
 * Components are then stacked one per row in a single column, with the note between the database
 * name and the three strings and glue at the bottom. Nothing on this page checks that any string
 * is filled in; the inputs are public fields read from outside.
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

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Database name and default, open and close strings for the XA resource.
 */
public class EJBXAWizGOPage3 extends ASEBaseWizGOPage implements
        EJBConstants
{
    public ASALabel nameofDatabaseLabel;

    public ASATextField nameofDatabaseTextField;

    public ASALabel defaultStringLabel;

    public ASATextField defaultStringTextField;

    public ASEMultiLineLabel openStringRequiredMultiLineLabel;

    public ASALabel openStringLabel;

    public ASATextField openStringTextField;

    public ASALabel closeStringLabel;

    public ASATextField closeStringTextField;

    public EJBXAWizGOPage3() {
        super(ASEImages.getLoginWizardImage());

        // name of database
        nameofDatabaseLabel = new ASALabel(
                MessageText.getString("LABC_NAME_OF_DATABASE"));
        nameofDatabaseLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_NAME_OF_DATABASE"));
        nameofDatabaseTextField = new ASATextField();
        // Linking the label to the field lets the database name mnemonic move focus there.
        nameofDatabaseLabel.setLabelFor(nameofDatabaseTextField);

        // At least one of the following strings are required
        openStringRequiredMultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("LABC_OPEN_STRING_REQUIRED"));

        // default string
        defaultStringLabel = new ASALabel(
                MessageText.getString("LABC_DEFAULT_STRING"));
        defaultStringLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DEFAULT_STRING"));
        defaultStringTextField = new ASATextField();
        // Each string pair follows the same order: caption, mnemonic, field, then the link. The
        // field must exist before setLabelFor can point at it.
        defaultStringLabel.setLabelFor(defaultStringTextField);

        // open string
        openStringLabel = new ASALabel(
                MessageText.getString("LABC_OPEN_STRING"));
        openStringLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_OPEN_STRING"));
        openStringTextField = new ASATextField();
        openStringLabel.setLabelFor(openStringTextField);

        // close string
        closeStringLabel = new ASALabel(
                MessageText.getString("LABC_CLOSE_STRING"));
        closeStringLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_CLOSE_STRING"));
        closeStringTextField = new ASATextField();
        closeStringLabel.setLabelFor(closeStringTextField);

        // Rows run 1 and 2 for the database name label and field, 3 for the note, 4 and 5 for
        // default, 6 and 7 for open, 8 and 9 for close, and 10 for the glue.
        int row = 0;

        add(nameofDatabaseLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(nameofDatabaseTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The note goes after the database name and before the default string, so it heads the
        // three string rows it refers to.
        add(openStringRequiredMultiLineLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(defaultStringLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(defaultStringTextField, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(openStringLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(openStringTextField, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(closeStringLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(closeStringTextField, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Glue with vertical fill takes spare height below the close string field.
        add(Box.createGlue(), 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS, 0, 0);
    }

}
