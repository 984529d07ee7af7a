/*
 * Drives one DDL generation run. generateDDL opens the exception log and the parameters' thread
 * pool, runs the container for the -T type on a fresh connection, and then turns the log into
 * either a thrown error or comment lines in front of the DDL. The result is written to the -O file
 * when one is given, and is returned.
 */
package com.sybase.ddlgen;

import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.container.DatabaseDeviceContainer;
import com.sybase.ddlgen.container.DatabaseMetaContainer;
import com.sybase.ddlgen.container.DumpDeviceContainer;
import com.sybase.ddlgen.container.EncryptedKeyContainer;
import com.sybase.ddlgen.container.EngineGroupContainer;
import com.sybase.ddlgen.container.GroupContainer;
import com.sybase.ddlgen.container.LoginContainer;
import com.sybase.ddlgen.container.RoleContainer;
import com.sybase.ddlgen.container.TableContainer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.List;

/**
 * Generates the DDL of server objects from the system tables of a database server: the
 * parameters (see DDLGlobalParameters) name the server, the login, and the type and name of the
 * objects. generateDDL connects, builds the container of that type, and returns its DDL, also
 * written to the -O file if one is given; when it built nothing, the first error is thrown.
 */
public class DDLGenerator {
  private DDLGlobalParameters _params;

  public DDLGenerator(String[] args) throws DDLBaseException {
    setParams(args);
  }

  /**
   * Replaces all parameters; the next generateDDL uses them with a new pool.
   */
  public void setParams(String[] args) throws DDLBaseException {
    _params = new DDLGlobalParameters(args);
  }

  public String generateDDL() throws DDLBaseException {
    // Both must run before anything that can create a DDLBaseException or ask for a pool thread,
    // or those exceptions would go unlogged and the containers would find no pool.
    DDLBaseException.startRun();
    _params.startRun();
    String ddl = "";
    try {
      ddl = run();
    }
    finally {
      List<DDLBaseException> log = DDLBaseException.endRun();
      StringBuffer warnings = new StringBuffer();
      // With no DDL the first error is thrown. A part that failed inside an object that was
      // built (a device's expansion policy, say) is left out, and its error heads the DDL as a
      // comment, like a warning.
      for (DDLBaseException e : log) {
        // Example: a log of a warning followed by an error. With empty DDL the warning is skipped
        // and the error is thrown; with DDL present, both become comment lines. A throw here
        // replaces any exception that run itself threw.
        if (e.getSeverity() <= DDLBaseException.ERROR && ddl.length() == 0) {
          throw e;
        }
        warnings.append("-- ").append(e.getError()).append("\n");
      }
      // Warnings come first, so the output file gets the same text that is returned.
      ddl = warnings + ddl;
    }
    if (_params.getOutputFile() != null) {
      try (Writer w = new FileWriter(_params.getOutputFile())) {
        w.write(ddl);
      }
      catch (IOException e) {
        // Created after endRun, so this error is thrown but not logged.
        throw new DDLBaseException("GEN3", e, "INTERNAL_ERROR", DDLBaseException.FATAL);
      }
    }
    return ddl;
  }

  private String run() throws DDLBaseException {
    // The type is checked before connecting, so an unknown type fails without opening a
    // connection.
    DDLBaseContainer top = createContainer(_params.getObjectType());
    ASConnection conn;
    try {
      conn = new ASConnection(_params);
    }
    catch (SQLException e) {
      throw new DDLBaseException("GEN2", "CONNECTION_ERROR", DDLBaseException.FATAL,
          new Object[] {_params.getServer(), e.getMessage()}, e);
    }
    try {
      top.setDDLGlobalParameters(_params);
      top.open(conn);
      return top.getDDLString();
    }
    finally {
      // Ends the pool threads, which close their own connections, before this run's connection is
      // closed. The top container may already have shut the pool down, in which case this call
      // finds no threads.
      _params.getThreadPool().shutdown();
      conn.close();
    }
  }

  /** The top-level container for a -T type. */
  private DDLBaseContainer createContainer(String type) throws DDLBaseException {
    // Types arrive upper-cased from -T, so -Tdb matches DB.
    if (type.equals("U")) {
      return new TableContainer();
    }
    if (type.equals("L")) {
      return new LoginContainer();
    }
    if (type.equals("DB")) {
      return new DatabaseMetaContainer();
    }
    if (type.equals("GRP")) {
      return new GroupContainer();
    }
    if (type.equals("EK")) {
      return new EncryptedKeyContainer();
    }
    if (type.equals("DBD")) {
      return new DatabaseDeviceContainer();
    }
    if (type.equals("DPD")) {
      return new DumpDeviceContainer();
    }
    if (type.equals("EG")) {
      return new EngineGroupContainer();
    }
    if (type.equals("RO")) {
      return new RoleContainer();
    }
    throw new DDLBaseException("GEN1", "INVALID_OBJECT_TYPE_ERROR", DDLBaseException.ERROR, type);
  }
}
