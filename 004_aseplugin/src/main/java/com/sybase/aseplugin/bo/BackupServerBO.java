package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.BackupServerProperties;
import com.sybase.aseplugin.bo.prop.BackupServerProperties2;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.BackupServerSO2;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * 
 * 
 * This class wraps SO (BackupServerSOBase type) object and extends
 * ASEBaseItem2.
 * 
 */
public class BackupServerBO extends ASEBaseItem2 {

    /**
     * Constructor for the base SO type, which getItems in BackupServersCtrBO uses for every listed
     * server whatever its concrete type.
     */
    public BackupServerBO(BackupServersCtrBO parent, BackupServerSOBase bso) {
        super(bso, parent, RemoteServerBO.REMOTE_SERVER_ICON);
    }

    /**
     * Creates this BackupServerBO object for the given SO object
     * 
     * @param parent
     *            BackupServersCtrBO that managed this object
     * @param bso
     *            BackupServerSO
     */
    public BackupServerBO(BackupServersCtrBO parent, BackupServerSO bso) {
        super(bso, parent, RemoteServerBO.REMOTE_SERVER_ICON);
    }

    /**
     * Reloads the remote servers container, found by its localized display name, so that its list
     * no longer shows a removed backup server.
     */
    public static void refreshRemoteServers(ASConnection _conn) {
        RemoteServersCtrBO rctrbo = (RemoteServersCtrBO) ContainerViewBO
                .getServerBO(_conn).getItem(ASEUtils
                .getString("DNAME_REMOTESERVERS"));
        rctrbo.refresh();
    }

    /**
     * returns the backup server properties dialog
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // BackupServerSO2 is tested first. Any other SO is cast to BackupServerSO.
        if (getSO() instanceof BackupServerSO2) {
            return new BackupServerProperties2((BackupServerSO2) getSO(),
                    getParent());
        } else {
            return new BackupServerProperties((BackupServerSO) getSO(),
                    getParent());
        }
    }

    /**
     * Removes all specified backup servers. If the backup server is reachable,
     * asks for confirmation and shuts it down (with nowait) first.
     */
    public boolean deleteObjects(ArrayList objects) {
        boolean success = true;
        Support.getViewerSupport().startWait();

        // Reachability is always tested on the "SYB_BACKUP" remote server, not the item being deleted.
        // If that entry is absent, the confirmation and shutdown are skipped.
        RemoteServerBO suba = ContainerViewBO.getRemoteServerBO(ContainerViewBO
                .getServerBO(getConnection()), "SYB_BACKUP");

        RemoteServerSO ra = null;

        if (suba != null) {
            ra = (RemoteServerSO) suba.getSO();
        }

        for (int i = 0; i < objects.size(); i++) {
            try {

                BackupServerSOBase bso = (BackupServerSOBase) ((ASEBaseItem2) objects
                        .get(i)).getSO();

                // The user is asked only when SYB_BACKUP answers. An unreachable server is removed
                // without a prompt.
                if (ra != null && ra.testConnection()) {
                    String qs = new ASEMessageText(ASEUtils
                            .getString("MSG_SHUTDOWN_AND_DELETE_BACKUP_SERVER"),
                            bso.getName()).toString();
                    int confirm = Support.showQuestionYesNo(qs);
                    if (confirm == JOptionPane.NO_OPTION) {
                        continue;
                    }
                    try {
                        String stmt = SQLs.getString("shutdown {0} with nowait",
                                bso.getName());
                        // A failed shutdown is ignored so the removal below still runs.
                        getConnection().executeCommand(stmt);
                    } catch (Exception e1) {
                    }
                }

                bso.removeServer();
                // The refresh runs after each removal, so the remote server list is current even
                // if a later item fails.
                refreshRemoteServers(getConnection());

            } catch (Exception e) {
                // A failure is reported and makes the result false, but the loop goes on with the
                // remaining servers.
                Support.showDetailsError(getConnection(), this.getClass(), e
                        .getMessage(), e);
                success = false;
            }
        }
        Support.getViewerSupport().endWait();
        return success;
    }

    void deleteItems(JFrame owner, Enumeration items) {

        super.deleteItems(owner, items, false);

    }
}
