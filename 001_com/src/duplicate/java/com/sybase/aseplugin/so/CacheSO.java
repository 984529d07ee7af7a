/*
 * Wraps one server data cache. It holds the cache's status bits and sizes, loaded from a query
 * row. It builds sp_cacheconfig, sp_poolconfig, sp_bindcache and sp_unbindcache commands to
 * create, resize, drop and bind the cache, and it converts KB sizes to MB, GB or pages for
 * display. CachesCtrSO creates each instance, calls load with one row and then sets the default
 * cache name. Buffer pool editing uses four Hashtables keyed by pool size in KB, and
 * initUsedSizeHashtable must run before bufferPoolInit or the pool get/put methods because those
 * tables stay null until then. The binding dialogs get Vectors of rows whose first element is a
 * JLabel.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class CacheSO extends ASEBaseItemSO {
	/**
	 * Positions in the String array passed to load. They match the select order in
	 * CachesCtrSO.open: name, status, configured value, running value.
	 */
	protected static final int	NAME = 0;
	protected static final int	STATUS = 1;
	protected static final int	CONFIGURATEDSIZE = 2;
	protected static final int	RUNNINGSIZE = 3;
	/**
	 * Masks tested against _status with a bitwise AND, so several can be set at once.
	 */
	private int SY_CACHE_DEFAULT = 1;
	private int SY_CACHE_DBLOG = 2;
	private int SY_CACHE_LOG = 4;
	// this bit set if cache active
	private int SY_CACHE_ACTIVE = 32;
	private int SY_CACHE_ACTIVE_PENDING = 64;
	private int SY_CACHE_DEL_PENDING = 128;

	/**
	 * Parsed from the status column in load and read only through the mask tests below.
	 */
	private int	_status;
	/**
	 * Raw KB strings from the query row. They stay empty until load runs, and the getters treat
	 * empty as zero.
	 */
	private String _runningsize = "";
	private String _configuredSize = "";

	/**
	 * Filled by the add/alter dialog. create sends _cachesize with a K suffix, so it holds a bare
	 * KB number, and it adds _cachetype only when that field is not empty.
	 */
	private String _cachesize = "";				// add/alter cache, cache size
	private String _cachetype = "";				// add/alter cache, cache type
	private String _cachedisplaysize = "";		// add/alter cache, cache size, display
	private String _cachedisplayunit = "";		// add/alter cache, cache size, display

	/**
	 * Filled by initTableAndIndex; each call replaces both lists, and they are null before the
	 * first call.
	 */
	private Vector _tableVector;
	private Vector _indexVector;
	/**
	 * Keyed by Integer pool size in KB. _memorySize holds the configured pool value as a Double,
	 * _washSize holds a wash string ("-" for a size with no pool), and the other two hold
	 * Booleans.
	 */
	private Hashtable	_memorySize;
	private Hashtable	_washSize;
	private Hashtable	_usedSize;
	private Hashtable	_previousExistPoolSize;
	/**
	 * Set by CachesCtrSO to the first cache name its query returned; only isDefaultDataCache reads
	 * it.
	 */
	String	_nameDefaultDataCache;

	public CacheSO(ASConnection conn, String name) {
		super(conn,name);
	}

	public CacheSO(ASConnection conn) {
		this(conn,"");
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, so a'b becomes a''b. A
	 * null value stays null.
	 */
	private static String escape(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Throws NumberFormatException if the status column is not an integer. The two sizes are kept
	 * as unparsed strings.
	 */
	protected void load(String[] value) {
		_status = Integer.parseInt(value[STATUS]);

		_runningsize = value[RUNNINGSIZE];
		_configuredSize = value[CONFIGURATEDSIZE];
	}

	void setNameDefaultDataCache(String name) {
		_nameDefaultDataCache = name;
	}

	/**
	 * Before setNameDefaultDataCache is called the field is null, and equals(null) gives false, so
	 * the result is false.
	 */
	public boolean isDefaultDataCache() {
			if (getName().equals(_nameDefaultDataCache)) return true;
			else return false;
	}

	/**
	 * Runs in master. With a cache size of "10240" the command is sp_cacheconfig 'name', '10240K'.
	 */
	public void create() throws SQLException {
		useMasterDB();
		String command = SQLs.getString("sp_cacheconfig ''{0}'', ''{1}K'' ", escape(getName()), escape(_cachesize) );

		// append the cache type only if one is set

		if ( !_cachetype.equals("") ) {
			// The type is appended as it stands, after a comma, with no quotes or escaping added.
			command += ", " + _cachetype;
		}

		_conn.executeCommand(command);
	}

	/**
	 * Runs in master and configures this cache with size 0.
	 */
	public void remove() throws SQLException {
		useMasterDB();
		String command = SQLs.getString("sp_cacheconfig ''{0}'', ''0'' ", escape(getName()));
		_conn.executeCommand(command);
	}

	public String getDisplayName() {
		return getName();
	}

	/**
	 * Checks activation pending, then deletion pending, then active, so only the first bit that is
	 * set chooses the text. It returns an empty string when none of them is set.
	 */
	public String getStatus() {
		String status = "";
		if ( (_status & SY_CACHE_ACTIVE_PENDING) !=0 ) {
			status = MessageText.getString("MSG_ACTIVATION_PENDING");
		}else if ( (_status & SY_CACHE_DEL_PENDING) !=0 ) {
			status = MessageText.getString("MSG_DELETION_PENDING");
		} else if (isActive()) {
			status = MessageText.getString("MSG_ACTIVE");
		}
		return status;
	}

	public boolean isActive() {
		return (_status & SY_CACHE_ACTIVE) != 0;
	}

	public double dividedByMB(double value) {
		return Utility.getKBToMB(value);
	}

	public double dividedByGB(double value) {
		return Utility.getKBToGB(value);
	}

	public double dividedByPage(double value) {
		return Utility.getKBToPageSize(_conn, value);
	}

	public double multipleByPage(double value){
		return Utility.getPageSizeToKB(_conn,value);
	}

	public double multipleByMB(double value) {
		return Utility.getMBToKB(value);
	}

	public double multipleByGB(double value) {
		return Utility.getGBToKB(value);
	}
    
	/**
	 * Parses through Float, divides to MB and keeps two decimal places. An empty size is reported
	 * as the text for 0 and leaves the field unchanged.
	 */
	public String getRunningSize() {
		double value = 0.0;
		if (_runningsize.length() > 0)
			value = dividedByMB(Float.valueOf(_runningsize).floatValue());

		return String.valueOf(Utility.getPrecision(value, 2));
	}

	public String getConfiguredSize() {
		double value = 0.0;
		if (_configuredSize.length() > 0)
			value = dividedByMB(Float.valueOf(_configuredSize).floatValue());

		return String.valueOf(Utility.getPrecision(value, 2));
	}

	// add/alter cache, cache size
	public void setCacheSize(String cacheSize) {
		_cachesize = cacheSize;
	}
	// add/alter cache, cache size
	public String getCacheSize( ) {
		return _cachesize;
	}

	// add/alter cache type
	public void setCacheType(String cacheType) {
		_cachetype = cacheType;
	}
	// add/alter cache type
	public String getCacheType( ) {
		return _cachetype;
	}

	// add/alter cache, cache size display
	public void setCacheDisplaySize(String cacheSize) {
		_cachedisplaysize = cacheSize;
	}
	// add/alter cache, cache size display
	public String getCacheDisplaySize( ) {
		return _cachedisplaysize;
	}

	// add/alter cache, cache size display units
	public void setCacheDisplayUnit(String unit) {
		_cachedisplayunit = unit;
	}
	// add/alter cache, cache size display units
	public String getCacheDisplayUnit( ) {
		return _cachedisplayunit;
	}

	/**
	 * Matches rows where config equals parent, the same filter CachesCtrSO.open uses to list
	 * caches. It returns true when at least one row comes back and closes the shared _rset before
	 * returning.
	 */
	public boolean exists( ) throws SQLException {
		String command;		// command string
		boolean e;			// change config, exists result

		// new cache, if add config name exists already
		command = SQLs.getString("select name from master.dbo.sysconfigures where parent = 19 and config = parent and name = ''{0}''", escape(getName()) );

		// query cache configuration
		_rset.open( command );

		// got a name ?
		e = _rset.getNextRow( );

		// close rset
		_rset.close( );

		return e;
	}

	// is current cache the default cache ?
	public boolean isDefault() {
		return (_status & SY_CACHE_DEFAULT) != 0;
	}

	// is current cache delete pending ?
	public boolean isDeletePending() {
		return (_status & SY_CACHE_DEL_PENDING) != 0;
	}

	/**
	 * Unlike getRunningSize, this writes "0" back into the field when it is empty, then parses the
	 * KB value as a double.
	 */
	public double getKBRunningSize() {
		if (_runningsize.length() == 0) {
			_runningsize = "0";
		}
		return Double.valueOf(_runningsize).doubleValue();
	}

	public double getKBConfiguredSize() {
		if (_configuredSize.length() == 0) {
			_configuredSize = "0";
		}
		return Double.valueOf(_configuredSize).doubleValue();
	}

	/**
	 * Reads the single computed value from the first row as an int.
	 */
	public int getRemainingSpace( ) throws SQLException {
		_rset.open("select additional_free_memory = (max(b.value) - min(b.value)) * 2 from " +
					   "\tmaster.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.name in ('max memory', 'total logical memory') and a.config = b.config");
		_rset.getNextRow();
		return _rset.getColumnInt(1);
	}

	/**
	 * Passes sizeInKB to config_admin and returns the integer in the first column of the first
	 * row.
	 */
	public int getOverheadInKB(int sizeInKB) throws SQLException {
    	_rset.open( SQLs.getString("select config_admin( 12 , 0 , {0} , 0 , NULL , NULL ) ", (sizeInKB + "")));
		_rset.getNextRow();
		return _rset.getColumnInt(1);
	}


	public boolean isMixed() {
		return	( _status & SY_CACHE_DBLOG ) != 0;
	}

    public boolean isLogOnly() {
    	return ( _status & SY_CACHE_LOG ) != 0;
    }

    /**
     * Unlike create and remove, these two do not switch to master first, so they run in whatever
     * database is current.
     */
    public void setMixed() throws SQLException {
   		String command = SQLs.getString("sp_cacheconfig ''{0}'', ''mixed'' ", escape(getName()));
    	_conn.executeCommand( command );
    }

    public void setLogOnly() throws SQLException {
 		String command = SQLs.getString("sp_cacheconfig ''{0}'', ''logonly'' ", escape(getName()));
     	_conn.executeCommand( command );
    }

    public void setConfigSize(double size) throws SQLException {
        // toPlainString avoids exponent notation: 1.0E7 KB becomes 10000000K rather than 1.0E7K.
        String command = SQLs.getString("sp_cacheconfig ''{0}'', ''{1}K'' ", escape(getName()), BigDecimal.valueOf(size).toPlainString());
    _conn.executeCommand( command );
    }

	/**
	 * Resets the four pool tables and seeds one entry for each power-of-two size from the page
	 * size up to eight times it. With a 2048-byte page, pageSize is 2 and the keys are 2, 4, 8 and
	 * 16, each marked unused and not previously existing, with wash "-". _memorySize gets no
	 * seeds, so only bufferPoolInit puts values there.
	 */
	public void initUsedSizeHashtable() {
            _memorySize = new Hashtable( );
            _washSize = new Hashtable( );
            _usedSize = new Hashtable( );
            _previousExistPoolSize = new Hashtable( );
            // pool sizes range from one to eight times the server page size (in KB)
    	int pageSize = getConnection().getPageSize() / 1024;
    	for (int i = pageSize; i <= 8 * pageSize; i *= 2) {
    		_usedSize.put(new Integer(i), new Boolean(false));
    		_previousExistPoolSize.put(new Integer(i), new Boolean(false));
    		_washSize.put(new Integer(i), "-");
      }
	}

	/**
	 * Unboxes the stored Double, so a key with no entry throws NullPointerException; the Boolean
	 * getters below behave the same way.
	 */
	public double	getMemorySizeValue(Integer i) {
	    return ((Double)_memorySize.get(i)).doubleValue();
	}

    public void putMemorySizeValue(Integer i, Double  d) {
    	_memorySize.put(i, d);
    }

    public boolean	getUsedSizeValue(Integer i) {
        return ((Boolean)_usedSize.get(i)).booleanValue();
    }

    public boolean 	getpreviousExistPoolSize(Integer i) {

    	return ((Boolean)_previousExistPoolSize.get(i)).booleanValue();
    }

    public void putUsedSizeValue(Integer i, Boolean b) {
    	_usedSize.put(i, b);
    }

    public String	getWashSizeValue(Integer i) {
        return (String)_washSize.get(i);
    }

    public void putWashSizeValue(Integer i, String s) {
    	_washSize.put(i, s);
    }

	/**
	 * For each existing pool of this cache, takes the size from the comment text up to the first
	 * K, so a comment starting 16K gives key 16. It stores the value and the memory_used column as
	 * memory and wash, and marks the pool used and previously existing. It returns display rows of
	 * size string, value in MB, wash string and "-1".
	 */
	public Vector bufferPoolInit() throws SQLException {
		Vector vecrows = new Vector();

		String command = SQLs.getString("select substring( a.comment, 1, charindex(''K'', a.comment) -1), b.value, b.memory_used from master.dbo.sysconfigures a, master.dbo.syscurconfigs b where a.parent = 19 and a.config != a.parent and b.config = a.config and a.name = ''{0}'' and b.comment = a.name ", escape(getName()));

		_rset.open(command);
		while (_rset.getNextRow()) {
			Vector row = new Vector();
			_memorySize.put( new Integer (_rset.getColumnString(1)), new Double(_rset.getColumnString(2)));
			_washSize.put(new Integer (_rset.getColumnString(1)),_rset.getColumnString(3));
			_usedSize.put(new Integer (_rset.getColumnString(1)), new Boolean(true));
			_previousExistPoolSize.put(new Integer (_rset.getColumnString(1)), new Boolean(true));
			row.addElement(_rset.getColumnString(1));
			row.addElement(getKBToMB(new Double(_rset.getColumnString(2)).doubleValue()));
			row.addElement(_rset.getColumnString(3));
			row.addElement("-1");

			vecrows.addElement(row);
		}

		_rset.close();

		return vecrows;
	}

	public String getKBToKB(double size) {
		return String.valueOf(size);
	}


	/**
	 * Two decimal places here and in getKBToPage and getMBToPage; getKBToGB keeps four.
	 */
	public String getKBToMB(double size) {
		return String.valueOf(Utility.getPrecision(Utility.getKBToMB(size), 2));
	}

	public String getKBToPage(double size) {
		return String.valueOf(Utility.getPrecision(Utility.getKBToPageSize(_conn, size), 2));
	}

	public String getKBToGB(double size) {
		return String.valueOf(Utility.getPrecision(Utility.getKBToGB(size), 4));
	}

	public String getMBToPage(double size) {
		return String.valueOf(Utility.getPrecision(Utility.getMBToPageSize(_conn, size), 2));
	}

	public double getPageToKB(double size){
		return Utility.getPageSizeToKB(_conn, size);
	}

	public double getMBToKB(double size) {
		return Utility.getMBToKB(size);
	}

	public double getGBToKB(double size) {
		return Utility.getGBToKB(size);
	}


	public double getMBToGB(double size) {
		return Utility.getMBToGB(size);
	}

	public double getPageSize() {
		return _conn.getPageSize();
	}

	/**
	 * Configures the pool of I/O size poolSize with 0K of memory in this cache.
	 */
	public void dropPoolSize(String poolSize) throws SQLException {
		String command = SQLs.getString("sp_poolconfig ''{0}'', ''0K'', ''{1}K'' ", escape(getName()), escape(poolSize));
		_conn.executeCommand(command);
	}

	/**
	 * Every argument gets a K suffix. addPoolSize and changePoolSize build the same command and
	 * differ only in the array type passed.
	 */
	public void addPoolSize(String size, String washsize, String groupnum) throws SQLException {
		String command = SQLs.getString("sp_poolconfig ''{0}'', ''{1}K'', ''{2}K'', ''{3}K'' ", new Object[] {escape(getName()), escape(size), escape(washsize), escape(groupnum) } );
		_conn.executeCommand(command);
	}

	public void changeWashSize(String size, String washSize) throws SQLException {
		// Uses the wash= form, so only the wash size of the pool of I/O size size changes.
		String command = SQLs.getString("sp_poolconfig ''{0}'', ''{1}K'', ''wash={2}K'' ", escape(getName()), escape(size), escape(washSize));
		_conn.executeCommand(command);
	}

	public void changePoolSize(String size, String washsize, String groupnum) throws SQLException {
		String command =SQLs.getString("sp_poolconfig ''{0}'', ''{1}K'', ''{2}K'', ''{3}K'' ", new String[] {escape(getName()), escape(size), escape(washsize), escape(groupnum) } );
		_conn.executeCommand(command);
	}

    /**
     * Lists databases whose sysattributes char_value equals this cache name, as rows of a JLabel
     * with the database icon and the owner's login name. The loop stops at the first row with an
     * empty database name. The 2 passed to JLabel is SwingConstants.LEFT.
     */
    public Vector getDBList() throws SQLException {
    	Vector vecrows = new Vector();
        ImageIcon imageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());
        String command = SQLs.getString ("select db_name( object ), null, null, object_type, (select b.name from master.dbo.syslogins b, master.dbo.sysdatabases c where b.suid = c.suid and c.dbid = a.object) from master.dbo.sysattributes a where char_value = ''{0}'' ", escape(getName()));

        _rset.open(command);

        while (_rset.getNextRow()) {
        	Vector row = new Vector();
        	if (_rset.getColumnString(1).length() == 0 ) break;

        	JLabel nameLabel = new JLabel(_rset.getColumnString(1), imageIcon, 2);
        	row.addElement(nameLabel);

        	String owner = _rset.getColumnString(5);
        	row.addElement(owner);

        	vecrows.addElement(row);
        }

        _rset.close();

    	return vecrows;
    }

    /**
     * Runs one query per database from getDBChoice and reads the database name back from each
     * JLabel's text. The query unions table bindings (type T) and index bindings (type I) to this
     * cache.
     */
    public void initTableAndIndex() throws SQLException{
    	_tableVector = new Vector();
    	ImageIcon imageIconTb = new ImageIcon(ASEImages.getTableSmallImage());
    	_indexVector = new Vector();
    	ImageIcon imageIconIx = new ImageIcon(ASEImages.getIndexSmallImage());
		Vector v = getDBChoice();
		for (int i = 0; i < v.size(); i++){
			// The literal 'null' in the table half keeps both halves of the union at the same
			// column count, filling the place of the index name.
			String command = SQLs.getString("select ''{0}'', a.object, (select b.name from {0}.dbo.sysobjects b where b.id = a.object ), 'null', object_type, " +
				"(select b.name from {0}.dbo.sysusers b, {0}.dbo.sysobjects c where b.uid = c.uid and c.id = a.object), " +
				"(select convert(char(1), b.type) from {0}.dbo.sysobjects b ",
				((JLabel)v.elementAt(i)).getText(), getName()
			)
			+ SQLs.getString(" where b.id = a.object ) from {0}.dbo.sysattributes a where " +
				"char_value = ''{1}'' and object_type = ''T'' union all " +
				"select ''{0}'', a.object, (select b.name from {0}.dbo.sysobjects b where b.id = a.object ), " +
				"(select b.name from {0}.dbo.sysindexes b where b.indid = a.object_info1 and b.id = a.object ), object_type, " +
				"(select b.name from {0}.dbo.sysusers b, {0}.dbo.sysobjects c where b.uid = c.uid and c.id = a.object), " +
				"(select convert(char(1), b.type) from {0}.dbo.sysobjects b where b.id = a.object ) " +
				"from {0}.dbo.sysattributes a where " +
				"char_value = ''{1}'' and object_type = ''I'' ",
				((JLabel)v.elementAt(i)).getText(), escape(getName()));

			_rset.open(command);

			while (_rset.getNextRow()) {
				String objectType = _rset.getColumnString(5);
				if (objectType.compareTo("T") == 0 ){
					Vector row = new Vector();
					// Table rows are a JLabel with the table name, the owner and the database.
					// Index rows are a JLabel with the index name, the table name, the database,
					// the object id and the owner, which is the same layout fillDialogIndex
					// produces.
					JLabel nameLabel = new JLabel(_rset.getColumnString(3), imageIconTb, 2);
					row.addElement(nameLabel);
					String owner = _rset.getColumnString(6);
					row.addElement(owner);
					row.addElement(_rset.getColumnString(1));
					_tableVector.addElement(row);
				} else if (objectType.compareTo("I") == 0 ){
					Vector row = new Vector();
					JLabel nameLabel = new JLabel(_rset.getColumnString(4), imageIconIx, 2);
					row.addElement(nameLabel);
					row.addElement(_rset.getColumnString(3));
					row.addElement(_rset.getColumnString(1));
					row.addElement(_rset.getColumnString(2));
					row.addElement(_rset.getColumnString(6));
					_indexVector.addElement(row);
				}

			}

			_rset.close();

		}

    }

    public Vector getTableList() {
    	return _tableVector;
    }

    public Vector getIndexList() {
    	return _indexVector;
    }

	/**
	 * Database names from getNormalDBList(1), each wrapped in a JLabel with no other columns.
	 */
	public Vector getDBChoice() throws SQLException {
		Vector vecrows = new Vector();
        ImageIcon imageIcon = new ImageIcon(ASEImages.getDatabaseSmallImage());

        DatabasesCtrSO databases = new DatabasesCtrSO(getConnection());
        List dbs = databases.getNormalDBList(1);
		Iterator iter = dbs.iterator();
		while (iter.hasNext()) {
        	DatabaseSO db = (DatabaseSO) iter.next();
			vecrows.addElement(new JLabel(db.getName(), imageIcon, 2));
		}
        return vecrows;
	}

	/**
	 * Same database list as getDBChoice, but each row is a Vector of the JLabel and the database
	 * owner.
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

        	JLabel jl = new JLabel(db.getName(), imageIcon, 2);
        	row.addElement(jl);

        	String owner = db.getOwner();
        	row.addElement(owner);

        	vecrows.addElement(row);
        }
		return vecrows;
	}

	/**
	 * Lists system and user tables (types S and U) in dbChoice, with the owner taken from sysusers
	 * joined on uid. Rows are the JLabel, the owner name and dbChoice.
	 */
	public Vector fillDialogTable(String dbChoice) throws SQLException {
		Vector vecrows = new Vector();

        ImageIcon imageIcon = new ImageIcon(ASEImages.getTableSmallImage());
        String command = SQLs.getString("select A.name, B.name, convert(datetime, A.crdate), A.id, convert( char(1), A.type)" +
        							" from {0}.dbo.sysobjects A, {1}.dbo.sysusers B where A.uid = B.uid and ", dbChoice, dbChoice);
        command += "type in ('S', 'U')";
        _rset.open(command);

        while (_rset.getNextRow()) {
        	Vector row = new Vector();

        	JLabel jl = new JLabel(_rset.getColumnString(1), imageIcon, 2);
        	row.addElement(jl);

        	String uid = _rset.getColumnString (2);
        	row.addElement(uid);

        	row.addElement (dbChoice);

        	vecrows.addElement(row);
        }

        _rset.close();

		return vecrows;
	}

	/**
	 * Lists indexes with indid between 1 and 254, sorted by index name. The second column, stored
	 * in the variable called owner, is o.name, the table name, and the user name comes last.
	 */
	public Vector fillDialogIndex(String dbChoice) throws SQLException {
		Vector vecrows = new Vector();

        ImageIcon imageIcon = new ImageIcon(ASEImages.getIndexSmallImage());
		String command = SQLs.getString("select i.name, o.name, o.id, u.name, i.status, convert( char(1), o.type) " +
			 "from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i, " +
			 "{0}.dbo.sysusers u where " +
			 "i.id = o.id and u.uid = o.uid and " +
			 "i.indid between 1 and 254 " +
			 "order by i.name", dbChoice);

		_rset.open(command);

        while (_rset.getNextRow()) {
        	Vector row = new Vector();

        	JLabel jl = new JLabel(_rset.getColumnString(1), imageIcon, 2);
        	row.addElement(jl);

        	String owner = _rset.getColumnString (2);
        	row.addElement(owner);

        	row.addElement (dbChoice);
        	row.addElement(_rset.getColumnString (3));
        	row.addElement(_rset.getColumnString (4));
        	vecrows.addElement(row);
        }

        _rset.close();

		return vecrows;
	}

	/**
	 * Runs in master. unbindDB passes only the database name, not the cache name.
	 */
	public void bindDB(String dbName) throws SQLException {
		String sp_bind;
		useMasterDB();
		sp_bind = "sp_bindcache  '" + escape(getName()) + "', '" + escape(dbName) + "'";
		_conn.executeCommand(sp_bind);
	}

	public void unbindDB(String dbName) throws SQLException {
		String sp_unbind;
		useMasterDB();
		sp_unbind = "sp_unbindcache  '" + escape(dbName) + "'";
		_conn.executeCommand(sp_unbind);
	}

	/**
	 * Switches to dbName and issues a checkpoint there.
	 */
	public void useCheckPoint( String dbName) throws SQLException {
		useDB(dbName);
		_conn.executeCommand("checkpoint");
	}

	/**
	 * Switches to dbName first and passes the object as owner.table, for example dbo.t1. In the
	 * index variants the quoted table argument ends with a space before the closing quote.
	 */
	public void bindTable (String table, String owner, String dbName) throws SQLException{
		String sp_bind_table;
		useDB(dbName);
		sp_bind_table = "sp_bindcache " + "'" + escape(getName()) + "','" + escape(dbName) +
			"','" + escape(owner + "." + table) + "'";
		_conn.executeCommand(sp_bind_table);
	}

	public void unbindTable (String table, String owner, String dbName) throws SQLException {
		String sp_bind_table;
		useDB(dbName);
		sp_bind_table = "sp_unbindcache '" + escape(dbName) + "','" + escape(owner + "." + table) + "'";
		_conn.executeCommand(sp_bind_table);
	}

	public void bindIndex (String index, String table, String dbName, String owner) throws SQLException {
		String sp_bind_index;
		useDB(dbName);
		sp_bind_index = "sp_bindcache " + "'" + escape(getName()) + "','" + escape(dbName) +
			"','" + escape(owner + "." + table) + " ','" + escape(index) + "'";
		_conn.executeCommand(sp_bind_index);
	}

	public void unbindIndex (String index, String table, String dbName, String owner) throws SQLException {
		String sp_bind_index;
		useDB(dbName);
		sp_bind_index = "sp_unbindcache '" + escape(dbName) + "','" + escape(owner + "." + table) + " ','" + escape(index) + "'";
		_conn.executeCommand(sp_bind_index);
	}

	public String getOwnerTableName (String tableName, String db) throws SQLException {
		return Utility.getOwnerName (getConnection() , db , tableName);
	}

	/**
	 * Cells for a cache list row: name, status text, running MB, then configured MB. The last two
	 * are in the reverse of the load column order.
	 */
	public Object[] getAttributes() {
		return new String[] {
				getName(),
				getStatus(),
				getRunningSize(),
				getConfiguredSize()
				};
	}

	public String getDisplayType() {
		return MessageText.getString("MSG_CACHE_TYPE");
	}

}
