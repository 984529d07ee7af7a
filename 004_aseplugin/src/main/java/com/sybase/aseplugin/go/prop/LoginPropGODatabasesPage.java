/*
 * Builds a login properties page listing owned databases, as a two-column name and size-in-MB list
 * with a Properties button to its right. Nothing is filled in or wired up here. The list, the
 * button and the spare scroll pane are public fields for other code to populate and handle.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class LoginPropGODatabasesPage extends ASEBaseGridBagPanel
{
  public ASALabel dbsOwnedLabel;
  public ASAMultiList dbsMultiList;
  public ASAButton propertiesButton;
  /** The 12.5.4 page's scroll pane for its own table; this page does not lay it out. */
  public ASAScrollPane dbsScrollPane = new ASAScrollPane();
  
  public LoginPropGODatabasesPage()
  {
    super(ASEBaseGridBagPanel.PROPERTIES);
    
    this.dbsOwnedLabel = new ASALabel(ASEUtils.getString("LOGIN_PROP_SENC_DATABASES_OWNED"));
    
    String columnName1 = ASEUtils.getString("DISP_NAME_TEXT");
    String columnName2 = ASEUtils.getString("DISP_SIZE_MB_TEXT");
    this.dbsMultiList = new ASAMultiList(new String[] { columnName1, columnName2 });
    // Column 0 is marked to hold icon-and-text values rather than plain text.
    this.dbsMultiList.setColumnHasIconTextData(0, true);
    this.dbsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));
    this.dbsOwnedLabel.setLabelFor(this.dbsMultiList);
    
    this.propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
    this.propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
    
    add(this.dbsOwnedLabel, 0, 0, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
    // The list's scroll pane, not the list itself, goes into the grid. It takes all extra width
    // and height, so the button column keeps its preferred size.
    add(this.dbsMultiList.getScrollPane(), 0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // Anchor NORTHEAST with zero weights keeps the button at the top right beside the list.
    add(this.propertiesButton, 1, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
  }
}
