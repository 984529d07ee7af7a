/*
 * Runs a cluster agent plugin update as a Runnable and keeps the text of any exception, so a
 * caller can check getErrorMsg after run finishes instead of the exception escaping the thread.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;

class UpdateAgentPluginTask implements Runnable {

    /**
     * Stays empty unless run catches an exception.
     */
    private String _errorMsg = "";
    private SDCClusterWizardSession _session;
    private ICluster _cluster;
    private SDCClusterAgentProxy _agentProxy;

    public UpdateAgentPluginTask(SDCClusterWizardSession session,
                                ICluster cluster,
                                SDCClusterAgentProxy agentProxy) { 
        _session = session;
        _cluster = cluster;
        _agentProxy =  agentProxy;
    }

    public void run() {

        try {
            _session.updateClusterAgentPlugin(_cluster, _agentProxy);
        } catch (Exception e) {
            // Catching every Exception keeps run from throwing; the message is only recorded.
            _errorMsg = e.toString();
        }
    }
    
    public String getErrorMsg() {
        return _errorMsg;
    }
}
