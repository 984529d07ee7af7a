/*
 * Serves as the add-user row of the users list and builds the UserWizard for it. Before building,
 * it asks the template SO for the available logins. With none, it marks itself as not showing and
 * reports an error that names the database. A SQLException from that query is reported with its
 * details. In every case a new UserWizard is still returned.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.UserWizard;
import com.sybase.aseplugin.so.UserSO;

import java.sql.SQLException;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

class UserWizTemplateBO extends AddWizTemplateBO2 {
    private UserSO _so;
    private UsersCtrBO _parent;

    public UserWizTemplateBO(UserSO so, UsersCtrBO parent) {
        super(so, parent, MessageText.getString("MSG_ADD_USER"), new ImageIcon(ASEImages.getAddUserImage()));
        _so = so;
        _parent = parent;
    }
    public ASEBaseWizardDialog2 getWizardDialog() {
        try {
            if (_so.getAvailableLogins().size() == 0) {
                setShowing(false);
                Object[] args = {_so.getDatabaseName()};
                String message = MessageFormat.format(MessageText.getString("MSG_LOGIN_UNAVIALABLE"), args);
                Support.showError(null, getClass(), message);
            }
        } catch (SQLException ex) {
        	Support.showDetailsError(null, this.getClass(), ex.getMessage(), ex);
        }
        return new UserWizard(_so, _parent);
    }

}
