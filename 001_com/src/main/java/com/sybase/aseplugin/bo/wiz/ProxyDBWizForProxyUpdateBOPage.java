package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyDBWizForProxyUpdateGOPage;
import com.sybase.aseplugin.so.DatabaseSO;

/**
 * Business object initializing the for-proxy-update page for the proxy database wizard.
 */
class ProxyDBWizForProxyUpdateBOPage extends ASEBaseWizardPage2 {

    /**
     * These initializers run after the super constructor, so the panel and SO already exist.
     */
    private ProxyDBWizForProxyUpdateGOPage _go = (ProxyDBWizForProxyUpdateGOPage) getJPanel();
    private DatabaseSO _so = (DatabaseSO) getSO();

    /**
     * Creates a new instance of this page.
     *
     * @param wiz The parent wizard shell
     */
    public ProxyDBWizForProxyUpdateBOPage(ProxyDatabaseWizard wiz) {
        super(wiz, new ProxyDBWizForProxyUpdateGOPage(), MessageText.getString("MSG_DB_WIZ_PAGE4"));
    }

    /**
     * Shows the current database name and enables the finish button of the parent wizard.
     *
     * @return true
     */
    public boolean onSetActive() {
		// The label is refreshed on each activation, because the name comes from an earlier page.
		_go.currentDatabaseLabel.setText(_so.getName());
        enableFinishButton(true);
        return true;
    }

    /**
     * Deploys the settings in this page to the model object.
     *
     * @return true
     */
    public boolean deploy() {
        // The state of guestAccountCheckBox becomes the for-proxy-update flag.
        _so.setForProxyUpdate(_go.guestAccountCheckBox.isSelected());
        return true;
    }
}
