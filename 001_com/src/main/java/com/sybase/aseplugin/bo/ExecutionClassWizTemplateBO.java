/*
 * Serves as the add-class entry in the execution class list; getWizardDialog opens an
 * ExecutionClassWizard on the SO and ExecutionClassesCtrBO given at construction.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ExecutionClassWizard;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class ExecutionClassWizTemplateBO extends AddWizTemplateBO2 {
    /**
     * Stored here so getWizardDialog can pass the parent as ExecutionClassesCtrBO; the SO must be
     * an ExecutionClassSO or the cast there throws ClassCastException.
     */
    private SOItemInterface _so;
    private ExecutionClassesCtrBO _parent;

    public ExecutionClassWizTemplateBO(SOItemInterface so, ExecutionClassesCtrBO executionClassCtrBO ) {
        super(so, executionClassCtrBO, MessageText.getString("MSG_ADD_EXECUTIONCLASS"),
                new ImageIcon(ASEImages.getAddExecutionClassImage()));
        _so = so;
        _parent = executionClassCtrBO;
    }

    public ASEBaseWizardDialog2 getWizardDialog() {
        return new ExecutionClassWizard((ExecutionClassSO) _so, _parent);
    }
}
