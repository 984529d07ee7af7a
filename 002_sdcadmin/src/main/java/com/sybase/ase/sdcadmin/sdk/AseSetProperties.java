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
 * Internal commands functionality and API interface mapping to set properties
 * that are used to tune Cluster and Instances.
 *
 * The properties are written to the cluster or instance definition in the
 * quorum.
 * 
 *  <P>Internal API Notes:
 *  This class includes the functionality for the commands "Set Instance Properties" and "Set Clusters Properties".
 */
public class AseSetProperties extends AseCfgBase {

  /**
   * The default constructor.
   */
  public AseSetProperties() {
    super();
  }

  /**
   * Set Cluster Properties by writing the properties to the quorum.
   *
   * @param listener Message Listener that will be user for user messages.
   * @param sybaseHomeDir $SYBASE directory where the services where installed.
   * @param aseHomeDir $SYBASE/ASE directory that contains lib directory.
   * @param props Properties that where set on the command line
   * "prop_name=prop_value" format.
   *
   * @return Cluster object returned by the quorum.
   *
   * @throws QuorumException Errors occurred with the quorum device.
   * @throws Exception Any unexpected exception.
   */
  public QuorumCluster setClusterProperties(MessageListener listener,
          File sybaseHomeDir,
          File aseHomeDir,
          Properties props) throws QuorumException, Exception {
    // Each call opens the quorum from the two home directories it is given. The properties reach
    // the cluster definition unchanged, and the result is whatever the quorum saved.
    Quorum qsql = getQuorum(new Message(listener),
            sybaseHomeDir, aseHomeDir);

    return qsql.saveQuorumCluster(props);
  }

  /**
   * Set Instance Properties by writing the properties to the quorum.
   *
   * @param listener Message Listener that will be user for user messages.
   * @param instanceName Name of the instance; when given it overrides the
   * instance id.
   * @param instanceId the users specified instance id.
   * @param sybaseHomeDir $SYBASE directory where the services where installed.
   * @param aseHomeDir $SYBASE/ASE directory that contains lib directory.
   * @param props Properties that where set on the command line
   * "prop_name=prop_value" format.
   *
   * @return Instance object which may not be initialized.
   *
   * @throws QuorumException Errors occurred with the quorum device.
   * @throws Exception Any unexpected exception.
   */
  public QuorumInstance setInstanceProperties(MessageListener listener,
          String instanceName,
          int instanceId,
          File sybaseHomeDir,
          File aseHomeDir,
          Properties props) throws QuorumException, Exception {
    Quorum qsql = getQuorum(new Message(listener),
            sybaseHomeDir, aseHomeDir);

    // A non-empty name wins over the id argument: the id is looked up in the quorum and replaces
    // the caller's value. A null or empty name keeps the id as passed.
    if (instanceName != null && !instanceName.equals("")) {
      instanceId = qsql.getInstanceId(instanceName);
    }
    // The returned instance may not be initialized, so callers should not assume its fields are
    // filled in.
    return qsql.saveQuorumInstance(instanceId, props);
  }
}
