/*
 * Builds the ESP wizard page where the user names the library to load. It shows two intro
 * paragraphs, then a label and a file name editor on one row, then bottom glue. The controls are
 * kept in public fields for the wizard to read.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Enter library name page for the new ESP wizard.
 */
public class ESPWizGOPage2 extends ASEBaseWizGOPage {

    public ASEMultiLineLabel intro1MultiLineLabel;
    public ASEMultiLineLabel intro2MultiLineLabel;
    public ASALabel dllNameLabel;
    public ASEFileNameEditor dllNameEditor;

    public ESPWizGOPage2() {
        super(ASEImages.getEspWizardImage());

        intro1MultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString(
                "ESP_WIZ_SENT_INTRO1"));
        intro2MultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString(
                "ESP_WIZ_SENT_INTRO2"));

        dllNameLabel = new ASALabel(ASEUtils.getString("LABC_LIBRARY_NAME"));
        dllNameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LIBRARY_NAME"));
        // On Windows the editor filters for DLL files; on any other system it offers all files.
        dllNameEditor = new ASEFileNameEditor(3,
                ((ASEUtils.OS_WINDOWS) ? ASEFileFilter.DLL_FILES : ASEFileFilter.ALL_FILES));
        // The mnemonic targets the editor's text field rather than the whole editor, so the key
        // puts focus where the name is typed.
        dllNameLabel.setLabelFor(dllNameEditor.getTextField());
        dllNameEditor.alignLeftLabel(dllNameLabel);

        int row = 0;
        add(intro1MultiLineLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(intro2MultiLineLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // NORTHWEST keeps the label at the top of its cell when the editor is taller. The editor
        // takes the remaining width with an x weight of 1.
        add(dllNameLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(dllNameEditor, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        Component glue = Box.createGlue();
        add(glue, 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
