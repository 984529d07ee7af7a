/*
 * Loads a job history entry's output into the page's text area when the page initialises, and puts
 * an error message there instead if initialisation is marked failed.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.dlg.JobOutputDlgGOPage;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

/**
 * Dialog BO page showing the output of a job execution
 */
class JobOutputDialogBOPage extends ASEPageController
{
	private JobHistorySO _so;
	private JobOutputDlgGOPage _go;

	public JobOutputDialogBOPage(SCDialogSupport dialogSupport,
								 JobOutputDlgGOPage page,
								 JobHistorySO so)
	{
		super(dialogSupport, page);
		_so = so;
		_go = page;
	}

	public String getHelpID()
	{
		return "HELP_SJ_JOB_HISTORY_DLG_JOB_OUTPUT_1252"; //$NON-NLS-1$
	}

	public void init() throws SQLException
	{
		String contents;
		try
		{
			// A read failure is absorbed here and leaves the text area empty, so init does not
			// throw for it.
			contents = _so.getJobOutput();
		} catch (SQLException e)
		{
			contents =  ""; //$NON-NLS-1$
		}
		_go.textArea.setText(contents);
	}

	protected void setInitFailed()
	{
		super.setInitFailed();
		_go.textArea.setText(MessageText.getString("MSG_ERROR")); //$NON-NLS-1$
	}
}
