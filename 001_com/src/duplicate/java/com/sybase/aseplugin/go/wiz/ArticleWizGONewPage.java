/*
 * Lays out the opening page of the article wizard: an image label in column 0, welcome and
 * description text, a choice between table and procedure radio buttons, and an empty public scroll
 * pane for the object list. The two radio buttons are grouped, but neither is selected here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

public class ArticleWizGONewPage extends ASABaseGridBagPanel
{
   public ASALabel labelImage = new ASALabel();
   public ASEMultiLineLabel textWelcome =
      new ASEMultiLineLabel(MessageText.getString("ART_WIZ_WELCOME"));
   public ASEMultiLineLabel textDesc =
      new ASEMultiLineLabel(MessageText.getString("ART_WIZ_NEW_DESC"));
   public ASARadioButton radioTable = 
      new ASARadioButton(MessageText.getString("ART_WIZ_TABLE"));
   public ASARadioButton radioProc;
   public ASAScrollPane scrollObjects;
   
   public ArticleWizGONewPage()
   {
      super();
      radioTable.setMnemonic(Support.getMnemonic("ART_WIZ_TABLE_MNEM"));
      radioProc = new ASARadioButton(MessageText.getString("ART_WIZ_PROC"));
      radioProc.setMnemonic(Support.getMnemonic("ART_WIZ_PROC_MNEM"));
      scrollObjects = new ASAScrollPane();

      ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
         radioTable, radioProc
      });

      // Height 0 (REMAINDER) makes the image label span column 0 through every row.
      add(labelImage, 0, 0, 1, 0, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(textWelcome, 1, 0, 0, 1, 1.0, 0.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      add(textDesc, 1, 1, 0, 1, 1.0, 0.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      add(radioTable, 1, 2, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(radioProc, 2, 3, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS_LAST, 0, 0);
      // Height 0 (REMAINDER) with both weights 1.0 and fill 1 (BOTH) makes the scroll pane the
      // last row and gives it all spare width and height, so the page needs no glue.
      add(scrollObjects, 1, 4, 0, 0, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
   }
}
