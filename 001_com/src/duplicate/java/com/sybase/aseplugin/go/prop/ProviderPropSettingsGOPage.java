/*
 * Builds a settings page of three preference check boxes and a restore-defaults button, stacked in
 * one column of the grid-bag panel. Every control is public, so callers read and set its state and
 * attach the button's action; the page holds no logic of its own.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.MessageText;

import javax.swing.Box;

public class ProviderPropSettingsGOPage extends ASABaseGridBagPanel {

  public ASACheckBox alwaysDisplayCheckBox;
  public ASACheckBox showWarningCheckBox;
  public ASACheckBox showMDICheckBox;
  public ASAButton restoreButton;

  public ProviderPropSettingsGOPage() {
    alwaysDisplayCheckBox = new ASACheckBox(MessageText.getString("ASE_PROP_CHKB_ALWAYS_DISPLAY"));
    alwaysDisplayCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("ASE_PROP_MNEM_ALWAYS_DISPLAY"));

    showWarningCheckBox = new ASACheckBox(MessageText.getString("ASE_PROP_CHKB_SHOW_WARNING"));
    showWarningCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("ASE_PROP_MNEM_SHOW_WARNING"));

    showMDICheckBox = new ASACheckBox(MessageText.getString("ASE_PROP_CHKB_MDI"));
    showMDICheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("ASE_PROP_MNEM_MDI"));
    // Grid-bag layout skips components that are not visible, so this check box still gets row 2
    // but that row takes no space.
    showMDICheckBox.setVisible(false);  // hide the preference.

    restoreButton = new ASAButton(MessageText.getString("OPT_RESTORE_DEFAULTS"));
    restoreButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_OPT_RESTORE_DEFAULTS"));

    // Rows use pre-increment, so the five components land on rows 0 to 4 in the order they are
    // added.
    int rowIndex=0;

    add(alwaysDisplayCheckBox,  0, rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(showWarningCheckBox,  0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    add(showMDICheckBox,  0, ++rowIndex, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
    // Arguments follow the GridBagConstraints order (x, y, width, height, weights, anchor, fill,
    // insets, padding). Width 0 is REMAINDER, and the 1.0 weights with fill 1 (BOTH) let this glue
    // take the spare space, which pushes the button to the bottom.
    add(Box.createGlue(),  0, ++rowIndex, 0, 1, 1.0, 1.0, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    // Anchor 13 is EAST, so the button sits at the right of its row.
    add(restoreButton,  0, ++rowIndex, 1, 1, 0.0, 0.0, 13, 0, ASAGOConstants.INSETS, 0, 0);

  }
}
