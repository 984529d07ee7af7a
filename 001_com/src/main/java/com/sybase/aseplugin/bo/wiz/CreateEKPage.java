/*
 * Name-and-owner page of the encryption key wizard. The owner choices and the default owner come
 * from the key's database SO. On Next the typed name and the chosen owner are copied into the
 * EncryptionKeySO, and the name is validated first.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EncryptionKeySO;

import java.sql.SQLException;
import java.util.List;

class CreateEKPage extends NameOwnerWizBOPage
{

	EncryptionKeySO _so; 
	
	public CreateEKPage(EncryptionKeyWizard parent)
	{		
		super(
			parent,
			ASEImages.getForeignKeyWizardImage(),
			"",
			MessageText.getString("ENCRYPTION_KEY_WIZ_INTRO"),
			MessageText.getString("LABC_ENCRYPTION_KEY_NAME"),
			MessageText.getString("ENCRYPTION_KEY_WIZ_QUES_CREATOR")
		);
		_so = (EncryptionKeySO)getSO(); 
	}

	public List getOwnerList() throws SQLException
	{
		// The database's current user becomes the default owner before the list is returned.
		setDefaultOwner(_so.getDatabaseSO().getCurrentUser());
		return _so.getDatabaseSO().getOwnerList();
	}
	
	public int onWizardNext()
	{
		// The name is stored before verifyObjectName runs, so the check sees the new name. Returns
		// -1 to stay on the page if the name is rejected or a SQLException occurs, and 0 after the
		// owner is stored.
		String s = getObjectName();
		_so.setName(s);		
		try
		{
			if(!Support.verifyObjectName(_so,getJDialog(),_go.nameTextField))
				return -1;
			String name = getOwnerName();
			_so.setOwner(name);
			return 0;
		}
		catch(SQLException e)
		{
			Support.showDetailsError(null, getClass(), getJDialog(),e.getMessage(),e);		
			return -1;
		}
	}
}
