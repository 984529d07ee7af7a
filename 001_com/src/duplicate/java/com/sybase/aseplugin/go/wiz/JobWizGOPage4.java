/*
 * Builds a wizard page of three job options, each a multi-line explanation followed by its check
 * box, stacked in rows 0 to 5 of a single column. The constructor creates the components and adds
 * them in pairs, and glue in row 6 takes the extra height. The three check boxes are public so the
 * wizard can read and set their states. The page itself attaches no listeners.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobWizGOPage4 extends ASEBaseWizGOPage
{	
	/**
	 * Construct this panel
	 */
	public JobWizGOPage4()
	{
		super(ASEImages.getJobWizardImage());

		concurrencyCheckBox		= new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_CONCURRENCY"));
		concurrencyCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_CONCURRENCY"));
	
		// SHARED_LABEL and the other label strings are static, so they are filled when the class
		// is initialized, before any instance exists. This holds even though they are declared
		// after the instance fields.
		_descriptionLabel2 = new ASEMultiLineLabel(SHARED_LABEL);

		sharedCheckBox = new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_SHARED"));
		sharedCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_SHARED"));

		_descriptionLabel3 = new ASEMultiLineLabel(RUN_AS_OWNER_LABEL);

		runAsOwnerCheckBox		= new ASACheckBox(MessageText.getString("JOB_PROP_CHKB_RUN_AS_OWNER"));
		runAsOwnerCheckBox.setMnemonic(Support.getMnemonic("JOB_PROP_MNEM_RUN_AS_OWNER"));

		this.add(_descriptionLabel1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(concurrencyCheckBox,1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(_descriptionLabel2, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(sharedCheckBox,	 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(_descriptionLabel3, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(runAsOwnerCheckBox, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// This glue is the only component with a nonzero y weight, so it takes all leftover height
		// and keeps the option rows packed at the top.
		this.add(Box.createGlue(),	 1, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,   ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASACheckBox concurrencyCheckBox;		// Should the job allow concurrency?
	public ASACheckBox sharedCheckBox;			// Should the job be shared?
	public ASACheckBox runAsOwnerCheckBox;		// Should job be run as the job owner?

	// private components
	private ASEMultiLineLabel _descriptionLabel1 =	new ASEMultiLineLabel(CONCURRENCY_LABEL);
	private ASEMultiLineLabel _descriptionLabel2;
	private ASEMultiLineLabel _descriptionLabel3;


	/**
	 * Each string is looked up once, when the class is initialized, rather than once per page
	 * instance.
	 */
	private static String CONCURRENCY_LABEL =		MessageText.getString("JOB_WIZ_SENT_CONCURRENCY");
	private static String SHARED_LABEL =			MessageText.getString("JOB_WIZ_SENT_SHARED");
	private static String RUN_AS_OWNER_LABEL =		MessageText.getString("JOB_WIZ_SENT_RUN_AS_OWNER");
}
