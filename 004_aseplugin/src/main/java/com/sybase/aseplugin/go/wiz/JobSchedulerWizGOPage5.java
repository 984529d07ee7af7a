/*
 * Wizard step for what happens after a job runs, showing the post-execution panel of a
 * ScheduledJobPropGOPage2 instance that the page owns. A heading and two explanatory texts sit
 * above the panel. The page has no setters, so its two getters report the panel's state as it
 * stands when they are called.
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
	This page displays the "Post Execution Attributes" panel
*/
public class JobSchedulerWizGOPage5 extends ASEBaseWizGOPage
{
	private ScheduledJobPropGOPage2 _propSheet;
	private static String LABEL_1 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS");
	private static String LABEL_2 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE");
	private static String LABEL_3 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION");

	public JobSchedulerWizGOPage5()
	{
		super( ASEImages.getScheduledJobWizardImage() );

		// The page creates its own sheet and puts only that sheet's post-execution panel on the
		// page.
		_propSheet = new ScheduledJobPropGOPage2();
		ASAPanel   postPropPanel = _propSheet.getPostPropPanel();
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
		add( postPropPanel, 1, 3, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in the last row is the only item with vertical weight, so it takes up spare
		// height and the content stays at the top.
		add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}

	/**
	 * Reads the disable-on-failure flag from the sheet at the time of the call.
	 */
	public boolean getDisableOnFailure()
	{
		return _propSheet.getDisableOnFailureField();
	}

	/**
	 * Reads the delete-on-completion flag from the same sheet.
	 */
	public boolean getDeleteOnCompletion()
	{
		return _propSheet.getDeleteOnCompletionField();
	}
}
