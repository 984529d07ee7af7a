/*
 * Models one database on a connected database server: it caches that database's catalog facts and
 * space figures, and it builds and runs the server commands that create, alter, drop, mount,
 * quiesce and configure it. load or load(Object[]) fill the cached status words, owner, dates and
 * cache names. The status words then drive isForLoad, isSuspect, isOffline and getOption, and they
 * decide which clauses create and the alter methods add. Commands run on the shared _conn, and
 * queries read through the shared _rset, so only one query may be open at a time. Most commands
 * first switch the connection to master (useMasterDB) or to this database (useDB), and many
 * methods depend on that order.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.rmi.NoSuchObjectException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * The date that the DateSorter contract asks for is always the creation date; see getDate.
 */
public class DatabaseSO extends ASEBaseItemSO implements DateSorter
{
	public static final String DB_OP_DBO_ONLY = "DB_OP_DBO_ONLY";
	public static final String DB_OP_SINGLE_USER = "DB_OP_SINGLE_USER";
	public static final String DB_OP_ALLOW_BULK = "DB_OP_ALLOW_BULK";
	public static final String DB_OP_TRUNCATE_LOG = "DB_OP_TRUNCATE_LOG";
	public static final String DB_OP_ALLOW_NULLS = "DB_OP_ALLOW_NULLS";
	public static final String DB_OP_DDL_IN_TRAN = "DB_OP_DDL_IN_TRAN";
	public static final String DB_OP_READ_ONLY = "DB_OP_READ_ONLY";
	public static final String DB_OP_ABORT_ON_FULL = "DB_OP_ABORT_ON_FULL";
	public static final String DB_OP_AUTO_IDENTITY = "DB_OP_AUTO_IDENTITY";
	public static final String DB_OP_ADD_IDENTITY = "DB_OP_ADD_IDENTITY";
	/**
	 * Bit masks tested against the cached status words: FLAG_DB_FOR_LOAD and FLAG_DB_SUSPECT
	 * against _dbStatus, FLAG_DB_OFFLINE and FLAG_DB_OFFLINE_UNTIL_RECOVERY against _dbStatus2,
	 * and FLAG_DB_QUIESCE against _dbStatus3.
	 */
	private static long FLAG_DB_OFFLINE = 16;
	private static long FLAG_DB_FOR_LOAD = 32;
	private static long FLAG_DB_SUSPECT = 256;
	private static long FLAG_DB_QUIESCE = 128;
	private static long FLAG_DB_OFFLINE_UNTIL_RECOVERY = 32;
	/**
	 * Name given to the constructor; the no-argument load queries by it, and getDisplayName
	 * returns it. Commands use _dbName instead.
	 */
	private String _name;
	private boolean _loaded = false;
	private boolean _blnForProxyUpdate = false;
	private String _dbOwner = "";
	private Date _dbCreationDate = new Date();
	private Date _dbLastDumpDate = new Date();
	private boolean _dbHasGuest = false;
	private boolean _isSystem = false;
	private boolean _dbWithOverride = false;
	/**
	 * Cached status words, filled by either load overload or the setStatus setters, and also
	 * changed locally by setForLoad and setOption. All flag tests read these copies, not the
	 * server.
	 */
	private long _dbStatus = 0;
	private long _dbStatus2 = 0;
	private long _dbStatus3 = 0;
	private String _dbBoundCache = "";
	private String _dbLogIOSize = "";
	private String _dbLogFileCache = "";
	private String _dblastChance = "";
	private String _dbStrCreationDate = null;
	private String _dbStrLastDumpDate = null;
	private String _dbRemoteLocation = null;
	protected boolean _isQuiesceHold;
	protected String _dbDeviceList = "";
	protected String _logDeviceList = "";
	/**
	 * Database type code; isArchiveDB treats 5 as an archive database, and load(Object[]) relies
	 * on that to pick the ArchiveDBSO path.
	 */
	protected int _dbType = 1;
	protected boolean _areBatching = false;
	protected boolean _overRide = false;
	protected double _pgsLogSize = 0;
	protected double _pgsLogUnused = 0;
	protected double _pgsLogUsed = 0;
	protected double _pgsDataSize = 0;
	protected double _pgsDataUnused = 0;
	protected double _pgsDataUsed = 0;
	protected double _pgsIndexSize = 0;
	protected double _pgsIndexUnused = 0;
	protected double _pgsIndexUsed = 0;
	protected double _pgsFreeSpace = 0;
	protected double _pgsTotalSpace = 0;
	protected double _MBTotalSpace = 0;
	protected boolean _allocationsRefreshed = false;
	private long _backupRestoreState = 0;
	/**
	 * Stays "99" until a load sets the real id, so isMaster and isSystem report false before
	 * loading; a non-numeric value makes their parseInt throw NumberFormatException.
	 */
	private String _dbID = "99";
	/**
	 * Each element of _dbdevice and _dblog is a Vector whose element 0 is a JLabel holding the
	 * device name and element 1 is a Double size. create reads that layout, and fillDevicesForDB
	 * produces it.
	 */
	private Vector _dbdevice = new Vector();
	private Vector _dblog = new Vector();
	/**
	 * Parallel lists filled by fillLogList: index i of _poolList is the pool size for the cache
	 * name at index i of _logCacheList.
	 */
	private Vector _logCacheList = new Vector();
	private Vector _poolList = new Vector();
	private Vector _deviceList = new Vector();
	/**
	 * Cache of ProxyServer entries, filled on first use by getProxyServers and emptied only by
	 * clearProxyServerList.
	 */
	private Vector _vProxyServers = new Vector();
	private String _boundCache = null;
	/**
	 * Name used in every generated command; it is set by load, load(Object[]) or setDBName, so it
	 * is empty until one of them runs.
	 */
	private String _dbName ="";
	/**
	 * One-based column positions that match the order of the array returned by getAttributes.
	 */
	public static final int ATTR_COL_DB_NAME = 1;
	public static final int ATTR_COL_OWNER = 2;
	public static final int ATTR_COL_DATE_CREATED = 3;
	public static final String ASIQ = "ASIQ";
	public static final String ASAnywhere = "ASAnywhere";
	public static final String direct_connect = "direct_connect";
	public static final String ASEnterprise = "ASEnterprise";
	/**
	 * Null means the check has not been computed yet; isAutoExpansionApplicable fills it once and
	 * reuses it.
	 */
	private Boolean _isAutoExpansionApplicable;
	/**
	 * Both are set before create: a non-null grow-by size makes create call modifyDefaultPolicies,
	 * and a true _migratePolicies makes it copy the model database's policies.
	 */
	private String _growBySize;
	private boolean _migratePolicies;

//------------------------public operation zone ---------------


	public DatabaseSO(ASConnection conn, String name, SOCtrInterface ctr)
	{
		super(conn, name, ctr);
		// The database name given here is kept in _name only; _dbName stays empty until a load or
		// setDBName.
		_name = name;
	}

	public String getDisplayName()
	{
		return _name;
	}

	/**
	 * Returns null after showing an error dialog when the database is for load, suspect or
	 * offline; otherwise it returns an empty Vector, so callers must check for null.
	 */
	public Vector open(int type)
	{
		Vector rows = null;

		if (isSuspectOrLoadOrOffline())
		{
			Support.showError
				(
					(new MessageText
						(
							MessageText.getString(
								"ERR_DATABASE_LOAD_OR_SUSPECT_OR_OFFLINE"),
							getDisplayName()
						)
					).toString()
				);
		}
		else
		{
			rows = new Vector();
		}

		return rows;
	}

	public boolean isSuspect()
	{
		return (_dbStatus & FLAG_DB_SUSPECT) != 0;
	}

	/**
	 * Check all the load and suspect status.
	 **/
	public boolean isSuspectOrLoadOrOffline()
	{
		return isForLoad() || isSuspect() || isOffline();
	}

	public boolean isArchiveDB()
	{
		return (_dbType == 5);
	}

	/**
	 * Each mask here is compared with itself, so the whole mask must be set in _dbStatus2 for the
	 * test to pass.
	 */
	public boolean isOffline()
	{
		return (_dbStatus2 & FLAG_DB_OFFLINE) == FLAG_DB_OFFLINE || (_dbStatus2 &
			FLAG_DB_OFFLINE_UNTIL_RECOVERY) == FLAG_DB_OFFLINE_UNTIL_RECOVERY;
	}

	/**
	 * Fills the cached fields from a single row of master.dbo.sysdatabases, matched by _name, plus
	 * subqueries that run inside this database.
	 */
	public void load() throws SQLException
	{
		// The check reads the status cached by an earlier load, so the first load of a fresh
		// object (status 0) always runs the query.
		if (isSuspectOrLoadOrOffline())
		{
			return;
		}
		// The column order is fixed: 1 dbid, 2 owner login, 3 creation date, 4 last dump date, 5
		// database-level cache name, 6 status, 7 status2, 8 guest user name, 9 syslogs cache name,
		// 10 syslogs log I/O size, 11 threshold segment name, and 12 and 13 the two dates again,
		// read as strings.
		String Pattern = "select dbid, " + "(select name from master.dbo.syslogins where suid = a.suid), "
		+ "convert(datetime, crdate), " + "convert(datetime, dumptrdate), "
		+ "(select char_value from master.dbo.sysattributes where object_type = ''D'' and object = a.dbid), "
		+
			"status, status2, " + "(select name from {0}.dbo.sysusers where name = ''guest''), "
		+ "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
			"where c.id = b.object and object_type = ''T'' and char_value != null and " +
			"name = ''syslogs''), " +

		"(select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
			"where c.id = b.object and" + " object_type = ''T'' and char_value = null and" +
			" " + "name = ''syslogs''), " + "(select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t " +
			"where s.segment = t.segment and "
		+ "convert( bit, t.status & 1 ) = 1), " + "convert(datetime, crdate), " + "convert(datetime, dumptrdate)"

		+ "  " + "from master.dbo.sysdatabases a " + "where a.name = ''{0}'' ";
		_rset.open(SQLs.getString(Pattern, _name));

		// When no database matches _name, the method returns without touching the fields or
		// _loaded.
		if (!_rset.getNextRow())
		{
			_rset.close();

			return;
		}	//if

		_dbName =_name;
		_dbID = _rset.getColumnString(1);

		_dbOwner = _rset.getColumnString(2);

		// Added to retrieve the date in datetime
		_dbCreationDate = _rset.getColumnDate(3);

		_dbLastDumpDate = _rset.getColumnDate(4);

		// Any non-blank name from the sysusers subquery means a guest user exists in this
		// database.
		_dbHasGuest = !_rset.getColumnString(8).trim().equals("");

		_dbStatus = _rset.getColumnLong(6);

		_dbStatus2 = _rset.getColumnLong(7);

		String tempdbBoundCache = _rset.getColumnString(5);

		// A blank cache column means no explicit binding, so the localized default-cache text is
		// shown instead.
		if (tempdbBoundCache.trim().equals(""))
		{
			_dbBoundCache = MessageText.getString("MSG_DEFAULT_DATA_CACHE");
		}
		else
		{
			_dbBoundCache = tempdbBoundCache;
		}

		String tempLogIOSize = _rset.getColumnString(10);

		// A blank log I/O size becomes the string "2", so getLogIOSize never returns an empty
		// string after a successful load.
		if (tempLogIOSize.trim().equals(""))
		{
			_dbLogIOSize = "2";
		}
		else
		{
			_dbLogIOSize = tempLogIOSize;
		}

		_dbLogFileCache = _rset.getColumnString(9);
		_dblastChance = _rset.getColumnString(11);
		_dbStrCreationDate = _rset.getColumnString(12);
		_dbStrLastDumpDate = _rset.getColumnString(13);

		_rset.close();

		_loaded = true;
	}

	/**
	 * Load a database object from an already fetched row of values, without
	 * querying the server.
	 **/
	public void load(Object[] rowData) throws SQLException
	{
		// Expects at least ten elements in this order: name, owner, id, creation Date, creation
		// date string, status, status2 and status3 as numeric strings, total size in MB as a
		// string, and the remote location. A non-numeric status throws NumberFormatException.
		_dbName = (String) rowData[0];
		_dbOwner = (String) rowData[1];
		_dbID = (String) rowData[2];
		_dbCreationDate = (Date) rowData[3];
		_dbStrCreationDate = (String) rowData[4];
		_dbStatus = Integer.parseInt((String) rowData[5]);
		_dbStatus2 = Integer.parseInt((String) rowData[6]);
		_dbStatus3 = Integer.parseInt((String) rowData[7]);
		_loaded = true;
		_MBTotalSpace = Double.parseDouble((String) rowData[8]);
		_dbRemoteLocation = (String) rowData[9];
		// An archive database (type 5) must be an ArchiveDBSO instance, or the cast throws
		// ClassCastException; the no-argument load is then called through that cast.
		if ( isArchiveDB() )
			((ArchiveDBSO) this).load();
	}

	/**
	 *   Create the database on the server.
	 **/
	public void create() throws SQLException
	{
		create("create database {0} ");
	}

	/**
	 * The command is built in a fixed order: create clause, data devices after "on", log devices
	 * after "log on", with override, default_location, for load, for proxy_update. Example: data
	 * [dev1, 100.7], log [log1, 20.0] and override on give "create database sales  on dev1 = 100
	 * log on log1 = 20 with override ".
	 */
	protected void create(String command) throws SQLException
	{
		StringBuffer sb = new StringBuffer(SQLs.getString(command, _dbName));

		if (_dbdevice.size() > 0)
		{
			sb.append(" on ");
		}

		for (int i = 0; i < _dbdevice.size(); i++)
		{
			Vector v = (Vector) _dbdevice.elementAt(i);

			// Sizes are Doubles cut to int by intValue, so 100.7 becomes 100; a separator is added
			// after every entry except the last.
			sb.append(((JLabel) v.elementAt(0)).getText())
				.append(" = ").
				append(new Integer(((Double) v.elementAt(1)).intValue()).toString());

			if (i < _dbdevice.size() - 1)
			{
				sb.append(" , ");
			}
		}

		if (_dblog.size() > 0)
		{
			sb.append(" log on ");
		}

		for (int i = 0; i < _dblog.size(); i++)
		{
			Vector v = (Vector) _dblog.elementAt(i);
			sb.append(((JLabel) v.elementAt(0)).getText())
				.append(" = ")
				.append(new Integer(((Double) v.elementAt(1)).intValue()).toString());

			if (i < _dblog.size() - 1)
			{
				sb.append(" , ");
			}
		}

		if ( isWithOverride() )
			sb.append(" with override ");
		// When override is already present the location joins the same with clause after a comma;
		// otherwise it opens its own with clause.
		if (getDefaultRemoteLocation() != null)
			sb.append(SQLs.getString(isWithOverride() ? ", default_location=''{0}'' " : " with default_location=''{0}'' ", escapeQuotes(getDefaultRemoteLocation())));
		// The for-load bit comes from the cached status, which the caller sets beforehand through
		// setForLoad.
		if (isOptionOn(FLAG_DB_FOR_LOAD))
			sb.append(" for load ");
		if (isForProxyUpdate())
			sb.append(" for proxy_update ");
		// The create command runs from master; the later steps switch into the new database with
		// useDB.
		useMasterDB();
		_conn.executeCommand(sb.toString());

		// after creation, this database is still loading as empty so return..
		if (isForLoad())
		{
			return;
		}	// else
		// restore back to the target database
		useDB();

		// add back the guest account.
		if (hasGuest())
		{
			// The new database is re-entered through useDB above, so the guest user is added
			// inside it; setGuestAccount must be called before create for this step to run.
			_conn.executeCommand("sp_adduser 'guest'");
		}

		// Policy steps come last because they run sp_dbextend inside the newly created database.
		if (_growBySize != null)
		{
			modifyDefaultPolicies();
		}

		if (_migratePolicies)
		{
			migratePoliciesFromModel();
		}
	}

	/**
	 *	Alter the database for load.
	 **/
	public void reallocateSpace() throws SQLException
	{
		// Runs from master and re-issues alter database with for load; the cached for-load bit is
		// not changed here.
		useMasterDB();
		_conn.executeCommand(SQLs.getString("alter database {0} for load", _dbName));
	}

	/**
	 * The checkpoint applies to the current database, so useDB must come first.
	 */
	public void checkpoint() throws SQLException
	{
		useDB(); //checkpoint can be executed in any db, not only master
		_conn.executeCommand("checkpoint");
	}

	/**
	 * Sent on the current connection without switching databases.
	 */
	public void online() throws SQLException
	{
		_conn.executeCommand(SQLs.getString("online database {0} ", _dbName));
	}

	/**
	 * Drop the database from the Server.
	 **/
	public void remove() throws SQLException
	{
		useMasterDB();

		// A suspect database cannot go through the normal drop, so it is removed with dbcc
		// dbrepair dropdb instead.
		if ( !isSuspect() )
		{
			_conn.executeCommand(SQLs.getString("drop database {0} ", _dbName));

			return;
		}	//else

		_conn.executeCommand(SQLs.getString("dbcc dbrepair ({0}, dropdb)", _dbName));
	}

	public String getOwner()
	{
		return _dbOwner;
	}

	public String getCreationDate()
	{
		return _dbStrCreationDate;
	}

	/**
	 * The type argument is ignored; sorting by date always uses the creation date loaded from
	 * column 3 or rowData[3].
	 */
	public Date getDate(int type)
	{
		return _dbCreationDate;
	}

	public String getLastDumpDate()
	{
		return _dbStrLastDumpDate;
	}

	public boolean hasGuest()
	{
		return _dbHasGuest;
	}

	/**
	 * Parses the cached id; only id 1 counts as master.
	 */
	public boolean isMaster()
	{
		int id = Integer.parseInt(_dbID);

		return id == 1;
	}

	public String getLogIOSize()
	{
		return _dbLogIOSize;
	}

	public String getBoundCache()
	{
		return _dbBoundCache;
	}

	/**
	 * Ids 1 to 3 count as system databases.
	 */
	public boolean isSystem()
	{
		int id = Integer.parseInt(_dbID);

		return id <= 3;
	}

//------------------------ protected operation zone ---------------
	protected boolean isLoaded()
	{
		return _loaded;
	}

	/**
	 * _loaded is cleared first, so if load throws it stays false and the next call retries. If
	 * load returns early (suspect, for load, offline, or no row), _loaded is still set to true.
	 */
	public synchronized void load(boolean redo) throws SQLException
	{
		if (redo || !_loaded)
		{
			_loaded = false;

			load();
			_loaded = true;

		}	//if
	}

	/**
	 * Loads on first use only; later calls return the cached id even if the database was changed
	 * on the server.
	 */
	String getDatabaseID() throws NoSuchObjectException, Exception
	{
		if (!isLoaded())
		{
			load(true);
		}

		return _dbID;
	}

//------------------------ friend operation zone ---------------

	boolean isOptionOn(long status)
	{
		// Tests against _dbStatus only; isOption2On does the same against _dbStatus2.
		return (_dbStatus & status) != 0;
	}

	boolean isOption2On(long status)
	{
		return (_dbStatus2 & status) != 0;
	}

	public void setWithOverride(boolean flag)
	{
		_dbWithOverride = flag;
	}

	public boolean isWithOverride()
	{
		return _dbWithOverride;
	}

	public void setForProxyUpdate(boolean flag)
	{
		_blnForProxyUpdate = flag;
	}

	public boolean isForProxyUpdate()
	{
		return _blnForProxyUpdate;
	}

	/**
	 * Changes only the cached status, which create, addDBDSize and newDBD read when they decide
	 * whether to append "for load".
	 */
	public void setForLoad(boolean load)
	{
		if (load)
		{
			_dbStatus |= FLAG_DB_FOR_LOAD;
		}
		else
		{
			_dbStatus &= ~FLAG_DB_FOR_LOAD;
		}
	}

	public boolean isForLoad()
	{
		return (_dbStatus & FLAG_DB_FOR_LOAD) != 0;
	}

	public void setGuestAccount(boolean flag)
	{
		_dbHasGuest = flag;
	}

	/**
	 * The Vector is stored as given, not copied, so later changes by the caller show up in create.
	 */
	public void setDBDevice(Vector v)
	{
		_dbdevice = v;
	}

	public void setDBLog(Vector v)
	{
		_dblog = v;
	}

	public String getCacheName()
	{
		return _boundCache;
	}

	/**
	 * Queries every cache through a new CachesCtrSO and keeps only the active ones, in the same
	 * order.
	 */
	public List getActiveCaches() throws SQLException
	{
		List all = new CachesCtrSO(getConnection()).open(1);
		Vector ret = new Vector();

		for ( Iterator i = all.iterator(); i.hasNext();)
		{
			CacheSO cache = (CacheSO) i.next();

			if ( cache.isActive() )
			{
				ret.add(cache);
			}
		}

		return ret;
	}

	/**
	 * Runs from master. Only the exact text "default data cache" unbinds; any other name binds
	 * that cache to this database by name, with its quotes doubled by escapeQuotes.
	 */
	public void setCache(String cacheName) throws SQLException
	{
		useMasterDB();

		String defaultCache = "default data cache";
		String bindCache = "sp_bindcache ";
		String unbindCache = "sp_unbindcache ";

		if ( cacheName.compareTo(defaultCache) == 0 )
		{
			String unbindCacheCmd = (new StringBuffer())
				.append(unbindCache)
				.append(" '")
				.append(_dbName)
				.append("' ")
				.toString();

			_conn.executeCommand(unbindCacheCmd);
		}
		else
		{
			String bindCacheCmd = (new StringBuffer())
				.append(bindCache)
				.append(" '")
				.append(escapeQuotes(cacheName))
				.append("', '")
				.append(_dbName)
				.append("' ")
				.toString();

			_conn.executeCommand(bindCacheCmd);
		}
	}

	/**
	 * Runs inside this database; when changeALiases is true, ", true" is appended so aliases are
	 * carried over.
	 */
	public void setOwnerSQL(String newOwner, boolean changeALiases)
	   throws SQLException
	{
		String sql = SQLs.getString("sp_changedbowner ''{0}''", escapeQuotes(newOwner));
		useDB();

		if ( changeALiases )
			sql = (new StringBuffer()).append(sql).append(", true").toString();

		_conn.executeCommand(sql);
	}

	/**
	 * Clears the current location first, then sets the new one. If setting fails, the previous
	 * location is written back and the original exception is rethrown, and _dbRemoteLocation keeps
	 * its old value.
	 */
	public void alterDefaultLocation(String workLocation) throws SQLException{
	Object obJTemp = null;
	useMasterDB();

		String strTempDefaultLocation = getDefaultRemoteLocation();

		// A null or empty old location means there is nothing to clear, and nothing to restore on
		// failure.
		if ( ( strTempDefaultLocation != null ) && ( strTempDefaultLocation.length() != 0 ) )
		{
			_conn.executeCommand( SQLs.getString( "sp_defaultloc {0}, {1}", _dbName, "NULL" ) );
		}

		try
		{
			_conn.executeCommand( SQLs.getString( "sp_defaultloc {0}, {1}", _dbName, "'" + escapeQuotes(workLocation) + "'" ) );
			setDefaultRemoteLocation ( workLocation );
		}
		catch ( SQLException e )
		{
			// restore the previous default location
			if ( ( strTempDefaultLocation != null ) && ( strTempDefaultLocation.length() != 0 ) )
			{
				_conn.executeCommand( SQLs.getString( "sp_defaultloc {0}, {1}", _dbName, "'" + escapeQuotes(strTempDefaultLocation) + "'" ) );
			}
			
			throw e;
		}
	}

	public void syncProxyTables() throws SQLException
	{
		useMasterDB();
		_conn.executeCommand(SQLs.getString("alter database {0} for proxy_update", _dbName));
	}

	/**
	 * Adds or drops the guest user inside this database; the cached guest flag is not updated
	 * here.
	 */
	public void setGuestAccountSQL(boolean hasGuest) throws SQLException
	{
		useDB();

		if ( hasGuest )
		{
			_conn.executeCommand("sp_adduser 'guest'");
		}
		else
		{
			String sql = SQLs.getString("sp_dropuser {0}", "guest");
			_conn.executeCommand(sql);
		}
	}

	/**
	 * The "%" pattern matches every login; column 3 of each row is the login name, trimmed.
	 */
	public Vector getLoginNameList() throws SQLException
	{
		Vector v = new Vector();
		String Pattern =
			"select suid, dbname, fullname, name, " + "status, language, totcpu, totio, " +
			"convert(datetime, accdate), convert(datetime, pwdate) "
		+ "from master.dbo.syslogins " + "where name like ''{0}''";

		_rset.open(SQLs.getString(Pattern, "%"));

		while (_rset.getNextRow())
		{
			v.addElement((_rset.getColumnsAsArray()[3]).trim());
		}

		_rset.close();

		return v;
	}

	/**
	 * Runs the same catalog query as load, but by _dbName, and keeps only column 5 as _boundCache;
	 * an empty value becomes the localized default-cache text.
	 */
	public void refresh() throws SQLException
	{
		String Pattern =
			"select dbid, " + "(select name from master.dbo.syslogins where suid = a.suid), "
		+ "convert(datetime, crdate), " + "convert(datetime, dumptrdate), "
		+ "(select char_value from master.dbo.sysattributes where object_type = ''D'' and object = a.dbid), "
		+
			"status, status2, " + "(select name from {0}.dbo.sysusers where name = ''guest''), "
		+ "(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
			"where c.id = b.object and object_type = ''T'' and char_value != null and " +
			"name = ''syslogs''), " +

		"(select int_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
			"where c.id = b.object and" + " object_type = ''T'' and char_value = null and" +
			" " + "name = ''syslogs''), " + "(select name from {0}.dbo.syssegments s, {0}.dbo.systhresholds t " +
			"where s.segment = t.segment and "
		+ "convert( bit, t.status & 1 ) = 1), " + "convert(datetime, crdate), " + "convert(datetime, dumptrdate)"

		+ "  " + "from master.dbo.sysdatabases a " + "where a.name = ''{0}'' ";

		_rset.open(SQLs.getString(Pattern, _dbName));

		if (!_rset.getNextRow())
		{
			_rset.close();

			return;
		}	//if

		_boundCache = _rset.getColumnString(5);

		if (_boundCache.length() == 0)
		{
			_boundCache = MessageText.getString("MSG_DEFAULT_DATA_CACHE");
		}

		_rset.close();
	}

	/**
	 * Refresh the log, data, index and free space figures, in pages.
	 */
	public void refreshAllocations() throws SQLException
	{
		// The first union branch reads the sysindexes row with id 8 (reserved pages, then data
		// pages), the second sums over all other ids, and the third sums master.dbo.sysusages
		// sizes for _dbID. The rows are read in that union order.
		useDB();

		Vector v = Utility.openQuery2(
				SQLs.getString(
					"select reserved_pgs( id, doampg ), data_pgs( id, doampg ), null, null from {1}.dbo.sysindexes where id = 8 union all select sum( data_pgs( id, doampg ) ), sum( reserved_pgs( id, doampg ) ), sum( data_pgs( id, ioampg ) ), sum( reserved_pgs( id, ioampg ) ) from {1}.dbo.sysindexes where id != 8 union all select sum(size), null, null, null from master.dbo.sysusages where dbid = {0}",
					_dbID, _dbName),
				_conn);

		// An empty result leaves every page figure at its previous value.
		if (v.size() == 0)
		{
			return ;
		}

		// Row 0: reserved pages are the log size and data pages the log used; the unused figure is
		// the difference.
		String s[] = (String[]) v.elementAt(0);
		_pgsLogSize = Double.valueOf(s[0]).doubleValue();
		_pgsLogUsed = Double.valueOf(s[1]).doubleValue();
		_pgsLogUnused = _pgsLogSize - _pgsLogUsed;

		// Row 1 lists data pages before reserved pages, so the size is read from s[1] and the used
		// figure from s[0]; the index pair sits in s[2] and s[3] in the same order.
		s = (String[]) v.elementAt(1);
		_pgsDataSize = Double.valueOf(s[1]).doubleValue();
		_pgsDataUsed = Double.valueOf(s[0]).doubleValue();
		_pgsDataUnused = _pgsDataSize - _pgsDataUsed;
		_pgsIndexSize = Double.valueOf(s[3]).doubleValue();
		_pgsIndexUsed = Double.valueOf(s[2]).doubleValue();
		_pgsIndexUnused = _pgsIndexSize - _pgsIndexUsed;

		s = (String[]) v.elementAt(2);
		_pgsTotalSpace = Double.valueOf(s[0]).doubleValue();
		// Free space is the total minus the three reserved sizes. Example: total 10000, log 2000,
		// data 5000, index 1000 pages gives 2000 free pages.
		_pgsFreeSpace = _pgsTotalSpace - _pgsLogSize - _pgsDataSize -
			_pgsIndexSize;
	}

	public double getLogSize()
	{
		return _pgsLogSize;
	}

	public double getLogUsed()
	{
		return _pgsLogUsed;
	}

	public double getLogUnused()
	{
		return _pgsLogUnused;
	}

	public double getDataSize()
	{
		return _pgsDataSize;
	}

	public double getDataUsed()
	{
		return _pgsDataUsed;
	}

	public double getDataUnused()
	{
		return _pgsDataUnused;
	}

	public double getIndexSize()
	{
		return _pgsIndexSize;
	}

	public double getIndexUsed()
	{
		return _pgsIndexUsed;
	}

	public double getIndexUnused()
	{
		return _pgsIndexUnused;
	}

	public double getTotalSpace()
	{
		return _pgsTotalSpace;
	}

	public double getTotalSpaceinMB()
	{
		return _MBTotalSpace;
	}

	public double getFreeSpace()
	{
		return _pgsFreeSpace;
	}

	public double getPageSize()
	{
		return _conn.getPageSize();
	}

	/**
	 * toKB, toMB and toGB convert page counts using the connection's page size through Utility.
	 */
	public double toKB(double p)
	{
		return Utility.getPageSizeToKB(_conn, p);
	}

	public double toMB(double p)
	{
		return Utility.getPageSizeToMB(_conn, p);
	}

	public double toGB(double p)
	{
		return Utility.getPageSizeToGB(_conn,p);
	}

//---------------------------------------------------------------------------
	// FOR DATABASE OPTIONS
	//---------------------------------------------------------------------------
	public boolean getOptionStatus(String option) throws SQLException
	{
		// LIKE '%option%' also matches longer names; the first row whose type is D, D2 or D3
		// decides which cached status word is tested with that row's number. If no row has one of
		// those types, the result is false.
		_rset.open(SQLs.getString("select type, number from master.dbo.spt_values where name like ''%'' + ''{0}'' + ''%''", escapeQuotes(option)));

		while (_rset.getNextRow())
		{
			String data[] = _rset.getColumnsAsArray();
			String type = data[0];
			String value = data[1];

			if (type.equals("D"))
			{
				return (_dbStatus & Integer.parseInt(value)) != 0;
			}

			if (type.equals("D2"))
			{
				return (_dbStatus2 & Integer.parseInt(value)) != 0;
			}

			if (type.equals("D3"))
			{
				return (_dbStatus3 & Integer.parseInt(value)) != 0;
			}
		}

		return false;
	}

	/**
	 * Runs sp_dboption from master, then reloads the cached status from the server inside this
	 * database, and finishes with a checkpoint there.
	 */
	public void setOptionStatus(String dbOption, boolean option)
	   throws SQLException
	{
		useMasterDB();

		String checkPoint = "checkpoint";
		String logOption = "select into/bulkcopy";
		String sql =
			(new StringBuffer())
			.append("sp_dboption")
			.append(" '")
			.append(_dbName)
			.append("' , '")
			.append(escapeQuotes(dbOption))
			.append("' , ")
			.append((new Boolean(option)).toString())
			.toString();

		_conn.executeCommand(sql);
		useDB();
		// load(true) refreshes the status words so later getOption calls match the server. It
		// returns early without a query when the old status showed for load, suspect or offline.
		load(true);
		_conn.executeCommand(checkPoint);
	}

	/**
	 * Reads only the cached status words, with the same masks that setOption flips; an unknown
	 * option name returns false.
	 */
	public boolean getOption(String dbOption)
	{
		if ( dbOption.compareTo(DB_OP_ALLOW_BULK) == 0 )
		{
			return ( _dbStatus & 4) != 0;
		}

		if ( dbOption.compareTo(DB_OP_TRUNCATE_LOG) == 0 )
		{
			return (_dbStatus & 8) != 0;
		}

		if ( dbOption.compareTo(DB_OP_DDL_IN_TRAN) == 0 )
		{
			return (_dbStatus & 512) != 0;
		}

		if ( dbOption.compareTo(DB_OP_READ_ONLY) == 0 )
		{
			return (_dbStatus & 1024) != 0;
		}

		if ( dbOption.compareTo(DB_OP_DBO_ONLY) == 0 )
		{
			return (_dbStatus & 2048) != 0;
		}

		if ( dbOption.compareTo(DB_OP_SINGLE_USER) == 0 )
		{
			return (_dbStatus & 4096) != 0;
		}

		if ( dbOption.compareTo(DB_OP_ALLOW_NULLS) == 0 )
		{
			return (_dbStatus & 8192) != 0;
		}

		if ( dbOption.compareTo(DB_OP_ABORT_ON_FULL) == 0 )
		{
			return (_dbStatus2 & 1) != 0;
		}

		if ( dbOption.compareTo(DB_OP_AUTO_IDENTITY) == 0 )
		{
			return (_dbStatus2 & 4) != 0;
		}

		if ( dbOption.compareTo(DB_OP_ADD_IDENTITY) == 0 )
		{
			return (_dbStatus2 & 8) != 0;
		}

		return false;

	}

	/**
	 * Builds one sp_dboption call for the given option, runs it from master, then switches to this
	 * database and issues a checkpoint.
	 */
	public void setOption(String option, boolean flag) throws SQLException
	{
		String _command = "";

		useMasterDB();

		if (option.compareTo(DB_OP_ALLOW_BULK) == 0)
		{
			int newStatus = 4;
			String boolString = "select into/bulkcopy";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			// The cached bit is flipped with XOR whatever flag is, so the cache matches the server
			// only when flag is the opposite of the current bit, as getOption reports it.
			_dbStatus = _dbStatus ^ newStatus;
		}
		else if (option.compareTo(DB_OP_TRUNCATE_LOG) == 0)
		{
			int newStatus = 8;
			String boolString = "trunc log on chkpt";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}
		else if (option.compareTo(DB_OP_DDL_IN_TRAN) == 0)
		{
			int newStatus = 512;
			String boolString = "ddl in tran";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}
		else if (option.compareTo(DB_OP_READ_ONLY) == 0)
		{
			int newStatus = 1024;
			String boolString = "read only";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}

		// The three if/else groups are independent, but each constant matches at most one branch,
		// so only one command is built.
		if (option.compareTo(DB_OP_DBO_ONLY) == 0)
		{
			int newStatus = 2048;
			String boolString = "dbo use only";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}
		else if (option.compareTo(DB_OP_SINGLE_USER) == 0)
		{
			int newStatus = 4096;
			String boolString = "single user";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}
		else if (option.compareTo(DB_OP_ALLOW_NULLS) == 0)
		{
			int newStatus = 8192;
			String boolString = "allow nulls by default";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus = _dbStatus ^ newStatus;
		}

		if (option.compareTo(DB_OP_ABORT_ON_FULL) == 0)
		{
			int newStatus = 1;
			String boolString =
				"abort tran on log full";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus2 = _dbStatus2 ^ newStatus;
		}
		else if (option.compareTo(DB_OP_AUTO_IDENTITY) == 0)
		{
			int newStatus = 4;
			String boolString = "auto identity";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus2 = _dbStatus2 ^ newStatus;
		}
		else if (option.compareTo(DB_OP_ADD_IDENTITY) == 0)
		{
			int newStatus = 8;
			String boolString = "identity in nonunique index";
			_command =
				(new StringBuffer())
				.append("sp_dboption")
				.append(" '")
				.append(_dbName)
				.append("' , '")
				.append(boolString)
				.append("' , ")
				.append((new Boolean(flag)).toString())
				.toString();
			_dbStatus2 = _dbStatus2 ^ newStatus;
		}

		// Runs even when no branch matched, sending whatever _command holds at that point.
		_conn.executeCommand(_command);
		useDB();
		_conn.executeCommand("checkpoint");
	}

	/**
	 * Reads each cache's name and the number before the first 'K' in its comment, and rebuilds
	 * both parallel lists from scratch.
	 */
	public void fillLogList() throws SQLException
	{
		_rset.open(
			"select a.name, substring( a.comment, 1, charindex('K', a.comment) -1), b.value, a.value3 * convert( int, substring( a.comment, 1, charindex('K', a.comment ) -1)) from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.parent = 19 and a.config != a.parent and b.config = a.config and b.comment = a.name and a.status & 4 = 4 order by name");

		// Clearing first keeps repeated calls from appending duplicates.
		_logCacheList.removeAllElements();
		_poolList.removeAllElements();

		while (_rset.getNextRow())
		{
			String[] data = _rset.getColumnsAsArray();
			_logCacheList.addElement(data[0].trim());
			_poolList.addElement(data[1].trim());
		}

		_rset.close();
	}

	public Vector getlogCacheList()
	{
		return _logCacheList;
	}

	public Vector getpoolList()
	{
		return _poolList;
	}

	public String getLogCache()
	{
		return _dbLogFileCache;
	}

	public String[] getVectorToArray(Vector v)
	{
		return Utility.getVectorToArray(v);
	}

	public String getLastChanceThreshold()
	{
		return _dblastChance;
	}

	public void setLogCache(String logCache) throws SQLException
	{
		String none = MessageText.getString("MSG_NONE");
		// binding the log cache needs single user mode
		boolean flag = getOption(DB_OP_SINGLE_USER);

		// When the option was already on, the try block runs without changing it, and the finally
		// block leaves it on.
		if ( !flag )
		{
			setOption(DB_OP_SINGLE_USER, true);
		}

		try
		{
		// The localized "none" text unbinds syslogs from its cache; any other value binds syslogs
		// to that cache.
		if ( logCache.compareTo(none) == 0 )
		{
			String unbindCache =
				(new StringBuffer())
				.append("sp_unbindcache")
				.append("  '")
				.append(_dbName)
				.append("', ")
				.append("'syslogs'")
				.toString();

			_conn.executeCommand(unbindCache);
		}
		else
		{
			String bindCache =
				(new StringBuffer())
				.append("sp_bindcache")
				.append("  '")
				.append(escapeQuotes(logCache))
				.append("', '")
				.append(_dbName)
				.append("', ")
				.append("'syslogs'")
				.toString();

			_conn.executeCommand(bindCache);
		}
		// The cached log cache name changes only after the bind or unbind succeeds.
		_dbLogFileCache = logCache;
		}
		finally
		{
		// Single-user mode is switched off again even if the bind fails; because setOption uses
		// XOR, this also flips the cached bit back.
		if ( !flag )
		{
			setOption(DB_OP_SINGLE_USER, false);
		}
		}
	}

	/**
	 * There is no useDB call here, so sp_logiosize acts in whatever database the connection is
	 * currently using; the cached _dbLogIOSize is not updated.
	 */
	public void setLogIOSize(String logIOSize) throws SQLException
	{
		String logIO =
			(new StringBuffer())
			.append("sp_logiosize")
			.append(" '")
			.append(escapeQuotes(logIOSize))
			.append("' ")
			.toString();

		_conn.executeCommand(logIO);
	}

	/**
	 *Get the devices for database .
	 */
	public Vector fillDevicesForDB() throws SQLException
	{
		// The list is rebuilt on every call, and the same Vector is returned and kept in
		// _deviceList.
		_deviceList = new Vector();

		int sizeIndex = 3;
		int typeIndex = 4;
		int DATA = 1;
		int LOG = 2;
		int fillDeviceIndex = 2;

		// Per row: device name, the device's total pages divided by the pages-per-MB figure, the
		// fragment size computed by the query, the 0/1 value (segmap & 4)/4, and the 0/1 sign of
		// the other segmap bits.
		Vector v =
			Utility.openQuery2(
				SQLs.getString(
					"select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), (u.segmap & 4)/4, sign(u.segmap & (~4)) from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.low <= u.vstart and d.high >= u.size + u.vstart -1 and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1",
					"" + Utility.getMBToPageSize(_conn),
					_dbName),
				_conn);

		for (int i = 0; i < v.size(); i++)
		{
			String vector[] = (String[]) v.elementAt(i);
			String deviceName = vector[0];
			// vector[sizeIndex] holds the 0/1 value from column 4 and vector[typeIndex] the 0/1
			// value from column 5; the fragment size comes from vector[fillDeviceIndex].
			int deviceType = Integer.parseInt(vector[sizeIndex]);
			int deviceTypeNum = Integer.parseInt(vector[typeIndex]);
			double deviceSize = Double.valueOf(vector[fillDeviceIndex]).doubleValue();
			int deviceNumber = 0;

			// Nonzero column 4 marks the fragment LOG, and nonzero column 5 adds DATA.
			if (deviceType != 0)
			{
				deviceNumber = LOG;
			}

			if (deviceTypeNum != 0)
			{
				deviceNumber |= DATA;
			}

			// A fragment with neither bit set is still counted as LOG, so every entry gets at
			// least one role.
			if ((deviceType == 0) && (deviceTypeNum == 0))
			{
				deviceNumber |= LOG;
			}

			int status = -1;

			// Fragments on a device already in the list are merged. Example: dev1 with DATA size
			// 100, then dev1 with LOG size 50, becomes one entry with size 150 and mask 3.
			for (int j = 0; j < _deviceList.size() && status == -1; j++)
			{
				Vector dbSelectedDeviceList = (Vector) _deviceList.elementAt(j);

				if (deviceName.compareTo(
							(String) dbSelectedDeviceList.elementAt(0)) == 0)
				{
					double currentSize =
						((Double) dbSelectedDeviceList.elementAt(1)).doubleValue();
					dbSelectedDeviceList.removeElementAt(1);
					dbSelectedDeviceList.insertElementAt(
						new Double(deviceSize + currentSize),
						1);

					int deviceNumTemp =
						((Integer) dbSelectedDeviceList.elementAt(2)).intValue() |
						deviceNumber;
					dbSelectedDeviceList.removeElementAt(2);
					dbSelectedDeviceList.insertElementAt(new Integer(deviceNumTemp),
					2);

					status = j;
				}
			}	//for get the same name in list

			// A device not seen before gets a new entry [name, Double size, Integer mask].
			if (status == -1)
			{
				//New one
				Vector selectedList = new Vector();
				selectedList.addElement(deviceName);
				selectedList.addElement(new Double(deviceSize));
				selectedList.addElement(new Integer(deviceNumber));
				_deviceList.addElement(selectedList);
			}
		}	//for

		// Second pass: the name becomes a JLabel with the device icon and the mask becomes
		// localized text. Mask 3 gives MSG_DATA_AND_LOG, 1 gives MSG_DATA and 2 gives MSG_LOG,
		// which yields the [JLabel, Double, ...] layout that create expects.
		ImageIcon dbDeviceIcon = new ImageIcon(ASEImages.getDeviceSmallImage());

		for (int i = 0; i < _deviceList.size(); i++)
		{
			Vector v1 = (Vector) _deviceList.elementAt(i);
			String rse_name = (String) v1.elementAt(0);
			JLabel data = new JLabel(rse_name, dbDeviceIcon, JLabel.CENTER);
			v1.removeElementAt(0);
			v1.insertElementAt(data, 0);

			int deviceNumTemp = ((Integer) (v1.elementAt(2))).intValue();

			if (((deviceNumTemp & DATA) != 0) && ((deviceNumTemp & LOG) != 0))
			{
				v1.removeElementAt(2);
				v1.insertElementAt(MessageText.getString("MSG_DATA_AND_LOG"), 2);
			}
			else if ((deviceNumTemp & DATA) != 0)
			{
				v1.removeElementAt(2);
				v1.insertElementAt(MessageText.getString("MSG_DATA"), 2);
			}
			else if ((deviceNumTemp & LOG) != 0)
			{
				v1.removeElementAt(2);
				v1.insertElementAt(MessageText.getString("MSG_LOG"), 2);
			}
		}	//fill parameter

		return _deviceList;
	}

	/**
	 * Runs from master and calls sp_logdevice with this database and the escaped device name.
	 */
	public void moveLogToData(String deviceName) throws SQLException
	{
		useMasterDB();

		_conn.executeCommand(SQLs.getString("sp_logdevice ''{0}'', ''{1}''", _dbName, escapeQuotes(deviceName)));
	}

	//methods used to add database device
	public void addDBDSize(String deviceName, double deviceSize, int setting)
	   throws SQLException
	{
		String boolString;

		useMasterDB();

		// Setting 0 extends data space, and any other value extends log space; the size is cut to
		// an int, so 10.9 becomes 10.
		if (setting == 0)
		{
			boolString =
				SQLs.getString("alter database {0} on {1} = {2}", _dbName, deviceName,
					(new Integer((new Double(deviceSize)).intValue())).toString());
		}
		else
		{
			boolString =
				SQLs.getString("alter database {0} log on {1} = {2}", _dbName, deviceName,
					(new Integer((new Double(deviceSize)).intValue())).toString());
		}

		// While the cached status says for load, the alter command keeps that state by appending
		// "for load".
		if ( isForLoad() )
		{
			boolString = (new StringBuffer()).append(boolString).append(" for load ").toString();
		}

		_conn.executeCommand(boolString);
	}

	/**
	 * Same as addDBDSize, but the size string is inserted as given, and WITH OVERRIDE is placed
	 * before any "for load" suffix.
	 */
	public void newDBD(String deviceName, String deviceSize, boolean overRide,
	   int setting) throws SQLException
	{
		String boolString = "";
		useMasterDB();

		if (setting == 0)
		{
			if ( !overRide )
			{
				boolString = SQLs.getString("alter database {0} on {1} = {2}", _dbName, deviceName, deviceSize);
			}
			else
			{
				boolString =
					(new StringBuffer())
					.append(SQLs.getString("alter database {0} on {1} = {2}", _dbName, deviceName, deviceSize))
					.append(" WITH OVERRIDE")
					.toString();
			}
		}
		else
		{
			if ( !overRide )
			{
				boolString = SQLs.getString("alter database {0} log on {1} = {2}", _dbName, deviceName, deviceSize);
			}
			else
			{
				boolString =
					(new StringBuffer()).append(SQLs.getString("alter database {0} log on {1} = {2}", _dbName, deviceName, deviceSize)).append(" WITH OVERRIDE").toString();
			}
		}

		if ( isForLoad() )
		{
			boolString = (new StringBuffer()).append(boolString).append(" for load ").toString();
		}

		_conn.executeCommand(boolString);
	}

	public String checkDatabaseConsistency(String extraCommand)
	   throws SQLException
	{
		return Utility.checkDatabaseConsistency(getConnection(), this,
			extraCommand);
	}

	/**
	 *Checks whether a dump or load of this database is in progress.
	 */
	public boolean isDumpOrLoadInProgress() throws SQLException
	{
		// Any process row whose command is DUMP DATABASE or LOAD DATABASE on this database's id
		// counts as in progress.
		String dumpOrLoadString =
			SQLs.getString(
				"select P.cmd, D.name from master.dbo.sysprocesses P, master.dbo.sysdatabases D where ( P.cmd = ''DUMP DATABASE'' or P.cmd = ''LOAD DATABASE'' ) and D.name = ''{0}'' and P.dbid = D.dbid",
				_dbName);
		Vector v;

		v = Utility.openQuery2(dumpOrLoadString, _conn);

		if (v.size() > 0)
		{
			return true;
		}

		return false;
	}

	/**
	 *Modify method change the name of the Database.
	 */
	public void setDBName(String name)
	{
		// Changes only the name used in later commands; _name and getDisplayName are unaffected.
		_dbName = name;
	}

	protected void setDBID(String dbID)
	{
		_dbID = dbID;
	}

	protected void setDBOwner(String dbOwner)
	{
		_dbOwner = dbOwner;
	}

	protected void setCreationDate(Date dbDate)
	{
		_dbCreationDate = dbDate;
	}

	protected void hasGuest(boolean Guest)
	{
		_dbHasGuest = Guest;
	}

	protected void setStatus(long status)
	{
		_dbStatus = status;
	}

	protected void setStatus2(long status)
	{
		_dbStatus2 = status;
	}

	protected void setStatus3(long status)
	{
		_dbStatus3 = status;
	}

	protected long getStatus3()
	{
		return _dbStatus3;
	}

	protected void setDBLogIOSize(String logio)
	{
		_dbLogIOSize = logio;
	}

	protected void setLoaded(boolean loaded)
	{
		_loaded = loaded;
	}

	protected void setDBStrCreationDate(String date)
	{
		_dbStrCreationDate = date;
	}

	public String getDBName()
	{
		return _dbName;
	}

	public String getServerName()
	{
		return _conn.getServerName();
	}

	/**
	 * The array order is name, owner, creation date, matching ATTR_COL_DB_NAME, ATTR_COL_OWNER and
	 * ATTR_COL_DATE_CREATED (counted from 1).
	 */
	public Object[] getAttributes()
	{
		return new String[]
		{
			getDBName(), getOwner(), getCreationDate()
		};
	}

	/**
	 *getOwner methods  get all owner list.
	 */
	public java.util.List getOwnerList() throws SQLException
	{
		// Passes getName from the base class, not _dbName, to Utility.getOwners.
		return Utility.getOwners(getConnection(), getName());
	}

	/**
	 * Switches to _dbName, so setDBName or a load must have run before any method that calls this.
	 */
	public void useDB() throws SQLException
	{
		useDB(_dbName);
	}

	/**
	 * Builds a throwaway ServerSO on the same connection just to check the "enable java" feature.
	 */
	public boolean isJavaEnabled() throws SQLException
	{
		ServerSO serverSO = new ServerSO(getConnection(), null);

		return serverSO.isFeatureEnabled("enable java");
	}

	/**
	 * The {0} slot is filled with 1, but this pattern has no {0}, so only the other two listing
	 * queries use it as their sort column.
	 */
	public Vector getListDumpDevice() throws SQLException
	{
		return Utility.openQuery2(
		SQLs.getString(
			"select name from master.dbo.sysdevices where cntrltype >1 and (status & 12 != 12)",
			new Integer(1)),
		getConnection());
	}

	public Vector getListArchiveDBDumpDevice() throws SQLException
	{
		return Utility.openQuery2(
		SQLs.getString(
			"select name from master.dbo.sysdevices where cntrltype = 0 and status & 12 = 12 order by {0}",
			new Integer(1)),
		getConnection());
	}

	public Vector getListRemoveBackupServer() throws SQLException
	{
		return Utility.openQuery2(
		SQLs.getString(
			"select s.srvid, s.srvname, s.srvnetname, v.name, s.srvstatus from master.dbo.sysservers s, master.dbo.spt_values v where  s.srvclass = v.number and v.type = ''X'' and v.name not in (''access_server'') order by {0}",
			new Integer(1)),
		getConnection());
	}

	/**
	 * Takes column 2 of the first sp_helpdb model row and drops its last two characters before
	 * parsing. Example: "4.0 MB" becomes "4.0", which gives 4. A value that cannot be parsed gives
	 * -1.
	 */
	public int getModelDBSize() throws SQLException
	{
		int DBSize = -1;
		_rset.open("sp_helpdb model ");
		_rset.getNextRow();

		try
		{
			// The float is truncated toward zero by the int cast, so "4.8 MB" gives 4.
			DBSize =
				(int) Float.parseFloat(
					(_rset.getColumnString(2)).substring(
						0,
						(_rset.getColumnString(2)).length() -
						2));
		}
		catch (NumberFormatException e)
		{
			_rset.close();

			return -1;
		}

		_rset.close();

		return DBSize;
	}

	public int getDefaultDBSize() throws SQLException
	{
		int defaultdbsize = -1;

		_rset.open("select value from master.dbo.sysconfigures where name = 'default database size'");
		_rset.getNextRow();

		try
		{
			// A value from sysconfigures that is not an integer makes the method return -1.
			defaultdbsize = Integer.parseInt(_rset.getColumnString(1));
		}
		catch (NumberFormatException e)
		{
			_rset.close();

			return -1;
		}

		_rset.close();

		return defaultdbsize;
	}

	protected Vector getDBLog()
	{
		return _dblog;
	}

	protected Vector getDBDevice()
	{
		return _dbdevice;
	}

	/**
	 * Emptying the cache makes the next getProxyServers call query the server again.
	 */
	public void clearProxyServerList()
	{
		_vProxyServers.removeAllElements();
	}

	private Vector getProxyServers() throws SQLException
	{
		// The server list is queried only while the cache is empty; later calls return the cached
		// entries.
		if ( _vProxyServers.isEmpty() )
		{

			_rset.open("select NAME=s.srvname, TYPE=v.name from master.dbo.sysservers s, master.dbo.spt_values v where s.srvclass = v.number and v.type = 'X' and v.name not in ('ASEJB','SYSSERVERS.SRVCLASS','access_server') order by s.srvname");

			while (_rset.getNextRow())
			{
				String logRemServer = _rset.getColumnString(1);
				String remServerType = _rset.getColumnString(2);

				// skip upper case "_XP" servers and the backup server
				if ( ((logRemServer.compareTo(logRemServer.toUpperCase())) == 0) &&
					logRemServer.endsWith("_XP") || logRemServer.equals("SYB_BACKUP") )
				{
					continue;
				}

				// The && binds tighter than ||, so SYB_BACKUP is always skipped, while a name
				// ending in _XP is skipped only when it is all upper case: MY_XP is skipped, my_XP
				// is kept.
				ProxyServer ps = new ProxyServer(logRemServer, remServerType, _rset);
				_vProxyServers.addElement(ps);
			}

			_rset.close();
		}

		return _vProxyServers;
	}

	/**
	 * These lookups take an index from getProxyServerIndex, which is built from the same cached
	 * list, so the index lines up with _vProxyServers. The name must be one that
	 * getProxyServerNames returns.
	 */
	public boolean hasCISMappingForRemoteServer(String remoteServerName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);

		return ps.hasCISMapping();
	}

	/**
	 * Calling getProxyServers here fills the cache if it is empty, so the later elementAt calls on
	 * _vProxyServers are made against a loaded list.
	 */
	public String[] getProxyServerNames() throws SQLException
	{
		Vector v = getProxyServers();
		String[] names = new String[v.size()];

		for (int i = 0; i < v.size(); ++i)
		{
			names[i] = ((ProxyServer) v.elementAt(i)).getName();
		}

		return names;
	}

	public boolean isGatewayLess(String remoteServerName) throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);

		return ps.isGatewayLess();
	}

	public boolean hasDBsInRemoteServer(String remoteServerName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);

		return ps.hasDB();
	}

	public String[] getRemoteDatabases(String remoteServerName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		Vector v = ps.getRemoteDatabases();
		String[] names = new String[v.size()];

		for (int i = 0; i < v.size(); ++i)
		{
			names[i] = ((RemoteDatabase) v.elementAt(i)).getName();
		}

		return names;
	}

	/**
	 * Returns the position of the exact, case-sensitive match, or -1 when the name is not in the
	 * list.
	 */
	private int getProxyServerIndex(String searchProxyServer)
	   throws SQLException
	{
		String[] proxys = getProxyServerNames();

		for (int i = 0; i < proxys.length; ++i)
		{
			if ( proxys[i].equals(searchProxyServer) )
			{

				return i;
			}
		}

		return -1;
	}

	/**
	 * The remote database is found by name through ProxyServer.findRemDB on the cached entry; only
	 * that in-memory RemoteDatabase flag changes.
	 */
	public void setFilterSysTable(String remoteServerName, String remoteDBName,
	   boolean Flag) throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		RemoteDatabase rdb = ps.findRemDB(remoteDBName);
		rdb.setFilterSysTable(Flag);
	}

	public boolean getFilterSysTable(String remoteServerName, String remoteDBName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		RemoteDatabase rdb = ps.findRemDB(remoteDBName);

		return rdb.getFilterSysTable();
	}

	public Vector getRemoteUsers(String remoteServerName, String remoteDBName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		RemoteDatabase rdb = ps.findRemDB(remoteDBName);

		return rdb.getUsers();
	}

	public Vector getRemoteTables(String remoteServerName, String remoteDBName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		RemoteDatabase rdb = ps.findRemDB(remoteDBName);

		return rdb.getTablesAndViews();
	}

	public Vector getRPCs(String remoteServerName, String remoteDBName)
	   throws SQLException
	{
		int index = getProxyServerIndex(remoteServerName);
		ProxyServer ps = (ProxyServer) _vProxyServers.elementAt(index);
		RemoteDatabase rdb = ps.findRemDB(remoteDBName);

		return rdb.getRPCs();
	}

	public void setDBType(int dbType)
	{
		_dbType = dbType;
	}

	public int getDBType()
	{
		return _dbType;
	}

	/**
	 * True only for a non-empty default remote location, as set by load(Object[]),
	 * setDefaultRemoteLocation or alterDefaultLocation.
	 */
	public boolean isProxy()
	{
		return _dbRemoteLocation != null && !_dbRemoteLocation.equals("");
	}

	public boolean isQuiesceHold()
	{
		return (_dbStatus3 & FLAG_DB_QUIESCE) != 0;
	}

	/**
	 * Example: tags t1 and h1, extDump on, location "loc" and override give "quiesce database t1
	 * hold h1  for external dump  to 'loc' with override ".
	 */
	public void quiesceHold(String quiesceTag, String newHoldTag,
	   boolean extDump, String location, boolean withOverRide)
	   throws SQLException
	{
		String cmd =
			(new StringBuffer())
			.append(SQLs.getString("quiesce database {0} hold {1} ", quiesceTag, newHoldTag))
			.toString();

		// This rebuilds the base text with the dump clause; nothing has been appended yet, so
		// nothing is lost.
		if (extDump)
		{
			cmd = (new StringBuffer()).append(SQLs.getString("quiesce database {0} hold {1} ", quiesceTag, newHoldTag)).append(" for external dump ").toString();
		}

		// Override is added only together with a location.
		if ( location != null )
		{
			cmd = (new StringBuffer()).append(cmd).append(SQLs.getString(" to ''{0}''", escapeQuotes(location))).toString();

			if (withOverRide)
			{
				cmd = (new StringBuffer()).append(cmd).append(" with override ").toString();
			}
		}

		_conn.executeCommand(cmd);
	}

	public void quiesceRelease(String quiesceTag) throws SQLException
	{
		_conn.executeCommand(SQLs.getString("quiesce database {0} release", quiesceTag));
	}

	/**
	 * Groups the open databases by quiesce tag. Example: rows (t1,a), (t1,b), (t2,c) give [[t1,
	 * "a, b"], [t2, "c"]].
	 */
	public Vector getQuiesceTagList() throws SQLException
	{
		Vector v = new Vector();
		// The rows come from the $monOpenDatabases RPC and are read by the column names QuiesceTag
		// and DBName.
		_rset.executeRPC("$monOpenDatabases");

		boolean checkAlreadyExist = false;
		String dbNameStr;
		String quiesceTag;

		Vector existAlreadyTag = new Vector();

		while (_rset.getNextRow())
		{
			quiesceTag = _rset.getColumnString("QuiesceTag");

			// Databases without a quiesce tag are skipped.
			if (quiesceTag.equals(""))
			{
				continue;
			}

			dbNameStr = _rset.getColumnString("DBName");

			// append the database to an already listed tag
			for (int i = 0; i < v.size(); i++)
			{
				if ( ((String) (((Vector) (v.elementAt(i))).elementAt(0))).equals(
						quiesceTag) )
				{
					String tempStr = ((String) ((Vector) (v.elementAt(
								i))).elementAt(1));
					tempStr = (new StringBuffer())
						.append(tempStr)
						.append(", ")
						.append(dbNameStr)
						.toString();
					((Vector) (v.elementAt(i))).setElementAt(tempStr, 1);
					checkAlreadyExist = true;

					break;
				}
			}

			// The flag marks that the row was merged into an existing tag, and it is reset so the
			// next row starts clear.
			if (checkAlreadyExist == false)
			{
				Vector tempV = new Vector();
				tempV.addElement(quiesceTag);
				tempV.addElement(dbNameStr);	
				v.addElement(tempV);
			}
			else
			{
				checkAlreadyExist = false;
			}
		}

		_rset.close();

		return v;
	}

	/**
	 * Example: override on and expiration "" give "unmount database d1 to 'r' with override ",
	 * after the trailing comma is removed. With expiration "5" the result is "... with override ,
	 * waitfor='5'". The expiration must not be null.
	 */
	public void unMount(String databaseName, String recipients,
	   boolean withOverRide, String expiration) throws SQLException
	{
		String sql = SQLs.getString("unmount database {0} to ''{1}''", databaseName, escapeQuotes(recipients));

		int concatenate = 0;

		// concatenate records that the text ends in a comma that still has to be either followed
		// by another option or removed.
		if (withOverRide)
		{
			sql = (new StringBuffer()).append(sql).append(" with override ,").toString();
			concatenate = 1;
		}

		// When override already opened the with clause, waitfor follows the comma; otherwise
		// "with" is added here.
		if (expiration.length() != 0)
		{
			sql = (new StringBuffer())
				.append(sql).append((concatenate == 1) ? "" : "with")
				.append(" ")
				.append(SQLs.getString("waitfor=''{0}''", escapeQuotes(expiration)))
				.toString();
			concatenate = 0;
		}

		// drop the trailing comma left by " with override ,"
		if (concatenate != 0)
		{
			sql = sql.substring(0, sql.length() - 1);
		}

		useMasterDB();
		_conn.executeCommand(sql);
	}

	/**
	 * databaseNameList must be a comma list of quoted names, such as "'a','b'", because it goes
	 * straight into an IN list and membership is tested with a quoted indexOf.
	 */
	public Vector getDatabaseDeviceDatabaseList(String databaseNameList)
	   throws SQLException
	{
		Vector dbDevices = new Vector();
		// Rows are device and database pairs sorted by device, covering every database that shares
		// a device with any listed database.
		_rset.open(SQLs.getString("select distinct DEVICE_NAME=dev.name, DB_NAME=db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where (u1.vstart between dev.low and dev.high) and (u2.vstart between dev.low and dev.high) and dev.status & 2 = 2 and db_name(u1.dbid) in (select distinct db_name(u2.dbid) from master.dbo.sysusages u1, master.dbo.sysdevices dev, master.dbo.sysusages u2 where db_name(u1.dbid) in ({0}) and (u1.vstart between dev.low and dev.high) and (u2.vstart between dev.low and dev.high) and dev.status & 2 = 2) order by 1", databaseNameList));

		String deviceTemp = "";

		boolean firstLoop = true;

		String tempVector[] = new String[3];

		StringBuffer databaseIn = new StringBuffer();
		StringBuffer databaseOut = new StringBuffer();

		// Consecutive rows for the same device build two lists: listed databases and other
		// databases. When the device changes, the finished group is stored as [listed, device,
		// others].
		while (_rset.getNextRow())
		{
			String deviceStr = _rset.getColumnString(1);
			String databaseNameStr = _rset.getColumnString(2);

			if (firstLoop)
			{
				deviceTemp = deviceStr;
				firstLoop = false;
			}

			//deviceTemp   store the old Device name
			if ( deviceStr.equals(deviceTemp) )
			{

				// Membership is tested by finding the quoted name in the list. Example: with
				// "'a','b'", a is listed and c is not.
				if ( databaseNameList.indexOf((new StringBuffer()).append("'").append(databaseNameStr).append("'").toString()) !=
					-1 )
				{
					databaseIn.append(databaseNameStr).append(", ");
				}
				else
				{
					databaseOut.append(databaseNameStr).append(", ");
				}
			}
			else
			{
				// Each list's trailing ", " is removed before the group is stored, so "a, c, "
				// becomes "a, c".
				tempVector = new String[3];
				tempVector[0] = databaseIn.toString();

				if (!tempVector[0].equals(""))
				{
					tempVector[0] = tempVector[0].substring(0, tempVector[0].length() - 2);
				}

				tempVector[1] = deviceTemp;
				tempVector[2] = databaseOut.toString();

				if (!tempVector[2].equals(""))
				{
					tempVector[2] = tempVector[2].substring(
							0,
							tempVector[2].length() - 2);
				}

				dbDevices.addElement(tempVector);

				databaseIn = new StringBuffer();
				databaseOut = new StringBuffer();

				if ( databaseNameList.indexOf(
						(new StringBuffer()).
						append("'").
						append(databaseNameStr).
						append("'").
						toString()) != -1 )
				{
					databaseIn.append(databaseNameStr).append(", ");
				}
				else
				{
					databaseOut.append(databaseNameStr).append(", ");
				}
			}

			deviceTemp = deviceStr;
		}	//for

		// Stores the last group. With no rows at all this still adds one entry of three empty
		// strings.
		tempVector = new String[3];
		tempVector[0] = databaseIn.toString();

		if (!tempVector[0].equals(""))
		{
			tempVector[0] = tempVector[0].substring(0, tempVector[0].length() - 2);
		}

		tempVector[1] = deviceTemp;
		tempVector[2] = databaseOut.toString();

		if (!tempVector[2].equals(""))
		{
			tempVector[2] = tempVector[2].substring(0, tempVector[2].length() - 2);
		}

		dbDevices.addElement(tempVector);

		return dbDevices;

	}

	/**
	 * Runs from master. Example: repair on and product p1 give "mount database d1 from 'f' with
	 * verify using p1".
	 */
	public void mount(String databaseName, String mountFileName, boolean repair,
	   String onProductName) throws SQLException
	{
		String sql = SQLs.getString("mount database {0} from ''{1}''", databaseName, escapeQuotes(mountFileName));

		if (repair)
		{
			sql = (new StringBuffer()).append(sql).append(" with verify").toString();
		}

		if (onProductName != null)
		{
			sql = (new StringBuffer())
				.append(sql)
				.append(" ")
				.append(SQLs.getString("using {0}", onProductName))
				.toString();
		}

		useMasterDB();
		_conn.executeCommand(sql);
	}

	/**
	 * Runs the listonly mount and parses its text output one line at a time; each pair is stored
	 * as [right side, left side], each with one outer character removed after trimming.
	 */
	public Vector decodeDeviceSpecificationFromManifest(String manifestFile)
	   throws SQLException, StringIndexOutOfBoundsException
	{
		Vector devices = new Vector();
		useMasterDB();

		String output =
			_conn.executeCommand(SQLs.getString("mount database all from ''{0}'' with listonly", escapeQuotes(manifestFile)));
		StringTokenizer lineTokenizer = new StringTokenizer(output, "\n");

		while (lineTokenizer.hasMoreTokens())
		{
			Vector deviceLine = new Vector();
			String str = lineTokenizer.nextToken();
			// Every line must contain '='; otherwise pos is -1 and substring(0, -1) throws the
			// declared StringIndexOutOfBoundsException.
			int pos = str.indexOf('=');

			String colonStr = str.substring(pos + 1);
			colonStr = colonStr.trim();
			// Example: the line "dev1" = "/d/x" yields ["/d/x", "dev1"].
			colonStr = colonStr.substring(1, colonStr.length() - 1);
			String colonString = str.substring(0, pos);
			colonString = colonString.trim();
			colonString = colonString.substring(1, colonString.length() - 1);

			deviceLine.addElement(colonStr);
			deviceLine.addElement(colonString);
			devices.addElement(deviceLine);
		}

		return devices;
	}

	/**
	 * Returns an empty string if the backup server answers, else the error message.
	 */
	public String isBackupServerUp() throws SQLException
	{
		String strbkupstate = "";

		try
		{
			// Calls sp_who on the SYB_BACKUP remote server; any SQLException message is returned
			// as the result.
			String ssql = SQLs.getString("{0}...sp_who", "SYB_BACKUP");

			_rset.open(ssql);
		}
		catch ( SQLException e )
		{
			strbkupstate = e.getMessage();
		}

		return strbkupstate;
	}

	/**
	 * Returns false for servers older than 12.5.0.3; otherwise whether a
	 * temporary database group is defined.
	 */
	public boolean isTempDBGroupApplicable() throws SQLException
	{
		if ( getConnection().getVersion().compareTo("12.5.0.3") < 0 )
		{
			return false;
		}

		String sqlTempDBGroupSupported =
			SQLs.getString("select object_cinfo from master..sysattributes where class = 16 and attribute = 0 and object_type = ''GR'' order by {0} ", new Integer(1));

		_rset.open(sqlTempDBGroupSupported);

		if (_rset.getNextRow())
		{
			return true;
		}

		_rset.close();

		return false;

	}

	/**
	 * Returns the first column of each sp_dboption row, in server order.
	 */
	public Enumeration getdbOptionData() throws SQLException
	{
		Vector DatabaseOptionsData = new Vector();
		String s = "";
		_rset.open("sp_dboption");

		while (_rset.getNextRow())
		{
			s = (_rset.getColumnsAsArray())[0];
			DatabaseOptionsData.addElement(s);
		}

		_rset.close();

		return DatabaseOptionsData.elements();
	}

	/**
	 * Returns true as soon as any listed device reports getSelectedDefault true; an empty or null
	 * list gives false.
	 */
	public boolean getAvailableDBDevice() throws SQLException
	{
		DatabaseDevicesCtrSO ctr = new DatabaseDevicesCtrSO(getConnection());
		
		java.util.List deviceList = ctr.open(1);
		
		if ((deviceList != null) && (deviceList.size() > 0))
		{
			Iterator iter = deviceList.iterator();

			while (iter.hasNext())
			{
				DatabaseDeviceSO so = (DatabaseDeviceSO) iter.next();
				// isSelectedDefault is called on each device before getSelectedDefault is read,
				// and its return value is discarded.
				so.isSelectedDefault();
				
				if (so.getSelectedDefault())
				{
					return true;
				}
			}
		}
		return false;
	}

	public void setDefaultRemoteLocation (String workLocation)
	{
		_dbRemoteLocation = workLocation;
	}

	public String getDefaultRemoteLocation()
	{
		return _dbRemoteLocation;
	}

	/**
	 * Override this method to return the type of the description of the 
	 * object we are dealing with
	 * @return The short description as a string
	 */
	public String getDisplayType()
	{
		return MessageText.getString("DISP_DATABASE_TEXT");
	}

	public boolean isAutoExpansionApplicable() throws SQLException
	{
		// Calculate the _isAutoExpansionApplicable value only once.
		if ( _isAutoExpansionApplicable == null )
		{
			// The checks run in order (server version, then ownership or sa_role, then whether the
			// expansion procedure is installed), and the first failing check settles the result as
			// false.
			if (_conn.getVersion().compareTo("12.5.1") < 0)
			{
				_isAutoExpansionApplicable = new Boolean(false);
			}
			// if current user != DB owner AND current user does not have
			// "sa_role" then auto expansion is not applicable
			else if (!(getOwner().equals(_conn.getUser()) || _conn.hasRole("sa_role")))
			{
				_isAutoExpansionApplicable = new Boolean(false);
			}
			// if expansion element is not installed, we know expansion is not applicable.
			else if (!_conn.isExpansionProcedureInstalled())
			{
				_isAutoExpansionApplicable = new Boolean(false);
			}
			else
			{
				_isAutoExpansionApplicable = new Boolean(true);
			}
		}

		return _isAutoExpansionApplicable.booleanValue();
	}

	/**
	 * Returns the server-wide default grow-by value from the first row, or null when none is set.
	 */
	public String getDefaultGrowBySize() throws SQLException
	{
		String sql = "select char_value from master..sysattributes where class = 19 and attribute = 51 and object_type = 'DB' and object_cinfo = 'default' and object = 1";
		_rset.open(sql);

		if (_rset.getNextRow())
		{
			return _rset.getColumnString(1);
		}
		else
		{
			return null;
		}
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
	 * Runs sp_dbextend modify inside this database to set the default grow-by policy to
	 * _growBySize.
	 */
	private void modifyDefaultPolicies() throws SQLException
	{
		useDB();
		String sql = SQLs.getString("sp_dbextend ''modify'',''database'',''default'',null,''growby'',''{0}''", escapeQuotes(_growBySize));
		_conn.executeCommand(sql);
	}

	private void migratePoliciesFromModel() throws SQLException
	{
		// The policy list is read from the model database, then the connection switches back
		// before the loop, so each set command applies to the new database.
		useDB("model");
		String sql = "sp_dbextend 'list','database','model'";
		_rset.open(sql);
		useDB();
		while (_rset.getNextRow())
		{
			// Only rows named model are copied. A growby row fills the growby slot of sp_dbextend
			// set, and a maxsize row passes null there and fills the following slot, both keyed by
			// the row's segment.
			if (_rset.getColumnString("name").equals("model"))
			{
				if (_rset.getColumnString("item").equals("growby"))
				{
					String sqlUpdate = SQLs.getString("sp_dbextend ''set'',''database'',''{0}'',''{1}'',''{2}''",
							getName(), _rset.getColumnString("segment"), _rset.getColumnString("value"));

					_conn.executeCommand(sqlUpdate);
				}

				if (_rset.getColumnString("item").equals("maxsize"))
				{
					String sqlUpdate = SQLs.getString("sp_dbextend ''set'',''database'',''{0}'',''{1}'',null,''{2}''",
							getName(), _rset.getColumnString("segment"), _rset.getColumnString("value"));

					_conn.executeCommand(sqlUpdate);
				}
			}
		}
	}

	/**
	 * Checks on the grandparent ServerSO first, so this object's grandparent must be a ServerSO;
	 * then any class 25 row in this database's sysattributes counts as set.
	 */
	public boolean systemDefaultHasSet() throws SQLException
	{
		// if encrypted keyed are not supported, return false
		if (!((ServerSO) this.getGrandParent()).isEncryptedKeyEnabled())
		{
			return false;
		}

		boolean hasSystemDefaultBeenSet = false;
		getRSet().open(SQLs.getString("select * from {0}..sysattributes where class = 25",this.getName()));
		while (getRSet().getNextRow())
		{
			hasSystemDefaultBeenSet = true;
		}
		return hasSystemDefaultBeenSet;
	}
	
	/**
	 * The last class 25 row's int_value wins. No rows (an empty string), a value that is not a
	 * number, or an SQL error all leave the default of 6.
	 */
	public int getMinPasswordLength()
	{
		int minPasswordLength = 6;
		String passwordLength = "";
		
		try {
			getRSet().open(SQLs.getString("select int_value from {0}..sysattributes where class = 25", this.getName()));
			while (getRSet().getNextRow())
			{
				passwordLength = getRSet().getColumnString(1);
			}
			
			minPasswordLength = new Integer(passwordLength).intValue();
		} catch (SQLException e) {
		} catch (NumberFormatException e)
		{
		}
		
		return minPasswordLength;
	}
	
	/**
	 * These password commands run inside this database, with every password escaped by
	 * escapeQuotes before it goes into the literal.
	 */
	public void createSystemEncryptionPassword(String newPassword) throws SQLException
	{
		useDB();
		_conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, ''{0}''",escapeQuotes(newPassword)));
	}
	
	public void alterSystemEncryptionPassword(String oldPassword, String newPassword) throws SQLException
	{
		useDB();
		_conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, ''{0}'',  ''{1}''",escapeQuotes(oldPassword),escapeQuotes(newPassword)) );
	}
	
	public void deleteSystemEncryptionPassword(String passwaord) throws SQLException {
		useDB();
		_conn.executeCommand(SQLs.getString("sp_encryption system_encr_passwd, null, ''{0}''",escapeQuotes(passwaord)) );
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal: O'Brien becomes
	 * O''Brien. Null is returned unchanged.
	 */
	private static String escapeQuotes(String value)
	{
		if (value == null)
		{
			return null;
		}

		StringBuffer sb = new StringBuffer(value.length());

		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);

			if (c == '\'')
			{
				sb.append('\'');
			}

			sb.append(c);
		}

		return sb.toString();
	}

}
