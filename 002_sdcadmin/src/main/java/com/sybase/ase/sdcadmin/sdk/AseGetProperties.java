package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumCluster;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.util.Properties;

/**
 *This class does the work required to support the getClusterProperties,
 *getInstanceProperties API's in the SybClusterSDK.
 */
public class AseGetProperties extends AseCfgBase
{

    
	/**
     * get Cluster Properties
     * @param callback MessageListener for passing messages
     * @param jdbcDriver driver used when updating the quorum
     * @param quorumDevice quorum device file
     * @return java.util.Properties
     * @throws QuorumException
     * @throws Exception 
     */
	public Properties getClusterProperties( MessageListener callback,
                                            File jdbcDriver, File quorumDevice )
									throws

		QuorumException, Exception

    {

        // Stays null when the quorum has no cluster defined or no cluster record.
        Properties props = null;
        
		//get the quorum object
		Message message = new Message( callback );
		Quorum quorum = getQuorum( message, jdbcDriver, quorumDevice );		
		
		// Nothing is read when the quorum device holds no cluster definition.
		if ( quorum.isClusterDefined() )
		{
			//get the value.
			QuorumCluster sharedDiskClusterProperties = quorum.getQuorumCluster();			
			if ( sharedDiskClusterProperties != null )
			{
				props = sharedDiskClusterProperties.getProperties();
			}
		}		
		return props;
	}

	/**
	 * get instance properties
	 * @param callback MessageListener for passing messages
     * @param jdbcDriver driver used when updating the quorum
     * @param quorumDevice quorum device file
	 * @param instanceName instance name
	 * @param instanceId instance id
	 * @return java.util.Properties
	 * @throws QuorumException
	 * @throws Exception 
	 */
	public Properties getInstanceProperties( MessageListener callback,
                                             File jdbcDriver, File quorumDevice, 
                                             String instanceName, int instanceId )
									  throws

		QuorumException, Exception

    {

        // Stays null when no cluster is defined or no matching instance exists.
        Properties props = null;
        
		//get the quorum object
		Message message = new Message( callback );
		Quorum quorum = getQuorum( message, jdbcDriver, quorumDevice );
		
		if ( quorum.isClusterDefined() )
		{
			//get instance property by instance id/name
			if ( (instanceName != null) && (!instanceName.equals( "" )) )
			{
				// A non-empty name takes precedence and overwrites the instanceId argument.
				instanceId = quorum.getInstanceId( instanceName );
			}			
			// The instanceId argument is used as given only when the name is null or empty.
			QuorumInstance quorumInstance = quorum.getQuorumInstance( instanceId );
			if ( quorumInstance != null )
			{
				props = quorumInstance.getProperties();
			}
		}		
		return props;
	}	
    
}
