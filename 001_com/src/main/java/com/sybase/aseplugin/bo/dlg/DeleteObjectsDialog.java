/*
 * Confirm-delete dialog holding a single page that lists the objects to delete. Two constructors
 * use the localized confirm-delete title and a fixed help ID; the third takes the title from type
 * and the intro text and help ID from the caller. show installs this controller on the dialog
 * support, sets title, resizing and modality, and returns render's result.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.central.SCDialogSupport;

import java.util.ArrayList;

public class DeleteObjectsDialog extends ASEDialogController {

// public constructors ////////////////////////////////////////////////////////	

    public DeleteObjectsDialog(SCDialogSupport ds, String type, ArrayList objects) {

        super(ds, new ASEPageController[]{
            new DeleteObjectsDialogBOPage(ds, type, objects, "HELP_ASEP_DLG_CONFIRM_DELETE_1252")});

        _ds = ds; //cache
        _dlgTitle = MessageText.getString("MSG_CONFIRM_DELETE");
    }

    /**
     * nameType is passed on to choose which display name each listed object shows.
     */
    public DeleteObjectsDialog(SCDialogSupport ds, String type, ArrayList objects, int nameType) {

        super(ds, new ASEPageController[]{
            new DeleteObjectsDialogBOPage(ds, type, objects, nameType, "HELP_ASEP_DLG_CONFIRM_DELETE_1252")});

        _ds = ds; //cache
        _dlgTitle = MessageText.getString("MSG_CONFIRM_DELETE");
    }

    /**
     * Here the type string becomes the dialog title instead of the standard one.
     */
    public DeleteObjectsDialog(SCDialogSupport ds, String type, String intro,
            ArrayList objects, String helpID) {
        super(ds, new ASEPageController[]{
            new DeleteObjectsDialogBOPage(ds, type, intro, objects, helpID)});

        _ds = ds; //cache
        _dlgTitle = type;

    }

// public instance methods ////////////////////////////////////////////////////	

    public boolean show() {

        //set dialog controller
        _ds.setDialogController(this);

        _ds.setTitle(_dlgTitle);
        _ds.setResizable(true);
        _ds.setModal(true);

        return (_ds.render());
    }

// instance data //////////////////////////////////////////////////////////////	
    private SCDialogSupport _ds;
    private String _dlgTitle;
}
