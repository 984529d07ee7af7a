/*
 * Represents one dump device in master and runs the system procedures that add, drop or convert
 * it. DumpDevicesCtrSO passes a catalog row to load, and its type code decides the device type
 * that getCapacity and create branch on. Creating a new device instead relies on
 * setDumpDeviceName, setPath and setCapacityText being called first. Every command switches to
 * master before it runs.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;

/**
 * Dump Device SO
 * 
 */
public class DumpDeviceSO extends ASEBaseItemSO{
	
	/**
	 * Only create reads this field; getDumpDeviceName returns the object name instead.
	 */
	private  String _dumpDeviceName;
	private  String _capacity;
	private  String _physicalName;
	private  String _ddpath = "";
	private  String _ddcapacitytext = "";
	
	boolean _diskselected = false;
	
	/**
	 * Positions shared by load's input row and getAttributes' output: name, type code, capacity
	 * and physical name.
	 */
	protected static final int NAME	     = 0;
	private int TYPE      = 1;
	private int CAPACITY  = 2;
	private int PHYNAME   = 3;
	
	public static final String DISK_TYPE  = "Disk Dump Device";
	public static final String TAPE_TYPE  = "Tape Dump Device";
	public static final String ARCHIVEDB_TYPE = "Archive DB Dump Device";
	
	/**
	 * Defaults to disk, so an object that was never loaded or given a type creates a disk device.
	 */
	private String _deviceType = "Disk Dump Device";
	
	/**
	 * Construct
	 */
	public DumpDeviceSO(ASConnection conn, String name){
		super(conn, name);
	}
	
	/**
	 * Constructor
	 * 
	 * @param conn
	 */
	public DumpDeviceSO(ASConnection conn){
		super(conn);
	}
	
	/**
	 * Load the attributes
	 */
	public void load(Object attrs){
    	// Expects the controller's String[] of name, cntrltype, high/32 and phyname; the name slot
    	// is skipped because the constructor already took it.
    	String[] cols = (String[])attrs;
    	setDeviceType(cols[TYPE]);
    	_capacity = cols[CAPACITY];
		_physicalName = cols[PHYNAME];
			    			  	
	}
	
	/**
	 * Create dump device
	 */
	public void create() throws SQLException {
		
		useMasterDB();

		
		// An archive database type matches neither branch, so create issues nothing for it.
		if (getDeviceType().equals("Disk Dump Device")){
			String sql = SQLs.getString("exec sp_addumpdevice ''disk'', ''{0}'', ''{1}''", 
							quoteLiteral(_dumpDeviceName), quoteLiteral(_ddpath));
			_conn.executeCommand(sql);
		}
		else if (getDeviceType().equals("Tape Dump Device")){
			// The capacity text is inserted without quotes, as a numeric argument.
			String sql = SQLs.getString("exec sp_addumpdevice ''tape'', ''{0}'', ''{1}'', {2}", 
						 quoteLiteral(_dumpDeviceName), quoteLiteral(_ddpath), _ddcapacitytext);
			_conn.executeCommand(sql);
		}
	  
	}
	
	/**
	 * Find DumpDeviceSO
	 * 
	 * @exception SQLException
	 */	
	public DumpDeviceSO findObject() throws SQLException{
		DumpDevicesCtrSO ctr = new DumpDevicesCtrSO(getConnection());
		// Column 1 orders by name; the name is used as a like pattern, so % or _ can match another
		// device, and the first row returned wins.
		List ddi = ctr.open(1, new Object[]{getName()});
		return ddi.isEmpty() ? null : (DumpDeviceSO)ddi.get(0);
	}
	
	/**
	 * Mark transaction log as an archive database
	 * Do the following:
	 *     - remove disk as a dump device
	 *     - add the disk as an archive database dump device
	 */
	public void markArchive() throws SQLException{
		// Drops the device, then re-adds the same name and physical path as an archive database
		// device, so load must already have set the physical name.
		useMasterDB();
		
		// Remove disk as dump device
		remove();
	
		//Add physicalname as an archive database dump device
		String sql_add = SQLs.getString("exec sp_addumpdevice ''archive database'', ''{0}'', ''{1}''", 
							quoteLiteral(getName()), quoteLiteral(_physicalName));
		_conn.executeCommand(sql_add);
	}
	 	
	/**
	 * Remove dump device
	 */
	public void remove() throws SQLException{
		useMasterDB();
		String sql = SQLs.getString("exec sp_dropdevice ''{0}''", quoteLiteral(getName()));
		_conn.executeCommand(sql);	
	}
	
	private static String quoteLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Return device type
	 * @return
	 */
	public String getDeviceType() {
		return _deviceType;
	}
	
	/**
	 * Return capacity column, If Disk or Archive DB Dump Device, return "NA"
	 * 
	 * @return String
	 */
	public String getCapacity()	{
		// Disk and archive devices report NA; tape devices report the high/32 value read from
		// sysdevices.
		return (getDeviceType().equals("Disk Dump Device") || getDeviceType().equals("Archive DB Dump Device")) ? "NA" : _capacity;
	}

	/**
	 * Return physical name
	 * @return String
	 */
	public String getPhysicalName() {
		return _physicalName;
	}
	
    public void setPath(String path){
    	_ddpath = path;
    }
    
    public void setCapacityText(String capacity){
    	_ddcapacitytext = capacity;
    }
    
    public String getPath(){
    	return _ddpath;
    }
    
    public String getCapacityText(){
    	return _ddcapacitytext;
    }
    
    public void setDeviceType(String types){
    	// The name tapedump1 is typed as tape before the code is parsed; otherwise 2 means disk
    	// and any value besides 0 and 2 means tape. A non-numeric code throws
    	// NumberFormatException.
    	if(getDumpDeviceName().equals("tapedump1")){
    		_deviceType = TAPE_TYPE;
    	}else if(Integer.parseInt(types) == 2){
			_deviceType = DISK_TYPE;
		}else if(Integer.parseInt(types) == 0){
			_deviceType = ARCHIVEDB_TYPE; // cntrltype 0: archive database device
		}else{
			_deviceType = TAPE_TYPE;
		}		
    }
    
    public void setDumpDeviceName(String name){
    	_dumpDeviceName = name;
    }
    
    public String getDumpDeviceName(){
    	return getName();
    }
    
	public Object[] getAttributes(){
		// Same index order as load, but slot 1 holds the type label rather than the numeric code,
		// and capacity may be NA.
		String[] attrs = new String[4];
		attrs[NAME]      = getName();
		attrs[TYPE]      = getDeviceType();
		attrs[CAPACITY]  = getCapacity();
		attrs[PHYNAME]   = _physicalName;
				
		return attrs;		
	}
	
	/***
	 * Get the print type
	 */
	public String getDisplayType() {
		return ASEUtils.getString("MSG_DUMP_DEVICE_TYPE");
	}
	

	/**
	 * Check whether the user has ENABLE_DELETE privileges for this object
	 * 
	 */
	public boolean enableDelete() {
		// Deletion is offered only when the connection holds the sa role.
		return _conn.hasSARole();
		
	}
}
