/*
 * Base for backup-server containers that keeps the ServerSO supplied at construction and asks it
 * for the cluster configuration on every getCluster call, keeping no copy of its own.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.sql.ASConnection;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;

import org.jdom.JDOMException;

public abstract class BackupServersCtrSOBase extends ASEBaseCtrSO{
	
	/**
	 * Member variable that stores the ServerSO from which the cluster
	 * configuration is retrieved.
	 */
	protected ServerSO _serverSO;
	
	public BackupServersCtrSOBase(ASConnection base, ServerSO server){
		super(base);
		this._serverSO = server;
	}
	
	
	protected ICluster getCluster() 
	throws RemoteException, JDOMException, IOException, SQLException, ClusterConfigException{
		return _serverSO.getClusterConfiguration();
	}
	
}
