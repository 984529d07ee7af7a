/*
 * Builds the unmount wizard page that asks where the manifest file goes: two intro paragraphs and
 * a question label above a file name editor, with glue below. The editor is the only component
 * kept in a field, so it is the page's single input. Unlike the quiesce-hold manifest page, the
 * editor is left enabled from the start.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBUnmountWizGOManifestPage extends ASEBaseWizGOPage {
    public ASEFileNameEditor manifestFileNameEditor;

    public DBUnmountWizGOManifestPage() {
        super(ASEImages.getDatabaseWizardImage());

        ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1"));

        ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2"));


        // Both manifest pages build the editor with the same arguments; here it stays enabled
        // because no setEnabled call follows.
        manifestFileNameEditor = new ASEFileNameEditor(3, ASEFileFilter.ALL_FILES);

        ASEMultiLineLabel specifyManifestFileLocationMultiLineLabel = new ASEMultiLineLabel(
            ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION"));


        // Add components to panel page
        int row = 0;
        add(introMultiLineLabel1, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        add(introMultiLineLabel2, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(specifyManifestFileLocationMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Post-increment gives the labels rows 0 to 2 and the editor row 3; row then ends at 4, so
        // the glue goes on row 5.
        add(manifestFileNameEditor, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);


        // Add a filler at bottom to absorb extra vertical space
        Component c1 = Box.createGlue();
        add(c1, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
