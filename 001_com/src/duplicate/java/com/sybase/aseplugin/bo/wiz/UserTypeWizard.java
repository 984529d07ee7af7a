package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.so.UserTypeSO;
import com.sybase.central.SCPageController;

/**
 * This is the wizard for creating a new user-defined type on the server. The wizard is separated into four unique pages:
 * CreateUserTypePage, OptionsUserTypePage, Options2UserTypePage, and SummaryUserTypePage.
 *
 */
public class UserTypeWizard extends ASEBaseWizardDialog2
{
	private static int _numUserTypesCreated = 0;

	/**
	 * This is the constructor that's invoked to add a new user-defined type.
	 * @param so the user-defined type's SO
	 * @param bo the user-defined types container BO
	 */
	public UserTypeWizard(UserTypeSO so, UserTypesCtrBO bo)
	{        	
        // The title comes from the MSG_ADD_UDT message.
        super (so, bo, MessageText.getString("MSG_ADD_UDT")); //$NON-NLS-1$
    }

	/**
	 * Returns an array of SCPageController that contols the pages of the wizard.
	 * The wizard has a page, a graphical object (GO) and a business object (BO) for each page of the
	 * wizard.
	 *
	 * @return An array of the wizard's SCPageController to be invoked sequentially by the wizard's dialog.
	 */
	public SCPageController[] getPages()
	{
		// The array order is the order the dialog shows the pages: create, options, more options,
		// summary.
		return new SCPageController[]
		{
			new CreateUserTypePage(this),
			new OptionsUserTypePage(this),
			new Options2UserTypePage(this),
			new SummaryUserTypePage(this)
		};
	}

} /* end of UserTypeWizard class */
