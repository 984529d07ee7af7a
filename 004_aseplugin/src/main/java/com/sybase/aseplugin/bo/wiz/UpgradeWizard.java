/*
 * Drives a cluster upgrade wizard that starts from an existing server and reuses the cluster
 * wizard machinery with an upgrade flag. The constructor stores the source server, which the
 * summary page later reads through getSourceSO. getPages defines the page sequence, from intro to
 * progress, and creates new page objects on every call. getSelectedAgent picks the agent proxy for
 * the first participating node, and clearResources releases the cluster SO's resources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Iterator;
import java.util.Map;

/**
 * The UpgradeWizard class represents a cluster upgrade.
 */
public class UpgradeWizard extends SDCClusterWizard {
    public UpgradeWizard(SDCClusterSO clusterSO, ServerSO serverSO, SCContainer2 c) {
        super(clusterSO, c, ASEUtils.getString("MSG_UPGRADE"));
        // The source server is stored only after the superclass constructor returns, so during
        // that constructor sourceSO is still null.
        sourceSO = serverSO;
        wizardFlag = UPGRADE_WIZARD;
    }

    public ServerSO getSourceSO() {
        return sourceSO;
    }

    /**
     * Resources are released only while the wizard has a parent and a cluster SO exists; if either
     * is null, nothing happens.
     */
    protected void clearResources() {
        if (getParent() != null) {
            SDCClusterSO clusterSO = (SDCClusterSO) getSO();

            if (clusterSO != null) {
                clusterSO.releaseResources();
            }
        }
    }

    public SDCClusterAgentProxy getSelectedAgent() {
        Iterator it;
        Map.Entry entry;
        SDCClusterAgentProxy agentProxy = null;

        // get the agent of the first participating node
        it = ((SDCClusterSO)getSO()).getParticipatingAgents().entrySet().iterator();
        if (it.hasNext()) {
            entry = (Map.Entry) it.next();
            agentProxy = (SDCClusterAgentProxy) entry.getValue();

            // A node that is present but has no agent proxy triggers an error dialog; null is then
            // returned, as on the empty path.
            if (agentProxy == null) {
                ASEMessageText errMsg = new ASEMessageText(ASEUtils.getString(
                        "SDC_ERROR_NODE_NOT_FOUND"), (Object) null);
                Support.showError(null, getClass(), getJDialog(), errMsg
                        .toString());

                return agentProxy;
            }
        }
        return agentProxy;
    }

    public SCPageController[] getPages() {
        return new SCPageController[] { new UpgradeWizBOIntroPage(this),
                new UpgradeWizBOClusterNamePage(this),
                new UpgradeWizBOAgentPage(this),
                new UpgradeWizBOEnvironmentPage(this),
                new UpgradeWizBOQuorumPage(this),
                new UpgradeWizBOGlobalEnvironmentPage(this),
                new UpgradeWizBOProtocolPage(this),
                new UpgradeWizBOInstancePage(this),
                new UpgradeWizBOTempDBDevicePage(this),
                new UpgradeWizSummaryPage(this),
                new UpgradeWizBOProgressPage(this) };
    }

    public SDCClusterWizBOSelectNodesPage getSelectNodesPage() {
        // This calls getPages again, so the page it examines is a new instance at index 2 rather
        // than one the wizard is showing; null is returned when that page is not a select-nodes
        // page.
        SCPageController selectNodesPage = getPages()[2];

        if (selectNodesPage instanceof SDCClusterWizBOSelectNodesPage) {
            return (SDCClusterWizBOSelectNodesPage) selectNodesPage;
        } else {
            return null;
        }
    }

    public ServerSO sourceSO;

    protected static Integer WIZ_PROTOCAL_PAGE_INDEX = 7;
}
