package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.central.SCPageController;

/**
 * Define the Messaging Provider Wizard.
 */
public class MessagingProviderWizard extends ASEBaseWizardDialog2 {
    /**
     * Construct a wizard used to add a Messaging Provider.
     *
     * @param so The service object.
     * @param parent The parent container.
     */
    public MessagingProviderWizard(MessagingProviderSO so,
                    ASEBaseContainer2 parent) {
        super(so, parent, MessageText.getString(
                        "MSG_ADD_MESSAGING_SERVICE_PROVIDER"));
    }

    /**
     * Get the wizard pages.
     */
    public SCPageController[] getPages() {
        // The order matters: the name page stores the class name, the URL page reads it in
        // onSetActive(), and the summary reads both.
        return new SCPageController[] {new MessagingProviderWizNamePage(this),
                        new MessagingProviderWizURLPage(this),
                        new MessagingProviderWizSummaryPage(this)};
    }
}
