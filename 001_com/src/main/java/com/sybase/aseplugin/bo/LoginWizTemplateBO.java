/*
 * Provides the "Add Login" row for LoginsCtrBO. Each time it is activated, it builds a LoginWizard
 * over a new LoginSO on the same connection as its stored SO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.LoginWizard;
import com.sybase.aseplugin.so.LoginSO;

import javax.swing.ImageIcon;

/**
 *
 * Template for the "Create Login" wizard creator
 */

class LoginWizTemplateBO extends AddWizTemplateBO2
{
    private LoginSO    _so;
    private LoginsCtrBO _parent;

    public LoginWizTemplateBO(LoginSO so, LoginsCtrBO ctr)
    {
        super(so,ctr,
            MessageText.getString("MSG_ADD_LOGIN"),
            new ImageIcon(ASEImages.getAddLoginImage()));
        _so= so;
        _parent = ctr;
    }

    /**
     * Returns the wizard dialog
     */
    public ASEBaseWizardDialog2 getWizardDialog()
    {
        LoginSO     SO;

        // A new SO is created on each call, so every wizard starts empty and the template's own SO
        // is left unchanged.
        SO = new LoginSO(_so.getConnection());     //$JL-WRAP_EXC$

        return new LoginWizard(SO, _parent);
    }
}
