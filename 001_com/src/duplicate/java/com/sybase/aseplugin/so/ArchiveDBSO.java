/*
 * Models an archive database. create builds a CREATE ARCHIVE DATABASE statement from the device
 * list and the scratch database and runs it from master. load reads the id, owner, dates, status
 * words and scratch database in one catalog query. refreshAllocations runs sp_spaceused and works
 * out used space from total and unused. load must run before isDumpCompressed, and
 * refreshAllocations before the space getters.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;

public class ArchiveDBSO extends DatabaseSO
{
	private static long FLAG_DUMP_COMPRESSED  = 8388608L;
	private String _scratchDB;
	private String _unusedSpace;
	private String _totalSpace;
	private String _usedSpace;
	
	public ArchiveDBSO(ASConnection conn, String name, SOCtrInterface parent)
	{
		super(conn, name, parent);
		_dbType = 5;
	}

	public void setScratchDB(String scrDB)
	{
		_scratchDB = scrDB;
	}

	public String getScratchDB()
	{
		return _scratchDB;
	}

	public Vector getScratchDatabases() throws SQLException
	{
		// Lists only databases whose status3 has that bit set, sorted by name.
		_rset.open("select name from master.dbo.sysdatabases where status3 & 16777216 = 16777216 order by 1");
		Vector vector = new Vector();
		while (_rset.getNextRow())
		{
			vector.addElement(_rset.getColumnString("name"));
		}
		_rset.close();
		return vector;
	}

	public void create() throws SQLException
	{
		StringBuffer sqlBuffer = new StringBuffer(SQLs.getString("create archive database {0} ", getDBName()));
		if (getDBDevice().size() > 0)
		{
			sqlBuffer.append(" on ");
		}
		for (int i = 0; i < getDBDevice().size(); i++)
		{
			Vector db = (Vector)getDBDevice().elementAt(i);
			// Each device entry is a Vector holding a JLabel with the device name and a Double
			// size cut to an int, so a label dev1 with 20.5 gives "dev1 = 20".
			sqlBuffer.append(((JLabel)db.elementAt(0)).getText()).append(" = ").append((new Integer(((Double)db.elementAt(1)).intValue())).toString());
			if (i < getDBDevice().size() -1)
			{
				sqlBuffer.append(" , ");
			}
		}

		sqlBuffer.append(SQLs.getString(" with scratch_database = {0}", _scratchDB));
		// Switching to master changes the current database for every object sharing this
		// connection.
		this.useMasterDB();
		_conn.executeCommand(sqlBuffer.toString());
	}

	public void load() throws SQLException
	{
		if (isSuspectOrLoadOrOffline())
		{
			return;
		}

		// Uses its own result set, so the shared _rset is left untouched.
		ASResultSet rset = new ASResultSet(getConnection());
		rset.open(SQLs.getString("select d.dbid, " +
			"(select name from master.dbo.syslogins " +
			"where suid = d.suid), " +
			"convert(datetime, crdate),  " +
			"d.status, " +
			"d.status2, " +
			"d.status3, " +
			"(select name from {0}.dbo.sysusers where name = ''guest''), " +
			"(select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and object_type = ''T'' and char_value != null and name = ''syslogs''),  " +
			"convert(datetime, crdate), " +
			"a.char_value "+
			"from master.dbo.sysattributes a, master.dbo.sysdatabases d " +
			"where a.attribute = 0 " +
			"and a.object = d.dbid " +
			"and a.object_type = ''D''" +
			"and d.name = ''{0}'' ", getName()));
		// If no row matches the name, the method returns and the object is left unloaded.
		if (!rset.getNextRow())
		{
			rset.close();
			return;
		}

		setDBID(rset.getColumnString(1));
		setDBOwner(rset.getColumnString(2));
		setCreationDate(rset.getColumnDate(3));
		setStatus(rset.getColumnLong(4));
		setStatus2(rset.getColumnLong(5));
		setStatus3(rset.getColumnLong(6));
		// A blank guest-user column means the database has no guest user.
		hasGuest(!rset.getColumnString(7).trim().equals(""));

		String str = rset.getColumnString(8);
		// A blank log I/O size falls back to "2".
		if (str.trim().equals(""))
		{
			setDBLogIOSize("2");
		}
		else
		{
			setDBLogIOSize(str);
		}
		setDBStrCreationDate(rset.getColumnString(9));

		_scratchDB = rset.getColumnString(10);

		rset.close();
		setLoaded(true);
	}
	
	public boolean isDumpCompressed()
	{
		if ((getStatus3() & FLAG_DUMP_COMPRESSED) != 0)
		{
			return true;
		}
		return false;
	}

	public void refreshAllocations() throws SQLException{
		useDB();
		/* refresh the space usage */
		_rset.open("sp_spaceused ");

		while (_rset.getNextRow())
		{
			_totalSpace = _rset.getColumnString("modified_pages_size");
			_unusedSpace = _rset.getColumnString("unused");
		}

		// Keeps the text before the first M, so "120.5 MB" gives 120.5; total 120.5 and unused
		// 20.0 then give "100.5 MB".
		String sTotalSpace = _totalSpace.substring(0, _totalSpace.indexOf('M')).trim();
		String sUnusedSpace = _unusedSpace.substring(0, _unusedSpace.indexOf('M')).trim();

		float f = Float.parseFloat(sTotalSpace) - Float.parseFloat(sUnusedSpace);

		_usedSpace = new StringBuffer().append((new Float( f)).toString()).append(" MB").toString();

		getRSet().close();
	}
	
	public String getSpace(){
		return _totalSpace;
	}
	
	public String getUsedSpace(){
		return _usedSpace;
	}
	
	public String getUnusedSpace(){
		return _unusedSpace;
	}
}
