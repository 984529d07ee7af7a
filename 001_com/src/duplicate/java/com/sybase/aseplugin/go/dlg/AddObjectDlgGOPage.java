/*
 * Builds a two-row panel with a multi-line message label on top and a scroll pane below it; both
 * are exposed as public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class AddObjectDlgGOPage extends ASABaseGridBagPanel
{
  public ASEMultiLineLabel messageLabel;
  public ASAScrollPane scroll;

  public AddObjectDlgGOPage()
  {
    messageLabel = new ASEMultiLineLabel();
    scroll = new ASAScrollPane();
    scroll.setPreferredSize(new Dimension(300, 150));
    
    int row = 0;
    add(messageLabel, 0, row, 1, 1, 0, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
  
    // The pre-increment puts the scroll pane in row 1, with height 3 and both weights 1.0, so it
    // takes all spare space while the label keeps its natural height.
    add(scroll, 0, ++row, 1, 3, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        ASAGOConstants.INSETS, 0, 0);
  }
}
