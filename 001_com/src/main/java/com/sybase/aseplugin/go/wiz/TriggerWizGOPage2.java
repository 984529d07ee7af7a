/*
 * Builds the trigger wizard page that asks which events fire the trigger: a question caption, four
 * check boxes for insert, delete, update and update of columns, a one-column check list of
 * columns, and select-all and clear-all buttons beside the list. The constructor adds each group
 * as it builds it, so components are created and placed in top-to-bottom order. The question
 * caption is not kept in a field; the other components are public fields. Nothing here fills the
 * list or wires the buttons to it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Wizard page for choosing the events (and update columns) that fire the new trigger.
 */
public class TriggerWizGOPage2 extends ASEBaseWizGOPage implements ASEConstants {

    public ASACheckBox insertCheckBox;
    public ASACheckBox deleteCheckBox;
    public ASACheckBox updateCheckBox;
    public ASACheckBox updateOfColumnsCheckBox;
    public ASAMultiCheckList columnsMultiCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;

    /**
     * Constructs the GUI.
     */
    public TriggerWizGOPage2() {
        // The trigger wizard image goes to the base page first, before any component is added.
        super(ASEImages.getTriggerWizardImage());

        // Added without a field, as nothing after construction needs to reach the caption.
        add(new ASEMultiLineLabel(MessageText.getString("TRIGGER_WIZ_QUES_EVENTS")), 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        insertCheckBox = new ASACheckBox(MessageText.getString("TRIGGER_WIZ_CHKB_INSERT"));
        insertCheckBox.setMnemonic(Support.getMnemonic("TRIGGER_WIZ_MNEM_INSERT"));
        deleteCheckBox = new ASACheckBox(MessageText.getString("TRIGGER_WIZ_CHKB_DELETE"));
        deleteCheckBox.setMnemonic(Support.getMnemonic("TRIGGER_WIZ_MNEM_DELETE"));
        updateCheckBox = new ASACheckBox(MessageText.getString("TRIGGER_WIZ_CHKB_UPDATE"));
        updateCheckBox.setMnemonic(Support.getMnemonic("TRIGGER_WIZ_MNEM_UPDATE"));
        updateOfColumnsCheckBox = new ASACheckBox(MessageText.getString("TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"));
        updateOfColumnsCheckBox.setMnemonic(Support.getMnemonic("TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS"));
        // INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST on the four check boxes give the group its
        // own top, middle and bottom spacing, so the four read as one block.
        add(insertCheckBox, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        add(deleteCheckBox, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        add(updateCheckBox, 1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        add(updateOfColumnsCheckBox, 1, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

        // The list has one column, headed by the DISP_NAME_TEXT message.
        columnsMultiCheckList = new ASAMultiCheckList(new String[] { MessageText.getString("DISP_NAME_TEXT") });
        // Column index 0 is the list's only column, the one headed by DISP_NAME_TEXT.
        columnsMultiCheckList.setColumnHasIconTextData(0, true);
        // Preferred size is set on the scroll pane because the pane, not the list, is what goes on
        // the grid.
        columnsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));
        // Height 0 (REMAINDER) lets the list run from row 5 to the bottom while the buttons sit in
        // rows 5 and 6 to its right; INSETS_INDENT places it under the update-of-columns check
        // box, and weights 1.0 give it all spare space.
        add(columnsMultiCheckList.getScrollPane(), 1, 5, 1, 0, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS_INDENT, 0, 0);

        selectAllButton = new ASAButton(MessageText.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(Support.getMnemonic("MNEM_SELECT_ALL"));
        clearAllButton = new ASAButton(MessageText.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(Support.getMnemonic("MNEM_CLEAR_ALL"));
        // NORTHWEST anchor and HORIZONTAL fill in column 2 keep both buttons at the top of the
        // list and stretched to the same width.
        add(selectAllButton, 2, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(clearAllButton, 2, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    }
}
