/*
 * Backs the General tab of a view's properties dialog. The constructor fills the name, owner and
 * creation date from the view's server object and wires the name field and the dependency button
 * to this page. actionPerformed opens the dependency dialog. deploy renames the view in the
 * database only when the edited name differs and passes the name check.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ViewPropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ViewSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * This class represents the General Page on the Properties Dialog of the View BO Object.
 */
class ViewPropGeneralPage extends ASEBasePropDocPage implements ActionListener {

  private ViewSO _so;
  private ViewPropGOGeneralPage _go;

  /**
   * ViewPropGeneralPage Class Constructor
   * 
   * @param parent
   */
  public ViewPropGeneralPage(ViewProperties parent) {
    super(parent, new ViewPropGOGeneralPage(), MessageText.getString("MSG_GENERAL")); //$NON-NLS-1$

    _so = (ViewSO) getSO();
    _go = (ViewPropGOGeneralPage) getJPanel();

    // Fields are filled before the document listener is attached, so setting the initial name does
    // not reach this page as a user edit.
    _go.nameTextField.setText(_so.getName());
    _go.creatorTextLabel.setText(_so.getOwner());
    _go.creationDateTextLabel.setText(_so.getCreationDate());

    _go.nameTextField.getDocument().addDocumentListener(this);
    _go.dependButton.addActionListener(this);
  }

  public String getHelpID() {
    return "HELP_VIEW_PROP_GENERAL_1252"; //$NON-NLS-1$
  }

  public void actionPerformed(ActionEvent event) {

    if(event.getSource() == _go.dependButton) {
      ViewDependencyProperties dlg = new ViewDependencyProperties((ViewProperties) getParent(), _so);
      ASEBaseDialog2.showDialog(getJDialog(), dlg);
    }
  }

  public boolean deploy() throws SQLException {

    String oldName = _so.getName();
    String newName = _go.nameTextField.getText();
    // An unchanged name needs no database work and counts as a successful deploy.
    if(oldName.equals(newName)) {
      return true;
    }

    DatabaseSO database = _so.getDatabaseSO();
    // A separate ViewSO with the new name, on the same connection and database, is built only so
    // Support.verifyObjectName can check it; a false result skips the rename and makes deploy
    // return false.
    ViewSO view = new ViewSO(_so.getConnection(), newName, database);
    if(Support.verifyObjectName(view, getJDialog(), _go.nameTextField)) {
      _so.reName(oldName, newName);

      // After the rename, the stored name stays bare so that it matches the name field.
      _so.setName(newName);

      return true;
    }
    return false;
  }
}
