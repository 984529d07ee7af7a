/*
 * Produces the script that recreates one database group: a print of its name, a use of its
 * database and an sp_addgroup call, each followed by go. open reads the name from the raw row,
 * hands the group's permissions to the parent GroupContainer as its dependency string, and then
 * stores the generated DDL.
 */
package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.container.GroupContainer;
import com.sybase.ddlgen.util.Permission;

public class GroupItem extends DDLBaseItem {

    private static final int GROUP_NAME = 0;

    private static final String GROUPNAME = ""; //$NON-NLS-1$

    // Raw data of table row.
    private String[] _columns;

    private static String GROUP;

    private static String _commandDDL = null;

    /**
     * Kept as a one-element array so it can be passed straight to parseQuery as the argument list
     * for the use statement.
     */
    private String[] _dbName = new String[1];

    /**
     * Creates a new <code>GroupItem</code>.
     */
    public GroupItem() {
    }

    public GroupItem(String[] columns, String dbName, DDLBaseContainer container) {
        _parent = container;
        _columns = columns;
        _dbName[0] = dbName;
    }

    public void open(ASConnection dbConn) throws DDLBaseException {
        // Load must run first because the permission lookup and the DDL both use the group name.
        load();

        // Building dependency string.
        ((GroupContainer) _parent).setDependencyString(Permission
                .getPermissions(_dbName[0], _name, dbConn));

        // Generates DDL.
        _ddlString = generateDDL();
    }

    private void load() {
        _name = _columns[GROUP_NAME];
    }

    /**
     * Returns the DDL for a group
     */
    public String generateDDL() {
        String query = ASQueryParser.parseQuery("use {0}", _dbName);
        // A group without a name yields only two blank lines instead of a script.
        if (_name != null) {

            StringBuffer sb = new StringBuffer("print '"); //$NON-NLS-1$
            sb.append(_name).append("'"); //$NON-NLS-1$
            sb.append("\n\n").append(query).append("\n\n"); //$NON-NLS-1$	//$NON-NLS-2$ 

            sb.append("go ").append("\n\n"); //$NON-NLS-1$
            sb.append("exec ").append("sp_addgroup ").append(GROUPNAME).append( //$NON-NLS-1$ //$NON-NLS-2$
                    "'").append(_name).append("'").append("\n\n"); //$NON-NLS-1$//$NON-NLS-2$ 
            sb.append("go ").append("\n\n"); //$NON-NLS-1$
            return sb.toString();
        } else {
            return "\n\n"; //$NON-NLS-1$
        }
    }

}
