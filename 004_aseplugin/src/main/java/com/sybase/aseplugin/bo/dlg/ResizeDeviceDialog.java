/*
 * Builds the modal, resizable dialog for growing a database device, with a single input page and a
 * title made of the device name and the connection's display name.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.go.dlg.ResizeDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.SCDialogSupport;

/**
 * Dialog controller for resizing a disk device 
 *
 */
public class ResizeDeviceDialog extends ASEDialogController {
    public ResizeDeviceDialog(SCDialogSupport dialogSupport, DatabaseDeviceBO database, DatabaseDeviceSO so) { 
       super(dialogSupport, new ASEPageController[] { new ResizeDeviceDialogBOPage(dialogSupport, new ResizeDeviceDlgGOPage(), database, so)});
       // Registered as the controller before the title and flags are set.
       dialogSupport.setDialogController(this);
       dialogSupport.setTitle(so.getName() + " " + ASEUtils.getString("MSG_RESIZE") + " - [" +
    		   so.getConnection().getDisplayName() + "]");
       dialogSupport.setResizable(true);
       dialogSupport.setModal(true);
    }
}
