/*
 * Runs the upgrade of a standalone server into a cluster on a background thread and drives the
 * wizard's last page from it. The constructor takes that progress page from the end of the
 * wizard's page array. run() asks the wizard session to upgrade the source server with its user
 * name and password. On failure it closes the dialog, reenables the page's buttons with a retry
 * label and reports an error. On success it can start the cluster, moves the source server out of
 * the default server group and calls registerCluster(), which registers the cluster and finally
 * enables Finish on the Swing event thread.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.central.SCPageController;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Progress thread for the upgrade of a SDC cluster
 */
class UpgradeThread extends Thread {

    /**
     * Must also be an UpgradeWizard, because run() casts it to read the source server.
     */
    private SDCClusterWizard wizard;

    private SDCMessageListener messageListener;

    /**
     * Always the wizard's last page, taken in the constructor; every button change after the
     * upgrade goes to it.
     */
    private SDCClusterWizBOProgressPage progressPage;

    private SDCClusterWizardSession session;

    /**
     * Set at the start of run() and cleared in a finally block, so it is false again whether the
     * upgrade returns or throws; cluster start and registration happen after it is cleared.
     */
    private boolean running = false;

    /**
     * May be null; it is disposed only when non-null and visible, and it is also passed to
     * upgradeServer.
     */
    private JDialog dialog;

    /**
     * Drops the references to the wizard, listener and progress page before calling the superclass
     * finalize.
     */
    protected void finalized() throws Throwable {
        wizard = null;
        messageListener = null;
        progressPage = null;
        super.finalize();
    }

    /**
     * Returns true while the server upgrade step of run() is in progress.
     * @return boolean indicating whether the server upgrade is in progress.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Constructor
     * @param wizard The wizard.
     * @param sml The message listener.
     * @param session SDCClusterWizardSession
     * @param dialog JDialog
     */
    public UpgradeThread(final SDCClusterWizard wizard,
                    final SDCMessageListener sml,
                    final SDCClusterWizardSession session, 
                    final JDialog dialog) {

        super();
        this.wizard = wizard;
        messageListener = sml;
        this.session = session;
        this.dialog = dialog;

        final SCPageController[] pages = wizard.getPages();
        // The cast expects the final page to be the progress page; any other last page makes
        // construction throw ClassCastException.
        progressPage = (SDCClusterWizBOProgressPage)pages[pages.length - 1];
    }

    /**
     * @see java.lang.Thread#run()
     */
    public void run() {

        boolean error = false;
        running = true;

        final SDCClusterSO clusterSO = (SDCClusterSO)wizard.getSO();
        final ServerSO serverSO = ((UpgradeWizard)wizard).getSourceSO();

        try {
            // A false result and any exception both end up in the one error flag, so the exception
            // detail is not shown to the user.
            error = !session.upgradeServer(serverSO.getUserName(),
                                           serverSO.getPassword(), dialog);
        } catch (Exception e) {
            error = true;
        } finally {
            synchronized (this) {
                running = false;
            }
        }

        // On failure the wizard stays on this step: Next becomes a retry button and Back and
        // Cancel are reenabled so the user can run the upgrade again, and run() ends here.
        if (error) {
            if (dialog != null && dialog.isVisible()){
                dialog.dispose();
            }
            progressPage.enableNextButton(true);
            progressPage.setNextButtonText(ASEUtils.getString("STR_WIZ_RETRY_BUTTON"));
            progressPage.enableBackButton(true);
            progressPage.enableCancelButton(true);

            Support.showError(null, this.getClass(), wizard.getJDialog(),
                              ASEUtils.getString("UPGRADE_SERVER_RETRY_INFO"));
            return;
        }
        if (dialog != null && dialog.isVisible()){
            dialog.dispose();
        }
        // Start the cluster
        if (clusterSO.isAutoStartCluster()) {
            ASEMessageText atext =
                            new ASEMessageText(
                                            ASEUtils.getString("SDC_MSG_START_CLUSTER"),
                                            clusterSO.getCluster().getName());
            // The first argument is a level passed through to the callback unchanged: 4 for
            // progress messages here, 2 for the start error below.
            messageListener.getCallback().handleMessage(4,
                                                        atext.toString());

            try {
                session.startCluster();
            } catch (Exception e) {
                ASEMessageText etext =
                                new ASEMessageText(
                                                ASEUtils.getString("SDC_ERROR_START_CLUSTER"),
                                                clusterSO.getCluster().getName(),
                                                e.getMessage());

                messageListener.getCallback().handleMessage(2,
                                                            etext.toString());
                // A failed start still takes the same path as success, removing the source server
                // from the default group and registering the cluster, but the cluster-started
                // message is skipped.
                Support.getTopBO().removeServerFromGroup(
                                                         serverSO,
                                                         Support.getTopBO().getDefaultServerGroup());
                // Even there is exception when start the cluster, 
                // we may need to register the server to 
                // the ASE plugin, don't throw the exception here
                registerCluster(clusterSO);
                return;
            }
           
            try {
                // Waits one second after a successful start before the started message is sent; an
                // interruption is ignored.
                Thread.sleep(1000);
            } catch (Exception e) {
                // Just in case, we ignore it
            }
            atext =
                            new ASEMessageText(
                                            ASEUtils.getString("SDC_MSG_CLUSTER_STARTED"),
                                            clusterSO.getCluster().getName());
            messageListener.getCallback().handleMessage(4,
                                                        atext.toString());
        }
        // The source server leaves the default group here, and registerCluster then adds the
        // cluster to that same group.
        Support.getTopBO().removeServerFromGroup(
                serverSO,
                Support.getTopBO().getDefaultServerGroup());

        registerCluster(clusterSO);
    }

    /**
     * register the cluster to the ASE plugin
     * @param clusterSO the SDCClusterSO
     */
    private void registerCluster(SDCClusterSO clusterSO) {
        // Discovery is switched on and the server list updated before the cluster's connection
        // info is built.
        Support.getTopBO().initServerDiscovery(true);
        Support.getTopBO().updateServers();
        /*
         * register the cluster to the plugin
         */
        ASEConnectionInfo cinfo = null;
        try {
            // If either this step or the UAF lookup below fails, an error is shown and the method
            // returns early, so the cluster is not registered and Finish is never enabled on that
            // path.
            cinfo = clusterSO.createClusterConnectionInfo();
        } catch (Exception e) {
            ASEMessageText merror = new ASEMessageText(ASEUtils
                            .getString("SDC_ERROR_ASE_CONNECTION"), e.toString());
            // Don't throw an exception here
            Support.showError(null, this.getClass(), wizard.getJDialog(),
                              merror.toString());
            return;
        }
        clusterSO.setConnectionInfo(cinfo);

        try {
            SyUAFASEEntry ase = clusterSO.getFirstUAFEntry();
            // A missing UAF entry is not an error; the cluster then keeps its connection info
            // without UAF details.
            if (ase != null) {
                clusterSO.setUAFInfo(ase);
            }
        } catch (Exception e) {
            ASEMessageText merror = new ASEMessageText(ASEUtils
                            .getString("SDC_ERROR_GET_UAF_ENTRY"), e.toString());
            // Don't throw an exception here
            Support.showError(null, this.getClass(), wizard.getJDialog(),
                              merror.toString());
            return;
        }

        clusterSO.setConnInfoServerName(clusterSO.getName());
        clusterSO.addToServerGroup(Support.getTopBO().getDefaultServerGroup());
        Support.getTopBO().registerServer(clusterSO);
        if (Debug.isOn()) {
            Support.addLogEntry(2, null,
                                             getClass(),
                                             "Added the server SO to TopBO's server list.",
                                             "");
        }

        // The refresh is posted to the Swing event thread because this method runs on the worker
        // thread.
        SwingUtilities.invokeLater(new Runnable(){
            public void run() {
                Support.getTopBO().refresh(true);
            }
        });

        try {
            // The second refresh comes ten seconds after the first, and Finish and Cancel are
            // enabled only with it; an interrupt just shortens the wait.
            Thread.sleep(10000);
        } catch (InterruptedException e) {
        }

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Support.getTopBO().refresh(true);
                progressPage.enableFinishButton(true);
                progressPage.enableCancelButton(true);
            }
        });

    }
}
