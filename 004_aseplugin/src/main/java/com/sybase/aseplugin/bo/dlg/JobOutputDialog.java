/*
 * Builds and shows a modal, resizable dialog with one page that displays the output of a single
 * job execution. The static showDialog creates the dialog support and installs this controller,
 * whose page wraps the given history object. It titles the window with that execution's ID and
 * returns the result of rendering.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobOutputDlgGOPage;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class JobOutputDialog extends ASEDialogController
{
	public static boolean showDialog(Container parent, JobHistorySO so)
	{
		SCDialogSupport ds = Support.createDialogSupport(parent);
		ds.setDialogController(new JobOutputDialog(ds, so));
		ds.setTitle(ASEUtils.getString("LABC_EXECUTION_ID")+" "+so.getID()+
			" "+ASEUtils.getString("JOB_OUTPUT_DLG_TITLE"));
		ds.setResizable(true);
		ds.setModal(true);
		return ds.render();
	}

	public JobOutputDialog(SCDialogSupport dialogSupport, JobHistorySO so)
	{
		// A one-slot array goes to the superclass, and the slot is filled just below through the
		// inherited _pageControllers field.
		super(dialogSupport, new SCPageController[1]);

		_pageControllers[0] =
			new JobOutputDialogBOPage(dialogSupport, new JobOutputDlgGOPage(), so);
	}
}
