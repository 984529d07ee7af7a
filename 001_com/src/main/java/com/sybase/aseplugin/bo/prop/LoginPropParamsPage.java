/*
 * Edits a login's security parameters: account lock, minimum password length, password expiration
 * days and maximum failed logins. It also shows read-only status such as password state, last
 * change, CPU time and IO time. init loads each value from the LoginSO and caches the three
 * numeric ones in fields that act as the baseline. Each spin box change or lock toggle calls
 * activateApply, which enables Apply while any control differs from that baseline. deploy writes
 * each changed value and moves the baseline forward, while the change-password button acts at once
 * through its own dialog rather than through deploy.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.LoginPropGOParamsPage;
import com.sybase.aseplugin.so.LoginSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class LoginPropParamsPage extends ASEBasePropDocPage 
  implements ActionListener, ASASpinBoxChangeListener
  
{
  private LoginSO _so;
  private LoginPropGOParamsPage _go;
  /**
   * These three hold the numbers as last loaded or deployed; the lock state is compared with the
   * LoginSO directly instead.
   */
  private int _minLoginPasswordLength;
  private int _psexpire;
  private int _failedlogin;
  
  //
  // =============
  // LoginPropParamsPage -CONSTRUCTOR
  // =============
  //
  public LoginPropParamsPage(ASEBasePropertiesDialog2 pd) {
    super(pd, new LoginPropGOParamsPage(),
      MessageText.getString("MSG_PARAMETERS") );
    
    // local variable assignment
    this._so = (LoginSO) getSO();
    this._go = (LoginPropGOParamsPage) getJPanel();
    
    // add listeners
    this._go.accountLockedCheckBox.addActionListener(this);
    this._go.changePasswordButton.addActionListener(this);
    this._go.maxFailedLoginsSpinBox.addSpinBoxChangeListener(this);
    this._go.minPasswordLengthSpinBox.addSpinBoxChangeListener(this);
    this._go.passwordExpirationSpinBox.addSpinBoxChangeListener(this);
  }
  
  //
  // =============
  // getHelpID
  // =============
  //
  public String getHelpID() {
    return "HELP_LOGIN_PROP_PARAMETERS_1252";
  }
  
  
  //
  // =============
  // init
  // =============
  //
  public void init() throws SQLException {
    
    // minimum password length
    this._minLoginPasswordLength = this._so.getMinLoginPasswordLength();
    // The cached field is set before the spin box, so any change event fired by setValue compares
    // against the loaded value.
    this._go.minPasswordLengthSpinBox.setValue(this._minLoginPasswordLength);
    
    // Locked status
    this._go.accountLockedCheckBox.setSelected( this._so.getLockStatus() );
    
    // invalid password 
    this._go.invalidPasswordTextLabel.setText( this._so.getPasswordNull() );
    
    // password expired
    this._go.passwordExpiredTextLabel.setText( this._so.getPasswordExpired() );
    
    // last changed
    this._go.passwordLastSetTextLabel.setText( this._so.getLastSet() );
    
    // CPU time
    this._go.cpuTimeTextLabel.setText( this._so.getCPUTime() );
    
    // IO time
    this._go.ioTimeTextLabel.setText( this._so.getIOTime() );
    
    // Password Expire days
    this._psexpire = this._so.getPasswordExpireDays();
    this._go.passwordExpirationSpinBox.setValue(this._psexpire);
    
    // Max number of failed logins
    this._failedlogin =  this._so.getMaxFailedLogins();
    this._go.maxFailedLoginsSpinBox.setValue(this._failedlogin);
  }
  
  //
  // =============
  // valueChanged - From ASASpinBoxChangeListener
  // =============
  //
  public void valueChanged(ASASpinBoxChangeEvent e) {
    activateApply();
  }
  
  //
  // =============
  // activateApply
  // =============
  //
  public void activateApply() {
    // Apply stays on while any of the four differs. For example, a minimum length loaded as 6 and
    // changed to 8 enables it, and setting it back to 6 disables it again.
    boolean b = (this._go.accountLockedCheckBox.isSelected() != this._so.getLockStatus() ||
                 this._minLoginPasswordLength != this._go.minPasswordLengthSpinBox.getValue() ||
                 this._psexpire != this._go.passwordExpirationSpinBox.getValue() ||
                 this._failedlogin !=  this._go.maxFailedLoginsSpinBox.getValue() );
    enableApplyButton(b);
  }
  
  //
  // =============
  // actionPerformed - From ActionListener
  // =============
  //
  public void actionPerformed(ActionEvent e) {
    // The password change runs immediately and bypasses Apply. The dialog gets the cached minimum
    // length, which is the last loaded or deployed value, not an unapplied spin box value.
    if ( e.getSource() == this._go.changePasswordButton ) {
      // change password
      ChangePasswordDialog cpd = ChangePasswordDialog.getDialog(this.getJDialog(),  
        MessageText.getString("CHANGE_PASSWORD_FOR") + this._so.getName(), 
        this._minLoginPasswordLength);
      
      if ( cpd.render()  ) {
        try {
          // A failure is shown in an error dialog and does not propagate out of the listener.
          this._so.changePassword(cpd.getOrigPassword(), cpd.getLoginPassword());
        } catch (SQLException ex) {
          Support.showDetailsError(null, this.getClass(),
            getJDialog(), ex.getMessage(), ex);
        }
      }
    } else {
      // Of this page's registered action sources, only the lock checkbox reaches here.
      activateApply();
    }
  }
  
  //
  // ============
  // deploy
  // ============
  //
  public boolean deploy() throws SQLException {
    
    // local variables
    boolean newlockStatus = this._go.accountLockedCheckBox.isSelected();
    int x;
    
    // changing locked status
    if ( newlockStatus != this._so.getLockStatus() ) {
      // Written to the server, then cached in the LoginSO, which activateApply compares against.
      this._so.modifyLockStatus(newlockStatus);
      this._so.setLockStatus(newlockStatus);
    }
    
    // changing min password
    x = this._go.minPasswordLengthSpinBox.getValue();
    if ( this._minLoginPasswordLength != x ) {
      // The baseline moves only after the setter returns; a thrown SQLException leaves it
      // unchanged and skips the settings after it.
      this._so.setMinLoginPasswordLength(x);
      this._minLoginPasswordLength = x;
    }
    
    // changing passord expiration
    x = this._go.passwordExpirationSpinBox.getValue();
    if ( this._psexpire != x ) {
      this._so.setPasswordExpireDays(x);
      this._psexpire = x;
    }
    
    // changing max num of failed login
    x = this._go.maxFailedLoginsSpinBox.getValue();
    if ( this._failedlogin !=  x ) {
      this._so.setMaxFailedLogins(x);
      this._failedlogin = x;
    }
  
    // Always true; failures leave as SQLException.
    return true;
  }
}
