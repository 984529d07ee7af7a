/*
 * Lists the server roles as RoleSO children whose names match a LIKE pattern, which defaults to
 * "%" for all roles. open first queries the server role table directly and labels each role with
 * the yes or no message, depending on whether a password is set. If that query throws, it rebuilds
 * the list by looking up the id of each role name, and shows the password column as unknown. Each
 * call replaces the cached list, and setFilterCriteria takes effect only at the next open.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A RolesCtrSO represents a list of roles in a database server.
 */
public class RolesCtrSO extends ASEBaseCtrSO
{
    private String _roleName = "%";
    
    /**
     * Constructor.
     * @param conn the connection to the database server.
     * @param parent the parent SO for the roles controller.
     */
    public RolesCtrSO(ASConnection conn, ServerSO parent)
    {
        super(conn, parent);
    }

    /**
     * Sets the role name used to filter the results.
     * @param roleName      the role name filter specification.
     */
    public void setFilterCriteria(String roleName)
    {
        _roleName =  roleName;
    }
    
    /**
     * Opens the roles item.
     * @param sortColumn     the column used to sort the results.
     * @return List          a List of RoleSO's that represent the database roles
     * @exception SQLException   something went wrong
     */
    public List open(int sortColumn) throws SQLException
    {
        _data = new Vector();
        try {
            // The union yields three columns: name, password text and srid. Roles without a
            // password get MSG_NO and roles with one get MSG_YES. sortColumn is a result column
            // position, so 1 orders by name and 3 by srid.
            _rset.open(
                 SQLs.getString(                
                    "select name, ''{1}'', srid from master.dbo.syssrvroles where password = null and name like ''{2}'' " +
                    "union select name, ''{0}'', srid from master.dbo.syssrvroles where password != null and name like ''{2}'' order by {3}",
                    MessageText.getString("MSG_YES"),
                    MessageText.getString("MSG_NO"),
                    escapeQuotes(_roleName),
                    new Integer(sortColumn)
                 ));
            while (_rset.getNextRow()) {
                String[] data = _rset.getColumnsAsArray();
                RoleSO roleSO = new RoleSO(_conn, data[RoleSO.NAME], this);
                roleSO.setType("RO");
                roleSO.load(data);
                _data.add(roleSO);
            }
            _rset.close();
        } catch (SQLException e) {
            // fall back to looking up the role id of each role in the server
            List roleNames = Utility.getRoleInServer(this.getConnection());
            String[] attrs = new String[3];
            
            for (Iterator iter = roleNames.iterator(); iter.hasNext(); ) {
                String roleName = iter.next().toString(); 
                getRSet().open(SQLs.getString("select role_id(''{0}'')", roleName));
                while (getRSet().getNextRow()) {
                    attrs[0] = roleName;
                    attrs[1] = MessageText.getString("MSG_UNKNOWN"); // password info
                    attrs[2] = getRSet().getColumnString(1); // role_id
                }
                RoleSO roleSO = new RoleSO(_conn, roleName, this);
                roleSO.setType("RO");
                roleSO.load(attrs);
                getRSet().close();
                _data.add(roleSO);                    
            }
        }
        
        return _data;
    }

    /**
     * Doubles single quotes so the value stays within a quoted SQL literal.
     */
    private static String escapeQuotes(String value)
    {
        // A null filter passes through as null; otherwise each single quote is doubled, so a'b
        // becomes a''b.
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        return buf.toString();
    }

}
