package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * The controller class for add mutually exclusive role dialog.
 */
class AddRoleExclusiveDialog extends ASEDialogController {

	private AddRoleExclusivePage _dlgPage;

	private SCDialogSupport _dlgLocal;

	public AddRoleExclusiveDialog(SCDialogSupport dlgLocal, Vector roles, Vector data) {
		// The array is filled after super returns, because the page constructor needs this dialog.
		super(dlgLocal, new SCPageController[1], 0);
		_dlgLocal = dlgLocal;
		_pageControllers[0] = new AddRoleExclusivePage(this, _dlgLocal, roles, data);
		_dlgPage = (AddRoleExclusivePage)_pageControllers[0];
	}

	/**
	 * Shows the dialog.
	 *
	 * @param dialogSupport The dialogSupport parameter describes the dialog window that it is to be displayed in.
	 * @param roles The column headers of the role table.
	 * @param data The rows of the role table.
	 * @return The dialog controller of this page.
	 */
	public static AddRoleExclusiveDialog showDialog(SCDialogSupport dialogSupport, Vector roles, Vector data) {
		AddRoleExclusiveDialog dialogController = new AddRoleExclusiveDialog(
				dialogSupport,
				roles,
				data);
		// Only configures the modal dialog. The caller must call render, then read getSelected and
		// getExclusiveType.
		dialogSupport.setDialogController(dialogController);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		dialogSupport.setTitle(ASEUtils.getString("MSG_ADD_MUTUALLY_EXCLUSION_ROLE"));
		return dialogController;
	}

	/**
	 * Renders the dialog.
	 *
	 * @return The result of rendering the dialog.
	 */
	public boolean render() {
		return _dialogSupport.render();
	}

	/**
	 * Get the selected rows of the role table.
	 *
	 * @return The row indexes the user selected.
	 */
	public int[] getSelected() {
		return _dlgPage.getSelected();
	}

	/**
	 * Get the exclusive type selected.
	 *
	 * @return The exclusive type user selected.
	 */
	public String getExclusiveType() {
		return _dlgPage.getExclusiveType();
	}
}
