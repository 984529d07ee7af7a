/*
 * Builds the properties dialog for a database user from six pages, each constructed with this
 * dialog as parent.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.central.SCPageController;

public class UserProperties extends ASEBasePropertiesDialog2
{
  public UserProperties(UserSO so, UsersCtrBO parent)
  {
    super(so, parent);
  }

  public SCPageController[] getPages()
  {
    return new SCPageController[] {
        new UserPropGeneralPage(this),
        new UserPropOwnedObjectsPage(this),
        new UserPropCommandPage(this),
        new UserPropPermissionPage(this),
        new UserPropColumnPermissionPage(this),
        new UserPropAliasedLoginsPage(this)
    };
  }
}
