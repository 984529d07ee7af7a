/*
 * Backs the add-login-mapping dialog. It builds the GO panel from four default values, fills the
 * local login and role combos with names not already mapped, and enables OK only while the form is
 * complete. Edits to the password, confirm and remote-login fields, and clicks on the three radio
 * buttons, all funnel through enableComponents into textValueChanged. init must run before any
 * such event arrives, since textValueChanged dereferences the OK and Cancel buttons that init
 * fetches.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.go.dlg.AddLoginMappingDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AddLoginMappingDialogBOPage
	extends ASEPageController
	implements ActionListener, DocumentListener
{
	private JButton 	_okButton;
	private JButton 	_cancelButton;
	/**
	 * _logins and _roles are the caller's Vectors, stored without copying, so the removals in
	 * setComboBoxes shrink the caller's lists too.
	 */
	private Vector		_logins;
	private AddLoginMappingDialog	_parentDialog;
	private AddLoginMappingDlgGOPage	_go;
	/**
	 * Each element is a Vector whose first item is an ASAIconTextUserData carrying a {name, type}
	 * String array.
	 */
	private Vector		_usedObjects;
	private Vector 		_roles;
	private SCDialogSupport _ds;
	private String      _helpID;
 
	public AddLoginMappingDialogBOPage(
		SCDialogSupport ds, 
		Vector logins, 
		Vector roles, 
		AddLoginMappingDialog parent,
		Vector usedObjects,
		String helpID,
		String[] defaultVals,
		boolean isSA)
	{
		// defaultVals needs at least four entries, which are passed by position to the GO page
		// along with isSA.
		super(ds, new AddLoginMappingDlgGOPage(defaultVals[0], defaultVals[1], defaultVals[2], defaultVals[3], isSA));
		_ds = ds;
		_go = (AddLoginMappingDlgGOPage)getJPanel();
		_logins = logins;
		_parentDialog = parent;
		_usedObjects = usedObjects;
		_roles = roles;
		_helpID = helpID;

		// Text edits re-run the OK check through the DocumentListener methods; the radio buttons
		// switch which combo is enabled and re-run the OK check as well.
		_go.remotePwdPasswordField.getDocument().addDocumentListener(this);
		_go.confirmPwdPasswordField.getDocument().addDocumentListener(this);
		_go.remoteLoginTextField.getDocument().addDocumentListener(this);
		_go.localLoginRadioButton.addActionListener(this);
		_go.localRoleRadioButton.addActionListener(this);
		_go.defaultLoginRadioButton.addActionListener(this);
	}

    public String getHelpID()
    {
        return _helpID;
    }

	public void init() throws SQLException
	{
		setComboBoxes();
		
		// Standard buttons 1 and 2 are used as OK and Cancel. OK starts disabled and is
		// re-evaluated on the first edit or radio click.
		_okButton     = _ds.getStandardButtonById(1);
		_cancelButton = _ds.getStandardButtonById(2);

		_okButton.setEnabled(false);
		_go.remoteLoginTextField.requestFocus();

	}

	/**
	 * Drops logins and roles that are already mapped, then fills the
	 * login and role combo boxes with the rest.
	 */
	private void setComboBoxes()
	{
		ASAIconTextUserData loginUserData = null;
		String[] loginUserDataStringArray = null;

		String loginType = ASEUtils.getString("DISP_LOGIN_TEXT");
		String roleType = ASEUtils.getString("MSG_ROLE_TYPE");

		String loginName;
		String loginNameType;	
		
		// For example, a used entry with user data {"x", login type text} removes "x" from _logins
		// only. A role-typed entry touches only _roles. Vector.remove drops the first equal
		// element.
		for(int i=0;i < _usedObjects.size(); i++)
		{
			loginUserData = (ASAIconTextUserData) ((Vector)_usedObjects.elementAt(i)).elementAt(0);
			loginUserDataStringArray = (String[]) loginUserData.getUserData();
			loginName = loginUserDataStringArray[0];
			loginNameType = loginUserDataStringArray[1];
			
			if ((loginNameType.equals(loginType))&&
				(_logins.contains(loginName))) 
			{
				 _logins.remove(loginName);
			}
			
			if ((loginNameType.equals(roleType))&&
				(_roles.contains(loginName)))
				{
					_roles.remove(loginName);
				}
		}

		// Each item keeps {name, type} as user data, and getLocalLogin reads it back from there.
		for(int i=0; i < _logins.size(); i++)
		{
			_go.localLoginCombo.addItem(new ASAIconTextUserData(LoginBO.LOGIN_ICON,
									    (String)_logins.elementAt(i), 
										new String[]{(String)_logins.elementAt(i), loginType}));
		}

		for(int i=0; i < _roles.size(); i++)
		{
			_go.localRoleCombo.addItem(new ASAIconTextUserData(RoleBO.ROLE_ICON,
									   (String)_roles.elementAt(i), 
									   new String[]{(String)_roles.elementAt(i), roleType}));
		}
		
		// Only the login combo is left enabled here. actionPerformed switches the two combos as
		// the radio buttons change.
		_go.localRoleCombo.setEnabled(false);
	}
	
	public void actionPerformed(ActionEvent event)
	{
		// The login and role radios each enable their own combo, and the default radio disables
		// both. The check then re-runs, because its third condition depends on the selected radio.
		if (event.getSource() == _go.localLoginRadioButton)
		{
			_go.localLoginCombo.setEnabled(true);
			_go.localRoleCombo.setEnabled(false);
		}
		else if (event.getSource() == _go.localRoleRadioButton)
		{
			_go.localLoginCombo.setEnabled(false);
			_go.localRoleCombo.setEnabled(true);
		}else if (event.getSource() == _go.defaultLoginRadioButton)
		{
			_go.localLoginCombo.setEnabled(false);		
			_go.localRoleCombo.setEnabled(false);			
		}
		enableComponents();
	}

	/**
	 * Enables the OK button when a remote login is given, the passwords
	 * match and a local login, role or the default login is chosen.
	 */
	public void textValueChanged()
	{
		// getPassword returns char arrays, which are wrapped in Strings so equals compares their
		// contents. Two empty fields count as a match.
		String pwd = new String(_go.remotePwdPasswordField.getPassword());
		String confirmPwd = new String(_go.confirmPwdPasswordField.getPassword());
		
		boolean isOK = true;
		
		// Example: remote "x", both passwords "a" and the default radio selected enables OK.
		// Selecting the login radio while its combo has no selection disables OK.
		if (_go.remoteLoginTextField.getText().length() <= 0) 
		{
			isOK = false;
		} 
		else if (!pwd.equals(confirmPwd)) 
		{
			isOK = false;
		}
		else if (!((_go.localLoginRadioButton.isSelected()&&
		   		_go.localLoginCombo.getSelectedItem() != null)||
				(_go.localRoleRadioButton.isSelected()&&	
				_go.localRoleCombo.getSelectedItem() != null)||
				_go.defaultLoginRadioButton.isSelected())		) 
		{
			isOK = false;
		}		

		if (isOK)
		{
			_okButton.setEnabled(true);
			// Swapping the root pane's default button makes Enter trigger OK only when the form is
			// valid, and Cancel otherwise.
			_dialogSupport.getJDialog().getRootPane().setDefaultButton(_okButton);
		}
		else
		{
			_okButton.setEnabled(false);
			_dialogSupport.getJDialog().getRootPane().setDefaultButton(_cancelButton);
		}
	}

	public String getRemoteLogin()
	{
		return _go.remoteLoginTextField.getText();
	}

	public String getPassword()
	{
		// Reads the confirm field, which equals the password field whenever OK was enabled.
		return new String(_go.confirmPwdPasswordField.getPassword());
	}
	
	/**
	 * 
	 * @return ASAIconTextUserData
	 */
	protected ASAIconTextUserData getLocalLogin()
	{
		// The label appends the type in parentheses, so {"x", T} becomes "x (T)" while keeping the
		// same array as user data. The default radio yields "<default>" with the login type.
		if (_go.localLoginRadioButton.isSelected())
		{
			String[] localLogin = (String[])((ASAIconTextUserData)_go.localLoginCombo.getSelectedItem()).getUserData();

			return new ASAIconTextUserData(LoginBO.LOGIN_ICON,
										   localLogin[0] + " (" + localLogin[1] + ")",  
										   localLogin);
		}
		else if (_go.localRoleRadioButton.isSelected())
		{
			String[] localRole = (String[])((ASAIconTextUserData)_go.localRoleCombo.getSelectedItem()).getUserData();

			return new ASAIconTextUserData(RoleBO.ROLE_ICON,
										   localRole[0] + " (" + localRole[1] + ")",
										   localRole);
		}
		else
		{
			String loginNameType = ASEUtils.getString("DISP_LOGIN_TEXT");
			return new ASAIconTextUserData(LoginBO.LOGIN_ICON,
										   "<default>",
										   new String[]{"<default>", loginNameType});
		}

	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e)
	{
        // All three DocumentListener callbacks run the same check, so inserts, removals and
        // attribute changes are treated alike.
        enableComponents();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e)
	{
		enableComponents();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e)
	{
		enableComponents();
	}

    public void enableComponents()
    {
		textValueChanged();
    }
    
    public boolean onOk()
    {
    	((AddLoginMappingDialog)getParent()).setCloseState(AddLoginMappingDialog.DLG_OK);;
    	return true;
    }

    public boolean onCancel()
    {
    	((AddLoginMappingDialog)getParent()).setCloseState(AddLoginMappingDialog.DLG_CANCEL);;
    	return true;
    }

}
