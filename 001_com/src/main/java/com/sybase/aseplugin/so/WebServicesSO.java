/*
 * Represents one web service and runs its maintenance commands against the server. It gets its six
 * attribute values either from a listing row through load or from setters. The database, owner and
 * WSDL URI it holds drive every command: create, remove and modify each switch to the service's
 * database, set the session user to the proxy table's owner, then call sp_webservices. Other
 * methods query the server for method rows, SDS server names and the proxy table's parameter
 * columns. execute prints the proxy table's rows as text.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This is a Folder class which represents Web Service. It's scope is within one database.
 */
public class WebServicesSO extends ASEBaseItemSO
{
	/** attributes */
	private String _sWebMethodName;
	private String _sProxyTableName;
	private String _sOwner;
	private String _sDatabase;
	private String _sWSDL_URI;
	private String _sTimeOut;
	private String _sSDSName;
	
	/** container for proxy table names */
	private Vector _vMethodProxyTableList = new Vector();

	/**
	 * Constructor
	 * @param conn
	 * @param dir
	 */
	public WebServicesSO (ASConnection conn, String dir)
	{
		// WebServicesCtrSO.open passes the WSDL URI as dir.
		super (conn, dir);
	}
	
	/**
	 * Load the attributes from a result row
	 * @param attributes
	 */
	public void load (String[] attributes)
	{
		// Reads by the WebServicesCtrSO column constants, so the array must follow its select list
		// order; getAttributes gives back the same order.
		_sWebMethodName = attributes[WebServicesCtrSO.WEBMETHOD_NAME];
		_sProxyTableName = attributes[WebServicesCtrSO.PROXY_TABLE];
		_sOwner = attributes[WebServicesCtrSO.OWNER];
		_sDatabase = attributes[WebServicesCtrSO.DATABASE];
		_sWSDL_URI = attributes[WebServicesCtrSO.WSDL_URI];
		_sTimeOut = attributes[WebServicesCtrSO.TIMEOUT];
	}

	/**
	 * Add the web service
	 * 
	 * @throws SQLException
	 */
	public void create () throws SQLException
	{
	    /* use the owner of the proxy table object */
		useDB(getDatabase());
		_conn.executeCommand(SQLs.getString ("setuser ''{0}''", quoteLiteral(getOwner())));
		
		StringBuffer sbProxyTableName = new StringBuffer();
		String _sKey  = "";
		String _sValue = "";	

	    for (int i=0; i<_vMethodProxyTableList.size(); i++)
		{
			Vector rowdata =(Vector)_vMethodProxyTableList.elementAt(i);
			// Both strings are trimmed before the comparison, so padded copies of the same name
			// still count as equal.
			_sKey = ((String)rowdata.elementAt(0)).trim();
			_sValue = ((String)rowdata.elementAt(1)).trim();
			// A pair with equal names adds nothing; a pair ("getQuote", "q_tab") adds ",
			// 'getQuote=q_tab'", and each further differing pair adds another comma-led item.
			if (!_sKey.equals(_sValue))
			{
			    sbProxyTableName.append(", '").append(quoteLiteral(_sKey)).append("=")
			    	.append(quoteLiteral(_sValue)).append("'");
			}
		}
		
		// {2} is placed after the quoted SDS name without quotes of its own, because
		// sbProxyTableName already carries the leading comma and quotes; it is empty when no pair
		// differs.
		_conn.executeCommand(SQLs.getString("sp_webservices ''add'', ''{0}'', ''{1}'' {2}",
			quoteLiteral(getWSDL_URI()), quoteLiteral(getSDSName()), sbProxyTableName.toString()));
	}

	/**
	 * Remove the web service
	 * @throws SQLException
	 */
	public void remove () throws SQLException
	{
		/* use the owner of the proxy table object */
		useDB(getDatabase());
		_conn.executeCommand(SQLs.getString ("setuser ''{0}''", quoteLiteral(getOwner())));
		// cis_rpc_handling is switched on only around the remove call and switched off again after
		// it.
		_conn.executeCommand(SQLs.getString ("set cis_rpc_handling {0}", "on"));
		_conn.executeCommand(SQLs.getString ("sp_webservices ''remove'', ''{0}''", quoteLiteral(getWSDL_URI())));
		_conn.executeCommand(SQLs.getString ("set cis_rpc_handling {0}", "off"));
	}
	
	/**
	 * Modify the time out
	 * @throws SQLException
	 */
	public void modify (int _timeout) throws SQLException
	{
        /* nothing to do */
	    if (getTimeOut().equals(_timeout + ""))
	        return;
	    
	    // The timeout is compared as text: a stored "30" with _timeout 30 returns before any
	    // command, while a stored "030" would not match and the command runs.
	    useDB(getDatabase());
		_conn.executeCommand(SQLs.getString ("setuser ''{0}''", quoteLiteral(getOwner())));
		_conn.executeCommand(SQLs.getString ("sp_webservices ''modify'', ''{0}'', ''timeout={1}''", 
		    quoteLiteral(getWSDL_URI()), _timeout + ""));
	}

	/**
	 * Doubles the single quotes of a value placed inside a quoted SQL string literal
	 * @param sValue
	 * @return String
	 */
	private static String quoteLiteral (String sValue)
	{
		// Doubles each single quote, e.g. O'Brien becomes O''Brien, so the value stays one literal
		// inside '...'; null passes through as null.
		if (sValue == null)
			return null;
		StringBuffer sb = new StringBuffer ();
		for (int i=0; i<sValue.length(); i++)
		{
			char c = sValue.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * Execute a command
	 * @param sWhereClause
	 * @return String
	 * @throws SQLException
	 */
	public String execute (String sWhereClause) throws SQLException
	{
		// iSpacer equals the length of the " - " separator and is used to cut the trailing
		// separator from the header and from each row.
		int iSpacer = 3;
		getRSet().open(SQLs.getString ("select * from {0} where {1}", 
		    getFullyQualifiedTableName(), sWhereClause));
		StringBuffer sb = new StringBuffer ();
		String sColumnName;
		// Each column's width is the length of its name; values are padded to it but never cut, so
		// a longer value widens only its own row.
		int[] iColumnWidth = new int[getRSet().getColumnCount()];
		int i = 0;
		String sSpace = "";
		for (i=1; i<=iColumnWidth.length; i++)
		{
			sColumnName = getRSet().getResultSetMetaData().getColumnName(i);
			sb.append(sColumnName);
			sb.append(" - ");
			iColumnWidth[i-1] = sColumnName.length();
		}
		sb.delete (sb.length()-iSpacer, sb.length());
		sb.append("\n");
		// One dash per character of the header including its newline, so the header "id - name"
		// gives 10 dashes.
		for (i=sb.length();i>0;i--)
		{
			sb.append("-");
		}
		sb.append("\n");
		while ((getRSet().getNextRow()))
		{
			for (i=1; i<getRSet().getColumnCount()+1; i++)
			{
				// For columns id and name with values 7 and bob the row becomes "7  - bob ", each
				// value padded to its name's width.
				sb.append(beautifyColumn (getRSet().getColumnString(i), iColumnWidth[i-1]));
				sb.append(" - ");
			}
			sb.delete(sb.length()-iSpacer, sb.length());
			sb.append("\n");
		}
		return sb.toString();
	}
	
	/**
	 * Beautify column
	 * @param sColumnValue
	 * @param iColumnWidth
	 * @return String
	 */
	private String beautifyColumn (String sColumnValue, int iColumnWidth)
	{
		String sNewValue = sColumnValue;
		// Only shorter values are padded, e.g. "7" with width 2 becomes "7 ".
		if (sNewValue.length() < iColumnWidth)
		{
			for (int i=sColumnValue.length(); i<iColumnWidth; i++)
			{
				sNewValue = new StringBuffer (sNewValue).append(" ").toString();
			} 
		}
		return sNewValue;
	}
	
	
	/**
	 * Returns the rows of sp_webservices 'list', each as a Vector of the first two columns
	 * @return Vector
	 * @throws SQLException
	 */
	public Vector getWebMethodList () throws SQLException
	{
		Vector vdata = new Vector();
		// Keeps the first two columns of each row, giving rows of the same two-element shape that
		// create reads from the method/proxy table list.
		getRSet().open(SQLs.getString("sp_webservices ''list'', ''{0}'', ''{1}''", 
		    quoteLiteral(_sWSDL_URI), quoteLiteral(_sSDSName)));

		Vector vtemp;
		while(getRSet().getNextRow())
		{
			vtemp = new Vector ();
			vtemp.addElement(getRSet().getColumnString(1));
			vtemp.addElement(getRSet().getColumnString(2));
			vdata.addElement(vtemp);
		}
		return vdata;
	}
	
	/**
	 * @return Vector
	 */
	public Vector getMethodProxyTableList ()
	{
		return _vMethodProxyTableList;
	}
	
	/**
	 * Set the method / proxy table list
	 * @param vtemp
	 */
	public void setMethodProxyTableList (Vector vtemp)
	{
		_vMethodProxyTableList = vtemp;
	}
	
	/**
	 * @return String
	 */
	public String getWebMethodName ()
	{
		return _sWebMethodName;
	}
		
	/**
	 * @return String
	 */
	public String getProxyTableName ()
	{
		return _sProxyTableName;
	}
	
	/**
	 * Set the ProxyTableName
	 * @param sProxyTableName
	 */
	public void setProxyTableName (String sProxyTableName)
	{
		_sProxyTableName = sProxyTableName;
	}

    /**
     * @return String
     */
    public String getSDSName ()
    {
        return _sSDSName;
    }
    
    /**
     * Set the SDS Name
     * @param sSDSName
     */
    public void setSDSName(String sSDSName)
    {
        _sSDSName = sSDSName;
    }
    
	/**
	 * @return String
	 */
	public String getOwner ()
	{
		return _sOwner;
	}
	
	/**
	 * Set the Owner
	 * @param sOwner
	 */
	public void setOwner (String sOwner)
	{
		_sOwner = sOwner;
	}

	/**
	 * @return String
	 */
	public String getFullyQualifiedTableName ()
	{
		// Database db1, owner dbo and proxy table q_tab give "db1.dbo.q_tab"; no part is quoted.
		return new StringBuffer ().append(getDatabase()).append(".")
			.append(getOwner()).append(".").append(getProxyTableName()).toString();
	}
	
	/**
	 * @return String
	 */
	public String getDatabase ()
	{
		return _sDatabase;
	}
	
	/**
	 * Set the database
	 * @param sDatabase
	 */
	public void setDatabase (String sDatabase)
	{
		_sDatabase = sDatabase;
	}
	
	/**
	 * @return String
	 */
	public String getWSDL_URI ()
	{
		return _sWSDL_URI;
	}
	
	/**
	 * @return String
	 */
	public String getTimeOut ()
	{
		return _sTimeOut;
	}
	
	/**
	 * Set the WSDL
	 * @param sWSDL
	 */
	public void setWSDL_URI (String sWSDL)
	{
	     _sWSDL_URI = sWSDL;
	}
	
	/**
	 * @return List
	 * @throws SQLException
	 */
	public List getAvailableDatabases () throws SQLException
	{ 
		return new DatabasesCtrSO(getConnection()).getNormalDBList(1);
	}

	/**
	 * @return Vector
	 * @throws SQLException
	 */
	public Vector getSDSRemoteServerNames () throws SQLException {
		Vector vNames = new Vector ();
		// Returns only servers whose srvclass matches the spt_values entry of type 'X' named
		// 'sds', sorted by name.
		getRSet().open("select s.srvname from master.dbo.sysservers s, master.dbo.spt_values v where " +
			" s.srvclass = v.number and v.type = 'X' and v.name='sds' order by 1");
		while (getRSet().getNextRow()) {
			vNames.addElement(getRSet().getColumnString(1));
		}
		return vNames;
	}
	
	/**
	 * Returns the parameter columns (names starting with '_') of the proxy table
	 */
	public Vector getParameters() throws SQLException
	{
		Vector vdata = new Vector ();
		// The like pattern [_]% matches names that start with a literal underscore, since a bare _
		// would match any character; the table is found through object_id of the
		// database.owner.table name.
		getRSet().open(SQLs.getString ("select column_name=C.name, column_type=isnull(X.xtname, "+
			    "isnull(get_xtypename(C.xtype,C.xdbid), T.name)), allows_null=case when status&8=8 then \"Y\" else \"N\" end, "+
				"length=C.length, C.prec, scale=C.scale, rule_id=C.domain, default_id=C.cdefault, " +
				"status=C.status, user_type=T.usertype, table_id=C.id, column_id=C.colid, " +
				"char_size=isnull(@@ncharsize,1), xstatus=C.xstatus  from {0}.dbo.syscolumns C, " +
				"{0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and " +
				"C.usertype *= T.usertype and C.xtype *= X.xtid and C.name like ''{2}'' ",
				getDatabase(), "object_id('"+quoteLiteral(getFullyQualifiedTableName())+"')", "[_]%", new Integer ("1")));
		Vector vtemp;
		while (getRSet().getNextRow())
		{
			vtemp = new Vector();
			vtemp.addElement(getRSet().getColumnString(1));
			vtemp.addElement(getRSet().getColumnString(2));
			// Each row holds the name, the type, then an empty string as its third element.
			vtemp.addElement("");
			vdata.addElement(vtemp);
		}
		return vdata;
	}
	
	/**
	 * @return the attributes in column order
	 */
	public Object[] getAttributes()
	{
		// Same order as load and the WebServicesCtrSO column constants, so a loaded object gives
		// back its listing row.
		return new String[]{getWebMethodName(), getProxyTableName(),	getOwner(), getDatabase(), 
			getWSDL_URI(), getTimeOut()};
	}		
}
