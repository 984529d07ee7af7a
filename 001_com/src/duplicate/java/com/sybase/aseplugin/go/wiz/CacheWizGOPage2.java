/*
 * Lays out the size page of the cache wizard next to the cache wizard image: an intro, a question,
 * a read-only available-space row in megabytes, a size entry row with a unit combo box, and a
 * button to calculate overhead. Rows are counted with a running y, and the post-increment in the
 * call that ends a row moves the next component down. Public fields let code outside the page show
 * the available space, fill the unit list, read the entered size and react to the button.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;

public class CacheWizGOPage2 extends ASEBaseWizGOPage
{
   private ASEMultiLineLabel introSizeLabel =
      new ASEMultiLineLabel(
         MessageText.getString("CACHE_WIZ_PAGE2_SENT_INTRO_SIZE"));
   private ASALabel sizeQuestionLabel =
      new ASALabel(MessageText.getString("CACHE_WIZ_PAGE2_QUES_SIZE"));
   private ASALabel availableSizeLabel =
      new ASALabel(MessageText.getString("CACHE_PROP_LABC_AVAILABLE_SPACE"));
   public ASETextLabel availableSizeTextLabel = new ASETextLabel();
   public ASALabel availableSizeUnitLabel =
      new ASALabel(MessageText.getString("MSG_MB"));
   private ASALabel sizeLabel =
      new ASALabel(MessageText.getString("LABC_SIZE"));
   public ASATextField sizeTextField;
   public ASAComboBox sizeUnitComboBox;
   private ASEMultiLineLabel overheadLabel;
   public ASAButton overheadButton;

   public CacheWizGOPage2()
   {
      super(ASEImages.getCacheWizardImage());
      sizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SIZE"));
      sizeTextField = new ASATextField();
      // setLabelFor sends the size mnemonic's focus to the text field instead of to the label.
      sizeLabel.setLabelFor(sizeTextField);
      sizeUnitComboBox = new ASAComboBox();
      overheadLabel =
         new ASEMultiLineLabel(
            MessageText.getString(
               "CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD"));
      overheadButton =
         new ASAButton(
            MessageText.getString(
               "CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD"));
      overheadButton.setMnemonic(
         Support.getMnemonic(
            "CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD"));

      // y starts at 0, so the two intro rows land in rows 0 and 1, and the post-increments leave y
      // at 2.
      int y = 0;
      add(
         introSizeLabel,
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
         sizeQuestionLabel,
         1,
         y++,
         0,
         1,
         1,
         0,
         13,
         2,
         ASAGOConstants.INSETS,
         0,
         0);
         
      // Row 2 has components in columns 1, 2 and 3. Only the last uses width 0 (REMAINDER) and
      // y++, so the row ends after the unit label and y becomes 3.
      add(availableSizeLabel, 
         1, y, 1, 1, 1, 0, 
         17, 2, ASAGOConstants.INSETS, 0, 0);
      
      add(availableSizeTextLabel,
         2, y, 1, 1, 1, 0, 
         17, 2, ASAGOConstants.INSETS, 0, 0);

      add(availableSizeUnitLabel, 
         3, y++, 0, 1, 1, 0, 
         13, 2, ASAGOConstants.INSETS, 0, 0);

      // Row 3 repeats that shape: the label, then the text field, then the unit combo box ending
      // the row.
      add(sizeLabel, 
         1, y, 1, 1, 1, 0, 
         17, 2, ASAGOConstants.INSETS, 0, 0);
         
      add(sizeTextField, 
         2, y, 1, 1, 1, 0, 
         17, 2, ASAGOConstants.INSETS, 0, 0);
         
      add(sizeUnitComboBox, 3, 
         y++, 0, 1, 1, 0,     
         13, 2, ASAGOConstants.INSETS, 0, 0);
         
      // The overhead text fills row 4 at full width. The button takes row 5 in column 2 only, and
      // after its y++ y is 6.
      add(overheadLabel, 
         1, y++, 0, 1, 1, 0, 
         17, 2, ASAGOConstants.INSETS, 0, 0);
         
      add(overheadButton, 
         2, y++, 1, 1, 1, 0, 
         13, 2, ASAGOConstants.INSETS, 0, 0);
         
      Component glue = Box.createGlue();
      // This extra increment puts the glue in row 7 and leaves row 6 empty, which GridBagLayout
      // gives no height.
      y++;
      // The glue starts in column 0 with both weights 1 and fill 1 (BOTH), so all spare space goes
      // below the controls.
      add(glue, 
         0, y, 0, 1, 1, 1,        
         10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
   }
}
