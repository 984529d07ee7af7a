/*
 * Drives the single page of the add-login-mapping dialog: it fills the local login and local role
 * combo boxes, keeps the OK button in step with the fields, and hands the entered values back to
 * AddLoginMappingDialog. The constructor wires document listeners on the remote login field and
 * both password fields, and action listeners on the three radio buttons. Every such event funnels
 * through enableComponents into textValueChanged, which recomputes whether OK is enabled. init
 * assigns the OK and Cancel buttons that textValueChanged uses. OK and Cancel are forwarded to the
 * parent dialog, which records the close state.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.go.dlg.AddLoginMappingDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AddLoginMappingDialogBOPage extends ASEPageController
        implements ActionListener, DocumentListener {

    private AddLoginMappingDlgGOPage _go;
    private Vector                   _logins;
    private Vector                   _roles;
    private Vector                   _usedObjects;
    private AddLoginMappingDialog    _parentDialog;
    private SCDialogSupport          _ds;

    private JButton                  _okButton;
    private JButton                  _cancelButton;

    private String                   _helpID;

    public AddLoginMappingDialogBOPage( SCDialogSupport ds,
                                        Vector logins,
                                        Vector roles,
                                        AddLoginMappingDialog parentDialog,
                                        Vector usedLogins,
                                        String helpID,
                                        String[] columnNames,
                                        boolean showNotSpecified ) {
        // The GO page is built from the first four column names, so columnNames needs at least
        // four entries.
        super( ds,
               new AddLoginMappingDlgGOPage( columnNames[0],
                                             columnNames[1],
                                             columnNames[2],
                                             columnNames[3],
                                             showNotSpecified ) );
        _ds = ds;
        _go = (AddLoginMappingDlgGOPage) getJPanel();
        // The field holds the caller's Vector itself, so the removals in setComboBoxes also change
        // the caller's logins list; the same holds for roles.
        _logins = logins;
        _parentDialog = parentDialog;
        _usedObjects = usedLogins;
        _roles = roles;

        // Set the help context ID
        _helpID = helpID;

        // Add listeners.
        _go.remotePwdPasswordField.getDocument().addDocumentListener( this );
        _go.confirmPwdPasswordField.getDocument().addDocumentListener( this );
        _go.remoteLoginTextField.getDocument().addDocumentListener( this );

        _go.localLoginRadioButton.addActionListener( this );
        _go.localRoleRadioButton.addActionListener( this );
        _go.defaultLoginRadioButton.addActionListener( this );
    }

    public String getHelpID() {
        return _helpID;
    }

    public void init() throws SQLException {
        // get buttons
        setComboBoxes();
        // The combos are filled before the buttons are fetched; OK starts disabled until
        // textValueChanged finds a valid combination.
        _okButton = _ds.getStandardButtonById( 1 );
        _cancelButton = _ds.getStandardButtonById( 2 );

        // disable buttons if required
        _okButton.setEnabled( false );

        _go.remoteLoginTextField.requestFocus();
    }

    /**
     * Drops logins and roles that already have a mapping, then loads what remains into the two
     * combos. Each element of _usedObjects is a Vector whose element 0 is an ASAIconTextUserData
     * carrying a String[] of {name, type text}. For example, a used entry {"sa", login text}
     * removes "sa" from _logins, while a role-typed entry removes from _roles. Vector.remove drops
     * only the first match, so a name listed twice keeps one copy.
     */
    private void setComboBoxes() {

        Object dummy = null;
        String loginDisplayText = MessageText.getString( "DISP_LOGIN_TEXT" );
        String roleDisplayText = MessageText.getString( "MSG_ROLE_TYPE" );

        for ( int i = 0; i < _usedObjects.size(); i++ ) {
            ASAIconTextUserData asaObj =
                    (ASAIconTextUserData) ( ( (Vector) _usedObjects.elementAt( i ) ).elementAt( 0 ) );
            String[] userData = (String[]) asaObj.getUserData();
            if ( userData[1].equals( loginDisplayText ) ) {
                // pull out all obvious logins and roles
                if ( _logins.contains( userData[0] ) ) {
                    _logins.remove( userData[0] );
                }
            }
            if ( userData[1].equals( roleDisplayText ) ) {
                if ( _roles.contains( userData[0] ) ) {
                    _roles.remove( userData[0] );
                }
            }
        }

        for ( int i = 0; i < _logins.size(); i++ ) {
            // Each combo item carries the same {name, type text} user data shape as the
            // _usedObjects entries, which getLocalLogin reads back.
            ASAIconTextUserData asaObj =
                    new ASAIconTextUserData( LoginBO.LOGIN_ICON,
                                             (String) _logins.elementAt( i ),
                                             new String[] {
                                                 (String) _logins.elementAt( i ),
                                                 loginDisplayText } );
            _go.localLoginCombo.addItem( asaObj );
        }

        for ( int i = 0; i < _roles.size(); i++ ) {
            String role = (String) _roles.elementAt( i );
            ASAIconTextUserData asaObj =
                    new ASAIconTextUserData( RoleBO.ROLE_ICON,
                                             role,
                                             new String[] { role, roleDisplayText } );
            _go.localRoleCombo.addItem( asaObj );
        }
        // Only the role combo is disabled here; actionPerformed later enables whichever combo
        // matches the chosen radio button.
        _go.localRoleCombo.setEnabled( false );
    }

    /**
     * Local login enables only the login combo, local role enables only the role combo, and
     * default disables both. The OK state is then rechecked, because validity depends on which
     * radio button is selected.
     */
    public void actionPerformed( ActionEvent evt ) {
        // The enable/disable listeners.
        if ( evt.getSource() == _go.localLoginRadioButton ) {
            _go.localLoginCombo.setEnabled( true );
            _go.localRoleCombo.setEnabled( false );
        } else if ( evt.getSource() == _go.localRoleRadioButton ) {
            _go.localLoginCombo.setEnabled( false );
            _go.localRoleCombo.setEnabled( true );
        } else if ( evt.getSource() == _go.defaultLoginRadioButton ) {
            _go.localLoginCombo.setEnabled( false );
            _go.localRoleCombo.setEnabled( false );
        }
        enableComponents();
    }

    /**
     * OK is enabled only when the remote login is non-empty, both password fields match, and the
     * selected radio button has a value: a selected combo item for login or role, or nothing
     * further for default. Empty passwords pass if both are empty. Example: remote login "bob",
     * both passwords empty, and default selected gives an enabled OK that becomes the default
     * button for Enter. Clearing "bob" disables OK and makes Cancel the default button.
     */
    public void textValueChanged() {
        // The disable ok button logic.
        String pwd = new String( _go.remotePwdPasswordField.getPassword() );
        String cnfpwd = new String( _go.confirmPwdPasswordField.getPassword() );
        if ( ( _go.remoteLoginTextField.getText().length() > 0 )
                && pwd.equals( cnfpwd )
                && ( ( _go.localLoginRadioButton.isSelected() && _go.localLoginCombo.getSelectedItem() != null )
                        || ( _go.localRoleRadioButton.isSelected() && _go.localRoleCombo.getSelectedItem() != null ) || _go.defaultLoginRadioButton.isSelected() ) ) {
            _okButton.setEnabled( true );
            _dialogSupport.getJDialog().getRootPane().setDefaultButton( _okButton );
        } else {
            _okButton.setEnabled( false );
            _dialogSupport.getJDialog().getRootPane().setDefaultButton( _cancelButton );
        }
    }

    public String getRemoteLogin() {
        return _go.remoteLoginTextField.getText();
    }

    /**
     * Reads the confirmation field; whenever OK was enabled, it equals the password field.
     */
    public String getPassword() {
        return new String( _go.confirmPwdPasswordField.getPassword() );
    }

    /**
     * Returns a fresh object whose label appends the type text in parentheses: user data {"sa", T}
     * gives the label "sa (T)" with the same user data. The last branch returns the fixed name
     * "<default>", typed as a login. The login and role branches need a selected combo item, which
     * textValueChanged requires before enabling OK.
     */
    protected ASAIconTextUserData getLocalLogin() {
        // Figure out which one is checked and return that.
        ASAIconTextUserData rtnValue = null;
        if ( _go.localLoginRadioButton.isSelected() ) {
            // local login
            rtnValue = (ASAIconTextUserData) _go.localLoginCombo.getSelectedItem();
            String[] userData = (String[]) rtnValue.getUserData();
            return new ASAIconTextUserData( LoginBO.LOGIN_ICON,
                                            userData[0] + " (" + userData[1]
                                                    + ")",
                                            userData );
        } else if ( _go.localRoleRadioButton.isSelected() ) {
            // local role
            rtnValue = (ASAIconTextUserData) _go.localRoleCombo.getSelectedItem();
            String[] userData = (String[]) rtnValue.getUserData();
            return new ASAIconTextUserData( RoleBO.ROLE_ICON,
                                            userData[0] + " (" + userData[1]
                                                    + ")",
                                            userData );
        } else {
            String loginDisplayText = MessageText.getString( "DISP_LOGIN_TEXT" );
            return new ASAIconTextUserData( LoginBO.LOGIN_ICON,
                                            "<default>",
                                            new String[] { "<default>",
                                                          loginDisplayText } );
        }
    }

    /**
     * Both buttons defer to the parent dialog, which stores the close state and closes the window.
     */
    public boolean onCancel() {
        return _parentDialog.onCancel();
    }

    public boolean onOk() {
        return _parentDialog.onOk();
    }

    /**
     * All three document callbacks, including attribute changes, re-run the OK check, so typing or
     * deleting in any watched field updates it at once.
     */
    public void changedUpdate( DocumentEvent arg0 ) {
        enableComponents();
    }

    public void insertUpdate( DocumentEvent arg0 ) {

        enableComponents();
    }

    public void removeUpdate( DocumentEvent arg0 ) {
        enableComponents();
    }

    public void enableComponents() {
        textValueChanged();
    }
}
