/*
 * Wraps one ChangePasswordDialogPage for the given login in a modal, resizable dialog titled with
 * the supplied text followed directly by the login name; the caller renders it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Provides a dialog which allows change user password infomation.
 */
public class ChangePasswordDialog extends ASEDialogController  {

    public ChangePasswordDialog(SCDialogSupport ds, String dialogTitle, LoginSO loginSO, int _minLoginPasswordLength) {
	super(ds, new SCPageController[1]);
	_pageControllers[0] = new ChangePasswordDialogPage(ds, loginSO,_minLoginPasswordLength);
	_dialogSupport.setDialogController(this);
	_dialogSupport.setTitle(dialogTitle+loginSO.getName());
	_dialogSupport.setResizable(true);
	_dialogSupport.setModal(true);
    }
}
