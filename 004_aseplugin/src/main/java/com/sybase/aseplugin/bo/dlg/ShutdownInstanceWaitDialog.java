package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The default BO controller for the ShutdownInstanceWaitDialog.
 */
public class ShutdownInstanceWaitDialog extends ASEDialogController {

	/**
	 * Single page whose radio buttons and combo box the getters read.
	 */
	private ShutdownInstanceWaitDialogBOPage _page;

	/**
	 * Basic static function.
	 * 
	 * @param frame
	 *            The frame that will be used as the parent of the dialog.
	 */
	static public ShutdownInstanceWaitDialog getDialog(Container frame,
			ServerSO server) {

		// Builds a modal, resizable dialog around a new dialog support. Call render to show it.
		SCDialogSupport dialogSupport = Support.createDialogSupport(frame);
		ShutdownInstanceWaitDialog controller = new ShutdownInstanceWaitDialog(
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
	public ShutdownInstanceWaitDialog(SCDialogSupport dialogSupport,
			ServerSO server) {
		super(dialogSupport, new SCPageController[1]);

		// The page receives this controller as well as the dialog support and server.
		_page = new ShutdownInstanceWaitDialogBOPage(dialogSupport, this,
				server);

		_pageControllers[0] = _page;
	}

	/**
	 * Check whether wait is selected.
	 * 
	 * @return whether wait is selected.
	 */
	public boolean isWait() {
		// isWait and isNoWait read two separate radio buttons.
		return _page.isWait();
	}

	/**
	 * Get the miniutes to wait.
	 * 
	 * @return the miniutes to wait.
	 */
	public int getWaitMinutes() {
		// 1 for the first combo entry, otherwise five times the entry index.
		return _page.getWaitMinutes();
	}

	/**
	 * Check whether nowait is selected.
	 * 
	 * @return whether nowait is selected.
	 */
	public boolean isNoWait() {
		return _page.isNoWait();
	}

}
