package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JTextField;

/**
 * Remote Server Wizard Name Page.
 */
public class RemoteServerWizGONamePage extends ASEBaseWizGOPage {

    /** The intro multi line label */
    public ASEMultiLineLabel introMultiLineLabel;

    /** The name multi line label. */
    public ASEMultiLineLabel nameMultiLineLabel;

    /** The name text field. */
    public ASATextField nameTextField;

    /** The network name multi line label. */
    public ASEMultiLineLabel networkNameMultiLineLabel;

    /** The network name text field. */
    public ASATextField networkNameTextField;

    /** The network name combo box. */
    public ASAComboBox networkNameComboBox;

    /**
     * Constructor.
     */
    public RemoteServerWizGONamePage() {

        super(ASEImages.getRemoteServerWizardImage());

        introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
            "LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO"));

        nameMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
            "LABC_REMOTE_SERVER_LOCAL_NAME"));

        nameTextField = new ASATextField();

        networkNameMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
            "LABC_REMOTE_SERVERS_NETWORK_NAME"));

        networkNameTextField = new ASATextField();

        networkNameComboBox = new ASAComboBox();
        // The combo box is editable, so a network name can be typed as well as picked. The getter
        // and setter below work through this editor.
        networkNameComboBox.setEditable(true);

        int row = 0;

        add(
            introMultiLineLabel, 1, row, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(nameMultiLineLabel, 1, ++row, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(nameTextField, 1, ++row, 0, 1, 1.0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(networkNameMultiLineLabel, 1, ++row, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(networkNameComboBox, 1, ++row, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // row is not advanced here, so this field takes the same cell as the combo box above and
        // the two are laid out on top of each other.
        add(networkNameTextField, 1, row, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        Component glue = Box.createGlue();
        // Unlike the other pages, this glue starts at column 1. ++row puts it at row 5, directly
        // below the network name.
        add(
            glue, 1, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Accessor for the text field editing the network name combo box.
     *
     * @return The network name combo box editor's editor component as a
     *     JTextField
     */
    public JTextField getNetworkNameCBTextField() {

        // The cast assumes the editor component is a JTextField, as it is with the default Swing
        // combo box editor. Any other editor component raises a ClassCastException.
        return (JTextField) networkNameComboBox.getEditor().getEditorComponent();
    }

    /**
     * Setter for network name.
     *
     * @param name the name.
     */
    public void setNetworkName(String name) {
        // This writes the editor text, not the selected item, and it does not touch
        // networkNameTextField.
        getNetworkNameCBTextField().setText(name);
    }

    /**
     * Getter for network name.
     *
     * @return the network name.
     */
    public String getNetworkName() {

        // This reads the typed text directly, so text not yet committed as the combo box selection
        // is still returned.
        return getNetworkNameCBTextField().getText();
    }
}
