/*
 * Page that collects the old, new and confirmation passwords and runs the matching database call
 * for mode 0 (create), 1 (alter) or any other mode (delete). Every edit in any of the three fields
 * re-runs testStatus, and the OK button is enabled only when that test passes. init must run
 * before the first edit, since the edit handlers use the button it fetches.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.EncryptionPasswordDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * BO for the system encryption password dialog page.
 */
class EncryptionPasswordDialogBOPage
  extends ASEPageController implements DocumentListener
{
  private EncryptionPasswordDlgGOPage _go;
  private SCDialogSupport             _ds;
  private JButton                     _okButton;
  private DatabaseSO                  _dbso;
  /**
   * Minimum number of characters required of both the new and the confirmation password.
   */
  int                                 _minLength;
  int                                 _mode;

  /**
   * Constructor.
   *
   * @param dialogSupport the dialog
   * @param dialogController instance of controller
   */
  public EncryptionPasswordDialogBOPage(
                                         SCDialogSupport dialogSupport,
                                             EncryptionPasswordDialog dialogController,
                                             DatabaseSO dbso, int minLength, int mode)
  {
    super(dialogSupport, new EncryptionPasswordDlgGOPage(mode, minLength));
    _minLength = minLength;
     _mode = mode;
    _ds = dialogSupport;
    _dbso = dbso;

    _go = (EncryptionPasswordDlgGOPage)getJPanel();
    _go.oldPasswordField.getDocument().addDocumentListener(this);
    _go.newPasswordField.getDocument().addDocumentListener(this);
    _go.confirmPasswordField.getDocument().addDocumentListener(this);
  }

  /**
   * Called when the help toolbar button is pressed.
   *
   * @return dialog's help ID
   */
  public String getHelpID()
  {
    // Modes other than 0, 1 and 2 get no mode-specific help ID.
    String helpID = "";
    if (_mode == 0)
      helpID = "HELP_DATABASE_DLG_CREATE_SYSTEM_ENCRYPTION_PASSWORD_1253";
    else if (_mode == 1)
      helpID = "HELP_DATABASE_DLG_ALTER_SYSTEM_ENCRYPTION_PASSWORD_1253";
    else if (_mode == 2)
      helpID = "HELP_DATABASE_DLG_DELETE_SYSTEM_ENCRYPTION_PASSWORD_1253";
    return helpID;
  }

  public void init()
  {
    // Fetches the standard button with id 1 and starts it disabled, so it stays off until
    // testStatus first passes.
    _okButton = _ds.getStandardButtonById(1);
    _okButton.setEnabled(false);
  }

  public void insertUpdate(DocumentEvent e){
    textValueChanged(e);
  }

  public void changedUpdate(DocumentEvent e){
    textValueChanged(e);
  }

  public void removeUpdate(DocumentEvent e){
    textValueChanged(e);
  }

  public void textValueChanged(DocumentEvent event){
    _okButton.setEnabled( testStatus() );
  }

  public boolean testStatus(){

    int passwordlen = 0;
    // Deletion needs only the old password, so any input, even none, passes.
    if (_mode == 2){
      return true;
    }

    // Both the new and the confirmation password must reach _minLength characters and match
    // exactly. With a minimum of 6, "secret"/"secret" passes, while "secret"/"Secret" and
    // "abc"/"abc" fail. The old password is never checked here.
    if( (getPassword().length()<_minLength) ||
      (getConfirmPassword().length()<_minLength))
      return false;
    else if(!getPassword().equals(getConfirmPassword()))
      return false;
    return true;

  }

  public String getOldPassword()
  {
    return new String(_go.oldPasswordField.getPassword());

  }
  public String getPassword()
  {
    return new String(_go.newPasswordField.getPassword());

  }

  public String getConfirmPassword()
  {
    return new String(_go.confirmPasswordField.getPassword());

  }

  /**
   * OK button event handler.
   *
   * @return true allows the dialog to be closed
   */
  public boolean onOk()
  {
    try
    {
      // Any mode other than 0 or 1 takes the delete branch.
      if (_mode == 0)
      {
        _dbso.createSystemEncryptionPassword(getPassword());
      }
      else if (_mode == 1)
      {

        _dbso.alterSystemEncryptionPassword(getPassword(),getOldPassword());
      }
      else
      {

        _dbso.deleteSystemEncryptionPassword(getOldPassword());
      }
      return true;
    }
    catch (SQLException sqle)
    {
      // A SQL failure is shown to the user, and returning false keeps the dialog open so the
      // passwords can be corrected.
      Support.showDetailsError(null, this.getClass(),
        MessageText.toString(sqle), sqle);


      return false;
    }
  }
}
