package com.sybase.ase.sdcadmin.ua;

import com.sybase.ua.FastDiscoveryFilter;
import com.sybase.ua.PluginInfo;

import java.util.Map;

/**
 * This is a filter class that allows plugin instances to be discovered 
 * according to the targetHostName variable.
 * 
 * There are two possibilities expressed through this one member variable:
 * 
 * 1. If targetHostName variable is populated
 * then the plugin instance will be only visible if that
 * targetHostName variable is equal to the matching property within
 * the plugin instance.
 * 2. If is unpopulated then any existing plugin instance will be 
 * visible.
 * 
 */
public class ASEDiscoveryFilter extends FastDiscoveryFilter {

	// This is the target host name for this filter
	private String targetHostName = null;
	
	/**
	 * Constructor
	 * @param targetHostName the target hostname.
	 */
	public ASEDiscoveryFilter(String targetHostName) {
		
		// Initialize
		this.targetHostName = targetHostName;
	}
	
	/*
	 * @see com.sybase.ua.FastDiscoveryFilter#acceptAgentPlugin(com.sybase.ua.PluginInfo)
	 */
	public boolean acceptAgentPlugin(PluginInfo pluginInfo) {
		
		// This must be the correct plugin
		if (!pluginInfo.getId().equals(AgentClient.ASE_PLUGIN_ID)) {
			return false;
		}
		
		// A version that does not parse hides the plugin instead of propagating
		// NumberFormatException. A version below 1000, the value of "0.1.0", is hidden too.
		int pluginVersionValue = 0;
		try {
			pluginVersionValue = AgentClient.getVersionValue(pluginInfo.getVersion());
		} catch (NumberFormatException e) {
			return false;			
		}
		
		int minimumPluginVersionValue = AgentClient.ASE_MINIMUM_PLUGIN_VERSION_INT;
		if (pluginVersionValue < minimumPluginVersionValue) {
			return false;
		}

		Map discoveryPropsMap = pluginInfo.getDiscoveryProperties();
		
		String value1 = null;
		
		// Now check the host name
		if (this.targetHostName != null)  {
		// Only the hostName property is compared, case-insensitively. A missing key, a null or
		// empty value, or an empty target name rejects the plugin.
		if (discoveryPropsMap.containsKey("hostName") == true) {

			// Now get the host name property from the discovery properties map.
			value1 = (String)discoveryPropsMap.get("hostName");

			// Match the host name
			if ((value1 != null) && (!value1.equals(""))) {
				
					if (value1.equalsIgnoreCase(this.targetHostName)) {	
							return true;
					} 
				}
			} 
		else {
			return false;
		}
	}
	// No target host name, so accept any instance
	else {
		// Without a target host, any ASE plugin of a sufficient version is accepted.
		return true;
		}		
		return false;
	}
}
