/*
 * Wizard step for execution options, showing the execution-properties panel of a
 * ScheduledJobPropGOPage2 instance that the page owns. One heading and two explanatory texts sit
 * above the panel. getTimeout, getNoLogOutput, getShared and setTimeout all forward directly to
 * that instance, so the page itself holds no option values.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/*
	This page displays the "Execution Attributes" panel
*/
public class JobSchedulerWizGOPage4 extends ASEBaseWizGOPage
{
	private ScheduledJobPropGOPage2 _propSheet;
	private static String LABEL_1 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS");
	private static String LABEL_2 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_TIMEOUT");
	private static String LABEL_3 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_LOG_OUTPUT");

	public JobSchedulerWizGOPage4()
	{
		super( ASEImages.getScheduledJobWizardImage() );

		// This sheet is separate from the sheets on the other wizard pages. setTimeout and
		// getTimeout both work on this one instance.
		_propSheet = new ScheduledJobPropGOPage2();
		ASAPanel   execPropPanel = _propSheet.getExecPropPanel();
		ASALabel   label_1 =
			new ASALabel( LABEL_1 );
		ASEMultiLineLabel   label_2 =
			new ASEMultiLineLabel( LABEL_2 );
		ASEMultiLineLabel   label_3 =
			new ASEMultiLineLabel( LABEL_3 );

		add( label_1, 1, 0, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( label_2, 1, 1, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( label_3, 1, 2, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( execPropPanel, 1, 3, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in the last row is the only item with vertical weight, so it absorbs spare
		// height and keeps the texts and the panel at the top.
		add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}

	/**
	 * Returns the timeout as an int, read from the sheet's timeout field.
	 */
	public int getTimeout()
	{
		return _propSheet.getTimeoutField();
	}

	public boolean getNoLogOutput()
	{
		return _propSheet.getNoLogOutputField();
	}

	public boolean getShared()
	{
		return _propSheet.getSharedField();
	}

	/**
	 * Writes into the same sheet field that getTimeout reads, so the value set here is the one
	 * read back unless the field is changed in between.
	 */
	public void setTimeout( int timeout )
	{
		_propSheet.setTimeoutField( timeout );
	}
}
