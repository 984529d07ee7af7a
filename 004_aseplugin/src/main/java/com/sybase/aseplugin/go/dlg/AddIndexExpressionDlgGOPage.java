/*
 * Lays out a one-column page: an order heading, ascending and descending radio buttons, then a
 * text field under a label that starts without text. The two buttons share a ButtonGroup with
 * ascending selected at the start, so a direction is chosen from the outset. The label, field and
 * buttons are public for the owning dialog to use.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * Small panel for adding index expressions.
 */
public class AddIndexExpressionDlgGOPage extends ASEMnemGridBagPanel {
    public ASALabel label = new ASALabel();
    public ASETextField textField;
    public ASARadioButton ascRadioButton;
    public ASARadioButton descRadioButton;
    private ASALabel orderLabel;

    /**
     * Initializes the UI components.
     */
    public AddIndexExpressionDlgGOPage() {
        orderLabel = new ASALabel(ASEUtils.getString("INDEX_DLG_EXPRESSION_ORDER"));
        textField = new ASETextField();
        
        ascRadioButton = new ASARadioButton(ASEUtils.getString("INDEX_WIZ_BTTN_ADD_ASC_ARROW"));
        ascRadioButton.setSelected(true);
        ascRadioButton.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ADD_ASC_ARROW"));

        descRadioButton = new ASARadioButton(ASEUtils.getString("INDEX_WIZ_BTTN_ADD_DESC_ARROW"));
        descRadioButton.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ADD_DESC_ARROW"));
        
        ButtonGroup group = new ButtonGroup();
        group.add(ascRadioButton);
        group.add(descRadioButton);

        // Every component uses width 0 (REMAINDER), so each one fills a whole row; rows run 0 to 5
        // by pre-increment.
        int rowIndex = 0;
        add(orderLabel, 0, rowIndex, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(ascRadioButton, 0, ++rowIndex, 0, 1, 0, 0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        // weightx 1 lets the column take spare width, but fill NONE keeps the button at its
        // natural size, anchored west.
        add(descRadioButton, 0, ++rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        
        add(label, 0, ++rowIndex, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // The text field fills horizontally, so it is the only visible element that widens with
        // the page.
        add(textField, 0, ++rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add a glue at the end.
        Component glue = Box.createGlue();
        // The glue takes all leftover height, keeping the controls at the top.
        add(glue, 0, ++rowIndex, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
