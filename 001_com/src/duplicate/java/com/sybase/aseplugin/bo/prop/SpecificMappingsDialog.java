/*
 * Modal dialog that collects one specific login mapping: a remote login name, a chosen local login
 * and a trusted-password flag. showDialog builds the controller with its single page, installs it,
 * then configures and renders the dialog. Afterwards callers read getCloseState and the three
 * getters, all of which read straight from the page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

class SpecificMappingsDialog extends ASEDialogController {
  private SpecificMappingsDialogBOPage _dlgPage;

  /**
   * Stays DLG_CANCEL, the int default 0, unless onOk runs, so a dialog closed without either
   * button reads as cancelled.
   */
  int _closeState;

  public static final int DLG_CANCEL = 0;

  public static final int DLG_OK = 1;

  private SCDialogSupport _dlgLocal;

  public static SpecificMappingsDialog showDialog(SCDialogSupport dlg,
      Vector local) {
    SpecificMappingsDialog mappdlg;
    mappdlg = new SpecificMappingsDialog(dlg, local);
    dlg.setDialogController(mappdlg);
    dlg.setResizable(true);
    dlg.setModal(true);
    dlg.setTitle(MessageText.getString("MSG_ADD_SPECIFIC_MAPPING"));
    dlg.setStandardButtons(true);
    dlg.setHelpButton(false);
    dlg.render();
    return mappdlg;
  }

  public SpecificMappingsDialog(SCDialogSupport dlg, Vector locallvect) {
    // The page array starts with one empty slot, which init fills right after.
    super(dlg, new SCPageController[1], 0);
    _dlgLocal = dlg;
    init(locallvect);
  }

  private void init(Vector locallvect) {
    _pageControllers[0] = new SpecificMappingsDialogBOPage(_dlgLocal,
        locallvect, this);
    _dlgPage = (SpecificMappingsDialogBOPage) _pageControllers[0];
  }

  public boolean onOk() {
    _closeState = DLG_OK;
    _dlgLocal.closeDialog(true);
    return true;
  }

  public boolean onCancel() {
    _closeState = DLG_CANCEL;
    _dlgLocal.closeDialog(true);
    return true;
  }

  public int getCloseState() {
    return _closeState;
  }

  public String getRemoteLogin() {
    return _dlgPage.getRemoteLogin();
  }

  /**
   * Returns the selected combo index, which matches the position in the Vector passed to
   * showDialog.
   */
  public int getLocalLogin() {
    return _dlgPage.getLocalLogin();
  }

  public boolean getTrustedPassword() {
    return _dlgPage.getTrustedPassword();
  }

}
