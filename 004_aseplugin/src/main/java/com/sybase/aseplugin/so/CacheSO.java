/*
 * Models one server data cache: it holds the cache's status bits and sizes, turns them into
 * display text, and issues stored-procedure commands that create, resize, retype and drop the
 * cache and its buffer pools and bind databases, tables and indexes to it. load() fills the state
 * from one row, and getStatus, getRunningSize, isInMemoryStorage and getUnUsedSize read from it.
 * Pool editing uses the pool-size hashtables, which initUsedSizeHashtable must create before
 * bufferPoolInit fills them from the server. Binding dialogs call initTableAndIndex or the
 * fillDialog methods, which on a cluster may route queries through a per-instance connection found
 * by getLocalResultSet. Every SDC-local command gets an instance clause naming the connection's
 * server.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class CacheSO extends com.sybase.aseplugin.so.ASEBaseItemSO 
{
	public static final String DEFAULT_DATA_CACHE = "default data cache";
	public static final String TYPE_LOG_ONLY = "logonly";
	public static final String TYPE_MIXED = "mixed";

	public static final String CACHE_TYPE_DATA_AND_LOG = "mixed";
	public static final String CACHE_TYPE_LOG_ONLY = "logonly";
	public static final String CACHE_TYPE_IM_DATABASE = "inmemory_storage";

	public static int CACHE_SCOPE_SMP = 0;
	public static int CACHE_SCOPE_SDC_GLOBAL = 1;
	public static int CACHE_SCOPE_SDC_LOCAL = 2;
	public static int IM_CACHE_SCOPE_SMP = 3;
	public static int IM_CACHE_SCOPE_SDC_GLOBAL = 4;
	public static int IM_CACHE_SCOPE_SDC_LOCAL = 5;
	
	protected static final int NAME 				= 0;
	protected static final int STATUS 				= 1;
	protected static final int CONFIGURATEDSIZE 	= 2;
	protected static final int RUNNINGSIZE 			= 3;
	protected static final int USEDSIZEBYIMDBDEV 	= 4;
		
	/**
	 * Bit masks tested against _status; isInMemoryStorage requires every bit of SY_CACHE_IN_MEMORY
	 * to be set, while the other checks accept any overlap.
	 */
	private int SY_CACHE_DEFAULT = 0x1;
	private int SY_CACHE_DBLOG = 0x2;
	private int SY_CACHE_LOG = 0x4;
	private int SY_CACHE_IN_MEMORY = 0x30020;
	private int SY_CACHE_ACTIVE = 0x20;
	private int SY_CACHE_ACTIVE_PENDING = 0x40;
	private int SY_CACHE_DEL_PENDING = 0x80;
	private int SY_CACHE_DEL_PENDING_SDC = 0x4000;

	/**
	 * Status bitmask from the row passed to load(); zero until load() runs, so every is... check
	 * reads false before then.
	 */
	private int _status;
	/**
	 * Raw KB strings as loaded; the getters treat an empty string as zero.
	 */
	private String _runningsize = "";
	private String _configuredSize = "";
	/* IMDB Cache Support
	 */
	private String _usedSizeByIMDBDev = "0.00";	
	
	// set by user, size in K
	private String _cachesize = "";
	/**
	 * Appended unquoted after the size in create() when not empty.
	 */
	private String _cachetype = "";
	// used for display
	private String _cachedisplaysize = "";
	private String _cachedisplayunit = "";
	/**
	 * Rows built by initTableAndIndex; null until it runs, so getTableList and getIndexList return
	 * null before then.
	 */
	private Vector _tableVector;
	private Vector _indexVector;
	/**
	 * These maps are keyed by buffer pool size in KB as Integer and are created by
	 * initUsedSizeHashtable; _memorySize stays empty until bufferPoolInit or putMemorySizeValue
	 * adds entries.
	 */
	private Hashtable _memorySize;
	private Hashtable _washSize;
	private Hashtable _prefetchLimit;
	private String _globalPrefetchLimit;
	private Hashtable _usedSize;
	/**
	 * True only for pool sizes that bufferPoolInit read from the server, so later edits can be
	 * told apart from pools that already existed.
	 */
	private Hashtable _previousExistPoolSize;
	/**
	 * Database name to instance name, loaded lazily by getSDCInstanceName.
	 */
	private Hashtable _sdcInstances;
	
	/**
	 * Defaults to SMP; create, remove and every pool command add the instance clause only for SDC
	 * local scope.
	 */
	private int _cacheScope = CACHE_SCOPE_SMP;

	// Error code returned if cache type is changed successfully.
	private static final int SY_CHANGE_CACHE_TYPE_SUCCESSFUL = 10861;

	public CacheSO (ASConnection asconn, String aName) 
	{
		super (asconn, aName);
	}

	public CacheSO (ASConnection asconn) 
	{
		this (asconn, "");
	}

	/**
	 * Reads status first because isInMemoryStorage depends on it; reversing the order would test a
	 * stale _status. The fifth column is optional and is read only when present and the cache is
	 * in-memory, so a four-element row leaves the used size at its default.
	 */
	protected void load (String[] data) 
	{
		_status 		= Integer.parseInt (data [STATUS]);
		_runningsize 	= data [RUNNINGSIZE];
		_configuredSize = data [CONFIGURATEDSIZE];
		/* IMDB Cache Support
		 */
		if(data.length > USEDSIZEBYIMDBDEV && isInMemoryStorage())
			_usedSizeByIMDBDev = data[USEDSIZEBYIMDBDEV];
	}
	
	public boolean isDefaultDataCache()
	{
		return isDefault();
	}
	
	public int getCacheScope()
	{
		return _cacheScope;
	}
	
	/**
	 * Only the four listed scopes are accepted; any other value, including
	 * IM_CACHE_SCOPE_SDC_GLOBAL and IM_CACHE_SCOPE_SDC_LOCAL, leaves the current scope unchanged.
	 */
	public void setCacheScope(int scope)
	{
		if (scope == CACHE_SCOPE_SMP)
			_cacheScope = CACHE_SCOPE_SMP;
		else if (scope == CACHE_SCOPE_SDC_GLOBAL)
			_cacheScope = CACHE_SCOPE_SDC_GLOBAL;
		else if (scope == CACHE_SCOPE_SDC_LOCAL)
			_cacheScope = CACHE_SCOPE_SDC_LOCAL;
		else if (scope == IM_CACHE_SCOPE_SMP) //in-memory cache with SMP scope
			_cacheScope = IM_CACHE_SCOPE_SMP;	
	}

	/**
	 * Switches to master, then sends sp_cacheconfig with the name and _cachesize suffixed by K,
	 * then the cache type if set, then the instance clause for SDC local scope.
	 */
	public void create () throws SQLException
	{
		useMasterDB ();
		
		String command = SQLs.getString ("exec sp_cacheconfig \'\'{0}\'\', \'\'{1}K\'\' ", getName(), _cachesize);

		if (!_cachetype.equals(""))
			command = command + ", " + _cachetype;
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}
		
		_conn.executeCommand (command);
	}
	
	/**
	 * Runs initTableAndIndex first so the table and index lists are fresh; the result holds three
	 * vectors in the order databases, tables, indexes.
	 */
	public Vector getBindingObjets () throws SQLException
	{
		Vector result = new Vector();
		initTableAndIndex ();
		result.addElement (getDBList());
		result.addElement (getTableList());
		result.addElement (getIndexList());
		return result;
	}

	/**
	 * Looks the cache up again by name through CachesCtrSO and returns the first match, or null
	 * when the server has none.
	 */
	public CacheSO findObject() throws SQLException 
	{
		List cacheList = new CachesCtrSO (getConnection())
				.open (1, new Object[] { getName() });
		return cacheList.isEmpty() ? null : (CacheSO) cacheList.get (0);
	}

	/**
	 * Dropping is done by configuring the cache with size 0, plus the instance clause for SDC
	 * local scope.
	 */
	public void remove() throws SQLException 
	{
		useMasterDB(); 
		String command = SQLs.getString ("exec sp_cacheconfig \'\'{0}\'\', \'\'0\'\' ", getName ());
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'",_conn.getServerName());
		}
		_conn.executeCommand (command);
	}

	public String getDisplayName() 
	{
		return getName();
	}

	/**
	 * Checks run in priority order: activation pending wins over either deletion-pending bit,
	 * which wins over active; a status with none of them yields an empty string.
	 */
	public String getStatus () 
	{
		String status = "";
		if ((_status & SY_CACHE_ACTIVE_PENDING) != 0) 
		{
			status = ASEUtils.getString ("MSG_ACTIVATION_PENDING");
		}
		else if (((_status & SY_CACHE_DEL_PENDING) != 0) || ((_status & SY_CACHE_DEL_PENDING_SDC) != 0)) 
		{
			status = ASEUtils.getString ("MSG_DELETION_PENDING");
		} else if (isActive()) 
		{
			status = ASEUtils.getString ("MSG_ACTIVE");
		}		
		return status;
	}

	public boolean isActive () 
	{
		return (_status & SY_CACHE_ACTIVE) != 0;
	}

	public double dividedByMB (double kb) 
	{
		return Utility.getKBToMB(kb);
	}

	/**
	 * convert KB to GB
	 * @param kb
	 * @return GB
	 */
	public double dividedByGB (double kb) 
	{
		return Utility.getKBToGB (kb);
	}

	public double dividedByPage (double kb) 
	{
		return Utility.getKBToPageSize (_conn, kb);
	}

	public double multipleByPage (double p) 
	{
		return Utility.getPageSizeToKB (_conn, p);
	}

	public double multipleByMB (double mb) 
	{
		return Utility.getMBToKB (mb);
	}

	/**
	 * convert GB to KB
	 * @param gb
	 * @return KB
	 */
	public double multipleByGB (double gb) 
	{
		return Utility.getGBToKB(gb);
	}

	/**
	 * Parses the KB string, converts to MB and rounds to two places; an empty field gives zero
	 * rather than a parse error.
	 */
	public String getRunningSize() 
	{
		double size = 0.0;
		if (_runningsize.length() > 0)
		{
			size = dividedByMB (Float.valueOf(_runningsize).floatValue());
		}
		return String.valueOf(Utility.getPrecision(size, 2));
	}

	public String getConfiguredSize() 
	{
		double size = 0.0;
		if (_configuredSize.length() > 0)
		{
			size = dividedByMB (Float.valueOf(_configuredSize).floatValue());
		}
		return String.valueOf(Utility.getPrecision(size, 2));
	}

	public void setCacheSize (String aSize) 
	{
		_cachesize = aSize;
	}

	public String getCacheSize() 
	{
		return _cachesize;
	}

	public void setCacheType (String aType) 
	{
		_cachetype = aType;
	}

	public String getCacheType() 
	{
		return _cachetype;
	}

	/* IMDB Cache Support
	 * Check the status of the in-memory column and return status is true for inmemory_storage else false
	 */
	public boolean isInMemoryStorage ()
	{
		if (_conn.isIMDBApplicable())
		{
			return (_status & SY_CACHE_IN_MEMORY) == SY_CACHE_IN_MEMORY;
		}
		else
		{
			return false;
		}
	}
	
	public void setCacheDisplaySize (String aSize) 
	{
		_cachedisplaysize = aSize;
	}

	public String getCacheDisplaySize () 
	{
		return _cachedisplaysize;
	}

	public void setCacheDisplayUnit (String aType) 
	{
		_cachedisplayunit = aType;
	}

	public String getCacheDisplayUnit() 
	{
		return _cachedisplayunit;
	}

	public boolean exists() throws SQLException 
	{
		// The parent and config filter matches the one in bufferPoolInit except that config equals
		// parent here, so this finds the cache's own row rather than its pool rows.
		String sqlCommand= "select name from master.dbo.sysconfigures where parent = 19 and config = parent and name = \'\'{0}\'\'";
		sqlCommand = SQLs.getString (sqlCommand, getName());
		getRSet().open(sqlCommand);
		
        // True when at least one row matched, so the result means the cache exists despite the
        // variable's name.
        boolean empty = getRSet().getNextRow();
        getRSet().close();

		return empty;
	}

	public boolean isDefault() 
	{
		return (_status & SY_CACHE_DEFAULT) != 0;
	}

	/**
	 * whether it is deleting
	 */
	public boolean isDeletePending() 
	{
		return ((_status & SY_CACHE_DEL_PENDING) != 0) || ((_status & SY_CACHE_DEL_PENDING_SDC) != 0);
	}

	/**
	 * @return the _runningsize
	 */
	public double getKBRunningSize() 
	{
		// Writes "0" back into the field when empty, so later calls and getRunningSize see zero
		// too.
		if (_runningsize.length() == 0)
			_runningsize = "0";

		return Double.valueOf(_runningsize).doubleValue();
	}

	/**
	 * @return the _configuredSize
	 */
	public double getKBConfiguredSize() 
	{
		if (_configuredSize.length() == 0)
			_configuredSize = "0";

		return Double.valueOf(_configuredSize).doubleValue();
	}

	/**
	 * Twice the gap between the larger and smaller current value of the two named settings, for
	 * example values 100000 and 80000 give 40000.
	 */
	public int getRemainingSpace () throws SQLException 
	{
		String sqlcommand = "select additional_free_memory = (max(b.value) - min(b.value)) * 2 from \tmaster.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.name in (\'max memory\', \'total logical memory\') and a.config = b.config";
		getRSet().open(sqlcommand);
		getRSet().getNextRow();
		return getRSet().getColumnInt(1);
	}

	/**
	 * Returns the first column of the single row from the config_admin call made with configSize.
	 */
	public int getOverheadInKB (int configSize) throws SQLException 
	{
		ASResultSet rs = getRSet();
		rs.open(SQLs.getString ("select config_admin( 12 , 0 , {0} , 0 , NULL , NULL ) ",  configSize + ""));
		rs.getNextRow();
		return rs.getColumnInt(1);
	}

	public boolean isMixed() 
	{
		return (_status & SY_CACHE_DBLOG) != 0;
	}

	public boolean isLogOnly() 
	{
		return (_status & SY_CACHE_LOG) != 0;
	}

	/**
	 * Sets the cache type to mixed, with the instance clause for SDC local scope; the server
	 * reports success as error code SY_CHANGE_CACHE_TYPE_SUCCESSFUL, which is swallowed here.
	 */
	public void setMixed() throws SQLException 
	{
		String command = SQLs.getString ("exec sp_cacheconfig \'\'{0}\'\', \'\'mixed\'\' ", getName ());
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'",_conn.getServerName());
		}
		
		try
		{
			_conn.executeCommand (command);
		}
		catch (SQLException se)
		{
			// Ignore the success message.
			if (se.getErrorCode() != SY_CHANGE_CACHE_TYPE_SUCCESSFUL)
			{
				throw se;
			}
		}
	}

	/**
	 * Same flow as setMixed but with the logonly type.
	 */
	public void setLogOnly() throws SQLException 
	{
		String command = SQLs.getString ("exec sp_cacheconfig \'\'{0}\'\', \'\'logonly\'\' ", getName ());

		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'",_conn.getServerName());
		}
		
		try
		{
			_conn.executeCommand (command);
		}
		catch (SQLException se)
		{
			// Ignore the success message.
			if (se.getErrorCode() != SY_CHANGE_CACHE_TYPE_SUCCESSFUL)
			{
				throw se;
			}
		}
	}

	public void setConfigSize (double aConfigSize) throws SQLException 
	{
		useMasterDB ();
		// BigDecimal.toPlainString keeps large sizes out of exponent form: 10485760.0 would print
		// as 1.048576E7 through Double.toString but becomes 10485760 here.
		String command = SQLs.getString ("exec sp_cacheconfig \'\'{0}\'\', \'\'{1}K\'\' ", getName (), BigDecimal.valueOf (aConfigSize).toPlainString ());
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'",_conn.getServerName());
		}
		
		_conn.executeCommand (command);
	}

	/**
	 * Must run before bufferPoolInit, which puts into these maps. It seeds every pool size from
	 * one page up to eight pages, doubling each time: a 2048-byte page gives 2, 4, 8 and 16 KB
	 * entries, each marked unused with wash "-" and prefetch "-1".
	 */
	public void initUsedSizeHashtable () {

		_memorySize 		= new Hashtable ();
		_washSize 			= new Hashtable ();
		_prefetchLimit 		= new Hashtable ();
		_usedSize 			= new Hashtable ();
		_previousExistPoolSize 	= new Hashtable ();

		int pSize = getConnection ().getPageSize () / 1024;

		for (int size = pSize; size <= 8 * pSize; size = size * 2) {

			_usedSize.put (new Integer (size), 					new Boolean (false));
			_previousExistPoolSize.put (new Integer (size), 	new Boolean (false));

			_washSize.put (new Integer (size), 		"-");
			_prefetchLimit.put (new Integer (size),	"-1");
		}
	}

	/**
	 * Callers need a _memorySize entry for pSize, put by bufferPoolInit or putMemorySizeValue;
	 * initUsedSizeHashtable alone adds none.
	 */
	public double getMemorySizeValue (Integer pSize) {
		return ((Double) _memorySize.get (pSize)).doubleValue ();
	}

	public void putMemorySizeValue (Integer pSize, Double dSize) {
		_memorySize.put (pSize, dSize);
	}

	public boolean getUsedSizeValue (Integer pSize) {
		return ((Boolean) _usedSize.get (pSize)).booleanValue ();
	}

	public boolean getpreviousExistPoolSize (Integer pSize) {
		return ((Boolean) _previousExistPoolSize.get (pSize)).booleanValue ();
	}

	public void putUsedSizeValue (Integer pSize, Boolean used) {
		_usedSize.put (pSize, used);
	}

	public String getWashSizeValue (Integer pSize) {
		return ((String) _washSize.get (pSize));
	}

	public void putWashSizeValue (Integer pSize, String wash) {
		_washSize.put (pSize, wash);
	}

	public String getPrefetchLimitValue (Integer pSize) {
		return ((String) _prefetchLimit.get (pSize));
	}

	/**
	 * Reads every pool of this cache, records memory, wash, prefetch and used flags in the maps,
	 * and returns one display row per pool: pool size, memory in MB, wash, prefetch limit and a
	 * constant "-1".
	 */
	public Vector bufferPoolInit () throws SQLException {

		Vector result = new Vector ();

		if (_globalPrefetchLimit == null) {
			_globalPrefetchLimit = String.valueOf (getConnection ().getSPConfigRunValue (
							"global async prefetch limit"));
		}

		// The first column keeps the comment text before its first K, so a comment starting "16K"
		// yields pool size "16", which becomes the Integer map key.
		String t_droptable = SQLs.getString (
			"select substring( a.comment, 1, charindex(\'\'K\'\', a.comment) -1), b.value, b.memory_used, a.value4 from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.parent = 19 and a.config != a.parent and b.config = a.config and a.name = \'\'{0}\'\' and b.comment = a.name ", getName ());
		getRSet().open (t_droptable);

		// The third column, memory_used, is what is stored and shown as the wash value.
		while (getRSet().getNextRow () == true) {

			Vector temp_List = new Vector ();
			_memorySize.put (
				new Integer (getRSet().getColumnString (1)), new Double (getRSet().getColumnString (2)));
			_washSize.put (
				new Integer (getRSet().getColumnString (1)), getRSet().getColumnString (3));
			_usedSize.put (
				new Integer (getRSet().getColumnString (1)), new Boolean (true));
			_previousExistPoolSize.put (
				new Integer (getRSet().getColumnString (1)), new Boolean (true));

			String prefetchValue = getRSet().getColumnString (4);
			// A pool prefetch limit of "-1" is replaced by the global limit, both in the map and
			// in the returned row.
			if (prefetchValue.equals ("-1"))
				prefetchValue = _globalPrefetchLimit;

			_prefetchLimit.put (new Integer (getRSet().getColumnString (1)), prefetchValue);

			temp_List.addElement (getRSet().getColumnString (1));
			temp_List.addElement (getKBToMB (new Double (getRSet().getColumnString (2)).doubleValue ()));
			temp_List.addElement (getRSet().getColumnString (3));
			temp_List.addElement (prefetchValue);
			temp_List.addElement ("-1");

			result.addElement (temp_List);
		}
		getRSet().close ();

		return result;
	}
	
	public String getKBToKB (double KB) {

		return String.valueOf (KB);
	}
	
	/**
	 * Two decimal places for MB and page counts, four for GB in getKBToGB.
	 */
	public String getKBToMB (double KB) {

		return String.valueOf (Utility.getPrecision (dividedByMB (KB), 2));
	}

	public String getKBToPage (double KB) {

		return String.valueOf (Utility.getPrecision (dividedByPage (KB), 2));
	}

	public String getKBToGB (double KB) {

		return String.valueOf (Utility.getPrecision (dividedByGB (KB), 4));
	}

	public String getMBToPage (double MB) {

		return String.valueOf (Utility.getPrecision (Utility.getMBToPageSize (_conn, MB), 2));
	}

	public double getPageToKB (double pagesize) {

		return multipleByPage (pagesize);
	}

	public double getMBToKB (double MB) {

		return multipleByMB (MB);
	}

	public double getGBToKB (double GB) {

		return multipleByGB (GB);
	}

	public double getMBToGB (double MB) {

		return Utility.getMBToGB (MB);
	}

	public double getPageSize () {

		return _conn.getPageSize ();
	}

	/**
	 * Sends "0K" as the first size argument and pSize as the second, plus the instance clause for
	 * SDC local scope.
	 */
	public void dropPoolSize (String pSize) throws SQLException {

		String command = SQLs.getString ("exec sp_poolconfig \'\'{0}\'\', \'\'0K\'\', \'\'{1}K\'\' ", getName(), pSize );
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}
		
		_conn.executeCommand(command);
	}

	/**
	 * Arguments follow the name in the order pSize, dSize, washSize, each given a K suffix.
	 */
	public void addPoolSize (String pSize, String dSize, String washSize) throws SQLException {
		String command = SQLs.getString ("exec sp_poolconfig \'\'{0}\'\', \'\'{1}K\'\', \'\'{2}K\'\', \'\'{3}K\'\' ", 
			new Object[]{getName(), pSize, dSize, washSize});
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}
		
		_conn.executeCommand (command);
	}

	/**
	 * Sets the pool's local async prefetch limit; pSize is sent with a K suffix, prefetchSize as
	 * given.
	 */
	public void setPrefetchLimit (String pSize, String prefetchSize) throws SQLException {
		
		String command = SQLs.getString ("exec sp_poolconfig \'\'{0}\'\', \'\'{1}K\'\', \'\'local async prefetch limit={2}\'\' ", 
			new Object[]{getName(), pSize, prefetchSize});
		
		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}

		_conn.executeCommand (command);
	}
	
	public void changeWashSize (String pSize, String washSize) throws SQLException {
		
		String command = SQLs.getString ("exec sp_poolconfig \'\'{0}\'\', \'\'{1}K\'\', \'\'wash={2}K\'\' ",
			new Object[]{getName(), pSize, washSize});

		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}
		
		_conn.executeCommand (command);
	}

	/**
	 * Builds the same command as addPoolSize; only the argument array type differs.
	 */
	public void changePoolSize (String pSize, String dSize, String washSize) throws SQLException {
		
		String command = SQLs.getString ("exec sp_poolconfig \'\'{0}\'\', \'\'{1}K\'\', \'\'{2}K\'\', \'\'{3}K\'\' ", 
			new String[]{getName(), pSize, dSize, washSize});

		if (getCacheScope() == CACHE_SCOPE_SDC_LOCAL)
		{
			command = command + SQLs.getString (" ,\'\'instance {0}\'\'", 
					_conn.getServerName());
		}
		
		_conn.executeCommand (command);
	}

	/**
	 * The server's normal databases with their owners, as rows of a database label and the owner
	 * name (12.5.4 form).
	 */
	public Vector fillDialogDB() throws SQLException {
		Vector vecrows = new Vector();
		ImageIcon imageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());

		DatabasesCtrSO databases = new DatabasesCtrSO(getConnection());
		List dbs = databases.getNormalDBList(1);
		Iterator iter = dbs.iterator();
		while (iter.hasNext()) {
			DatabaseSO db = (DatabaseSO) iter.next();
			Vector row = new Vector();

			JLabel jl = new JLabel(db.getName(), imageIcon, SwingConstants.LEFT);
			row.addElement(jl);

			String owner = db.getOwner();
			row.addElement(owner);

			vecrows.addElement(row);
		}
		return vecrows;
	}

	/**
	 * Lists databases bound to this cache from master sysattributes, as rows of a labeled database
	 * name and owner; columns two to four are fetched but not used.
	 */
	public Vector getDBList () throws SQLException {

		Vector mainData = new Vector ();
		ImageIcon icon = new ImageIcon (ASEImages.getDatabaseSmallImage ());

		String sqlCommand = SQLs.getString (
			"select db_name( object ), null, null, object_type, (select b.name from master.dbo.syslogins b, master.dbo.sysdatabases c where b.suid = c.suid and c.dbid = a.object) from master.dbo.sysattributes a where char_value = ''{0}'' ",getName ());

		getRSet().open (sqlCommand);

		while (getRSet().getNextRow () == true) {
			Vector holdElement = new Vector ();

			// The loop ends at the first row with an empty database name, so any rows after it are
			// dropped too.
			if (getRSet().getColumnString (1).length () == 0) {
				break;
			}

			holdElement.addElement (new JLabel (getRSet().getColumnString (1), icon, SwingConstants.LEFT));
			holdElement.addElement (getRSet().getColumnString (5));

			mainData.addElement (holdElement);
		}
		getRSet().close ();

		return mainData;
	}

	/**
	 * For each database offered by getDBChoice, runs one union query for table bindings (object
	 * type T) and index bindings (object type I) to this cache. Table rows are label, owner,
	 * database; index rows are index label, table name, database, object id, owner. Databases with
	 * no reachable local connection are skipped silently.
	 */
	public void initTableAndIndex () throws SQLException 
	{
		_tableVector = new Vector ();
		ImageIcon imgTable = new ImageIcon (ASEImages.getTableSmallImage ());
		_indexVector = new Vector ();
		ImageIcon indexTable = new ImageIcon (ASEImages.getIndexSmallImage ());

		Vector dbList = getDBChoice ();

		for (int x = 0; x < dbList.size (); x++) 
		{
			// Columns are database, object id, table name, index name (a literal for the table
			// half), object type, owner and object type character; the database name is spliced
			// into every catalog reference.
			String sqlCommand1 = SQLs.getString (
					"select \'\'{0}\'\', a.object, (select b.name from {0}.dbo.sysobjects b where b.id = a.object ), \'null\', object_type, (select b.name from {0}.dbo.sysusers b, {0}.dbo.sysobjects c where b.uid = c.uid and c.id = a.object), (select convert(char(1), b.type) from {0}.dbo.sysobjects b ",
							((JLabel) dbList.elementAt (x)).getText (), getName ());

			sqlCommand1 = sqlCommand1 + SQLs.getString (
					" where b.id = a.object ) from {0}.dbo.sysattributes a where char_value = \'\'{1}\'\' and object_type = \'\'T\'\' union all select \'\'{0}\'\', a.object, (select b.name from {0}.dbo.sysobjects b where b.id = a.object ), (select b.name from {0}.dbo.sysindexes b where b.indid = a.object_info1 and b.id = a.object ), object_type, (select b.name from {0}.dbo.sysusers b, {0}.dbo.sysobjects c where b.uid = c.uid and c.id = a.object), (select convert(char(1), b.type) from {0}.dbo.sysobjects b where b.id = a.object ) from {0}.dbo.sysattributes a where char_value = \'\'{1}\'\' and object_type = \'\'I\'\' ",
							((JLabel) dbList.elementAt (x)).getText (), getName ());

			ASResultSet rs = getLocalResultSet(((JLabel) dbList.elementAt (x)).getText());
			
			if (rs != null)
			{
				rs.open(sqlCommand1);
				
				String holdstart = "";
				
				while (rs.getNextRow () == true) 
				{
					holdstart = rs.getColumnString (5);
					if (holdstart.compareTo ("T") == 0) 
					{
						Vector holdElement1 = new Vector ();
						holdElement1.addElement (new JLabel (rs.getColumnString (3), imgTable, SwingConstants.LEFT));
						holdElement1.addElement (rs.getColumnString (6));
						holdElement1.addElement (rs.getColumnString (1));
	
						_tableVector.addElement (holdElement1);
					} else if (holdstart.compareTo ("I") == 0) 
					{
						Vector indexElement = new Vector ();
						indexElement.addElement (new JLabel (rs.getColumnString (4), indexTable, SwingConstants.LEFT));
						indexElement.addElement (rs.getColumnString (3));
						indexElement.addElement (rs.getColumnString (1));
						indexElement.addElement (rs.getColumnString (2));
						indexElement.addElement (rs.getColumnString (6));
						
						_indexVector.addElement (indexElement);
					}
				}
			
				rs.close ();
			}
		}
	}
	
	/**
	 * Off a cluster, always the connection's shared result set. On a cluster, the shared set is
	 * used when the database has no known instance; otherwise the result set of that instance's
	 * local connection, or null when none is available, so callers must check for null.
	 */
	private ASResultSet getLocalResultSet(String dbName)
	{
		ASResultSet rs = getRSet();
		
		if (_conn.isCluster())
		{
			String instanceName = getSDCInstanceName(dbName);
			if (instanceName == null)
				return rs;
			// get the connection first
			new SDCInstancesCtrSO(getConnection()).initLocalConnections();
			ASConnection conn = SDCInstancesCtrSO.getLocalConnection(getConnection().getServerServerName(), instanceName);
			if (conn == null)
				return null;
			else
				rs = conn.getRSet();
		}
		
		return rs;
	}
	
	public Vector getTableList () 
	{
		return _tableVector;
	}

	public Vector getIndexList () 
	{
		return _indexVector;
	}

	/**
	 * On a cluster, a global-scope cache offers every normal database, while other scopes offer
	 * only databases on the connection's server instance or with no instance name. Off a cluster,
	 * every normal database is offered.
	 */
	public Vector getDBChoice () throws SQLException 
	{
		Vector result = new Vector ();
		ImageIcon icon = new ImageIcon (ASEImages.getDatabaseSmallImage ());

		if (_conn.isCluster())
		{
			Iterator iter = new SDCInstancesCtrSO(getConnection()).getSDCNormalDBList(1).iterator ();
			while (iter.hasNext ()) 
			{
				DatabaseSO db = (DatabaseSO) iter.next ();
				// for global cache, all database can be bind to the cache
				// for local cache, only database in current instance can be bind to the cache
				if ((getCacheScope() == CACHE_SCOPE_SDC_GLOBAL)||
						(_conn.getServerName().equals(db.getSDCInstanceName())) ||
						(db.getSDCInstanceName() == null))
					result.addElement (new JLabel (db.getName (), icon, SwingConstants.LEFT));
			}
		}
		else
		{
			Iterator iter = (new DatabasesCtrSO(getConnection ())).getNormalDBList (1).iterator ();
			while (iter.hasNext ()) 
			{
				DatabaseSO db = (DatabaseSO) iter.next ();
				result.addElement (new JLabel (db.getName (), icon, SwingConstants.LEFT));
			}
		}
		
		return result;
	}

	/**
	 * Lists system and user tables of one database as rows of table label, owner and database;
	 * returns an empty vector when no local result set is available.
	 */
	public Vector fillDialogTable (String database) throws SQLException 
	{	
        Vector result = new Vector();		
		ImageIcon imgTable = new ImageIcon(ASEImages.getTableSmallImage());		
		String qry1 = SQLs.getString("select A.name, B.name, A.crdate, A.id, convert( char(1), A.type) from {0}.dbo.sysobjects A, {1}.dbo.sysusers B where A.uid = B.uid and ",database, database);
        // The type filter is appended after SQLs.getString, so its quoted literals stay outside
        // the formatted pattern.
        qry1 = qry1 +  "type in (\'S\', \'U\')";
        
        ASResultSet rss = getLocalResultSet(database);
        if (rss == null)
        	return result;
        
		rss.open(qry1);
		
		while (rss.getNextRow() == true)
		{
			Vector holdElement1 = new Vector ();
			holdElement1.addElement (new JLabel (rss.getColumnString (1), imgTable, SwingConstants.LEFT));
			holdElement1.addElement (rss.getColumnString (2));
			holdElement1.addElement (database);
			result.addElement(holdElement1);			
		}		
	    rss.close();		
		return result;		
	}

	/**
	 * Lists indexes with indid 1 to 254, sorted by index name, as rows of index label, table name,
	 * database, table id and owner; status and type are fetched but not used.
	 */
	public Vector fillDialogIndex (String database) throws SQLException 
	{
        Vector result = new Vector();	
		ImageIcon imgTable = new ImageIcon(ASEImages.getIndexSmallImage()); 

		String sqlCommand = SQLs.getString("select i.name, o.name, o.id, u.name, i.status, convert( char(1), o.type) from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i, {0}.dbo.sysusers u where i.id = o.id and u.uid = o.uid and i.indid between 1 and 254 order by i.name", 
			database);
	
		ASResultSet rs = getLocalResultSet(database);
        if (rs == null)
        	return result;
		rs.open (sqlCommand);
		
		while (rs.getNextRow () == true) 
		{
			Vector indexElement = new Vector ();
			indexElement.addElement (new JLabel (rs.getColumnString (1), imgTable, SwingConstants.LEFT));
			indexElement.addElement (rs.getColumnString (2));
			indexElement.addElement (database);
			indexElement.addElement (rs.getColumnString (3));
			indexElement.addElement (rs.getColumnString (4));
			
			result.addElement (indexElement);
		}
		
		rs.close ();

		return result;
	}

	/**
	 * Runs from master; both values pass through quoteLiteral.
	 */
	public void bindDB (String dbName) throws SQLException 
	{
		useMasterDB();
		String command = "exec sp_bindcache  " + quoteLiteral(getName()) + ", " + quoteLiteral(dbName);
		_conn.executeCommand(command);
	}

	public void unbindDB (String dbName) throws SQLException 
	{
		useMasterDB();
		String command = "exec sp_unbindcache  " + quoteLiteral(dbName);
		_conn.executeCommand(command);
	}

	/**
	 * Wraps in single quotes and doubles embedded ones, so O'Brien becomes 'O''Brien'; a null
	 * value becomes the text null inside quotes.
	 */
	private static String quoteLiteral(String value)
	{
		return "\'" + String.valueOf(value).replaceAll("\'", "\'\'") + "\'";
	}
	
	/**
	 * Perform the manual checkpoint in specified database
	 * @param dbName Specified database name 
	 * @throws SQLException 
	 */
	public void useCheckPoint (String dbName) throws SQLException
	{
		// The connection remains in dbName after the checkpoint.
		useDB(dbName);
		_conn.executeCommand("checkpoint");
	}
	
	public void bindTable (String tableName, String owner, String dbName) throws SQLException 
	{		
		useDB(dbName);
		String command = "exec sp_bindcache ";
		command = command + quoteLiteral(getName()) + ",";
		// Owner and table are joined as owner.table inside a single quoted literal.
		command = command + quoteLiteral(dbName) + "," + quoteLiteral(owner + "." + tableName);		
		_conn.executeCommand(command);
	}

	public void unbindTable (String tableName, String owner, String dbName) throws SQLException 
	{
		useDB(dbName);
		String command = "exec sp_unbindcache ";
		command = command + quoteLiteral(dbName) + "," + quoteLiteral(owner + "." + tableName);
		_conn.executeCommand(command);
	}

	public void bindIndex (String indexPool, String indexName, String dbName, String tableName) throws SQLException 
	{
		useDB(dbName);
		String command = "exec sp_bindcache ";
		command = command + quoteLiteral(getName()) + ",";
		// The literal is table.index followed by a space, for example 't.i '; indexPool is
		// appended without quoting.
		command = command + quoteLiteral(dbName) + "," + quoteLiteral(tableName + "." + indexName + " ") + "," + indexPool;
		_conn.executeCommand(command);
	}

	public void unbindIndex (String indexPool, String indexName, String dbName, String tableName) throws SQLException 
	{
		useDB(dbName);
		String command = "exec sp_unbindcache ";
		command = command + quoteLiteral(dbName) + "," + quoteLiteral(tableName + "." + indexName + " ") + "," + indexPool;
		_conn.executeCommand(command);
	}
	
	public String getOwnerTableName(String object,String db)throws SQLException
	{
		return Utility.getOwnerName(getConnection(),db,object);
	}

	/**
	 * Element order is name, status text, running MB, configured MB, unused MB.
	 */
	public Object[] getAttributes () {
		return new String[] {
			getName(), getStatus(), getRunningSize(), getConfiguredSize(), getUnUsedSize()
		};
	}

	public String getDisplayType () {
		return ASEUtils.getString ("MSG_CACHE_TYPE");
	}

	public boolean includeDelete () {
		// The default data cache is never offered for deletion, and neither is a cache with a null
		// name.
		return getName () != null && !getName ().equals (DEFAULT_DATA_CACHE);
	}

	public boolean enableDelete () {
		return _conn.hasSARole ();
	}

	public String getGlobalPrefetchLimit () {
		return _globalPrefetchLimit;
	}
	
	/**
	 * Loads the map on first use; on a miss it reloads once to pick up newly added databases, and
	 * returns null if the name is still absent.
	 */
	private String getSDCInstanceName(String dbName)
	{
		String instanceName = null;
		
		if (_sdcInstances == null)
			loadSDCInstancesHash();
		
		instanceName = (String)_sdcInstances.get(dbName);
		//It may be database is added recently, reload
		if (instanceName == null)
		{
			loadSDCInstancesHash();
			instanceName = (String)_sdcInstances.get(dbName);
		}
			
		return instanceName;
	}
	
	/**
	 * Maps database name (column 1) to instance name (column 5). An SQLException is swallowed,
	 * leaving the map empty or partly filled, so lookups then return null.
	 */
	private void loadSDCInstancesHash()
	{
		_sdcInstances = new Hashtable();
		String sqlCommand = SQLs.getString("select DBName = d.name, " + 
										"Owner = l.name, " + 
										"DBID = d.dbid, " + 
										"InstanceId = d.instanceid, " + 
										"InstanceName = i.name" + 
								" from master.dbo.sysdatabases d," +
								" master.dbo.sysinstances i, master.dbo.syslogins l where " +
								"\td.suid = l.suid and" + 
								" d.instanceid = i.id");

		try
		{
			getRSet().open(sqlCommand);
	        while (getRSet().getNextRow()) 
	        {
	        	String dbName = getRSet().getColumnString(1);
	        	String instName = getRSet().getColumnString(5);
	        	_sdcInstances.put(dbName, instName);
		    }  
		}
		catch (SQLException ignored) 
		{
		}
	}
	
	/* IMDB Cache Support
	 * Returns the IMDB device list for this cache
	*/
	public Vector getIMDBDeviceList () throws SQLException 
	{
		Vector result = new Vector();
		
		if(isInMemoryStorage())
		{
			getRSet().open(SQLs.getString("select NAME=d.name," + 
					"SIZE=ltrim(str((1. + (d.high - d.low)) / " + 
					"(1048576. / @@pagesize), 10, 2)) " + 
					"from master.dbo.sysdevices d " + 
					"where d.phyname like \'\'{0}\'\' " + 
					"group by d.name order by 1", getName()));
		
			while (getRSet().getNextRow())
			{
				String[] col = getRSet().getColumnsAsArray();
				Vector imdbDevList = new Vector();
				imdbDevList.addElement(col[0].trim());
				imdbDevList.addElement(col[1].trim());
				result.addElement(imdbDevList);
			}
			getRSet().close();
		}
		return result;
	}
	
	
	/*
	 * This function returns the unused cache value for a Cache
	 */
	public String getUnUsedSize () 
	{	
		/* IMDB Cache Support
		 * For normal cache, the unused size will remain the same as running size
		 */
		if(!isInMemoryStorage())
			return getRunningSize();
		/* IMDB Cache Support
		 * If Usedsize=0 then, UnusedSize=Runningsize 
		 */
		double runningSize = 0.0, usedSize = 0.0;
		if (_usedSizeByIMDBDev.length() > 0)
		{	
			// The used size is subtracted from the running size in MB, for example 200.0 running
			// and 50.25 used give 149.75; an empty used string counts as zero.
			usedSize=Float.valueOf(_usedSizeByIMDBDev).floatValue();
		}
		runningSize = Float.valueOf (getRunningSize()).floatValue();
		return String.valueOf (Utility.getPrecision (runningSize - usedSize, 2));
	}

	/*
	 * This function returns the unused cache value for a Cache in KB
	 */
	public double getKBUnUsedSize () 
	{
		// Converts the unused MB figure back to KB and rounds to two places, so KB precision is
		// limited by the MB rounding before it.
		return Utility.getPrecision (multipleByMB (Double.valueOf (getUnUsedSize ()).doubleValue ()), 2);
	}
	
	/* IMDB Cache Support
	 * Returns the name of the in-memory database stored on this cache's devices.
	*/
	public String getIMDBName() throws SQLException
	{
		// Returns an empty string for caches that are not in-memory storage and, through the
		// cluster check below, on clusters.
		if (!isInMemoryStorage())
			return "";
		
		String sqlCommand = "";
		String imdbCache = "";		
		if (!_conn.isCluster())
		{
			sqlCommand = "select d.phyname, c.name" +
					" from master.dbo.sysusages u, master.dbo.sysdevices d, master.dbo.sysdatabases c" +
					" where d.vdevno = u.vdevno and" +
					" d.status2&8=8 and" +
					" u.dbid = c.dbid and" +
					" c.status4&4096=4096 and" +
					" c.name like \'\'{0}\'\' and" +
					" d.phyname like \'\'{1}\'\'";
			
			// The database pattern is "%", so any database qualifies; only the device's physical
			// name must match the cache name, and the first matching row's database name is
			// returned.
			sqlCommand = SQLs.getString(sqlCommand, new Object[] {"%", getName()});
			getRSet().open (sqlCommand);
			if (getRSet().getNextRow())					
			{
				imdbCache = getRSet().getColumnString(2);				
			}
			getRSet().close();
		}
		
		return imdbCache;
	}
}
