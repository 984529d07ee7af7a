/*
 * Asks for the new database's name on the first database wizard page, then checks and stores that
 * name when the page is deployed.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;

class DatabaseWizBOPage1 extends NameWizBOPage
{

	public DatabaseWizBOPage1(DatabaseWizard parent)
	{
		super(parent, ASEImages.getDatabaseWizardImage(),
						MessageText.getString("DATABASE_WIZ_SENT_WELCOME"),
						"",
						MessageText.getString("DATABASE_WIZ_QUES_NAME"));
	}

	public void enableComponents()
	{
		// Next needs a non-empty name; Finish also needs the parent wizard to allow finishing.
		boolean on = (getObjectName().length() > 0);
		enableNextButton(on);
		enableFinishButton(( (DatabaseWizard) getParent ()).getEnableFinish() && on);
	}

        public boolean deploy() {
          String name = getObjectName();
          _so.setName( name );
	  try {
	    // A rejected name returns false before the second setName; an SQLException during the
	    // check shows the error and also returns false.
	    if (!Support.verifyObjectName( _so,
					    getJDialog(), _go.nameTextField ))
	      return( false );
	    ( (DatabaseSO)getSO() ).setName( getObjectName() );
	    return true;
	  }
	  catch( SQLException ex ) {
	    Support.showDetailsError( null, getClass(),
					    getJDialog(), ex.getMessage(), ex );
	    return false;
	  }
        }
}
