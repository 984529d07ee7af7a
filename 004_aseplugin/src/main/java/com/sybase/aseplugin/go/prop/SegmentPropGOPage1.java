/*
 * Lays out a summary page with a large segment icon beside a name label, a fixed type caption,
 * four caption/value pairs and a labeled combo box passed to Support.fillUnitList. Components are
 * built at declaration or in the constructor and placed in a two-column grid broken by two
 * full-width separators. The value labels start empty, and nothing here sets their text or
 * attaches listeners.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class SegmentPropGOPage1 extends ASEBaseGridBagPanel
{
   public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getSegmentLargeImage()));

   public ASETextLabel nameTextLabel = new ASETextLabel();

   public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));

   /**
    * Unlike the other value labels, this one gets fixed text from a resource string when it is
    * created.
    */
   public ASALabel typeTextLabel = new ASALabel(ASEUtils.getString("MSG_SEGMENT_TYPE"));

   public ASALabel totalLabel = new ASALabel(ASEUtils.getString("LABC_TOTAL"));

   /**
    * The value text labels are created empty, and this class never sets their text.
    */
   public ASETextLabel totalTextLabel = new ASETextLabel();

   public ASALabel usedLabel = new ASALabel(ASEUtils.getString("LABC_USED"));

   public ASETextLabel usedTextLabel = new ASETextLabel();

   public ASALabel freeLabel = new ASALabel(ASEUtils.getString("LABC_FREE"));

   public ASETextLabel freeTextLabel = new ASETextLabel();

   public ASALabel hysteresisLabel = new ASALabel(ASEUtils.getString("LABC_HYSTERESIS"));

   public ASETextLabel hysteresisTextLabel = new ASETextLabel();

   public ASALabel showInLabel = new ASALabel(ASEUtils.getString("LABC_SHOW_IN"));

   public ASAComboBox showInComboBox;

   public SegmentPropGOPage1()
   {
      super(ASEBaseGridBagPanel.PROPERTIES);

      showInLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SHOW_IN"));
      
      showInComboBox = new ASAComboBox();

      showInLabel.setLabelFor(showInComboBox);

      Support.fillUnitList(showInComboBox);

      // The add(...) arguments read as gridx, gridy, gridwidth, gridheight, weightx, weighty,
      // anchor, fill, insets, ipadx, ipady. row++ on a row's last component advances to the next
      // row.
      int row = 0;

      add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      // A gridwidth of 0 (REMAINDER) lets the name span every column after the icon, and weightx 1
      // gives it the spare width.
      add(nameTextLabel, 1, row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(new ASASeparator(), 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(typeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      // The type value keeps weightx 0 and no fill, so it stays at its preferred width, while the
      // value labels below stretch horizontally.
      add(typeTextLabel, 1, row++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(new ASASeparator(), 0, row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(totalLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(totalTextLabel, 1, row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(usedLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(usedTextLabel, 1, row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(freeLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(freeTextLabel, 1, row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(hysteresisLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(hysteresisTextLabel, 1, row++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      add(showInLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

      add(showInComboBox, 1, row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

      // This glue at row 9 has weighty 1, so it takes the leftover height and keeps rows 0 to 8 at
      // the top.
      add(Box.createGlue(), 0, row++, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
   }
}
