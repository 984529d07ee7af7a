/*
 * Reads the quorum device of a cluster and turns it into a status table with one row per filled
 * instance slot. The quorum is opened from the lib directory under ASE_HOME and the configuration
 * location. Status codes, localized status texts and, when asked for, instance pulses all come
 * from it and are matched to instances by slot index.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumCluster;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.quorum.QuorumStatus;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ua.util.MessageListener;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AseProbeCluster extends AseProbeBase implements IResourceConstants {

	private static Log log = LogFactory.getLog(AseProbeCluster.class);

	/**
	 *  Get the status of the cluster
	 * @param listener receives the messages
	 * @param occName the cluster name
	 * @param aseHome the ASE_HOME of the installation (cluster level)
	 * @param cLocation the location of the cluster configuration
	 * @param verifyStatus also query the pulse of the instances
	 * @param timeoutInSeconds not used
	 * @return one row per instance: id, name, status text, node, status code and pulse;
	 *         null on a quorum error
	 * @throws SdClusterException
	 */
	public String[][] probeCluster(MessageListener listener, String occName, File aseHome, File cLocation, boolean verifyStatus, int timeoutInSeconds) throws SdClusterException {
	
		// The table stays empty when the quorum reports that no cluster is defined.
		String[][] clusterStatus = new String[0][0];
		int instances = 0;
		
		Message message = new Message(listener);
		Quorum quorum = getQuorum(message, new File(aseHome, "lib"), cLocation);
			
		try {
			if (quorum.isClusterDefined()) {
				Boolean[] pulse = null;
				// Pulse is queried only when verifyStatus is set, and a message announces the
				// check first.
				if (verifyStatus) {
					message.output(resourceBundle, "sdcadmin.quorum.verify.status.info", commandName, occName, "");
					pulse = quorum.getInstancePulse();
				}
				QuorumStatus quorumStatus = quorum.getQuorumStatus();
				if (log.isDebugEnabled()) {
					quorumStatus.dump();
				}
				String[] statusStrings = quorumStatus.getStatusStrings(resourceBundle);
				int[] status = quorumStatus.getInstanceStatus();
				QuorumInstance[] instanceList = quorum.getQuorumInstances(new QuorumCluster());
				
				// Slots may be null, and only filled ones get a row.
				for (int i = 0; i < instanceList.length; i++)
					if (instanceList[i] != null)
						instances++;
				
				clusterStatus = new String[instances][6];

				// i walks the quorum slots and j the compacted rows, so slots [A, null, B] give
				// rows with ids 1 and 3; status and pulse are read at the slot index.
				for (int i = 0, j = 0; i < instanceList.length; i++) {
					if (instanceList[i] != null) {
						clusterStatus[j][0] = String.valueOf(i + 1);
						clusterStatus[j][1] = instanceList[i].getName();
						clusterStatus[j][2] = statusStrings[i];
						clusterStatus[j][3] = instanceList[i].getInstanceNode();
						clusterStatus[j][4] = String.valueOf(status[i]);
						clusterStatus[j][5] = "";
						// Column 5 stays empty unless a pulse value was read for that slot.
						if (verifyStatus && pulse != null) {
							if (pulse[i] != null) {
								clusterStatus[j][5] = pulse[i].toString();
							}
						}
						j++;
					} 
				}
				
			}
		} catch (QuorumException e) {
			// A quorum error goes to the listener and ends in null, unlike the empty table
			// returned for an undefined cluster.
			sendMessage(message, e, occName);
			return (String[][]) null;
		}

		return clusterStatus;
	}
}
