package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.List;
import java.util.Vector;

/**
 * A class for a procedure object
 * e.g. foo.bar.baz, foo is database name, bar is owner name, and baz is procedure  
 * 
 */
public abstract class ProcedureSO extends ASEBaseCodeItemSO  implements DateSorter
{
	// whether the procedure is to be recompiled
	boolean _recompile = false;

	public ProcedureSO(ASConnection conn, String procName, DatabaseSO database)
	{
		super(conn, procName, database);
	}
	
	/**
	 * Returns the id of this procedure.
	 */
	public abstract String getObjectID();

	/**
	 * List of parameters.  Each parameter is a string array of length four.  The array indexes
	 * 0, 1, 2, 3 are the parameter name, type, direction, and order.
	 */
	public List getParamList() throws SQLException
	{
		// The catalog tables in the query are not qualified, so the procedure's database must be
		// current first.
		useDB();
		
		Vector paramsV = new Vector();
		
		DomainDatatypes domains = getConnection().getDomainDatatypes();

		// The outer joins (*=) keep parameters that have no systypes or sysxtypes row. A row with
		// a null name is labelled Return Type, and Mode is taken from messages 17583 to 17586. The
		// reads below go by 1-based column position in this select order.
		String sql = SQLs.getString(
			"select Parameter_name = convert(varchar(15) NULL, isnull(c.name, ''Return Type'')), " +
			"Type = isnull(convert(char(30), x.xtname), " +           // 1. get XML name
			"isnull(convert(char(30), get_xtypename(c.xtype, c.xdbid)), t.name)), " + // 2. if valid, get standard ANSI name
			"Length = c.length, Prec = c.prec, Scale = c.scale, " +
			"Param_order = c.colid, " +
			"rtype = t.type, utype = t.usertype, " +
			"@@ncharsize, @@unicharsize, " +
			"Mode = case c.status2 "+
			"when NULL then ''unknown'' "+
			"else (select convert(char(11), mi.description) from master.dbo.spt_values vi, " +
			"master.dbo.sysmessages mi where vi.number = c.status2 and vi.msgnum = mi.error " +
			"and mi.error between 17583 and 17586) end " +
			"from syscolumns c, systypes t, sysxtypes x " +
			"where c.id = {0} " +
			"and c.usertype *= t.usertype " +
			"and c.xtype *= x.xtid " +
			"order by c.colid", getObjectID());
		
		getRSet().open(sql);

		while(getRSet().getNextRow())
		{
			String pname = getRSet().getColumnString(1);
			String type = getRSet().getColumnString(2);
			int len = getRSet().getColumnInt(3);
			String prc = getRSet().getColumnString(4);
			String scl = getRSet().getColumnString(5);
			String ord = getRSet().getColumnString(6);
			int rtype = getRSet().getColumnInt(7);
			int tid = getRSet().getColumnInt(8);
			int noncharsize = getRSet().getColumnInt(9);
			int univcharsize = getRSet().getColumnInt(10);
			String descr = getRSet().getColumnString(11);

			// For nchar and nvarchar, the system reports the length relative to the
			// size of a char.  So we're going to need to adjust it back to length
			// relative to the real type.
			if((rtype == 47 && tid == 24) ||
				(rtype == 39 && tid == 25))
			{
				// For example, a reported length of 30 with @@ncharsize 3 becomes 10.
				len /= noncharsize;
			}
			if(type.equals("unichar") || type.equals("univarchar"))
			{
				// For example, a reported length of 20 with @@unicharsize 2 becomes 10.
				len /= univcharsize;
			}

			String typestring = type;

			// Width types get "(len)" and scale types get "(prec,scale)", such as numeric(10,2);
			// all other types keep the bare name.
			if (domains.hasWidthType(type))
			{
				typestring += ("(" + len + ")");
			}
			else if (domains.hasScaleType(type))
			{
				typestring += ("(" + prc + "," + scl + ")");
			}

			paramsV.add(new String[] {pname.trim(), typestring.trim(), descr.trim(), ord.trim()});
		}
		
		getRSet().close();
		
		return paramsV;
	}
	
	public void create() throws SQLException
	{
		useDB();
		_conn.executeCommand(getSQLText());
	}

	public String getRemoveCode()
	{
		// The owner and name are joined without quoting.
		return SQLs.getString("drop procedure {0}", getOwner() + "." + getName());
	}
	
	public boolean exists() throws SQLException
	{
		// True when at least one procedure of type P has this name and owner.
		String stmt = SQLs.getString("select proc_name = pr.name " +
				"from {0}.dbo.sysobjects pr, {0}.dbo.sysusers u where pr.type = ''P'' " +
				"and pr.uid = u.uid and pr.name = ''{1}'' and  u.name = ''{2}''", getDatabaseName(),
	  			quoteLiteral(getName()), quoteLiteral(getOwner()), getType());

		getRSet().open(stmt);
		boolean newSPSuccess = getRSet().getNextRow();
		getRSet().close();
		return newSPSuccess;
	}

	public boolean reName(String oldName, String newName) throws SQLException
	{
	    useDB();
	    // sp_rename runs in the procedure's database after switching to the owner. The method
	    // returns true unless the command throws.
	    Utility.setUser(getConnection(), getOwner());
	    // Rename
	    String renameProcedureStmt = SQLs.getString("exec sp_rename ''{0}'', ''{1}''", quoteLiteral(oldName), quoteLiteral(newName) );
	    try
	    {
	        _conn.executeCommand(renameProcedureStmt);
	    }
	    finally
	    {
	        Utility.unSetUser(getConnection());
	    }
	    
	    return true;
	    	
	}

	private static String quoteLiteral(String value)
	{
		return (value == null) ? null : value.replace("'", "''");
	}
	
	public String getFullyQualifiedName()
	{
		return getDatabaseName()+"."+getOwner()+"."+getName();
	}
    public String getCreationDate() {
        // Formats the first date field with a medium date and a short time in the default locale.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.SHORT).format(getDate(0));
    }

	public void setRecompile(boolean recompile)
	{
		_recompile = recompile;
	}
	
	public boolean getRecompile()
	{
		return _recompile;
	}
	
}
