/*
 * Represents one resource limit row and builds the stored-procedure calls that add, modify and
 * drop it. ResourceLimitsCtrSO creates each instance from a row of column strings through load,
 * which trims each field and stores it by the COL_ indexes. create, update and remove then format
 * those fields into exec statements with SQLs.getString and run them on _conn. Several getters
 * turn stored codes into display text: getLimitType looks the limit id up in spt_limit_types, and
 * the enforced, action and scope codes map to localized labels. The list methods fill choice lists
 * from catalog tables, and every query here shares the one result set returned by getRSet.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public class ResourceLimitSO extends ASEBaseItemSO {     	 	
	/**
	 * Indexes into the row array given to load, which comes from getColumnsAsArray on an
	 * sp_help_resource_limit row.
	 */
	public static final int COL_NAME = 0;
	public static final int COL_APPNAME = 1;	
	public static final int COL_RANGENAME = 2;
	public static final int COL_RANGEID = 3;
	public static final int COL_LIMITID = 4 ;      
	public static final int COL_LIMITVALUE = 5; 
	public static final int COL_ENFORCED = 6; 
	public static final int COL_ACTION = 7; 
	public static final int COL_SCOPE = 8; 

	private String _appname;
	private String _rangename;
	private String _rangeid;
	private String _limitid;
	private String _limitvalue;
	private String _enforced;
	private String _action;
	private String _scope;
	
	public ResourceLimitSO(ASConnection conn) 
	{
		this(conn, "");
	}

	public ResourceLimitSO(ASConnection conn, String name) 
	{
		super(conn, name);
	}
	
	/**
	 * Each setter trims its argument, so retVals needs at least nine non-null elements; a null
	 * element throws NullPointerException.
	 */
	public void load( String[] retVals ) 
	{		
		setName( retVals[COL_NAME] ); 
		setAppName( retVals[COL_APPNAME] );
		setRangeName( retVals[COL_RANGENAME] );
		setRangeId( retVals[COL_RANGEID] );
		setLimitId( retVals[COL_LIMITID] );
		setLimitValue( retVals[COL_LIMITVALUE] );
		setEnforced( retVals[COL_ENFORCED] );
		setAction( retVals[COL_ACTION] );
		setScope( retVals[COL_SCOPE] );
	}

	public void create() throws SQLException
	{
		String cmd;
		// Name and application come from getNameArg and getAppNameArg, so the localized all-users
		// and all-applications labels become NULL. Range name and limit type are passed through
		// escapeQuotes. An enforced value that is null or "0" is sent as NULL, and a null action
		// is sent as NULL.
		cmd = SQLs.getString("exec sp_add_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}"
				            ,		getNameArg(), 
									getAppNameArg(), 
									escapeQuotes(getRangeName()), 
									escapeQuotes(getLimitType()), 
									getLimitValue(), 
									getEnforced()==null || getEnforced().equals("0") ? "NULL" : getEnforced(), 
									getAction()==null ? "NULL" : getAction(),
									getEnforced()==null || getScope().equals("0") ? "NULL" : getScope()
			            );		
		_conn.executeCommand(cmd);	
	}
	
	public void update() throws SQLException
	{
		String cmd;
		// Here an empty name or application becomes NULL, not the display labels, and a value such
		// as a'b is sent as 'a''b'. Enforced, action and scope are passed exactly as stored.
		cmd = SQLs.getString("exec sp_modify_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}, {7}"
		            ,			getName().equals("") ? "NULL" : "'"+escapeQuotes(getName())+"'", 
								getAppName().equals("") ? "NULL" : "'"+escapeQuotes(getAppName())+"'", 
								escapeQuotes(getRangeName()), 
								escapeQuotes(getLimitType()),
								getLimitValue(),                                                     
								getEnforced(),
								getAction(),
								getScope()	
		            );		
		_conn.executeCommand(cmd);	
	}
	
	public void remove() throws SQLException
	{
		String cmd;
		// Uses the same name and application handling as update, but passes seven arguments with
		// no limit value.
		cmd = SQLs.getString("exec sp_drop_resource_limit {0}, {1}, ''{2}'', ''{3}'', {4}, {5}, {6}"
		            ,			getName().equals("") ? "NULL" : "'"+escapeQuotes(getName())+"'", 
								getAppName().equals("") ? "NULL" : "'"+escapeQuotes(getAppName())+"'", 
								escapeQuotes(getRangeName()), 
								escapeQuotes(getLimitType()),
								getEnforced(),
								getAction(),
								getScope()
		            );		
		_conn.executeCommand(cmd);
	}

	/**
	 * A row counts as a match on name, application, limit id and the time range id looked up by
	 * range name; any SQLException gives false.
	 */
	public boolean exists() 
	{
		boolean exist = false;
		String query;
		
		try
		{
			query = SQLs.getString("select * from master.dbo.sysresourcelimits " +
					                 "where name = {0} and appname = {1} and limitid = {2} " +
					                 "and rangeid = (select id from master.dbo.systimeranges where name = ''{3}'')"
					, getNameArg(), getAppNameArg(), getLimitId(), escapeQuotes(getRangeName()));
			getRSet().open(query);
			exist = getRSet().getNextRow();
			getRSet().close();
		}
		catch (SQLException e)
		{
			// treated as not existing
		}
		return exist;
	}

	/**
	 * Returns eight display strings in this order: user, application, range name, limit type,
	 * value, enforced, action, scope. An empty user or application is shown as the localized
	 * all-users or all-applications label.
	 */
	public Object[] getAttributes() 
	{
		return new String[] 	{ getName().equals("") ? ASEUtils.getString("RESOURCELIMIT_ALL_USERS") : getName(),
								  getAppName().equals("") ? ASEUtils.getString("RESOURCELIMIT_ALL_APPLICATIONS") : getAppName(),   
		                          getRangeName(),
		                          getLimitType(),
		                          getLimitValue(),
		                          getEnforcedName(),
		                          getActionName(),
		                          getScopeName()
		};
		
	}
	
	/**
	 * The like pattern '%' matches every login; only the name column is kept, trimmed.
	 */
	public Vector getLoginNameList() throws SQLException
	{
		String query;
		String loginname;
		Vector loglist = new Vector();
		query = SQLs.getString("select suid, dbname, fullname, " +
				    "name, status, language, totcpu, totio, " +
                    "accdate, pwdate from master.dbo.syslogins where name like ''{0}''"
					, "%");
		getRSet().open(query);
		while (getRSet().getNextRow())
		{
			loginname = getRSet().getColumnString("name");
			loglist.addElement(loginname.trim());
		}
		getRSet().close();	
		return loglist;
	}

	public Vector getTimeRangeNameList() throws SQLException
	{
		String timeranges;
		Vector timerangelist = new Vector();
		getRSet().open("select * from master.dbo.systimeranges");
		while (getRSet().getNextRow())
		{
			timeranges = getRSet().getColumnString("name");
			timerangelist.addElement(timeranges.trim());
		}
		getRSet().close();	
		return timerangelist;
	}
	
	public Vector getAppNameList() throws SQLException
	{
		String appname;
		Vector appnamelist = new Vector();
		// Lists each distinct program name among the current server processes.
		getRSet().open("select distinct program_name from master.dbo.sysprocesses");
		while (getRSet().getNextRow())
		{
			appname = getRSet().getColumnString("program_name");
			appnamelist.addElement(appname.trim());
		}
		getRSet().close();
		return appnamelist;
	}

	public Vector getLimitTypeList() throws SQLException
	{
		String limittype;
		Vector limittypelist = new Vector();
		getRSet().open("select * from master.dbo.spt_limit_types");
		while (getRSet().getNextRow())
		{
			limittype = getRSet().getColumnString("name");
			limittypelist.addElement(limittype.trim());
		}
		getRSet().close();
		return limittypelist;
	}
	
	public String getAction() 
	{
		return _action;
	}

	public void setAction(String action) 
	{
		_action = action.trim();
	}

	public String getAppName() 
	{
		return _appname;
	}
	

	/**
	 * Returns NULL when the name equals the localized all-users label; otherwise it returns the
	 * escaped name in quotes.
	 */
	private String getNameArg() 
	{
		return getName().equals(ASEUtils.getString("RESOURCELIMIT_ALL_USERS")) ? "NULL" : "'"+escapeQuotes(getName())+"'";
	}
	
	private String getAppNameArg() 
	{
		return getAppName().equals(ASEUtils.getString("RESOURCELIMIT_ALL_APPLICATIONS")) ? "NULL" : "'"+escapeQuotes(getAppName())+"'";
	}

	/**
	 * Doubles each single quote, so it's becomes it''s. Null or a value with no quote comes back
	 * unchanged.
	 */
	private static String escapeQuotes(String value)
	{
		if (value == null || value.indexOf('\'') < 0)
			return value;
		// The extra 8 characters are starting room for doubled quotes; the buffer still grows if
		// more are needed.
		StringBuffer buf = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}
	
	public void setAppName(String appname) 
	{
		_appname = appname.trim();
	}
		
	public String getEnforced() 
	{
		return _enforced;
	}

	public void setEnforced(String enforced) 
	{
		_enforced = enforced.trim();
	}

	public String getLimitId() 
	{
		return _limitid;
	}

	public void setLimitId(String limitid) 
	{
		_limitid = limitid.trim();
	}

	
	public String getLimitValue() 
	{
		return _limitvalue;
	}
	public void setLimitValue(String limitvalue) 
	{
		_limitvalue = limitvalue.trim();
	}
	
	public String getRangeName() 
	{
		return _rangename;
	}
	
	public void setRangeName(String rangename) 
	{
		_rangename = rangename.trim();
	}
	
	public String getScope() 
	{
		return _scope;
	}
	
	public void setScope(String scope) 
	{
		_scope = scope.trim();
	}

	public String getRangeId() 
	{
		return _rangeid;
	}
	
	public void setRangeId(String rangeid) 
	{
		_rangeid = rangeid.trim();
	}
	
	/**
	 * Each call runs a fresh query on the shared result set keyed by the limit id. It returns ""
	 * when no row matches or a SQLException occurs, so create, update, remove and getAttributes
	 * each make a round trip to the server.
	 */
	public String getLimitType() 
	{
		String limittype = "";
		try
		{
			getRSet().open(SQLs.getString("select * from master.dbo.spt_limit_types where id = {0}", getLimitId()));
			if (getRSet().getNextRow())
				limittype = getRSet().getColumnString("name").trim();
		}
		catch (SQLException e) {}
		return limittype;
	}
	
	/**
	 * A value that does not parse falls to 0 and yields "". Code 3 joins the labels for 1 and 2
	 * with the localized "and"; any other code also yields "".
	 */
	public String getEnforcedName()
	{
		String enforced = "";
		int enf = 0;
		
		try
		{
			enf = Integer.parseInt(getEnforced());
		}
		catch (NumberFormatException e) {}
		         
		switch (enf)
		{
			case 1: enforced += ASEUtils.getString("RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION"); 
					break;             	   
			case 2: enforced += ASEUtils.getString("RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION");
			   		break;             
			case 3: enforced += ASEUtils.getString("RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION") + " " +
			        ASEUtils.getString("MSG_AND") + " " +
			        ASEUtils.getString("RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION");
					break;
		}
		return enforced;
	}

	/**
	 * Codes 1 through 4 each map to one localized label; any other number yields "".
	 */
	public String getActionName()
	{
		String action = "";
		
		switch (Integer.parseInt(getAction()))
		{
		case 1: action += ASEUtils.getString("RESOURCELIMIT_ACTION_1");
				break;
		case 2: action += ASEUtils.getString("RESOURCELIMIT_ACTION_2");
   				break;             
		case 3: action += ASEUtils.getString("RESOURCELIMIT_ACTION_3");
		   		break;             
		case 4: action += ASEUtils.getString("RESOURCELIMIT_ACTION_4");
				break;
		}
		
		return action;
	}
	
	/**
	 * Codes 1, 2 and 4 map to single labels, and 6 (2 plus 4) joins the batch and transaction
	 * labels. Other values, such as 3, yield "".
	 */
	public String getScopeName()
	{
		String scope = "";
		
		switch (Integer.parseInt(getScope()))
		{
		case 1: scope += ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY"); 
				break;             	   
		case 2: scope += ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH");
				break;             
		case 4: scope += ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_TRANSACTION");		   		
				break;             
		case 6: scope += ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH") + " " +
				         ASEUtils.getString("MSG_AND") + " " +
				         ASEUtils.getString("RESOURCELIMIT_CHKB_SCOPE_TRANSACTION");
				break;
		}
		
		return scope;
	}

	/**
	 * The parts are joined with no separator, so user u1, application app, range r and limit id 2
	 * give u1appr2.
	 */
	public String getFullyQualifiedName()
	{
		return getName() + getAppName() + getRangeName() + getLimitId();
	}
   
	public String getDisplayType()
    {
		return ASEUtils.getString("MSG_RESOURCELIMIT_TYPE");
	}   

	/**
	 * Deletion is offered only when the connection reports the SA role.
	 */
	public boolean enableDelete()
	{
		return _conn.hasSARole();
	}
}
