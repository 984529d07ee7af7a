/*
 * Holds one database device as an attribute array indexed by the NAME…STATUS2 constants, and turns
 * it into server commands. load fills the array from a query row, and the getters decode sizes and
 * STATUS bit flags from it. create, remove, the mirror, resize and sp_dbextend methods build SQL
 * strings and run them on the inherited connection, many after switching to master. Values given
 * to the setters are only read when create or the no-argument expansion methods run, so they must
 * be set first. The directio and auto-expansion probes cache their answer in Boolean fields, and
 * the version checks compare the server version as plain strings.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class DatabaseDeviceSO extends ASEBaseItemSO
{
	/**
	 * Indexed by the public constants below. load replaces this array with the caller's array
	 * itself, so load's truncation and the later setters write into that same array, and
	 * getAttributes hands it back out.
	 */
	private String[]  _attrib = new String[10];
	private String	  _ddname, _ddphysicalname, _ddsize, _ddstartingaddress;
	private boolean   _ddmirrorchecked;
	private String    _sdcInstanceName;
	/**
	 * Filled lazily by getQuorumDevicePath.
	 */
	private String    _quorumDevicePath;
	/**
	 * 1 selects a regular device and 2 an in-memory one; create, isIMDBDevice and findObject
	 * branch on exactly these two values.
	 */
	private int       _databaseDeviceType = 1; 
	/**
	 * dsync starts on; getDBDevCreatedSQL always writes this value, while the directio choice is
	 * written only when the server probe accepts it.
	 */
	private boolean   _ddselectedsync = true;
	private boolean   _ddselectedDirectIO = false;
	/**
	 * Empty strings mean no auto-expansion setting; create calls setAutoExpansionAttributes only
	 * when at least one of them is non-empty.
	 */
	private String	  _growBySize = "", _maxSize = "";
	/**
	 * Caches isAutoExpansionApplicable; null means the server has not been asked yet.
	 */
	private Boolean	  _isAutoExpansionApplicable;
	
	public final static int NAME        = 0;
	public final static int SIZE        = 1;
	public final static int UNUSEDSIZE  = 2;
	public final static int PHYSICALNAME= 3;
	public final static int STATUS      = 4;
	public final static int MIRROR      = 5;
	public final static int LOW         = 6;
	public final static int HIGH        = 7;
	public final static int DEVICENUM   = 8;
    public final static int STATUS2     = 9;
    
    /**
     * Bit masks tested against the STATUS column by getDeviceType and the is... checks; a status
     * of 3, for example, has both SY_DEV_DEFAULT_DISK and SY_DEV_PHYSICAL_DISK set.
     */
    private final int SY_DEV_DEFAULT_DISK     = 1;
    private final int SY_DEV_PHYSICAL_DISK    = 2;
    private final int SY_DEV_SKIP_HEADER      = 4;
    private final int SY_DEV_LOGICAL_DISK     = 8;
    private final int SY_DEV_DUMP_DEVICE      = 16;
    private final int SY_DEV_SERIAL_WRITES    = 32;
    private final int SY_DEV_MIRRORED         = 64;
    private final int SY_DEV_READS_MIRRORED   = 128;
    private final int SY_DEV_SECONDARY_MIRROR = 256;
    private final int SY_DEV_MIRROR_ENABLED   = 512;
    
    /**
     * Null until isDirectIOSupported first probes the server, then holds its answer for the life
     * of this object.
     */
    private Boolean _isDirectIOSupported = null;
    /**
     * Adds a skip_alloc clause to both disk init and disk resize; isSkipAllocApplicable gates it
     * on version strings from "15.0.2".
     */
    private boolean _isSkipAlloc = false;

	public DatabaseDeviceSO(ASConnection asConnection, String id) 
	{
		super(asConnection, id);
	}
	
	/**
	 * A non-empty instance name makes isLocalSDCDevice true, and create then adds an instance
	 * clause to disk init.
	 */
	public DatabaseDeviceSO(ASConnection asConnection, String id, String sdcInstanceName) 
	{
		super(asConnection, id);
		_sdcInstanceName = sdcInstanceName;
	}
			

	/**
	 * Expects the SIZE and UNUSEDSIZE entries as decimal strings. Each is cut to the dot's index
	 * plus three characters, so "123.4567" becomes "123.45". An empty unused size takes the total
	 * size, and a value below 0.01 becomes "0.00". Any exception from the substring or parsing
	 * steps is swallowed, leaving the entries as far as processing got.
	 */
	public void load(String[] attrib)
	{
		_attrib = attrib;
		
		try {
			// Truncate the sizes reported from ASE server to two decimals here.
			
			int i = _attrib[1].indexOf(".");
			if (i != -1)
				_attrib[1] = _attrib[1].substring(0, i+3);
	
	
			i = _attrib[2].indexOf(".");
			if (i != -1)
				_attrib[2] = _attrib[2].substring(0, i+3);
			else if (_attrib[2].equals(""))
				_attrib[2] = _attrib[1];
			
			if (Double.parseDouble(_attrib[2]) < 0.01)
				_attrib[2] = "0.00";

		}
		catch(Exception e){}
	}
	
	/**
	 * Doubles every single quote so a value can sit inside a quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien; null passes through as null.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * In-memory form: name, path and size are all quoted, and no device number, start address or
	 * I/O options are added.
	 */
	private String getIMDBDevCreatedSQL()
	{
		return
			SQLs.getString("disk init name=''{0}'', physname=''{1}'', size=''{2}'', type = ''inmemory''",
					new String[] {escapeLiteral(_ddname), escapeLiteral(_ddphysicalname), escapeLiteral(_ddsize) });
	}
	
	/**
	 * The device number comes from the DEVICENUM slot and the size from _ddsize, both inserted
	 * without quotes or escaping. Optional clauses follow in a fixed order: vstart only for a
	 * non-empty start address, dsync always, directio only when the server accepts it, then
	 * skip_alloc. With no start address, sync on and directio supported but off, the tail reads ",
	 * dsync=true, directio=false".
	 */
	private String getDBDevCreatedSQL()
	{
		String sql =
			SQLs.getString("disk init name=''{0}'', physname=''{1}'', vdevno={2}, size={3}, cntrltype=0",
					new String[]
					{   escapeLiteral(_ddname),
						escapeLiteral(_ddphysicalname),
						_attrib[DatabaseDeviceSO.DEVICENUM],
						_ddsize});
		
		if (_ddstartingaddress != null && !_ddstartingaddress.equals(""))
			sql += SQLs.getString(", vstart={0}", _ddstartingaddress);

		sql += (", dsync=" + _ddselectedsync);
		// The probe may itself send a command to the server the first time it runs; create has
		// already switched to master before this point.
		if(isDirectIOSupported())
			sql += (", directio=" + _ddselectedDirectIO);
		if(_isSkipAlloc)
			sql += (", skip_alloc= true" );	
		return sql;
	}
	
	public void create()throws SQLException
	{
		// All device commands below are issued from master, and the directio probe reached while
		// building the SQL also runs there.
		useMasterDB();
		
		String sql  = null;
		if (_databaseDeviceType == 2)
			sql = getIMDBDevCreatedSQL();
		else
			sql = getDBDevCreatedSQL();

		// The instance clause goes after the whole type-specific statement, so it follows
		// skip_alloc or the inmemory type.
		if (isLocalSDCDevice())
			sql += SQLs.getString(", instance={0}", _sdcInstanceName);
		_conn.executeCommand(sql);
		
		// Mirroring and auto expansion name the new device, so they run only after disk init
		// returns; if disk init throws, neither is attempted. The mirror here always uses serial
		// writes and the path from the MIRROR slot.
		if (_ddmirrorchecked)
			_conn.executeCommand(SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''",
					escapeLiteral(_ddname), escapeLiteral(_attrib[DatabaseDeviceSO.MIRROR]), "serial"));
		if (!_growBySize.equals("") || !_maxSize.equals(""))
			setAutoExpansionAttributes(_growBySize, _maxSize);
	}
	
	public void remove()throws SQLException
	{
		useMasterDB();
		_conn.executeCommand(SQLs.getString("exec sp_dropdevice ''{0}''", escapeLiteral(_attrib[DatabaseDeviceSO.NAME])));
	}
	
	/**
	 * Probes once and caches the answer. A version below "15" in string order, such as "12.5.4",
	 * gives false without a query. Otherwise an incomplete disk init is sent from master. If the
	 * server accepts it the answer is false; if it fails, the answer is whether the error text
	 * mentions directio. When the probe runs, the connection is left in master.
	 */
	public boolean isDirectIOSupported()
	{		
		if(_isDirectIOSupported != null)
			return _isDirectIOSupported.booleanValue(); 
				
		// Check if server support 'directio' attribute
		try
		{
			String version = _conn.getVersion();
			
			if (version.compareTo("15") < 0) {
				_isDirectIOSupported = new Boolean(false); 
				return false;
			}			
			
			
			_conn.executeCommand(SQLs.getString("USE {0}",	new String[] { "master" }));
		
			_conn.executeCommand("disk init");

			_isDirectIOSupported = new Boolean(false);
			return false;
		}
		catch(SQLException e)
		{			
			// The error for the incomplete command mentions 'directio' if the server supports it
			_isDirectIOSupported = new Boolean( e != null && e.getLocalizedMessage() != null && e.getLocalizedMessage().toLowerCase().indexOf("directio") != -1);
			
			return _isDirectIOSupported.booleanValue();
		}
	}
	
	public String getDisplayName()
	{
		return _attrib[DatabaseDeviceSO.NAME];
	}
	
	/**
	 * Returns the string as truncated by load, or as last set by setSize.
	 */
	public String getSize()
	{
		return _attrib[DatabaseDeviceSO.SIZE];
	}
	
	public String getUnusedSize()
	{
		return _attrib[DatabaseDeviceSO.UNUSEDSIZE];
	}	

	// The 12.5.4 pages keep the sizes and the default and sync choices they applied.
	private boolean _selecteddefault;
	private boolean _selectedsync;

	public void setSize(String size)
	{
		_attrib[SIZE] = size;
	}

	public void setUnusedSize(String unusedSize)
	{
		_attrib[UNUSEDSIZE] = unusedSize;
	}

	/**
	 * Stores the choice in _selecteddefault only; getSelectedDefault reports the STATUS bit from
	 * the attribute array instead.
	 */
	public void setSelectedDefault(boolean isSelectedDefault)
	{
		_selecteddefault = isSelectedDefault;
	}

	public void setSelectedSync(boolean isSelectedSync)
	{
		_selectedsync = isSelectedSync;
	}
	
	public String getPhysicalName()
	{
		return _attrib[DatabaseDeviceSO.PHYSICALNAME];
	}	
	
	public void setDatabaseDeviceName(String value)
	{
		_ddname = value;
	}
	
	public void setDatabaseDevicePhysicalName(String value)
	{
		_ddphysicalname = value;
	}
	
	/**
	 * Kept in the DEVICENUM slot, which getDBDevCreatedSQL writes as vdevno.
	 */
	public void setDatabaseDeviceNumber(String value)
	{
		_attrib[DatabaseDeviceSO.DEVICENUM] = value;
	}
	
	public void setDatabaseDeviceSize(String value)
	{
		_ddsize = value;
	}
	
	public void setDatabaseDeviceStartingAddress(String value)
	{
		_ddstartingaddress = value;
	}
	
	/**
	 * Stored in the MIRROR slot; create reads it only when setMirrorChecked(true) was called.
	 */
	public void setMirrorPath(String value)
	{
		_attrib[DatabaseDeviceSO.MIRROR] = value;
	}
	
	public void setMirrorChecked(boolean value)
	{
		_ddmirrorchecked = value;
	}
	
	public void setSDCInstanceName(String value)
	{
		_sdcInstanceName = value;
	}
	
	public String getDatabaseDeviceName()
	{
		return _ddname;
	}
	
	public String getDatabaseDevicePhysicalName()
	{
		return _ddphysicalname;
	}
	
	public String getDatabaseDeviceNumber()
	{
		return _attrib[DatabaseDeviceSO.DEVICENUM];
	}
	
	public String getDatabaseDeviceSize()
	{
		return _ddsize;
	}
	
	public String getDatabaseDeviceStartingAddress()
	{
		return _ddstartingaddress;
	}
	
	public String getMirrorPath()
	{
		return _attrib[DatabaseDeviceSO.MIRROR];
	}	
	
	public boolean getMirrorChecked()
	{
		return _ddmirrorchecked;
	}
	
	public String getSDCInstanceName()
	{
		return _sdcInstanceName;
	}
	
	/**
	 * True for any non-empty instance name; null and "" both count as not local.
	 */
	public boolean isLocalSDCDevice()
	{
		if (_sdcInstanceName == null || _sdcInstanceName.length() <= 0)
			return false;
		
		return true;
	}
	
	/**
	 * STATUS is parsed again for every test, so a non-numeric status throws NumberFormatException.
	 * Labels are joined with " | " in the fixed order default, physical, logical, skip header,
	 * dump device, whatever the bit values. Status 6 gives the physical-disk label then the
	 * skip-header label. A status with none of these bits gives "".
	 */
	public String getDeviceType()
	{
		int cnt = 0;
		
		String str = "";
		if((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_DEFAULT_DISK) != 0)
		{
			cnt++;
			str += ASEUtils.getString("MSG_DEFAULT_DISK");
		}
			
		if((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_PHYSICAL_DISK) != 0) 
		{
			if(cnt>0) str += " | ";
			cnt++;
			str += ASEUtils.getString("MSG_PHYSICAL_DISK");
		}
		if((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_LOGICAL_DISK) != 0) 
		{
			if(cnt>0) str += " | ";
			cnt++;
			str += ASEUtils.getString("MSG_LOGICAL_DISK");
		}
		if((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_SKIP_HEADER) != 0) 
		{
			if(cnt>0) str += " | ";
			cnt++;
			str += ASEUtils.getString("MSG_SKIP_HEADER");
		}
		if((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_DUMP_DEVICE) != 0) 
		{
			if(cnt>0) str += " | ";
			cnt++;
			str += ASEUtils.getString("DNAME_DUMPDEVICES");
		}

		return str;
	}
	
	public boolean getSelectedDefault()
	{
		return ((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_DEFAULT_DISK) != 0);
	}
	
	 /**
	  * Tests the 0x4000 bit of STATUS, not the dsync field set by setDatabaseDeviceSync.
	  */
	 public boolean getSelectedSync()
	 {
		return (Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&0x4000) != 0;
	 }
	 
	 public void setDatabaseDeviceSync(boolean value)
	 {
		 _ddselectedsync = value;
	 }
	 
	 public boolean getDatabaseDeviceSync()
	 {		 
		 return _ddselectedsync;
	 }
	 
	 /**
	  * Index DEVICENUM+1 is the STATUS2 slot. Its lowest bit must be set, and the version string
	  * must sort at or above "15".
	  */
	 public boolean getSelectedDirectIO()
	 {					
		 // directio is only available from 15.0 on
		 return ( getConnection().getVersion().compareTo("15") >= 0 &&
	    (Integer.parseInt(_attrib[DatabaseDeviceSO.DEVICENUM+1])&0x1) == 1
	    );
	 }
	 
	 public void setDatabaseDeviceDirectIO(boolean value)
	 {
		 _ddselectedDirectIO = value;
	 }
	 
	 public boolean getDatabaseDeviceDirectIO()
	 {		 
		 return _ddselectedDirectIO;
	 }
	 
	 /**
	  * Derived rather than stored: true only when neither dsync nor directio is selected.
	  */
	 public boolean getDatabaseDeviceCachedIO()
	 {		 
		 return (!_ddselectedsync && !_ddselectedDirectIO);
	 }	 
	 
	 public String getLow()
	 {
		 return _attrib[DatabaseDeviceSO.LOW];
	 }	 

	 public String getHigh()
	 {
		return _attrib[DatabaseDeviceSO.HIGH];
	 }
	 
	 /**
	  * The modify methods do not switch to master themselves. They name the device from the loaded
	  * NAME slot, not from _ddname.
	  */
	 public void modifyDefault(boolean value) throws SQLException
	 {
		String sql = SQLs.getString("exec sp_diskdefault ''{0}'', defaulton", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		
		if(value==false) {
			sql = SQLs.getString("exec sp_diskdefault ''{0}'', defaultoff", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		}
		_conn.executeCommand(sql);
	 }
	 
	 public void modifySync(boolean value) throws SQLException
	 {
		String sql = SQLs.getString("exec sp_deviceattr ''{0}'', dsync, true", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		
		if(value==false) {
			sql = SQLs.getString("exec sp_deviceattr ''{0}'', dsync, false", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		}		
		_conn.executeCommand(sql);
	 }	 

	 public void modifyDirectIO(boolean value) throws SQLException
	 {
		String sql = SQLs.getString("exec sp_deviceattr ''{0}'', directio, true", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		
		if(value==false) {
			sql = SQLs.getString("exec sp_deviceattr ''{0}'', directio, false", escapeLiteral(_attrib[DatabaseDeviceSO.NAME]));
		}		
		_conn.executeCommand(sql);
	 }
	 
	/**
	 * Each mirror check reads a single STATUS bit; isPrimaryDisabled tests
	 * SY_DEV_SECONDARY_MIRROR.
	 */
	public boolean isMirrored()
	{
		return ((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_MIRRORED) != 0);
	}
	
	public boolean isMirroredEnabled()
	{
		return ((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_MIRROR_ENABLED) != 0);
	}
	
	public boolean isPrimaryDisabled()
	{
		return ((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_SECONDARY_MIRROR) != 0);
	}	

	public boolean usesSerialWrites()
	{
		return ((Integer.parseInt(_attrib[DatabaseDeviceSO.STATUS])&SY_DEV_SERIAL_WRITES) != 0);
	}

	public void reMirrorDevice() throws SQLException
	{
		String sql = SQLs.getString("disk remirror name = ''{0}''", escapeLiteral(_attrib[0]));		
		useMasterDB();
		_conn.executeCommand(sql);
	}
	
	/**
	 * Clauses are appended side first, then mode, so both flags give "disk unmirror name= 'd1',
	 * side = 'primary', mode = remove". With neither flag, only the name is sent.
	 */
	public void unMirrorDevice(boolean removeMode, boolean onlyPrimarySide) throws SQLException
	{		
		String removeModeStr = "mode = remove",
			   sideClause = "side = 'primary'"; 
		String comma = ", ", sql = SQLs.getString("disk unmirror name= ''{0}''", escapeLiteral(_attrib[0]));

		if(onlyPrimarySide) sql += (comma + sideClause);
		if(removeMode) sql += (comma + removeModeStr);
		
		useMasterDB();
		_conn.executeCommand(sql);		
	}	
	
	/**
	 * The two branches differ only in the writes option, serial or noserial.
	 */
	public void createMirrorDevice(String mirrorPath, boolean serial) throws SQLException
	{
		String sql ;
		if(serial)
			sql = SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''",
				escapeLiteral(_attrib[0]), escapeLiteral(mirrorPath), "serial");
		else
			sql = SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''",
				escapeLiteral(_attrib[0]), escapeLiteral(mirrorPath), "noserial");
		
		useMasterDB();
		_conn.executeCommand(sql);
	}

	/**
	 * Returns the internal array itself, not a copy, so a caller's changes show up in this object.
	 */
	public Object[] getAttributes()
	{
		return _attrib;
	}
	
	/**
	 * These conversions assume 2 KB pages: 10 MB is 10 / 2 * 1024 = 5120 pages, 1 GB is 524288
	 * pages, and 1024 pages convert back to 2 MB.
	 */
	public double getKBToPageSize(double kb)
	{
		return kb / 2.0;
	}

	public double getPageSizeToKB(double pagesize)
	{
		return pagesize * 2.0;
	}

	public double getMBToPageSize(double mb)
	{
		return getKBToPageSize(mb) * 1024.0; 
	}	
	
	public double getPageSizeToMB(double pagesize)
	{
		return (getPageSizeToKB(pagesize) / 1024.0);
	}
	
	public double getPageSizeToGB(double pagesize)
	{
		return (getPageSizeToMB(pagesize) / 1024.0);
	}
	
	public double getGBToPageSize(double gb)
	{
		return getMBToPageSize(gb) * 1024.0;
	}

	
	/**
	 * Reads the integer in column 1 of the first row returned.
	 */
	public int getMaxCreatableDevices() throws SQLException
	{
		getRSet().open("select value from master.dbo.sysconfigures where config=116");
		getRSet().getNextRow();
		return getRSet().getColumnInt(1);
	}
	
	/**
	 * Keeps column 5 of the last row that sp_configure returns; a value of 0, or no rows at all,
	 * yields true.
	 */
	public boolean isMirrorConfigured() throws SQLException
	{
		int check = 0;

		getRSet().open("exec sp_configure 'disable disk mirroring'");
		while(getRSet().getNextRow())
		{
			check = getRSet().getColumnInt(5);
		}
		getRSet().close();
		
		if(check == 0)
			return true;
		else
			return false;
	}
	
	
	public boolean isResizeApplicable()
	{
		return 
			getConnection().getVersion().compareTo("12.5.0.1") >= 0 &&
			getConnection().hasSARole()&& !isIMDBDevice();
				
	}
	
	/**
	 * The size is written with Double.toString plus an M suffix, so 100 becomes size = '100.0M'.
	 * skip_alloc is added when setSkipAlloc(true) was called.
	 */
	public void increaseDiskSize(double sizeMB) throws SQLException
	{
		useMasterDB();
		String sql = SQLs.getString("disk resize name = ''{0}'' , size = ''{1}M'' {2}", escapeLiteral(getName()), 
		Double.toString(sizeMB) , _isSkipAlloc ? ", skip_alloc = true" : "");
		_conn.executeCommand(sql);		
	}
	
	/**
	 * Returns the first row's char_value, or null when no row matches; getPolicies falls back to
	 * it when a device has no growby row.
	 */
	public String getDefaultGrowBySize() throws SQLException
	{
		getRSet().open("select char_value from master..sysattributes where class" +
				" = 19 and attribute = 71 and object_type = 'DV' and object_cinfo = 'default' and object = 4");
		while(getRSet().getNextRow())
		{
			return getRSet().getColumnString(1);
		}
		return null;
	}
	
	/**
	 * Builds the argument tail for sp_dbextend set. An empty growby gives null followed by the
	 * quoted max size. An empty or null max size gives only the quoted growby. Otherwise both are
	 * given, e.g. '50M','500M'. A null growby throws NullPointerException before any SQL is sent.
	 */
	public void setAutoExpansionAttributes(String growby , String maxsize) throws SQLException
	{
		String autoExpSize="";
		if(growby.equals(""))
			autoExpSize = "null ," + "'" + escapeLiteral(maxsize) +"'";
		else if(maxsize == null || maxsize.equals(""))
			autoExpSize = "'" + escapeLiteral(growby) + "'";
		else
			autoExpSize = "'" + escapeLiteral(growby) + "'" + ",'" + escapeLiteral(maxsize) +"'";
		String sql = SQLs.getString("exec sp_dbextend ''set'', ''device'',''{0}'',{1}", escapeLiteral(getName()), autoExpSize);
		_conn.executeCommand(sql);
	}

	public void setMaxSize (String maxsize)
	{
		_maxSize = maxsize;
	}
	
	public void setGrowBySize(String growBySize)
	{ 
		_growBySize = growBySize;
	}
	
	/**
	 * The 12.5.4 forms, which take the grow-by and maximum sizes set before.
	 */
	public void setAutoExpansionAttributes() throws SQLException
	{
		setAutoExpansionAttributes(_growBySize, _maxSize);
	}

	public void modifyAutoExpansionAttributes() throws SQLException
	{
		modifyAutoExpansionAttributes(_growBySize, _maxSize);
	}

	/**
	 * Cached after the first call. A version below "12.5.1" in string order gives false at once;
	 * otherwise both the SA role and the installed expansion procedure are required.
	 */
	public boolean isAutoExpansionApplicable() throws SQLException
	{
		if(_isAutoExpansionApplicable != null)
			return _isAutoExpansionApplicable.booleanValue(); 
		
		if (_conn.getVersion().compareTo("12.5.1") < 0) {
			_isAutoExpansionApplicable = new Boolean(false); 
			return false;
		}	
			
		if(_conn.hasSARole() && _conn.isExpansionProcedureInstalled())
				_isAutoExpansionApplicable = new Boolean(true); 
		else 
			_isAutoExpansionApplicable = new Boolean(false); 
	
		return _isAutoExpansionApplicable.booleanValue();
	}	

	public void clearPolicies() throws SQLException
	{
		String sql = SQLs.getString("exec sp_dbextend ''clear'', ''device'',''{0}''", escapeLiteral(getName()));
		_conn.executeCommand(sql);
	}
	
	/**
	 * Rows from sp_dbextend list count only when their name column equals this device's name. A
	 * growby row adds {"g", value} and a maxsize row adds {"m", value}. If no growby row was seen,
	 * a final {"d", default} entry is appended, whose value may be null.
	 */
	public Vector getPolicies() throws SQLException
	{
		Vector data = new Vector();
		boolean	defaultPolicy = true;
		
		String sqlStr = SQLs.getString("exec sp_dbextend ''list'', ''device'', ''{0}'' ", escapeLiteral(getName()));
		getRSet().open(sqlStr);
		
		while(getRSet().getNextRow())
		{
			if(getRSet().getColumnString("name").equals(getName()))
			{
				if(getRSet().getColumnString("item").equals("growby"))
				{
					data.add(new String[]{"g", getRSet().getColumnString("value")});
					defaultPolicy = false;
				}
				
				if(getRSet().getColumnString("item").equals("maxsize"))
				{
					data.add(new String[]{"m", getRSet().getColumnString("value")});
				}
			}
		}
		
		// getDefaultGrowBySize reopens the same result set, which happens only after the loop
		// above has read every row.
		if(defaultPolicy)
			data.add(new String[]{"d", getDefaultGrowBySize()});
		
		return data;
	}
	
	/**
	 * Issues one sp_dbextend modify call per non-empty value, growby first. Empty strings are
	 * skipped, and a null argument throws before the call it belongs to.
	 */
	public void modifyAutoExpansionAttributes(String growby , String maxsize) throws SQLException
	{
		
		if (!growby.equals("")){
			String autoExpSize = "'growby', " + "'" + escapeLiteral(growby) +"'";
			String sql = SQLs.getString("exec sp_dbextend ''modify'', ''device'',''{0}'',{1}", escapeLiteral(getName()), autoExpSize);
			_conn.executeCommand(sql);
		}
		
		if (!maxsize.equals("")){
			String autoExpSize = "'maxSize', " + "'" + escapeLiteral(maxsize) +"'";
			String sql = SQLs.getString("exec sp_dbextend ''modify'', ''device'',''{0}'',{1}", escapeLiteral(getName()), autoExpSize);
			_conn.executeCommand(sql);
		}
		
	}
	
	
	public String getDisplayType()
	{	
		if(isIMDBDevice())
			return ASEUtils.getString("DNAME_IM_DATABASE_DEVICE");
		else
			return ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE");	
	}
	
	/**
	 * Returns a pattern, not runnable SQL: the caller fills {0} with a divisor for the device's
	 * page range and {1} with a database name. From "15" on, usages are joined to devices by
	 * vdevno, and in-memory devices are picked by a STATUS2 bit instead of status & 2. Older
	 * servers match a usage by its vstart falling inside the device's low-high range.
	 */
	public String getDBDeviceInfoSQL()
	{
		if(getConnection().getVersion().compareTo("15") >= 0)
		{
			if(isIMDBDevice())
				return "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status2&8=8 and a.type = ''E'' and a.number = 1 order by 1";
			else
				return "select d.name, (d.high - d.low + 1) / {0}, convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), u.segmap from master.dbo.sysusages u, master.dbo.spt_values a, master.dbo.sysdevices d where d.vdevno = u.vdevno and u.dbid = db_id( ''{1}'' ) and d.status & 2 = 2 and a.type = ''E'' and a.number = 1 order by 1";	
		}
		else
		{
			return "select d.name, (d.high - d.low + 1) / {0}, " +
						"convert(int, round(a.low * (convert(float, u.size)/1048576), 0)), " +
						"u.segmap " +
						"from master.dbo.sysusages u, master.dbo.spt_values a, " +
						"master.dbo.sysdevices d " +
						"where d.low <= u.vstart " +
						"and d.high >= u.size + u.vstart -1 " +
						"and u.dbid = db_id( ''{1}'' ) " +
						"and d.status & 2 = 2 " +
						"and a.type = ''E'' " +
						"and a.number = 1 " +
						"order by 1";
		}
	}
	
	/**
	 * Lists only devices with cntrltype 0, ordered by device number. Below "15", the number is
	 * derived from the low column through a spt_values row instead of read from vdevno. exists
	 * reads each returned row as a String array with the name first.
	 */
	public Vector getDeviceData() throws SQLException
	{	
		if(getConnection().getVersion().compareTo("15") >= 0)
		{
			return Utility.openQuery2(
					"select name, vdevno from master.dbo.sysdevices where cntrltype = 0 order by vdevno", _conn);
		}
		else
		{
			return Utility.openQuery2(
				"select d.name, DEVICENUM=convert(tinyint, substring(convert(binary(4)," +
				"d.low),v.low,1)) " +
				"from master.dbo.sysdevices d, master.dbo.spt_values v " +
				"where v.type = 'E' and v.number = 3 and d.cntrltype = 0 order by DEVICENUM", _conn);
		}	
	}
	
	/**
	 * Gets a connection to the named instance through SDCInstancesCtrSO and returns null when
	 * there is none. The query then runs on that connection with its own result set, which is
	 * closed afterwards. Names come back trimmed, one per segment that maps onto this device in
	 * the database.
	 */
	public String[] getSegment(String serverName, String databaseName) throws SQLException
	{
		new SDCInstancesCtrSO(getConnection()).initLocalConnections();
		ASConnection conn = SDCInstancesCtrSO.getLocalConnection(getConnection().getServerServerName(), serverName);

		if (conn == null)
			return null;

		ASResultSet rset = new ASResultSet(conn);
		// The segmap test isolates bit number S.segment. The divisor is 2 for odd segments and 1
		// for even ones, times 2 to the power of the even part. For segment 3 that is 2 * 4 = 8,
		// so the test reads bit 3 of segmap.
		rset.open(SQLs.getString("select distinct S.name from " +
					"master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S " + 
					"where U.dbid=db_id(''{0}'') " +
					"and (D.status&2=2 or D.status2&8=8) " +	
					"and ((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1=1 " +
					"and D.vdevno=U.vdevno " +	
					"and D.name=''{1}''", databaseName, escapeLiteral(getName())));
	
		Vector vData = new Vector();
		
		while (rset.getNextRow())
		{
			vData.addElement(rset.getColumnsAsArray()[0].trim());
		}
		
		rset.close();
		
		String[] names = new String[vData.size()];
		for(int i=0; i<vData.size(); i++)
		{
			names[i] = (String)vData.elementAt(i);
		}		
		return names;
	}
	
	/**
	 * Cached only once a non-null value is read; if the query returns no row or a null, the next
	 * call queries again.
	 */
	public String getQuorumDevicePath() throws SQLException 
	{
		if (_quorumDevicePath == null) {
			getRSet().open("select @@quorum_physname");
			
			if (getRSet().getNextRow()) {
				_quorumDevicePath = getRSet().getColumnString(1);
			}
			getRSet().close();	
		}
		
		return _quorumDevicePath;
	}

	/**
	 * The same segment lookup, run on this object's own connection and result set. Servers below
	 * "15" match usages to the device by address range instead of by vdevno.
	 */
	public String[] getSegment(String databaseName) throws SQLException
	{
        String sql = "" ;
		if(getConnection().getVersion().compareTo("15") >= 0)
		{
			
			sql = "select distinct S.name from " +
					"master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S " + 
					"where U.dbid=db_id(''{0}'') " +
					"and (D.status&2=2 or D.status2&8=8) " +	
					"and ((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1=1 " +
					"and D.vdevno=U.vdevno " +	
					"and D.name=''{1}''";
	
		}
		else
		{
			sql = "select distinct S.name from " +
				"master.dbo.sysusages U, master.dbo.sysdevices D, {0}.dbo.syssegments S " + 
				"where U.dbid=db_id(''{0}'') " +
				"and D.status&2=2 " +
				"and D.low <= U.vstart " +
				"and D.high >= U.vstart+(U.size - 1) " +
				"and ((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1 = 1 " +
				"and D.name=''{1}''";
		}
		
		getRSet().open(SQLs.getString(sql , databaseName, escapeLiteral(getName())));
			
		Vector vData = new Vector();
		
		while (getRSet().getNextRow())
		{
			vData.addElement(getRSet().getColumnsAsArray()[0].trim());
		}
		
		getRSet().close();
		
		String[] names = new String[vData.size()];
		
		for(int i=0; i<vData.size(); i++)
		{
			names[i] = (String)vData.elementAt(i);
		}
		
		return names;
	}
	
	public Vector getDatabaseList() throws SQLException
	{
		Vector vData = new Vector();
		String sql = "";
		
		// Query columns: name, dbid (not displayed), used size, owner login.
		// Each row keeps name, owner and used size.
		
		if(getConnection().getVersion().compareTo("15") >= 0)
		{	
			sql= "select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) " +
					"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c " +
					"where (a.dbid=b.dbid) " +
					"and b.vdevno = c.vdevno " +
					"and (c.name=''{0}'') " +
					"and ((a.status&0x20)=0) " +
	                "and ((a.status&0x100)=0) " +
	                "group by a.name";
		}
		else
		{
			sql= "select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) " +
					"from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c " +
					"where (a.dbid=b.dbid) " +
					"and (b.vstart<=c.high) " +
					"and (b.vstart>=c.low) " +
					"and (c.name=''{0}'') " +
					"and ((a.status&0x20)=0) " +
	                "and ((a.status&0x100)=0) " +
	                "group by a.name";
		}
		
		// {1} receives the MB-to-page factor, so sum(b.size) comes back in MB; with a factor of
		// 512, 5120 pages give 10.
		getRSet().open( SQLs.getString(sql , 
										new Object[] { escapeLiteral(getName()), 
						Utility.getMBToPageSize(_conn) + "" } ) );
		
		while (getRSet().getNextRow())
		{
			String[] columnData = getRSet().getColumnsAsArray();
			Vector v = new Vector();
			
			v.addElement(columnData[0].trim());
			v.addElement(columnData[3].trim());
			v.addElement(columnData[2].trim());
			vData.addElement(v);
		}
		
		getRSet().close();
		
		return vData;
	}
	
	/**
	 * Deletion is offered only to connections that hold the SA role.
	 */
	public boolean enableDelete()
	{
		return _conn.hasSARole();
	}
	
	public boolean isSkipAllocApplicable()
	{
		return getConnection().getVersion().compareTo("15.0.2") >= 0;		
	}
	
	public void setSkipAlloc(boolean isSkipAlloc)
	{
		_isSkipAlloc = isSkipAlloc;
	}
	
	public boolean isSkipAlloc()
	{
		return _isSkipAlloc;
	}

	/**
	 * Looks the name up as a regular device (type 1), then as an in-memory device (type 2),
	 * through DatabaseDevicesCtrSO. It returns the first match, or null when neither lookup yields
	 * an element.
	 */
	public DatabaseDeviceSO findObject() throws SQLException {
		DatabaseDevicesCtrSO ddCtrl = new DatabaseDevicesCtrSO(getConnection());
		Object[] device = new Object[1];
		device[0] = this.getName();
		Object returnObj = null;
		
		// look the device up as a regular device first, then as an in-memory device
		ddCtrl.setDatabaseDeviceType(1);
		List devices = ddCtrl.open(1, device);
		if (null != devices && !devices.isEmpty()) {
			returnObj = devices.get(0);
			if (null != returnObj)
				return (DatabaseDeviceSO)returnObj;
		}
		
		ddCtrl.setDatabaseDeviceType(2);
		devices = ddCtrl.open(1, device);
		if (null != devices && !devices.isEmpty()) {
			returnObj = devices.get(0);
			if (null != returnObj)
				return (DatabaseDeviceSO)returnObj;
		}
		
		return  (DatabaseDeviceSO)returnObj;
		}
	public Vector getDBListwithServerInstanceInfo() throws SQLException
	{	
		Vector vData = new Vector();
		
		// Each row keeps instance name and database name, for online instances only
		getRSet().open("select i.name, d.name, i.engines_online from master.dbo.sysinstances i, master.dbo.sysdatabases d where i.id = d.instanceid union select @@instancename, name, 1 from master.dbo.sysdatabases where instanceid = null" );
		
		while (getRSet().getNextRow())
		{
			String[] columnData = getRSet().getColumnsAsArray();
			Vector v = new Vector();
			
			if(columnData[2].trim().equals("1"))
			{
				v.addElement(columnData[0].trim());
				v.addElement(columnData[1].trim());
				
				vData.addElement(v);
			}
		}
		
		getRSet().close();
		
		return vData;
	}	
	
	        /**
       * Determines whether this device exists on the server.
       *
       * @throws SQLException
       *                  if the device list cannot be read from the server.
       */
      public boolean exists() throws SQLException
      {
          Vector devices = getDeviceData();
          
          // Exact, case-sensitive name comparison; the scan stops at the first match.
          for(int i = 0; i < devices.size(); i++)
          {
              String name =  ((String[])devices.elementAt(i))[0];
              
              if (this.getName().equals(name))
                  return true;
          }
          return false;
      }
      

	/**
	 * Returns a two-element array. Both entries are null when the connection is not a cluster or
	 * the device is instance-local. It returns {true, failure message} when there is no server
	 * object or it is not UAF-monitored. Otherwise the server's own result is returned, and if
	 * that call throws, both entries stay null.
	 */
	public Object[] getIOFencingCheckResult(String operation) {
		Object[] res =  new Object[2];
		res[0] = null;
		res[1] = null;
		
		if(!_conn.isCluster() || isLocalSDCDevice()) 
			return res;
		
		ServerSO serverSO = (ServerSO)ContainerViewBO.getServerBO(getConnection()).getSO();
		
		if(null == serverSO || !serverSO.isUAFMonitored()){
			res[0] = new Boolean(true);
			res[1] = ASEUtils.getString("SDC_MSG_IOFENCING_OPERATION_FAILED");			
			return res;
		}
		
		try
		{
			res = serverSO.getIOFencingCheckResult(operation);
		}
		catch(Exception ce) {return res;}						
		
		return res;
	}

	/**
	 * Null means no answer: not a cluster, an instance-local device, no monitored server object,
	 * or a call that threw.
	 */
	public Boolean isManagedByVCS(String clusterResource) {
		Boolean returnValue = null;
		
		if(!_conn.isCluster() || isLocalSDCDevice()) 
			return returnValue;
		
		ServerSO serverSO = (ServerSO)ContainerViewBO.getServerBO(getConnection()).getSO();
		
		if(null == serverSO || !serverSO.isUAFMonitored()){			
			return returnValue;
		}
		
		try
		{
			returnValue = serverSO.isManagedByVCS(clusterResource);
		}
		catch(Exception ce) {return returnValue;}						
		
		return returnValue;		
	}
	
	public void setDatabaseDeviceType(int value)
	{
		_databaseDeviceType = value;
	}
	
	public int getDatabaseDeviceType()
	{
		return _databaseDeviceType;
	}	
	
	/**
	 * Type 2 counts as in-memory only when the connection reports in-memory databases as
	 * applicable; otherwise every device is treated as regular.
	 */
	public boolean isIMDBDevice()
	{
		if(_conn.isIMDBApplicable())
			return (_databaseDeviceType == 2);
		
		return false;
	}
}
