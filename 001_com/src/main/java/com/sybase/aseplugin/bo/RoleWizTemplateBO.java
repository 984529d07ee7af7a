/*
 * Acts as the add-role entry in the roles list; RolesCtrBO creates it with an empty RoleSO, and
 * getWizardDialog opens a RoleWizard on that SO and container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.RoleWizard;
import com.sybase.aseplugin.so.RoleSO;

import javax.swing.ImageIcon;

class RoleWizTemplateBO extends AddWizTemplateBO2
{

    private RoleSO _so;
    private RolesCtrBO _parent;

    public RoleWizTemplateBO(RoleSO so, RolesCtrBO parent)
    {
        super(so, parent, MessageText.getString("MSG_ADD_ROLE"), new ImageIcon(
            ASEImages.getAddRoleImage()));
        // Kept in typed fields so getWizardDialog can pass them to the wizard without casts.
        _so = so;
        _parent = parent;
    }

    public ASEBaseWizardDialog2 getWizardDialog()
    {
        return new RoleWizard(_so, _parent);
    }

}
