/*
 * Represents one server role as a browsable item with the role icon; getPropertiesDialog opens
 * role properties for its RoleSO and parent, and isSystemObject marks eight built-in role names.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RoleProperties;
import com.sybase.aseplugin.so.RoleSO;

import javax.swing.ImageIcon;

public class RoleBO extends ASEBaseItem2
{
    public final static ImageIcon ROLE_ICON = new ImageIcon(ASEImages.getRoleSmallImage());

    public RoleBO(RoleSO so, ASEBaseContainer2 parent)
    {
        super(so, parent, ROLE_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new RoleProperties((RoleSO) getSO(), getParent());
    }

    public boolean isSystemObject()
    {
        // Matching is exact and case-sensitive, so for example "SA_ROLE" is not treated as a
        // system role.
        String name = getSO().getName();
        return (name.equals("dtm_tm_role")
          || name.equals("ha_role")
          || name.equals("navigator_role")
          || name.equals("oper_role")
          || name.equals("replication_role")
          || name.equals("sa_role")
          || name.equals("sso_role")
          || name.equals("sybase_ts_role")
        );
    }

}
