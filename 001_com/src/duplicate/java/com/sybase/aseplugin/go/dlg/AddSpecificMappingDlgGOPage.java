/*
 * Lays out a form that maps a remote login to a local login. An intro text spans two columns,
 * followed by label and input pairs for the remote and local logins, a trusted password check box
 * and bottom glue. Each label gets a mnemonic and is linked to its input, and the inputs are
 * public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class AddSpecificMappingDlgGOPage extends ASABaseGridBagPanel
{
  private ASEMultiLineLabel introMultiLineLabel;
  private ASALabel remoteLoginLabel;
  private ASALabel localLoginLabel;
  public ASATextField remoteLoginTextField;
  public ASAComboBox localLoginComboBox;
  public ASACheckBox trustedPasswordCheckBox;
  
  public AddSpecificMappingDlgGOPage()
  {
    introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO"));
    remoteLoginTextField = new ASATextField();
    localLoginComboBox = new ASAComboBox();
    localLoginComboBox.setPreferredWidth(200);
    
    remoteLoginLabel = new ASALabel(MessageText.getString("LABC_REMOTE_LOGIN"));
    remoteLoginLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_REMOTE_LOGIN"));
    // setLabelFor makes the label's mnemonic act on the text field, and the local login label does
    // the same for the combo box below.
    remoteLoginLabel.setLabelFor(remoteLoginTextField);
    localLoginLabel = new ASALabel(MessageText.getString("LABC_LOCAL_LOGIN"));
    localLoginLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOCAL_LOGIN"));
    localLoginLabel.setLabelFor(localLoginComboBox);
    
    trustedPasswordCheckBox = new ASACheckBox(MessageText.getString("REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD"));
    
    int row = 0;
    add(introMultiLineLabel, 0, row, 2, 1, 1.0, 0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    
    add(remoteLoginLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    add(remoteLoginTextField, 1, row, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    
    add(localLoginLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    // The post-increment leaves the combo box in row 2 and then moves row to 3, so the check box
    // below lands in row 3 without another increment.
    add(localLoginComboBox, 1, row++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);

    add(trustedPasswordCheckBox, 0, row, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    
    // Both weights on this glue are 1.0, so it takes the leftover space and the controls stay
    // packed at the top. The rows trace as intro 0, remote 1, local 2, check box 3 and glue 4.
    Component space = Box.createGlue();
    add(space, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
