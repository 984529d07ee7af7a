/*
 * Lays out one page of a web-services consume wizard as three stacked label-and-combo-box pairs
 * for remote server, database and owner. Each combo box is 350 pixels wide and is a public field,
 * so the wizard code that owns this page fills and reads the choices. The layout runs top to
 * bottom in a single column, and glue at the bottom takes up the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class WebServicesConsumeWizGOSdsPage extends ASEBaseWizGOPage implements ASEConstants
{
    //
    // METHODS
    //
    /**
     * Constructor.
     */
    public WebServicesConsumeWizGOSdsPage()
    {
        super(ASEImages.getServiceWizardImage());
        databaseLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_DEFAULT_DATABASE"));
        // The mnemonic plus setLabelFor lets the label's key move focus to the combo box.
        databaseLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_DATABASE"));
        databaseComboBox = new ASAComboBox();
        databaseComboBox.setHasIconTextData(true);
        databaseComboBox.setPreferredWidth(350);
        databaseLabel.setLabelFor(databaseComboBox);

        // Unlike the other two labels, this one is multi-line and gets no mnemonic or setLabelFor,
        // so no key jumps to the remote server box.
        remoteServerLabel = new ASEMultiLineLabel(MessageText.getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));
        remoteServerComboBox = new ASAComboBox();
        remoteServerComboBox.setHasIconTextData(true);
        remoteServerComboBox.setPreferredWidth(350);
        
        ownerLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));
        ownerLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE"));
        ownerComboBox = new ASAComboBox();
        ownerComboBox.setHasIconTextData(true);
        ownerComboBox.setPreferredWidth(350);
        ownerLabel.setLabelFor(ownerComboBox);
        
        // ++vi increments before use, so rows start at 1 and run to 7, with the glue in row 7.
        int vi = 0;
        add(remoteServerLabel, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(remoteServerComboBox, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(databaseLabel, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(databaseComboBox, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(ownerLabel, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(ownerComboBox, 1, ++vi, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        Component glue = Box.createGlue();
        // Vertical weight 1.0 with zero horizontal weight makes the glue absorb the leftover
        // height, so the fields stay packed at the top.
        add(glue, 1, ++vi, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);

   }

    //
    // MEMBERS
    //
    public ASEMultiLineLabel remoteServerLabel;
    public ASAComboBox remoteServerComboBox;
    public ASALabel databaseLabel;
    public ASAComboBox databaseComboBox;
    public ASALabel ownerLabel;
    public ASAComboBox ownerComboBox;
}
