/*
 * Modal Yes/No dialog that lists items and asks the user to confirm a command on them, by default
 * a delete. Each constructor builds one ItemsConfirmDialogPage inside the super call and then runs
 * _init to register the controller, make the dialog resizable and modal, and set the title.
 * setShowPreview and isOptionSelected pass through to the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.central.SCDialogSupport;

import java.util.ArrayList;

/**
 * ItemsConfirmDialog.java.
 *
 */
public class ItemsConfirmDialog extends ASEDialogController {
    private ItemsConfirmDialogPage _page;

    public ItemsConfirmDialog(SCDialogSupport dlgSupport, String title, ASEBaseItem2 item,
                              ArrayList items) {
        // Delete confirmation: the caller's title becomes the page's prefix text, command 106 is
        // passed through, names use index 0, and the dialog title is the confirm-delete message.
        super(dlgSupport, new ASEPageController[] {new ItemsConfirmDialogPage(dlgSupport, title, item,
                        106, items, 0, 
                        null, "HELP_ASEP_DLG_CONFIRM_DELETE_1252")});
        _page = (ItemsConfirmDialogPage) getPageControllers()[0];
        _init(ASEUtils.getString("MSG_CONFIRM_DELETE"));
    }

    public ItemsConfirmDialog(SCDialogSupport dlgSupport, String title, ASEBaseItem2 item,
                              ArrayList items, int nameIndex) {
        // Same as the constructor above, except that item names are taken with the given
        // nameIndex.
        super(dlgSupport, new ASEPageController[] {new ItemsConfirmDialogPage(dlgSupport, title, item, 
                                    106, items, nameIndex,
                                    null, "HELP_ASEP_DLG_CONFIRM_DELETE_1252")});
        _page = (ItemsConfirmDialogPage) getPageControllers()[0];
        _init(ASEUtils.getString("MSG_CONFIRM_DELETE"));
    }

    public ItemsConfirmDialog(SCDialogSupport dlgSupport, String title, String introText,
                                                String helpID, ASEBaseItem2 item, 
                                                int cmdID, ArrayList items) {
        // A general confirmation with a caller-chosen command, help ID and intro text. The dialog
        // title is the title argument.
        super(dlgSupport, new ASEPageController[] {new ItemsConfirmDialogPage(dlgSupport, introText, item,
                                                            cmdID, items, helpID)});
        _page = (ItemsConfirmDialogPage) getPageControllers()[0];
        _init(title);
    }

    public ItemsConfirmDialog(SCDialogSupport dlgSupport, String title, String introText,
                              String optionText, ASEBaseItem2 item, ArrayList items) {
        // Like the delete form, but with an option checkbox text whose state isOptionSelected
        // reports afterwards.
        super(dlgSupport, new ASEPageController[] {new ItemsConfirmDialogPage(dlgSupport, introText, item,
                                                                    106, items, 
                                                                    0, optionText, "HELP_ASEP_DLG_CONFIRM_DELETE_1252")});
        _page = (ItemsConfirmDialogPage)getPageControllers()[0];
        _init(title);
    }

    /**
     * All constructors end here, so every variant is modal and resizable, with the controller
     * registered before the title is set.
     */
    private void _init(String title) {
        _dialogSupport.setDialogController(this);
        _dialogSupport.setResizable(true);
        _dialogSupport.setModal(true);
        _dialogSupport.setTitle(title);
    }

    /**
     * Must be called before the page's init runs, because init reads the flag when it builds the
     * list.
     */
    public void setShowPreview(boolean showPreview) {
        _page.setShowPreview(showPreview);
    }

    public boolean isOptionSelected() {
        return _page.isOptionSelected();
    }
}
