/*
 * Builds a modal, resizable one-page dialog for changing a role's password, titled with the role's
 * name, and registers itself as controller of its dialog support.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

class RolePasswordDialog extends ASEDialogController
{
	public RolePasswordDialog(
		SCDialogSupport dialogParent,
		RoleSO roleSO )
	{
		// The page array starts empty and is filled right after, because the page needs this
		// controller.
		super(dialogParent, new SCPageController[1]);

		_pageControllers[0] = new RolePasswordDialogPage(this, dialogParent, roleSO);

		_dialogSupport.setDialogController(this);
		_dialogSupport.setTitle(ASEUtils.getString("CHANGE_PASSWORD_FOR") + " " + roleSO.getName());
		_dialogSupport.setResizable(true);
		_dialogSupport.setModal(true);
	}
}
