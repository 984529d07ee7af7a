package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

/**
 * One object of a container: open() reads what it needs and keeps its DDL.
 */
public abstract class DDLBaseItem {

    protected DDLBaseContainer _parent;
    protected String _name;
    protected String _ddlString = "";

    public abstract void open(ASConnection conn) throws DDLBaseException;

    public abstract String generateDDL();

    public String getName() {
        return _name;
    }

    public String getDDLString() {
        return _ddlString;
    }
}
