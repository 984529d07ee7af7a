/*
 * Lays out a wizard page in a single column: a welcome paragraph, a labelled combo box of
 * icon-and-text entries with a plain text field under it, a labelled name field, and a guest
 * paragraph with its checkbox. The constructor creates and places each component once. The
 * editable components are public fields, so code holding the page can fill them and read back the
 * choices. y is bumped before each add after the first, giving rows 0 through 8, with the glue
 * last.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI Object Class for the Name page of the ASE User Wizard.
 *
 */
public class UserWizGONamePage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel welcomeTextMultiLineLabel =
        new ASEMultiLineLabel(ASEUtils.getString("USER_WIZ_SENT_WELCOME"));

    public ASEMultiLineLabel guestMultiLineLabel =
        new ASEMultiLineLabel(ASEUtils.getString("LABC_GUEST_ACCOUNT_INFO"));

    /**
     * This checkbox is built by its field initializer, which Java runs after super() returns and
     * before the constructor body, so the mnemonic set in the constructor finds it non-null.
     */
    public ASACheckBox guestCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_GUEST_ACCOUNT"));

    public ASALabel loginLabel;
    public ASETextField loginTextField;
    public ASAComboBox loginComboBox;

    public ASALabel nameLabel;
    public ASETextField nameTextField;

    public UserWizGONamePage()
    {
        super(ASEImages.getUserWizardImage());

        // set mnemonic for guest accounts checkbox
        guestCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_GUEST_ACCOUNT"));

        // Create the combo box with icon/text data.
        loginComboBox = new ASAComboBox();
        loginComboBox.setHasIconTextData(true);

        loginLabel = new ASALabel(ASEUtils.getString("USER_WIZ_QUES_LOGIN"));
        loginLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("USER_WIZ_MNEM_LOGIN"));
        // loginLabel is tied to the combo box, not to loginTextField, which is placed just below
        // the combo box.
        loginLabel.setLabelFor(loginComboBox);

        // loginTextField has no label of its own and sits on row 3, directly under the combo box
        // on row 2.
        loginTextField = new ASETextField();

        // Fixed preferred width; the field still grows horizontally with the page
        nameTextField = new ASETextField();
        nameTextField.setPreferredWidth(350);

        nameLabel = new ASALabel(ASEUtils.getString("USER_WIZ_QUES_NAME"));
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("USER_WIZ_MNEM_NAME"));
        nameLabel.setLabelFor(nameTextField);

        int y = 0;

        //  welcome
        add(welcomeTextMultiLineLabel, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //  login combo
        y++;
        // Unlike nameLabel, loginLabel has weight 1 and HORIZONTAL fill, so its cell widens with
        // the page; both labels still anchor WEST.
        add(loginLabel, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        y++;
        add(loginComboBox, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // login text field
        y++;
        add(loginTextField, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // name label and textfield
        y++;
        add(nameLabel, 1, y, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        y++;
        add(nameTextField, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //   guest accounts
        y++;
        add(guestMultiLineLabel, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        y++;
        add(guestCheckBox, 1, y, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // Add bottom "glue" to anchor everything to the top left
        y++;
        // The glue lands on row 8 and is the only cell with vertical weight, so it takes all spare
        // height and the eight rows above stay packed at the top.
        add(Box.createGlue(), 1, y, 0, 1, 0, 1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
