/*
 * Lists a database server's EJB servers. It reads the server list from the container service
 * object and puts the creation wizard first. It then loads the interfaces file entries once. For
 * each server it points the connection's repository at that server's port and initializes its
 * server reference before adding an item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.aseplugin.so.EJBsCtrSO;
import com.sybase.aseplugin.sql.DirectoryService;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Folder of a database server's EJB servers: the add wizard, then one item per EJB server. The
 * repository of each EJB server is opened at the port the interfaces file gives its name; a server
 * whose repository opens counts as running.
 */
public class EJBsCtrBO extends ASEBaseContainer2 {

    public EJBsCtrBO(ServerBO parent) {
        super(MessageText.getString("DNAME_SERVER_EJB"), parent, new EJBsCtrSO(parent.getConnection()));
    }

    public ASEBaseHeader[] getHeadings() {
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170)
        };
    }

    public Vector getItems(int mode) throws SQLException {
        Vector result = new Vector();
        EJBsCtrSO ctrSO = (EJBsCtrSO) getSO();
        // Read before anything is added; a SQLException here reaches the caller and no list is
        // returned.
        List servers = ctrSO.open(1, null);
        result.addElement(new EJBServerWizTemplateBO(new EJBServerSO(getConnection(), ctrSO), this));
        // Called once, before the loop that looks up each server's port by name.
        DirectoryService.initServerEntries();
        for (Iterator i = servers.iterator(); i.hasNext();) {
            EJBServerSO server = (EJBServerSO) i.next();
            try {
                // Both calls act on the one shared connection, once for each server in turn.
                getConnection().initializeJaguarRepository(DirectoryService.getPortNumber(server.getName()));
                getConnection().initializeServerReference(server.getName());
                // Reached only when both initializations succeed.
                server.setState(true);
            } catch (Exception e) {
                // After a failure the state is left unset and the item is still added below, so an
                // unreachable server is listed but not marked running.
                Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
            }
            result.addElement(new EJBServerBO(server.getName(), this, server));
        }
        return result;
    }
}
