/*
 * Builds a form that maps a local login, a local role or a default login to a remote login and
 * password. All three constructors pass their texts to init. init creates every widget and then
 * places them on a grid row by row: an intro text across the top, three radio-button choices (two
 * of them with combo boxes), the remote login, password and confirmation fields, and a stretching
 * filler at the bottom. The widgets are public fields, so a dialog that reads or fills them
 * depends on init having already run inside the constructor.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the panel for adding login mapping to remote server.
 */
public class AddLoginMappingDlgGOPage extends ASEMnemGridBagPanel {

    public ASEMultiLineLabel introMultiLineLabel;
    public ASALabel localLoginLabel;
    public ASALabel localRoleLabel;
    public ASARadioButton localLoginRadioButton;
    public ASARadioButton localRoleRadioButton;
    public ASARadioButton defaultLoginRadioButton;
    /**
     * Neither combo box has a label of its own; the radio button in the same row names it and
     * carries the mnemonic.
     */
    public ASAComboBox localLoginCombo;
    public ASAComboBox localRoleCombo;
    public ASALabel remoteLoginLabel;
    public ASALabel remotePasswordLabel;
    public ASALabel confirmPasswordLabel;
    public ASAPasswordField remotePwdPasswordField;
    public ASAPasswordField confirmPwdPasswordField;
    public ASETextField remoteLoginTextField;

    /**
     * Passes false for defaultLoginVisible, so pages built this way hide the default-login choice.
     */
    public AddLoginMappingDlgGOPage(String introText,
                                    String localLoginText,
                                    String localRoleText,
                                    String remoteLoginText)
    {
        init(introText,
             localLoginText,
             localRoleText,
             remoteLoginText,
             false);
    }
    
    public AddLoginMappingDlgGOPage(String introText,
                                    String localLoginText,
                                    String localRoleText,
                                    String remoteLoginText,
                                    boolean defaultLoginVisible)
    {
        init(introText,
             localLoginText,
             localRoleText,
             remoteLoginText,
             defaultLoginVisible);
    }
    
    /**
     * Uses fixed English literals instead of resource strings, and shows the default-login choice.
     */
    public AddLoginMappingDlgGOPage()
    {
        init("This is the introduction text",
             "Login:",
             "Role:",
             "Remote login:",
             true);        
    }
    
    private void init(String introText,
                      String localLoginText,
                      String localRoleText,
                      String remoteLoginText,
                      boolean defaultLoginVisible)
    {
        introMultiLineLabel = new ASEMultiLineLabel(introText);
        
        localLoginRadioButton = new ASARadioButton(localLoginText);
        localLoginRadioButton.setMnemonic(
                        ASEUtils.getMnemonic("MNEM_LOCAL_LOGIN"));
        localLoginCombo = new ASAComboBox();
        localLoginCombo.setHasIconTextData(true);
        // Only the login combo gets a preferred width of 200; the role combo keeps the width it
        // has by default.
        localLoginCombo.setPreferredWidth(200);

        localRoleRadioButton = new ASARadioButton(localRoleText);
        localRoleRadioButton.setMnemonic(
                        ASEUtils.getMnemonic("MNEM_LOCAL_ROLE"));
        localRoleCombo = new ASAComboBox();
        localRoleCombo.setHasIconTextData(true);

        defaultLoginRadioButton = new ASARadioButton(ASEUtils.getString("ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN"));
        defaultLoginRadioButton.setMnemonic( ASEUtils.getMnemonic("ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN"));
        // A hidden button is still added to the grid at row 3, but GridBagLayout skips invisible
        // components, so that row takes no height.
        defaultLoginRadioButton.setVisible(defaultLoginVisible);
        // One group holds all three buttons, including the hidden default one, so they act as a
        // single choice of where the mapping comes from.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{localLoginRadioButton,
            localRoleRadioButton, defaultLoginRadioButton});
        
        remoteLoginLabel = new ASALabel(remoteLoginText);
        remoteLoginLabel.setDisplayedMnemonic(
                        ASEUtils.getMnemonic("MNEM_REMOTE_LOGIN"));
        remoteLoginTextField = new ASETextField();
        // setLabelFor makes the label's displayed mnemonic move focus into the text field, because
        // a label cannot take focus itself.
        remoteLoginLabel.setLabelFor(remoteLoginTextField);
        
        remotePasswordLabel = new ASALabel(ASEUtils.getString("LABC_REMOTE_PASSWORD"));
        remotePasswordLabel.setDisplayedMnemonic(
                        ASEUtils.getMnemonic("MNEM_REMOTE_PASSWORD"));           
        remotePwdPasswordField = new ASAPasswordField();
        remotePasswordLabel.setLabelFor(remotePwdPasswordField);
        
        confirmPasswordLabel = new ASALabel(ASEUtils.getString("LABC_CONFIRM_PASSWORD"));        
        confirmPasswordLabel.setDisplayedMnemonic(
                        ASEUtils.getMnemonic("MNEM_CONFIRM_PASSWORD"));        
        confirmPwdPasswordField = new ASAPasswordField();
        confirmPasswordLabel.setLabelFor(confirmPwdPasswordField);
         
        // Rows run intro 0, local login 1, local role 2, default login 3, remote login 4, password
        // 5, confirmation 6 and glue 7. Using row++ after a use and ++row before a use is what
        // keeps each label and its field on one row, so changing one increment shifts every later
        // row.
        int row = 0;
        // The intro spans three columns while every other row uses two. Column 1 gets weightx 1.0,
        // so the combos and text fields take all the extra width.
        add(introMultiLineLabel, 0, row++, 3, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        
        add(localLoginRadioButton, 0, row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(localLoginCombo, 1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(localRoleRadioButton, 0, ++row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(localRoleCombo, 1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(defaultLoginRadioButton, 0, ++row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(remoteLoginLabel, 0, ++row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(remoteLoginTextField, 1, row, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(remotePasswordLabel, 0, ++row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The row++ here moves past the password row, so the confirmation pair below uses row
        // without changing it.
        add(remotePwdPasswordField, 1, row++, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(confirmPasswordLabel, 0, row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(confirmPwdPasswordField, 1, row++, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the glue fills the rest of its row.
        // Its weights of 1.0 take up the spare height and keep the form packed at the top.
        add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
