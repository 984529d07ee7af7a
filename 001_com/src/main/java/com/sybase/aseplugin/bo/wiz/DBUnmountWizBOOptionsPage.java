/*
 * Options page for unmount. An override check box is copied to the wizard on every click. Hour,
 * minute and second fields hold a wait delay, which deploy joins into an hours:minutes:seconds
 * string for the wizard.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOOptionsPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DBUnmountWizBOOptionsPage extends ASEBaseWizardPage2 
                                 implements ActionListener {

  private DBUnmountWizGOOptionsPage _go;
  private DatabaseUnmountWizard _parent;

  public DBUnmountWizBOOptionsPage(DatabaseUnmountWizard parent) {
    super(parent, 
          new DBUnmountWizGOOptionsPage(),
          MessageText.getString("DB_UNMOUNT_WIZ_PAGE5_TITLE"));
    this._parent = parent;
    this._go = (DBUnmountWizGOOptionsPage)getJPanel();
    _go.withOverrideCheckBox.addActionListener(this);
    // Each field gets a NumericsOnlyDocument with bounds 0 to 23 for hours and 0 to 59 for minutes
    // and seconds.
    _go.waitForDelayHrsTextField.setDocument(new NumericsOnlyDocument(true,0.0f,23.0f)); 
    _go.waitForDelayMinTextField.setDocument(new NumericsOnlyDocument(true,0.0f,59.0f));
    _go.waitForDelaySecTextField.setDocument(new NumericsOnlyDocument(true,0.0f,59.0f));
  }

  /**
  * ActionListener interface method
  *
  */
  public void actionPerformed(ActionEvent event) {
    _parent.setWithOverride(_go.withOverrideCheckBox.isSelected());
  }
  
  public boolean deploy() {
    // Empty fields become "00", and typed text is used as is without padding. For example, empty
    // hours, minutes "5" and empty seconds give "00:5:00".
    String waitForDelay = _go.waitForDelayHrsTextField.getText().length() != 0 ? _go.waitForDelayHrsTextField.getText() : "00";
    waitForDelay += ":";
    waitForDelay += _go.waitForDelayMinTextField.getText().length() != 0 ?_go.waitForDelayMinTextField.getText() : "00";
    waitForDelay += ":";
    waitForDelay += _go.waitForDelaySecTextField.getText().length() != 0 ?_go.waitForDelaySecTextField.getText() : "00";
    // Only the exact string "00:00:00" is stored as an empty delay. A typed "0" in hours gives
    // "0:00:00", which is passed on unchanged.
    _parent.setWaitForTimeDelay(waitForDelay.equals("00:00:00") ? "" : waitForDelay);
    return true;
  }
}
