/*
 * Wizard page that collects a new view's name and owner and keeps Next and Finish enabled only
 * while both are filled in. On deploy it copies them onto the view object after a name check.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ViewSO;

import java.sql.SQLException;
import java.util.List;

class CreateViewWizPage extends NameOwnerWizBOPage
{
    private ViewSO _so;

    public CreateViewWizPage(ViewWizard w)
    {
        super(w, ASEImages.getViewWizardImage(),
		MessageText.getString("VIEW_WIZ_SENT_WELCOME"),
		MessageText.getString("VIEW_WIZ_SENT_INTRO"),
		MessageText.getString("VIEW_WIZ_QUES_NAME"),
		MessageText.getString("VIEW_WIZ_QUES_CREATOR"));
        _so = (ViewSO)getSO();
    }

    public List getOwnerList()
	throws SQLException
    {
	setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
        return _so.getDatabaseSO().getOwnerList();
    }

    /**
     * Both fields must be non-empty. The same flag drives Next, Finish and the page-modified
     * state.
     */
    public void enableComponents()
    {
        boolean b = getObjectName().length() > 0 && getOwnerName().length() > 0;
        enableNextButton(b);
        enableFinishButton(b);
        setPageModified(b);
    }

    /**
     * Shows an error and returns false if the name fails hasValidName or a SQLException occurs.
     * The name is stored on the view either way, but the owner is set only when the name is valid.
     */
    public boolean deploy()
    {
        String s = getObjectName();
        _so.setName(s);
	boolean isValid = true;
	try
	{
	    if (_so.hasValidName())
	    {
		_so.setOwner(getOwnerName());
	    }
	    else
	    {
		MessageText msg = new MessageText(
			MessageText.getString("ERR_INVALID_NAME_ENTRY"),
			_so.getName());
		Support.showError(null, this.getClass(), getJDialog(), msg.toString());
		isValid = false;
	    }
	}
	catch (SQLException se)
	{
	     Support.showDetailsError(null, this.getClass(),
		getJDialog(), se.getMessage(), se);
	    isValid = false;
	}
	return isValid;
    }
}
