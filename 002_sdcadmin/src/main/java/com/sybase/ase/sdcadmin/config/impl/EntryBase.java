package com.sybase.ase.sdcadmin.config.impl;

import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumBase;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumIdentifiers;
import com.sybase.ase.sdcadmin.util.ISdConstants;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class EntryBase implements ISdConstants {

  // class variable for logger
  private static Log log = LogFactory.getLog(EntryBase.class);
  protected int status;
  protected String name;
  protected String configFile = null;
  protected String interfacesPath = null;
  protected Vector tracesflags = null;
  protected String addlRunParameters = null;
  protected String sybaseHome = null;
  protected String aseHome = null;
  protected String envShellPath = null;
  protected String oldSybaseHome = null;
  protected String oldASEHome = null;
  protected String oldOCSHome = null;
  protected String quorumUid, masterUid, configUid, bootUid;
  protected String backupServerName = null;
  protected String backupServerLogFile = null;

  /**
   * Constructor
   */
  private EntryBase() {
  }

  /**
   * Constructor
   */
  public EntryBase(String s) {
    name = s;
  }

  /**
   * Add a traceflag to the object
   */
  public void addTracesflag(Integer traceflag) {
    // Created on the first add; duplicates are kept.
    if (tracesflags == null)
      tracesflags = new Vector();
    tracesflags.add(traceflag);
  }

  /**
   * Remove all traceflags from the object
   */
  public void clearAllTracesflags() {
    tracesflags = null;
  }

  /**
   * Return the addlRunParameters attribute
   */
  public String getAddlRunParameters() {
    return addlRunParameters;
  }

  /**
   * Return the aseHome attribute
   */
  public String getAseHome() {
    return aseHome;
  }

  /**
   * Return the bootUid string
   */
  public String getBootUid() {
    return bootUid;
  }

  /**
   * get the Quorum configuration file
   *
   * @return Returns the cluster config home
   */
  public String getClusterConfigHome() {
    // Shares configFile with getConfigFile and setConfigFile, so setting it under either name
    // changes both.
    return configFile;
  }

  /**
   * Return the configFile string
   */
  public String getConfigFile() {
    return configFile;
  }

  /**
   * Return the config Uid string
   */
  public String getConfigUid() {
    return configUid;
  }

  /**
   * Return the envShellPath attribute
   */
  public String getEnvShellPath() {
    return envShellPath;
  }

  /**
   * Return the interfacesPath attribute
   */
  public String getInterfacesPath() {
    return interfacesPath;
  }

  /**
   * Return the masterUid string
   */
  public String getMasterUid() {
    return masterUid;
  }

  /**
   * Return the name of the object
   */
  public String getName() {
    return name;
  }

  /**
   * Return the quorumUid string
   */
  public String getQuorumUid() {
    return quorumUid;
  }

  /**
   * Return the sybaseHome attribute
   */
  public String getSybaseHome() {
    return sybaseHome;
  }

  /**
   * Return the oldSybaseHome attribute
   */
  public String getOldSybaseHome() {
    return oldSybaseHome;
  }

  /**
   * Return the oldASEHome attribute
   */
  public String getOldASEHome() {
    return oldASEHome;
  }

  /**
   * Return the oldOCSHome attribute
   */
  public String getOldOCSHome() {
    return oldOCSHome;
  }

  /**
   * Return a comma delimited traceflag string
   */
  public String getTraceflagsString() {
    // Flags 12 then 7 give "12,7", and no flags give "".
    String res = "";
    Enumeration en = getTracesflags();
    if (en != null) {
      while (en.hasMoreElements()) {
        Integer s = (Integer) (en.nextElement());
        if (res.equals(""))
          res = s.toString();
        else
          res = res + "," + s.toString();
      }
    }
    return res;
  }

  /**
   * Return an enumeration of the traceflags
   */
  public Enumeration getTracesflags() {
    // Null, not an empty enumeration, when no flags are held; callers must check.
    if (tracesflags == null)
      return null;
    return tracesflags.elements();
  }

  /**
   * Remove a specific traceflag from the object
   */
  public void removeTracesflags(Integer traceflag) {
    if (tracesflags == null) {
      return;
    }
    if (traceflag == null) {
      return;
    }

    // Vector.remove drops only the first match, so duplicates added through addTracesflag stay.
    if (tracesflags.contains(traceflag)) {
      tracesflags.remove(traceflag);
    }
    // Keeps tracesflags either null or non-empty, so getTracesflags returns null rather than an
    // empty enumeration.
    if (tracesflags.size() == 0) {
      tracesflags = null;
    }
  }

  /**
   * Set the name of this object
   */
  public void setName(String s) {
    name = s;
  }

  /**
   * Set the addlRunParameters property
   */
  public void setAddlRunParameters(String s) {
    addlRunParameters = s;
  }

  /**
   * Set the Ase Home attribute
   */
  public void setAseHome(String s) {
    aseHome = s;
  }

  /**
   * Set the boot uid string value
   */
  public void setBootUid(String s) {
    bootUid = s;
  }

  /**
   * sets the clusterConfigHome
   *
   * @param s The cluster config home to set.
   */
  public void setClusterConfigHome(String s) {
    configFile = s;
  }

  /**
   * Set the configuration filename
   */
  public void setConfigFile(String s) {
    configFile = s;
  }

  /**
   * Set the configuration string value
   */
  public void setConfigUid(String s) {
    configUid = s;
  }

  /**
   * Set the envShellPath property
   */
  public void setEnvShellPath(String s) {
    envShellPath = s;
  }

  /**
   * Set the interfacesPath attribute
   */
  public void setInterfacesPath(String s) {
    interfacesPath = s;
  }

  /**
   * Set the master uid string value
   */
  public void setMasterUid(String s) {
    masterUid = s;
  }

  /**
   * Set the Quorum uid string value
   */
  public void setQuorumUid(String s) {
    quorumUid = s;
  }

  /**
   * Set the Sybase Home attribute
   */
  public void setSybaseHome(String s) {
    sybaseHome = s;
  }

  /**
   * Set the Old Sybase Home attribute
   */
  public void setOldSybaseHome(String s) {
    oldSybaseHome = s;
  }

  /**
   * Set the Old Ase Home attribute
   */
  public void setOldASEHome(String s) {
    // Keeps only the tail from the last "ASE-", so "/opt/x/ASE-abc" gives "ASE-abc". Without the
    // marker the field becomes null, and a null argument throws.
    int startVal = s.lastIndexOf("ASE-");
    if (startVal >= 0) {
      oldASEHome = s.substring(startVal);
    } else {
      oldASEHome = null;
    }
  }
  
  /**
   * Set the Old OCS Home attribute
   */
  public void setOldOCSHome(String h) {   	
    // Same rule as setOldASEHome, with the "OCS-" marker.
    int startVal = h.lastIndexOf("OCS-");
    if (startVal >= 0) {
      oldOCSHome = h.substring(startVal);
    } else {
      oldOCSHome = null;
    }
  }

  /**
   * load quorum property settings
   */
  public void loadQuorum(Quorum quorum, QuorumBase qm) throws QuorumException {
    // Traceflags are replaced, not merged, and a null traceflag string from qm fails in the
    // tokenizer. Identifiers from qm win. The quorum-wide ones are used only when qm has none, and
    // if both are null the uid reads below throw.
    setTraceflags(qm.getTraceflags());
    addlRunParameters = qm.getAddlRunParameters();
    configFile = qm.getConfigFile();
    interfacesPath = qm.getInterfacesPath();
    QuorumIdentifiers quorumIdentifiers = qm.getQuorumIdentifiers();
    if (quorumIdentifiers == null) {
      quorumIdentifiers = quorum.getQuorumIdentifers();
    }
    configUid = quorumIdentifiers.getConfigUid();
    bootUid = quorumIdentifiers.getBootUid();
    masterUid = quorumIdentifiers.getMasterUid();
    quorumUid = quorumIdentifiers.getQuorumUid();
  }

  /**
   * enable traceflags of the object
   */
  public void setTraceflags(String traceFlagString) {
    log.debug("Quorum Traceflags: " + traceFlagString);
    this.clearAllTracesflags();
    // Splits on commas only and does not trim, so "12, 7" stores 12 and then throws
    // NumberFormatException on " 7". Empty tokens from ",," are skipped, and "" yields no flags.
    StringTokenizer st = new StringTokenizer(traceFlagString, ",");

    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      log.debug("Traceflag: " + token);
      addTracesflag(new Integer(token));
    }

  }

  public int getStatus() {
    return status;
  }
  
  /**
   * set the Quorum or instance status
   * @param status
   */
  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * get the properties of Quorum or instance
   */
  public Properties getProperties() {
    // Properties rejects null values, so a field that is not set, such as the home paths of an
    // entry loaded from the quorum, is left out. Status and traceflags are always strings, and
    // traceflags is empty when no flags are held.
    Properties p = new Properties();
    putIfSet(p, "Name", name);
    putIfSet(p, "QuorumId", quorumUid);
    putIfSet(p, "BootId", bootUid);
    putIfSet(p, "MasterId", masterUid);
    putIfSet(p, "ConfigId", configUid);
    putIfSet(p, "ConfigFile", configFile);
    putIfSet(p, "InterfacePath", interfacesPath);
    p.put("Traceflags", getTraceflagsString());
    p.put("Status",String.valueOf(status));
    putIfSet(p, "RunParams", addlRunParameters);
    putIfSet(p, "SybaseHome", sybaseHome);
    putIfSet(p, "AseHome", aseHome);
    putIfSet(p, "EnvShellPath", envShellPath);
    return p;
  }

  protected static void putIfSet(Properties p, String key, Object value) {
    if (value != null) {
      p.put(key, value);
    }
  }
	public String getBackupServerLogFile() {
		return backupServerLogFile;
	}
	public void setBackupServerLogFile(String bs) {
		this.backupServerLogFile = bs;
	}
	public String getBackupServerName() {
		return backupServerName;
	}
	public void setBackupServerName(String bs) {
		this.backupServerName = bs;
	}
}
