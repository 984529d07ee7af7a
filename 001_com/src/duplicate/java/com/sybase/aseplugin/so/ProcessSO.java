package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 * One server process. load() fills the first field set from the ProcessesCtrSO row, and
 * setEngineParameter() fills the _process* fields from its own query. The two sets are loaded
 * independently of each other.
 */
public class ProcessSO extends ASEBaseItemSO
{
	public final static String STATUS_SLEEPING = "sleeping";
	
	private String _id;
	private String _program;
	private String _command;
	private String _login;
	private String _status;
	private String _suid;
	private String _hostname;
	private String _blocked;			
	private String _time_blocked;
	private String _ipaddr;
	private String _fid;
	private String _cpu;
	private String _phys_io;
	private String _login_date;
	
	private int SY_COL_NAME = 0;
	private int SY_COL_CLASS = 1;
	private int SY_COL_TYPE = 2;
	private int SY_COL_ATTRIBUTE = 1;
	String _processPriority;
	String _engineGrp;

	
	// engine parameter column constants
	private int PROCESS_COL_ID = 0;			
	private int PROCESS_COL_PROGRAMNAME = 1;
	private int PROCESS_COL_COMMAND = 2;
	private int PROCESS_COL_LOGIN = 3;
	private int PROCESS_COL_STATUS = 4;
	private int PROCESS_COL_ENGINE = 5;
	private int PROCESS_COL_HOST = 6;
	private int PROCESS_COL_HOSTPROCESS = 7;
	private int PROCESS_COL_CPUTICKS = 8;
	private int PROCESS_COL_DISKHITS = 9;
   	private int PROCESS_COL_MEMORY = 10;
   	private int PROCESS_COL_BLOCKID = 11;
   	private int PROCESS_COL_DATABASE = 12;
   	private int PROCESS_COL_TRANSNAME = 13;
   	private int PROCESS_COL_BLOCKTIME = 14;
   	private int PROCESS_COL_PACKETSIZE = 15;
   	private int PROCESS_COL_OLDTRAN = 16;
   	private int PROCESS_COL_TRANSTIME = 17;
   	private int PROCESS_COL_SUID = 18;
   	private int PROCESS_COL_EXECLASS = 19;
	
	//Engine param strings
	private String _processid;	
	private String _processprogram;
    private String _processcommand;
    private String _processlogin;
    private String _processstatus;
    private String _processengine;
    private String _processdatabase;
    private String _processcpuTicks;
    private String _processdiskHits;
    private String _processmemory;
    private String _processblockingId;
    private String _processblockingTime;
    private String _processpacketSize;
    private String _processhostComputer;
    private String _processhostProcess;
    private String _processoldestTran;
    private String _processtransTime;
    private String _processtransName;
    private String _processexecClass;
    private String _processsUid;
    
	public ProcessSO(ASConnection conn, String oid, SOCtrInterface parent)
	{
		super(conn, oid, parent);
	}

	/**
	 * Indexes 0..13 follow the ProcessesCtrSO column constants, so cols needs at least 14 entries.
	 * On servers older than 12.5, cols[9] and cols[13] hold the literal 'N/A'.
	 */
	public void load(String [] cols)
	{
		_id = cols[0];	
		_program = cols[1];	
		_command = cols[2];	
		_login = cols[3];	
		_status = cols[4];	
		_suid = cols[5];	
		_hostname = cols[6];	
		_blocked = cols[7];				
		_time_blocked = cols[8];	
		_ipaddr = cols[9];	
		_fid = cols[10];	
		_cpu = cols[11];	
		_phys_io = cols[12];	
		_login_date = cols[13];	
	}
	
	public String getID()
	{
		return _id;
	}

	public String getProgram()
	{
		return _program;
	}
			
	public String getCommand()
	{
		return _command;
	}
		
	public String getLogin()
	{
		return _login;
	}

	public String getStatus()
	{
		return _status;
	}
		
	public String getHostName()
	{
		return _hostname;
	}

	public String getBlocked()
	{
		return _blocked;
	}
		
	public String getTimeBlocked()
	{
		return _time_blocked;
	}

	public String getIPAddr()
	{
		return _ipaddr;
	}
			
	public String getFID()
	{
		return _fid;
	}

	public String getCPU()
	{
		return _cpu;
	}
			
	public String getPhysIO()
	{
		return _phys_io;
	}

	public String getLoginDate()
	{
		return _login_date;
	}
	
	//This method returns true if the process id (_id) has an execution attribute bound to it
	public boolean getProcessAttribute() throws SQLException
	{
		//run the T-SQL query : (select count(*) from sysattributes where class=6 and
		//attribute=3 and object_type='PS' and object_info1=@id)
		_rset.open(SQLs.getString("select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and "
			+ "object_type = ''PS'' and object_info1 = convert(int, {0})", _id));
		
		//do a getNextRow,getColumnInt(1)
		if(_rset.getNextRow())
		{
			// SY_COL_NAME + 1 = 1, the only column, which holds count(*).
			int count = _rset.getColumnInt(SY_COL_NAME + 1);
			if(count!=0)
				//if condition is true, return true, else false
				return true;
		}
		// Both "no row" and a count of zero mean no execution attribute is bound.
		return false;
	}
	
	//This method will get the process priority
	public String getProcessPriority() throws SQLException
	{
		//run the T-SQL query : 
		//select execlass, priority, affinity from sysprocesses where spid = @id
		
		_rset.open(SQLs.getString("select execlass, priority, affinity from master.dbo.sysprocesses where spid = convert(int, {0})", _id));
		
		//do a getNextRow
		if(_rset.getNextRow())
		{
			// Columns are 1-based. SY_COL_ATTRIBUTE + 1 = 2 reads priority, and SY_COL_TYPE + 1 =
			// 3 reads affinity, which is kept as the engine group.
			_processPriority = _rset.getColumnString(SY_COL_ATTRIBUTE + 1).trim();
			_engineGrp = _rset.getColumnString(SY_COL_TYPE + 1).trim();
		}
		
		// With no matching row, the previous value is returned (null before the first successful
		// call) and _engineGrp is left as it was.
		return _processPriority;
	}
	//get engine group name for this process
	public String getEngineGrp()
	{
		return _engineGrp;
	}
	//set engine group name for this process in member variable
	public void setEngineGrp(String grpName)
	{
		_engineGrp = grpName;
	}
	
	//get list of all engine groups.
	public Vector getEngineGroupList() 
	{
		// The two built-in group names go in first, so they are present even when the query below
		// fails.
		Vector result = new Vector();
	
		//default engine grp names : anyengine and lastonline
		result.addElement("ANYENGINE");
		result.addElement("LASTONLINE");
		
		try
		{
			//add rest of engine group names from attributes table to this vector
			_rset.open("select object_cinfo, substring(char_value,1, char_length(char_value)-1), " +
					   "text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = 'EG' ");
			while (_rset.getNextRow()) 
			{
				// Only object_cinfo, the group name, is used. The other selected columns are
				// ignored.
				String engGrpName = _rset.getColumnString(1);
				result.addElement(engGrpName);
			}
		} 
		catch (SQLException ex) 
		{
			// The error is reported and the list gathered so far is still returned.
			Support.showDetailsError(this.getClass(), ex.getMessage(), ex);
		}
		
		return result;
	}
	public String getSUID()
	{
		return _suid;
	}

	/**
	 * Clears the engine group and priority attributes previously bound
	 * to this process, if any.
	 **/
	
	public void setProcessAttribute() throws SQLException
	{
		//run the query		
		_rset.open(SQLs.getString("select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and "
				+ "object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''", 
				_id, "enginegroup"));
		
		//do a getNextRow, getColumnInt(1),  and make sure count != 0		
		if(_rset.getNextRow() && _rset.getColumnInt(1)!=0)
		{
			//unset the previous engine group name 
			_conn.executeCommand(SQLs.getString("sp_clearpsexe {0}, {1}", _id, "enginegroup"));
		}
				
		// The first result must be closed before _rset is reused for the priority check. Each
		// attribute is cleared only when a binding for it exists.
		_rset.close();
		//run the query 
		_rset.open(SQLs.getString("select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and "
				+ "object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''", 
				_id, "priority"));
		
		//do a getNextRow, getColumnInt(1),  and make sure count != 0		
		if(_rset.getNextRow() && _rset.getColumnInt(1)!=0)
		{
			//clear the previous priority
			_conn.executeCommand(SQLs.getString("sp_clearpsexe {0}, {1}", _id, "priority"));			
		}	
	}
	//setting the new engine group name and priority
	public void setProcessExeClass(String ProcessValue, String exeOption)throws SQLException 
	{
			// Both values sit inside quoted literals, so their single quotes are doubled first.
			// The pattern writes its own literal quotes doubled, as elsewhere in SQLs.getString
			// patterns.
			_conn.executeCommand(SQLs.getString("sp_setpsexe {0}, ''{1}'', ''{2}''", _id, quoteLiteral(ProcessValue), quoteLiteral(exeOption)));
			  
     }
	
	/**
	 * Doubles each single quote, so O'Brien becomes O''Brien and stays one SQL literal. Null is
	 * passed through unchanged.
	 */
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
	public String getServerName() 
	{
		return _conn.getServerName();
	}
	
	/**
	 * This method retrieves all the details of this server process
	 */
	public void setEngineParameter() throws SQLException
	{
		// The result column order must match the PROCESS_COL_* constants: suid is 18 and execlass
		// is 19. The *= outer joins still return a row when the process has no matching login or
		// no open transaction; those columns then come back null.
		_rset.open(SQLs.getString(
				"select p.spid, p.program_name, p.cmd, l.name, p.status, p.enginenum, " +
				"p.hostname, p.hostprocess, p.cpu, p.physical_io, p.memusage, p.blocked, " +
				"db_name(p.dbid), p.tran_name, p.time_blocked, p.network_pktsz, h.name ," +
				"convert(varchar(30), h.starttime), p.suid , p.execlass " +
				"from master.dbo.sysprocesses p, master.dbo.syslogins l, master.dbo.sysdatabases d, " +
				"master.dbo.syslogshold h " +
				"where 1=1 and p.suid *= l.suid and p.dbid = d.dbid " +
				"and p.spid *= h.spid and p.spid={0}", _id));
       	 
		// If the spid no longer exists, every _process* field keeps its earlier value.
		if(_rset.getNextRow())
		{
			//Retrieve individual attribute values column by column and assign to member variables
			_processid = _rset.getColumnString(PROCESS_COL_ID + 1);
			_processengine = _rset.getColumnString(PROCESS_COL_ENGINE + 1);
			_processstatus = _rset.getColumnString(PROCESS_COL_STATUS + 1);
			_processlogin = _rset.getColumnString(PROCESS_COL_LOGIN + 1);
			_processhostComputer = _rset.getColumnString(PROCESS_COL_HOST + 1);
			_processprogram = _rset.getColumnString(PROCESS_COL_PROGRAMNAME + 1);
			_processhostProcess = _rset.getColumnString(PROCESS_COL_HOSTPROCESS + 1);
			_processcommand = _rset.getColumnString(PROCESS_COL_COMMAND + 1);
			_processcpuTicks = _rset.getColumnString(PROCESS_COL_CPUTICKS + 1);
			_processdiskHits = _rset.getColumnString(PROCESS_COL_DISKHITS + 1);
			_processmemory = _rset.getColumnString(PROCESS_COL_MEMORY + 1);
			_processblockingId = _rset.getColumnString(PROCESS_COL_BLOCKID + 1);
			_processdatabase = _rset.getColumnString(PROCESS_COL_DATABASE + 1);
			_processtransName = _rset.getColumnString(PROCESS_COL_TRANSNAME + 1);
			_processblockingTime = _rset.getColumnString(PROCESS_COL_BLOCKTIME + 1);
			_processpacketSize = _rset.getColumnString(PROCESS_COL_PACKETSIZE + 1);
			_processoldestTran = _rset.getColumnString(PROCESS_COL_OLDTRAN + 1);
			_processtransTime = _rset.getColumnString(PROCESS_COL_TRANSTIME + 1);
			_processexecClass = _rset.getColumnString(PROCESS_COL_EXECLASS + 1);
			_processsUid = _rset.getColumnString(PROCESS_COL_SUID + 1);
		}
	}
	public String getProcessID()
	{
		return _processid;
	}
	public String getProcessProgramName()
	{
		return _processprogram;
	}
	public String getStringLoginName()
	{
		return _processlogin;
	}
	public String getProcessStatus()
	{
		return _processstatus;
	}
	public String getProcessEngine()
	{
		return _processengine;
	}
	public String getProcessDatabase()
	{
		return _processdatabase;
	}
	public String getProcessCPUTicks()
	{
		return _processcpuTicks;
	}
	public String getProcessDiskHits()
	{
		return _processdiskHits;
	}
	public String getProcessMemory()
	{
		return _processmemory;
	}
	public String getProcessBlockingId()
	{
		return _processblockingId;
	}
	public String getProcessBlockingTime()
	{
		return _processblockingTime;
	}
	public String getProcessPacketSize()
	{
		return _processpacketSize;
	}
	public String getProcessCommand()
	{
		return _processcommand;
	}
	public String getProcessHostComputer()
	{
		return _processhostComputer;
	}
	public String getProcessHostProcess()
	{
		return _processhostProcess;
	}
	public String getProcessOldestTransaction()
	{
		return _processoldestTran;
	}
	public String getProcessTransactionTime()
	{
		return _processtransTime;
	}
	public String getProcessTransactionName()
	{
		return _processtransName;
	}
	public String getProcessExecClassName()
	{
		return _processexecClass;
	}
	public String getProcessSuid()
	{
		return _processsUid;
	}

	//This method is used to kill the process
	public void remove() throws SQLException
	{
		// Ends the server process whose spid is _id.
		String cmd = SQLs.getString("kill {0}", _id);
		
		_conn.executeCommand(cmd);
	}
	
	//To populate the Process Details table of all the attributes of the Process
	public Object[] getAttributes()
	{
		Vector v = new Vector();
		// The number of cells must match the Process Details table. On servers older than 12.5,
		// the IP address and login date are left out, giving 12 values instead of 14. Versions are
		// compared as strings.
		boolean old_version = false;
		
		//check for the current server version 
		if(getConnection().getServerVersion().compareTo("12.5")<0)
		{
			//for server version less than 12.5
			old_version = true;
		}
				
		v.addElement(getID());
		v.addElement(getLogin());
		v.addElement(getStatus());
		v.addElement(getCommand());
		v.addElement(getBlocked());
		v.addElement(getTimeBlocked());
		v.addElement(getHostName());
		if(old_version != true)
		{
			v.addElement(getIPAddr());
		}
		v.addElement(getProgram());
		v.addElement(getFID());
		v.addElement(getCPU());
		v.addElement(getPhysIO());
		if(old_version != true)
		{
			v.addElement(getLoginDate());
		}		
		// The array passed in only fixes the element type. A larger vector gets a new array of
		// exactly its size.
		return (String [])v.toArray(new String[1]);
	}
	
	//For the Type column value of the Process
	public String getDisplayType()
	{
		return MessageText.getString("MSG_PROCESS_TYPE");
	}
}
