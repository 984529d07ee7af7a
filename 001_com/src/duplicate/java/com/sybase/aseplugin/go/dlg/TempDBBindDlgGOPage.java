/*
 * Builds a minimal page with a label and, below it, a single text field for an application name.
 * Both are laid out to span the full width of the grid.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

public class TempDBBindDlgGOPage extends ASABaseGridBagPanel
                          implements ASEConstants {

  // UI components
  public ASALabel applicationLabel = new ASALabel(MessageText.getString("MSG_APPLICATION_NAME"));
  public ASATextField applicationText = new ASATextField();

  public TempDBBindDlgGOPage() {
    add(applicationLabel, 0, 0, 0, 1, 0.0, 0.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
    // Only the text field has horizontal weight, so it widens with the dialog. It starts at row 1
    // and spans two grid rows.
    add(applicationText, 0, 1, 0, 2, 1.0, 0.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
  }

}
