/*
 * Wizard page that collects a user name, password, host and port, and connects through the shared
 * DeployModel when Next is pressed. prepare copies the model's current values into the fields each
 * time the page is shown, so defaults, command-line values or an earlier attempt reappear. doNext
 * trims the text fields and writes the trimmed text back, then calls connect on the model, which
 * stores the values whether or not the connection succeeds. Cancel hands off to the wizard, and
 * Back is always allowed with no side effect.
 */
package com.sybase.jaguar.management.deploytool;

import com.sybase.jaguar.management.common.DefaultWizardPanel;
import com.sybase.jaguar.management.common.ExceptionHandler;
import com.sybase.jaguar.management.common.LayoutUtils;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

class ConnectPanel extends DefaultWizardPanel
{
	// references
	private DeployWizard _wizard;
	private DeployModel _model;

	// widgets
	private JTextField _userField = new JTextField(20);
	private JPasswordField _passwordField = new JPasswordField(20);
	private JTextField _hostField = new JTextField(20);
	private JTextField _portField = new JTextField(20);

	public ConnectPanel(DeployWizard wizard, DeployModel model)
	{
		_wizard = wizard;
		_model = model;
		initializeLayout();
	}

	/**
	 * Each row is a label with gridwidth 1 and no weight, followed by a field with REMAINDER and
	 * weight 1, so labels keep their natural width, fields take the spare width, and each field
	 * ends its row.
	 */
	private void initializeLayout()
	{
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		GridBagConstraints gbc = LayoutUtils.getDefaultConstraints();

		JLabel headerLabel = new JLabel(
			DTResources.getString("dtConnectInfoPrompt",
			"Enter connection information for your Jaguar server:"));
		gbl.setConstraints(headerLabel, gbc);
		add(headerLabel);

		JLabel userLabel = new JLabel(DTResources.getString("dtUserNameLabel",
			"User Name:"));
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbl.setConstraints(userLabel, gbc);
		add(userLabel);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbl.setConstraints(_userField, gbc);
		add(_userField);

		JLabel passwordLabel = new JLabel(
			DTResources.getString("dtPasswordLabel", "Password:"));
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbl.setConstraints(passwordLabel, gbc);
		add(passwordLabel);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbl.setConstraints(_passwordField, gbc);
		add(_passwordField);

		JLabel hostLabel = new JLabel(
			DTResources.getString("dtHostNameLabel", "Host Name:"));
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbl.setConstraints(hostLabel, gbc);
		add(hostLabel);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbl.setConstraints(_hostField, gbc);
		add(_hostField);

		JLabel portLabel = new JLabel(
			DTResources.getString("dtPortLabel", "Port Number:"));
		gbc.gridwidth = 1;
		gbc.weightx = 0.0;
		gbl.setConstraints(portLabel, gbc);
		add(portLabel);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbl.setConstraints(_portField, gbc);
		add(_portField);
	}

	/**
	 * Prepare is called each time the panel becomes active.
	 */
	public void prepare()
	{
		_userField.setText(_model.getUserName());
		_passwordField.setText(_model.getPassword());
		_hostField.setText(_model.getHostName());
		_portField.setText(_model.getPort());
		// Focus goes to the user name field each time the page becomes current.
		_userField.requestFocus();
	}

	// command handling
	public boolean allowCancel()
	{
		return true;
	}
	
	
	public boolean allowBack()
	{
		return true;
	}
	
	
	public boolean allowNext()
	{
		return true;
	}
	

	/**
	 * DeployWizard.cancel disposes the window; true is returned after that.
	 */
	public boolean doCancel()
	{
		_wizard.cancel();
		return true;
	}
	
	
	public boolean doBack()
	{
		// go back
		return true;
	}
	
	
	public boolean doNext()
	{
		boolean status;

		// Trimmed values are written back so the fields show exactly what is sent; the password is
		// taken untrimmed, so leading or trailing spaces are kept.
		String userName = _userField.getText().trim();
		_userField.setText(userName);
		String password = _passwordField.getText();
		String host = _hostField.getText().trim();
		_hostField.setText(host);
		String port = _portField.getText().trim();
		_portField.setText(port);

		// The wait cursor is set on the wizard window, and the finally block restores the default
		// cursor whether connect succeeds or throws.
		_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		try
		{
			_model.connect(host, port, userName, password);
			status = true;
		} catch (Exception e)
		{
			// Any exception from connect is reported in a dialog and the method returns false, so
			// Next does not succeed from this page.
			ExceptionHandler.showException(_wizard.getFrame(),
				DTResources.getString("dtCannotConnectTitle",
				"Cannot Connect"),
				DTResources.getString("dtCannotConnectMsg",
				"Cannot connect to the Jaguar server."),
				3, e);
			status = false;
		}
		finally
		{
			_wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return status;
	}
}
