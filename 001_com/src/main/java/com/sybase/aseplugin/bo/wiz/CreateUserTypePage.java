/*
 * Wizard page that collects a user-defined type's name and owner and stores them on the type being
 * created. Owner choices come from the type's database, with its current user as the default.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.UserTypeSO;

import java.sql.SQLException;
import java.util.List;

class CreateUserTypePage extends NameOwnerWizBOPage
{
	UserTypeSO _so;


	public CreateUserTypePage(UserTypeWizard w)
	{
		super(w,
			ASEImages.getUserTypeWizardImage(),
			MessageText.getString("UDT_WIZ_SENT_WELCOME"),
			MessageText.getString("UDT_WIZ_SENT_INTRO"),
			MessageText.getString("UDT_WIZ_QUES_NAME"),
			MessageText.getString("UDT_WIZ_QUES_CREATOR"));
		_so = (UserTypeSO)getSO();
	}

	public List getOwnerList() throws SQLException
	{
		setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
		return _so.getDatabaseSO().getOwnerList();
	}

	/**
	 * The name is set before verification, so a rejected name stays on the object. Returns -1 to
	 * stay on the page when verification fails or a SQLException occurs, and 0 after the owner is
	 * set.
	 */
	public int onWizardNext()
	{
		String s = getObjectName();
		_so.setName(s);
		try
		{
			if (!Support.verifyObjectName(_so, getJDialog(), _go.nameTextField))
			{
				return -1;
			}
			_so.setOwner(getOwnerName());
		}
		catch(SQLException se)
		{
			Support.showDetailsError(null, this.getClass(),
				getJDialog(), se.getMessage(), se);
			return -1;
		}
		return 0;
	}

}
