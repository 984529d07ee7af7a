/*
 * Builds a wizard page that collects a server name, a host name, a port number and a log file
 * location, with a welcome paragraph on top and glue at the bottom. The constructor creates the
 * remaining components and places them all. Every input is a public field, so code holding the
 * page can read the entries. Some rows hold one component across the full row, such as the server
 * name label and its field. In other rows the host and port labels sit in column 1 beside their
 * fields in column 2.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebServicesConfigurationWizGOConsumerPage extends ASEBaseWizGOPage
{
    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME"));

	public ASEMultiLineLabel nameLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME"));
	public JTextField nameTextField = new JTextField();

    public JLabel hostNameLabel = new JLabel(ASEUtils.getString("LABC_HOST_NAME"));
    public JTextField hostNameTextField;
    public JLabel portNumberLabel;
    public JTextField portNumberTextField;

	public ASEMultiLineLabel logFileNameLabel;
	public ASEFileNameEditor logFileNameEditor;


    public WebServicesConfigurationWizGOConsumerPage()
    {
        super(ASEImages.getDumpDeviceWizardImage());

        hostNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_HOST_NAME"));
        hostNameTextField = new JTextField();
        hostNameLabel.setLabelFor(hostNameTextField);

        portNumberLabel = new JLabel(ASEUtils.getString("LABC_PORT_NUMBER"));
        portNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER"));
        portNumberTextField = new JTextField();
        // Swapping in the document before any text is entered means setDocument discards nothing.
        // The bounds 0 and 65535 span the range of a 16-bit TCP port number.
        portNumberTextField.setDocument(new NumericsOnlyDocument(
                true, 0.0F, 65535.0F));
        portNumberLabel.setLabelFor(portNumberTextField);

        logFileNameEditor =
    		new ASEFileNameEditor(4, ASEFileFilter.ALL_FILES);

        logFileNameLabel =
    		new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION"));

        int y = 0;

        //intro
        add(welcomeLabel, 1, y, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);

        // server name label and text field
        y++;
        add(nameLabel, 1, y, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);
        y++;
        add(nameTextField, 1, y, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);

        // host name label and text field
        y++;
        add(hostNameLabel, 1, y, 1, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);
        // y++ runs only in this call, so the host label and field share row 3; the same pattern
        // puts the port pair on row 4.
        add(hostNameTextField, 2, y++, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);

        // port number label and text field
        add(portNumberLabel, 1, y, 1, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);
        add(portNumberTextField, 2, y++, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);

        // Log file name label and editor
        add(logFileNameLabel, 1, y++, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS, 0, 0);
        // The log file label and editor take rows 5 and 6, each advancing y itself. The editor
        // alone among the inputs uses INSETS_NONE.
        add(logFileNameEditor, 1, y++, 0, 1, 1, 0,
        		GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        		INSETS_NONE, 0, 0);

        // Add some glue at the end
        y++;
        // After one more y++ the glue lands on row 8. As the only cell with vertical weight, it
        // keeps all rows above at the top.
        add(Box.createGlue(), 1, y, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);

    }
}
