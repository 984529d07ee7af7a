/*
 * Builds the form for a specific login mapping: an intro text, a remote login field, a local login
 * combo and a trusted-password checkbox, stacked with a filler at the bottom. The labels and intro
 * are private and fixed when the page is built. The text field, combo and checkbox are public so
 * the dialog can read what the user entered.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the graphical object panel for adding specific mapping dialog.
 */
public class AddSpecificMappingDlgGOPage extends ASEMnemGridBagPanel {

    /**
     * Created during field initialisation, before the constructor body runs, from a resource
     * string.
     */
    private ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO"));
    private ASALabel remoteLoginLabel;
    public ASETextField remoteLoginTextField = new ASETextField();
    private ASALabel localLoginLabel;
    public ASAComboBox localLoginComboBox = new ASAComboBox();
    public ASACheckBox trustedPasswordCheckBox;

    /**
     * Creates new form AddSpecificMappingDlg
     */
    public AddSpecificMappingDlgGOPage() {
        localLoginComboBox.setPreferredWidth(200);

        remoteLoginLabel = new ASALabel(ASEUtils.getString("LABC_REMOTE_LOGIN"));
        remoteLoginLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_REMOTE_LOGIN"));
        // Tying the label to the field lets the label's mnemonic put focus in the field.
        remoteLoginLabel.setLabelFor(remoteLoginTextField);

        localLoginLabel = new ASALabel(ASEUtils.getString("LABC_LOCAL_LOGIN"));
        localLoginLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOCAL_LOGIN"));
        localLoginLabel.setLabelFor(localLoginComboBox);

        trustedPasswordCheckBox = new ASACheckBox(ASEUtils.getString("REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD"));

        // Rows run intro 0, remote login 1, local login 2, checkbox 3 and glue 4. The ++row on the
        // local login label and the row++ on its combo are what move the rows along.
        int row = 0;

        add(introMultiLineLabel, 0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(remoteLoginLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A width of 0 (REMAINDER) lets the field run to the end of the row after its label in
        // column 0.
        add(remoteLoginTextField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(localLoginLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(localLoginComboBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(trustedPasswordCheckBox, 0, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The glue takes all spare height so the controls stay at the top.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
