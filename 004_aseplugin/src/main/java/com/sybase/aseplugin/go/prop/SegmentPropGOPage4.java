/*
 * Builds a page with a labeled thresholds scroll pane and a column of add, remove and properties
 * buttons. It uses the same grid positions, sizes and weights as SegmentPropGOPage2 and differs
 * only in its text and mnemonic keys. The pane gets no view and no listeners are attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SegmentPropGOPage4 extends ASEBaseGridBagPanel
{
   public ASALabel thresholdsLabel = new ASALabel(ASEUtils.getString("SEGMENT_PROP_SENC_THRESHOLDS"));
   public ASAScrollPane thresholdsScrollPane;

   public ASAButton addButton;

   public ASAButton removeButton;

   public ASAButton propertiesButton;

   public SegmentPropGOPage4()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);

      thresholdsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SEGMENT_PROP_MNEM_THRESHOLDS"));

      thresholdsScrollPane = new ASAScrollPane();
      // The 200×200 preferred size does not depend on any view, and none is set here.
      thresholdsScrollPane.setPreferredSize(new Dimension(200, 200));

      thresholdsLabel.setLabelFor(thresholdsScrollPane);

      addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
      addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
      
      removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
      removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

      propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
      propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

      add(thresholdsLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

      // Spanning rows 1 to 3 with both weights 1 and fill BOTH, the pane takes all spare space.
      // The column-1 buttons stretch to the column width, so they line up at equal width.
      add(thresholdsScrollPane, 0, 1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

      add(addButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(removeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(propertiesButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
   }
}
