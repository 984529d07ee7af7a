/*
 * Builds the read-only summary shown near the end of the cluster upgrade wizard, just before the
 * progress page. Each time the page becomes active it reads the source server from the parent
 * UpgradeWizard and the cluster settings from the wizard's SDCClusterSO. It adds one labelled line
 * per setting to a single string buffer, with nested indentation for devices and per-instance
 * blocks. The finished text goes into the summary text area inherited from
 * SDCClusterWizBOSummaryPage. Labels come from ASEUtils.getString, so the order of the appends
 * sets the order of the display.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.ua.AuthorizationException;

import java.util.Iterator;
import java.util.List;

/**
 * Summary page for the upgrade flow, reusing the cluster-creation summary layout with
 * upgrade-specific wording.
 */
class UpgradeWizSummaryPage extends SDCClusterWizBOSummaryPage {
    public UpgradeWizSummaryPage(SDCClusterWizard wiz) {
        super(wiz);

        // update default settings
        _go.setImage(ASEImages.getUpgradeWizardImage());
        // The schedule and preview buttons are hidden for the upgrade, so the page offers only the
        // default finish path.
        _go.setVisibleScheduleButton(false);
        _go.setVisiblePreviewButton(false);
    }

    // Retrieve information from wizard SO to display on the summary page
    public boolean onSetActive() {
        // The checkbox and description texts are reset on every activation, so upgrade wording
        // replaces whatever the base page set up.
        _go.startClusterCheckbox.setText(ASEUtils
                .getString("UPGRADE_AUTO_START_CLUSTER"));
        _go.createClusterDescLabel.setText(ASEUtils
                .getString("UPGRADE_START_DESC"));

        // The cast assumes this page is hosted only by an UpgradeWizard, which supplies the source
        // server; any other parent would throw ClassCastException.
        UpgradeWizard upgradeWiz = (UpgradeWizard) getParent();
        ServerSO sourceSO = upgradeWiz.getSourceSO();

        // Cluster values shown below come from this SO and its ICluster, filled in by the earlier
        // wizard pages.
        SDCClusterSO clusterSO = (SDCClusterSO) getSO();
        ICluster cluster = clusterSO.getCluster();

        // iterate through the SDCClusterSO to display information in a neatly
        // formatted string
        StringBuffer sb = new StringBuffer();
        sb.append("\n" + ASEUtils.getString("LABC_SERVER") + " "
                + sourceSO.getName());
        sb.append("\n" + ASEUtils.getString("UPGRADE_FROM") + " "
                + sourceSO.getVersion());

        sb.append("\n\n" + ASEUtils.getString("LABC_CLUSTER_NAME") + " "
                + cluster.getName());

        // check installation mode
        String installationMode = ASEUtils
                .getString("SDC_INSTALLATION_MODE_SHARED");
        // The label defaults to shared mode. If the local check throws, an error is shown, the
        // shared label is kept and the summary still gets built.
        try {
            if (clusterSO.isLocalInstallation()) {
                installationMode = ASEUtils
                        .getString("SDC_INSTALLATION_MODE_LOCAL");
            }
        } catch (AuthorizationException ae) {
            // AuthorizationException has to be caught before the general Exception handler,
            // because Java rejects a catch clause that an earlier, broader clause makes
            // unreachable.
            Support.showError(getConnection(), getClass(), ASEUtils
                    .getString("MSG_NEED_AGENT_AUTHENTICATION"));
        } catch (Exception ex) {
            Support.showError(getConnection(), getClass(), getJDialog(), ex
                    .toString());
        }
        sb.append("\n" + ASEUtils.getString("LABC_SDC_INSTALLATION_MODE") + " "
                + installationMode);

        // toString is called directly, so the cluster's max instances value must be non-null here.
        sb.append("\n" + ASEUtils.getString("LABC_MAX_INSTANCES") + " "
                + cluster.getMaxInstances().toString());

        sb.append("\n\n" + ASEUtils.getString("LABC_SDC_PARTICIPATING_HOSTS")
                + " ");
        // When the list is null or empty, the hosts header still appears but with no names under
        // it; otherwise each node name gets its own indented line.
        List selectedNodes = clusterSO.getParticipatingNodeNames();
        if (selectedNodes != null && !selectedNodes.isEmpty()) {
            String temp;
            Iterator it = selectedNodes.iterator();
            while (it.hasNext()) {
                temp = (String) it.next();
                sb.append("\n    " + temp);
            }
        }

        // Old home paths are joined with string concatenation, so a null value would show as the
        // text "null".
        String oldSybaseHome = cluster.getOldSybaseHome();
        sb.append("\n\n" + ASEUtils.getString("UPGRADE_OLD_SYBASE_HOME") + " "
                + oldSybaseHome);
        String oldASAEHome = cluster.getOldASEHome();
        sb.append("\n" + ASEUtils.getString("UPGRADE_OLD_ASE_HOME") + " "
                + oldASAEHome);
        String oldOCSHome = cluster.getOldOCSHome();
        sb.append("\n" + ASEUtils.getString("UPGRADE_OLD_OCS_HOME") + " "
                + oldOCSHome);

        sb
                .append("\n\n"
                        + ASEUtils
                                .getString("LABC_CLUSTER_WIDE_START_UP_PARAMETERS"));
        sb.append("\n    " + ASEUtils.getString("LABC_START_PARAMETERS") + " "
                + cluster.getAddlRunParameters());

        sb
                .append("\n\n"
                        + ASEUtils.getString("LABC_CLUSTER_WIDE_TRACE_FLAGS"));
        sb.append("\n    " + ASEUtils.getString("LABC_TRACE_FLAGS") + " "
                + cluster.getTraceflagsString());

        String protocol = cluster.getPrimaryInterconnect();
        sb.append("\n\n" + ASEUtils.getString("LABC_NETWORK_PROTOCOL") + " "
                + protocol);

        String quorumPath = cluster.getQuorum();
        sb.append("\n\n" + ASEUtils.getString("LABC_SDC_QUORUM_DEVICE") + " "
                + quorumPath);

        String masterPath = cluster.getMasterDevice();
        sb.append("\n\n" + ASEUtils.getString("LABC_MASTER_DEVICE") + " "
                + masterPath);
        sb.append("\n    " + ASEUtils.getString("LABC_DEVICE_SIZE") + " "
                + cluster.getMasterDeviceSize());
        sb.append("\n    " + ASEUtils.getString("LABC_DATABASE_SIZE") + " "
                + cluster.getMasterDatabaseSize());
        sb.append("\n    " + ASEUtils.getString("LABC_PAGE_SIZE") + " "
                + cluster.getPageSize());

        // extra user devices
        List extraDeviceVector = clusterSO.getExtraUserDevices();

        // The header is added only when extra devices exist. The list itself must be non-null,
        // because isEmpty is called on it without a check.
        if (!extraDeviceVector.isEmpty()) {
            sb.append("\n\n" + ASEUtils.getString("LABC_ADDTIONAL_USER_DEVICES")
                    + " ");
        }
        DatabaseDeviceSO deviceSO;
        Iterator it = extraDeviceVector.iterator();
        while (it.hasNext()) {
            deviceSO = (DatabaseDeviceSO) it.next();
            String deviceName = deviceSO.getName();
            // The path shown for each extra device is the one that getMirrorPath returns.
            String devicePath = deviceSO.getMirrorPath();
            String deviceSize = deviceSO.getDatabaseDeviceSize();
            // The stored size string is turned into a whole number of megabytes by
            // DBSizeUtil.toIntMB, and that int is then turned back into text for display.
            String deviceSizeMB = new Integer(DBSizeUtil.toIntMB(deviceSize))
                    .toString();

            sb.append("\n    " + ASEUtils.getString("LABC_NAME") + " "
                    + deviceName);
            sb.append("\n    " + ASEUtils.getString("LABC_PATH") + " "
                    + devicePath);
            sb.append("\n    " + ASEUtils.getString("LABC_SIZE") + " " + deviceSizeMB);
        }

        // Each server gets its own block, headed by the instance label plus "#" and its id; the
        // same id is shown again on the instance-id line.
        IServer[] serversArray = (cluster.getServersArray());
        for (int i = 0; i < serversArray.length; i++) {
            sb.append("\n\n" + ASEUtils.getString("SDC_CLUSTER_INSTANCE_DLG")
                    + " #" + (serversArray[i]).getId().toString());
            sb.append("\n    " + ASEUtils.getString("LABC_INSTANCE_NAME") + " "
                    + (serversArray[i]).getName());
            sb.append("\n    "
                    + ASEUtils.getString("LOG_PROP_LABC_SDC_INSTANCE_ID") + " "
                    + (serversArray[i]).getId().toString());
            sb.append("\n    " + ASEUtils.getString("LABC_NODE") + " "
                    + (serversArray[i]).getNode());
            sb.append("\n    " + ASEUtils.getString("LABC_AGENT_PORT") + " "
                    + (serversArray[i]).getAgentPort());
            sb.append("\n    " + ASEUtils.getString("LABC_QUERY_PORT") + " "
                    + (serversArray[i]).getQueryPort());

            sb.append("\n\n    "
                    + ASEUtils.getString("LABC_PRIMARY_NETWORK_ADDRESS") + " "
                    + (serversArray[i]).getPrimaryAddress());

            // Whether a secondary network exists is decided once for the whole cluster SO. Every
            // instance therefore shows either its own secondary address or the same "no secondary
            // address" text.
            if (clusterSO.hasSecondaryNetwork()) {
                sb.append("\n    "
                        + ASEUtils.getString("LABC_SECONDARY_NETWORK_ADDRESS")
                        + " " + (serversArray[i]).getSecondaryAddress());
            } else {
                sb.append("\n    "
                        + ASEUtils.getString("LABC_SECONDARY_NETWORK_ADDRESS")
                        + " "
                        + ASEUtils.getString("DISP_NO_SECONDARY_NETWORK_ADDR"));
            }

            sb.append("\n\n    " + ASEUtils.getString("LABC_SYBASE_HOME") + " "
                    + (serversArray[i]).getSybaseHome());
            sb.append("\n    " + ASEUtils.getString("LABC_ASE_HOME") + " "
                    + (serversArray[i]).getAseHome());
            sb.append("\n    "
                    + ASEUtils.getString("LABC_INTERFACES_FILE_DIR") + " "
                    + (serversArray[i]).getInterfacesPath());
            sb.append("\n    " + ASEUtils.getString("LABC_ENV_SCRIPT") + " "
                    + (serversArray[i]).getEnvShellPath());
            sb.append("\n    " + ASEUtils.getString("LABC_CONFIG_FILE") + " "
                    + (serversArray[i]).getConfigFile());
            sb.append("\n    " + ASEUtils.getString("LABC_LOG_FILE") + " "
                    + (serversArray[i]).getLogFile());

            sb.append("\n\n    " + ASEUtils.getString("LABC_START_PARAMETERS")
                    + " " + (serversArray[i]).getAddlRunParameters());
            sb.append("\n    " + ASEUtils.getString("LABC_TRACE_FLAGS") + " "
                    + (serversArray[i]).getTraceflagsString());

            // The local temp database details are nested one indentation level deeper than the
            // other instance settings.
            sb.append("\n\n    " + ASEUtils.getString("LABC_LSTDB"));

            sb.append("\n        " + ASEUtils.getString("LABC_DATABASE_NAME")
                    + " " + (serversArray[i]).getTempdbDbName());
            sb.append("\n        " + ASEUtils.getString("LABC_DATABASE_SIZE")
                    + " " + (serversArray[i]).getTempdbDbSize());
            sb.append("\n        " + ASEUtils.getString("LABC_DEVICE_NAME")
                    + " " + (serversArray[i]).getTempdbDeviceName());
        }
        // Because the buffer begins with a newline, the server line starts on the line after the
        // introductory summary message.
        _go.summaryTextArea.setText(ASEUtils
                .getString("UPGRADE_SUMMARY_MESSAGE")
                + sb.toString());

        // Returns true on every path that gets this far, so this method never blocks activation of
        // the page.
        return true;
    }
}
