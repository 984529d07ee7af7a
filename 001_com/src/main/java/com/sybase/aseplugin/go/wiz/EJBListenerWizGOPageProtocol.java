package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Panel to describe the Protocol that can be used for an EJB listener.
 */
public class EJBListenerWizGOPageProtocol extends ASEBaseWizGOPage implements
    EJBConstants {
  // protocolLabel
  public ASALabel protocolLabel = new ASALabel(MessageText
      .getString("LABC_LISTENER_PROTOCOL"));

  // protocolComboBox
  public ASAComboBox protocolComboBox;

  /**
   * Creates a new <Code>EJBListenerWizGOPageProtocol</code> object.
   */
  public EJBListenerWizGOPageProtocol() {
    // The wizard image is passed to the base page.
    super(ASEImages.getLoginWizardImage());
    // protocolLabel
    protocolLabel.setDisplayedMnemonic(Support
        .getMnemonic("MNEM_LISTENER_PROTOCOL"));
    protocolComboBox = new ASAComboBox();
    protocolLabel.setLabelFor(protocolComboBox);

    // y is incremented before each add, so the label and combo box take rows 1 and 2.
    int y = 0;
    // Add the rest of the objects to the wizard panel.
    add(protocolLabel, 1, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Weight 1.0 with horizontal fill lets the combo box stretch to the panel width.
    add(protocolComboBox, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Fill the remaining space so the objects stay at the top.
    Component filler = Box.createGlue();
    // The glue holds the only vertical weight, so it takes all spare height below the combo box.
    add(filler, 1, ++y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.VERTICAL, ASAGOConstants.INSETS, 0, 0);
  }
}
