/*
 * Lists the processes of a server as ProcessSO children: all processes, only blocked ones with
 * their locks, or those whose temporary database is a given database. open picks one of several
 * catalog queries from the constructor arguments and the server version. It runs that query
 * through the shared result set and wraps each row in a ProcessSO loaded with the row's columns.
 * On a cluster connection whose parent is not a single instance, the query runs under the cluster
 * system view, and the previous view is restored afterwards. The int constants give column
 * positions in the two row layouts.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Represents all processes on a particular server, or their context-specific forms.
 */
public class ProcessesCtrSO extends ASEBaseCtrSO
{
	// constants for sort column specification
	public static final int ID          = 0;
	/**
	 * The two layouts share values. BLOCKED_ID through ACQUIRED_LOCK_TYPE index the six columns of
	 * the blocked query, and PROGRAM through INSTANCE_ID index the full query. So 1 means the
	 * blocking spid in one layout and the program name in the other.
	 */
	public static final int BLOCKED_ID  = 1;
	public static final int PROGRAM     = 1;
	public static final int TABLE_ID    = 2;
	public static final int COMMAND     = 2;
	public static final int TABLE_NAME  = 3;
	public static final int LOGIN       = 3;
	public static final int DB_NAME     = 4;
	public static final int STATUS      = 4;
	public static final int ACQUIRED_LOCK_TYPE = 5;
	public static final int SUID        = 5;
	public static final int HOSTNAME    = 6;
	public static final int BLOCKED     = 7;
	public static final int TIME_BLOCKED = 8;
	public static final int IPADDR      = 9;
	public static final int FID         = 10;
	public static final int CPU         = 11;
	public static final int PHYS_IO     = 12;
	public static final int LOGIN_DATE  = 13;
	public static final int INSTANCE_ID = 14;	

	// whether only blocked processes are listed
	private boolean _onlyBlocked; 
	// name of database for processes explorer
	private String _dbName = null;
	
        /**
          * Constructor for ProcessesCtrSO.
          */
        public ProcessesCtrSO(ASConnection conn) { 
       	    // By default all processes are listed, not limited to any database.
       	    super(conn);
	    _onlyBlocked = false;
        }
        /**
          * Constructor for ProcessesCtrSO.
          */
        public ProcessesCtrSO(ASConnection conn, String dbName, boolean onlyBlocked) { 
       	    super(conn);
	    // A non-null dbName decides the query in open before onlyBlocked is looked at.
	    _onlyBlocked = onlyBlocked;
	    _dbName = dbName;
        }
	/**
	 * @see com.sybase.aseplugin.so.ASEBaseCtrSO#open(int, Object[])
	 */
	public List open(int sortBy, Object[] otherArgs) throws SQLException
	{
	    Vector processes = new Vector();
	    // getParent must return a ServerSO, or this cast throws ClassCastException.
	    ServerSO parent = (ServerSO)getParent();
	    // see if it's online
	    if (parent instanceof SDCInstanceSO && !((SDCInstanceSO)parent).isOnline())
		return processes;
	    String query;
            // servers before 12.5 have no ipaddr or login date columns
            boolean bOldStyle = false;
   	    // The version is compared as a string, lexically, so "12.0" sorts before "12.5" and "15.0"
   	    // after it.
   	    String version = getConnection().getVersion();
   	    if (_dbName == null) {
                if(version.compareTo("12.5") < 0) {
                    if(_onlyBlocked) {
                        // Returns one row per lock held by a blocked process: the lock's object id
                        // and name, the database name and the lock type name from spt_values.
                        // sortBy is not used, and rows are ordered by the first five columns.
                        query = "select p.spid, p.blocked, l.id, " + 
				"object_name(l.id, l.dbid), db_name(l.dbid), " +
				"v1.name from " +
				"master.dbo.sysprocesses p, " + 
				"master.dbo.syslocks l, " + 
				"master.dbo.spt_values v1, " + 
				"master.dbo.spt_values v2 where " + 
				"l.type = v1.number and v1.type = 'L' and " +
				"(l.context+2049) = v2.number and v2.type = 'L2' and " +
				"p.spid = l.spid and p.blocked <> 0 order by 1,2,3,4,5";
                    }
                    else {
                        // The doubled quotes are needed because SQLs.getString formats this text
                        // and fills {0} with sortBy. The blocked queries are not formatted and use
                        // single quotes. The missing ipaddr and login date come back as the
                        // literal N/A, so every later column keeps its position. The *= outer join
                        // keeps processes whose suid has no syslogins row. CPU ticks are scaled by
                        // @@timeticks over one million to get seconds, rounded to one decimal.
                        query = SQLs.getString("select p.spid, p.program_name, p.cmd, l.name, p.status, "+
				  "p.suid, p.hostname, p.blocked, " +
				  "isnull(p.time_blocked,0), ''N/A'', " +
				  "p.fid, convert(numeric(9,1),(convert(float," +
				  "p.cpu) * (@@timeticks/convert(float,1000000)))), " +
				  "p.physical_io, ''N/A'' from " +
				  "master.dbo.sysprocesses p, " + 
				  "master.dbo.syslogins l " + 
				  "where p.suid *= l.suid order by {0}", new Integer(sortBy));
                         // Marks that column 14 holds no date, so the login date is not read when
                         // rows are loaded.
                         bOldStyle = true;
                    }
                } 
                else {
                    if (_onlyBlocked) {
                        // Same blocked-process query as for older servers.
                        query = "select p.spid, p.blocked, l.id, " + 
				 "object_name(l.id, l.dbid), db_name(l.dbid), " +
				 "v1.name from " +
				 "master.dbo.sysprocesses p, " +
				 "master.dbo.syslocks l, " +
				 "master.dbo.spt_values v1, " +
				 "master.dbo.spt_values v2 where " +
				 "l.type = v1.number and v1.type = 'L' and " +
				 "(l.context+2049) = v2.number and v2.type = 'L2' and " +
				 "p.spid = l.spid and p.blocked <> 0 order by 1,2,3,4,5";
		    } else {
                         // Same as the older query, but ipaddr and loggedindatetime are real
                         // columns here.
                         query = SQLs.getString("select p.spid, p.program_name, p.cmd, l.name, p.status, " +
		        		   "p.suid, p.hostname, p.blocked, " +
					   "isnull(p.time_blocked,0), p.ipaddr, " +  
					   "p.fid, convert(numeric(9,1),(convert(float," +
				           "p.cpu) * (@@timeticks/convert(float,1000000)))), " +
					   "p.physical_io, p.loggedindatetime from " +
					   "master.dbo.sysprocesses p, " + 
					   "master.dbo.syslogins l " + 
					   "where p.suid *= l.suid order by {0}", new Integer(sortBy));
                    }
                }
            }else {
		// Used whenever a database name was given, for any version and without looking at
		// _onlyBlocked. It returns processes whose tempdb_id is the named database, taking the
		// login name from suser_name instead of a syslogins join. The name is escaped first so a
		// quote in it cannot end the literal.
		query = SQLs.getString("select spid = spid, program_name, cmd, " +
				      "loginame = suser_name(suid), status, " +
				      "suid, hostname, blocked, " +
				      "isnull(time_blocked,0), ipaddr, fid, " + 
				      "convert(numeric(9,1),(convert(float, cpu)" +
				      " * (@@timeticks/convert(float,1000000)))), " +
			    		 "physical_io, loggedindatetime from " + 
				      "master.dbo.sysprocesses where " + 
				      "tempdb_id(spid) = db_id(''{0}'') order by {1}", escapeQuotes(_dbName), new Integer(sortBy));			
	    }
	    // if clustered and the parent is not an SDCInstanceNode, then
	    // set the view to cluster and include the instance id
	    if (_conn.isCluster() && !(parent instanceof SDCInstanceSO))
	    {
		// Unless only blocked processes are listed, this query replaces whichever one was chosen
		// above, and it ignores sortBy and the database name. It adds instanceid as position 14
		// (INSTANCE_ID). The previous system view is saved so it can be put back right after the open.
		String systemView = _conn.getSystemView();
		_conn.setSDCView("cluster");
		if (!_onlyBlocked)
		query = "select p.spid, p.program_name, p.cmd, l.name, p.status, " +
			"p.suid, p.hostname, p.blocked, isnull(p.time_blocked,0), " +
			"p.ipaddr, p.fid, convert(numeric(9,1),(convert(float," +
			  "p.cpu) * (@@timeticks/convert(float,1000000)))), " +
			"p.physical_io, p.loggedindatetime, p.instanceid from " +
			"master.dbo.sysprocesses p, " + 
			"master.dbo.syslogins l " + 
			"where p.suid *= l.suid order by 1";
		getRSet().open(query); 
		_conn.setSDCView(systemView);
	    }
	    else
		getRSet().open(query);
	    // Each row becomes a ProcessSO keyed by its spid, which is element 0 of the column array.
	    while(getRSet().getNextRow())
	    {
		String[] data = getRSet().getColumnsAsArray();
		ProcessSO process = new ProcessSO(getConnection(), data[0], this);
                // Blocked-query rows have no login date column, so null is passed instead of
                // reading column 14.
                if(_onlyBlocked) process.load(data, null, _onlyBlocked);
		else process.load(data, bOldStyle ? null : getRSet().getColumnDate(14), _onlyBlocked);
		processes.addElement(process);
	    }
	    getRSet().close();
	    return processes;
        }

	// doubles single quotes so the value stays inside a quoted SQL literal
	private static String escapeQuotes(String s)
	{
	    // A null value passes through unchanged; otherwise each quote is doubled, so O'Brien
	    // becomes O''Brien.
	    if (s == null)
		return null;
	    StringBuffer buf = new StringBuffer(s.length());
	    for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		if (c == '\'')
		    buf.append('\'');
		buf.append(c);
	    }
	    return buf.toString();
	}
}
