package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The default BO controller for the ShutdownWaitDialog.
 */
public class ShutdownWaitDialog extends ASEDialogController {

	/**
	 * Single page; every getter below delegates to it.
	 */
	private ShutdownWaitDialogBOPage _page;

	/**
	 * Basic static function.
	 * 
	 * @param frame
	 *            The frame that will be used as the parent of the dialog.
	 */
	static public ShutdownWaitDialog getDialog(Container frame,
			ServerSO server) {

		// Builds a modal, resizable dialog with the shutdown title around a new dialog support.
		// Call render to show it.
		SCDialogSupport dialogSupport = Support.createDialogSupport(frame);
		ShutdownWaitDialog controller = new ShutdownWaitDialog(dialogSupport,
				server);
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
	public ShutdownWaitDialog(SCDialogSupport dialogSupport, ServerSO server) {
		super(dialogSupport, new SCPageController[1]);

		// The page receives this controller along with the dialog support and server.
		_page = new ShutdownWaitDialogBOPage(dialogSupport, this, server);

		_pageControllers[0] = _page;
	}

	/**
	 * Check whether connections are to be closed.
	 * 
	 * @return whether connections are to be closed.
	 */
	public boolean isClosingConnections() {
		// The answer comes from the page's controls at the time of the call.
		return _page.isClosingConnections();
	}

	/**
	 * Get the miniutes to wait.
	 * 
	 * @return the miniutes to wait.
	 */
	public int getWaitMinutes() {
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
