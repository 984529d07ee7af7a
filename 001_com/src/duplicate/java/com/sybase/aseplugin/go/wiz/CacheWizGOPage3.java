/*
 * Lays out the storage page of the cache wizard beside the cache wizard image: an intro, a
 * question, and two radio buttons that choose whether the cache holds data and log or log only.
 * The buttons are public so code outside the page can read which one is selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class CacheWizGOPage3 extends ASEBaseWizGOPage
{
   private ASEMultiLineLabel introCacheStorage =
      new ASEMultiLineLabel(
         MessageText.getString("CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE")); 
   private ASALabel quesCacheStorage =
      new ASALabel(MessageText.getString("CACHE_WIZ_PAGE3_QUES_STORAGE"));
   public ASARadioButton dataAndLogRadioButton =
      new ASARadioButton(
         MessageText.getString("CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG"));
   public ASARadioButton logOnlyRadioButton;

   public CacheWizGOPage3()
   {
      super(ASEImages.getCacheWizardImage());
      // Data-and-log is selected before the buttons are grouped, which gives the group an initial
      // selection, so the page never opens with both choices off.
      dataAndLogRadioButton.setSelected(true);
      dataAndLogRadioButton.setMnemonic(
         Support.getMnemonic("CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG"));
      logOnlyRadioButton =
         new ASARadioButton(
            MessageText.getString("CACHE_WIZ_PAGE3_RADB_LOG_ONLY"));
      logOnlyRadioButton.setMnemonic(
         Support.getMnemonic("CACHE_WIZ_PAGE3_MNEM_LOG_ONLY"));

      // The ButtonGroup keeps at most one of the two buttons selected: choosing one clears the
      // other.
      ButtonGroup buttonGroup = new ButtonGroup();
      buttonGroup.add(dataAndLogRadioButton);
      buttonGroup.add(logOnlyRadioButton);

      int y = 0;
      add(
         introCacheStorage,
         1,
         y++,
         0,
         1,
         1,
         0,
         17,
         2,
         ASAGOConstants.INSETS,
         0,
         0);
         
      add(
         quesCacheStorage,
         1,
         y++,
         0,
         1,
         1,
         0,
         17,
         0,
         ASAGOConstants.INSETS,
         0,
         0);
         
      // The radio buttons use weightx 0 and fill 0 (NONE) to keep their natural size, anchored 17
      // (WEST). They take INSETS_FIRST and INSETS_LAST as the first and last of the pair.
      add(
         dataAndLogRadioButton,
         1,
         y++,
         0,
         1,
         0,
         0,
         17,
         0,
         ASAGOConstants.INSETS_FIRST,
         0,
         0);
         
      add(
         logOnlyRadioButton,
         1,
         y++,
         0,
         1,
         0,
         0,
         17,
         0,
         ASAGOConstants.INSETS_LAST,
         0,
         0);
         
      // After four rows y is 4, so the glue lands in row 4, starts at column 0, and takes all
      // extra space. The trailing increment is not read again.
      add(Box.createGlue(), 0, y++, 0, 1, 1, 1,
         10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
   }
}
