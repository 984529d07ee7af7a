/*
 * Builds the general page of the listener wizard, with public name, host and port text fields that
 * callers can read. Each field is paired with a label whose mnemonic moves focus to it. The parts
 * are stacked in one column through the base page's grid-bag style add helper, and a glue
 * component in the last row takes up the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel for the general listener properties.
 */
public class EJBListenerWizGOPageGeneral extends ASEBaseWizGOPage implements
    EJBConstants {
  // descriptionLabel
  public ASALabel descriptionLabel = new ASALabel(MessageText
      .getString("LABC_LISTENER_DESCRIPTION"));

  // nameLabel
  public ASALabel nameLabel = new ASALabel(MessageText
      .getString("LABC_LISTENER_NAME"));

  // nameTextField
  public ASATextField nameTextField;

  // hostLabel
  public ASALabel hostLabel;

  // hostTextField
  public ASATextField hostTextField;

  // portLabel
  public ASALabel portLabel;

  // portTextField
  public ASATextField portTextField;

  /**
   * Creates a new <Code>EJBListenerWizGOPageGeneral</code> object.
   */
  public EJBListenerWizGOPageGeneral() {
    // The base page gets the login wizard image, as the other wizard pages here do.
    super(ASEImages.getLoginWizardImage());

    // nameTextField
    nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LISTENER_NAME"));
    // The field must exist before setLabelFor links the label to it; otherwise the mnemonic would
    // have no target.
    nameTextField = new ASATextField();
    nameLabel.setLabelFor(nameTextField);

    // hostLabel
    hostLabel = new ASALabel(MessageText.getString("LABC_LISTENER_HOST"));
    // The mnemonic key comes from Support.getMnemonic with its own key, separate from the label
    // text key.
    hostLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LISTENER_HOST"));
    hostTextField = new ASATextField();
    hostLabel.setLabelFor(hostTextField);

    // portLabel
    portLabel = new ASALabel(MessageText
        .getString("LABC_LISTENER_PORT_NUMBER"));
    portLabel.setDisplayedMnemonic(Support
        .getMnemonic("MNEM_LISTENER_PORT_NUMBER"));
    // The port is entered as plain text; nothing on this page limits it to digits.
    portTextField = new ASATextField();
    portLabel.setLabelFor(portTextField);

    // With the counter pre-incremented, rows run 1 to 7: name label, name field, host label, host
    // field, port label, port field, filler. Only the name label has a width of 1 and fill NONE,
    // so it keeps its natural size.
    int y = 0;
    // Add objects to the wizard panel.
    add(nameLabel, 1, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // A width of 0 equals GridBagConstraints.REMAINDER, and a horizontal weight of 1.0 with
    // HORIZONTAL fill stretches the field across the page.
    add(nameTextField, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(hostLabel, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(hostTextField, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // The port label and field have a horizontal weight of 0.0, unlike the name and host rows.
    add(portLabel, 1, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(portTextField, 1, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Fill the remaining space so the objects stay at the top.
    Component filler = Box.createGlue();
    // The filler has the only nonzero vertical weight (1.0), so it takes all the extra height in
    // row 7.
    add(filler, 1, ++y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
  }
}
