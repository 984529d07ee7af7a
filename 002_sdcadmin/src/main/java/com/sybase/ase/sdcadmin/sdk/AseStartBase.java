/*
 * Abstract base for the start commands; its constructor labels every subclass command with the
 * start command name looked up in the inherited resource bundle.
 */
package com.sybase.ase.sdcadmin.sdk;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Call dataserver with the correct parameters.
 */
public abstract class AseStartBase extends SdClusterBase {

  private static final Log LOG = LogFactory.getLog(AseStartBase.class);

  public AseStartBase() {
    super();
    // Subclasses inherit this name as commandName, which their user messages pass along.
    setCommandName(resourceBundle.getString(
            "com.sybase.ase.sdcadmin.commandname.asestart"));
  }
} // end AseStartBase.
