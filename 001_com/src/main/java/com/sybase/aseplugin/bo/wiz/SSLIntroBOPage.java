/*
 * Intro page of the SSL part of the web services configuration wizard; while it is active, the
 * finish button is renamed and acts as a skip.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLIntroPage;

class SSLIntroBOPage extends ASEBaseWizardPage2 {
    WebServicesConfigurationWizard _parent;

    public SSLIntroBOPage(WebServicesConfigurationWizard p) {
        super(p, new WebServicesConfigurationWizGOSSLIntroPage(),
                MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE"));
        _parent = p;
    }

    /**
     * Sets skip level 1 and renames Finish to Skip on each activation; Back and Next rename it
     * back.
     */
    public boolean onSetActive() {
        _parent.renameFinishToSkip();
        _parent.setSkipLevel(1);
        return !_parent.skipSSL();
    }

    public boolean onWizardBack() {
        _parent.renameSkipToFinish();
        return true;
    }

    public int onWizardNext() {
        _parent.renameSkipToFinish();
        return 0;
    }

    /**
     * At skip level 1, Finish marks SSL as skipped and advances with onWizardNext, returning false
     * instead of finishing; the other SSL pages check skipSSL when activated.
     */
    public boolean onWizardFinish() {
        if (_parent.getSkipLevel() == 1) {
            _parent.skipSSL(true);
            _parent.onWizardNext();
            return false;
        } else
            return true;
    }
}
