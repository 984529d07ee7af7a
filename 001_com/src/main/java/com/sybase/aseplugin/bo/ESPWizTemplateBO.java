/*
 * Template entry in the ESP folder that opens the add-ESP wizard for its ESPSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ESPWizard;
import com.sybase.aseplugin.so.ESPSO;

import javax.swing.ImageIcon;

class ESPWizTemplateBO extends AddWizTemplateBO2 {
    public ESPWizTemplateBO(ESPSO espso, ESPsCtrBO parent) {
        super(espso, parent,
              MessageText.getString("MSG_ADD_ESP_WIZ_TITLE"),
              new ImageIcon(ASEImages.
                            getAddEspImage()));
    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        // Uses the inherited getSO and getParent, so getSO must still return the ESPSO given to
        // the constructor.
        return new ESPWizard(
                (ESPSO)getSO(), this.getParent());
    }
}
