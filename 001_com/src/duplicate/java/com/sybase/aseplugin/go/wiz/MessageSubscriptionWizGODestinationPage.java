/*
 * Builds one wizard page where the user picks a message destination and enters credentials. Every
 * component is a public field, so the wizard code that owns the page can read and fill them
 * directly. The constructor first creates and configures the components, then places them row by
 * row in the grid layout that the base page's add method drives. It uses a running row counter
 * that is pre-incremented for each new row. Columns 1 to 3 hold labels, choices and fields, and a
 * final glue row takes up the leftover height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI component for specifying destination information for a message
 * subscriber.
 */
public class MessageSubscriptionWizGODestinationPage extends ASEBaseWizGOPage
{
    /**
     * Fields initialized in their declarations, such as this label and the queue button, already
     * exist when the constructor body runs, because Java runs field initializers right after
     * super(). That is why the constructor can set the queue button's mnemonic before it creates
     * the topic button.
     */
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DESTINATION")); //$NON-NLS-1$

    public ASALabel destinationTypeLabel = new ASALabel(MessageText.getString("LABC_TYPE")); //$NON-NLS-1$
    public ASARadioButton queueRadioButton = new ASARadioButton(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_QUEUE")); //$NON-NLS-1$
    public ASARadioButton topicRadioButton;
    public ASALabel destinationLabel;
    public ASATextField destinationTextField;
    public ASEMultiLineLabel userMultiLineLabel;
    public ASALabel userNameLabel;
    public ASATextField userNameTextField;
    public ASALabel passwordLabel;
    public ASEPasswordField passwordField;

    /**
     * Default constructor.
     */
    public MessageSubscriptionWizGODestinationPage()
    {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        // Configure each component
        queueRadioButton.setMnemonic(Support.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_QUEUE")); //$NON-NLS-1$
        topicRadioButton = new ASARadioButton(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_TOPIC")); //$NON-NLS-1$
        topicRadioButton.setMnemonic(Support.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_TOPIC")); //$NON-NLS-1$
        // Both buttons go into one group, so queue and topic act as alternatives. This constructor
        // selects neither of them.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { queueRadioButton, topicRadioButton });
        destinationLabel = new ASALabel(MessageText.getString("LABC_NAME")); //$NON-NLS-1$
        destinationTextField = new ASATextField();
        userMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO")); //$NON-NLS-1$
        userNameLabel = new ASALabel(MessageText.getString("LABC_USER_NAME")); //$NON-NLS-1$
        userNameTextField = new ASATextField();
        passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD")); //$NON-NLS-1$
        passwordField = new ASEPasswordField();

        // Initialize the row counter
        int rowNum = 0;

        // Add the intro text
        this.add(introMultiLineLabel, 1, rowNum, 3, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the select destination text and radio buttons
        this.add(destinationTypeLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Row 1 puts the type label in column 1 and the two choices in columns 2 and 3, which is
        // why the intro text above spans 3 columns.
        this.add(queueRadioButton, 2, rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(topicRadioButton, 3, rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        this.add(destinationLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The name field spans columns 2 and 3 and has weightx 1, so it takes the width left over
        // beside its label. The user name and password rows repeat this pattern.
        this.add(destinationTextField, 2, rowNum, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add a blank line to separate this group from the next...
        this.add(new ASALabel(), 1, ++rowNum, 3, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the user name and password
        this.add(userMultiLineLabel, 1, ++rowNum, 3, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // The empty label on row 3 only adds vertical spacing, so the user info text lands on row
        // 4, user name on row 5 and password on row 6.
        this.add(userNameLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(userNameTextField, 2, rowNum, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        this.add(passwordLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        this.add(passwordField, 2, rowNum, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        Component c = Box.createGlue();

        // The glue on row 7 has weighty 1 and vertical fill, so it absorbs spare height and keeps
        // the rows above packed at the top. Its width of 0 equals GridBagConstraints.REMAINDER,
        // which runs it to the end of the row.
        this.add(c, 1, ++rowNum, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
