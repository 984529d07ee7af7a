/*
 * Builds the Restore Data Wizard copy page, which shows the table name, a row count, a status area
 * and a closing label. The table-name and row controls are created blank and the status area is
 * read-only, so the page shows only what is written into its public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class RestoreDataWizGOCopyPage extends ASEBaseWizGOPage {

    public ASALabel     tableLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_COPY_PAGE_LABC_TABLE"));
    public ASALabel     tableNameLabel  = new ASALabel();

    public ASALabel     rowLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ROWS"));
    public ASETextLabel     rowText = new ASETextLabel();

    public ASALabel     statusLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_COPY_PAGE_LABC_STATUS"));
    public ASATextArea  statusTextArea = new ASATextArea();

    public ASALabel     finishLabel;

    public RestoreDataWizGOCopyPage() {

        super(ASEImages.getRestoreDataWizardImage());

        statusTextArea.setEditable(false);
        // The preferred size is set on the scroll pane, and the scroll pane is what gets added
        // below rather than the bare text area, so long status text scrolls inside a 350 by 75
        // box.
        statusTextArea.getScrollPane().setPreferredSize(new Dimension(350, 75));

        finishLabel = new ASALabel(ASEUtils.getString("RESTORE_TABLE_WIZ_COPY_PAGE_LABC_FINISH"));
        
        int y = 0;
        add (tableLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The name label uses fill NONE, so it keeps its natural width, while the row text in the
        // next row stretches.
        add (tableNameLabel, 2, y++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add (rowLabel, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (rowText, 2, y++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add (statusLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (statusTextArea.getScrollPane(), 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (finishLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

}
