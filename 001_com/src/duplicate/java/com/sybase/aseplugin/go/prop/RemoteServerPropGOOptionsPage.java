/*
 * Builds the options page for a remote server: an explanatory label above a single-column check
 * list shown inside its scroll pane.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class RemoteServerPropGOOptionsPage extends ASABaseGridBagPanel {
  public ASEMultiLineLabel optionsMultiLineLabel;
  public ASAMultiCheckList optionsMultiCheckList;

  public RemoteServerPropGOOptionsPage() {
    optionsMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MSG_REMOTE_SERVER_OPTIONS"));
    // Creates one column with a null heading, then removes the table header and turns sorting off.
    optionsMultiCheckList = new ASAMultiCheckList( new String[] {null} );
    optionsMultiCheckList.setTableHeader(null);
    optionsMultiCheckList.setSorting(false);
    optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 200));

    add(optionsMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    // The list's scroll pane, not the list itself, is added. It takes all spare space with weights
    // 1.0 and fill 1 (BOTH).
    add(optionsMultiCheckList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
  }
}
