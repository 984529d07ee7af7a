package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.Properties;

/**
 * A QuorumCluster represents a clonable extension of the QuorumBase with that of a Quorum Cluster.
 * 
 */
public class QuorumCluster extends QuorumBase implements Cloneable, ISdConstants {

	public static final int MAX_INSTANCES = 255;

	/** CLUSTER ATTRIBUTES */
	private int maxInstances; // Maximum Number of instances the cluster can hold
	private String masterDevice; // Path to the Master Device
	private String primaryNetType; // Primary Network Connection Type
	private String secondaryNetType; // Secondary Network Connection Type
	

	public int getMaxInstances() {
		return maxInstances;
	}

	public void setMaxInstances(int maxInstances) {
		this.maxInstances = maxInstances;
	}

	public String getMasterDevice() {
		return masterDevice;
	}

	public void setMasterDevice(String masterDevice) {
		this.masterDevice = masterDevice;
	}

	public String getPrimaryNetType() {
		return primaryNetType;
	}

	public void setPrimaryNetType(String primaryNetType) {
		this.primaryNetType = primaryNetType;
	}

	public String getSecondaryNetType() {
		return secondaryNetType;
	}

	public void setSecondaryNetType(String secondaryNetType) {
		this.secondaryNetType = secondaryNetType;
	}

	public Properties getProperties() {
		Properties props = super.getProperties();
		// Unlike the base class, these entries have no null check, so masterDevice and both net
		// types must be set before this is called.
		props.setProperty("MaxInstances", String.valueOf(maxInstances));
		props.setProperty("ClusterName", name);
		props.setProperty("MasterDevice", masterDevice);
		// The keys "PrimaryNetTtype" and "SecondaryNetTtype" must match setProperties exactly.
		// Properties written here are read back there.
		props.setProperty("PrimaryNetTtype", primaryNetType);
		props.setProperty("SecondaryNetTtype", secondaryNetType);
		return props;
	}

	/**
	 * Sets all the attributes of the QuorumCluster from a list of Properties
	 * 
	 * @param props the keys/values of the attributes of this QuorumCluster
	 */
	public void setProperties(Properties props) {
		super.setProperties(props);
		// A missing key keeps the current count. A non-numeric value throws NumberFormatException
		// before the remaining fields are read.
		maxInstances = Integer.parseInt(props.getProperty("MaxInstances", String.valueOf(maxInstances)));
		name = props.getProperty("ClusterName", name);
		masterDevice = props.getProperty("MasterDevice", masterDevice);
		primaryNetType = props.getProperty("PrimaryNetTtype", primaryNetType);
		secondaryNetType = props.getProperty("SecondaryNetTtype", secondaryNetType);
	}

	/**
	 * Clones a QuorumCluster Object
	 * 
	 * @return A new copy of a Quorum Cluster Object
	 */
	public Object clone() {
		// Builds the copy through copy() rather than Object.clone, so every string field must be
		// non-null.
		Object o = new QuorumCluster();
		copy((QuorumCluster) o);
		return o;
	}

	/**
	 * Copies the values of the QuorumCluster to the new Object
	 * 
	 * @param qcluster The QuorumCluster object to copy all the values to
	 */
	public void copy(QuorumCluster qcluster) {
		super.copy(qcluster);
		qcluster.maxInstances = this.maxInstances;
		qcluster.name = new String(this.name);
		qcluster.masterDevice = new String(this.masterDevice);
		qcluster.primaryNetType = new String(this.primaryNetType);
		qcluster.secondaryNetType = new String(this.secondaryNetType);
	}

	/**
	 * The cluster attributes are checked before the base fields. The identifiers are not part of
	 * equality.
	 */
	public boolean equals(Object o) {
		if (o instanceof QuorumCluster)
		{
			QuorumCluster qcluster = (QuorumCluster) o;
			if (qcluster.maxInstances == this.maxInstances && qcluster.masterDevice.compareTo(this.masterDevice) == 0 && qcluster.primaryNetType.compareTo(this.primaryNetType) == 0
					&& qcluster.secondaryNetType.compareTo(this.secondaryNetType) == 0)
				if (super.equals(qcluster))
					return true;
		}
		return false;
	}

	public String toString() {
		return getProperties().toString();
	}

	public QuorumIdentifiers getQuorumIdentifiers() {
		return quorumIdentifiers;
	}

	public void setQuorumIdentifiers(QuorumIdentifiers quorumIdentifiers) {
		this.quorumIdentifiers = quorumIdentifiers;
	}

}
