package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains various structures and information gathered from 
 * the quorum device.
 */
public class QuorumStatus implements ISdConstants {
	private static Log log = LogFactory.getLog(QuorumStatus.class);
	// Shows whether the associated cluster is defined by a quorum file.
	boolean clusterDefined=false;
	 
	private Boolean running=null ; 	
	/**
	 * 1 is one of the states that isAlive treats as not alive.
	 */
	private int clusterStatus=1; 	
	private int instanceStatus[] = null;
	private int maxInstances=0;
	
	/**
	 * Creates an empty QuorumStatus object.
	 *
	 */
	public QuorumStatus() {
		super();
	}
	
	/**
	 * Creates a QuorumStatus object for the given number of instances.
	 * @param maxInstances number of instances within the SDC.
	 */
	public QuorumStatus(int maxInstances) {
		super();
		this.maxInstances = maxInstances;
		// Every instance starts in state 1, i.e. not alive until set otherwise.
		instanceStatus = new int[maxInstances];
		for (int i=0; i<maxInstances; i++) {
				instanceStatus[i] = 1;
		}
	}
	
	/**
	 * The result always has maxInstances entries. Entries stay null when instanceStatus is unset.
	 * Each state must be a valid index into CLUSTER_STATES_RESOURCE_KEYS, and instanceStatus must
	 * not be longer than maxInstances.
	 */
	public String[] getStatusStrings(ResourceBundle theRB) {
		String[] statuses=new String[maxInstances];
		if (instanceStatus!=null) {
			for (int i=0;i<instanceStatus.length;i++) {
				statuses[i]=theRB.getString(CLUSTER_STATES_RESOURCE_KEYS[ instanceStatus[i] ]);
			}
		}
		return statuses;
		
	}
	
	public int getClusterStatus()
	{
		return this.clusterStatus;
	}
	
	public int[] getInstanceStatus()
	{
		return this.instanceStatus;
	}
	
	/**
	 * Instance ids are 1-based, so id 1 reads index 0. Id 0 or an id above the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getInstanceStatus(int instanceID)
	{
		return this.instanceStatus[instanceID-1];
	}
	
	public Boolean getRunning()
	{
		return this.running;
	}
	
	public Boolean isRunning(int instanceID)
	{
		return new Boolean(isAlive( this.instanceStatus[instanceID-1]));
	}
	
	public boolean isClusterDefined()
	{
		return this.clusterDefined;
	}
	
	public void setClusterDefined(boolean isDefined)
	{
		this.clusterDefined = isDefined;
	}
	
	public void setClusterStatus(int status)
	{
		this.clusterStatus = status;
	}
	
	/**
	 * Stores the caller's array itself, so later changes to it are visible here.
	 */
	public void setInstanceStatus(int status[])
	{
		this.instanceStatus = status;
	}
	
	public void setRunning(Boolean isRunning)
	{
		this.running = isRunning;
	}
	
	public int getMaxInstances() {
		return maxInstances;
	}
	
	// States 6, 0 and 1 count as not alive; every other state counts as alive.
	public static boolean isAlive(int state)
	{
		if ((state==6) ||
			(state==0) ||
			(state==1) ) 
			return false;
		else
			return true;
	}
	
	/**
	 * instanceStatus must be set first, or this throws NullPointerException.
	 */
	public void dump()
	{
		log.debug("** QuorumStatus Dump **");
		log.debug("	Cluster Defined: " + this.clusterDefined);
		log.debug("	Max Instances:   "+this.maxInstances);
		log.debug("	Cluster Running: "+this.running);
		log.debug("	Cluster Status:  "+this.clusterStatus);
		log.debug("	Instance Status Count is "+this.instanceStatus.length );
		for (int i = 0; i < this.instanceStatus.length;i++)
			log.debug("	Instance Status["+i+"]: "+this.instanceStatus[i]);

	}
}
