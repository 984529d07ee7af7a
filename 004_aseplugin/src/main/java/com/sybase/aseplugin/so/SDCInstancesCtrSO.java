package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class represents a list of SDC instances only.
 * 
 */
public class SDCInstancesCtrSO extends ASEBaseCtrSO 
{	
	/**
	 * Column positions for instance rows. Nothing in this class reads them; the row built in open
	 * has its own layout.
	 */
	public static final int INSTANCE_NAME		= 0;
	public static final int INSTANCE_ID			= 1;
	public static final int INSTANCE_STARTTIME	= 2;
	public static final int INSTANCE_STATE		= 3;
	public static final int INSTANCE_ADDRESS	= 4;
	public static final int INSTANCE_CONNECTIONS= 5;
	public static final int INSTANCE_ENGINES	= 6;

	/**
	 * Values for setInstanceCtrType. A new container defaults to PHYSICAL_CLUSTER_INSTANCE.
	 */
	public static final int PHYSICAL_CLUSTER_INSTANCE = 1;
	public static final int LOGICAL_CLUSTER_INSTANCE = 2;
	
	/**
	 * Instance state codes. Nothing in this class uses them; open works with the state text from
	 * sysinstances instead.
	 */
	public static final int INSTANCE_STATE_UNKNOWN = -1;
	public static final int INSTANCE_STATE_OFFLINE = 0;
	public static final int INSTANCE_STATE_OFFLINING_CONNECTED = 1;
	public static final int INSTANCE_STATE_OFFLINING_DISCONNECTED = 2;
	
	//Local SDC connections. The hashtable key is the "<server name>:<instance name>" string
	private static Hashtable _localConnections = new Hashtable();	
	
	//SDC databases that are local to one of the member instance of this server. The hashtable key is 
	//the <DBname+owner> and the value is the local instance name
	private Hashtable _sdcLocalDatabases;

	/**
	 * Set only through setInstanceCtrType; nothing in this class reads it otherwise.
	 */
	private int _instType = PHYSICAL_CLUSTER_INSTANCE; 
	
	//The server Serverobject this object represents
	private ServerSO _serverso;
	
	/**
	 * Null means not loaded yet. A failed load leaves it null, so the next getSDCInstances call
	 * tries again.
	 */
	private List _sdcInstances = null;

	/**
	 * An empty string means not fetched yet, so a failed lookup is retried on the next
	 * getClusterName call.
	 */
	private String _clusterName = "";
	
	//SDC instances that are during the shutdown
	private static List _shutdownInstances = new Vector();
	
	/**
	 * Constructor SDCInstancesCtrSO
	 *
	 */
	public SDCInstancesCtrSO( ASConnection conn, ServerSO serverso ) 
	{
		super( conn, serverso );
		_serverso = serverso;
	}
	
	/**
	 * This constructor leaves _serverso null. open then skips the server group and UAF lookup,
	 * getClusterName returns "" and getSDCInstances returns null, because the resulting exception
	 * is swallowed.
	 */
	public SDCInstancesCtrSO( ASConnection conn )
	{
		super( conn );		
	}
	
	/**
	 * Create local connections if not created yet
	 */
	public void initLocalConnections()
	{
		try
		{
			// The connection map is static, so one filled container serves every instance of this
			// class. open fills it as a side effect and its list is discarded. A failure is
			// ignored, leaving the map empty so a later call tries again.
			if( _localConnections.isEmpty() )
				open( 1 );		
		}
		catch( SQLException se )
		{
			
		}	
	}
	
	/**
	 * Add a shutting down instance
	 *
	 * @param String serverName
	 * @param String instanceName
	 */
	public static void addShutdownInstance( String serverName, String instanceName )
	{
		// The list is a Vector, which keeps duplicates, and remove drops only the first match.
		// Removing first keeps at most one entry per key.
		removeShutdownInstance( serverName, instanceName );
		_shutdownInstances.add( getLocalConnectionKey(serverName, instanceName) );
	}
	
	/**
	 * Remove a shutting down instance
	 *
	 * @param String serverName
	 * @param String instanceName
	 */
	public static void removeShutdownInstance( String serverName, String instanceName )
	{
		// The key must be built by getLocalConnectionKey, or it will not match what
		// addShutdownInstance stored.
		_shutdownInstances.remove( getLocalConnectionKey(serverName, instanceName) );
	}
	
	/**
	 * Remove a shutting down instance
	 *
	 * @param String key
	 */
	private static void removeShutdownInstance( String key)
	{
		// Takes a key already built by getLocalConnectionKey; open uses it.
		_shutdownInstances.remove( key );
	}
	/**
	 * Check if a given instance is shutdown progress
	 *
	 * @param String serverName
	 * @param String instanceName
	 * @return boolean: true if this instance is offlining
	 */
	public static boolean isShuttingdown( String serverName, String instanceName )
	{
		return _shutdownInstances.contains( getLocalConnectionKey(serverName, instanceName) );
	}
	

	/**
	 * Get all the local SDC databases
	 */
	private void loadSDCLocalDatabases() throws SQLException
	{
		// The map is never cleared, so rows from earlier loads stay and a repeated name/owner key
		// is overwritten by the latest row.
		if( _sdcLocalDatabases == null )
			_sdcLocalDatabases = new Hashtable();
		String SQL =  
        		"select DBName = d.name, Owner = l.name, DBID = d.dbid, InstanceId = d.instanceid, InstanceName = i.name " +
        		"from master.dbo.sysdatabases d, master.dbo.sysinstances i, master.dbo.syslogins l " +
        		"where 	d.suid = l.suid and d.instanceid = i.id";  	
		SQL = SQLs.getString( SQL );
		getRSet().open( SQL );
		while( getRSet().getNextRow() )
		{
			String dbName = getRSet().getColumnString( 1 );
			String owner = getRSet().getColumnString( 2 );
			String instName = getRSet().getColumnString( 5 );
			// Name and owner are joined with no separator. getSDCNormalDBList must build its
			// lookup key the same way.
			String key = dbName + owner;
			_sdcLocalDatabases.put( key, instName );
		}	
		
	}
	
	/**
	 * Get the cluster name for this SDC instance
	 */
	public String getClusterName()
	{
		if( _clusterName.equals("") )
		{
			try
			{
				// Fails when _serverso is null or the lookup throws; either way the name stays "".
				_clusterName = _serverso.getClusterName();
			}
			catch( Exception e )
			{
				//do nothing
			}
		}
		return _clusterName;
	}

	public void refreshSDCInstances() 
	{
		try
		{
			// On failure the previous cached list is kept, because the assignment never happens.
			_sdcInstances = _serverso.getSDCInstances( true );
		}
		catch( Exception e )
		{
				//do nothing
		}
	}
	
	
	public List getSDCInstances() 
	{
		if( _sdcInstances != null )
			return _sdcInstances;

		try
		{
			// A null result is not cached, so the lookup is repeated on the next call.
			_sdcInstances = _serverso.getSDCInstances();
		}
		catch( Exception e )
		{
			//do nothing
		}
		return _sdcInstances;
	}

	// get host name from the last cache
	public String getHostName( String instName )
	{		
		List sdcInsts = getSDCInstances();
		for( int i=0; ( sdcInsts != null ) && ( i<sdcInsts.size() ); i++ )
		{
			// Each entry is a String array with the instance name at index 1 and the host name at
			// index 2.
			String sdcInst[] = (String [])sdcInsts.get( i );
			if( sdcInst[1].equals( instName ) )
				return sdcInst[2];
		}
		
		// Returned both when the instance is not listed and when no list could be loaded.
		return "";
	}	
	
	
	/**
	 * Format a local connection key string
	 *
	 * @param String serverName
	 * @param String instanceName
	 * @return String key string
	 */
	public static String getLocalConnectionKey( String serverName, String instName )
	{
		// For example server "SRV" and instance "inst1" give "SRV:inst1".
		return serverName + ":" + instName;
	}


	
	/**
	 * Method to remove a local connection from cache
	 * @param String serverName
	 * @param String instanceName
	 */
	public static void removeLocalConnection( String serverName, String instName )
	{
		String key = getLocalConnectionKey( serverName, instName );
		// A failed close is ignored, and the entry is removed anyway.
		ASConnection conn = (ASConnection) _localConnections.get( key );
		try
		{
			if( conn != null )
				conn.close();
		}
		catch (SQLException e )
		{			
		}
		_localConnections.remove( key );
	}

	/**
	 * Method to return a local connection
	 * @param String serverName
	 * @param String instanceName
	 * @return ASConnection, null if no instance found
	 */
	public static ASConnection getLocalConnection( String serverName, String instName )
	{
		// With no instance name, an arbitrary cached connection is returned, whatever the server
		// name. Hashtable gives no enumeration order.
		if( instName == null )
		{
			if( _localConnections.isEmpty() )
				return null;
			_localConnections.keys();
			String key = (String)_localConnections.keys().nextElement();
			return (ASConnection) _localConnections.get( key );
		}
			
		String key = getLocalConnectionKey( serverName, instName );
		return (ASConnection) _localConnections.get( key );
	}

	    /**
     * Populate this container with the right Deledo SO(s) for SDC instance or a list of instances
     * 
     * @param type type(s) of the container so to be opened
     * @return a list of opened container so objects
     */
    public List open( int type ) throws SQLException
    {
        return open( type, null );
    }
    
   /**
    * Get the state of given instance
    * 
    * @param String instanceName
    * @return String state
    */
    public String getInstanceState( String instanceName ) throws SQLException
    {
    		// The state is read in cluster view, and the connection is switched back to instance
    		// view afterwards.
    		ASConnection conn = getConnection();
    		String state = null;
    		
    		// first change to cluster view
    		conn.executeCommand( "set system_view cluster" );

    		// now run the same sql as usual, against master..sysinstances
    		String SQL = 
    			"select state from master..sysinstances where name = ''{0}''"; 
    		SQL = SQLs.getString( SQL, instanceName ); 
    		getRSet().open( SQL ); 
    		// If several rows match, the last one wins; null is returned when none match.
    		while ( getRSet().getNextRow() ) 
    			state = getRSet().getColumnString( 1 );
    		getRSet().close();
    		
    		// restore the instance view
    		conn.executeCommand( "set system_view instance" );
    		return state;
    }

    /**
     * Populate this container with the right Deledo SO(s), read from
     * master..sysinstances in the cluster view.
     *   
     * @param params parameter objects required by the derived classes.
     */
    @Override
    public List open( int type, Object[] params ) throws SQLException
    {
        // Each row is read in cluster view so sysinstances lists every instance. The connection is
        // switched back to instance view before returning.
        ArrayList list = new ArrayList();
        
        ASConnection connection = getConnection();
        
        //set to cluster view
        connection.executeCommand( "set system_view cluster" );

        String SQL;

        // Without sa_role, host, net type and address are selected as constant empty strings and
        // replaced by DISP_NOT_AVAILABLE below. That routes such rows to the branch that uses the
        // server connection.
        if (connection.hasRole( "sa_role" ))
        {
        	// sa_role
        	SQL = 
        		"select name, " 
        		+ "id, "
        		+ "state, "		    
        		+ "hostname, "
        		+ "starttime, "
        		+ "connections_active, "
        		+ "engines_online, "
        		+ "net_type, "
        		+ "address_info, "
        		+ "spare " 
        		+ "from master.dbo.sysinstances " 
        		+ "left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";	
        }
        else
        {
        	//get a list of instance which the user can access
        	SQL = 
        		"select name, " 
        		+ "id, "
        		+ "state, "		    
        		+ "hostname=''{0}'', "
        		+ "starttime, "
        		+ "connections_active, "
        		+ "engines_online, "
        		+ "net_type=''{1}'', "
        		+ "address_info = ''{2}'', "
        		+ "spare " 
        		+ "from master.dbo.sysinstances " 
        		+ "left join master.dbo.syslisteners on master.dbo.sysinstances.id = master.dbo.syslisteners.instanceid ";

        	SQL = SQLs.getString( SQL, "", "", "" );
        }

        getRSet().open( SQL );

        while ( getRSet().getNextRow() )
        {
        	// Ten slots are filled from the query; row[10] stays null.
        	Object row[] = new Object[11];
            
        	row[0] = (getRSet().getColumnString( 1 )).trim();	//Instance name
            row[1] = (getRSet().getColumnString( 2 )).trim();	//Instance ID
            row[2] = (getRSet().getColumnString( 3 )).trim();		   //State
            row[3] = (getRSet().getColumnString( 4 )).trim();        //Hostname
            row[4] = getRSet().getColumnDate( 5 );	   //starttime
            row[5] = (getRSet().getColumnString( 6 )).trim();		   //Connections
            row[6] = (getRSet().getColumnString( 7 )).trim();		   //Engines
            row[7] = (getRSet().getColumnString( 8 )).trim();		   //net type
            row[8] = (getRSet().getColumnString( 9 )).trim();        //address
            row[9] = (getRSet().getColumnString( 10 )).trim();        //spare

            //modify some fields for non-sa_role
            if (!connection.hasSARole())
            {
            	String dispNotAvailable = ASEUtils.getString( "DISP_NOT_AVAILABLE" );

            	row[3] = dispNotAvailable;
            	row[7] = dispNotAvailable;
            	row[8] = dispNotAvailable;
            }
            
            
            //checking UAF information.
            ServerGroupSO sdcServerGroup = null;
            SyUAFASEEntry entry = null;

        	String instanceName = (String)row[0];
        	String hostName = (String)row[3];
        	if( _serverso != null )
        	{
        		sdcServerGroup = _serverso.getServerGroup();
            	if( _serverso.isUAFMonitored() )
            	{
            		// If no host name came back, the host from the cached instance list is used
            		// for the UAF lookup.
            		entry = ServerSO.getDiscoveredSDCNode( getClusterName(), hostName.equals("") ? getHostName(instanceName) : hostName );
            	}
        	}           
        
            //check if the given instance is one of the local SDC instances
            String address = (String) row[8];
            String state = (String) row[2];
            String temp = "";
            
            SDCInstanceSO instanceso;
            String serverName = getConnection().getServerServerName();
            // The server name from the current connection forms the first part of every map key
            // used below.
            ASConnection instanceConn = (ASConnection) _localConnections.get( getLocalConnectionKey( serverName, instanceName) );
            
            // Instances that are not online get an SO without a connection, because no connection
            // is allowed. Any cached local connection is dropped from the map, and the shutdown
            // marker is cleared since the instance has left the online state.
            if( !state.equalsIgnoreCase( "online") )
            {
            	// don't create connection for the offline instance since no connect allow
            	instanceso = new SDCInstanceSO( null, _conn.getConnectionInfo( null, null), temp, sdcServerGroup, entry);
            	//remove the DB connection if possible
            	if( _localConnections.get( getLocalConnectionKey( serverName, instanceName) ) != null )
            		_localConnections.remove( getLocalConnectionKey( serverName, instanceName) );
            	removeShutdownInstance( getLocalConnectionKey( serverName, instanceName ) );            	
            }
            else
            {
            	if( !address.equals(ASEUtils.getString( "DISP_NOT_AVAILABLE" )) )
            	{	
            		//create the local connection to the instance if there is no usable one yet;
            		//if it cannot be created, no local connection is kept for the instance.
            		if( instanceConn == null || instanceConn.isDead() )
            		{
            			// The instance name is passed as the server name of the new connection.
            			instanceConn = createLocalConnection( instanceName, address );
						if( instanceConn != null && !instanceConn.isDead() )
						{
							_localConnections.put( getLocalConnectionKey( serverName, instanceName), instanceConn );
                    				}
                		else
						{
							instanceConn = null;
							if( _localConnections.get( getLocalConnectionKey( serverName, instanceName)) != null )
							{
								_localConnections.remove( getLocalConnectionKey( serverName, instanceName));
                				}
                			}
            		}
            		
            		//this is a workaround since the state in master..sysinstances is not refreshed quick enough
            		if( isShuttingdown(getConnection().getServerServerName(), instanceName) )
            		{
            			// sysinstances may still say online while a shutdown is running. Without a
            			// local connection, the row is shown as offline with no start time and
            			// zero connections and engines.
            			if( instanceConn == null )
            			{	
            				row[2] = "offline";
            				row[4] = "";
            				row[5] = "0";
            				row[6] = "0";
            			}	
            			ASEMessageText msgText = new ASEMessageText( ASEUtils.getString( "OPERATION_IN_PROGESS" ),
                													 ASEUtils.getString( "MSG_SHUTDOWN" ) );
            			// For example "inst1" becomes "inst1(" followed by the in-progress message
            			// and ")".
            			row[0] = row[0] + "(" + msgText.toString() + ")" ;
            		}
            		//without a local connection, fall back to the connection info of the server connection
            		instanceso = new SDCInstanceSO( instanceConn, (instanceConn==null?_conn:instanceConn).getConnectionInfo( null, null), temp, sdcServerGroup, entry
            										);
            	}
            	else
            	{
            		//the instance address is not available, so the server connection is used for this instance
            		
            		if( isShuttingdown(getConnection().getServerServerName(), instanceName) )
            		{
            			// The same offline override applies, but without the check for a local
            			// connection, since none is used here.
            			row[2] = "offline";
            			row[4] = "";
            			row[5] = "0";
            			row[6] = "0";
            		}	
            		instanceso = new SDCInstanceSO( _conn, _conn.getConnectionInfo( null, null), temp, sdcServerGroup, entry);
            	}
             }

            // The SO takes its attributes from the row, including any shutdown overrides made
            // above.
            instanceso.load( row );
            list.add( instanceso );
            
        }
        
        // set to instance view
        _conn.executeCommand( "set system_view instance" );
        getRSet().close();
        return list;        
    }
    

  	/**
	 * Method to create local connection using the instance_address from master..sysinstances. The assumption
	 * for this method is that the server user is able to connect SDC using same user password.
	 * 
	 * @param String serverName
	 * @param String instanceAddress
	 * @return an ASConnection object 
	 * @throws SQLException
	 */
	private ASConnection createLocalConnection( String serverName, String instanceAddress ) throws SQLException
	{	
		ASConnection conn = null;
		
		try
		{
			// The address is split on spaces, host first and port second. For example "myhost
			// 5000" gives host myhost and port 5000. A blank address yields null.
			StringTokenizer address = new StringTokenizer( instanceAddress, " " );
		    if( address.hasMoreTokens() ) 
		    {
		    	String host = address.nextToken();
		    	String port = address.nextToken();
			
		    	// The login details come from the server connection, so the same user and password
		    	// must be valid on the instance.
		    	ASEConnectionInfo connInfo = _conn.getConnectionInfo();
		    	connInfo.setServerName( serverName );
		    	connInfo.host = host;
		    	connInfo.port = Integer.valueOf( port );
		    	conn = new ASConnection( connInfo, _conn.getId() );
		    }
		}
	    catch (ClassNotFoundException e)
	    {	    
	    }
		return conn;
	}

	/**
	 * Method to check if given connection belongs to the instance.
	 * 
	 * @param String serverName
	 * @param String instanceName
	 * @param ASConnection conn
	 * @return Boolean
	 */
	public static boolean isConnectionSDCLocal(  String serverName, String instName, ASConnection conn )
	{
		ASConnection localConn = (ASConnection)_localConnections.get( getLocalConnectionKey(serverName, instName) );
		// False when no connection is cached for that server and instance.
		return ( localConn!=null )&&( localConn.equals( conn ) );
	}
   
   /**
	 * Set Instance Ctr Type
	 * @param int
	 */
	public void setInstanceCtrType( int instType )
	{
		_instType = instType;
	}
    
	/**
	 * Get Instance Ctr Type
	 * @return int
	 */
	public int getInstanceCtrType()
	{
		return _instType;
	}
	
	/**
	 * Get the normal databases of the connected server. Databases local to an SDC instance
	 * get that instance name and, for sa_role, the local connection of that instance.
	 * @param int type
	 * @return List of normal DBs in the connected server. 
	 */
	public List getSDCNormalDBList( int type ) throws SQLException
	{
		// open refreshes the shared local connection map used below; its returned list is not
		// needed.
		open( type );
		loadSDCLocalDatabases();
		
			
		DatabasesCtrSO dbctrso = new DatabasesCtrSO( getConnection() );
		List dblist = dbctrso.getNormalDBList( 1 );
		
		Iterator iter = dblist.iterator();
		while( iter.hasNext() )
		{
			DatabaseSO dbso = (DatabaseSO) iter.next();
			String key = dbso.getName() + dbso.getOwner();
			String instName = (String)_sdcLocalDatabases.get( key );
			if( instName != null )
			{	
				//record the instance the database is local to
				dbso.setSDCInstanceName( instName );
				 
				ASConnection dbConn = dbso.getConnection();
				// Only sa_role connections are switched to the instance's local connection, and
				// only when one is cached.
				if( dbConn.hasRole( "sa_role" ) )
				{
					dbConn = (ASConnection) _localConnections.get( getLocalConnectionKey( getConnection().getServerServerName(), instName) );
					if( dbConn != null )
						dbso.setConnection( dbConn );
				}
			}
		}
		return dblist;		
	}	
	
}
