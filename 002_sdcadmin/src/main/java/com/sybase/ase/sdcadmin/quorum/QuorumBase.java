package com.sybase.ase.sdcadmin.quorum;

import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.Properties;

/**
 * A Base Class that is used for saving and loading from the two types of objects QuorumCluster and QuorumInstance
 * 
 */
public abstract class QuorumBase implements Cloneable, ISdConstants {

	/**
	 * Common state of clusters and instances. Subclasses add their own fields on top of these.
	 */
	protected QuorumIdentifiers quorumIdentifiers = null;
	
	protected String name; // Name of the Instance or Cluster
	protected String configFile; // Path to the config file for the Instance or Cluster

	protected String interfacesPath; // Path to the interfaces file for the Instance or Cluster
	protected String traceflags; // Trace Flags set for the Instance or Cluster
	protected String addlRunParameters; // Additional Run Parameters for the Instance or Cluster
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getConfigFile() {
		return configFile;
	}

	public void setConfigFile(String configFile) {
		this.configFile = configFile;
	}

	public String getInterfacesPath() {
		return interfacesPath;
	}

	public void setInterfacesPath(String interfacesPath) {
		this.interfacesPath = interfacesPath;
	}

	public String getTraceflags() {
		return traceflags;
	}

	public void setTraceflags(String traceflags) {
		this.traceflags = traceflags;
	}

	public String getAddlRunParameters() {
		return addlRunParameters;
	}

	public void setAddlRunParameters(String addlRunParameters) {
		this.addlRunParameters = addlRunParameters;
	}

	public Properties getProperties() {
		return getProperties(new Properties());
	}

	/**
	 * Only non-null fields are added, because Properties rejects null values. Both instances and
	 * clusters store their name under "ClusterName".
	 */
	public Properties getProperties(Properties props) {
		if (name != null)
			props.setProperty("ClusterName", name);
		if (configFile != null)
			props.setProperty("ConfigFile", configFile);
		if (this.interfacesPath != null)
			props.setProperty("InterfacePath", interfacesPath);
		if (traceflags != null)
			props.setProperty("Traceflags", traceflags);
		if (addlRunParameters != null)
			props.setProperty("RunParams", addlRunParameters);
		if (quorumIdentifiers != null)
			props = quorumIdentifiers.getProperties(props);
		return props;
	}

	/**
	 * Sets the base attributes from a list of Properties
	 * 
	 * @param props the keys/values of the attributes
	 */
	public void setProperties(Properties props) {
		// A missing key keeps the current value, so partial Properties update only the fields they
		// name.
		name = props.getProperty("ClusterName", name);
		configFile = props.getProperty("ConfigFile", configFile);
		interfacesPath = props.getProperty("InterfacePath", interfacesPath);
		traceflags = props.getProperty("Traceflags", traceflags);
		addlRunParameters = props.getProperty("RunParams", addlRunParameters);
	}

	/**
	 * Copies the base attributes into the given object
	 * 
	 * @param qb The QuorumBase object to copy all the values to
	 * 
	 * @return The given QuorumBase object holding the copied attributes
	 */
	public Object clone(QuorumBase qb) {
		// Fills the given object instead of creating a new one, and returns that same object.
		copy(qb);
		return qb;
	}

	/**
	 * Copies the base values to the given Object
	 * 
	 * @param qb The QuorumBase object to copy all the values to
	 */
	public void copy(QuorumBase qb) {

		// Strings are immutable, so they are shared as they are, null included. The identifiers are
		// cloned only when present; otherwise the target keeps its own.
		qb.name = this.name;
		qb.configFile = this.configFile;
		qb.interfacesPath = this.interfacesPath;
		qb.traceflags = this.traceflags;
		qb.addlRunParameters = this.addlRunParameters;
		if (this.quorumIdentifiers != null)
			qb.quorumIdentifiers = (QuorumIdentifiers) this.quorumIdentifiers.clone();
	}

	/**
	 * Compares only the five string fields, not the identifiers; null fields are equal only to null.
	 */
	public boolean equals(Object o) {
		if (o instanceof QuorumBase)
		{
			QuorumBase qb = (QuorumBase) o;
			if (same(qb.name, this.name) && same(qb.configFile, this.configFile) && same(qb.interfacesPath, this.interfacesPath) && same(qb.traceflags, this.traceflags)
					&& same(qb.addlRunParameters, this.addlRunParameters))
				return true;
		}
		return false;
	}

	public int hashCode() {
		int h = hash(name);
		h = 31 * h + hash(configFile);
		h = 31 * h + hash(interfacesPath);
		h = 31 * h + hash(traceflags);
		return 31 * h + hash(addlRunParameters);
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	private static int hash(String s) {
		return s == null ? 0 : s.hashCode();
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
