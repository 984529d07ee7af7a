package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class represents a list of SDC Logical Clusters
 * 
 */
public class SDCLogicalClustersCtrSO extends ASEBaseCtrSO
{	
	/**
	 * Position of the logical cluster name in the row built by open.
	 */
	public static final int NAME		= 0;
	
	//The server Serverobject this object represents
	private ServerSO _serverso;
	
	/**
	 * Constructor SDCLogicalClustersCtrSO
	 *
	 */
	public SDCLogicalClustersCtrSO( ASConnection conn, ServerSO serverso ) 
	{
		super( conn, serverso );
		_serverso = serverso;
	}
	
	/**
	 * This constructor leaves _serverso null. open then builds the logical clusters without a
	 * server group or UAF entry, with the connection's own connection information.
	 */
	public SDCLogicalClustersCtrSO( ASConnection conn )
	{
		super( conn );		
	}
	   
    /**
     * Populate this container with the right Deledo SO(s) for the SDC logical clusters
     * 
     * @param type type(s) of the container so to be opened
     * @return a list of opened container so objects
     */
    public List open( int type ) throws SQLException
    {
        return open( type, null );
    }
    
    /**
     * Populate this container with the right Deledo SO(s), read from
     * master..monLogicalCluster in the cluster view.
     *   
     * @param params parameter objects required by the derived classes.
     */
    @Override
    public List open( int type, Object[] params ) throws SQLException
    {
        ArrayList list = new ArrayList();
        
        ASConnection connection = getConnection();
        
        //set to cluster view
        connection.executeCommand( "set system_view cluster" );

        String SQL;
       
        // The join with spt_values maps the bits of Attributes to a login distribution mode name.
        // A cluster with no matching entry is left out, and one matching several entries appears
        // once per match.
        SQL = "select m.Name, m.LCID, m.State, m.ActiveConnections, m.BaseInstances, m.ActiveBaseInstances, m.FailoverInstances, m.ActiveFailoverInstances, "
            			+ "m.DownRoutingMode, m.FailoverMode, m.StartupMode, m.SystemView, m.Roles, m.LoadProfile, "
            			+ "LoginDistributionMode = s.name "
            			+ "from master.dbo.monLogicalCluster m, master.dbo.spt_values s "
            			+ "where s.type='W2' and s.number = 8 and (m.Attributes & s.low) = s.low";


        getRSet().open( SQL );

        while ( getRSet().getNextRow() )
        {
        	// The slots follow the select list order, from Name at 0 to LoginDistributionMode at
        	// 14.
        	Object row[] = new Object[15];
            
        	row[0] = getRSet().getColumnString( 1 );
        	row[1] = getRSet().getColumnString( 2 );
        	row[2] = getRSet().getColumnString( 3 );		   
        	row[3] = getRSet().getColumnString( 4 );
        	row[4] = getRSet().getColumnString( 5 );		   
        	row[5] = getRSet().getColumnString( 6 );
        	row[6] = getRSet().getColumnString( 7 );		   
        	row[7] = getRSet().getColumnString( 8 );
        	row[8] = getRSet().getColumnString( 9 );		   
        	row[9] = getRSet().getColumnString( 10 );
        	row[10] = getRSet().getColumnString( 11 );		   
        	row[11] = getRSet().getColumnString( 12 );
        	row[12] = getRSet().getColumnString( 13 );		   
        	row[13] = getRSet().getColumnString( 14 );
        	row[14] = getRSet().getColumnString( 15 );		   


            String lcid = (String)row[1];
        	ServerGroupSO sdcServerGroup = _serverso != null ? _serverso.getServerGroup() : null;       
        	SyUAFASEEntry entry = _serverso != null ? _serverso.getUAFInfo() : null;
             	
            SDCLogicalClusterSO SDCLogicalClusterso = 
                new SDCLogicalClusterSO ( _conn, _serverso != null ? _serverso.getConnectionInfo() : _conn.getConnectionInfo( null, null ), lcid,
                						  sdcServerGroup, entry );
            	SDCLogicalClusterso.setType( "LC" );

            SDCLogicalClusterso.load( row );
            list.add( SDCLogicalClusterso );
            
        }
        
        // set to instance view
        getConnection().executeCommand( "set system_view instance" );
        getRSet().close();
        return list;        
    }
}
