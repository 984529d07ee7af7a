/*
 * Reads the server's configuration parameters and changes them. getConfigData first looks up the
 * session language id. It then joins sysconfigures with syscurconfigs, adds a message-description
 * subquery for that language, sorts by name and turns each row into a ServerConfigSO kept in
 * _cgfData. getConfigDataVector hands back that same vector, so it only reflects the most recent
 * getConfigData call. configureServer sends one sp_configure command through the connection. The
 * shared _rset is opened and closed twice in sequence, so the language lookup must finish before
 * the main query starts.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class ServerConfigDataSO extends ASEBaseSO{

	
	
//	level and datatype values used to recognise header rows:
    private static final int CONFIGURATION_DATATYPE_HEADER       =  0;
    private static final int CONFIGURATION_PARALLEL_QUERY_LEVEL  =  1;
    private static final int CONFIGURATION_NEW_HEADER_LEVEL      =  5;
    private static final int CONFIGURATION_HEADER_LEVEL          = 10;
    private static final int CONFIGURATION_DATATYPE_CHAR         =  5;

    /**
     * Zero-based positions in the array returned by getColumnsAsArray, in select-list order: id,
     * parent, name, current value, pending value and so on, with the message description last at
     * 14.
     */
    private int     ATTR_CONFIG_COL_ID         = 0;
    private int     ATTR_CONFIG_COL_PARENT_ID  = 1;
    private int     ATTR_CONFIG_COL_NAME       = 2;
    private int     ATTR_CONFIG_COL_VALUE      = 3;
    private int     ATTR_CONFIG_COL_PENDING    = 4;
    private int     ATTR_CONFIG_COL_DEFAULT    = 5;
    private int     ATTR_CONFIG_COL_MINIMUM    = 6;
    private int     ATTR_CONFIG_COL_MAXIMUM    = 7;
    private int     ATTR_CONFIG_COL_RESTART    = 8;
    private int     ATTR_CONFIG_COL_LEVEL      = 9;
    private int     ATTR_CONFIG_COL_DATATYPE   = 10;
    private int     ATTR_CONFIG_COL_CHARVALUE    = 11;
    private int     ATTR_CONFIG_COL_CHARPENDING = 12;
    private int     ATTR_CONFIG_COL_READONLY    = 13;
    private int     ATTR_CONFIG_COL_MESSAGE    = 14;
    
    /**
     * Replaced by a new vector on every getConfigData call and null until the first one.
     */
    private Vector 	_cgfData = null;
    /**
     * When not empty, getConfigData limits the query to the parameter with exactly this name.
     */
    private String	_cfgParamName = "";

    public ServerConfigDataSO(ASConnection conn) {
        super(conn);
    }
    
    
    
    
	/**
	 * Returns all configuration parameters for the server in an Enumeration of 
	 * ServerConfigSO objects
	 * 
	 */
    public Enumeration getConfigData() throws SQLException 
    {
    	_cgfData = new Vector();
    	
        // Determine the server language id used for the message lookup
    	
    	String base_query = "";
    	String msg_query  = "";
    	String cfgParam	  = "";
        String langid = "";
        // If several rows came back the last one would win; a language id of 0 is replaced by the
        // literal NULL, which fills the {0} slot of the message subquery.
        _rset.open("select @@langid ");
        while (_rset.getNextRow())
        {
        	String[] parms = _rset.getColumnsAsArray();
        	langid = parms[0];
        	
			if (langid.equals("0"))
			{
        		langid = "NULL";
        	}
        }
        _rset.close();

        // The restart expression yields 1 when status bit 8 is clear, and the read-only expression
        // yields 1 when either 0x10 or 0x20 is set in syscurconfigs status.
        base_query = "select a.config, a. parent, convert(char(35),a.name)," +
            " b.value, a.value, b.defvalue, b.minimum_value, b.maximum_value," +
            " 1-convert(bit, a.status&8), b.display_level, b.datatype, b.value2," +
            " a.value2, convert(bit,(b.status&0x10)|(b.status&0x20)),";

        msg_query = " (select m.description from master.dbo.sysmessages m " +
            "where m.error = b.message_num and m.langid = {0})";

        String query = "";

       	query = SQLs.getString(base_query + msg_query + " from master.dbo.sysconfigures a, " +
            "master.dbo.syscurconfigs b where a.config=b.config and " +
            "b.display_level<>null and a.parent!= 19 ", langid);

       	// Sorts by the third select-list column, the name converted to char(35).
       	String order_by = " order by 3 ";

       	if (!_cfgParamName.equals(""))
       	{
       		// quoteLiteral doubles embedded single quotes, so a name containing one quote becomes
       		// two quotes and stays inside the string literal.
       		cfgParam = SQLs.getString(" and a.name = ''{0}''", quoteLiteral(_cfgParamName) );
       		query += cfgParam;
       	}

       		query += order_by;

       	_rset.open(query);
       	
        while(_rset.getNextRow())
        {
            String[] parms = _rset.getColumnsAsArray();
            String id       = parms[ATTR_CONFIG_COL_ID];
            String parentid = parms[ATTR_CONFIG_COL_PARENT_ID];
            String name     = parms[ATTR_CONFIG_COL_NAME];
            String value    = parms[ATTR_CONFIG_COL_VALUE];
            String pending  = parms[ATTR_CONFIG_COL_PENDING];
            String dflt     = parms[ATTR_CONFIG_COL_DEFAULT];
            String min      = parms[ATTR_CONFIG_COL_MINIMUM];
            String max      = parms[ATTR_CONFIG_COL_MAXIMUM];
            String restart  = parms[ATTR_CONFIG_COL_RESTART];
            String level    = parms[ATTR_CONFIG_COL_LEVEL];
            String dtype    = parms[ATTR_CONFIG_COL_DATATYPE];
            String valchar  = parms[ATTR_CONFIG_COL_CHARVALUE];
            String charpend = parms[ATTR_CONFIG_COL_CHARPENDING];
            String readonly = parms[ATTR_CONFIG_COL_READONLY];
            String message  = parms[ATTR_CONFIG_COL_MESSAGE];
            
            Object     pData = null;
            ServerConfigSO  pData1 = null;
            int        levnum;
            int        typenum;
            String     oid = parentid;

            // check if its a header
            levnum = Integer.parseInt(level);
            // Both parseInt calls throw NumberFormatException if level or datatype is null or not
            // numeric, which ends the whole call.
            typenum = Integer.parseInt(dtype);
            // Header rows (datatype 0 at level 10, 5 or 1) use their own id as header id and every
            // other row uses its parent. For example, id 12, parent 3, level 10, type 0 gives
            // header id 12, while a level 4, type 1 row under parent 12 gets 12.
            if ((levnum == CONFIGURATION_HEADER_LEVEL) && (typenum == CONFIGURATION_DATATYPE_HEADER)) { oid = id; }
            if ((levnum == CONFIGURATION_NEW_HEADER_LEVEL) && (typenum == CONFIGURATION_DATATYPE_HEADER)) { oid = id; }
            if ((levnum == CONFIGURATION_PARALLEL_QUERY_LEVEL) && (typenum == CONFIGURATION_DATATYPE_HEADER)) { oid = id; }
            // Character parameters (datatype 5) are stored without default, minimum and maximum;
            // their text lives in the char value and char pending fields.
            if (typenum == CONFIGURATION_DATATYPE_CHAR)
            {
                        pData1 = new ServerConfigSO( id, parentid, name, value, pending, null, null, null,restart,level,dtype, oid,valchar,charpend,readonly, message );
            } else {
                        pData1 = new ServerConfigSO( id, parentid, name, value, pending, dflt,min,max,restart,level,dtype, oid,valchar,charpend,readonly, message );
            }
            this._cgfData.addElement(pData1);            
        }
                
        _rset.close();
        
        return _cgfData.elements();
        
    }
	
    /**
     * Returns the vector filled by the last getConfigData call, or null if it was never called.
     */
    public Vector getConfigDataVector()
    {
    	return _cgfData;
    }
    
    public void configureServer(String param, String value) throws SQLException
    {

        // The parameter name is quoted and escaped, but value goes in as-is, so it must already be
        // a valid SQL literal such as a number.
        String text = SQLs.getString("sp_configure ''{0}'', {1}", quoteLiteral(param), value);

        _conn.executeCommand(text);
    }

    private static String quoteLiteral(String s)
    {
        // Doubles every single quote for use inside a SQL string literal; null passes through as
        // null.
        return (s == null) ? null : s.replaceAll("'", "''");
    }

}
