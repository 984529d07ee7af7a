/*
 * Builds a wizard page with an intro label, a question label and a combo box for picking a remote
 * database, followed by a glue filler. The label and combo box are public fields declared after
 * the constructor but assigned inside it, so they are ready once construction ends. The combo box
 * is left without items, for outside code to fill.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORemoteDatabasePage extends ASEBaseWizGOPage {

    public ProxyTableWizGORemoteDatabasePage() {
        super(ASEImages.getProxyTableWizardImage());

        // Uses the same intro string key as the remote server page, so both pages show the same
        // introductory text, and editing that text changes both.
        ASEMultiLineLabel introLabel =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO")); //$NON-NLS-1$

        remDBLocQuesLabel =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES")); //$NON-NLS-1$

        remDBComboBox = new ASAComboBox();

        int row = 0;

        add(introLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(remDBLocQuesLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(remDBComboBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        Component filler = Box.createGlue();
        // row is 3 after the combo box, so ++row puts the filler at row 4 and leaves row 3 empty.
        add(filler, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASEBaseWizGOPage.INSETS_NONE, 0, 0);
    }

    public ASEMultiLineLabel remDBLocQuesLabel;
    public ASAComboBox remDBComboBox;
}
