/*
 * Builds and shows a modal, resizable dialog for enlarging one database device. showDialog creates
 * the dialog support for the container and stores it in the static _ds before constructing the
 * controller, because the constructor hands _ds to the superclass and to its single
 * ResizeDeviceDialogBOPage along with the device BO and SO. The title joins the device name, the
 * resize message and the connection display name, and render's result is returned.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.ResizeDeviceDlgGOPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class ResizeDeviceDialog extends ASEDialogController
{
    //
    //Constructor(s)
    //

    private static SCDialogSupport _ds;

    private static ResizeDeviceDialogBOPage _dlgPage;

    public ResizeDeviceDialog(DatabaseDeviceBO dev_BO,
        DatabaseDeviceSO dev_SO)
    {
        // The one-slot page array is filled at index 0 just below, once the page exists.
        super(_ds, new SCPageController[1]);
        _dlgPage = new ResizeDeviceDialogBOPage (_ds,
            new ResizeDeviceDlgGOPage(), dev_BO, dev_SO);
        _pageControllers[0] = _dlgPage;
    }

    //
    // Public Methods
    //

    /**
     * This method creates and shows a new dialog.
     *
     * @param target the selected DatabaseDeviceBO.
     * @returns the result of rendering the dialog
     */
    public static boolean showDialog(Container container, DatabaseDeviceBO target ) {

        SCDialogSupport dialogSupport =
            Support.createDialogSupport(container);
        DatabaseDeviceSO dev_SO = (DatabaseDeviceSO)
            target.getSO();

        // Must come before the constructor call below, which reads _ds; releaseResources sets it
        // back to null.
        _ds = dialogSupport;

        ResizeDeviceDialog dialogController = new ResizeDeviceDialog(target, dev_SO);
        dialogSupport.setDialogController(dialogController);

        //set the title of the dialog
        // msg: device name + "resize" + "[connection name]"
        String title = dev_SO.getName() + " " +
            MessageText.getString("MSG_RESIZE")+" - "+"["+
            dev_SO.getConnection().getDisplayName()+"]";
        dialogSupport.setTitle(title);
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    public void releaseResources() {
        _ds = null;
        super.releaseResources();
    }
}
