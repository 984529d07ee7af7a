/*
 * Builds the wizard page that asks which remote database to use. An intro, a question label and a
 * combo box are stacked in column 1 above a glue filler. The combo box is created empty. It and
 * the question label are public so other code can fill the choices or change the prompt.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORemoteDatabasePage extends ASEBaseWizGOPage
{
    public ASAComboBox remDBComboBox;
    public ASEMultiLineLabel remDBLocQuesLabel;

    public ProxyTableWizGORemoteDatabasePage() {
        super(ASEImages.getProxyTableWizardImage());

        // This intro uses the same text key as the remote server page's intro, so both pages show
        // the same intro text.
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel(MessageText
                .getString("PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO"));
        remDBLocQuesLabel = new ASEMultiLineLabel( MessageText
            .getString("PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES") );
        remDBComboBox =  new ASAComboBox();

                                                                                // LAYOUT
        int row = 0;

                                                                                // CONSTRAINTS
        add(introLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(remDBLocQuesLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The combo box fills its row horizontally; its x weight of 0 leaves the spare width to
        // come from the labels.
        add(remDBComboBox, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // Rows 0 to 2 are used, so ++row puts the glue on row 4.
        add(glue, 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
