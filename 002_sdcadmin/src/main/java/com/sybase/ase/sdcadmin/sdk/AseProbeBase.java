/*
 * Base for the cluster and server probe commands; it sets the probe command name from the resource
 * bundle when constructed.
 */
package com.sybase.ase.sdcadmin.sdk;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AseProbeBase extends SdClusterBase {
	private static final Log LOG = LogFactory.getLog(AseProbeBase.class);
	protected String output="";

	public String getOutput() {
		return output;
	}
	public AseProbeBase(){
        setCommandName(resourceBundle.getString("com.sybase.ase.sdcadmin.commandname.aseprobe"));
	}
}
