/*
 * Builds the clustered page of the unique constraint wizard. It stacks an intro sentence, a
 * clustered check box and a sentence about an existing clustered index in rows 0 to 2, with glue
 * in row 3 taking the spare height. The page uses the index wizard image and one index wizard text
 * key. Nothing here shows, hides or disables the second sentence or the check box, so the code
 * holding these public fields must do it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class UniqueConstraintWizGOClusteredPage
   extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASEMultiLineLabel clusteredIntroMultiLineLabel;
   public ASACheckBox clusteredCheckBox;
   public ASEMultiLineLabel clusteredExistsMultiLineLabel;

   //--------------------------------------------------------------------------
   // Public Constructor
   //--------------------------------------------------------------------------
   public UniqueConstraintWizGOClusteredPage() {
      super(ASEImages.getIndexWizardImage());

      int row = 0;

      clusteredIntroMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UNIQUE_WIZ_SENT_CLUSTERED"));
      clusteredCheckBox = new ASACheckBox(ASEUtils.getString("UNIQUE_WIZ_CHKC_CLUSTERED"));
      clusteredCheckBox.setMnemonic(ASEUtils.getMnemonic("UNIQUE_WIZ_MNEM_CLUSTERED"));
      // This label is created and placed at the same time as the others and is visible by default.
      // Any logic that depends on whether a clustered index already exists must act on this public
      // field.
      clusteredExistsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_CLUSTERED_EXISTS"));

      add(clusteredIntroMultiLineLabel,   1, row++, 0, 1, 1.0, 0.0, WEST,   HORIZONTAL, INSETS, 0, 0);
      add(clusteredCheckBox,              1, row++, 0, 1, 1.0, 0.0, WEST,   HORIZONTAL, INSETS, 0, 0);
      add(clusteredExistsMultiLineLabel,  1, row++, 0, 1, 1.0, 0.0, WEST,   HORIZONTAL, INSETS, 0, 0);
      // row is not advanced after the glue because no component follows it. The glue's vertical
      // weight of 1.0 keeps the three rows above it at the top.
      add(Box.createGlue(),               1, row,   0, 1, 0.0, 1.0, CENTER, VERTICAL,   INSETS_NONE, 0, 0);
   }
}
