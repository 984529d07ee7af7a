package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGlobalParameters;
import com.sybase.ddlgen.DDLThreadPool;
import com.sybase.ddlgen.item.DDLBaseItem;

import java.sql.SQLException;
import java.util.Vector;

/**
 * A set of objects of one kind: open() finds those that match the parameters, builds each as a
 * child (an item, or a container of its own objects) and joins their DDL in order. A container
 * without a parent is the top of the run and takes the object name from the parameters; a
 * sub-container takes every object of its kind under its parent.
 */
public abstract class DDLBaseContainer {

    protected DDLBaseContainer _parent;
    protected Vector _children = new Vector();
    protected DDLGlobalParameters _ddlGlobalParameters;
    protected DDLThreadPool _threadPool;
    protected String _ddlString = "";
    protected String _name;

    public abstract void open(ASConnection conn);

    public void setDDLGlobalParameters(DDLGlobalParameters parameters) {
        _ddlGlobalParameters = parameters;
    }

    public void setThreadPool(DDLThreadPool pool) {
        _threadPool = pool;
    }

    /** Hands the run's parameters and threads on to a child container. */
    protected void adopt(DDLBaseContainer child) {
        child.setDDLGlobalParameters(_ddlGlobalParameters);
        child.setThreadPool(_threadPool);
    }

    public String getName() {
        return _name;
    }

    public String getDDLString() {
        return _ddlString;
    }

    /** Joins the DDL of the children, once every child has been built. */
    protected void generateDDL() {
        _threadPool.waitForAll();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _children.size(); i++) {
            Object child = _children.elementAt(i);
            String ddl = (child instanceof DDLBaseItem) ? ((DDLBaseItem) child).getDDLString()
                                                        : ((DDLBaseContainer) child).getDDLString();
            if (ddl != null) {
                sb.append(ddl);
            }
        }
        _ddlString = sb.toString();
        setThreadPoolStatus();
    }

    /** The same join, for children that are containers. */
    protected void generateDDLs() {
        generateDDL();
    }

    /** Marks that the top container of the run produced its DDL. */
    protected void setThreadPoolStatus() {
        if (_parent == null && _ddlGlobalParameters != null && _ddlString.length() > 0) {
            _ddlGlobalParameters.setDDLStatus(DDLGlobalParameters.DDL_GENERATED);
        }
    }

    /**
     * The name as a LIKE pattern: % keeps its meaning of "any", and a missing name means all.
     */
    protected String ignorePatternCharacters(String name) {
        return (name == null || name.length() == 0) ? "%" : name;
    }

    /** The database the connection is using. */
    protected String getDefaultDatabaseName(ASConnection conn) {
        ASResultSet rs = new ASResultSet(conn);
        try {
            rs.open("select db_name()", "DEFAULT_DATABASE_QUERY");
            String name = rs.getNextRow() ? rs.getColumnString(1) : "master";
            rs.close();
            return name;
        } catch (SQLException e) {
            new DDLBaseException("BC1", e, DDLBaseException.ERROR);
            return "master";
        }
    }
}
