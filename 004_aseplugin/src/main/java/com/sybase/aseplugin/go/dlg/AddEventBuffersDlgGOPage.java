/*
 * Lays out the input panel of the event buffer resize dialog in a grid bag: a warning icon, an
 * info line, an intro text, labelled integer fields for event buffers and maximum memory, and a
 * restart note. All parts are public fields so the dialog page can set and read them directly, and
 * it fills the empty info line and decides whether the warning icon shows. Rows are counted by a
 * local y, with glue in the last row to take spare height.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

public class AddEventBuffersDlgGOPage extends ASABaseGridBagPanel {

    public ASEMultiLineLabel introMultiLineLabel;
    public ASEMultiLineLabel infoMultiLineLabel;
    public ASALabel eventBuffersLabel;
    public ASAIntegerTextField eventBuffersTextField;
    public ASALabel warningLabel;
    public ASEMultiLineLabel introMaxMemoryMultiLineLabel;
    public ASALabel maxMemoryLabel;
    public ASAIntegerTextField maxMemoryTextField;
    public ASEMultiLineLabel needRestartLabel;

    public AddEventBuffersDlgGOPage() {
        introMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_EVENT_BUFFERS_INTRO"));

        // Left empty here; the dialog page sets its text from the current event buffer count.
        infoMultiLineLabel = new ASEMultiLineLabel("");

        eventBuffersLabel = new ASALabel(
                ASEUtils.getString("LABC_EVENT_BUFFERS_SETSIZE"));
        eventBuffersLabel.setDisplayedMnemonic(
                ASEUtils.getMnemonic("MNEM_EVENT_BUFFERS_SETSIZE"));

        eventBuffersTextField = new ASAIntegerTextField();
        eventBuffersTextField.setPreferredWidth(200);
        // Links the label's mnemonic to the field, so the mnemonic key moves focus into the text
        // field.
        eventBuffersLabel.setLabelFor(eventBuffersTextField);

        introMaxMemoryMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_MAX_MEMORY_INTRO"));

        maxMemoryLabel = new ASALabel(
                ASEUtils.getString("LABC_MAX_MEMORY"));
        maxMemoryLabel.setDisplayedMnemonic(
                ASEUtils.getMnemonic("MNEM_MAX_MEMORY"));

        maxMemoryTextField = new ASAIntegerTextField();
        maxMemoryTextField.setPreferredWidth(200);
        maxMemoryLabel.setLabelFor(maxMemoryTextField);

        needRestartLabel = new ASEMultiLineLabel(
                ASEUtils.getString("LABC_NEED_SERVER_RESTART"));

        // The icon comes from the current Swing look and feel, so it matches the standard option
        // pane warning.
        warningLabel = new ASALabel(
            UIManager.getIcon("OptionPane.warningIcon"));

        // y is the current row; each row's last component post-increments it, while a label and
        // its field share a row because the label uses y without incrementing.
        int y = 0;

        // Alone on the top row and anchored top-left without fill, so hiding it leaves the other
        // rows unchanged.
        add(warningLabel,
            0,
            y++,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            INSETS,
            0,
            0);
        // A width of 0 equals GridBagConstraints.REMAINDER, letting the text run to the end of its
        // row, and weight 1.0 lets it widen with the dialog.
        add(infoMultiLineLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(introMultiLineLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(eventBuffersLabel, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        // Placed in column 1 beside its label, taking the rest of the row and stretching
        // horizontally.
        add(eventBuffersTextField, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(introMaxMemoryMultiLineLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(maxMemoryLabel, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(maxMemoryTextField, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(needRestartLabel, 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // Weight 1.0 in both directions gives the glue all spare space, keeping the rows packed at
        // the top when the dialog is resized.
        Component glue = Box.createGlue();
        add(glue, 0, y++, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
    }
}
