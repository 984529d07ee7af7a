/*
 * Reuses a database wizard page and only relabels its intro text and check box so that they offer
 * a proxy update option.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

/**
 * Database wizard page with the option for proxy update.
 */



public class ProxyDBWizForProxyUpdateGOPage extends DatabaseWizGOPage4
{

                                                                                // INIT
    public ProxyDBWizForProxyUpdateGOPage() {
        super();

        // introMultiLineLabel and guestAccountCheckBox are inherited, so super() must have built
        // them before they can be relabelled here.
        introMultiLineLabel.setText( MessageText
            .getString("LABC_FOR_PROXY_UPDATE_INFO") );

        guestAccountCheckBox.setText( MessageText
            .getString("CHKB_FOR_PROXY_UPDATE") );
        
        guestAccountCheckBox.setMnemonic
            (Support.getMnemonic("U"));


    }
}
