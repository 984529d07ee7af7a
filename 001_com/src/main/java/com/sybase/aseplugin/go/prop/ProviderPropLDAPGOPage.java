/*
 * Builds the LDAP page of provider properties: a labelled scroll pane for LDAP information, an
 * auto-retrieve check box, a timeout row and a timeout slider. The timeout row is a nested
 * grid-bag panel that holds a caption, a value label and a unit label. The constructor only
 * creates and places the public controls. Nothing here links the slider to the value label.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JSlider;

public class ProviderPropLDAPGOPage extends ASABaseGridBagPanel {
  public ASALabel ldapInfoLabel;
  public ASAScrollPane ldapInfoScrollPane;
  public ASACheckBox ldapAutoRetrievalCheckBox;
  public ASALabel timeoutLabel;
  public ASETextLabel timeoutTextLabel;
  public ASALabel timeoutUnitLabel;
  public JSlider timeoutSlider;

  public ProviderPropLDAPGOPage() {
    ldapInfoLabel = new ASALabel(MessageText.getString("LABC_LDAP_INFO"));
    ldapInfoLabel.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_LDAP_INFO"));

    ldapInfoScrollPane = new ASAScrollPane();
    ldapInfoScrollPane.setPreferredSize(new Dimension(100, 100));
    // The label names the scroll pane, so its mnemonic moves focus there.
    ldapInfoLabel.setLabelFor(ldapInfoScrollPane);

    ldapAutoRetrievalCheckBox = new ASACheckBox(MessageText.getString("CHKB_LDAP_AUTO_RETRIEVE"));
    ldapAutoRetrievalCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_LDAP_AUTO_RETRIEVE"));

    timeoutLabel = new ASALabel(MessageText.getString("LABC_LDAP_TIMEOUT"));
    // Starts with fixed text, and this class never updates it from the slider.
    timeoutTextLabel = new ASETextLabel("180");
    timeoutUnitLabel = new ASALabel(MessageText.getString("LABC_SECOND"));

    timeoutSlider = new JSlider();
    // The value is set while the default 0 to 100 range still applies, so 100 is accepted. Setting
    // the minimum to 30 and the maximum to 300 afterwards leaves the value at 100.
    timeoutSlider.setValue(100);
    timeoutSlider.setMinimum(30);
    timeoutSlider.setMaximum(300);
    timeoutSlider.setOrientation(JSlider.HORIZONTAL);
    // Major ticks every 90 from 30 give labelled marks at 30, 120, 210 and 300, and minor ticks
    // fall every 30. setPaintLabels draws labels at the major spacing.
    timeoutSlider.setMajorTickSpacing(90);
    timeoutSlider.setMinorTickSpacing(30);
    timeoutSlider.setPaintTicks(true);
    timeoutSlider.setPaintLabels(true);

    int rowIndex = 0;

    add(ldapInfoLabel,  0, rowIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Only the scroll pane has vertical weight, so it takes any spare height.
    add(ldapInfoScrollPane,  0, ++rowIndex, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    add(ldapAutoRetrievalCheckBox, 0, ++rowIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    // The sub-panel has no outer insets, so only each label's own insets space the three parts.
    ASABaseGridBagPanel timeoutSubPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    timeoutSubPanel.add(timeoutLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    timeoutSubPanel.add(timeoutTextLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    timeoutSubPanel.add(timeoutUnitLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Fill NONE keeps the three labels together at their natural width at the left of the row.
    add(timeoutSubPanel, 0, ++rowIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    // Horizontal fill stretches the slider across the page width.
    add(timeoutSlider, 0, ++rowIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
  }

}
