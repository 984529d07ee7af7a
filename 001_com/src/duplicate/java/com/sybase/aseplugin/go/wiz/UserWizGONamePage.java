/*
 * Builds a wizard page that asks for a login, picked from a combo box, and a user name, and offers
 * a guest-account check box, each with explanatory text. All the work happens in the constructor.
 * It creates the controls, ties each label's mnemonic to its control, and then stacks everything
 * in a single column through the base page's add method, one row at a time. The controls are
 * public fields, and the page itself never reads their values.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UserWizGONamePage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel welcomeTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("USER_WIZ_SENT_WELCOME"));
    public ASAComboBox loginComboBox;
    public ASALabel loginLabel;
    public ASATextField nameTextField;
    public ASALabel nameLabel;

    public ASEMultiLineLabel guestMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LABC_GUEST_ACCOUNT_INFO"));
    public ASACheckBox guestCheckBox = new ASACheckBox(MessageText.getString("CHKB_GUEST_ACCOUNT"));

    public UserWizGONamePage() {
        super(ASEImages.getUserWizardImage());

        guestCheckBox.setMnemonic(Support.getMnemonic("MNEM_GUEST_ACCOUNT"));

        loginComboBox = new ASAComboBox();
        loginComboBox.setHasIconTextData(true);
        loginLabel = new ASALabel(MessageText.getString("USER_WIZ_QUES_LOGIN"));
        loginLabel.setDisplayedMnemonic(Support.getMnemonic("USER_WIZ_MNEM_LOGIN"));
        // Linking the label to the combo box means that pressing the label's mnemonic moves
        // keyboard focus to the combo box.
        loginLabel.setLabelFor(loginComboBox);

        nameTextField = new ASATextField();
        nameTextField.setPreferredWidth(350);
        nameLabel = new ASALabel(MessageText.getString("USER_WIZ_QUES_NAME"));
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("USER_WIZ_MNEM_NAME"));
        // The name label is linked to its text field in the same way.
        nameLabel.setLabelFor(nameTextField);

        // Each add call uses gridy and then steps it. The seven controls therefore fill rows 0 to
        // 6, and the glue lands on row 7.
        int gridy = 0;
        // Every control starts in column 1 with a width of 0, which is the value of
        // GridBagConstraints.REMAINDER, so each control ends its row. Text blocks and input
        // controls get horizontal weight 1.0 with HORIZONTAL fill so they stretch. Labels and the
        // check box get weight 0.0 with fill NONE and keep their natural size.
        add(welcomeTextMultiLineLabel, 1, gridy++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(loginLabel, 1, gridy++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(loginComboBox, 1, gridy++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(nameLabel, 1, gridy++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, gridy++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(guestMultiLineLabel, 1, gridy++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(guestCheckBox, 1, gridy++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // The glue is the only cell with vertical weight (1.0). All spare height goes to this last
        // row, which keeps the controls above packed at the top of the page.
        add(Box.createGlue(), 1, gridy++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
