/*
 * Each time the page becomes active, it builds a tab-aligned summary of the DatabaseSO's name and
 * its with-override, for-load and guest-account flags, each flag shown as a localized yes or no.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;

class ArchiveDBWizSummaryBOPage extends SummaryWizBOPage
{

    public ArchiveDBWizSummaryBOPage(final ArchiveDBWizard parentWizard)
    {
        super(parentWizard, ASEImages.getDatabaseWizardImage());
    }

    public boolean onSetActive()
    {
        // Entries are separated by blank lines and the tabs line up the values; the guest line has
        // no trailing newline. The summary is rebuilt on every activation, so it shows the SO's
        // values as they are at that moment.
        String summary = (new StringBuffer()).append(MessageText.getString("MSG_DATABASE_NAME")).append(":\t").append(((DatabaseSO)getSO()).getDBName()).append("\n\n").toString();
        summary = (new StringBuffer()).append(summary).append(MessageText.getString("MSG_WITH_OVERRIDE")).append(":\t\t").append(getYesNoString(((DatabaseSO)getSO()).isWithOverride())).append("\n\n").toString();
        summary = (new StringBuffer()).append(summary).append(MessageText.getString("MSG_FOR_LOAD")).append(":\t\t").append(getYesNoString(((DatabaseSO)getSO()).isForLoad())).append("\n\n").toString();
        summary = (new StringBuffer()).append(summary).append(MessageText.getString("MSG_GUEST_ACCOUNT")).append(":\t\t").append(getYesNoString(((DatabaseSO)getSO()).hasGuest())).toString();
        setSummaryInfo(summary);
        return true;
    }

    public String getYesNoString(boolean bol)
    {
        return MessageText.getString(bol ? "MSG_YES" : "MSG_NO");
    }
}
