/*
 * Builds a grid-bag form for a mirror: a status row, a mirror checkbox with a write-mode choice
 * and a mirror path editor, then a disable checkbox with a device choice and an action choice. The
 * constructor only creates, labels and places components. It attaches no listeners and reads no
 * data, so any reading or setting of values happens outside this class through the public fields.
 * Labels sit in column 0 and their controls in column 1, with glue filling the final row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class DBDevPropGOPage3 extends ASABaseGridBagPanel {

    /**
     * Field initializers run before the constructor body, so this label and the next two
     * components already exist when the constructor sets their mnemonics and adds them.
     */
    public ASALabel mirrorStatusLabel = new ASALabel(
        MessageText.getString("DB_DEV_PROP_LABC_MIRROR_STATUS"));
    /**
     * Created with no text, and nothing in this class gives it any.
     */
    public ASALabel mirrorStatusTextLabel = new ASALabel();
    public ASACheckBox mirrorDeviceCheckBox = new ASACheckBox(
        MessageText.getString("DB_DEV_PROP_CHKB_MIRROR_DEVICE"));
    public ASALabel mirrorWrittenLabel;
    public ASARadioButton afterPrimaryRadioButton;
    public ASARadioButton inParallelRadioButton;
    public ASALabel mirrorPathLabel;
    public ASEFileNameEditor mirrorFileNameEditor;
    public ASACheckBox disableMirrorCheckBox;
    public ASALabel deviceLabel;
    public ASARadioButton primaryRadioButton;
    public ASARadioButton secondaryRadioButton;
    public ASALabel actionLabel;
    public ASARadioButton tempDisableRadioButton;
    public ASARadioButton permDisableRadioButton;

    public DBDevPropGOPage3() {
        mirrorDeviceCheckBox.setMnemonic(Support.getMnemonic
                                         ("DB_DEV_PROP_MNEM_MIRROR_DEVICE"));

        mirrorWrittenLabel = new ASALabel(
            MessageText.getString("DB_DEV_PROP_LABC_MIRROR_WRITTEN"));

        afterPrimaryRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_AFTER_PRIMARY"));
        afterPrimaryRadioButton.setMnemonic(Support.getMnemonic
                                            ("DB_DEV_PROP_MNEM_AFTER_PRIMARY"));
        inParallelRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_IN_PARALLEL"));
        inParallelRadioButton.setMnemonic(Support.getMnemonic
                                          ("DB_DEV_PROP_MNEM_IN_PARALLEL"));
        // The two write-mode buttons go into one group of their own, separate from the device pair
        // and the action pair formed below.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[]{afterPrimaryRadioButton,
                                                               inParallelRadioButton});

        // The editor is built before its label so that the label can be bound to the editor's text
        // field.
        mirrorFileNameEditor = new ASEFileNameEditor(3, false,
                SwingConstants.CENTER);
        mirrorPathLabel = new ASALabel(MessageText.getString("DB_DEV_PROP_LABC_MIRROR_PATH"));
        mirrorPathLabel.setDisplayedMnemonic(Support.getMnemonic("DB_DEV_PROP_MNEM_MIRROR_PATH"));
        // With a displayed mnemonic set, binding the label to the text field lets the label's key
        // move focus into that field.
        mirrorPathLabel.setLabelFor(mirrorFileNameEditor.getTextField());
        mirrorFileNameEditor.alignLeftLabel(mirrorPathLabel);


        disableMirrorCheckBox = new ASACheckBox(
            MessageText.getString("DB_DEV_PROP_CHKB_DISABLE_MIRROR"));
        disableMirrorCheckBox.setMnemonic(Support.getMnemonic(
                                              "DB_DEV_PROP_MNEM_DISABLE_MIRROR"));
        deviceLabel = new ASALabel(MessageText.getString("LABC_DEVICE"));
        actionLabel = new ASALabel(MessageText.getString("LABC_ACTION"));

        primaryRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_PRIMARY"));
        primaryRadioButton.setMnemonic(Support.getMnemonic("DB_DEV_PROP_MNEM_PRIMARY"));

        secondaryRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_SECONDARY"));
        secondaryRadioButton.setMnemonic(Support.getMnemonic("DB_DEV_PROP_MNEM_SECONDARY"));
        ASAButtonGroup.createButtonGroup( new ASARadioButton[]{primaryRadioButton,
                                                               secondaryRadioButton});

        tempDisableRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_DISABLE_TEMPORARILY"));
        tempDisableRadioButton.setMnemonic(Support.getMnemonic
                                           ("DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY"));

        permDisableRadioButton = new ASARadioButton(
            MessageText.getString("DB_DEV_PROP_RADB_DISABLE_PERMANENTLY"));
        permDisableRadioButton.setMnemonic(Support.getMnemonic
                                           ("DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY"));
        ASAButtonGroup.createButtonGroup( new ASARadioButton[]{tempDisableRadioButton,
                                                               permDisableRadioButton});

        // The last add of each row uses row++, so the index advances only after the row's
        // rightmost control. A label added with plain row shares the row of the control that
        // follows it. For example, the written label and the after-primary button both land in row
        // 2, and the in-parallel button drops to row 3 beneath it.
        int row = 0;

        // Arguments read in GridBagConstraints order: column, row, width, height, x weight, y
        // weight, anchor, fill, insets, then padding.
        add( mirrorStatusLabel, 0, row, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0   );
        // This x weight of 1 makes column 1 take any spare width.
        add( mirrorStatusTextLabel, 1, row++, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0 );

        add( mirrorDeviceCheckBox, 0, row++, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0 );

        add( mirrorWrittenLabel, 0, row, 1, 1, 0, 0, WEST, NONE, INSETS_INDENT, 0, 0 );
        add( afterPrimaryRadioButton,
             1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_FIRST, 0, 0 );
        add( inParallelRadioButton,
             1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_LAST, 0, 0 );

        // NORTHWEST keeps the label at the top of its row if the editor is taller than one line.
        add( mirrorPathLabel, 0, row, 1, 1, 0, 0, NORTHWEST, NONE, INSETS_INDENT, 0, 0 );
        // A width of 0 equals GridBagConstraints.REMAINDER, so the editor spans to the end of its
        // row.
        add( mirrorFileNameEditor, 1, row++, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS_NONE, 0, 0 );

        add( disableMirrorCheckBox, 0, row++, 1, 1, 0, 0, WEST, NONE, INSETS, 0, 0 );

        add( deviceLabel,
             0, row, 1, 1, 0, 0, WEST, NONE, INSETS_INDENT, 0, 0 );
        add( primaryRadioButton,
             1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_FIRST, 0, 0 );
        add( secondaryRadioButton, 1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_LAST, 0, 0 );

        add( actionLabel, 0, row, 1, 1, 0, 0, WEST, NONE, INSETS_INDENT, 0, 0 );
        add( tempDisableRadioButton, 1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_FIRST, 0, 0 );
        add( permDisableRadioButton, 1, row++, 1, 1, 0, 0, WEST, NONE, INSETS_LAST, 0, 0 );

        Component glue = Box.createGlue();
        // The glue lands in row 10 and spans three columns. With both weights at 1 it takes all
        // spare space, so the rows above stay packed at the top.
        add( glue, 0, row++, 3, 1, 1, 1, CENTER, BOTH, INSETS_NONE, 0, 0 );

    }

}
