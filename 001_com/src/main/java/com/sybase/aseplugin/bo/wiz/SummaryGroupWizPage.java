/*
 * Summary page for the group wizard that, on activation, shows only the group name read from the
 * wizard's group object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.GroupSO;

class SummaryGroupWizPage extends SummaryWizBOPage {
    public SummaryGroupWizPage(GroupWizard w ) {
        super(w, ASEImages.getGroupWizardImage());
    }
    
    public boolean onSetActive() {
        GroupSO so = (GroupSO) getSO();
        // Two tabs follow the label here, where most other summary pages use one.
        setSummaryInfo(MessageText.getString("MSG_GROUP_NAME") + ":\t\t" + so.getName() + "\n\n");
        return true;
    }

}
