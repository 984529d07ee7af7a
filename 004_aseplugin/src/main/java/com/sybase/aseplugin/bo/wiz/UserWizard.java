package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.LoginsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UsersCtrBO;
import com.sybase.aseplugin.go.wiz.UserWizGOGroupPage;
import com.sybase.aseplugin.go.wiz.UserWizGONamePage;
import com.sybase.aseplugin.so.UserSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.DocumentEvent;

public class UserWizard extends ASEBaseWizardDialog2
{
	/** Instance variables. */
	private	UserSO _uso;
		
	/**
	 * Constructor
	 * @param U - The parent user UserSO scoutfolder.
	 */
	public UserWizard(UserSO U,UsersCtrBO U_item)		
	{
		super(U,U_item,ASEUtils.getString("MSG_ADD_USER"));
		_uso = U;
	}

	/** Gets the page controllers for this wizard. */
	public SCPageController[] getPages()
	{
		return new SCPageController[]{						
								new UserWizNamePage(this),
								new UserGroupWizBOPage(this),
								new SummaryUserWizBOPage(this)};
	}
		
    /** Release the resources and null the references. */
    public void releaseResources()
    {
        _uso = null;
        super.releaseResources();
    }

	/** Refresh the login container. */
	public void refresh()
	{
		// The logins container is looked up under its display name on the server BO.
		LoginsCtrBO bo = (LoginsCtrBO)ContainerViewBO.getServerBO(getConnection()).getItem(ASEUtils.getString("DNAME_LOGINS"));
		bo.refresh();
	}

	// WIZARD PAGE CLASSES START HERE ***************************************
	class UserWizNamePage extends ASEBaseWizDocPage implements ActionListener	
	{
		/** Local variables. */
		private UserWizGONamePage _go = (UserWizGONamePage) getJPanel();
		
		/** Constructor. */
		public UserWizNamePage(UserWizard uw)
		{			
			super(uw,new UserWizGONamePage(),ASEUtils.getString("MSG_USERS_WIZ_NAME"));

			_go.loginComboBox.addActionListener(this);
			_go.guestCheckBox.addActionListener(this);			
			// Every edit of the name calls textValueChanged, which re-runs enableComponents.
			_go.nameTextField.getDocument().addDocumentListener(this);
		}
		
		/**
		 * Called by action listeners defined for this page.
		 * @param e - ActionEvent that occured
		 */		
		public void actionPerformed(ActionEvent e)
		{
			if(e.getSource() == _go.loginComboBox)
			{
				/* auto fill the name text field with the selected login name */
				_go.nameTextField.setText(getLoginName());
			}
			else if(e.getSource() == _go.guestCheckBox)
			{
				/* get selection and set fields accordingly */
				boolean selected = _go.guestCheckBox.isSelected();
				
				_go.loginLabel.setEnabled(!selected);
				_go.loginComboBox.setEnabled(!selected);
				_go.nameLabel.setEnabled(!selected);
				_go.nameTextField.setEnabled(!selected);
				
				// Checking guest locks the fields to "guest"; unchecking restores the selected
				// login name.
				String name = selected ? "guest" : getLoginName();
				_go.nameTextField.setText(name);
			}
		}				

		
		/** Initializes the components on this page. */
		public void init() throws SQLException
		{
			// A connection with the SSO role but not the SA role loads no login list. The combo
			// box is hidden, and getLoginName reads the typed loginTextField instead.
			if(_uso.getConnection().hasSSORole()
				&& !_uso.getConnection().hasSARole())
			{
				_go.loginComboBox.setVisible(false);
				return;
			}

			_go.loginTextField.setVisible(false);

			setAvailableLogins(_uso.getAvailableLogins());
			
			// The guest option is offered only while the database has no guest user.
			if(_uso.dbHasGuest())
			{
				_go.guestMultiLineLabel.setVisible(false);
				_go.guestCheckBox.setVisible(false);		
			}
		}	
	
		/**
		 * Called when a text box on this page has had the text controlled changed.
		 * We use this listener to trap on page input errors.
		 */
		public void textValueChanged(DocumentEvent e)
		{
			enableComponents();
		}			

		/** Enables/disables the components on the wizard. */
		public void enableComponents()
		{
			// Next and Finish require a non-empty name; whitespace counts as a name.
			boolean on = _go.nameTextField.getText().length() > 0;
			
			enableNextButton(on);
			enableFinishButton(on);
		}

		/** Sets the login names available to chose from. */
		private void setAvailableLogins(Vector logins)
		{
			int default_index = -1;
			
			for(int i = 0; i < logins.size(); i++ )
			{
				String login = (String) logins.elementAt( i );
				ASAIconTextData litem = new ASAIconTextData(LoginBO.LOGIN_ICON, login);
				
				_go.loginComboBox.addItem(litem);
				
				// The default is the first login not named "probe". For example, {"probe", "sa"}
				// selects index 1. If every login is "probe", or the list is empty, the combo box
				// keeps its own selection.
				if(default_index<0)
				{
					if(!login .equals("probe") )
						default_index = i;
				}
			}
			
			if(default_index >= 0)
			{
				_go.loginComboBox.setSelectedIndex(default_index);
			}
		}

		/** Deploys the data entered in this page. */
		public boolean deploy()
		{
			/* set vars */
			_uso.setName(getUserName());
			_uso.setLoginName(getLoginName());
							
			try
			{
				// The verification result decides whether the wizard advances; a SQLException
				// shows the error and keeps the page open.
				return Support.verifyObjectName(_uso,
										 getJDialog(),
										 _go.nameTextField);
						
			}
			catch(SQLException e)
			{
				Support.showDetailsError(getConnection(), 
										 getClass(), 
										 getJDialog(), 
										 e.getMessage(), 
										 e);
			}

			return false;
		}

		/** Gets the login selected name. */
		private String getLoginName()
		{
			if(_go.loginComboBox.isVisible())
			{
				return _go.loginComboBox.getSelectedString();
			}
			
			return _go.loginTextField.getText();
		}

		/** Gets the name entered for this user. */
		private String getUserName()
		{
			return _go.nameTextField.getText();
		}

		/** Release the resources and null the references. */
		public void releaseResources()
		{
			_go.loginComboBox.removeActionListener(this);
			_go.guestCheckBox.removeActionListener(this);
			_go.nameTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}
	}

	class UserGroupWizBOPage extends ASEBaseWizardPage2 implements ActionListener	
	{
		/** Local variables. */
		private UserWizGOGroupPage _go = (UserWizGOGroupPage) getJPanel();
		
		/** Constructor. */
		public UserGroupWizBOPage(UserWizard uw)
		{
			super(uw,new UserWizGOGroupPage(),ASEUtils.getString("MSG_USERS_WIZ_GROUP"));

			/* disable the group box */
			_go.groupComboBox.setEnabled(false);

			/*  add listener for assigning a group to the new user */
			_go.assignCheckBox.addActionListener(this);

		}
			
		/** Initializes the components on this page. */
		public void init() throws SQLException
		{
			setAvailableGroups(_uso.getAvailableGroups());
		}

		public boolean showPage()
		{
			// The name comes from the first page's deploy. A "guest" user skips this page, so no
			// group is set for it.
			String name = _uso.getName();
			
			/* check for guest user - in that case there's nothing to be set */
			if(name != null && name.equals("guest"))
			{
				// skip page
				return false;
			}

			// Assigning a group is optional, so finishing is allowed from this page.
			enableFinishButton(true);
			
			return true;
		}

		/** Sets the group names available to chose from. */
		private void setAvailableGroups(Vector groups)
		{
			int default_index = -1;
			
			for(int i = 0; i < groups.size(); i++ )
			{
				String group = (String) groups.elementAt( i );
				ASAIconTextData gitem = new ASAIconTextData(GroupBO.GROUP_ICON, group);
				
				_go.groupComboBox.addItem(gitem);
				
				if(default_index<0)
				{
					// The preselected group is the first one not named "public".
					if (! group.equals("public") )
						default_index = i;
				}
			}
			
			if(default_index >= 0)
			{
				_go.groupComboBox.setSelectedIndex(default_index);
			}
		}
		
		/** Gets the selected group name. */
		public String getGroupName()
		{
			return _go.groupComboBox.getSelectedItem().toString();
		}

		/** Deploys the data entered in this page. */
		public boolean deploy()
		{
			if(_go.assignCheckBox.isSelected())
			{
				// The group is recorded only while the box is ticked; otherwise _uso keeps any
				// group it already had.
				_uso.setGroupName(getGroupName());
			}
							
			return true;
		}

		/**
		 * Called by action listeners defined for this page.
		 * @param ae - ActionEvent that occured
		 */		
		public void actionPerformed(ActionEvent ae)
		{
			if(ae.getSource() == _go.assignCheckBox)
			{
				/* set visibility/enabling */
				_go.groupLabel.setEnabled(isGroupSelected());
				_go.groupComboBox.setEnabled(isGroupSelected());
			}	
		}

		/** Returns the state of the checkbox for selecting groups. */
		private boolean isGroupSelected()
		{
			return _go.assignCheckBox.isSelected();
		}

		/** Release the resources and null the references. */
		public void releaseResources()
		{
			_go.assignCheckBox.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	class SummaryUserWizBOPage extends SummaryWizBOPage
	{
		/** Constructor. */
		public SummaryUserWizBOPage(UserWizard uw)
		{
			super(uw,ASEImages.getUserWizardImage());
		}
		
		/** Enables/disables the components on the wizard. */
		public void enableComponents()
		{
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("MSG_USER_NAME"),_uso.getName());
			// The guest summary omits login and group, matching the skipped group page.
			if(!_uso.getName().equals("guest"))
			{
				addSummaryItem(ASEUtils.getString("MSG_LOGIN_NAME"),_uso.getLoginName());
				addSummaryItem(ASEUtils.getString("MSG_GROUP_NAME"),_uso.getGroupName());				
			}
			setSummaryInfo(getSummary());
		}
	}
}
