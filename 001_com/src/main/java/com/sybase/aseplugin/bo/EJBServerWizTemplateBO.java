/*
 * Template entry in the EJB servers folder that opens the add-server wizard for its EJBServerSO
 * and parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBServerWizard;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class EJBServerWizTemplateBO extends AddWizTemplateBO2 {
    private SOItemInterface _so;
    private EJBsCtrBO _parent;

    public EJBServerWizTemplateBO(SOItemInterface so, EJBsCtrBO parent) {
        super(
                so,
                parent,
                MessageText.getString("MSG_ADD_EJB_SERVER"),
                new ImageIcon(ASEImages.
                              getAddLoginImage()));
        // Kept so getWizardDialog can pass the typed parent. The SO must be an EJBServerSO or the
        // cast there fails.
        _so = so;
        _parent = parent;

    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        return new EJBServerWizard((EJBServerSO)_so, _parent);

    }
}
