package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.JobHistoryPropGOPage1;
import com.sybase.aseplugin.so.JobHistorySO;

/**
 * Job History 'Properties' dialog BO first page.
 * <P>
 * The history properties general page.
 */
class JobHistoryPropBOPage1 extends ASEBasePropertiesPage2
{
	private JobHistorySO _so;
	
	/*--------------------------------------------------------------------*/
	/*  C O N S T R U C T O R S											  */
	/*--------------------------------------------------------------------*/

	public JobHistoryPropBOPage1(JobHistoryProperties parent)
	{
		// invoke the parent constructor
		super(parent, new JobHistoryPropGOPage1(), 
			MessageText.getString("MSG_GENERAL"));
		
		// The page only displays values. There is no deploy, so nothing typed here reaches the
		// server.
		_so = (JobHistorySO) getSO();
		
		// the go for the dialog
		JobHistoryPropGOPage1 jpanel = (JobHistoryPropGOPage1) getJPanel();
	}
	
	/*--------------------------------------------------------------------*/
	/*  P U B L I C   M E T H O D S										  */
	/*--------------------------------------------------------------------*/

	public String getHelpID()
	{
		return "HELP_SJ_JOB_HISTORY_PROP_GENERAL_1252";
	}
	
	/**
	 * Initializes the display.
	 */
	public void init()
	{
		// The panel is fetched again here because the constructor's local reference is not kept.
		JobHistoryPropGOPage1 jpanel = (JobHistoryPropGOPage1) getJPanel();
		// Each label shows the SO's string as given, with no formatting.
		jpanel.idTextLabel.setText(_so.getID());
		jpanel.sjobidTextLabel.setText(_so.getSJID());
		jpanel.jobNameTextLabel.setText(_so.getJobName());
		jpanel.schedNameTextLabel.setText(_so.getScheduleName());
		jpanel.serverTextLabel.setText(_so.getServer());
		jpanel.reqUserTextLabel.setText(_so.getRequestor());
		jpanel.runUserTextLabel.setText(_so.getExecutedAs());
		jpanel.startedTextLabel.setText(_so.getStartTime());
		jpanel.endedTextLabel.setText(_so.getEndTime());
	}

}
