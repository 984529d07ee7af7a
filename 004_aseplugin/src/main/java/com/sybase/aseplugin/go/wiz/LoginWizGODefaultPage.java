/*
 * Builds a login wizard page for default values: combo boxes for the default database and
 * language, an optional full-name text field, and an authentication combo box that starts hidden.
 * Each label is tied to its control through setLabelFor and given a mnemonic, and all controls are
 * public fields; the page itself fills no combo box. The layout is a single column with each label
 * above its control, using INSETS throughout, and glue at the bottom takes any spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the default values page
 */
public class LoginWizGODefaultPage extends ASEBaseWizGOPage {

    public ASAComboBox databaseComboBox;

    /**
     * Created at field initialization, before the constructor body sets its mnemonic and links it
     * to the combo box.
     */
    public ASALabel databaseLabel = new ASALabel(ASEUtils
            .getString("LOGIN_WIZ_DEFAULT_DATABASE"));

    public ASAComboBox languageComboBox;

    public ASALabel languageLabel;

    public ASETextField fullNameTextField;

    public ASALabel fullNameLabel;

    /**
     * The authentication label and combo box are hidden at construction and stay hidden unless
     * other code calls setVisible(true).
     */
    public ASALabel authenticationLabel;

    public ASAComboBox authenticationComboBox;

    public LoginWizGODefaultPage() {
        super(ASEImages.getLoginWizardImage());

        // Adds pre-increment row, so the first label lands in grid row 1.
        int row = 0;
        databaseLabel
                .setDisplayedMnemonic(ASEUtils
                        .getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_DATABASE"));
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        // The database, language and full-name controls share a preferred width of 350; the
        // authentication combo box gets none.
        databaseComboBox.setPreferredWidth(350);
        databaseLabel.setLabelFor(databaseComboBox);

        languageLabel = new ASALabel(ASEUtils
                .getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));
        languageLabel
                .setDisplayedMnemonic(ASEUtils
                        .getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE"));
        languageComboBox = new ASAComboBox();
        languageComboBox.setHasIconTextData(true);
        languageComboBox.setPreferredWidth(350);
        languageLabel.setLabelFor(languageComboBox);

        fullNameLabel = new ASALabel(ASEUtils
                .getString("LOGIN_WIZ_OPTIONAL_FULLNAME"));
        fullNameLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME"));
        fullNameTextField = new ASETextField();
        fullNameTextField.setPreferredWidth(350);
        fullNameLabel.setLabelFor(fullNameTextField);

        authenticationLabel = new ASALabel(ASEUtils
                .getString("LOGIN_WIZ_LABC_SELECT_AUTHENTICATION"));
        authenticationLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("LOGIN_WIZ_MNEM_AUTHENTICATION"));
        authenticationComboBox = new ASAComboBox();
        authenticationLabel.setLabelFor(authenticationComboBox);
        // Hidden components are still added to the grid, but GridBagLayout skips invisible ones,
        // so their two rows take no space until shown.
        authenticationLabel.setVisible(false);
        authenticationComboBox.setVisible(false);

        // Unlike the key-copy pages, labels and their controls both use INSETS here, so each
        // control has the same spacing as its label.
        add(databaseLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(databaseComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(languageLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(languageComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(fullNameLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(fullNameTextField, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(authenticationLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0,
                0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(authenticationComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1,
                1.0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue's weighty 1.0 takes the spare height and keeps the rows at the top; it moves up
        // while the authentication rows are hidden.
        Component glue = Box.createGlue();
        add(glue, 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

}
