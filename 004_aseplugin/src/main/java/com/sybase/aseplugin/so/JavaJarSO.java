package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEPlugin;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** Java jar.
 */
public class JavaJarSO extends ASEBaseDBItemSO {
  
  public static final int COL_NAME = 0;
    
  /**
   * @param conn
   * @param db
   */
  public JavaJarSO(ASConnection conn, DatabaseSO db) {
    super(conn, null, db);
  }
  
  /**
   * @param conn
   * @param db
   * @param name
   */
  public JavaJarSO(ASConnection conn, DatabaseSO db, String name) {
    super(conn, name, db);
  }

  /**
   * @see ASEBaseDBItemSO#getAttributes()
   */
  public Object[] getAttributes() {
    // A new one-element array holding only the name is built on each call.
    return new Object[] { getName() };
  }
    
  /** Opens the classes in the jar file. */
  public List open(int level) throws SQLException {
    Vector retVal = new Vector();
    
    // This is an inner join, so only classes stored in this jar are listed. The jar name has its
    // quotes doubled before it goes into the literal.
    String selectStr = SQLs.getString("select class_name = x.xtname, j.jname from {0}.dbo.sysxtypes x, " +
    		"{0}.dbo.sysjars j where x.xtcontainer = j.jid and j.jname = ''{1}'' " +
    		"order by 1 ", getDatabaseName(), JSBaseSO.fixSingleQuotesInString(getName())); 
    getRSet().open(selectStr);
    while (getRSet().getNextRow()) {
      String att[] = getRSet().getColumnsAsArray();
      retVal.add(new JavaClassSO(getConnection(), this.getDatabaseSO(), att));
    }
    getRSet().close();
    return retVal;
  }
  
  /**
   * Removes the jar file but retains the classes in the system catalogs.
   */
  public void removeRetain(Object[]jarNames) throws SQLException {
    useDB();
    String sql = SQLs.getString("remove java jar {0} retain classes ", Utility.stringArrayToString(jarNames, true));
    getConnection().executeCommand(sql);
  }
  
  /**
   * Actually removes the jar file 
   */
  public void remove(Object[]jarNames) throws SQLException {
    useDB();
    String sql = SQLs.getString("remove java jar {0} ", Utility.stringArrayToString(jarNames, true));
    getConnection().executeCommand(sql);
  }
  
  
  /**
   * Gets a command to extract the jar.
   */
  public String getExtractJavaCommand() {
    return ASEUtils.OS_WINDOWS ? "extrjava.exe" : "extractjava";
  }
  
  /**
   * Gets the path for extractjava (on the OS of client).
   */
  public String getExtractJavaPath() {
    return getUtilJavaPath(getExtractJavaCommand());
  }
  
  /**
   * Extracts the jar to a file (on client).
   */
  public void extract(String javaFN, String extractJava) throws IOException {
    String server = getConnection().getServerName();
    String user = getConnection().getCurrentUser();
    String password = getConnection().getPassword();
    String [] cmdArr;
    // The array has 12 slots without a password, ending at "-P". With a password it has 11 and no
    // -P: the program then asks for the password, which is written to its standard input.
    if (password.length() == 0) {
      cmdArr = new String [12];
      cmdArr[11] = "-P";
    } else {
      cmdArr = new String[11];
    }
    
    cmdArr[0] = (extractJava == null ? getExtractJavaPath() : extractJava);
    cmdArr[1] = "-j";
    cmdArr[2] = this.getName();
    cmdArr[3] = "-f";
    cmdArr[4] = javaFN;
    cmdArr[5] = "-S";
    cmdArr[6] = server;
    cmdArr[7] = "-D";
    cmdArr[8] = getDatabaseName();
    cmdArr[9] = "-U";
    cmdArr[10] = user;
    logCommand(getExtractJavaCommand(), password, cmdArr);
    
    // Nothing runs when validation returns an empty array. The started process is neither awaited
    // nor read; it is only given the password.
    String ckecktedCmdArr[] = ASEUtils.validCommandIsRoutine(cmdArr, null);
    if (ckecktedCmdArr.length > 0) {
      writePassword(Runtime.getRuntime().exec(ckecktedCmdArr), password);
    }
  }
  
  /**
   * Gets the command name to install a jar (installjava).
   */
  public String getInstallJavaCommand() {
    return ASEUtils.OS_WINDOWS ? "instjava.exe" : "installjava";
  }
  
  /**
   * Gets the full path to installjava.
   */
  public String getInstallJavaPath() {
    return getUtilJavaPath(getInstallJavaCommand());
  }

  /**
   * Gets the path for a java utility (on the OS of client). On Windows ASEP_WIN32 is
   * checked first, then the directories named by SYBASE_ASE and SYBASE_OCS, then the
   * default ASE and OCS directories.
   */
  private String getUtilJavaPath(String utilName) {
    final String sybaseDir = ASEProvider.getSybasePath();
    final String notFound = "";
    String localDir = "";
    String utilDir;

    if (ASEUtils.OS_WINDOWS) {
      // First check Win32
      localDir = ASEProvider.findDirName(sybaseDir, "ASEP_WIN32", ""); 
      if (ASEUtils.utilExists(sybaseDir, localDir, utilName)) {
        return ASEUtils.utilPath(sybaseDir, localDir, utilName);
      }
    }

    String envvars[] = { "SYBASE_ASE", "SYBASE_OCS" };
    for (int i = 0; i < envvars.length; i++) {
      String envvar = envvars[i];
      utilDir = Utils.getEnVariable(envvar);
      if (utilDir != null && utilDir.length() > 0) {
        localDir = ASEProvider.findDirName(sybaseDir, utilDir, utilDir);
        localDir += File.separator + "bin";
        if (ASEUtils.utilExists(sybaseDir, localDir, utilName)) {
          return ASEUtils.utilPath(sybaseDir, localDir, utilName);
        }
      } else {
        ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), envvar);
        Support.addLogEntry(1, getConnection(), getClass(), msg.toString(), msg.toString());
      }
    }

    String opCos[] = { "ASE-15", "OCS-15", "ASE-12", "OCS-12" };
    for (int i = 0; i < opCos.length; i++) {
      utilDir = opCos[i];
      localDir = ASEProvider.findDirName(sybaseDir, utilDir, utilDir);
      localDir += File.separator + "bin";
      if (ASEUtils.utilExists(sybaseDir, localDir, utilName)) {
        return ASEUtils.utilPath(sybaseDir, localDir, utilName);
      }
    }
 
    return notFound;
  }
  
  /**
   * Installs the jar on the server.
   */
  public Process install(String installJava, String javaFN, boolean replace) throws IOException {
    String mode = replace ? "-update" : "-new";
    String server = getConnection().getServerName();
    String user = getConnection().getCurrentUser();
    String password = getConnection().getPassword();
    Runtime rt = Runtime.getRuntime();
    String [] cmdArr = null;
    // Uses the same layout as extract, shifted by the mode flag: 13 slots ending at "-P", or 12
    // with the password written to standard input. The Process is returned for the caller to wait
    // on and read.
    if (password.length() == 0) {
      cmdArr = new String[13];
      cmdArr[12] = "-P";
    } else {
      cmdArr = new String[12];
    }
    
    cmdArr[0] = installJava != null && installJava.length()>0 ? installJava: getInstallJavaPath();
    cmdArr[1] = mode;
    cmdArr[2] = "-f";
    cmdArr[3] = javaFN;
    cmdArr[4] = "-j";
    cmdArr[5] = this.getName();
    cmdArr[6] = "-S";
    cmdArr[7] = server;
    cmdArr[8] = "-D";
    cmdArr[9] = getDatabaseName();
    cmdArr[10] = "-U";
    cmdArr[11] = user;
    logCommand(getInstallJavaCommand(), password, cmdArr);
    Process process = rt.exec(cmdArr);
    writePassword(process, password);
    return process;    
  }

  /**
   * Writes a non-empty password to the utility's standard input, where it reads it when -P is not
   * given, and closes that input.
   */
  private static void writePassword(Process process, String password) throws IOException {
    if (password.length() > 0) {
      process.getOutputStream().write((password + "\n").getBytes());
      process.getOutputStream().close();
    }
  }
  
  /**
   * Logs a utility command line with the password masked: the command holds none, so the log ends
   * with "-P <password>" in its place.
   */
  private void logCommand(String util, String password, String []cmd) {
    String cmdStr = "";
    int len = password.length() == 0 ? cmd.length-1 : cmd.length;
    for (int i = 0 ; i < len; i++) {
      cmdStr += cmd[i] + " ";
    }
    cmdStr += "-P <password>";     
    ASEPlugin.getProvider().logCommand(util, cmdStr);    
  }

  /**
   * Gets the command line used to install a jar, with the password masked.
   */
  public String getInstallCommand(String installJava, String javaFN, boolean replace) {
    String mode = replace ? " -update " : " -new ";
    String server = getConnection().getServerName();
    String user = getConnection().getCurrentUser();
    return (installJava != null && installJava.length()>0 ? installJava: getInstallJavaPath()) + mode + 
                "-f " + javaFN + " -j " +  this.getName() + " -S " + server + " -D " 
                + getDatabaseName() + " -U " + user + " -P " + "<password>";
  }
  
  /**
   * Checks if a jar is in the database.
   */
  public boolean isJarInDB(String name) throws SQLException {
    String sql = SQLs.getString("select jar_name = jname from {0}.dbo.sysjars where jname = ''{1}'' ", 
        getDatabaseName(), JSBaseSO.fixSingleQuotesInString(name));
    getRSet().open(sql);
    boolean res = getRSet().getNextRow();
    getRSet().close();
    return res;
  }

  /**
   * @see com.sybase.aseplugin.so.SOInterface#getDisplayType()
   */
  public String getDisplayType() {
    return ASEUtils.getString("MSG_JAR_TYPE");
  }
}
