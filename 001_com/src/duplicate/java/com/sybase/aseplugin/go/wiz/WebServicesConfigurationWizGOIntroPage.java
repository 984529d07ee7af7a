/*
 * Builds an opening wizard page made of a heading, an explanatory text block, and a labelled
 * editor for a location. The constructor creates the editor's label and stacks the four controls
 * in one column through the base page's add method. Glue at the bottom takes the leftover height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOIntroPage extends ASEBaseWizGOPage {
    public JLabel welcomeMultiLineLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME"));
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_LABC_INTRO"));
    public ASEMultiLineLabel sybaseRootDirNameLabel;
    /**
     * This editor is created in the field initializer, so it exists before the constructor body
     * lays it out.
     */
    public ASEFileNameEditor sybaseRootDirNameEditor = new ASEFileNameEditor(3, false, 0);

    public WebServicesConfigurationWizGOIntroPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        sybaseRootDirNameLabel = new ASEMultiLineLabel(
                MessageText.getString("WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION"));

        // The four controls take rows 0 to 3, each spanning its row and stretching horizontally.
        // The glue takes row 4.
        int gridy = 0;
        add(welcomeMultiLineLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(introMultiLineLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(sybaseRootDirNameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The editor uses INSETS_NONE, like the file editors on the other pages.
        add(sybaseRootDirNameEditor, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        add(Box.createGlue(), 1, gridy++, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
