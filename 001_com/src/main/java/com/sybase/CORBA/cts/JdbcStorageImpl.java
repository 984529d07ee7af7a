/*
 * Persists component state in a relational table over JDBC, in one of two modes chosen by the
 * table= option. In the default mode each object is one row holding its key and its marshalled
 * state as an opaque blob, split across four varbinary slots or one image column. In map mode
 * (table=map:...) the key and state IDL TypeCodes are flattened into typed columns, and each field
 * is bound to its own SQL column; this mode adds optional timestamp or value-based optimistic
 * updates and custom finder queries run through invoke. init must run first: it parses options and
 * repository properties, builds the SQL strings, probes the database and creates missing tables.
 * create, find, load, store and remove then each borrow a connection from the named cache, mark
 * the transaction rollback-only on most failures and release the connection in a finally block.
 */
package com.sybase.CORBA.cts;

import BCD.BinaryHelper;
import BCD.ConvertBCD;
import BCD.Decimal;
import BCD.DecimalHelper;
import BCD.Money;
import BCD.MoneyHelper;

import CtsComponents.CreateException;
import CtsComponents.FinderException;
import CtsComponents.ObjectCache;
import CtsComponents.ObjectCacheHelper;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextHelper;
import CtsComponents.ObjectData;
import CtsComponents.RemoveException;
import CtsComponents.StorageKey;

import MJD.ConvertMJD;
import MJD.DateHelper;
import MJD.TimeHelper;
import MJD.TimestampHelper;

import com.sybase.CORBA.ResetCount;
import com.sybase.CORBA.UserException;
import com.sybase.CORBA.utf.BinaryToString;
import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

//------------------------------------------------------------------------------
// JdbcStorageImpl is a persistence store service over JDBC.
// It will auto-create the needed database table (and next-key table) if it
// does not exist.
// All SQL (including table creation code) is issued as if it were an
// Adaptive Server database.
//-----------------------------------------------------------------------------

public class JdbcStorageImpl {

  /**
   * Named JDBC connection cache picked by the cache= option, JavaCache by default; every operation
   * borrows from it, and release hands connections back to it.
   */
  private JCMCache _connCache;
  /**
   * Stays null unless the component's ps.cache property is CtsComponents/ObjectCache; when set,
   * map-mode finds and cached finder queries push the rows they load into it.
   */
  private ObjectCache _objectCache;
  /**
   * Persistence table name from table=, with any map: prefix already removed; when null, init
   * creates no tables.
   */
  private String _psTable;
  /**
   * Next-key table and its integer column, parsed from nk=; both stay null when no next-key table
   * is configured, and then create never generates keys.
   */
  private String _nkTable;
  private String _nkField;
  /**
   * Reservation pair built once in init: the update adds _nkBatchSize to the counter, and the
   * select then reads the new value back.
   */
  private String _nkUpdateSQL;
  private String _nkSelectSQL;
  private String _createSQL;
  private String _findSQL;
  private String _loadSQL;
  private String _storeSQL;
  private String _removeSQL;
  /**
   * Largest map-mode update statement built so far, used as the starting StringBuffer capacity for
   * the next one; it starts at zero and only grows.
   */
  private int _maxStoreSQL;
  private static final byte[] NO_TIMESTAMP = new byte[0];

  /**
   * One flattened database column of a key, state or finder-parameter TypeCode. type is this
   * class's own code (1 boolean through 16 MJD timestamp, plus LONGLONG and ULONGLONG) and picks
   * the branch in mapGet, mapSet and getColumnSyntax; sqlType is the java.sql.Types value used for
   * setNull. field is the dotted IDL member path and name the SQL column. isNull means a boolean
   * flag follows the value in the marshalled stream; skip keeps a state column out of inserts and
   * updates.
   */
  class Column {
    String field;
    String name;
    int type;
    int sqlType;
    String sqlTypeName;
    boolean isNull;
    boolean skip;
    TypeCode tc;
  }

  /**
   * A custom query parsed by mapQuery. query is JDBC text with ? placeholders, params are the
   * columns decoded from the request stream, and count is the number of placeholders. index maps
   * each 1-based placeholder number to the 1-based position of its column in params. multi is
   * false when the first result member is an object reference, so only one row is returned. cache
   * means the select also returns full rows for the object cache.
   */
  class Finder {
    String name;
    String query;
    boolean multi;
    Column[] params;
    int count;
    Hashtable index;
    boolean cache;
  }

  /**
   * Keys _nextKey.._endBatch are reserved in memory, and getNextKey reserves _nkBatchSize more
   * when they run out. _endBatch starts at zero, below _nextKey, so the first call always goes to
   * the next-key table.
   */
  private int _nkBatchSize = 100;
  private int _nextKey = 1;
  private int _endBatch;
  /**
   * SQL type of ps_key in the default table layout; the table is created with it, and it decides
   * whether keys are bound as strings.
   */
  private String _key;
  /**
   * True when _key is a char or varchar type; setKey then binds the key as a string instead of raw
   * bytes.
   */
  private boolean _stringKey;
  /**
   * Set by the transient option: load deletes the row after reading it, and store recreates a row
   * that its update did not find.
   */
  private boolean _transient;
  /**
   * Timestamp column name for map-mode optimistic updates. _tsLength is its size in bytes, and at
   * most one of the three kind flags is true; init clears all three when there is no timestamp
   * column.
   */
  private String _ts;
  private int _tsLength;
  private boolean _binaryTS;
  private boolean _numberTS;
  private boolean _sybaseTS;
  /**
   * Passed to every getConnection call except the probe in init, which uses 3; wait gives 2 (the
   * default), nowait 1 and force 3.
   */
  private int _flags;
  private boolean _sybaseDB;
  private boolean _sybaseASE;
  /**
   * When true, mapStoreSQL guards each update with the old timestamp, or with every old state
   * value, so a row changed by someone else updates zero rows.
   */
  private boolean _optimistic;
  private static byte[] EMPTY_BYTES = new byte[0];

  // internal type codes for 64-bit integer columns
  private static final int LONGLONG = 20;
  private static final int ULONGLONG = 21;

  private Repository _jr;
  private String _component;
  private String _home;
  private boolean _debug;
  /**
   * True when table= carried the map: prefix; it selects the map-mode SQL builders and per-column
   * binding.
   */
  private boolean _map;
  /**
   * Key and state TypeCodes parsed from the key.tc and state.tc properties, read only in map mode.
   */
  private TypeCode _keyTC;
  private TypeCode _stateTC;
  /**
   * Flattened columns in marshalling order. This order must match the CDR layout of the key and
   * state, because mapSet and mapGet read and write those streams strictly in sequence.
   */
  private Column[] _keyColumns;
  private Column[] _stateColumns;
  /**
   * Finders keyed by query name and by its cts and ejb aliases, all pointing at the same Finder.
   */
  private Hashtable _finders;

  /**
   * Shared by all instances and used only to mark the current transaction rollback-only when an
   * operation fails.
   */
  private static ObjectContext _context = null;

  static {
    _context = ObjectContextHelper.narrow(ORB.init(new String[] {
      "-org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB"}, null).
      string_to_object("pseudo://cpp/libjdispatch/Jaguar/ObjectContext"));
  }

//------------------------------------------------------------------------------
// example initialization string:
//
// cache=JavaCache,key=guid,
//   table=cts_example,nk=cts_example,
//   wait|nowait|force,transient
//-----------------------------------------------------------------------------
  public void init(String options) {
    // Every option gets its default here before parsing, so a setting missing from options falls
    // back to 4-byte integer timestamps, wait flags, optimistic updates and a varbinary(255) key.
    try {
      String cacheName;
      String nk;

      _component = "?";
      cacheName = null;
      _connCache = null;
      _objectCache = null;
      _psTable = null;
      _nkTable = null;
      _key = "varbinary(255)";
      _stringKey = false;
      _transient = false;
      _ts = null;
      _tsLength = 4;
      _numberTS = true;
      _binaryTS = false;
      _sybaseTS = false;
      _flags = 2;
      _sybaseDB = false;
      _sybaseASE = false;
      _optimistic = true;

      // Options are comma-separated and each token is trimmed; unknown tokens are ignored. comp=
      // is tested outside the else-if chain, and that is harmless because no other branch matches
      // a comp= token.
      StringTokenizer accom = new StringTokenizer(options, ",");
      while (accom.hasMoreTokens()) {
        String token = accom.nextToken().trim();
        if (token.startsWith("comp=")) {
          _component = token.substring(5);
        }
        if (token.startsWith("cache=")) {
          cacheName = token.substring(6);
        } else if (token.startsWith("table=")) {
          _psTable = token.substring(6);
          // The map: prefix is matched case-insensitively, so "table=MAP:Orders" selects map mode
          // with table Orders.
          _map = _psTable.toLowerCase().startsWith("map:");
          if (_map) {
            _psTable = _psTable.substring(4);
          }
        } else if (token.startsWith("key=")) {
          _key = token.substring(4);
        } else if (token.startsWith("nk=")) {
          // The text after the last dot is the column name. "nk=db.keys.next" gives table
          // "db.keys" and column "next". "nk=cts_nk" gives column "next_key", because the name has
          // an underscore, and "nk=Keys" gives "nextKey".
          nk = token.substring(3).trim();
          int p = nk.lastIndexOf(".");
          if (p == -1) {
            _nkTable = nk;
            _nkField = "";
          } else {
            _nkTable = nk.substring(0, p);
            _nkField = nk.substring(p+1);
          }
          if (_nkField.equals("")) {
            if (_nkTable.indexOf("_") != -1) {
              _nkField = "next_key";
            } else {
              _nkField = "nextKey";
            }
          }
          // "nk=" or "nk=.col" leaves an empty table name, which turns key generation off.
          if (_nkTable.equals("")) {
            _nkTable = null;
            _nkField = null;
          }
        } else if (token.equals("transient")) {
          _transient = true;
        } else if (token.startsWith("force")) {
          _flags = 3;
        } else if (token.startsWith("nowait")) {
          _flags = 1;
        } else if (token.startsWith("wait")) {
          _flags = 2;
        }
      }

      if (cacheName == null) {
        cacheName = "JavaCache";
      }
      // "key=string" is shorthand for varchar(255). Any key type starting with char or varchar
      // switches setKey to string binding.
      if (_key.equals("string")) {
        _key = "varchar(255)";
      }
      if (_key.startsWith("char") || _key.startsWith("varchar")) {
        _stringKey = true;
      }
      
      // With nk=cts_nk this builds "update cts_nk set next_key = next_key + 100" and "select
      // next_key from cts_nk".
      if (_nkTable != null) {
        _nkUpdateSQL = new StringBuffer("update ").
          append(_nkTable).append(" set ").
          append(_nkField).append(" = ").
          append(_nkField).append(" + ").
          append(_nkBatchSize).toString();
        _nkSelectSQL = new StringBuffer("select ").
          append(_nkField).append(" from ").
          append(_nkTable).toString();
      }

      _finders = new Hashtable();

      // Component properties come from the Jaguar repository under the comp= name, or "?" when
      // none was given.
      ORB orb = ORB.init(new String[] {"-org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB"}, null);
      _jr = RepositoryHelper.narrow(orb.string_to_object("Jaguar/Repository"));
      Property[] properties = _jr.lookup("Component", _component);
      for (int i=0; i<properties.length; i++) {
        Property p = properties[i];
        if (p.name.equals("com.sybase.jaguar.component.debug")) {
          _debug = p.value.equals("true");
        }
        if (p.name.equals("com.sybase.jaguar.component.home")) {
          _home = p.value;
        }
        if (_map && p.name.equals("com.sybase.jaguar.component.key.tc")) {
          _keyTC = com.sybase.CORBA.TypeCode.get(p.value);
        }
        if (_map && p.name.equals("com.sybase.jaguar.component.state.tc")) {
          _stateTC = com.sybase.CORBA.TypeCode.get(p.value);
        }
        // The object cache is narrowed from its pseudo reference and initialised with
        // "comp=<component>" before any finder can use it.
        if (p.name.equals("com.sybase.jaguar.component.ps.cache")) {
          if (p.value.equals("CtsComponents/ObjectCache")) {
            _objectCache = ObjectCacheHelper.narrow(orb.string_to_object(
              "pseudo://cpp/libjdispatch/CtsComponents/ObjectCache"));
            _objectCache.init(new StringBuffer("comp=").append(_component).toString());
          }
        }
        // A blank timestamp property counts as no timestamp column.
        if (p.name.equals("com.sybase.jaguar.component.timestamp")) {
          _ts = p.value.trim();
          if (_ts.equals("")) {
            _ts = null;
          }
        }
        // The value is edited in place. "binary(16)" becomes "binary 16", then "16" after the
        // prefix is cut, so _tsLength is 16 with binary timestamps. "sybase(8)" gives 8 with
        // Adaptive Server timestamps, and a plain "4" keeps integer timestamps; a non-numeric rest
        // throws NumberFormatException.
        if (p.name.equals("com.sybase.jaguar.component.ts.length")) {
          if (p.value.length() > 0) {
            p.value = p.value.replace('(', ' ');
            p.value = p.value.replace(')', ' ');
            p.value = p.value.toLowerCase().trim();
            if (p.value.startsWith("binary")) {
              p.value = p.value.substring(6);
              _binaryTS = true;
              _numberTS = false;
              _sybaseTS = false;
            }
            if (p.value.startsWith("sybase")) {
              p.value = p.value.substring(6);
              _binaryTS = false;
              _numberTS = false;
              _sybaseTS = true;
            }
            p.value = p.value.trim();
            _tsLength = Integer.parseInt(p.value);
          }
        }
      }

      // Map-mode setup runs in this order because isKeyColumn and checkStateForKeyColumnsOrTS need
      // _keyColumns, and mapQuery needs the final columns and _ts.
      if (_map) {
        if (_keyTC == null) {
          throw new org.omg.CORBA.INITIALIZE("missing key.tc for " + _component);
        }
        if (_stateTC == null) {
          throw new org.omg.CORBA.INITIALIZE("missing state.tc for " + _component);
        }
        _keyColumns = getColumns(_keyTC, true, properties);
        _stateColumns = getColumns(_stateTC, false, properties);
        // State columns whose SQL name matches a key column or the timestamp are marked skip, so
        // they are not written twice in inserts and updates.
        checkStateForKeyColumnsOrTS ();
        if (_ts != null) {
          // A timestamp that names a key column, or the word "none", removes the timestamp column
          // and also turns off the value-based guard.
          if (isKeyColumn(_ts) || _ts.equals("none")) {
            _optimistic = false;
            _ts = null;
          }
        }
        for (int i=0; i<properties.length; i++) {
          Property p = properties[i];
          // "mapQuery:" is 9 characters, so a property named mapQuery:findByName registers a
          // finder called findByName; a bare "mapQuery:" is ignored.
          if (p.name.startsWith("mapQuery:") && p.name.length() > 9) {
            mapQuery(p.name.substring(9), p.value, properties);
          }
        }
      }

      // Clearing the flags keeps getCreateSyntax from emitting a timestamp column when none is
      // configured.
      if (_ts == null) {
        _numberTS = false;
        _binaryTS = false;
        _sybaseTS = false;
      }

      // In map mode the store statement is built on each call by mapStoreSQL, because its set list
      // depends on which columns changed.
      if (_map) {
        _createSQL = mapCreateSQL();
        _findSQL = mapFindSQL();
        _loadSQL = mapLoadSQL();
        _storeSQL = null;
        _removeSQL = mapRemoveSQL();
      } else {
        _createSQL = getCreateSQL();
        _findSQL = getFindSQL();
        _loadSQL = getLoadSQL();
        _storeSQL = getStoreSQL();
        _removeSQL = getRemoveSQL();
      }
    
      System.out.println(new StringBuffer("JdbcStorage.init: ").
        append(_component).append(" (cache=").append(cacheName).
        append(",table=").append(_psTable).
        append(_map ? "" : new StringBuffer(",key=").
          append(_key).toString()).append(")").toString());

      _connCache = JCM.getCacheByName(cacheName);
      Connection cstore = null;
      try {
        cstore = _connCache.getConnection(3);

        Statement is = null;
        try {
          is = cstore.createStatement();
          // The probe succeeds only on servers that understand @@version. A failure is swallowed
          // and leaves both flags false, which also skips table creation.
          is.executeQuery("select @@version").close();
          is.close();
          _sybaseDB = true;
          _sybaseASE = true;
        } catch (SQLException ex) {
        }
        // Tables are auto-created only on Adaptive Server and only when table= was given; "U" is
        // the sysobjects type code that exists matches.
        if (_sybaseDB && (_psTable != null)) {
          init(cstore, _psTable, "U");
        }
      } catch (Throwable ex) {
        // Any failure while probing or creating tables surfaces as PERSIST_STORE; the outer catch
        // wraps it again with the options string.
        ex.printStackTrace();
        throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
      } finally {
        release(cstore);
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
      throw new org.omg.CORBA.PERSIST_STORE(new StringBuffer("JdbcStorage.init(\"").
        append(options).append("\") - ").append(ex.toString()).toString());
    }
  }

  private synchronized void init(Connection conn, String name, String type)
    throws Exception
  {
    // The create statement is printed and then executed only when sysobjects has no object of that
    // name and type. The "P" branch runs sp_procxmode, but the only caller passes "U".
    if (!exists(conn, name, type)) {
      String syntax = getCreateSyntax();
      System.out.println(new StringBuffer("JdbcStorage.init: SQL: ").
        append(syntax).toString());
      PreparedStatement stmt = conn.prepareStatement(syntax);
      stmt.executeUpdate();
      stmt.close();

      if (type.equals("P")) {
        stmt = conn.prepareStatement(
          new StringBuffer("execute sp_procxmode ").
            append(name).append(", anymode\n").toString());
        stmt.executeUpdate();
        stmt.close();
      }
    }
      
    // The next-key table is created alongside the persistence table, with a single row seeded at
    // 1. The first reservation then raises it to 101 and hands out keys 1 to 100.
    if (name.equals(_psTable)) {
      if (_nkTable != null) {
        if (!exists(conn, _nkTable, type)) {
          PreparedStatement stmt = conn.prepareStatement(new StringBuffer(
            "create table ").append(_nkTable).append(" (").
              append(_nkField).append(" integer not null)").toString());
          stmt.executeUpdate();
          stmt.close();
        
          stmt = conn.prepareStatement(new StringBuffer(
            "insert into ").append(_nkTable).
              append(" values (1)").toString());
          stmt.executeUpdate();
          stmt.close();
        }
      }
    }
  }

  /**
   * Any matching sysobjects row makes the result true; name and type are bound as parameters, not
   * spliced into the SQL.
   */
  private boolean exists(Connection conn, String name, String type) throws Exception {
    ResultSet rs;
    PreparedStatement stmt;
    boolean ret = false;

    stmt = conn.prepareStatement(
      "select 1 from sysobjects where name = ? and type = ?");
    stmt.setString(1, name);
    stmt.setString(2, type);
    rs = stmt.executeQuery();
    while (rs.next()) {
      ret = true;
    }
    rs.close();
    stmt.close();
    return ret;
  }

  private Column[] getColumns(TypeCode tc, boolean isKey, Property[] properties)
	  throws Exception
  {
    // Flattens a TypeCode into columns in marshalling order. An empty key list is rejected,
    // because every map-mode statement filters on key columns and mapFindSQL reads _keyColumns[0];
    // an empty state list is allowed here.
    Vector v = new Vector();
    getColumns(v, "", tc, isKey, properties);
    Column[] cs = new Column[v.size()];
    v.copyInto(cs);
    if (cs.length == 0 && isKey) {
      throw new Exception(
        new StringBuffer("no key columns in type: ").append(tc).toString());
    }
    return cs;
  }

  private void getColumns(Vector v, String field, TypeCode tc, boolean isKey, Property[] properties)
	  throws Exception
  {
    Column c = new Column();
    c.field = field;
    // The name is resolved before the kind switch. Struct and alias kinds discard c and recurse
    // with the same field, so the name lookup repeats for the inner type.
    c.name = mapField(field, isKey, properties);

    // A mapped name may carry an explicit SQL type: "price_col [money]" gives column price_col,
    // and getColumnSyntax then writes money instead of the default type.
    int p = c.name.indexOf('[');
    if (p != -1 && c.name.endsWith("]")) {
      c.sqlTypeName = c.name.substring(p+1, c.name.length()-1).trim();
      c.name = c.name.substring(0, p).trim();
    }

    c.tc = tc;
    String id = tc.id();
    // These five repository IDs are matched before the kind switch, so their structs are stored as
    // one decimal, date, time or timestamp column instead of being split into members.
    if (id.equals("IDL:BCD/Decimal:1.0")) {
      c.type = 12;
      c.sqlType = java.sql.Types.DECIMAL;
    } else if (id.equals("IDL:BCD/Money:1.0")) {
      c.type = 13;
      c.sqlType = java.sql.Types.DECIMAL;
    } else if (id.equals("IDL:MJD/Date:1.0")) {
      c.type = 14;
      c.sqlType = java.sql.Types.DATE;
    } else if (id.equals("IDL:MJD/Time:1.0")) {
      c.type = 15;
      c.sqlType = java.sql.Types.TIME;
    } else if (id.equals("IDL:MJD/Timestamp:1.0")) {
      c.type = 16;
      c.sqlType = java.sql.Types.TIMESTAMP;
    } else {
      // Every other kind maps to one internal code, or throws through bad() for kinds that have no
      // single-column form.
      switch (tc.kind().value()) {
        // API types:
        case TCKind._tk_null:
          throw bad(tc);
        case TCKind._tk_void:
          throw bad(tc);
        // standard CORBA types:
        case TCKind._tk_short:
          c.type = 4;
          c.sqlType = java.sql.Types.SMALLINT;
          break;
        case TCKind._tk_long:
          c.type = 6;
          c.sqlType = java.sql.Types.INTEGER;
          break;
        case TCKind._tk_ushort:
          c.type = 5;
          c.sqlType = java.sql.Types.SMALLINT;
          break;
        case TCKind._tk_ulong:
          c.type = 7;
          c.sqlType = java.sql.Types.INTEGER;
          break;
        case TCKind._tk_float:
          c.type = 8;
          c.sqlType = java.sql.Types.REAL;
          break;
        case TCKind._tk_double:
          c.type = 9;
          c.sqlType = java.sql.Types.FLOAT;
          break;
        case TCKind._tk_boolean:
          c.type = 1;
          c.sqlType = java.sql.Types.TINYINT;
          break;
        case TCKind._tk_char:
          c.type = 2;
          c.sqlType = java.sql.Types.CHAR;
          break;
        // An octet is bound with setByte into a tinyint column, but its sqlType is SMALLINT, and
        // that type is used only for setNull.
        case TCKind._tk_octet:
          c.type = 3;
          c.sqlType = java.sql.Types.SMALLINT;
          break;
        case TCKind._tk_any:
          throw bad(tc);
        case TCKind._tk_TypeCode:
          throw bad(tc);
        case TCKind._tk_Principal:
          throw bad(tc);
        case TCKind._tk_objref:
          throw bad(tc);
        // c is set to null because the recursion adds the member columns itself, and the checks at
        // the end then add nothing for the struct.
        case TCKind._tk_struct:
          c = null; // skip column
          // special case #1: primitive types wrapped by struct:
          int count = tc.member_count();
          // A struct with one member named value is treated as that member: {value: long} becomes
          // one integer column under the outer field name.
          if (count == 1 && tc.member_name(0).equals("value")) {
            getColumns(v, field, tc.member_type(0), isKey, properties);
            break;
          }
          // For {value, isNull} the recursion adds the value column last, so element size()-1 is
          // that column, and it is marked nullable.
          if (count == 2 && tc.member_name(0).equals("value") &&
                            tc.member_name(1).equals("isNull")) {
            getColumns(v, field, tc.member_type(0), isKey, properties);
            ((Column) v.elementAt(v.size()-1)).isNull = true;
            break;
          }
          // general case:
          for (int i=0; i<count; i++) {
            String name = tc.member_name(i);
            TypeCode tc2 = tc.member_type(i);
            // The value member is left out only under the wrapper patterns above. The second test
            // compares isNull in any case, so a variant like "IsNull" also has its value member
            // left out.
            if (!( name.equals("value") &&
                   ( count == 1                     ||
                     ( count == 2 &&
                       i == 0 &&
                       tc.member_name(1).toLowerCase().equals("isnull")
                     )
                   )
            )) {
              getColumns(v, field.equals("") ? name : field+"."+name, tc2, isKey, properties);
            }
          }
          break;
        case TCKind._tk_union:
          throw bad(tc);
        // Enums are stored as their ordinal and share code 7 with unsigned long, so they are
        // marshalled with read_ulong and write_ulong.
        case TCKind._tk_enum:
          c.type = 7;
          c.sqlType = java.sql.Types.INTEGER;
          break;
        case TCKind._tk_string:
          c.type = 10;
          c.sqlType = java.sql.Types.VARCHAR;
          break;
        case TCKind._tk_sequence:
          // Only sequence<octet> has a column form, as binary data; sequences of any other element
          // type are rejected.
          if (tc.content_type().kind().value() == TCKind._tk_octet) {
            c.type = 11;
            c.sqlType = java.sql.Types.BINARY;
          } else {
            throw bad(tc);
          }
          break;
        case TCKind._tk_array:
          throw bad(tc);
        case TCKind._tk_alias:
          c = null; // skip column
          // An alias adds nothing itself; its content type is flattened under the same field.
          getColumns(v, field, tc.content_type(), isKey, properties);
          break;
        case TCKind._tk_except:
          throw bad(tc);
        case TCKind._tk_longlong:
          c.type = LONGLONG;
          c.sqlType = java.sql.Types.BIGINT;
          break;
        case TCKind._tk_ulonglong:
          c.type = ULONGLONG;
          c.sqlType = java.sql.Types.BIGINT;
          break;
        case TCKind._tk_longdouble:
          throw bad(tc);
        case TCKind._tk_wchar:
          c.type = 2;
          c.sqlType = java.sql.Types.CHAR;
          break;
        case TCKind._tk_wstring:
          c.type = 10;
          c.sqlType = java.sql.Types.VARCHAR;
          break;
        case TCKind._tk_fixed:
          throw bad(tc);
        case TCKind._tk_value:
          throw bad(tc);
        case TCKind._tk_value_box:
          throw bad(tc);
        case TCKind._tk_native:
          throw bad(tc);
        case TCKind._tk_abstract_interface:
          throw bad(tc);
        default:
          throw bad(tc);
      }
    }

    // A boolean field named like its predecessor plus isnull, _isnull or _is_null is folded into
    // that column. For fields amount and amountIsNull, uField "amountisnull" equals
    // "amount"+"isnull", so amount becomes nullable and no column is added for the flag.
    if (c != null) {
      String uField = c.field.replace('.', '_').toLowerCase();
      if (c.type == 1 &&
          (uField.endsWith("isnull") || uField.endsWith("_is_null")) &&
          v.size() > 0) {
        Column prior = (Column) v.elementAt(v.size()-1);
        String uPriorField = prior.field.replace('.', '_').toLowerCase();
        if (uField.equals(uPriorField + "isnull") ||
            uField.equals(uPriorField + "_isnull") ||
            uField.equals(uPriorField + "_is_null")) {
          prior.isNull = true;
          c = null;
        }
      }
    }

    if (c != null) {
      v.addElement(c);
    }
  }

  private boolean isKeyColumn (String name)
    {
      // Compares SQL column names exactly, not IDL field paths.
      int size = _keyColumns.length;
      for (int i=0;i<size;i++)
      {
        if (_keyColumns[i].name.equals(name)) return true;
      }
      return false;
    }

  private void checkStateForKeyColumnsOrTS ()
    {
      // Runs after both column lists exist and before _ts can be cleared at the caller, so a state
      // column that shares the timestamp's name is still skipped.
      int size = _stateColumns.length;
      for (int i=0;i<size;i++)
      {
        String tmp = _stateColumns[i].name;
	if (isKeyColumn(tmp) || ((_ts != null) && _ts.equals(tmp)))
	{
          _stateColumns[i].skip = true;
	}
      }
    }

  private Exception bad(TypeCode tc) {
    // Builds an exception for the caller to throw. The TypeCode's text goes into the message, so a
    // failed init shows which type was refused.
    return new Exception(
      new StringBuffer("Unsupported TypeCode for JdbcStorage: ").
        append(tc).toString());
  }

  private String mapField(String field, boolean isKey, Property[] properties) {
    // Looks up "mapField:<field>", adding "[key]" for key columns, with "[state]" in place of the
    // empty top-level state field. For key field id the property is "mapField:id[key]". Without a
    // property the name is the path with dots turned into underscores; an empty result becomes
    // primaryKey or objectData.
    String name = new StringBuffer("mapField:").
      append(isKey || !field.equals("") ? field : "[state]").
      append(isKey ? "[key]" : "").toString();
    String ret = field.replace('.', '_');
    for (int i=0; i<properties.length; i++) {
      Property p = properties[i];
      if (p.name.equals(name)) {
        ret = p.value;
      }
    }
    if (ret.equals("")) {
      ret = isKey ? "primaryKey" : "objectData";
    }
    return ret;
  }

  private void mapQuery(String name, String query, Property[] properties) throws Exception {
    Finder f = new Finder();
    // Builds comma lists of the key and state column names; these replace the [key] shorthand in
    // the query text.
    String keyCols = _keyColumns[0].name;
    for (int i=1; i<_keyColumns.length; i++) {
      keyCols = new StringBuffer(keyCols).append(",").
        append(_keyColumns[i].name).toString();
    }
    String stateCols = _stateColumns[0].name;
    for (int i=1; i<_stateColumns.length; i++) {
      stateCols = new StringBuffer(stateCols).append(",").
        append(_stateColumns[i].name).toString();
    }
    // "select [key]" is 12 characters and becomes "select k1,k2". The rest of the query is kept as
    // written.
    if (query.startsWith("select [key]")) {
      String rest = query.substring(12);
      String select = new StringBuffer("select ").
        append(keyCols).toString();
      // With an object cache the select also repeats the key columns, then the state columns and
      // the timestamp. With two key columns, invoke reads the key copy from column 3 and the state
      // from column 5.
      if (_objectCache != null) {
        select = new StringBuffer(select).append(",").append(keyCols).toString() +
          ","   + stateCols;
        if (_ts != null) {
          select = new StringBuffer(select).append(",").append(_ts).toString();
        }
        f.cache = true;
      }
      query = new StringBuffer(select).append(rest).toString();
    }

    // "from [table]" (12 characters) is replaced once by the real table name; later occurrences
    // are left as written.
    int p = query.indexOf("from [table]"); // substitute table-name for convenience
    if (p != -1) {
      query = new StringBuffer(query.substring(0, p)).
        append("from ").append(_psTable).
	append(query.substring(p+12)).toString();
    }

    f.name = name;
    f.multi = true;
    f.index = new Hashtable();
    // The query.tc:<name> property is required. Its first member describes the result, where an
    // object reference means a single row; each later member is a parameter that is flattened into
    // columns.
    String propName = new StringBuffer("query.tc:").append(name).toString();
    TypeCode tc = null;
    for (int pass=0; pass<properties.length; pass++) {
      Property prop = properties[pass];
      if (prop.name.equals(propName)) {
        tc = com.sybase.CORBA.TypeCode.get(prop.value);
      }
    }
    if (tc == null) {
      throw new Exception(new StringBuffer("missing required property: ").
        append(propName).toString());
    }
    int size = tc.member_count();
    Vector v = new Vector();
    for (int i=0; i<size; i++) {
      String n = tc.member_name(i);
      TypeCode t = tc.member_type(i);
      if (i == 0) {
        if (t.kind().value() == TCKind._tk_objref) {
          f.multi = false;
        }
      } else {
        // Each parameter member is flattened on its own, with its member name as the field, so
        // @name and @addr.city both match column fields.
        Vector w = new Vector();
        getColumns(w, n, t, false, properties);
        int s = w.size();
        for (int j=0; j<s; j++) {
          v.addElement(w.elementAt(j));
        }
      }
    }
    f.count = 0;
    int seq = 1;
    // Each @ and the identifier characters or dots after it are replaced by "?". For "where
    // name=@name and age>@age" with params [name, age], placeholder 1 maps to position 1 and
    // placeholder 2 to position 2.
    while ((p=query.indexOf("@")) != -1) {
      int q = p+1;
      while (q < query.length()) {
        char c = query.charAt(q);
        if (c=='.' || Character.isJavaIdentifierStart(c) ||
            Character.isJavaIdentifierPart(c)) {
          q++;
        } else {
          break;
        }
      }
      String field = query.substring(p+1, q);
      boolean found = false;
      for (int i=0; i<v.size(); i++) {
        Column c = (Column) v.elementAt(i);
        if (c.field.equals(field)) {
          f.count++;
          // A parameter used twice gets two placeholder numbers that point at the same column
          // position.
          f.index.put(new Integer(seq), new Integer(i+1));
          found = true;
          break;
        }
      }
      // An unknown @name prints every available field with its TypeCode and then throws, which
      // makes init fail with PERSIST_STORE.
      if (!found) {
        for (int i=0; i<v.size(); i++) {
          Column c = (Column) v.elementAt(i);
          System.out.println(new StringBuffer("@").append(c.field).append(" = ").
            append(c.tc).toString());
        }
        throw new Exception(new StringBuffer("unmatched parameter(s) in query: ").
          append(query).toString());
      }
      query = new StringBuffer(query.substring(0, p)).append("?").
        append(query.substring(q)).toString();
      seq++;
    }
    f.query = query;
    f.params = new Column[v.size()];
    v.copyInto(f.params);
    _finders.put(name, f);
    // The finder also answers to cts and ejb forms of its name: findByName is reachable as
    // ctsFindByName and ejbFindByName.
    String newName = "cts" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    String ejbName = "ejb" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    _finders.put(newName, f);
    _finders.put(ejbName, f);
  }

  private String getCreateSyntax() throws Exception {
    // In the default layout the state is stored opaquely: ps_size holds the byte count, the four
    // varbinary(255) slots hold up to 1020 bytes, and ps_data holds larger state.
    if (!_map) {
      return new StringBuffer().
        append("\n").
        append("create table ").append(_psTable).append("\n").
        append("(\n").
        append("  ps_key ").append(_key).append(" not null,\n").
        append("  ps_size integer not null,\n").
        append("  ps_bin1 varbinary(255) null,\n").
        append("  ps_bin2 varbinary(255) null,\n").
        append("  ps_bin3 varbinary(255) null,\n").
        append("  ps_bin4 varbinary(255) null,\n").
        append("  ps_data image null,\n").
        append("  primary key (ps_key)\n)\n").toString();
    }
    // The map-mode layout puts the timestamp column first, typed by whichever of the three flags
    // is set, followed by key and state columns and a composite primary key.
    StringBuffer syntax = new StringBuffer();
    syntax.
      append("\n").
      append("create table ").append(_psTable).append("\n").
      append("(\n").
      append((_binaryTS ? new StringBuffer().
        append("  ").append(_ts).append(" binary(16) not null,\n").toString() : "")).
      append(_numberTS ? new StringBuffer().
        append("  ").append(_ts).append(" integer not null,\n").toString() : "").
      append(_sybaseTS ? new StringBuffer().
        append("  ").append(_ts).append(" timestamp not null,\n").toString() : "").
      toString();
    // Columns are deduplicated by SQL name, so a state column that maps onto a key column name is
    // declared only once.
    Hashtable hash = new Hashtable();
    for (int i=0; i<_keyColumns.length; i++) {
      Column c = _keyColumns[i];
      if (hash.get(c.name) == null) {
        syntax.append(getColumnSyntax(c));
        hash.put(c.name, Boolean.TRUE);
      }
    }
    for (int i=0; i<_stateColumns.length; i++) {
      Column c = _stateColumns[i];
      if (hash.get(c.name) == null) {
        syntax.append(getColumnSyntax(c));
        hash.put(c.name, Boolean.TRUE);
      }
    }
    syntax.append("  primary key (");
    for (int i=0; i<_keyColumns.length; i++) {
      Column c = _keyColumns[i];
      if (i > 0) {
        syntax.append(", ");
      }
      syntax.append(c.name);
    }
    syntax.append(")\n)\n");
    return syntax.toString();
  }

  private String getColumnSyntax(Column c) throws Exception {
    // Uses the default SQL type for the internal code unless the mapped name supplied an explicit
    // type in brackets.
    String col = new StringBuffer("  ").append(c.name).append(" ").toString();
    String ret;
    if (c.sqlTypeName == null) {
      switch (c.type) {
        case 11: // varbinary
          ret = new StringBuffer(col).append("varbinary(255)").toString();       break;
        case 1: // boolean
          ret = new StringBuffer(col).append("tinyint").toString();              break;
        case 2: // char
          ret = new StringBuffer(col).append("char(1)").toString();              break;
        case 3: // octet
          ret = new StringBuffer(col).append("tinyint").toString();              break;
        case 4: // short
          ret = new StringBuffer(col).append("smallint").toString();             break;
        case 5: // unsigned short
          ret = new StringBuffer(col).append("smallint").toString();             break;
        case 6: // long
          ret = new StringBuffer(col).append("integer").toString();              break;
        case 7: // unsigned long
          ret = new StringBuffer(col).append("integer").toString();              break;
        case 8: // float
          ret = new StringBuffer(col).append("real").toString();                 break;
        case 9: // double
          ret = new StringBuffer(col).append("float").toString();                break;
        case 10: // string
          ret = new StringBuffer(col).append("varchar(100)").toString();         break;
        case 12: // BCD decimal
          ret = new StringBuffer(col).append("numeric(20,4)").toString();        break;
        case 13: // BCD money
          ret = new StringBuffer(col).append("money").toString();                break;
        case 14: // MJD date
          ret = new StringBuffer(col).append("datetime").toString();             break;
        case 15: // MJD time
          ret = new StringBuffer(col).append("datetime").toString();             break;
        case 16: // MJD timestamp
          ret = new StringBuffer(col).append("datetime").toString();             break;
        case LONGLONG:
          ret = new StringBuffer(col).append("numeric(20,0)").toString();        break;
        case ULONGLONG:
          ret = new StringBuffer(col).append("numeric(20,0)").toString();        break;
        default:
          throw new Exception(
            new StringBuffer("getColumnSyntax: type = ").
              append(c.type).toString());
      }
    } else {
      ret = new StringBuffer(col).append(c.sqlTypeName).toString();
    }
    // A type that already ends with " null", which includes " not null", is kept as written. Key
    // columns are always not null because they form the primary key.
    if (!ret.endsWith(" null")) {
      if (c.isNull && !isKeyColumn(c.name)) {
        ret = new StringBuffer(ret).append(" null").toString();
      } else {
        ret = new StringBuffer(ret).append(" not null").toString();
      }
    }
    return new StringBuffer(ret).append(",\n").toString();
  }

  private void release(Connection cstore) {
    // A null connection means getConnection failed earlier; the finally blocks call this in every
    // case.
    try {
      if (cstore == null) {
        return;
      }
      _connCache.releaseConnection(cstore);
    } catch (Throwable ex) {
      ex.printStackTrace();
      throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
    }
  }
//------------------------------------------------------------------------------
// print all warnings reported on the connection
//------------------------------------------------------------------------------
  private void checkWarnings(Connection conn) throws Exception {
    // Warnings are only printed and never turned into errors.
    SQLWarning warning = conn.getWarnings();
    while (warning != null) {
      System.out.println(new StringBuffer("Warning: CtsComponents/JdbcStorage(").
        append(_component).append(") - ").append(warning).toString());
      warning = warning.getNextWarning();
    }
  }

  private void setKey(PreparedStatement stmt, int pos, StorageKey key) throws SQLException
  {
    // For string keys, strip the 4-byte length prefix and the trailing
    // byte of the marshalled key before converting it to a string.
    if (_stringKey) {
      // A 12-byte marshalled key yields 7 bytes, copied from offset 4, for the string conversion.
      byte[] bytes = new byte[key.value.length-5];
      System.arraycopy(key.value, 4, bytes, 0, bytes.length);
      stmt.setString(pos, BinaryToString.convert(bytes));
    }
    else {
      stmt.setBytes(pos, key.value);
    }
  }
  
  private void setBin(PreparedStatement stmt, int pos, byte[] data) throws SQLException
  {
    // Fills four consecutive parameters with 255-byte slices, and slices with no data become SQL
    // nulls. For 600 bytes: 255, 255, 90, then null; EMPTY_BYTES gives four nulls.
    for (int i=0; i<4; i++) {
      int len = Math.max(0, Math.min(255, data.length-(255*i)));
      if (len == 0) {
        stmt.setNull(pos+i, java.sql.Types.VARBINARY);
      }
      else {
        byte[] bin = new byte[len];
        System.arraycopy(data, 255*i, bin, 0, bin.length);
        stmt.setBytes(pos+i, bin);
      }
    }
  }

  private String showBin(byte[] b) {
    // Formats bytes as 0x-prefixed hex for debug output.
    return new StringBuffer("0x").append(com.sybase.CORBA.hex.BinaryToString.convert(b, 0, b.length)).toString();
  }

  private String getCreateSQL() {
    // Parameters in order: key, size, four slots, data.
    return new StringBuffer(
      new StringBuffer("insert into ").append(_psTable).
        append(" (ps_key,ps_size,ps_bin1,ps_bin2,ps_bin3,ps_bin4,ps_data").
        append(") values (?,?,?,?,?,?,?").
        append(")").toString()).toString();
  }

  public StorageKey create(StorageKey key, ObjectData data)
    throws CreateException
  {
    // Only with a next-key table, and only when every key byte is zero, is the key replaced by the
    // next number as four big-endian bytes; getNextKey takes its own connection first.
    if (_nkTable != null) {
      if (isNullKey(key.value)) {
        key.value = big4(getNextKey());
      }
    }
    if (_debug) {
      debugLog("create", key);
    }
    byte[] d = data.binaryData;
    Connection cstore = null;
    try {
      // The key is returned to the caller because it may have been replaced above.
      cstore = _connCache.getConnection(_flags);
      if (_map) {
        mapCreate(cstore, key, data);
      } else {
        PreparedStatement stmt = cstore.prepareStatement(_createSQL);
        setKey(stmt, 1, key);
        stmt.setInt(2, d.length);
        // Up to 1020 bytes go in the slots with ps_data null; larger state leaves the slots null
        // and puts every byte into ps_data, and load reverses this by comparing ps_size with 1020.
        if (d.length <= 255*4) {
          setBin(stmt, 3, d);
          stmt.setNull(7, java.sql.Types.VARBINARY);
        } else {
          setBin(stmt, 3, EMPTY_BYTES);
          stmt.setBytes(7, d);
        }
        stmt.executeUpdate();
        stmt.close();
      }
      return key;
    } catch (Throwable ex) {
      // The error is sorted by its upper-cased text. DUPLICATE or NOT UNIQUE becomes
      // CreateException("DUPLICATE_KEY") without rollback. Anything else marks rollback, and
      // DEADLOCK becomes TRANSIENT while other failures become PERSIST_STORE.
      String msg = ex.toString().toUpperCase();
      ex.printStackTrace();
      if (msg.indexOf("DUPLICATE") != -1 ||
          msg.indexOf("NOT UNIQUE") != -1) {
        throw new CreateException("DUPLICATE_KEY");
      } else {
        _context.setRollbackOnly();
        if (msg.indexOf("DEADLOCK") != -1) {
          throw new org.omg.CORBA.TRANSIENT(ex.toString());
        }
        throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
      }
    } finally {
      release(cstore);
    }
  }

  private String getFindSQL() {
    return new StringBuffer(
      new StringBuffer("select ps_key from ").append(_psTable).
        append(" where ps_key=?").toString()).toString();
  }

  public boolean find(StorageKey key) {
    if (_debug) {
      debugLog("find", key);
    }
    boolean found = false;
    Connection cstore = null;
    try {
      cstore = _connCache.getConnection(_flags);
      // mapFind may also fill the object cache, so in map mode a successful find can save a later
      // load.
      if (_map) {
        return mapFind(cstore, key);
      } else {
        PreparedStatement stmt = cstore.prepareStatement(_findSQL);
        setKey(stmt, 1, key);
        ResultSet rs = stmt.executeQuery();
        // Any returned row counts as found.
        while (rs.next()) {
          found = true;
        }
        rs.close();
        stmt.close();
        return found;
      }
  } catch (Throwable ex) {
      ex.printStackTrace();
      _context.setRollbackOnly();
      throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
    } finally {
      release(cstore);
    }
  }

  private String getLoadSQL() {
    return new StringBuffer(
      new StringBuffer("select ps_size,ps_bin1,ps_bin2,ps_bin3,ps_bin4,ps_data").
        append(" from ").append(_psTable).append(" where ps_key=?").toString()).toString();
  }

  public ObjectData load(StorageKey key) {
    if (_debug) {
      debugLog("load", key);
    }
    ObjectData ret = null;
    Connection cstore = null;
    try {
      cstore = _connCache.getConnection(_flags);
      if (_map) {
        ret = mapLoad(cstore, key);
      } else {
        byte[] data = null;
        byte[] ts = null;
        PreparedStatement stmt = cstore.prepareStatement(_loadSQL);
        setKey(stmt, 1, key);
        ResultSet rs = stmt.executeQuery();
        // ps_key is the primary key, so at most one row comes back; data stays null when there is
        // none.
        while (rs.next()) {
          int size = rs.getInt(1);
          data = new byte[size];
          // Reassembles the slots written by setBin. For ps_size 600, slot 1 copies 255 bytes to
          // offset 0, slot 2 copies 255 to offset 255 and slot 3 copies 90 to offset 510; slot 4
          // was written as null.
          if (size <= 255*4) {
            for (int i=0; i<4; i++) {
              byte[] bin = rs.getBytes(2+i);
              if (bin != null) {
                System.arraycopy(bin, 0, data, 255*i, Math.min(Math.min(255, bin.length), size-(255*i)));
              }
            }
          } else {
            // Large state sits in ps_data. Copying at most size bytes keeps a longer column value
            // from overflowing the buffer.
            byte[] d = rs.getBytes(6);
            if (d != null) {
              System.arraycopy(d, 0, data, 0, Math.min(size, d.length));
            }
          }
          if (_map && (_ts != null)) {
            ts = rs.getBytes(7);
          }
        }
        rs.close();
        stmt.close();
        if (data != null) {
          ret = new ObjectData(0, ts, data);
        }
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
      _context.setRollbackOnly();
      throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
    } finally {
      release(cstore);
    }
    // The missing-row error is raised after the connection is released, and outside the catch, so
    // it is not turned into PERSIST_STORE and does not mark rollback.
    if (ret == null) {
      throw new org.omg.CORBA.OBJECT_NOT_EXIST();
    }
    // A transient object is deleted as soon as it is read; store later recreates the row when its
    // update finds nothing.
    if (_transient) {
      try {
        remove(key);
      } catch (RemoveException e) {
        throw new org.omg.CORBA.PERSIST_STORE(e.toString());
      }
    }
    return ret;
  }

  private String getStoreSQL() {
    return new StringBuffer(
      new StringBuffer("update ").append(_psTable).
        append(" set ps_size=?,ps_bin1=?,ps_bin2=?,ps_bin3=?,ps_bin4=?,ps_data=?").
        append(" where ps_key=?").toString()).toString();
  }

  public void store(StorageKey key, ObjectData data) {
    if (_debug) {
      debugLog("store", key);
    }
    byte[] d = data.binaryData;
    int rowcount = -1;
    Connection cstore = null;
    try {
      cstore = _connCache.getConnection(_flags);
      if (_map) {
        // In map mode rowcount comes from mapStore, which reports 1 when nothing changed, so an
        // unchanged object never reaches the zero-row handling below.
        rowcount = mapStore(cstore, key, data);
      } else {
        // The parameter order differs from create: size first, slots at 2 to 5, data at 6 and the
        // key last at 7.
        PreparedStatement stmt = cstore.prepareStatement(_storeSQL);
        stmt.setInt(1, d.length);
        if (d.length <= (255*4)) {
          setBin(stmt, 2, d);
          stmt.setNull(6, java.sql.Types.VARBINARY);
        } else {
          setBin(stmt, 2, EMPTY_BYTES);
          stmt.setBytes(6, d);
        }
        setKey(stmt, 7, key);
        rowcount = stmt.executeUpdate();
        stmt.close();
      }
      checkWarnings(cstore);
    } catch (Throwable ex) {
      ex.printStackTrace();
      _context.setRollbackOnly();
      throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
    } finally {
      release(cstore);
    }
    // Zero updated rows means the row is gone or, in map mode, the optimistic guard failed. A
    // transient object is recreated; otherwise the transaction is marked rollback-only and
    // TRANSIENT is thrown so the caller may retry.
    if (rowcount == 0) {
      if (_transient) {
        try {
          create(key, data);
        } catch (CreateException e) {
          throw new org.omg.CORBA.PERSIST_STORE(e.toString());
        }
      } else {
        if (_debug) {
          debugLog("setRollbackOnly: optimistic update failed or row was deleted", key);
        }
        _context.setRollbackOnly();
        throw new org.omg.CORBA.TRANSIENT();
      }
    }
  }

  private String getRemoveSQL() {
    return new StringBuffer(
      new StringBuffer("delete from ").append(_psTable).
        append(" where ps_key = ?").toString()).toString();
  }

  public void remove(StorageKey key) throws RemoveException {
    if (_debug) {
      debugLog("remove", key);
    }
    Connection cstore = null;
    try {
      // Deleting a key that has no row is not treated as an error.
      cstore = _connCache.getConnection(_flags);
      if (_map) {
        mapRemove(cstore, key);
      } else {
        PreparedStatement stmt = cstore.prepareStatement(_removeSQL);
        setKey(stmt, 1, key);
        stmt.executeUpdate();
        stmt.close();
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
      _context.setRollbackOnly();
      throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
    } finally {
      release(cstore);
    }
  }

  /**
   * Runs a mapQuery finder by name, reading parameters from in and writing results to out. It
   * returns null on success, or an exception description string on failure. An unknown name
   * returns BAD_OPERATION before any connection is taken.
   */
  public String invoke(String op, InputStream in, OutputStream out) {
    if (_debug) {
      System.out.println(new StringBuffer("DEBUG: CtsComponents/JdbcStorage/invoke: ").
        append(op).toString());
    }
    Finder f = (Finder) _finders.get(op);
    if (f == null) {
      return "org.omg.CORBA.BAD_OPERATION";
    }
    if (_debug) {
      System.out.println(new StringBuffer("DEBUG: CtsComponents/JdbcStorage/sql:\n").
        append(f.query).toString());
    }
    Connection cstore = null;
    int count = 0;
    // For multi-row finders a zero count is written first, and reset_count later replaces it with
    // the real row count.
    if (f.multi) {
      out.write_ulong(count);
    }
    try {
      cstore = _connCache.getConnection(_flags);
      // Every parameter column is decoded in stream order into a ParamSet by 1-based position, so
      // a column used by several placeholders is read only once.
      ParamSet values = new ParamSet();
      int size = f.params.length;
      if (_debug) {
        System.out.println("DEBUG: parameters");
      }
      for (int i=0; i<size; i++) {
        mapSet(values, f.params[i], i+1, in);
      }
      PreparedStatement stmt = cstore.prepareStatement(f.query);
      // Each placeholder gets the value of its parameter column through the index built by
      // mapQuery.
      for (int i=1; i<=f.count; i++) {
        Integer index = (Integer) f.index.get(new Integer(i));
        stmt.setObject(i, index == null ? null : values.getObject(index.intValue()));
      }
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) {
        count++;
        if (_debug) {
          System.out.println("DEBUG: key values");
        }
        // Each row writes its key columns to out in key order, which is the marshalled form of one
        // key.
        for (int i=0; i<_keyColumns.length; i++) {
          mapGet(rs, _keyColumns[i], i+1, out);
        }
        // Cached queries also return the key copy and the full state, which are re-marshalled and
        // put into the object cache so later loads can skip the database.
        if (f.cache) {
          if (_debug) {
            System.out.println("DEBUG: row values");
          }
          StorageKey sKey = getStorageKey(rs, 1 + _keyColumns.length);
          ObjectData data = getObjectData(rs, 1 + 2 * _keyColumns.length);
          _objectCache.put(sKey, data);
        }
        if (!f.multi) {
          break;
        }
      }
      rs.close();
      stmt.close();
      // A single-result finder with no row writes a FinderException with OBJECT_NOT_FOUND into out
      // and returns its description instead of null.
      if (f.multi) {
        ((ResetCount)out).reset_count(count);
      } else if (count == 0) {
        String except = "IDL:CtsComponents/FinderException:1.0";
        String emsg = "OBJECT_NOT_FOUND";
        FinderException ex = new FinderException(emsg);
        out.write_string(except);
        out.write_string(emsg);
        return UserException.toString(except, ex);
      }
    } catch (Throwable ex) {
      // Failures are printed and reported as a string. Unlike the other operations, invoke does
      // not mark the transaction rollback-only.
      ex.printStackTrace();
      return "SystemException - org.omg.CORBA.PERSIST_STORE";
    } finally {
      release(cstore);
    }
    return null;
  }

  private String mapCreateSQL() {
    StringBuffer sql = new StringBuffer(
      new StringBuffer("insert into ").append(_psTable).
        append(" (").toString());
    int pc = 0;
    // The column list holds the keys, then the state columns not marked skip, then the timestamp.
    // The placeholder list below is built with the same skip test, so both lists have the same
    // length.
    for (int i=0; i<_keyColumns.length; i++) {
      Column col = _keyColumns[i];
      if (pc > 0) {
        sql.append(",");
      }
      sql.append(col.name);
      pc++;
    }
    for (int i=0; i<_stateColumns.length; i++) {
      Column col = _stateColumns[i];
      if (!col.skip) {
        if (pc > 0) {
          sql.append(",");
        }
        sql.append(col.name);
      }
      pc++;
    }
    if (_ts != null) {
      if (pc > 0) {
        sql.append(",");
      }
      sql.append(_ts);
    }
    sql.append(") values (");
    pc = 0;
    for (int i=0; i<_keyColumns.length; i++) {
      if (pc > 0) {
        sql.append(",");
      }
      sql.append("?");
      pc++;
    }
    for (int i=0; i<_stateColumns.length; i++) {
      if (!_stateColumns[i].skip) {
        if (pc > 0) {
          sql.append(",");
        }
        sql.append("?");
      }
      pc++;
    }
    if (_ts != null) {
      if (pc > 0) {
        sql.append(",");
      }
      sql.append("?");
    }
    sql.append(")");
    return sql.toString();
  }

  private void mapCreate(Connection cstore, StorageKey key, ObjectData data) throws Exception
  {
    // The state stream is decoded in full, including skipped columns, because CDR is read
    // sequentially; values are stored at state index i+1, so skipped columns still use a slot.
    InputStream state = getInputStream(data.binaryData);
    if (_debug) {
      debugLog("DEBUG: new values");
    }
    ParamSet values = new ParamSet();
    for (int i=0; i<_stateColumns.length; i++) {
      mapSet(values, _stateColumns[i], i+1, state);
    }
    InputStream in = getInputStream(key.value);
    PreparedStatement stmt = cstore.prepareStatement(_createSQL);
    if (_debug) {
      debugLog("DEBUG: key values");
    }
    int pos = 1;
    // Key columns are bound straight from the key stream, in key order, at the first positions.
    for (int i=0; i<_keyColumns.length; i++) {
      mapSet(stmt, _keyColumns[i], pos++, in);
    }
    for (int i=0; i<_stateColumns.length; i++) {
      Column col = _stateColumns[i];
      if (!col.skip) {
        Object value = values.getObject(i+1);
        if (value == null) {
          stmt.setNull(pos++, col.sqlType);
        } else {
          stmt.setObject(pos++, value);
        }
      }
    }
    if (_ts != null) {
      if (_debug) {
        debugLog("DEBUG: new timestamp");
      }
      // On create the whole timestamp array is bound as the row timestamp, while mapStore binds
      // only its trailing slices.
      setTS(stmt, pos++, data.timestamp);
    }
    if (_debug) {
      debugLog(
        new StringBuffer("sql:\n").append(_createSQL).toString(), null);
    }
    stmt.executeUpdate();
    stmt.close();
  }

  private String mapFindSQL() {
    // Selects only the first key column, because existence is all that is tested.
    StringBuffer sql = new StringBuffer(
      new StringBuffer("select ").
        append(_keyColumns[0].name).
        append(" from ").
        append(_psTable).
        append(" where ").toString());
    int pc = 0;
    for (int i=0; i<_keyColumns.length; i++) {
      Column col = _keyColumns[i];
      if (pc > 0) {
        sql.append(" and ");
      }
      sql.append(new StringBuffer(col.name).append("=?").toString());
      pc++;
    }
    return sql.toString();
  }

  private boolean mapFind(Connection cstore, StorageKey key) throws Exception {
    // With an object cache, find does a full load and caches the result, so the following load can
    // be answered from the cache.
    if (_objectCache != null) {
      ObjectData data = mapLoad(cstore, key);
      if (data != null) {
        _objectCache.put(key, data);
        return true;
      }
      return false;
    }
    boolean found = false;
    InputStream in = getInputStream(key.value);
    PreparedStatement stmt = cstore.prepareStatement(_findSQL);
    int pos = 1;
    if (_debug) {
      debugLog("DEBUG: key values");
    }
    for (int i=0; i<_keyColumns.length; i++) {
      mapSet(stmt, _keyColumns[i], pos++, in);
    }
    if (_debug) {
      debugLog(new StringBuffer("sql:\n").append(_findSQL).toString(), null);
    }
    ResultSet rs = stmt.executeQuery();
    while (rs.next()) {
      found = true;
    }
    rs.close();
    stmt.close();
    return found;
  }

  private String mapLoadSQL() {
    StringBuffer sql = new StringBuffer("select ");
    int pc = 0;
    // Selects every state column, skipped ones included, because getObjectData must rebuild the
    // complete state stream; the timestamp follows as the last column.
    for (int i=0; i<_stateColumns.length; i++) {
      Column col = _stateColumns[i];
      if (pc > 0) {
        sql.append(",");
      }
      sql.append(col.name);
      pc++;
    }
    if (_ts != null) {
      if (pc > 0) {
        sql.append(",");
      }
      sql.append(_ts);
    }
    sql.append(new StringBuffer(" from ").append(_psTable).append(" where ").toString());
    for (int i=0; i<_keyColumns.length; i++) {
      Column col = _keyColumns[i];
      if (i > 0) {
        sql.append(" and ");
      }
      sql.append(col.name);
      sql.append("=?");
    }
    return sql.toString();
  }

  private ObjectData mapLoad(Connection cstore, StorageKey key) throws Exception
  {
    ObjectData ret = null;
    InputStream in = getInputStream(key.value);
    PreparedStatement stmt = cstore.prepareStatement(_loadSQL);
    int pos = 1;
    if (_debug) {
      debugLog("DEBUG: key values");
    }
    for (int i=0; i<_keyColumns.length; i++) {
      mapSet(stmt, _keyColumns[i], pos++, in);
    }
    if (_debug) {
      debugLog(new StringBuffer("sql:\n").append(_loadSQL).toString(), null);
    }
    ResultSet rs = stmt.executeQuery();
    // Only the first row is used, and null signals that no row was found.
    if (rs.next()) {
      if (_debug) {
        debugLog("DEBUG: get values");
      }
      ret = getObjectData(rs, 1);
    } else if (_debug) {
      debugLog("DEBUG: not found");
    }
    rs.close();
    stmt.close();
    return ret;
  }

  private boolean same(Object o1, Object o2) {
    // Null equals only null, and byte arrays are compared by content. Two arrays {1,2} are the
    // same, while a Java equals call on them would compare identity.
    if (o1 == null) {
      if (o2 == null) {
        return true;
      } else {
        return false;
      }
    }
    if (o2 == null) {
      return false;
    }
    if (o1 instanceof byte[] && o2 instanceof byte[]) {
      byte[] b1 = (byte[]) o1;
      byte[] b2 = (byte[]) o2;
      if (b1.length != b2.length) {
        return false;
      }
      for (int i=0; i<b1.length; i++) {
        if (b1[i] != b2[i]) {
          return false;
        }
      }
      return true;
    }
    return o1.equals(o2);
  }

  private String mapStoreSQL(ParamSet oldValues, ParamSet newValues) {
    StringBuffer sql = new StringBuffer(_maxStoreSQL);
    sql.append("update ");
    sql.append(_psTable);
    sql.append(" set ");
    int pc = 0;
    for (int i=0; i<_stateColumns.length; i++) {
      Column col = _stateColumns[i];
      if (!col.skip) {
        // Only changed, non-skipped state columns go into the set list. If nothing changed the
        // method returns null, and mapStore then skips the update.
        if (!same(oldValues.getObject(i+1), newValues.getObject(i+1))) {
          if (pc > 0) {
            sql.append(",");
          }
          sql.append(col.name);
          sql.append("=?");
          pc++;
        }
      }
    }
    if (pc == 0) {
      return null;
    }
    // The timestamp is rewritten whenever any column changes.
    if (_ts != null) {
      sql.append(",");
      sql.append(_ts);
      sql.append("=?");
    }
    sql.append(" where ");
    pc = 0;
    for (int i=0; i<_keyColumns.length; i++) {
      Column col = _keyColumns[i];
      if (pc > 0) {
        sql.append(" and ");
      }
      sql.append(col.name);
      sql.append("=?");
      pc++;
    }
    // The guard is the old timestamp, or every non-skipped old value. With old price 5 and note
    // null the clause ends "and price=? and note is null", since = cannot match a null.
    if (_optimistic) {
      if (_ts == null) {
        for (int i=0; i<_stateColumns.length; i++) {
          Column col = _stateColumns[i];
          if (!col.skip) {
            if (pc > 0) {
              sql.append(" and ");
            }
            sql.append(col.name);
            if (oldValues == null || oldValues.getObject(i+1) != null) {
              sql.append("=?");
            } else {
              sql.append(" is null");
            }
            pc++;
          }
        }
      } else {
        sql.append(" and ");
        sql.append(_ts);
        sql.append("=?");
      }
    }
    // Remembers the longest statement so the next StringBuffer rarely has to grow.
    if (sql.length() > _maxStoreSQL) {
      _maxStoreSQL = sql.length();
    }
    return sql.toString();
  }

  private int mapStore(Connection cstore, StorageKey key, ObjectData data) throws Exception
  {
    // data.timestamp carries the old state, marshalled the same way as the new state, followed by
    // the timestamps; the old-value stream reads from its start, while oldTS and newTS take the
    // last 2*_tsLength bytes.
    InputStream oldValues = getInputStream(data.timestamp);
    InputStream newValues = getInputStream(data.binaryData);
    if (_debug) {
      debugLog("DEBUG: old values");
    }
    ParamSet values0 = new ParamSet();
    for (int i=0; i<_stateColumns.length; i++) {
      mapSet(values0, _stateColumns[i], i+1, oldValues);
    }
    if (_debug) {
      debugLog("DEBUG: new values");
    }
    ParamSet values1 = new ParamSet();
    for (int i=0; i<_stateColumns.length; i++) {
      mapSet(values1, _stateColumns[i], i+1, newValues);
    }
    String newSQL = mapStoreSQL(values0, values1);
    if (newSQL == null) {
      if (_debug) {
        debugLog("DEBUG: no changes");
      }
      // Reporting 1 for an unchanged object keeps store from treating it as a failed optimistic
      // update.
      return 1;
    }
    InputStream in = getInputStream(key.value);
    PreparedStatement stmt = cstore.prepareStatement(newSQL);
    int pos = 1;
    // Values are bound in the order mapStoreSQL wrote their placeholders: changed new values, new
    // timestamp, keys, then the guard.
    for (int i=0; i<_stateColumns.length; i++) {
      Column col = _stateColumns[i];
      if (!col.skip) {
        Object o1 = values0.getObject(i+1);
        Object o2 = values1.getObject(i+1);
        if (!same(o1, o2)) {
          if (o2 == null) {
            stmt.setNull(pos++, col.sqlType);
          } else {
            stmt.setObject(pos++, o2);
          }
        }
      }
    }
    if (_ts != null) {
      if (_debug) {
        debugLog("DEBUG: new timestamp");
      }
      setTS(stmt, pos++, newTS(data.timestamp));
    }
    if (_debug) {
      debugLog("DEBUG: key values");
    }
    for (int i=0; i<_keyColumns.length; i++) {
      mapSet(stmt, _keyColumns[i], pos++, in);
    }
    if (_optimistic) {
      if (_ts == null) {
        for (int i=0; i<_stateColumns.length; i++) {
          Column col = _stateColumns[i];
          if (!col.skip) {
            // Old null values are skipped because their clause was written as "is null" with no
            // placeholder.
            Object o = values0.getObject(i+1);
            if (o != null) {
              stmt.setObject(pos++, o);
            }
          }
        }
      } else {
        if (_debug) {
          debugLog("DEBUG: old timestamp");
        }
        setTS(stmt, pos++, oldTS(data.timestamp));
      }
    }
    if (_debug) {
      debugLog(new StringBuffer("sql:\n").append(newSQL).toString(), null);
    }
    int rc = stmt.executeUpdate();
    stmt.close();
    return rc;
  }

  private String mapRemoveSQL() {
    // Deletes by every key column.
    StringBuffer sql = new StringBuffer(
      new StringBuffer("delete from ").append(_psTable).
        append(" where ").toString());
    int pc = 0;
    for (int i=0; i<_keyColumns.length; i++) {
      Column col = _keyColumns[i];
      if (pc > 0) {
        sql.append(" and ");
      }
      sql.append(col.name);
      sql.append("=?");
      pc++;
    }
    return sql.toString();
  }

  private void mapRemove(Connection cstore, StorageKey key) throws Exception
  {
    InputStream in = getInputStream(key.value);
    PreparedStatement stmt = cstore.prepareStatement(_removeSQL);
    int pos = 1;
    if (_debug) {
      debugLog("DEBUG: key values");
    }
    for (int i=0; i<_keyColumns.length; i++) {
      mapSet(stmt, _keyColumns[i], pos++, in);
    }
    if (_debug) {
      debugLog(new StringBuffer("sql:\n").append(_removeSQL).toString(), null);
    }
    stmt.executeUpdate();
    stmt.close();
  }

  private void mapGet (ResultSet rs, Column c, int pos, OutputStream out) throws Exception
  {
    // Writes one column of the current row into out in CDR form. A SQL null still writes a default
    // value, and mapGetNull then appends the null flag after it, the same order in which mapSet
    // reads them.
    switch (c.type)
    {
      case 1: // boolean
      {
        // Booleans are stored as tinyint, and any nonzero value reads as true.
        byte b = rs.getByte(pos);
        out.write_boolean(b != 0);
        // mapGetNull must run straight after the getter, because wasNull describes the column read
        // last.
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(b).toString());
          }
        }
        break;
      }
      case 2: // char
      {
        String s = rs.getString(pos);
        // A null or empty char column is written as a space, because write_char needs a character.
        if (s == null || s.length() < 1) {
          s = " ";
        }
        out.write_char(s.charAt(0));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = '").
                append(s).append("'").toString());
          }
        }
        break;
      }
      case 3: // octet
      {
        byte b = rs.getByte(pos);
        out.write_octet(b);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(b).toString());
          }
        }
        break;
      }
      case 4: // short
      {
        short s = rs.getShort(pos);
        out.write_short(s);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(s).toString());
          }
        }
        break;
      }
      case 5: // unsigned short
      {
        short s = rs.getShort(pos);
        out.write_ushort(s);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(s).toString());
          }
        }
        break;
      }
      case 6: // long
      {
        int i = rs.getInt(pos);
        out.write_long(i);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(i).toString());
          }
        }
        break;
      }
      case 7: // unsigned long
      {
        int i = rs.getInt(pos);
        out.write_ulong(i);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(i).toString());
          }
        }
        break;
      }
      case 8: // float
      {
        float f = rs.getFloat(pos);
        out.write_float(f);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(f).toString());
          }
        }
        break;
      }
      case 9: // double
      {
        double d = rs.getDouble(pos);
        out.write_double(d);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(d).toString());
          }
        }
        break;
      }
      case 10: // string
      {
        String s = rs.getString(pos);
        // A null string column is written as the empty string; the null flag, if the column has
        // one, tells the two apart.
        out.write_string(s == null ? "" : s);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = '").
                append(s).append("'").toString());
          }
        }
        break;
      }
      case 11: // varbinary
      {
        byte[] bytes = rs.getBytes(pos);
        if (bytes == null) {
          bytes = EMPTY_BYTES;
        }
        BinaryHelper.write(out, bytes);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(showBin(bytes)).toString());
          }
        }
        break;
      }
      case 12: // BCD decimal
      {
        Object o = rs.getObject(pos);
        // A null decimal or money is converted from the string "0".
        if (o == null) {
          o = "0";
        }
        DecimalHelper.write(out, ConvertBCD.getDecimal(o.toString()));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(o).toString());
          }
        }
        break;
      }
      case 13: // BCD money
      {
        Object o = rs.getObject(pos);
        if (o == null) {
          o = "0";
        }
        MoneyHelper.write(out, ConvertBCD.getMoney(o.toString()));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(o).toString());
          }
        }
        break;
      }
      case 14: // MJD date
      {
        Date d = rs.getDate(pos);
        // Null date, time and timestamp columns are written as MJD zero values.
        DateHelper.write(out, d == null ? new MJD.Date(0.0) :
          ConvertMJD.getDate(d));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(d).toString());
          }
        }
        break;
      }
      case 15: // MJD time
      {
        Time t = rs.getTime(pos);
        TimeHelper.write(out, t == null ? new MJD.Time(0.0) :
          ConvertMJD.getTime(t));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(t).toString());
          }
        }
        break;
      }
      case 16: // MJD timestamp
      {
        Timestamp t = rs.getTimestamp(pos);
        TimestampHelper.write(out, t == null ? new MJD.Timestamp(0.0, 0.0) :
          ConvertMJD.getTimestamp(t));
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(t).toString());
          }
        }
        break;
      }
      case LONGLONG: {
        long l = rs.getLong(pos);
        out.write_longlong(l);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(l).toString());
          }
        }
        break;
      }
      case ULONGLONG: {
        long l = rs.getLong(pos);
        out.write_ulonglong(l);
        if (!mapGetNull(rs, c, out)) {
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(l).toString());
          }
        }
        break;
      }
      default:
        throw new Exception(new StringBuffer("mapGet: type = ").
          append(c.type).toString());
    }
  }
  
  private boolean mapGetNull (ResultSet rs, Column c, OutputStream out) throws Exception {
    // Columns without a null flag write nothing extra, so the stream layout matches the IDL type
    // exactly.
    if (c.isNull) {
      boolean w = rs.wasNull();
      out.write_boolean(w);
      if (_debug && w) {
        debugLog(
          new StringBuffer("       ").append(c.name).append(" = null").toString());
      }
      return w;
    }
    return false;
  }

  private void mapSet(PreparedStatement stmt, Column c, int pos, InputStream in) throws Exception
  {
    // Reads one column from the CDR stream and binds it, or sets SQL null when the column's null
    // flag is true. The value is read before the flag even when it is null, to keep the stream
    // position in step.
    switch (c.type)
    {
      case 1: // boolean
      {
        boolean b = in.read_boolean();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setByte(pos, b ? (byte)1 : (byte)0);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(b).toString());
          }
        }
        break;
      }
      case 2: // char
      {
        char ch = in.read_char();
        if (!mapSetNull(stmt, c, pos, in)) {
          char[] cc = { ch };
          stmt.setString(pos, new String(cc));
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = '").
                append(ch).append("'").toString());
          }
        }
        break;
      }
      case 3: // octet
      {
        byte b = in.read_octet();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setByte(pos, b);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(b).toString());
          }
        }
        break;
      }
      case 4: // short
      {
        short s = in.read_short();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setShort(pos, s);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(s).toString());
          }
        }
        break;
      }
      case 5: // unsigned short
      {
        // Java has no unsigned short, so values above 32767 arrive as negative shorts and are
        // stored as such; unsigned longs behave the same way in int.
        short s = in.read_ushort();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setShort(pos, s);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(s).toString());
          }
        }
        break;
      }
      case 6: // long
      {
        int i = in.read_long();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setInt(pos, i);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(i).toString());
          }
        }
        break;
      }
      case 7: // unsigned long
      {
        int i = in.read_ulong();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setInt(pos, i);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(i).toString());
          }
        }
        break;
      }
      case 8: // float
      {
        float f = in.read_float();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setFloat(pos, f);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(f).toString());
          }
        }
        break;
      }
      case 9: // double
      {
        double d = in.read_double();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setDouble(pos, d);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(d).toString());
          }
        }
        break;
      }
      case 10: // string
      {
        String s = in.read_string();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setString(pos, s);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = '").
                append(s).append("'").toString());
          }
        }
        break;
      }
      case 11: // varbinary
      {
        byte[] bytes = BinaryHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          if (bytes.length == 0 && _sybaseDB) {
            // Applies only to Adaptive Server; other databases receive the empty array as it is.
            bytes = new byte[1]; // Adaptive Server: send one zero byte instead of an empty array
          }
          stmt.setBytes(pos, bytes);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(showBin(bytes)).toString());
          }
        }
        break;
      }
      case 12: // BCD decimal
      {
        Decimal d = DecimalHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setBigDecimal(pos, ConvertBCD.getBigDecimal(d));
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(ConvertBCD.getString(d.value)).toString());
          }
        }
        break;
      }
      case 13: // BCD money
      {
        Money m = MoneyHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setBigDecimal(pos, ConvertBCD.getBigDecimal(m));
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(ConvertBCD.getString(m.value)).toString());
          }
        }
        break;
      }
      case 14: // MJD date
      {
        MJD.Date d = DateHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setDate(pos, ConvertMJD.getDate(d));
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(ConvertMJD.getDate(d)).toString());
          }
        }
        break;
      }
      case 15: // MJD time
      {
        MJD.Time t = TimeHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          //  For Adaptive Server, send the time as a timestamp on MJD day 15020.
          if (_sybaseASE) {
            MJD.Timestamp ts = new MJD.Timestamp(15020.0, t.timeValue);
            stmt.setTimestamp(pos, ConvertMJD.getTimestamp(ts));
            if (_debug) {
              debugLog(
                new StringBuffer("       ").append(c.name).
                  append(" = ").
                  append(ConvertMJD.getTimestamp(ts)).
                  toString());
            }
            // This break leaves the case right after the timestamp binding, so the setTime branch
            // never runs on Adaptive Server.
            break;
          } else {
            stmt.setTime(pos, ConvertMJD.getTime(t));
            if (_debug) {
              debugLog(
                new StringBuffer("       ").append(c.name).append(" = ").
                  append(ConvertMJD.getTime(t)).toString());
            }
          }
        }
        break;
      }
      case 16: // MJD timestamp
      {
        MJD.Timestamp t = TimestampHelper.read(in);
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setTimestamp(pos, ConvertMJD.getTimestamp(t));
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(ConvertMJD.getTimestamp(t)).toString());
          }
        }
        break;
      }
      case LONGLONG: {
        long l = in.read_longlong();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setLong(pos, l);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(l).toString());
          }
        }
        break;
      }
      case ULONGLONG: {
        long l = in.read_ulonglong();
        if (!mapSetNull(stmt, c, pos, in)) {
          stmt.setLong(pos, l);
          if (_debug) {
            debugLog(
              new StringBuffer("       ").append(c.name).append(" = ").
                append(l).toString());
          }
        }
        break;
      }
      default:
        throw new Exception(new StringBuffer("mapSet: type = ").append(c.type).toString());
    }
  }

  private boolean mapSetNull(PreparedStatement stmt, Column c, int pos, InputStream in) throws Exception {
    // The flag is read only for columns that carry one; true binds SQL null with the column's
    // sqlType.
    if (c.isNull) {
      boolean n = in.read_boolean();
      if (n) {
        stmt.setNull(pos, c.sqlType);
        if (_debug) {
          debugLog(
            new StringBuffer("       ").append(c.name).append(" = null").toString());
        }
        return true;
      }
      return false;
    }
    return false;
  }

  private InputStream getInputStream (byte[] bytes)
  {
    // Copies the bytes into the input buffer of a request connection and returns its stream, so
    // the CORBA readers can decode them.
    int len = bytes.length;
    com.sybase.CORBA.iiop.Connection conn = com.sybase.CORBA.iiop.Connection.request(len, false, 0, true);
    System.arraycopy(bytes, 0, conn.getInputBuffer(), 0, len);
    return conn.getInputStream();
  }

  private StorageKey getStorageKey(ResultSet rs, int pos) throws Exception
  {
  	// Re-marshals the key columns of the current row, from column pos onward, and copies exactly
  	// the written length into a new StorageKey.
  	com.sybase.CORBA.iiop.Connection conn = com.sybase.CORBA.iiop.Connection.request(256, false, 0, true);
	OutputStream o = conn.getOutputStream();

	int size = _keyColumns.length;
    	for (int i=0; i < size; i++) {
      		mapGet(rs, _keyColumns[i], pos + i, o);
    	}

	byte[] payload = conn.getOutputBuffer();
	int len = conn.getOutputLength();
	byte[] bytes = new byte[len];
	System.arraycopy(payload, 0, bytes, 0, len);
    	return new StorageKey(bytes);
  }

  private ObjectData getObjectData(ResultSet rs, int pos) throws Exception
  {
  	// Re-marshals all state columns from column pos onward; the timestamp, when configured, is
  	// read from the column right after them.
  	com.sybase.CORBA.iiop.Connection conn = com.sybase.CORBA.iiop.Connection.request(256, false, 0, true);
	OutputStream o = conn.getOutputStream();

	int size = _stateColumns.length;
    	for (int i=0; i < size; i++) {
      		mapGet(rs, _stateColumns[i], pos + i, o);
    	}
	byte[] ts = null;
	if (_ts != null) {
		ts = getTS(rs, pos+size);
	}
	
	byte[] payload = conn.getOutputBuffer();
	int len = conn.getOutputLength();
	byte[] bytes = new byte[len];
	System.arraycopy(payload, 0, bytes, 0, len);

    	return new ObjectData(0, ts, bytes);
  }

  private byte[] oldTS(byte[] ts) {
    // With _tsLength 4 and an 8-byte tail, the old timestamp is the first four of those last eight
    // bytes.
    byte[] ret = new byte[_tsLength];
    System.arraycopy(ts, ts.length-_tsLength-_tsLength, ret, 0, _tsLength);
    return ret;
  }

  private byte[] newTS(byte[] ts) {
    // The new timestamp is the final _tsLength bytes of the array.
    byte[] ret = new byte[_tsLength];
    System.arraycopy(ts, ts.length-_tsLength, ret, 0, _tsLength);
    return ret;
  }

  private void setTS(PreparedStatement stmt, int pos, byte[] ts) throws Exception {
    if (_binaryTS) {
      stmt.setBytes(pos, ts);
      if (_debug) {
        debugLog(
          new StringBuffer("       ").append(_ts).append(" = ").append(showBin(ts)).toString());
      }
    } else if (_numberTS) {
      // Integer timestamps are four big-endian bytes: {0,0,1,2} gives 258. Adaptive Server
      // timestamps are neither bound nor read here.
      int i = (0xff & (ts[3]+256));
      i     = i | (0xff & (ts[2]+256))  << 8;
      i     = i | (0xff & (ts[1]+256))  << 16;
      i     = i | (0xff & (ts[0]+256))  << 24;
      stmt.setInt(pos, i);
      if (_debug) {
        debugLog(
          new StringBuffer("       ").append(_ts).append(" = ").append(i).toString());
      }
    } else {
      throw new Exception("setTS: timestamp support is incomplete");
    }
  }

  private byte[] getTS(ResultSet rs, int pos) throws Exception {
    // Binary timestamps are read as raw bytes; integer ones are turned back into four bytes by
    // big4.
    byte[] ts;
    if (_binaryTS) {
      ts = rs.getBytes(pos);
    } else if (_numberTS) {
      int i = rs.getInt(pos);
      ts = big4(i);
    } else {
      throw new Exception("getTS: timestamp support is incomplete");
    }
    return ts;
  }

  private byte[] big4(int i) {
    // Big-endian encoding, the reverse of setTS: 258 gives {0,0,1,2}.
    byte[] ret = new byte[4];
    ret[0] = (byte) (i >>> 24 & 0xff);
    ret[1] = (byte) (i >>> 16 & 0xff);
    ret[2] = (byte) (i >>> 8  & 0xff);
    ret[3] = (byte) (i        & 0xff);
    return ret;
  }

  private boolean isNullKey(byte[] bytes) {
    // An empty array also counts as a null key.
    for (int i=0; i<bytes.length; i++) {
      if (bytes[i] != 0) return false;
    }
    return true;
  }

  //---------------------------------------------------------------------------
  // get and update next-key table
  //---------------------------------------------------------------------------
  private synchronized int getNextKey() {
    // Synchronized, so concurrent creates never receive the same number from one batch.
    if (_nextKey > _endBatch) {
      Connection cstore = null;
      try {
        cstore = _connCache.getConnection(_flags);
        Statement stmt = cstore.createStatement();
        int rc = stmt.executeUpdate(_nkUpdateSQL);
        // Exactly one row must change, since the table is expected to hold a single counter row.
        if (rc != 1) {
          _context.setRollbackOnly();
          throw new Exception(
            new StringBuffer("failed to update ").
              append(_nkTable).append(".").
              append(_nkField).append(" (").
              append(rc).append(" rows").toString());
        }
        stmt.close();

        stmt = cstore.createStatement();
        ResultSet rs = stmt.executeQuery(_nkSelectSQL);
        if (rs.next()) {
          // After the update the counter holds the end of the new batch: 101 gives _nextKey 1 and
          // _endBatch 100, and keys 1 to 100 are then handed out without touching the table.
          _nextKey = rs.getInt(1) - _nkBatchSize;
          _endBatch = _nextKey + _nkBatchSize - 1;
        } else {
          _context.setRollbackOnly();
          throw new Exception(
            new StringBuffer("failed to select ").
              append(_nkTable).append(".").
              append(_nkField).toString());
        }
        rs.close();
        stmt.close();
      } catch (Throwable ex) {
        ex.printStackTrace();
        _context.setRollbackOnly();
        throw new org.omg.CORBA.PERSIST_STORE(ex.toString());
      } finally {
        release(cstore);
      }
    }
    return _nextKey++;
  }

  private void debugLog(String message, StorageKey key) {
    // The key is shown in hex with the component name; null skips that suffix.
    String hex = key == null ? "" : com.sybase.CORBA.hex.BinaryToString.convert(key.value, 0, key.value.length);
    debugLog(
      new StringBuffer("DEBUG: CtsComponents/JdbcStorage/").append(message).
        append(key == null ? "" : new StringBuffer(" (").append(_component).
          append(":key=").append(hex).append(")").toString()).toString());
  }

  private void debugLog(String message) {
    // Debug output goes to standard output.
    System.out.println(message);
  }
}
