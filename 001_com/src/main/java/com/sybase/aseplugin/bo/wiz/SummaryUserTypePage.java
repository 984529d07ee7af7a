/*
 * Summary page for the user-defined type wizard: it shows the name and the base system type. For
 * both the chosen default and the chosen rule, it also shows whether that choice applies to future
 * use, as localized yes or no text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.UserTypeSO;

class SummaryUserTypePage extends SummaryWizBOPage {
    private UserTypeSO _so;

    public SummaryUserTypePage(UserTypeWizard w) {
        super(w, ASEImages.getUserTypeWizardImage());
        _so = (UserTypeSO) getSO();
    }

    private String getYesNoString(boolean tf) {
        if (tf)
            return MessageText.getString("MSG_YES");
        else
            return MessageText.getString("MSG_NO");
    }

    public boolean onSetActive() {
        String summary = MessageText.getString("MSG_UD_NAME") + ":\t" + _so.getName() + "\n\n";
        summary += MessageText.getString("MSG_UD_SYSTEM_DATATYPE") + ":\t" + _so.getSystemType() + "\n\n";
        // From here on each line ends in a single newline, keeping each choice next to its
        // future-use flag.
        summary += MessageText.getString("DNAME_DEFAULTS") + ":\t" + _so.getDefaultChoice() + "\n";
        summary += MessageText.getString("MSG_UD_IN_FUTURE_USE") + ":\t" + getYesNoString(_so.isDefaultFutureUse()) + "\n";
        summary += MessageText.getString("DNAME_RULES") + ":\t" + _so.getRuleChoice() + "\n";
        // Reuses the future-use label from the default line, this time reporting the rule's flag.
        summary += MessageText.getString("MSG_UD_IN_FUTURE_USE") + ":\t" + getYesNoString(_so.isRuleFutureUse()) + "\n";
        setSummaryInfo(summary);
        return true;
    }
}
