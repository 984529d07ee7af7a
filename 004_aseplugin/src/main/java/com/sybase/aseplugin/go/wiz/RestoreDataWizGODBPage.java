/*
 * Builds the first Restore Data Wizard page, where a database is picked from a combo box below a
 * welcome text and a prompt. The combo box has no items at construction, so the list has to be
 * filled through the public dbComboBox field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RestoreDataWizGODBPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel    welcomeTextMultiLineLabel;
    public ASEMultiLineLabel    introTextMultiLineLabel;
    public ASAComboBox          dbComboBox;

    /**
     * The flag changes only which welcome text is loaded, and both branches load the same
     * database-name prompt.
     */
    public RestoreDataWizGODBPage(boolean isPTVersion) {

        super(ASEImages.getRestoreDataWizardImage());

        if (isPTVersion) {
            welcomeTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO_PT"));
            introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME"));
        } else {
            welcomeTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO"));
            introTextMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME"));
        }
        dbComboBox = new ASAComboBox();
        dbComboBox.setHasIconTextData(true);

        int y = 0;
        add (welcomeTextMultiLineLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Database selection
        add (introTextMultiLineLabel, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add (dbComboBox, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue after the combo box has weight 1.0 both ways, so it absorbs the extra space and
        // the three rows stay at the top.
        Component comp = Box.createGlue();
        add (comp, 1, y++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }

}
