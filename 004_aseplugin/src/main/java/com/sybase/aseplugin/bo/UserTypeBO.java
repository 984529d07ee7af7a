/*
 * Tree node for one user-defined datatype. It shows UDT_ICON, opens a UserTypeProperties dialog on
 * its own SO and parent, and returns true from includeDDLGen. Everything else is inherited from
 * ASEBaseItem2.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UserTypeProperties;
import com.sybase.aseplugin.so.UserTypeSO;

import javax.swing.ImageIcon;

/**
 *
 * corresponding view object is UserTypeSO
 *
 **/

public class UserTypeBO extends ASEBaseItem2
{
    public static final ImageIcon UDT_ICON =
        new ImageIcon(ASEImages.getUserTypeSmallImage());

    public static final ImageIcon NEW_UDT_ICON =
        new ImageIcon(ASEImages.getNewUserTypeImage());

    public UserTypeBO(UserTypeSO so, ASEBaseContainer2 parent)
    {
        super(so,parent,UDT_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new UserTypeProperties((UserTypeSO)getSO(),getParent());
    }

    public boolean includeDDLGen()
    {
        return true;
    }

}
