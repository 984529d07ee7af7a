/*
 * General property page for an EJB connection cache. The constructor copies name, remote server,
 * description, driver library, user and password from the cache object into the panel. Every edit
 * then runs shouldApplyOn, which compares the fields with the cache. The ping button tests the
 * entered settings through a remote ping component. deploy writes the changed values back into the
 * same JConnectionCache and saves the repository only when something changed, so the cache object
 * acts as both the baseline and the target.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBConnCachePropGOPage1;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.jaguar.Admin.ping.CMPing;
import com.sybase.jaguar.Admin.ping.JCMPing;
import com.sybase.jaguar.beans.enterprise.CommunicationManager;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBCachePropBOPage1 extends ASEBasePropertiesPage2 implements DocumentListener, ActionListener 
{
	private EJBConnCachePropGOPage1 _go;
	private EJBCacheSO _so;
	private JTextArea _txtDescription;
	/**
	 * Fetched once in the constructor; the change checks and deploy both read from and write to
	 * this same object.
	 */
	private JConnectionCache _jagConnCache;
	
	public EJBCachePropBOPage1(ASEBasePropertiesDialog2 prop)
	{
		super(prop, new EJBConnCachePropGOPage1(), MessageText.getString("MSG_GENERAL"));	
		_go = (EJBConnCachePropGOPage1) getJPanel();
		_so = (EJBCacheSO) getSO();
		// The description editor is created here rather than by the panel, then placed in the
		// panel's scroll pane with word wrapping.
		_txtDescription = new JTextArea();
		_go.descriptionScrollPane.getViewport().setView(_txtDescription);
		_txtDescription.setLineWrap(true);
		_txtDescription.setWrapStyleWord(true);		
		 _jagConnCache = _so.getConnectionCache();		
		_go.nameTextLabel.setText(_jagConnCache.getName());		
		_go.serverNameTextField.setText(_jagConnCache.getRemoteServerName());		
		_txtDescription.setText( _jagConnCache.getDescription());		
		_go.DLLorDriverNameTextField.setText( _jagConnCache.getConlibDLL());
		_go.userNameTextField.setText( _jagConnCache.getUserName());
		_go.passwordField.setText(_jagConnCache.getPassword());
		// Registered after the fields are filled, so loading the initial values does not enable
		// Apply.
		_go.serverNameTextField.getDocument().addDocumentListener(this);
		_go.userNameTextField.getDocument().addDocumentListener(this);
		_txtDescription.getDocument().addDocumentListener(this);
		_go.DLLorDriverNameTextField.getDocument().addDocumentListener(this);
		_go.passwordField.getDocument().addDocumentListener(this);
		_go.pingButton.addActionListener(this);
	}
	/**
	 * Only the ping button is registered as an action source; any other source just rechecks for
	 * changes.
	 */
	public void actionPerformed(ActionEvent evt){
		if(evt.getSource() == _go.pingButton)
			ping();
		else
			shouldApplyOn();
	}
	private void ping()
	{
		CMPing cmPing = null;
		JCMPing jcmPing = null;		
		StringHolder stringHolder =	new  StringHolder("");
		// The result holders get sentinel values before each call; only a result of 0 after the
		// call counts as success.
		IntegerHolder integerHolder =  new IntegerHolder(-999);
		String serverName = "";
		String userName	= "";
		String moduleName = "";
		String password	= "";
	
		try
		{
			// These admin connection credentials and this address go into the ejb:jdbc URL that
			// locates the ping component, not into the ping itself.
			String username = _so.getConnection().getJaguarUserName();
			String passwd = _so.getConnection().getJaguarUserPassword();
			String host = _so.getConnection().getJaguarHost();		
			String port = _so.getConnection().getJaguarPort();		
			
			password	= new String(_go.passwordField.getPassword());
			serverName	= _go.serverNameTextField.getText();
			userName	= _go.userNameTextField.getText();
			moduleName  = _jagConnCache.getConlibName();

            // The field values were already taken above, so these branches only trim them. A blank
            // password field is sent as typed, and an unchanged value is sent untrimmed.
            if (!new String(_go.passwordField.getPassword()).trim().equals("") && 
			!new String(_jagConnCache.getPassword()).equals(new String(_go.passwordField.getPassword())) )
			 password = (new String(_go.passwordField.getPassword())).trim();
			
			if( !_jagConnCache.getRemoteServerName().equals(_go.serverNameTextField.getText()) )
				serverName = _go.serverNameTextField.getText().trim();
			
			if( !_jagConnCache.getUserName().equals(_go.userNameTextField.getText()))
				userName = _go.userNameTextField.getText().trim();
			
			// A module named exactly "JDBC" uses JCMPing, which takes no module name; every other
			// module uses CMPing and passes the module name through.
			if(moduleName.equals("JDBC")) {
				jcmPing = (JCMPing) com.sybase.jaguar.beans.enterprise.CommunicationManager.createInstance("ejb:jdbc//" + host + ":" + port + ":" + username + ":" + passwd + ":com.sybase.jaguar.Admin.ping/Jaguar1/JCMPing", null);
				integerHolder.value = -999;
				stringHolder.value = "xyz";
				jcmPing.ping(userName,password,serverName,integerHolder,stringHolder);
	            // Both outcomes go through showError. A failure message ends with the text the
	            // ping returned in stringHolder.
	            if (integerHolder.value == 0)
    	            Support.showError(null, getClass(), getParent().getJDialog(),MessageText.getString("PING_OF")+ _jagConnCache.getName()+MessageText.getString("CONNECTION_CACHE_SUCCEEDED"));
				else
					Support.showError(null, getClass(),getParent().getJDialog(), MessageText.getString("PING_OF") + _jagConnCache.getName() + MessageText.getString("CONNECTION_CACHE_FAILED")+stringHolder.value);	
				}
			else{
				cmPing = (CMPing) com.sybase.jaguar.beans.enterprise.CommunicationManager.createInstance("ejb:jdbc//" + host + ":" + port + ":" +username+ ":" + passwd + ":com.sybase.jaguar.Admin.ping/Jaguar1/CMPing", null);				
				integerHolder.value = -999;
				stringHolder.value = "xyz";
				cmPing.ping(userName,password,serverName,moduleName,integerHolder,stringHolder);
				if (integerHolder.value ==0)
	                Support.showError(null, getClass(),getParent().getJDialog(), MessageText.getString("PING_OF")+ _jagConnCache.getName() + MessageText.getString("CONNECTION_CACHE_SUCCEEDED"));
				else
					Support.showError(null, getClass() , getParent().getJDialog(),MessageText.getString("PING_OF")+ _jagConnCache.getName() + MessageText.getString("CONNECTION_CACHE_FAILED")+stringHolder.value);
				}
            }
            catch(EnterpriseBeanException e)
            {
                // Creation or ping failures are printed and reported to the user; other runtime
                // exceptions are not caught here.
                e.printStackTrace();
                Support.showError(null, getClass() , getParent().getJDialog(),MessageText.getString("PING_PROBLEM")+e.getMessage());
				
            }
            catch(JException e)
            {
                e.printStackTrace();
                Support.showError(null, getClass() , getParent().getJDialog(), MessageText.getString("PING_PROBLEM")+e.getMessage());
				
            }
          
	}
	public void changedUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void insertUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void removeUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void textValueChanged()
	{
		shouldApplyOn();
	}
	/**
	 * Checks the fields in order and enables Apply at the first difference. It never disables
	 * Apply, so reverting an edit leaves Apply enabled.
	 */
	private void shouldApplyOn()
	{
		if (!_txtDescription.getText().equals(_jagConnCache.getDescription()))
		{
			enableApplyButton(true);
			return;
		}
		if(!_go.serverNameTextField.getText().equals(_jagConnCache.getRemoteServerName())){
			enableApplyButton(true);
			return;		
		}
		if(!_go.userNameTextField.getText().equals(_jagConnCache.getUserName())){
			enableApplyButton(true);
			return;		
		}
		if(!_go.DLLorDriverNameTextField.getText().equals(_jagConnCache.getConlibDLL())){
			enableApplyButton(true);
			return;		
		}
		if(!new String(_go.passwordField.getPassword()).equals(_jagConnCache.getPassword())){
			enableApplyButton(true);
			return;		
		}
	}
	/**
	 * Each field is compared untrimmed but stored trimmed. For example, " srv" differs from "srv",
	 * so "srv" is written back. The repository is saved once, and only if at least one field
	 * changed.
	 */
	public boolean deploy()
	{
		boolean _flag = false;
		try
		{
			if (!_txtDescription.getText().equals(_jagConnCache.getDescription()))
			{			
				StringBuffer desr = new StringBuffer(_txtDescription.getText());
				desr.setLength(250);
				_jagConnCache.setDescription(desr.toString().trim());
				_flag=true;
			}			
			if(!_go.serverNameTextField.getText().equals(_jagConnCache.getRemoteServerName())) {
				_jagConnCache.setRemoteServerName(_go.serverNameTextField.getText().trim());
				_flag=true;
			}
			if(!_go.userNameTextField.getText().equals(_jagConnCache.getUserName())) {
				_jagConnCache.setUserName(_go.userNameTextField.getText().trim());
				_flag = true;
			}
			if(!_go.DLLorDriverNameTextField.getText().equals(_jagConnCache.getConlibDLL())) {
			 _jagConnCache.setConlibDLL(_go.DLLorDriverNameTextField.getText().trim());
			 _flag=true;
			}			
			// Unlike the other fields, the password is stored exactly as typed, without trimming.
			String pwd = new String(_go.passwordField.getPassword());
			if(!pwd.equals(_jagConnCache.getPassword()))
			{
				_jagConnCache.setPassword(pwd);
				_flag=true;
			}
			if (_flag==true)
				_so.saveRepository();
			return true;
		}
		catch(Exception  e)
		{			
			// Any exception from the setters or from saving is shown with details, and deploy
			// returns false.
			Support.showDetailsError(null, getClass(), getJDialog(),e.getMessage(), e);
			return false;
		}
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
