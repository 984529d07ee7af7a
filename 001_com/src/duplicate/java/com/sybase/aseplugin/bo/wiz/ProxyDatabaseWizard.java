package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import javax.swing.ImageIcon;

/**
 * This class handles creating the View dialog for a new Proxy Database.
 */
public class ProxyDatabaseWizard extends ASEBaseWizardDialog2 {

    private final ImageIcon _imageIcon;

    /**
     * The remote names are shared state between pages. Each remote page reads what an earlier page
     * stored here.
     */
    private String _sRS; //the remote server name
    private String _sRDB; //the remote database name
    private boolean _bManual; //whether the wizard is in manual mode

    /**
     * Creates an instance of this class.
     *
     * @param so        SO representing the new proxy database.
     * @param container Container of this wizard
     */
    public ProxyDatabaseWizard(DatabaseSO so, SCContainer2 container) {
        super(so, container, MessageText.getString("MSG_ADD_PROXY_DATABASE"));
        _imageIcon = new ImageIcon(ASEImages.getDatabaseWizardImage());
        // These start as empty strings, not null, so pages can call equals() and compare them
        // safely.
        _sRS = "";
        _sRDB = "";
        // The wizard starts in manual mode, so the remote server, database and user pages are
        // passed by until setManualMode(false) is called.
        _bManual = true;
    }

    /**
     * Returns the pages that make up this wizard.
     *
     * @return the pages that make up this wizard
     */
    public SCPageController[] getPages() {
        // The order matters. Remote server comes before remote database, which comes before remote
        // user, because each page reads the name stored by the one before it. Each call builds new
        // page instances.
        return new SCPageController[]{
            new ProxyDBWizBONamePage(this),             //name
            new ProxyDBWizBODevicesPage(this),          //devices
            new ProxyDBWizBODefaultLocPage(this),       //default location
            new ProxyDBWizRemSrvBOPage(this),           //remote server
            new ProxyDBWizRemDBBOPage(this),            //remote database
            new ProxyDBWizRemUsrBOPage(this),           //remote user
            new ProxyDBWizForProxyUpdateBOPage(this),   //for proxy update
            new ProxyDBWizSummaryBOPage(this)           //summary
        };
    }

    public void setManualMode(boolean bManual) {
        _bManual = bManual;
    }

    public boolean isManualMode() {
        return _bManual;
    }

    public void setRemoteServerName(String sRS) {
        _sRS = sRS;
    }

    public String getRemoteServerName() {
        return _sRS;
    }

    public void setRemoteDBName(String sRDB) {
        _sRDB = sRDB;
    }

    public String getRemoteDBName() {
        return _sRDB;
    }

}
