/*
 * Lets the user choose the one agent that carries out the upgrade. It builds on the general
 * node-selection page, with the schedule and preview buttons hidden. Each time the page becomes
 * active it rebuilds the agent list from the cluster's discovered agents. Only agents whose short
 * host name equals the source server's host are listed, and those already participating are
 * prechecked. Check events keep at most one row checked and copy each change into the cluster's
 * participating agents. The list listener is removed while rows are changed from code, so those
 * changes don't call valueChanged again.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentURL;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Agent selection page for the upgrade wizard.
 */
class UpgradeWizBOAgentPage extends SDCClusterWizBOSelectNodesPage {
    /**
     * Initialize the agent selection page using the specified wizard as parent.
     *
     * @param wizard Parent wizard.
     */
    public UpgradeWizBOAgentPage(final SDCClusterWizard wizard) {
        super(wizard, ASEUtils.getString("UPGRADE_WIZ_AGENT_PAGE_TITLE"),
              ASEImages.getUpgradeWizardImage());
        _go.setVisibleScheduleButton(false);
        _go.setVisiblePreviewButton(false);
    }

    /**
     * @see com.sybase.aseplugin.bo.wiz.SDCClusterWizBOSelectNodesPage#onSetActive()
     */
    public boolean onSetActive() {
        // host is shown in both intro texts and also decides which agents are listed below.
        String host = ((UpgradeWizard)getParent()).getSourceSO().getHostName();
        ASEMessageText amt = new ASEMessageText(ASEUtils.getString("UPGRADE_WIZ_AGENT_INTRO"), host);
        String INTRO_TEXT = amt.toString();
               
        amt = new ASEMessageText(ASEUtils.getString("UPGRADE_WIZ_AGENT_LIST_DESC"), host);
        String AGENT_LIST_DESCRIPTION = amt.toString();

        String USERNAME_DESCRIPTION = ASEUtils.getString("UPGRADE_WIZ_AGENT_USERNAME_DESC");
       

        setTextForUpgrade(INTRO_TEXT, AGENT_LIST_DESCRIPTION,
                         USERNAME_DESCRIPTION);

        ((JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, _go)).requestFocus();

        SDCClusterSO so = (SDCClusterSO)getSO();
        Map agentMap = so.getDiscoveredAgents();
        // Clears every row so that showing the page again does not add duplicate entries.
        while (_go.agentMultiList.getRowCount() > 0) {
            _go.agentMultiList.removeRow(0);
        }

        Iterator iter = agentMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry entry = (Entry)iter.next();
            String installAgentURL = (String)entry.getKey();
            SyUAFEntry agent = (SyUAFEntry)entry.getValue();

            String tempAgentHost = agent.getAgentInfo().getHost();
            // Port shown when the agent URL cannot be parsed.
            String tempAgentPort = "9999";
            try {
                tempAgentPort = new AgentURL(agent.getAgentURL()).getPort();
            } catch (MalformedURLException me) {
            }
            boolean checkValue = false;
            try {
                // Agents already recorded as participating are shown checked; if the lookup
                // throws, the row just stays unchecked.
                if (so.getParticipatingAgent(installAgentURL) != null) {
                    checkValue = true;
                }
            } catch (Exception e) {
            }
            // only the short host name (without domain) is compared
            String serverHost = agent.getAgentInfo().getHost();
            // For example, an agent on nodeA.corp becomes nodeA and is listed only if the source
            // host is exactly nodeA.
            int index = serverHost.indexOf(".");
            if (index != -1) {
                serverHost = serverHost.substring(0, index);
            }
            if (host.equals(serverHost)) {
                // The row shows the agent's full host name, not the shortened one.
                _go.addHost(checkValue, tempAgentHost, tempAgentPort);
            }
        }
        enableComponents();
        return true;
    }

    /**
     * Sets the text descriptions to user provided strings. The text strings
     * can't be <code>null</code>.
     * 
     * @param nodeIntro Node intro text.
     * @param agentList Agent list text.
     * @param username Username text.
     */
    public void setTextForUpgrade(final String nodeIntro,
                                 final String agentList, 
                                 final String username) {

        _go.nodeIntroMultiLineLabel.setText(nodeIntro);
        _go.agentListMultiLineLabel.setText(agentList);
        _go.usernameDescMultiLineLabel.setText(username);
    }

    /**
     * Called when a new selection of agents needs to be processed by
     * either checking a new agent or unchecking an existing one.
     * @param lce The ASAListCheckEvent.
     */
    public void valueChanged(ASAListCheckEvent lce) {
        // These bound the rows handled by the loop below; the proxy branch may move both to the
        // row of the agent selected before.
        int rowIndex = lce.getFirstIndex();
        int lastRowIndex = lce.getLastIndex();

        // proxy is the agent the wizard already holds as selected; when there is one, it is
        // released before the new row is processed.
        SDCClusterAgentProxy proxy = ((UpgradeWizard)getParent()).getSelectedAgent();
        if (proxy != null) {
            String aHost = null;
            String aPort = null;

            /* Stop listening while the check state is adjusted */
            _go.agentMultiList.removeListCheckListener(this);

            aHost = proxy.getHost();
            aPort = proxy.getPort();

            // Columns 1 and 2 hold host and port, in the same order addHost adds them.
            Object[] objs = _go.agentMultiList.getRowAsArray(rowIndex);
            String newHost = (String)objs[1];
            String newPort = (String)objs[2];

            // Clicking the selected agent again just releases it. For another row, if the old
            // agent cannot be released, the new row is unchecked again and processing moves to the
            // old agent's row, so the earlier choice stays.
            if (aHost.equals(newHost) && aPort.equals(newPort)) {
                handleUnCheckAgent(aHost, aPort);
            } else {
                if (!handleUnCheckAgent(aHost, aPort)) {
                    _go.agentMultiList.setRowChecked(rowIndex, false);
                    rowIndex = getRowByAgent(aHost, aPort);
                    lastRowIndex = rowIndex;
                }
            }

            // listen for check events
            _go.agentMultiList.addListCheckListener(this);
        }

        boolean checked = _go.agentMultiList.isRowChecked(rowIndex);
        if (checked) {
            int checkedRowCount = _go.agentMultiList.getCheckedRowCount();
            // Keeps a single checked row: when a second row is checked, all rows are unchecked,
            // every participating agent is removed from the cluster and only the current row is
            // checked again, with events suppressed meanwhile.
            if (checkedRowCount > 1) {
                _go.agentMultiList.removeListCheckListener(this);
                _go.agentMultiList.uncheckAllRows();
                ((SDCClusterSO)getSO()).removeAllParticipatingAgents();
                _go.agentMultiList.setRowChecked(rowIndex, checked);
                _go.agentMultiList.addListCheckListener(this);
            }
        }

        // process the changed rows
        for (int i = rowIndex; i <= lastRowIndex; i++) {
            Object[] objs = _go.agentMultiList.getRowAsArray(i);

            SDCClusterSO so = (SDCClusterSO)getSO();
            String host = (String)objs[1];
            String port = (String)objs[2];

            if (_go.agentMultiList.isRowChecked(i)) {
                try {
                    so.addParticipatingAgent(host, port, _go.getName(),
                                             _go.getPassword());
                    // Validation flags are reset only after a successful add; on failure a
                    // detailed error is shown and the row stays checked.
                    resetValidationFlags((SDCClusterSO) getSO());
                }
                catch (Exception e) {
                    ASEMessageText atext = new ASEMessageText(
                            ASEUtils.getString("SDC_ERROR_FAIL_ADD_AGENT"),
                            host + ":" + port);
                    Support.showDetailsError(so.getConnection(), getClass(),
                                             getJDialog(), atext.toString(), e);
                }
            }
            else {
                // uncheck
                so.removeParticipatingAgent(host, port);
            }
        }
        // Button states are computed again after every change.
        enableComponents();
    }
    
    /**
     * Returns the source server's host name, the same value onSetActive uses to filter agents.
     */
    protected String getUpgradeServer() {
        return ((UpgradeWizard)getParent()).getSourceSO().getHostName();
    }

}
