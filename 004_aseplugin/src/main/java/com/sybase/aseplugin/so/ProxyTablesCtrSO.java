/*
 * Lists the proxy tables of a database in the tree under their own display name. It reuses
 * TablesCtrSO and only supplies the query text. getOpenQuery escapes the owner and table name
 * patterns, then fills a catalog query that joins sysobjects, sysusers and sysattributes for user
 * tables with sysstat2 bit 1024 set. The query reports each table's remote object and remote type,
 * excluding views. Servers at version 15 and above also get row and page counts.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

/**
 * This class represents a Proxy Database's Table Tree.
 */
public class ProxyTablesCtrSO extends TablesCtrSO
{

    /** Construct a Proxy Tables Control Node
     */
    public ProxyTablesCtrSO(ASConnection conn, DatabaseSO parent)
    {
        // Passes the owning database through to TablesCtrSO unchanged.
        super(conn, parent);
    }
    
    /**
     * Return the display name.
     */
    public String getDisplayName()
        {
        return ASEUtils.getString("DNAME_PROXYTABLES");
        }
    
    /**
     * Compose query based args (user & table)
     */
    public String getOpenQuery(Object[] qargs)
        {
	// A null qargs skips escaping and is handed to SQLs.getString as it is.
	if (qargs != null)
	{
	    // Cloning keeps the caller's array unchanged. The copy is shallow, but only its slots are
	    // replaced, never the objects in them.
	    qargs = qargs.clone();
	    // Only positions 1 and 2, the owner and table LIKE patterns, sit inside quoted literals,
	    // so only they are escaped. {0}, {3} and {4} are inserted unquoted and left as given, and
	    // the length bound keeps shorter arrays from overflowing. For example, owner a'b becomes
	    // a''b, giving U.name like 'a''b'.
	    for (int i = 1; i <= 2 && i < qargs.length; i++)
		if (qargs[i] instanceof String)
		    qargs[i] = escapeQuotes((String) qargs[i]);
	}
	// optimize out the extra elements of select for 11, 12.
	if (getConnection().getVersion().compareTo("15") >= 0)
         return SQLs.getString("select table_name=O.name, " +
                    "owner_name=U.name, " + 
                    "creation_date=O.crdate, " + 
                    "table_object_id=O.id, " + 
		    "sysstat2, " + 
		    "table_object_type=''P'', " +
		    "remote_object=T.char_value, " +
		    "remote_object_type=convert(char(10),V.name), " +
			"row_count({3}, O.id), " +
			"reserved_pages({3}, O.id), " +
			"data_pages({3}, O.id), " +
			"data_pages({3}, O.id, 0) " +
                    "from {0}.dbo.sysobjects O, " +
                    "{0}.dbo.sysusers U, " + 
		    "{0}.dbo.sysattributes T, " +
		    "master..spt_values V " +
                    "where O.uid = U.uid and " +
                    "O.name = T.object_cinfo and " +
                    "O.uid = T.object_info1 and " +
		    "T.object_info2 = V.number and " +
		    "V.type = ''Y'' and " +
		    "V.name != ''view'' and " +
                    "O.type = ''U'' and " +
                    "sysstat2 & 1024 = 1024 and " + 
                    "U.name like ''{1}'' and " +
                    "O.name like ''{2}'' " +
                    "order by {4}", qargs); 
	else
         return SQLs.getString("select table_name=O.name, " +
                    "owner_name=U.name, " + 
                    "creation_date=O.crdate, " + 
                    "table_object_id=O.id, " + 
		    "sysstat2, " + 
		    "table_object_type=''P'', " +
		    "remote_object=T.char_value, " +
		    "remote_object_type=convert(char(10),V.name) " + 
                    "from {0}.dbo.sysobjects O, " +
                    "{0}.dbo.sysusers U, " + 
		    "{0}.dbo.sysattributes T, " +
		    "master..spt_values V " +
                    "where O.uid = U.uid and " +
                    "O.name = T.object_cinfo and " +
                    "O.uid = T.object_info1 and " +
		    "T.object_info2 = V.number and " +
		    "V.type = ''Y'' and " +
		    "V.name != ''view'' and " +
                    "O.type = ''U'' and " +
                    "sysstat2 & 1024 = 1024 and " + 
                    "U.name like ''{1}'' and " +
                    "O.name like ''{2}'' " +
                    "order by {4}", qargs); 
	}

    // doubles single quotes so the value stays inside a quoted SQL literal
    private static String escapeQuotes(String s)
        {
	// s must not be null, because s.length() would throw. The only caller passes values that
	// passed instanceof String, which excludes null.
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
