/*
 * Models one server process and its locks as a node below a parent container. Process and lock
 * values are copied in from a caller-supplied string array by load, in either a full layout or a
 * blocked-only layout. getAttributes hands them back out in the column order that matches that
 * layout. Further details are pulled on demand from the master database by setEngineParameter and
 * getProcessPriority, which share the base class's result set (getRSet()) and connection (_conn).
 * merge reconciles two instances field by field, and remove ends the process on the server by its
 * id.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Also implements DateSorter, so a date is exposed through getDate and setDate, whose dateType
 * argument is ignored here.
 */
public class ProcessSO extends ASEBaseItemSO implements DateSorter
{
    public static final String STATUS_SLEEPING = "sleeping";

    /**
     * Filled by load from the values array and exchanged both ways by merge; every value is kept
     * as a string, exactly as supplied.
     */
    private String _id;
    private String _program;
    private String _command;
    private String _login;
    private String _status;
    private String _suid;
    private String _hostname;
    private String _blockedID;
    private String _time_blocked;
    private String _ipaddr;
    private String _fid;
    private String _cpu;
    private String _phys_io;
    private String _login_date;
    private String _instanceid;
    /**
     * Set only by the full layout of load, by setDate or by merge; stays null after a blocked-only
     * load.
     */
    private Date   _date;
    
    /**
     * Lock details that load fills only in blocked-only mode; in full mode they stay null unless
     * merge copies them from another instance.
     */
    private String _table_id;
    private String _table_and_owner_name;
    private String _db_name;
    private String _acquired_lock_type;
    
    
    /**
     * Zero-based column offsets; each read adds 1, so SY_COL_NAME reads column 1 and
     * SY_COL_ATTRIBUTE reads column 2.
     */
    private int SY_COL_NAME      = 0;
    private int SY_COL_TYPE      = 2;
    private int SY_COL_ATTRIBUTE = 1;
    
    /**
     * Cached by getProcessPriority and left package-private; the two values come from the same
     * row, so they change together there.
     */
    String _processPriority;
    String _engineGrp;
    

    /**
     * Zero-based positions in the select list of setEngineParameter; they are read with +1, so
     * PROCESS_COL_EXECLASS (19) reads column 20, p.execlass.
     */
    private int PROCESS_COL_ID          = 0;
    private int PROCESS_COL_PROGRAMNAME = 1;
    private int PROCESS_COL_COMMAND     = 2;
    private int PROCESS_COL_LOGIN       = 3;
    private int PROCESS_COL_STATUS      = 4;
    private int PROCESS_COL_ENGINE      = 5;
    private int PROCESS_COL_HOST        = 6;
    private int PROCESS_COL_HOSTPROCESS = 7;
    private int PROCESS_COL_CPUTICKS    = 8;
    private int PROCESS_COL_DISKHITS    = 9;
    private int PROCESS_COL_MEMORY      = 10;
    private int PROCESS_COL_BLOCKID     = 11;
    private int PROCESS_COL_DATABASE    = 12;
    private int PROCESS_COL_TRANSNAME   = 13;
    private int PROCESS_COL_BLOCKTIME   = 14;
    private int PROCESS_COL_PACKETSIZE  = 15;
    private int PROCESS_COL_OLDTRAN     = 16;
    private int PROCESS_COL_TRANSTIME   = 17;
    private int PROCESS_COL_SUID        = 18;
    private int PROCESS_COL_EXECLASS    = 19;
    

    /**
     * Second set of process details, filled only by setEngineParameter and kept apart from the
     * load fields above.
     */
    private String _processID;
    private String _processProgram;
    private String _processCommand;
    private String _processLogin;
    private String _processStatus;
    private String _processEngine;
    private String _processDatabase;
    private String _processCPUTicks;
    private String _processDiskHits;
    private String _processMemory;
    private String _processBlockingID;
    private String _processBlockingTime;
    private String _processPacketSize;
    private String _processHostComputer;
    private String _processHostProcess;
    private String _processOldestTran;
    private String _processTransTime;
    private String _processTransName;
    private String _processExecClass;
    private String _processSUID;
    
    /**
     * One int holds exactly one of these states, so a process cannot be blocked and blocking at
     * the same time.
     */
    public final static int STATE_BLOCKED  = 0;
    public final static int STATE_BLOCKING = 1;
    public final static int STATE_NORMAL   = 2;

    /**
     * Starts as normal; load sets it, and the shown code enters the blocking state only through
     * setBlocking.
     */
    public int _state = STATE_NORMAL;

    /**
     * Remembers the layout used by the last load; getAttributes relies on it to pick which columns
     * to emit and in what order.
     */
    private boolean _onlyBlocked;

    /**
     * Set on both sides by merge; a later merge is skipped only when both instances already carry
     * the flag.
     */
    private boolean _isMerged = false;
    
    public ProcessSO( ASConnection owner,
                      String      nodeType,
                      SOCtrInterface parent )
    {
        // Keeps the connection, node type and parent in the base class, which supplies _conn,
        // getRSet() and getGrandParent() used below.
        super( owner, nodeType, parent );
    }

    /**
     * values must follow the layout chosen by onlyBlocked: 6 entries (id, blocked id, table id,
     * table and owner name, database, lock type) or 14 in full mode, plus a 15th instance id on a
     * cluster connection whose grandparent is not an SDCInstanceSO. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void  load( String[] values , Date date ,boolean onlyBlocked)
    {
        _onlyBlocked = onlyBlocked;
        if( _onlyBlocked )
        {
           _id                      = values[0];
           _blockedID               = values[1];
           _table_id                = values[2];
           _table_and_owner_name    = values[3];
           _db_name                 = values[4];
           _acquired_lock_type      = values[5];
           // Blocked-only rows are always marked blocked, without looking at the blocked id.
           setBlocked();
        }
        else
        {
           _id                      = values[0];
           _program                 = values[1];
           _command                 = values[2];
           _login                   = values[3];
           _status                  = values[4];
           _suid                    = values[5];
           _hostname                = values[6];
           _blockedID               = values[7];
           _time_blocked            = values[8];
           _ipaddr                  = values[9];
           _fid                     = values[10];
           _cpu                     = values[11];
           _phys_io                 = values[12];
           _login_date              = values[13];
           // The state comes from the blocker id: null or "0" gives normal, while "23" gives
           // blocked because this process waits on process 23.
           _state                   = ( _blockedID != null && !_blockedID.equals("0")) ?
                                      STATE_BLOCKED : STATE_NORMAL ;
   	       // date is stored only in full mode; the blocked-only branch ignores it.
   	       _date                    = date;
           // The extra instance column exists only for a cluster view that is not already scoped
           // to one instance, which is the same condition getAttributes uses to append it.
           if(_conn.isCluster()&& !(getGrandParent() instanceof SDCInstanceSO) ){
                _instanceid = values[14];
           }
       }   
    }
    
    /**
     * Each test compares _state against one constant; because only one value is held, at most one
     * of isNormal, isBlocked and isBlocking is true.
     */
    public boolean isNormal()
    {
        return (_state == STATE_NORMAL);
    }

    public void setNormal()
    {
        _state = STATE_NORMAL;
    }

    public boolean isBlocked()
    {
        return (_state == STATE_BLOCKED);
    }

    public void setBlocked()
    {
        _state = STATE_BLOCKED;
    }

    public boolean isBlocking()
    {
        return (_state == STATE_BLOCKING);
    }

    /**
     * The only path into the blocking state shown here; load never chooses it.
     */
    public void setBlocking()
    {
        _state = STATE_BLOCKING;
    }

    
    
    public String getID() // nolocalization
    {
        return _id;
    }

    public void setID( String id ) // nolocalization
    {
        _id = id;
    }

    public String getTableID() // nolocalization
    {
        return _table_id;
    }

    public void setTableID( String table_id ) // nolocalization
    {
        _table_id = table_id;
    }
    
    public String getTableName() // nolocalization
    {
        return _table_and_owner_name;
    }

    public void setTableName( String table_name ) // nolocalization
    {
        _table_and_owner_name = table_name;
    }

    public String getDBName() // nolocalization
    {
        return _db_name;
    }

    public void setDBName( String db_name ) // nolocalization
    {
        _db_name = db_name;
    }
    
    
    public String getAcquiredLockType() // nolocalization
    {
        return _acquired_lock_type;
    }

    public void setAcquiredLockType( String acquiredLockType ) // nolocalization
    {
        _acquired_lock_type = acquiredLockType;
    }
    

    public String getProgram() // nolocalization
    {
        return _program;
    }

    public void setProgram( String program ) // nolocalization
    {
        _program = program;
    }
    
    public String getCommand() // nolocalization
    {
        return _command;
    }

    public void setCommand( String cmd_id ) // nolocalization
    {
        _command = cmd_id;
    }

    public String getLogin() // nolocalization
    {
        return _login;
    }

    public void setLogin( String login ) // nolocalization
    {
        _login = login;
    }

    public String getStatus() // nolocalization
    {
        return _status;
    }

    public void setStatus( String status ) // nolocalization
    {
        _status = status;
    }

    public String getHostName() // nolocalization
    {
        return _hostname;
    }

    public void setHostName( String hostname ) // nolocalization
    {
        _hostname = hostname;
    }

    public String getBlockedID() // nolocalization
    {
        return _blockedID;
    }

    public void setBlockedID( String blockedid ) // nolocalization
    {
        _blockedID = blockedid;
    }

    public String getTimeBlocked() // nolocalization
    {
        return _time_blocked;
    }

    public void setTimeBlocked(String time_blocked) // nolocalization
    {
        _time_blocked = time_blocked;
    }
    
    /**
     * Read by merge to decide whether the pair was already reconciled.
     */
    public boolean isMerged()
    {
        return _isMerged;
    }

    public void setMerged(boolean merged)
    {
        _isMerged = merged;
    }

    public String getIPAddr() // nolocalization
    {
        return _ipaddr;
    }

    public void setIPAddr( String ipaddr ) // nolocalization
    {
        _ipaddr = ipaddr;
    }

    public String getFID() // nolocalization
    {
        return _fid;
    }

    public void setFID( String fid ) // nolocalization
    {
        _fid = fid;
    }

    public String getCPU() // nolocalization
    {
        return _cpu;
    }

    public void setCPU( String cpu ) // nolocalization
    {
        _cpu = cpu;
    }

    public String getPhysIO() // nolocalization
    {
        return _phys_io;
    }

    public void setPhysIO( String phys_io ) // nolocalization
    {
        _phys_io = phys_io;
    }

    public String getLoginDate() // nolocalization
    {
        return _login_date;
    }
    
    /**
     * Null unless load ran in full mode on a cluster connection outside an instance node.
     */
    public String getInstanceID() 
    {
        return _instanceid;
    }

    public void setLoginDate( String login_date ) // nolocalization
    {
        _login_date = login_date;
    }
    
    /**
     * dateType is ignored; every kind of date returns the same stored value.
     */
    public Date getDate(int dateType)
    {
        return _date;
    }

    public void setDate(Date date, int dateType)
    {
        _date = date;
    }


    /**
     * Counts the sysattributes rows of class 6, attribute 3 and object type PS whose object_info1
     * equals this process id.
     */
    public boolean getProcessAttribute() throws SQLException
    {
        String STATEMENT_CLUSTERNAME = "select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = convert(int, {0})";

        // The pattern is filled with _id through SQLs.getString before it is run.
        getRSet().open(SQLs.getString(STATEMENT_CLUSTERNAME, _id));

        // Returns false when no row comes back, and true only when the count in column 1 is
        // non-zero.
        return getRSet().getNextRow() && (getRSet().getColumnInt(SY_COL_NAME + 1) != 0 );
    }

    /**
     * Reads execlass, priority and affinity for this spid, then caches priority in
     * _processPriority and affinity in _engineGrp.
     */
    public String getProcessPriority() throws SQLException
    {
       getRSet().open(SQLs.getString("select execlass, priority, affinity from master.dbo.sysprocesses where spid = convert(int, {0})", _id ));
       // When no row is found, both cached fields keep their earlier values and the earlier
       // priority (possibly null) is returned.
       if (getRSet().getNextRow()) {
            // SY_COL_ATTRIBUTE + 1 = 2 selects priority, and SY_COL_TYPE + 1 = 3 selects affinity;
            // both are trimmed before they are cached.
            _processPriority = getRSet().getColumnString(SY_COL_ATTRIBUTE + 1).trim();
            _engineGrp = getRSet().getColumnString(SY_COL_TYPE + 1).trim();
       }

       return _processPriority;
    }

    public void setProcessPriority(String process ) 
    {
       _processPriority = process;
    }

    public String getEngineGrp()
    {
        return _engineGrp;
    }
     public void setEngineGrp(String engineGrp ) 
    {
       _engineGrp = engineGrp;
    }

    /**
     * Builds the choices for an engine group: the two fixed entries come first, followed by every
     * engine group name defined on the server.
     */
    public java.util.Vector getEngineGroupList(){
        java.util.Vector vct =new java.util.Vector();
        vct.addElement("ANYENGINE");
        vct.addElement("LASTONLINE");
        try{
            // Only column 1 (object_cinfo) of each row is used; the other two selected columns are
            // read by nothing here.
            getRSet().open("select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = 'EG' ");
            while(getRSet().getNextRow()){
                vct.addElement(getRSet().getColumnString(1));
            }
        }
        catch(SQLException ex){
           // On an SQL error the details are shown to the user and the list gathered so far is
           // still returned, so the two fixed entries are always present.
           Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
        }
        return vct;
    }
    public String getSUID() // nolocalization
    {
        return _suid;
    }

    public void setSUID( String suid ) // nolocalization
    {
        _suid = suid;
    }

    /**
     * Removes the engine group binding and then the priority binding for this process, each only
     * when sysattributes holds a matching row.
     */
    public void setProcessAttribute() throws SQLException
    {
        getRSet().open(SQLs.getString("select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''", _id, "enginegroup"));
        if (getRSet().getNextRow() && (getRSet().getColumnInt(1) != 0 ))
        {
            // sp_clearpsexe receives the process id and the attribute name, "enginegroup" here and
            // "priority" below.
            _conn.executeCommand(SQLs.getString("exec sp_clearpsexe {0}, {1}", _id, "enginegroup"));
        }

        // Closed before the shared result set is reopened for the second query.
        getRSet().close();

        getRSet().open(SQLs.getString("select count(*) from master.dbo.sysattributes where class = 6 and attribute = 3 and object_type = ''PS'' and object_info1 = {0} and object_cinfo = ''{1}''", _id, "priority"));
        if (getRSet().getNextRow() && (getRSet().getColumnInt(1) != 0 ))
        {
            _conn.executeCommand(SQLs.getString("exec sp_clearpsexe {0}, {1}", _id, "priority"));
        }

    }
    /**
     * Binds one execution attribute to this process through sp_setpsexe; attribute and value are
     * placed inside quotes in the pattern.
     */
    public void setProcessExeClass(String attribute , String value) throws SQLException
    {
            _conn.executeCommand(SQLs.getString("exec sp_setpsexe {0}, ''{1}'', ''{2}''", _id,attribute, value));
    }

    public String getServerName() // nolocalization
    {
        return _conn.getServerName();
    }

    /**
     * Runs a single query for this spid and copies its columns into the _process* fields by
     * PROCESS_COL_* position.
     */
    public void setEngineParameter() throws SQLException {
        // The *= joins are old-style outer joins, so a process is still returned when it has no
        // syslogins or syslogshold match; those columns then come back empty.
        getRSet().open(SQLs.getString("select p.spid, p.program_name, p.cmd, l.name, p.status, p.enginenum, p.hostname, p.hostprocess, p.cpu, p.physical_io, p.memusage, p.blocked, db_name(p.dbid), p.tran_name, p.time_blocked, p.network_pktsz, h.name ,convert(varchar(30), h.starttime), p.suid , p.execlass from master.dbo.sysprocesses p, master.dbo.syslogins l, master.dbo.sysdatabases d, master.dbo.syslogshold h where 1=1 and p.suid *= l.suid and p.dbid = d.dbid and p.spid *= h.spid and p.spid={0}", _id));
            // When the spid no longer exists, no row is read and all _process* fields keep their
            // previous values.
            if (getRSet().getNextRow()) {
                _processID              = getRSet().getColumnString(PROCESS_COL_ID+1);
                _processEngine          = getRSet().getColumnString(PROCESS_COL_ENGINE+1);
                _processStatus          = getRSet().getColumnString(PROCESS_COL_STATUS+1);
                _processLogin           = getRSet().getColumnString(PROCESS_COL_LOGIN+1);
                _processHostComputer    = getRSet().getColumnString(PROCESS_COL_HOST+1);
                _processProgram         = getRSet().getColumnString(PROCESS_COL_PROGRAMNAME+1);
                _processHostProcess     = getRSet().getColumnString(PROCESS_COL_HOSTPROCESS+1);
                _processCommand         = getRSet().getColumnString(PROCESS_COL_COMMAND+1);
                _processCPUTicks        = getRSet().getColumnString(PROCESS_COL_CPUTICKS+1);
                _processDiskHits        = getRSet().getColumnString(PROCESS_COL_DISKHITS+1);
                _processMemory          = getRSet().getColumnString(PROCESS_COL_MEMORY+1);
                _processBlockingID      = getRSet().getColumnString(PROCESS_COL_BLOCKID+1);
                _processDatabase        = getRSet().getColumnString(PROCESS_COL_DATABASE+1);
                _processTransName       = getRSet().getColumnString(PROCESS_COL_TRANSNAME+1);
                _processBlockingTime    = getRSet().getColumnString(PROCESS_COL_BLOCKTIME+1);
                _processPacketSize   	= getRSet().getColumnString(PROCESS_COL_PACKETSIZE+1);
                _processOldestTran      = getRSet().getColumnString(PROCESS_COL_OLDTRAN+1);
                _processTransTime      = getRSet().getColumnString(PROCESS_COL_TRANSTIME+1);
                _processExecClass = getRSet().getColumnString(PROCESS_COL_EXECLASS+1);
                _processSUID = getRSet().getColumnString(PROCESS_COL_SUID+1);
            }
    }

    public String getProcessID() // nolocalization
    {
        return _processID;
    }

    public void setProcessID(String ProcessID) // nolocalization
    {
        _processID = ProcessID;
    }

    public String getProcessProgramName() // nolocalization
    {
        return _processProgram;
    }

    public void setProcessProgramName(String ProcessProgramName) // nolocalization
    {
        _processProgram = ProcessProgramName;
    }

    public String getStringLoginName() // nolocalization
    {
        return _processLogin;
    }

    public void setStringLoginName(String StringLoginName) // nolocalization
    {
        _processLogin = StringLoginName;
    }

    public String getProcessStatus() // nolocalization
    {
        return _processStatus;
    }

    public void setProcessStatus(String ProcessStatus) // nolocalization
    {
        _processStatus = ProcessStatus;
    }

    public String getProcessEngine() // nolocalization
    {
        return _processEngine;
    }

    public void setProcessEngine(String ProcessEngine) // nolocalization
    {
        _processEngine = ProcessEngine;
    }

    public String getProcessDatabase() // nolocalization
    {
        return _processDatabase;
    }

    public void setProcessDatabase(String ProcessDatabase) // nolocalization
    {
        _processDatabase = ProcessDatabase;
    }

    public String getProcessCPUTicks() // nolocalization
    {
        return _processCPUTicks;
    }

    public void setProcessCPUTicks(String ProcessCPUTicks) // nolocalization
    {
        _processCPUTicks = ProcessCPUTicks;
    }

    public String getProcessDiskHits() // nolocalization
    {
        return _processDiskHits;
    }

    public void setProcessDiskHits(String ProcessDiskHits) // nolocalization
    {
        _processDiskHits = ProcessDiskHits;
    }

    public String getProcessMemory() // nolocalization
    {
        return _processMemory;
    }

    public void setProcessMemory(String ProcessMemory) // nolocalization
    {
        _processMemory = ProcessMemory;
    }

    public String getProcessBlockingId() // nolocalization
    {
        return _processBlockingID;
    }

    public void setProcessBlockingId(String ProcessBlockingId) // nolocalization
    {
        _processBlockingID = ProcessBlockingId;
    }
    
    public void setProcessBlockingTime(String blockTime) {   // nolocalization
        _processBlockingTime = blockTime;
    }

    public String getProcessBlockingTime() // nolocalization
    {
        return _processBlockingTime;
    }

    public void setProcessPacketSize(String pacektSize) {    // nolocalization
        _processPacketSize = pacektSize;
    }

    public String getProcessPacketSize() // nolocalization
    {
        return _processPacketSize;
    }
    
    public String getProcessCommand() // nolocalization
    {
        return _processCommand;
    }

    public void setProcessCommand(String ProcessCommand) // nolocalization
    {
        _processCommand = ProcessCommand;
    }
    
    public String getProcessHostComputer() // nolocalization
    {
        return _processHostComputer;
    }

    public void setProcessHostComputer(String ProcessHostComputer) // nolocalization
    {
        _processHostComputer = ProcessHostComputer;
    }
    
    public String getProcessHostProcess() // nolocalization
    {
        return _processHostProcess;
    }

    public void setProcessHostProcess(String ProcessHostProcess) // nolocalization
    {
        _processHostProcess = ProcessHostProcess;
    }
    
    public String getProcessOldestTransaction()
    {
        return _processOldestTran;
    }
    
    public void setProcessOldestTransaction (String ProcessOldestTran)
    {
        _processOldestTran = ProcessOldestTran;
    }
    
    public String getProcessTransactionTime()  // nolocalization
    {
        return _processTransTime;
    }

    public void setProcessTransactionTime(String ProcessTransactionTime) // nolocalization
    {
        _processTransTime = ProcessTransactionTime;
    }
    
    public String getProcessTransactionName()  // nolocalization
    {
        return _processTransName;
    }

    public void setProcessTransactionName(String ProcessTransactionName) // nolocalization
    {
        _processTransName = ProcessTransactionName;
    }
    
     public String getProcessExecClassName()  // nolocalization
    {
        return _processExecClass;
    }
    
     public void setProcessExecClassName(String processExecClass) // nolocalization
    {
        _processExecClass = processExecClass;
    }

    public String getProcessSuid()  // nolocalization
    {
        return _processSUID;
    }

    public void setProcessSuid(String processSuid) // nolocalization
    {
        _processSUID = processSuid;
    }

    
    /**
     * Ends the server process by sending kill with this object's id; enableDelete gates this on
     * the sa role.
     */
    public void remove() throws SQLException
    {
        _conn.executeCommand( SQLs.getString("kill {0}", _id )); // nolocalization
    }

    /**
     * Copies non-empty fields of this process to the other one and fills
     * empty fields of this process from the other one.
     */
    public void merge(ProcessSO o)
    {
        // Returns early only when o is null or both sides were merged before; if just one side
        // carries the flag, the merge runs again.
        if (o == null || (o.isMerged() && isMerged()))
        {
            return;
        }

        // Each field follows one rule: a non-null, non-empty local value overwrites o's value,
        // otherwise o's value is copied here. For example, local login "sa" with o's login null
        // gives both "sa", while a local program of "" with o's "isql" gives both "isql".
        if (_id != null && !_id.equals(""))
        {
           o.setID(_id);
        }
        else
        {
            _id = o.getID();
        }

        if (_program != null && !_program.equals(""))
        {
           o.setProgram(_program);
        }
        else
        {
            _program = o.getProgram();
        }

        if (_command != null && !_command.equals(""))
        {
           o.setCommand(_command);
        }
        else
        {
            _command = o.getCommand();
        }
        
        if (_login != null && !_login.equals(""))
        {
           o.setLogin(_login);
        }
        else
        {
            _login = o.getLogin();
        }


        if (_status != null && !_status.equals(""))
        {
           o.setStatus(_status);
        }
        else
        {
            _status = o.getStatus();
        }
        
        
        if (_suid != null && !_suid.equals(""))
        {
           o.setSUID(_suid);
        }
        else
        {
            _suid = o.getSUID();
        }

        if (_hostname != null && !_hostname.equals(""))
        {
           o.setHostName(_hostname);
        }
        else
        {
            _hostname = o.getHostName();
        }

        if (_blockedID != null && !_blockedID.equals(""))
        {
           o.setBlockedID(_blockedID);
        }
        else
        {
            _blockedID = o.getBlockedID();
        }

        if (_time_blocked != null && !_time_blocked.equals(""))
        {
           o.setTimeBlocked(_time_blocked);
        }
        else
        {
            _time_blocked = o.getTimeBlocked();
        }


        if (_ipaddr != null && !_ipaddr.equals(""))
        {
           o.setIPAddr(_ipaddr);
        }
        else
        {
            _ipaddr = o.getIPAddr();
        }

        if (_fid != null && !_fid.equals(""))
        {
           o.setFID(_fid);
        }
        else
        {
            _fid = o.getFID();
        }

        if (_cpu != null && !_cpu.equals(""))
        {
           o.setCPU(_cpu);
        }
        else
        {
            _cpu = o.getCPU();
        }

         if (_phys_io != null && !_phys_io.equals(""))
        {
           o.setPhysIO(_phys_io);
        }
        else
        {
            _phys_io = o.getPhysIO();
        }



        if (_login_date != null && !_login_date.equals(""))
        {
           o.setLoginDate(_login_date);
        }
        else
        {
            _login_date = o.getLoginDate();
        }


        // The date is tested only for null, because it has no empty form.
        if (_date == null)
        {
            _date = o.getDate(0);
        }
        else
        {
            o.setDate(_date , 0);
        }


        if (_table_id != null && !_table_id.equals(""))
        {
           o.setTableID(_table_id);
        }
        else
        {
            _table_id = o.getTableID();
        }

        if (_table_and_owner_name != null && !_table_and_owner_name.equals(""))
        {
           o.setTableName(_table_and_owner_name);
        }
        else
        {
            _table_and_owner_name = o.getTableName();
        }

        if (_db_name != null && !_db_name.equals(""))
        {
           o.setDBName(_db_name);
        }
        else
        {
            _db_name = o.getDBName();
        }

        if (_acquired_lock_type != null && !_acquired_lock_type.equals(""))
        {
           o.setAcquiredLockType(_acquired_lock_type);
        }
        else
        {
            _acquired_lock_type = o.getAcquiredLockType();
        }

        // A missing priority is not simply read from o: o.getProcessPriority() runs a query on o's
        // connection and refreshes o's cached priority and engine group first.
        if (_processPriority != null && !_processPriority.equals(""))
        {
           o.setProcessPriority(_processPriority);
        }
        else
        {
           try
           {
            // A failed query is ignored, which leaves _processPriority with whatever o had cached,
            // or null.
            _processPriority = o.getProcessPriority();
           } 
           catch (SQLException ex){

           }
        }
        // Runs after the priority step on purpose, so an empty local engine group can pick up the
        // value o just refreshed.
        if (_engineGrp != null && !_engineGrp.equals(""))
        {
           o.setEngineGrp(_engineGrp);
        }
        else
        {
            _engineGrp = o.getEngineGrp();
        }


        // The _process* fields from setEngineParameter are reconciled by the same rule, so details
        // loaded on only one side reach both.
        if (_processID != null && !_processID.equals(""))
        {
           o.setProcessID(_processID);
        }
        else
        {
            _processID = o.getProcessID();
        }
       

        if (_processProgram != null && !_processProgram.equals(""))
        {
           o.setProcessProgramName(_processProgram);
        }
        else
        {
            _processProgram = o.getProcessProgramName();
        }


        if (_processCommand != null && !_processCommand.equals(""))
        {
           o.setProcessCommand(_processCommand);
        }
        else
        {
            _processCommand = o.getProcessCommand();
        }

        if (_processLogin != null && !_processLogin.equals(""))
        {
           o.setStringLoginName(_processLogin);
        }
        else
        {
            _processLogin = o.getStringLoginName();
        }

        if (_processStatus != null && !_processStatus.equals(""))
        {
           o.setProcessStatus(_processStatus);
        }
        else
        {
            _processStatus = o.getProcessStatus();
        }

        if (_processEngine != null && !_processEngine.equals(""))
        {
           o.setProcessEngine(_processEngine);
        }
        else
        {
            _processEngine = o.getProcessEngine();
        }

        if (_processDatabase != null && !_processDatabase.equals(""))
        {
           o.setProcessDatabase(_processDatabase);
        }
        else
        {
            _processDatabase = o.getProcessDatabase();
        }

        if (_processCPUTicks != null && !_processCPUTicks.equals(""))
        {
           o.setProcessCPUTicks(_processCPUTicks);
        }
        else
        {
            _processCPUTicks = o.getProcessCPUTicks();
        }

        if (_processDiskHits != null && !_processDiskHits.equals(""))
        {
           o.setProcessDiskHits(_processDiskHits);
        }
        else
        {
            _processDiskHits = o.getProcessDiskHits();
        }

        if (_processMemory != null && !_processMemory.equals(""))
        {
           o.setProcessMemory(_processMemory);
        }
        else
        {
            _processMemory = o.getProcessMemory();
        }

        if (_processBlockingID != null && !_processBlockingID.equals(""))
        {
           o.setProcessBlockingId(_processBlockingID);
        }
        else
        {
            _processBlockingID = o.getProcessBlockingId();
        }
        if (_processBlockingTime != null && !_processBlockingTime.equals(""))
        {
           o.setProcessBlockingTime(_processBlockingTime);
        }
        else
        {
            _processBlockingTime = o.getProcessBlockingTime();
        }
        if (_processPacketSize != null && !_processPacketSize.equals(""))
        {
           o.setProcessPacketSize(_processPacketSize);
        }
        else
        {
            _processPacketSize = o.getProcessPacketSize();
        }
        if (_processHostComputer != null && !_processHostComputer.equals(""))
        {
           o.setProcessHostComputer(_processHostComputer);
        }
        else
        {
            _processHostComputer = o.getProcessHostComputer();
        }
        if (_processHostProcess != null && !_processHostProcess.equals(""))
        {
           o.setProcessHostProcess(_processHostProcess);
        }
        else
        {
            _processHostProcess = o.getProcessHostProcess();
        }  
        if (null != _processOldestTran && !"".equals(_processOldestTran))
        {
           o.setProcessOldestTransaction(_processOldestTran);
        }
        else
        {
            _processOldestTran = o.getProcessOldestTransaction();
        }
        if (null != _processTransTime && !"".equals(_processTransTime))
        {
           o.setProcessTransactionTime(_processTransTime);
        }
        else
        {
           _processTransTime = o.getProcessTransactionTime();
        }
        if ( null != _processTransName && !"".equals(_processTransName))
        {
          o.setProcessTransactionName(_processTransName);
        }
        else
        {
          _processTransName = o.getProcessTransactionName();
        }
         if ( null != _processExecClass && !"".equals(_processExecClass))
        {
          o.setProcessExecClassName(_processExecClass);
        }
        else
        {
          _processExecClass = o.getProcessExecClassName();
        }
        if ( null != _processSUID && !"".equals(_processSUID))
        {
          o.setProcessSuid(_processSUID);
        }
        else
        {
          _processSUID = o.getProcessSuid();
        }
         

        // _state, _onlyBlocked and _instanceid are not exchanged; each side keeps its own.
        setMerged(true);
        o.setMerged(true);
    }

    /**
     * Emits values in the same column order as the layout chosen by the last load, so the row
     * lines up with the headers for that mode.
     */
    public Object [] getAttributes()
    {
        Vector v = new Vector();

        {
            if(_onlyBlocked){
                v.addElement(getID());
                v.addElement(getBlockedID()); 
                v.addElement(getTableID());
                v.addElement(getTableName());
                v.addElement(getDBName());
                v.addElement(getAcquiredLockType());
            }
            else{
                // A version string below "12.5" by string comparison (for example "12.0") sets
                // bVerNew to true and drops the IP address and login date columns; "15.0" keeps
                // both.
                boolean bVerNew= (getConnection().getVersion().compareTo("12.5")<0)? true:false;
                v.addElement(getID());
                v.addElement(getLogin());
                v.addElement(getStatus());
                v.addElement(getCommand());
                v.addElement(getBlockedID());
                v.addElement(getTimeBlocked());
                v.addElement(getHostName());
                
                if(bVerNew==false){
                    v.addElement(getIPAddr());
                }
                
                v.addElement(getProgram());
                v.addElement(getFID());
                v.addElement(getCPU());
                v.addElement(getPhysIO());
                
                if(bVerNew==false){
                    v.addElement(getLoginDate());
                }
            }
        } 
        
        // Uses the same condition as load, so an instance id read in full mode always becomes the
        // last column.
        if ( getConnection().isCluster() && !(getGrandParent() instanceof SDCInstanceSO) )
        {
            v.addElement(getInstanceID());
        }

        // The vector always holds at least the id, so toArray returns a new String array sized to
        // the element count; null values stay null.
        return v.toArray(new String[1]);
    }

    public String getDisplayType() 
    {
        // The display name comes from the plugin's message bundle rather than a fixed string.
        return ASEUtils.getString("MSG_PROCESS_TYPE");
    }

    public boolean enableDelete() 
    {
        // Delete (remove) is offered only when the connection reports the sa role.
        return _conn.hasSARole();
    }
}
