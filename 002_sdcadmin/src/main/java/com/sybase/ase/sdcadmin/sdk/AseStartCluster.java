package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ua.util.MessageListener;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Clients will be able to call the service model to start a sybase instances
 * clustered by the arbitrator grant model.
 */
public class AseStartCluster extends AseStartBase implements ISdConstants {

  private static final Log LOG = LogFactory.getLog(AseStartCluster.class);

  public AseStartCluster() {
    super();
  }

  /**
   * Starting a whole cluster is not supported; this call always fails.
   *
   * @param listener MessageListener that can be used to alert a GUI on
   * progress.
   * @param name The cluster name
   * @param domain The Cluster Arbitrator Domain name
   * @param ccs The Configuration Service.
   * @param instance The instance name.
   * @param sybaseHomeDir <SYBASE>
   * @param aseHomeDir <SYBASE/ASE-15_0>
   * @param quorumDevice UNC path to the quorum device.
   * @param ase the dataserver parameter, or null if the user did not specifiy
   * one.
   * @param timeout Time to wait for the server to start in seconds.
   * @param force Not used.
   *
   * @return always 7 (server start failure)
   */
  public int startCluster(MessageListener listener,
          String name,
          String domain,
          String ccs,
          String instance,
          File sybaseHomeDir,
          File aseHomeDir,
          File quorumDevice,
          File ase,
          int timeout,
          boolean force) {
    // Starting a whole cluster has no implementation here, and none of the arguments are read. 7
    // is the same server start failure code that AseStartServer.startServer returns.
    return 7;
  }

} //end AseStartCluster
