/*
 * Builds the message-subscription page that asks for a durable name and a client ID, each as a
 * label over a full-width text field. The components are created where the fields are declared, so
 * the constructor only places them in one column. They fill rows 0 to 4, and glue at row 5 takes
 * the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel collects durable name and client id information for the
 * message subscription wizard.
 */
public class MessageSubscriptionWizGOClientIDPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DURABLE_SUBSCRIPTION"));
    public ASALabel durableNameLabel = new ASALabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_DURABLE_NAME"));
    public ASETextField durableNameTextField = new ASETextField();
    public ASALabel clientIDLabel = new ASALabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_CLIENT_ID"));
    public ASETextField clientIDTextField = new ASETextField();

    public MessageSubscriptionWizGOClientIDPage() {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        // The labels use NONE fill and zero weight, so they keep their natural width. The text
        // fields below them have weightx 1.0 and HORIZONTAL fill, so they stretch across the page.
        int row = 0;
        add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(durableNameLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(durableNameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(clientIDLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(clientIDTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The vertical weight on the glue below row 4 pushes the fields to the top.
        Component gb = Box.createGlue();
        add(gb, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
