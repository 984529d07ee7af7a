/*
 * Builds the naming page of the archive database wizard: an intro paragraph, a labelled text field
 * for the new name and a labelled combo box for the scratch database, stacked in column 1 next to
 * the database wizard image. The inputs are public so code outside the page can fill the combo box
 * and read both values. Each label is tied to its input so that its mnemonic moves focus there.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;

import javax.swing.Box;

public class ArchiveDBWizGONamePage extends ASEBaseWizGOPage
   implements ASEConstants
{
   public ASEMultiLineLabel welcomeTextMultiLineLabel =
      new ASEMultiLineLabel(MessageText.getString("ARCHIVE_DB_WIZ_INTRO"));
      
   public ASALabel nameLabel;
   
   public ASATextField nameTextField = new ASATextField();

   public ASEMultiLineLabel scratchMultiLineLabel;
   
   public ASALabel scratchNameLabel;
   
   public ASAComboBox scratchDBComboBox;

   
   public ArchiveDBWizGONamePage()
   {
      super(ASEImages.getDatabaseWizardImage());

      nameTextField.setPreferredWidth(350);
      
      nameLabel = 
         new ASALabel(MessageText.getString("ARCHIVE_DB_WIZ_NAME"));
      // setLabelFor makes this mnemonic move focus to nameTextField rather than to the label,
      // which cannot take focus itself.
      nameLabel.setDisplayedMnemonic(
         Support.getMnemonic("ARCHIVE_DB_WIZ_MNEM_NAME"));
      nameLabel.setLabelFor(nameTextField); 

      scratchDBComboBox = new ASAComboBox();
      scratchDBComboBox.setHasIconTextData(true);
      
      scratchMultiLineLabel = 
         new ASEMultiLineLabel(MessageText.getString("ARCHIVE_DB_WIZ_SCRATCH_INTRO"));
      
      scratchNameLabel = 
         new ASALabel(MessageText.getString("ARCHIVE_DB_WIZ_SCRATCH_NAME"));
      scratchNameLabel.setDisplayedMnemonic(Support.getMnemonic(
         "ARCHIVE_DB_WIZ_MNEM_SCRATCH"));
      scratchNameLabel.setLabelFor(scratchDBComboBox); 
      
      int gridy = 0;
      add(welcomeTextMultiLineLabel, 1, gridy, 0, 1,
         1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

      // Row 1 is never used, and GridBagLayout gives an empty row no height, so jumping from 0 to
      // 2 leaves no gap.
      gridy = 2;
      // Labels use fill 0 (NONE) and keep their natural width, while the inputs in rows 3 and 6
      // use fill 2 and weightx 1.0 to stretch across the page.
      add(nameLabel, 1, gridy, 0, 1, 
          0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);

      gridy = 3;
      add(nameTextField, 1, gridy, 0, 1,
          1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      
      gridy = 4;
      add(scratchMultiLineLabel, 1, gridy, 0, 1,
         1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

      gridy = 5;
      add(scratchNameLabel, 1, gridy, 0, 1, 
          0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      
      gridy = 6;
      add(scratchDBComboBox, 1, gridy, 0, 1,
          1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

      // Glue in row 7 has weighty 1.0 and fill 3 (VERTICAL), so it takes all extra height and pins
      // rows 0 to 6 to the top.
      Component glue = Box.createGlue();
      gridy = 7;
      add(glue, 1, gridy, 0, 1,
          0.0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
   }

}
