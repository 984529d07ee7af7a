/*
 * Shows a modal dialog for choosing a database owner. The constructor itself shows the dialog, so
 * constructing it blocks until the user closes it, and the result of render is discarded.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChangeUserPageDialog extends ASEDialogController {
    public ChangeUserPageDialog(SCDialogSupport ds, DatabaseSO dbso, Vector loginVector, String user, JLabel jlabelTransfer,
	    JTextField jOwner) {
	super(ds, new ASEPageController[] { new ChangeUserPageDialogBOPage(ds, dbso, loginVector, user, jlabelTransfer, jOwner) });
	// This runs after super has registered the page, so the dialog appears fully built.
	showDialog(ds);
    }

    public boolean showDialog(SCDialogSupport ds) {
	ds.setDialogController(this);
	ds.setTitle(MessageText.getString("MSG_CHOOSE_OWNER_TITLE"));
	ds.setResizable(true);
	ds.setModal(true);
	return ds.render();
    }
}
