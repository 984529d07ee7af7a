/*
 * Builds the default login mapping page for a remote server: an explanation, three radio buttons
 * for the mapping choice and a login combo box beneath them, all in one column. The constructor
 * only creates and places the public controls. Callers load the combo box, read the selected
 * button and wire any interplay between them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class RemoteServerPropGODefaultLoginPage extends ASABaseGridBagPanel {
  public ASEMultiLineLabel defaultMappingMultiLineLabel;
  public ASARadioButton noneRadioButton;
  public ASARadioButton mapLocalRadioButton;
  public ASARadioButton mapAllRadioButton;
  public ASAComboBox loginComboBox;

  public RemoteServerPropGODefaultLoginPage() {
    defaultMappingMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING"));

    noneRadioButton = new ASARadioButton(MessageText.getString("REMOTE_SERVER_PROP_RADB_NONE"));
    noneRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("REMOTE_SERVER_PROP_MNEM_NONE"));

    mapLocalRadioButton = new ASARadioButton(MessageText.getString("REMOTE_SERVER_PROP_RADB_SAME_NAMES"));
    mapLocalRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("REMOTE_SERVER_PROP_MNEM_SAME_NAMES"));

    mapAllRadioButton = new ASARadioButton(MessageText.getString("REMOTE_SERVER_PROP_RADB_SINGLE"));
    mapAllRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("REMOTE_SERVER_PROP_MNEM_SINGLE"));

    // Registers the three radio buttons together in one group; the returned group is not kept.
    ASAButtonGroup.createButtonGroup( new ASARadioButton[] {noneRadioButton, mapLocalRadioButton, mapAllRadioButton} );

    loginComboBox = new ASAComboBox();
    loginComboBox.setHasIconTextData(true);

    int rowIndex = 0;

    // The label and the combo box get weight 1.0 with fill 2 (HORIZONTAL), so they stretch to the
    // page width. The radio buttons keep their natural size at the left (anchor 17, WEST).
    add(defaultMappingMultiLineLabel, 0, rowIndex, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(noneRadioButton, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
    add(mapLocalRadioButton, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
    add(mapAllRadioButton, 0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
    add(loginComboBox, 0, ++rowIndex, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
    // Glue on row 5 spans the remaining columns and takes all spare height, so the controls stay
    // packed at the top.
    add(Box.createGlue(), 0, ++rowIndex, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE,  0, 0);
  }

}
