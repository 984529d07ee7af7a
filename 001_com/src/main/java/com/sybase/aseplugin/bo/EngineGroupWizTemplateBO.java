/*
 * Serves as the add-group entry in the engine group list; getWizardDialog opens an
 * EngineGroupWizard on the SO and EngineGroupsCtrBO given at construction.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EngineGroupWizard;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class EngineGroupWizTemplateBO extends AddWizTemplateBO2 {
    /**
     * Stored here so getWizardDialog can pass the parent as EngineGroupsCtrBO; the SO must be an
     * EngineGroupSO or the cast there throws ClassCastException.
     */
    private SOItemInterface _so;
    private EngineGroupsCtrBO _parent;

    public EngineGroupWizTemplateBO(SOItemInterface so, EngineGroupsCtrBO engineGroupsCtrBO ) {
        super(so, engineGroupsCtrBO, MessageText.getString("MSG_ADD_ENGINEGROUP"),
                new ImageIcon(ASEImages.getAddEngineGroupImage()));
        _so = so;
        _parent = engineGroupsCtrBO;
    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        return new EngineGroupWizard((EngineGroupSO) _so, _parent);
    }
}
