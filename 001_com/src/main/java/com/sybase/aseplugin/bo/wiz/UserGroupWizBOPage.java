package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.go.wiz.UserWizGOGroupPage;
import com.sybase.aseplugin.so.UserSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class is, in effect, both a ControllerBO and a ControllerGO. It is a
 * BO in the sense that it controls a GO (namely, UserWizGOGroupPage).
 * It is the page of the wizard that lets the wizard's user specify the group
 * for the new user (if any).
 *
 */
class UserGroupWizBOPage extends ASEBaseWizardPage2 implements ActionListener
{

	private UserWizGOGroupPage _go;

	private UserSO _so;
	private int _iPublicGroupIndex = 0;

	/**
	 * Creates a new <code>UserGroupWizBOPage</code> using the <code>WizardBO</code> as its
	 * parent.
	 */
	public UserGroupWizBOPage(UserWizard wizard)
	{
		// The group combo starts disabled and is enabled only through the assign checkbox.
		super(wizard, new UserWizGOGroupPage(), MessageText.getString("MSG_USERS_WIZ_GROUP")); //$NON-NLS-1$
		_go = (UserWizGOGroupPage) this.getJPanel();
		_so = (UserSO)getSO();

		_go.groupComboBox.setEnabled(false);

		_go.assignCheckBox.addActionListener(this);
	}

	/**
	 * Loads the groups into the combo. SQLException is passed to the caller.
	 */
	public void init() throws SQLException
	{
		setAvailableGroups(_so.getAvailableGroups());
	}

	/**
	 * The page is skipped for the "guest" user.
	 */
	public boolean onSetActive()
    {
        final String name = _so.getName();

        // Returning false skips this page for a user named exactly "guest". A null name does not
        // skip it.
        if (name != null && name.equals("guest"))	 //$NON-NLS-1$
            return false;

        enableFinishButton(true);
		return true;
    }

	/** This method is used to put the list of groups in the combo box */
	private void setAvailableGroups(Vector groups)
	{
		ASAIconTextData data;
		String group;

		int selIndex = -1;

		for (int i = 0; i < groups.size(); i++)
		{
			group = (String)groups.elementAt(i);
			data = new ASAIconTextData(GroupBO.GROUP_ICON, group);
			_go.groupComboBox.addItem(data);

			// Preselects the first group not named "public". Example: [public, dev, ops] selects
			// dev. If every group is "public", the combo's default selection stays.
			if (selIndex < 0 && !group.equals("public")) { //$NON-NLS-1$
				selIndex = i;
			}
		}

		if (selIndex >= 0) { 
			_go.groupComboBox.setSelectedIndex(selIndex);
		}
	}

	/**
	 * Returns the currently selected group chosen from the combo box of groups
	 * @return String
	 */
	public String getGroupName()
	{ return _go.groupComboBox.getSelectedItem().toString(); }

	/**
	 * Called when the user clicks clicks Finish button on a wizard.
	 * Get the values entered by the wizard's user and call any methods necessary to process
	 * the new user's options.
	 */
	public boolean deploy()
	{
		// The group is stored on the SO only when the assign checkbox is checked. Otherwise the
		// SO's group name is not set here.
		if (_go.assignCheckBox.isSelected())
			_so.setGroupName(getGroupName());

		return true;
	}

	//////////////////////////// Event listener methods ////////////////////////////

	/** This method listens to any event and does a specific action */
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == _go.assignCheckBox)
		{
			// The label and the combo follow the checkbox state.
			_go.groupLabel.setEnabled(isGroupSelected());
			_go.groupComboBox.setEnabled(isGroupSelected());
		}
	}

	/**
	 * Return true if the users has selected a group to assign the new user to.
	 * Return false if the users does not want to assign the new user to a group
	 */
	private boolean isGroupSelected()
	{ return _go.assignCheckBox.isSelected(); }

}
