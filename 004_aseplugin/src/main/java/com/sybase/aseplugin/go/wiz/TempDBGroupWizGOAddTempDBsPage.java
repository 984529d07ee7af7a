/*
 * Builds a wizard page, shown with the server group wizard image, where the user puts together a
 * list of temporary databases. The page has an intro label, a scroll pane for the list and a
 * column of Add, Remove and Edit buttons. The scroll pane is left empty and no button gets a
 * listener here, so the code that owns this page must fill the list and handle the buttons through
 * these public fields once the page is built.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class TempDBGroupWizGOAddTempDBsPage extends ASEBaseWizGOPage
   implements ASEConstants
{
   //--------------------------------------------------------------------------
   // Public Data Members
   //--------------------------------------------------------------------------
   public ASEMultiLineLabel introTextMultiLineLabel;
   public ASAScrollPane     scroll;
   public ASAButton         addButton, removeButton;
   public ASAButton  editButton;

   //--------------------------------------------------------------------------
   // Public Constructor
   //--------------------------------------------------------------------------
   public TempDBGroupWizGOAddTempDBsPage()
   {
      super(ASEImages.getServerGroupWizardImage());
      init();
   }

   //--------------------------------------------------------------------------
   // Initialize
   //--------------------------------------------------------------------------
   private void init()
   {
      introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_TEMP_DB_ADD"));

      scroll = new ASAScrollPane();
      // 300 by 150 is only the preferred size. The scroll pane is added below with weights of 1.0
      // and BOTH fill, so it still grows past this when the page is larger.
      scroll.setPreferredSize(new Dimension(300, 150));

      addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
      addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

      removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
      removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

      editButton   = new ASAButton(ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT"));
      editButton.setMnemonic(ASEUtils.getMnemonic("EDIT_MNEM"));

      add(introTextMultiLineLabel, 1, 0, 0, 1,  0.0,  0.0, WEST, HORIZONTAL, INSETS,       0, 0);
      // The scroll pane is the only component on this page given weight in both directions, so any
      // extra width and height goes to it.
      add(scroll,                  1, 1, 1, 3,  1.0,  1.0, WEST, BOTH,       INSETS,       0, 0);

      // The buttons go in their own panel so they stack as one column beside the list. Add and
      // Edit each get a vertical weight of 0.5 and are anchored SOUTH and NORTH, which pulls all
      // three toward the middle of that panel, with Remove centred between them.
      ASEMnemGridBagPanel buttonPanel = new ASEMnemGridBagPanel(INSETS_NONE);
      buttonPanel.add(addButton,    0, 1, 1, 1, 0.0, 0.5,   SOUTH, HORIZONTAL, INSETS,   0, 0);
      buttonPanel.add(removeButton, 0, 2, 1, 1, 0.0, 0.0,    CENTER, HORIZONTAL, INSETS,   0, 0);
      buttonPanel.add(editButton,   0, 3, 1, 1, 0.0, 0.5,   NORTH, HORIZONTAL, INSETS,   0, 0);
      // The button panel sits in column 2 and is anchored NORTHWEST with zero weight, so it keeps
      // its natural size next to the scroll pane.
      add(buttonPanel,             2, 2, 1, 1, 0.0, 0.0,   NORTHWEST, HORIZONTAL, INSETS_NONE,       0, 0);
   }
}
