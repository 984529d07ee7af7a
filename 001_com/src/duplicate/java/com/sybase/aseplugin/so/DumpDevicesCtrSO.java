/*
 * Lists dump devices: open runs one query on master.dbo.sysdevices, ordered by the caller's
 * sortBy, and wraps each result row in a DumpDeviceSO of type DPD that loads its fields from that
 * row.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Collection of dump devices.
 */
public class DumpDevicesCtrSO extends ASEBaseCtrSO{
	/**
	 * Constructor.
	 */
	public DumpDevicesCtrSO(ASConnection conn){
		super(conn);
	}

	/**
	 * Open.
	 */
	public List open(int sortBy) throws SQLException{
		Vector rtn=new Vector();
		String[] row;
		
		DumpDeviceSO dpSO;
		int count=0;
		// open recordset and get first row
		_rset.open(SQLs.getString("select name, cntrltype, "
				+" high/32, phyname from master.dbo.sysdevices"
				+" where (cntrltype > 1) or (cntrltype = 0 and status & 12 = 12) order by {0}",sortBy));
		// Each row holds name, cntrltype, high/32 and phyname in that order; row[0] names the
		// device for the constructor, and load receives the whole row.
		while(_rset.getNextRow()){
			row=_rset.getColumnsAsArray();
			dpSO=new DumpDeviceSO(_conn,row[0]);
			dpSO.setType("DPD");
			dpSO.load(row);
			rtn.addElement(dpSO);
			count++;
		}
	
		// close recordset
		_rset.close();
		
		return rtn;
	}
}
