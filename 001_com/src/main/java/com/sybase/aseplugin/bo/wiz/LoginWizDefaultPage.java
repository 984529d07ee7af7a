/*
 * Second page of the login wizard, which sets a login's defaults. init fills the database,
 * language and authentication combo boxes from the shared LoginSO, in that order. The getters read
 * the user's choices and fall back to defaults when nothing is selected. deploy copies the
 * database, language, full name and authentication mechanism back into the SO. Finish is enabled
 * as soon as the page is active.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.go.wiz.LoginWizGODefaultPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LoginSO;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

class LoginWizDefaultPage extends ASEBaseWizardPage2
{
	private LoginSO _so;
	private LoginWizGODefaultPage _go;

	public LoginWizDefaultPage(LoginWizard parent)
	{
		super(parent, new LoginWizGODefaultPage(), MessageText.getString("MSG_LOGIN_WIZ_PAGE2"));
        _go = (LoginWizGODefaultPage)this.getJPanel();
		_so = (LoginSO)this.getSO();
	}

	public boolean onSetActive()
	{
		this.enableFinishButton(true);
		return true;
	}

	public void init()
		throws
		SQLException
	{
		setAvailableDatabases();
		setAvailableLanguages();
		setAvailableAuthentications();
	}

	private void setAvailableDatabases()
		throws
		SQLException
	{
		// The unchecked cast relies on getAvailableDatabases returning DatabaseSO entries.
		List<DatabaseSO> databases = (List<DatabaseSO>)_so.getAvailableDatabases();

		int counter = 0;
		// Despite its name, this holds the index of the first user database. It stays -1 if there
		// is none.
		int masterDatabase = -1;
		
		for (DatabaseSO db: databases)
        {
			ASAIconTextData data =
                new ASAIconTextData(DatabaseBO.getIcon(db), db.getName());
			_go.databaseComboBox.addItem(data);
			
			// Preselect the first user database.
			if (masterDatabase < 0)
			{
				String	name	= db.getName();
				
				if (	!name.equals("master") &&
						!name.startsWith("sybsys") &&
						!db.isSystem())
				{
					masterDatabase = counter;
				}
			}
			
			++counter;
		}

		if (masterDatabase < 0)
		{
			// When every database is master, a sybsys one or a system one, the first entry is
			// selected.
			_go.databaseComboBox.setSelectedIndex(0);
		}
		else
		{
			_go.databaseComboBox.setSelectedIndex(masterDatabase);
		}
	}

	private void setAvailableLanguages()
		throws SQLException
	{
		String[] languages = _so.getAvailableLanguages();
		ImageIcon icon = new ImageIcon(ASEImages.getFolderClosedImage());

		for (int i = 0; i < languages.length; i++)
        {
			ASAIconTextData data = new ASAIconTextData(icon, languages[i]);
			_go.languageComboBox.addItem(data);
		}

		// Selects the connection's language by value. Combo entries that do not match leave the
		// selection as it was.
		String lang = ((LoginSO)this.getSO()).getConnection().getLanguage();
		_go.languageComboBox.setSelectedItem(lang);
	}

	private void setAvailableAuthentications()
		throws SQLException
	{
		// The authentication label and list are shown and filled only when PAM support applies.
		// Otherwise the combo stays hidden and empty.
		if(_so.isPAMSupportApplicable()) {
        	_go.authenticationLabel.setVisible(true);
        	_go.authenticationComboBox.setVisible(true);
        	Vector authList = _so.getAvailableAuthentications();
        	for(int i=0; i<authList.size(); i++) {
        		_go.authenticationComboBox.addItem(authList.elementAt(i));
        	}
        }
	}

	public String getFullName()
	{
		return _go.fullNameTextField.getText();
	}

	public String getDefaultDatabase()
	{
		// Falls back to "master" when nothing is selected.
		String db = "master";
		Object item = _go.databaseComboBox.getSelectedItem();

		if(item != null)
			db = item.toString();

		return db;
	}

	public String getDefaultLanguage()
	{
		// Falls back to an empty string when nothing is selected.
		String lang = "";
		Object item = _go.languageComboBox.getSelectedItem();

		if(item != null)
			lang = item.toString();

		return lang;
	}

	private String getAuthMechanism()
	{
		// Returns null when nothing is selected or when "ANY" is chosen, so no specific mechanism
		// is set. The cast assumes the combo holds strings.
		String retValue=null;
		Object item = _go.authenticationComboBox.getSelectedItem();

		if(item != null) {
			String authType = (String)item;
			if(!authType.equals("ANY"))
				retValue = authType;
		}
		return retValue;
	}

	/**
	 * Each value is read from the panel at deploy time, not cached when the page was left.
	 */
	public boolean deploy()
	{
		_so.setDefaultDatabase(getDefaultDatabase());
		_so.setDefaultLanguage(getDefaultLanguage());
		_so.setFullName(getFullName());
		_so.setAuthMechanism(getAuthMechanism());

		return true;
	}
}
