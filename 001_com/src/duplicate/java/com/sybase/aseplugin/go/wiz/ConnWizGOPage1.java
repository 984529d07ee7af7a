/*
 * Lays out the first page of the connection wizard on a plain grid panel: an empty label in column
 * 0, welcome and description text, and radio buttons that choose primary or replicate. Neither
 * radio button is selected here. The fields are public so code outside the page can set the label
 * and read the choice.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class ConnWizGOPage1 extends ASABaseGridBagPanel
{
   public ASALabel label1 = new ASALabel();
   public ASARadioButton radioPrimary = 
      new ASARadioButton(MessageText.getString("CONN_WIZ_PRI_RADIO"));
   public ASARadioButton radioReplicate;
   public ASEMultiLineLabel textp_1;
   public ASEMultiLineLabel textp_2;

   public ConnWizGOPage1()
   {
      super();
      radioPrimary.setMnemonic(Support.getMnemonic("CONN_WIZ_PRI_RADIO_MNEM"));
      radioReplicate = new ASARadioButton(MessageText.getString("CONN_WIZ_REP_RADIO"));
      radioReplicate.setMnemonic(Support.getMnemonic("CONN_WIZ_REP_RADIO_MNEM"));
      textp_1 = new ASEMultiLineLabel(MessageText.getString("CONN_WIZ_WELCOME"));
      textp_2 = new ASEMultiLineLabel(MessageText.getString("CONN_WIZ_DESC"));

      ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
         radioPrimary, radioReplicate
      });

      // label1 has width 1 and height 0 (REMAINDER), so it fills column 0 down every row.
      add(label1, 0, 0, 1, 0, 0.0, 0.0, 18, 0, ASAGOConstants.INSETS, 0, 0);
      add(textp_1, 1, 0, 0, 1, 1.0, 0.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      add(textp_2, 1, 1, 0, 1, 1.0, 0.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
      add(radioPrimary, 1, 2, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      add(radioReplicate, 1, 3, 0, 1, 1.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      // Glue in row 4 runs to the right and bottom edges (width and height 0) with both weights
      // 1.0 and fill 1 (BOTH), which pushes the text and buttons to the top.
      add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0, 18, 1, ASAGOConstants.INSETS, 0, 0);
   }
}
