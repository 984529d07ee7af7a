/*
 * Loads the agent's text table once, by the fully qualified name built from _root and _name, and
 * answers key lookups from it, turning any lookup failure into null so callers need only a null
 * check.
 */
package com.sybase.agent;

import java.util.ResourceBundle;

/**
 * AgentBundleManager provides support for localizing strings.
 * It manages the ResourceBundle and returns the text specified by the key.
 */
class AgentBundleManager
{
	/* the bundle name is fully qualified:
	 * com.sybase.agent.AgentResourceBundle
	 */
	
	private final String _root = "com.sybase.agent.";			// package containing bundles
	private final String _name = "AgentResourceBundle";  		// name of the bundle
	private ResourceBundle _bundle = null;	
	
	/**
	 * Constructor.  Creates resource bundle and sets up fields.
	 * 
	 * @throws Exception if the bundle cannot be loaded
	 */	
	AgentBundleManager()
		throws Exception
	{
		// getBundle throws when no such bundle exists, so construction fails instead of leaving
		// _bundle null.
		_bundle = ResourceBundle.getBundle(_root + _name);
	}
	
	/**
	 * Returns text corresponding to the specified key.
	 * 
	 * @param key
	 * @return the text, or null if the key is not found
	 */
	public String getStr(String key)
	{
		String retStr = null;

		if (_bundle != null)
		{
			try
			{
				retStr = _bundle.getString(key);
			}
			catch (Exception e) 
			{
				retStr = null;
			}
		}
	
		return retStr;
	}
}
