/*
 * Summary page for the role wizard showing the role name and whether the role is password
 * protected.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RoleSO;

class SummaryRoleWizBOPage extends SummaryWizBOPage {

    private RoleSO _so;

    public SummaryRoleWizBOPage(RoleWizard w) {
        super(w, ASEImages.getRoleWizardImage());
        _so = (RoleSO) getSO();
    }

    public boolean onSetActive() {
        String summary = MessageText.getString("MSG_ROLE_NAME") + ":\t\t" + _so.getName() + "\n\n";
        summary += MessageText.getString("MSG_PASSWORD_PROTECTED") + ":\t";
        // Only an empty password counts as unprotected, and getPassword must not return null here
        // or equals throws.
        if (_so.getPassword().equals(""))
            summary += MessageText.getString("MSG_NO");
        else
            summary += MessageText.getString("MSG_YES");
        setSummaryInfo(summary);

        return true;
    }
}
