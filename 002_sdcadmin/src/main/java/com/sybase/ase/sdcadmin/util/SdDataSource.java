package com.sybase.ase.sdcadmin.util;

import com.sybase.jdbc4.jdbc.SybDataSource;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A <code>DataSource</code> implementation that is aware of SD concepts.
 */

public class SdDataSource extends SybDataSource implements ISdConstants {

	private static final Log log = LogFactory.getLog(SdDataSource.class);
	private String instanceName = null;
	private String clusterName = null;

	/**
	 * Return cluster name
	 * 
	 */
	public String getClusterName() {
		return clusterName;
	}

	/**
	 * Return instance name
	 * 
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Set the cluster name with which to connect.
	 * @param clusterName The name of the cluster to connect to.
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	/**
	 * Set the instance name with which to connect.
	 * @param instanceName The name of the instance to connect to.
	 */
	public void setDataserverName(String instanceName) {
		// Stored as instanceName, which getInstanceName returns.
		this.instanceName = instanceName;
	}
	
	/**
	 * Get the login timeout for the data source in seconds.
	 * @return The number of seconds before connections timeout.
	 */
	public int getTimeoutInSeconds() {
		// Returns 0 when the superclass getter throws SQLException.
		int timeout = 0;
		try{
			timeout = super.getLoginTimeout();
		}catch(SQLException sqle){}
		return timeout;
	}
	
	/**
	 * Set the login timeout for the data source in seconds. A negative
	 * value is replaced by 60.
	 * @param timeout The number of seconds before a connection times out.
	 */
	public void setTimeoutInSeconds(int timeout){
		// Zero passes through unchanged; only negative values become 60.
		if(timeout < 0) timeout = 60;
		try{
			// Any failure is swallowed, and the earlier timeout stays in effect.
			super.setLoginTimeout(timeout);
		}catch(Exception ex){}
	}
}
