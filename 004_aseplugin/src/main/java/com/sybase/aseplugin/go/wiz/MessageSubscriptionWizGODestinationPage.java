/*
 * Builds the subscription page for the destination type, the destination name and the user
 * credentials. The queue and topic radio buttons are passed together to one button group, and the
 * name, user name and password are plain fields with labels. Unlike the sibling pages, the layout
 * advances with a pre-increment, ++row, before each new line. It uses three columns: labels in
 * column 1 and inputs in columns 2 to 3.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel collects destination name and authentication information for the
 * message subscription wizard.
 */
public class MessageSubscriptionWizGODestinationPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DESTINATION"));
    public ASALabel destinationTypeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
    public ASARadioButton queueRadioButton = new ASARadioButton(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_QUEUE"));
    public ASARadioButton topicRadioButton;
    public ASALabel destinationLabel;
    public ASETextField destinationTextField;
    public ASEMultiLineLabel userMultiLineLabel;
    public ASALabel userNameLabel;
    public ASETextField userNameTextField;
    public ASALabel passwordLabel;
    public ASAPasswordField passwordField;

    public MessageSubscriptionWizGODestinationPage() {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        queueRadioButton.setMnemonic(ASEUtils.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_QUEUE"));

        topicRadioButton = new ASARadioButton(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_TOPIC"));
        topicRadioButton.setMnemonic(ASEUtils.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_TOPIC"));

        // Both radio buttons are passed to createButtonGroup together after both exist. Neither is
        // set as selected in this constructor.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {queueRadioButton, topicRadioButton});

        destinationLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
        destinationTextField = new ASETextField();

        userMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO"));
        userNameLabel = new ASALabel(ASEUtils.getString("LABC_USER_NAME"));
        userNameTextField = new ASETextField();
        passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        passwordField = new ASAPasswordField();

        int row = 0;
        add(introMultiLineLabel, 1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(destinationTypeLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(queueRadioButton, 2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(topicRadioButton, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(destinationLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Width 2 starting at column 2 lets the name field cover both radio button columns above
        // it.
        add(destinationTextField, 2, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // An empty ASALabel spanning all three columns acts as a spacer row between the
        // destination section and the user section.
        add(new ASALabel(), 1, ++row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(userMultiLineLabel, 1, ++row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(userNameLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(userNameTextField, 2, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(passwordLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordField, 2, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component gb = Box.createGlue();
        // The glue takes width 0 (REMAINDER) and weighty 1.0, absorbing spare height below the
        // password row.
        add(gb, 1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
