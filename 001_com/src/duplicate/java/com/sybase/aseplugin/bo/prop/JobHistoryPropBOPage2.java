package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.JobHistoryPropGOPage2;
import com.sybase.aseplugin.so.JobHistorySO;

/**
 * Job History 'Properties' dialog BO second page.
 * <P>
 * The history properties advanced page.
 */
class JobHistoryPropBOPage2 extends ASEBasePropertiesPage2
{
	private JobHistorySO _so;
	
	/*--------------------------------------------------------------------*/
	/*  C O N S T R U C T O R S											  */
	/*--------------------------------------------------------------------*/

	public JobHistoryPropBOPage2(JobHistoryProperties parent)
	{
		// invoke the parent constructor
		super(parent, new JobHistoryPropGOPage2(), 
			MessageText.getString("MSG_ADVANCED"));
		
		_so = (JobHistorySO) getSO();
		
		// the go for the dialog
		JobHistoryPropGOPage2 jpanel = (JobHistoryPropGOPage2) getJPanel();

	}
	
	/*--------------------------------------------------------------------*/
	/*  P U B L I C   M E T H O D S										  */
	/*--------------------------------------------------------------------*/

	public String getHelpID()
	{
		return "HELP_SJ_JOB_HISTORY_PROP_ADVANCED_1252";
	}
	
	/**
	 * Initializes the display.
	 */
	public void init()
	{
		JobHistoryPropGOPage2 jpanel = (JobHistoryPropGOPage2) getJPanel();
		// The state shows the raw value followed by its display form in parentheses, as "state
		// (display)".
		jpanel.stateTextLabel.setText(_so.getState() + " (" + 
			_so.getStateForDisplay() + ")");
		// The log size is trimmed before the bytes unit is appended, so padded values still read
		// as "size bytes".
		jpanel.logSizeTextLabel.setText(_so.getJobLogSize().trim() + " " + 
			MessageText.getString("MSG_BYTES"));
		// The remaining codes and messages are shown unchanged. The message fields are text areas,
		// so long text stays readable.
		jpanel.spidTextLabel.setText(_so.getSPID());
		jpanel.exitCodeTextLabel.setText(_so.getExitCode());
		jpanel.userCodeTextLabel.setText(_so.getUserCode());
		jpanel.osCodeTextLabel.setText(_so.getOsCode());
		jpanel.atatErrorTextLabel.setText(_so.getAtAtError());
		jpanel.shortMsgTextArea.setText(_so.getShortMessage());
		jpanel.longMsgTextArea.setText(_so.getLongMessage());
	}

}
