/*
 * Lists engine groups stored in master..sysattributes and creates an EngineGroupItem for each.
 * Each item is either queued on a free pool thread or opened directly on the caller's connection.
 * A top-level container matches the requested group name, while a sub-container takes all groups.
 * Once every row is read, generateDDL combines the items' DDL.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.item.EngineGroupItem;

import java.sql.SQLException;

/**
 * EngineGroupContainer obtains and fills up the EngineGroup list depending upon user
 * input and assigns it to EngineGroupItem objects.
 *
 */

public class EngineGroupContainer extends DDLBaseContainer {
  /**
   * When nothing is found, the requested object name is compared with these names so that a
   * separate error can be raised for them.
   */
  public static String ANYENGINE = "ANYENGINE";
  public static String LASTONLINE = "LASTONLINE";

  /**
   * Constructor for this class. This is called in sub-container scenarios.
   *
   * @param cont parent container
   */
  public EngineGroupContainer(DDLBaseContainer cont) {
    this();
    _parent = cont;
  }

  /**
   * Constructor for the class. This is called for top-level container scenarios.
   */
  public EngineGroupContainer() {
  }

  /**
   * Creates an EngineGroupItem for each matching engine group and generates
   * their DDL.
   */
  public void open(ASConnection conn) {
    ASResultSet rsQuery = null;
    String objName = null;
    try {
      rsQuery = new ASResultSet(conn);
      // Sub-containers take every group with "%"; top-level runs pass the user's name through
      // ignorePatternCharacters.
      objName = _parent == null ? ignorePatternCharacters(_ddlGlobalParameters.getObjectName()) : "%";

      String params[] = new String[1];
      params[0] = objName;

      // The first column is char_value without its final character, so a 5-character value yields
      // its first 4. The second column, object_cinfo, is what the pattern is matched against.
      rsQuery.open(ASQueryParser.parseQuery("SELECT substring(char_value,1, char_length(char_value)-1),object_cinfo " +
                                                      "FROM master..sysattributes " +
                                                      "WHERE class = 6 " +
                                                      "AND attribute = 1 " +
                                                      "AND object_type = ''EG'' " +
                                                      "AND object_cinfo like ''{0}''", params),
                                                      "ENGINEGROUP_QUERY");


    }
    catch (SQLException e) {
      new DDLBaseException("EG1", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EG2", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }
    try {
      // If creating the result set failed, rsQuery is null here, and the exception is reported as
      // EG4.
      while (rsQuery.getNextRow()) {
        String eg_data[] = rsQuery.getColumnsAsArray();
        EngineGroupItem object = new EngineGroupItem(eg_data, this);
        DDLThread thread = _threadPool.getFreeThread();
        if (thread != null) {
          thread.setItem(object);
        }
        else {
          object.open(conn);
        }
        _children.addElement(object);
      }
      if (rsQuery != null) {
        rsQuery.close();
      }
    }
    catch (SQLException e) {
      new DDLBaseException("EG3", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EG4", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    rsQuery = null;

    String objectname = _ddlGlobalParameters.getObjectName();
    // For ANYENGINE, LASTONLINE or "%" with no matches, both this error and the general not-found
    // error below are raised.
    if (_children.size() == 0 && _parent == null &&
        (objectname.equals(ANYENGINE) || objectname.equals(LASTONLINE) || objectname.equals("%"))) {
      new DDLBaseException("EG5", "SYSTEM_ENGINE_GROUP_ERROR", DDLBaseException.ERROR,
                           _ddlGlobalParameters.getObjectName());
    }
    if (_children.size() == 0 && _parent == null) {
      new DDLBaseException("EG6", "ENGINEGROUP_NOTFOUND_ERROR",
                           DDLBaseException.ERROR, _ddlGlobalParameters.getObjectName());
    }
    // An empty result always blanks the output, updates the pool status and sets the global DDL
    // status to 1, whether or not this is a sub-container.
    if (_children.size() > 0) {
      generateDDL();
    }
    else {
      _ddlString = "";
      setThreadPoolStatus();
      _ddlGlobalParameters.setDDLStatus((byte) 1);
    }
  }
}
