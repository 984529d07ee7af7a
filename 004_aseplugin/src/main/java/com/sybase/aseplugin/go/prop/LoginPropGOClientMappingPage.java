/*
 * Builds a login properties page for client mappings: an intro label, a scroll pane on the left,
 * and Add and Remove buttons stacked on the right. The scroll pane is created with no view and the
 * buttons get no listeners here, so other code supplies the pane's content and the button actions
 * through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class LoginPropGOClientMappingPage extends ASEBaseGridBagPanel
{
  public ASALabel mappingLabel;
  public ASAScrollPane mappingScrollPane;
  public ASAButton addButton;
  public ASAButton removeButton;
  
  public LoginPropGOClientMappingPage()
  {
    super(ASEBaseGridBagPanel.PROPERTIES);

    this.mappingLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_LABC_MAPPING_INTRO"));
    
    this.mappingScrollPane = new ASAScrollPane();
    this.mappingScrollPane.setPreferredSize(new Dimension(200, 200));
    this.mappingLabel.setLabelFor(this.mappingScrollPane);
    
    this.addButton = new ASAButton(ASEUtils.getString("BTTN_ADD"));
    this.addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
    
    this.removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
    this.removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));
    
    add(this.mappingLabel, 0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
    // The pane starts at grid row 1 and spans three rows with full weight, so it grows with the
    // page. The two buttons take rows 1 and 2 beside it, and row 3 stays empty in the button
    // column.
    add(this.mappingScrollPane, 0, 1, 1, 3, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // Anchor NORTHEAST with no vertical weight keeps the buttons at the top right of their
    // cells.
    add(this.addButton, 1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(this.removeButton, 1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
  }
}
