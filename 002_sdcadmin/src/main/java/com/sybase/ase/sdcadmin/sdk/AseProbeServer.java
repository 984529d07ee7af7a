/*
 * Answers status questions about one cluster instance from the quorum device. Each method opens
 * the quorum from ASE_HOME/lib and the configuration location, then checks that a cluster is
 * defined. It picks the instance by name when a non-empty name is given, and by the passed id
 * otherwise. Quorum errors go to the listener and give the method's neutral result: 0, false or
 * null.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumStatus;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ua.util.MessageListener;

import java.io.File;

public class AseProbeServer extends AseProbeBase implements ISdConstants{

	public AseProbeServer() {		
	}

	/**
	 * Returns the raw status code of the instance, or 0 when no cluster is defined, the name
	 * yields id 0 or the quorum fails. The status array is read at id minus one, so id 2 reads
	 * entry 1.
	 */
	public int getStatus(MessageListener listener, String occName, String serverName,
			int serverId, File aseHome, File cLocation, boolean verifyStatus,
			int timeoutInSeconds) throws SdClusterException {

		Message message = new Message(listener);
		Quorum quorum = getQuorum(message, new File(aseHome, "lib"), cLocation);
		try {
			QuorumStatus quorumStatus = quorum.getQuorumStatus();
			if(!quorum.isClusterDefined()){
				return 0;
			}
			if(serverName != null && !serverName.equals("")){
				serverId = quorum.getInstanceId(serverName);
				// An id of 0 is treated as no such instance.
				if(serverId == 0){
					return 0;
				}
			}
			int[] statusArray = quorumStatus.getInstanceStatus();
			return statusArray[serverId-1];
			
		} catch (QuorumException e) {
			sendMessage(message, e, occName);
			return 0;
		}
	}

	/**
	 * Reports true for any status code other than 0, 1 and 6. An undefined cluster, a name that
	 * yields id 0 or a quorum error all give false.
	 */
	public boolean isRunning(MessageListener listener, String occName,
			String serverName, int serverId, File aseHome, File cLocation,
			boolean verifyStatus, int timeoutInSeconds) throws SdClusterException {
		
		int status = 0;
		boolean isRunning = false;
		Message message = new Message(listener);
		Quorum quorum = getQuorum(message, new File(aseHome, "lib"), cLocation);
		try {
			QuorumStatus quorumStatus = quorum.getQuorumStatus();
			if(!quorum.isClusterDefined()){
				return isRunning;
			}
			if(serverName != null && !serverName.equals("")){
				serverId = quorum.getInstanceId(serverName);
				if(serverId == 0){
					return isRunning;
				}
			}
			int[] statusArray = quorumStatus.getInstanceStatus();
			status = statusArray[serverId-1];
			// these instance states count as not running
			if(status != 6 && status != 0 && status != 1){
				isRunning = true;
			}
		} catch (QuorumException e) {
			sendMessage(message, e, occName);
			return false;
		}
		
		
		return isRunning;
	}

	/**
	 * Returns id, name, localized status text and node for one instance, or null when no cluster
	 * is defined or the quorum fails.
	 */
	public String[] getStatusStrings(MessageListener listener, String occName,
			String serverName, int serverId, File aseHome, File cLocation,
			boolean verifyStatus, int timeoutInSeconds) throws SdClusterException {
		
		String[] statusStrings = null;
		String[] status = null;
		Message message = new Message(listener);
		Quorum quorum = getQuorum(message, new File(aseHome, "lib"), cLocation);
		
		try {
			QuorumStatus quorumStatus = quorum.getQuorumStatus();
			if(!quorum.isClusterDefined()){
				return statusStrings;
			}
			
			status = quorumStatus.getStatusStrings(resourceBundle);

			// Without a name, the passed serverId selects the instance and the name slot keeps the
			// given null or empty value.
			if(serverName == null || serverName.equals("")){
				statusStrings =  new String[4];
				statusStrings[0] = String.valueOf(serverId); //NOTE: for consistency with getStatus
				statusStrings[1] = serverName;
				// Here the text array is read at serverId itself.
				statusStrings[2] = status[serverId];
				statusStrings[3] = quorum.getInstanceNode(serverId);
				}
			else{
				// A given name replaces the passed id with the quorum's id for that name.
				serverId = quorum.getInstanceId(serverName);
				statusStrings =  new String[4];
				statusStrings[0] = String.valueOf(serverId); //NOTE: for consistency with getStatus
				statusStrings[1] = serverName;
				statusStrings[2] = status[serverId];
				statusStrings[3] = quorum.getInstanceNode(serverId);
			}
			
		} catch (QuorumException e) {
			sendMessage(message, e, occName);
			return null;
		}
		
		return statusStrings;
	}

	
}
