/*
 * Shows a user's name and login and lets the user's group be changed from a combo box. init fills
 * the labels and the combo from the user object, selects the current group, and only then
 * registers the listener. actionPerformed enables Apply only when the choice differs from the
 * stored group, and deploy calls changeGroup with the chosen name.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.go.prop.UserPropGOGeneralPage;
import com.sybase.aseplugin.so.UserSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class UserPropGeneralPage
    extends ASEBasePropertiesPage2
    implements ActionListener {

    private UserPropGOGeneralPage _go = (UserPropGOGeneralPage)getJPanel();

    public UserPropGeneralPage(UserProperties parent) {
        super( parent, new UserPropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
    }
    
    public String getHelpID() {
	return "HELP_USER_PROP_GENERAL_1252";
    }

    public void init() throws SQLException {
	_go.nameTextLabel.setText(((UserSO)getSO()).getName());
	_go.loginTextLabel.setText(((UserSO)getSO()).getLoginName());

	
	Vector groups = ((UserSO)getSO()).getAvailableGroups();
        _go.groupComboBox.removeAllItems();
        ASAIconTextData icon = null;
	for ( int i = 0; i < groups.size(); i++) {
	    icon = new ASAIconTextData( GroupBO.GROUP_ICON,
                                        (String)groups.elementAt(i));
            _go.groupComboBox.addItem(icon);
	}

	_go.groupComboBox.setSelectedItem(((UserSO)getSO()).getGroupName());
        // Registered after the initial selection, so loading the page does not fire a change
        // event.
        _go.groupComboBox.addActionListener(this);
    }

    /**
     * Returns null when nothing is selected, in which case actionPerformed leaves Apply unchanged.
     */
    private String getGroupName() {
        Object item = _go.groupComboBox.getSelectedItem();
        if (item == null) {
            return null;
        }
        return item.toString();
    }

    public void actionPerformed(ActionEvent e) {
        if (getGroupName() != null) {
            boolean modified = true;
            // The text of the selected item is compared with the stored group name, so choosing
            // the original group again turns Apply back off.
            if (((UserSO)getSO()).getGroupName().equals(getGroupName())) {
                modified = false;
            }
            enableApplyButton(modified);
        }
    }

    public boolean deploy() throws SQLException {
        ((UserSO)getSO()).changeGroup(getGroupName());
        return true;
    }
}
