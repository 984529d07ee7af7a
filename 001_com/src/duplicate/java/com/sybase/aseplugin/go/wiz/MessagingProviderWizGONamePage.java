/*
 * Builds the first page of a messaging provider wizard. It shows welcome and intro text, then asks
 * for a name and a server class. The constructor links each label to its editor for mnemonics and
 * stacks the components one per row in a single column. A final glue row takes up the leftover
 * height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GO panel for specifying general information for adding a messaging service.
 */
public class MessagingProviderWizGONamePage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel welcomeTextMultiLineLabel = new ASEMultiLineLabel(MessageText
            .getString("MESSAGING_SERVICE_WIZ_SENT_WELCOME")); //$NON-NLS-1$
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(MessageText
            .getString("MESSAGING_SERVICE_WIZ_SENT_INTRO")); //$NON-NLS-1$
    public ASALabel nameLabel;
    public ASATextField nameTextField = new ASATextField();
    public ASALabel classLabel;
    public ASAComboBox classComboBox;

    /**
     * Default constructor.
     *
     * Create and initialize the components that are used.
     */
    public MessagingProviderWizGONamePage()
    {
        super(ASEImages.getRemoteServerWizardImage());
        // A preferred width of 350 sets the field's requested width. Horizontal fill with weightx
        // 1 can still stretch it wider.
        nameTextField.setPreferredWidth(350);
        nameLabel = new ASALabel(MessageText.getString("MESSAGING_SERVICE_WIZ_QUES_NAME")); //$NON-NLS-1$
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("MESSAGING_WIZ_MNEM_NAME")); //$NON-NLS-1$
        // setLabelFor ties the label to the field so the label's displayed mnemonic targets the
        // field. The class label does the same for the combo box.
        nameLabel.setLabelFor(nameTextField);
        classComboBox = new ASAComboBox();
        classLabel = new ASALabel(MessageText.getString("MESSAGING_SERVICE_WIZ_QUES_CLASS")); //$NON-NLS-1$
        classLabel.setDisplayedMnemonic(Support.getMnemonic("MESSAGING_WIZ_MNEM_CLASS")); //$NON-NLS-1$
        classLabel.setLabelFor(classComboBox);

        // Initialize the row counter
        int rowNum = 0;

        // Add the intro text
        this.add(welcomeTextMultiLineLabel, 1, rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Every row uses width 0, which is REMAINDER, and the labels sit above their editors. The
        // rows are: welcome 0, intro 1, name label 2, name field 3, class label 4, class combo box
        // 5, and glue 6.
        this.add(introMultiLineLabel, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the name editor
        this.add(nameLabel, 1, ++rowNum, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(nameTextField, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the server class
        this.add(classLabel, 1, ++rowNum, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(classComboBox, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        Component c = Box.createGlue();
        // The glue has weighty 1, so it takes the spare height and keeps the content at the top.
        this.add(c, 1, ++rowNum, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
