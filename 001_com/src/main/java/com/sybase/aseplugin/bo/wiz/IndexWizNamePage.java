/*
 * First page of the index wizard: it asks for the index name, and on Next it writes the name into
 * the shared IndexSO and checks it before the wizard may advance.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.IndexSO;

import java.sql.SQLException;

//================================================================
//                   BO Page 1
//================================================================

class IndexWizNamePage extends NameWizBOPage
{
	private IndexSO _so = (IndexSO)getSO();
	
	public IndexWizNamePage(IndexWizard proxyWiz)
	{
		super(proxyWiz,
			 ASEImages.getIndexWizardImage(),
			 MessageText.getString("INDEX_WIZ_SENT_WELCOME_INDEX"),
			 MessageText.getString("INDEX_WIZ_SENT_INTRO_INDEX"),
			 MessageText.getString("INDEX_WIZ_QUES_NAME_INDEX"));
	}
	
	public int onWizardNext()
	{
        // The name is stored before verification, so the SO holds it even when the check keeps the
        // wizard on this page.
        _so.setName( getObjectName() );
        try {
            // 0 lets the wizard move on, -1 keeps it on this page
            if(Support.verifyObjectName(_so, getJDialog(), _go.nameTextField))
                return 0;
            else
                return -1;
        }
        catch(SQLException e) {
            // A database error during verification is shown to the user and treated like a failed
            // check.
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
            return -1;
        }
	}
}
