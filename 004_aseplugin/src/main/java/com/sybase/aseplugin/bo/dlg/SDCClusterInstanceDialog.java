/*
 * Opens a modal, resizable dialog with a single page for one cluster server instance. showDialog
 * creates the dialog support, builds this controller with its page, registers the controller, sets
 * the title and returns the result of render.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.go.dlg.SDCClusterInstanceDlgGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class SDCClusterInstanceDialog  extends ASEDialogController
{

	private SDCClusterInstanceDialogBOPage _page;

	/**
	 * Private, so the dialog is only built through showDialog. All arguments are passed unchanged
	 * to the page.
	 */
	private SDCClusterInstanceDialog(SCDialogSupport dialogSupport, IServer server, SDCClusterSO srvSO, int count, boolean editMode, SDCClusterWizard wiz) {
		super(dialogSupport, new SCPageController[1]);

		// Create the page and set it into the page collection.
		_page = new SDCClusterInstanceDialogBOPage(dialogSupport, server, srvSO, new SDCClusterInstanceDlgGOPage(),count, editMode , wiz);
		// The base controller's one-slot page array holds the page.
		_pageControllers[0] = _page;

	}

	/**
	 * Shows the cluster instance dialog and returns a boolean to indicate success.
	 */
	public static boolean showDialog(Container parent, IServer server, SDCClusterSO srvSO, int count, boolean editMode, SDCClusterWizard wiz) {
		SCDialogSupport dialogSupport =
			Support.createDialogSupport(parent);

		// Instantiate the controller object
		ASEDialogController dialogController =
			new SDCClusterInstanceDialog(dialogSupport, server, srvSO, count, editMode, wiz);
		// The controller is registered before render so the support can drive the page.
		dialogSupport.setDialogController(dialogController);

		dialogSupport.setTitle(ASEUtils.getString("SDC_CLUSTER_INSTANCE_DLG"));

		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);

		// Display the dialog
		return dialogSupport.render();
	}

	/**
	 * Render this Dialog
	 */
	public boolean render() {
		// Delegates to the dialog support held by the base controller.
		return _dialogSupport.render();
	}


}
