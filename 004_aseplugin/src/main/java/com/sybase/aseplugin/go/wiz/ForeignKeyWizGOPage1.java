/*
 * Builds the first foreign key wizard page. It holds a welcome text, a database combo box, a
 * single-selection table list with name, owner and type columns, a check box to hide system
 * tables, and a text field for the key name. Each control is paired with a label that carries its
 * mnemonic. Rows 0 to 6 are filled top to bottom with ++row. The table list's scroll pane is the
 * only row with a y weight, so it takes the page's spare height and the page needs no glue row.
 * The page loads no databases or tables itself.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

/** Foreign key wizard page 1 used to select the database name and the table name.
 */
public class ForeignKeyWizGOPage1 extends ASEBaseWizGOPage {
  // Controls.
  public ASEMultiLineLabel welcomeTextMultiLineLabel;
  public ASALabel databaseLabel;
  public ASAComboBox databaseComboBox;
  public ASALabel tableLabel;
  public ASAMultiList tableMultiList;
  public ASACheckBox hideSystemTableCheckBox;
  public ASALabel nameLabel;
  public ASETextField nameTextField;
  
  /** Constructs the foreign key page1. */
  public ForeignKeyWizGOPage1() {
    super(ASEImages.getForeignKeyWizardImage());

    // Construct the components.
    welcomeTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENT_WELCOME"));

    databaseLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENC_DATABASE"));
    databaseLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
    databaseComboBox = new ASAComboBox();
    databaseComboBox.setHasIconTextData(true);
    databaseLabel.setLabelFor(databaseComboBox);
    
    tableLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENC_TABLE"));
    tableLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_TABLE"));
    hideSystemTableCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_HIDE_SYSTEM_TABLES"));
    hideSystemTableCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_HIDE_SYSTEM_TABLES"));

    String nameCaption = ASEUtils.getString("DISP_NAME_TEXT");
    String ownerCaption = ASEUtils.getString("MSG_OWNER");
    String typeCaption = ASEUtils.getString("DISP_TYPE_TEXT");
    
    // The captions come from the strings read just above, in the order name, owner, type. Index 0,
    // the name column, is the one marked by setColumnHasIconTextData.
    tableMultiList = new ASAMultiList(new String[] { nameCaption, ownerCaption, typeCaption });
    // SINGLE_SELECTION lets the user pick only one table at a time.
    tableMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableMultiList.setColumnHasIconTextData(0, true);
    // The size is set on the scroll pane, because the pane, not the list, is what the page adds.
    // 400 by 100 pixels is the starting size, before the pane's weights stretch it.
    tableMultiList.getScrollPane().setPreferredSize(new Dimension(400,100));
    tableLabel.setLabelFor(tableMultiList);
    
    nameLabel = new ASALabel(ASEUtils.getString("FOREIGN_KEY_WIZ_SENC_NAME"));
    nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("FOREIGN_KEY_WIZ_MNEM_NAME"));
    nameTextField = new ASETextField();
    nameTextField.setPreferredWidth(350);
    nameLabel.setLabelFor(nameTextField);
    
    
    // Add the components.
    int row = 0;
    add(welcomeTextMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1,
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    // ++row advances before use. The database label and combo box therefore share row 1, in
    // columns 1 and 2, and the next ++row moves on to row 2.
    add(databaseLabel, 1, ++row, 1, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    add(databaseComboBox, 2, row, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
      INSETS, 0, 0);
    add(tableLabel, 1, ++row, GridBagConstraints.REMAINDER, 1,
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      INSETS, 0, 0);
    // Weights of 1.0 on both axes with BOTH fill let the list take all the extra width and height.
    add(tableMultiList.getScrollPane(), 1, ++row, GridBagConstraints.REMAINDER, 1, 
      1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    // EAST places the check box at the right end of the row below the list, which spans the same
    // columns.
    add(hideSystemTableCheckBox, 1, ++row, GridBagConstraints.REMAINDER, 1, 
      0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
    add(nameLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 
      0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // With a weight of 1.0 and HORIZONTAL fill, the text field grows beyond its 350-pixel
    // preferred width when the page is wider.
    add(nameTextField, 1, ++row, GridBagConstraints.REMAINDER, 1, 
      1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
  }
}
