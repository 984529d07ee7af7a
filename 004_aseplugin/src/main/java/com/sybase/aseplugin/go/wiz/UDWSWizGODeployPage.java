/*
 * Builds the deploy page of the web service wizard. It shows a sentence label over one deploy
 * check box, with glue below that takes the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import javax.swing.Box;

/**
 * This page allows the user to indicate
 * whether the new web service should be deployed.
 */
public class UDWSWizGODeployPage extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASAMultiLineLabel deployLabel;
   public ASACheckBox      deployCheckBox;

   //--------------------------------------------------------------------------
   public UDWSWizGODeployPage()
   {
      super(ASEImages.getServiceWizardImage());

      // row trace: the label takes row 0 and the check box row 1, leaving row at 2. The glue uses
      // ++row, so it goes on row 3.
      int      row = 0;

      //-----------------------------------------------------------------------
      // LABEL
      deployLabel =
         new ASAMultiLineLabel(
            ASEUtils.getString("UDWS_WIZ_TYPE_PAGE_LABC_DEPLOY"));
      // The label and check box both have vertical weight 0.0, and the glue has 1.0. This keeps
      // the two controls pinned to the top however tall the page is.
      add(deployLabel, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------
      // DEPLOY
      deployCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_DEPLOY"));
      // deployCheckBox is a public field. Its ticked state is what the wizard reads to find out
      // whether to deploy, and nothing in this page sets or changes it.
      deployCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPLOY"));
      add(deployCheckBox, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------
      // Glue taking up the remaining space
      add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, CENTER, BOTH, INSETS_NONE, 0, 0);
   }

}
