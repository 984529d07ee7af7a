/*
 * Builds a wizard page with two file-location editors, each under its own text label, and a button
 * below them. The constructor creates the labels, the second editor and the button, then stacks
 * all five in one column through the base page's add method, with glue at the bottom. Nothing in
 * this class reacts to the button or reads the editors.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JButton;

public class WebServicesConfigurationWizGOIniLDAPPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel iniFileNameLabel;
    /**
     * Field initializers run after the super call but before the constructor body, so this editor
     * already exists when the layout below adds it.
     */
    public ASEFileNameEditor iniFileNameEditor = new ASEFileNameEditor(4, false, 0);

    public ASEMultiLineLabel ldapFileNameLabel;
    public ASEFileNameEditor ldapFileNameEditor;

    public JButton loadDefaultButton;

    public WebServicesConfigurationWizGOIniLDAPPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        iniFileNameLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION"));
        ldapFileNameEditor = new ASEFileNameEditor(4, false, 0);
        ldapFileNameLabel = new ASEMultiLineLabel(
                MessageText.getString("WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION"));
        loadDefaultButton = new JButton(MessageText.getString("WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS"));

        // The five controls take rows 0 to 4 and the glue takes row 5.
        int gridy = 0;
        add(iniFileNameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Both editors are added with INSETS_NONE, while their labels use INSETS.
        add(iniFileNameEditor, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        add(ldapFileNameLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(ldapFileNameEditor, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        // Anchor EAST with fill NONE keeps the button at its natural size against the right edge
        // of its row, even though the row has horizontal weight 1.
        add(loadDefaultButton, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // As the only cell with vertical weight, the glue absorbs the spare height.
        add(Box.createGlue(), 1, gridy++, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
