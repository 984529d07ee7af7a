/*
 * Builds a role's properties dialog from the role object and its parent container; getPages
 * returns its seven tab pages, each built with this dialog as owner.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.RoleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class RoleProperties extends ASEBasePropertiesDialog2 {
   public RoleProperties(RoleSO contentSO, SCContainer2 parentContainer) {
      super(contentSO, parentContainer);
   }

   /**
    * Each call creates new page instances, returned in the order the array lists them.
    */
   public SCPageController[] getPages() {
      return (new SCPageController[] {
         new RolePropGeneralPage(this),
            new RolePropLoginsPage(this),
            new RolePropHierarchyPage(this),
            new RolePropExclusivityPage(this),
            new RoleCommandBOPage(this),
            new RolePermissionsBOPage(this),
            new RoleColumnPermissionPage(this),
         });


   }   
}
