/*
 * Builds the general page for a remote server: an icon and name, a type row, a network name entry
 * with a test-connection button, and a server class chooser. The network name is edited through an
 * editable combo box that shares its grid cell with a hidden text field. The three accessors at
 * the end read and write the combo box's editor text. Callers fill the combo boxes and name label
 * and attach the button's action.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

public class RemoteServerPropGOGeneralPage extends ASABaseGridBagPanel {

  public ASALabel iconLabel;
  public ASETextLabel nameTextField;
  public ASALabel typeLabel;
  public ASALabel typeTextLabel;
  public ASALabel networkNameLabel;
  public ASATextField networkNameTextField;
  public ASAComboBox networkNameComboBox;
  public ASALabel serverClassLabel;
  public ASAComboBox serverClassComboBox;
  public ASAButton testConnectionButton;

  public RemoteServerPropGOGeneralPage() {
    iconLabel = new ASALabel(new ImageIcon(ASEImages.getRemoteServerLargeImage()));
    nameTextField = new ASETextLabel();

    typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
    typeLabel.setLabelFor(typeTextLabel);
    typeTextLabel = new ASALabel(MessageText.getString("MSG_REMOTE_SERVER_TYPE"));

    networkNameLabel = new ASALabel(MessageText.getString ("LABC_NETWORK_NAME"));
    networkNameLabel.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_NETWORK_NAME"));

    // This field is created and placed but hidden further down; the visible network name entry is
    // the combo box.
    networkNameTextField = new ASATextField();
    networkNameLabel.setLabelFor(networkNameTextField);

    networkNameComboBox = new ASAComboBox();

    serverClassLabel = new ASALabel(MessageText.getString("LABC_SERVER_CLASS"));
    serverClassComboBox = new ASAComboBox();
    serverClassLabel.setLabelFor(serverClassComboBox);
    serverClassLabel.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_SERVER_CLASS"));

    // Made editable so a user can type a network name that is not in the list. The editor's text
    // field is what the accessors below read and write.
    networkNameComboBox.setEditable(true);

    // This local shadows the field of the same name and holds the combo box's editor component.
    JTextField networkNameTextField = (JTextField)networkNameComboBox.getEditor().getEditorComponent();
    // This replaces the earlier target, so the label's mnemonic focuses the combo box's text
    // editor rather than the hidden field.
    networkNameLabel.setLabelFor(networkNameTextField);

    testConnectionButton = new ASAButton(MessageText.getString("BTTN_TEST_CONNECTION"));
    testConnectionButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_TEST_CONNECTION"));

    int rowIndex = 0;
    add(iconLabel, 0, rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(nameTextField, 1, rowIndex, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(new ASASeparator(), 0,++rowIndex, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(typeLabel, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(typeTextLabel, 1, rowIndex, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

    add(networkNameLabel, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    // this. selects the field, not the local. The hidden text field and the combo box therefore
    // occupy the same cell: column 1, spanning to the end of the row.
    add(this.networkNameTextField, 1, rowIndex, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    // Invisible components take no space in a grid-bag layout, so only the combo box shows in this
    // cell.
    this.networkNameTextField.setVisible(false);
    add(networkNameComboBox, 1, rowIndex, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    // Anchor 13 is EAST, which places the button at the right, below the network name entry.
    add(testConnectionButton, 1, ++rowIndex, 1, 1, 0.0, 0.0, 13, 0, ASAGOConstants.INSETS, 0, 0);

    add(new ASASeparator(), 0, ++rowIndex, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(serverClassLabel, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(serverClassComboBox, 1, rowIndex, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(Box.createGlue(), 0, ++rowIndex, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
  }

  /**
   * The cast holds while the editor is built on a JTextField, as the default one is; any other
   * editor component would make it throw ClassCastException.
   */
  public JTextField getNetworkNameCBTextField() {
    return (JTextField)networkNameComboBox.getEditor().getEditorComponent();
  }

  /**
   * Writes straight into the editor field, so the combo box's selected item is not changed by this
   * call.
   */
  public void setNetworkName(String name) {
    JTextField jtf = getNetworkNameCBTextField();
    jtf.setText(name);
  }

  /**
   * Returns what the editor shows now, including typed text that is not the selected item. An
   * empty field gives an empty string.
   */
  public String getNetworkName() {
    JTextField jtf = getNetworkNameCBTextField();
    return jtf.getText();
  }

}
