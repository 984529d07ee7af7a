package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * Controller for the EJBInstallPackageDlg.
 */
public class EJBInstallExistingDialog extends ASEBaseDialogController
{
  /**
   * Close states reported by getCloseState.
   */
  public static final int DLG_CANCEL = 0;
  public static final int DLG_OK = 1;

  private int  _closeState = DLG_CANCEL;
  private EJBInstallExistingDialogBOPage _dlgPage;
  private boolean _dialogCancelled = false;
  private SCDialogSupport _dlgLocal;

  public EJBInstallExistingDialog(SCDialogSupport support, Vector packageName)
  {
    // The one-slot page array is filled by init.
    super(support, new SCPageController[1], 0);

    init(support, packageName);
    _dlgLocal = support;
  }

  /**
   * Registers this controller and renders a modal dialog. The caller reads the result from the
   * returned controller.
   */
  static public EJBInstallExistingDialog showDialog(
    SCDialogSupport support, Vector packageName)
  {
    EJBInstallExistingDialog c =
      new EJBInstallExistingDialog(support, packageName);
    support.setDialogController(c);
    support.setResizable(true);
    support.setModal(true);
    support.setTitle(MessageText.getString("LABC_INSTALL_PACKAGE"));
    support.setStandardButtons(true);
    support.setHelpButton(false);
    support.render();

    return c;
  }

  public void init(SCDialogSupport support, Vector packageName)
  {
    _pageControllers[0] =
      new EJBInstallExistingDialogBOPage(this, support, packageName);
    _dlgPage = (EJBInstallExistingDialogBOPage)_pageControllers[0];
  }

  public String getSelectedPackageName()
  {
    return _dlgPage.getSelectedPackageName();
  }

  /**
   * Handle events for when the user presses the OK button.
   *
   * @return true if the dialog can be closed, false otherwise.
   */
  public boolean onOk()
  {
    // The controller closes the dialog itself and always allows the close.
    _closeState = DLG_OK;
    _dlgLocal.closeDialog(true);
    return true;
  }

  /**
   * Handle events for when the user presses the Cancel button.
   *
   * @return true if the dialog can be closed, false otherwise.
   */
  public boolean onCancel()
  {
    _closeState = DLG_CANCEL;
    _dialogCancelled = true;
    _dlgLocal.closeDialog(true);
    return true;
  }

  /**
   * Only onCancel sets this. Closing another way leaves it false, although getCloseState still
   * reports DLG_CANCEL.
   */
  public boolean wasCancelled()
  {
    return _dialogCancelled;
  }

  public int  getCloseState()
  {
    return _closeState;
  }

  public String[] getSelectedItems()
  {
    return _dlgPage.getSelectedItems();
  }

}
