package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The default BO controller for the Shutdown confirm dialog.
 */
public class ShutdownConfirmDialog extends ASEDialogController {

	/**
	 * The single page that holds the user's choices. The getters below read its controls.
	 */
	private ShutdownConfirmDialogPage _page;


	/**
	 * Basic static function.
	 * 
	 * @param frame
	 *            The frame that will be used as the parent of the dialog.
	 */
	static public ShutdownConfirmDialog getDialog(Container frame, ServerSO server) {

		// Builds a modal, resizable dialog around a new dialog support. Call render to show it.
		SCDialogSupport dialogSupport = Support.createDialogSupport(frame);
		ShutdownConfirmDialog controller = new ShutdownConfirmDialog(
				dialogSupport, server);
		dialogSupport.setDialogController(controller);
		dialogSupport.setTitle(ASEUtils.getString("CONTEXT_MENU_SHUTDOWN"));
		dialogSupport.setResizable(true); // make the dialog resizable
		dialogSupport.setModal(true);
		return controller;
	}

	/**
	 * Renders the dialog and returns whether it was rendered successfully.
	 * 
	 * @return True based on whether the dialog was configureds
	 *         successfully.
	 */
	public boolean render() {
		return _dialogSupport.render();
	}

	// Constructor
	private ShutdownConfirmDialog(SCDialogSupport dialogSupport,
			ServerSO server) {
		// Private, so instances come only from getDialog, which also registers the controller.
		super(dialogSupport, new SCPageController[1]);

		_page = new ShutdownConfirmDialogPage(dialogSupport, server);
		_pageControllers[0] = _page;
	}

	/**
	 * Check whether nowait is selected.
	 * 
	 * @return whether nowait is selected.
	 */
	public boolean isNoWait() {
		return _page.isNoWait();
	}

	/**
	 * Get the miniutes to remind the connected users.
	 * 
	 * @return the miniutes to remind the connected users.
	 */
	public int getReminderMinutes() {
		// 1 for the first combo entry, otherwise five times the entry index.
		return _page.getReminderMinutes();
	}

}
