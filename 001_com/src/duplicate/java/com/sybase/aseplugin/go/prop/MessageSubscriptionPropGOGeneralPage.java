/*
 * Shows the read-only details of a message subscription. At the top are an icon and a name,
 * followed by a separator. Below these is one caption-and-value row each for type, service point,
 * filter, delivery option, durable name and client ID. The constructor creates every control
 * first, then places them row by row with a running row counter, and ends with a glue filler.
 * Apart from the fixed type text, the value labels start empty, and the public fields are where
 * the subscription's values get written.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class MessageSubscriptionPropGOGeneralPage extends ASABaseGridBagPanel
{
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel, typeTextLabel;
    public ASALabel servicePointLabel;
    public ASETextLabel servicePointTextLabel;
    public ASALabel filterLabel;
    public ASEMultiLineLabel filterMultiLineLabel;
    public ASALabel deliveryOptionLabel;
    public ASETextLabel deliveryOptionTextLabel;
    public ASALabel durableNameLabel;
    public ASETextLabel durableNameTextLabel;
    public ASALabel clientIDLabel;
    public ASETextLabel clientIDTextLabel;

    public MessageSubscriptionPropGOGeneralPage()
    {
        // All the fields:
        iconLabel = new ASALabel(new ImageIcon(
            ASEImages.getMessagingSubscriptionLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type value is a fixed message string rather than per-object data, so every
        // subscription shows the same type text.
        typeTextLabel = new ASALabel(MessageText
            .getString("MSG_MESSAGE_SUBSCRIPTION"));
        // Linking caption to value gives the value its accessible name; no mnemonic is set, so
        // there is no keyboard shortcut.
        typeLabel.setLabelFor(typeTextLabel);

        servicePointLabel = new ASALabel(MessageText
            .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_SERVICE_POINT"));
        servicePointTextLabel = new ASETextLabel();
        servicePointLabel.setLabelFor(servicePointTextLabel);
        servicePointTextLabel.setPreferredWidth(200);

        filterLabel = new ASALabel(MessageText
            .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER"));
        filterMultiLineLabel = new ASEMultiLineLabel();

        deliveryOptionLabel = new ASALabel(MessageText
            .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION"));
        deliveryOptionTextLabel = new ASETextLabel();
        deliveryOptionLabel.setLabelFor(deliveryOptionTextLabel);

        durableNameLabel = new ASALabel(MessageText
            .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME"));
        durableNameTextLabel = new ASETextLabel();
        durableNameLabel.setLabelFor(durableNameTextLabel);

        clientIDLabel = new ASALabel(MessageText
            .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID"));
        clientIDTextLabel = new ASETextLabel();
        clientIDLabel.setLabelFor(clientIDTextLabel);


        // Each row++ below starts a new grid row. The rows come out as 0 icon and name, 1
        // separator, 2 type, 3 service point, 4 filter, 5 delivery option, 6 durable name, 7
        // client ID and 8 glue.
        int row = 0;

        // The add arguments follow GridBagConstraints order: x, y, width, height, weightx,
        // weighty, anchor, fill, insets, then padding. Column 0 gets weight 0.0 and keeps its
        // natural width.
        add(iconLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // A width of 0 is GridBagConstraints.REMAINDER, so the name runs from column 1 to the end
        // of the row. Its weightx of 1.0 hands the spare width to the value column.
        add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // Starting at column 0 with width REMAINDER, the separator crosses the whole row.
        add(new ASASeparator(), 0, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(typeLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // Width 1 instead of REMAINDER gives the same span here, because only columns 0 and 1 are
        // in use.
        add(typeTextLabel, 1, row, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(servicePointLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(servicePointTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(filterLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // This cell has weightx 0.0, but column 1 still gets extra width from the 1.0 weights in
        // its other rows, and HORIZONTAL fill stretches the label across it.
        add(filterMultiLineLabel, 1, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(deliveryOptionLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(deliveryOptionTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(durableNameLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(durableNameTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(clientIDLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(clientIDTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // The glue spans the whole last row and carries the page's only vertical weight. It
        // absorbs any extra height, so rows 0 to 7 stay packed at the top instead of spreading
        // apart.
        add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
