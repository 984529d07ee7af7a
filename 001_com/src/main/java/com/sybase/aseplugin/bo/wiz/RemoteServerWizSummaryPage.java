package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RemoteServerSO;

/**
 * This object represents the Business Object class for the page 3 of the Remote
 * Server Wizard. It simply displays the summary information for the new remote
 * server on an confirmation page.
 * 
 */
class RemoteServerWizSummaryPage extends SummaryWizBOPage {

    /**
     * Constructor that makes super call to SummaryWizBOPage constructor to set
     * the parent wizard and the image which can be showed on the left of the
     * page.
     * 
     * @param wizard
     *            The parent wizard (RemoteServerWizard)
     */
    public RemoteServerWizSummaryPage(RemoteServerWizard wizard) {
        super(wizard, ASEImages.getRemoteServerWizardImage());
    }

    /**
     * Invoked when the user selects the page in the wizard. Sets summary
     * describing the new remote server to be created.
     * 
     * @return true if input is legal, false otherwise.
     */
    public boolean onSetActive() {
        // The summary is rebuilt from the state object each time the page is shown, so it reflects
        // changes made on earlier pages.
        RemoteServerSO so = (RemoteServerSO)getSO();
        String text = "";

        // Each entry is a label, a colon, a tab and the value. A blank line separates entries, and
        // the last entry has no trailing newline.
        text = text + MessageText.getString("MSG_SERVER_NAME")
                + ":\t" + so.getRemoteServerName() + "\n\n";
        text = text + MessageText.getString("MSG_NETWORK_ALIAS")
                + ":\t" + so.getNetworkName() + "\n\n";
        text = text + MessageText.getString("MSG_SERVER_CLASS_NAME")
                + ":\t" + so.getClassName();
        setSummaryInfo(text);

        return true;
    }
}
