/*
 * Unmount wizard page asking whether to evaluate dependencies. Each radio click writes both the
 * evaluate flag and the skip-to-summary flag of the unmount wizard. Until a click, the wizard
 * keeps the values it already had.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOEvalDependencyPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DBUnmountWizBOEvalDependencyPage extends ASEBaseWizardPage2 
                                        implements ActionListener {

  private DBUnmountWizGOEvalDependencyPage _go;
  private DatabaseUnmountWizard _parent;

  public DBUnmountWizBOEvalDependencyPage(DatabaseUnmountWizard parent) {
    super(parent, 
          new DBUnmountWizGOEvalDependencyPage(),
          MessageText.getString("DB_UNMOUNT_WIZ_PAGE3_TITLE"));
    this._parent = parent;
    this._go = (DBUnmountWizGOEvalDependencyPage)getJPanel();
    _go.yesRadioButton.addActionListener(this);
    _go.noRadioButton.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    // No turns evaluation off and sets skip-to-summary, and yes reverses both.
    if(e.getSource() == _go.noRadioButton) {
      _parent.setEvaluateDependency(false);
      _parent.setSkipToSummary(true);
    } 
    else if(e.getSource() == _go.yesRadioButton) {
      _parent.setEvaluateDependency(true);
      _parent.setSkipToSummary(false);
    } 
  }

}
