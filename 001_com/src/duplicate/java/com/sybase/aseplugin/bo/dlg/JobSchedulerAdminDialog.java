/*
 * Builds the modal, resizable two-page job scheduler administration dialog and shows it. Both page
 * controllers receive the same scheduler object, so they read and write one shared scheduler
 * state.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage1;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage2;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Two-page dialog for administering the job scheduler.
 */
public class JobSchedulerAdminDialog extends ASEDialogController
{
	public JobSchedulerAdminDialog(SCDialogSupport dialogSupport,
								   JobSchedulerAdminSO so)
	{
		// The page array is allocated with room for two entries and filled below. Slot 0 holds the
		// task state and configuration page.
		super(dialogSupport, new SCPageController[2], 2);
		_pageControllers[0] = new JobSchedulerAdminDialogBOPage1(
								dialogSupport, 
								new JobSchedulerAdminDlgGOPage1(),
								so);
		_pageControllers[1] = new JobSchedulerAdminDialogBOPage2(
								dialogSupport, 
								new JobSchedulerAdminDlgGOPage2(),
								so);
	}

	public static boolean showDialog(Container parent, JobSchedulerAdminSO so)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		JobSchedulerAdminDialog dlgController = new JobSchedulerAdminDialog(
														dialogSupport, so);
		dialogSupport.setDialogController(dlgController);
		dialogSupport.setTitle(MessageText.getString("JS_ADMIN_SENT_TITLE"));
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		// Returns whatever render reports for the dialog.
		return dialogSupport.render();
	}
}
