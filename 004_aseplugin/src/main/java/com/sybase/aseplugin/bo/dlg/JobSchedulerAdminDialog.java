package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage1;
import com.sybase.aseplugin.go.dlg.JobSchedulerAdminDlgGOPage2;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.central.SCDialogSupport;

/**
* The BO for the scheduler administration dialog.  It comes up modally,
* containing two pages.
* <br>The first page is the general information & controls.
* <br>The second page is the itemized information and controls.
*/
public class JobSchedulerAdminDialog extends ASEDialogController
{
	/**
	 * Both pages get the same SO, so settings read and written on either tab go through one
	 * object.
	 */
	public JobSchedulerAdminDialog (SCDialogSupport ds, JobSchedulerAdminSO so)
	{
		super(ds, new ASEPageController[]
				{new JobSchedulerAdminDialogBOPage1(ds, new JobSchedulerAdminDlgGOPage1(), so),
				new JobSchedulerAdminDialogBOPage2(ds, new JobSchedulerAdminDlgGOPage2(), so)
				}, 2);
		_init();
	}

	/**
	 * Registers this controller with the dialog support and makes the dialog modal and resizable.
	 * It does not render the dialog, so that is left to whoever constructs it.
	 */
	private void _init()
	{
		_dialogSupport.setDialogController(this);
		_dialogSupport.setTitle(ASEUtils.getString("JS_ADMIN_SENT_TITLE"));
		_dialogSupport.setResizable(true);
		_dialogSupport.setModal(true);
	}
}
