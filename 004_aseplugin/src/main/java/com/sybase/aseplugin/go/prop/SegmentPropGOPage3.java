/*
 * Builds a page with two labeled two-column lists stacked vertically and a button below them. Both
 * lists share the localized name header: the first adds an owner column, the second a type column,
 * and each marks column 0 as icon-plus-text data. No rows, listeners or actions are set here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class SegmentPropGOPage3 extends ASEBaseGridBagPanel
{
   public ASALabel tablesLabel = new ASALabel(ASEUtils.getString("SEGMENT_PROP_SENC_TABLES"));
   public ASAMultiList tablesMultiList;
   
   public ASALabel indexesLabel;
   public ASAMultiList indexesMultiList;

   public ASAButton propertiesButton;

   public SegmentPropGOPage3()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);

      tablesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SEGMENT_PROP_MNEM_TABLES"));
      
      indexesLabel = new ASALabel(ASEUtils.getString("SEGMENT_PROP_SENC_INDEXES"));
      indexesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SEGMENT_PROP_MNEM_INDEXES"));
      
      String name = ASEUtils.getString("DISP_NAME_TEXT");
      String owner = ASEUtils.getString("MSG_OWNER");
      String type = ASEUtils.getString("MSG_TABLE_TYPE");
      
      tablesMultiList = new ASAMultiList(new String[] {name, owner});
      tablesMultiList.setColumnHasIconTextData(0, true);
      // Each list is sized and placed through its scroll pane, and that scroll pane, not the list,
      // is what goes into the grid.
      tablesMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));
      
      // The label points at the list itself, so its mnemonic focuses the list rather than the
      // scroll pane.
      tablesLabel.setLabelFor(tablesMultiList);
      
      indexesMultiList = new ASAMultiList(new String[] {name, type});
      indexesMultiList.setColumnHasIconTextData(0, true);
      indexesMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));
      
      indexesLabel.setLabelFor(indexesMultiList);

      propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
      propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

      int row = 0;
      
      add(tablesLabel, 0, row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

      // Both scroll panes have weighty 1, so spare height is split evenly between rows 1 and 3.
      // The labels and the button keep their preferred height.
      add(tablesMultiList.getScrollPane(), 0, row++, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

      add(indexesLabel, 0, row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

      add(indexesMultiList.getScrollPane(), 0, row++, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

      add(propertiesButton, 0, row++, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
   }
}
