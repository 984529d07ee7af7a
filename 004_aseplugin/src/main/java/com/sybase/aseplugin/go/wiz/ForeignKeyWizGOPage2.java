/*
 * Builds the second foreign key wizard page. It holds a single-selection key list with name and
 * owner columns, a property list that pairs foreign key columns with primary key columns, and a
 * status label that starts empty. Rows 0 to 4 hold these controls with their labels, and the two
 * lists share the spare height. Nothing on this page fills the lists or sets the status text.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAPropertyList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

/** Foreign key wizard page 2 used to select primary key and foreign key columns.
 */
public class ForeignKeyWizGOPage2 extends ASEBaseWizGOPage {
  // Controls.
  public ASALabel keyLabel;
  public ASAMultiList keyMultiList;
  public ASALabel columnsLabel;
  public ASAPropertyList columnsPropertyList;
  public ASALabel statusLabel;
   
  /** Constructs the foreign key page2. */
  public ForeignKeyWizGOPage2() {
    super(ASEImages.getForeignKeyWizardImage());

    keyLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY"));
    keyLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY"));
    
    String nameCaption = ASEUtils.getString("DISP_NAME_TEXT");
    String ownerCaption = ASEUtils.getString("MSG_OWNER");
    keyMultiList = new ASAMultiList(new String[] { nameCaption, ownerCaption });
    // SINGLE_SELECTION lets only one key be chosen, and column 0, the name column, is marked as
    // holding icon text data.
    keyMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    keyMultiList.setColumnHasIconTextData(0, true);
    keyMultiList.getScrollPane().setPreferredSize(new Dimension(400,60));
    keyLabel.setLabelFor(keyMultiList);
    
    columnsLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENC_COLUMNS"));
    columnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_COLUMNS"));
    
    String foreignCaption = ASEUtils.getString("TBLH_FOREIGN_KEY_COLUMN");
    String keyCaption = ASEUtils.getString("TBLH_PRIMARY_KEY_COLUMN");
    // Column 0 carries the foreign key column caption and column 1 the primary key caption.
    // setColumnHasIconTextData marks column 1.
    columnsPropertyList = new ASAPropertyList(new String[] { foreignCaption, keyCaption });
    columnsPropertyList.setColumnHasIconTextData(1, true);
    columnsPropertyList.getScrollPane().setPreferredSize(new Dimension(400,80));
    columnsLabel.setLabelFor(columnsPropertyList);
    
    statusLabel = new ASALabel();
    
    // Add the components.
    int row = 0;
    add(keyLabel, 1, row, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    // The y weights, 0.4 here and 0.6 for the columns list, split the leftover height 40 to 60.
    // For example, with 100 spare pixels the key list gains about 40 beyond its 60-pixel preferred
    // height and the columns list about 60 beyond its 80.
    add(keyMultiList.getScrollPane(), 1, ++row, GridBagConstraints.REMAINDER, 1, 
      1.0, 0.4, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    add(columnsLabel, 1, ++row, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(columnsPropertyList.getScrollPane(), 1, ++row, GridBagConstraints.REMAINDER, 1, 
      1.0, 0.6, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // Empty at first. A weight of 1.0 and HORIZONTAL fill give it the full row width for whatever
    // text is set later.
    add(statusLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
  }
}
