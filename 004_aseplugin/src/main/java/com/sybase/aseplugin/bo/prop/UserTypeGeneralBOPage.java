/*
 * Edits the General page of a user-defined datatype's properties: init shows its name and owner,
 * the dependency button opens the dependency dialog, and deploy renames the type. Edits to the
 * name field are reported through this page's document listening, and nameUpdate copies the text
 * into the UserTypeSO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.UserDefinedDataTypePropGOGeneralPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.UserTypeSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class UserTypeGeneralBOPage extends ASEBasePropDocPage implements ActionListener
{
  private UserDefinedDataTypePropGOGeneralPage _go;

  public UserTypeGeneralBOPage(UserTypeProperties parent)
  {
    super(parent, new UserDefinedDataTypePropGOGeneralPage(), ASEUtils
        .getString("MSG_GENERAL"));

    _go = (UserDefinedDataTypePropGOGeneralPage)getJPanel();
    _go.dependButton.addActionListener(this);
    _go.nameTextField.getDocument().addDocumentListener(this);
  }

  public void init()
  {
    _go.nameTextField.setText(((UserTypeSO)getSO()).getName());
    _go.creatorTextLabel.setText(((UserTypeSO)getSO()).getOwner());
  }

  public String getHelpID()
  {
    return "HELP_USER_DEFINED_DATATYPE_PROP_GENERAL_1252";
  }

  public void actionPerformed(ActionEvent e)
  {
	// Each button press builds a new dependency dialog over the same UserTypeSO and shows it with
	// this page's dialog as owner.
	UserTypeDependencyProperties utdp = new UserTypeDependencyProperties((UserTypeProperties)getParent(), (UserTypeSO)getSO());
	ASEBaseDialog2.showDialog(getJDialog(), utdp);
  }

  public boolean deploy() throws SQLException
  {
    // When the text matches the current name, for example both "ssn_type", nothing is sent to the
    // server and the page reports success.
    String oldName = ((UserTypeSO)getSO()).getName();
    String newName = _go.nameTextField.getText();

    // If the name does not change, just return
    if (oldName.equals(newName))
    {
      return true;
    }

    // Check if the same name already exists
    DatabaseSO dbSO = ((UserTypeSO)getSO()).getDatabaseSO();
    // A temporary UserTypeSO carrying the new name in the same database is checked by
    // Support.verifyObjectName. Only if that check passes is the real type renamed from oldName to
    // newName. Otherwise false is returned and no rename happens.
    UserTypeSO userTypeSO = new UserTypeSO(((UserTypeSO)getSO()).getConnection(), newName, dbSO);
    if (Support.verifyObjectName(userTypeSO, getJDialog(), _go.nameTextField))
    {
      ((UserTypeSO)getSO()).reName(oldName, newName);
      return true;
    }else
    {
      return false;
    }
  }

  public void nameUpdate()
  {
    ((UserTypeSO)getSO()).setName(_go.nameTextField.getText());
  }
}
