/*
 * Builds a wizard page that asks for a messaging server URL and a channel name, with a button for
 * testing the connection. The components are public fields, so the owning wizard can attach the
 * button's action and read the values. They are stacked one per row in a single column, and a glue
 * row ends the layout.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GO panel for specifying server information for adding a messaging server.
 */
public class MessagingProviderWizGOURLPage extends ASEBaseWizGOPage
{

    public ASEMultiLineLabel urlMultiLineLabel = new ASEMultiLineLabel(MessageText
            .getString("MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO")); //$NON-NLS-1$
    public ASATextField urlTextField = new ASATextField();
    public ASAButton testConnectionButton = new ASAButton(MessageText
            .getString("BTTN_TEST_CONNECTION")); //$NON-NLS-1$
    public ASEMultiLineLabel channelMultiLineLabel;
    public ASATextField channelNameTextField;

    /**
     * Default constructor.
     *
     * Initialize and layout the selection components that are used.
     */
    public MessagingProviderWizGOURLPage()
    {
        super(ASEImages.getRemoteServerWizardImage());
        // Configure each component
        testConnectionButton.setMnemonic(Support.getMnemonic("MNEM_TEST_CONNECTION")); //$NON-NLS-1$
        // The channel label and field are created here, after the field initializers have already
        // built the URL components and the test button.
        channelMultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("MESSAGING_SERVICE_WIZ_QUES_CHANNEL")); //$NON-NLS-1$
        channelNameTextField = new ASATextField();
        // Initialize the row counter
        int rowNum = 0;

        // Add the url
        this.add(urlMultiLineLabel, 1, rowNum, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The URL field takes the full row below its prompt. The test button on the next row is
        // anchored EAST with fill NONE, so although its weightx is 1 it keeps its natural size at
        // the right edge.
        this.add(urlTextField, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the test connection button
        this.add(testConnectionButton, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Add the channel
        this.add(channelMultiLineLabel, 1, ++rowNum, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        this.add(channelNameTextField, 1, ++rowNum, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        Component c = Box.createGlue();
        // The glue on row 5 has weighty 1, so it absorbs the spare height below the channel field.
        this.add(c, 1, ++rowNum, 0, 1, 0, 1, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
