/*
 * Builds the login mapping page for a remote server: an intro message over a scroll pane, with Add
 * and Remove buttons beside it. Both constructors set the intro label and then call init, which
 * creates the other controls and lays them out. Callers put the mapping view into the scroll pane
 * and wire the buttons.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class RemoteServerPropGOLoginMappingPage extends ASABaseGridBagPanel {
  public ASEMultiLineLabel introMultiLineLabel;
  public ASAScrollPane mappingScrollPane;
  public ASAButton addButton;
  public ASAButton removeButton;

  public RemoteServerPropGOLoginMappingPage(String message) {
    introMultiLineLabel = new ASEMultiLineLabel(message);
    // init must run after the label is created, because it adds introMultiLineLabel to the grid.
    init();
  }

  // to test
  public RemoteServerPropGOLoginMappingPage() {
    introMultiLineLabel = new ASEMultiLineLabel("This is the introduction text for testing.");
    init();
  }

  private void init() {
    mappingScrollPane = new ASAScrollPane();
    // Gives the mapping area a preferred size of 250 by 200 pixels, whatever it holds.
    mappingScrollPane.setPreferredSize(new Dimension(250, 200));

    addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
    addButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_ADD"));

    removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
    removeButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("MNEM_REMOVE"));

    // The intro spans columns 0 to 3. The scroll pane takes columns 0 to 2, rows 1 to 3 and all
    // spare space, which leaves column 3 for the buttons.
    add(introMultiLineLabel, 0, 0,  4, 1,  1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
    add(mappingScrollPane, 0, 1, 3, 3, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
    // Anchor 12 is NORTHEAST, so the buttons sit at the top right of their cells in rows 1 and 2.
    add(addButton, 3, 1, 1, 1, 0.0, 0.0, 12, 2, ASAGOConstants.INSETS, 0, 0);
    add(removeButton, 3, 2, 1, 1, 0.0, 0.0,12, 2, ASAGOConstants.INSETS, 0, 0);
  }


}
