/*
 * Models one server database: it fills cached fields from that database's row in
 * master.dbo.sysdatabases and related catalogs, answers type and status questions from that cache,
 * and builds and runs the SQL and stored-procedure calls that create, alter, drop, bind, mount,
 * unmount or quiesce it. A database is first filled by load() or load(Object[]), because
 * predicates such as isSystem, isForLoad and isOffline read only the cached status words, type
 * code and ID. Every query goes through the single result-set helper returned by getRSet, so each
 * method opens, reads and closes it in turn, and two reads must never overlap. Commands that
 * change the database first switch context with useMasterDB or useDB, because the server runs them
 * in the current database. Proxy-server details are fetched once into a lazily filled vector that
 * the name-based proxy methods index into.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * getDate serves the DateSorter contract by returning the creation date whatever column is asked
 * for, so sorting on any date column orders databases by when they were created.
 */
public class DatabaseSO extends ASEBaseItemSO implements DateSorter 
{
    /**
     * Keys accepted by getOption and setOption. Each one maps to a fixed bit in _dbStatus or
     * _dbStatus2 and to an sp_dboption option name inside those two methods.
     */
    public final static String DB_OP_DBO_ONLY="DB_OP_DBO_ONLY";
    public final static String DB_OP_SINGLE_USER="DB_OP_SINGLE_USER";
    public final static String DB_OP_ALLOW_BULK="DB_OP_ALLOW_BULK";
    public final static String DB_OP_TRUNCATE_LOG="DB_OP_TRUNCATE_LOG";
    public final static String DB_OP_ALLOW_NULLS="DB_OP_ALLOW_NULLS";
    public final static String DB_OP_DDL_IN_TRAN="DB_OP_DDL_IN_TRAN";
    public final static String DB_OP_READ_ONLY="DB_OP_READ_ONLY";
    public final static String DB_OP_ABORT_ON_FULL="DB_OP_ABORT_ON_FULL";
    public final static String DB_OP_AUTO_IDENTITY="DB_OP_AUTO_IDENTITY";
    public final static String DB_OP_ADD_IDENTITY="DB_OP_ADD_IDENTITY";

    /**
     * Bit masks over the cached status words. FLAG_DB_FOR_LOAD and FLAG_DB_SUSPECT are tested
     * against _dbStatus, the two offline masks against _dbStatus2, and FLAG_DB_QUIESCE against
     * _dbStatus3. Equal values are safe only because they are applied to different words.
     */
    private static long FLAG_DB_OFFLINE=0x0010;
    private static long FLAG_DB_FOR_LOAD=0x0020;
    private static long FLAG_DB_SUSPECT=0x0100;
    private static long FLAG_DB_QUIESCE=0x0080;
    private static long FLAG_DB_OFFLINE_UNTIL_RECOVERY=0x0020;
    /**
     * SQL vendor error code that setCache shows as a warning dialog instead of throwing.
     */
    private static long DEGRADE_TO_WARNINIG_SQL_VENDOR_CODE=19120;
    /**
     * Tested against the status4 column by getSettingForDMLLOGGING. It is not applied to any of
     * the three cached status words.
     */
    private static long FLAG_DB_DML_LOGGING = 0x0100;

    /**
     * Set true by each successful load variant. load(boolean) checks it to decide whether a
     * refresh is needed.
     */
    private boolean _loaded=false;
    private boolean _blnForProxyUpdate=false;
    private String _dbOwner="";
    private Date _dbCreationDate;
    private boolean _dbHasGuest=false;
    private boolean _dbWithOverride=false;
    /**
     * Raw status, status2 and status3 words of the database. Every option, suspect, offline,
     * for-load and quiesce test in this class is a bitwise AND against one of them.
     */
    private long _dbStatus=0;
    private long _dbStatus2=0;
    private long _dbStatus3=0;
    private String _dbBoundCache="";
    private String _dbLogIOSize="";
    private String _dbLogFileCache="";
    private String _dblastChance="";
    private String _dbStrCreationDate=null;
    private String _dbStrLastDumpDate=null;
    private String _dbRemoteLocation=null;
    protected boolean _isQuiesceHold;
    protected String _dbDeviceList="";
    protected String _logDeviceList="";
    /**
     * Numeric database type code, 1 by default. The is...DB predicates compare it against fixed
     * codes (2, 3, 6, 11, 12, 13, 14), and findObject probes the same codes through
     * DatabasesCtrSO.setDatabaseType.
     */
    protected int _dbType=1;
    protected String _durability="";
    protected String _template="";
    protected boolean _areBatching=false;
    protected boolean _overRide=false;
    /**
     * Total size in megabytes. Only load(Object[]) sets it; getUnreservedSpace subtracts reserved
     * kilobytes from it.
     */
    protected double _MBTotalSpace=0 ;
    /**
     * Database ID kept as a string and parsed by isMaster and isSystem. The default "99" parses
     * cleanly, so an object that was never loaded is neither master nor a low-ID system database.
     */
    private String _dbID="99";
    /**
     * Data and log allocations used by create. Each element is itself a Vector whose element 0 is
     * a JLabel carrying the device name and element 1 a Double size; create truncates the size to
     * an int.
     */
    private java.util.Vector _dbdevice=new java.util.Vector();
    private java.util.Vector _dblog=new java.util.Vector();
    /**
     * Filled together by fillLogList, so index i of the cache list and index i of the pool list
     * describe the same row.
     */
    private java.util.Vector _logCacheList=new java.util.Vector();
    private java.util.Vector _poolList=new java.util.Vector();
    private java.util.Vector _deviceList =new java.util.Vector();
    /**
     * Lazily filled cache of ProxyServer entries. getProxyServers fills it only while it is empty,
     * and clearProxyServerList forces the next call to query again.
     */
    private java.util.Vector _vProxyServers = new java.util.Vector();
    /**
     * Bound cache name as read by refresh(). It is kept apart from _dbBoundCache, which load()
     * fills.
     */
    private String _boundCache = null;
    /**
     * A non-empty value marks this database as an SDC local temp database and makes create append
     * a "for instance" clause.
     */
    protected String _sdcInstanceName=null;

    /**
     * One-based positions of the name, owner and creation-date values, in the same order that
     * getAttributes returns them.
     */
    public static final int ATTR_COL_DB_NAME=1;
    public static final int ATTR_COL_OWNER=2;
    public static final int ATTR_COL_DATE_CREATED=3;

    static public final String ASIQ = "ASIQ";
    static public final String ASAnywhere = "ASAnywhere";
    static public final String direct_connect = "direct_connect";
    static public final String ASEnterprise = "ASEnterprise";

    // Durability String
    public static final String DURABILITY_NO_RECOVERY_TEXT="NO_RECOVERY";
    public static final String DURABILITY_SHUTDOWN_TEXT="AT_SHUTDOWN";
    public static final String DURABILITY_FULL_TEXT="FULL";

    // Durability enum in sysdatabases
    public static final int DURABILITY_NO_RECOVERY=6;
    public static final int DURABILITY_SHUTDOWN=5;
    public static final int DURABILITY_FULL = 1;

    // Template Database 
    public static final String TEMPLATE_DATABASE_NULL="NULL";
    public static final String TEMPLATE_DATABASE_FOR_LOAD="FOR LOAD";
    public static String SYB_SYSTEM_DB="sybsystemdb";
    public static String SYB_SYSTEM_PROCS_DB="sybsystemprocs";
    public static String SYB_PCI_DB="sybpcidb";
    
    /**
     * Memoised answer of isAutoExpansionApplicable. It stays null until the first call and is
     * never recomputed afterwards.
     */
    private Boolean _isAutoExpansionApplicable ;
    /**
     * When non-null after creation, create calls modifyDefaultPolicies with this value as the
     * growby size.
     */
    private String _growBySize;
    private boolean _migratePolicies;
    private String _reservedSpace;
    private String _spaceUsedByData;
    private String _spaceUsedByIndex;
    private String _unusedSpace;
    
    // log space information, filled from sp_spaceused syslogs
    private String _logTotalSpace; 
    private String _logFreeSpace;
    private String _logUsedSpace;
    private String _logReservedSpace;
    
    public DatabaseSO (ASConnection conn, String name, SOCtrInterface parent)
    {
        super (conn, name, parent);
    }

    /**
     * Returns null for a database that is suspect, created for load or offline, and an empty
     * vector otherwise. A null result therefore tells callers that the database cannot be opened.
     */
    public java.util.Vector open (int openMode)
    {
        java.util.Vector v = null;
        if (isSuspectOrLoadOrOffline ()) return v;
        else return new java.util.Vector();
    }

    public boolean isSuspect ()
    {
        // Reads only the cached _dbStatus, so it reflects the last load and not the live server
        // state.
        return ((_dbStatus & FLAG_DB_SUSPECT) != 0);
    }

    /**
     * Guard shared by open() and load(). True when any one of the three conditions holds.
     */
    public boolean isSuspectOrLoadOrOffline ()
    {
        return (isForLoad () || isSuspect () || isOffline ());
    }

    /**
     * Archive databases carry type code 11. The neighbouring predicates test other fixed codes in
     * the same way.
     */
    public boolean isArchiveDB()
    {
        return (_dbType == 11);
    }
    
    public boolean isProxyDB()
    {
    	return (_dbType == 2);
    }
    
    public boolean isTempDB()
    {
    	return (_dbType == 3);
    }
    
    public boolean isSDCGlobalTempDB()
    {
    	return (_dbType == 6);
    }
    
    // in-memory databases
    public boolean isInIMDBFamily()
    {
        // Covers codes 12 and 13 only. An SDC local in-memory temp database (code 14) is not part
        // of this family.
        return isInMemoryDB() || isTempInMemoryDB();
    }
    
    public boolean isInMemoryDB()
    {
        return (_dbType == 12);
    }
    
    public boolean isTempInMemoryDB()
    {
        return (_dbType == 13);
    }
    
    public boolean isSDCLocalInMemoryTempDB()
    {
        return (_dbType == 14);
    }
    
    /**
     * Durability can be altered only for ordinary user databases: every in-memory, temp, system,
     * SDC global temp and SDC local temp database is excluded.
     */
    public boolean isDurabilityAlterable()
    {
        return !isInIMDBFamily() &&
               !isTempDB() &&
               !isSystem() &&
               !isSDCGlobalTempDB() &&
               !isSDCLocalTempDB();
    }
    
    /**
     * Depends only on server support, not on the type of this database.
     */
    public boolean isDurabilityApplicable()
    {
        return _conn.isIMDBApplicable();
    }
    
    /**
     * DML logging can be changed unless the cached durability text is exactly FULL (case ignored)
     * or the database is a system one. An empty _durability, the state before loadDurability runs,
     * counts as alterable.
     */
    public boolean isDMLLoggingAlterable() 
    {
    	return !_durability.equalsIgnoreCase(DatabaseSO.DURABILITY_FULL_TEXT) &&
    	!isSystem(); 
    }
    
    // template database should be in-memory database
    public boolean isTemplateDBApplicable()
    {
        // Only in-memory databases (code 12) on a server with in-memory support can take a
        // template.
        if(_conn.isIMDBApplicable())
            return isInMemoryDB();
        else
            return false;
    }
    
    public boolean isTemplateDBAlterable()
    {
        // The template can be changed for an in-memory database that is not in for-load state.
        // create uses this check before it adds a USE ... AS TEMPLATE clause.
        return isTemplateDBApplicable() && !isForLoad();
    }
    
    public boolean isArchiveDBLoadTranApplicable()
    {
        // Returns false only when the version is below 15.0.2 and one of these holds: it is below
        // 12.5.4, it lacks ESD 2, or it is 15.0 or later. For example, 12.5.4 with ESD 2 gives
        // true, 15.0 gives false, and 15.0.2 gives true.
        if( getConnection().getVersion().compareTo("15.0.2") < 0 && 
            ( getConnection().getVersion().compareTo("12.5.4") < 0 ||
              !getConnection().isESD(2) ||
              getConnection().getVersion().compareTo("15.0") >= 0 ) )
            return false;
        else
            return true;
    }
    
    public boolean isOffline()
    {
        // Each mask is compared for equality with itself, which for single-bit masks is the same
        // as a non-zero test. The check is made against _dbStatus2 only.
        return ((_dbStatus2 & FLAG_DB_OFFLINE) == FLAG_DB_OFFLINE || 
                (_dbStatus2 & FLAG_DB_OFFLINE_UNTIL_RECOVERY) == FLAG_DB_OFFLINE_UNTIL_RECOVERY);
    }

    /**
     * The guard reads status left by an earlier load. On a fresh object the status words are zero,
     * so the first call always runs the query.
     */
    public void load () throws java.sql.SQLException
    {
        if (isSuspectOrLoadOrOffline ()) return;

        // One row per name. The columns are: 1 dbid, 2 owner login, 3 crdate, 4 dumptrdate, 5
        // bound data cache, 6 status, 7 status2, 8 guest user, 9 syslogs cache, 10 syslogs log I/O
        // size, 11 last-chance threshold segment, 12 and 13 dates again for string reads, 14
        // def_remote_loc. {0} is replaced by the database name, both as a catalog prefix and
        // inside the quoted literal.
        getRSet ().open (SQLs.getString(
                   "select dbid, (select name from master.dbo.syslogins where suid = a.suid), convert(datetime, crdate),"+
                   " convert(datetime, dumptrdate), (select char_value from master.dbo.sysattributes b where object_type = ''D''"+
                   " and object = a.dbid and b.class = 3), status, status2, (select name from {0}.dbo.sysusers where name = ''guest''),"+ // 5,6,7,8
                   " (select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T''"+ // 9
                   " and char_value != null and name = ''syslogs''),"+
                   " (select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T''"+ // 10
                   " and char_value = null and name = ''syslogs''),"+
                   " (select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t where s.segment"+ // 11
                   " = t.segment and convert( bit, t.status & 1 ) = 1), convert(datetime, crdate),"+ // 12
                   " convert(datetime, dumptrdate), a.def_remote_loc from master.dbo.sysdatabases a where a.name = ''{0}'' ", getName()));

        // With no matching row the cached fields keep their earlier values and _loaded is not set,
        // so load(boolean) will try again next time.
        if (!getRSet ().getNextRow ())
        {
            getRSet ().close ();
            return;
        }

        _dbID = getRSet().getColumnString (1);
        _dbOwner=getRSet().getColumnString(2);
        _dbCreationDate=getRSet().getColumnDate(3);
        // Column 8 is the guest user name from the database's own sysusers. After trimming, any
        // non-empty value means a guest user exists.
        String temp=getRSet().getColumnString(8);
        temp=temp.trim();
        _dbHasGuest=!temp.equals("");
        _dbStatus=getRSet().getColumnLong(6);
        _dbStatus2=getRSet().getColumnLong(7);

        // An empty bound-cache attribute is shown as the localised default data cache text instead
        // of a blank.
        String boundCache = getRSet().getColumnString(5);
        if (boundCache.trim().equals(""))
            _dbBoundCache = ASEUtils.getString("MSG_DEFAULT_DATA_CACHE");
        else _dbBoundCache = boundCache;
        // Without a log I/O size attribute the size falls back to "2".
        String logIO=getRSet().getColumnString(10);
        if (logIO.trim().equals(""))
            _dbLogIOSize="2";
        else _dbLogIOSize=logIO;
        _dbLogFileCache=getRSet().getColumnString(9);
        _dblastChance=getRSet().getColumnString(11);
        // Columns 12 and 13 repeat crdate and dumptrdate so that the display strings come from the
        // driver's string form, while column 3 keeps a Date for sorting.
        _dbStrCreationDate=getRSet().getColumnString(12);
        _dbStrLastDumpDate=getRSet().getColumnString(13);
        _dbRemoteLocation=getRSet().getColumnString(14);

        getRSet().close();
        _loaded= true;
    }


    // loads from an already fetched row of values instead of querying the server
    public void load (Object[] vals) throws java.sql.SQLException
    {

        // Fills the object from an already fetched row without querying. The expected order is: 0
        // name, 1 owner, 2 dbid, 3 creation Date, 4 creation text, 5 to 7 status words as decimal
        // strings, 8 total megabytes, 9 default remote location. The status strings go through
        // Integer.parseInt, so each must be a plain decimal that fits in an int.
        setName((String) vals[0] );
        _dbOwner =(String) vals[1];
        _dbID =(String) vals[2];
        _dbCreationDate=(java.util.Date)vals[3];
        _dbStrCreationDate=(String) vals[4];
        _dbStatus=Integer.parseInt((String) vals[5]);
        _dbStatus2=Integer.parseInt((String) vals[6]);
        _dbStatus3=Integer.parseInt((String)vals[7]);
        _loaded= true;
        // This is the only place _MBTotalSpace is set. Databases filled by load() keep 0
        // megabytes, and getUnreservedSpace then works from 0 KB.
        _MBTotalSpace= Double.parseDouble((String)vals[8]);
        _dbRemoteLocation = (String)vals[9];
        // The cast succeeds because an archive type code is expected only on ArchiveDBSO
        // instances. The extra query-based load fills archive details that the row lacks.
        if (isArchiveDB()) {
          ArchiveDBSO db = (ArchiveDBSO) this;
          db.load();
        }
    }

    /**
     * A missing row leaves _durability unchanged. A row is mapped through getDurability(int), so
     * an unknown code becomes FULL.
     */
    public void loadDurability() throws java.sql.SQLException
    {
    	getRSet().open(SQLs.getString(
                "select durability from master.dbo.sysdatabases where name = ''{0}''", getName()));
        if( getRSet().getNextRow() )
            _durability = getDurability( getRSet().getColumnInt( 1 ) );
        getRSet().close();
    }

    public String getDurability(){
        return _durability;
    }
    
    /**
     * Maps a numeric code to text: 6 gives NO_RECOVERY, 5 gives AT_SHUTDOWN, and 1 or any other
     * number gives FULL.
     */
    private String getDurability(int number){
        switch(number) {
        case DatabaseSO.DURABILITY_NO_RECOVERY:
            return DatabaseSO.DURABILITY_NO_RECOVERY_TEXT;
        case DatabaseSO.DURABILITY_SHUTDOWN:
            return DatabaseSO.DURABILITY_SHUTDOWN_TEXT;
        case DatabaseSO.DURABILITY_FULL:
            return DatabaseSO.DURABILITY_FULL_TEXT;
        default: // anything else is treated as full durability
        	return DatabaseSO.DURABILITY_FULL_TEXT;
        }
    }
    
    public void setDurability(String str){
        _durability=str;
    }
    
    public void setTemplateDB(String template){
        _template = template;
    }
    
    public String getTemplateDB(){
        // Side effect: an empty or null template is replaced by "NULL" and stored. After this call
        // hasTemplate returns true and isModelTempateDB returns true.
        if(null==_template||_template.length()==0){
            _template = TEMPLATE_DATABASE_NULL;
        }
        return _template;
    }
    
    /**
     * Counts the literal "NULL" as a template, so it is not the same test as isModelTempateDB
     * being false.
     */
    public boolean hasTemplate(){
        return (_template.length()>0);
    }
    
    /**
     * "NULL" means the model database is used as the template. create omits the template clause in
     * that case.
     */
    public boolean isModelTempateDB(){
        return _template.equalsIgnoreCase(TEMPLATE_DATABASE_NULL);
    }
    
    public boolean isForLoadTempateDB(){
        return _template.equalsIgnoreCase(TEMPLATE_DATABASE_FOR_LOAD);
    }
    
    /**
     * Reads def_remote_loc into the template field. The template and the default remote location
     * are therefore read from the same column, by different methods.
     */
    public void loadTemplateDB() throws java.sql.SQLException
    {
 	getRSet().open(SQLs.getString("select def_remote_loc from master.dbo.sysdatabases where name=''{0}''", getName()));
        if (getRSet().getNextRow() )
            _template = getRSet().getColumnString( 1 );
        getRSet().close ();
    }
    
    /**
     * The template text is inserted unquoted after "set template =", so callers pass either a
     * database name or the keyword NULL.
     */
    public void alterTemplateDB(String template) throws java.sql.SQLException
    {
    	useMasterDB();
    	String sql = SQLs.getString("alter database {0} set template"+" = {1}", getName(),template);
    	_conn.executeCommand(sql);
    }
    
    @Override
    public void create () throws java.sql.SQLException
    {
        // An in-memory database type switches to the "create inmemory database" form. Every clause
        // after the name is built by create(String).
        String fmt = "create database {0} ";
        if(isInMemoryDB())
            fmt = "create inmemory database {0} ";
        create( fmt );
    }

    @Override
    public SOItemInterface findObject ()throws java.sql.SQLException
    {
        // Looks up a fresh object for this name by asking a DatabasesCtrSO for each database type
        // in turn. The first non-empty list wins and its first element is returned.
        DatabasesCtrSO parent;

        parent=new DatabasesCtrSO(getConnection());

        // pre-build the arg array
        Object[] args=new Object[]{getName()};

        SOItemInterface db=null;
        List l;

        // Cluster-only type codes 5 to 9 are probed before the common types. On a cluster a name
        // therefore resolves to its cluster-specific type when one matches.
        if (getConnection().isCluster())
        {
            // cluster-only database types first
            parent.setDatabaseType(5);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }

            parent.setDatabaseType(6);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }

            parent.setDatabaseType(7);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }

            parent.setDatabaseType(8);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }

            parent.setDatabaseType(9);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }

        } // isCluster()

        // Then plain databases (code 1) and proxy databases (code 2) are tried on every server.
        parent.setDatabaseType(1);
        l=parent.open(1, args);
        if (null != l && !l.isEmpty())
        {
            db=(SOItemInterface)l.get(0);

            if (null != db)
                return db;
        }

        // proxy db
        parent.setDatabaseType(2);
        l=parent.open(1, args);
        if (null != l && !l.isEmpty())
        {
            db=(SOItemInterface)l.get(0);

            if (null != db)
                return db;
        }
        
        // temp db, ASE 12.5.0.3 and later
        if ( getConnection().getVersion().compareTo("12.5.0.3") >= 0 )
          {
            // The temp database probe (code 3) runs only when the version compares at or above
            // 12.5.0.3.
            parent.setDatabaseType(3);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }
          }
        
        // archive db 
        if ( getConnection().isArchiveDBApplicable() )
          {
            // Archive databases (code 11) are probed only when the connection reports archive
            // support.
            parent.setDatabaseType(11);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }
          }
        
        // In-memory (code 12) and temporary in-memory (code 13) types are probed last, and only on
        // servers with in-memory support.
        if ( getConnection().isIMDBApplicable() )
        {
            // try for inmemory db
            parent.setDatabaseType(12);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }
            
            // try for temporary inmemory db
            parent.setDatabaseType(13);
            l=parent.open(1, args);
            if (null != l && !l.isEmpty())
            {
                db=(SOItemInterface)l.get(0);

                if (null != db)
                    return db;
            }
            
        }

        // Reached when no probe matched. db is then still null, so the caller receives null.
        return db;
    }

    /**
     * Chooses how the next option clause begins. If the command already contains "with" it returns
     * ","; otherwise it returns " with". Example: "create database d on dev1 = 10" gives " with",
     * while "... with override " gives ",".
     */
    protected String getPrefixforOption(String alterstring)
    {
        String prefix;
        prefix =  " with";
        if(alterstring.indexOf("with") >-1 )
            prefix = ",";

        return prefix;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. Example: it's
     * becomes it''s. A null value is returned as null.
     */
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The command is assembled in a fixed order: template verb and name, instance clause, template
     * clause, data devices, log devices, override, durability, default location, for load, for
     * proxy_update. The server rejects clauses out of this order.
     */
    protected void create (String createCommand_Template) throws java.sql.SQLException
    {
        String sql = new String(createCommand_Template);
        // The template must contain {0}, which is replaced by the database name.
        StringBuffer cmd = new StringBuffer( SQLs.getString(sql, getName()));
        // local temp db
        String instName;
        // SDC local temp databases are bound to the instance named in _sdcInstanceName.
        if( isSDCLocalTempDB() )
        {
        	instName=SQLs.getString(" for instance {0}", _sdcInstanceName);
        	cmd.append(instName);
        }
        
        // user defined template db
        if( isTemplateDBAlterable() && null !=_template && _template.length()>0 && !isModelTempateDB())
        {
        	// The template clause is skipped for the model default "NULL", because the server then
        	// uses model without being told.
        	String fmt = " USE {0} AS TEMPLATE ";
        	cmd.append(SQLs.getString(fmt,_template));
        }
        
        // "on" is added only when data devices exist. With no devices the server picks its default
        // placement and size.
        if (_dbdevice.size() > 0)
            cmd.append(" on ");

        // Example: two device entries (dev1, 100.0) and (dev2, 50.7) produce " on dev1 = 100 ,
        // dev2 = 50". The separator is left off after the last entry.
        for (int i=0; i<_dbdevice.size(); i++)
        {
            java.util.Vector v = (java.util.Vector) _dbdevice.elementAt(i);
            cmd.append (((javax.swing.JLabel)v.elementAt(0)).getText());
            cmd.append (" = ");
            // The size is truncated toward zero by intValue, not rounded, so 50.7 is sent as 50.
            Double d = new Double (((Double)v.elementAt(1)).doubleValue());
            Integer intValue = new Integer(d.intValue());
            cmd.append (intValue.toString());
            if (i < _dbdevice.size()-1) cmd.append (" , ");
        }

        if (_dblog.size() > 0)
            cmd.append(" log on ");

        for (int i=0; i<_dblog.size(); i++)
        {
            java.util.Vector v = (java.util.Vector) _dblog.elementAt(i);
            cmd.append (((javax.swing.JLabel)v.elementAt(0)).getText());
            cmd.append (" = ");
            Double d = new Double (((Double)v.elementAt(1)).doubleValue());
            Integer intValue = new Integer(d.intValue());
            cmd.append (intValue.toString());
            if (i < _dblog.size()-1) cmd.append (" , ");
        }
	// When set, override is the first option, so the later clauses must continue it with a comma.
	if( isWithOverride())
	  cmd.append (" with override ");

	// durability
        String alterstring = cmd.toString();
        // alterstring is a snapshot taken before any durability text, so the default-location step
        // below can tell whether durability opened a "with" clause.
        if( isDurabilityApplicable() && (null != _durability && _durability.length() > 0))
          {
            cmd.append(getPrefixforOption(alterstring)).append(" DURABILITY=").append( _durability);
          }

    	// The location is escaped and quoted. It joins with "," when override or durability
    	// already opened the with-list; otherwise it opens one. Example: durability FULL plus
    	// location L gives "... with DURABILITY=FULL, default_location='L' ".
    	if(getDefaultRemoteLocation()!=null)
    	  {
      	    instName=SQLs.getString(" default_location=''{0}'' ",escapeLiteral(getDefaultRemoteLocation()));
      	    // override or durability above has opened the "with" clause already
      	    cmd.append(isWithOverride() || cmd.length() > alterstring.length() ? "," : " with").append(instName);
    	  }

    	    // for load is taken from the cached _dbStatus bit that setForLoad sets. It is not a
    	    // separate field.
    	    if(isOptionOn(FLAG_DB_FOR_LOAD))
        	cmd.append(" for load ");
    	    if(isForProxyUpdate())
    	        cmd.append(" for proxy_update ");

            // create database must run from master, so the context switch comes before the
            // command.
            useMasterDB();
            _conn.executeCommand(cmd.toString());

    	    // if for load just return
    	if(isForLoad()) {
    		       // A database created for load cannot be used yet, so guest users and expansion
    		       // policies are not applied to it.
    		       return;
		   }

        // The guest user is added inside the new database, so the context moves to it after the
        // create succeeds.
        if (hasGuest())
        {
            useDB();
            _conn.executeCommand ("exec sp_adduser 'guest'");
        }
        // The growby policy is applied first; policies copied from model follow when that flag is
        // set.
        if(null !=_growBySize)    	
          modifyDefaultPolicies() ;
        if( _migratePolicies)
          migratePoliciesFromModel();
    }
    
    /**
     * Alters the database for load from master.
     */
    public void reallocateSpace() throws java.sql.SQLException
    {
    		useMasterDB();
    		_conn.executeCommand(SQLs.getString("alter database {0} for load", getName()));
    }
    
    /**
     * The checkpoint applies to the current database, which is why useDB runs first.
     */
    public void checkpoint () throws java.sql.SQLException
    {
            useDB();
            _conn.executeCommand("checkpoint");
    }

    /**
     * Runs in whatever database context the connection currently has. No switch is made.
     */
    public void online () throws java.sql.SQLException
    {
        _conn.executeCommand(SQLs.getString("online database {0} ", getName()));
    }

    @Override
    public void remove () throws java.sql.SQLException
    {
      // Drop must run from master. A database the cached status marks suspect is removed with dbcc
      // dbrepair dropdb instead of drop database.
      useMasterDB();
      if(!isSuspect())
	_conn.executeCommand(SQLs.getString("drop database {0} ", getName()));
      else // suspect databases are dropped through dbcc dbrepair
         _conn.executeCommand(SQLs.getString("dbcc dbrepair ({0}, dropdb)", getName()));
    }

    public String getOwner ()
    {
        return _dbOwner;
    }

    public String getCreationDate ()
    {
        return _dbStrCreationDate;
    }
    /**
     * The column argument is ignored, and a database filled by neither load variant returns null.
     */
    @Override
    public java.util.Date getDate(int column)
    {
        return _dbCreationDate;
    }
    
    public String getLastDumpDate ()
    {
        return _dbStrLastDumpDate;
    }    
    
    public boolean hasGuest ()
    {
        return _dbHasGuest;
    }

    /**
     * Reads status4 fresh from the server and returns true when the DML logging bit is clear,
     * false when it is set. Example: status4 256 gives false, 0 gives true. The name is matched
     * with LIKE, and if several rows match the last one decides.
     */
    public boolean getSettingForDMLLOGGING() throws java.sql.SQLException
    {
    	boolean val=false;
    	String sql = SQLs.getString("select status4 from master..sysdatabases where name like ''{0}''", getName());
        getRSet().open (sql);
        while( getRSet().getNextRow() )
        {
             // status4 is parsed as an int and widened to long before masking.
             long value= Integer.parseInt(getRSet().getColumnString(1));
         
             if(((value & FLAG_DB_DML_LOGGING) == FLAG_DB_DML_LOGGING))
             	val=false;
             else 
             	val=true;
        }
        getRSet().close ();
        
        return val;
    }   

    /**
     * True only for dbid 1. A non-numeric _dbID throws NumberFormatException.
     */
    public boolean isMaster ()
    {
        return (Integer.parseInt (_dbID) == 1);
    }

    public String getLogIOSize ()
    {
        return _dbLogIOSize;
    }

    public String getBoundCache()
    {
    	return _dbBoundCache;
    }
    
    /**
     * dbid 1 to 3 and the names sybsystemdb, sybsystemprocs and sybpcidb (case ignored) always
     * count as system. Any other database counts as system only on a cluster and only when
     * _dbStatus3 contains every bit of DatabasesCtrSO.SPT_VALUE_LOCAL_SYSTEM_TEMP_DB. Example:
     * dbid "7" named sales on a non-cluster server gives false.
     */
    public boolean isSystem ()
    {
        if (Integer.parseInt (_dbID) > 3 
        	&& !getName().equalsIgnoreCase(SYB_SYSTEM_DB)
        	&& !getName().equalsIgnoreCase(SYB_SYSTEM_PROCS_DB)
        	&& !getName().equalsIgnoreCase(SYB_PCI_DB))
	    {
    		if (_conn.isCluster())
    		{
    			// local temp and system
    			if ((_dbStatus3 & Long.parseLong(DatabasesCtrSO.SPT_VALUE_LOCAL_SYSTEM_TEMP_DB)) == Long.parseLong(DatabasesCtrSO.SPT_VALUE_LOCAL_SYSTEM_TEMP_DB))
    				return true;
    			else
                   return false;
    		}
    		else
    			return false;
	    }
        else
            return true;
    }
    // sdc local temp db
    public boolean isSDCLocalTempDB()
    {
    	// Decided only by whether an instance name has been set, not by _dbType.
    	if(_sdcInstanceName!=null &&_sdcInstanceName.length()>0)        
            return true;        

    	return false;    	    
    }
    public void setSDCInstanceName(String sdcInstanceName)
    {
    	_sdcInstanceName=sdcInstanceName;
    }
    public String getSDCInstanceName()
    {
    	return _sdcInstanceName;
    }
    
    public String getID ()
    {
        return _dbID;
    }

    protected boolean isLoaded ()
    {
        return _loaded;
    }

    /**
     * Synchronized so two callers cannot interleave their query-and-fill steps. _loaded is cleared
     * first so that a load which finds no row leaves the object marked as not loaded.
     */
    public synchronized void load (boolean refresh) throws java.sql.SQLException
    {
        if (refresh || !_loaded)
        {
            _loaded = false;
            load();
            _loaded = true;
        }
    }

    /**
     * Package-level bit tests used by create and by subclasses. They are true when any bit of flag
     * is set.
     */
    boolean isOptionOn (long flag)
    {
        return ((_dbStatus & flag) != 0);
    }

    boolean isOption2On (long flag)
    {
        return ((_dbStatus2 & flag) != 0);
    }

    public void setWithOverride (boolean with)
    {
        _dbWithOverride = with;
    }

    public boolean isWithOverride ()
    {
        return _dbWithOverride;
    }

    public void setForProxyUpdate(boolean with)
    {
        _blnForProxyUpdate = with;
    }
    
    public boolean isForProxyUpdate()
    {
        return _blnForProxyUpdate;
    }
    
    /**
     * Changes only the cached bit. The server is affected when create or the add/alter methods
     * read it back through isForLoad.
     */
    public void setForLoad (boolean with)
    {
        if (with) _dbStatus |= FLAG_DB_FOR_LOAD;
        else _dbStatus &= ~FLAG_DB_FOR_LOAD;
    }

    public boolean isForLoad ()
    {
        return ((_dbStatus & FLAG_DB_FOR_LOAD) != 0);
    }

    public void setGuestAccount (boolean hasGuest)
    {
        _dbHasGuest = hasGuest;
    }

    public void setDBDevice (java.util.Vector dev)
    {
        _dbdevice = dev;
    }

    public void setDBLog (java.util.Vector log)
    {
        _dblog = log;
    }
    public String getCacheName(){
        return _boundCache;
    }
    
    /**
     * Cache scope depends on the server: SDC local for a local temp database on a cluster, SDC
     * global for any other database on a cluster, SMP otherwise. Caches reported as in-memory
     * storage are removed because a database cannot be bound to them.
     */
    public java.util.List getActiveCaches() throws SQLException
    {
        CachesCtrSO parent=new CachesCtrSO(getConnection());
        
        if (getConnection().isCluster())
        {
            if (isSDCLocalTempDB())
                parent.setCacheScope(CacheSO.CACHE_SCOPE_SDC_LOCAL);
            else    
                parent.setCacheScope(CacheSO.CACHE_SCOPE_SDC_GLOBAL);
        }
        else
            parent.setCacheScope(CacheSO.CACHE_SCOPE_SMP);

        // Get the caches to which we can bind - only ACTIVE caches
        java.util.List l=parent.getActiveCaches();
        
        // in-memory storage caches are left out
        java.util.Vector v = new java.util.Vector();
        Iterator itr = l.iterator();
        while(itr.hasNext())
        {
            CacheSO cache = (CacheSO)itr.next();
            if(!cache.isInMemoryStorage())
                v.add(cache);
        }
        
        return v;
    }
    
    /**
     * The exact name "default data cache" means unbind. Any other name is bound with sp_bindcache.
     * Both run from master.
     */
    public void setCache(String cache) throws java.sql.SQLException
    {
        useMasterDB();
        
        String defaultCache = "default data cache";
        String bindCommand = "exec sp_bindcache ";
        String unbindCommand = "exec sp_unbindcache ";
        
        try
        {
            if(cache.compareTo(defaultCache)==0)
            {
                String sCommand = unbindCommand + " '" + getName() + "' ";
                _conn.executeCommand(sCommand); 
            }
            else
            {
                String sCommand = bindCommand + " '" + escapeLiteral(cache) + "'" + ", " + "'" + getName() + "' ";
                _conn.executeCommand(sCommand);
            }
        }
        catch(SQLException e)
        {
            // Only the one vendor code is turned into a warning dialog. Every other SQLException
            // is rethrown to the caller.
            if(e.getErrorCode() != DatabaseSO.DEGRADE_TO_WARNINIG_SQL_VENDOR_CODE)
                throw e;
            else
                Support.showWarning(_conn, this.getClass(), e.getLocalizedMessage());
        }
        
    }

    /**
     * sp_changedbowner acts on the current database, so useDB runs first. With overrideMappings,
     * ", true" is added as a second argument.
     */
    public void setOwnerSQL (String newName, boolean overrideMappings) throws java.sql.SQLException
    {
        useDB();

        String cmd = SQLs.getString ("exec sp_changedbowner ''{0}''", escapeLiteral(newName));

        if (overrideMappings)
            cmd += ", true";
            _conn.executeCommand(cmd);
    }

    // set default remote location
    public void alterDefaultLocation(String server) throws java.sql.SQLException
    {
    	// Clears the current location to NULL, then sets the new one. If setting fails, the old
    	// location is written back before the original exception is rethrown. A failure during
    	// that restore throws its own exception instead.
    	java.sql.SQLException sqlException= null;
    	useMasterDB();   
    	String drl = getDefaultRemoteLocation();
    	
    	//Reset the default remote location to null
    	if(drl != null && drl.length() != 0)
		{
            _conn.executeCommand(SQLs.getString("exec sp_defaultloc {0}, {1}", getName(), "NULL"));
		}
		
    	//set the default remote location to the database
		try
		{
			_conn.executeCommand(SQLs.getString("exec sp_defaultloc {0}, {1}", getName(), "'"+escapeLiteral(server)+"'"));
		}
		catch(SQLException e)
		{
			sqlException=e;
			//execute the old default remote location
			if(drl != null && drl.length() != 0)
	    		_conn.executeCommand(SQLs.getString("exec sp_defaultloc {0}, {1}", getName(), "'"+escapeLiteral(drl)+"'"));
			throw sqlException;
		}
    }
    
    /**
     * Sends "alter database ... for proxy_update" from master, which refreshes the proxy tables.
     */
    public void syncProxyTables() throws java.sql.SQLException
    {
        useMasterDB();
        _conn.executeCommand (SQLs.getString("alter database {0} for proxy_update", getName()));  
    }

    /**
     * User procedures act on the current database, so useDB runs before adding or dropping guest.
     */
    public void setGuestAccountSQL (boolean hasGuest) throws java.sql.SQLException
    {
        useDB();

        if (hasGuest)
            _conn.executeCommand ("exec sp_adduser 'guest'");

        else
        {
            String cmd = SQLs.getString ("exec sp_dropuser {0}", "guest");
            _conn.executeCommand(cmd);
        }
    }
    /**
     * true maps to dml_logging = full and false to minimal, sent as alter database from master.
     */
    public void setDMLLOGINGSQL (boolean option) throws java.sql.SQLException
    {
        useMasterDB();
        String sql;
        if(option){
            sql=SQLs.getString("alter database {0} set dml_logging = full", getName());
            _conn.executeCommand(sql);
        }
        else{
            sql=SQLs.getString("alter database {0} set dml_logging = minimal", getName());
            _conn.executeCommand(sql);
        }
    }
    
    
    // return a vector of login names
    public java.util.Vector getLoginNameList() throws java.sql.SQLException
    {
        // The LIKE '%' pattern matches every login. Index 3 of the column array is the name
        // column, trimmed.
        java.util.Vector vHelper = new java.util.Vector();

        getRSet().open(SQLs.getString("select suid, dbname, fullname, name, status, language, totcpu,"+
                                      " totio, accdate, pwdate from master.dbo.syslogins where name like ''{0}''", "%"));

        while(getRSet().getNextRow())
            vHelper.addElement (getRSet().getColumnsAsArray()[3].trim());

        getRSet().close();
        return vHelper;
    }

    // return a vector of user group names
    public java.util.Vector getAvailableUserGroups () throws java.sql.SQLException
    {
        // Returns groups only: rows whose gid equals their uid, minus any id listed in this
        // database's sysroles. The list is ordered by name.
        java.util.Vector v = new java.util.Vector();
        
        String cmd=SQLs.getString("select name from {0}.dbo.sysusers where "+
                                  "gid=uid and gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getName());
        getRSet().open(cmd);
        
        while (getRSet().getNextRow())
            v.addElement(getRSet().getColumnString (1));

        getRSet().close();
        
        return v;
    }

    // add a user to the database
    public void createUser (String userName, String loginName, String group) throws java.sql.SQLException
    {
        // Quotes the group by hand instead of in the template, then switches back to master. Later
        // commands issued without their own switch therefore run in master.
        useDB(getName());
        
        String cmd = SQLs.getString ("exec sp_adduser ''{0}'' , ''{1}'' , {2} ", escapeLiteral(userName), escapeLiteral(loginName), "'"+escapeLiteral(group)+"'");
        _conn.executeCommand(cmd);
        
        useMasterDB();
    }

    /**
     * Runs the same query as load() but keeps only column 5. This refreshes just _boundCache and
     * leaves every other field untouched.
     */
    public void refresh() throws java.sql.SQLException
    {
        getRSet ().open (SQLs.getString(
                   "select dbid, (select name from master.dbo.syslogins where suid = a.suid), convert(datetime, crdate),"+
                   " convert(datetime, dumptrdate), (select char_value from master.dbo.sysattributes b where object_type = ''D''"+
                   " and object = a.dbid and b.class = 3), status, status2, (select name from {0}.dbo.sysusers where name = ''guest''),"+ // 5,6,7,8
                   " (select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T''"+ // 9
                   " and char_value != null and name = ''syslogs''),"+
                   " (select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T''"+ // 10
                   " and char_value = null and name = ''syslogs''),"+
                   " (select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t where s.segment"+ // 11
                   " = t.segment and convert( bit, t.status & 1 ) = 1), convert(datetime, crdate),"+ // 12
                   " convert(datetime, dumptrdate), a.def_remote_loc from master.dbo.sysdatabases a where a.name = ''{0}'' ", getName()));

        if (!getRSet ().getNextRow ())
        {
            getRSet ().close ();
            return;
        }

        _boundCache= getRSet().getColumnString( 5 );
        // An empty bound cache is shown as the localised default data cache text.
        if(_boundCache.length()==0)
            _boundCache=ASEUtils.getString("MSG_DEFAULT_DATA_CACHE");
        getRSet().close();
    }

    /**
     * sp_spaceused returns two result sets. The first is drained and skipped, and the reserved,
     * data, index and unused figures are read from the second. If several rows come back, the last
     * one wins.
     */
    public void refreshAllocations() throws java.sql.SQLException
    {  
       useDB();
       // A Statement is needed to step to the next result set, which the shared helper does not
       // expose.
       ResultSet rs = getRSet().open("exec sp_spaceused");
       Statement st= rs.getStatement(); 
       // skip the first result set and read the second one
       while(rs.next()){
       }
       while (!st.getMoreResults());
       // getMoreResults returns false for update counts, so the empty loop advances until a result
       // set is current.
       ResultSet rs2 = st.getResultSet();
       while(rs2.next())
       {
           _reservedSpace      = rs2.getString("reserved");
           _spaceUsedByData    = rs2.getString("data");
           _spaceUsedByIndex   = rs2.getString("index_size");
           _unusedSpace        = rs2.getString("unused");
       }
       getRSet().close();
       
       // The syslogs page figures need sp_spaceused syslogs, available from 12.5.1. On older
       // servers the four log fields stay null.
       if(isSpaceUsedSyslogsApplicable()){
           rs2 = getRSet().open("exec sp_spaceused syslogs");
           while(rs2.next())
           {
               _logTotalSpace      = rs2.getString("total_pages").trim();
               _logFreeSpace       = rs2.getString("free_pages").trim();
               _logUsedSpace       = rs2.getString("used_pages").trim();
               _logReservedSpace   = rs2.getString("reserved_pages").trim();
           }
           getRSet().close();
       }

    }
    
    public boolean isSpaceUsedSyslogsApplicable()
    {
        return getConnection().getVersion().compareTo("12.5.1") >= 0;
    }
    
    public double getTotalSpaceinMB()
    {
        return _MBTotalSpace;
    }
    
    public String getReserveSpace()
    {
        return _reservedSpace;
    }
    
    public String getSpaceUsedByData()
    {
        return _spaceUsedByData;
    }
    
    public String getSpaceUsedByIndex()
    {
        return _spaceUsedByIndex;
    }
    
    public String getUnusedSpace()
    {
        return _unusedSpace;
    }
    
    /**
     * Subtracts the number in the reserved text from the total converted to KB. The reserved text
     * must contain " KB". Example: if getMBToKB gives 10240 and reserved is "3072 KB", the result
     * is "7168". With no reserved figure nothing is subtracted. The integer formatter rounds and
     * adds no grouping separators.
     */
    public String getUnreservedSpace(){
        double totalKB = Utility.getMBToKB(_MBTotalSpace);
        double reserve = 0 ;
        if(_reservedSpace !=null && _reservedSpace.length() >0)
        {
         int position = _reservedSpace.indexOf(" KB");
         reserve = Double.valueOf(_reservedSpace.substring(0,position));
        }
         NumberFormat formatter = NumberFormat.getIntegerInstance();
         formatter.setGroupingUsed(false);
         return formatter.format(totalKB-reserve);
    }
    
    /**
     * Total pages
     */
    public String getLogTotalPages(){
        return _logTotalSpace; 
    }
    /**
     * Get Free pages
     */
    public String getLogFreePages(){
        return _logFreeSpace; 
    }
    /**
     * Get Used pages
     */
    public String getLogUsedPages(){
        return _logUsedSpace; 
    }
    /**
     * Get Reserved pages
     */
    public String getLogReservedPages(){
        return _logReservedSpace; 
    }
    
    
    /**
     * Page size comes from the connection and is shared by every database on that server.
     */
    public double getPageSize()
    {
        return _conn.getPageSize ();
    }

    /**
     * Looks up option rows in spt_values whose names contain the given text. The first row typed
     * D, D2 or D3 decides, and its number is used as a mask over status, status2 or status3.
     * Example: a row (D2, 1) tests bit 1 of _dbStatus2. Without such a row the result is false.
     */
    public boolean getOptionStatus (String name) throws java.sql.SQLException
    {
        getRSet().open(SQLs.getString(
                           "select type, number from master.dbo.spt_values where name like ''%'' + ''{0}'' + ''%''", escapeLiteral(name)));

        while (getRSet().getNextRow ())
        {
            String[] vals = getRSet().getColumnsAsArray ();
            String type = vals[0];
            String number = vals[1];

            if (type.equals ("D"))
                return (((_dbStatus & Integer.parseInt (number)) != 0));
            	
            else if (type.equals ("D2"))
                return (((_dbStatus2 & Integer.parseInt (number)) != 0));
            	
            else if (type.equals ("D3"))
	        return (((_dbStatus3 & Integer.parseInt (number)) != 0));
            
        }
        return false;
    }

    /**
     * Runs sp_dboption from master, then reloads the cached status inside the database. The
     * checkpoint that follows runs in that database, where the server applies the option change.
     */
    public void setOptionStatus (String name, boolean on) 
         throws java.sql.SQLException
    {
        useMasterDB();
        // call sp_dboption
        String dboptions="exec sp_dboption", checkpoint="checkpoint";
        String cmd = dboptions + " '"
            + getName() + "' , '"
            + escapeLiteral(name) + "' , "
            + new Boolean(on).toString();

         _conn.executeCommand(cmd);

        // load again
        useDB();
        load (true);

       //checkpoint
        _conn.executeCommand(checkpoint);
    }

    /**
     * Maps each DB_OP key to a fixed bit of the cached words. Example: DB_OP_READ_ONLY tests
     * 0x0400 of _dbStatus, and DB_OP_ABORT_ON_FULL tests 0x0001 of _dbStatus2. Any other key
     * returns false.
     */
    public boolean getOption (String option)
    {
        if ((option.compareTo(DatabaseSO.DB_OP_ALLOW_BULK) == 0))
        {
            return ((_dbStatus & 4) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_TRUNCATE_LOG) == 0))
        {
            return ((_dbStatus & 0x0008) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_DDL_IN_TRAN) == 0))
        {
            return ((_dbStatus  & 0x0200) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_READ_ONLY) == 0))
        {
            return ((_dbStatus & 0x0400) != 0);
        }

        else if ((option.compareTo(DatabaseSO.DB_OP_DBO_ONLY) == 0))
        {
            return ((_dbStatus & 0x0800) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_SINGLE_USER) == 0))
        {
            return ((_dbStatus & 0x1000) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_ALLOW_NULLS) == 0))
        {
            return ((_dbStatus & 0x2000) != 0);
        }

        else if ((option.compareTo(DatabaseSO.DB_OP_ABORT_ON_FULL) == 0))
        {
            return ((_dbStatus2 & 0x0001) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_AUTO_IDENTITY) == 0))
        {
            return ((_dbStatus2 & 0x0004) != 0);
        }
        else if ((option.compareTo(DatabaseSO.DB_OP_ADD_IDENTITY) == 0))
        {
            return ((_dbStatus2 & 0x0008) != 0);
        }

        return false;
    }

    /**
     * Each key becomes an sp_dboption call with the server's option name and true or false. At
     * most one branch matches, because the keys are distinct strings. The matching cached bit is
     * flipped so getOption stays current without a reload.
     */
    public void setOption (String option, boolean on) throws java.sql.SQLException
    {
        String cmd = "";
        int mask = 0;
        useMasterDB();

        if (option.compareTo(DatabaseSO.DB_OP_ALLOW_BULK) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "select into/bulkcopy" + "' , "
                + new Boolean(on).toString();
            mask = 0x0004;
            // XOR flips the bit rather than forcing it to on. The cache stays in step only when
            // the caller passes the opposite of the current state, which setLogCache does by
            // checking getOption first.
            _dbStatus = _dbStatus ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_TRUNCATE_LOG) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "trunc log on chkpt" + "' , "
                + new Boolean(on).toString();
            mask = 0x0008;
            _dbStatus = _dbStatus ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_DDL_IN_TRAN) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "ddl in tran" + "' , "
                + new Boolean(on).toString();
            mask = 0x0200;
            _dbStatus = _dbStatus ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_READ_ONLY) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "read only" + "' , "
                + new Boolean(on).toString();
            mask = 0x0400;
            _dbStatus = _dbStatus ^ mask;
        }

        if (option.compareTo(DatabaseSO.DB_OP_DBO_ONLY) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "dbo use only" + "' , "
                + new Boolean(on).toString();
            mask = 0x0800;
            _dbStatus = _dbStatus ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_SINGLE_USER) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "single user" + "' , "
                + new Boolean(on).toString();
            mask = 0x1000;
            _dbStatus = _dbStatus ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_ALLOW_NULLS) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "allow nulls by default" + "' , "
                + new Boolean(on).toString();
            mask = 0x2000;
            _dbStatus = _dbStatus ^ mask;
        }

        if (option.compareTo(DatabaseSO.DB_OP_ABORT_ON_FULL) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "abort tran on log full" + "' , "
                + new Boolean(on).toString();
            mask = 0x0001;
            _dbStatus2 = _dbStatus2 ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_AUTO_IDENTITY) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "auto identity" + "' , "
                + new Boolean(on).toString();
            mask = 0x0004;
            _dbStatus2 = _dbStatus2 ^ mask;
        }
        else if (option.compareTo(DatabaseSO.DB_OP_ADD_IDENTITY) == 0)
        {
            cmd = "exec sp_dboption '"
                + getName() + "' , '"
                + "identity in nonunique index" + "' , "
                + new Boolean(on).toString();
            mask = 0x0008;
            _dbStatus2 = _dbStatus2 ^ mask;
        }

        _conn.executeCommand(cmd);

        // The option takes effect after a checkpoint in the database itself, so the context moves
        // there last.
        useDB();
        _conn.executeCommand("checkpoint");
    }


    /**
     * Lists buffer pools by cache, ordered by name. Column 0 is the cache name and column 1 the
     * text of the comment before its first 'K'. Both lists are cleared first, so repeated calls do
     * not pile up old rows.
     */
    public void fillLogList() throws java.sql.SQLException
    {

        getRSet().open("select a.name, substring( a.comment, 1, charindex('K', a.comment) -1),"+
                       " b.value, a.value3 * convert( int, substring( a.comment, 1, charindex('K', a.comment )"+
                       " -1)) from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where"+
                       " a.parent = 19 and a.config != a.parent and b.config = a.config and"+
                       " b.comment = a.name and a.status & 4 = 4 order by name");

        // clear the lists
        _logCacheList.removeAllElements ();
        _poolList.removeAllElements ();

        while (getRSet().getNextRow())
        {
            String[] vals = getRSet().getColumnsAsArray ();
            _logCacheList.addElement (vals[0].trim ());
            _poolList.addElement (vals[1].trim ());
        }
        getRSet().close();
    }

    public java.util.Vector getlogCacheList()
    {
        return _logCacheList;
    }

    public java.util.Vector getpoolList()
    {
        return _poolList;
    }

    public String getLogCache()
    {
        return _dbLogFileCache;
    }

    public java.lang.String[] getVectorToArray(java.util.Vector v)
    {
        return Utility.getVectorToArray (v);
    }

    public String getLastChanceThreshold()
    {
        return _dblastChance;
    }

    /**
     * Binding syslogs requires single-user mode. The method turns it on only when it was off, and
     * the finally block turns it back off even if the bind fails. The "none" text from the message
     * catalog means unbind.
     */
    public void setLogCache (String cacheName) throws java.sql.SQLException
    {
        String where = ASEUtils.getString("MSG_NONE");
        boolean option = getOption(DatabaseSO.DB_OP_SINGLE_USER);
        if (!option) setOption(DatabaseSO.DB_OP_SINGLE_USER, true);

        try
        {
            if (cacheName.compareTo (where) == 0)
            {
                String cmd = "exec sp_unbindcache  '" + getName() + "', " + "'syslogs'";
                _conn.executeCommand(cmd);
            }
            else
            {
                String cmd = "exec sp_bindcache  '" + escapeLiteral(cacheName) + "', '" + getName()+ "', " + "'syslogs'";
                _conn.executeCommand(cmd);
            }
            // The cached log cache name changes only after the command succeeds.
            _dbLogFileCache = cacheName;
        }
        finally
        {
            if (!option)
                setOption(DatabaseSO.DB_OP_SINGLE_USER, false);
        }
    }

    /**
     * sp_logiosize is run in the current database context, so callers switch to the target
     * database first.
     */
    public void setLogIOSize(String size) throws java.sql.SQLException
    {
        String cmd = "exec sp_logiosize '" + escapeLiteral(size) + "' ";
        _conn.executeCommand(cmd);
    }

    // retrieve the unique selection of devices
    public java.util.Vector fillDevicesForDB() throws java.sql.SQLException
    {
        // Builds a new list on every call. Rows for the same device and usage type are merged by
        // adding their sizes, and each entry is then decorated for display.
        _deviceList = new java.util.Vector();

        // columns and device usage types
        final int nameCol=0;
        final int sizeCol=2;
        final int dataType=3;
        final int logType=4;
        final int dbAndLogType=7;
        
        DatabaseDeviceSO oDBD = new DatabaseDeviceSO(_conn, "");
        if(isInIMDBFamily())
            oDBD.setDatabaseDeviceType(2);

        String sCommand = oDBD.getDBDeviceInfoSQL();
        // The query template receives the pages-per-megabyte factor and the database name.
        sCommand = SQLs.getString(sCommand, String.valueOf(Utility.getMBToPageSize (_conn)), getName());

        java.util.Vector v = Utility.openQuery2 (sCommand, _conn);

        for (int i = 0; i < v.size (); i++)
        {
            String [] row = (String [])v.elementAt (i);

            // 0 = name, 2 = size, 3 = type
            String dName = row[nameCol];
            // Column 3 is the usage type code and column 2 the size. The sizeCol constant is used
            // for the size, while the type index is written directly.
            int type =  Integer.parseInt(row[3]);
            double dSize = Double.valueOf (row[sizeCol]).doubleValue ();

            int temp = -1;

            // search for uniqueness
            for (int k = 0; k < _deviceList.size () && temp == -1; k++)
            {
                // Each entry holds name, Double size and Integer type at positions 0, 1 and 2. The
                // scan stops at the first entry that merges.
                java.util.Vector nested = (java.util.Vector) _deviceList.elementAt (k);
                String nestedName = (String) nested.elementAt(0);
                int nestedType = ((Integer) nested.elementAt (2)).intValue();

                // if the dev is the same add the data amount
                if (dName.compareTo (nestedName) == 0){
                    boolean assumeItTheSame = false;

                    // for archive databases devices with the same name are merged regardless of type
                    if(this instanceof ArchiveDBSO)
                        assumeItTheSame = true;
                    else
                        if( nestedType == type)
                            assumeItTheSame = true;

                    // Example: rows (dev1, 100, 3), (dev1, 50, 3) and (dev1, 20, 4) give entries
                    // (dev1, 150, 3) and (dev1, 20, 4). For an archive database they give a single
                    // entry (dev1, 170, 3), which keeps the first type seen.
                    if(assumeItTheSame) {
                        double localSize = ((Double) nested.elementAt (1)).doubleValue ();
                        // Replaces the size in place with the running total. Re-inserting the type
                        // keeps the entry's original type even when an archive merge combined
                        // different types.
                        nested.removeElementAt (1);
                        nested.insertElementAt (new Double (dSize + localSize), 1);
                        nested.removeElementAt (2);
                        nested.insertElementAt (new Integer (nestedType), 2);
                        temp = k;
                    }
                }
            }

            // found nothing
            if (temp == -1)
            {
                // A device/type pair not seen before becomes a new three-element entry.
                java.util.Vector value = new java.util.Vector();
                value.addElement (dName);
                value.addElement (new Double (dSize));
                value.addElement (new Integer (type));
                _deviceList.addElement (value);
            }
        }

        // Second pass: element 0 becomes a JLabel with the device icon, the same shape create
        // reads from _dbdevice and _dblog.
        javax.swing.ImageIcon ac = new javax.swing.ImageIcon (ASEImages.getDeviceSmallImage());

        for (int j = 0; j < _deviceList.size (); j++)
        {
            java.util.Vector amp = (java.util.Vector) _deviceList.elementAt (j);
            String amp0 = (String) amp.elementAt (0);
            javax.swing.JLabel ref = new javax.swing.JLabel (amp0, ac, javax.swing.SwingConstants.CENTER);
            amp.removeElementAt (0);
            amp.insertElementAt (ref, 0);
            int ival1= ((Integer) amp.elementAt (2)).intValue();

            // Type codes 7, 3 and 4 are replaced by the localised texts for data and log, data,
            // and log. Any other code stays an Integer.
            if(ival1 == dbAndLogType)
              {
                amp.removeElementAt (2);
                amp.insertElementAt (ASEUtils.getString("MSG_DATA_AND_LOG"), 2);
              }
            else if(ival1 == dataType)
              {  
                amp.removeElementAt (2);
                amp.insertElementAt (ASEUtils.getString("MSG_DATA"), 2);
              }
            else if(ival1 == logType)
              {  
                amp.removeElementAt (2);
                amp.insertElementAt (ASEUtils.getString("MSG_LOG"), 2);
              }
        }

        return _deviceList;
    }

    /**
     * Runs sp_logdevice from master with the database and device names quoted.
     */
    public void moveLogToData(String deviceName) throws java.sql.SQLException
    {
        useMasterDB();
        _conn.executeCommand(SQLs.getString(
                                "exec sp_logdevice ''{0}'', ''{1}''",
                                getName(), deviceName));
    }

    /**
     * type 0 extends data and any other value extends the log. The size is truncated to an int, so
     * 10.9 becomes 10.
     */
    public void addDBDSize(String devName, double size, int type) throws java.sql.SQLException
    {
        useMasterDB();
        String cmd = "";

        if (type == 0)
        {
            cmd = SQLs.getString ("alter database {0} on {1} = {2}",
                                      getName(), devName, new Integer (new Double (size).intValue ()).toString());
        }
        else
        {
            cmd = SQLs.getString ("alter database {0} log on {1} = {2}",
                                        getName(), devName, new Integer (new Double (size).intValue ()).toString());
        }

        // databases created for load are altered for load
        if (isForLoad())
            cmd += " for load ";
        _conn.executeCommand(cmd);
    }

    /**
     * Like addDBDSize, but the size string is passed through unchanged and WITH OVERRIDE can be
     * appended. Example: data, override, size "20" gives "alter database d on dev1 = 20 WITH
     * OVERRIDE".
     */
    public void newDBD(String devName, String devSize, boolean overRide, int type) throws java.sql.SQLException
    {
        useMasterDB();
        String cmd = "";

        if (type == 0)
        {
            if (!overRide)
                cmd = SQLs.getString ("alter database {0} on {1} = {2}",
                                          getName(), devName, devSize);

            else cmd = SQLs.getString ("alter database {0} on {1} = {2}",
                                           getName(), devName, devSize) + " WITH OVERRIDE";
        }

        else
        {
            if (!overRide)
                cmd = SQLs.getString ("alter database {0} log on {1} = {2}",
                                          getName(), devName, devSize);

            else cmd = SQLs.getString ("alter database {0} log on {1} = {2}",
                                           getName(), devName, devSize) + " WITH OVERRIDE";
        }

        // databases created for load are altered for load
        if (isForLoad())
            cmd += " for load ";

        _conn.executeCommand(cmd);
    }

    public String checkDatabaseConsistency(String optionText) throws java.sql.SQLException
    {
        return Utility.checkDatabaseConsistency(getConnection(), this, optionText);
    }

    /**
     * True when any process lists a DUMP DATABASE or LOAD DATABASE command against this database's
     * dbid.
     */
    public boolean isDumpOrLoadInProgress() throws java.sql.SQLException
    {
    	String sql = SQLs.getString("select P.cmd, D.name from master.dbo.sysprocesses P, master.dbo.sysdatabases D"+
                " where ( P.cmd = ''DUMP DATABASE'' or P.cmd = ''LOAD DATABASE'' ) and "+
                			"D.name = ''{0}'' and P.dbid = D.dbid", getName());
    	
        return Utility.openQuery2(sql, _conn).size() > 0;            
    }

    protected void setDBID (String ID)
    {
        _dbID=ID;
    }

    protected void setDBOwner (String name)
    {
        _dbOwner=name;
    }

    protected void setCreationDate (java.util.Date creation)
    {
        _dbCreationDate=creation;
    }

    protected void hasGuest (boolean guest)
    {
        _dbHasGuest=guest;
    }

    protected void setStatus (long status)
    {
        _dbStatus=status;
    }

    protected void setStatus2 (long status2)
    {
        _dbStatus2=status2;
    }


    protected void setStatus3 (long status3)
    {
        _dbStatus3=status3;
    }
    
    protected long getStatus3()
    {
    	return _dbStatus3; 
    }
    
    protected void setDBLogIOSize (String size)
    {
        _dbLogIOSize=size;
    }

    protected void setLoaded (boolean load)
    {
        _loaded=load;
    }

    protected void setDBStrCreationDate (String creation)
    {
        _dbStrCreationDate=creation;
    }

    public String getServerName()
    {
        return _conn.getServerName ();
    }

    /**
     * Values are name, owner and creation text in the order the ATTR_COL constants number them.
     */
    @Override
    public Object[] getAttributes()
    {
        return new String[] { getName(), getOwner(), getCreationDate() } ;
    }

    public java.util.List<String[]> getOwnerList() throws java.sql.SQLException
    {
        return Utility.getOwners(getConnection(),getName());
    }

    public void useDB() throws java.sql.SQLException
    {
        useDB(getName());
    }

    /**
     * Selects devices with cntrltype above 1 that do not have both status bits 4 and 8 set. The
     * Integer argument has no placeholder in this template.
     */
    public java.util.Vector getListDumpDevice() throws java.sql.SQLException
    {
        java.util.Vector returnedVector = null;

        String cmd = SQLs.getString ("select name from master.dbo.sysdevices where cntrltype >1 and (status & 12 != 12)", new Integer(1));

        returnedVector = Utility.openQuery2( cmd, getConnection() );

        return returnedVector;
    }

    /**
     * Selects devices with cntrltype 0 and both status bits 4 and 8 set, ordered by column 1
     * through the {0} placeholder.
     */
    public java.util.Vector getListArchiveDBDumpDevice() throws java.sql.SQLException
    {
        java.util.Vector returnedVector = null;

        String cmd = SQLs.getString ("select name from master.dbo.sysdevices where cntrltype = 0 and status & 12 = 12 order by {0}", new Integer(1));

        returnedVector = Utility.openQuery2( cmd, getConnection() );

        return returnedVector;
    }

    /**
     * Lists every remote server name except SYB_BACKUP.
     */
    public java.util.Vector getListRemoveBackupServer() throws java.sql.SQLException
    {
        java.util.Vector listBackupServer=new java.util.Vector();
        List l=(new RemoteServersCtrSO(getConnection())).open(1,null);
        for (int i=0; i<l.size() ; i++)
        {
            RemoteServerSO obj=(RemoteServerSO)l.get(i);
            if (!obj.getName().equals("SYB_BACKUP")) {
               listBackupServer.add( obj.getName() );
            }
        }
        return listBackupServer;
   }

    /**
     * Reads column 2 of sp_helpdb model, drops its last two characters and truncates the number.
     * Example: "6.0 MB" becomes "6.0" and then 6. Unparseable text gives -1.
     */
    public long getModelDBSize() throws java.sql.SQLException
    {
        long returnValue = -1;
        getRSet().open( "exec sp_helpdb model ");
        getRSet().getNextRow();
        try{
           returnValue = (long) (Double.parseDouble(getRSet().getColumnString(2).substring(0, getRSet().getColumnString(2).length() - 2) ));
        }catch (NumberFormatException n)
        {
           getRSet().close();
           return -1;
        }

        getRSet().close();

        return returnValue;
    }

    /**
     * Reads the configured default database size as a whole number, or -1 when the value does not
     * parse.
     */
    public long getDefaultDBSize() throws java.sql.SQLException
    {
        long returnValue = -1;
        getRSet().open( "select value from master.dbo.sysconfigures where name = 'default database size'" );
        getRSet().getNextRow();
        try{
           returnValue = Long.parseLong( getRSet().getColumnString( 1 ) );
        }catch (NumberFormatException n)
        {
           getRSet().close();
           return -1;
        }
        getRSet().close();

        return returnValue;
    }

    protected java.util.Vector getDBLog()
    {
        return _dblog;
    }

    public java.util.Vector getDBDevice()
    {
        return _dbdevice;
    }

    public void clearProxyServerList()
    {
        _vProxyServers.removeAllElements();
    }

    /**
     * Queries only while the cache is empty. Remote servers whose class name is one of the four
     * excluded ones are left out.
     */
    private java.util.Vector getProxyServers () throws java.sql.SQLException
    {
        if (_vProxyServers.isEmpty ())
        {
        	getRSet().open(
		           "select NAME=s.srvname, TYPE=v.name from master.dbo.sysservers s, master.dbo.spt_values v"+
		           " where s.srvclass = v.number and v.type = 'X' and v.name not in ('ASEJB','SYSSERVERS.SRVCLASS','access_server','local')"+
		           " order by s.srvname");


            while (getRSet().getNextRow())
            {
                String RSName=getRSet().getColumnString(1);
                String RSType=getRSet().getColumnString(2);
                // skip upper case _XP servers and the backup server
                if ((RSName.compareTo(RSName.toUpperCase())==0 && RSName.endsWith("_XP") || RSName.equals("SYB_BACKUP")))
                    continue;

                // ProxyServer receives the shared result-set helper, so it must not run a query of
                // its own while this loop is reading.
                ProxyServer temp = new ProxyServer (RSName, RSType, getRSet());
                _vProxyServers.addElement (temp);
            }
            getRSet().close();
        }
        return _vProxyServers;
    }

    /**
     * The index lookup fills _vProxyServers through getProxyServers before elementAt runs, so
     * these name-based methods need no separate fetch.
     */
    public boolean hasCISMappingForRemoteServer (String name) throws java.sql.SQLException
    {
        boolean result;
        int index;

        index = getProxyServerIndex (name);
        ProxyServer localRef = (ProxyServer) _vProxyServers.elementAt (index);
        result = localRef.hasCISMapping ();

        return result;
    }

    public String[] getProxyServerNames () throws java.sql.SQLException
    {
        java.util.Vector local = getProxyServers ();

        String[] result = new String[local.size ()];

        for (int i = 0; i < local.size (); i++)
        {
            result[i] = ((ProxyServer) local.elementAt (i)).getName ();
        }
        return result;
    }

    public boolean isGatewayLess(String remoteServer) throws java.sql.SQLException
    {
        boolean result;
        int index;

        index = getProxyServerIndex (remoteServer);
        ProxyServer tLocal = (ProxyServer) _vProxyServers.elementAt (index);
        result = tLocal.isGatewayLess ();

        return result;
    }

    public boolean hasDBsInRemoteServer(String name) throws java.sql.SQLException
    {
        boolean result;
        int index;

        index = getProxyServerIndex (name);
        ProxyServer tLocal = (ProxyServer) _vProxyServers.elementAt (index);
        result = tLocal.hasDB ();

        return result;
    }

    public String[] getRemoteDatabases(String sName) throws java.sql.SQLException
    {
        String[] dbNames;

        int index=getProxyServerIndex(sName);
        ProxyServer refServer=(ProxyServer)_vProxyServers.elementAt(index);
        java.util.Vector localDBs=refServer.getRemoteDatabases();

        dbNames= new String[localDBs.size()];

        for (int i=0; i<localDBs.size(); i++)
        {
             RemoteDatabase tempRem=(RemoteDatabase)localDBs.elementAt(i);
             dbNames[i]= tempRem.getName();
        }

        return dbNames;
    }

    /**
     * Linear, exact-case match over the cached proxy server names. Returns -1 when the name is
     * absent.
     */
    private int getProxyServerIndex (String name) throws java.sql.SQLException
    {
        String[] list;
        list=getProxyServerNames();

        for (int i=0; i< list.length; i++)
             if (list[i].equals(name))
                return i;

        return -1;
    }

    /**
     * Resolves the server by name and its remote database with findRemDB, then sets the filter
     * flag on that database.
     */
    public void setFilterSysTable (String sName, String dName, boolean filter) throws java.sql.SQLException
    {
        ProxyServer tProxyServer=((ProxyServer)_vProxyServers.elementAt(getProxyServerIndex(sName)));
        tProxyServer.findRemDB(dName).setFilterSysTable(filter);
    }

    public boolean getFilterSysTable(String sName, String dName) throws java.sql.SQLException
    {
        ProxyServer tProxyServer=((ProxyServer)_vProxyServers.elementAt(getProxyServerIndex(sName)));
        return tProxyServer.findRemDB(dName).getFilterSysTable();
    }

    //returns the vector of users in a remoted database
    public java.util.Vector getRemoteUsers(String sName, String dName) throws java.sql.SQLException
    {
        return ((ProxyServer)_vProxyServers.elementAt(getProxyServerIndex(sName))).findRemDB(dName).getUsers();
    }

    public java.util.Vector getRemoteTables(String sName, String dName) throws java.sql.SQLException
    {
        return ((ProxyServer)_vProxyServers.elementAt(getProxyServerIndex(sName))).findRemDB(dName).getTablesAndViews();
    }

    public java.util.Vector getRPCs(String sName, String dName) throws java.sql.SQLException
    {
        return((ProxyServer)_vProxyServers.elementAt(getProxyServerIndex(sName))).findRemDB(dName).getRPCs();
    }

    public void setDBType(int type)
    {
        _dbType=type;
    }

    public int getDBType()
    {
      return _dbType;
    }

    /**
     * True whenever a non-empty default remote location is cached. The type code is not consulted.
     */
    public boolean isProxy()
      {
        boolean result;
        result = _dbRemoteLocation != null && !_dbRemoteLocation.equals("");
        return result;
      }

    // change durability attribute
    public void alterDurability(String durabilityText) throws java.sql.SQLException
    {
    	// The durability text is inserted unquoted, so callers pass one of the DURABILITY_*_TEXT
    	// keywords.
    	useMasterDB();
        String sql =  SQLs.getString("alter database {0} set durability = {1}", getName(), durabilityText);
        _conn.executeCommand(sql);
        
    }
    
    /**
     * Reads the quiesce bit from the cached _dbStatus3, so it reflects the last load only.
     */
    public boolean isQuiesceHold(){
      return ((_dbStatus3 & FLAG_DB_QUIESCE)!= 0);
    }

    /**
     * Example: dbName d, tag t, external dump and path p with override gives "quiesce database d
     * hold t  for external dump  to 'p' with override ". override is added only when a path is
     * given. Only the path is escaped; the names go in as given.
     */
    public void quiesceHold(String dbName, String tagName, boolean isExDump, String path, boolean isOverride) throws java.sql.SQLException{ 
      String sql = SQLs.getString("quiesce database {0} hold {1} ", dbName, tagName);
      if(isExDump)
        sql += " for external dump ";
      if( path != null){
        sql += SQLs.getString(" to ''{0}''", escapeLiteral(path));
        if(isOverride)
          sql += " with override ";
      }
      _conn.executeCommand(sql);
    }
    
    public void quiesceRelease(String dbName) throws java.sql.SQLException{
      _conn.executeCommand(SQLs.getString("quiesce database {0} release", dbName));
    }

    // pairs of quiesce tag and comma separated database names
    public java.util.Vector getQuiesceTagList() throws java.sql.SQLException
    {
      // Reads the monitoring RPC and groups database names by quiesce tag. Rows with an empty tag
      // are skipped. Example: rows (t1, a), (t1, b), (t2, c) give [t1, "a, b"] and [t2, "c"].
      getRSet().executeRPC("$monOpenDatabases");
      java.util.Vector list = new java.util.Vector();
      java.util.Vector subList;
      String tagName, dbName;
      String oldValueWithComma;
      boolean dbNameSet = false;
      while(getRSet().getNextRow()){
	tagName = getRSet().getColumnString("QuiesceTag");
	if(tagName.equals(""))
	  continue;
	dbName = getRSet().getColumnString("DBName");
	// Linear search for an existing pair with this tag. A hit appends ", name" to its list and
	// sets dbNameSet.
	for(int i= 0; i<list.size();i++){
	  if( ((String)((java.util.Vector)list.elementAt(i)).elementAt(0)).equals(tagName))
	  {
	    
	    oldValueWithComma = (String)((java.util.Vector)list.elementAt(i)).elementAt(1);
	    String newValueWithComma = oldValueWithComma + ", "+ dbName;
	    ((java.util.Vector)list.elementAt(i)).setElementAt(newValueWithComma, 1);
	    dbNameSet = true;
	    break;
	  }
	}
	// dbNameSet tells a new tag from an appended one. It is reset for the next row in the else
	// branch.
	if(dbNameSet == false){
         subList = new java.util.Vector();
  	 subList.addElement(tagName);
  	 subList.addElement(dbName);
  	 list.addElement(subList);
	}
	else
	  dbNameSet = false;
      }
      getRSet().close();
      return list;
    }

    /**
     * Example: override with waitFor "10" gives "unmount database d to 'p' with override ,
     * waitfor='10'". Override alone drops the trailing comma. waitFor must not be null, and an
     * empty waitFor adds nothing.
     */
    public void unMount(String dbName, String sPath, boolean isOverride, String waitFor) throws java.sql.SQLException{
      String sql = SQLs.getString("unmount database {0} to ''{1}''", dbName, escapeLiteral(sPath));
      boolean isLastJunk = false;
      if(isOverride){
        sql += " with override ,";
        isLastJunk=true;
      }
      if(waitFor.length() != 0){
        sql += (isLastJunk == true ? "" : "with");
        sql += " " + SQLs.getString("waitfor=''{0}''", escapeLiteral(waitFor));
        isLastJunk = false;
      }
      if(isLastJunk)
       sql=sql.substring(0,sql.length()-1);
      useMasterDB();
      _conn.executeCommand(sql);
    }

    /**
     * dbNames is a ready SQL list of quoted names, such as 'a','b'. The result has one String[3]
     * per device on which those databases live: [0] the listed databases found on it, [1] the
     * device name, [2] the other databases sharing it, each joined with ", ". From version 15
     * devices match on vdevno; older versions use virtual page ranges.
     */
    public java.util.Vector getDatabaseDeviceDatabaseList(String dbNames) throws java.sql.SQLException
    {
        java.util.Vector values = new java.util.Vector();
        String sql = "";

        // check if version 15.0
        if (getConnection().getVersion().compareTo("15") >= 0)
            // devices are matched by vdevno
            sql = SQLs.getString("select distinct DEVICE_NAME=dev.name, DB_NAME=db_name(u2.dbid) " +
                              "from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 "+
                              "where (u1.vdevno = dev.vdevno) "+
                              "and (u2.vdevno = dev.vdevno) "+
                              "and dev.status & 2 = 2 "+
                              "and db_name(u1.dbid) in (select distinct db_name(u2.dbid) "+
                                                       "from master.dbo.sysusages u1, master.dbo.sysdevices dev, " +
                                                       "master.dbo.sysusages u2 "+
                                                       "where db_name(u1.dbid) in ({0}) "+
                                                       "and (u1.vdevno = dev.vdevno) "+
                                                       "and (u2.vdevno = dev.vdevno) "+
                                                       "and dev.status & 2 = 2"+
                                                       ") " +
                               "order by 1", dbNames );
        else
            sql = SQLs.getString("select distinct DEVICE_NAME=dev.name, DB_NAME=db_name(u2.dbid) " +
                                  "from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 "+
                                  "where (u1.vstart between dev.low and dev.high) "+
                                  "and (u2.vstart between dev.low and dev.high) "+
                                  "and dev.status & 2 = 2 "+
                                  "and db_name(u1.dbid) in (select distinct db_name(u2.dbid) "+
                                                           "from master.dbo.sysusages u1, master.dbo.sysdevices dev, " +
                                                           "master.dbo.sysusages u2 "+
                                                           "where db_name(u1.dbid) in ({0}) "+
                                                           "and (u1.vstart between dev.low and dev.high) "+
                                                           "and (u2.vstart between dev.low and dev.high) "+
                                                           "and dev.status & 2 = 2"+
                                                           ") " +
                                   "order by 1", dbNames );

        // Rows are ordered by device name, so each device's rows are contiguous. The loop closes a
        // group when the name changes.
        getRSet().open(sql);
         String tmpDeviceName, tmpDB;
         String tmpDeviceName_1 = "";
         boolean deviceNameFlag = true;
         String arrTmp[] = new String[3];
         StringBuffer sbTmp = new StringBuffer();
         StringBuffer sbNotIn = new StringBuffer();

        while(getRSet().getNextRow())
        {
            // dev name
            tmpDeviceName = getRSet().getColumnString(1);
            // db name
            tmpDB = getRSet().getColumnString(2);

              // The first row seeds the current device name so it is not treated as a change.
              if(deviceNameFlag == true)
              {
                  tmpDeviceName_1 = tmpDeviceName;
                  deviceNameFlag = false;
              }

            // Membership test against the quoted form of the name. Example: with dbNames 'a','b',
            // database a goes to the in-list and c to the not-in list.
            if(tmpDeviceName.equals(tmpDeviceName_1) )
            {
                // this is to find the databases to be IN ()
                // that are passed as argument
                if( dbNames.indexOf("'"+tmpDB+"'") != -1)
                {
                    sbTmp.append(tmpDB).append(", ");
                }
                else
                {
                    sbNotIn.append(tmpDB).append(", ");
                }
            }
            else
            {
                 // The previous device's group is written with the trailing ", " removed. The
                 // current row then starts a new group.
                 arrTmp = new String[3];
                arrTmp[0] = sbTmp.toString();
                if( !arrTmp[0].equals("") )
                    arrTmp[0] = arrTmp[0].substring(0, arrTmp[0].length() - 2);
                arrTmp[1] = tmpDeviceName_1;
                arrTmp[2] = sbNotIn.toString();
                if( !arrTmp[2].equals("") )
                    arrTmp[2] = arrTmp[2].substring(0, arrTmp[2].length() - 2);

                values.addElement(arrTmp);

                sbTmp = new java.lang.StringBuffer();
                sbNotIn = new java.lang.StringBuffer();
                // this is to find the databases to be IN ()
                // that are passed as argument
                if( dbNames.indexOf("'"+tmpDB+"'") != -1 )
                    sbTmp.append(tmpDB).append(", ");
                else
                    sbNotIn.append(tmpDB).append(", ");
            }

            tmpDeviceName_1 = tmpDeviceName;

        } //while

        // The last group is written after the loop. With no rows at all a single entry with empty
        // strings is still returned.
        arrTmp = new String[3];
        arrTmp[0] = sbTmp.toString();
        if( !arrTmp[0].equals("") )
            arrTmp[0] = arrTmp[0].substring(0, arrTmp[0].length() - 2);
        arrTmp[1] = tmpDeviceName_1;
        arrTmp[2] = sbNotIn.toString();
        if( !arrTmp[2].equals("") )
            arrTmp[2] = arrTmp[2].substring(0, arrTmp[2].length() - 2);

        values.addElement(arrTmp);

        return values;
    }

    /**
     * verify adds "with verify" and a non-null device adds a "using" clause. Mount runs from
     * master.
     */
    public void mount( String dbName, String sPath, boolean isVerifyOnly, String usingDevice) throws java.sql.SQLException
    {
        String sql = SQLs.getString( "mount database {0} from ''{1}''", dbName, escapeLiteral(sPath));
        if (isVerifyOnly)
            sql += " with verify";
        if(usingDevice != null)
            sql += " " + SQLs.getString("using {0}", usingDevice);
        useMasterDB();
        _conn.executeCommand(sql);
    }

    /**
     * The listonly mount returns its device mapping as warning text, one line per device in the
     * form X = Y. Each result pair is [Y, X] with the first and last character of each side
     * removed, because each side is wrapped in quotes. A line without '=' still gets split at
     * index -1 and fails on the substring calls.
     */
    public java.util.Vector decodeDeviceSpecificationFromManifest( String sPath) throws java.sql.SQLException, StringIndexOutOfBoundsException{
      java.util.Vector result = new java.util.Vector();
      java.util.Vector subRes ;
      String cmd =  SQLs.getString("mount database all from ''{0}'' with listonly", escapeLiteral(sPath));
      String msgDev = _conn.executeReturnWarningMsg("master", cmd);
      StringTokenizer st = new StringTokenizer(msgDev,"\n");
      while(st.hasMoreTokens()){
        subRes = new java.util.Vector();
        String dev = st.nextToken();
        int ptr = dev.indexOf('=');
        // each line holds two quoted values separated by '='
        String fpOut = dev.substring(ptr+1).trim();
        subRes.addElement(fpOut.substring(1,fpOut.length()-1));
        String lpOut = dev.substring(0,ptr).trim();
        subRes.addElement(lpOut.substring(1,lpOut.length()-1));
        result.addElement(subRes);
      }
      return result;
    }
    
    /**
     * Returns an empty string when the sp_who call through the backup server succeeds, or the
     * error message when it fails.
     */
    public String isBackupServerUp(){
      String isError = "";
      String cmd = SQLs.getString("exec {0}...sp_who", "SYB_BACKUP");
      try{
         getRSet().open(cmd);
      }catch(java.sql.SQLException s){
        isError = s.getMessage();
      }
      return isError;
    }
    
    public boolean isTempDBGroupApplicable () throws java.sql.SQLException
    {
        if(getConnection().getVersion().compareTo("12.5.0.3") < 0)
          return false;

        String query = SQLs.getString(
          "select object_cinfo, int_value from master..sysattributes where "+ 
          "class = 16 and attribute = 0 and object_type = ''GR'' order by {0} ", new Integer(1));
        getRSet().open(query);
        if(getRSet().getNextRow())
            return true;
        
        getRSet().close();
        return false;
    }

    // names of the options listed by sp_dboption
    public java.util.Enumeration getdbOptionData() throws java.sql.SQLException
    {
      // Collects the first column of every row from sp_dboption, which lists the option names.
      java.util.Vector optionName = new java.util.Vector();
      getRSet().open("exec sp_dboption");
      
      while( getRSet().getNextRow() )
      {
        optionName.addElement(getRSet().getColumnsAsArray()[0]);
      }
      getRSet().close();
      return optionName.elements();
    }

    // true if any database device is selected as default
    public boolean getAvailableDBDevice() throws java.sql.SQLException
    {
        // Scans every database device and stops at the first one marked as a default device.
        java.util.List list = (new DatabaseDevicesCtrSO(getConnection())).open(1, null);
        if( list != null && list.size() > 0 )
        {
            Iterator itr = list.iterator();
            while( itr.hasNext() )
            {
                DatabaseDeviceSO item = (DatabaseDeviceSO) itr.next();
                if( item.getSelectedDefault() )
                    return true;
            }
        }

        return false;
    }
    
    public void setDefaultRemoteLocation(String defaultRemoteLocation)
    {
    	_dbRemoteLocation = defaultRemoteLocation;
    }
    
    public String getDefaultRemoteLocation()
    {
    	return _dbRemoteLocation;
    }
    
    @Override
    public String getDisplayType()
    {
        return ASEUtils.getString("DISP_DATABASE_TEXT");
    }
    
    /**
     * The answer is memoised. It is true only on 12.5.1 or later, when the user owns the database
     * or has the SA role, and the expansion procedure is installed.
     */
    public boolean isAutoExpansionApplicable() throws java.sql.SQLException
    {
      if( _isAutoExpansionApplicable != null)
          return _isAutoExpansionApplicable.booleanValue();
      if( _conn.getVersion().compareTo("12.5.1") < 0 )
      {
          _isAutoExpansionApplicable = new Boolean(false);
          return false;
      }
      if(getOwner().equals(_conn.getUser()) || _conn.hasSARole())
      {
          if(_conn.isExpansionProcedureInstalled())
           {
           _isAutoExpansionApplicable =  new Boolean(true);
           return true;
           }
      }
      _isAutoExpansionApplicable =  new Boolean(false);
      return false;
    }
    /**
     * Returns the server-wide default growby value, or "0" when no such attribute row exists.
     */
    public String getDefaultGrowBySize() throws java.sql.SQLException
    {
       getRSet().open("select char_value from master..sysattributes where class = 19 and attribute = 51 and object_type = 'DB' and object_cinfo = 'default' and object = 1");
       boolean isTrue = getRSet().getNextRow();
        if( isTrue )
            return getRSet().getColumnString(1);
        else
            return "0";
    }

    public void setGrowBySize(String growBySize)
    {
        _growBySize = growBySize;
    }
    public void migratePoliciesfromModel(boolean migratePolicies)
    {
       _migratePolicies = migratePolicies;
    }
    /**
     * Sets the database's default growby policy with sp_dbextend from inside the new database.
     */
    private void modifyDefaultPolicies() throws java.sql.SQLException
    {
       useDB();
       String cmd = SQLs.getString("exec sp_dbextend ''modify'',''database'',''default'',null,''growby'',''{0}''", escapeLiteral(_growBySize));
       _conn.executeCommand(cmd);
    }
    /**
     * The listing must be opened from model, and the context then moves to the new database before
     * the set commands run. Only growby and maxsize rows named model are copied, each with its
     * segment and value.
     */
    private void migratePoliciesFromModel() throws java.sql.SQLException
    {
        useDB("model");
        getRSet().open("exec sp_dbextend 'list','database','model'");
        useDB();
        while(getRSet().getNextRow())
        {
            if(getRSet().getColumnString("name").equals("model"))
            {
              if(getRSet().getColumnString("item").equals("growby"))
               {
                 String cmd = SQLs.getString("exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',''{2}''",getName(),getRSet().getColumnString("segment"),getRSet().getColumnString("value"));
                 _conn.executeCommand(cmd);
               }
                if(getRSet().getColumnString("item").equals("maxsize"))
               {  
                 String cmd = SQLs.getString("exec sp_dbextend ''set'',''database'',''{0}'',''{1}'',null,''{2}''",getName(),getRSet().getColumnString("segment"),getRSet().getColumnString("value"));
                 _conn.executeCommand(cmd);
               }
             }    
        } 
    }
    
    /**
     * To check whether the system default password is set
     *  
     * @return boolean If system password has been set, the method returns true, otherwise, false
     * @exception  SQLException
     */
    public boolean systemDefaultHasSet() throws java.sql.SQLException{
        // Returns false without a query when encrypted keys are disabled. Otherwise any class 25
        // attribute row in this database means the system password is set.
        boolean result = false;
        if (!(getConnection().isEncryptedKeyEnabled()))
            return result;
        
        String sql= SQLs.getString("select * from {0}..sysattributes where class=25 and attribute=0", getName());
        getRSet().open(sql);
        while(getRSet().getNextRow())
            result = true;
        return result;
    }
    /**
     * To get minimum string length required to create system encryption password     
     *  
     * @return int Minimum system encryption password length
     */
    public int getMinPasswordLength(){
        // Falls back to 6 when the configuration value cannot be read or parsed.
        int size = 6;
        try{
            size = getConnection().getSPConfigRunValue("minimum password length");        
        }catch(SQLException s){
            
        }catch(NumberFormatException nfe){
            
        }
        return size;
    }
    /**
     * To create system encryption password      
     *
     * @param newPassword
     * @exception  SQLException
     */
    public void createSystemEncryptionPassword(String newPassword) throws java.sql.SQLException{
        // The encryption password procedures act on the current database, so each of these three
        // methods switches to it first. Passwords are escaped before quoting.
        useDB();
        _conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, ''{0}''", escapeLiteral(newPassword)));
    }
    /**
     * To alter system encryption password      
     *
     * @param oldPassword
     * @param newPassword
     * @exception  SQLException
     */
    public void alterSystemEncryptionPassword(String oldPassword, String newPassword) throws java.sql.SQLException{
        useDB();
        _conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, ''{0}'',  ''{1}''", escapeLiteral(oldPassword), escapeLiteral(newPassword)));
    }
    /**
     * To delete system encryption password      
     *
     * @param oldPassword
     * @exception  SQLException
     */
    public void deleteSystemEncryptionPassword(String oldPassword) throws java.sql.SQLException{
        useDB();
        _conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, null, ''{0}''", escapeLiteral(oldPassword)));
    }
    
    /**
     * Returns the names of default devices (status bit 1) joined by commas without spaces, or ""
     * when there are none.
     */
    public String getDefaultDevicesList()   throws java.sql.SQLException
    {
        String devices="";
        getRSet().open("select name from master..sysdevices where ((status & 1) != 0) ");
        while( getRSet().getNextRow())
        {
            if(devices.equals(""))
                devices = getRSet().getColumnString(1);
            else
                devices =devices+","+ getRSet().getColumnString(1);
                
        }
        return devices;
    }

    /**
     * Creating child objects is disabled while the cached read-only bit is set. System databases
     * cannot be deleted, and deleting requires the SA role.
     */
    @Override
    public boolean enableCreate(){
        return !getOption(DatabaseSO.DB_OP_READ_ONLY);
    }

    @Override
    public boolean includeCreate(){
        return !isArchiveDB();
    }

    @Override
    public boolean includeDelete(){
        return !isSystem();
    }

    @Override
    public boolean enableDelete()
    {
        return (_conn.hasSARole());
    }
    
    // scalar functions
    public boolean hasScalarFunction()
    {
        // Scalar functions are offered from 15.0.2. Table functions are never offered.
        return (getConnection().getVersion().compareTo("15.0.2") >= 0);
    }
    
    public boolean hasTableFunction()
    {
        return false;
    }
    
    // in-memory database cache name
    public String getIMCacheName() throws java.sql.SQLException
    {
        // Databases outside the in-memory family return "" at once. Cluster servers also return ""
        // because no query is run for them.
        if (!isInIMDBFamily())
            return "";
        
        String cacheName = "";
        if(!_conn.isCluster())
        {
            // Returns the physical name of the first device that carries status2 bit 8 and is used
            // by this database, which must itself have status4 bit 4096.
            String sql = SQLs.getString(
            "select d.phyname, c.name "+
            "from master.dbo.sysusages u, "+
                 "master.dbo.sysdevices d, "+ 
                 "master.dbo.sysdatabases c "+
            "where d.vdevno = u.vdevno and "+
            "d.status2&8=8 and "+
            "u.dbid = c.dbid and "+
            "c.status4&4096=4096 and "+
            "c.name like ''{0}'' and "+
            "d.phyname like ''{1}''", new Object[]{getName(),"%"});
             
            getRSet().open(sql);
            if(getRSet().getNextRow())
                cacheName = getRSet().getColumnString(1);
            getRSet().close();
        }

        return cacheName;
    }
}
