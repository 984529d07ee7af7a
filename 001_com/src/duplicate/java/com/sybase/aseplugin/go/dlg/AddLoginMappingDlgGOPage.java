/*
 * Builds the panel for mapping a local login or role to a remote login. Each constructor hands its
 * texts to init, which creates all components and lays them out. Three radio buttons (local login,
 * local role, default login) share one group, and the first two each sit beside a combo box. Below
 * them come a remote-login text field and two password fields. Everything the caller reads or
 * fills is a public field, and no selection, values or listeners are set here.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This is the page displayed in the Add Login Mapping Dialog... This is
 * extended off of an ASABaseGridBagPanel
 *
 */
public class AddLoginMappingDlgGOPage extends ASABaseGridBagPanel
{
    public ASEMultiLineLabel introMultiLineLabel;
    public ASALabel localLoginLabel;
    public ASALabel localRoleLabel;
    public ASARadioButton localLoginRadioButton;
    public ASARadioButton localRoleRadioButton;
    public ASARadioButton defaultLoginRadioButton;
    public ASAComboBox localLoginCombo;
    public ASAComboBox localRoleCombo;
    public ASALabel remoteLoginLabel;
    public ASALabel remotePasswordLabel;
    public ASALabel confirmPasswordLabel;
    public ASEPasswordField remotePwdPasswordField;
    public ASEPasswordField confirmPwdPasswordField;
    public ASATextField remoteLoginTextField;

    /**
     * Constructs an AddLoginMappingDlgGOPage
     *
     * @param introText
     *            Text to display in the intro to the dialog
     * @param localLoginText
     *            Text for Local Login radio button
     * @param localRoleText
     *            Text for Local Role radio button
     * @param remoteLoginText
     *            Text for Remote Login text field
     */
    public AddLoginMappingDlgGOPage( String introText, String localLoginText, String localRoleText,
            String remoteLoginText )
    {
        // Passes false, so the default-login radio button is created but hidden.
        init( introText, localLoginText, localRoleText, remoteLoginText, false );
    }

    /**
     * Constructs an AddLoginMappingDlgGOPage
     *
     * @param introText
     *            Text to display in the intro to the dialog
     * @param localLoginText
     *            Text for Local Login radio button
     * @param localRoleText
     *            Text for Local Role radio button
     * @param remoteLoginText
     *            Text for Remote Login text field
     * @param isDefaultLoginVisible
     *            Should the default login button be visible?
     */
    public AddLoginMappingDlgGOPage( String introText, String localLoginText, String localRoleText,
            String remoteLoginText, boolean isDefaultLoginVisible )
    {
        init( introText, localLoginText, localRoleText, remoteLoginText, isDefaultLoginVisible );
    }

    /**
     * Constructs an AddLoginMappingDlgGOPage with fixed sample texts and a
     * visible default login button
     *
     */
    public AddLoginMappingDlgGOPage()
    {
        // Uses fixed English sample texts instead of MessageText lookups, and shows the
        // default-login button.
        init( "This is the introduction text", "Login:", "Role:", "Remote login:", true );
    }

    /**
     * All three constructors funnel through this method, so components and layout are defined in
     * one place. The caller chooses the label texts, but the mnemonic keys are fixed, so they stay
     * the same whatever text is passed in.
     */
    private void init( String introText, String localLoginText, String localRoleText, String remoteLoginText,
            boolean isDefaultLoginVisible )
    {
        introMultiLineLabel = new ASEMultiLineLabel( introText );

        this.localLoginRadioButton = new ASARadioButton( localLoginText );
        this.localLoginRadioButton.setMnemonic( Support.getMnemonic( "MNEM_LOCAL_LOGIN" ) );
        this.localLoginCombo = new ASAComboBox(  );
        // Both combo boxes are flagged for icon-plus-text items. Only the login combo gets a
        // preferred width of 200, while the role combo shares column 1 and is stretched by the
        // same layout.
        this.localLoginCombo.setHasIconTextData( true );
        this.localLoginCombo.setPreferredWidth( 200 );

        this.localRoleRadioButton = new ASARadioButton( localRoleText );
        this.localRoleRadioButton.setMnemonic( Support.getMnemonic( "MNEM_LOCAL_ROLE" ) );
        this.localRoleCombo = new ASAComboBox(  );
        this.localRoleCombo.setHasIconTextData( true );

        this.defaultLoginRadioButton = new ASARadioButton( MessageText.getString( "ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN" ) );
        this.defaultLoginRadioButton.setMnemonic( Support.getMnemonic( "ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN" ) );
        // Visibility is the only thing that changes; the button still joins the group below. When
        // it is hidden, the user can choose only between login and role.
        this.defaultLoginRadioButton.setVisible( isDefaultLoginVisible );

        // Grouping the three buttons makes them mutually exclusive. None is selected here, so the
        // group starts with no choice until the caller or the user sets one.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { localLoginRadioButton, localRoleRadioButton,
                defaultLoginRadioButton } );

        // The remote-login label text comes from the caller, while the two password labels below
        // always come from MessageText.
        this.remoteLoginLabel = new ASALabel( remoteLoginText );
        this.remoteLoginLabel.setDisplayedMnemonic( Support.getMnemonic( "MNEM_REMOTE_LOGIN" ) );
        this.remoteLoginTextField = new ASATextField(  );
        this.remoteLoginLabel.setLabelFor( this.remoteLoginTextField );

        // Password for login
        this.remotePasswordLabel = new ASALabel( MessageText.getString( "LABC_REMOTE_PASSWORD" ) );
        this.remotePasswordLabel.setDisplayedMnemonic( Support.getMnemonic( "MNEM_REMOTE_PASSWORD" ) );
        this.remotePwdPasswordField = new ASEPasswordField(  );
        this.remotePasswordLabel.setLabelFor( this.remotePwdPasswordField );

        // Confirm password for login
        this.confirmPasswordLabel = new ASALabel( MessageText.getString( "LABC_CONFIRM_PASSWORD" ) );
        this.confirmPasswordLabel.setDisplayedMnemonic( Support.getMnemonic( "MNEM_CONFIRM_PASSWORD" ) );
        this.confirmPwdPasswordField = new ASEPasswordField(  );
        this.confirmPasswordLabel.setLabelFor( this.confirmPwdPasswordField );

        // Add all the components to the panel
        int curRow = 0;
        // The intro spans three columns, which covers column 0 (buttons and labels) and column 1
        // (inputs).
        this.add( this.introMultiLineLabel, 0, curRow++, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.localLoginRadioButton, 0, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.localLoginCombo, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        // `++curRow` advances before adding, so the rows run: login 1, role 2, default 3, remote
        // login 4, password 5.
        this.add( this.localRoleRadioButton, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.localRoleCombo, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.defaultLoginRadioButton, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );

        this.add( this.remoteLoginLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.remoteLoginTextField, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        this.add( this.remotePasswordLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
        // `curRow++` here adds the password field on row 5 and then advances. The confirm row is
        // therefore row 6, and the trailing increment leaves the glue on row 7.
        this.add( this.remotePwdPasswordField, 1, curRow++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        this.add( this.confirmPasswordLabel, 0, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0 );
        this.add( this.confirmPwdPasswordField, 1, curRow++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        java.awt.Component glue = Box.createGlue(  );
        // The glue spans the remaining columns with both weights at 1.0, so it absorbs extra space
        // and keeps the form anchored at the top left.
        this.add( glue, 0, curRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0 );
    }
}
