/*
 * Type page of the proxy table wizard, where four radio buttons record on the wizard which set of
 * later pages to follow. init shows the XFS choice only for servers at version 12.5 or later and
 * enables it only with the XFS license. onWizardNext keeps the user on the page when the database
 * has no proxy servers, except for the XFS choice.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOTypePage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TableSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * The Type Page of the proxy table wizard.
 */
class TypeBOPage extends ASEBaseWizardPage2 {
    private ProxyTableWizard _parent;
    private ProxyTableWizGOTypePage _go;

    /**
     * Constructs the type page of the proxy table wizard.
     * 
     * @param parent the proxy table wizard
     */
    public TypeBOPage(ProxyTableWizard parent) {
        super(parent, new ProxyTableWizGOTypePage(), 
                MessageText.getString("MSG_PROXYTABLE_WIZ_TYPE_PAGE_TITLE"));
        _parent = parent;
        _go = (ProxyTableWizGOTypePage) getJPanel();

        // Each radio button stores its set number on the parent wizard (1 existing remote, 2 RPC,
        // 3 new local and remote, 4 XFS), and onWizardNext reads it back.
        _go.existingRemoteRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _parent.setWizardSetNo(1);
            }
        });
        _go.rpcRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _parent.setWizardSetNo(2);
            }
        });
        _go.newLocalAndRemoteRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _parent.setWizardSetNo(3);
            }
        });

        _go.xfsRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _parent.setWizardSetNo(4);
            }
        });
    }

    public void init() throws SQLException {
    	// The server version string is compared as text with "12.5"; below it the XFS button is
    	// hidden rather than disabled.
    	if (((ServerSO)((TableSO) getSO()).getDatabaseSO()
                .getGrandParent()).getConnection()
                .getVersion().compareTo("12.5") >= 0){
        boolean isXfs = getConnection().hasLicense("ASE_XFS");
        _go.xfsRadioButton.setEnabled(isXfs);
    	}
    	else {
    		_go.xfsRadioButton.setVisible(false);
    	}
    }

    /**
     * Returns 0 to move on and -1 to stay after an error message; the XFS set returns 0 without
     * querying the database.
     */
    public int onWizardNext() {
        // for xfs no need to check for proxy servers
        if(_parent.getWizardSetNo() == 4)
            return 0;

        try {
            if (((TableSO) getSO()).getDatabaseSO()
                    .getProxyServerNames().length != 0)
                return 0;
            else {
                Support.showError(null, this.getClass(), getJDialog(),
                        MessageText.getString("PROXY_SERVERS_NOTFOUND") +
                        MessageText.getString("DNAME_TABLES"));
                return -1;
            }
        } catch (SQLException ex) {
            Support.showDetailsError(null, this.getClass(), getJDialog(),
                    ex.getMessage(), ex);
            return -1;
        }
    }
}
