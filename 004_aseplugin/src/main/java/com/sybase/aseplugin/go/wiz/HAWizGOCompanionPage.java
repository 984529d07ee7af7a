/*
 * Builds a wizard page with a full-width intro text at the top, then a scroll pane with a small
 * column of two buttons to its right. The constructor only creates, sizes and places the
 * components. The buttons get localized captions and mnemonics but no listeners here, and the
 * scroll pane is constructed with no view, so its content and the button actions have to be
 * attached through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

/**
 * This is the GUI page consisting of an intro label (ASEMultiLineLabel), a
 * scroll pane and the add and advisory buttons.
 */
public class HAWizGOCompanionPage extends ASEBaseWizGOPage {

  /* Body GUI Components */
  public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
                                                                       ASEUtils
                                                                           .getString("LABC_HA_WIZ_COMPANION"));

  public ASAButton advisoryButton, addButton;

  public ASAScrollPane usersScrollPane = new ASAScrollPane();

  public HAWizGOCompanionPage() {
    super(ASEImages.getExecutionClassWizardImage());

    // set preferred size
    usersScrollPane.setPreferredSize(new Dimension(250, 100));

    advisoryButton = new ASAButton(ASEUtils.getString("BTTN_ADVISORY"));
    advisoryButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADVISORY"));

    addButton = new ASAButton(Support
        .getString("HA_WIZ_BTTN_ADD_REMOTE_SERVER"));
    addButton.setMnemonic(ASEUtils.getMnemonic("HA_WIZ_MNEM_ALTER_STATE"));

    // prepare right panel for add and advisory buttons
    ASEMnemGridBagPanel rightPanel = new ASEMnemGridBagPanel(INSETS_NONE);

    // The two buttons split the panel's spare height equally. With the add button anchored SOUTH
    // in row 1 and the advisory button anchored NORTH in row 2, the pair meets in the middle
    // instead of drifting apart. Row 0 is left empty.
    rightPanel.add(addButton, 0, 1, 1, 1, 0.0, 0.5, SOUTH,
        HORIZONTAL, INSETS, 0, 0);

    rightPanel.add(advisoryButton, 0, 2, 1, 1, 0.0, 0.5,
        NORTH, HORIZONTAL, INSETS, 0, 0);

    int y = 0;
    add(introMultiLineLabel, 1, y++, REMAINDER, 1, 1.0, 0.0, WEST,
        HORIZONTAL, INSETS, 0, 0);
    // y is not advanced after the scroll pane, so the button panel at column 2 shares row 1 and
    // sits beside it, pinned to the top-left by NORTHWEST.
    add(usersScrollPane, 1, y, 1, 1, 1.0, 1.0, WEST, BOTH, INSETS, 0, 0);
    add(rightPanel, 2, y, 1, 1, 0, 0, NORTHWEST, HORIZONTAL, INSETS,
        0, 0);
  }

}
