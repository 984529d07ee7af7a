/*
 * Stands in the user-types list as the add-type row and opens a UserTypeWizard for the container
 * that created it. Each call to getWizardDialog builds a new wizard around the same SO, cast to
 * UserTypeSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.UserTypeWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.UserTypeSO;

import javax.swing.ImageIcon;

class UserTypeWizTemplateBO extends AddWizTemplateBO2 {
    private SOItemInterface _so;
    private UserTypesCtrBO _parent;

    public UserTypeWizTemplateBO(SOItemInterface so, UserTypesCtrBO parent) {
        super(so, parent, MessageText.getString("MSG_ADD_USERTYPE"), new ImageIcon(ASEImages.getAddUserTypeImage()));
        _so = so;
        _parent = parent;
    }


    public ASEBaseWizardDialog2 getWizardDialog() {
        return new UserTypeWizard((UserTypeSO)_so, _parent);
    }
}
