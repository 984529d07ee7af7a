package com.sybase.ase.sdcadmin.sdk;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class for "Normal Stop" command functionality and API interface mapping
 * to database servers that are part of a cluster with the "shutdown" command.
 */
public abstract class AseStopBase extends SdClusterBase {

  protected static final String SHUTDOWN = "shutdown";
  /**
   * AseStopCluster joins this with NOWAIT using one space, giving "shutdown cluster with nowait".
   */
  protected static final String SHUTDOWN_CLUSTER = "shutdown cluster";
  /**
   * Force database shutdown, even if users are logged in or replication is in
   * progress
   */
  protected static final String NOWAIT = "with nowait";
  private static final Log LOG = LogFactory.getLog(AseStopBase.class);

  /**
   * The constructor.
   */
  public AseStopBase() {
    super();

    // Every stop subclass reports its messages under the command name read from this resource
    // bundle key.
    setCommandName(resourceBundle.getString(
            "com.sybase.ase.sdcadmin.commandname.asestop"));
  } // end AseStopBase()
} // end AseStopBase.
