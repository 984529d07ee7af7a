package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.JobOutputDlgGOPage;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Dialog showing the output of a job execution.
 */
public class JobOutputDialog extends ASEDialogController
{
	/**
	 * @param parent The parent container for the dialog
	 * @param so The job history entry whose output is shown
	 */
	public static boolean showDialog(Container parent, JobHistorySO so)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		JobOutputDialog dlgController = new JobOutputDialog(dialogSupport, so);
		dialogSupport.setDialogController(dlgController);

		String t = MessageText.getString("LABC_EXECUTION_ID"); //$NON-NLS-1$

		// Title is "<execution-id label> <id> <dialog title>", joined by single spaces.
		String title = t + " " + so.getID() + " " +  //$NON-NLS-1$ //$NON-NLS-2$
						MessageText.getString(
							"JOB_OUTPUT_DLG_TITLE"); //$NON-NLS-1$

		dialogSupport.setTitle(title);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		// Returns whatever render() reports for the modal dialog.
		return dialogSupport.render();
	}

	public JobOutputDialog(SCDialogSupport dialogSupport,
						   JobHistorySO so)
	{
		// One page only. Its slot is filled after super() returns, and the page wraps the given
		// history entry.
		super(dialogSupport, new SCPageController[1]);
		_pageControllers[0] = new JobOutputDialogBOPage(
			dialogSupport, new JobOutputDlgGOPage(), so);
	}
}
