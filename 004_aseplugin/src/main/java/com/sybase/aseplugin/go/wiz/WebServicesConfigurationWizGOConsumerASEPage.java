/*
 * Builds a single-column wizard page with a welcome paragraph, a labelled combo box of
 * icon-and-text entries for a server name, a connection note, and glue at the bottom.
 * serverNameLabel and serverNameComboBox are public, so code holding the page can fill the box and
 * read the choice; the paragraphs stay private. Rows run from 0 to 4, with y bumped before each
 * add after the first.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOConsumerASEPage extends ASEBaseWizGOPage
{
    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME"));
	public JLabel serverNameLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME"));
	private ASEMultiLineLabel connectInfoLabel;
	public ASAComboBox serverNameComboBox;

    public WebServicesConfigurationWizGOConsumerASEPage()
    {
        super(ASEImages.getDumpDeviceWizardImage());
    	// serverNameLabel already exists here because field initializers run right after super()
    	// returns.
    	serverNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SERVER_NAME"));

    	connectInfoLabel =
        	new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO"));

        // Create the combo box with icon/text data.
        serverNameComboBox = new ASAComboBox();
        serverNameComboBox.setHasIconTextData(true);
    	// This call must come after the combo box is created just above. Once linked by
    	// setLabelFor, the JLabel's mnemonic moves focus to the combo box.
    	serverNameLabel.setLabelFor(serverNameComboBox);

        int y = 0;

        // intro
        add(welcomeLabel, 1, y, 0, 1,
                1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // server name label and combo box
        y++;
        add(serverNameLabel, 1, y, 0, 1,
                1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        y++;
        add(serverNameComboBox, 1, y, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

		y++;
		add(connectInfoLabel, 1, y, 0, 1,
		        1, 0, GridBagConstraints.WEST,
		        GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add some glue at the end
        y++;
        // The glue on row 4 is the only cell with vertical weight, so the rows above keep their
        // natural heights at the top.
        add(Box.createGlue(), 1, y, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }
}
