/*
 * Builds the trigger wizard page where the user chooses the events a trigger fires on. It has
 * insert, delete and update check boxes, an update-of-columns box, and a checkable column list
 * with Select All and Clear All buttons beside it. The constructor only creates and lays out these
 * public fields and adds no listeners. Filling the column list and tying it to the
 * update-of-columns box are therefore left to the code that owns the page. A running row counter
 * stacks the controls from top to bottom.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class TriggerWizGOTypePage
   extends ASEBaseWizGOPage
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASACheckBox        insertCheckBox, 
                             deleteCheckBox,
                             updateCheckBox,
                             updateOfColumnsCheckBox;
   public ASAMultiCheckList  columnsMultiCheckList;
   public ASAButton          selectAllButton, 
                             clearAllButton;

   //--------------------------------------------------------------------------
   // Public Constructor
   //--------------------------------------------------------------------------
   public TriggerWizGOTypePage()
   {
      super(ASEImages.getTriggerWizardImage());

      // row trace: the label takes row 0 and the four check boxes take rows 1 to 4, leaving row at
      // 5. The list and Select All share row 5, and Clear All takes row 6.
      int      row = 0;

      ASEMultiLineLabel    label = 
         new ASEMultiLineLabel(ASEUtils.getString("TRIGGER_WIZ_QUES_EVENTS"));

      add(label, 1, row++, 0, 1, 1.0, 0.0, WEST, HORIZONTAL, INSETS, 0, 0);

      //-----------------------------------------------------------------------

      insertCheckBox = new ASACheckBox(ASEUtils.getString("TRIGGER_WIZ_CHKB_INSERT"));
      insertCheckBox.setMnemonic(ASEUtils.getMnemonic("TRIGGER_WIZ_MNEM_INSERT"));
      deleteCheckBox = new ASACheckBox(ASEUtils.getString("TRIGGER_WIZ_CHKB_DELETE"));
      deleteCheckBox.setMnemonic(ASEUtils.getMnemonic("TRIGGER_WIZ_MNEM_DELETE"));
      updateCheckBox = new ASACheckBox(ASEUtils.getString("TRIGGER_WIZ_CHKB_UPDATE"));
      updateCheckBox.setMnemonic(ASEUtils.getMnemonic("TRIGGER_WIZ_MNEM_UPDATE"));

      updateOfColumnsCheckBox = 
         new ASACheckBox(ASEUtils.getString("TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"));
      updateOfColumnsCheckBox.setMnemonic(ASEUtils.getMnemonic("TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS"));

      // The INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST insets space the four check boxes as one
      // block under the question label.
      add(insertCheckBox, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_FIRST, 0, 0);
      add(deleteCheckBox, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_MIDDLE, 0, 0);
      add(updateCheckBox, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_MIDDLE, 0, 0);
      add(updateOfColumnsCheckBox, 1, row++, 0, 1, 0.0, 0.0, WEST, NONE, INSETS_LAST, 0, 0);

      //-----------------------------------------------------------------------
      columnsMultiCheckList = new ASAMultiCheckList(new String[] {ASEUtils.getString("DISP_NAME_TEXT")});
      columnsMultiCheckList.setColumnHasIconTextData(0, true);
      // The size is set on the scroll pane rather than the list because the scroll pane is the
      // component that gets added to the page.
      columnsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));
      // row is not advanced here, so the list and the Select All button start on the same row.
      // INSETS_INDENT sets the list in under the check boxes, and its 1.0 weights give it all the
      // spare space.
      add(columnsMultiCheckList.getScrollPane(),
               1, row, 1, 0, 1.0, 1.0, WEST, BOTH, INSETS_INDENT, 0, 0);

      selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
      selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));
      clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
      clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));
      // Both buttons go in column 2 at the list's first two rows. They are anchored NORTHWEST with
      // zero weight, so they stay at the top beside the list as it grows.
      add(selectAllButton, 2, row++, 1, 1, 0.0, 0.0, NORTHWEST, HORIZONTAL, INSETS, 0, 0);
      add(clearAllButton, 2, row++, 1, 1, 0.0, 0.0, NORTHWEST, HORIZONTAL, INSETS, 0, 0);
            
   }
}
