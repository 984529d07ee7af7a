/*
 * Turns a database name pattern into one DatabaseContainer per matching database, sorted into
 * ordinary, temporary and archive lists. open() first uses the server version to decide which
 * categories the server supports. Then, only when the container has no parent,
 * parseAndGetDatabases fills the three lists from master.dbo.sysdatabases. Each listed row becomes
 * a child container, which is either handed to a free pool thread or opened at once on the
 * caller's connection. generateDDLs then assembles the children's DDL. The lists are shared
 * instance state, so the query must finish before the loops in open read them.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLThread;

import java.sql.SQLException;
import java.util.Vector;

/**
 * DatabaseMetaContainer obtains and fills up the database list depending upon user input and
 * assigns it to DatabaseContainer objects.
 */

public class DatabaseMetaContainer extends DDLBaseContainer {
  /** List of databases in temporary state. */
  private Vector _tempDatabases;

  /** List of databases in an archive state. */
  private Vector _archiveDatabases;

  /** List of databases in open state. */
  private Vector _databases;

  /** Identifies instances if databases in temporary state are to be processed. */
  private boolean _isTempDB;

  /** Identifies instances if databases in an  archive  state are to be processed. */
  private boolean _isArchiveDB;

  /** Constructor for this class. This is called in sub-container scenarios. */
  public DatabaseMetaContainer(DDLBaseContainer cont) {
    // Delegating to the no-argument constructor first makes sure all three lists exist before the
    // parent is recorded. A sub-container's open recreates only two of them, so without this the
    // archive loop would meet a null list.
    this();
    _parent = cont;
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public DatabaseMetaContainer() {
    _databases = new Vector();
    _tempDatabases = new Vector();
    _archiveDatabases = new Vector();
  }

  /** Creates a DatabaseContainer for each of the databases and generates their DDL. */
  public void open(ASConnection conn) {
    // This may be null, in which case parseAndGetDatabases falls back to the connection's default
    // database.
    String objName = _ddlGlobalParameters.getObjectName();

    // Temporary databases need ASE 12.5.0.3 or later, archive databases 12.5.4 up to (not including) 15
    _isTempDB = conn.getServerVersion().compareTo("12.5.0.3") >= 0;
    _isArchiveDB = conn.getServerVersion().compareTo("12.5.4") >= 0 && conn.getServerVersion().compareTo("15") < 0;

    // The extended types OD, OU and OA each select one database category in parseAndGetDatabases.
    // On a server without temporary database support only a warning is raised, and the single
    // fallback query runs regardless of the extended type.
    if (!_isTempDB && _ddlGlobalParameters.getExtendedObjectType() != null &&
        (_ddlGlobalParameters.getExtendedObjectType().equals("OD") ||
         _ddlGlobalParameters.getExtendedObjectType().equals("OU") ||
         _ddlGlobalParameters.getExtendedObjectType().equals("OA"))) {
      new DDLBaseException("DB1", "INVALID_DB_EXTENDED_TYPE_WARNING",
          DDLBaseException.WARNING,
          _ddlGlobalParameters.getExtendedObjectType());
    }

    // Only a top-level container queries the server. As a sub-container the lists are emptied, so
    // no children are created and the DDL string ends up empty.
    if (_parent == null) {
      parseAndGetDatabases(objName, conn);
    }
    else {
      _databases = new Vector();
      _tempDatabases = new Vector();
    }

    // Each element is the String[] of one result row: name, owner, status, status2,
    // def_remote_loc. A free pool thread takes the container for later processing; otherwise it is
    // opened synchronously on this connection before the next row. Either way it is added to
    // _children so that generateDDLs sees it.
    for (int i = 0; i < _databases.size(); i++) {
      DatabaseContainer dbCont = new DatabaseContainer((String []) _databases.elementAt(i), this,
                                                           _ddlGlobalParameters);
      DDLThread thread = _threadPool.getFreeThread();
      if (thread != null) {
        thread.setContainer(dbCont);
      }
      else {
        dbCont.open(conn);
      }
      _children.addElement(dbCont);
    }

    // Temporary databases are tagged with database type 1 before being opened or queued, so the
    // child knows its category before any work starts on it.
    for (int i = 0; i < _tempDatabases.size(); i++) {
      DatabaseContainer dbCont = new DatabaseContainer((String []) _tempDatabases.elementAt(i), this,
                                                           _ddlGlobalParameters);
      dbCont.setDatabaseType((short) 1);
      DDLThread thread = _threadPool.getFreeThread();
      if (thread != null) {
        thread.setContainer(dbCont);
      }
      else {
        dbCont.open(conn);
      }
      _children.addElement(dbCont);
    }
    
    // Archive databases follow the same pattern but are tagged with type 2; ordinary databases are
    // never tagged here.
    for (int i = 0; i < _archiveDatabases.size(); i++) {
        DatabaseContainer dbCont = new DatabaseContainer((String []) _archiveDatabases.elementAt(i), this,
                                                             _ddlGlobalParameters);
        dbCont.setDatabaseType((short) 2);
        DDLThread thread = _threadPool.getFreeThread();
        if (thread != null) {
          thread.setContainer(dbCont);
        }
        else {
          dbCont.open(conn);
        }
        _children.addElement(dbCont);
      }

    // There are three outcomes. If children exist, their DDL is combined. If a top-level run found
    // nothing, the output is empty, the pool status is updated and the global DDL status is set to
    // 1. If a sub-container found nothing, only the output is blanked.
    if (_children.size() > 0) {
      generateDDLs();
    }
    else if (_children.size() ==0 && _parent == null) {
      _ddlString = "";
      setThreadPoolStatus();
      _ddlGlobalParameters.setDDLStatus((byte) 1);
    } else {
      _ddlString = "";
    }
  }

  /**
   * Fetches all available databases matching the given object name, or the default database if no
   * name is given. The matching values are retrieved from the <code>master.dbo.sysdatabases</code> table.
   */
  private void parseAndGetDatabases(String objctName, ASConnection conn) {

    // With no name given, only the connection's default database is looked up. Otherwise the name
    // is used unchanged as a LIKE pattern, so a value such as "%" matches every database.
    if (objctName == null) {
      objctName = super.getDefaultDatabaseName(conn);
    }

    ASResultSet rsQuery = null;

    try {
      rsQuery = new ASResultSet(conn);
      String params[] = {objctName, _ddlGlobalParameters.getUserName()};

      // Servers without temporary database support skip all category filtering and run the single
      // query in the else branch.
      if (_isTempDB) {
        String extendedObjectType = _ddlGlobalParameters.getExtendedObjectType();
        // A null or "%" extended type runs all three queries in turn, while OU, OD and OA each run
        // just one. For example, "OD" fills only _tempDatabases and leaves _databases and
        // _archiveDatabases empty.
        if (extendedObjectType == null || extendedObjectType.equals("%") || extendedObjectType.equals("OU")) {
          /*
           * Databases that are not offline (status & 32), excluding tempdb,
           * temporary databases (status3 & 256) and archive databases (status3 & 4194304)
           */
          rsQuery.open(ASQueryParser.parseQuery("SELECT name, suser_name(suid) as owner, " +
                                                          "status, status2, def_remote_loc FROM master.dbo.sysdatabases " +
                                                          "WHERE name like ''{0}'' " +
                                                          "AND (status & 32) != 32 " +
                                                          "AND (status & 256) != 256 " +
                                                          "AND name != ''tempdb'' "  +
                                                          "AND  status3 & 256 != 256 " +
                                                          "AND status3 & 4194304 != 4194304 "+
                                                          "ORDER BY 1", params),
                                                          "DATABASES_OF_LOGIN_QUERY+TEMP_DB_FILTER+ORDER_BY");


          // The rows must be drained into the list before the next query reopens rsQuery, because
          // the same result set object serves all three queries.
          while (rsQuery.getNextRow()) {
           _databases.addElement(rsQuery.getColumnsAsArray());
          }
        }
        if (extendedObjectType == null || extendedObjectType.equals("%") || extendedObjectType.equals("OD")) {
          /*
           * Temporary databases that are not offline, together with tempdb
           */
          rsQuery.open(ASQueryParser.parseQuery("SELECT name, suser_name(suid) as owner, " +
                                                          "status, status2, def_remote_loc FROM master.dbo.sysdatabases " +
                                                          "WHERE name like ''{0}'' " +
                                                          "AND (status & 32) != 32 " +
                                                          "AND status3 & 256 = 256 " +
                                                          "UNION "+
                                                          "SELECT name, suser_name(suid) as owner, " +
                                                          "status, status2, def_remote_loc FROM master.dbo.sysdatabases " +
                                                          "WHERE name like ''{0}'' "  +
                                                          "AND (status & 32) != 32 "+
                                                          "AND name = ''tempdb'' "+
                                                          "ORDER BY 1", params),
                                                          "TEMP_DBS_OPEN_QUERY+ORDER_BY");


          // tempdb is excluded from the ordinary list above and added here through the UNION, so
          // when it matches the pattern and is online it lands among the temporary databases.
          while (rsQuery.getNextRow()) {
            _tempDatabases.addElement(rsQuery.getColumnsAsArray());
           }
        }
        if (extendedObjectType == null || extendedObjectType.equals("%") || extendedObjectType.equals("OA")) {
          /*
           * Archive databases that are not offline
           */
            rsQuery.open(ASQueryParser.parseQuery("SELECT name, suser_name(suid) as owner, " +
                                                                  "status, status2, def_remote_loc FROM master.dbo.sysdatabases "+ 
                                                                  "WHERE name like ''{0}'' "+
                                                                  "AND (status & 32) != 32 "+
                                                                  "AND status3 &  4194304 =  4194304 "+ 
                                                                  "ORDER BY 1", params), 
                                                                  "ARCHIVE_DBS_OPEN_QUERY+ORDER_BY");
            
            // Archive rows are kept in their own list so that open can tag them with type 2.
            while (rsQuery.getNextRow()) {
                _archiveDatabases.addElement(rsQuery.getColumnsAsArray());
               }
        }
      }
      else {
        /*
         * Databases that are not offline (status & 32) and without status bit 256
         */
        rsQuery.open(ASQueryParser.parseQuery("SELECT name, suser_name(suid) as owner, status, status2, def_remote_loc " +
                                                        "FROM master.dbo.sysdatabases "+
                                                        "WHERE name like ''{0}'' " +
                                                        "AND (status & 32) != 32 "+
                                                        "AND (status & 256) != 256", params),
                                                        "DATABASES_OF_LOGIN_QUERY");


       // On servers without temporary database support every matching database goes into
       // _databases, so no child is tagged as temporary or archive.
       while (rsQuery.getNextRow()) { 
        _databases.addElement(rsQuery.getColumnsAsArray());
}
      }
    }
    catch (SQLException e) {
      // A SQL failure leaves the lists holding whatever rows were read before it, and open still
      // builds children from them.
      new DDLBaseException("DB2", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("DB3", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    /* If there are no databases of the given name for the given user */
    if (_databases.size() == 0 && _tempDatabases.size() == 0 && _archiveDatabases.size() == 0 && _parent == null) {
       new DDLBaseException("DB4", "DATABASE_NOT_FOUND_ERROR", DDLBaseException.ERROR,
                            _ddlGlobalParameters.getObjectName());
       return;

    }
  }
}
