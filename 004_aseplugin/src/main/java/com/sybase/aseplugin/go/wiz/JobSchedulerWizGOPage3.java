/*
 * Wizard step for choosing a server, showing the server panel of a ScheduledJobPropGOPage2
 * instance that the page owns, under a heading. setServers loads the choices and getServer reads
 * the current value, both forwarding to that instance.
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

public class JobSchedulerWizGOPage3 extends ASEBaseWizGOPage
{
	private ScheduledJobPropGOPage2 _propSheet;
	private static String LABEL_1 =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_CHOOSE_SERVER");

	public JobSchedulerWizGOPage3()
	{
		super( ASEImages.getScheduledJobWizardImage() );

		// Only the server panel is placed on the page; the sheet object itself is not added.
		_propSheet = new ScheduledJobPropGOPage2();
		ASAPanel   serverPanel = _propSheet.getServerPanel();

		add( new ASEMultiLineLabel( LABEL_1 ), 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( serverPanel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
	}

	public String getServer()
	{
		return _propSheet.getServerField();
	}

	/**
	 * Takes a raw Vector and passes it straight to the sheet.
	 */
	public void setServers( Vector serversVector )
	{
		_propSheet.setServersField( serversVector );
	}
}
