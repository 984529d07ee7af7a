package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UserTypeProperties;
import com.sybase.aseplugin.so.UserTypeSO;

import javax.swing.ImageIcon;

/**
 * Tree item for one user-defined type. Its properties dialog works on the same UserTypeSO this
 * item wraps.
 */
public class UserTypeBO extends ASEBaseItem2 {
    /**
     * Static and shared; UserTypesCtrBO also uses it for its creation menu item.
     */
    public static final ImageIcon UDT_ICON = new ImageIcon(ASEImages.getUserTypeSmallImage());
   
    /**
     * Constructor
     */
    public UserTypeBO(UserTypeSO so, ASEBaseContainer2 parent) {
        super(so,parent, UDT_ICON);
    }

    /**
     * This method returns the property dialog for an instance of UserTypeBO
     * @return the property dialog for UserTypeBO
     */
   public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new UserTypeProperties((UserTypeSO) getSO(), getParent());
    }   
}
