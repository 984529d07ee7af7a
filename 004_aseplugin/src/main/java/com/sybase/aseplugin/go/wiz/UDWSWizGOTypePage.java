package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import javax.swing.Box;

/**
 * This class represent a page on the
 * UDWS (User Defined Web Service) wizard.
 * The page designed to allow the user to choose a web service type
 * from a given list made out of Raw, SOAP and Xml wrapper.
 */
public class UDWSWizGOTypePage extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASALabel          typeLabel;
   public ASARadioButton    soapRadioButton, rawRadioButton, xmlRadioButton;

   //--------------------------------------------------------------------------
   public UDWSWizGOTypePage()
   {
      // Same service wizard image as the other web service pages.
      super(ASEImages.getServiceWizardImage());

      int      row = 0;

      //-----------------------------------------------------------------------
      // TYPE
      typeLabel =
         new ASALabel(ASEUtils.getString("UDWS_WIZ_TYPE_PAGE_LABC_TYPE"));

      add(typeLabel, 1, row++, 0, 1, 0.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      soapRadioButton =
         new ASARadioButton(ASEUtils.getString("RADB_SOAP"));
      soapRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SOAP"));

      rawRadioButton =
         new ASARadioButton(ASEUtils.getString("RADB_RAW"));
      rawRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RAW"));
      
      xmlRadioButton =
         new ASARadioButton(ASEUtils.getString("RADB_XML"));
      xmlRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_XML"));

      // Grouping makes SOAP, raw and XML mutually exclusive. Nothing is preselected in this
      // constructor.
      ASAButtonGroup.createButtonGroup(
         new ASARadioButton[] { soapRadioButton, rawRadioButton, xmlRadioButton});

      // The first, middle and last insets space the three buttons as one block under the type
      // label.
      add(soapRadioButton, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_FIRST, 0, 0);
      add(rawRadioButton, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_MIDDLE, 0, 0);
      add(xmlRadioButton, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_LAST, 0, 0);

      //-----------------------------------------------------------------------
      // Glue taking up the remaining space
      add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, CENTER, BOTH, INSETS_NONE, 0, 0);
   }
}
