/*
 * Builds a wizard page that shows remote server and database values in text labels, then a scroll
 * pane for selecting tables and a check box keyed for hiding system tables. Each caption label
 * shares a row with its value label: the caption goes in column 1 without advancing row, and the
 * value goes in column 2 and advances it. The value labels and the scroll pane start empty, so
 * outside code fills them through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ProxyTableWizGORemoteTablePage extends ASEBaseWizGOPage {

    public ASETextLabel remSrvTextLabel;
    public ASETextLabel remDBTextLabel;
    public ASAScrollPane scrollPane;
    public ASACheckBox filterSystemTableCheckBox;

    public ProxyTableWizGORemoteTablePage() {
        super(ASEImages.getProxyTableWizardImage());

        ASALabel remSrvLabel =
                new ASALabel(ASEUtils.getString("LABC_REMOTE_SERVER")); //$NON-NLS-1$

        remSrvTextLabel = new ASETextLabel();

        ASALabel remDBLabel =
                new ASALabel(ASEUtils.getString("LABC_REMOTE_DATABASE")); //$NON-NLS-1$

        remDBTextLabel = new ASETextLabel();

        ASEMultiLineLabel selectTablesLabel =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES")); //$NON-NLS-1$

        scrollPane = new ASAScrollPane();
        // The preferred size is 300 by 100 pixels. Unlike the lists on the other pages, this pane
        // gets weight 1.0 both ways and BOTH fill below, so it grows with the page and no glue
        // filler is added.
        scrollPane.setPreferredSize(new Dimension(300, 100));

        filterSystemTableCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_HIDE_SYSTEM_TABLES")); //$NON-NLS-1$
        filterSystemTableCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_HIDE_SYSTEM_TABLES")); //$NON-NLS-1$

        int row = 0;

        // row is not incremented here, so the next add puts the value label on the same row 0, one
        // column to the right.
        add(remSrvLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS, 0, 0);

        add(remSrvTextLabel, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(remDBLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS, 0, 0);

        add(remDBTextLabel, 2, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(selectTablesLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(scrollPane, 1, row++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASEBaseWizGOPage.INSETS, 0, 0);

        // Column 2 with an EAST anchor places the check box at the right edge in row 4, under the
        // scroll pane in row 3.
        add(filterSystemTableCheckBox, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASEBaseWizGOPage.INSETS, 0, 0);
    }
}
