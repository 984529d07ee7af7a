/*
 * Lists server roles by querying the master database's role table and turning each result row into
 * a RoleSO. The open method fills a positional argument array, runs one union query that splits
 * roles into those with and without a password, then loads each row together with an optional
 * roles map from the server. The ServerSO given to the constructor decides whether that map is
 * fetched and is passed on to each role. The result set is read to the end and closed before the
 * list is returned, so each call runs its own query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.ua.security.ac.RolesMap;

import java.util.List;
import java.util.Vector;

/**
 * The Roles controller class provide several functions.
 *  - Getting roles 
 */
public class RolesCtrSO extends ASEBaseCtrSO {
    
    
    /**
     * Kept apart from the base class so open can ask it about UAF monitoring and pass it to each
     * RoleSO.
     */
    private ServerSO _serverSO; 
    
    /**
     * Constructor.
     * @param conn
     * @param server
     */
    public RolesCtrSO(ASConnection conn, ServerSO server) {
        super(conn, server);
        this._serverSO = server;
    }
    

    /** 
     * {@inheritDoc}
     */
    public List open(int order_by, Object[] keys) throws Exception {
        // Positions match the query placeholders: {0} and {1} are the two labels for the second
        // column, {2} is the name pattern, where a null keys gives "%" to match every role, and
        // {3} is the order_by value.
        Object[] args = new Object[] {
        	    "MSG_YES",  //$NON-NLS-1$
        	    "MSG_NO",  //$NON-NLS-1$
                keys == null ? "%" : escapeLiteral(keys[0]), //$NON-NLS-1$
                new Integer(order_by)
            };
        
        // Roles whose password is null get the {1} label and the others get {0}, so the second
        // column shows which branch a row came from; order by {3} sorts the combined union.
        getRSet().open(SQLs.getString(
            	        "select name, ''{1}'', srid, status " +  //$NON-NLS-1$
            	        "from master.dbo.syssrvroles " +  //$NON-NLS-1$
            	        "where password = null " + //$NON-NLS-1$
            	        "and name like ''{2}'' " +  //$NON-NLS-1$
        	            "union " + //$NON-NLS-1$
        	            "select name, ''{0}'', srid, status " +  //$NON-NLS-1$
            	        "from master.dbo.syssrvroles " +  //$NON-NLS-1$
            	        "where password != null " + //$NON-NLS-1$
            	        "and name like ''{2}'' " + //$NON-NLS-1$
            	        "order by {3}", //$NON-NLS-1$
            	        args
            	        ));
        
        // Stays null unless the server is UAF monitored, and each role's load receives it either
        // way.
        RolesMap roleMap = null;
        if (_serverSO.isUAFMonitored()) 
            roleMap = _serverSO.getRolesMap();
        Vector roles = new Vector();
        while (getRSet().getNextRow()) {
            String[] attrs = getRSet().getColumnsAsArray();
            // The role name is read from the RoleSO.NAME position of the row array before the
            // whole array is passed to load.
            RoleSO role = new RoleSO(_conn, attrs[RoleSO.NAME], this);
            role.load(attrs, roleMap, _serverSO);
            roles.add(role);
        }        
        getRSet().close();
        return roles;
    }

    
    public boolean enableCreate() {
        // could only create roles if SSO_ROLE is granted to current user.
        return _conn.hasSSORole();
    }

    protected ServerSO getServer() {
        return _serverSO;
    }

    /**
     * Doubles each single quote so that a name containing a quote stays inside the quoted SQL
     * literal; null comes back as null.
     */
    private static String escapeLiteral(Object value) {
        return value == null ? null : value.toString().replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
