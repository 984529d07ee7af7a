/*
 * Builds the manifest-file page of the quiesce-hold wizard: an intro paragraph, a check box and a
 * file name editor stacked in rows, with glue below. The editor's text field and button and the
 * override check box are all created disabled. Nothing in this class enables them, so any code
 * that turns these options on has to reach them through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBQuiesceHoldWizGOManifestFilePage extends ASEBaseWizGOPage {

    public ASACheckBox manifestFileCheckBox;

    public ASACheckBox withOverrideCheckBox;

    public ASEFileNameEditor manifestFileNameEditor;


    public DBQuiesceHoldWizGOManifestFilePage() {
        super(ASEImages.getDatabaseWizardImage());

        ASEMultiLineLabel manifestFileMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE"));

        manifestFileCheckBox = new ASACheckBox(ASEUtils.getString("LABC_MANIFEST_FILE"));
        manifestFileCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_MANIFEST_FILE"));

        // The editor is built with the all-files filter, so it does not narrow the choice by file
        // type.
        manifestFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);
        manifestFileNameEditor.getTextField().setEnabled(false);
        manifestFileNameEditor.getButton().setEnabled(false);

        withOverrideCheckBox = new ASACheckBox(ASEUtils.getString("MSG_WITH_OVERRIDE"));
        withOverrideCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_WITH_OVERRIDE"));
        withOverrideCheckBox.setEnabled(false);

        // Add components to panel page
        int row = 0;
        add(manifestFileMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(manifestFileCheckBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // Rows run 0 to 2 by post-increment and row is 3 afterwards, so the glue's ++row lands it
        // on row 4.
        add(manifestFileNameEditor, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Add a filler at bottom to absorb extra vertical space
        Component c1 = Box.createGlue();
        add(c1, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
