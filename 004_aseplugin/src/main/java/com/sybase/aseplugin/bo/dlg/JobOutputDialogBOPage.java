/*
 * Fills the dialog's text area with the output fetched from the job history object when the page
 * initializes. If initialization is marked as failed, the text area shows the localized error
 * message instead.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.JobOutputDlgGOPage;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

class JobOutputDialogBOPage extends ASEPageController
{
	public  JobOutputDialogBOPage(SCDialogSupport dialogSupport,
			JobOutputDlgGOPage mainPage, JobHistorySO inSO)
	{
		super(dialogSupport, mainPage);
		_so = inSO;
		_go = mainPage;
	}

	// override getHelpID
	public String getHelpID()
	{
		return "HELP_SJ_JOB_HISTORY_DLG_JOB_OUTPUT_1252";
	}

	// override init
	public void init() throws SQLException
	{
		String output;

		try
		{
			output = _so.getJobOutput();
		}
		catch (SQLException ex)
		{
			// A failed fetch gives an empty text area rather than an error, so init never throws
			// for this case.
			output = "";
		}

		_go.textArea.setText(output);
	}

	protected void setInitFailed()
	{
		super.setInitFailed();
		_go.textArea.setText(ASEUtils.getString("MSG_ERROR"));
	}

	private JobHistorySO _so;
	private JobOutputDlgGOPage _go;
}
