/*
 * First page of the group wizard, which asks for the group name. Next, Finish and the
 * page-modified flag all follow whether a name has been typed.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class CreateGroupWizPage extends NameWizBOPage
{

	public CreateGroupWizPage(GroupWizard parent)
	{		
		super(
			parent,
			ASEImages.getGroupWizardImage(),
			MessageText.getString("GROUP_WIZ_SENT_WELCOME"),
			MessageText.getString("GROUP_WIZ_SENT_INTRO"),
			MessageText.getString("GROUP_WIZ_QUES_NAME")
		);
	}

	public void enableComponents()
	{
		// Any name of one or more characters enables both buttons. An empty field disables them
		// and clears the modified flag.
		boolean flag = getObjectName().length() > 0;

		enableNextButton(flag);
		enableFinishButton(flag);
		setPageModified(flag);
	}

}
