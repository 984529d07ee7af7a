/*
 * Page controller for the add specific mapping dialog. It fills a combo with local login names
 * shown with the login icon and watches the remote login field. Every edit to that field re-checks
 * the OK button. OK is passed on to the owning SpecificMappingsDialog, which records the close
 * state and closes the dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.AddSpecificMappingDlgGOPage;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SpecificMappingsDialogBOPage extends ASEPageController implements
    DocumentListener {
  private AddSpecificMappingDlgGOPage _go;

  private SpecificMappingsDialog _parentDialog;

  public SpecificMappingsDialogBOPage(SCDialogSupport dlg, Vector locallvect,
      SpecificMappingsDialog parent) {
    super(dlg, new AddSpecificMappingDlgGOPage());
    this._parentDialog = parent;
    _go = (AddSpecificMappingDlgGOPage) getJPanel();
    _go.localLoginComboBox.setRenderer(new MyCellRenderer());
    // Items are added in Vector order, so the selected combo index maps back to the same position
    // in that Vector.
    for (int i = 0; i < locallvect.size(); i++) {
      JLabel loginice = new JLabel((String) locallvect.elementAt(i),
          LoginBO.LOGIN_ICON, JLabel.CENTER);
      _go.localLoginComboBox.addItem(loginice);
    }
    _go.remoteLoginTextField.getDocument().addDocumentListener(this);
  }

  public void init() throws SQLException {
    this._go.remoteLoginTextField.requestFocus();
  }

  public String getRemoteLogin() {
    return _go.remoteLoginTextField.getText();
  }

  public int getLocalLogin() {
    // Index into the Vector given to the constructor; JComboBox returns -1 when there is no
    // selection.
    return _go.localLoginComboBox.getSelectedIndex();
  }

  public boolean getTrustedPassword() {
    return _go.trustedPasswordCheckBox.isSelected();
  }

  public boolean onOk() {
    _parentDialog.onOk();
    return true;
  }

  public void changedUpdate(DocumentEvent e) {
    enableComponents();
  }

  public void insertUpdate(DocumentEvent e) {
    enableComponents();
  }

  public void removeUpdate(DocumentEvent e) {
    enableComponents();
  }

  public void enableComponents() {
    // OK is enabled only for a non-blank name. Three spaces trim to length 0 and leave it
    // disabled, while a single letter gives length 1 and enables it.
    setOkButtonEnabled(_go.remoteLoginTextField.getText().trim().length() > 0);
  }

}
