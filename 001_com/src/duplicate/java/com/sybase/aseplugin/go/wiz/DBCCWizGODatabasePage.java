/*
 * Lays out the options page for checking a whole database: a heading, five check boxes and a
 * closing note, one per row in a single column, then glue. Each caption and mnemonic is looked up
 * by key through MessageText and Support. No listeners are attached here, so reading the chosen
 * options is left to code holding the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class DBCCWizGODatabasePage extends ASEBaseWizGOPage
{

    public DBCCWizGODatabasePage()
    {
      super(ASEImages.getIndexWizardImage());
      dbccLabel = new ASALabel(MessageText.getString("DBCC_WIZ_SENT_DATABASE_CHECK"));
      overallCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_OVERALL"));
      overallCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_OVERALL"));
      ignoreNonClusteredCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED"));
      ignoreNonClusteredCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED"));
      allocationCheckbox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_ALLOCATION"));
      allocationCheckbox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION"));
      fixAllocationCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION"));
      fixAllocationCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION"));
      systemCatalogCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_SYSTEM_CATALOGS"));
      systemCatalogCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_SYSTEM_CATALOGS"));
      finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_SENT_FINISH"));
      // row is pre-incremented on each add, so components land on consecutive rows in the order
      // written: heading 0, check boxes 1 to 5, note 6, glue 7. Inserting or moving a line shifts
      // every row after it.
      int row = 0;
      add(dbccLabel, 1, row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      // Each of the first two options is followed by a companion box with an INDENT insets
      // constant, so overall with ignore-non-clustered and allocation with fix-allocation form
      // FIRST/INDENT_LAST pairs; a new option added to a pair must keep that shape.
      add(overallCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(ignoreNonClusteredCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
      add(allocationCheckbox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(fixAllocationCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
      add(systemCatalogCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      add(finishMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      // Glue in the final row takes the spare height, so the controls stay packed at the top.
      add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASALabel dbccLabel;
    public ASACheckBox overallCheckBox;
    public ASACheckBox ignoreNonClusteredCheckBox;
    public ASACheckBox allocationCheckbox;
    public ASACheckBox fixAllocationCheckBox;
    public ASACheckBox systemCatalogCheckBox;
    public ASEMultiLineLabel finishMultiLineLabel;
}
