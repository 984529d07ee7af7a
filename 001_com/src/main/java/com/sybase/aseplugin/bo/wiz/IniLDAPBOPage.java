/*
 * Wizard page for choosing the interfaces and LDAP files of the web services configuration. Its
 * init loads saved values from the properties file into the SO and shows them, and the
 * load-default button swaps in the SO's defaults. Deploy stores the edited paths back as the
 * current ones.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOIniLDAPPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IniLDAPBOPage extends ASEBaseWizardPage2 implements ActionListener 
{
	private WebServicesConfigurationWizGOIniLDAPPage _go
		= (WebServicesConfigurationWizGOIniLDAPPage) getJPanel();
	private WebServicesConfigurationWizard _parent;
	private WebServicesConfigurationSO _so = (WebServicesConfigurationSO) getSO();

	public IniLDAPBOPage(WebServicesConfigurationWizard proxyWiz) {
		
		super(proxyWiz,
						  new WebServicesConfigurationWizGOIniLDAPPage(),
						  MessageText.getString(
							  "WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE"));
		_parent = proxyWiz;
	}

	/**
	 * The button listener is attached only here, so the load-default button does nothing until
	 * init has run.
	 */
	public void init() throws Exception {
		
		_go.iniFileNameEditor.setParentWindow(getJDialog());
		_go.ldapFileNameEditor.setParentWindow(getJDialog());

		_go.loadDefaultButton.addActionListener(this);
		
		_so.loadFromPropFile();
		_go.iniFileNameEditor.getTextField().setText(_so.getSavedInterfacesFile());
		_go.ldapFileNameEditor.getTextField().setText(_so.getSavedLDAPFile());
	}

	public void actionPerformed(ActionEvent event) 
	{
		// Any action resets both fields, since the load-default button is the only source
		// registered here.
		_go.iniFileNameEditor.getTextField().setText(_so.getDefaultInterfacesFile());
		_go.ldapFileNameEditor.getTextField().setText(_so.getDefaultLDAPFile() );
	}
	
    public boolean deploy()
	{
		_so.setCurrentInterfacesFile(_go.iniFileNameEditor.getTextField().getText());
		_so.setCurrentLDAPFile(_go.ldapFileNameEditor.getTextField().getText());

		return true;
	}

}
