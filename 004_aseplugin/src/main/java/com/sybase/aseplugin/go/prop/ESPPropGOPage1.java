/*
 * Lays out the first properties page for an extended stored procedure. From top to bottom it shows
 * an editable name beside an icon, a fixed type text, a file-name editor for the DLL path, a
 * creator combo box, a creation date and a Dependencies button. Captions go in column 0 and
 * editors or values in column 1, and glue in the last row takes spare height. All fields are
 * public, so other classes can fill and read them.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ESPPropGOPage1 extends ASEBaseGridBagPanel
{
    public ESPPropGOPage1()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getEspLargeImage()));
        nameTextField = new ASETextField();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // Unlike the other values, the type text is fixed here from a message string and is shown
        // in an ASALabel.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_ESP_TYPE"));
        creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
        creatorComboBox = new ASAComboBox();
        creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        dllPathLabel = new ASALabel(ASEUtils.getString("ESP_PROP_LABC_DLL_PATH"));
        dllPathLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ESP_PROP_MNEM_DLL_PATH"));
        // setLabelFor points the mnemonic at the editor's text field, so pressing it moves focus
        // there.
        dllPathLabel.setLabelFor(dllFileNameEditor.getTextField());
        dllFileNameEditor.alignLeftLabel(dllPathLabel);
        dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));
        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Width 0 equals GridBagConstraints.REMAINDER, so the name field fills from column 1 to
        // the end of the row.
        add(nameTextField, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(new ASASeparator(), 0, row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(typeLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Zero weight and fill NONE keep the fixed type text at its natural width.
        add(typeTextLabel, 1, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        // Anchor NORTHWEST keeps the caption at the top of its row. Anchor WEST would
        // center it vertically beside the editor.
        add(dllPathLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The editor is added with INSETS_NONE, unlike the rows around it, so this call places no
        // inset spacing around it.
        add(dllFileNameEditor, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        row++;
        add(creatorLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creatorComboBox, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(creationDateLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(creationDateTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // The button sits alone in column 1. Anchor EAST with no fill pushes it to the right
        // edge at its natural size.
        add(dependButton, 1, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        add(Box.createGlue(), 0, row, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    public ASALabel iconLabel;
    public ASETextField nameTextField;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel creatorLabel;
    public ASAComboBox creatorComboBox;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    public ASALabel dllPathLabel;
    /**
     * Built by a field initializer, which runs before the constructor body. If this moved into the
     * body, it would have to come before the setLabelFor call, or that call would find the field
     * null.
     */
    public ASEFileNameEditor dllFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);
    public ASAButton dependButton;
}
