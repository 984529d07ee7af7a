/*
 * Name page for CheckConstraintWizard, built on NameWizBOPage with the index wizard image and the
 * check constraint welcome, intro and name-question message texts.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class CheckConstraintWizBOPage1 extends NameWizBOPage
{

	//
	//	CONSTRUCTOR
	//

	public CheckConstraintWizBOPage1(CheckConstraintWizard wizard)
	{
		super(wizard, ASEImages.getIndexWizardImage(),
			  MessageText.getString("CHECK_CONSTRAINT_WIZ_SENT_WELCOME"),
			  MessageText.getString("CHECK_CONSTRAINT_WIZ_SENT_INTRO"),
			  MessageText.getString("CHECK_CONSTRAINT_WIZ_QUES_NAME"));
	}
}
