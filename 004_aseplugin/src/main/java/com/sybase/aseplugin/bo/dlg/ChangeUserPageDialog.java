/*
 * Builds a dialog with one ChangeUserPageDialogBOPage for choosing an owner and renders it during
 * construction.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ChangeUserPageDialog extends ASEDialogController {

    public ChangeUserPageDialog(SCDialogSupport ds,
				DatabaseSO _databaseSO, Vector userNameList, String userName, 
				JLabel userNameLabel, JTextField userNameField) {
	super(ds, new ASEPageController[] { new ChangeUserPageDialogBOPage(
						ds, _databaseSO, userNameList, userName, userNameLabel, userNameField)
	});
	// The boolean from showDialog is discarded by the constructor.
	showDialog(ds);
    }

    /**
     * Registers this controller, sets the title, resizing and modality, and returns whatever
     * render reports.
     */
    public boolean showDialog(SCDialogSupport ds) {
	ds.setDialogController(this);
	ds.setTitle(ASEUtils.getString("MSG_CHOOSE_OWNER_TITLE"));
	ds.setResizable(true);
	ds.setModal(true);
	return ds.render();
    }    
}
