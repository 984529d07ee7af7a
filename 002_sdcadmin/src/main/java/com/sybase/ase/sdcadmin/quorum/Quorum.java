package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Quorum class provides the quorum operations on a Quorum Device, delegating the work to a QHelper.
 * 
 */

public class Quorum implements IResourceConstants, ISdConstants {

	/**
	 * Shared logger. It is used only for the debug output of the heartbeat sampling in
	 * getInstancePulse.
	 */
	private static Log log = LogFactory.getLog(Quorum.class);

	protected QHelper qHelper = null;
	private File quorumDevice = null;
	/**
	 * Starts true and is only read or written through isConservative and setConservative. create
	 * and dropQuorumCluster take their own flag and do not consult this field.
	 */
	private boolean conservative = true;

	/**
	 * An empty constructor, any object instantiated using this constructor will not be initialized.
	 */
	private Quorum()
	{
	}

	/**
	 * Constructs a Quorum that is responsible for all Quorum operations, the Quorum Device must exist in the FILE system before using this Class
	 * 
	 * @param sybaseHome pointer to the SYBASE_ home directory
	 * 
	 * @param quorumDevice the file pointer to the Quorum Device that the Quorum is based on
	 * 
	 * @throws QuorumException
	 */
	public Quorum(File sybaseHome, File quorumDevice) throws QuorumException {

		this.quorumDevice = quorumDevice;

		// The bundle has to be loaded before the helper, which takes it as a constructor argument.
		// A missing bundle surfaces as the unchecked MissingResourceException, not as
		// QuorumException.
		ResourceBundle bundle = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");
		qHelper = new QHelper(bundle, sybaseHome, quorumDevice);
	}

	/**
	 * Adds a new Quorum Instance to the Quorum, the instance cluster identifier must be unique, and the Quorum must be created and defined first
	 * 
	 * @param ins the Instance that is to be added to the Quorum
	 * 
	 * @return Returns the Quorum Instance that has been added
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance addQuorumInstance(QuorumInstance ins) throws QuorumException
	{
		// addInstance writes the name, id, primary address and primary port first. Every later
		// write targets the slot it just created, keyed by this id.
		int instance = ins.getInstanceId();
		qHelper.addInstance(ins.getName(), ins.getInstanceId(), ins.getPrimaryAddress(), ins.getPrimaryPortStart());
		// Optional fields are written only when they hold text. Any field left unset keeps
		// whatever the device holds after addInstance.
		setNonEmptyValue(instance, 7, ins.getInstanceNode());
		setNonEmptyValue(instance, 9, ins.getSecondaryAddress());
		setNonEmptyValue(instance, 11, ins.getSecondaryPortStart());
		setNonEmptyValue(instance, 12, ins.getLogFile());
		setNonEmptyValue(instance, 16, ins.getConfigFile());
		// The interfaces path differs from the other fields: a null path is written explicitly as
		// "", while an empty path goes through setNonEmptyValue and is skipped.
		if (ins.getInterfacesPath() != null)
			setNonEmptyValue(instance, 17, ins.getInterfacesPath());
		else
			qHelper.setValue(instance, 17, "");
		setNonEmptyValue(instance, 15, ins.getTraceflags());
		setNonEmptyValue(instance, 13, ins.getAddlRunParameters());

		return ins;
	}

	/**
	 * Sets the value of an Instance's attribute, if the value is either empty or null, or the instance is 0, the method will not perform anything.
	 * 
	 * @param cluster identifier of the Instance to apply the value to
	 * 
	 * @param field the Attribute of the Instance to apply the value to
	 * 
	 * @param value the value to apply to the Instance attribute
	 * 
	 * @throws QuorumException
	 */
	private void setNonEmptyValue(int cluster, int field, String value) throws QuorumException
	{
		// Both null and "" are skipped. Cluster id 0 is skipped as well, because getInstanceId
		// uses 0 to mean the name is not in the quorum.
		if (value != null && ! value.equals(""))
		{
			if(cluster != 0) {
			qHelper.setValue(cluster, field, value);
			}
		}
	}

	/**
	 * Creates the Quorum on the Quorum Device
	 * 
	 * @param sybaseHome pointer to the SYBASE_ home directory
	 * 
	 * @param conservative the conservative flag passed to the create operation
	 * 
	 * @throws QuorumException
	 */
	public void create(File sybaseHome, boolean conservative) throws QuorumException {
		qHelper.create(sybaseHome.getAbsolutePath(), conservative);
	}

	/**
	 * Destroys a defined Quorum Cluster
	 * 
	 * @param conservative the conservative flag passed to the drop operation
	 * 
	 * @throws QuorumException
	 */
	public void dropQuorumCluster(boolean conservative) throws QuorumException {
		qHelper.drop(conservative);
	}

	/**
	 * Destroys a Quorum Instance with the given cluster Identifier
	 * 
	 * @param cluster the cluster id of the Instance to be dropped
	 * 
	 * @throws QuorumException
	 */
	public void dropQuorumInstance(int cluster) throws QuorumException {
		qHelper.dropInstance(cluster);
	}

	/**
	 * Destroys a Quorum Instance with the given Instance Name
	 * 
	 * @param clusterName the name of the Instance to drop
	 * 
	 * @throws QuorumException
	 */
	public void dropQuorumInstance(String clusterName) throws QuorumException {
		dropQuorumInstance(qHelper.getInstanceId(clusterName));
	}

	/**
	 * Gets the Cluster Name of the Quorum Device
	 * 
	 * @return Cluster Name of the Quorum
	 * 
	 * @throws QuorumException
	 */
	public String getClusterName() throws QuorumException {
		// Cluster-level fields use the one-argument getters, and per-instance fields use the
		// (clusterId, field) form. Field numbers 13, 15, 16 and 17 appear at both levels.
		return qHelper.getString(1);
	}

	/**
	 * Gives the ClusterIdentifer of an ASE Server with the given name
	 * 
	 * @param aseServerName the name of the ASE Server to search for
	 * 
	 * @return The cluster identifier of the ASE Server Name, 0 if the name is not in the Quorum
	 * 
	 * @throws QuorumException
	 */
	public int getInstanceId(String aseServerName) throws QuorumException {
		return qHelper.getInstanceId(aseServerName);
	}

	/**
	 * Returns the Instance Node name of the Quorum Cluster Instance
	 * 
	 * @param clusterId the cluster identifer of the instance to get the instance node from
	 * 
	 * @return the Instance Node name
	 * 
	 * @throws QuorumException
	 */
	public String getInstanceNode(int clusterId) throws QuorumException {
		return qHelper.getString(clusterId, 7);
	}

	/**
	 * Gets the Interfaces File Directory of the Master Device
	 * 
	 * @return The Interfaces File Directory
	 * 
	 * @throws QuorumException
	 */
	public String getInterfacesDirectory() throws QuorumException {
		return qHelper.getString(17);
	}

	/**
	 * Gives the Quorum Master Devices the Cluster Size or Max Instance count
	 * 
	 * @return Max Instance Count of the Cluster
	 * 
	 * @throws QuorumException
	 */
	public int getMaxInstances() throws QuorumException {
		return qHelper.getInteger(2);
	}

	/**
	 * Retrieves the Nodes
	 * 
	 * @return an Array that holds the Nodes
	 * 
	 * @throws QuorumException
	 */
	public String[] getNodes() throws QuorumException {
		return qHelper.getNodes();
	}

	/**
	 * Return a new Quorum Cluster object, used as a work object to change the Master Device
	 * 
	 * @return A completely loaded QuorumCluster object filled with the attributes of the Quorum QuorumCluster, null if no cluster is defined
	 * 
	 * @throws QuorumException
	 */
	public QuorumCluster getQuorumCluster() throws QuorumException {
		// Returns null when the device file is missing or no cluster is defined. Callers that
		// clone the result, such as saveQuorumCluster(Properties), need a defined cluster.
		QuorumCluster qcluster = null;
		// This check also tests that the device file exists, unlike the helper-only check used in
		// getQuorumIdentifers.
		if (isClusterDefined())
		{
			qcluster = new QuorumCluster();
			qcluster.setMaxInstances(qHelper.getInteger(2));
			qcluster.setName(qHelper.getString(1));
			qcluster.setMasterDevice(qHelper.getString(3));
			qcluster.setConfigFile(qHelper.getString(16));
			qcluster.setInterfacesPath(qHelper.getString(17));
			qcluster.setTraceflags(qHelper.getString(15));
			qcluster.setPrimaryNetType(qHelper.getString(4));
			qcluster.setSecondaryNetType(qHelper.getString(5));
			qcluster.setAddlRunParameters(qHelper.getString(13));
			qcluster.setQuorumIdentifiers(loadQuorumIdentifiers(new QuorumIdentifiers()));
		}
		return qcluster;
	}

	/**
	 * Gives the Absolute FILE Path of the Quorum Device Object.
	 * 
	 * @return The Absolute FILE Path of the Quorum Device
	 */
	public String getQuorumDevice() {
		return this.quorumDevice.getAbsolutePath();
	}

	/**
	 * Loads <code>identifier</code> used to define Quorum Uids. Containing a Master Uid, Quorum Uid, Config Uid, and a Boot Uid.
	 * 
	 * @return A Quorum Identifier useable as a work object
	 * 
	 * @throws QuorumException
	 */
	public QuorumIdentifiers getQuorumIdentifers() throws QuorumException {
		QuorumIdentifiers identifiers = null;
		if (qHelper.isClusterDefined())
		{
			identifiers = loadQuorumIdentifiers(new QuorumIdentifiers());
		}
		return identifiers;
	}

	/**
	 * Gets a QuorumInstance of the Cluster Identifier, the QuorumInstance is loaded from the Quorum Device so it's fresh.
	 * 
	 * @param clusterId for requesting a QuorumInstance from the Quorum Device
	 * 
	 * @return QuorumInstance that is requested by the call, returns null if the QuorumInstance is not in the Quorum Cluster
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance getQuorumInstance(int clusterId) throws QuorumException {
		QuorumInstance ins = null;
		if (qHelper.isClusterDefined())
		{
			int maxInstances = qHelper.getInteger(2);
			// Instance ids are 1-based. With maxInstances 4, ids 1 to 4 are looked up, while 0 or
			// 5 return null without asking whether the slot is defined.
			if (clusterId > 0 && clusterId <= maxInstances)
			{
				if (qHelper.isInstanceDefined(clusterId))
					ins = loadQuorumInstance(clusterId);
			}
		}
		return ins;
	}

	/**
	 * Returns a QuorumInstance from the Cluster Instance Name, the Quorum Instance is loaded from the Quorum Device so it's fresh.
	 * 
	 * @param clusterName the name of the Quorum Cluster Instance
	 * 
	 * @return QuorumInstance Returns a QuorumInstance that is being requested by the call, returns null if the QuorumInstance is not in the Quorum
	 *         Cluster
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance getQuorumInstance(String clusterName) throws QuorumException {
		QuorumInstance ins = null;
		if (qHelper.isClusterDefined())
		{
			int clusterId = qHelper.getInstanceId(clusterName);
			// Id 0 means the name is not in the quorum.
			if (clusterId == 0)
				return null;
			ins = loadQuorumInstance(clusterId);
		}
		return ins;
	}

	/**
	 * Gets a Full List of Quorum Instances from the Cluster, the Quorum Instances are loaded from the Quorum Device so they're fresh.
	 * 
	 * @return QuorumInstance[] that is requested by the call
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance[] getQuorumInstances() throws QuorumException {
		// A fresh cluster object is passed only so loadQuorum has something to fill. Its
		// attributes are discarded here.
		return getQuorumInstances(new QuorumCluster());
	}

	/**
	 * Gets a full list of Quorum Instances from the Cluster of a given QuorumCluster, the Quorum Instances are loaded from the Quorum Device so they're
	 * fresh.
	 * 
	 * @param qcluster the QuorumCluster to retrieve QuorumInstances from
	 * 
	 * @return QuorumInstance[] that is requested by the call
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance[] getQuorumInstances(QuorumCluster qcluster) throws QuorumException {
		return loadQuorum(qcluster);
	}

	/**
	 * Gets the Quorum Status of the Quorum Object.
	 * 
	 * @return The status of the quorum
	 * 
	 * @throws QuorumException
	 */
	public QuorumStatus getQuorumStatus() throws QuorumException {
		QuorumStatus status = null;
		QuorumCluster cluster = new QuorumCluster();
		// This fill runs before the defined check, because the status array is sized from the
		// maxInstances it loads.
		loadQuorum(cluster);
		if (qHelper.isClusterDefined())
		{
			int maxInstances = cluster.getMaxInstances();
			status = new QuorumStatus(maxInstances);
			status.setClusterDefined(true);
			loadQuorumStatusValues(status);
		}
		return status;
	}

	/**
	 * Samples the cluster heartbeats over the configured retries; an entry is TRUE if the heartbeat of that instance changed, FALSE if it did not,
	 * and null if no instance is defined in that slot.
	 * 
	 * @return the pulse of each instance slot, null if no cluster is defined or the sampling was interrupted
	 * 
	 * @throws QuorumException
	 */
	public Boolean[] getInstancePulse() throws QuorumException {
		Boolean[] status = null;
		QuorumCluster qcluster = new QuorumCluster();
		if (qHelper.isClusterDefined())
		{
			// loadQuorum fills qcluster, so maxInstances below comes from the device and sizes
			// both arrays.
			QuorumInstance[] instance = qHelper.loadQuorum(qcluster);
			int maxInstances = qcluster.getMaxInstances();
			status = new Boolean[maxInstances];
			for (int i = 0; i < maxInstances; i++)
			{
				if (instance[i] != null)
				{
					status[i] = Boolean.FALSE;
				}
				else
				{
					status[i] = null;
				}

			}
			// Field 22 is the sampling interval in seconds and field 23 is the number of rounds.
			// For example, interval 2 with retries 3 blocks this thread for about 6 seconds.
			int interval = qHelper.getInteger(22);
			int retries = qHelper.getInteger(23);
			log.debug("Cluster Interval... " + interval);
			log.debug("Cluster Retries.... " + retries);
			// The baseline is taken before the first sleep. Each round compares against the
			// previous round, so a change in any round sets TRUE and nothing resets it to FALSE.
			int[] initClusterHeartbeat = qHelper.getClusterHeartbeat();
			for (int i = 0; i < retries; i++)
			{
				log.debug("Cluster Retries remaining: " + (retries - i));
				log.debug("Sleeping for " + interval + " seconds.");

				try
				{
					Thread.sleep(interval * 1000);
				}
				catch (InterruptedException e)
				{
					// An interrupt drops all partial results and returns null. Catching
					// InterruptedException clears the thread's interrupt status.
					return null;
				}

				log.debug("Sampling the cluster heartbeats");
				int[] clusterHeartbeat = qHelper.getClusterHeartbeat();

				for (int j = 0; j < maxInstances; j++)
				{
					if (initClusterHeartbeat[j] != clusterHeartbeat[j])
					{
						status[j] = Boolean.TRUE;
					}
				}
				initClusterHeartbeat = clusterHeartbeat;
			}
		}
		return status;
	}

	/**
	 * Determines if the Quorum Device exists and has a cluster defined
	 * 
	 * @return Returns true if the Quorum Device exists and a cluster is defined on it
	 * @throws QuorumException
	 */
	public boolean isClusterDefined() throws QuorumException
	{
		// Checking the file first lets a missing device report false without calling the helper.
		File f = new File(quorumDevice.getAbsolutePath());
		if (!f.exists())
			return false;

		return qHelper.isClusterDefined();
	}

	public boolean isConservative() {
		return this.conservative;
	}

	public QuorumInstance[] loadQuorum(QuorumCluster qcluster) throws QuorumException {
		return qHelper.loadQuorum(qcluster);
	}

	/**
	 * Loads <code>identifier</code> used for Quorum Uids. Containing a uid for master, quorum, config, and boot
	 * 
	 * @param identifier the work quorum identifiers to fill, may be null
	 * 
	 * @return a filled QuorumIdentifier useable as a work object
	 * @throws QuorumException
	 */
	private QuorumIdentifiers loadQuorumIdentifiers(QuorumIdentifiers identifier) throws QuorumException {
		if (identifier != null)
		{
			// Uid numbers map as 1 master, 2 quorum, 3 config, 4 boot. A null identifier returns
			// null without any reads.
			identifier.setBootUid(qHelper.getUid(4));
			identifier.setConfigUid(qHelper.getUid(3));
			identifier.setMasterUid(qHelper.getUid(1));
			identifier.setQuorumUid(qHelper.getUid(2));
		}
		return identifier;
	}

	/**
	 * Creates a Quorum Instance object with all the values from the Quorum Cluster defined for the given Cluster Identifier.
	 * 
	 * @param clusterId the cluster id of the instance to load into a QuorumInstance
	 * 
	 * @return A loaded QuorumInstance object from the Cluster Identifier
	 * 
	 * @throws QuorumException
	 */
	private QuorumInstance loadQuorumInstance(int clusterId) throws QuorumException {
		QuorumInstance ins = new QuorumInstance();
		ins.setInstanceId(qHelper.getInteger(clusterId, 6));
		ins.setName(qHelper.getString(clusterId, 14));
		ins.setInstanceNode(qHelper.getString(clusterId, 7));
		ins.setPrimaryAddress(qHelper.getString(clusterId, 8));
		ins.setPrimaryPortStart(qHelper.getString(clusterId, 10));
		ins.setSecondaryAddress(qHelper.getString(clusterId, 9));
		ins.setSecondaryPortStart(qHelper.getString(clusterId, 11));
		ins.setLogFile(qHelper.getString(clusterId, 12));
		ins.setConfigFile(qHelper.getString(clusterId, 16));
		ins.setInterfacesPath(qHelper.getString(clusterId, 17));
		ins.setTraceflags(qHelper.getString(clusterId, 15));
		ins.setAddlRunParameters(qHelper.getString(clusterId, 13));
		return ins;
	}

	/**
	 * Fills the given QuorumStatus with the status of the Quorum Cluster and of each instance slot
	 * 
	 * @param status the QuorumStatus to fill
	 * 
	 * @throws QuorumException
	 */
	private void loadQuorumStatusValues(QuorumStatus status) throws QuorumException {
		// Field 19 equal to 1 means running. Any other value reads as not running.
		status.setRunning(new Boolean(qHelper.getInteger(19) == 1));
		status.setClusterStatus(qHelper.getClusterStatus());
		// stats is 0-based while instance ids are 1-based, so stats[i] belongs to id i+1.
		// Undefined slots get 0.
		int stats[] = new int[status.getMaxInstances()];
		for (int i = 0; i < status.getMaxInstances(); i++)
		{
			int t = i + 1;
			if (qHelper.isInstanceDefined(t))
				stats[i] = qHelper.getInstanceStatus(t);
			else
				stats[i] = 0;
		}
		status.setInstanceStatus(stats);
	}

	/**
	 * Registers the Host Node.
	 * 
	 * @param nodeName the node name to register
	 * 
	 * @throws QuorumException
	 */
	public void registerNode(String nodeName) throws QuorumException {
		qHelper.registerNode(nodeName);
	}

	/**
	 * Sets and stores the Quorum Cluster with values located in the given Properties. <br>
	 * Note: If a value cannot be found in the Properties file, then the original value is used.
	 * 
	 * @param props Properties of the QuorumCluster
	 * 
	 * @return Returns the new Quorum Cluster that has been stored with the properties from the Properties file
	 * 
	 * @throws QuorumException
	 */
	public QuorumCluster saveQuorumCluster(Properties props) throws QuorumException {
		// The properties are applied to a clone so the loaded cluster is left untouched. This
		// requires a defined cluster, since getQuorumCluster otherwise returns null.
		QuorumCluster cluster = (QuorumCluster) getQuorumCluster().clone();
		cluster.setProperties(props);
		return saveQuorumCluster(cluster);
	}

	/**
	 * Sets and stores the Quorum Cluster Object to the Quorum Device.
	 * 
	 * @param cluster the Quorum Cluster to save to the Quorum Device
	 * 
	 * @return Returns the cluster that has been saved
	 * 
	 * @throws QuorumException
	 */
	public QuorumCluster saveQuorumCluster(QuorumCluster cluster) throws QuorumException {
		if (qHelper.isClusterDefined())
		{
			QuorumCluster temp = getQuorumCluster();
			// An unchanged cluster returns early with no writes. Otherwise only fields that differ
			// are written, each as a separate write, and a failure part way leaves the earlier
			// writes in place.
			if (temp.equals(cluster))
				return cluster;

			if (cluster.getMaxInstances() != temp.getMaxInstances())
				qHelper.setValue(2, cluster.getMaxInstances());
			if (cluster.getName().compareTo(temp.getName()) != 0)
				qHelper.setValue(1, cluster.getName());
			if (cluster.getMasterDevice().compareTo(temp.getMasterDevice()) != 0)
				qHelper.setValue(3, cluster.getMasterDevice());
			if (cluster.getConfigFile().compareTo(temp.getConfigFile()) != 0)
				qHelper.setValue(16, cluster.getConfigFile());
			if (cluster.getInterfacesPath().compareTo(temp.getInterfacesPath()) != 0)
				qHelper.setValue(17, cluster.getInterfacesPath());
			if (cluster.getTraceflags().compareTo(temp.getTraceflags()) != 0)
				qHelper.setValue(15, cluster.getTraceflags());
			if (cluster.getPrimaryNetType().compareTo(temp.getPrimaryNetType()) != 0)
				qHelper.setValue(4, cluster.getPrimaryNetType());
			if (cluster.getSecondaryNetType().compareTo(temp.getSecondaryNetType()) != 0)
				qHelper.setValue(5, cluster.getSecondaryNetType());
			if (cluster.getAddlRunParameters().compareTo(temp.getAddlRunParameters()) != 0)
				qHelper.setValue(13, cluster.getAddlRunParameters());
			// The identifiers are refreshed from the device after the writes, into the caller's
			// identifiers object only if it has one.
			cluster.setQuorumIdentifiers(loadQuorumIdentifiers(cluster.getQuorumIdentifiers()));

		}
		return cluster;
	}

	/**
	 * Sets and stores the Quorum Instance with values located in the given Properties. <br>
	 * Note: If a value cannot be found in the Properties file then the original value is used.
	 * 
	 * @param clusterId the cluster identifier of the QuorumInstance to save the properties to
	 * 
	 * @param props the properties to apply to the Quorum Instance
	 * 
	 * @return The new Quorum Instance that has been stored
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance saveQuorumInstance(int clusterId, Properties props) throws QuorumException {
		// clusterId must name a defined instance, because getQuorumInstance returns null for an
		// empty or out-of-range slot.
		QuorumInstance qins = (QuorumInstance) getQuorumInstance(clusterId).clone();
		qins.setProperties(props);
		return saveQuorumInstance(qins);
	}

	/**
	 * Sets and stores the Quorum Instance Object to the Quorum Device.
	 * 
	 * @param ins the QuorumInstance to save to the Quorum Device
	 * 
	 * @return Returns the QuorumInstance that has been saved
	 * 
	 * @throws QuorumException
	 */
	public QuorumInstance saveQuorumInstance(QuorumInstance ins) throws QuorumException {
		if (qHelper.isClusterDefined())
		{
			int clusterId = ins.getInstanceId();
			QuorumInstance temp = getQuorumInstance(clusterId);
			// An equal instance returns early with no writes. Otherwise each differing field is
			// written separately, in the order below.
			if (temp.equals(ins))
				return ins;

			if (ins.getInstanceId() != temp.getInstanceId())
				qHelper.setValue(clusterId, 6, ins.getInstanceId());
			if (ins.getName().compareTo(temp.getName()) != 0)
				qHelper.setValue(clusterId, 14, ins.getName());
			if (ins.getInstanceNode().compareTo(temp.getInstanceNode()) != 0)
				qHelper.setValue(clusterId, 7, ins.getInstanceNode());
			if (ins.getPrimaryAddress().compareTo(temp.getPrimaryAddress()) != 0)
				qHelper.setValue(clusterId, 8, ins.getPrimaryAddress());
			if (ins.getPrimaryPortStart().compareTo(temp.getPrimaryPortStart()) != 0)
				qHelper.setValue(clusterId, 10, ins.getPrimaryPortStart());
			if (ins.getSecondaryAddress().compareTo(temp.getSecondaryAddress()) != 0)
				qHelper.setValue(clusterId, 9, ins.getSecondaryAddress());
			if (ins.getSecondaryPortStart().compareTo(temp.getSecondaryPortStart()) != 0)
				qHelper.setValue(clusterId, 11, ins.getSecondaryPortStart());
			if (ins.getLogFile().compareTo(temp.getLogFile()) != 0)
				qHelper.setValue(clusterId, 12, ins.getLogFile());
			if (ins.getConfigFile().compareTo(temp.getConfigFile()) != 0)
				qHelper.setValue(clusterId, 16, ins.getConfigFile());
			if (ins.getInterfacesPath().compareTo(temp.getInterfacesPath()) != 0)
				qHelper.setValue(clusterId, 17, ins.getInterfacesPath());
			if (ins.getTraceflags().compareTo(temp.getTraceflags()) != 0)
				qHelper.setValue(clusterId, 15, ins.getTraceflags());
			if (ins.getAddlRunParameters().compareTo(temp.getAddlRunParameters()) != 0)
				qHelper.setValue(clusterId, 13, ins.getAddlRunParameters());

		}
		return ins;
	}

	public void setConservative(boolean conservative)
	{
		this.conservative = conservative;
	}

	/**
	 * Unregisters the Host Node.
	 * 
	 * @param nodeName the node name to unregister
	 * 
	 * @throws QuorumException
	 */
	public void unregisterNode(String nodeName) throws QuorumException {
		qHelper.unregisterNode(nodeName);
	}

	/**
	 * Verifies the Host Node.
	 * 
	 * @param nodeName the node name to verify
	 * 
	 * @return the result of the verification
	 * 
	 * @throws QuorumException
	 */
	public boolean verifyNode(String nodeName) throws QuorumException {
		return qHelper.verifyNode(nodeName);
	}
}
