/*
 * Builds the entries under an EJB server's XA resources folder. getItems always puts the add
 * wizard first, then asks the connection's server reference for its connection cache names. Each
 * cache whose XA resource flag reads true is wrapped in an EJBXASO and an item. All entries share
 * the container's EJBCachesCtrSO. An item's properties command opens a dialog and then refreshes
 * this container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EJBXAProperties;
import com.sybase.aseplugin.so.EJBCachesCtrSO;
import com.sybase.aseplugin.so.EJBXASO;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JServer;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Container for the XA resources of an EJB server: the server's connection caches marked as XA
 * resources, after the add wizard entry.
 */
public class EJBXAsCtrBO extends ASEBaseContainer2 {

    public EJBXAsCtrBO(EJBServerBO parent) {
        // The container's service object is a connection caches container, the same one the wizard
        // and every item receive.
        super(MessageText.getString("DNAME_XA_RESOURCES"), parent,
              new EJBCachesCtrSO(parent.getConnection()));
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DNAME_XA_RESOURCES"), 0, 170)
        };
    }

    /**
     * The add wizard, then one item per XA resource. A failure to read the server is shown and
     * leaves the resources read so far.
     */
    public Vector getItems(int mode) {
        Vector result = new Vector();
        EJBCachesCtrSO ctrSO = (EJBCachesCtrSO) getSO();
        // Added before the try, so the wizard is listed even when the server cannot be reached.
        result.addElement(new AddXAWizard(new EJBXASO(getConnection(), ctrSO), this));
        try {
            JServer server = getConnection().getEJBServerReference();
            // A null enumeration is treated as no caches.
            for (Enumeration names = server.getConnectionCacheNames(); names != null && names.hasMoreElements();) {
                JConnectionCache cache = server.getConnectionCache((String) names.nextElement());
                // Null caches are skipped, and the flag is compared as text ignoring case, so TRUE
                // counts too.
                if (cache != null && cache.getXAResource().equalsIgnoreCase("true")) {
                    EJBXASO xa = new EJBXASO(getConnection(), cache.getName(), ctrSO);
                    // The cache read here is handed to the new service object together with its
                    // name.
                    xa.setConnectionXA(cache);
                    result.addElement(new XAResourceBO(xa, this));
                }
            }
        } catch (Exception e) {
            // Reports the connection, class and message; the method then returns normally with the
            // entries gathered so far.
            Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
        }
        return result;
    }

    /**
     * One XA resource; its context menu offers its properties.
     */
    static class XAResourceBO extends ASEBaseItem2 {
        XAResourceBO(EJBXASO so, ASEBaseContainer2 parent) {
            super(so, parent, new ImageIcon(ASEImages.getEJBConnCacheSmallImage()));
        }

        public com.sybase.central.SCMenu getContextMenu() {
            ASEMenu menu = new ASEMenu();
            menu.addItem(ASEMenuItem.getPropertiesMenuItem());
            return menu;
        }

        public void onCommand(JFrame source, int command, Enumeration items, int value) {
            // Both command codes open the same properties dialog; any other command is ignored.
            if (command == 100 || command == 107) {
                ASEBasePropertiesDialog2.showDialog(source, getPropertiesDialog(), false, false);
                // The parent is refreshed once showDialog returns, whatever the user did in the
                // dialog.
                getParent().refresh();
            }
        }

        public ASEBasePropertiesDialog2 getPropertiesDialog() {
            // A new dialog is built on every call from this item's service object, with the
            // container as parent.
            return new EJBXAProperties(getSO(), getParent());
        }
    }
}
