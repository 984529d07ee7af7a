/*
 * Runs the deployment on whichever thread executes it. Any exception is caught and kept as a
 * message instead of escaping run.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;

/**
 * This class represents a task that deploys the cluster agent plugin
 * for an SDC cluster.
 */
class DeployAgentPluginTask implements Runnable {

    private SDCClusterWizardSession _session;
    private SDCClusterAgentProxy _agentProxy;
    private ICluster _cluster;
    /**
     * Stays empty after a successful run. After a failure it holds the exception's toString, so it
     * is meaningful only once run has returned.
     */
    private String _errorMsg = "";

    public DeployAgentPluginTask(SDCClusterWizardSession session,
            ICluster cluster,
            SDCClusterAgentProxy agentProxy) {
        _session = session;
        _cluster = cluster;
        _agentProxy = agentProxy;
    }

    public void run() {
        try {
            _session.deployClusterAgentPlugin(_cluster, _agentProxy);
        } catch (Exception ex) {
            _errorMsg = ex.toString();
        }
    }

    public String getErrorMsg() {
        return _errorMsg;
    }
}
