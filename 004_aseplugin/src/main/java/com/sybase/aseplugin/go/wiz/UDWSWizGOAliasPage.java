/*
 * Lays out the alias page of the web service wizard. It shows a sentence label and an alias combo
 * box, then a result-format label with SQLX and ASA radio buttons placed in one button group.
 * Controls are stacked with a row counter, and a glue component at the bottom takes the leftover
 * space. The combo box starts with no items and neither radio button is selected here. The items
 * and the default choice must come from the code that uses these public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

/**
 * This class represent a page on the
 * UDWS (User Defined Web Service) wizard.
 * The page designed to allow the user to enter the alias to the web service.
 */
public class UDWSWizGOAliasPage extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASEMultiLineLabel aliasLabel;
   public ASAComboBox      aliasComboBox;
   public ASALabel          resultLabel;
   public ASARadioButton    sqlxRadioButton;
   public ASARadioButton    asaRadioButton;

   //--------------------------------------------------------------------------
   public UDWSWizGOAliasPage()
   {
      super(ASEImages.getServiceWizardImage());

      // row trace: alias label 0, combo 1, result label 2, SQLX 3, ASA 4, leaving row at 5. The
      // glue then uses ++row and lands on row 6, so row 5 stays empty.
      int      row = 0;

      //-----------------------------------------------------------------------
      // ALIAS
      aliasLabel =
         new ASEMultiLineLabel(
            ASEUtils.getString("UDWS_WIZ_ALIAS_PAGE_LABC_ALIAS"));

      aliasComboBox = new ASAComboBox();

      // The label and combo box get horizontal weight 1.0 so they stretch to the page width. The
      // radio buttons below use NONE fill and keep their natural width.
      add(aliasLabel, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);
      add(aliasComboBox, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------
      // RESULT FORMAT
      resultLabel =
         new ASALabel(ASEUtils.getString("UDWS_WIZ_PRIORITY_PAGE_LABC_RESULT"));

      sqlxRadioButton =
         new ASARadioButton(ASEUtils.getString("RADB_SQLX"));
      sqlxRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQLX"));

      asaRadioButton =
         new ASARadioButton(ASEUtils.getString("RADB_ASA"));
      asaRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ASA"));

      // Both buttons must be in the same group for choosing one to clear the other. The group is
      // not kept in a field, and only the two buttons are.
      ASAButtonGroup.createButtonGroup(
         new ASARadioButton[] { sqlxRadioButton, asaRadioButton});

      add(resultLabel, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);
      add(sqlxRadioButton, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS, 0, 0);
      add(asaRadioButton, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS, 0, 0);

      //-----------------------------------------------------------------------

      add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, CENTER, BOTH, INSETS_NONE, 0, 0);
   }

}
