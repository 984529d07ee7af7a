/*
 * Builds a page with a labeled scroll pane and a column of three buttons beside it. The scroll
 * pane gets no view and no listeners are attached here; the public fields leave both to the code
 * that holds the page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SegmentPropGOPage2 extends ASEBaseGridBagPanel
{
   public ASALabel devicesLabel = new ASALabel(ASEUtils.getString("SEGMENT_PROP_SENC_DEVICES"));
   public ASAScrollPane devicesScrollPane;

   public ASAButton addButton;

   public ASAButton removeButton;

   public ASAButton propertiesButton;

   public SegmentPropGOPage2()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);

      devicesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SEGMENT_PROP_MNEM_DEVICES"));

      devicesScrollPane = new ASAScrollPane();
      // The preferred size is fixed at 200×200 rather than taken from a view, since none is set
      // here.
      devicesScrollPane.setPreferredSize(new Dimension(200, 200));

      devicesLabel.setLabelFor(devicesScrollPane);

      addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
      addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
      
      removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
      removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

      propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
      propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

      add(devicesLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

      // The pane spans rows 1 to 3 with both weights 1, so it takes all spare space. The buttons
      // in column 1 fill horizontally, so all three share that column's width, which is set by the
      // widest.
      add(devicesScrollPane, 0, 1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

      add(addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(propertiesButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   }
}
