/*
 * Checks and normalizes a fixed-position argument array into parsedArguments: target kind,
 * cluster, server, login and password, then the home, engine home and config directories. Any
 * field equal, ignoring case, to the localized null token becomes "". Directories fall back to
 * defaults and must exist. On bad input an error goes out through Message and null is returned;
 * otherwise the same array is returned, filled in place.
 */
package com.sybase.ase.sdcadmin.util;

import java.io.File;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserArguments implements ISdConstants
{
  private static final Log LOG = LogFactory.getLog(UserArguments.class);

  /**
   * arguments needs at least five elements and parsedArguments at least seven, because slots 0 to
   * 6 are written.
   */
  public static Object[] processStandardArguments(Message message, ResourceBundle resourceBundle, String commandName, String[] arguments, Object[] parsedArguments)
  {
    LOG.debug("Number of arguments is " + arguments.length);
    
    // These tokens come from the bundle, so the accepted target and null words follow its locale.
    String nullArgument = resourceBundle.getString("com.sybase.ase.sdcadmin.argument.null");
    
    String clusterString = resourceBundle.getString("com.sybase.ase.sdcadmin.target.cluster");
    String serverString = resourceBundle.getString("com.sybase.ase.sdcadmin.target.server");

    // Target
    if (arguments[0].equalsIgnoreCase(clusterString)) {
      LOG.debug("Command is targeted for a cluster");
      // Slot 0 holds Boolean true for a cluster target and false for a server target.
      parsedArguments[0] = new Boolean(true);
    } else if (arguments[0].equalsIgnoreCase(serverString)) {
      LOG.debug("Command is targeted for a server");
      parsedArguments[0] = new Boolean(false);
    } else {
      message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.target.error", commandName, clusterString, serverString, arguments[0]);
      return null;
    }

    // Cluster
    if (arguments[1].equalsIgnoreCase(nullArgument)) {
      parsedArguments[1] = "";
    } else {
      parsedArguments[1] = arguments[1];
    }
    LOG.debug("Cluster name specified is " + parsedArguments[1]);

    // Server
    if (arguments[2].equalsIgnoreCase(nullArgument)) {
      parsedArguments[2] = "";
    } else {
      parsedArguments[2] = arguments[2];
    }
    LOG.debug("Server name specified is " + parsedArguments[2]);

    // LoginName
    if (arguments[3].equalsIgnoreCase(nullArgument)) {
      parsedArguments[3] = "";
    } else {
      parsedArguments[3] = arguments[3];
    }
    LOG.debug("Login name specified is " + parsedArguments[3]);

    // Password
    if (arguments[4].equalsIgnoreCase(nullArgument)) {
      parsedArguments[4] = "";
    } else {
      parsedArguments[4] = arguments[4];
    }
    LOG.debug("Password cannot be shown");

    File sybaseHome = null;
    // The home directory comes from arguments[5] when it is present and not the null token;
    // otherwise it comes from a JVM system property.
    if (arguments.length >= 6 && !arguments[5].equalsIgnoreCase(nullArgument)) {
      sybaseHome = new File(arguments[5]);
      LOG.debug("Sybase home set using passed argument.");
    } else {
      String sBaseEnv = null;
      // If the property is unset, new File(null) throws NullPointerException, which is caught here
      // and reported as an environment error.
      try {
    	sBaseEnv = System.getProperty("sybase.home");
        sybaseHome = new File(sBaseEnv);
        LOG.debug("Sybase home set using environment variable.");
      } catch (Exception e) {
        message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.sybaseHomeEnv.error", commandName, clusterString, serverString);
        return null;
      }
    }
   
    if (!sybaseHome.exists()) {
      message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.sybaseHome.error", commandName, clusterString, serverString,
          arguments.length >= 6 ? arguments[5] : sybaseHome.getPath());
      return null;
    }
    parsedArguments[5] = sybaseHome;
    LOG.debug("Sybase Home is " + parsedArguments[5]);

    // The engine home defaults to a fixed subdirectory, so home /opt/x gives /opt/x/ASE-15_0
    // unless arguments[6] overrides it.
    File aseHome = new File(sybaseHome, "ASE-15_0");
    if (arguments.length >= 7 && !arguments[6].equalsIgnoreCase(nullArgument)) {
      aseHome = new File(arguments[6]);
      LOG.debug("ASE home is set using the passed argument.");
    }
    if (!aseHome.exists()) {
      message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.aseHome.error", commandName, clusterString, serverString,
          arguments.length >= 7 ? arguments[6] : aseHome.getPath());
      return null;
    }
    parsedArguments[6] = aseHome;
    LOG.debug("ASE Home is " + parsedArguments[6]);

    // The config directory defaults to the home directory and only has to exist; it is not stored
    // in parsedArguments.
    File configHome = sybaseHome;
    if (arguments.length >= 8 && !arguments[7].equalsIgnoreCase(nullArgument)) {
      configHome = new File(arguments[7]);
      LOG.debug("Cluster Config home is set using the passed argument.");
    }
    if (!configHome.exists()) {
      message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.configHome.error", commandName, clusterString, serverString,
          arguments.length >= 8 ? arguments[7] : configHome.getPath());
      return null;
    }
    return parsedArguments;
  }
}
