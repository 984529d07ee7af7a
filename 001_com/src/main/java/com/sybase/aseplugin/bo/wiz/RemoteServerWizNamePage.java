/*
 * Controls the first page of the remote server wizard, which collects a server name and a network
 * name. A local connection shows a network name editor filled from the directory service; other
 * connections show a plain text field. Document listeners on the name field and on the visible
 * network field enable Next and Finish only when both are non-empty. deploy validates the name and
 * then copies both values into the remote server SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.RemoteServerWizGONamePage;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.sql.DirectoryService;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/** 
Name page controller class. This page has a name text field
	and a network name field.
*/ 
 class RemoteServerWizNamePage
extends ASEBaseWizDocPage
{

	private RemoteServerSO _remoteServerSO = (RemoteServerSO)getSO();
	private RemoteServerWizGONamePage _go;
	/**
	 * Next is forced off only on the first activation. Later visits keep the state set by
	 * textValueChanged.
	 */
	private boolean _blnFirstTime = true;
	private boolean _isLocal;

	/** Standard constructor.
		Shows the network name combo box for local connections
	and the network name text field otherwise.
	*/
	public RemoteServerWizNamePage(RemoteServerWizard parent)
	{
		super(parent, new RemoteServerWizGONamePage(), MessageText.getString("MSG_REMOTE_SERVER_WIZ_PAGE1"));
		_go = (RemoteServerWizGONamePage)getJPanel();
		_isLocal = _remoteServerSO.getConnection().isLocal();
		if (_isLocal)
			_go.networkNameTextField.setVisible(false);
		else
			_go.networkNameEditor.setVisible(false);
			
	}


	/** 
	 * Fills the network name list and registers the document listeners.
	*/
	public void init()
	{
		// Listeners go on whichever network field the constructor left visible, so edits in either
		// one call textValueChanged.
		if(_isLocal)
		{
			setNetworkNameList();
			_go.networkNameEditor.getServerNameTextField().getDocument().addDocumentListener(this);
		}
		else
		{
			_go.networkNameTextField.getDocument().addDocumentListener(this);
		}
		_go.nameTextField.getDocument().addDocumentListener(this);
		
	}

	/**
	* Focuses the name field and updates the buttons.
	* 
	@see com.sybase.central.SCPageController#onSetActive
	*/
	public boolean onSetActive()
	{
		if(_blnFirstTime)
		{
			enableNextButton(false);
			_blnFirstTime = false;
		}
		_go.nameTextField.requestFocus();
		// Finish here depends only on a trimmed non-empty name, while textValueChanged also
		// requires a network name.
		enableFinishButton(_go.nameTextField.getText().trim().length() > 0);
		return true;
	}

	public void textValueChanged(DocumentEvent e)
	{
		boolean blnEnable = (_go.nameTextField.getText().length() > 0
							&& 
							getNetworkName().length() > 0);
		enableNextButton(blnEnable);
		enableFinishButton(blnEnable);
		
	}
	
	private void setNetworkNameList()
	{
		String[] names = null;
		try
		{
			// Server entries are initialised before the names are read. On any exception an error
			// is shown and the combo box stays empty.
			DirectoryService.initServerEntries();
			names = DirectoryService.getAllASEServerNames();
		}
		catch (Exception ex)
		{
			Support.showDetailsError(null, this.getClass(), ex.getMessage(), ex);
			return;
		}
		for (int i = 0; i < names.length; i++)
		{
			_go.networkNameEditor.serverNameComboBox.addItem(names[i]);
		}
	}
	
	
	private String getNetworkName()
	{
		if (_isLocal)
			return _go.networkNameEditor.getServerName();
		else
			return _go.networkNameTextField.getText();
	}

	private String getServerName()
	{
		return _go.nameTextField.getText();
	}

	/**
	 * Updates the SO for the current page of data.
	 */
	public boolean deploy()
	{
		String serverName = getServerName();
		_so.setName(serverName);
		
		try
		{
			// Only a valid name is copied, together with the network name, into the remote server
			// SO. An invalid name shows an error with the rejected name, and false keeps the page
			// open.
			if(_so.hasValidName())
			{
				_remoteServerSO.setReServerName(getServerName());
				_remoteServerSO.setNetworkName(getNetworkName());
				return true;
			}
			else
			{
				MessageText text = new MessageText(MessageText.getString("ERR_INVALID_NAME_ENTRY"), _so.getName());
				Support.showError(null, this.getClass(), getJDialog(), text.toString());
				return false;
			}	
		}
		catch(SQLException ex)
		{
			// The result of the error dialog becomes the result of deploy.
			return Support.showDetailsError(null, this.getClass(), getJDialog(), ex.getMessage(), ex);
		}
	}
}
