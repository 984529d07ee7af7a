/*
 * Shows the scheduler wizard's opening page: a welcome line, an introductory text, a caption and a
 * read-only field holding the job name. The name is put in by setJobName and read back by
 * getJobName, so the page only displays a name supplied by its caller.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/*
	This page displays the welcome message.
*/
public class JobSchedulerWizGOPage1 extends ASEBaseWizGOPage
{
	private ASETextField _nameField;
	/**
	 * Each of these texts is looked up by key once, when the class loads, and is shared by every
	 * instance of the page.
	 */
	private static String WELCOME_LABEL =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_WELCOME");
	private static String INTRO_LABEL =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_INTRO");
	private static String NAME_LABEL =
		ASEUtils.getString("JOBSCHED_WIZ_SENT_NAME");

	public JobSchedulerWizGOPage1()
	{
		super( ASEImages.getScheduledJobWizardImage() );

		ASALabel   welcomeLabel =
			new ASALabel( WELCOME_LABEL );
		ASEMultiLineLabel   introLabel =
			new ASEMultiLineLabel( INTRO_LABEL );
		ASALabel   nameLabel =
			new ASALabel( NAME_LABEL );

		
		_nameField = new ASETextField();
		// The user cannot type here, so getJobName returns whatever setJobName last stored, or the
		// field's initial text if setJobName was never called.
		_nameField.setEditable(false);

		add( welcomeLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( introLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( nameLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		add( _nameField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
		// The glue in the last row is the only item given vertical weight, so it takes up any
		// spare height and keeps the rows above at the top.
		add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0 );
		setPreferredSize(new Dimension (600, 0));
	}

	public void setJobName( String name )
	{
		_nameField.setText( name );
	}

	public String getJobName()
	{
		return _nameField.getText();
	}
}
