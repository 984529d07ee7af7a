/*
 * Keeps a list of registered connection, subscription and replication business objects, and on
 * each monitorReplication call compares their cached states with states read from the database.
 * Connection rows from the MONITOR_CONNS query are checked first. The first change found queues
 * the replication object and skips the subscription pass; otherwise MONITOR_SUBS rows are checked
 * and the parent of each changed subscription is queued. Queued objects go to the replication BO's
 * monitorRefresh in a single call. register, unRegister and monitorReplication are synchronized on
 * the monitor, so registration changes and the state scan do not interleave.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ConnectionBO;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.SubscriptionBO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * This class handles the AutoRefresh of the SMP Viewers. It maintains a list of
 * the registered objects And notifies the Viewers when objects change state.
 */
public class RLStatusMonitor {
    private ReplicationSO _repSO;

    private ReplicationBO _repBO;

    private static final String STATUS_MONITOR_THREAD = "RLStatusMonitor";

    public static final String TRACE_CATEGORY = "STATUS";

    /**
     * For connections, subscriptions and replications, register keeps at most one entry with a
     * given id; objects of any other type are appended every time.
     */
    Vector registeredList;

    public RLStatusMonitor(ReplicationSO repSO, ReplicationBO repBO)
            throws Exception {

        registeredList = new Vector();
        Debug.trace(this, "Start RLStatusMonitor - thread: "
                + Thread.currentThread().getName());
        _repSO = repSO;
        _repBO = repBO;

        // The returned connection is not kept; each monitorReplication call asks the SO for it
        // again.
        _repSO.getConnection();
    }

    /**
     * Not doing anything for Finalize.
     */
    protected void finalize() throws Throwable {
    }

    public String toString() {
        // Returns a fixed label instead of the default class-and-hash string.
        return STATUS_MONITOR_THREAD;
    }

    /**
     * Reloads the state of the Subscriptions and Connections and notifies
     * registered BO's of changes in State
     */
    public synchronized void monitorReplication() {
        Debug.trace(this, "monitorReplication() in RLStatusMonitor - thread: "
                + Thread.currentThread().getName());

        Vector objectsToRefresh = new Vector();
        try {
            // Both queries come from the SQL bundle and take the SO's DDB value as their single
            // parameter.
            RLSQLResourceBundle SQLBundle = RLSQLResourceBundle.getSQLBundle("");
            ASResultSet asRS = new ASResultSet(_repSO.getConnection());
            boolean found = false;
            try {
                // Get the status for all connections
                asRS.open(SQLBundle.getString("MONITOR_CONNS",
                        new String[] { _repSO.getDDB() }));

                // Stops reading connection rows after the first change, because one change already
                // queues the whole replication object.
                while (asRS.getNextRow() && !found) {
                    // Was a register connection BO updated?
                    String connectionName = asRS.getColumnString(2);
                    // Column 2 holds the object name and column 3 its state; a registered
                    // ConnectionBO matches when its SO display name equals that name.
                    int connState = asRS.getColumnInt(3);
                    Enumeration enumeration = registeredList.elements();

                    while (enumeration.hasMoreElements()) {
                        ASEBaseContainer2 ConnectionBO = (ASEBaseContainer2) enumeration
                                .nextElement();
                        // Only ConnectionBO entries take part in this pass; subscriptions and
                        // replications in the list are passed over.
                        if (ConnectionBO instanceof ConnectionBO) {
                            if (((ConnectionBO) ConnectionBO).getSO()
                                    .getDisplayName().equals(connectionName)) {
                                if (connState != ((ConnectionSO) ((ConnectionBO) ConnectionBO)
                                        .getSO()).getState()) {
                                    // for simplicity add the parent replication
                                    // object if there's an update to a
                                    // connection. Otherwise enumerating thru the
                                    // parents connections and subscriptiongs is
                                    // needed
                                    objectsToRefresh.addElement(_repBO);
                                    found = true;
                                }
                            }
                        }
                    }
                }
            } catch (SQLException sqlEx) {
                // RLStatusMonitor does not do much now
            } finally {
                // Closing in finally releases the result set even when the query or a row read
                // fails, before the subscription pass opens a new one.
                asRS.close();
            }

            // The subscription pass runs only when no connection changed, because the replication
            // object is already queued in that case.
            if (!found) {
                // table Subscription
                asRS = new ASResultSet(_repSO.getConnection());

                try {
                    asRS.open(SQLBundle.getString("MONITOR_SUBS",
                            new String[] { _repSO.getDDB() }));
                    while (asRS.getNextRow()) {
                        String subscriptionName = asRS.getColumnString(2);
                        int subState = asRS.getColumnInt(3);
                        Enumeration enumeration = registeredList.elements();

                        while (enumeration.hasMoreElements()) {
                            ASEBaseContainer2 subscriptionBO = (ASEBaseContainer2) enumeration
                                    .nextElement();
                            if (subscriptionBO instanceof SubscriptionBO) {
                                if (((SubscriptionBO) subscriptionBO).getSO()
                                        .getDisplayName().equals(
                                                subscriptionName)) {
                                    // Each changed subscription queues its parent, and every row
                                    // is checked because this pass has no early exit.
                                    if (subState != ((SubscriptionSO) ((SubscriptionBO) subscriptionBO)
                                            .getSO()).getState()) {
                                        objectsToRefresh
                                                .addElement(subscriptionBO
                                                        .getParent());
                                    }
                                }

                            }
                        }
                    }
                } catch (SQLException sqlEx) {
                    // RLStatusMonitor does not do much now
                } finally {
                    asRS.close();
                }
            }
        } catch (Exception tblEx) {

        }

        // SQL errors are ignored inside each pass, and any other exception ends the scan quietly;
        // whatever was queued before it still reaches monitorRefresh, and nothing is sent when the
        // list is empty.
        if (objectsToRefresh.size() > 0)
            _repBO.monitorRefresh(objectsToRefresh);
    }

    /**
     * method to check if the object is present in registered List. make sure to
     * specify the registered object only;
     */
    public int indexofRegisteredObject(ASEBaseContainer2 sapBO) {
        Enumeration enumeration;
        ASEBaseContainer2 bo;
        int index;
        // Matches by concrete type and getId equality. The index counts every list element, not
        // only those of the same type, so it can go straight to removeElementAt: in [replication,
        // connection A, subscription B], B is at 2. Any other type returns -1.
        if (sapBO instanceof ConnectionBO) {
            enumeration = registeredList.elements();
            index = 0;
            while (enumeration.hasMoreElements()) {
                bo = (ASEBaseContainer2) enumeration.nextElement();
                if (bo instanceof ConnectionBO) {
                    if (((ConnectionBO) bo).getId().equals(
                            ((ConnectionBO) sapBO).getId())) {
                        return index;
                    }
                }
                index++;
            }
            return -1;
        } else if (sapBO instanceof SubscriptionBO) {
            enumeration = registeredList.elements();
            index = 0;
            while (enumeration.hasMoreElements()) {
                bo = (ASEBaseContainer2) enumeration.nextElement();
                if (bo instanceof SubscriptionBO) {
                    if (((SubscriptionBO) bo).getId().equals(
                            ((SubscriptionBO) sapBO).getId())) {
                        return index;
                    }
                }
                index++;

            }
            return -1;
        } else if (sapBO instanceof ReplicationBO) {
            enumeration = registeredList.elements();
            index = 0;
            while (enumeration.hasMoreElements()) {
                bo = (ASEBaseContainer2) enumeration.nextElement();
                if (bo instanceof ReplicationBO) {
                    if (((ReplicationBO) bo).getId().equals(
                            ((ReplicationBO) sapBO).getId())) {
                        return index;
                    }
                }
                index++;
            }
            return -1;
        }
        return -1;
    }

    /**
     * add a registered BO for status monitor
     */
    public synchronized void register(ASEBaseContainer2 bo) {
        // Re-registering an object with the same id drops the old entry and appends the new object
        // at the end, so later scans compare against the newest BO.
        int index = indexofRegisteredObject(bo);
        if (index != -1) {

            registeredList.removeElementAt(index);
        }
        registeredList.addElement(bo);
    }

    /**
     * Unregisters the given BO
     */
    public synchronized void unRegister(ASEBaseContainer2 bo) {

        int index = 0;

        // An object of an unhandled type, or one not in the list, leaves the list unchanged.
        index = indexofRegisteredObject(bo); // check if the object is in the
                                             // registeredList

        if (index != -1) { // if the object is in the registeredList, remove it
                           // from registered list

            registeredList.removeElementAt(index);
        }

    }

}
