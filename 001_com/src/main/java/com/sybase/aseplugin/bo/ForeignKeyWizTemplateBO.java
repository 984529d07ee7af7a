/*
 * Serves as the add-key entry in a table's foreign key list. getWizardDialog opens a
 * ForeignKeyWizard on the SO and parent read back through getSO and getParent, not from stored
 * fields.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ForeignKeyWizard;
import com.sybase.aseplugin.so.ForeignKeySO;

import javax.swing.ImageIcon;

class ForeignKeyWizTemplateBO extends AddWizTemplateBO2 {

    public ForeignKeyWizTemplateBO(ForeignKeySO so, ForeignKeysCtrBO foreignKeysCtrBO) {
        super(so, foreignKeysCtrBO, MessageText.getString("MSG_ADD_FKEY"),
                new ImageIcon(ASEImages.getAddForeignKeyImage()));
    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        // If getSO or getParent return other types, these casts throw ClassCastException.
        return new ForeignKeyWizard((ForeignKeySO) getSO(), (ForeignKeysCtrBO) getParent());
    }
}
