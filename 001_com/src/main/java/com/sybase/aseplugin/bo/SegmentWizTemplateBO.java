/*
 * Supplies the "add segment" entry of the segments list; opening it gives a SegmentWizard for the
 * template SegmentSO and the parent container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.SegmentWizard;
import com.sybase.aseplugin.so.SegmentSO;

import javax.swing.ImageIcon;

class SegmentWizTemplateBO extends AddWizTemplateBO2{
    public SegmentWizTemplateBO(SegmentSO so, SegmentsCtrBO sCtrBO){
        super(so,sCtrBO,MessageText.getString("MSG_ADD_SEGMENT"),
            new ImageIcon(ASEImages.getAddSegmentImage()));
    }

    public ASEBaseWizardDialog2 getWizardDialog(){
        // Casts back to SegmentSO, the only SO type the constructor accepts.
        return new SegmentWizard((SegmentSO)getSO(),getParent());
    }
}
