/*
 * Drives the cluster instance page of a dialog: it fills the page's controls from an IServer and
 * the cluster SO, reacts to edits, and on OK validates everything before writing it back into the
 * IServer and the node's agent proxy. The constructor reads mode flags that decide which controls
 * show and which checks run. init loads node names and a port baseline, and onSetActive reloads
 * controls with listeners detached. Port checks go through the node's agent and set per-port
 * validated flags, which spin-box edits clear and onOk consults before checking again.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.go.dlg.SDCClusterInstanceDlgGOPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.central.SCDialogSupport;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.JMXException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;

/**
 * Dialog page that contains the cluster instance properties.
 */
class SDCClusterInstanceDialogBOPage  extends ASEDocPageController implements ItemListener, ActionListener,  ASASpinBoxChangeListener {

	/**
	 * View object whose controls this page reads and fills; the mode flags below decide which of
	 * its controls are visible.
	 */
	private SDCClusterInstanceDlgGOPage _go;
	
	/**
	 * Instance being added or edited; displayServerValues reads its stored values to fill the page
	 * and onOk writes the accepted values back into it.
	 */
	private IServer _server;
	/**
	 * Cluster SO that supplies the cluster, the participating agents, the address caches and
	 * cluster-wide settings such as LDAP, VCS mode and secondary network.
	 */
	private SDCClusterSO _so;
	/**
	 * True when an existing instance is edited; then the query port counts as checked and a name
	 * kept unchanged skips the duplicate-name test.
	 */
	private boolean editMode = false;
	
	/**
	 * Per-port validated flags: set by a successful check button or onOk check, cleared by
	 * valueChanged when the matching spin box changes, and read by onOk to skip checking again.
	 */
	private boolean isQueryPortValidated = false;
	private boolean isNetworkPortsValidated = false;
	private boolean _isBackupServerPortValidated = false;
	private boolean _isXPServerPortValidated = false;
	private boolean _isMonitorServerPortValidated = false;
	
	/**
	 * Set once the starting-port range check in onOk has failed and the starting port was enabled
	 * for editing; only then does onOk derive the secondary port start.
	 */
	private boolean userSetStartPort = false;	
	
	/**
	 * Participating node names read in init and loaded into the node combo by onSetActive.
	 */
	private List clusterNodes = null;

	/**
	 * Wizard type compared with SDCClusterWizard constants; ADD_INSTANCE turns on port calculation
	 * and the extra port checks, UPGRADE_WIZARD locks the query port.
	 */
	private int wizardFlag;
	
	/**
	 * Instance name shown when an edit starts, so onOk can tell whether the user renamed it.
	 */
	private String initName = "";
	
	/**
	 * Mode flags fixed in the constructor; each one also sets the visibility of its controls,
	 * which keeps enableComponents and the port getters in agreement.
	 */
	private boolean _isMultiBackupServersActive = false;
	private boolean _isXPServerActive = false;
	private boolean _isMonitorServerActive = false;
	private boolean _isLocalInstallActive = false;
	private boolean _isLDAPActive = false;
	private boolean _isUpgradeActive = false;
	
	/**
	 * Port baseline recorded by resetPorts; every value stays 0 until init runs.
	 */
	private int _currentQueryPort;
	private int _currentBSPort;
	private int _currentXPPort;
	private int _currentMSPort;
	/**
	 * Owning wizard; its needCheckManyInstanceOnOneHost flag makes the shared-host confirmation in
	 * onOk appear once.
	 */
	private SDCClusterWizard _wiz;
	
	/**
	 * Code returned by the path-validation wrappers when the agent connection failed; that error
	 * has already been shown, so callers treat it as failure without showing another message.
	 */
	public static final int ON_ERR_EXIT = 999;
	
	/**
	 * Marker text inside "(LLT)" address entries; getFormatedLLTAddr strips it with a regex.
	 */
	public static final String LLT_PREFIX = "LLT";
	

	public SDCClusterInstanceDialogBOPage(SCDialogSupport dlg, IServer server, 
			SDCClusterSO clusterSO, SDCClusterInstanceDlgGOPage go, int wizardFlag, boolean editMode, SDCClusterWizard wiz) {
		super(dlg, go);
		
		_go = go;
		_server = server;
		_so = clusterSO;
		this.wizardFlag = wizardFlag;
		this.editMode = editMode;
		_wiz = wiz;
		// Each init call reads a setting from the SO and shows or hides view controls before the
		// page is first shown.
		initLocalInstallationActive();
		initAuxServerActive();
		initLDAPActive();
		initUpgradeActive();		
	}
	
	private void initLDAPActive() {
		// Under LDAP there is no interfaces directory to edit, so its label and field are hidden
		// and both enableComponents and onOk skip it.
		_isLDAPActive = _so.isLDAPConfigured();
		_go.interfaceLabel.setVisible(!_isLDAPActive);
		_go.interfaceTextField.setVisible(!_isLDAPActive);
	}
	
	private void initUpgradeActive() {
		// in upgrade mode the query port can't be edited
		_isUpgradeActive = (wizardFlag == SDCClusterWizard.UPGRADE_WIZARD);
		
		// The check button is disabled too, since a locked port needs no check.
		_go.queryPortSpinBox.setEnabled(!_isUpgradeActive);
		_go.checkPortButton.setEnabled(!_isUpgradeActive);
	}
	
	private void initLocalInstallationActive() {
		try {
			_isLocalInstallActive = _so.isLocalInstallation();
		} catch (AuthorizationException e) {
			Support.showError(null, this.getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
		} catch (Exception e) {
			Support.showError(null, this.getClass(), this.getJDialog(), e.toString());
		}
		// If the lookup above failed, the flag stays false, which hides the local panel and drops
		// the local-install requirements in enableComponents.
		_go.setLocalPanelVisible(_isLocalInstallActive);
	}
	
	private void initAuxServerActive() {
		// The auxiliary server settings are read only for ADD_INSTANCE; otherwise all three
		// stay hidden and inactive.
		if ((wizardFlag == SDCClusterWizard.ADD_INSTANCE)) {
			_isMultiBackupServersActive = _so.isMultiBackupServersActive();
			// The cluster is told whether several backup servers exist, matching what this page
			// shows.
			_so.getCluster().setMultipleBackupServersPresent(_isMultiBackupServersActive);
			_isMonitorServerActive = _so.isMonitorServerActive();
			_isXPServerActive = _so.isXPServerActive();
		}
		_go.setBackupServerPortSettingVisible(_isMultiBackupServersActive);
		_go.setXPServerPortSettingVisible(_isXPServerActive);
		_go.setMonitorServerPortSettingVisible(_isMonitorServerActive);
	}
	
	/**
	 * Records the four spin-box values as the baseline that getCurrentPort returns; hidden boxes
	 * record -1.
	 */
	private void resetPorts(){
		_currentQueryPort = getQueryPort();
		_currentBSPort = getBackupServerPort();
		_currentXPPort = getXPServerPort();
		_currentMSPort = getMonitorServerPort();
	}
	
	// ============================================================================
	//             Pluggable implementation
	// ============================================================================
	public void init() {
		
		// The node list is read once here; onSetActive reloads it into the combo each time the
		// page shows.
		clusterNodes = _so.getParticipatingNodeNames();
	
		_go.nameTextField.requestFocus();
		_go.nameTextField.selectAll();
		
		// Until this baseline is recorded all four values are 0 and autoChangeDuplicatedPort does
		// nothing.
		resetPorts();
	}
	
	/**
	 * Reloads the page controls each time the page becomes active.
	 */
	public boolean onSetActive() {
		
		// Listeners are removed while controls are reloaded so programmatic changes don't fire
		// valueChanged or itemStateChanged, which would clear validated flags and reload node
		// data.
		_go.removeListeners(this);
		loadControls(clusterNodes);

		if (editMode) {
			//When edit cluster instances, query ports should have been validated
			isQueryPortValidated = true;
		}
				
		displayServerValues(false);
		
		if (editMode) {
			// Taken after displayServerValues set the name, so it holds the stored instance name
			// for the rename test in onOk.
			initName = _go.getInstanceName();
			setInstanceEditValue();
		}

		_go.addListeners(this);

		// Recompute the OK button from the values just loaded.
		enableComponents();

		return super.onSetActive();
	}
	
	/**
	 * Selects the stored addresses in the combos. In VCS mode retrieveNodeAddresses lists
	 * interconnect addresses with an "(LLT)" prefix, so the prefixed entry is chosen when present:
	 * stored host1 selects "(LLT)host1" if that entry is listed. Null or empty addresses leave the
	 * selection alone.
	 */
	private void setInstanceEditValue() {
		String primAddress = _server.getPrimaryAddress();
		if (primAddress != null && primAddress.length() > 0) {
			String llt = "(LLT)" + primAddress;
			if (_go.primAddrComboBox.findItem(llt) >= 0) {
				_go.setSelectedPrimAddr(llt);
			}
			else {
				_go.setSelectedPrimAddr(primAddress);
			}
		}
		
		String secAddress = _server.getSecondaryAddress();
		if (secAddress != null && secAddress.length() > 0) {
			String llt = "(LLT)" + secAddress;
			if (_go.secAddrComboBox.findItem(llt) >= 0) {
				_go.setSelectedSecAddr(llt);
			}
			else {
				_go.setSelectedSecAddr(secAddress);
			}
		}
	}
	
	/**
	 * Looks up the agent for a node:port combo entry; SDCClusterAgentUtils splits the entry and it
	 * needs at least two parts, otherwise null is returned.
	 */
	protected SDCClusterAgentProxy getAgent(String nodeName) throws Exception {
		SDCClusterAgentProxy agent = null;
		
		String[] nodeAndPort = SDCClusterAgentUtils.getAgentNodePort(nodeName);
		if (nodeAndPort != null && nodeAndPort.length > 1) {								
			agent = _so.getParticipatingAgent(SDCClusterSO.getMapKey(nodeAndPort[0], nodeAndPort[1]));
		}
		
		return agent;
	}
	
	/**
	 * Same lookup from a separate node and port; a null node gives null.
	 */
	protected SDCClusterAgentProxy getAgent(String node, int port) throws Exception {
		SDCClusterAgentProxy agent = null;
	    if(node != null){
	    	agent = _so.getParticipatingAgent(SDCClusterSO.getMapKey(node, port+""));
	    }
		return agent;
	}
	
	private void loadControls(List nodes) {
		
		// A null or empty list leaves the combo as it is.
		if (nodes != null && !nodes.isEmpty()) {
			// Load the Nodes Combo box.
			_go.loadNodesCombo (nodes);
		}
		
		//Show the starting port control, initially disabled.		
		_go.showStartingPort(wizardFlag == SDCClusterWizard.ADD_INSTANCE);
		// The starting port is shown only for ADD_INSTANCE and starts disabled; onOk enables
		// it after a failed range check.
		_go.enableStartingPort(false);
	}

	/**
	 * Fills the page from _server. With nodeChanged true the stored name and node are ignored and
	 * the node selected in the combo is used.
	 */
	private void displayServerValues(boolean nodeChanged) {
		if (!nodeChanged) {
			_go.setInstanceName(_server.getName());
		}
		
		String node = _server.getNode();
		String tempNode = "";
		SDCClusterAgentProxy agent = null;
		
		//Get the _server current node
		if (nodeChanged) {
			// Forcing null sends the code into the branch that takes the node from the combo.
			node = null;
		}
		
		if (node != null && node.trim().length() > 0) {		
			// Combo entries have the form node:agentPort, so the stored node is rebuilt into that
			// form to select it.
			tempNode = node + ":" + _server.getAgentPort();
			_go.setSelectedNode(tempNode);			
		} else {
			// No stored node: the instance adopts whatever node the combo shows.
			_server.setNode(_go.getSelectedNode());
			tempNode = _go.getSelectedNode();
		}

		//Display this _server's addresses.
		agent = null;
		try {
			// Any failure finding the agent or reading its addresses and defaults is swallowed,
			// leaving those controls as they were.
			agent = getAgent(tempNode);
			
			fillNodeAddresses(agent);
			
			//Obtain the agent's defaults. 
			
			fillNodeLocalConfig (agent, !editMode);
			
		} catch(Exception ex) {}
		
		_go.customizeAddresses(_so.hasSecondaryNetwork());
		
		//Display this _server's port assignments.
		if (wizardFlag == SDCClusterWizard.ADD_INSTANCE && (nodeChanged || !editMode)) {
			_server.setQueryPort(null);
			_server.setBackupServerPort(null);
			_server.setMonitorServerPort(null);
			_server.setXpServerPort(null);
			_so.dispatchDiscoveredPorts(_server);
		}
		
		// With no port stored the query port defaults to 5000.
		if (_server.getQueryPort() != null && _server.getQueryPort().trim().length() > 0) {
			setQueryPort(Integer.parseInt(_server.getQueryPort().trim()));
		} else {
			setQueryPort(5000);
		}

		// Calculate the instance port numbers.
		if (wizardFlag == SDCClusterWizard.ADD_INSTANCE) {
			
			// PortUtil computes the instance port numbers including the primary start; a start
			// that doesn't parse leaves the starting-port box unchanged.
			PortUtil.calculateInstancePortNumbers (_so.getCluster(), _server);
			try {
				setStartingPort (Integer.parseInt(_server.getPrimaryPortStart()));
			} catch (NumberFormatException nfe) {
			}
			
			if (_isMultiBackupServersActive) {
				if (_server.getBackupServerPort() != null && _server.getBackupServerPort().trim().length() > 0) {
					setBackupServerPort(Integer.parseInt(_server.getBackupServerPort().trim()));
				} else {
					// Unset auxiliary ports follow the query port in the order backup, XP,
					// monitor, counting only active servers: with query 5000 and all three active
					// they become 5001, 5002 and 5003; with only XP and monitor active, 5001 and
					// 5002.
					setBackupServerPort(getQueryPort() + 1);
				}
			}
			if (_isXPServerActive) {
				if (_server.getXpServerPort() != null && _server.getXpServerPort().trim().length() > 0) {
					setXPServerPort(Integer.parseInt(_server.getXpServerPort().trim()));
				} else {
					setXPServerPort(getQueryPort() + ((_isMultiBackupServersActive)? 2 : 1));
				}
			}
			if (_isMonitorServerActive) {
				if (_server.getMonitorServerPort() != null && _server.getMonitorServerPort().trim().length() > 0) {
					setMonitorServerPort(Integer.parseInt(_server.getMonitorServerPort().trim()));
				} else {
					// Offset is one more than the number of active servers placed before the
					// monitor server: 3 with both, 1 with neither, 2 with one.
					int offset = 0;
					if (_isMultiBackupServersActive && _isXPServerActive) {
						offset = 3;
					} else if (!_isMultiBackupServersActive && !_isXPServerActive) {
						offset = 1;
					} else {
						offset = 2;
					}
					setMonitorServerPort(getQueryPort() + offset);
				}
			}
		}		
	}

	// ============================================================================
	//             Port validation 
	// ============================================================================
	public void actionPerformed (ActionEvent ae) {
		// Each check button validates its own spin box; on success it reports the port free and
		// sets that port's flag so onOk won't check it again. A failed check leaves the flag as it
		// was.
		if (ae.getSource() == _go.checkPortButton) {
			if (validatePortAvailability(_go.queryPortSpinBox)) {
				
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_AVAILABLE"), getQueryPort()+"");
				Support.getViewerSupport().messageBoxString(getJDialog(), msg.toString(), JOptionPane.INFORMATION_MESSAGE);
				isQueryPortValidated = true;
			}
		}else if(ae.getSource() == _go.checkBSPortButton) {
			if (validatePortAvailability(_go.backupServerPortSpinBox)) {
				
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_AVAILABLE"), getBackupServerPort()+"");
				Support.getViewerSupport().messageBoxString(getJDialog(), msg.toString(), JOptionPane.INFORMATION_MESSAGE);
				_isBackupServerPortValidated = true;
			}
		}else if(ae.getSource() == _go.checkXPPortButton) {
			if (validatePortAvailability(_go.xpServerPortSpinBox)) {
				
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_AVAILABLE"), getXPServerPort()+"");
				Support.getViewerSupport().messageBoxString(getJDialog(), msg.toString(), JOptionPane.INFORMATION_MESSAGE);
				_isXPServerPortValidated = true;
			}			
		}else if(ae.getSource() == _go.checkMSPortButton){
			if(validatePortAvailability(_go.monitorServerPortSpinBox)){
				
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_AVAILABLE"), getMonitorServerPort()+"");
				Support.getViewerSupport().messageBoxString(getJDialog(), msg.toString(), JOptionPane.INFORMATION_MESSAGE);
				_isMonitorServerPortValidated = true;
			}
		}
	}
	
    /**
     * Runs for document edits on the page's text fields. Edits to the name field rebuild the log
     * path under the agent's ASE home, and every edit refreshes the OK button; errors are only
     * logged.
     */
    public	void textValueChanged(DocumentEvent de)
    {
    	try {
        	Document doc = de.getDocument();
        	Document nameDoc = _go.nameTextField.getDocument();
        	// The agent is looked up on every edit; with no agent the log path keeps what it held.
        	SDCClusterAgentProxy agent = getAgent(_go.getSelectedNode());
        	
        	if(doc == nameDoc && agent != null){
        		String agentHome = agent.getAseHome();
        		String logName = buildLogFileName(agentHome, _so.getCluster().getName(), _go.getInstanceName());
        		_go.setLogFile(logName);
        	}
    		enableComponents();
    	} catch (Exception ex) {
    		ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
			Support.addLogEntry(0, this.getClass().getName(), msg.toString(), ASEUtils.getStackTrace(ex));
		}
    }
	
	private int getQueryPort () {
		return _go.queryPortSpinBox.getValue();
	}
	
	private void setQueryPort (int port) {
		_go.queryPortSpinBox.setValue(port);
	}
	
	private int getStartingPort () {
		return _go.startingPortSpinBox.getValue();
	}
	
	private void setStartingPort (int port) {
		_go.startingPortSpinBox.setValue(port);
	}

	/**
	 * Hidden boxes report -1; since visibility follows the active flags, enableComponents only
	 * tests ports whose server is active.
	 */
	private int getBackupServerPort () {
		if (_go.backupServerPortSpinBox.isVisible()) {
			return _go.backupServerPortSpinBox.getValue();
		} else {
			return -1;
		}
	}
	
	private void setBackupServerPort (int port) {
		_go.backupServerPortSpinBox.setValue(port);
	}	
	
	private int getXPServerPort () {
		
		if (_go.xpServerPortSpinBox.isVisible()) {
			return _go.xpServerPortSpinBox.getValue();
		} else {
			return -1;
		}
	}
	
	private void setXPServerPort (int port) {
		_go.xpServerPortSpinBox.setValue(port);
	}	
	
	private int getMonitorServerPort () {
		if (_go.monitorServerPortSpinBox.isVisible()) {
			return _go.monitorServerPortSpinBox.getValue();
		} else {
			return -1;
		}
	}
	
	private void setMonitorServerPort (int port) {
		_go.monitorServerPortSpinBox.setValue(port);
	}

	/**
	 * A change to any port clears that port's validated flag so the new value is checked again; a
	 * starting-port change clears the network range flag.
	 */
	public void valueChanged(ASASpinBoxChangeEvent atSpinEvent) {
		Object obj = atSpinEvent.getSource();
		if (obj == _go.backupServerPortSpinBox) {
			_isBackupServerPortValidated = false;
		} else if (obj == _go.xpServerPortSpinBox) {
			_isXPServerPortValidated = false;
		} else if (obj == _go.monitorServerPortSpinBox) {
			_isMonitorServerPortValidated = false;
		}else if(obj == _go.queryPortSpinBox)
			isQueryPortValidated = false;
		else if(obj == _go.startingPortSpinBox)
			isNetworkPortsValidated = false;
		autoChangeDuplicatedPort((ASASpinBox) obj);
	}	
	
	/**
	 * Returns the recorded baseline for a port box; the starting-port box and any other source
	 * give 0.
	 */
	private int getCurrentPort(ASASpinBox source){
		int currentPort = 0;
		
		if(source == _go.backupServerPortSpinBox)
			currentPort = _currentBSPort;
		else if(source == _go.xpServerPortSpinBox)
			currentPort = _currentXPPort;
		else if(source == _go.monitorServerPortSpinBox)
			currentPort = _currentMSPort;
		else if(source == _go.queryPortSpinBox)
			currentPort = _currentQueryPort;
		
		return currentPort;
	}
	
	/**
	 * On a clash with another port on this page or another instance on the node, re-records the
	 * baseline from the current values. The listener is detached while this runs and reattached at
	 * the end. Boxes whose baseline is 0 are skipped.
	 */
	private void autoChangeDuplicatedPort(ASASpinBox source){
		source.removeSpinBoxChangeListener(this);
		int currentPortNum = getCurrentPort(source);
		if(currentPortNum != 0) {
			int portNum = source.getValue();
			
			if (isDuplicated(portNum) || existsInInstances(portNum)) {
				resetPorts();									
			} 
		}
		
		source.addSpinBoxChangeListener(this);
	}
	
	/**
	 * Compares portNum as text with the query, XP, monitor, primary-start and secondary-start
	 * ports of every other instance on the selected node; the instance named like the name field
	 * is skipped, so an edited instance doesn't clash with itself.
	 */
	private boolean existsInInstances(int portNum){
		IServer[] serversInCluster = _so.getCluster().getServersArray();
		// The combo holds node:port; only the node part matches IServer.getNode.
		String tempNode = SDCClusterAgentUtils.getAgentNodeName(_go.getSelectedNode());
		IServer sv = null;
		String[] ports;
		for(int i = 0; i < serversInCluster.length; i++){
			sv = serversInCluster[i];
			if(sv.getName().equals(_go.getInstanceName()))
				continue;
			if(sv.getNode().equals(tempNode)){
				ports = new String[]{sv.getQueryPort(), sv.getXpServerPort(), sv.getMonitorServerPort(), 
						sv.getPrimaryPortStart(), sv.getSecondaryPortStart()};
				
				for(int j = 0; j < ports.length; j++){
					if((String.valueOf(portNum)).equals(ports[j]))
						return true;
				}
			}			
		}
		
		return false;
	}
	
	/**
	 * Check if specified port is duplicated.
	 * @param portNum
	 */
	private boolean isDuplicated(int portNum){

		// Hidden boxes contribute -1. The checked port is itself one of these four, so a count
		// above 1 means another box holds it: query 5000 and backup 5000 give a count of 2.
		int[] ports = new int[]{getQueryPort(), 
							    getBackupServerPort(),
							    getXPServerPort(),
							    getMonitorServerPort()};

		int count = 0;
		for(int i = 0; i < ports.length; i++){
			if(portNum == ports[i])
				count++;
		}
		return count > 1;					
	}
	
	/**
	 * Checks run in this order: free on the agent's host, unused by other instances on the node,
	 * then, only for ADD_INSTANCE, not repeated on this page and not already listed in the
	 * interfaces for a UAF-monitored server. Without an agent the port can't be checked, so it is
	 * accepted.
	 */
	private boolean validatePortAvailability(ASASpinBox source) {
		int port = source.getValue();
		String strPort = String.valueOf(port);
		
		SDCClusterAgentProxy agent = null;
		try {
			agent = getAgent(_go.getSelectedNode());
			// No agent for the node means nothing can be asked, so the port passes.
			if (agent == null)
				return true;
			
			if (!agent.isPortAvailable(port)) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_UNAVAILABLE"), strPort, agent.getNodeName());
				return validatePortAvailabilityAux(msg, source);
			}
			
			if (existsInInstances(port)) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_USED_INSTANCES"), strPort);
				return validatePortAvailabilityAux(msg, source);
			}
			
			// Other wizards stop after the host and instance checks.
			if (wizardFlag != SDCClusterWizard.ADD_INSTANCE) {
				return true;
			}
			
			if (isDuplicated(port)) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_DUPLICATED"), strPort);
				return validatePortAvailabilityAux(msg, source);				
			}
			
			ICluster cluster = _so.getCluster();
			
			// The UAF check uses the server SO of the current connection together with the agent's
			// host.
			ServerSO serverSO = (ServerSO) ContainerViewBO.getServerBO(_so.getConnection()).getSO();
			if (serverSO.isUAFMonitored()) {
				if(serverSO.doesHostPortExistInInterface(cluster, agent.getHost(), port)){	
					ASEMessageText msg = new ASEMessageText(
							ASEUtils.getString("ERR_PORT_NUMBER_EXISTS"), 
							String.valueOf(port), agent.getNodeName());
					return validatePortAvailabilityAux(msg, source);
				}
			}
		} catch (JMXException ae) {			
			// JMX failures get the wizard's own handling; every failure path returns false so the
			// caller leaves the port unvalidated.
			SDCClusterWizard.handleJMXException(ae, agent, this.getClass(), getJDialog());
			return false;
		} catch (Exception ex) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Shows the message, moves focus to the offending box and returns false, so callers can return
	 * its result directly.
	 */
	private boolean validatePortAvailabilityAux(ASEMessageText msg, ASASpinBox source){
		Support.showError (null, this.getClass(), getJDialog(), msg.toString());
		source.requestFocusInWindow();
		return false;
	}

	/**
	 * Runs when the node combo changes: reloads addresses and regenerates local defaults from the
	 * new node's agent. A failed lookup is only logged and leaves the controls unchanged.
	 */
	private void onNodeChanged() {
		SDCClusterAgentProxy agent = null;
		String nodeConnStr = _go.getSelectedNode();
		
		try {			
			agent = getAgent(nodeConnStr);
		} catch(Exception ex) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
			Support.addLogEntry(0, this.getClass().getName(), msg.toString(), ASEUtils.getStackTrace(ex));
		}

		if (agent != null){
			fillNodeAddresses (agent);
			fillNodeLocalConfig(agent, true);
		}
	}

	/**
	 * Loads the agent host's addresses into the primary combo and, with a secondary network, into
	 * the secondary combo, then selects the agent's host in each. A null agent clears both combos;
	 * no addresses leave them as they were.
	 */
	private void fillNodeAddresses(SDCClusterAgentProxy agent) {
		if (agent != null) {
			
			String [] addrs = retrieveNodeAddresses (agent.getHost());
			if (addrs != null && addrs.length > 0) {
				_go.loadPrimAddrCombo(addrs);
				if (_so.hasSecondaryNetwork()) {
					_go.loadSecAddrCombo(addrs);
				}
					
				String primAddr = agent.getHost();
				if (primAddr != null) {
					_go.setSelectedPrimAddr (primAddr);
					if (_so.hasSecondaryNetwork()) {
						_go.setSelectedSecAddr(primAddr);
					}
				}				
			}
			
		} else {
			_go.loadPrimAddrCombo(null);
			_go.loadSecAddrCombo(null);
		}
	}
	
	/**
	 * If the agent has no home directory set, adopts the first entry of its home list and derives
	 * the ASE home and interfaces home from it. Errors are ignored and the agent keeps its
	 * settings.
	 */
	private void updateAgentInfo(SDCClusterAgentProxy agent) {
		if(agent != null){
			try {
				String sybaseHome = agent.getSybaseHome(); 
				if( sybaseHome == null || sybaseHome.trim().length() == 0){
					List homeList = agent.getSybaseHomeList();
					if(homeList != null && !homeList.isEmpty()){
						String tmpHome = (String)agent.getSybaseHomeList().get(0);
						agent.setSybaseHome(tmpHome);
						
						String asehome = agent.getASEHome(tmpHome);
						agent.setAseHome(asehome);
						agent.setInterfacesFileHome(tmpHome);
					}
				}
			} catch (Exception ex) {
				//ignore
			}
		} 
	}
	
	/**
	 * Fills the local-install fields from _server's stored values; with regen true they are
	 * replaced by agent-derived defaults, e.g. home /h, separator /, cluster c1 give config
	 * /h/c1.cfg and environment /h/SYBASE.sh, with interfaces in the home itself. A failure keeps
	 * whatever was assigned before it. Start parameters and trace flags always come from _server.
	 */
	private void fillNodeLocalConfig (SDCClusterAgentProxy agent, boolean regen) {
		String fileSeparator = agent.getServerFileSeparator();
		String sybaseHome = _server.getSybaseHome();
		String aseHome = _server.getAseHome();
		String interfacesHome = _server.getInterfacesPath(); 
		String configFile = _server.getConfigFile();
		String envFile = _server.getEnvShellPath();
		String logFile = _server.getLogFile();
		
		if(regen){
			try {
				updateAgentInfo(agent);
				
				sybaseHome = agent.getSybaseHome();
				aseHome = agent.getAseHome();
				interfacesHome = sybaseHome; 
									
				configFile = sybaseHome + fileSeparator + _so.getCluster().getName() + ".cfg";
				envFile = sybaseHome + fileSeparator + "SYBASE.sh";
				logFile = buildLogFileName(aseHome, _so.getCluster().getName(), _go.getInstanceName());
			} catch (Exception ex) {
				//ignore, using values from server
			}
		}
		
		_go.sybaseHomeTextField.setText(sybaseHome);
		_go.aseHomeTextField.setText(aseHome);
		_go.interfaceTextField.setText(interfacesHome);
		_go.configTextField.setText(configFile);
		_go.envScriptTextField.setText(envFile);
		_go.setLogFile(logFile);
		
		_go.setStartParameters(_server.getAddlRunParameters());
			
		_go.setTraceFlags(_server.getTraceflagsString());
	}
	
	/**
	 * Joins with forward slashes: h /opt/x and instance i1 give /opt/x/install/i1.log.
	 */
	private String buildLogFileName(String h, String cluster, String instance){
		
		// <ASE home>/install/<instance>.log
		return h + "/" + "install" + "/" + instance + "." + "log";
	}
	
	/**
	 * Runnable form of the defaulting in updateAgentInfo, for one agent proxy; a null proxy does
	 * nothing.
	 */
	class InitAgentInfoTask implements Runnable{
		private SDCClusterAgentProxy _agentProxy;
		
		public InitAgentInfoTask(SDCClusterAgentProxy agentProxy){
			_agentProxy = agentProxy;
		}
		
		public void run() { 
			if(_agentProxy != null){			
				try {
					String sybaseHome = _agentProxy.getSybaseHome(); 
					if( sybaseHome == null || sybaseHome.trim().length() == 0){
						List homeList = _agentProxy.getSybaseHomeList();
						if(homeList != null && !homeList.isEmpty()){
							String tmpHome = (String)_agentProxy.getSybaseHomeList().get(0);
							_agentProxy.setSybaseHome(tmpHome);
							String asehome = _agentProxy.getASEHome(tmpHome);
							_agentProxy.setAseHome(asehome);
							_agentProxy.setInterfacesFileHome(tmpHome);
						}
					}
				} catch (Exception ex) {
					//ignore
				}
			}	
		}		
	}
	
	/**
	 * Returns the node's local addresses; in VCS mode the LLT interconnect
	 * addresses are marked with the "(LLT)" prefix.
	 */
	private String[] retrieveNodeAddresses(String host) {
		if (null == host) {
			return null;
		}
		// Reads only the cache that getLocalAddresses fills; a host with no entry gives null.
		String addresses[] = (String[]) _so.getLocalAddressesMap().get(host);
		
		if(_so.isVCSMode()){ // VCS mode
			List llts = (List) _so.getLLTAddressesMap().get(host);
			if(null != llts && llts.size() > 0){
				for(int i = 0; i < addresses.length; i++){
					// Only addresses listed among the host's LLT interconnects get the prefix:
					// host1 in that list becomes "(LLT)host1".
					if(llts.contains(addresses[i])){
						addresses[i] = "(LLT)" + addresses[i];
					}
				}
			}
		}
		
		return addresses;
	};

	/**
	 * Returns the first entry that resolves to a non-loopback IPv4 address, or the first entry if
	 * none does; names that fail to resolve are skipped. addrs must hold at least one entry.
	 */
	private String pickDefaultAddress(String[] addrs) {
		
		String result = null;
		for (int i = 0; i < addrs.length; i++) {
			try {
				InetAddress addr = InetAddress.getByName(addrs[i]);
				if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
					result = addrs[i];
					break;
				} 
			} catch (UnknownHostException ex2) {
			}
		}	
		
		if (result == null) {
			result = addrs[0];
		}	
		
		return result;
	}
	
	/**
	 * Returns the host's addresses from the SO's cache, asking the agent only on a miss; a null
	 * reply isn't cached, so the next call asks again.
	 */
	protected String[] getLocalAddresses (SDCClusterAgentProxy agent) throws Exception {
	
		// If the addresses have already been obtained for this node, return them.
		String nodeKey = agent.getHost();
		String [] addrs = (String[]) _so.getLocalAddressesMap().get(nodeKey);
		
		if (addrs == null) {	
			addrs = agent.getLocalAddresses();
			if(addrs != null)
				_so.addLocalAddressesMap(nodeKey, addrs);
		}

		return addrs;
	}
	
	/**
	 * Same caching for the host's VCS cluster interconnects, keyed by agent host.
	 */
	protected List getLLTAddress(SDCClusterAgentProxy agent){
		// If the addresses have already been obtained for this node, return them.
		String nodeKey = agent.getHost();
		List lltAddrs = (List) _so.getLLTAddressesMap().get(nodeKey);
		
		if (lltAddrs == null) {	
			lltAddrs = agent.getVCSClusterInterconnects();
			if(lltAddrs != null)
				_so.addLLTAddressesMap(nodeKey, lltAddrs);
		}

		return lltAddrs;
	}

	// ============================================================================
	//             	ItemListener implementation
	// ============================================================================

    public void itemStateChanged (ItemEvent ie) {
    	
    	// A node change reloads node data; other item changes only refresh the OK button.
    	if (_go.isNodeCombo(ie.getSource())) {
    		onNodeChanged(); 
    	} else {
    		enableComponents();
    	}
    }
	
	/**
	 * OK is enabled only when name, node and query port are set, each active auxiliary server has
	 * a port above 0, local-install paths are filled when local install is active, the interfaces
	 * directory is filled unless LDAP is used, and the environment script and log file are filled.
	 */
	public void enableComponents ()
	{		
		enableOkButton(_go.getInstanceName().length() > 0 &&
				       _go.getSelectedNode().length() > 0 &&
					   getQueryPort() > 0 &&
					   (!_isMultiBackupServersActive || getBackupServerPort() > 0 ) &&
					   (!_isXPServerActive || getXPServerPort() > 0 ) &&
					   (!_isMonitorServerActive || getMonitorServerPort() > 0 ) &&
					   (!_isLocalInstallActive || _go.getSybaseHome().length() > 0) &&
					   (!_isLocalInstallActive || _go.getASEHome().length() > 0) &&
					   (!_isLocalInstallActive || _go.getConfigFile().length() > 0) &&
					   (_isLDAPActive || _go.getInterfacesDir().length() > 0) &&
					   _go.getEnvScript().length() > 0 && 
					   _go.getLogFile().length() > 0);
	}

	//private helpers
	
	private boolean isEditMode(){
		return editMode;
	}
	
	/**
	 * Accepts null or blank input; otherwise rejects a leading, trailing or doubled comma and any
	 * piece Integer.parseInt can't read, so "302,3604" passes while "302, 3604" fails on the
	 * space.
	 */
	private boolean validateTraceFlags(String traceFlags){
		if(traceFlags == null || traceFlags.trim().length() <= 0)
			return true;
		
		String input = traceFlags.trim();
		if(input.startsWith(",") || input.endsWith(",") || input.indexOf(",,") > -1){			
			return false;
		}
		
		String[] flags = input.split(",");
		boolean valid = true;
		int temp;
		
		for(int i = 0; i < flags.length; i++){
			try {
				temp = Integer.parseInt(flags[i]);
				if(temp > Integer.MAX_VALUE){
					valid = false;
					break;
				}
			} catch (NumberFormatException e) {
				valid = false;
				break;
			}
		}
		
		return valid;		
	}
	
	/**
	 * Returns the first node hosting two instances, or null; an empty cluster gives null at once.
	 * When adding, _server is counted first along with the stored instances; when editing only the
	 * stored instances count. A new instance on n1 with stored nodes n1 and n2 gives n1.
	 */
	protected String getHostNameWithMultiInstance(){
		
		IServer[] serversInCluster = this._so.getCluster().getServersArray();
		
		if (null == serversInCluster || serversInCluster.length == 0) {
			return null;
		}
		
		IServer[] tempServers = null;
		if (this.isEditMode()) {
			tempServers = new IServer[serversInCluster.length];
			System.arraycopy(serversInCluster, 0, tempServers, 0,
					serversInCluster.length);
		} else {
			tempServers = new IServer[serversInCluster.length + 1];
			tempServers[0] = this._server;
			System.arraycopy(serversInCluster, 0, tempServers, 1,
					serversInCluster.length);
		}

		List hostNames = new Vector();
		for (int i = 0; i < tempServers.length; i++) {
			String hostName = tempServers[i].getNode();
			if (hostNames.contains(hostName)) {
				return hostName;
			}
			hostNames.add(hostName);
		}
		
		return null;
	}
	
	/**
	 * Removes each "(LLT)" marker: "(LLT)host1" becomes host1; text without one comes back
	 * unchanged.
	 */
	private String getFormatedLLTAddr(String addr){
		return addr.replaceAll("\\(" + LLT_PREFIX + "\\)", "");
	}

	// ============================================================================
	//             	onOK method override
	// ============================================================================

	/**
	 * Process the Ok button for this page.
	 * 
	 * @return - True if all of the content is valid, false if not.
	 */
	public boolean onOk () {
		
		// --------------------------------
		// Final instance validity checks.
		// --------------------------------
		
		SDCClusterAgentProxy agent = null;
		
		// Ensure that this _server has been assigned to a node.
		
		String currNode = _go.getSelectedNode();
		
		// Without an agent for the selected node nothing below can be checked, so OK fails; a
		// lookup error is shown first.
		try {				
			agent = getAgent(currNode);
		} catch(Exception ex) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ex.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
		}
		if (agent == null) {
			return false;
		}
		
		// Ensure that the _server's name contains valid characters.
		
		String instanceName = _go.getInstanceName ();
		// The name must pass the SO's identifier rule before any other check.
		if (!SDCClusterSO.validateIdentifier(instanceName)) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR_INVALID_NAME"), instanceName);
			Support.showError (null, this.getClass(), getJDialog(), msg.toString());
			return false;
		}
		
		// Ensure that the _server has not already been defined.
		boolean check = false;
		// An edit that keeps the original name skips the duplicate test, since the instance would
		// find itself.
		if (editMode) {
			if (_go.getInstanceName().equals(initName)) {
				// Not checking if initial names are the same
				check = false;
			} else {
				// Name changed: check it against the other instances
				check = _so.containsServer(instanceName);
			}
		} else {
			check = _so.containsServer(instanceName);
		}
		if (check) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR_INSTANCE_ALREADY_DEFINED"), instanceName);
			Support.showError (null, this.getClass(), getJDialog(), msg.toString());
			
			return false;
		}
		
		// Ensure that the instance name has no entry in the node's interfaces.
		boolean unique = false;
		try {
			 // True means the node's interfaces already hold an entry under this name, which
			 // blocks OK; a failed check counts as no entry.
			 unique = agent.doesEntriesExistInInterfaces( _go.getInstanceName());
		} catch(Exception ex) {
			//ignore
		}
		if (unique) {
			
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_INSTANCE_NAME_EXISTS"), instanceName, agent.getHostPort());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			
			_go.nameTextField.requestFocus();
			_go.nameTextField.selectAll();
			return false;
		}
				
		//File System Path Validation
		if (!validateAndSaveSettings(agent, _go.getSybaseHome(), _go.getASEHome(),
				_go.getInterfacesDir(), _go.getConfigFile(), _go.getEnvScript(), _go.getStartParameters(), formatTraceFlags(_go.getTraceFlags()))) {
			return false;
		}

		// From here the agent proxy holds the validated paths, so _server copies them from the
		// agent rather than from the text fields.
		_server.setName(instanceName);
		// The combo entry is node:port; only the node name is stored, also as the public address.
		String node = SDCClusterAgentUtils.getAgentNodeName(currNode);
		_server.setNode(node);
		_server.setPublicAddress(node);
		
		_server.setSybaseHome(agent.getSybaseHome());
		_server.setAseHome(agent.getAseHome());
		_server.setAgentPort(agent.getPort());
		// Under LDAP no interfaces path is stored.
		if(!_so.isLDAPConfigured()){
			_server.setInterfacesPath(agent.getInterfacesFileHome());
		}
		_server.setConfigFile(agent.getClusterConfigFile());
		_server.setEnvShellPath(agent.getEnvironmentScript());
		_server.setAddlRunParameters(agent.getStartParameters());
		_server.setTraceflags(agent.getTraceFlags());
			
		_server.setQueryTransport("tcp");
		
		//set flag in upgrade mode
		if(_isUpgradeActive){
			// Upgrade locks the query port, so it counts as checked.
			isQueryPortValidated = true;
		}

		//set flag in upgrade mode
		if(_isUpgradeActive){
			isQueryPortValidated = true;
		}

		// A query port not yet confirmed by its check button is checked now; failure keeps the
		// dialog open.
		if (!isQueryPortValidated) {
			if(validatePortAvailability(_go.queryPortSpinBox)){
				isQueryPortValidated = true;
			}else{
				return false;
			}
		}
		
		//Retrieve the _server's explicitly assigned addresses.
		String tmpPrimAddr = _go.getSelectedPrimAddr().trim();
		String tmpSecAddr = _go.getSelectedSecAddr().trim();
		
		_server.setQueryPort(getQueryPort()+"");
		
		if(_so.isVCSMode()){
			String msg = ASEUtils.getString("MSG_VCS_CLUSTER_NO_LLT_PRIMARY_INTERCONNECT");
			// In VCS mode an address without the LLT marker is kept as typed only after a yes; no
			// returns focus to the combo. A marked address is stored without its marker.
			if(tmpPrimAddr.indexOf("LLT") < 0) {
				int returnVal = Support.showQuestionYesNo(msg);
				if(returnVal != JOptionPane.YES_OPTION){
					_go.primAddrComboBox.requestFocus();
					return false;
				}
				else{
					_server.setPrimaryAddress(tmpPrimAddr);
				}
			} else {
				_server.setPrimaryAddress(getFormatedLLTAddr(tmpPrimAddr));
			}
			
			// The secondary address gets the same treatment, only when the cluster has a secondary
			// network.
			if(_so.hasSecondaryNetwork()){
				msg = ASEUtils.getString("MSG_VCS_CLUSTER_NO_LLT_SECONDARY_INTERCONNECT");
				if(tmpSecAddr.indexOf("LLT") < 0) {
					int returnVal = Support.showQuestionYesNo(msg);
					if(returnVal != JOptionPane.YES_OPTION){
						_go.secAddrComboBox.requestFocus();
						return false;
					}
					else{
						_server.setSecondaryAddress(tmpSecAddr);
					}
				} else {
					_server.setSecondaryAddress(getFormatedLLTAddr(tmpSecAddr));
				}
			}
		}else{
			_server.setPrimaryAddress(tmpPrimAddr);
			
			if(_so.hasSecondaryNetwork())
				_server.setSecondaryAddress(tmpSecAddr);
		}
		
		
		//Assign the port numbers to this _server.
		
	 	if (wizardFlag == SDCClusterWizard.ADD_INSTANCE && !isNetworkPortsValidated) {
	 		
	 		// The range check runs until it passes once; valueChanged clears
	 		// isNetworkPortsValidated when the starting port changes.
	 		int curStartingPort = getStartingPort();
	 		/* Validate that the starting port range is available. 
	 		** If not, then segue back to this screen with the port enabled.
	 		*/
	 		try {
	 			int secondaryPort = 0;
	 		    
	 		    // The start is stored first because validatePortRangeAvailability works from
	 		    // _server; a null result means every port in the range is free, otherwise the
	 		    // returned port is named in the error.
	 		    _server.setPrimaryPortStart(curStartingPort+"");
	 		    String errPort = _so.validatePortRangeAvailability(_server, currNode);
	 			boolean allPortsAvailable = errPort == null;

	 			int neededPorts = _so.getPortsNeededPerInstance();

	 			if (!allPortsAvailable) {
					ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_SYS_PORTS_UNAVAILABLE_DLG"), 
							errPort, _server.getNode(), String.valueOf(neededPorts));
					Support.showError(_so.getConnection(), this.getClass(), getJDialog(), msg.toString());

					// After a failed range the starting port is enabled and focused so the user
					// can choose another start for the next OK.
					userSetStartPort = true;
					_go.enableStartingPort (true);
					_go.setFocusOnStartPort();
					return false;
	 			}

	 			// Once the user has chosen the start, the secondary range begins halfway through
	 			// the ports one instance needs: start 6000 with 10 needed gives 6005.
	 			if (userSetStartPort && _so.hasSecondaryNetwork()) {
	 		           secondaryPort = curStartingPort + (neededPorts / 2);
	 		           _server.setSecondaryPortStart(secondaryPort+"");
	 			}

	 		} catch(Exception ex) {
	 			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR_FAIL_TO_CHECK_PORTS"), 
	 					ex.getMessage(), agent.getNodeName());
	 			Support.showError (null, this.getClass(), getJDialog(), msg.toString());
	 			return false;
	 		}
	 		isNetworkPortsValidated = true;
	 	}
	
	 	//validate and set backup, xp, monitor ports
	 	if ((wizardFlag == SDCClusterWizard.ADD_INSTANCE) && (_isMultiBackupServersActive || _isXPServerActive || _isMonitorServerActive)) {
			if (_isMultiBackupServersActive) {
				if (!_isBackupServerPortValidated) {
					if (validatePortAvailability(_go.backupServerPortSpinBox)) {
						_isBackupServerPortValidated = true;
					} else {
						return false;
					}
				}
				// The server SO's file separator builds the backup server log path aseHome,
				// install, name_BS.log; failures reading it are only printed.
				ServerSO serverSO = (ServerSO )ContainerViewBO.getServerBO(_so.getConnection()).getSO();
				String fileSeparator = null;
				try {
					fileSeparator = serverSO.getFileSeparator();
				} catch (AgentConnectionException e1) {				
					e1.printStackTrace();
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
				
				_server.setBackupServerPort(getBackupServerPort()+"");
				_server.setBackupServerName(instanceName + "_BS");
				_server.setBackupServerLogFile(agent.getAseHome() + fileSeparator + "install" + fileSeparator + instanceName + "_BS" + ".log");
			}
			
			if (_isXPServerActive) {
				if (!_isXPServerPortValidated) {
					if (validatePortAvailability(_go.xpServerPortSpinBox)) {
						_isXPServerPortValidated = true;
					} else {
						return false;
					}
				}
				_server.setXpServerPort(getXPServerPort()+"");
			}			
			
			if (_isMonitorServerActive) {
				if (!_isMonitorServerPortValidated) {
					if (validatePortAvailability(_go.monitorServerPortSpinBox)) {
						_isMonitorServerPortValidated = true;
					} else {
						return false;
					}
				}
				_server.setMonitorServerPort(getMonitorServerPort()+"");
			}	
	 	}

		//Save the Log File path.
		int validationCode = 0;
		String logFile = _go.getLogFile();

		try {
			// 0 accepts the log path. 200, which displayError reports as an existing file, is
			// accepted only when the agent's writable check returns 3; every other code is shown
			// and fails OK.
			validationCode = DeviceValidator.validateDevicePath(agent, logFile);
		
			if (validationCode != 0) {
				if (validationCode == 200) {
					try {
						//check writable
						if ((validationCode = DeviceValidator.isDevicePathWritable(agent, logFile)) != 3) {
							displayError (validationCode, logFile, node);
							return false;
						}
					} catch (AgentConnectionException ae) {
						ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
						Support.showError(null, this.getClass(), getJDialog(), msg.toString());
						return false;
					}
				} else {
					displayError (validationCode, logFile, node);
					return false;
				}
			}
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			return false;
		} 
		
		_server.setLogFile(logFile);
		
		//check IO fencing
		String nodeNameOfDuplicateHost = this.getHostNameWithMultiInstance(); 
		if(null != nodeNameOfDuplicateHost && nodeNameOfDuplicateHost.length() > 0){
			if (_so.isVCSMode()){
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_VCS"), nodeNameOfDuplicateHost);
				Support.showError(null, this.getClass(), getJDialog(), msg.toString());
				return false;
			}else if(_wiz.needCheckManyInstanceOnOneHost){
				ASEMessageText text = new ASEMessageText(ASEUtils.getString("SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_IOFENCING"), nodeNameOfDuplicateHost);
				
				String title = ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE");
				String message = text.toString();
				message += ASEUtils.getString("SDC_IOFENCING_CONFIRM");
				MessageDialogWithOption msgDlg = new MessageDialogWithOption(Support.getViewerFrame(),
		                title, message);
				
				if (msgDlg.getResult() != JOptionPane.YES_OPTION) {
					return false;
				}
				_wiz.needCheckManyInstanceOnOneHost = false;
			}
		}
		return true;
	}
	
	/**
	 * Collapses comma runs and drops one leading and one trailing comma: ",302,,3604," becomes
	 * "302,3604". Null or blank input is returned as given.
	 */
	private String formatTraceFlags(String flags){
		String str = flags;
		if(flags == null || flags.trim().length() <= 0)
			return str;
				
		String input = flags.trim();
		if(input.indexOf(",,") > -1){//	contain consecutive commas
			String regex = ",,+";
			Pattern p = Pattern.compile(regex);
			Matcher matcher = p.matcher(input);
			str = matcher.replaceAll(",");
		}
		
		if(str.startsWith(",")){
			str = str.replaceFirst(",", "");
		}
		if(str.endsWith(",")){
			str = str.substring(0, str.length() - 1);
		}

		return str;
	}
	
    /**
     * Checks in this order: home directory, ASE home, interfaces directory unless LDAP, config
     * file, environment script. The first failing group shows its error, selects and focuses its
     * field and returns false, so later paths aren't checked; only when all pass are the values
     * written into the agent proxy.
     */
    private boolean validateAndSaveSettings (SDCClusterAgentProxy agent, String sybaseHome, String aseHome,
    		String interfaceHome, String configFile, String envFile, String startParams, String traceFlags) { 
  
		int validationCode = 0;
		boolean errorOccured = false;
		// Node label used in every error message below.
		String nodeName = SDCClusterAgentUtils.getNodeAddress(agent.getHost(), agent.getPort());
		
		 //--------------------------------------------------------------------------
	    // Sybase Home path validation --Directory
		// --------------------------------------------------------------------------
		if ((validationCode = validateDirectory (sybaseHome, nodeName, agent)) != 4) {
			displayError (validationCode, sybaseHome, nodeName);
			errorOccured = true;
		}
		
		// The home directory must give validation code 4 above and the agent must be able to
		// derive an ASE home from it; either failure focuses the home field.
		try {
			agent.getASEHome(sybaseHome);
		} catch(Exception ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}			
		if (errorOccured) {
			_go.sybaseHomeTextField.selectAll();
			_go.sybaseHomeTextField.requestFocus();
			return false;
		}
		
		// --------------------------------------------------------------------------
	    // ASE Home path validation
		// --------------------------------------------------------------------------
		if ((validationCode = isAbsolutePath(aseHome, nodeName, agent)) == 204) {
			displayError (validationCode, aseHome, nodeName);
			errorOccured = true;
		}
		
		// After the absolute-path test passes, ON_ERR_EXIT means the agent call failed and was
		// already reported.
		if (!errorOccured && ((validationCode = validateFileDirectory(aseHome, nodeName, agent)) == ON_ERR_EXIT)) {
			errorOccured = true;
		}
		
		// 201, which displayError reports as a file that is a directory, is what a home directory
		// should give, so it goes on to the readable (2) and writable (3) checks; any other code
		// is reported as a file. After a 204 the code is still 204, but that error was already
		// shown.
		if (validationCode == 201) {
			
			if (!errorOccured && ((validationCode = isDevicePathReadable(aseHome, nodeName, agent)) != 2)) {
				displayError (validationCode, aseHome, nodeName);
				errorOccured = true;
			}
			
			if (!errorOccured && ((validationCode = isDevicePathWritable(aseHome, nodeName, agent)) != 3)) {
				displayError (validationCode, aseHome, nodeName);
				errorOccured = true;
			}
		} else {
			if (!errorOccured) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERROR_DIRECTORY_IS_FILE"), aseHome, nodeName);
				Support.showError(null, this.getClass(), getJDialog(), msg.toString());
				errorOccured = true;
			}
		}

		if (errorOccured) {
			_go.aseHomeTextField.selectAll();
			_go.aseHomeTextField.requestFocus();
			return false;
		}
		
		// --------------------------------------------------------------------------
	    // Interface Home path validation. --Directory
		// --------------------------------------------------------------------------
		if(!_so.isLDAPConfigured()){
			// The interfaces directory gets the same checks as the ASE home, skipped entirely
			// under LDAP.
			if ((validationCode = isAbsolutePath(interfaceHome, nodeName, agent)) == 204) {
				displayError (validationCode, interfaceHome, nodeName);
				errorOccured = true;
			}
			
			if(!errorOccured && ((validationCode = validateFileDirectory(interfaceHome, nodeName, agent)) == ON_ERR_EXIT)) {
				errorOccured = true;
			}
			
			if(validationCode == 201){
				if (!errorOccured && ((validationCode = isDevicePathReadable(interfaceHome, nodeName, agent)) != 2)) {
					displayError (validationCode, interfaceHome, nodeName);
					errorOccured = true;
				}
				
				if (!errorOccured  && ((validationCode = isDevicePathWritable(interfaceHome, nodeName, agent)) != 3)) {
					displayError (validationCode, interfaceHome, nodeName);
					errorOccured = true;
				}
			}else{
				if (!errorOccured) {
					ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERROR_DIRECTORY_IS_FILE"), interfaceHome, nodeName);
					Support.showError(null, this.getClass(), getJDialog(), msg.toString());
					errorOccured = true;
				}
			}
	
			if (errorOccured) {
				_go.interfaceTextField.selectAll();
				_go.interfaceTextField.requestFocus();
				return false;
			}
		}

		// --------------------------------------------------------------------------
	    // Config File path validation
		// --------------------------------------------------------------------------
		
		if ((validationCode = isAbsolutePath(configFile, nodeName, agent)) == 204) {
			displayError (validationCode, configFile, nodeName);
			errorOccured = true;
		}
		
		if (!errorOccured && ((validationCode = validateFileDirectory(configFile, nodeName, agent)) == ON_ERR_EXIT)) {
			errorOccured = true;
		}
		
		//config file length validation
		if (!errorOccured && (configFile.trim().length() >= 255)) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERROR_CONFIG_FILE_LENGTH"));
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}		
		
		// 200 means the config file already exists. That is accepted only for ADD_INSTANCE and
		// the file is readable and writable; with other flags an existing file is an error. Any
		// other non-zero code is also an error.
		if (validationCode == 200) {
			if (wizardFlag == SDCClusterWizard.ADD_INSTANCE) {
				if (!errorOccured && ((validationCode = isDevicePathReadable(configFile, nodeName, agent)) != 2)) {
					displayError (validationCode, configFile, nodeName);
					errorOccured = true;
				}
				
				if (!errorOccured  && ((validationCode = isDevicePathWritable(configFile, nodeName, agent)) != 3)) {
					displayError (validationCode, configFile, nodeName);
					errorOccured = true;
				}
			} else {
			if (!errorOccured) {					
					displayError (validationCode, configFile, nodeName);
					_go.configTextField.selectAll();
					_go.configTextField.requestFocus();
					errorOccured = true;
				}
			}
		} else {
			// Code 0 passes; any other code besides 200, such as 201 for a directory, is shown as
			// an error.
			if (!errorOccured && (validationCode != 0)) {
				displayError (validationCode, configFile, nodeName);
				errorOccured = true;
			}
		}
		
		if (errorOccured) {
			_go.configTextField.selectAll();
			_go.configTextField.requestFocus();
			return false;
		}
		
		// --------------------------------------------------------------------------
	    // Environment Script validation
		// --------------------------------------------------------------------------
		
		if ((validationCode = validateFileReadable(envFile, nodeName, agent)) != 2) {
			// ON_ERR_EXIT was already reported by the wrapper, so only other failure codes are
			// shown; the check passes only with 2.
			if (validationCode != ON_ERR_EXIT) {
				displayError (validationCode, envFile, nodeName);
			}
			errorOccured = true;
		}

		if (errorOccured) {
			_go.envScriptTextField.selectAll();
			_go.envScriptTextField.requestFocus();
			return false;
		}
		
		// Reached only when every check passed.
		updateAgentProxySettings (agent, sybaseHome, aseHome, interfaceHome, configFile, envFile, startParams, traceFlags);
		return true;
	}
    
    /**
     * Update the agent proxy's settings.
     * 
     * @param agent			- The agent proxy.
     * @param sybaseHome	- The sybase home path.
     * @param aseHome		- The ASE Home path.
     * @param interfaceHome	- The interface home path.
     * @param configFile	- The config file path.
     * @param envFile		- The environment script path.
     * @param startParams	- Start parameters
     * @param traceFlags	- Trace flags
     */
    private void updateAgentProxySettings (SDCClusterAgentProxy agent,
    									   String sybaseHome,
    									   String aseHome,
    									   String interfaceHome,
    									   String configFile,
    									   String envFile,
    									   String startParams,
    									   String traceFlags) {
        agent.setSybaseHome (sybaseHome);
		agent.setAseHome (aseHome);
		agent.setInterfacesFileHome(interfaceHome);
		agent.setClusterConfigFile (configFile);
		agent.setEnvironmentScript (envFile);
		
		String fs = agent.getServerFileSeparator();
		
		// The stored environment script ends as sybaseHome, the agent's separator and SYBASE.sh,
		// e.g. /h/SYBASE.sh, which is the path onOk copies into _server.
		agent.setEnvironmentScript (sybaseHome + fs + "SYBASE.sh");
		agent.setStartParameters(startParams);
		agent.setTraceFlags(traceFlags);
		
		// The home is added to the agent's list when missing; failures are ignored.
		try {
			if (!agent.getSybaseHomeList().contains(sybaseHome))
				agent.addSybaseHome(sybaseHome);
		} catch (Exception ex) {
		}
		
    }
    
	/**
	 * Returns DeviceValidator's readable code; on a connection failure it shows the error and
	 * returns 102, which displayError reports as a path that isn't readable, so callers expecting
	 * 2 fail.
	 */
	private int isDevicePathReadable(String path, String node, SDCClusterAgentProxy agent) {
		int validationCode = 102;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.isDevicePathReadable(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = 102;
		}
		return validationCode;
	}
	
	/**
	 * Returns DeviceValidator's writable code; on a connection failure it shows the error and
	 * returns 103, reported as a path that isn't writable, so callers expecting 3 fail.
	 */
	private int isDevicePathWritable(String path, String node, SDCClusterAgentProxy agent) {
		int validationCode = 103;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.isDevicePathWritable(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = 103;
		}
		return validationCode;
	}
		
	/**
	 * Returns DeviceValidator's file-readable code, or ON_ERR_EXIT after showing a connection
	 * error.
	 */
	private int validateFileReadable(String path, String node, SDCClusterAgentProxy agent) {
		
		int validationCode = ON_ERR_EXIT;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.validateFileReadable(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = ON_ERR_EXIT;
		}
	
		return validationCode;
	}
	
	/**
	 * Returns DeviceValidator's directory code, or ON_ERR_EXIT after showing a connection error.
	 */
	private int validateDirectory (String path, String node, SDCClusterAgentProxy agent) {

		int validationCode = ON_ERR_EXIT;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.validateDirectoryPath(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = ON_ERR_EXIT;
		}
	
		return validationCode;
	}
	
	/**
	 * Returns DeviceValidator's device-path code, used here for files and directories alike, or
	 * ON_ERR_EXIT after showing a connection error.
	 */
	private int validateFileDirectory (String path, String node, SDCClusterAgentProxy agent) {
		
		int validationCode = ON_ERR_EXIT;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.validateDevicePath(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = ON_ERR_EXIT;
		}
	
		return validationCode;
	}
	
	/**
	 * Same directory check and fallback as validateDirectory.
	 */
	private int validateDirectoryPath(String path, String node, SDCClusterAgentProxy agent) {
		
		int validationCode = ON_ERR_EXIT;
		boolean errorOccured = false;
		try {
			validationCode = DeviceValidator.validateDirectoryPath(agent, path);
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
			errorOccured = true;
		}
		if (errorOccured) {
			validationCode = ON_ERR_EXIT;
		}
	
		return validationCode;
	}
	
	/**
	 * Returns 0 only when the agent's absolute form equals the path exactly; install/x expands to
	 * a different string and gives 204. A connection failure is shown and also gives 204.
	 */
	private int isAbsolutePath(String path, String node, SDCClusterAgentProxy agent) {
		
		int validationCode = 204;

		try {
			String absolutePath = DeviceValidator.getAbsolutePath(agent, path);
			if (absolutePath.equals(path)) {
				validationCode = 0;
			}
		} catch(AgentConnectionException ae) {
			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ae.getMessage());
			Support.showError(null, this.getClass(), getJDialog(), msg.toString());
		}
		return validationCode;
	}
	
	/**
	 * Maps a validation code to its message naming the path and node, and shows it; codes without
	 * a case get SDC_ERROR_UNKNOWN with the path only.
	 */
	private void displayError (int code, String pathName, String node) {
		ASEMessageText msg = null;
		
		switch (code) {
		case 100:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_RAW_DEVICE_NOT_READABLE"), pathName, node);
			break;
		case 101:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_RAW_DEVICE_NOT_WRITABLE"), pathName, node);
			break;
		case 102:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_READABLE"), pathName, node);
			break;
		case 103:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"), pathName, node);
			break;
		case 104:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_EXIST"), pathName, node);
			break;
		case 200:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_FILE_ALREADY_EXISTS"), pathName, node);
			break;
		case 201:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_FILE_IS_DIRECTORY"), pathName, node);
			break;
		case 202:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_EXIST"), pathName, node);
			break;
		case 203:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_WRITABLE"), pathName, node);
			break;
		case 204:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_INVALID_ABSOLUTE_PATH"), pathName, node);
			break;
		case 205:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_DIRECTORY_NOT_EXIST"), pathName, node);
			break;
		case 206:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_IS_NOT_DIRECTORY"), pathName, node);
			break;
		case 207:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_READABLE"), pathName, node);
			break;
		case 208:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"), pathName, node);
			break;
		case 209:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_READABLE"), pathName, node);
			break;
		case 210:
			msg = new ASEMessageText(ASEUtils.getString("ERROR_IS_NOT_FILE"), pathName, node);
			break;
		default: msg = new ASEMessageText(ASEUtils.getString("SDC_ERROR_UNKNOWN"), pathName);
		}

		Support.showError (null, this.getClass(), getJDialog(), msg.toString());
	}
}
