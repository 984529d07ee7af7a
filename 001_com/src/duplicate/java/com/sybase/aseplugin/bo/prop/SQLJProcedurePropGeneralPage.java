package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.SQLJProcedureSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * General page of SQLJ Procedure General Property Page
 *
 */

class SQLJProcedurePropGeneralPage extends ASEBasePropDocPage
    implements ActionListener {

  private SQLJProcedureSO _so;
  private StoredProcedurePropGOGeneralPage _go;

  /**
   * @param dlg Provides reference of SQLJProcedureProperties
   */
  public SQLJProcedurePropGeneralPage(SQLJProcedureProperties dlg) {
    super(dlg, new StoredProcedurePropGOGeneralPage(), 
        MessageText.getString("MSG_GENERAL"));
    _so = (SQLJProcedureSO)getSO();
    // Shared stored procedure panel; separator and group number are hidden below.
    _go = (StoredProcedurePropGOGeneralPage)getJPanel();

    _go.nameTextField.setText(_so.getName());
    _go.creatorTextLabel.setText(_so.getOwner());
    _go.creationDateTextLabel.setText(_so.getCreationDate());
    _go.typeTextLabel.setText(_so.getSQLType());
    _go.nameTextField.getDocument().addDocumentListener(this);
    _go.separator.setVisible(false);
    _go.groupNumberLabel.setVisible(false);
    // Unlike the SQLJ function page, the dependency button stays visible and opens the dependency
    // dialog.
    _go.dependButton.addActionListener(this);

    _go.nameTextField.getDocument().addDocumentListener(this);
  }


  /**
   * Gets the helpID attribute of the SQLJProcedurePropGeneralPage object
   *
   *@return    The helpID value
   */
  public String getHelpID() {
    return "HELP_SQL_PROCEDURE_PROP_GENERAL_1252";
  }


  /**
   * Renames the procedure if the name was changed and the new name
   * passes verification.
   * 
   * @return    The deploy value
   */
  public boolean deploy()
      throws SQLException {
    //alter name
    String oldName = _so.getName();
    String newName = _go.nameTextField.getText();

    // An unchanged name skips verification and the rename.
    if (oldName.equals(newName)) {
      return true;
    }
    // The new name is checked on a new SQLJProcedureSO in the same database before the rename.
    if (Support.verifyObjectName(new SQLJProcedureSO(_so.getConnection(), 
        newName, 
        _so.getDatabaseSO()), 
        getJDialog(), 
        _go.nameTextField)) {
      // Runs only after verification passes; if it fails, deploy returns false and the old name
      // stays.
      _so.reName(oldName, newName);
      return true;
    }
    return false;
  }

  /**
   * If this method is invoked SQLJPDependencyProperties is created
   * it is a combination of two pages SQLPReferencedBOPage and SQLPReferencesBOPage
   *
   * @param event
   */
  public void actionPerformed(ActionEvent event) {
    // The parent is always SQLJProcedureProperties, since only that dialog creates this page.
    SQLJPDependencyProperties dialog = 
        new SQLJPDependencyProperties((SQLJProcedureProperties)getParent(), _so);
    ASEBaseDialog2.showDialog(getJDialog(), dialog);
  }

}
