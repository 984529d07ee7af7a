package com.sybase.ase.sdcadmin.ua;

import com.sybase.ua.FastDiscoveryFilter;
import com.sybase.ua.PluginInfo;

import java.util.Map;

/**
 * This is a filter class that allows plugin instances to be discovered 
 * according to the targetClusterName and targetServerName variables.
 * 
 * There are four possibilities expressed through these two member variables:
 * 
 * 1. If both variables are populated then the plugin instance will be only
 *    visible if both are equal to the matching properties within the plugin
 *    instance.
 * 2. If only the targetClusterName is populated, the plugin instance will
 *    only be visible if that property is matched. 
 * 3. If only the targetServerName variable is populated the plugin instance
 *    will only be visible if that property is matched.
 * 4. If both are unpopulated then any existing plugin instance will be
 *    seen.
 * 
 */
public class ASEClusterDiscoveryFilter extends FastDiscoveryFilter {
	
	// This is the target cluster name for this filter
	private String targetClusterName = null;
	
	// This is the target ase name for this filter
	private String targetServerName = null;

	/**
	 * Constructor
	 * @param targetClusterName the target cluster name.
	 * @param targetServerName the target ase name.
	 */
	public ASEClusterDiscoveryFilter(String targetClusterName,
			                         String targetServerName) {
		
		// Initialize
		this.targetClusterName = targetClusterName;
		this.targetServerName   = targetServerName;
	}
	
	/*
	 * @see com.sybase.ua.FastDiscoveryFilter#acceptAgentPlugin(com.sybase.ua.PluginInfo)
	 */
	public boolean acceptAgentPlugin(PluginInfo pluginInfo) {
		
		// This must be the correct plugin
		if (!pluginInfo.getId().equals(AgentClient.ASE_CLUSTER_PLUGIN_ID)) {
			return false;
		}

		// A version with a non-numeric part makes getVersionValue throw NumberFormatException, and
		// that plugin is rejected so discovery does not fail.
		int pluginVersionValue = 0;
		try {
			pluginVersionValue = AgentClient.getVersionValue(pluginInfo.getVersion());
		} catch (NumberFormatException e) {
			return false;			
		}
		
		int minimumPluginVersionValue = AgentClient.ASE_CLUSTER_MINIMUM_PLUGIN_VERSION_INT;
		// The minimum is 1000, the value of "0.1.0" (0 * 1000000 + 1 * 1000 + 0). Any lower
		// version is hidden.
		if (pluginVersionValue < minimumPluginVersionValue) {
			return false;
		}

		// From here every match is case-insensitive, and a property that is missing, null or empty
		// never matches. An empty target name is non-null, so it still selects a branch and then
		// matches nothing.
		Map discoveryPropsMap = pluginInfo.getDiscoveryProperties();

		String value1 = null;
		String value2 = null;
		
		// Matching both cluster and server name   
		if ((this.targetClusterName != null) && (this.targetServerName != null))  {

			// First check the cluster name
			if (!discoveryPropsMap.containsKey("clusterName")) {
				return false;
			}

			// Now get the cluster name property from the discovery properties map.
			value1 = (String)discoveryPropsMap.get("clusterName");

			if (!discoveryPropsMap.containsKey("serverName")) {
				return false;
			}
			
			value2 = (String)discoveryPropsMap.get("serverName");
			
			// Match the cluster and server names
			if ((value1 != null) && (!value1.equals("")) &&
				(value2 != null) && (!value2.equals(""))) {
				
				// Both names must match on the same plugin instance. A match on only one of them
				// falls through to the final false.
				if (value1.equalsIgnoreCase(this.targetClusterName) && 
					value2.equalsIgnoreCase(this.targetServerName)) {

					// Only Succeed if it matches both
					return true;
				}
			}
		} else if (this.targetClusterName != null)  {
			// Matching only cluster name
			// Now check the cluster name
			if (!discoveryPropsMap.containsKey("clusterName")) {
				return false;
			}
			
			// Now get the cluster name property from the discovery properties map.
			value1 = (String)discoveryPropsMap.get("clusterName");

			// Match the cluster name
			if ((value1 != null) && (!value1.equals(""))) {			
					
					if (value1.equalsIgnoreCase(this.targetClusterName)) {						
						return true;						
					}				
			}						
			}
			// Matching only server name
			else if (this.targetServerName != null)  {

         // Now check the server name				
			if (!discoveryPropsMap.containsKey("serverName")) {
				return false;
			}
			
			// Get the server name property from the discovery properties map.
			value1 = (String)discoveryPropsMap.get("serverName");

			// Match the server name
			if ((value1 != null) && (!value1.equals(""))) {
				
				if (value1.equalsIgnoreCase(this.targetServerName)) {						
					return true;						
				}				
			}				
		} else {
			// Neither target given, so any ASE Cluster plugin of a sufficient version is accepted.
			return true;
		}
		
		return false;
	}

}
