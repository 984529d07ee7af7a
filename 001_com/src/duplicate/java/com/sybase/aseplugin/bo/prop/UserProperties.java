package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.UserSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * This class shows property dialog for user.
 */
public class UserProperties extends ASEBasePropertiesDialog2 {

    /**
     * Initialise all page components and variables.
     * 
     * @param UserSO
     *            user
     * @param container
     *            container
     */
    public UserProperties(final UserSO UserSO, final SCContainer2 container) {
        super(UserSO, container);
    }

    /**
     * Add all page controllers to array and return to parent class.
     */
    public SCPageController[] getPages() {
        // Each call builds new page instances. The permission page reads the server's
        // encrypted-key setting in its constructor.
        SCPageController[] controllers = {
                new UserPropGeneralPage(this),
                new UserPropOwnedObjectsPage(this),
                new UserPropCommandPage(this),
                new UserPropPermissionPage(this),
                new UserPropColumnPermissionPage(this),
                new UserPropAliasedLoginsPage(this)
        };
        return controllers;
    }
}
