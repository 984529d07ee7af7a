/*
 * Builds a property page of mirror settings: a status caption and value, a mirror check box with
 * two write-mode radio buttons and a mirror path editor, then a disable check box with device and
 * action radio pairs. The constructor creates every component, groups each radio pair, and places
 * them in a grid with captions in column 0 and controls in column 1. A trailing glue cell takes
 * the leftover space. The page adds no listeners and reads or writes no values; its state is the
 * public component fields, set only in the constructor.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEFileNameEditor;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBDevPropGOPage3 extends ASEBaseGridBagPanel
{

    /**
     * Every component is built before any add call, because each add places a field that must
     * already hold its component; mnemonics come from resource keys paired with each text key.
     */
    public DBDevPropGOPage3()
    {
        // Passes the PROPERTIES mode constant to the base grid-bag panel before any component is
        // added.
        super(ASEBaseGridBagPanel.PROPERTIES);
        mirrorStatusLabel = new ASALabel(ASEUtils.getString("DB_DEV_PROP_LABC_MIRROR_STATUS"));
        mirrorStatusTextLabel = new ASAMultiLineLabel();
        mirrorDeviceCheckBox = new ASACheckBox(ASEUtils.getString("DB_DEV_PROP_CHKB_MIRROR_DEVICE"));
        mirrorDeviceCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_MIRROR_DEVICE"));
        mirrorWrittenLabel = new ASALabel(ASEUtils.getString("DB_DEV_PROP_LABC_MIRROR_WRITTEN"));
        afterPrimaryRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_AFTER_PRIMARY"));
        afterPrimaryRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_AFTER_PRIMARY"));
        inParallelRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_IN_PARALLEL"));
        inParallelRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_IN_PARALLEL"));
        // Each radio pair gets its own createButtonGroup call, so the write-mode, device and
        // action pairs are grouped apart from one another.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            afterPrimaryRadioButton, inParallelRadioButton
        });
        mirrorFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);
        mirrorPathLabel = new ASALabel(ASEUtils.getString("DB_DEV_PROP_LABC_MIRROR_PATH"));
        mirrorPathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_MIRROR_PATH"));
        // Ties the caption's mnemonic to the editor's inner text field, the part that takes typed
        // input, rather than to the editor as a whole.
        mirrorPathLabel.setLabelFor(mirrorFileNameEditor.getTextField());
        mirrorFileNameEditor.alignLeftLabel(mirrorPathLabel);
        disableMirrorCheckBox = new ASACheckBox(ASEUtils.getString("DB_DEV_PROP_CHKB_DISABLE_MIRROR"));
        disableMirrorCheckBox.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_DISABLE_MIRROR"));
        deviceLabel = new ASALabel(ASEUtils.getString("LABC_DEVICE"));
        actionLabel = new ASALabel(ASEUtils.getString("LABC_ACTION"));
        primaryRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_PRIMARY"));
        primaryRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_PRIMARY"));
        secondaryRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_SECONDARY"));
        secondaryRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_SECONDARY"));
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            primaryRadioButton, secondaryRadioButton
        });
        tempDisableRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_DISABLE_TEMPORARILY"));
        tempDisableRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY"));
        permDisableRadioButton = new ASARadioButton(ASEUtils.getString("DB_DEV_PROP_RADB_DISABLE_PERMANENTLY"));
        permDisableRadioButton.setMnemonic(ASEUtils.getMnemonic("DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY"));
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            tempDisableRadioButton, permDisableRadioButton
        });
        // nRow counts grid rows. A single control, or a caption with its value, uses nRow++ after
        // its last add; a radio pair puts its first button on the caption's row and its second on
        // ++nRow. Traced: status 0, mirror check box 1, write mode 2 and 3, path 4, disable check
        // box 5, device 6 and 7, action 8 and 9, glue 10. A new row must follow this increment
        // pattern, or two controls end up sharing a cell.
        int nRow = 0;
        // Arguments read in GridBagConstraints order: column, row, width, height, x and y weight,
        // anchor, fill, insets, then padding.
        add(mirrorStatusLabel, 0, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The x weight of 1.0 gives column 1 the spare width, so the status text widens with the
        // page while the captions keep their size.
        add(mirrorStatusTextLabel, 1, nRow++, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(mirrorDeviceCheckBox, 0, nRow++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Uses INSETS_INDENT, as do the path, device and action captions, the rows that sit
        // beneath a check box.
        add(mirrorWrittenLabel, 0, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        // INSETS_FIRST and INSETS_LAST mark the upper and lower button of each stacked pair.
        add(afterPrimaryRadioButton, 1, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(inParallelRadioButton, 1, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // NORTHWEST holds the caption at the top of its cell when the editor makes the row taller
        // than the label.
        add(mirrorPathLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        // Width 0 is GridBagConstraints.REMAINDER, so the editor spans from column 1 to the end of
        // the row; nRow++ then moves on to row 5 for the disable check box.
        add(mirrorFileNameEditor, 1, nRow++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        add(disableMirrorCheckBox, 0, nRow++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceLabel, 0, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(primaryRadioButton, 1, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(secondaryRadioButton, 1, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(actionLabel, 0, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(tempDisableRadioButton, 1, nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(permDisableRadioButton, 1, ++nRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        Component spring = Box.createGlue();
        // The glue in row 10 spans three columns and has weight 1.0 both ways, so it absorbs all
        // extra height and keeps the rows above packed at the top.
        add(spring, 0, ++nRow, 3, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Each field is assigned once in the constructor; assigning a new component to a field later
     * leaves the one already added in the grid.
     */
    public ASALabel mirrorStatusLabel;
    public ASAMultiLineLabel mirrorStatusTextLabel;
    public ASACheckBox mirrorDeviceCheckBox;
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
}
