/*
 * Lays out the expression page of the check constraint wizard beside the index wizard image: an
 * intro label with a columns button to its right, above an editor for the constraint expression.
 * The editor and button are public so code outside the page can read the text and handle the
 * click.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class CheckConstraintWizGOExpressionPage extends ASEBaseWizGOPage
   implements ASEConstants
{
   public ASEMultiLineLabel introMultiLineLabel;
   public ASAEditor expressionEditor;
   public ASAButton columnsButton;

   public CheckConstraintWizGOExpressionPage()
   {
      super(ASEImages.getIndexWizardImage());

      ASEMultiLineLabel label = 
         new ASEMultiLineLabel(MessageText.getString(
            "LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO"));

      expressionEditor = new ASAEditor();
      // The editor's scroll pane, not the editor, is added to the grid, so this 200x200 preferred
      // size sets the starting size of the editing area.
      expressionEditor.getScrollPane().setPreferredSize(new Dimension(200,200));

      columnsButton = new ASAButton(Support.getString("BTTN_COLUMNS"));
      columnsButton.setMnemonic(Support.getMnemonic("MNEM_COLUMNS"));
      
      add(label, 1, 0, 1, 1,
          1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      add(columnsButton, 2, 0, 1, 1,
          0.0, 0.0, 18, 2, ASAGOConstants.INSETS, 0, 0);
      // Row 1 runs to the edge with both weights 1.0 and fill 1 (BOTH), so the editor grows with
      // the page and no glue row is needed.
      add(expressionEditor.getScrollPane(), 1, 1, 0, 1,
          1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
   }

}
