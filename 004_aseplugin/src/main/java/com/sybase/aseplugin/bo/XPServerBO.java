package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.XPServerProperties;
import com.sybase.aseplugin.so.XPServerSO;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Business object representing a single XP server.
 * 
 */
public class XPServerBO extends ASEBaseItem2 {

    /**
     * Construct an XPServerBO.
     * 
     * @param so
     *            the XPServerSO
     * @param parent
     *            the parent BO
     */
    public XPServerBO(XPServerSO so, ASEBaseContainer2 parent) {
        // Uses the same icon as remote servers.
        super(so, parent, RemoteServerBO.REMOTE_SERVER_ICON);
    }

    /**
     * Get properties dialog for XP server.
     * 
     * @return the properties dialog
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new XPServerProperties((XPServerSO) this.getSO(), getParent());
    }

    /**
     * Method of removing a server.
     * 
     * @param detailObjects
     *            the List of objects to be removed
     * @return the return status of the removal
     */
    public boolean deleteObjects(ArrayList detailObjects) {

        // Stays true only if every removal succeeds; one failure does not stop the remaining
        // removals.
        boolean result = true;

        Support.getViewerSupport().startWait();
        for (int i = 0; i < detailObjects.size(); i++) {
            try {
                // Each entry must be an ASEBaseItem2 whose SO is an XPServerSO; otherwise the cast
                // throws and that entry is reported as failed.
                XPServerSO xpSO = (XPServerSO) ((ASEBaseItem2) detailObjects
                        .get(i)).getSO();
                xpSO.removeServer();

                // The remote server list is refreshed after each successful removal, so it matches
                // the server even if a later removal fails.
                BackupServerBO.refreshRemoteServers(getConnection());
            }
            catch (Exception e) {
                Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                result = false;
            }
        }
        Support.getViewerSupport().endWait();

        return result;
    }

    /**
     * Handles the deleting of a XPServerBO.
     * 
     * @param parent
     *            the parent frame for any diagnostics
     * @param iterator
     *            an enumeration of the selected items
     */
    void deleteItems(JFrame parent, Enumeration iterator) {
        super.deleteItems(parent, iterator, false);
    }
}
