/*
 * Builds the modal, resizable dialog for releasing a database's quiesce tags, with one page and a
 * title naming the database, and registers itself as the support's controller.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

public class DatabaseQuiesceReleaseDialog extends ASEDialogController {
    public DatabaseQuiesceReleaseDialog(SCDialogSupport support, DatabaseSO dbSO)
    {
        // The single page gets the same support and database object.
        super(support, new ASEPageController[] { new DatabaseQuiesceReleaseDialogBOPage(support, dbSO) });

        // set the dialog title to include the name of the database
        ASEMessageText mt = new ASEMessageText(
            ASEUtils.getString("DB_QUIESCE_RELEASE_DLG_TITLE"), dbSO.getName());

        support.setDialogController(this);
        support.setTitle(mt.toString());
        support.setResizable(true);
        support.setModal(true);
    }
}
