/*
 * Shows one server login with the login icon and opens LoginProperties on its SO. includeDelete
 * refuses the "sa" and "probe" logins.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LoginProperties;
import com.sybase.aseplugin.so.LoginSO;

import javax.swing.ImageIcon;

public class LoginBO extends ASEBaseItem2
{
    public static final ImageIcon LOGIN_ICON
                = new ImageIcon(ASEImages.getLoginSmallImage());
    public static final String SA    = "sa";
    public static final String PROBE = "probe";


    public LoginBO(LoginSO so , ASEBaseContainer2 parent)
    {
        super(so,parent, LOGIN_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new LoginProperties(getSO(), getParent() );
    }


    public boolean includeDelete()
    {
        String name = getSO().getName();
        // The comparison is exact and case-sensitive: "sa" and "probe" return false, while "joe"
        // or "SA" return true. A null name would throw NullPointerException.
        return !name.equals(SA) && !name.equals(PROBE);
    }
}
