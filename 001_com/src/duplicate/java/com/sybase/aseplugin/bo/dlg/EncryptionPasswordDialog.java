/*
 * Builds the single-page dialog used to create, alter or delete the system encryption password.
 * Mode 0, 1 or 2 picks both the action and the title. getDialog wires up the dialog support and
 * its settings but does not show the dialog; the caller shows it by calling render.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Create/Alter/Delete system encryption password dialog.
 */
public class EncryptionPasswordDialog extends ASEDialogController
{
  /**
   * Returns a dialog instance.
   */
  public static EncryptionPasswordDialog getDialog(
    Container guiContext, DatabaseSO dbso, int minLength, int mode)
  {
    SCDialogSupport dialogSupport =
      Support.createDialogSupport(guiContext);
    EncryptionPasswordDialog dlg = new EncryptionPasswordDialog(
      dialogSupport, dbso, minLength, mode);
    dialogSupport.setDialogController(dlg);

    // Any mode other than 0, 1 or 2 leaves the title unset.
    if(mode==0)
      dialogSupport.setTitle(MessageText.getString(
          "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"));
    else if(mode==1)
    dialogSupport.setTitle(MessageText.getString(
          "CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY"));
    else if(mode==2)
    dialogSupport.setTitle(MessageText.getString(
          "CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY"));

    dialogSupport.setResizable(true);
    dialogSupport.setModal(true);

    return dlg;
  }

  public boolean render()
  {
    return _dialogSupport.render();
  }

  /**
   * Constructor.
   */
  public EncryptionPasswordDialog(
    SCDialogSupport dialogSupport, DatabaseSO dbso,
    int minLength, int mode)
  {
    // The page needs this controller as an argument, so the one-slot array is passed empty here
    // and filled once the page exists.
    super(dialogSupport, new SCPageController[1]);

    _page = new EncryptionPasswordDialogBOPage(
      dialogSupport, this, dbso, minLength, mode);

    _pageControllers[0] = _page;
  }

  private EncryptionPasswordDialogBOPage _page;
}
