/*
 * Protocol page variant that keeps its parent's starting-port setup but shows the cluster's
 * existing primary interconnect as the protocol and disables the protocol choice so it cannot be
 * changed.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.so.SDCClusterSO;

class SDCClusterWizBOProtocolPage2 extends SDCClusterWizBOProtocolPage {
	
	/**
	 * Constructor
	 * 
	 * @param clusterWizard
	 */
	public SDCClusterWizBOProtocolPage2(SDCClusterWizard clusterWizard) {
		super(clusterWizard);
	}
	
	/**
	 * init
	 */
	public void init() {
		super.init();
		SDCClusterSO cso = (SDCClusterSO)((SDCClusterWizard)getParent()).getSO();
		ICluster cluster = cso.getCluster();
		_go.setProtocol(cluster.getPrimaryInterconnect());
		_go.enableProtocol(false);
		
	}
	
}
