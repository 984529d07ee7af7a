package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumCluster;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.util.AseRunner;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.ShellCommand;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Call dataserver with the correct parameters. Get the environment and pull it
 * into the environment to be passed to the child process as it will clearly not
 * be inheriting the bat file environment because it was never set.
 */
public class AseStartServer extends AseStartBase implements ISdConstants {

  private static final Log LOG = LogFactory.getLog(AseStartServer.class);

  /**
   * Constructor - simple.
   */
  public AseStartServer() {
    super();
  }

  /**
   * Start the instance and wait until the runner reports back or the timeout
   * passes.
   *
   * @param listener MessageListener thet can be used to alert a GUI on
   * progress.
   * @param name The cluster name
   * @param instance The instance name.
   * @param sybaseHomeDir <SYBASE>
   * @param aseHomeDir <SYBASE/ASE-15_0>
   * @param quorumDevice UNC path to the quorum device.
   * @param timeout Time to wait for the server to start in seconds.
   * @param force Not used.
   * @param takeover For emergency fail-over, this start option takes over
   * ownership and locks of resources held by another instance in the cluster.
   * @param ase the dataserver parameter, or null if the user did not specifiy
   * one.
   *
   * @return 0 upon success 1 upon a missing instance name 7 upon server
   * failure 8 upon failure to find the executable or environment 13 if the
   * instance is already running 15 upon quorum errors 16 if the instance is
   * not defined for this host
   *
   * @throws SdClusterException if critical error occurred after logging the
   * error object.
   */
  public int startServer(MessageListener listener,
          String name,
          String instance,
          File sybaseHomeDir,
          File aseHomeDir,
          File quorumDevice,
          int timeout,
          boolean force,
          boolean takeover,
          File ase) throws SdClusterException {
    // 7 (server start failure) is the starting value; it is later overwritten by checkLogPath and
    // by the runner result.
    int ret = 7;

    Message msg = new Message(listener);
    QuorumInstance qi;
    QuorumCluster qc;

    String[] envp = null;
    String cmd = null;
    Object o = null;

    // This is checked before the quorum is opened, so a missing instance name returns 1 without
    // touching the quorum device.
    if (instance == null || instance.equals("")) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.input.servername.error",
              commandName,
              name,
              instance);
      return 1;
    }

    LOG.debug("Instance " + instance + " Start - Quorum Library Open.");

    // The quorum is opened from the ASE lib directory and the caller's quorum device.
    Quorum qsql = getQuorum(msg, new File(aseHomeDir, "lib"), quorumDevice);

    try {
      LOG.debug("Instance " + instance + " Start - Quorum Retrieve Cluster.");
      qc = qsql.getQuorumCluster();
    } catch (QuorumException qx) {
      sendMessage(msg, qx, name);
      return 15;
    }
    qi = null;
    try {
      LOG.debug("Instance " + instance + " Start - Quorum Retrieve Instance.");
      qi = qsql.getQuorumInstance(instance);
      // An instance with no definition in the quorum is a start failure (7), not a quorum error
      // (15).
      if (qi == null) {
        msg.output(resourceBundle,
                "com.sybase.ase.sdcadmin.server.config.missing.error",
                commandName,
                name,
                instance);
        return 7;
      }
    } catch (QuorumException qx) {
      sendMessage(msg, qx, name);
      return 15;
    }

    // Only start the instance on the host its node is defined for.
    if (!PortUtil.isThisHost(qi.getInstanceNode())) {
      LOG.debug("Instance " + instance + " Start - Node Name not defined.");
      // Only a debug log is written here; no user message is sent for this return.
      return 16;
    }

    try {
      LOG.debug("Instance " + instance + " Start - Quorum status quick check.");

      // The status alone does not block the start. When it says running, the heartbeat is checked
      // too, and only a live pulse returns 13. A running status without a pulse falls through and
      // the start goes ahead.
      boolean bIsRunning = qsql.getQuorumStatus().isRunning(qi.getInstanceId());
      if (bIsRunning) {
        msg.output(resourceBundle,
                "sdcadmin.quorum.verify.status.info",
                commandName,
                name,
                instance);
        LOG.debug("Instance " + instance + " Start - Reports that is is running. Checking to see if the instance has a heartbeat.");
        // Instance ids are 1-based and the pulse array is 0-based, so id 1 reads element 0.
        bIsRunning = qsql.getInstancePulse()[qi.getInstanceId() - 1];
        if (bIsRunning) {
          msg.output(resourceBundle,
                  "com.sybase.ase.sdcadmin.server.start.allready.running.error",
                  commandName,
                  name,
                  instance);
          return 13;
        }
      }
    } catch (QuorumException qx) {
      sendMessage(msg, qx, name);
      return 15;
    }
    LOG.debug("Instance " + instance + " Start - Quorum confirmed that instance is not running.");

    // 
    // Check the log file!  Its directory must already exist.
    //
    if ((ret = checkLogPath(msg, name, instance, aseHomeDir, qsql, qi)) != 0) {
      return ret;
    }

    // Each argument starts with a space so it can follow the executable path directly. For
    // example, device /q/dev and instance "inst1 " give " --quorum_dev=/q/dev
    // --instance_name=inst1".
    StringBuffer sb = new StringBuffer().
            append(" --quorum_dev=" + quorumDevice.getAbsolutePath()).
            append(" --instance_name=" + instance.trim());

    // Cluster parameters go before instance parameters. Both are appended verbatim, with no
    // quoting.
    String strCluParams = qc.getAddlRunParameters();
    //These args will be passed verbitum..
    if (strCluParams != null && !strCluParams.equals("")) {
      sb.append(" " + strCluParams);
    }

    String strInsParams = qi.getAddlRunParameters();
    if (strInsParams != null && !strInsParams.equals("")) {
      sb.append(" " + strInsParams);
    }

    if (takeover) {
      sb = sb.append(" --cluster_takeover ");
      LOG.info("Cluster " + name + " Instance " + instance
              + " using --cluster_takeover");
      msg.output(resourceBundle,
              "sdcadmin.sdk.startserver.takeover.info",
              commandName,
              name,
              instance);
    }

    // Now build up the command line... default to dataserver, falling
    // back to s_dataserver if it is not there.
    if(ase == null) {
      File dir = new File(aseHomeDir, "bin");
      if (!dir.exists()) {
        msg.output(resourceBundle,
                "com.sybase.ase.sdcadmin.server.bin.missing.error",
                commandName,
                name,
                instance,
                dir.getAbsolutePath());
        return 8;
      }

      ase = new File(dir, "dataserver");
      if (!ase.exists()) {
        // The fallback itself is not checked here; the existence check below covers both names.
        // When the caller supplies ase, the bin directory is never checked.
        ase = new File(dir, "s_dataserver");
      }
    }
    LOG.debug("Dataserver executable is " + ase.getAbsolutePath());
    if (!ase.exists()) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.server.dataserver.missing.error",
              commandName,
              name,
              instance,
              ase.getAbsolutePath());
      return 8;
    }
    cmd = ase.getAbsolutePath() + sb.toString();
    LOG.debug("Run command: " + cmd);
    LOG.debug("Arguments so far are: " + sb.toString());
    msg.output(resourceBundle,
            "com.sybase.ase.sdcadmin.dataserver.start.info",
            name,
            instance,
            cmd);

    
    
    // Now try to get the environment.....
    try {
      // Any failure while reading the environment, whatever its cause, returns 8.
      envp = getEnvironment(msg, sybaseHomeDir);
    } catch (Exception sx) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.server.dataserver.envp.error",
              commandName,
              name,
              instance,
              sybaseHomeDir.getAbsolutePath());
      return 8;
    }

    // Now start the runner thread which notifies o when it is done,
    // and start the instance.    
    o = new Object();
    // o is the monitor that the runner notifies when it finishes; this method waits below for the
    // runner thread itself to end, so a notice sent before the wait starts is not lost.
    AseRunner ar =
            new AseRunner(msg,
            name + "_" + instance + "_runner",
            o,
            resourceBundle);
    ar.setSybaseHomeDir(sybaseHomeDir);
    ar.setAseHomeDir(aseHomeDir);
    ar.setQuorumDevice(quorumDevice);
    ar.setClusterName(qc.getName());
    ar.setInstanceName(qi.getName());
    ar.setInstanceId(qi.getInstanceId());
    ar.setCommand(cmd);
    ar.setRetries(6);
    ar.setInterval(10);
    ar.setEnvp(envp);
    ar.setQuorum(qsql);
    ar.setQuorumCluster(qc);
    ar.setQuorumInstance(qi);

    ar.start();

    // A timeout of -1 waits as long as the millisecond value still fits an int.
    if (timeout == -1) {
      // 2147483 seconds, about 24.8 days. Times 1000 this is 2147483000 ms, which still fits in an
      // int.
      timeout = Integer.MAX_VALUE / 1000;
    } else if (timeout == 0) {
      // After this warning, join(0) waits with no time limit until the runner ends.
      msg.output(resourceBundle, "com.sybase.ase.sdcadmin.command.timedout.warn",
              instance, new Integer(timeout));
    }

    // Thread.join throws for a negative argument. Any other negative timeout is therefore
    // swallowed below and the result is read at once.
    try {
      //wait for the runner to end or for the timeout.
      ar.join(timeout * 1000);
    } catch (Exception iox) {
    }

    // The result is read once, after the wait. A runner still working when the timeout passes
    // counts as failure 7.
    ret = ar.isSucceeded() ? 0 : 7;


    return ret;
  } //end startServer()

  /**
   * Find the name of the log file that aseWrapper will use.
   *
   * @param msg Message object used to report to the user.
   * @param name A-Cluster name.
   * @param instance An-Instance name.
   * @param aseHome The $SYBASE/$SYBASE_ASE directory.
   * @param qsql Quorum object used to retreieve and store the log file
   * property.
   * @param qi Instance that knows if log was set.
   *
   * @return 0 if the file path was found and can be accessed.
   */
  private int checkLogPath(Message msg,
          String name,
          String instance,
          File aseHome,
          Quorum qsql,
          QuorumInstance qi) {
    int uLevel = 0;
    File f = null;
    String strLogFile = qi.getLogFile();

    // First parse out the log file...
    if (strLogFile == null || strLogFile.equals("")) {
      LOG.info("Instance " + instance + " Start - The log file was not set in the quorum...");
      // Default to <aseHome>/install/<cluster>_<instance>.log
      String sName = name + "_" + instance + ".log";
      File installDir = new File(aseHome, "install");
      f = new File(installDir, sName);

      LOG.info("Instance " + instance + " Start - Defaulting the log file to: " + f.getAbsolutePath());
      qi.setLogFile(f.getAbsolutePath());
    } else {
      f = new File(strLogFile);
    }

    // Make sure the directory of the log file exists.
    if (!f.getParentFile().exists()) {
      msg.output(resourceBundle,
              "com.sybase.ase.sdcadmin.runlog.directory.missing.error",
              commandName,
              name,
              instance,
              f.getParentFile().getAbsolutePath());
      return 7;
    }

    // If the quorum has an updated path... put it back...
    if (uLevel != 0) {

      try {
        LOG.debug("Instance " + instance + " Start - Updating the log file path in the quorum.");
        qsql.saveQuorumInstance(qi);
      } catch (QuorumException qx) {
        sendMessage(msg, qx, name);
        return 15;
      }
    }
    return 0;
  }

  /**
   * Python/Perl equivalent os.getenv() needs to source in either the bat or sh
   * and read the environment.
   *
   * @param msg used to output the user message... such as a spawn notice to the
   * stdout. The LOG services will take care of logging apps.
   * @param smartLink SYBASE_HOME.
   *
   * @return String[] with SYBASE, PATH, LD_LIBRARY_PATH, etc.
   *
   * @throws Exception if the environment could not be read.
   */
  private String[] getEnvironment(Message msg, File smartLink) throws Exception {
    String[] retVal = new String[0];
    String[] cmds = null;

    // Windows is detected by "win" anywhere in the lower-cased os.name.
    if (System.getProperty("os.name").toLowerCase().indexOf("win") != -1) {

      if (!new File(smartLink, "SYBASE.bat").exists()) {
        retVal = makeBestGuess(smartLink);
      } else {
        // The script and "set" run in one cmd process, so "set" prints the environment as the
        // script left it. "echo off" keeps the command echo out of that output. The working
        // directory is smartLink, so SYBASE.bat resolves there.
        cmds = new String[]{"cmd.exe", "/c", "@echo off && SYBASE.bat && @echo on && set"};
        retVal = ShellCommand.exec(msg, resourceBundle, cmds, smartLink);
      }
    } else {
      if (!new File(smartLink, "SYBASE.sh").exists()) {
        LOG.debug("Making best guess " + retVal.length);
        retVal = makeBestGuess(smartLink);
      } else {
        // Sourcing with "." runs SYBASE.sh in the same shell, so env prints the variables it set.
        // It runs from smartLink, and no message object is passed on this branch.
        cmds = new String[]{"sh", "-c", ". ./SYBASE.sh;env"};
        LOG.debug("Home directory for shell script is " + smartLink.getAbsolutePath());
        retVal = ShellCommand.exec(null, resourceBundle, cmds, smartLink);
      }
    }

    LOG.debug("Number of environment variables returned were " + retVal.length);

    return retVal;
  }

  /**
   * Make a best guess if SYBASE.bat|.sh is not present.
   *
   * @param smartLink SYBASE_HOME.
   *
   * @return the guessed environment as "NAME=value" entries.
   */
  private static String[] makeBestGuess(File smartLink) {
    // A fixed layout is assumed: ASE-15_0 and OCS-15_0 under the given directory, with SYBASE_ASE
    // and SYBASE_OCS holding bare directory names. Path lists are joined with ":" on every
    // platform.
    ArrayList<String> al = new ArrayList<String>();
    String sep = File.separator;
    String syb = smartLink.getAbsolutePath();
    String sybase = syb;
    String ase = "ASE-15_0";
    String ocs = "OCS-15_0";
    String ua = "ua";


    // For /opt/sybase, LD_LIBRARY_PATH becomes
    // /opt/sybase/ASE-15_0/lib:/opt/sybase/OCS-15_0/lib:/opt/sybase/OCS-15_0/lib3p.
    al.add("SYBASE=" + sybase);
    al.add("SYBROOT=" + syb);
    al.add("SYBASE_ASE=" + ase);
    al.add("SYBASE_OCS=" + ocs);
    // RHEL
    al.add("LD_LIBRARY_PATH=" + syb + sep + ase + sep + "lib" + ":" + sybase + sep + ocs + sep + "lib" + ":" + sybase + sep + ocs + sep + "lib3p");

    al.add("INCLUDE=" + syb + sep + ocs + sep + "include");
    al.add("LIB=" + syb + sep + ocs + sep + "lib");
    al.add("SYBASE_JRE=" + syb + sep + "shared" + sep + "jre142");
    al.add("SYBASE_SYSAM=SYSAM-2_0");
    al.add("SYBASE_UA=" + syb + sep + ua);
    al.add("SCROOT=" + syb + sep + "shared" + sep + "sybcentral43");
    // RHEL
    al.add("PATH=" + syb + sep + ase + sep + "bin" + ":" + syb + sep + ase + sep + "install" + ":" + sybase + sep + ocs + sep + "bin" + ":" + syb + sep + "ua" + sep + "bin" + ":" + syb + sep + "sdcadmin"
            + sep + "bin" + ":" + syb + sep + "RPL-15_0" + sep + "bin");

    int size = al.size();
    String[] envp = al.toArray(new String[size]);
    return envp;
  } // end makeBestGuess()
} // end AseStartServer.
