/*
 * Page with one check box that decides whether the database is held for an external dump. Toggling
 * the box sets the wizard's external-dump flag and sets skip-to-summary to its opposite. Finish is
 * enabled only while the box is checked. onSetActive re-applies that Finish state, and deploy
 * writes the skip flag again from the box.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOExternalDumpPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a business object for creating database quiesce hold
 * external dump page.
 *
 */
class DBQuiesceHoldWizBOExternalDumpPage extends ASEBaseWizardPage2 
                                         implements ActionListener {

  private DBQuiesceHoldWizGOExternalDumpPage _go;
  private DatabaseQuiesceHoldWizard _parent;

  public DBQuiesceHoldWizBOExternalDumpPage(DatabaseQuiesceHoldWizard parent) {
    super(parent,
          new DBQuiesceHoldWizGOExternalDumpPage(),
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE"));
    this._parent = parent;
    this._go = (DBQuiesceHoldWizGOExternalDumpPage)getJPanel();
    _go.forExternalDumpCheckBox.addActionListener(this);
  }

  /**
  * ActionListener interface method
  *
  */
  public void actionPerformed(ActionEvent event) {
    // Checked gives for-dump true, skip false and Finish enabled, and unchecked gives the reverse
    // of all three.
    boolean forDump = _go.forExternalDumpCheckBox.isSelected();
    enableFinishButton(forDump);
    _parent.setForExternalDump(forDump);
    _parent.setSkipToSummary(!forDump);
  }  

  /**
  * WizardPage2 interface method
  *
  */
  public boolean onSetActive() {
    boolean forDump = _go.forExternalDumpCheckBox.isSelected();
    enableFinishButton(forDump); 
    return true;
  }
  
  public boolean deploy() {
    // Only the skip flag is written here; the external-dump flag is set only by clicks in
    // actionPerformed.
    _parent.setSkipToSummary(!_go.forExternalDumpCheckBox.isSelected());
    return true;
  }
}
