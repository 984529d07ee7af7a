/*
 * Wizard page that picks the interconnect protocol and starting port, checks on each participating
 * agent that the port range is free, and stores the choice in the shared cluster object.
 * getPortsRequired gives the size of the range, which caps the starting-port spinner in
 * onSetActive and whenever the secondary-protocol box changes. isPortValidated remembers a
 * successful Check Ports click so that onWizardNext does not query the agents again. stateChanged
 * clears that flag whenever a component it listens to changes.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOProtocolPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;

/**
 * SDCClusterWizBOProtocolPage
 *
 */
class SDCClusterWizBOProtocolPage extends ASEBaseWizDocPage implements SDCDefaultsInterface, ActionListener, ChangeListener {
	
	/** the GO component for this page */
	protected SDCClusterWizGOProtocolPage _go;
	/**
	 * True only after a port check has passed for the current settings; stateChanged clears it.
	 */
	private boolean isPortValidated=false;
	
	
	/**
	 * Number of consecutive ports needed from the starting port; it is refreshed in onSetActive
	 * and when the secondary-protocol box is clicked.
	 */
	int portsRequired;
	
	/**
	 * Constructor
	 * 
	 * @param clusterWizard
	 */
	public SDCClusterWizBOProtocolPage(SDCClusterWizard clusterWizard) {
		super(clusterWizard,new SDCClusterWizGOProtocolPage(),ASEUtils.getString("CLUSTER_WIZ_NETWORK_PROTOCOL"));
		_go = (SDCClusterWizGOProtocolPage)getJPanel();
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}
	
	/**
	 * init
	 */
	public void init() {
		SDCClusterSO cso = (SDCClusterSO) getSO();
		_go.startingPortSpinBox.setValue(cso.getStartingPort());
		// The spinner value is set before listeners are attached, so this initial value does not
		// reach stateChanged.
		_go.addListeners(this);
	}
	
	/**
	 * onSetActive - about to display this page
	 */
	public boolean onSetActive() {
		SDCClusterSO cso = (SDCClusterSO) getSO();
		// Network controls are editable only while the cluster has no instances.
		_go.toggleNetworkControls( (cso.getNumberOfInstances() == 0) ); 
		portsRequired = getPortsRequired();
		// Caps the spinner so the last port stays within 65535: with 8 ports needed, the maximum
		// start is 65528, and that range ends at 65535.
		int max = 0xffff - portsRequired + 1;
		_go.startingPortSpinBox.setMaximum(max);
		return super.onSetActive();
	}
	
	/**
	 * releaseResources - clean up anything and zero fields
	 */
	public void releaseResources() {
		_go.removeListenters(this);
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}
	
	/**
	 * onCancel - when the user clicks the cancel button
	 */
	public boolean onCancel() {
		releaseResources();
		return true;
	}
	
	/**
	 * onWizardFinish - when the user clicks the finish button
	 */
	public boolean onWizardFinish() {
		releaseResources();
		return true;
	}	
	
	/**
	 * enableComponents
	 */
	public void enableComponents() {
	
	}
	
	public void textValueChanged(DocumentEvent e) {
		
	}
	
	/**
	 * actionPerformed
	 * 
	 * @see ActionListener
	 */
	public void actionPerformed(ActionEvent e) {
		if ( e.getSource() == _go.checkPortButton) {
			if (validatePortAvailability() ) {
				ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORTS_AVAILABLE"));
				Support.getViewerSupport().messageBoxString(getJDialog(),msgt.toString(),JOptionPane.INFORMATION_MESSAGE);
				// Remembers the pass so that Next does not query the agents again.
				isPortValidated = true;
			}
		} else 
		if ( e.getSource() == _go.secProtocolCheckBox) {
			portsRequired = getPortsRequired();
			int max = 0xffff - portsRequired + 1;
			// Toggling the secondary network can double the range, so the cap is recomputed.
			_go.startingPortSpinBox.setMaximum(max);
		}
	}	
	
	private boolean validatePortAvailability() {
		// Each participating agent is asked about the whole range; the first exception or conflict
		// ends the loop with an error naming that node.
		Set agents = ((SDCClusterSO)getSO()).getParticipatingAgents().entrySet();
		for ( Iterator ai = agents.iterator(); ai.hasNext(); ) {
			Map.Entry agentEntry = (Map.Entry) ai.next();
			SDCClusterAgentProxy agent = (SDCClusterAgentProxy) agentEntry.getValue();
			
			
			/*
			 * portsInUse holds the port numbers which are already in use. If any are returned 
			 * when validating then the port is in use on this node and a 
			 * message is generated saying to change the starting port number.
			 */
			Integer[] portsInUse = new Integer[0];			
			try {
				String protocol = _go.getProtocol();
				int starting_port = _go.startingPortSpinBox.getValue();
				// The range is inclusive: starting at 5000 with 8 ports checks 5000 to 5007.
				int last_port = starting_port + portsRequired - 1;
				
				// "UDP" is matched literally and TCP by its localised label; any other protocol
				// uses the agent's general port check.
				if ( protocol.equalsIgnoreCase("UDP") ) {
					portsInUse = agent.getUDPPortsInUse(starting_port, last_port);
				} else if ( protocol.equalsIgnoreCase(ASEUtils
						.getString("SDC_CLUSTER_PROTOCOL_TCP")) ) {
					portsInUse = agent.getTCPPortsInUse(starting_port, last_port);
				} else {
					portsInUse = agent.getPortsInUse(starting_port, last_port);
				}
			} catch (Exception e) {
				ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("SDC_ERROR_FAIL_TO_CHECK_PORTS"),e.getMessage(),agent.getNodeName());
				Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
				return false;
			}			
			// A null result is treated like an empty one, meaning no port is in use.
			if (portsInUse!=null && portsInUse.length>0) {
				StringBuffer portInUse = new StringBuffer();
				// Ports are joined with ", " for the message, for example "5001, 5003".
				for (int i=0; i<portsInUse.length; i++ ) {
					portInUse.append(portsInUse[i].toString());
					if ( i < portsInUse.length-1 ) {
						portInUse.append(", ");
					}
				}
				ASEMessageText msgt = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORTS_UNAVAILABLE_CHANGE_STARTING_PORT"),portInUse.toString(), agent.getNodeName());
				Support.showError(null, this.getClass(),this.getJDialog(), msgt.toString());
				return false;			
			} 			
		}
		return true;
	}
	

	public int getPortsRequired() {
		SDCClusterSO cso = (SDCClusterSO)getSO();
		// The per-instance, per-interconnect count is multiplied by the maximum instances and
		// doubled for a secondary network: 2 ports per instance with 4 instances gives 8, or 16
		// with a second network.
		int portsRequired = 
			PortUtil.getPortsRequiredPerInstancePerInterconnect(cso.getCluster())
				* cso.getMaxInstances();
		if ( _go.hasSecondaryNetwork() ) {
			portsRequired = portsRequired*2;
		}
		return portsRequired;
	}


	public void stateChanged(ChangeEvent e) {
		isPortValidated = false;		
	}	
	
	/**
	 * onWizardNext when the user clicks the next button
	 */
	public int onWizardNext() {
		// The short-circuit skips the agent query when Check Ports has already passed for the
		// current settings.
		if ( isPortValidated || validatePortAvailability())  {
			isPortValidated = true;
			SDCClusterSO cso = (SDCClusterSO) getSO();
			String primaryProtocol = _go.getProtocol();
			cso.setStartingPort(_go.startingPortSpinBox.getValue());
			cso.setPrimaryProtocol(primaryProtocol);
			cso.getCluster().setPrimaryInterconnect(primaryProtocol);
			if ( _go.hasSecondaryNetwork() ) {
				// The secondary interconnect uses the same protocol as the primary.
				cso.setSecondaryProtocol(primaryProtocol);
				cso.getCluster().setSecondaryInterconnect(primaryProtocol);
				cso.setHasSecondaryNetwork(true);
			} else {
				cso.setHasSecondaryNetwork(false);
			}
			return 0;				
		}
		return -1;
		
	}
	
}
