/*
 * Wraps one server disk device and issues the commands that create, drop, mirror, resize and set
 * auto-expansion policies for it. A container loads each instance by passing a nine-column row to
 * load. After that, the getters and status-bit checks read that array through the NAME..DEVICENUM
 * indices. For a new device, the setters fill the _dd fields and the device-number and mirror
 * slots of the array before create builds its disk init command. Queries share the inherited
 * _rset, so each one opens, reads and finishes with it before the next starts.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public class DatabaseDeviceSO extends ASEBaseItemSO {

    /**
     * Row values are indexed by the constants below, in the column order of the device query. The
     * array starts as nine nulls, so the device-number and mirror setters can fill their slots
     * before any load.
     */
    private String[]    _attrib                 = new String[9];
    private String   _ddname;
    private String   _ddphysicalname;
    private String   _ddsize;
    private String   _ddstartingaddress;
    private boolean  _ddmirrorchecked;
    private boolean  _selecteddefault;
    private boolean  _selectedsync;
    /**
     * Defaults to true, so create adds the dsync=false clause only after
     * setDatabaseDeviceSync(false).
     */
    private boolean  _ddselectedsync=true;
    /**
     * An empty string means unset for this field and for _maxSize; create and
     * modifyAutoExpansionAttributes act only on non-empty values.
     */
    private String _growBySize="";
    private String _maxSize="" ;
    /**
     * Null until isAutoExpansionApplicable first runs; after that it holds the cached answer.
     */
    private Boolean _isAutoExpansionApplicable;

    public static final int NAME            = 0;
    public static final int SIZE            = 1;
    public static final int UNUSEDSIZE      = 2;
    public static final int PHYSICALNAME    = 3;
    public static final int STATUS          = 4;
    public static final int MIRROR          = 5;
    public static final int LOW             = 6;
    public static final int HIGH            = 7;
    public static final int DEVICENUM       = 8;

    /**
     * These masks are tested against the integer in the STATUS slot. Each check parses that string
     * again, so a non-numeric status throws NumberFormatException.
     */
    private final int   SY_DEV_DEFAULT_DISK     = 0x1;
    private final int   SY_DEV_PHYSICAL_DISK    = 0x2;
    private final int   SY_DEV_SKIP_HEADER      = 0x4;
    private final int   SY_DEV_LOGICAL_DISK     = 0x8;
    private final int   SY_DEV_DUMP_DEVICE      = 0x10;
    private final int   SY_DEV_SERIAL_WRITES    = 0x20;
    private final int   SY_DEV_MIRRORED         = 0x40;
    private final int   SY_DEV_READS_MIRRORED   = 0x80;
    private final int   SY_DEV_SECONDARY_MIRROR = 0x100;
    private final int   SY_DEV_MIRROR_ENABLED   = 0x200;


    public DatabaseDeviceSO(ASConnection conn, String name) {
        super(conn, name);
    }

    /**
     * Keeps the caller's array itself and truncates, without rounding, SIZE and UNUSEDSIZE to two
     * decimals, e.g. "20.00000" becomes "20.00". An empty UNUSEDSIZE is replaced by SIZE. If SIZE
     * has fewer than two digits after the dot, or an entry is null, the exception is caught and
     * the remaining steps are skipped; so a SIZE of "20.5" stays as it is and UNUSEDSIZE is not
     * touched.
     */
    public void load(String[] attrib) {
        _attrib = attrib;
        try {
            int idx = _attrib[1].indexOf(".");
            if (idx != -1) {     // keep two decimal places
                _attrib[1] = _attrib[1].substring(0, idx + 3);
            }

            idx = _attrib[2].indexOf(".");
            if (idx != -1) {     // keep two decimal places
                _attrib[2] = _attrib[2].substring(0, idx + 3);
            } else if (_attrib[2].equals("")) {
                _attrib[2] = _attrib[1];
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requires the name, physical name, device number and size setters to have been called, and
     * switches to master first. vstart is appended only for a non-empty starting address. When
     * mirroring is checked, a second command mirrors the new device to the path in the MIRROR slot
     * with serial writes. Auto-expansion is set last, and only if a growby or maximum size was
     * given.
     */
    public void create() throws SQLException {
        useMasterDB();
        String query = SQLs.getString("disk init name=''{0}'', physname=''{1}'', vdevno={2}, size={3}, cntrltype=0", new String[] {_ddname, _ddphysicalname, _attrib[DEVICENUM], _ddsize});
        if (_ddstartingaddress != null && !_ddstartingaddress.equals("")) {
            query += SQLs.getString(", vstart={0}", _ddstartingaddress);
        }
        if (!_ddselectedsync) {
            query += ", dsync=false";
        }
        _conn.executeCommand(query);
        if (_ddmirrorchecked == true) {
            query = SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''", _ddname, _attrib[MIRROR], "serial");
            _conn.executeCommand(query);
        }
        // set the auto-expansion attributes now
        if (!_maxSize.equals("")|| !_growBySize.equals("")) {
            setAutoExpansionAttributes();
        }
    }

    /**
     * Drops the device by the loaded NAME slot, not by _ddname, so it applies to devices filled
     * through load.
     */
    public void remove() throws SQLException {
        useMasterDB();
        String query = SQLs.getString("sp_dropdevice ''{0}''", _attrib[NAME]);
        _conn.executeCommand(query);
    }

    public String getDisplayName() {
        return _attrib[NAME];
    }

    public String getSize() {
        return _attrib[SIZE];
    }

    public String getUnusedSize() {
        return _attrib[UNUSEDSIZE];
    }

    public String getPhysicalName() {
        return _attrib[PHYSICALNAME];
    }

    public void setDatabaseDeviceName(String deviceName) {
        _ddname = deviceName;
    }
    public void setDatabaseDevicePhysicalName(String physicalName) {
        _ddphysicalname = physicalName;
    }
    public void setDatabaseDeviceNumber(String deviceNumber) {
        _attrib[DEVICENUM] = deviceNumber;
    }
    public void setDatabaseDeviceSize(String deviceSize) {
        _ddsize = deviceSize;
    }
    public void setDatabaseDeviceStartingAddress(String deviceStartingAddress) {
        _ddstartingaddress = deviceStartingAddress;
    }
    public void setMirrorPath(String mirrorPath) {
        _attrib[MIRROR] = mirrorPath;
    }
    public void setMirrorChecked(boolean mirrorChecked) {
        _ddmirrorchecked = mirrorChecked;
    }
    public String getDatabaseDeviceName() {
        return _ddname;
    }
    public String getDatabaseDevicePhysicalName() {
        return _ddphysicalname;
    }
    public String getDatabaseDeviceNumber() {
        return _attrib[DEVICENUM];
    }
    public String getDatabaseDeviceSize() {
        return _ddsize;
    }
    public String  getDatabaseDeviceStartingAddress() {
        return _ddstartingaddress;
    }
    public String getMirrorPath() {
        return _attrib[MIRROR];
    }
    public boolean getMirrorChecked() {
        return _ddmirrorchecked;
    }
    
    /**
     * Builds a label list from the status bits in a fixed order (default, physical, logical, skip
     * header, dump), joined with " | ". For example, status 3 yields the default-disk label, then
     * " | ", then the physical-disk label. Returns "" when none of these bits is set; ctr only
     * decides whether a separator is needed.
     */
    public String getDeviceType() {
        int ctr = 0;
        String str = "";
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_DEFAULT_DISK) != 0){
            ctr++;
            str += MessageText.getString("MSG_DEFAULT_DISK");
        }
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_PHYSICAL_DISK) != 0) {
            if(ctr > 0) str += " | ";
            ctr++;
            str += MessageText.getString("MSG_PHYSICAL_DISK");
        }
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_LOGICAL_DISK) != 0) {
            if(ctr > 0) str += " | ";
            ctr++;
            str += MessageText.getString("MSG_LOGICAL_DISK");
        }
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_SKIP_HEADER) != 0) {
            if(ctr > 0) str += " | ";
            ctr++;
            str += MessageText.getString("MSG_SKIP_HEADER");
        }
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_DUMP_DEVICE) != 0) {
            if(ctr > 0) str += " | ";
            ctr++;
            str += MessageText.getString("DNAME_DUMPDEVICES");
        }

        return str;
    }

    /**
     * Despite its name this returns nothing. It copies the default-disk bit into _selecteddefault,
     * which getSelectedDefault reports until setSelectedDefault overwrites it.
     */
    public void isSelectedDefault() {
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_DEFAULT_DISK) != 0) {
            _selecteddefault = true;
        } else {
            _selecteddefault = false;
        }
    }

    public boolean getSelectedDefault() {
       return _selecteddefault;
    }

    public void setSelectedDefault(boolean isSelectedDefault) {
       _selecteddefault = isSelectedDefault;
    }
    
    
    /**
     * Follows the same pattern as isSelectedDefault, but tests the bit given by the literal mask
     * and stores the result in _selectedsync for getSelectedSync.
     */
    public void isSelectedSync() {
    	  if ((Integer.parseInt(_attrib[STATUS]) & 0x00004000) != 0) {
              _selectedsync = true;
          } else {
              _selectedsync = false;
          }
     
    }

    public boolean getSelectedSync() {  	 
         	return _selectedsync;
    }
    

        public void setSelectedSync(boolean isSelectedSync) {
        _selectedsync = isSelectedSync;
    }

        
        public void setDatabaseDeviceSync(boolean isDatabaseDeviceSync) { 
        	_ddselectedsync = isDatabaseDeviceSync;
        }
        
    public String getLow() {
        return _attrib[LOW];
    }

    public String getHigh() {
        return _attrib[HIGH];
    }

    public void modifyDefault(boolean isDefault2) throws SQLException {
        if (isDefault2) {
            String query = SQLs.getString("sp_diskdefault {0}, defaulton",_attrib[NAME]);
            _conn.executeCommand(query);
        } else {
            String query = SQLs.getString("sp_diskdefault {0}, defaultoff",_attrib[NAME]);
            _conn.executeCommand(query);
        }
    }

    /**
     * Sets the dsync attribute of the loaded device to true or false, with one sp_deviceattr
     * command either way.
     */
    public void modifySync(boolean isSync) throws SQLException { 
         
    	 if (isSync) {
    		 String query = SQLs.getString("sp_deviceattr {0}, dsync, true",_attrib[NAME]);
             _conn.executeCommand(query);
        } else { 
        	String query = SQLs.getString("sp_deviceattr {0}, dsync, false",_attrib[NAME]);
            _conn.executeCommand(query);
        }
   }
    
    public boolean isMirrored() {
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_MIRRORED) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isMirroredEnabled() {
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_MIRROR_ENABLED) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrimaryDisabled() {
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_SECONDARY_MIRROR) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean usesSerialWrites() {
        if ((Integer.parseInt(_attrib[STATUS]) & SY_DEV_SERIAL_WRITES) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public void reMirrorDevice() throws SQLException {
        useMasterDB();
        String query = SQLs.getString("disk remirror name = ''{0}''", _attrib[NAME]);
        _conn.executeCommand(query);
    }

    /**
     * Appends options after the name in a fixed order: ispring adds side = 'primary' first, then
     * retainSecondavice adds mode = remove. With both true the command ends in ", side =
     * 'primary', mode = remove"; with both false only the name is sent.
     */
    public void unMirrorDevice(boolean retainSecondavice, boolean ispring) throws SQLException {
        String comma = ", ";

        String removeFlag = "mode = remove";
        String sidePart = "side = 'primary'";

        String query = SQLs.getString("disk unmirror name= ''{0}''", _attrib[NAME]);

        if (ispring) {
        	query += comma + sidePart;
        }

        if (retainSecondavice) {
	        query += (comma + removeFlag);
	    }
	    
        useMasterDB();
        _conn.executeCommand(query);
    }

    /**
     * Mirrors the loaded device to the given path; isSerial chooses serial or noserial writes.
     */
    public void createMirrorDevice(String name, boolean isSerial) throws SQLException {
        String query = null;
        if(isSerial)
            query = SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''", _attrib[NAME], name, "serial");
        else
            query = SQLs.getString("disk mirror name=''{0}'', mirror=''{1}'', writes = ''{2}''", _attrib[NAME], name, "noserial");

        useMasterDB();
        _conn.executeCommand(query);
    }


    /**
     * Lists the distinct segment names of database dbName that have space on this device. A usage
     * row counts only when its whole page range lies within the device's low..high and the device
     * has status bit 2 (the physical-disk mask). The segmap test divides by 2^(segment&1) and then
     * by 2^(segment&30), i.e. by 2^(segment mod 32), and checks the low bit. For segment 3 that is
     * division by 2 and then by 4, testing bit 3. Names are trimmed and copied into an array,
     * which is empty when nothing matches.
     */
    public String[] getSegment(String dbName) throws SQLException {
        _rset.open(SQLs.getString("select distinct S.name " +
        		"from master.dbo.sysusages U, master.dbo.sysdevices DV, {0}.dbo.syssegments S " +
        		"where U.dbid= db_id(''{0}'') " +
        		"and DV.status & 2 = 2 " +
        		"and DV.low <= U.vstart and DV.high >= U.vstart + (U.size - 1) " +
        		"and ((U.segmap/((S.segment&1)+1))/power(2,(S.segment&30)))&1 = 1 " +
        		"and DV.name = ''{1}''", dbName, getName()));
        Vector segments = new Vector();
        while (_rset.getNextRow()) {
            String[] attrib = _rset.getColumnsAsArray();
            segments.addElement(attrib[0].trim());
        }
        _rset.close();
        String[] segs = new String[segments.size()];
        for (int i = 0; i < segments.size(); i++) {
            segs[i] = (String)segments.elementAt(i);
        }
        return segs;
    }

    /**
     * Returns one Vector per database with pages on this device, holding name, owner login and
     * size in that order, though the query returns size before owner. The summed usage size is
     * divided by the value from Utility.getMBToPageSize for this connection. Databases with status
     * bit 0x20 or 0x100 set are left out.
     */
    public Vector getDatabaseList() throws SQLException {
        Vector db = new Vector();
        Vector attrib = null;
        _rset.open(SQLs.getString("select a.name, a.dbid, sum(b.size)/{1}, (select l.name from master.dbo.syslogins l where l.suid=a.suid) from master.dbo.sysdatabases a, master.dbo.sysusages b, master.dbo.sysdevices c where (a.dbid=b.dbid) and (b.vstart<=c.high) and (b.vstart>=c.low) and (c.name=''{0}'') and ((a.status&0x20)=0) and ((a.status&0x100)=0) group by a.name", new Object[]{getName(), Utility.getMBToPageSize(_conn)+""}));
        while (_rset.getNextRow()) {
            String[] dbattrib = _rset.getColumnsAsArray();
            attrib = new Vector();
            attrib.addElement(dbattrib[0].trim());
            attrib.addElement(dbattrib[3].trim());
            attrib.addElement(dbattrib[2].trim());
            db.addElement(attrib);
        }
        _rset.close();
        return db;
    }
    
    public Object[] getAttributes() {
        return _attrib;
    }

    // Convert Kb To Page Count where  Page size is 2Kb
    public double getKBToPageSize(double kb)
    {
        return kb / 2;
    }

    // Convert Page Count To Kb where  Page size is 2 Kb
    public double getPageSizeToKB(double pageSize)
    {
        return pageSize * 2;
    }

    // Convert Mb To Page Count where  Page size is 2Kb
    public double getMBToPageSize(double mb)
    {
        return getKBToPageSize(mb) * 1024;
    }

    // Convert Page Count To Mb  where  Page size is 2Kb
    public double getPageSizeToMB(double pageSize)
    {
        return getPageSizeToKB(pageSize) / 1024;
    }

    /**
     * Chains the fixed 2 KB conversions above, unlike the connection-based Utility helpers: 524288
     * pages gives 1024 MB and then 1.0 GB. getGBToPageSize reverses this, so 1 GB becomes 512 *
     * 1024 = 524288 pages.
     */
    public double getPageSizeToGB(double pageSize)
    {
        return getPageSizeToMB(pageSize) / 1024;
    }

    public double getGBToPageSize(double gb)
    {
        return getMBToPageSize(gb) * 1024 ;
    }

    /**
     * Reads the value column of the first row returned for that config number.
     */
    public int getMaxCreatableDevices() throws SQLException {
        _rset.open("select value from master.dbo.sysconfigures where config=116");
        _rset.getNextRow();
        return _rset.getColumnInt(1);
    }

    public Vector getDeviceData() throws SQLException {
        // Each row holds a device name and its device number, taken as one byte of the low address
        // at the offset held in the matching spt_values row, ordered by that number.
        return (Utility.openQuery2("select d.name, convert(tinyint, substring(convert(binary(4),d.low),v.low,1)) from master.dbo.sysdevices d, master.dbo.spt_values v where v.type = 'E' and v.number = 3 and d.cntrltype = 0 order by 2", _conn));
    }

    /**
     * Keeps column 5 of the last row that sp_configure returns. A value of 0, or no rows at all,
     * yields true.
     */
    public boolean isMirrorConfigured() throws SQLException {
        _rset.open("sp_configure 'disable disk mirroring'");
        int count = 0;
        while (_rset.getNextRow()) {
            count = _rset.getColumnInt(5);
        }
        _rset.close();
        if(count == 0)
            return true;
        else
            return false;
    }

    public boolean isResizeApplicable() throws SQLException {
        if (getConnection().getServerVersion().compareTo("12.5.0.1") >= 0
                && getConnection().hasRole("sa_role")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The size is sent in megabytes as Double.toString followed by M, so 100.0 is sent as 100.0M.
     */
    public void increaseDiskSize(double diskSize) throws SQLException {
        useMasterDB();
        String query = SQLs.getString("disk resize name = ''{0}'' , size = ''{1}M'' ", this.getName() , Double.toString(diskSize));
        _conn.executeCommand(query);
    }
    
    /**
     * This and setUnusedSize write the array slots directly, bypassing the truncation that load
     * applies.
     */
    public void setSize(String size){
    	_attrib[SIZE] = size;
    }
    
    public void setUnusedSize(String unusedSize){
    	_attrib[UNUSEDSIZE] = unusedSize;
    }
    
    /**
     * Queries ASE for the server-wide default growby size of devices.
     * @return the default growby size if defined, otherwise null.
     * @throws SQLException
     */
    public String getDefaultGrowBySize() throws SQLException {
        // Returns the first row's char_value, or null when the server has no matching
        // default-growby row.
        _rset.open("select char_value from master..sysattributes where class = 19 and attribute = 71 and object_type = 'DV' and object_cinfo = 'default' and object = 4");
        if (_rset.getNextRow()) {
            return _rset.getColumnString(1);
        }
        
        return null;
    }

    /**
     * Builds the tail of the sp_dbextend arguments from the two strings. Growby "" with max "2G"
     * gives null ,'2G'; growby "1G" with max "" gives '1G'; both set gives '1G','2G'. With both
     * empty the first branch still runs, sending null and an empty maximum; create calls this only
     * when at least one is set.
     */
    public void setAutoExpansionAttributes() throws SQLException {
        String s = "";
        if(_growBySize.equals("")){
        	s= "null" +" ,'"+ _maxSize+"'"; 
        }
        else if(_maxSize.equals("")){
        		s= "'" + _growBySize +"'";
        }
        else{        		
        	s= "'" + _growBySize +"'"+",'"+_maxSize+"'";
        }        
    	String query =  SQLs.getString("sp_dbextend ''set'', ''device'',''{0}'',{1}", this.getName() , s);       		
    	_conn.executeCommand(query);
    }
    
    public void setMaxSize(String maxSize){
    	_maxSize = maxSize;
    }
    
    public void setGrowBySize(String growBySize){
        _growBySize = growBySize;
    }

    /**
     * Computed once per object and cached in _isAutoExpansionApplicable. The answer is false below
     * version "12.5.1" by string ordering; otherwise it is true only with sa_role and the
     * expansion procedure installed. It reads getVersion, whereas isResizeApplicable reads
     * getServerVersion.
     */
    public boolean isAutoExpansionApplicable() throws SQLException{
    	if(_isAutoExpansionApplicable != null){
            return _isAutoExpansionApplicable.booleanValue();
    	}

    	if(_conn.getVersion().compareTo("12.5.1") < 0){
    		 _isAutoExpansionApplicable = new Boolean(false);
    		 return false;
    	 }
    	 else if (_conn.hasRole("sa_role")&& _conn.isExpansionProcedureInstalled()){
    		 _isAutoExpansionApplicable = new Boolean(true);
    		 return true;
    	 }
    	 else {
    		 _isAutoExpansionApplicable = new Boolean(false);
    		 return false;
    	 }    	 
    } 

    public void clearPolicies() throws SQLException {
        String query = SQLs.getString("sp_dbextend ''clear'', ''device'',''{0}''",this.getName());
        _conn.executeCommand(query);

    }

	/**
	 * Queries ASE for autoexpansion policies for this device
	 * 
	 * @return a vector of string arrays of size 2, each being 
	 * 			{ 
	 * 				"g" - a string, indicating it's a growby policy.
	 * 				"m" - a string, indicating it's a maxsize policy.
	 * 				"d" - a string, indicating it's a serverwide growby policy, defaulted from the cfg system parameter.
	 * 				
	 * 				<value> - the policy value.
	 * 			}
	 */
	public Vector getPolicies() throws SQLException{

		Vector returndata = new Vector();

		boolean isDefaultHit = true ; // Is serverwide growby size applicable?
		
		String query = SQLs.getString("sp_dbextend ''list'', ''device'', ''{0}'' " ,this.getName()  );

		_rset.open(query);
		// Only rows named after this device are kept. Each growby row clears isDefaultHit, so a
		// "d" entry with the server default, which may be null, is added only when no
		// device-specific growby exists. That default is fetched after the loop because
		// getDefaultGrowBySize reopens the shared _rset.
		while (_rset.getNextRow()) {

			if (_rset.getColumnString("name").equals(getName())) {
				if (_rset.getColumnString("item").equals("growby")) {
					returndata.add(new String[] { "g", _rset.getColumnString("value")});
					isDefaultHit = false;
				}
				if (_rset.getColumnString("item").equals("maxsize")) {
					returndata.add(new String[] { "m", _rset.getColumnString("value") });
				}
			}
		}
		if (isDefaultHit) {
			returndata.add(new String[] { "d", getDefaultGrowBySize() });
		}
		return returndata;

	}

    /**
     * Issues a separate modify call for each non-empty attribute, growby first and then maxSize;
     * with both empty nothing is sent.
     */
    public void modifyAutoExpansionAttributes() throws SQLException {
        String query ="";
        if (!_growBySize.equals("")){
            String str = "'growby', '" + _growBySize+"'";
            query = SQLs.getString("sp_dbextend ''modify'', ''device'',''{0}'',{1}",this.getName(), str);
            _conn.executeCommand(query);
        }
        if (!_maxSize.equals("")){
            String str = "'maxSize', '" + _maxSize+"'";
            query = SQLs.getString("sp_dbextend ''modify'', ''device'',''{0}'',{1}",this.getName(),str);
            _conn.executeCommand(query);
        }
    }

	public String getDisplayType() {
		return MessageText.getString("MSG_DATABASE_DEVICE_TYPE");
	}
}
