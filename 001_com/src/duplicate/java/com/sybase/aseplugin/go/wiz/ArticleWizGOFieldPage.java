/*
 * Lays out the field-selection page of the article wizard on a plain grid panel, so it places its
 * own image label in column 0 instead of getting one from a base page. The scroll pane starts
 * empty and is public for code outside the page to fill, with two buttons placed beneath it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

public class ArticleWizGOFieldPage extends ASABaseGridBagPanel
{
   public ASALabel labelImage = new ASALabel();
   public ASEMultiLineLabel textInst =
      new ASEMultiLineLabel(MessageText.getString("ART_WIZ_FIELD_DESC"));
   public ASAScrollPane scrollField = new ASAScrollPane();
   public ASAButton cbClear = 
      new ASAButton(MessageText.getString("ART_WIZ_CLEAR_BTN"));
   public ASAButton cbSelectAll;
   
   public ArticleWizGOFieldPage()
   {
      super();
      cbClear.setMnemonic(Support.getMnemonic("ART_WIZ_CLEAR_BTN_MNEM"));
      cbSelectAll = 
         new ASAButton(MessageText.getString("ART_WIZ_SELECT_BTN"));
      cbSelectAll.setMnemonic(Support.getMnemonic("ART_WIZ_SELECT_BTN_MNEM"));

      // Width 1 and height 0 (REMAINDER) make the image label fill column 0 down every row.
      add(labelImage, 0, 0, 1, 0, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(textInst, 1, 0, 0, 1, 1.0, 0.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      // The scroll pane spans rows 1 to 3 (height 3) with both weights 1.0 and fill 1 (BOTH), so
      // it takes all spare space. The buttons share row 4 in columns 1 and 2 at natural size,
      // anchored 18 (NORTHWEST).
      add(scrollField, 1, 1, 0, 3, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      add(cbClear, 1, 4, 1, 1, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(cbSelectAll, 2, 4, 1, 1, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
   }
}
