/*
 * Builds a form panel of four widgets stacked in one column: a scope label, a scope combo box, a
 * bind label and a scroll pane. The fields are public so that other code can fill and read them.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class BindObjectToDatabaseDlgGOPage extends ASEMnemGridBagPanel
{
  public ASALabel    scopeLabel    = new ASALabel(ASEUtils.getString("BIND_OBJ_DLG_LABC_LIMIT_SCOPE")); //$NON-NLS-1$
  public ASAComboBox scopeComboBox = new ASAComboBox();
  public ASALabel    bindLabel     = new ASALabel();
  public ASAScrollPane bindScrollPane = new ASAScrollPane();

  public BindObjectToDatabaseDlgGOPage()
  {
    // The fixed 300 by 150 preferred size gives the scroll pane a starting size before any content
    // is set in it.
    bindScrollPane.setPreferredSize(new Dimension(300, 150));
    // row starts at 0 and each later add uses ++row, so the four widgets land in rows 0 to 3.
    int row = 0;
    add(scopeLabel,       0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
    add(scopeComboBox,    0, ++row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    add(bindLabel,        0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
    // This is the only widget with weight 1.0 in both directions and BOTH fill, so it takes all
    // the extra space when the panel grows.
    add(bindScrollPane,   0, ++row, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,       INSETS, 0, 0);
  }
}
