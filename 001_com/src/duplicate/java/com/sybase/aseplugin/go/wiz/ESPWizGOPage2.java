/*
 * Builds a wizard page that asks for a library file name, with two lines of introductory text
 * above it. All the work happens in the constructor. It creates the labels and a file-name editor,
 * ties the label to the editor's text field, then places every component in a grid by row. The
 * fields are public, so code outside the page can reach the editor and read what was entered.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * DLL name.
 */
public class ESPWizGOPage2 extends ASEBaseWizGOPage {
    public ASEMultiLineLabel intro1MultiLineLabel;

    public ASEMultiLineLabel intro2MultiLineLabel;

    public ASALabel dllNameLabel;

    public ASEFileNameEditor dllNameEditor;

    public ESPWizGOPage2() {
        super(ASEImages.getEspWizardImage());

        intro1MultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("ESP_WIZ_SENT_INTRO1"));
        intro2MultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("ESP_WIZ_SENT_INTRO2"));

        // dll path
        dllNameEditor = new ASEFileNameEditor(3, false,
                ASEUtils.OS_WINDOWS ? 64 : 0);
        dllNameLabel = new ASALabel(MessageText
                .getString("LABC_LIBRARY_NAME"));
        dllNameLabel.setDisplayedMnemonic(Support
                .getMnemonic("MNEM_LIBRARY_NAME"));
        // The label points at the inner text field rather than the editor itself, so its mnemonic
        // moves focus straight to where the name is typed.
        dllNameLabel.setLabelFor(dllNameEditor.getTextField());
        dllNameEditor.alignLeftLabel(dllNameLabel);

        // The first add uses row before any increment, so rows run 0 for the first intro, 1 for
        // the second intro, 2 for label and editor, and 3 for the glue.
        int row = 0;

        add(intro1MultiLineLabel, 1, row, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(intro2MultiLineLabel, 1, ++row, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(dllNameLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Reuses row without incrementing, so the editor shares row 2 with its label, one column
        // to the right.
        add(dllNameEditor, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // The glue goes in last with vertical fill, so it takes up spare height below the editor
        // and keeps the fields at the top.
        add(Box.createGlue(), 1, ++row, 0, 1, 0, 1,
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
