/*
 * Wizard page that asks whether dependencies should be evaluated and passes the yes/no radio
 * choice to the owning quiesce-hold wizard. Each click updates two wizard flags at once:
 * evaluate-dependency and skip-to-summary. deploy writes the same two flags again from the
 * buttons' selected state. onSetActive reads the shared skip flag back.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOEvaluateDependencyPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DBQuiesceHoldWizBOEvaluateDependencyPage extends ASEBaseWizardPage2 
                                               implements ActionListener {

  private DBQuiesceHoldWizGOEvaluateDependencyPage _go;
  private DatabaseQuiesceHoldWizard _parent;

  public DBQuiesceHoldWizBOEvaluateDependencyPage(DatabaseQuiesceHoldWizard parent) {
    super(parent, 
          new DBQuiesceHoldWizGOEvaluateDependencyPage(),
          MessageText.getString("DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE"));
    this._parent = parent;
    this._go = (DBQuiesceHoldWizGOEvaluateDependencyPage)getJPanel();
    _go.yesRadioButton.addActionListener(this);
    _go.noRadioButton.addActionListener(this);
  }

  /**
   * Choosing no turns evaluation off and makes the wizard skip ahead to the summary, and choosing
   * yes reverses both. Events from any other source change nothing.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == _go.noRadioButton) {
      _parent.setEvaluateDependency(false);
      _parent.setSkipToSummary(true);
    } 
    else if(e.getSource() == _go.yesRadioButton) {
      _parent.setEvaluateDependency(true);
      _parent.setSkipToSummary(false);
    } 
  }
    
  /**
   * The result is the negation of the wizard's skip flag, so it is false whenever an earlier
   * choice set skip-to-summary.
   */
  public boolean onSetActive() {
    return !_parent.skipToSummary();
  }

  public boolean deploy() {
    // The flags are read straight from the buttons, so if neither button is selected both flags
    // become false.
    _parent.setEvaluateDependency(_go.yesRadioButton.isSelected());
    _parent.setSkipToSummary(_go.noRadioButton.isSelected());
    return true;
  }
}
