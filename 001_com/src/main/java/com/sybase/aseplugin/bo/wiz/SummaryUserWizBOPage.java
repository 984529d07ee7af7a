/*
 * Summary page for the user wizard showing the user name and, unless the name is exactly "guest",
 * the login and group names as well.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.UserSO;

class SummaryUserWizBOPage extends SummaryWizBOPage {
    private UserSO _so;
    
    public SummaryUserWizBOPage(UserWizard w ) {
        super(w, ASEImages.getUserWizardImage());
        _so = (UserSO) getSO();
    }
    
    public boolean onSetActive() {
        String summary = MessageText.getString("MSG_USER_NAME") + ":\t" + _so.getName() + "\n\n";
        // The comparison is case-sensitive, so only the lowercase name "guest" suppresses the
        // login and group lines.
        if (!_so.getName().equals("guest")) {
            summary += MessageText.getString("MSG_LOGIN_NAME") + ":\t" + _so.getLoginName() + "\n\n";
            summary += MessageText.getString("MSG_GROUP_NAME") + ":\t" + _so.getGroupName();
        }
        setSummaryInfo(summary);
        return true;
    }

}
