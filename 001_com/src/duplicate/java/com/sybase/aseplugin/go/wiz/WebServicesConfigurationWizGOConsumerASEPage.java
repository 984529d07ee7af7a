/*
 * Builds a wizard page with an introductory message, a server-name label with a combo box, and a
 * note on connection details, all stacked in one column. The constructor creates and wires the
 * controls, then places them row by row through the base page's add method, with glue at the
 * bottom. Only the label and the combo box are public. The two text blocks are private and never
 * change after they are built.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * GridBag version of the Configure Service wizard Consumer ASE server page.
 */
public class WebServicesConfigurationWizGOConsumerASEPage extends ASEBaseWizGOPage {
    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME"));
    public JLabel serverNameLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME"));
    public ASAComboBox serverNameComboBox;
    private ASEMultiLineLabel connectInfoLabel;

    public WebServicesConfigurationWizGOConsumerASEPage() {
        super(ASEImages.getDumpDeviceWizardImage());
        // The mnemonic is set before the combo box exists. It only moves focus once setLabelFor
        // links the label to the combo box further down.
        serverNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SERVER_NAME"));
        connectInfoLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO"));
        serverNameComboBox = new ASAComboBox();
        serverNameComboBox.setHasIconTextData(true);
        serverNameLabel.setLabelFor(serverNameComboBox);

        // The four controls take rows 0 to 3 and the glue takes row 4. Every control spans to the
        // end of its row and stretches horizontally, the label included.
        int gridy = 0;
        add(welcomeLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(serverNameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(serverNameComboBox, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(connectInfoLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Only the glue has vertical weight, so it absorbs all spare height and keeps the controls
        // at the top.
        add(Box.createGlue(), 1, gridy++, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
