/*
 * Stands for an EJB server and drives it through both the Jaguar repository and ASE system
 * procedures. createServer builds the server and one iiop listener, saves the repository, then
 * registers the logical name with sp_addserver and issues sp_extengine stop and start.
 * startEJBServer and stopEJBServer send sp_extengine with the parent EJBsCtrSO's logical name.
 * Every name placed into SQL text passes through escapeLiteral first. State and port are plain
 * fields that callers set.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.jaguar.management.JListenerProfile;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;

import java.sql.SQLException;

/**
 * This class represents an EJB server object.
 */
public class EJBServerSO extends ASEBaseItemSO {

	public static final int EJB_FOLDER = 0;
	 /* Server Status */
    private boolean _state= false ;
	/**
	 * Set by setServerLogicalName and read only by createServer.
	 */
	private String _EJBServerLogicalName ="";
	/**
	 * Used both in the listener's name and as its port, so it must be set before createServer.
	 */
	private String _iportNumber = new String("");
	/**
	 * Constructor.
	 */
	public EJBServerSO(ASConnection conn, EJBsCtrSO parent) {
		super(conn, parent);
	}

	/**
	 * Constructor.
	 */
	public EJBServerSO(ASConnection conn, String name, EJBsCtrSO parent) {
		super(conn, name, parent);
	}

	/**
	 * Return object level 0 attributes. Level 0 attributes must be always
	 * present for any IT aggregated by containers.
	 */
	public Object[] getAttributes() {
		return new String[]{getName()};
	}

	/**
	 * Load attributes.
	 */
	public void load(String attributes[]) {
	}
	
	/**
	 * Does nothing; see createServer().
	 */
	public void create() throws SQLException {
	}

	/**
	 * Does nothing.
	 */
	public void remove() throws SQLException {
	}
	
	 /** Sets the Server Status */
    public void setState(boolean state)
    {
        _state = state;
    }

    /** Returns the Server Status */
    public boolean getState()
    {
        return _state;
    }
    
    public void setPortNumber( String portNo )
    {
        _iportNumber = portNo;
    }

    /** Returns the port number */
    public String getPortNumber( )
    {
        return _iportNumber;
    }
    
    public void startEJBServer() throws SQLException{
    	
    	// The parent must be an EJBsCtrSO or the cast throws ClassCastException; the logical name
    	// comes from the parent, not from _EJBServerLogicalName.
    	String command = SQLs.getString( "sp_extengine ''{0}'', ''start'' ", escapeLiteral(((EJBsCtrSO)getParent()).getServerLogicalName()) );
    	getConnection().executeCommand( command );
    	
    }
    public void stopEJBServer() throws SQLException{
    	String command = SQLs.getString( "sp_extengine ''{0}'', ''stop'' ", escapeLiteral(((EJBsCtrSO)getParent()).getServerLogicalName()) );
    	getConnection().executeCommand( command );
    	
    }

    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal, e.g. ab'c
     * becomes ab''c; null is returned as null.
     */
    private static String escapeLiteral(String value)
    {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
    
    public void saveRepository() throws Exception{
    	getConnection().getJaguarRepository().save();    	
    }
    
    public void createServer() throws Exception{
    	JRepository jrepos = getConnection().getJaguarRepository();
		
		JServer jserver = new JServer(getName(), jrepos);    		
		// The listener name joins server name and port, e.g. server S with port 9000 gives S_9000.
		JListenerProfile jlistener = 
			new JListenerProfile( getName()+"_"+_iportNumber, jrepos );
		
		jlistener.setProtocol("iiop");
		jlistener.setPort(_iportNumber);
		// The host comes from the connection, not from any field of this item.
		jlistener.setHost(getConnection().getJaguarHost());
		
		jserver.addListener(jlistener);
		// The save commits the server and listener before any SQL runs, so a later command failure
		// leaves them in the repository.
		jrepos.save();
		
		// Registers the logical name as a server of class ASEJB whose network name is this item's
		// name.
		_conn.executeCommand(SQLs.getString("sp_addserver ''{0}'', ''ASEJB'', ''{1}'' ", escapeLiteral(_EJBServerLogicalName), escapeLiteral(getName())));
    	// The stop is sent before the start, in that order, and each command runs only if the one
    	// before it did not throw.
    	_conn.executeCommand(SQLs.getString("sp_extengine ''{0}'', ''stop'' ", escapeLiteral(_EJBServerLogicalName)));
    	_conn.executeCommand(SQLs.getString("sp_extengine ''{0}'', ''start'' ", escapeLiteral(_EJBServerLogicalName)));
    }
    
    public void setServerLogicalName( String servername )
    {
    	_EJBServerLogicalName = servername ;
    }
}
