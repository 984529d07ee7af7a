/*
 * Lays out the options page for checking a table, the fullest of these pages: a heading, six check
 * boxes, a question above three allocation-type radio buttons, and a closing note, followed by
 * glue. Unlike the index page, the radio buttons sit side by side in a nested grid panel that
 * fills a single row of the outer layout. Captions and mnemonics come from keyed lookups. Reading
 * the choices is left to outside code through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

public class DBCCWizGOTablePage extends ASEBaseWizGOPage
{

    public DBCCWizGOTablePage()
    {
      super(ASEImages.getIndexWizardImage());
      dbccLabel = new ASALabel(MessageText.getString("DBCC_WIZ_SENT_TABLE_CHECK"));
      overallCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_OVERALL"));
      overallCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_OVERALL"));
      ignoreNonClusteredCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED"));
      ignoreNonClusteredCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED"));
      allocationCheckbox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_ALLOCATION"));
      allocationCheckbox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_ALLOCATION"));
      fixAllocationCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_FIX_ALLOCATION"));
      fixAllocationCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FIX_ALLOCATION"));
      reindexCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_REINDEX"));
      reindexCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_REINDEX"));
      fixTextCheckBox = new ASACheckBox(MessageText.getString("DBCC_WIZ_CHKB_FIX_TEXT"));
      fixTextCheckBox.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FIX_TEXT"));
      typeMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_QUES_ALLOCATION_TYPE"));
      optimizedRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_OPTIMIZED"));
      optimizedRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_OPTIMIZED"));
      fullRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_FULL"));
      fullRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FULL"));
      fastRadioButton = new ASARadioButton(MessageText.getString("DBCC_WIZ_RADB_FAST"));
      fastRadioButton.setMnemonic(com.sybase.aseplugin.bo.Support.getMnemonic("DBCC_WIZ_MNEM_FAST"));
      // Groups the three allocation-type buttons before radioPanel exists; the grouping does not
      // depend on where the buttons are later placed.
      ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
          optimizedRadioButton, fullRadioButton, fastRadioButton
      });
      finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DBCC_WIZ_SENT_FINISH"));
      // row goes up by one for each outer add: heading 0, six check boxes 1 to 6, question 7,
      // radioPanel 8, note 9, glue 10. The three buttons take up a single outer row because they
      // sit inside radioPanel.
      int row = 0;
      add(dbccLabel, 1, row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      // The six check boxes form a single run of insets: INSETS_FIRST on overall, a MIDDLE or
      // INDENT_MIDDLE constant on the next four, and INSETS_LAST on fix-text. The
      // ignore-non-clustered and fix-allocation boxes take the INDENT variant. Adding or removing
      // a box means rechecking which boxes carry FIRST and LAST.
      add(overallCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
      add(ignoreNonClusteredCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);
      add(allocationCheckbox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
      add(fixAllocationCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);
      add(reindexCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
      add(fixTextCheckBox, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
      add(typeMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      // The allocation type radio buttons sit side by side on one row
      ASABaseGridBagPanel radioPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
      // Inside radioPanel only the first grid coordinate changes, 0 then 1 then 2, while the
      // second stays 0; this is what keeps the buttons on one line.
      radioPanel.add(optimizedRadioButton, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      radioPanel.add(fullRadioButton, 1, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      radioPanel.add(fastRadioButton, 2, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
      // radioPanel goes in with INSETS_NONE, while each button inside it carries INSETS, so the
      // spacing comes from the buttons themselves.
      add(radioPanel, 1, ++row, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_NONE, 0, 0);
      add(finishMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
      // Trailing glue takes the spare height, so the controls stay grouped at the top.
      add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    public ASALabel dbccLabel;
    public ASACheckBox overallCheckBox;
    public ASACheckBox ignoreNonClusteredCheckBox;
    public ASACheckBox allocationCheckbox;
    public ASACheckBox fixAllocationCheckBox;
    public ASACheckBox reindexCheckBox;
    public ASACheckBox fixTextCheckBox;
    public ASEMultiLineLabel typeMultiLineLabel;
    public ASARadioButton optimizedRadioButton;
    public ASARadioButton fullRadioButton;
    public ASARadioButton fastRadioButton;
    public ASEMultiLineLabel finishMultiLineLabel;
}
