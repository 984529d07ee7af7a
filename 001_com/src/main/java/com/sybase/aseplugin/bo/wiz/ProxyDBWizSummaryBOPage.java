package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;

/**
 * Business object initializing the summary page for the proxy database wizard.
 */
class ProxyDBWizSummaryBOPage extends SummaryWizBOPage {

    /**
     * Creates a new instance of a ProxyDBWizSummaryBOPage object.
     *
     * @param wizard The parent wizard shell.
     */
    public ProxyDBWizSummaryBOPage(ProxyDatabaseWizard wizard) {
        super(wizard, ASEImages.getDatabaseWizardImage());
    }

    /**
     * Called when this wizard page has been selected by the user.
     *
     * @return true to enable the page, or false to prevent selection of this page.
     */
    public boolean onSetActive() {
        DatabaseSO so = (DatabaseSO) getSO();
        // A tab separates each label from its value, and a blank line separates entries. The last
        // entry has no trailing newline.
        String summaryText = MessageText.getString("MSG_DATABASE_NAME") + ":\t" + so.getName() + "\n\n";
        summaryText += MessageText.getString("MSG_DEFAULT_LOCATION") + ":\t" + so.getDefaultRemoteLocation() + "\n\n";
        summaryText += MessageText.getString("MSG_FOR_PROXY_UPDATE") + ":\t" + getYesNoString(so.isForProxyUpdate());
        setSummaryInfo(summaryText);
        return true;
    }

	public String getYesNoString(boolean bAvailable) {
		// Returns the localized yes or no text.
		return MessageText.getString(bAvailable ? "MSG_YES" : "MSG_NO");
	}

}
