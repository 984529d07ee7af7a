/*
 * Builds the form for changing a login password: an explanatory label, a field for the current
 * password, a note on length, and fields for the new password and its confirmation. The
 * constructor first creates each caption and field pair and links them for mnemonics, then places
 * them on a grid row by row. Captions sit in column 0 and fields stretch from column 1 to the end
 * of their row.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LoginPasswordChangeDlgGOPage extends ASEBaseGridBagPanel
{
    public ASEMultiLineLabel passwordMultiLineLabel = new ASEMultiLineLabel(ASEUtils.
                                                                            getString("CHANGE_PW_DLG_SENT_PASSWORD"));

    public ASALabel  yourPasswordLabel;
    public ASAPasswordField   yourPasswordField;
    
    public ASALabel lengthLabel;
    
    public ASALabel  newPasswordLabel;
    public ASAPasswordField   newPasswordField;

    public ASALabel  confirmPasswordLabel;
    public ASAPasswordField   confirmPasswordField;

    //--------------------------------------------------------------------------
    public LoginPasswordChangeDlgGOPage()
    {
        // Passes ASEBaseGridBagPanel.DIALOG to the base panel constructor before any control is
        // created or added.
        super(ASEBaseGridBagPanel.DIALOG);
        // CONTROLS
        yourPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_YOUR_PASSWORD"));
        yourPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_YOUR_PASSWORD"));
        yourPasswordField =  new ASAPasswordField();
        yourPasswordLabel.setLabelFor(yourPasswordField);
        
        // The length note gets no mnemonic and no linked field; it is a plain caption.
        lengthLabel = new ASALabel(ASEUtils.getString("LOGIN_PASSWORD_LENGTH"));
        
        newPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_LOGIN_PASSWORD"));
        newPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD"));
        newPasswordField = new ASAPasswordField();
        newPasswordLabel.setLabelFor(newPasswordField);
        
        confirmPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
        confirmPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
        confirmPasswordField = new ASAPasswordField();
        confirmPasswordLabel.setLabelFor(confirmPasswordField);
        // PANEL
        int row = 0;
        // The intro label and the length note span two columns, the width of a caption plus its
        // field, while each field uses span 0 (REMAINDER) to reach the end of its row.
        add(passwordMultiLineLabel,
          0,row,2,1,1.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
          INSETS,0,0);
        add(yourPasswordLabel,
          0, ++row,1,1,0.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.NONE,
          INSETS,0,0);
        add(yourPasswordField,
          1, row,0,1,1.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
          INSETS,0,0);
        // The length note goes on row 2, between the current-password row and the new-password
        // row.
        add(lengthLabel,
            0, ++row,2,1,0.0,0.0,
            GridBagConstraints.WEST,GridBagConstraints.NONE,
            INSETS,0,0);
        add(newPasswordLabel,
          0, ++row,1,1,0.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.NONE,
          INSETS,0,0);
        add(newPasswordField,
          1, row,0,1,1.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
          INSETS,0,0);
        add(confirmPasswordLabel,
          0, ++row,1,1,0.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.NONE,
          INSETS,0,0);
        add(confirmPasswordField,
          1, row,0,1,1.0,0.0,
          GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
          INSETS,0,0);
        // Glue on the last row, row 5, takes all spare space with both weights 1.0, so the fields
        // stay at the top of the page.
        add(Box.createGlue(),
          0,++row,0,1,1.0,1.0,
          GridBagConstraints.CENTER,GridBagConstraints.BOTH,
          INSETS_NONE,0,0);
    }
}
