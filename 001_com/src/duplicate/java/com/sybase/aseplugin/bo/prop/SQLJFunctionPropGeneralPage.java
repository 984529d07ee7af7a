package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.SQLJFunctionSO;

import java.sql.SQLException;

/**
 * This class creates "General" Page of the SQLJ Function. Some items 
 * are hidden like dependency Button, separator, group number.
 *
 */

class SQLJFunctionPropGeneralPage extends ASEBasePropDocPage {
  /**
   * Reference   - StoredProcedurePropGOGeneralPage
   */
  private StoredProcedurePropGOGeneralPage _go;
  /**
   * Reference   - SQLJFunctionSO
   */
  private SQLJFunctionSO _so;

  /**
   * Constructor for the SQLJFunctionPropGeneralPage object
   */
  public SQLJFunctionPropGeneralPage(SQLJFunctionProperties dlg) {
    super(dlg, new StoredProcedurePropGOGeneralPage(), 
        MessageText.getString("MSG_GENERAL"));
    _so = (SQLJFunctionSO)getSO();
    // Shares the stored procedure panel, so fields that do not apply are hidden below.
    _go = (StoredProcedurePropGOGeneralPage)getJPanel();
    _go.nameTextField.setText(_so.getName());
    _go.creatorTextLabel.setText(_so.getOwner());
    _go.creationDateTextLabel.setText(_so.getCreationDate());
    _go.typeTextLabel.setText(_so.getSQLType());
    _go.nameTextField.getDocument().addDocumentListener(this);
    _go.separator.setVisible(false);
    _go.groupNumberLabel.setVisible(false);
    // Hidden and given no listener, so functions never open a dependency dialog.
    _go.dependButton.setVisible(false);
  }

  /**
   *  Gets the helpID attribute of the SQLJFunctionPropGeneralPage object
   *
   *@return    The helpID value
   */
  public String getHelpID() {
    return "HELP_SQL_FUNCTION_PROP_GENERAL_1252";
  }


  public boolean deploy()
      throws SQLException {
    //alter name
    String oldName = _so.getName();
    String newName = _go.nameTextField.getText();

    // An unchanged name skips verification and the rename.
    if (oldName.equals(newName)) {
      return true;
    }
    // The new name is checked on a new SQLJFunctionSO in the same database; if it fails, the old
    // name stays and deploy returns false.
    if (Support.verifyObjectName(new SQLJFunctionSO(_so.getConnection(), 
        newName, 
        _so.getDatabaseSO()), 
        getJDialog(), 
        _go.nameTextField)) {
      _so.reName(oldName, newName);
      
      return true;
    }

    return false;
  }

}
