/*
 * Lays out a form for setting up a memory pool. The first section covers the current pool: buffer
 * size, amount, wash size and asynchronous prefetch percentage. Below a separator, a second
 * section covers the pool the memory is taken from and the amount left there. Most rows follow a
 * three-column pattern of label, input and unit, with the label indented under its section
 * heading. Every input is a public field; the constructor only builds and places components, and
 * setLabelFor ties each mnemonic to its input.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Go page used in "Add/Change Memory Pool" dialog.
 */
public class AddChangeMemoryPoolDlgGOPage extends ASEMnemGridBagPanel {

    public ASEMultiLineLabel changesMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("ADD_MEM_DLG_SENT_CHANGES"));

    public ASALabel currentPoolLabel = new ASALabel(ASEUtils
            .getString("ADD_MEM_DLG_LABC_CURRENT_POOL"));

    public ASALabel ioBufferSizeLabel = new ASALabel(ASEUtils
            .getString("ADD_MEM_DLG_LABC_IO_BUFFER_SIZE"));

    public ASAComboBox ioBufferSizeComboBox;

    public ASALabel ioBufferSizeUnitLabel;

    public ASALabel amountInPoolLabel;

    public ASETextField amountInPoolTextField;

    public ASAComboBox amountInPoolUnitComboBox;

    public ASALabel washSizeLabel;

    public ASETextField washSizeTextField;

    public ASAComboBox washUnitComboBox;

    public ASALabel affectedPoolLabel;

    public ASEMultiLineLabel asyncMultiLineLabel;

    public ASALabel asyncLabel;

    public ASETextField asyncTextField;

    public ASALabel percentLabel;

    public ASALabel takeFromLabel;

    public ASAComboBox takeFromComboBox;

    public ASALabel takeFromUnitLabel;

    public ASALabel remainingLabel;

    public ASALabel remainingTextLabel;

    public ASALabel remainingUnitLabel;

    /**
     * Initializes the UI components.
     */
    public AddChangeMemoryPoolDlgGOPage() {
        // ioBufferSizeLabel, ioBufferSizeComboBox, ioBufferSizeUnitLabel
        ioBufferSizeLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE"));
        ioBufferSizeComboBox = new ASAComboBox();
        ioBufferSizeComboBox.setPreferredWidth(100);
        ioBufferSizeLabel.setLabelFor(ioBufferSizeComboBox);
        ioBufferSizeUnitLabel = new ASALabel(ASEUtils.getString("MSG_KB"));
        // amountInPoolLabel, amountInPoolTextField, amountInPoolUnitComboBox
        amountInPoolLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_AMOUNT_IN_POOL"));
        amountInPoolLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL"));
        amountInPoolTextField = new ASETextField();
        // NumericsOnlyDocument limits what can be typed into the amount field, and the same
        // document type is used for the wash size below.
        amountInPoolTextField.setDocument(new NumericsOnlyDocument(false));
        amountInPoolLabel.setLabelFor(amountInPoolTextField);
        amountInPoolUnitComboBox = new ASAComboBox();
        amountInPoolUnitComboBox.setPreferredWidth(100);
        // washSizeLabel, washSizeTextField, washUnitComboBox
        washSizeLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_WASH_SIZE"));
        washSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_MEM_DLG_MNEM_WASH_SIZE"));
        washSizeTextField = new ASETextField();
        washSizeTextField.setDocument(new NumericsOnlyDocument(false));
        washSizeLabel.setLabelFor(washSizeTextField);
        washUnitComboBox = new ASAComboBox();
        washUnitComboBox.setPreferredWidth(100);
        // asyncMultiLineLabel
        asyncMultiLineLabel = new ASEMultiLineLabel(ASEUtils
                .getString("ADD_MEM_DLG_ASYNC_EXPLINATION"));
        // async
        asyncLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_ASYNC"));
        asyncLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_MEM_DLG_MNEM_ASYNC"));
        asyncTextField = new ASETextField();
        // The async field takes a float range of 0 to 100, matching the percent sign placed after
        // it.
        asyncTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 100.0F));
        // Width 30 keeps the field short, since its range tops out at 100.
        asyncTextField.setPreferredWidth(30);
        asyncLabel.setLabelFor(asyncTextField);
        percentLabel = new ASALabel("%");
        // affectedPoolLabel
        affectedPoolLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_AFFECTED_POOL"));
        // takeFrom...
        takeFromLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_TAKE_FROM"));
        takeFromLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_MEM_DLG_MNEM_TAKE_FROM"));
        takeFromComboBox = new ASAComboBox();
        takeFromLabel.setLabelFor(takeFromComboBox);
        takeFromUnitLabel = new ASALabel(ASEUtils.getString("MSG_KB"));
        // remaining
        remainingLabel = new ASALabel(ASEUtils.getString("ADD_MEM_DLG_LABC_REMAINING_AMOUNT"));
        remainingLabel.setDisplayedMnemonic(ASEUtils
                .getMnemonic("ADD_MEM_DLG_MNEM_REMAINING_AMOUNT"));
        // remainingTextLabel is a label, not an editable field, so the remaining amount is shown
        // but cannot be typed; its unit is MB, while the take-from row uses KB.
        remainingTextLabel = new ASALabel();
        remainingLabel.setLabelFor(remainingTextLabel);
        remainingUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB"));

        // rowIndex is post-incremented once per finished row, giving rows 0 to 11: heading 0,
        // current pool 1, buffer size 2, amount 3, wash 4, async text 5, async 6, separator 7,
        // affected pool 8, take from 9, remaining 10, glue 11.
        int rowIndex = 0;
        add(changesMultiLineLabel, 0, rowIndex++, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // currentPoolLabel acts as a section heading, and the rows under it use INSETS_INDENT on
        // their labels so they appear nested beneath it.
        add(currentPoolLabel, 0, rowIndex++, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(ioBufferSizeLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        // Inputs in column 1 carry weightx 1, so column 1 takes all spare width while the label
        // and unit columns keep their preferred size.
        add(ioBufferSizeComboBox, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Only the last cell of a row uses rowIndex++, so the three cells share one row number and
        // the next row starts below them.
        add(ioBufferSizeUnitLabel, 2, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(amountInPoolLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(amountInPoolTextField, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(amountInPoolUnitComboBox, 2, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(washSizeLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(washSizeTextField, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(washUnitComboBox, 2, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(asyncMultiLineLabel, 0, rowIndex++, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(asyncLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS_INDENT, 0, 0);
        // The text field and the percent sign sit in their own nested panel so they stay side by
        // side at natural size, instead of being spread across the outer grid's columns.
        ASEMnemGridBagPanel asyncPanel = new ASEMnemGridBagPanel();
        asyncPanel.add(asyncTextField, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        asyncPanel.add(percentLabel, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // weightx 0 and fill NONE leave the nested panel at its preferred width, left-aligned in
        // column 1.
        add(asyncPanel, 1, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_NONE, 0, 0);

        // A width of 0 (REMAINDER) makes the separator span the full row between the two sections.
        add(new ASASeparator(), 0, rowIndex++, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // An explicit width of 3 spans this heading over the label, input and unit columns.
        add(affectedPoolLabel, 0, rowIndex++, 3, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(takeFromLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(takeFromComboBox, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(takeFromUnitLabel, 2, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(remainingLabel, 0, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(remainingTextLabel, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(remainingUnitLabel, 2, rowIndex++, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);

        // Add a glue at the end.
        Component glue = Box.createGlue();
        // The glue takes all leftover height through weighty 1 and fill BOTH, keeping the rows
        // packed at the top.
        add(glue, 0, rowIndex++, 0, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
