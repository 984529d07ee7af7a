/*
 * Reuses the database wizard's fourth page for the proxy-update step, changing only the intro text
 * and the check box's label and mnemonic.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEUtils;

public class ProxyDBWizForProxyUpdateGOPage extends DatabaseWizGOPage4 {

    public ProxyDBWizForProxyUpdateGOPage() {
        // The implicit super() call has already built the parent's label and check box, so this
        // only swaps their text.
        introMultiLineLabel.setText(ASEUtils.getString("LABC_FOR_PROXY_UPDATE_INFO"));
        guestAccountCheckBox.setText(ASEUtils.getString("CHKB_FOR_PROXY_UPDATE"));
        guestAccountCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_FOR_PROXY_UPDATE"));
    }

}
