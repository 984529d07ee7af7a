/*
 * Lays out the options page of the web service wizard. It shows a security sentence, Clear and SSL
 * check boxes, and a labelled editable path combo box. They are stacked one per row with glue at
 * the bottom. No items, selections or listeners are set, so path choices and the starting state of
 * the boxes come from the code that owns the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

/**
 * This class represent a page on the
 * UDWS (User Defined Web Service) wizard.
 * The page designed contain some options to the web service.
 * - The clear option
 * - The ssl option
 * - the http path
 */
public class UDWSWizGOOptionsPage extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASEMultiLineLabel securityLabel;
   public ASAComboBox      pathComboBox;
   public ASALabel         pathLabel;
   public ASACheckBox      clearBox;
   public ASACheckBox      sslBox;

   //--------------------------------------------------------------------------
   public UDWSWizGOOptionsPage()
   {
      super(ASEImages.getServiceWizardImage());

      // row trace: security label 0, Clear 1, SSL 2, path label 3, path combo 4, leaving row at 5.
      // The glue uses ++row and goes on row 6.
      int      row = 0;

      //-----------------------------------------------------------------------
      // SECURITY
      securityLabel =
         new ASEMultiLineLabel(
            ASEUtils.getString("UDWS_WIZ_OPTION_PAGE_LABC_SECURITY"));

      // The sentence gets horizontal weight 1.0 so it can wrap across the full width of the page.
      add(securityLabel, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      clearBox = new ASACheckBox(ASEUtils.getString("UDWS_WIZ_OPTION_PAGE_CHKB_CLR"));
      clearBox.setMnemonic(ASEUtils.getMnemonic("MNEM_CLR"));
      add(clearBox, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      sslBox = new ASACheckBox(ASEUtils.getString("UDWS_WIZ_OPTION_PAGE_CHKB_SSL"));
      sslBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SSL"));
      add(sslBox, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------
      // PATH
      pathLabel =
         new ASALabel(ASEUtils.getString("UDWS_WIZ_OPTION_PAGE_LABC_PATH"));
      pathComboBox = new ASAComboBox();
      // The combo box is editable, so the user can type a path that is not in its list as well as
      // pick one.
      pathComboBox.setEditable(true);
      // The mnemonic is put on the label, and setLabelFor sends the focus on to the combo box,
      // which has no caption of its own to hold a mnemonic.
      pathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PATH"));
      pathLabel.setLabelFor(pathComboBox);

      add(pathLabel, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);
      // The combo box has horizontal fill but weight 0.0, so it widens only as far as the widest
      // component in its column.
      add(pathComboBox, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------

      add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, CENTER, BOTH, INSETS_NONE, 0, 0);
   }
}
