/*
 * Shows a messaging service provider's details. At the top are an icon and a name, followed by a
 * separator and a fixed type row. Below these are an editable URL field with a test-connection
 * button under it, and a server class row. The constructor builds the controls, then lays them out
 * top to bottom with a row counter, finishing with glue. No actions or data are attached here; the
 * URL field, the button and the value labels are reached through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class MessagingProviderPropGOGeneralPage extends ASABaseGridBagPanel
{
    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel, typeTextLabel;
    public ASALabel urlLabel;
    public ASATextField urlTextField;
    public ASAButton testConnectionButton;
    public ASALabel classLabel;
    public ASETextLabel classTextLabel;

    public MessagingProviderPropGOGeneralPage()
    {
        // All the fields:
        iconLabel = new ASALabel(new ImageIcon(
            ASEImages.getRemoteServerLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel(MessageText
            .getString("MSG_MESSAGING_SERVICE_PROVIDER"));
        // No mnemonic is set here, so the link only supplies an accessible name.
        typeLabel.setLabelFor(typeTextLabel);

        urlLabel = new ASALabel(MessageText.getString("LABC_URL"));
        urlTextField = new ASATextField();
        urlLabel.setLabelFor(urlTextField);
        // With both labelFor and a displayed mnemonic set, pressing the mnemonic moves focus to
        // the URL field.
        urlLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_URL"));
        testConnectionButton = new ASAButton(MessageText
            .getString("BTTN_TEST_CONNECTION"));
        testConnectionButton.setMnemonic(Support
            .getMnemonic("MNEM_TEST_CONNECTION"));
        // The value label is created before its caption; this is harmless because setLabelFor runs
        // only after both exist.
        classTextLabel = new ASETextLabel();
        classLabel = new ASALabel(MessageText.getString("LABC_SERVER_CLASS"));
        classLabel.setLabelFor(classTextLabel);


        // Each row++ starts a new grid row. The rows come out as 0 icon and name, 1 separator, 2
        // type, 3 URL, 4 test button, 5 server class and 6 glue.
        int row = 0;

        add(iconLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // A width of 0 is GridBagConstraints.REMAINDER, so the name fills from column 1 to the
        // row's end, and its weightx of 1.0 takes the spare width.
        add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(new ASASeparator(), 0, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(typeLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(typeTextLabel, 1, row, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(urlLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // The URL field also runs to the row's end with weightx 1.0, so it widens when the dialog
        // does while its caption keeps its natural size.
        add(urlTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // Placed in column 1, anchored EAST with no fill, the button keeps its natural size and
        // sits at the right edge under the URL field. Column 0 of this row stays empty.
        add(testConnectionButton, 1, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(classLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(classTextLabel, 1, row, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // The glue holds the only vertical weight, taking extra height so that rows 0 to 5 stay at
        // the top.
        add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
