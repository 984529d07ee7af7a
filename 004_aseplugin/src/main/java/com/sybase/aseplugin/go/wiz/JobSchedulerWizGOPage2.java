/*
 * Wizard step for picking a schedule, built from the schedule panel of a ScheduledJobPropGOPage2
 * instance that the page creates and owns. The page adds only a heading above that panel.
 * setSchedules loads the choices, the getters read the selection back, and each of them forwards
 * to that same instance.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

public class JobSchedulerWizGOPage2 extends ASEBaseWizGOPage
{
	private ScheduledJobPropGOPage2   _propSheet;
	private static String LABEL_1 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE");

	public JobSchedulerWizGOPage2()
	{
		super( ASEImages.getScheduledJobWizardImage() );

		// Each wizard page builds its own sheet, so a choice made here lives only in this
		// instance.
		_propSheet = new ScheduledJobPropGOPage2();
		ASAPanel   schedulePanel = _propSheet.getSchedulePanel();

		add( new ASEMultiLineLabel( LABEL_1 ), 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( schedulePanel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}

	public String getScheduleName()
	{
		return _propSheet.getScheduleName();
	}

	public String getScheduleOwner()
	{
		return _propSheet.getScheduleOwner();
	}

	/**
	 * Gives the row selected in the sheet, not a schedule name or owner.
	 */
	public int getScheduleNdx()
	{
		return _propSheet.getSelectedScheduleRow();
	}

	public void setSchedules( Vector schedulesVector )
	{
		_propSheet.setScheduleField( schedulesVector );
	}

	/**
	 * The listener is typed as Object and is handed on unchanged to the sheet.
	 */
	public void addAllListener( Object   listener )
	{
		_propSheet.addAllListener( listener );
	}
}
