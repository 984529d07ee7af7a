/*
 * A general property page for a rule. The constructor fills the name, creator and creation date
 * from the RuleSO and listens to name edits and the dependencies button. init fills the expression
 * text. The button opens a RuleDependencyProperties dialog for the same rule, and deploy applies a
 * rename.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RulePropGOPage1;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * General Property 
 */

class RulePropBOPage1 extends ASEBasePropDocPage
    implements ActionListener {
  private RuleSO _so;
  /**
   * Field initializers run after the superclass constructor returns, so getJPanel already gives
   * back the RulePropGOPage1 passed to super.
   */
  private RulePropGOPage1 _go = (RulePropGOPage1)getJPanel();

  /**
   *  Constructor for the RulePropBOPage1 object
   */
  public RulePropBOPage1(RuleProperties dlg) {
    super(dlg, new RulePropGOPage1(), MessageText.getString("MSG_GENERAL"));
    _so = (RuleSO)getSO();

    _go.nameTextField.setText(_so.getName());
    _go.creatorTextLabel.setText(_so.getOwner());
    _go.creationDateTextLabel.setText(_so.getCreationDate());
    _go.nameTextField.getDocument().addDocumentListener(this);
    _go.dependButton.addActionListener(this);
   }

  /**
   *  Gets the helpID attribute of the RulePropBOPage1 object
   *
   *@return    The helpID value
   */
  public String getHelpID() {
    return "HELP_RULE_PROP_GENERAL_1252";
  }


  public void init()
      throws SQLException {
    String expression = Utility.getExpression(_so.getCode());
    _go.expressionTextArea.setText(expression);
    // Moves the caret to the start so the expression is shown from its beginning.
    _go.expressionTextArea.setCaretPosition(0);
     
  }


  /**
   *  Opens the dependency dialog of the rule.
   */
  public void actionPerformed(ActionEvent event) {
    RuleDependencyProperties dialog = 
        new RuleDependencyProperties((RuleProperties)getParent(),
        (RuleSO)getSO());

    ASEBaseDialog2.showDialog(getJDialog(), dialog);
  }


  public boolean deploy()
      throws SQLException {
    //alter name
    String oldName = _so.getName();
    String newName = _go.nameTextField.getText();

    // An unchanged name counts as success with no database call. Otherwise the new name is checked
    // through a new RuleSO on the same connection and database, and reName runs only if
    // verifyObjectName accepts it.
    if (oldName.equals(newName))
      return true;
    if (Support.verifyObjectName(new RuleSO(_so.getConnection(),
            newName, _so.getDatabaseSO()), getJDialog(),
            _go.nameTextField)) {
      _so.reName(oldName, newName);
      return true;
    }


    return false;
  }

}
