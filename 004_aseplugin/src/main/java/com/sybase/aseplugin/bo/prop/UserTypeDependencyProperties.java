/*
 * Opens a secondary dialog listing a user-defined datatype's dependencies, with one page for
 * objects it references and one for objects referencing it.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCPageController;

class UserTypeDependencyProperties extends ASEBasePropertiesDialog2
{
  public UserTypeDependencyProperties(UserTypeProperties parent, UserTypeSO so)
  {
    // Takes its container from the parent dialog, so both dialogs resolve against the same tree
    // node.
    super(so, parent.getParent());
  }

  public SCPageController[] getPages()
	{
		return new SCPageController[] {
		  new UserTypeReferencedBOPage(this, (UserTypeSO)getSO()),
		  new UserTypeReferencesBOPage(this, (UserTypeSO)getSO())
		};
	}

  public String getDialogDisplayName()
	{
    return ASEUtils.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
	}
}
