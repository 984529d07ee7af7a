/*
 * Lists dump devices from master.dbo.sysdevices and wraps each row in a loaded DumpDeviceSO tagged
 * with type DPD. A null key lists every device; otherwise key[0] is a like pattern for the name,
 * and col picks the select-list position to order by.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * DumpDevice controller
 * 
 */
public class DumpDevicesCtrSO extends ASEBaseCtrSO{	
	
	public DumpDevicesCtrSO(ASConnection conn){
		super(conn);
	}
	
	/**
	 * List all dumpdevices
	 * 
	 */
	public List open(int col, Object key[]) throws SQLException {				
        Vector devices = new Vector();
        int num_attrs = 0;
        // Keeps rows whose cntrltype is above 1, plus cntrltype 0 rows whose status has all bits
        // of 12 set; high/32 becomes the capacity column.
        String sql = SQLs.getString("select name, cntrltype,  high/32, phyname from master.dbo.sysdevices where ((cntrltype > 1) or (cntrltype = 0 and status & 12 = 12)) and name like ''{0}'' order by {1}", 
        		new Object[]{
        			(key==null) ? "%" : String.valueOf(key[0]).replace("'", "''"), // device name to open
        			new Integer(col)			// order to list the devices
        		});		        		
        getRSet().open(sql);
        
        while(getRSet().getNextRow()){	
        	// The column order matches DumpDeviceSO's NAME, TYPE, CAPACITY and PHYNAME indexes,
        	// which load relies on.
        	String[] cols = getRSet().getColumnsAsArray();
        	DumpDeviceSO devs = new DumpDeviceSO(_conn, cols[0]);
        	devs.setType("DPD");
        	devs.load(cols);
        	// Add to collection
        	devices.addElement(devs);
        	num_attrs ++;        	
        }
        getRSet().close();
        return devices;		
	}
	
	/**
	 * @see com.sybase.aseplugin.so.ASEBaseCtrSO#enableCreate()
	 */
	public boolean enableCreate() {
		// Creating dump devices is offered only when the connection holds the sa role.
		return _conn.hasSARole();
	}
}
