package com.sybase.ase.sdcadmin.sdk;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the abstract base class for all the sdcadmin "cfg" related commands 
 * 
 *
 */
public abstract class AseCfgBase extends SdClusterBase {
	private static final Log LOG = LogFactory.getLog(AseCfgBase.class);
	
	public AseCfgBase(){
		// Every cfg command reports under one command name, read from the resource bundle at
		// construction time.
		setCommandName(resourceBundle.getString("com.sybase.ase.sdcadmin.commandname.asecfg"));
	}

}
