/*
 * Builds the opening page of the server group wizard: welcome and intro text, then a labelled name
 * field and a labelled comment field in one column. The fields are public, so the wizard reads the
 * name and comment text directly from them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ServerGroupWizGONamePage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel welcomeTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("SERVER_GROUP_WIZ_SENT_WELCOME"));

    public ASEMultiLineLabel introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("SERVER_GROUP_WIZ_SENT_INTRO"));

    public ASALabel nameLabel = new ASALabel(ASEUtils.getString("SERVER_GROUP_WIZ_SENT_NAME"));

    public ASETextField nameTextField = new ASETextField();

    public ASALabel commentLabel;

    public ASETextField commentTextField;

    public ServerGroupWizGONamePage() {
        super(ASEImages.getServerGroupWizardImage());
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("NAME_OWNER_WIZ_MNEM_NAME")); 
        // Linking the label to the name field makes its mnemonic move focus to the name field.
        nameLabel.setLabelFor(nameTextField);
        commentLabel = new ASALabel(ASEUtils.getString("SERVER_GROUP_WIZ_SENT_INFO"));
        commentTextField = new ASETextField();
        commentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SERVER_GROUP_WIZ_MNEM_INFO"));
        // Linking the comment label to its field makes the info mnemonic move focus to the comment
        // field.
        commentLabel.setLabelFor(commentTextField);

        int row = 0;
        add(welcomeTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(introTextMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Labels use no horizontal fill and zero weight, so they keep their natural width while
        // the text field below each one stretches across the page.
        add(nameLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(commentLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(commentTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        // The glue is the only row with vertical weight, so spare height collects below the
        // comment field.
        add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE,
                0, 0);
    }
}
