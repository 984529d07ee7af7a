/*
 * Builds a properties page with a single-column type list, Add, Modify and Remove buttons stacked
 * to its right, and a multi-line label under everything. The label above the list and the bottom
 * label both start empty. No listeners are attached, so the owning code supplies the text, fills
 * the list and reacts to the buttons.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class UtilityPropGOTypePage extends ASEBaseGridBagPanel
{
    public ASALabel typeLabel;
    public ASAMultiList typeMultiList;
    public ASAButton addTypeButton;
    public ASAButton removeTypeButton;
    public ASAButton modifyTypeButton;
    public ASAMultiLineLabel usebyUtilsLabel;

    public UtilityPropGOTypePage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // Grid row counter. The list is placed at the first button row without incrementing, so
        // each of the three buttons advances it once. That puts usebyUtilsLabel on the row after
        // Remove.
        int rows = 0;
        typeLabel = new ASALabel();

        addTypeButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
        addTypeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

        removeTypeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeTypeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        modifyTypeButton = new ASAButton(ASEUtils.getString("BTTN_MODIFY"));
        modifyTypeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MODIFY"));

        usebyUtilsLabel = new ASAMultiLineLabel("");

        typeMultiList = new ASAMultiList();
        String nameHeading = ASEUtils.getString("DISP_TYPE_TEXT");
        typeMultiList.setColumnHeadings(new String[] {nameHeading});
        // Pairing typeLabel with the list makes the list the target of the label, for example for
        // its mnemonic.
        typeLabel.setLabelFor(typeMultiList);
        typeMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));

        add(typeLabel, 0, rows++, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        // the list spans the three button rows
        add(typeMultiList.getScrollPane(), 0, rows, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // HORIZONTAL fill with zero weight stretches each button to the width of column 1. That
        // width is set by the widest button, so all three end up the same width.
        add(addTypeButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(modifyTypeButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeTypeButton, 1, rows++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This label spans both columns with horizontal weight, so its wrapped text can use the
        // full page width.
        add(usebyUtilsLabel, 0, rows++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
