/*
 * Page for an optional manifest file. A check box enables the file-name editor, its browse button
 * (only on a local connection) and the override box. The editor's text and the override choice are
 * copied into the wizard as the user changes them. init prepares the editor from the connection,
 * and onSetActive reads the shared skip-to-summary flag.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOManifestFilePage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;

/**
 * This class is a business object for creating manifest file page.
 *
 */
class DBQuiesceHoldWizBOManifestFilePage extends ASEBaseWizDocPage 
                                         implements ActionListener {

  private DBQuiesceHoldWizGOManifestFilePage _go;
  private DatabaseQuiesceHoldWizard _parent;

  public DBQuiesceHoldWizBOManifestFilePage(DatabaseQuiesceHoldWizard parent) {
    super(parent,
          new DBQuiesceHoldWizGOManifestFilePage(),
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE"));
    this._parent = parent;
    this._go = (DBQuiesceHoldWizGOManifestFilePage)getJPanel();
    _go.manifestFileCheckBox.addActionListener(this);
    _go.withOverrideCheckBox.addActionListener(this);
    _go.manifestFileNameEditor.addDocumentListener(this);
  }
  
  /**
  * ActionListener interface method
  *
  */
  public void actionPerformed(ActionEvent event) {
    if(event.getSource() == _go.manifestFileCheckBox) {
      boolean manifestCheckBoxEnabled = _go.manifestFileCheckBox.isSelected();
      _go.manifestFileNameEditor.getTextField().setEnabled(manifestCheckBoxEnabled);
      // Browse is enabled only when the box is checked and the connection reports itself local.
      _go.manifestFileNameEditor.getButton().setEnabled(manifestCheckBoxEnabled && getSO().getConnection().isLocal());
      _go.withOverrideCheckBox.setEnabled(manifestCheckBoxEnabled);
      // Unchecking stores null as the manifest name in place of the typed text.
      _parent.setManifestFileName(manifestCheckBoxEnabled ? _go.manifestFileNameEditor.getTextField().getText() : null);
      // With the box unchecked, Next is enabled regardless of the text. With it checked and the
      // field empty, Next is disabled; with it checked and a name typed, Next is enabled.
      enableNextButton(!manifestCheckBoxEnabled ||
          (manifestCheckBoxEnabled && _go.manifestFileNameEditor.getTextField().getText().length() != 0)); 
    }
    else if(event.getSource() == _go.withOverrideCheckBox) {
      _parent.setWithOverride(_go.withOverrideCheckBox.isSelected());
    }
  }
  
  /**
  * WizardPage2 interface method
  *
  */
  public boolean onSetActive() {
    // Each time the page becomes active, Next starts enabled and Finish disabled, whatever the box
    // and field hold.
    enableNextButton(true);
    enableFinishButton(false);
    return !_parent.skipToSummary();
  }

  /**
   * DocumentListener interface method
   * Enable the Next button if filename length is not 0.
   *
   * @param e a DocumentEvent instance
   */
  public void textValueChanged(final DocumentEvent e) {
    final String manifestFileName = _go.manifestFileNameEditor.getTextField().getText();
    // Here Next depends on the name length alone, and the name is stored even when the check box
    // is unchecked.
    enableNextButton(manifestFileName.length() != 0);
    _parent.setManifestFileName(manifestFileName);
  }

  /**
   * A failure of the local path lookup is reported, and setup continues. The browse button
   * starts disabled until the box is checked.
   */
  public void init() {
    try {
      boolean local = getSO().getConnection().isLocal();
      _go.manifestFileNameEditor.setConnectionLocal(local);
      if (local) {
        // Only a local connection gives the editor a starting path, taken from
        // ASEProvider.getSybasePath.
        String sybasePath = ASEProvider.getSybasePath();
        _go.manifestFileNameEditor.setInitFilePath(sybasePath);
      }
    }
    catch (Exception e) {
      Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
    }
    // These two steps run even after the lookup failed. They leave browse disabled until a check
    // of the box enables it again.
    _go.manifestFileNameEditor.setParentWindow(getJDialog());
    _go.manifestFileNameEditor.getButton().setEnabled(false);
  } 
}
