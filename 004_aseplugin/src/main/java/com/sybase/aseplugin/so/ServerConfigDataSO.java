/*
 * Loads the server's configuration options into ServerConfigSO objects and changes them through
 * sp_configure. getConfigData reads the session language first, so each option's description comes
 * from sysmessages in that language. It then joins sysconfigures (pending values) with
 * syscurconfigs (current values and limits), adding instance columns on a cluster. Each row is
 * assigned a header id used to group it. The loaded list is cached in _cgfData, which the
 * getConfigDataVector methods read, so getConfigData must run before them. configureServer and
 * dropInstanceConfigOption run separate commands and do not reload the cache.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ServerConfigDataSO class loads the server configuration options
 * from the Sybase Adaptive Server's configuration tables.
 * <p>
 * Configuration data is retrieved via the objects enumeration returned 
 * by the getConfigData method.<br>
 * Each object retrieved is a ServerConfigSO object that holds the data for
 * a single server configuration option.
 *
 **/
public class ServerConfigDataSO extends ASEBaseSO {

    // Configuration datatypes.
    public static final int CONFIGURATION_DATATYPE_INT    = 4;
    public static final int CONFIGURATION_DATATYPE_CHAR   = 5;

    /** 
     * Data type for indicating a node header.
     */
    private static final int CONFIGURATION_DATATYPE_HEADER = 0;
    
    /**
     * Display levels at which a row of datatype CONFIGURATION_DATATYPE_HEADER becomes its own
     * header instead of using its parent's id.
     */
    private static final int CONFIGURATION_PARALLEL_QUERY_LEVEL = 1;
    
    private static final int CONFIGURATION_NEW_HEADER_LEVEL = 5;
    
    private static final int CONFIGURATION_HEADER_LEVEL = 10;

    /** 
     * Array indexes used when retrieving data from the configuration
     * tables.
     */
    private int     m_ATTR_CONFIG_COL_ID;
    private int     m_ATTR_CONFIG_COL_PARENT_ID;
    private int     m_ATTR_CONFIG_COL_NAME;
    private int     m_ATTR_CONFIG_COL_VALUE;
    private int     m_ATTR_CONFIG_COL_PENDING;
    private int     m_ATTR_CONFIG_COL_DEFAULT;
    private int     m_ATTR_CONFIG_COL_MINIMUM;
    private int     m_ATTR_CONFIG_COL_MAXIMUM;
    private int     m_ATTR_CONFIG_COL_RESTART;
    private int     m_ATTR_CONFIG_COL_LEVEL;
    private int     m_ATTR_CONFIG_COL_DATATYPE;
    private int     m_ATTR_CONFIG_COL_CHARVALUE;
    private int     m_ATTR_CONFIG_COL_CHARPENDING;
    private int     m_ATTR_CONFIG_COL_READONLY;
    private int     m_ATTR_CONFIG_COL_MESSAGE;
    private int     m_ATTR_CONFIG_COL_INSTANCEID;
    private int     m_ATTR_CONFIG_COL_CLUSTERWIDE;
    
    public ServerConfigDataSO(ASConnection conn) {
        super(conn);
        // These indexes follow the column order of the SELECT in getConfigData. Indexes 15 and 16
        // exist only in the cluster query, so they are read only when isCluster is true.
        m_ATTR_CONFIG_COL_ID = 0;
        m_ATTR_CONFIG_COL_PARENT_ID = 1;
        m_ATTR_CONFIG_COL_NAME = 2;
        m_ATTR_CONFIG_COL_VALUE = 3;
        m_ATTR_CONFIG_COL_PENDING = 4;
        m_ATTR_CONFIG_COL_DEFAULT = 5;
        m_ATTR_CONFIG_COL_MINIMUM = 6;
        m_ATTR_CONFIG_COL_MAXIMUM = 7;
        m_ATTR_CONFIG_COL_RESTART = 8;
        m_ATTR_CONFIG_COL_LEVEL = 9;
        m_ATTR_CONFIG_COL_DATATYPE = 10;
        m_ATTR_CONFIG_COL_CHARVALUE = 11;
        m_ATTR_CONFIG_COL_CHARPENDING = 12;
        m_ATTR_CONFIG_COL_READONLY = 13;
        m_ATTR_CONFIG_COL_MESSAGE = 14;
        m_ATTR_CONFIG_COL_INSTANCEID = 15;
        m_ATTR_CONFIG_COL_CLUSTERWIDE = 16;
    }
    
    /**
     * Holds server configuration data.
     * <p>
     * Vector holds ServerConfigSO objects.
     */
    private Vector _cgfData = null;
    /**
     * When not empty, getConfigData adds an exact name match so only that one option is loaded.
     */
    private String _cfgParamName = "";

    /**
     * Gets the enumeration containing the server's configuration data
     *
     * @return Enumeration
    **/
    public Enumeration getConfigData() throws SQLException {
        String sql;
        String data_order;
        String msgs_langid = "";
        // A new Vector on each call keeps repeated loads from piling up rows. It also means
        // getConfigDataVector always returns the most recent load.
        _cgfData = new Vector();
        String id;
        String parent_id;
        String name;
        String value; 
        String pending; 
        String def; 
        String min; 
        String max;
        String restart;
        String level;
        String type;
        String header_id = null;
        String charvalue;
        String charpending;
        String readonly;
        String msg;
        String instanceId=null;
        String clusterWide=null;
        boolean isCluster = false;
        
        // @@langid yields one row. The value "0" is replaced by the text NULL, which is placed
        // unquoted into the m.langid comparison of the main query.
        getRSet().open("select @@langid ");
        while(getRSet().getNextRow())
        {
                msgs_langid = getRSet().getColumnsAsArray()[0];
                if(msgs_langid.equals("0"))
                msgs_langid = "NULL";
        }
        
        getRSet().close();
        
        // Decides both which query runs and whether the two extra cluster columns are read from
        // each row.
        isCluster = getConnection().isCluster();
        if (isCluster)
        {
        // Same as the single-server query below, plus INSTANCE_ID and CLUSTER_WIDE, which become
        // columns 15 and 16.
        sql = SQLs.getString(
                "select CONFIG_ID=a.config, " +
                "PARENT_ID=a.parent, " + 
                "NAME=convert(char(35),a.name), " +
                "VALUE=b.value, " +
                "PENDING=a.value, " +
                "DEFAULT_VALUE=b.defvalue, " +
                "MIN_VALUE=b.minimum_value, " +
                "MAX_VALUE=b.maximum_value, " +
                "RESTART_REQ=1-convert(bit, a.status&8), " +
                "DISP_LEVEL=b.display_level, " +
                "DATA_TYPE=b.datatype, " +
                "CHAR_VALUE=b.value2, " +
                "CHAR_PENDING=a.value2, " +
                "READONLY=convert(bit,(b.status&0x10)|(b.status&0x20)), " +
                "MSG=(select m.description " +
                         "from master.dbo.sysmessages m " +
                         "where m.error = b.message_num " +
                           "and m.langid = {0}), " +
                "INSTANCE_ID=a.instanceid, " +
                "CLUSTER_WIDE=convert(bit,(a.status&524288)) " +
                "from master.dbo.sysconfigures a, " +
                "master.dbo.syscurconfigs b " +
                "where a.config=b.config " +
                "and b.display_level<>null " +
                "and a.parent!= 19",
                msgs_langid);
        }
        else
        {
        sql = SQLs.getString(
                "select CONFIG_ID=a.config, " +
                "PARENT_ID=a.parent, " + 
                "NAME=convert(char(35),a.name), " +
                "VALUE=b.value, " +
                "PENDING=a.value, " +
                "DEFAULT_VALUE=b.defvalue, " +
                "MIN_VALUE=b.minimum_value, " +
                "MAX_VALUE=b.maximum_value, " +
                "RESTART_REQ=1-convert(bit, a.status&8), " +
                "DISP_LEVEL=b.display_level, " +
                "DATA_TYPE=b.datatype, " +
                "CHAR_VALUE=b.value2, " +
                "CHAR_PENDING=a.value2, " +
                "READONLY=convert(bit,(b.status&0x10)|(b.status&0x20)), " +
                "MSG=(select m.description " +
                         "from master.dbo.sysmessages m " +
                         "where m.error = b.message_num " +
                           "and m.langid = {0}) " +
                "from master.dbo.sysconfigures a, " +
                "master.dbo.syscurconfigs b " +
                "where a.config=b.config " +
                "and b.display_level<>null " +
                "and a.parent!= 19",
                msgs_langid);
        }

		String getOneOption = "";
		
        // Column 3 is NAME, so options come back sorted by name. The optional name filter is added
        // before this clause because ORDER BY has to come last.
        data_order = " order by 3 ";
        if (!(_cfgParamName.equals(""))){
        	// The name is placed inside a quoted literal, and quoteLiteral doubles any apostrophe
        	// so the literal cannot be ended early.
        	getOneOption = SQLs.getString(" and a.name = ''{0}''", quoteLiteral(_cfgParamName));
        	sql += getOneOption;
        }
        sql += data_order;        
        getRSet().open(sql);
        while(getRSet().getNextRow()) {
            // Each row comes back as a string array indexed by the m_ATTR_CONFIG_COL_* positions
            // set in the constructor.
            String[] data = getRSet().getColumnsAsArray();
            id = data[m_ATTR_CONFIG_COL_ID];
            parent_id = data[m_ATTR_CONFIG_COL_PARENT_ID];
            name = data[m_ATTR_CONFIG_COL_NAME];
            value = data[m_ATTR_CONFIG_COL_VALUE];
            pending = data[m_ATTR_CONFIG_COL_PENDING];
            def = data[m_ATTR_CONFIG_COL_DEFAULT];
            min = data[m_ATTR_CONFIG_COL_MINIMUM];
            max = data[m_ATTR_CONFIG_COL_MAXIMUM];
            restart = data[m_ATTR_CONFIG_COL_RESTART];
            level = data[m_ATTR_CONFIG_COL_LEVEL];
            type = data[m_ATTR_CONFIG_COL_DATATYPE];
            charvalue = data[m_ATTR_CONFIG_COL_CHARVALUE];
            charpending = data[m_ATTR_CONFIG_COL_CHARPENDING];
            readonly = data[m_ATTR_CONFIG_COL_READONLY];
            msg = data[m_ATTR_CONFIG_COL_MESSAGE];
            if(isCluster)
            {
            	// On a single server these two stay null, so every object built later gets null
            	// instance fields.
            	instanceId = data[m_ATTR_CONFIG_COL_INSTANCEID];
		    	clusterWide = data[m_ATTR_CONFIG_COL_CLUSTERWIDE];
            }

            // parseInt throws NumberFormatException if the level or datatype column is null or not
            // numeric, which stops the load partway through.
            int levelInt = Integer.parseInt(level);
            int typeInt  = Integer.parseInt(type);
            ServerConfigSO server_cfg = null;
            // Ordinary rows are grouped under their parent. For example, a row with id 12, parent
            // 1, level 10 and type 0 is a header and gets header_id "12", while a level-10 row of
            // type 4 keeps "1".
            header_id = parent_id;

			// If current level is HEADER we could make a header with ID = id
			if (levelInt == CONFIGURATION_HEADER_LEVEL &&
				typeInt  == CONFIGURATION_DATATYPE_HEADER)
				header_id = id;
				
			if(levelInt == CONFIGURATION_NEW_HEADER_LEVEL && typeInt == CONFIGURATION_DATATYPE_HEADER)
				header_id = id;

			if(levelInt == CONFIGURATION_PARALLEL_QUERY_LEVEL && typeInt == CONFIGURATION_DATATYPE_HEADER)
				header_id = id;

            // For parameter of type CHAR we don't have any default being
            // displayed, the same goes for all the following fields that
            // would make sense only if other data type would occur.
            //
            if (typeInt == CONFIGURATION_DATATYPE_CHAR) 
				{		
				 if(isCluster)                  	
               	      server_cfg = new ServerConfigSO(
                            id,
                            parent_id, 
                            name, 
                            value, 
                            pending, 
                            null, 
                            null, 
                            null, 
                            restart, 
                            level, 
                            type, 
                            header_id,
                            charvalue, 
                            charpending,
                            readonly,
                            msg,
                            instanceId,
                            clusterWide);
                  else      	
             		  server_cfg = new ServerConfigSO(
                            id,
                            parent_id, 
                            name, 
                            value, 
                            pending, 
                            null, 
                            null, 
                            null, 
                            restart, 
                            level, 
                            type, 
                            header_id,
                            charvalue, 
                            charpending,
                            readonly,
                            msg,
                            instanceId,
                            clusterWide);
			    }
            else {           	
					if(isCluster)
						server_cfg = new ServerConfigSO(
                            id,
                            parent_id, 
                            name, 
                            value, 
                            pending, 
                            def, 
                            min, 
                            max, 
                            restart, 
                            level, 
                            type, 
                            header_id,
                            charvalue, 
                            charpending, 
                            readonly,
                            msg,
                            instanceId,
                            clusterWide);
					else
					
					server_cfg = new ServerConfigSO(
                            id,
                            parent_id, 
                            name, 
                            value, 
                            pending, 
                            def, 
                            min, 
                            max, 
                            restart, 
                            level, 
                            type, 
                            header_id,
                            charvalue, 
                            charpending, 
                            readonly,
                            msg,
                            instanceId,
                            clusterWide);
            }        
            // Rows are stored in query order, which is name order, with headers and their options
            // mixed together. The header id lets callers rebuild the tree.
            _cgfData.addElement(server_cfg);
        }
        getRSet().close();
        // The Enumeration walks the Vector that was just cached, so callers see the same objects
        // that getConfigDataVector later returns.
        return _cgfData.elements();
    }
    
    /**
     * Retrieves the configuration data that was previously
     * loaded with the getConfigData() method.
     * 
     * @return Vector the configuration data as a vector of ServerConfigSO objects.
     **/
    public Vector getConfigDataVector() { return _cgfData ;}
    
    /* If instanceId is null, we return all the non-instance specific configuration parameters
       If instanceId is provided, only configuration parameters for that instanceId is returned
     */
    public Vector getConfigDataVector(String instanceId) {
    	// Expects getConfigData to have run first, because _cgfData is still null before then.
    	Vector cfgData = new Vector();
    	Enumeration cfgDataEnum = _cgfData.elements();
    	while (cfgDataEnum.hasMoreElements()) {
    		ServerConfigSO elem = (ServerConfigSO) cfgDataEnum.nextElement();
    		// A null argument keeps the options whose instance id is null or empty. A non-null id
    		// keeps only exact matches, so "" matches nothing unless some object's id is exactly
    		// "".
    		if(instanceId == null) {
    			if(elem.getInstanceId() == null || elem.getInstanceId().length() == 0)
    				cfgData.addElement(elem);
    		} else if(instanceId.equals(elem.getInstanceId())) {
    			cfgData.addElement(elem);
    		}
    	}
    	return cfgData;
    }
    
    /**
     * Passing a null instance id gives the plain two-argument sp_configure call.
     */
    public void configureServer(String parameterName, String parameterValue) throws SQLException  {
    	configureServer(parameterName, parameterValue, null);
    }
    
    public void configureServer(String parameterName, String parameterValue, String instanceId) throws SQLException  {
    	// For name "x" and value " 42 " this builds exec sp_configure 'x', 42. A value that is not
    	// a whole number throws an SQLException before anything is sent to the server.
    	String srvConfigSql = SQLs.getString("exec sp_configure ''{0}'', {1}",quoteLiteral(parameterName), toNumericLiteral(parameterValue));
    	if(instanceId == null)
    		_conn.executeCommand(srvConfigSql);
    	else {
    		// An instance id adds a null third argument and the quoted instance name, e.g. exec
    		// sp_configure 'x', 42, null, 'i1'.
    		srvConfigSql += ", null, '" + quoteLiteral(instanceId) + "'";
    		_conn.executeCommand(srvConfigSql);
    	}
    		
    }

    public void dropInstanceConfigOption(String parameterName, String instanceId) throws SQLException  {
    	// Uses 0 as the value argument, with the literal 'drop instance' as the third argument and
    	// the quoted instance name as the fourth.
    	String srvConfigSql = SQLs.getString("exec sp_configure ''{0}'', 0, ''drop instance'', ''{1}''",quoteLiteral(parameterName), quoteLiteral(instanceId));
    	_conn.executeCommand(srvConfigSql);
    }

    /**
     * Doubles every apostrophe. A null argument turns into the text null.
     */
    private static String quoteLiteral(String value) {
    	return String.valueOf(value).replace("'", "''");
    }

    private static String toNumericLiteral(String value) throws SQLException {
    	try {
    		// Trimming and parsing as a long means only a whole number, with an optional sign,
    		// reaches the SQL text. The number is written back out without spaces or leading
    		// zeros, so "007" becomes "7".
    		return String.valueOf(Long.parseLong(String.valueOf(value).trim()));
    	} catch (NumberFormatException e) {
    		throw new SQLException("Invalid configuration value: " + value);
    	}
    }

    
}
