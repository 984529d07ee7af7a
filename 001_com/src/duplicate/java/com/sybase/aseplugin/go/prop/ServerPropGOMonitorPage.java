/*
 * Builds a page holding a checkbox that turns on a monitor display and an editable combo box for
 * naming the monitor server. The fields are created before the grid-bag layout runs, and the label
 * is tied to the combo's text editor so its keyboard mnemonic moves focus into the typing area.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JTextField;

public class ServerPropGOMonitorPage extends ASABaseGridBagPanel
    implements ASEConstants
{

    public ASACheckBox monitorFolderCheckBox =
        new ASACheckBox(MessageText.getString("CHKC_DISPLAY_MONITOR"));
    public ASALabel monitorServerLabel;
    public ASAComboBox monitorServerComboBox;

    public ServerPropGOMonitorPage()
    {
        // Mnemonics come from Support by resource key, so each control's shortcut letter is set
        // along with its translated text.
        monitorFolderCheckBox.setMnemonic(Support.getMnemonic("MNEM_DISPLAY_MONITOR"));

        monitorServerLabel =
            new ASALabel(MessageText.getString("LABC_MONITOR_SERVER"));
        monitorServerComboBox = new ASAComboBox();

        monitorServerLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_MONITOR_SERVER"));
        // Editable mode must be set before the editor is fetched, so the combo shows a text field
        // that accepts names missing from the list; the cast below expects that editor to be a
        // JTextField.
        monitorServerComboBox.setEditable(true);
        JTextField editorField =
            (JTextField) (monitorServerComboBox.getEditor().getEditorComponent());
        // Pointing the label at the inner editor rather than the combo means its mnemonic puts the
        // caret straight into the text field.
        monitorServerLabel.setLabelFor(editorField);

        int y = 0;

        // The checkbox spans the whole first row (width 0, REMAINDER), while the caption and combo
        // share the next row.
        add(monitorFolderCheckBox, 0, y, 0, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(monitorServerLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(monitorServerComboBox, 1, y, 0, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);

        Component comp = Box.createGlue();

        // Weighted glue below the controls takes up spare height and width so they stay at the
        // top-left.
        add(comp, 0, ++y, 0, 1, 1, 1, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
