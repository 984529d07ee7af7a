/*
 * Page where the user names the unmount manifest file. init sets up the file-name editor from the
 * connection. Each text change stores the name in the unmount wizard and enables Next only when
 * the name is non-empty. onSetActive runs the same check, so returning to the page re-applies Next
 * from the current text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOManifestPage;


import javax.swing.event.DocumentEvent;

class DBUnmountWizBOManifestPage extends ASEBaseWizDocPage {

  private DBUnmountWizGOManifestPage _go;
  private DatabaseUnmountWizard _parent;

  public DBUnmountWizBOManifestPage(DatabaseUnmountWizard parent) {
    super(parent,
          new DBUnmountWizGOManifestPage(),
          MessageText.getString("DB_UNMOUNT_WIZ_PAGE2_TITLE"));
    this._parent = parent;
    this._go = (DBUnmountWizGOManifestPage)getJPanel();
    _go.manifestFileNameEditor.addDocumentListener(this);
  }

  /**
   * A failure of the local path lookup is reported, and setup continues.
   */
  public void init() {
    try {
      boolean local = getSO().getConnection().isLocal();
      _go.manifestFileNameEditor.setConnectionLocal(local);
      // Only a local connection gives the editor a starting path, taken from getSybasePath.
      if (local) {
        String sybasePath = ASEProvider.getSybasePath();
        _go.manifestFileNameEditor.setInitFilePath(sybasePath);
      }
    }
    catch (Exception e) {
      Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
    }
    // Runs even when the lookup above failed.
    _go.manifestFileNameEditor.setParentWindow(getJDialog());
  } 

  public boolean onSetActive () {
    // Passing null is harmless because textValueChanged never reads its event argument.
    textValueChanged(null);
    return true;
  }

  /**
   * DocumentListener interface method
   * Enable the Next button if filename length is not 0.
   *
   * @param e a DocumentEvent instance
   */
  public void textValueChanged(final DocumentEvent e) {
    final String mainfistFileName = _go.manifestFileNameEditor.getTextField().getText();
    enableNextButton(mainfistFileName.length() != 0);
    _parent.setManifestFileName(mainfistFileName);
  }
}
