/*
 * Lays out the first page of the restore wizard: a welcome line, a recovery explanation and a
 * recovery check box stacked in column 1, beside the restore wizard image that the base page
 * places in column 0.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;

import javax.swing.Box;

public class ArchiveDBRestoreWizGOPage1 extends ASEBaseWizGOPage
{
   public ASALabel welcomeLabel = 
      new ASALabel(MessageText.getString("LABC_WELCOME_RESTORE"));

   public ASEMultiLineLabel recoveryInfoLabel = 
      new ASEMultiLineLabel(MessageText.getString("LABC_RESTORE_RECOVERY_INFO"));

   public ASACheckBox recoveryCheckBox = 
      new ASACheckBox(MessageText.getString("CHK_RECOVERY"));
   
   public ArchiveDBRestoreWizGOPage1()
   {
      super(ASEImages.getRestoreWizardImage());

      int gridy = 0;
      // Anchor 17 and fill 2 are the GridBagConstraints values WEST and HORIZONTAL, and width 0 is
      // REMAINDER, so each row runs to the right edge.
      add(welcomeLabel, 1, gridy, 0, 1,
          0.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      
      gridy++;
      add(recoveryInfoLabel, 1, gridy, 0, 1,
          1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

      gridy++;
      add(recoveryCheckBox, 1, gridy, 0, 1,
          1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);

      // The glue row has weighty 1.0 and fill 3 (VERTICAL), so it takes the spare height and keeps
      // the three rows packed at the top.
      Component glue = Box.createGlue();
      gridy++;
      add(glue, 1, gridy, 0, 1,
          0.0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);

   }

}
