/*
 * Represents one companion server in a high-availability setup and issues the sp_companion calls
 * that configure, drop, suspend, resume or prepare failback for it. HAsCtrSO creates these objects
 * from sysservers rows through load() and holds the state text that getHAServerState() reports.
 * Each command except the advisory switches to master first; the advisory passes master to its
 * call and returns the server's warning messages. getCompanionSvrChoice() supplies the candidate
 * rows from which a companion is picked before setRemoteServerName() and create().
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class HASO extends ASEBaseItemSO
{
	/**
	 * Filled by load() from one sysservers row.
	 */
	String _id = "";
	String _status = "";
	String _svrName = "";
	String _className = "";
	String _serverSecMech = "";
	/**
	 * Set only through setRemoteServerName(). create() does nothing while it is null.
	 */
	String _remoteServerName;

	/**
	 * Positions in the array given to load(). They match the select order used by HAsCtrSO: srvid,
	 * srvstatus, srvname, srvclass, srvsecmech.
	 */
	public static final int ID = 0;
	public static final int STATUS = 1;
	public static final int SVRNAME = 2;	
	public static final int CLASSNAME = 3;	
	public static final int SERVERSECMECH = 4;

	public HASO(ASConnection conn, HAsCtrSO parent)
	{
		super(conn, parent);
	}

	public HASO(ASConnection conn, String arg, HAsCtrSO parent)
	{
		super(conn, arg, parent);
	}
	
	public Object[] getAttributes()
	{
		// The state text comes from the parent container, so every companion under it shows the
		// same text.
		return new String[]{getName(), getHAServerState()};
	}
	
	public void load(String[] entries)
	{
		_id = entries[ID];
		_status = entries[STATUS];
		_svrName = entries[SVRNAME];
		_className = entries[CLASSNAME];
		_serverSecMech = entries[SERVERSECMECH];
	}


	public void create() throws SQLException
	{
		// With no remote server chosen there is nothing to configure, so the method returns
		// without running a command.
		if (_remoteServerName == null)
			return;
			
        useMasterDB();
        
        String cmd = SQLs.getString("exec sp_companion ''{0}'', ''configure'' ", escapeLiteral(_remoteServerName));
        _conn.executeCommand(cmd);		
	}
	
	public void remove() throws SQLException
	{
	
	}
		
	public String getHAServerState()
	{
		return ((HAsCtrSO)getParent()).getHAServerState();
	}

	public Vector getCompanionSvrChoice() throws SQLException
	{
	
		ImageIcon img =  new ImageIcon(ASEImages.getRemoteServerSmallImage());
		Vector vRet = new Vector();
		
		// The name pattern is fixed at "%", so every server matches except those of class
		// access_server. Ordering by column 2 sorts by srvname.
		String cmd = SQLs.getString("select s.srvid, s.srvname, s.srvnetname, v.name, s.srvstatus from master.dbo.sysservers s, master.dbo.spt_values v where  s.srvclass = v.number and v.type = ''X'' and v.name not in (''access_server'') and s.srvname like ''{0}'' order by {1}", "%", new Integer(2));
		
		getRSet().open(cmd);
		
		String curSrv = getConnection().getServerName();
		while(getRSet().getNextRow())
		{
			String name = getRSet().getColumnString(2);
			// Skips the SYB_HACMP entry and the server this connection is on.
			if (name.equals("SYB_HACMP") || name.equals(curSrv))
				continue;

			String svrName = getRSet().getColumnString(3);
			// Each row holds a label with the server name and icon, then the network name, then
			// the class name.
			Vector row = new Vector();
			row.addElement(new JLabel(name, img, SwingConstants.CENTER));
			row.addElement(svrName);
			row.addElement(getRSet().getColumnString(4));
			
			vRet.addElement(row);			
		}
		
		getRSet().close();			
		return vRet;
	}


	public String doCompanionAdvisory(String compSrvName) throws SQLException
	{
		// Uses the companion name passed in, not this object's name.
		String cmd = SQLs.getString("exec sp_companion ''{0}'', ''do_advisory'' , ''all'' ", escapeLiteral(compSrvName));
		return _conn.executeReturnWarningMsg("master", cmd);
	}
	
	public void setRemoteServerName(String svr)
	{
		_remoteServerName = svr;
	}
	
	public void dropCompanion() throws SQLException
	{
		useMasterDB();
		// Each of the four commands below names this object as the companion.
		String cmd = SQLs.getString("exec sp_companion ''{0}'', ''drop'' ", escapeLiteral(getName()));
		_conn.executeCommand(cmd);				
	}

	public void suspendCompanion() throws SQLException
	{
		useMasterDB();
		String cmd = SQLs.getString("exec sp_companion ''{0}'', ''suspend'' ", escapeLiteral(getName()));
		_conn.executeCommand(cmd);				
	}
	
	public void resumeCompanion() throws SQLException
	{
		useMasterDB();
		String cmd = SQLs.getString("exec sp_companion ''{0}'', ''resume'' ", escapeLiteral(getName()));
		_conn.executeCommand(cmd);				
	}
	
	public void failbackCompanion() throws SQLException
	{
		useMasterDB();
		String cmd = SQLs.getString("exec sp_companion ''{0}'', ''prepare_failback'' ", escapeLiteral(getName()));
		_conn.executeCommand(cmd);				
	}

	public String getClassName()
	{
		return _className;
	}
	
	public String getID()
	{
		return _id;
	}

	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
}
