package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

/**
 * This class is the name page of the Unique Constraint wizard.
 * It simply extends the NameWizBOPage parent class.
 *
 */
class UniqueConstraintWizNamePage extends NameWizBOPage
{

	/**
	 * Constructor for a <code>UniqueConstraintWizNamePage</code>.
	 * @param wizard the wizard that owns this page
	 */
	public UniqueConstraintWizNamePage(UniqueConstraintWizard wizard)
	{
		// Only the image and the three message strings are set here. Name entry is handled by
		// NameWizBOPage.
		super(wizard, ASEImages.getIndexWizardImage(),
								   MessageText.getString("UNIQUE_CONTRAINT_WIZ_SENT_WELCOME"), //$NON-NLS-1$
								   MessageText.getString("UNIQUE_CONTRAINT_WIZ_SENT_INTRO"), //$NON-NLS-1$
								   MessageText.getString("UNIQUE_CONTRAINT_WIZ_QUES_NAME")); //$NON-NLS-1$
	}

} /* end of UniqueConstraintWizNamePage class */
