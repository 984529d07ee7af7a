/*
 * Finds encryption keys by joining a database's sysencryptkeys, sysobjects and sysusers tables,
 * and makes one EncryptedKeyItem per key. At top level, open splits the dotted object name into
 * database, owner and key parts. It resolves an ambiguous two-part name by asking checkValidity
 * whether the first part is a user in the database. As a sub-container it takes the parent's
 * database and every key. The same ASResultSet serves the validity checks and the main query, so
 * the checks must finish first. Items are queued on free pool threads or opened directly, then
 * combined by generateDDLs.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGlobalParameters;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.item.EncryptedKeyItem;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Abstracts for Encryption Key DDL generation.
 *
 */
public class EncryptedKeyContainer extends DDLBaseContainer {
  /** Dependency string. */
  private StringBuffer strDepenceyString = new StringBuffer();
  private boolean _isValueRequired;

  /**
   * Constructor for this class. This is called in sub-container scenarios.
   *
   * @param cont parent container
   * @param globalParams DDLGlobalParameters
   */
  public EncryptedKeyContainer(DDLBaseContainer cont, DDLGlobalParameters globalParams) {
    _parent = cont;
    setDDLGlobalParameters(globalParams);
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public EncryptedKeyContainer() {
  }

  /** Generates the DDL for Encryption Key. */
  public void open(ASConnection conn) {
    ASResultSet rsQuery = null;
    String dbName = "";
    String targetObjName = null;
    // Despite its name, this holds the owner pattern: it fills {1}, which the query matches
    // against u.name, and "%" means any owner.
    String eKeyName = "%";
    String params[] = null;
    try {
      rsQuery = new ASResultSet(conn);

      if (_parent == null) {
        // check whether Encryption Objects are applicable on this server
        if (!conn.isEncryptionKeyApplicable()) {
          new DDLBaseException("EK1", "ENCRYPTED_KEY_NOT_APPLICABLE_ERROR",
                               DDLBaseException.FATAL);
        }
        Vector groups = new Vector();
        String obj = _ddlGlobalParameters.getObjectName();
        // The name is split on every dot, so "db1.dbo.k1" becomes [db1, dbo, k1] and "k1" becomes
        // [k1], and a trailing dot adds no empty group. An empty name leaves groups empty, so the
        // lookup at groups.size() - 1 throws and lands in the EK3 catch.
        while (obj.length() > 0) {
          if (obj.indexOf('.') == -1) {
            groups.addElement(obj);
            break;
          }
          else {
            String str = obj.substring(0, obj.indexOf('.'));
            obj = obj.substring(str.length() + 1);
            groups.addElement(str);
          }
        }

        // Three parts are read as database, owner and key. A name with more than three parts
        // matches neither branch and keeps only its last part as the key.
        if (groups.size() == 3) {
          dbName = (String)groups.elementAt(0);
          eKeyName = (String)groups.elementAt(1);
          targetObjName = (String)groups.elementAt(2);
        }
        else if (groups.size() == 2) {
          dbName = _ddlGlobalParameters.getDatabaseName();
          String owner = (String)groups.elementAt(0);
          if (dbName == null) {
            dbName = getDefaultDatabaseName(conn);
            if (checkValidity(dbName, owner, rsQuery) || owner.indexOf("%") != -1) {
              eKeyName = (String)groups.elementAt(0);
            }
            else {
              dbName = (String)groups.elementAt(0);
            }
          }
          else {
            // When x equals the database given in the parameters and is also a user there, the
            // name cannot be resolved and an error is raised. Otherwise x is taken as the
            // database, which it already equals.
            if (owner.equals(dbName)) {
              if (checkValidity(dbName, owner, rsQuery)) {
                new DDLBaseException("EK2", "DATABASE_TABLE_NAME_ERROR",
                                     DDLBaseException.ERROR);
              }
              else {
                dbName = owner;
              }
            }
            else {
              if (checkValidity(dbName, owner, rsQuery) || owner.indexOf("%") != -1) {
                eKeyName = (String)groups.elementAt(0);
              }
              else {
                dbName = owner;
              }
            }
          }
        }
        // The key is always the last part, so this also overwrites the three-part assignment above
        // with the pattern-adjusted value.
        targetObjName = ignorePatternCharacters( (String)groups.elementAt(groups.size() - 1));
        // A one-part name leaves dbName empty, so it comes from the database parameter or, failing
        // that, the connection's default database.
        if (dbName.equals("")) {
          dbName = _ddlGlobalParameters.getDatabaseName();
          if (dbName == null) {
            dbName = super.getDefaultDatabaseName(conn);
          }
        }
      }
      else {
        // As a sub-container, every key in the parent's database is listed, with the owner pattern
        // left as "%".
        dbName = _parent._name;
        targetObjName = "%";
      }
    }
    catch (Exception e) {
      new DDLBaseException("EK3", e, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    try {
      if (rsQuery != null) {
        params = new String[] {
            dbName, eKeyName, targetObjName};
        // isnull substitutes fixed defaults when a key row lacks a length, status or type. These
        // eight columns, together with dbName, are what each EncryptedKeyItem receives.
        rsQuery.open(ASQueryParser.parseQuery(
            "select o.name, u.name, isnull(k.eklen,128), isnull(k.status,0), isnull(k.type,0), o.id, k.value, k.eksalt " +
            "from {0}.dbo.sysencryptkeys k, " +
            "{0}.dbo.sysobjects o, " +
            "{0}.dbo.sysusers u " +
            "where k.id = o.id " +
            "and u.uid = o.uid " +
            "and o.type=''EK'' " +
            "and u.name like ''{1}'' " +
            "and o.name like ''{2}''",
            params), "SELECT_ENCRYP_KEYS_QUERY");

      }

    }
    catch (SQLException e) {
      new DDLBaseException("EK4", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EK5", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    // The flag is set only for extended type OD and is never cleared here; isValueRequired exposes
    // it.
    if (_ddlGlobalParameters.getExtendedObjectType() != null && _ddlGlobalParameters.getExtendedObjectType().equals("OD")) {
        _isValueRequired = true;
    }
    
    int retrievedObjects = 0;
    try {
      while (rsQuery.getNextRow()) {
        String[] FinalParams = rsQuery.getColumnsAsArray();
        EncryptedKeyItem retObj = new EncryptedKeyItem(FinalParams, dbName, this);
        retrievedObjects++;
        DDLThread thread = _threadPool.getFreeThread();
        if (thread != null) {
          thread.setItem(retObj);
        }
        else {
          retObj.open(conn);
        }
        _children.addElement(retObj);
      }
      if (rsQuery != null) {
        rsQuery.close();
      }
    }
    catch (SQLException e) {
      new DDLBaseException("EK6", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EK7", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }
    // The not-found message shows the resolved database, owner pattern and key pattern joined with
    // dots, for example "db1.%.k1".
    if (retrievedObjects == 0 && _parent == null) {
      new DDLBaseException("EK8", "ENCRYPTED_KEY_NOT_FOUND_ERROR",
                           DDLBaseException.ERROR,
                           (new StringBuffer()).append(dbName).append(".").append(eKeyName).append(".").
                           append(targetObjName).toString());
    }

    rsQuery = null;

    // There are three outcomes. If items exist, their DDL is combined. An empty top-level run
    // blanks the output, updates the pool status and sets the global DDL status to 1. An empty
    // sub-container just blanks the output.
    if (retrievedObjects > 0) {
      generateDDLs();
    } else if (retrievedObjects == 0 && _parent == null) {
      _ddlString = "";
      setThreadPoolStatus();
      _ddlGlobalParameters.setDDLStatus((byte) 1);
    }
    else{
    	_ddlString = "";	
    }

  }

/**
 * @return whether the key value is required
 */
public boolean isValueRequired() {
	return _isValueRequired;
}

  /**
   * @param dbName String
   * @param userName String
   * @param rsQuery ASResultSet
   * @return boolean
   */
  private boolean checkValidity(String dbName, String userName, ASResultSet rsQuery) {
    // Returns true only when exactly one sysusers row in dbName has exactly this name. No row, a
    // query failure or a null result set all give false.
    boolean isValid = false;
    String params[] = {
        dbName, userName};
    int count = 0;
    try {
      if (rsQuery != null) {
        // This reopens the caller's shared result set and discards whatever it held, which is why
        // open calls this before the main key query.
        rsQuery.open(ASQueryParser.parseQuery("SELECT name FROM {0}..sysusers " +
                                              "WHERE name = ''{1}''",
                                              params), "VERIFY_USERNAME");

      }
      while (rsQuery.getNextRow()) {
        count = count + 1;
      }
    }
    catch (SQLException e) {
      new DDLBaseException("EK9", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EK10", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }
    if (count == 1) {
      isValid = true;
    }
    return isValid;
  }

  /**
   * @param conn ASConnection
   * @param dbName String
   * @return String
   */
  private String getSystemPasswordDDL(ASConnection conn, String dbName) {
    StringBuffer strBuff = new StringBuffer();
    try {
      ASResultSet rsQuery = new ASResultSet(conn);
      String query = "select passwd = char_value, value = object_info1 from {0}.dbo.sysattributes " +
                     "where class=25 and attribute = 0 and object_type = ''EC'' ";
      String params[] = {dbName};

      rsQuery.open(ASQueryParser.parseQuery(query, params), "SYSTEM_ENCRYP_PASSWORD");

      if (rsQuery.getNextRow()) {
        // Appending System Password
        strBuff.append("-- System Encryption password").append("\n");
        strBuff.append("sp_encryption 'system_encr_passwd'").append(",").append(" ").
            append(rsQuery.getColumnString("passwd")).append(",").append(" ").
            append("NULL").append(",").append(" ").append("3").append(",").append(" ").
            append(rsQuery.getColumnString("value")).append("\n");
      }
      strBuff.append("go ").append("\n\n");
    }
    catch (SQLException e) {
      new DDLBaseException("EK11", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("EK12", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    return strBuff.toString();
  }
}
