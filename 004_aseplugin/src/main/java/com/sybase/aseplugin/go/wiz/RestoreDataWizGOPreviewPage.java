/*
 * Builds the preview page of the restore-data wizard, stacked one per row: a label, a wrapping
 * editor for SQL in a scroll pane, a second label and a centred button. The constructor only
 * creates and places widgets, so the editor's text and the button's action are left to code that
 * holds the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RestoreDataWizGOPreviewPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel sqlLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_SQL"));
    public ASEEditor sqlEditor = new ASEEditor(true);
    public ASALabel previewLabel;
    public ASAButton dbisqlButton;

    public RestoreDataWizGOPreviewPage() {
        super(ASEImages.getRestoreDataWizardImage());

        sqlEditor.setLineWrap(true);
        // The size goes on the scroll pane because that wrapper, not the editor, is what gets
        // added to the page.
        sqlEditor.getScrollPane().setPreferredSize(new Dimension(350, 75));

        previewLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ISQL"));

        dbisqlButton = new ASAButton(ASEUtils.getString("RESTORE_TABLE_WIZ_PREVIEW_PAGE_BTTN_VIEW"));
        dbisqlButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BTTN_VIEW"));

        int cRow = 0;

        add(sqlLabel, 1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // With x weight 1.0, y weight 0.0 and HORIZONTAL fill, the SQL area widens with the page
        // but keeps its preferred 75-pixel height.
        add(sqlEditor.getScrollPane(),  1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(previewLabel,  1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This add uses width 1, fill NONE and anchor CENTER, so the button keeps its own size
        // inside column 1 rather than stretching across the row.
        add(dbisqlButton, 1, cRow++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
