/*
 * Builds a form panel with a parameters label above a scroll pane; the scroll pane fills any extra
 * space.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class CallProcedureDlgGOPage extends ASEMnemGridBagPanel
{
  public ASALabel enterLabel = new ASALabel(ASEUtils.getString("CALL_PROC_DLG_LABC_PARAMETERS")); //$NON-NLS-1$
  public ASAScrollPane tableScrollPane = new ASAScrollPane();

  public CallProcedureDlgGOPage()
  {
    tableScrollPane.setPreferredSize(new Dimension(200, 200)); 
    // Pairs the label with the scroll pane, so the label's mnemonic and accessible name refer to
    // the pane.
    enterLabel.setLabelFor(tableScrollPane);

    add(enterLabel,        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  INSETS, 0, 0);
    add(tableScrollPane,   0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,  INSETS, 0, 0);
  }
}
