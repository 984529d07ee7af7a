/*
 * Property page showing a user's name and login, where only the group can be changed. init fills
 * the labels and the group combo box from the server object. Each combo box action enables Apply
 * only when the chosen group differs from the stored one, and deploy asks the server object to
 * change to the chosen group.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.go.prop.UserPropGOGeneralPage;
import com.sybase.aseplugin.so.UserSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class UserPropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener
{
    private UserPropGOGeneralPage _go;
    /* ------------------------------------------------------------
        Constructor of UserPropGeneralPage class.
    ------------------------------------------------------------ */
    public UserPropGeneralPage(UserProperties parent)
    {
        super(parent, new UserPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        _go = (UserPropGOGeneralPage)getJPanel();
        _go.groupComboBox.addActionListener(this);
    }
    /* ------------------------------------------------------------
     * method:      getHelpID
     * description: return Help ID
     * returns:
     * ------------------------------------------------------------ */
    public String getHelpID()
    {
        return "HELP_USER_PROP_GENERAL_1252";
    }

    public void init()
    throws SQLException
    {
        _go.nameTextLabel.setText(((UserSO)getSO()).getName());
        _go.loginTextLabel.setText(((UserSO)getSO()).getLoginName());

        Vector groups = ((UserSO)getSO()).getAvailableGroups();
        // Clearing first keeps repeated init calls from duplicating group entries.
        _go.groupComboBox.clear();
        for (int i = 0; i < groups.size(); ++i)
        {
            ASAIconTextData gd =
            new ASAIconTextData(GroupBO.GROUP_ICON, ((String)groups.elementAt(i)));
            _go.groupComboBox.addItem(gd);
        }

        // group name
        _go.groupComboBox.setSelectedItem(((UserSO)getSO()).getGroupName());
        // Apply is reset after the combo box is filled and selected, so the page starts as
        // unchanged whatever the listener did during setup.
        enableApplyButton(false);
    }

    private String getGroupName()
    {
        // Returns the text of the selected item, or null when nothing is selected.
        Object o = _go.groupComboBox.getSelectedItem();
        if(o==null){
            return null;
        }
        return o.toString();
    }

    public void actionPerformed(ActionEvent e)
    {
        if (getGroupName() != null)
        {
            // With no selection Apply is left as is; otherwise it is on only when the chosen name
            // differs from the user's stored group name.
            enableApplyButton (!((UserSO)getSO()).getGroupName().equals(getGroupName()));
        }
    }


    /**
     * Applies the chosen group without checking whether it changed.
     */
    public boolean deploy() throws SQLException
    {
        ((UserSO)getSO()).changeGroup(getGroupName());
        return true;
    }
}
