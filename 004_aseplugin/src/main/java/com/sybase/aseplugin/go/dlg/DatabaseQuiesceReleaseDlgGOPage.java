/*
 * Lays out a dialog page with an intro text, a caption and an empty scroll pane, each on its own
 * row and spanning all columns through REMAINDER. No view is set in the pane here, so whatever it
 * shows must be supplied through the public tagsScrollPane field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabaseQuiesceReleaseDlgGOPage extends ASEBaseGridBagPanel {

  private ASEMultiLineLabel introLabel;

  private ASALabel tagsLabel;

  public ASAScrollPane tagsScrollPane;

  public DatabaseQuiesceReleaseDlgGOPage() {
    super(ASEBaseGridBagPanel.DIALOG);

    this.introLabel
      = new ASEMultiLineLabel(ASEUtils.getString("DB_QUIESCE_RELEASE_DLG_SENT_INTRO"));

    tagsLabel = new ASALabel(ASEUtils.getString("LABC_DB_QUIESCE_TAG_SELECTION"));
    tagsScrollPane = new ASAScrollPane();
    tagsScrollPane.setPreferredSize(new Dimension(200, 200));

    int row = 0;
    add(introLabel, 0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    // The caption row has weights of 1.0 and fill BOTH, like the scroll pane below it, so extra
    // height is shared between the caption and the pane rather than going to the pane alone.
    add(tagsLabel, 0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, INSETS, 0, 0);

    add(tagsScrollPane, 0, row++, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST,
      GridBagConstraints.BOTH, INSETS, 0, 0);
  }
}
