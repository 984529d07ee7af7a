/*
 * Periodically makes sure dbRemote is running on each active multiplex node. Each pass,
 * collectInfo reads the active nodes from the configured server into _nodes and derives _dbDir
 * from the first node's db path. startDbr then queries each node and asks the Agent to start
 * dbRemote wherever the count is zero. collectInfo must run first because startDbr relies on the
 * _nodes and _dbDir it fills. _down holds the key of each target already reported failing, so a
 * failure is logged once until that target succeeds again.
 */
package com.sybase.agent;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Stack;
import java.util.StringTokenizer;

class dbrMon implements Runnable, AgentConstants
{
	public static final String MODULE = "DbRMon";
	
	private static final String DBR_ACTIVE = "select dbo.sp_iqmpxcountdbremote()";
	private static final String NODE_INFO = "select server_name, db_path, host_name, port_number, role, db_name() from \"DBA\".iq_mpx_info where node_status = 'ACTIVE' order by role desc, server_name";
	
	private static final int DBR_NAME = 1;
	private static final int DBR_PATH = 2;
	private static final int DBR_HOST = 3;
	private static final int DBR_PORT = 4;
	private static final int DBR_ROLE = 5;
	private static final int DBR_DBN  = 6;
	private static final int ARG_HOST = 0;
	private static final int ARG_PORT = 1;
	private static final int ARG_PWD  = 2;
	private static final int ARG_UID  = 3;
	private static final int ARG_DBN  = 4;
	private static final int ARG_KEY  = 5;
	
	private boolean _active = false;
	private Agent   _agent;
	private String  _dbDir;
	private String  _dbn = null;
	private Stack   _down = new Stack();
	private String  _host;
	private String  _key;
	private Stack   _nodes = new Stack();
	private String  _pwd = "SQL";
	private String  _port;
	private String  _slash = "\\";
	private int     _timeOut = 60000;
	private String  _uid = "DBA";
	private Utils   _utils = null;
	
	/**
	 * The args tokens are split on "/" and read in the order host, port, pwd, uid, dbn, key; for
	 * example "h1/2638/pw/u1" leaves _dbn and _key null, and any missing tokens keep the "SQL" and
	 * "DBA" defaults.
	 */
	dbrMon(Agent agent, String args, Utils utils)
	{
		_agent = agent;
		_utils = utils;
		
		StringTokenizer stk = new StringTokenizer(args, "/");
		
		for (int i = 0; stk.hasMoreElements(); ++i)
		{
			switch (i)
			{
				case (ARG_HOST):
					_host = (String)stk.nextElement();
					break;
				case (ARG_PORT):
					_port = (String)stk.nextElement();
					break;
				case (ARG_PWD):
					_pwd = (String)stk.nextElement();
					break;
				case (ARG_UID):
					_uid = (String)stk.nextElement();
					break;
				case (ARG_DBN):
					_dbn = (String)stk.nextElement();
					break;
				case (ARG_KEY):
					_key = (String)stk.nextElement();
					break;
				default:
					// skip surplus tokens so the loop can end
					stk.nextElement();
					break;
			}
		}
		_active = true;
	}
	
	/**
	 * Each pass pauses _timeOut ms (60000) whatever its outcome, so stop() takes effect only after
	 * the current pause ends.
	 */
	public void run()
	{
		while (_active)
		{
			if (collectInfo())
			{
				startDbr();
			}
			Utils.pause(_timeOut);
		}
		_utils.checkInit(MODULE, _utils.getStr("MSG_DBRMOFF", _host, _port));
	}
	
	public boolean isActive()
	{
		return (_active);
	}
	
	public void stop()
	{
		_active = false;
	}
	
	
	/**
	 * Returns true only when the node query finishes without an exception; otherwise it logs once
	 * per outage and returns false, so no start is tried on that pass.
	 */
	private boolean collectInfo()
	{
		Connection conn = null;
		Statement  stmt = null;
		ResultSet  rset = null;
		
		String     ext = ".Info";
		
		_dbDir = null;
		
		try
		{
			/*
			 ************************************
			 * Query for db_path from
			 * NODE_INFO
			 *************************************
			 */
			conn = _utils.openConn(null, _dbn, _host, _port, _uid, _pwd, _key);
			stmt = conn.createStatement();
			
			_nodes = new Stack();
			rset = stmt.executeQuery(NODE_INFO);
			// Rows come ordered by role descending, then server_name; because they are pushed on a
			// stack, startDbr pops them in reverse order.
			while (rset.next())
			{
				String[] node = {"", "", "", "", "", ""};
				
				node[0] = rset.getString(1);
				node[1] = rset.getString(2);
				node[2] = rset.getString(3);
				node[3] = rset.getString(4);
				node[4] = rset.getString(5);
				node[5] = rset.getString(6);
				
				_nodes.push(node);
				_down.removeElement(_host + _port);
				// A row with role "w" on a host other than the configured one stops the monitor
				// and jumps to the catch, so this pass returns false and run exits after its
				// pause.
				if (node[4].equalsIgnoreCase("w"))
				{
					String host = node[2];
					if (! host.equalsIgnoreCase(_host))
					{
						stop();
						throw new Exception(_utils.getStr("ERR_DBRMON_HOSTS", host));
					}
				}
				
				// _dbDir is taken from the first row only. Backslash is tried before slash; for
				// example "/iq/db/mpx.db" gives "/iq/db/". If neither separator is found, ix is -1
				// and _dbDir becomes "".
				if (_dbDir == null)
				{
					_dbDir = node[1];
				
					_slash = "\\";
					int ix = _dbDir.lastIndexOf(_slash);
					if (ix == -1)
					{
						_slash = "/";
						ix = _dbDir.lastIndexOf(_slash);
						if (ix == -1)
						{
							_utils.checkInit(MODULE + ext, _utils.getStr("ERR_FILENOTFOUND", _dbDir));
						}
					}
					_dbDir = _dbDir.substring(0, ix + 1);
				}
			}
		}
		catch (Exception e)
		{
			// Stack.search returns -1 when the key is absent, so only the first failure of an
			// outage is logged.
			if (_down.search(_host + _port) == -1)
			{
				_utils.checkInit(MODULE + ext, _utils.getStr("ERR_DBR_NOWRITER") + Utils.getErrMsg(e));
				_down.add(_host + _port);
			}
			return (false);
		}
		finally
		{
			if (rset != null)
			{
				try { rset.close(); } catch (Exception e) { /*ignore*/ }
			}
			rset = null;
			
			if (stmt != null)
			{
				try { stmt.close(); } catch (Exception e) { /*ignore*/ }
			}
			stmt = null;
			
			if (conn != null)
			{
				try { conn.close(); } catch (Exception e) { /*ignore*/ }
			}
			conn = null;
			
		}
		return (true);
	}
	
	/**
	 * Pops every node, so _nodes is always empty when this returns.
	 */
	private String startDbr()
	{
		Connection conn = null;
		Statement  stmt = null;
		ResultSet  rset = null;
		
		String     ext = ".start";
		String     msg = null;
		
		while (! _nodes.isEmpty())
		{
			String[] node = (String[])_nodes.pop();
			String   dbn = node[5];
			String   path = node[1];
			String   host = node[2];
			String   nodeName = node[0];
			String   port = node[3];
			int      count = 0;
		
			try
			{	
				conn = _utils.openConn(nodeName, dbn, host, port, _uid, _pwd, _key);
				stmt = conn.createStatement();
			
				rset = stmt.executeQuery(DBR_ACTIVE);
				if (rset.next())
				{
					// Any positive count is treated as 1, meaning dbRemote needs no start on that
					// node.
					count = (rset.getInt(1) > 0) ? 1 : 0;
				}
				_down.removeElement(nodeName);
			}
			catch (Exception e)
			{
				if (_down.search(nodeName) == -1)
				{
					_utils.checkInit(MODULE + ext, _utils.getStr("ERR_GENERIC", nodeName) +  Utils.getErrMsg(e));
					_down.add(nodeName);
				}
				// node unreachable: skip it; if only the query failed, still try to start
				if ((conn == null) || (stmt == null))
				{
					continue;
				}
			}
			finally
			{
				if (rset != null)
				{
					try { rset.close(); } catch (Exception e) { /*ignore*/ }
				}
				rset = null;
			
				if (stmt != null)
				{
					try { stmt.close(); } catch (Exception e) { /*ignore*/ }
				}
				stmt = null;
			
				if (conn != null)
				{
					try { conn.close(); } catch (Exception e) { /*ignore*/ }
				}
				conn = null;
			}
			
			// Count stays 0 both when the query returns no row and when it fails after connecting.
			if (count == 0)
			{
				try
				{
					// With _dbDir "/iq/db/" and _slash "/", this gives "/iq/db/repDirs/logfiles/".
					String logfs = _dbDir + "repDirs" + _slash + "logfiles" + _slash;
					_utils.checkInit(MODULE + ext, _utils.getStr("MSG_DBR_ACTIVE", nodeName));
					_agent.dbRemote(nodeName, dbn, path, host, port, _uid, _pwd, logfs, _key, false);
				}
				catch (Exception e)
				{
					msg += _utils.getStr("ERR_DBR_FAIL", nodeName) + "\n";
				}
			}
		}
		return (msg);
	}
}
