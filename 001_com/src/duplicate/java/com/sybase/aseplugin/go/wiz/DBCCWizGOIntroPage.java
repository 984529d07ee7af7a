/*
 * Builds the opening wizard page: an introductory note, a caption with a mnemonic, and a scroll
 * pane for the objects to be checked. The scroll pane is created with no content here, so filling
 * it is left to outside code through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class DBCCWizGOIntroPage extends ASEBaseWizGOPage
{

    public DBCCWizGOIntroPage()
    {
      super(ASEImages.getIndexWizardImage());
      introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_SENT_INTRO"));
      objectsLabel = new ASALabel(MessageText.getString("DBCC_WIZ_SENT_CHECKED"));
      objectsLabel.setDisplayedMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_CHECKED"));
      objectsScrollPane = new ASAScrollPane();
      // Sets the preferred size to 350 pixels wide and 100 high, giving the list area a starting
      // size.
      objectsScrollPane.setPreferredSize(new Dimension(350, 100));
      objectsLabel.setLabelFor(objectsScrollPane);
      int row = 0;
      add(introMultiLineLabel, 1, row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      add(objectsLabel, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      // This is the last row, and unlike the other pages no glue follows it; the scroll pane has
      // 1.0 for both weights, so it takes the leftover space itself.
      add(objectsScrollPane, 1, ++row, 0, 1, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
    }

    public ASEMultiLineLabel introMultiLineLabel;
    public ASALabel objectsLabel;
    public ASAScrollPane objectsScrollPane;
    public ASAMultiList objectsMultiList;
}
