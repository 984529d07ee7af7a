/*
 * A template entry that shows the "add dump device" label and icon and creates a dump device
 * wizard on request. The SO and parent container are kept locally and also handed to the
 * superclass. getWizardDialog builds a new DumpDeviceWizard from them on each call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DumpDeviceWizard;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class DumpDeviceWizTemplateBO extends AddWizTemplateBO2 {

    private SOItemInterface _so;
    private DumpDevicesCtrBO _parent;

    public DumpDeviceWizTemplateBO(SOItemInterface so, DumpDevicesCtrBO parent) {
        super(so, parent, MessageText.getString("MSG_ADD_DUMPDEVICE"), new ImageIcon(ASEImages.getAddDeviceImage()));
        _so = so;
        _parent = parent;
    }

    /**
     * creates the wizard for adding a dump device
     * 
     */
    public ASEBaseWizardDialog2 getWizardDialog() {
        // The cast requires the constructor to have been given a DumpDeviceSO, as
        // DumpDevicesCtrBO.getWizTemplateBO does.
        return new DumpDeviceWizard((DumpDeviceSO) _so, _parent);
    } // end of getWizardDialog()

} // end of class: DumpDeviceWizTemplateBO
