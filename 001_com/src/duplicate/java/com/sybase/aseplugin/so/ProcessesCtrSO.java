/*
 * Lists the server's processes as ProcessSO children. open picks one of two queries by server
 * version and reads each row's fourteen columns into an array. It then hands that array to a new
 * child, whose load copies the values in the same order. The int constants name those column
 * positions.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ProcessesCtrSO extends ASEBaseCtrSO
{
	private static String PROCESS_QUERY;
	
	public static final int ID = 0;
	public static final int PROGRAM = 1;
	public static final int COMMAND = 2;
	public static final int LOGIN = 3;
	public static final int STATUS = 4;
	public static final int SUID = 5;
	public static final int HOSTNAME = 6;
	public static final int BLOCKED = 7;
	public static final int TIME_BLOCKED = 8;
	public static final int IPADDR = 9;
	public static final int FID = 10;
	public static final int CPU = 11;
	public static final int PHYS_IO = 12;
	public static final int LOGIN_DATE = 13;

	public ProcessesCtrSO(ASConnection conn, ServerSO parent)
	{
		super(conn, parent);
	}

	public List open(int openFlag) throws SQLException
	{
		Vector _children = new Vector();
		ServerSO srvPar = (ServerSO)getParent();

		boolean old_version = false;
		// This is a string comparison, so "11.9.2" sorts before "12.5" and selects the older
		// query.
		if(getConnection().getServerVersion().compareTo("12.5")<0)
			old_version = true;
		
		// servers before 12.5 have no ipaddr and loggedindatetime columns
		if(old_version)
		{
			// Older servers fill the IPADDR and LOGIN_DATE slots with 'N/A' so both queries keep
			// fourteen columns in the same positions. The CPU column scales ticks by
			// @@timeticks/1000000, for example 500 * (100000/1000000) = 50.0.
			_rset.open(
				"select p.spid, p.program_name, p.cmd, l.name, " +
				"p.status, p.suid, p.hostname, p.blocked, " +
				"isnull(p.time_blocked,0), 'N/A', p.fid, " +
				"convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), " +
				"p.physical_io, 'N/A' " +
				"from master.dbo.sysprocesses p, master.dbo.syslogins l " +
				"where p.suid *= l.suid order by 1");
		}
		else
			_rset.open(
				"select p.spid, p.program_name, p.cmd, l.name, " +
				"p.status, p.suid, p.hostname, p.blocked, " +
				"isnull(p.time_blocked,0), p.ipaddr, p.fid, " +
				"convert(numeric(9,1),(convert(float,p.cpu) * (@@timeticks/convert(float,1000000)))), " +
				"p.physical_io, p.loggedindatetime " +
				"from master.dbo.sysprocesses p, master.dbo.syslogins l " +
				"where p.suid *= l.suid order by 1");
		
		while(_rset.getNextRow())
		{
			String []cols = _rset.getColumnsAsArray();		
			// The spid in cols[ID] becomes the child's oid, and the parent passed is this
			// container, not srvPar.
			ProcessSO child = new ProcessSO(getConnection(), cols[ID], this);
			child.load(cols);
			_children.addElement(child);
		}
		_rset.close();

		return _children;
	}
}
