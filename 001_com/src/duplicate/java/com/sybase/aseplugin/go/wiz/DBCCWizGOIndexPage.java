/*
 * Lays out the options page for checking an index: a heading, allocation and fix-allocation check
 * boxes, a question above three allocation-type radio buttons, and a closing note, each on its own
 * row, then glue. The constructor builds, groups and places every control. No listeners or default
 * selection are set here, so the starting choice and reading the result both depend on outside
 * code using the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class DBCCWizGOIndexPage extends ASEBaseWizGOPage
{

    public DBCCWizGOIndexPage()
    {
      super(ASEImages.getIndexWizardImage());
      dbccLabel = new ASALabel(MessageText.getString("DBCC_WIZ_SENT_INDEX_CHECK"));
      allocationCheckbox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_ALLOCATION"));
      allocationCheckbox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION"));
      fixAllocationCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION"));
      fixAllocationCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION"));
      typeMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_QUES_ALLOCATION_TYPE"));
      optimizedRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_OPTIMIZED"));
      optimizedRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_OPTIMIZED"));
      fullRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_FULL"));
      fullRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FULL"));
      fastRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_FAST"));
      fastRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FAST"));
      // Registers the three allocation-type buttons together as one group; the array order matches
      // their top-to-bottom order on the page.
      ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
          optimizedRadioButton, fullRadioButton, fastRadioButton
      });
      finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_SENT_FINISH"));
      // Pre-incrementing row puts each add one row lower: heading at 0, check boxes at 1 and 2,
      // question at 3, radio buttons at 4 to 6, closing note at 7 and glue at 8.
      int row = 0;
      add(dbccLabel, 1, row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      // The allocation pair uses INSETS_FIRST then INSETS_INDENT_LAST, the same pairing as on the
      // database page.
      add(allocationCheckbox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(fixAllocationCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
      add(typeMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      // The radio buttons take INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST in turn, marking them
      // as one run; an extra option would go in the middle with INSETS_MIDDLE.
      add(optimizedRadioButton, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(fullRadioButton, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
      add(fastRadioButton, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
      add(finishMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASALabel dbccLabel;
    public ASACheckBox allocationCheckbox;
    public ASACheckBox fixAllocationCheckBox;
    public ASEMultiLineLabel typeMultiLineLabel;
    public ASARadioButton optimizedRadioButton;
    public ASARadioButton fullRadioButton;
    public ASARadioButton fastRadioButton;
    public ASEMultiLineLabel finishMultiLineLabel;
}
