/*
 * Builds a page with a label above a one-column list of database names. The list's scroll pane is
 * wrapped in an inner panel, and that panel is placed below the label.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

import java.awt.Dimension;

public class TempDBListDlgGOPage extends ASABaseGridBagPanel
                          implements ASEConstants {

  // UI components
  public ASALabel dbLabel = new ASALabel(MessageText.getString("MSG_ADD_TEMP_DATABASE"));
  /**
   * The constructor replaces this list with a one-column list built there, and only that
   * replacement's scroll pane is placed on the page.
   */
  public ASAMultiList dbList = new ASAMultiList();

  public TempDBListDlgGOPage() {
    add(dbLabel, 0, 0, 2, 1, 0.0, 0.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
    ASABaseGridBagPanel panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
    // Database List
    dbList = new ASAMultiList(new String[] {
        MessageText.getString("DISP_NAME_TEXT")
        });
    // The preferred size of 125 by 100 pixels sets the list's starting size, and the 1.0 vertical
    // weights on both the scroll pane and its panel let it grow taller.
    dbList.getScrollPane().setPreferredSize(new Dimension(125, 100));
    panel.add(dbList.getScrollPane(), 0, 0, 4, 5, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);

    add(panel, 0, 1, 4, 5, 0.5, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
  }

}
